package anywheresoftware.b4a.objects;


public class WebViewWrapper extends ViewWrapper<android.webkit.WebView> {
    public WebViewWrapper() { }
}
