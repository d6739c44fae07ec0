package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's Intent wrapper.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static String ACTION_VIEW = Intent.ACTION_VIEW;

    public IntentWrapper() {
    }

    /** An intent for the action, with the URI as its data ("" for none). */
    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.length() == 0 ? null : Uri.parse(uri)));
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    /** Sets the MIME type and keeps the data. */
    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }
}
