package com.draratro.remotecontrol.ir;


public enum KeyType {
    ;
    public static boolean isCustom(KeyType a0) { return false; }
    public int value() { return 0; }
    public static KeyType valueOf(int a0) { return null; }
}
