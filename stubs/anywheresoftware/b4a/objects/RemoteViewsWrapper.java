package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the B4A runtime's home-screen widget views. A view is named as in the layout: its
 * id is "<layout name>_<view name>" in lower case (Widget2 + "Button1" = R.id.widget2_button1).
 * UpdateWidget pushes a real RemoteViews of the layout, holding every setting made so far, to all
 * widgets of the module's receiver ("<module>$<module>_BR"). A click on a view whose module has a
 * "<view>_click" sub broadcasts to that receiver an intent carrying the view name in the extra
 * "b4a_widget_view"; the receiver starts the service, which hands the intent to HandleWidgetEvents.
 */
public class RemoteViewsWrapper {
    private static final String EXTRA_VIEW = "b4a_widget_view";
    private Context context;
    private int layoutId;
    private String idPrefix, eventName;
    private Class<?> receiver;
    /** Latest setting per view and kind, replayed onto each RemoteViews that is pushed. */
    private final Map<String, Setting> settings = new LinkedHashMap<>();

    private interface Setting {
        void apply(RemoteViews views);
    }

    public RemoteViewsWrapper() { }

    /** The widget views of the layout (id and designer name); events go to "<eventName>_requestupdate" / "_disabled". */
    public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) {
        RemoteViewsWrapper rv = new RemoteViewsWrapper();
        rv.context = ba.context.getApplicationContext() != null ? ba.context.getApplicationContext() : ba.context;
        rv.layoutId = layoutId;
        rv.idPrefix = layoutName.toLowerCase(Locale.ROOT) + "_";
        rv.eventName = eventName.toLowerCase(Locale.ROOT);
        final Class<?> module;
        try {
            module = ba.className != null ? Class.forName(ba.className) : ba.context.getClass();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        try {
            rv.receiver = Class.forName(module.getName() + "$" + module.getSimpleName() + "_BR");
        } catch (ClassNotFoundException e) {
            rv.receiver = module;
        }
        for (String sub : ba.htSubs == null ? java.util.Collections.<String>emptySet() : ba.htSubs.keySet())
            if (sub.endsWith("_click")) {
                String view = sub.substring(0, sub.length() - "_click".length());
                final int id = rv.context.getResources().getIdentifier(rv.idPrefix + view, "id", rv.context.getPackageName());
                if (id == 0)
                    continue;
                Intent click = new Intent("anywheresoftware.b4a.WIDGET_CLICK").setClass(rv.context, rv.receiver).putExtra(EXTRA_VIEW, view);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                final PendingIntent pending = rv.receiver == module ? PendingIntent.getService(rv.context, id, click, flags)
                        : PendingIntent.getBroadcast(rv.context, id, click, flags);
                rv.settings.put("click:" + id, new Setting() {
                    public void apply(RemoteViews views) {
                        views.setOnClickPendingIntent(id, pending);
                    }
                });
            }
        return rv;
    }

    private void checkInitialized() {
        if (context == null)
            throw new IllegalStateException("RemoteViews not initialized");
    }

    private int id(String view) {
        checkInitialized();
        int id = context.getResources().getIdentifier(idPrefix + view.toLowerCase(Locale.ROOT), "id", context.getPackageName());
        if (id == 0)
            throw new RuntimeException("View not found in the widget layout: " + view);
        return id;
    }

    public void SetText(BA ba, String view, final CharSequence text) {
        final int id = id(view);
        settings.put("text:" + id, new Setting() {
            public void apply(RemoteViews views) {
                views.setTextViewText(id, text);
            }
        });
    }

    public void SetTextColor(BA ba, String view, final int color) {
        final int id = id(view);
        settings.put("color:" + id, new Setting() {
            public void apply(RemoteViews views) {
                views.setTextColor(id, color);
            }
        });
    }

    public void SetTextSize(BA ba, String view, final float size) {
        final int id = id(view);
        settings.put("size:" + id, new Setting() {
            public void apply(RemoteViews views) {
                views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_SP, size);
            }
        });
    }

    public void SetImage(BA ba, String view, final android.graphics.Bitmap image) {
        final int id = id(view);
        settings.put("image:" + id, new Setting() {
            public void apply(RemoteViews views) {
                views.setImageViewBitmap(id, image);
            }
        });
    }

    public void SetVisible(BA ba, String view, final boolean visible) {
        final int id = id(view);
        settings.put("visible:" + id, new Setting() {
            public void apply(RemoteViews views) {
                views.setViewVisibility(id, visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Pushes the views to every widget of the module's receiver. */
    public void UpdateWidget(BA ba) {
        checkInitialized();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null)
            return;
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, receiver));
        if (ids == null || ids.length == 0)
            return;
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        for (Setting setting : settings.values())
            setting.apply(views);
        manager.updateAppWidget(ids, views);
    }

    /**
     * Raises the event an intent of the widget stands for: "<view>_click" for a click,
     * "<event>_requestupdate" for APPWIDGET_UPDATE, "<event>_disabled" for APPWIDGET_DISABLED.
     * Returns false for any other intent.
     */
    public boolean HandleWidgetEvents(BA ba, Intent intent) {
        if (intent == null)
            return false;
        if (intent.hasExtra(EXTRA_VIEW)) {
            ba.raiseEvent(this, intent.getStringExtra(EXTRA_VIEW) + "_click");
            return true;
        }
        if (eventName == null)
            return false;
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            ba.raiseEvent(this, eventName + "_requestupdate");
            return true;
        }
        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            ba.raiseEvent(this, eventName + "_disabled");
            return true;
        }
        return false;
    }
}
