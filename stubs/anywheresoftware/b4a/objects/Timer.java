package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    public Timer() { }
    public void Initialize(BA a0, String a1, long a2) {}
    public boolean IsInitialized() { return false; }
    public void setEnabled(boolean a0) {}
    public void setInterval(long a0) {}
}
