package com.AB.ABWifi;

import anywheresoftware.b4a.BA;

public class ABWifi {
    public ABWifi() { }
    public ABWifiInfo ABGetCurrentWifiInfo() { return null; }
    public boolean ABLoadWifi(BA a0) { return false; }
}
