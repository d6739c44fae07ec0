package ts.universal.remote.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.os.Looper;

import servers.Servers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs every module's process globals afresh and gives the tests an activity BA to call subs with. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Activity activity;
    protected BA ba;
    protected String ext;
    /** The local server stand-ins, once a test has started them (startServers). */
    protected Servers servers;
    private String proxyHost, proxyPort;

    @Before
    public void startProcess() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(activity, null, null, "ts.universal.remote.control", "ts.universal.remote.control.main");
        Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.setBoolean(null, false);
        main.initializeProcessGlobals();
        // a new process makes the activities' and services' process BAs anew
        main.isFirst = true;
        appactivate.isFirst = true;
        activatets.processBA = null;
        tscommand.processBA = null;
        widget.processBA = null;
        widget2.processBA = null;
        // and has no dialogs open yet (an earlier test's dialogs belong to its own looper)
        Field open = anywheresoftware.b4a.Msgbox.class.getDeclaredField("open");
        open.setAccessible(true);
        ((java.util.List<?>) open.get(null)).clear();
        ext = anywheresoftware.b4a.objects.streams.File.getDirRootExternal();
    }

    protected static File write(String dir, String name, String text, Charset charset) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(charset));
        }
        return f;
    }

    protected static File write(String dir, String name, String text) throws Exception {
        return write(dir, name, text, StandardCharsets.UTF_8);
    }

    /** Starts the server stand-ins and leads the app's HTTP to them through the JVM proxy setting. */
    protected Servers startServers() throws Exception {
        servers = Servers.start();
        proxyHost = System.setProperty("http.proxyHost", "127.0.0.1");
        proxyPort = System.setProperty("http.proxyPort", String.valueOf(servers.port()));
        return servers;
    }

    @After
    public void stopServers() {
        if (servers == null)
            return;
        servers.stop();
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
    }

    private static void restore(String key, String value) {
        if (value == null)
            System.clearProperty(key);
        else
            System.setProperty(key, value);
    }

    /** Does the host's part for the TScommand service the app started: creates and starts it, then runs the looper. */
    protected void runTsCommand() {
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(tscommand.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of each dialog pressOnDialogs answered, with " (closed)" when it was no longer up for its press. */
    protected final java.util.List<String> shown = new ArrayList<>();

    /**
     * A user at the screen: presses one of the buttons (BUTTON_POSITIVE is OK, 0 the back key) on
     * each dialog that opens after this call, in order, the first press no sooner than delay ms from
     * now; gives up after ten seconds.
     */
    protected void pressOnDialogs(long delay, int... buttons) {
        Handler main = new Handler(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        main.postDelayed(new Runnable() {
            AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
            int pressed;

            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                if (d != last) {
                    last = d;
                    shown.add(shadowOf(d).getMessage() + (d.isShowing() ? "" : " (closed)"));
                    if (d.isShowing() && buttons[pressed] == 0)
                        d.cancel();
                    else if (d.isShowing())
                        d.getButton(buttons[pressed]).performClick();
                    pressed++;
                }
                if (pressed < buttons.length && System.currentTimeMillis() < end)
                    main.post(this);
            }
        }, delay);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds (HTTP answers come from other threads). */
    protected static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
