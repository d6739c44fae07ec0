package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's BitmapDrawable wrapper: a drawable showing one bitmap. */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
    public BitmapDrawable() { }

    public void Initialize(android.graphics.Bitmap bitmap) {
        setObject(new android.graphics.drawable.BitmapDrawable((android.content.res.Resources) null, bitmap));
    }

    public android.graphics.Bitmap getBitmap() {
        return getObject().getBitmap();
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}
