package com.lge.hardware.IRBlaster;


public class IRBlaster {
    public static IRBlaster getIRBlaster(android.content.Context a0, IRBlasterCallback a1) { return null; }
    public static boolean isSdkSupported(android.content.Context a0) { return false; }
    public int sendIRPattern(int a0, int[] a1) { return 0; }
}
