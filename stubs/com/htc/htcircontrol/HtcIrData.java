package com.htc.htcircontrol;

/**
 * Stand-in for HTC's IR data: repeat count, carrier frequency and the frame of on/off durations.
 * The period is the frame's total duration; data built from a frame is exact, so its tolerance is 0.
 */
public class HtcIrData implements java.io.Serializable {
    private final int repeatCount;
    private final int frequency;
    private final int[] frame;

    public HtcIrData(int repeatCount, int frequency, int[] frame) {
        this.repeatCount = repeatCount;
        this.frequency = frequency;
        this.frame = frame.clone();
    }

    public int[] getFrame() {
        return frame.clone();
    }

    public int getFrequency() {
        return frequency;
    }

    public int getPeriod() {
        int sum = 0;
        for (int d : frame) {
            sum += d;
        }
        return sum;
    }

    public int getPeriodTolerance() {
        return 0;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /** "repeat:frequency:d1,d2,...", the form CIRControl records. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append(repeatCount).append(':').append(frequency).append(':');
        for (int i = 0; i < frame.length; i++) {
            sb.append(i == 0 ? "" : ",").append(frame[i]);
        }
        return sb.toString();
    }
}
