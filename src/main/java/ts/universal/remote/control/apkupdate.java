/*
 * Static helpers that read the installed version code of packages and launch the system installer
 * for an APK bundled in the assets. Each version lookup catches any exception, records it as the
 * last exception on the process BA and returns 0, so 0 means the package's version could not be
 * read. As a code module it has no instance, and getObject always throws.
 */
package ts.universal.remote.control;

public class apkupdate {
private static apkupdate mostCurrent = new apkupdate();
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public ts.universal.remote.control.main _main = null;
public ts.universal.remote.control.activatets _activatets = null;
public ts.universal.remote.control.getcount _getcount = null;
public ts.universal.remote.control.common _common = null;
public ts.universal.remote.control.tscommand _tscommand = null;
public ts.universal.remote.control.ini _ini = null;
public ts.universal.remote.control.appactivate _appactivate = null;
public ts.universal.remote.control.dbase _dbase = null;
public ts.universal.remote.control.widget2 _widget2 = null;
public ts.universal.remote.control.widget _widget = null;
public ts.universal.remote.control.updatetsa _updatetsa = null;
public ts.universal.remote.control.batterystate _batterystate = null;
public ts.universal.remote.control.checkactivate _checkactivate = null;
public ts.universal.remote.control.rf _rf = null;
public ts.universal.remote.control.map16 _map16 = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Generic form of the fixed-name lookups below; for example, a package that is not installed makes
 * GetVersionCode throw, and the method returns 0 instead of propagating the exception.
 */
public static int  _getversioncodeof(anywheresoftware.b4a.BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
try {
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pm.GetVersionCode(_packagename);
 } 
       catch (Exception e) {
			(_ba.processBA== null ? _ba : _ba.processBA).setLastException(e);
return 0;
 }
}
/**
 * Same pattern as _getversioncodeof with a fixed package name; 0 means that package could not be
 * read.
 */
public static int  _getfirefoxversioncode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
try {
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pm.GetVersionCode("org.mozilla.firefox");
 } 
       catch (Exception e) {
			(_ba.processBA== null ? _ba : _ba.processBA).setLastException(e);
return 0;
 }
}
public static int  _getandrolircversioncode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
try {
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pm.GetVersionCode("com.ixrovik.androlirc.irservice");
 } 
       catch (Exception e) {
			(_ba.processBA== null ? _ba : _ba.processBA).setLastException(e);
return 0;
 }
}
public static String  _process_globals() throws Exception{
return "";
}
public static int  _getwidgetversioncode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
try {
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
return _pm.GetVersionCode("TS.Startup.Widget");
 } 
       catch (Exception e) {
			(_ba.processBA== null ? _ba : _ba.processBA).setLastException(e);
return 0;
 }
}
/**
 * Copies the asset, then starts a VIEW intent on a content URI with the package-archive MIME type;
 * any error is logged with its message, and the method still returns an empty string.
 */
public static String  _installapk(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Copy the bundled APK into the app's own files, which the package installer reads through
// apkprovider with the read permission this intent grants
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename);
_i.Initialize(_i.ACTION_VIEW,"content://"+apkprovider.AUTHORITY+"/"+_filename);
_i.SetType("application/vnd.android.package-archive");
// Without this read grant, the installer activity could not open the content URI.
_i.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA== null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA== null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("APK|23: "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 }
return "";
}
}
