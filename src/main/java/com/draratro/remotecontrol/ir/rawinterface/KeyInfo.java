/*
 * Carries one key's ID, assigned ID, label and learnt flag across process boundaries as a Parcel.
 * CREATOR rebuilds an instance by running readFromParcel, which must read fields in the same order
 * writeToParcel writes them.
 */
package com.draratro.remotecontrol.ir.rawinterface;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {
    private int mKeyId;
    private int mAssignedKeyId;
    private String mLabel;
    private boolean mIsLearnt;

    //create public keyInfo from the parcel
    public static final Parcelable.Creator<KeyInfo> CREATOR
            = new Parcelable.Creator<KeyInfo>() {
        public KeyInfo createFromParcel(Parcel in) {
            return new KeyInfo(in);
        }

        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }
    };

    /**
     * @param keyId          Key ID
     * @param assignedKeyId  Assigned Key ID
     * @param label          Key Label
     * @param isLearnt       whether the key is learnt
     */
    public KeyInfo(int keyId, int assignedKeyId, String label, boolean isLearnt) {
        this.mKeyId = keyId;
        this.mAssignedKeyId = assignedKeyId;
        this.mLabel = label;
        this.mIsLearnt = isLearnt;
    }

    /**
     * Empty instance with zero IDs, a null label and learnt set to false.
     */
    public KeyInfo() {
        this.mKeyId = 0;
        this.mAssignedKeyId = 0;
        this.mLabel = null;
        this.mIsLearnt = false;
    }

    private KeyInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.mKeyId);
        out.writeInt(this.mAssignedKeyId);
        out.writeString(this.mLabel);
        // The boolean travels as an int: 1 for true, 0 for false.
        out.writeInt(this.mIsLearnt ? 1 : 0);
    }

    public void readFromParcel(Parcel in) {
        this.mKeyId = in.readInt();
        this.mAssignedKeyId = in.readInt();
        // readString gives null when the writer sent a null label, so mLabel may be null.
        this.mLabel = in.readString();
        int isLearnt = in.readInt();
        // Only the value 1 counts as learnt; any other int read here, such as 2, gives false.
        this.mIsLearnt = isLearnt == 1;
    }

    public int getKeyId() {
        return mKeyId;
    }

    public int getAssignedKeyId() {
        return mAssignedKeyId;
    }

    public String getLabel() {
        return mLabel;
    }

    public boolean isLearnt() {
        return mIsLearnt;
    }

}
