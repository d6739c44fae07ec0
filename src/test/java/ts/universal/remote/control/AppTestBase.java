package ts.universal.remote.control;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Runs every module's process globals afresh and gives the tests an activity BA to call subs with. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Activity activity;
    protected BA ba;
    protected String ext;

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
}
