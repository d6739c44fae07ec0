package com.draratro.remotecontrol.ir;


public interface Key {
    KeyType getType();
    String getUserLabel();
    boolean isLearnt();
}
