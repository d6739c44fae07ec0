package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

/**
 * Stand-in for the B4A runtime's activity object: the activity's BALayout. LoadLayout("Name")
 * inflates res/layout/name.xml (lower case) into it and binds each view with an android:tag to the
 * module's field "_<tag lower case>" (a new wrapper of the field's type) and to "<tag>_click".
 */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    private final android.app.Activity activity;

    public ActivityWrapper(BA ba, String eventName) {
        activity = ba.activity;
        setObject(ba.vg instanceof BALayout ? (BALayout) ba.vg : findLayout(activity == null ? null : activity.findViewById(android.R.id.content)));
    }

    /** The first BALayout in the tree, for a BA that does not name its layout. */
    private static BALayout findLayout(View view) {
        if (view instanceof BALayout)
            return (BALayout) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BALayout found = findLayout(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Nothing to do outside the B4A debugger shell. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        activity.finish();
    }

    public LayoutValues LoadLayout(String name, BA ba) {
        Context context = ba.context;
        String file = name.toLowerCase(Locale.ROOT);
        int id = context.getResources().getIdentifier(file, "layout", context.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout file not found: res/layout/" + file + ".xml");
        View root = LayoutInflater.from(context).inflate(id, getObject(), false);
        getObject().addView(root, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind(root, ba);
        return Common.GetDeviceLayoutValues(ba);
    }

    private static void bind(View view, BA ba) {
        if (view.getTag() instanceof String && ((String) view.getTag()).length() > 0) {
            String name = ((String) view.getTag()).toLowerCase(Locale.ROOT);
            setField(ba, "_" + name, view);
            if (view.isClickable() || ba.subExists(name + "_click"))
                wireClick(ba, view, name);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba);
    }

    /** Puts a new wrapper of the field's type holding the view into the module's field. */
    @SuppressWarnings("unchecked")
    private static void setField(BA ba, String fieldName, View view) {
        Object target = ba.eventsTarget;
        if (target == null)
            target = ba.activity;
        try {
            Class<?> module = ba.className != null ? Class.forName(ba.className) : target == null ? null : target.getClass();
            if (module == null)
                return;
            Field field = module.getDeclaredField(fieldName);
            boolean isStatic = Modifier.isStatic(field.getModifiers());
            if (!AbsObjectWrapper.class.isAssignableFrom(field.getType()) || !isStatic && !module.isInstance(target))
                return;
            AbsObjectWrapper<Object> wrapper = (AbsObjectWrapper<Object>) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(view);
            field.setAccessible(true);
            field.set(isStatic ? null : target, wrapper);
        } catch (NoSuchFieldException e) {
            // a view the module does not declare is only wired to its events
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
