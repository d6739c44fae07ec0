package com.rootsoft.oslibrary;

/** Stand-in for the OSLibrary: the phone's Android release, e.g. "15". */
public class OSLibrary {
    public OSLibrary() { }

    public String getRelease() {
        return android.os.Build.VERSION.RELEASE;
    }
}
