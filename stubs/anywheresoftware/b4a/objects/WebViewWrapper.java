package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's web view wrapper over android.webkit.WebView. */
public class WebViewWrapper extends ViewWrapper<android.webkit.WebView> {
    public WebViewWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new android.webkit.WebView(context);
    }
}
