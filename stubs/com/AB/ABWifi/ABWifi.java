package com.AB.ABWifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the ABWifi library: reads the current Wi-Fi connection from the system's
 * WifiManager (under Robolectric a test can set it through ShadowWifiManager/ShadowWifiInfo).
 */
public class ABWifi {
    private WifiManager wifi;

    public ABWifi() { }

    /** The current connection; ABLoadWifi must have succeeded first. */
    public ABWifiInfo ABGetCurrentWifiInfo() {
        if (wifi == null) {
            throw new IllegalStateException("ABLoadWifi has not loaded the Wi-Fi service.");
        }
        WifiInfo info = wifi.getConnectionInfo();
        ABWifiInfo result = new ABWifiInfo();
        result.MacAddress = info == null ? null : info.getMacAddress();
        String ssid = info == null ? null : info.getSSID();
        // Android puts a name it can read as UTF-8 in double quotes
        result.SSID = ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")
                ? ssid.substring(1, ssid.length() - 1) : ssid;
        return result;
    }

    /** Loads the Wi-Fi service of the BA's context; false when the phone has none. */
    public boolean ABLoadWifi(BA ba) {
        Context context = ba.context != null ? ba.context : BA.applicationContext;
        wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null;
    }
}
