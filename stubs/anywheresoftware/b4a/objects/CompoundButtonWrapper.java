/*
 * Unlike B4A's, these wrappers have no Checked property or CheckedChange event.
 */
package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's check box and radio button wrappers. */
public class CompoundButtonWrapper<T> extends TextViewWrapper<T> {
    public static class CheckBoxWrapper extends CompoundButtonWrapper<android.widget.CheckBox> {
        public CheckBoxWrapper() { }

        @Override
        protected android.view.View createView(android.content.Context context) {
            return new android.widget.CheckBox(context);
        }
    }
    public static class RadioButtonWrapper extends CompoundButtonWrapper<android.widget.RadioButton> {
        public RadioButtonWrapper() { }

        @Override
        protected android.view.View createView(android.content.Context context) {
            return new android.widget.RadioButton(context);
        }
    }
}
