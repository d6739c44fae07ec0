package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for LG's IRBlaster SDK on a phone with LG's IR blaster. The phone has none unless a test
 * or the start says so with {@link #setPresent}. The blaster reports IRBlasterReady on the main
 * looper after getIRBlaster; sendIRPattern records "frequency:pattern" in {@link #sent}.
 */
public class IRBlaster {
    /** Each pattern sent, as "frequency:d1,d2,...". */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private static volatile boolean present;
    private volatile boolean ready;

    private IRBlaster() { }

    /** Hook: whether this phone has LG's IR blaster (false by default). */
    public static void setPresent(boolean isPresent) {
        present = isPresent;
    }

    /** Null on a phone without the blaster; otherwise the callback hears IRBlasterReady soon. */
    public static IRBlaster getIRBlaster(Context context, final IRBlasterCallback callback) {
        if (!present) {
            return null;
        }
        final IRBlaster blaster = new IRBlaster();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                blaster.ready = true;
                callback.IRBlasterReady();
            }
        });
        return blaster;
    }

    public static boolean isSdkSupported(Context context) {
        return present;
    }

    /** 0 when sent; -1 before IRBlasterReady or for an empty pattern. */
    public int sendIRPattern(int frequency, int[] pattern) {
        if (!ready || pattern == null || pattern.length == 0) {
            return -1;
        }
        StringBuilder sb = new StringBuilder().append(frequency).append(':');
        for (int i = 0; i < pattern.length; i++) {
            sb.append(i == 0 ? "" : ",").append(pattern[i]);
        }
        sent.add(sb.toString());
        return 0;
    }
}
