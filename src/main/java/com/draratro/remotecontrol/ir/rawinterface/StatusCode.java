package com.draratro.remotecontrol.ir.rawinterface;


public class StatusCode implements android.os.Parcelable {
    public StatusCode() { }
    public static android.os.Parcelable.Creator<StatusCode> CREATOR;
    public int intValue() { return 0; }
    public int describeContents() { return 0; }
    public void writeToParcel(android.os.Parcel a0, int a1) {}
}
