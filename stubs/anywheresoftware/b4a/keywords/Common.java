package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Random;

/**
 * Stand-in for the B4A runtime's keywords (Common): calls between modules (CallSub,
 * CallSubDelayed, StartActivity/Service, Wait For), dialogs, toasts, logging, number formatting
 * and the other built-in functions the app calls.
 */
public class Common {
    public static boolean True = true;
    public static boolean False = false;
    public static Object Null = null;
    public static String CRLF = "\n";
    /** The display density; each module BA sets it from its context. */
    public static float Density = Resources.getSystem().getDisplayMetrics().density;
    public static File File = new File();
    public static Bit Bit = new Bit();
    public static DateTime DateTime = new DateTime();
    public static Colors Colors = new Colors();

    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static void ToastMessageShow(final CharSequence message, final boolean longDuration) {
        Runnable show = new Runnable() {
            public void run() {
                Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            show.run();
        else
            BA.handler.post(show);
    }

    // ---- calls between modules ----

    /**
     * The module a component names: a module class, a module name such as "Main" (any case), or
     * "" for the calling module itself.
     */
    private static Class<?> moduleClass(BA ba, Object component) {
        if (component instanceof Class)
            return (Class<?>) component;
        String name = (String) component;
        String className;
        if (name.length() == 0)
            className = (ba.processBA != null ? ba.processBA : ba).className;
        else
            className = (BA.packageName != null ? BA.packageName : BA.applicationContext.getPackageName()) + "." + name.toLowerCase(BA.cul);
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Module not found: " + component, e);
        }
    }

    /** The process BA of a module (its static `processBA`), or null when it has none. */
    private static BA moduleBA(Class<?> module) {
        try {
            return (BA) module.getField("processBA").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Context contextOf(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    /** Calls the sub now: on a B4A class instance, or on a module that runs; else nothing happens (null). */
    private static Object callSubNow(BA ba, Object component, String sub, Object[] args) {
        if (component instanceof B4AClass.ImplB4AClass) {
            BA target = ((B4AClass.ImplB4AClass) component).ba;
            return target == null ? null : target.raiseEvent(null, sub, args);
        }
        if (!(component instanceof String) && !(component instanceof Class)) {
            Log("CallSub: " + component + " is not a module or class instance (sub " + sub + ").");
            return null;
        }
        BA target = moduleBA(moduleClass(ba, component));
        if (target == null || target.isActivityPaused()) {
            Log("CallSub: " + component + " is not running, sub " + sub + " not called.");
            return null;
        }
        return target.raiseEvent(null, sub, args);
    }

    /**
     * Runs the call on the main looper. A module that does not run is started first (service or
     * activity) and the call waits until it runs (BA.setActivityPaused(false)).
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                deliver(ba, component, sub, args);
            }
        });
    }

    private static void deliver(final BA ba, Object component, final String sub, final Object[] args) {
        if (component instanceof B4AClass.ImplB4AClass || !(component instanceof String || component instanceof Class)) {
            callSubNow(ba, component, sub, args);
            return;
        }
        final Class<?> module = moduleClass(ba, component);
        BA target = moduleBA(module);
        if (target != null && !target.isActivityPaused()) {
            target.raiseEvent(null, sub, args);
            return;
        }
        boolean service = Service.class.isAssignableFrom(module);
        if (!service && !Activity.class.isAssignableFrom(module)) {
            Log("CallSubDelayed: " + module.getName() + " cannot be started, sub " + sub + " not called.");
            return;
        }
        BA.addPendingCall(module.getName(), new Runnable() {
            public void run() {
                deliver(ba, module, sub, args);
            }
        });
        if (service)
            StartService(ba, module);
        else
            StartActivity(ba, module);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSubNow(ba, component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSubNow(ba, component, sub, new Object[] {arg});
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[] {arg});
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, new Object[] {arg1, arg2});
    }

    /** Parks the ResumableSub until `event` is raised on ba's module; senderFilter (if not null) must be the sender. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    /** component: an Intent, a module class or a module name. */
    public static void StartActivity(BA ba, Object component) {
        Context context = ba.activity != null ? ba.activity : contextOf(ba);
        Intent intent = component instanceof Intent ? (Intent) component : new Intent(context, moduleClass(ba, component));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void StartService(BA ba, Object component) {
        Context context = contextOf(ba);
        context.startService(new Intent(context, moduleClass(ba, component)));
    }

    /** component "" stops the calling service. */
    public static void StopService(BA ba, Object component) {
        Context context = contextOf(ba);
        context.stopService(new Intent(context, moduleClass(ba, component)));
    }

    /** Closes the dialogs, finishes every module's activity and stops every module's service (the process itself stays). */
    public static void ExitApplication() {
        Log("ExitApplication");
        Msgbox.dismiss(true);
        for (BA module : BA.moduleBAs()) {
            BA activityBA = module.sharedProcessBA.activityBA == null ? null : module.sharedProcessBA.activityBA.get();
            if (activityBA != null && activityBA.activity != null)
                activityBA.activity.finish();
            if (module.service != null)
                module.service.stopSelf();
        }
    }

    /** The object that raised the event being handled (the view clicked, the timer that ticked). */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    // ---- dialogs ----

    /** The activity a dialog of this BA belongs to: its own, or the current activity of its module. */
    private static Activity activityOf(BA ba) {
        if (ba == null)
            return null;
        if (ba.activity != null)
            return ba.activity;
        BA activityBA = ba.sharedProcessBA == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return activityBA == null ? null : activityBA.activity;
    }

    private static Activity requireActivity(BA ba) {
        Activity a = activityOf(ba);
        if (a == null)
            throw new IllegalStateException("A dialog needs an activity (" + (ba == null ? "no BA" : ba.className + " has none") + ").");
        return a;
    }

    /** Shows a message box and waits until it is closed (OK or back). */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Activity a = activityOf(ba);
        if (a == null) {
            Log("Msgbox (no activity): " + title + ": " + message);
            return;
        }
        Msgbox.showAndWait(new AlertDialog.Builder(a).setTitle(title).setMessage(message).setPositiveButton("OK", null).create());
    }

    /**
     * Shows a message box with up to three buttons (an empty text leaves one out) and waits for
     * the answer: DialogResponse POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3, the middle button or
     * back).
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        Activity a = requireActivity(ba);
        final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        Msgbox.showAndWait(b.create());
        return answer[0];
    }

    /** Shows the items with radio buttons and waits: the index the user picks, or CANCEL (-3). */
    public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
        Activity a = requireActivity(ba);
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
        Msgbox.showAndWait(new AlertDialog.Builder(a).setTitle(title).setSingleChoiceItems(texts, checkedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answer[0] = which;
                dialog.dismiss();
            }
        }).create());
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null) {
            Log("ProgressDialogShow (no activity): " + text);
            return;
        }
        progressDialog = new ProgressDialog(a);
        progressDialog.setMessage(text);
        Msgbox.show(progressDialog);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    // ---- screen sizes ----

    private static DisplayMetrics metrics(BA ba) {
        return contextOf(ba).getResources().getDisplayMetrics();
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** A percentage of the activity's width (its layout once measured, else the display's). */
    public static int PerXToCurrent(float percent, BA ba) {
        int width = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics(ba).widthPixels;
        return (int) (percent / 100 * width);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics(ba).heightPixels;
        return (int) (percent / 100 * height);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = metrics(ba);
        LayoutValues lv = new LayoutValues();
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bw;
    }

    // ---- built-in functions ----

    /** NumberFormat2 with no minimum fractions and grouping ("1,234.5"). */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setGroupingUsed(groupingUsed);
        return f.format(number);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        for (Object o : array)
            list.Add(o);
        return list;
    }

    /** A Map from key, value, key, value... */
    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
