package anywheresoftware.b4a.objects;


public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
    public EditTextWrapper() { }
}
