package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A runtime's service helper. B4A holds services and activities back until
 * its Starter service has run; this app has no Starter service, so every check lets the caller go
 * ahead at once.
 */
public class ServiceHelper {
    public ServiceHelper(android.app.Service service) {
    }

    /** Nothing to set up: no service here runs in the foreground. */
    public static void init() {
    }

    public static class StarterHelper {
        /** True: the activity goes on creating now. */
        public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean fromActivity) {
            return true;
        }

        /** True: the service raises Service_Create now. */
        public static boolean startFromServiceCreate(BA ba, boolean fromService) {
            return true;
        }

        /** Runs the start now, then the CallSubDelayed calls that waited for the service; returns true. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            ba.runPendingCalls();
            return true;
        }

        /** Nothing is waited for: the work runs now. */
        public static void addWaitForLayout(Runnable r) {
            r.run();
        }

        public static void removeWaitForLayout() {
        }
    }
}
