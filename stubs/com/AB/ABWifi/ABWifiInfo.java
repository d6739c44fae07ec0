package com.AB.ABWifi;


public class ABWifiInfo {
    public String MacAddress;
}
