package ts.universal.remote.control;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.*;

public class LanguageTest extends AppTestBase {
    @Test
    public void englishIsCopiedToTsrAndAnswersWithTheKeyAsFallback() throws Exception {
        write(ext, "TSR/Ini.map", "LangID=en\n");
        common._language._initialize(ba, "LangDone");
        assertTrue(new File(ext, "TSR/en.lang").exists());
        assertEquals("Watch TV", common._language._getstring("WatchTV"));
        assertEquals("NoSuchKey", common._language._getstring("NoSuchKey"));
        assertEquals("", common._language._getstring(""));
    }
}
