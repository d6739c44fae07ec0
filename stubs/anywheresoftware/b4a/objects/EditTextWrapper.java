package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's edit text wrapper over android.widget.EditText. */
public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
    public EditTextWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new android.widget.EditText(context);
    }
}
