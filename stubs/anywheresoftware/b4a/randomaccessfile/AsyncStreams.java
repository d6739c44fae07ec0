package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
    public AsyncStreams() { }
    public void Close() {}
    public void Initialize(BA a0, java.io.InputStream a1, java.io.OutputStream a2, String a3) {}
    public boolean IsInitialized() { return false; }
    public boolean Write(byte[] a0) { return false; }
}
