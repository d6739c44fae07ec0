package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Stand-in for the B4A runtime's dialog helper: keeps the dialogs that Msgbox, Msgbox2, InputList
 * and ProgressDialogShow open, closes them when the activity pauses, and runs the modal wait of
 * Msgbox, Msgbox2 and InputList (a nested loop over the main looper's messages until the dialog closes).
 */
public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    /** Closes every open dialog; a modal one then answers DialogResponse.CANCEL. */
    public static void dismiss(boolean force) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }

    /** Shows the dialog and returns at once. */
    public static void show(final Dialog d) {
        open.add(d);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                open.remove(d);
            }
        });
        d.show();
    }

    /**
     * Shows the dialog and returns when it is closed, dispatching the main looper's messages
     * meanwhile (so clicks, timers and posted Runnables go on). Under Robolectric nothing else
     * feeds the looper: when no message is due while the dialog is still open, the answer was
     * never queued, and this throws instead of waiting forever.
     */
    public static void showAndWait(Dialog d) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("A modal dialog must be shown from the main thread.");
        show(d);
        MessageQueue queue = Looper.myQueue();
        boolean host = "robolectric".equals(Build.FINGERPRINT);
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (open.contains(d)) {
                if (host && queue.isIdle()) {
                    d.dismiss();
                    throw new IllegalStateException("The dialog waits for an answer, but nothing that answers it is queued on the main looper.");
                }
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
