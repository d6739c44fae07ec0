/*
 * Wraps the platform IRBlaster for a B4A app. initialize obtains the blaster only when the SDK
 * reports support. When the blaster's ready callback fires, it raises an event named with the
 * lowercased prefix, after which sendIRPattern passes frequency and pattern straight to the
 * blaster.
 */
package com.obrelor.LGQRemote;

import android.util.Log;

import anywheresoftware.b4a.BA;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

@BA.Version(0.90f)
@BA.Author("Example Author")
@BA.ShortName("LGQRemoteSDK")
public class lgqremote {

    @BA.Hide
    boolean IsSdkSupported = false;
    @BA.Hide
    boolean mIR_ready = false;
    @BA.Hide
    private IRBlaster mIR;
    @BA.Hide
    private BA myba;
    @BA.Hide
    private String eventName;

    public void initialize(final BA myba, final String eventName) {
        mIR = null;
        this.myba = myba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (IRBlaster.isSdkSupported(BA.applicationContext)) {
            mIR =
                    IRBlaster.getIRBlaster(BA.applicationContext,
                            new IRBlasterCallback() {
                                @Override
                                public void IRBlasterReady() {
                                    Log.d("B4A", "IRBlaster is really ready");
                                    mIR_ready = true;
                                    // Raises eventName + "_irblasterready" on the stored BA. The
                                    // other two callbacks only log.
                                    lgqremote.this.myba.raiseEvent(lgqremote.this.myba, lgqremote.this.eventName
                                            + "_irblasterready");
                                }

                                @Override
                                public void newDeviceId(int deviceId) {
                                    Log.d("B4A", "Added Device Id: " + deviceId);
                                }

                                @Override
                                public void learnIRCompleted(int statusCode) {
                                    Log.d("B4A", "Learn IR complete");
                                }

                            });
            // Set as soon as getIRBlaster returns, possibly before IRBlasterReady fires, so it
            // does not mean the blaster is ready; mIR_ready tracks that.
            IsSdkSupported = true;
        }
    }

    public boolean isSdkSupported() {
        return IsSdkSupported;
    }

    /**
     * Needs initialize to have found SDK support; otherwise mIR is null and this throws
     * NullPointerException. mIR_ready is not checked, and the blaster's return value is passed
     * back unchanged.
     */
    public int sendIRPattern(int frequency, int[] pattern) {
        return mIR.sendIRPattern(frequency, pattern);
    }
}
