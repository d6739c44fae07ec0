package devices;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the phone's IR emitter, the "consumer_ir" system service (Robolectric has none). It
 * answers the calls the app makes on ConsumerIrManager: hasIrEmitter, and transmit, which checks the
 * pattern as Android does (every duration positive, at most 2 s in all), records
 * "frequency:pattern" in {@link #sent} and, like the hardware, returns once the pattern has been
 * sent. {@link #register} installs a new emitter for every context of the process.
 */
public class ConsumerIrEmitter {
    private static final long MAX_PATTERN_US = 2000000;
    /** Each pattern transmitted, as "frequency:d1,d2,...". */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    /** Hook for the start and the tests: makes a new emitter the phone's consumer_ir service. */
    public static ConsumerIrEmitter register() {
        ConsumerIrEmitter emitter = new ConsumerIrEmitter();
        SystemServices.register(Context.CONSUMER_IR_SERVICE, emitter);
        return emitter;
    }

    public boolean hasIrEmitter() {
        return true;
    }

    /** Sends the on/off durations (microseconds) at the carrier frequency (Hz). */
    public void transmit(int carrierFrequency, int[] pattern) {
        long total = 0;
        StringBuilder sb = new StringBuilder().append(carrierFrequency).append(':');
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i] <= 0) {
                throw new IllegalArgumentException("Non-positive IR slice");
            }
            total += pattern[i];
            sb.append(i == 0 ? "" : ",").append(pattern[i]);
        }
        if (total > MAX_PATTERN_US) {
            throw new IllegalArgumentException("IR pattern too long");
        }
        sent.add(sb.toString());
        try {
            Thread.sleep(total / 1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
