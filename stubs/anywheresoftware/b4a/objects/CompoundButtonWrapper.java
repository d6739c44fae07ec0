package anywheresoftware.b4a.objects;


public class CompoundButtonWrapper<T> extends TextViewWrapper<T> {
    public static class CheckBoxWrapper extends CompoundButtonWrapper<android.widget.CheckBox> {
        public CheckBoxWrapper() { }
    }
    public static class RadioButtonWrapper extends CompoundButtonWrapper<android.widget.RadioButton> {
        public RadioButtonWrapper() { }
    }
}
