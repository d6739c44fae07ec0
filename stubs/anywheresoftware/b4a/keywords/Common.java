package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static Bit Bit;
    public static Colors Colors;
    public static String CRLF;
    public static DateTime DateTime;
    public static float Density;
    public static boolean False;
    public static File File;
    public static Object Null;
    public static boolean True;
    public static double Abs(double a0) { return 0; }
    public static List ArrayToList(Object[] a0) { return null; }
    public static String BytesToString(byte[] a0, int a1, int a2, String a3) { return ""; }
    public static void CallSubDelayed(BA a0, Object a1, String a2) {}
    public static void CallSubDelayed2(BA a0, Object a1, String a2, Object a3) {}
    public static void CallSubDelayed3(BA a0, Object a1, String a2, Object a3, Object a4) {}
    public static Object CallSubNew(BA a0, Object a1, String a2) { return null; }
    public static Object CallSubNew2(BA a0, Object a1, String a2, Object a3) { return null; }
    public static char Chr(int a0) { return 0; }
    public static Map createMap(Object[] a0) { return null; }
    public static int DipToCurrent(int a0) { return 0; }
    public static void ExitApplication() {}
    public static LayoutValues GetDeviceLayoutValues(BA a0) { return null; }
    public static int InputList(List a0, CharSequence a1, int a2, BA a3) { return 0; }
    public static boolean IsNumber(String a0) { return false; }
    public static B4AException LastException(BA a0) { return null; }
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String a0, String a1) { return null; }
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String a0, String a1, int a2, int a3) { return null; }
    public static void Log(String a0) {}
    public static void Msgbox(CharSequence a0, CharSequence a1, BA a2) {}
    public static int Msgbox2(CharSequence a0, CharSequence a1, String a2, String a3, String a4, android.graphics.Bitmap a5, BA a6) { return 0; }
    public static boolean Not(boolean a0) { return false; }
    public static String NumberFormat(double a0, int a1, int a2) { return ""; }
    public static String NumberFormat2(double a0, int a1, int a2, int a3, boolean a4) { return ""; }
    public static int PerXToCurrent(float a0, BA a1) { return 0; }
    public static int PerYToCurrent(float a0, BA a1) { return 0; }
    public static void ProgressDialogHide() {}
    public static void ProgressDialogShow(BA a0, CharSequence a1) {}
    public static int Rnd(int a0, int a1) { return 0; }
    public static void StartActivity(BA a0, Object a1) {}
    public static void StartService(BA a0, Object a1) {}
    public static void StopService(BA a0, Object a1) {}
    public static void ToastMessageShow(CharSequence a0, boolean a1) {}
    public static void WaitFor(String a0, BA a1, BA.ResumableSub a2, Object a3) {}
}
