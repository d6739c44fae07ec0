package anywheresoftware.b4a.objects;

/**
 * Stand-in for the B4A runtime's spinner wrapper: the drop-down background colour goes to the
 * spinner's popup; the drop-down text colour is kept on the spinner for its items.
 */
public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public SpinnerWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new B4ASpinner(context);
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new android.graphics.drawable.ColorDrawable(color));
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
    }

    public static class B4ASpinner extends android.widget.Spinner {
        /** Colour of the drop-down item text (the app adds no items). */
        int dropdownTextColor = 0xFFFFFFFF;

        public B4ASpinner(android.content.Context context) {
            super(context);
        }
    }
}
