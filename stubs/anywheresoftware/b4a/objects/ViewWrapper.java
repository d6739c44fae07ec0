package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.Locale;

/**
 * Stand-in for the B4A runtime's view wrapper: position and size in pixels through the view's
 * layout params, background, visibility, tag, and a click raised as "<event name>_click".
 */
public class ViewWrapper<T> extends AbsObjectWrapper<T> {
    /** Id given to the last view made by Initialize; the activity resets it to 0. */
    public static int lastId;

    /** Makes the view with the BA's context; a non-empty event name gets its click event. */
    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        View view = createView(ba.context);
        view.setId(++lastId);
        setObject((T) view);
        if (eventName != null && eventName.length() > 0)
            wireClick(ba, view, eventName);
    }

    /** The view a new wrapper of this kind holds. */
    protected View createView(Context context) {
        return new View(context);
    }

    /** Raises "<event name>_click" (lower case) through the BA, with the view as sender. */
    static void wireClick(final BA ba, View view, String eventName) {
        final String event = eventName.toLowerCase(Locale.ROOT) + "_click";
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ba.raiseEvent(v, event);
            }
        });
    }

    private View view() {
        return (View) getObject();
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = view().getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view().setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = view().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) lp).left;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return view().getLeft();
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).left = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        view().setLayoutParams(lp);
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = view().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return view().getTop();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).top = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        view().setLayoutParams(lp);
    }

    /** The width set in the layout params, or the laid-out width when it is MATCH/WRAP. */
    public int getWidth() {
        ViewGroup.LayoutParams lp = view().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : view().getWidth();
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = params();
        lp.width = width;
        view().setLayoutParams(lp);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = view().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : view().getHeight();
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = params();
        lp.height = height;
        view().setLayoutParams(lp);
    }

    public void setBackground(android.graphics.drawable.Drawable drawable) {
        view().setBackground(drawable);
    }

    public void setColor(int color) {
        view().setBackground(new android.graphics.drawable.ColorDrawable(color));
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Object getTag() {
        return view().getTag();
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    /** Takes the view out of its parent. */
    public void RemoveView() {
        if (view().getParent() instanceof ViewGroup)
            ((ViewGroup) view().getParent()).removeView(view());
    }
}
