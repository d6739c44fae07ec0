package com.draratro.remotecontrol.ir.rawinterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable result code of a remote-control call. The caller passes an empty one and reads the
 * code the service set, e.g. 100 for success (see IStatusCodeConstants). The code travels as a
 * single int.
 */
public class StatusCode implements Parcelable {
    private int mValue;

    public static final Parcelable.Creator<StatusCode> CREATOR
            = new Parcelable.Creator<StatusCode>() {
        public StatusCode createFromParcel(Parcel in) {
            StatusCode code = new StatusCode();
            code.readFromParcel(in);
            return code;
        }

        public StatusCode[] newArray(int size) {
            return new StatusCode[size];
        }
    };

    /**
     * A code of 0 until the service sets one.
     */
    public StatusCode() {
        this.mValue = 0;
    }

    public int intValue() {
        return mValue;
    }

    /**
     * Sets the code. The service side calls this, and the proxy's reply carries it back.
     */
    public void set(int value) {
        this.mValue = value;
    }

    @Override
    public int describeContents() {
        // The flattened form holds no file descriptors, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mValue);
    }

    public void readFromParcel(Parcel in) {
        this.mValue = in.readInt();
    }
}
