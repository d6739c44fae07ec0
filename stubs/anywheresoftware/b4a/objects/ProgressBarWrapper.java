package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's progress bar wrapper over android.widget.ProgressBar. */
public class ProgressBarWrapper extends ViewWrapper<android.widget.ProgressBar> {
    public ProgressBarWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new android.widget.ProgressBar(context);
    }
}
