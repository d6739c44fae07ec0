package ts.universal.remote.control;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import devices.ConsumerIrEmitter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** main's remote shows what the active profile holds, and a press sends it. */
public class RemoteScreenTest extends AppTestBase {
    /**
     * The shipped set, plus on the TV a pop-up key, power keys and two custom buttons, profile 3 and
     * 5, activities, and 4, a cable box.
     */
    static final String PROFILES = "[1 KEYS]\nMENU={1|MUTE|01}<<Mute>>{1|POWER|01}<<Power>>\n"
            + "PWR2={1|MUTE|01}\nPWR3={1|POWER|01}[200]{1|MUTE|01}\n"
            + "[1]\n1=0064006401920320E<<<Mute>>>|{1|MUTE|01}\n2=0064006402560320E<<<Digit 1>>>|{1|DIGIT 1|01}\n"
            + "[3]\nEnabled=1\nTitle=Record TV\nDeviceType=R\nInputDevice=1\nVolumeDevice=2\n"
            + "[4]\nEnabled=1\nTitle=Box\nDeviceType=CABLE/SAT\n[4 KEYS]\nDIGIT 1=0000 006D 0002 0000 0157 00AC 0015 0100\n"
            + "CHANNEL UP=0000 006D 0002 0000 0157 00AC 0015 0200\n[5]\nEnabled=1\nTitle=Watch TV\nDeviceType=T\n";
    private ConsumerIrEmitter emitter;
    private View screen;

    @Before
    public void registerEmitter() {
        emitter = ConsumerIrEmitter.register();
    }

    /** Starts main on the given profile of the set above. */
    private void startMain(int dnum) throws Exception {
        write(ext, "TSR/Ini.map", "AcceptPrivate=true\nLangID=en\nDNum=" + dnum + "\n");
        String shipped = anywheresoftware.b4a.objects.streams.File.ReadString(
                anywheresoftware.b4a.objects.streams.File.getDirAssets(), "Default.PR5");
        write(ext, "TSR/Default.PR5", shipped + PROFILES);
        Robolectric.buildActivity(main.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        screen = main.mostCurrent.getWindow().getDecorView();
    }

    /** Presses the key and runs the TScommand service it hands the command to; what the emitter received. */
    private String press(String tag) {
        emitter.sent.clear();
        screen.findViewWithTag(tag).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        if (shadowOf(activity.getApplication()).peekNextStartedService() != null)
            runTsCommand();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return String.join(";", emitter.sent);
    }

    /** What the emitter receives for the command, sent as TScommand sends it. */
    private String sent(String command) throws Exception {
        emitter.sent.clear();
        tscommand._transmit_command(command);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return String.join(";", emitter.sent);
    }

    private void chooseInList(int item) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AlertDialog list = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            if (item < 0)
                list.dismiss();
            else
                list.getListView().performItemClick(null, item, item);
        }, 5);
    }

    @Test
    public void aPopupKeySendsTheChosenLineAndCancelSendsNothing() throws Exception {
        startMain(1);
        chooseInList(-1);
        assertEquals("", press("L6"));
        chooseInList(1);
        String power = press("L6");
        assertEquals(sent("{1|POWER|01}"), power);
    }

    @Test
    public void powerKeysShowAndSendTheirSequence() throws Exception {
        startMain(1);
        assertNotNull(screen.findViewWithTag("PWR1"));
        assertNotNull(screen.findViewWithTag("PWR2"));
        String sequence = press("PWR3");
        assertEquals(2, emitter.sent.size());
        assertEquals(sent(common._unitprofile._getkeytext(1, "PWR3")), sequence);
    }

    @Test
    public void customButtonsShowAtTheirPlaceAndSendTheirCommand() throws Exception {
        startMain(1);
        View digit = screen.findViewWithTag("2");
        assertEquals(256, digit.getLeft());
        assertEquals(320, digit.getTop());
        assertEquals(64, digit.getWidth());
        assertEquals("Digit 1", ((android.widget.TextView) digit).getText().toString());
        String sentDigit = press("2");
        assertEquals(sent("{1|DIGIT 1|01}"), sentDigit);
        String mute = press("1");
        assertEquals(sent("{1|MUTE|01}"), mute);
    }

    /** Profile 3, Record TV, joins the TV (unit 1) and the receiver (unit 2), which takes the volume keys. */
    @Test
    public void anActivitySendsItsVolumeKeyToTheVolumeDevice() throws Exception {
        startMain(3);
        String volume = press("VOLUME UP");
        assertEquals(sent(common._unitprofile._getkeytext(2, "VOLUME UP")), volume);
    }

    /** Watch TV joins the TV, the cable box (its key unit) and the receiver (its volume). */
    @Test
    public void watchTvSendsTheBoxsKeysToTheBox() throws Exception {
        startMain(5);
        String digit = press("DIGIT 1"), channel = press("CHANNEL UP"), volume = press("VOLUME UP");
        assertEquals(sent(common._unitprofile._getkeytext(4, "DIGIT 1")), digit);
        assertEquals(sent(common._unitprofile._getkeytext(4, "CHANNEL UP")), channel);
        assertEquals(sent(common._unitprofile._getkeytext(2, "VOLUME UP")), volume);
    }
}
