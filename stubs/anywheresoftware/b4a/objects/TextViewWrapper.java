package anywheresoftware.b4a.objects;


public class TextViewWrapper<T> extends ViewWrapper<T> {
    public String getText() { return ""; }
    public float getTextSize() { return 0; }
    public void setGravity(int a0) {}
    public void setText(CharSequence a0) {}
    public void setTextColor(int a0) {}
    public void setTextSize(float a0) {}
    public void setTypeface(android.graphics.Typeface a0) {}
}
