package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's button wrapper over android.widget.Button. */
public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
    public ButtonWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new android.widget.Button(context);
    }
}
