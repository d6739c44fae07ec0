package com.lge.hardware.IRBlaster;


public interface IRBlasterCallback {
    void IRBlasterReady();
    void newDeviceId(int a0);
    void learnIRCompleted(int a0);
}
