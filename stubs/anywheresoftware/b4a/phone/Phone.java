package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A Phone library's Phone and PhoneVibrate: device facts, settings and the vibrator. */
public class Phone {
    public Phone() { }

    public static String getModel() { return Build.MODEL; }

    /** "GSM", "CDMA", "SIP" or "NONE", from the TelephonyManager. */
    public String GetPhoneType() {
        TelephonyManager telephony = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (telephony == null ? TelephonyManager.PHONE_TYPE_NONE : telephony.getPhoneType()) {
            case TelephonyManager.PHONE_TYPE_GSM: return "GSM";
            case TelephonyManager.PHONE_TYPE_CDMA: return "CDMA";
            case TelephonyManager.PHONE_TYPE_SIP: return "SIP";
            default: return "NONE";
        }
    }

    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

    /** A secure setting (e.g. "android_id"), else the system setting of that name; null when neither is set. */
    public String GetSettings(String name) {
        String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return value != null ? value : Settings.System.getString(BA.applicationContext.getContentResolver(), name);
    }

    public static class PhoneVibrate {
        public PhoneVibrate() { }

        @SuppressWarnings("deprecation")
        public void Vibrate(BA ba, long milliseconds) {
            Context context = ba != null && ba.context != null ? ba.context : BA.applicationContext;
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
        }
    }
}
