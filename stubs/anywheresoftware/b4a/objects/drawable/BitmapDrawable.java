package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public BitmapDrawable() { }
    public android.graphics.Bitmap getBitmap() { return null; }
    public void Initialize(android.graphics.Bitmap a0) {}
    public void setGravity(int a0) {}
}
