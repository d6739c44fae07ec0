package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's BA: one per module (activity, service) or B4A class instance. It
 * maps the module's `_sub` methods by lower-case name and calls them through reflection when an
 * event is raised, keeps the pause state that CallSubDelayed waits on, the Wait For registrations
 * and the last exception, and holds B4A's value conversions.
 */
public class BA {
    public static Application applicationContext;
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static String packageName;

    public Context context;
    public Activity activity;
    public Service service;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    /** The module or class name given to the constructor, e.g. "ts.universal.remote.control.widget". */
    public final String className;
    /** The B4A class instance whose subs this BA calls; null for modules (static subs). */
    public final Object eventsTarget;
    /** The activity's layout (activity BAs only). */
    public ViewGroup vg;

    /** Module process BAs by class name, for ExitApplication. */
    private static final LinkedHashMap<String, WeakReference<BA>> modules = new LinkedHashMap<String, WeakReference<BA>>();
    /** CallSubDelayed calls waiting for their module to run, by module class name. */
    private static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<String, ArrayList<Runnable>>();

    private boolean paused = true;
    private Exception lastException;
    private final ArrayList<Object[]> waiting = new ArrayList<Object[]>(); // {event, senderFilter, ResumableSub}

    /** The BA of an activity or service module: processBA is null for the module's own process BA. */
    public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
        BA.packageName = packageName;
        applicationContext = (Application) context.getApplicationContext();
        if (handler.getLooper() != Looper.getMainLooper())
            handler = new Handler(Looper.getMainLooper());
        Common.Density = context.getResources().getDisplayMetrics().density;
        this.context = context;
        if (context instanceof Activity)
            activity = (Activity) context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
            htSubs = new HashMap<String, Method>();
            synchronized (modules) {
                modules.put(className, new WeakReference<BA>(this));
            }
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** The BA of a B4A class instance, made under the BA of the module or class that creates it. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.eventsTarget = eventsTarget;
        this.className = className;
    }

    /** Maps every method named `_name` to the key "name" in lower case. */
    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null)
            htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.startsWith("_") && !m.isSynthetic()) {
                String key = name.substring(1).toLowerCase(cul);
                if (!htSubs.containsKey(key)) {
                    m.setAccessible(true);
                    htSubs.put(key, m);
                }
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls sub `event` (any case) now and returns its result, or null when it is missing (logged
     * when throwIfMissing). A Wait For on this event takes the event instead: its ResumableSub
     * resumes with the params. An exception thrown by the sub comes out as a RuntimeException.
     * Events are not held back while the module is paused (allowDuringPause is not needed).
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        String sub = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        if (resumeWaiting(sub, sender, params))
            return null;
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(sub);
            if (m == null) {
                if (throwIfMissing)
                    Log.w("B4A", "Sub " + sub + " was not found (" + className + ").");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, convertArgs(m, params, sub));
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Posts the event to the main looper; for library code running on other threads. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwIfMissing, params);
            }
        });
    }

    /** No library here takes over the activity's lifecycle calls. */
    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    /** No library here waits for an activity result. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /**
     * Marks the module running (false) or paused/destroyed (true). When an activity runs again,
     * the CallSubDelayed calls that waited for it follow; a service's follow its start
     * (ServiceHelper.StarterHelper.onStartCommand).
     */
    public void setActivityPaused(boolean value) {
        paused = value;
        if (!value && service == null)
            runPendingCalls();
    }

    /** Posts the CallSubDelayed calls that waited for this module to the main looper. */
    public void runPendingCalls() {
        ArrayList<Runnable> calls;
        synchronized (pendingCalls) {
            calls = pendingCalls.remove(className);
        }
        if (calls != null)
            for (Runnable r : calls)
                handler.post(r);
    }

    /** True until the module runs, and again once it is paused or destroyed. */
    public boolean isActivityPaused() {
        return root().paused;
    }

    /** Keeps a CallSubDelayed call until the module runs (see setActivityPaused). */
    public static void addPendingCall(String moduleClassName, Runnable call) {
        synchronized (pendingCalls) {
            ArrayList<Runnable> calls = pendingCalls.get(moduleClassName);
            if (calls == null)
                pendingCalls.put(moduleClassName, calls = new ArrayList<Runnable>());
            calls.add(call);
        }
    }

    /** The process BAs of the modules made so far that still exist. */
    public static ArrayList<BA> moduleBAs() {
        ArrayList<BA> list = new ArrayList<BA>();
        synchronized (modules) {
            for (WeakReference<BA> w : modules.values())
                if (w.get() != null)
                    list.add(w.get());
        }
        return list;
    }

    /** Registers a Wait For: the next `event` raised on this module (from `senderFilter`, if not null) resumes rs. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        BA owner = waitOwner();
        synchronized (owner.waiting) {
            owner.waiting.add(new Object[] {event.toLowerCase(cul), senderFilter, rs});
        }
    }

    /** A class instance waits on its own BA; a module on its process BA (shared by its activity BA). */
    private BA waitOwner() {
        return eventsTarget != null ? this : root();
    }

    private boolean resumeWaiting(String sub, Object sender, Object[] params) {
        BA owner = waitOwner();
        ResumableSub rs = null;
        synchronized (owner.waiting) {
            for (Iterator<Object[]> it = owner.waiting.iterator(); it.hasNext();) {
                Object[] w = it.next();
                if (w[0].equals(sub) && (w[1] == null || w[1] == sender)) {
                    rs = (ResumableSub) w[2];
                    it.remove();
                    break;
                }
            }
        }
        if (rs == null)
            return false;
        try {
            rs.resume(this, params);
        } catch (Exception e) {
            throw asRuntime(e);
        }
        return true;
    }

    private BA root() {
        return processBA != null ? processBA : this;
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    /** The exception last given to setLastException on this module (or its classes). */
    public Exception getLastException() {
        return root().lastException;
    }

    private static RuntimeException asRuntime(Throwable t) {
        if (t instanceof RuntimeException)
            return (RuntimeException) t;
        if (t instanceof Error)
            throw (Error) t;
        return new RuntimeException(t);
    }

    private static Object[] convertArgs(Method m, Object[] params, String sub) {
        Class<?>[] types = m.getParameterTypes();
        if (types.length != params.length)
            throw new RuntimeException("Sub " + sub + " takes " + types.length + " argument(s), " + params.length + " given.");
        Object[] args = new Object[params.length];
        for (int i = 0; i < params.length; i++)
            args[i] = convert(params[i], types[i]);
        return args;
    }

    /** B4A's argument conversion: numbers to the parameter's number type, values to String, raw objects into wrappers. */
    @SuppressWarnings("unchecked")
    private static Object convert(Object v, Class<?> t) {
        if (v == null || t.isInstance(v))
            return v;
        if (t == String.class || t == CharSequence.class)
            return ObjectToString(v);
        if (t == boolean.class || t == Boolean.class)
            return ObjectToBoolean(v);
        if (t == char.class || t == Character.class)
            return ObjectToChar(v);
        if (t.isPrimitive() || Number.class.isAssignableFrom(t))
            return numberCast(t, v);
        if (AbsObjectWrapper.class.isAssignableFrom(t)) {
            try {
                AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) t.getDeclaredConstructor().newInstance();
                w.setObject(v instanceof AbsObjectWrapper ? ((AbsObjectWrapper<Object>) v).getObject() : v);
                return w;
            } catch (Exception e) {
                throw asRuntime(e);
            }
        }
        if (v instanceof AbsObjectWrapper)
            return ((AbsObjectWrapper<?>) v).getObject();
        return v;
    }

    /** Hidden strings are not decoded here: the bytes come back as text, as they are. */
    public static String __b(byte[] bytes, int n) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<?> type, Object o) {
        Number n = o instanceof Number ? (Number) o : (Number) ObjectToNumber(o);
        Object r;
        if (type == int.class || type == Integer.class)
            r = n.intValue();
        else if (type == long.class || type == Long.class)
            r = n.longValue();
        else if (type == float.class || type == Float.class)
            r = n.floatValue();
        else if (type == short.class || type == Short.class)
            r = n.shortValue();
        else if (type == byte.class || type == Byte.class)
            r = n.byteValue();
        else
            r = n.doubleValue();
        return (T) r;
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }


    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Number)
            return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** null gives "null", whole numbers have no ".0", booleans give "true"/"false", wrappers show their object. */
    public static String ObjectToString(Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).getObject();
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15)
                return String.valueOf((long) d);
        }
        return String.valueOf(o);
    }

    /** The index of the first case equal to the value (numbers compare by value), or -1. */
    public static int switchObjectToInt(Object value, Object... cases) {
        for (int i = 0; i < cases.length; i++) {
            Object c = cases[i];
            if (value instanceof Number && c instanceof Number) {
                if (((Number) value).doubleValue() == ((Number) c).doubleValue())
                    return i;
            } else if (value == null ? c == null : value.equals(c))
                return i;
        }
        return -1;
    }

    /** B4A's text of a Type: "[Field1=value1, Field2=value2]" over its public fields in order. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (!Modifier.isPublic(f.getModifiers()) || Modifier.isStatic(f.getModifiers()))
                continue;
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw asRuntime(e);
            }
        }
        return sb.append(']').toString();
    }

    public @interface Author {
        String value();
    }

    public @interface Hide {
    }

    /** The state machine of a sub that holds a Wait For; Common.WaitFor parks it until its event. */
    public static abstract class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** What the process BA of an activity shares with its activity BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public @interface ShortName {
        String value();
    }

    /** Implemented by B4A classes: callSub may handle a sub itself, else it returns SubNotFound. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public @interface Version {
        float value();
    }
}
