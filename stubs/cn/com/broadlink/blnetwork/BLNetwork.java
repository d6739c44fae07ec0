package cn.com.broadlink.blnetwork;


public class BLNetwork {
    public static BLNetwork getInstanceBLNetwork(android.content.Context a0) { return null; }
    public String getServerTime() { return ""; }
    public String requestDispatch(String a0) { return ""; }
}
