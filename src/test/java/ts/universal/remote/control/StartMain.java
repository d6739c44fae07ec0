package ts.universal.remote.control;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import servers.Servers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the launcher activity, main, in Robolectric, its host, as a phone
 * starts it (create and resume). The host's part: the phone's IR emitter stand-in, the network (the
 * servers the app names are reached through the JVM proxy setting, which leads to the local server
 * stand-ins), a user who accepts the privacy policy when
 * it is shown, the app's log on stdout, the screen written to target/screen.png, and the services the
 * app starts created and started. Then a key of the remote and a key of the widget are pressed, and
 * what the IR emitter stand-in received is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        devices.ConsumerIrEmitter emitter = devices.ConsumerIrEmitter.register();
        Servers servers = Servers.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(servers.port()));
        ActivityController<main> controller = Robolectric.buildActivity(main.class).create();
        // main goes on once its first layout is done and asks for the privacy policy: the user accepts
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            public void run() {
                AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
                if (d != null && d.isShowing())
                    d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                else
                    handler.postDelayed(this, 5);
            }
        }, 5);
        main activity = controller.start().postCreate(null).resume().visible().get();
        // the app's work goes on for a while (its first layout, HTTP answers)
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        // a press on the remote's VOLUME UP key; the phone runs the services the app starts
        View key = screen.findViewWithTag("VOLUME UP");
        if (key != null) {
            key.performClick();
            runStartedServices(activity.getApplication());
        }
        System.out.println("IR emitter received after a press on the remote: " + emitter.sent);
        // a press on the home-screen widget's Button6: its receiver starts the widget service
        new widget.widget_BR().onReceive(activity.getApplication(), new Intent().putExtra("b4a_widget_view", "button6"));
        runStartedServices(activity.getApplication());
        System.out.println("IR emitter received after a press on the widget: " + emitter.sent);
        servers.stop();
    }

    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** The host's part for each service the app starts: created once, then handed each start. */
    @SuppressWarnings("unchecked")
    private void runStartedServices(Application app) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            String name = started.getComponent().getClassName();
            if (!services.containsKey(name))
                services.put(name, Robolectric.buildService((Class<? extends Service>) Class.forName(name), started).create());
            services.get(name).withIntent(started).startCommand(0, services.size());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
