/*
 * Static helpers that read and write key=value text files in UTF-16 and re-decode strings as
 * UTF-8; the translation class uses them to load and save its language files. Reading and writing
 * share one line format, and reading splits each line at its first '=', so a value that itself
 * holds '=' is read back whole.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class map16 {
	private static map16 mostCurrent = new map16();
	/**
	 * The module is used only through its static methods; asking for an object always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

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
	public ts.universal.remote.control.apkupdate _apkupdate = null;
	public ts.universal.remote.control.rf _rf = null;

	public static String  _process_globals() throws Exception{

		return "";
	}

	/**
	 * Never returns null: a missing file gives an empty, initialized map. Lines without '=' are
	 * skipped, "title=a=b" gives key title and value a=b, and a later duplicate key overwrites the
	 * earlier value.
	 */
	public static anywheresoftware.b4a.objects.collections.Map  _readproperties(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
 anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _wrd = null;
String _s = "";
int _ix = 0;
String _skey = "";
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (Common.File.Exists(_dir,_filename)) {
_wrd = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_wrd.Initialize2((java.io.InputStream)(Common.File.OpenInput(_dir,_filename).getObject()),"UTF-16");
_s = "";
_s = _wrd.ReadLine();
while ((_s)!= null) {
if (_s.contains("=")) {
// Backslash-space escapes become plain spaces before the split.
_s = _s.replace("\\ "," ");
try { 
_m.Put((Object)(_s.substring((int) (0),_s.indexOf("="))),(Object)(_s.substring((int) (_s.indexOf("=")+1))));
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);
// If the split throws, the key is still stored, with an empty value.
_ix = 0;
_skey = "";
_ix = _s.indexOf("=");
_skey = _s.substring((int) (0),_ix);
_m.Put((Object)(_skey),(Object)(""));
 };
 };
_s = _wrd.ReadLine();
 }
;
_wrd.Close();
 };
return _m;
}
public static String  _toutf8(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
byte[] _b = null;
// reinterprets Latin-1 decoded text as UTF-8
_b = _s.getBytes("ISO-8859-1");
// Each char became one byte, and the bytes are now decoded as UTF-8, so the two chars "Ã©" become
// "é"; chars outside Latin-1 turn into '?' bytes, which callers strip.
_s = Common.BytesToString(_b,(int) (0),_b.length,"UTF-8");
return _s;
}
/**
 * Overwrites the file, since append is false, with one key=value line per entry in the map's index
 * order; an empty map gives a limit of -1, the loop runs zero times and the file is left empty.
 */
public static String  _writeproperties(anywheresoftware.b4a.BA _ba,String _dir,String _filename,anywheresoftware.b4a.objects.collections.Map _m1) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _wrd = null;
int _i = 0;
_wrd = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_wrd.Initialize2((java.io.OutputStream)(Common.File.OpenOutput(_dir,_filename,Common.False).getObject()),"UTF-16");
{
final int step4 = 1;
final int limit5 = (int) (_m1.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit5) || (step4 < 0 && _i >= limit5); _i = ((int)(0 + _i + step4)) ) {
_wrd.WriteLine(BA.ObjectToString(_m1.GetKeyAt(_i))+"="+BA.ObjectToString(_m1.GetValueAt(_i)));
 }
};
_wrd.Close();
return "";
}
}
