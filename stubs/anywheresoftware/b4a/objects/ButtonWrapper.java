package anywheresoftware.b4a.objects;


public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
    public ButtonWrapper() { }
}
