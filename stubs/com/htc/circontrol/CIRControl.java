package com.htc.circontrol;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.htc.htcircontrol.HtcIrData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for HTC's CIR control on an HTC phone: every command gets a request id and its result is
 * sent to the Handler given to the constructor, as the IR module does: what 2 for a transmit, 1 for
 * a learn, 6 for a cancel, with the id under "RID" and an error code in arg1 (0 = done). Transmits
 * are recorded in {@link #sent}. No remote is ever pointed at this phone, so a learn ends after its
 * timeout (seconds) with no "Result" and a timeout error.
 */
public class CIRControl {
    /** Each transmitted code, as HtcIrData.toString() gives it. */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private static final int MSG_LEARN = 1;
    private static final int MSG_TRANSMIT = 2;
    private static final int MSG_CANCEL = 6;
    private static final int ERR_NOT_STARTED = 1;
    private static final int ERR_TIMEOUT = 2;
    private static final int ERR_CANCELLED = 3;
    private final Handler handler;
    private boolean started;
    private UUID pendingLearn;

    public CIRControl(Context context, Handler handler) {
        this.handler = handler;
    }

    /** Cancels a learn in progress; the learn then reports a cancel error. */
    public UUID cancelCommand() {
        UUID id = UUID.randomUUID();
        UUID learn = pendingLearn;
        pendingLearn = null;
        if (learn != null) {
            handler.removeCallbacksAndMessages(learn);
            reply(MSG_LEARN, learn, ERR_CANCELLED);
        }
        reply(MSG_CANCEL, id, started ? 0 : ERR_NOT_STARTED);
        return id;
    }

    public boolean isStarted() {
        return started;
    }

    public UUID learnIRCmd(int timeoutSeconds) {
        final UUID id = UUID.randomUUID();
        if (!started) {
            reply(MSG_LEARN, id, ERR_NOT_STARTED);
            return id;
        }
        pendingLearn = id;
        handler.postAtTime(new Runnable() {
            public void run() {
                if (id.equals(pendingLearn)) {
                    pendingLearn = null;
                    reply(MSG_LEARN, id, ERR_TIMEOUT);
                }
            }
        }, id, android.os.SystemClock.uptimeMillis() + timeoutSeconds * 1000L);
        return id;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Sends the code if the module is started; the result follows as message 2. */
    public UUID transmitIRCmd(HtcIrData data, boolean droppable) {
        UUID id = UUID.randomUUID();
        if (started) {
            sent.add(data.toString());
        }
        reply(MSG_TRANSMIT, id, started ? 0 : ERR_NOT_STARTED);
        return id;
    }

    private void reply(int what, UUID id, int error) {
        Message m = handler.obtainMessage(what, error);
        Bundle b = new Bundle();
        b.putSerializable("RID", id);
        m.setData(b);
        handler.sendMessage(m);
    }
}
