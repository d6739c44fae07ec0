package anywheresoftware.b4a.objects;


public class ProgressBarWrapper extends ViewWrapper<android.widget.ProgressBar> {
    public ProgressBarWrapper() { }
}
