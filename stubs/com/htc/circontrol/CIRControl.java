package com.htc.circontrol;

import com.htc.htcircontrol.HtcIrData;

public class CIRControl {
    public CIRControl(android.content.Context a0, android.os.Handler a1) { }
    public java.util.UUID cancelCommand() { return null; }
    public boolean isStarted() { return false; }
    public java.util.UUID learnIRCmd(int a0) { return null; }
    public void start() {}
    public void stop() {}
    public java.util.UUID transmitIRCmd(HtcIrData a0, boolean a1) { return null; }
}
