package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
    public RemoteViewsWrapper() { }
    public static RemoteViewsWrapper createRemoteViews(BA a0, int a1, String a2, String a3) { return null; }
    public boolean HandleWidgetEvents(BA a0, android.content.Intent a1) { return false; }
    public void SetImage(BA a0, String a1, android.graphics.Bitmap a2) {}
    public void SetText(BA a0, String a1, CharSequence a2) {}
    public void SetTextColor(BA a0, String a1, int a2) {}
    public void SetTextSize(BA a0, String a1, float a2) {}
    public void SetVisible(BA a0, String a1, boolean a2) {}
    public void UpdateWidget(BA a0) {}
}
