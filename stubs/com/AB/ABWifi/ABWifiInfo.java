package com.AB.ABWifi;

/** Stand-in for the ABWifi library's connection details: the Wi-Fi MAC address and the network's name. */
public class ABWifiInfo {
    public String MacAddress;
    public String SSID;
}
