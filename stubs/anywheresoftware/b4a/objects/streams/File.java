package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    public static void Copy(String a0, String a1, String a2, String a3) {}
    public static void Copy2(java.io.InputStream a0, java.io.OutputStream a1) {}
    public static boolean Delete(String a0, String a1) { return false; }
    public static boolean Exists(String a0, String a1) { return false; }
    public static String getDirAssets() { return ""; }
    public static String getDirDefaultExternal() { return ""; }
    public static String getDirInternal() { return ""; }
    public static String getDirInternalCache() { return ""; }
    public static String getDirRootExternal() { return ""; }
    public static List ListFiles(String a0) { return null; }
    public static void MakeDir(String a0, String a1) {}
    public static File.InputStreamWrapper OpenInput(String a0, String a1) { return null; }
    public static File.OutputStreamWrapper OpenOutput(String a0, String a1, boolean a2) { return null; }
    public static List ReadList(String a0, String a1) { return null; }
    public static Map ReadMap(String a0, String a1) { return null; }
    public static String ReadString(String a0, String a1) { return ""; }
    public static void WriteMap(String a0, String a1, Map a2) {}
    public static void WriteString(String a0, String a1, String a2) {}
    public static class InputStreamWrapper extends AbsObjectWrapper<java.io.InputStream> {
        public InputStreamWrapper() { }
    }
    public static class OutputStreamWrapper extends AbsObjectWrapper<java.io.OutputStream> {
        public OutputStreamWrapper() { }
        public void Close() {}
    }
    public static class TextReaderWrapper {
        public TextReaderWrapper() { }
        public void Close() {}
        public void Initialize(java.io.InputStream a0) {}
        public void Initialize2(java.io.InputStream a0, String a1) {}
        public String ReadLine() { return ""; }
    }
    public static class TextWriterWrapper {
        public TextWriterWrapper() { }
        public void Close() {}
        public void Initialize(java.io.OutputStream a0) {}
        public void Initialize2(java.io.OutputStream a0, String a1) {}
        public void WriteLine(String a0) {}
    }
}
