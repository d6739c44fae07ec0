package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Properties;

/**
 * Stand-in for the B4A runtime's File object: real folders (the app's files and cache dirs, the
 * external storage dir) plus DirAssets, a marker folder read from the packaged assets. An empty file
 * name (the app leaves some names empty) names no file: Exists answers false, reading it fails and
 * WriteMap writes nothing.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            Copy2(in, out);
        }
    }

    /** Copies the input stream into the output stream; the input stream is closed at the end. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static boolean Exists(String dir, String fileName) {
        if (fileName.isEmpty()) {
            return false;
        }
        if (!ASSETS.equals(dir)) {
            return new java.io.File(dir, fileName).exists();
        }
        try {
            return assetPath(fileName) != null;
        } catch (IOException e) {
            return false;
        }
    }

    public static String getDirAssets() { return ASSETS; }

    public static String getDirDefaultExternal() {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = new java.io.File(Environment.getExternalStorageDirectory(), "Android/data/" + BA.applicationContext.getPackageName() + "/files");
        }
        return dir.getAbsolutePath();
    }

    public static String getDirInternal() { return BA.applicationContext.getFilesDir().getAbsolutePath(); }
    public static String getDirInternalCache() { return BA.applicationContext.getCacheDir().getAbsolutePath(); }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().getAbsolutePath(); }

    /** The names in a real folder, or an uninitialized List when it cannot be read. */
    public static List ListFiles(String dir) {
        String[] names = new java.io.File(dir).list();
        List list = new List();
        if (names != null) {
            list.setObject(new ArrayList<>(java.util.Arrays.asList(names)));
        }
        return list;
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static File.InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        if (ASSETS.equals(dir)) {
            String path = assetPath(fileName);
            in.setObject(assets().open(path == null ? fileName : path));
        } else {
            in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
        }
        return in;
    }

    public static File.OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    /** Reads the lines of a UTF-8 text file. */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader reader = reader(dir, fileName)) {
            for (String line; (line = reader.readLine()) != null; ) {
                list.Add(line);
            }
        }
        return list;
    }

    /** Reads a map file (java.util.Properties text); the keys keep the order of the lines. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        java.util.Map<Object, Object> ordered = new LinkedHashMap<>();
        Properties properties = new Properties() {
            @Override
            public synchronized Object put(Object key, Object value) {
                ordered.put(key, value);
                return super.put(key, value);
            }
        };
        try (Reader reader = reader(dir, fileName)) {
            properties.load(reader);
        }
        Map map = new Map();
        map.setObject(ordered);
        return map;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        StringBuilder text = new StringBuilder();
        try (Reader reader = reader(dir, fileName)) {
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }

    /** Writes a map file: one Properties line per entry (keys and values as text), in the map's order. */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        if (fileName.isEmpty()) {
            BA.LogInfo("WriteMap: no file name given, nothing written");
            return;
        }
        StringBuilder text = new StringBuilder();
        for (java.util.Map.Entry<Object, Object> entry : map.getObject().entrySet()) {
            Properties line = new Properties();
            line.setProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            line.store(bytes, null);
            for (String stored : bytes.toString(StandardCharsets.ISO_8859_1).split("\\R")) {
                if (!stored.startsWith("#")) {
                    text.append(stored).append('\n');
                }
            }
        }
        WriteString(dir, fileName, text.toString());
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (java.io.Writer writer = new OutputStreamWriter(OpenOutput(dir, fileName, false).getObject(), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    private static AssetManager assets() {
        return BA.applicationContext.getAssets();
    }

    /**
     * The asset's path as packaged (the exact name, else one that differs only in case), or null.
     * A listed name is compared by its first segment, as some hosts list the files of subfolders.
     */
    private static String assetPath(String fileName) throws IOException {
        String name = fileName.startsWith("/") ? fileName.substring(1) : fileName;
        int slash = name.lastIndexOf('/');
        String folder = slash < 0 ? "" : name.substring(0, slash);
        String leaf = name.substring(slash + 1);
        if (leaf.isEmpty()) {
            return name;
        }
        String[] names = assets().list(folder);
        String match = null;
        for (String listed : names == null ? new String[0] : names) {
            String first = listed.split("/", 2)[0];
            if (first.equals(leaf) || (match == null && first.equalsIgnoreCase(leaf))) {
                match = first;
            }
        }
        return match == null ? null : (slash < 0 ? "" : folder + "/") + match;
    }

    private static BufferedReader reader(String dir, String fileName) throws IOException {
        return new BufferedReader(new InputStreamReader(OpenInput(dir, fileName).getObject(), StandardCharsets.UTF_8));
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<java.io.InputStream> {
        public InputStreamWrapper() { }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<java.io.OutputStream> {
        public OutputStreamWrapper() { }
        public void Close() throws IOException { getObject().close(); }
    }

    /** Reads text lines from a stream (UTF-8 unless another encoding is named). */
    public static class TextReaderWrapper {
        private BufferedReader reader;

        public TextReaderWrapper() { }
        public void Close() throws IOException { reader.close(); }
        public void Initialize(InputStream in) { Initialize2(in, "UTF-8"); }
        public void Initialize2(InputStream in, String encoding) {
            reader = new BufferedReader(new InputStreamReader(in, java.nio.charset.Charset.forName(encoding)));
        }
        /** The next line without its line end, or null at the end. */
        public String ReadLine() throws IOException { return reader.readLine(); }
    }

    /** Writes text to a stream (UTF-8 unless another encoding is named); lines end with "\n". */
    public static class TextWriterWrapper {
        private BufferedWriter writer;

        public TextWriterWrapper() { }
        public void Close() throws IOException { writer.close(); }
        public void Initialize(OutputStream out) { Initialize2(out, "UTF-8"); }
        public void Initialize2(OutputStream out, String encoding) {
            writer = new BufferedWriter(new OutputStreamWriter(out, java.nio.charset.Charset.forName(encoding)));
        }
        public void WriteLine(String text) throws IOException { writer.write(text + "\n"); }
    }
}
