package com.draratro.remotecontrol.ir.rawinterface;


public interface IPublicRemoteControl extends android.os.IInterface {
    int getCategory(StatusCode a0, int a1, int a2) throws android.os.RemoteException;
    java.util.List<KeyInfo> getKeys(StatusCode a0, int a1, int a2) throws android.os.RemoteException;
    String getMaker(StatusCode a0, int a1, int a2) throws android.os.RemoteException;
    String getName(StatusCode a0, int a1, int a2) throws android.os.RemoteException;
    void queryRegisteredDevices(StatusCode a0, int a1) throws android.os.RemoteException;
    int register(StatusCode a0, IPublicRemoteControlCallback a1) throws android.os.RemoteException;
    void repeatKey(StatusCode a0, int a1, int a2, int a3) throws android.os.RemoteException;
    void sendKey(StatusCode a0, int a1, int a2, int a3) throws android.os.RemoteException;
    void stopKey(StatusCode a0, int a1) throws android.os.RemoteException;
    void unregister(StatusCode a0, int a1) throws android.os.RemoteException;
    public static abstract class Stub extends android.os.Binder {
        public static IPublicRemoteControl asInterface(android.os.IBinder a0) { return null; }
    }
}
