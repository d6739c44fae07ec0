package com.lge.hardware.IRBlaster;

/** Stand-in for LG's IRBlaster SDK callback, as lgqremote implements it. */
public interface IRBlasterCallback {
    void IRBlasterReady();
    void newDeviceId(int deviceId);
    void learnIRCompleted(int statusCode);
}
