package anywheresoftware.b4a.objects;


public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public SpinnerWrapper() { }
    public void setDropdownBackgroundColor(int a0) {}
    public void setDropdownTextColor(int a0) {}
    public static class B4ASpinner extends android.widget.Spinner {
        public B4ASpinner(android.content.Context context) {
            super(context);
        }
    }
}
