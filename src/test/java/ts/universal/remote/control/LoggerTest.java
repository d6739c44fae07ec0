/*
 * Checks that loading settings with DebugMode on drops an existing TSlog.txt, and that each
 * _writelog call then appends one line to it.
 */
package ts.universal.remote.control;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;

public class LoggerTest extends AppTestBase {
    @Test
    public void debugModeStartsAFreshLogThatEachLineIsAppendedTo() throws Exception {
        write(ext, "TSR/TSlog.txt", "old line\n");
        write(ext, "TSR/Ini.map", "DebugMode=true\n");
        ini.loadSettings(ba);
        common._logger._writelog("first");
        common._logger._writelog("second");
        // "old line" is gone, so debug mode started a new file instead of appending to the old
        // one.
        assertEquals(java.util.Arrays.asList("first", "second"), Files.readAllLines(new File(ext, "TSR/TSlog.txt").toPath()));
    }
}
