package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
    public PackageManagerWrapper() { }
    public android.graphics.drawable.Drawable GetApplicationIcon(String a0) { return null; }
    public List GetInstalledPackages() { return null; }
    public int GetVersionCode(String a0) { return 0; }
    public String GetVersionName(String a0) { return ""; }
}
