package ts.universal.remote.control;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import devices.ConsumerIrEmitter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen widget: a press sends the key's command through TScommand while the trial runs. */
public class WidgetTest extends AppTestBase {
    private ConsumerIrEmitter emitter;

    @Before
    public void registerEmitter() {
        emitter = ConsumerIrEmitter.register();
    }

    /** The widget's receiver hands the service an intent; this one carries a click or an update. */
    private void start(Intent intent) {
        Robolectric.buildService(widget.class, intent.setClass(activity, widget.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Button6 is VOLUME UP: its code goes out as TScommand sends it, and the trial's start is written. */
    @Test
    public void aPressSendsTheKeysCommandWhileTheTrialRuns() throws Exception {
        start(new Intent().putExtra("b4a_widget_view", "button6"));
        runTsCommand();
        assertEquals(1, emitter.sent.size());
        assertTrue(new File(activity.getFilesDir(), "DT.IND").exists());
        tscommand._transmit_command(common._unitprofile._getkeytext(1, "VOLUME UP"));
        assertEquals(emitter.sent.get(0), emitter.sent.get(1));
    }

    @Test
    public void aPressAfterTheTrialOpensMainAndSendsNothing() throws Exception {
        write(activity.getFilesDir().getPath(), "DT.IND", (System.currentTimeMillis() - 12 * 86400000L) + "\n");
        start(new Intent().putExtra("b4a_widget_view", "button6"));
        assertEquals(main.class.getName(), shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        runTsCommand();
        assertTrue(emitter.sent.isEmpty());
    }

    /** Five seconds after the widget starts, it shows the keys of profile DNum (1, the TV) with their labels. */
    @Test
    public void theRefreshSetsTheLabelsOfTheActiveProfile() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
        shadowOf(widgets).bindAppWidgetId(7, new ComponentName(activity, widget.widget_BR.class));
        start(new Intent());
        TextView volumeUp = shadowOf(widgets).getViewFor(7).findViewById(R.id.widget_button6);
        assertEquals("6", volumeUp.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View shown = shadowOf(widgets).getViewFor(7);
        assertEquals("TV", ((TextView) shown.findViewById(R.id.widget_buttontitle)).getText().toString());
        assertEquals("Vol +", ((TextView) shown.findViewById(R.id.widget_button6)).getText().toString());
        assertEquals("Vol -", ((TextView) shown.findViewById(R.id.widget_button16)).getText().toString());
    }
}
