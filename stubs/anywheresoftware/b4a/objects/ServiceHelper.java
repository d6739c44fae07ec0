package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public ServiceHelper(android.app.Service a0) { }
    public static void init() {}
    public static class StarterHelper {
        public static void addWaitForLayout(Runnable a0) {}
        public static boolean onStartCommand(BA a0, Runnable a1) { return false; }
        public static void removeWaitForLayout() {}
        public static boolean startFromActivity(BA a0, Runnable a1, boolean a2) { return false; }
        public static boolean startFromServiceCreate(BA a0, boolean a1) { return false; }
    }
}
