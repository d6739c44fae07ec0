package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's label (TextView) wrapper over android.widget.TextView. */
public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
    public LabelWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new android.widget.TextView(context);
    }
}
