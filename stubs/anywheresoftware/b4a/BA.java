package anywheresoftware.b4a;


public class BA {
    public BA(android.content.Context a0, android.view.ViewGroup a1, BA a2, String a3, String a4) { }
    public BA(BA a0, Object a1, java.util.HashMap<String,java.lang.reflect.Method> a2, String a3) { }
    public android.app.Activity activity;
    public static android.app.Application applicationContext;
    public android.content.Context context;
    public static java.util.Locale cul;
    public static android.os.Handler handler;
    public java.util.HashMap<String,java.lang.reflect.Method> htSubs;
    public BA processBA;
    public static ThreadLocal<Object> senderHolder;
    public android.app.Service service;
    public BA.SharedProcessBA sharedProcessBA;
    public static String __b(byte[] a0, int a1) { return ""; }
    public static boolean isShellModeRuntimeCheck(BA a0) { return false; }
    public void loadHtSubs(Class<?> a0) {}
    public static void LogInfo(String a0) {}
    public static <T> T numberCast(Class<?> a0, Object a1) { return null; }
    public static String NumberToString(int a0) { return ""; }
    public static String NumberToString(long a0) { return ""; }
    public static boolean ObjectToBoolean(Object a0) { return false; }
    public static char ObjectToChar(Object a0) { return 0; }
    public static CharSequence ObjectToCharSequence(Object a0) { return null; }
    public static long ObjectToLongNumber(Object a0) { return 0; }
    public static double ObjectToNumber(Object a0) { return 0; }
    public static String ObjectToString(Object a0) { return ""; }
    public void onActivityResult(int a0, int a1, android.content.Intent a2) {}
    public Object raiseEvent(Object a0, String a1, Object... a2) { return null; }
    public Object raiseEvent2(Object a0, boolean a1, String a2, boolean a3, Object... a4) { return null; }
    public void raiseEventFromDifferentThread(Object a0, Object a1, int a2, String a3, boolean a4, Object[] a5) {}
    public void raiseEventFromUI(Object a0, String a1, Object... a2) {}
    public boolean runHook(String a0, Object a1, Object[] a2) { return false; }
    public void setActivityPaused(boolean a0) {}
    public void setLastException(Exception a0) {}
    public boolean subExists(String a0) { return false; }
    public static int switchObjectToInt(Object a0, Object... a1) { return 0; }
    public static String TypeToString(Object a0, boolean a1) { return ""; }
    public @interface Author {
        String value();
    }
    public @interface Hide {
    }
    public static abstract class ResumableSub {
        public int state;
        public abstract void resume(BA a0, Object[] a1) throws Exception;
    }
    public static class SharedProcessBA {
        public java.lang.ref.WeakReference<BA> activityBA;
    }
    public @interface ShortName {
        String value();
    }
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String a0, Object a1, Object[] a2) throws Exception;
    }
    public @interface Version {
        float value();
    }
}
