package anywheresoftware.b4a.objects;


public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
    public LabelWrapper() { }
}
