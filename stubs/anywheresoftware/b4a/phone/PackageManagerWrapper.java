package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Stand-in for the B4A Phone library's PackageManager: the application's PackageManager. A missing
 * package raises PackageManager.NameNotFoundException as Android does.
 */
public class PackageManagerWrapper {
    public PackageManagerWrapper() { }

    public android.graphics.drawable.Drawable GetApplicationIcon(String packageName) throws PackageManager.NameNotFoundException {
        return manager().getApplicationIcon(packageName);
    }

    /** The intent that launches the app; not initialized when the package has no launcher activity. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper intent = new IntentWrapper();
        Intent launch = manager().getLaunchIntentForPackage(packageName);
        if (launch != null)
            intent.setObject(launch);
        return intent;
    }

    /** The package names of all installed packages. */
    public List GetInstalledPackages() {
        List names = new List();
        names.Initialize();
        for (PackageInfo info : manager().getInstalledPackages(0)) {
            names.Add(info.packageName);
        }
        return names;
    }

    @SuppressWarnings("deprecation")
    public int GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
        return manager().getPackageInfo(packageName, 0).versionCode;
    }

    public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
        return manager().getPackageInfo(packageName, 0).versionName;
    }

    private static PackageManager manager() {
        return BA.applicationContext.getPackageManager();
    }
}
