package anywheresoftware.b4a.objects;


public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
    public ImageViewWrapper() { }
}
