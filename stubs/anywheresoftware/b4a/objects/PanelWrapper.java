package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

/** Stand-in for the B4A runtime's panel: a ViewGroup (a BALayout when made here) and its children. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public PanelWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new BALayout(context);
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    /** The child at the index, wrapped. */
    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public void SetBackgroundImage(android.graphics.Bitmap bitmap) {
        getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
    }
}
