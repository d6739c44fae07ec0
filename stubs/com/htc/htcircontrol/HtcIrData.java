package com.htc.htcircontrol;


public class HtcIrData implements java.io.Serializable {
    public HtcIrData(int a0, int a1, int[] a2) { }
    public int[] getFrame() { return null; }
    public int getFrequency() { return 0; }
    public int getPeriod() { return 0; }
    public int getPeriodTolerance() { return 0; }
    public int getRepeatCount() { return 0; }
}
