package b4a.tillekesoft.samsungtv;


public class RemoteSession {
    public RemoteSession(String a0, String a1, String a2, int a3, String a4) { }
    public static RemoteSession create(String a0, String a1, String a2, int a3, String a4) { return null; }
    public void destroy() {}
    public void sendKey(String a0) {}
}
