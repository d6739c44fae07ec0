package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class Phone {
    public Phone() { }
    public static String getModel() { return ""; }
    public String GetPhoneType() { return ""; }
    public static int getSdkVersion() { return 0; }
    public String GetSettings(String a0) { return ""; }
    public static class PhoneVibrate {
        public PhoneVibrate() { }
        public void Vibrate(BA a0, long a1) {}
    }
}
