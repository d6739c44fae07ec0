package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
    public SocketWrapper() { }
    public void Close() {}
    public void Connect(BA a0, String a1, int a2, int a3) {}
    public boolean getConnected() { return false; }
    public java.io.InputStream getInputStream() { return null; }
    public java.io.OutputStream getOutputStream() { return null; }
    public void Initialize(String a0) {}
    public boolean IsInitialized() { return false; }
    public static class ServerSocketWrapper {
        public ServerSocketWrapper() { }
        public String GetMyIP() { return ""; }
        public void Initialize(BA a0, int a1, String a2) {}
    }
    public static class UDPSocket {
        public UDPSocket() { }
        public void Close() {}
        public void Initialize(BA a0, String a1, int a2, int a3) {}
        public boolean IsInitialized() { return false; }
        public void Send(SocketWrapper.UDPSocket.UDPPacket a0) {}
        public static class UDPPacket {
            public UDPPacket() { }
            public byte[] getData() { return null; }
            public String getHostAddress() { return ""; }
            public int getLength() { return 0; }
            public int getOffset() { return 0; }
            public void Initialize(byte[] a0, String a1, int a2) {}
        }
    }
}
