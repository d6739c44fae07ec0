package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's image view wrapper over android.widget.ImageView. */
public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
    public ImageViewWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new android.widget.ImageView(context);
    }
}
