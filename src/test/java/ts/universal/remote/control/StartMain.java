package ts.universal.remote.control;

import android.app.AlertDialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

import servers.Servers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the launcher activity, main, in Robolectric, its host, as a phone
 * starts it (create and resume). The host's part: the phone's IR emitter stand-in, the network (the
 * servers the app names are reached through the JVM proxy setting, which leads to the local server
 * stand-ins), a user who accepts the privacy policy when
 * it is shown, the app's log on stdout, and the screen written to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        devices.ConsumerIrEmitter.register();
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
        servers.stop();
    }
}
