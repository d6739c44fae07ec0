package anywheresoftware.b4a.objects;


public class PanelWrapper extends ViewWrapper<android.view.ViewGroup> {
    public PanelWrapper() { }
    public int getNumberOfViews() { return 0; }
    public ConcreteViewWrapper GetView(int a0) { return null; }
    public void SetBackgroundImage(android.graphics.Bitmap a0) {}
}
