package com.AB.ABWifi;

/** Stand-in for the ABWifi library's connection details: the Wi-Fi MAC address. */
public class ABWifiInfo {
    public String MacAddress;
}
