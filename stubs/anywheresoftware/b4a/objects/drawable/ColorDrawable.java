package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's ColorDrawable: one colour with rounded corners (radius in pixels). */
public class ColorDrawable extends AbsObjectWrapper<android.graphics.drawable.Drawable> {
    public ColorDrawable() { }

    public void Initialize(int color, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        setObject(drawable);
    }
}
