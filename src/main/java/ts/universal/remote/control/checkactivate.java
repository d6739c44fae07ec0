/*
 * Stores and checks a device-bound licence in the internal file lic.text. _savelicense joins the
 * key, the current Wi-Fi MAC address, an email and a user name with underscores and writes them to
 * the file. _getstoredlicensekey reads the file back, splits it into the four static fields, and
 * returns the key only when the saved MAC matches the one read now. File and parsing errors are
 * logged and give an empty key.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.BA;

public class checkactivate {
private static checkactivate mostCurrent = new checkactivate();
public static String _licensekey = "";
public static String _macaddressused = "";
public static String _storedexpiry = "";
public static String _storedextra = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public ts.universal.remote.control.main _main = null;
public ts.universal.remote.control.activatets _activatescreen = null;
public ts.universal.remote.control.getcount _countscreen = null;
public ts.universal.remote.control.common _commonutils = null;
public ts.universal.remote.control.tscommand _tscommand = null;
public ts.universal.remote.control.ini _initialisefile = null;
public ts.universal.remote.control.appactivate _appactivator = null;
public ts.universal.remote.control.dbase _database = null;
public ts.universal.remote.control.widget2 _secondwidget = null;
public ts.universal.remote.control.widget _widget = null;
public ts.universal.remote.control.updatetsa _updatechecker = null;
public ts.universal.remote.control.batterystate _batterystate = null;
public ts.universal.remote.control.apkupdate _apkupdater = null;
public ts.universal.remote.control.rf _rfutils = null;
public ts.universal.remote.control.map16 _map = null;
/**
 * Loads the Wi-Fi helper against the process-level BA when the caller's BA has one, otherwise
 * against the BA given, and returns the MAC address from the current Wi-Fi info.
 */
public static String  _getmacaddress(BA ba) throws Exception{
com.AB.ABWifi.ABWifi _mywifi = null;
_mywifi = new com.AB.ABWifi.ABWifi();
_mywifi.ABLoadWifi(ba.processBA != null ? ba.processBA : ba);
return _mywifi.ABGetCurrentWifiInfo().MacAddress;
}
/**
 * Always throws, so callers must use the static methods instead of an instance.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Returns "" in three cases: when the file is absent, when a separator is missing, or when the
 * saved MAC differs. A missing separator makes indexOf give -1, substring then throws, and the
 * catch returns "". The static fields keep whatever was parsed even when "" is returned.
 */
public static String  _getstoredlicensekey(BA ba) throws Exception{
String _addinfo = "";
String _licenseinfo = "";
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lic.text")==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
// the licence file holds key_mac_email_user
try { 
_licenseinfo = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lic.text");
_i = _licenseinfo.indexOf("_");
_licensekey = _licenseinfo.substring((int) (0),_i);
_addinfo = _licenseinfo.substring((int) (_i+1));
_i = _addinfo.indexOf("_");
_macaddressused = _addinfo.substring((int) (0),_i);
_addinfo = _addinfo.substring((int) (_i+1));
_i = _addinfo.indexOf("_");
_storedexpiry = _addinfo.substring((int) (0),_i);
_storedextra = _addinfo.substring((int) (_i+1));
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
return "";
 };
// the licence is only valid on the device it was saved on
if ((_macaddressused).equals(_getmacaddress(ba)) == false) { 
return "";};
anywheresoftware.b4a.keywords.Common.Log(_macaddressused);
return _licensekey;
}
/**
 * Resets the four parsed fields to empty; nothing else is touched here.
 */
public static String  _process_globals() throws Exception{
_licensekey = "";
_macaddressused = "";
_storedexpiry = "";
_storedextra = "";
return "";
}
/**
 * The line written here is exactly the format _getstoredlicensekey parses, with the MAC captured
 * at save time. A write failure is only logged, and the caller still gets "".
 */
public static String  _savelicense(BA ba,String _lickey,String _email,String _username) throws Exception{
String _licensePKey = "";
_licensePKey = _lickey+"_"+_getmacaddress(ba)+"_"+_email+"_"+_username;
try { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lic.text",_licensePKey);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage());
 };
return "";
}
}
