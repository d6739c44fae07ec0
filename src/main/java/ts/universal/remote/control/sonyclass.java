/*
 * Wraps a Sony infrared library object so a remote-control app can list devices, list each
 * device's keys under readable labels, start the IR manager and send key presses. _initialize must
 * run first: it builds the BA context, which runs class_globals and creates the shared _sonyir
 * instance that every other method uses. Key listing flows from _getkeys through _getsortedkeymap,
 * which relabels each raw name with _getkeydisplayname and orders the labels case-insensitively.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.velrilia.touchsquidsony.SonyIR;

import java.lang.reflect.Method;
import java.util.HashMap;

public class sonyclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
/**
 * Static, so the method table is loaded once and then shared by every instance.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
/**
 * Stays null until _initialize has led to _class_globals.
 */
public SonyIR _sonyir = null;
public httputils2service _httputils2service = null;
public main _main = null;
public activatets _activatets = null;
public getcount _getcount = null;
public common _common = null;
public tscommand _tscommand = null;
public ini _ini = null;
public appactivate _appactivate = null;
public dbase _dbase = null;
public widget2 _widget2 = null;
public widget _widget = null;
public updatetsa _updatetsa = null;
public batterystate _batterystate = null;
public checkactivate _checkactivate = null;
public apkupdate _apkupdate = null;
public rf _rf = null;
public map16 _map16 = null;

private void innerInitialize(BA _ba) throws Exception{
// Guards against building a second BA context when _initialize is called again.
if (this.ba == null) {
	this.ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.sonyclass");
	if (htSubs == null) {
		this.ba.loadHtSubs(getClass());
		htSubs = this.ba.htSubs;
	}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
	getClass().getMethod("_class_globals", sonyclass.class).invoke(this, new Object[]{null});
} else {
	this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_sonyir = new SonyIR();
return "";
}
// Maps display names to the raw key names, ordered by the sorted display names.
public Map  _getsortedkeymap(List _keys) throws Exception{
Map _bydisplayname = new Map();
_bydisplayname.Initialize();
// If two raw keys produce the same label, the later one overwrites the earlier, so the result can
// hold fewer entries than the input.
int _last = _keys.getSize() - 1;
for (int i = 0; i <= _last; i++) {
	_bydisplayname.Put(_getkeydisplayname(BA.ObjectToString(_keys.Get(i))), _keys.Get(i));
}
List _names = new List();
_names.Initialize();
_last = _bydisplayname.getSize() - 1;
for (int i = 0; i <= _last; i++) {
	_names.Add(_bydisplayname.GetKeyAt(i));
}
List _sorted = common._sortlistignorecase(getActivityBA(), _names);
Map _result = new Map();
_result.Initialize();
_last = _sorted.getSize() - 1;
// Filling the result in sorted order lets index-based reads such as GetKeyAt follow the sorted
// labels.
for (int i = 0; i <= _last; i++) {
	_result.Put(_sorted.Get(i), _bydisplayname.Get(_sorted.Get(i)));
}
return _result;
}
// Device name -> device id.
public Map  _getdevices() throws Exception{
Map _devices = new Map();
_devices.Initialize();
String[] _names = _sonyir.sonyGetDeviceNames();
int[] _ids = _sonyir.sonyGetDeviceIds();
// Names and ids are paired by index, so the id array needs at least as many entries as the name
// array; a repeated name keeps the last id.
int _last = _names.length - 1;
for (int i = 0; i <= _last; i++) {
	_devices.Put(_names[i], _ids[i]);
}
return _devices;
}
// Turns a raw key name (after its 7-character prefix) into the label shown to the user.
public String  _getkeydisplayname(String _key) throws Exception{
String _name = _key.substring(7).toUpperCase().replace("\u0130", "I").replace("_", " ")
		.replace("OPENORCLOSE", "EJECT").replace("LAST CHANNEL", "PREVIOUS CHANNEL")
		.replace("RETURN TO LIVE", "LIVE").replace("REWIND", "REVERSE").replace("FAST FORWARD", "FORWARD")
		.replace("DISCREET ", "").replace("PROGRAM INFROMATION", "INFO").replace("RADIO TVORRADIO", "TV-RADIO")
		.replace("TVORDTV", "TV-DTV").replace("BAND ", "INPUT ").replace("FMORAM", "FM-AM")
		.replace("INSTANT ", "");
if (_name.equals("INPUT")) {
	_name = "INPUT SCROLL";
}
if (_name.equals("TAPE MD")) {
	_name = "INPUT TAPE MD";
}
if (_name.equals("EXTERNAL")) {
	_name = "INPUT EXTERNAL";
}
if (_name.equals("USB")) {
	_name = "INPUT USB";
}
if (_name.equals("ANALOG TERREST")) {
	_name = "INPUT ANALOG TV";
}
if (_name.startsWith("COMPONENT")) {
	_name = "INPUT " + _name;
}
if (_name.startsWith("HDMI")) {
	_name = "INPUT " + _name;
}
if (_name.startsWith("AUX")) {
	_name = "INPUT " + _name;
}
if (_name.equals("TUNER")) {
	_name = "INPUT TUNER";
}
if (_name.equals("BAND")) {
	_name = "INPUT TUNER";
}
if (_name.equals("CD")) {
	_name = "INPUT CD";
}
if (_name.equals("DVD")) {
	_name = "INPUT DVD";
}
if (_name.equals("DVD LD")) {
	_name = "INPUT DVD";
}
if (_name.equals("IPOD")) {
	_name = "INPUT IPOD";
}
if (_name.equals("SD")) {
	_name = "INPUT SD";
}
if (_name.equals("VID1 VCR")) {
	_name = "INPUT VID1 VCR";
}
if (_name.equals("VID2 TV")) {
	_name = "INPUT VID2 TV";
}
if (_name.equals("VID3 LD")) {
	_name = "INPUT VID3 LD";
}
if (_name.equals("VID4 AUX")) {
	_name = "INPUT VID4 AUX";
}
if (_name.equals("GAME")) {
	_name = "INPUT GAME";
}
if (_name.equals("BLU RAY")) {
	_name = "INPUT BLU RAY";
}
if (_name.equals("PHONO SAT")) {
	_name = "INPUT PHONO SAT";
}
if (_name.equals("DAT CABLE")) {
	_name = "INPUT DAT CABLE";
}
if (_name.equals("PC")) {
	_name = "INPUT PC";
}
if (_name.equals("DIGITAL TERREST")) {
	_name = "INPUT DIGITAL TV";
}
if (_name.equals("WEBORINTERNET")) {
	_name = "INTERNET";
}
if (_name.equals("SONY LODNESS")) {
	_name = "SONY LOUDNESS";
}
if (_name.equals("MENU SELECT")) {
	_name = "CURSOR ENTER";
}
if (_name.equals("CLEARORCANCEL")) {
	_name = "CANCEL";
}
if (_name.equals("DELIMITER")) {
	_name = "DIGIT SEPARATOR";
}
if (_name.equals("FORMAT ASPECT")) {
	_name = "FORMAT SCROLL";
}
if (_name.equals("PRESET UP")) {
	_name = "NEXT PRESET";
}
return _name.equals("PRESET DOWN") ? "PREVIOUS PRESET" : _name;
}
// Display name -> "device:rawkey" for every key of the given device.
public Map  _getkeys(int _device) throws Exception{
// The result maps each label to "device:rawkey"; for device 3 the value reads "3:" followed by the
// raw key.
String[] _rawkeys = _sonyir.sonyGetKeys(_device);
List _keylist = Common.ArrayToList(_rawkeys);
Map _keys = _getsortedkeymap(_keylist);
int _last = _keys.getSize() - 1;
for (int i = 0; i <= _last; i++) {
	String _name = BA.ObjectToString(_keys.GetKeyAt(i));
	String _rawkey = BA.ObjectToString(_keys.GetValueAt(i));
	// Only existing keys are updated, so the sorted order built by _getsortedkeymap stays.
	_keys.Put(_name, BA.NumberToString(_device) + ":" + _rawkey);
}
return _keys;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public boolean  _startir() throws Exception{
try {
// Stopping first lets a repeated call restart the manager.
_sonyir.sonyStopIRManager();
_sonyir.sonyExperia_IRstart(ba);
return __c.True;
 } 
       catch (Exception e) {
			// The failure is kept on the context for later inspection, and the caller only sees
			// False.
			ba.setLastException(e);
return __c.False;
 }
}
public String  _sendkey(int _deviceid,String _key,boolean _longpress) throws Exception{
_sonyir.sendKey(_deviceid,_key,_longpress);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
// Returning SubNotFound hands dispatch back to the method table loaded in innerInitialize.
return BA.SubDelegator.SubNotFound;
}
}
