package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA a0, String a1) { }
    public void AddView(android.view.View a0, int a1, int a2, int a3, int a4) {}
    public void Finish() {}
    public LayoutValues LoadLayout(String a0, BA a1) { return null; }
    public void reinitializeForShell(BA a0, String a1) {}
}
