package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public CanvasWrapper() { }
    public void DrawBitmap(android.graphics.Bitmap a0, android.graphics.Rect a1, android.graphics.Rect a2) {}
    public CanvasWrapper.BitmapWrapper getBitmap() { return null; }
    public void Initialize(android.view.View a0) {}
    public void Initialize2(android.graphics.Bitmap a0) {}
    public float MeasureStringHeight(String a0, android.graphics.Typeface a1, float a2) { return 0; }
    public float MeasureStringWidth(String a0, android.graphics.Typeface a1, float a2) { return 0; }
    public static class BitmapWrapper extends AbsObjectWrapper<android.graphics.Bitmap> {
        public BitmapWrapper() { }
        public void Initialize(String a0, String a1) {}
        public void InitializeMutable(int a0, int a1) {}
        public void InitializeSample(String a0, String a1, int a2, int a3) {}
    }
    public static class RectWrapper extends AbsObjectWrapper<android.graphics.Rect> {
        public RectWrapper() { }
        public void Initialize(int a0, int a1, int a2, int a3) {}
    }
}
