package com.rootsoft.oslibrary;


public class OSLibrary {
    public OSLibrary() { }
    public String getRelease() { return ""; }
}
