/*
 * Holds one activity profile: fifteen devicesettings slots, one per unit with slot 0 folded onto
 * slot 10, and maps for button codes, labels, colours, settings, texts, key states and per-index
 * buttons. _initialize must run first, since it builds the BA context and gives the slots and maps
 * their storage. _buildbuttons copies key codes of the enabled units from common._unitprofile into
 * _modebuttonmap through the _uploadbuttons_ methods, then _buildkeymap spreads them over the
 * layout keys and labels. _gettext, _getfunction and _getvalue rebuild the key map while its TEST
 * marker is missing, and most setters call _setchanged on the unit profile only when a value
 * really changes.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Runs as a B4A class: the BA object built in innerInitialize dispatches its subs, and callSub at
 * the end only records the sender and answers SubNotFound. All profile state lives in instance
 * fields, so each instance is an independent profile; among this class's own fields only htSubs is
 * static.
 */
public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Reflection table of this class's subs, loaded from the first instance in innerInitialize and
     * handed to the BA of every later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    // Slots 1 to 15, one per unit; slot 0 means slot 10. Flags of each slot's devicesettings: enabled,
    // the unit takes part in this activity; active, the unit whose keys the remote sends; volumekeys,
    // the unit that takes the volume keys (the ready one); available, the slot is available. Its
    // value is the slot's label.
    public devicesettings _deviceslot1 = null;
    public devicesettings _deviceslot2 = null;
    public devicesettings _deviceslot3 = null;
    public devicesettings _deviceslot4 = null;
    public devicesettings _deviceslot5 = null;
    public devicesettings _deviceslot6 = null;
    public devicesettings _deviceslot7 = null;
    public devicesettings _deviceslot8 = null;
    public devicesettings _deviceslot9 = null;
    public devicesettings _deviceslot10 = null;
    public devicesettings _deviceslot11 = null;
    public devicesettings _deviceslot12 = null;
    public devicesettings _deviceslot13 = null;
    public devicesettings _deviceslot14 = null;
    public devicesettings _deviceslot15 = null;
    /**
     * One-letter activity code; _updatetitle, _buildkeymap, _buildbuttons and _autoassignunits
     * switch on letters from T, D, R, A, G, M and C, and any other value takes their default
     * branch.
     */
    public String _activitytype = "";
    /**
     * Returned by both _getname and _getmodekey.
     */
    public String _modekey = "";
    public String _modevalue = "";
    public String _modelabel = "";
    public String _modetitle = "";
    public String _modehint = "";
    /**
     * VOD setting: _buildbuttons treats "" and "0" alike as no manual digits, while _buildkeymap
     * skips the R4 VOD key only for "0", so an empty value still gets that key.
     */
    public String _vod = "";
    /**
     * Gate for _buildkeymap and _rebuildbuttons, which change nothing while it is false;
     * _setenabled sends a change notice when it flips, _putenabled does not.
     */
    public boolean _enabled = false;
    public boolean _active = false;
    /**
     * Main map from button or function name to the code it sends. The upload methods fill it from
     * the unit profile, _buildkeymap copies entries onto layout keys such as L1 to R7, and its
     * "TEST" entry marks that the key map has been built.
     */
    public Map _modebuttonmap = null;
    /**
     * Label per layout key (L1 to R7, CH, VOL, OK); _buildkeymap resets and refills it, and
     * _rebuildbuttons reads every value as a custombutton setting string.
     */
    public Map _labelmap = null;
    public Map _inimap = null;
    /**
     * Written by _setbuttonmapping under the name "CustomizedButtons" and rewritten in place by
     * _convertlegacycodes.
     */
    public Map _customizedbuttons = null;
    /**
     * Colour or image per key, always stored in the form _resolvestyle returns; most defaults are
     * written only when the key has no entry yet.
     */
    public Map _colormap = null;
    /**
     * Only _removestandardbuttons reads or changes this map in this class.
     */
    public Map _databasemap = null;
    /**
     * Store for per-index button codes under three-digit keys such as "001" and for page names
     * under "P" plus two digits such as "P03"; _setslotstates replaces the whole map.
     */
    public Map _supercustomizedbuttons = null;
    /**
     * Key states: a key counts as on while it has an entry (value "1" from _togglekey and
     * _flipkey); _rebuildbuttons also treats the values as macro text.
     */
    public Map _favmap = null;
    public Map _commonmap = null;
    /**
     * Selected slot index; _setselectedindex resets any value above 40 - 2 * ini._reservedslots
     * (30 when 5 are reserved) to 0.
     */
    public int _selectedindex = 0;
    /**
     * Mode or page index, written by both _setindex and _setmodeindex and read by _getmode;
     * _isallempty uses it to pick which block of button codes to check.
     */
    public int _index = 0;
    /**
     * Unit position for the next/previous unit walk; -1 means not yet resolved, and _getposition,
     * findNextUnit and findPreviousUnit fill it from the active mode on first use.
     */
    public int _unitposition = 0;
    /**
     * Unit whose digit keys are used; -1 until _getdigitoffset resolves it or _routedigits sets
     * it.
     */
    public int _digitunit = 0;
    public String _currentmode = "";
    public String _currentkey = "";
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
    /**
     * Per-key settings read by getSetting, getSettingValue and getButton; _setsettings swaps in
     * the caller's map object.
     */
    public Map _settings = null;
    /**
     * Values per key, read by _getlabel and _getfunction; _setvalue notifies on a change,
     * _putvalue writes without a notice.
     */
    public Map _values = null;
    /**
     * Text overrides that _gettext consults before anything else; _settext stores line breaks in
     * them as the marker "<CRLF>".
     */
    public Map _strings = null;
    public Map _modes = null;
    /**
     * Function entries whose "FUNCTION " prefix _getfunction strips and writes back on their first
     * read.
     */
    public Map _functions = null;
    public Map _pages = null;
    public Map _options = null;
    public Map _profilemap = null;
    /**
     * Explicit key delays; keys without an entry get a theme default from getKeyDelay.
     */
    public Map _keydelaymap = null;
    /**
     * keyMap and deviceMap hold macro or popup texts that buildItems rewrites in place for a
     * level.
     */
    public Map keyMap = null;
    public Map deviceMap = null;
    public Map extraKeyMap = null;
    /**
     * _commandlist and _macrolist hold macro texts that _rebuildbuttons edits for one unit at a
     * time.
     */
    public Map _commandlist = null;
    public Map _macrolist = null;
    /**
     * Filled lazily with "Alpha" by _getversiontag when the activity is "T".
     */
    public String _versiontag = "";
    /**
     * Cache for _getmodename, built once from _activitytype and not rebuilt afterwards.
     */
    public String _modename1 = "";
    /**
     * resultA and resultB are rewritten through macro at the level given to buildItems, but only
     * while they are non-empty.
     */
    public String resultA = "";
    public String resultB = "";
    /**
     * Kept trimmed by _setprofilename.
     */
    public String _profilename = "";
    public String _profilevalue = "";
    /**
     * Last input name given to _setinput, compared on the next call to decide whether to notify.
     */
    public String _lastinput = "";
    public int _pagecount = 0;

/**
 * Builds the BA context on the first call only, but runs class_globals on every call, so each call
 * replaces the slots and maps with fresh objects; _initialize therefore calls this before it
 * touches any slot or map.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.modeprofile");
        // Only the first instance finds htSubs null and loads it by reflection; later instances
        // hand the cached table to their new BA.
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // In shell mode class_globals is invoked by reflection; otherwise it is raised as a B4A event
    // with no arguments.
    if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", modeprofile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Stores _value under _key in the map named by _mode; a map name not listed in the second switch
 * stores nothing. For example ("ColorMap", "L1", "G") stores "10|180|10" under L1.
 */
public String  _setbuttonmapping(String _mode,String _key,String _value) throws Exception{
macro _macro = null;
// Macro values are resolved before being stored
switch (BA.switchObjectToInt(_mode,"ModeButtonMap","CustomizedButtons")) {
case 0: 
case 1: {
// The test looks for "0000" anywhere in the value, not only at its start; the macro's text then
// replaces the raw value before the second switch stores it.
if (_value.contains("0000")) { 
_macro = new macro();
_macro._initialize(ba,_value);
_value = _macro._gettext();
 };
 break; }
default:
 break;
}
;
switch (BA.switchObjectToInt(_mode,"ModeButtonMap","LabelMap","CustomizedButtons","SuperCustomizedButtons","FavMap","ColorMap","EventMap")) {
case 0: {
_modebuttonmap.Put(_key,_value);
 break; }
case 1: {
_labelmap.Put(_key,_value);
 break; }
case 2: {
_customizedbuttons.Put(_key,_value);
 break; }
case 3: {
_supercustomizedbuttons.Put(_key,_value);
 break; }
case 4: {
_favmap.Put(_key,_value);
 break; }
case 5: {
_colormap.Put(_key,_resolvestyle(_value));
 break; }
// "EventMap" has no map of its own; its entries go into _modebuttonmap exactly as "ModeButtonMap"
// entries do.
case 6: {
_modebuttonmap.Put(_key,_value);
 break; }
default:
 break;
}
;
return "";
}
    // Resets every class-level variable to its initial value.
    public String _class_globals() throws Exception{
// Each slot becomes a new devicesettings object, which _initialize then hands the BA context.
_deviceslot1 = new devicesettings();
_deviceslot2 = new devicesettings();
_deviceslot3 = new devicesettings();
_deviceslot4 = new devicesettings();
_deviceslot5 = new devicesettings();
_deviceslot6 = new devicesettings();
_deviceslot7 = new devicesettings();
_deviceslot8 = new devicesettings();
_deviceslot9 = new devicesettings();
_deviceslot10 = new devicesettings();
_deviceslot11 = new devicesettings();
_deviceslot12 = new devicesettings();
_deviceslot13 = new devicesettings();
_deviceslot14 = new devicesettings();
_deviceslot15 = new devicesettings();
_activitytype = "";
_modekey = "";
_modevalue = "";
_modelabel = "";
_modetitle = "";
_modehint = "";
_vod = "";
_enabled = false;
_active = false;
// The maps are only created here; the Initialize calls in _initialize give them their storage.
_modebuttonmap = new Map();
_labelmap = new Map();
_inimap = new Map();
_customizedbuttons = new Map();
_colormap = new Map();
_databasemap = new Map();
_supercustomizedbuttons = new Map();
_favmap = new Map();
_commonmap = new Map();
_settings = new Map();
_values = new Map();
_strings = new Map();
_modes = new Map();
_functions = new Map();
_pages = new Map();
_options = new Map();
_profilemap = new Map();
_keydelaymap = new Map();
keyMap = new Map();
deviceMap = new Map();
extraKeyMap = new Map();
_commandlist = new Map();
_macrolist = new Map();
// The indexes go to 0 here; _initialize then sets _unitposition and _digitunit to -1.
_selectedindex = 0;
_index = 0;
_unitposition = 0;
_digitunit = 0;
_currentmode = "";
_currentkey = "";
return "";
}
    // Rewrites the stored button codes of both button maps into the current format.
    public String _convertlegacycodes() throws Exception {
        // Entries are visited by index; a Put on an existing key replaces its value without moving
        // it, so the walk stays aligned. last is fixed before the loop, so a FORMAT entry appended
        // from WINDOWS when none existed lies past it and is not converted again in this pass.
        if (_modebuttonmap.getSize() > 0) {
            int last = _modebuttonmap.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                String key = BA.ObjectToString(_modebuttonmap.GetKeyAt(index));
                String value = BA.ObjectToString(_modebuttonmap.GetValueAt(index));
                // Legacy codes start with "0000"; such values of ten characters or fewer are
                // stored back unchanged.
                if (value.startsWith("0000")) {
                    if (value.length() > 10) {
                        if (value.contains("\u00a6")) {
                            // Everything from the first marker character on is dropped before the
                            // other edits.
                            value = value.substring(0, value.indexOf("\u00a6"));
                        }
                        value = value.replace("| ", "[100]");
                        if (value.contains("*")) {
                            // Removes the six characters just before the first "*" and keeps the
                            // "*" and what follows; at least six characters must precede it or
                            // substring throws. For example "ABCDEFGHIJ*K" becomes "ABCD*K". The
                            // "^" step below works the same way.
                            value = value.substring(0, value.indexOf("*") - 6) + value.substring(value.indexOf("*"));
                        }
                        if (value.contains("^")) {
                            value = value.substring(0, value.indexOf("^") - 6) + value.substring(value.indexOf("^"));
                        }
                        // The sixth character from the end holds the code's mode digit.
                        int codeMode = Bit.ParseInt(BA.ObjectToString(value.charAt(value.length() - 6)), 10);
                        // For a 14-character value, characters 0 to 7 become the code, character 8
                        // is the mode digit read above, and the last five are dropped.
                        String code = value.substring(0, value.length() - 6);
                        // _adjustcodestring gets offset 0 and the parsed mode; a non-digit at the
                        // mode position stops the method with the parse error before this call.
                        value = common._adjustcodestring(ba, code, 0, codeMode);
                    }
                } else if (value.startsWith("{")) {
                    // Values already in brace form go through _adjustcodestring with mode -1
                    // instead of a parsed digit.
                    value = common._adjustcodestring(ba, value, 0, -1);
                } else if (value.toUpperCase().startsWith("RUNAPP")) {
                    // The upper-case test lets "runapp x" match too; the original text is kept,
                    // giving "{1|runapp x|00}".
                    value = "{1|" + value + "|00}";
                }
                // A WINDOWS entry also becomes the FORMAT code, and the FORMAT colour is forced to
                // the "M" image whatever colour was there.
                if (key.equals("WINDOWS")) {
                    _modebuttonmap.Put("FORMAT", value);
                    _colormap.Put("FORMAT", _resolvestyle("M"));
                }
                // For FORMAT an empty result is not written back; every other key always gets its
                // result stored, even an empty one.
                if (key.equals("FORMAT")) {
                    if (!value.equals("")) {
                        _modebuttonmap.Put(key, value);
                    }
                } else {
                    _modebuttonmap.Put(key, value);
                }
            }
        }
        // Same conversion for _customizedbuttons, without the WINDOWS and FORMAT rules; every
        // result is stored back.
        if (_customizedbuttons.getSize() > 0) {
            int last = _customizedbuttons.getSize() - 1;
            for (int index = 0; index <= last; index++) {
                String key = BA.ObjectToString(_customizedbuttons.GetKeyAt(index));
                String value = BA.ObjectToString(_customizedbuttons.GetValueAt(index));
                if (value.startsWith("0000")) {
                    if (value.length() > 10) {
                        if (value.contains("\u00a6")) {
                            value = value.substring(0, value.indexOf("\u00a6"));
                        }
                        value = value.replace("| ", "[100]");
                        if (value.contains("*")) {
                            value = value.substring(0, value.indexOf("*") - 6) + value.substring(value.indexOf("*"));
                        }
                        if (value.contains("^")) {
                            value = value.substring(0, value.indexOf("^") - 6) + value.substring(value.indexOf("^"));
                        }
                        int codeMode = Bit.ParseInt(BA.ObjectToString(value.charAt(value.length() - 6)), 10);
                        String code = value.substring(0, value.length() - 6);
                        value = common._adjustcodestring(ba, code, 0, codeMode);
                    }
                } else if (value.startsWith("{")) {
                    value = common._adjustcodestring(ba, value, 0, -1);
                } else if (value.toUpperCase().startsWith("RUNAPP")) {
                    value = "{1|" + value + "|00}";
                }
                _customizedbuttons.Put(key, value);
            }
            return "";
        }
        return "";
    }

    // Returns a new devicesettings holding the same values as the given one.
    public devicesettings _copysettings(devicesettings source) throws Exception {
        // getDeviceSettings and setDeviceSettings both go through here, so a slot never shares its
        // object with a caller and changing a returned copy leaves the slot as it was. The default
        // value is read from the field _defaultvalue, the other values through getters.
        devicesettings copy = new devicesettings();
        copy._initialize(ba);
        copy._setdefaultvalue(source._defaultvalue);
        copy._setcurrentvalue(source._getcurrentvalue());
        copy._setenabled(source._getenabled());
        copy._setactive(source._getactive());
        copy._setvolumekeys(source._getvolumekeys());
        copy._setavailable(source._getavailable());
        return copy;
    }

    // Maps a one-letter style code to an "r|g|b" color or a button image; other values pass through.
    public String _resolvestyle(String s) throws Exception {
        // Values holding "|" or "." (already an r|g|b triple or an image file name) are returned
        // as they are.
        if (!s.contains("|") && !s.contains(".")) {
            // A letter with no case, such as "Z", comes back unchanged, and "" gets the same
            // "30|30|30" as "R". For example "O" gives "210|90|10" and "M" gives "bsmall_m.png".
            switch (BA.switchObjectToInt(s, "V", "D", "B", "S", "R", "O", "Y", "P", "G", "F", "H", "N", "A", "L", "T",
                    "M", "X", "K", "")) {
                case 0:
                    s = "100|100|100";
                    break;
                case 1:
                    s = "180|10|10";
                    break;
                case 2:
                    s = "10|10|180";
                    break;
                case 3:
                    s = "10|74|177";
                    break;
                case 4:
                    s = "30|30|30";
                    break;
                case 5:
                    s = "210|90|10";
                    break;
                case 6:
                    s = "220|200|10";
                    break;
                case 7:
                    s = "65|6|135";
                    break;
                case 8:
                    s = "10|180|10";
                    break;
                case 9:
                    s = "10|80|10";
                    break;
                case 10:
                    s = "255|80|160";
                    break;
                case 11:
                    s = "80|40|0";
                    break;
                case 12:
                    s = "200|160|16";
                    break;
                case 13:
                    s = "bsmall_l.png";
                    break;
                case 14:
                    s = "bsmall_t.png";
                    break;
                case 15:
                    s = "bsmall_m.png";
                    break;
                case 16:
                    s = "bsmall_x.png";
                    break;
                case 17:
                    s = "but_ghost.png";
                    break;
                case 18:
                    s = "30|30|30";
                    break;
                default:
                    break;
            }
        }
        return s;
    }

    // Removes the standard button names from the profile's buttons.
    public String _removestandardbuttons() throws Exception {
        // The 23 names come from three lists; a name absent from _databasemap is skipped, and no
        // other map is changed.
        List list = new List();
        list.Initialize();
        list.AddAll(Common.ArrayToList(new String[]{"FORMAT", "PREVIOUS", "VOLUME UP", "CHANNEL UP", "UP",
                "VOLUME DOWN", "CHANNEL DOWN", "DOWN"}));
        list.AddAll(Common.ArrayToList(new String[]{"MUTE", "LEFT", "RIGHT", "EXIT", "EJECT", "PAUSE", "PLAY", "STOP",
                "FORWARD"}));
        list.AddAll(Common.ArrayToList(new String[]{"REVERSE", "NEXT CHAPTER", "PREVIOUS CHAPTER", "REPLAY", "SKIP",
                "RECORD"}));
        int last = list.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String name = BA.ObjectToString(list.Get(i));
            if (_databasemap.ContainsKey(name)) {
                _databasemap.Remove(name);
            }
        }
        return "";
    }

    /**
     * Rebuilds _modebuttonmap from the unit profile: format keys for each enabled TV unit, the
     * main key groups for the active unit chosen by activity type, volume keys for the volume
     * unit, then _buildkeymap, and last the input keys on free L1 to L3 keys. Entries are only
     * added or overwritten, apart from the three removed for an active TV unit without RECORD.
     */
    public String _buildbuttons() throws Exception {
        int _i = 0;
        String _activity = _getactivitytype();
        String _mediamirror = getVod();
        // a mirrored media mode means the digits are set up by hand
        boolean _manualdigits = !_mediamirror.equals("") && !_mediamirror.equals("0");
        for (int _mode = 1; _mode <= 15; _mode++) {
            // This local _enabled shadows the field of the same name and holds whether this mode's
            // own slot is enabled.
            boolean _enabled = isModeEnabled(_mode);
            if (_enabled) {
                // Format buttons are uploaded for every enabled mode whose device type is "TV", not
                // only for the active one.
                if (common._unitprofile.getDeviceType(_mode).equals("TV")) {
                    _uploadbuttons_format(_mode);
                }
            }
            // _getmodeindex yields a single mode, so only one unit gets the digit and activity
            // groups; the volume keys below may come from a different unit, for example active
            // mode 2 with volume mode 5.
            if (_enabled && _getmodeindex() == _mode) {
                _uploadbuttons_digits(_mode);
                // "T" and "A" have their own branches; every other activity, including "", takes
                // the default branch.
                switch (BA.switchObjectToInt(_activity, "T", "A")) {
                    case 0: {
                        // TV
                        _uploadbuttons_channels(_mode);
                        _uploadbuttons_stbmenus(_mode);
                        _uploadbuttons_cursor(_mode);
                        _uploadbuttons_playback(_mode);
                        // The break leaves the switch right after the playback keys unless digits
                        // are manual (_vod "3", say) or the unit is mapped as an STB; with _vod
                        // "0" and no STB mapping, the PVR, DVD and RECORD steps are skipped.
                        if (!_manualdigits) {
                            if (!common._unitprofile.isDeviceMapped(_mode, "STB")) {
                                break;
                            }
                        }
                        _uploadbuttons_pvrvod(_mode);
                        _uploadbuttons_playback(_mode);
                        _uploadbuttons_dvd(_mode);
                        // When the unit has no RECORD text, the RECORD, LIVE and PVR entries are
                        // removed from the map, whichever method stored them.
                        if (common._unitprofile._getkeytext(_mode, "RECORD").equals("")) {
                            _removeentry("RECORD");
                            _removeentry("LIVE");
                            _removeentry("PVR");
                        }
                        break;
                    }
                    case 1: {
                        // Audio
                        _uploadbuttons_radio(_mode);
                        _uploadbuttons_tuning(_mode);
                        _uploadbuttons_cursor(_mode);
                        break;
                    }
                    default: {
                        _uploadbuttons_menus(_mode);
                        _uploadbuttons_dvd(_mode);
                        _uploadbuttons_playback(_mode);
                        _uploadbuttons_cursor(_mode);
                        // A "Game" unit gets the console keys and stops there; a "Media Manager"
                        // unit gets the media keys; other code texts get neither.
                        if (common._unitprofile.getCodeText(_mode).equals("Game")) {
                            _uploadbuttons_game(_mode);
                            break;
                        }
                        if (common._unitprofile.getCodeText(_mode).equals("Media Manager")) {
                            _uploadbuttons_media(_mode);
                        }
                        break;
                    }
                }
            }
            // Independent of the active mode: the unit getVolumeModeIndex names gets the volume
            // keys, provided its slot is enabled.
            if (_enabled && getVolumeModeIndex() == _mode) {
                _uploadbuttons_volume(_mode);
            }
        }
        // Runs after all uploads so the layout keys see the new codes; it also writes the TEST
        // marker, so later getters do not rebuild again. It changes nothing while the profile is
        // disabled.
        _buildkeymap();
        // put the input keys of the enabled modes on the free L1..L3 keys
        for (; _i <= 14; _i++) {
            // Status and target come from copies of the slot; status "0" with an empty current
            // value marks a mode whose input key is placed.
            if (isModeEnabled(_i + 1)
                    && _getmodestatus(_i + 1).equals("0")
                    && _getmodetarget(_i + 1).equals("")) {
                String _txt = "";
                // The four input names are tried in order and each non-empty text replaces the one
                // before, so INPUT SCROLL beats INPUT NEXT, which beats INPUT DOWN, which beats
                // INPUT TOGGLE.
                if (!common._unitprofile._getkeytext(_i + 1, "INPUT TOGGLE").equals("")) {
                    _txt = common._unitprofile._getkeytext(_i + 1, "INPUT TOGGLE");
                }
                if (!common._unitprofile._getkeytext(_i + 1, "INPUT DOWN").equals("")) {
                    _txt = common._unitprofile._getkeytext(_i + 1, "INPUT DOWN");
                }
                if (!common._unitprofile._getkeytext(_i + 1, "INPUT NEXT").equals("")) {
                    _txt = common._unitprofile._getkeytext(_i + 1, "INPUT NEXT");
                }
                if (!common._unitprofile._getkeytext(_i + 1, "INPUT SCROLL").equals("")) {
                    _txt = common._unitprofile._getkeytext(_i + 1, "INPUT SCROLL");
                }
                if (!_txt.equals("")) {
                    // Only the first free key of L1, L2 and L3 gets the input key; if all three are
                    // taken, it is dropped.
                    if (_getlabel("L1").equals("")) {
                        // _getlabel reads _values, not _labelmap, so a key counts as free while
                        // _values has no entry, or an empty one, under its name.
                        _modebuttonmap.Put("L1", _txt);
                        _labelmap.Put("L1", "\u2192\u25a1");
                        // The default colour is stored only once, so a later rebuild never replaces
                        // the first saved default.
                        if (Common.Not(_colormap.ContainsKey("L1"))) {
                            _colormap.Put("L1", _resolvestyle("O"));
                        }
                    } else if (_getlabel("L2").equals("")) {
                        _modebuttonmap.Put("L2", _txt);
                        _labelmap.Put("L2", "\u2192\u25a1");
                        if (Common.Not(_colormap.ContainsKey("L2"))) {
                            _colormap.Put("L2", _resolvestyle("B"));
                        }
                    } else if (_getlabel("L3").equals("")) {
                        _modebuttonmap.Put("L3", _txt);
                        _labelmap.Put("L3", "\u2192\u25a1");
                        if (Common.Not(_colormap.ContainsKey("L3"))) {
                            _colormap.Put("L3", _resolvestyle("F"));
                        }
                    }
                }
            }
        }
        return "";
    }

    // true when none of the current mode's button parameters is set
    public boolean _isallempty() throws Exception {
        // Checks every button of the block _getmode() selects without stopping at the first hit:
        // with mode 1 and ini._screenorientation 0 it looks at indices 25 to 48, keys "025" to
        // "048".
        boolean _empty = true;
        int _last = ini._screenorientation + 23;
        for (int _i = 0; _i <= _last; _i++) {
            if (!_getbuttoncode(_getmode()
                    * (ini._screenorientation + 24) + (_i + 1)).equals("")) {
                _empty = false;
            }
        }
        return _empty;
    }

    public String _resolvemode() throws Exception {
        // An empty label is filled by getProfileType, which picks "Channel" or "Alpha" from the
        // CHANNEL UP setting.
        if (_modelabel.equals("")) {
            getProfileType();
        }
        return _modelabel;
    }

    public String _getactivitytype() throws Exception {
        return _activitytype;
    }

    // A mode's status and target are its slot's default and current value; _buildbuttons gives the
    // input keys only to modes with status "0" and no target.
    public String _getmodestatus(int _mode) throws Exception {
        // Both methods read from a copy made by getDeviceSettings; mode 0 reads slot 10, and
        // numbers outside 0 to 15 read a fresh empty settings object.
        return getDeviceSettings(_mode)._defaultvalue;
    }

    public String _getmodetarget(int _mode) throws Exception {
        return getDeviceSettings(_mode)._getcurrentvalue();
    }

    public String _gettext(String _key) throws Exception {
        // This check repeats on every call until "TEST" is present in _modebuttonmap.
        if (Common.Not(_modebuttonmap.ContainsKey("TEST"))) {
            _buildkeymap();
        }
        String _result;
        // A _strings entry wins over everything, even for EXIT, so an EXIT text set with _settext
        // is returned as stored and the join below is skipped.
        if (_strings.ContainsKey(_key)) {
            _result = BA.ObjectToString(_strings.Get(_key));
        } else {
            // The EXIT text is rebuilt on every request not found in _strings. The result
            // overwrites the _modebuttonmap entry, even when it is empty.
            if (_key.equals("EXIT")) {
                String _text = "";
                // Collect the exit keys of every unit that is set and present
                for (int _i = 1; _i <= 15; _i++) {
                    // A unit counts only when the unit profile and this profile both enable it;
                    // units are taken in ascending order and their names in this fixed order.
                    if (common._unitprofile._isenabled(_i) && isModeEnabled(_i)) {
                        if (!common._unitprofile._getkeytext(_i, "CIRCLE(BACK)").equals("")) {
                            // Each non-empty code gets "[300]" appended. For example, two units
                            // with BACK "Back" give "Back[300]Back[300]".
                            _text = _text + common._unitprofile._getkeytext(_i, "CIRCLE(BACK)") + "[300]";
                        }
                        if (!common._unitprofile._getkeytext(_i, "BACK").equals("")) {
                            _text = _text + common._unitprofile._getkeytext(_i, "BACK") + "[300]";
                        }
                        if (!common._unitprofile._getkeytext(_i, "EXIT MENU").equals("")) {
                            _text = _text + common._unitprofile._getkeytext(_i, "EXIT MENU") + "[300]";
                        }
                        if (!common._unitprofile._getkeytext(_i, "BACK EXIT").equals("")) {
                            _text = _text + common._unitprofile._getkeytext(_i, "BACK EXIT") + "[300]";
                        }
                        if (!common._unitprofile._getkeytext(_i, "EXIT").equals("")) {
                            _text = _text + common._unitprofile._getkeytext(_i, "EXIT") + "[300]";
                        }
                        if (!common._unitprofile._getkeytext(_i, "CANCEL").equals("")) {
                            _text = _text + common._unitprofile._getkeytext(_i, "CANCEL") + "[300]";
                        }
                        if (!common._unitprofile._getkeytext(_i, "CURSOR CANCEL").equals("")) {
                            _text = _text + common._unitprofile._getkeytext(_i, "CURSOR CANCEL") + "[300]";
                        }
                    }
                }
                _modebuttonmap.Put(_key, _text);
            }
            // A key with no map entry gives "".
            _result = _modebuttonmap.ContainsKey(_key) ? BA.ObjectToString(_modebuttonmap.Get(_key)) : "";
        }
        return _result;
    }

    /**
     * Looks the name up in _values first, returned untranslated, then in _functions, whose entry
     * goes through the language table; a name in neither gives "". For example a _functions entry
     * "FUNCTION Help" is stored back as "Help" and "Help" is translated. Either way "<CRLF>"
     * markers come back as line breaks.
     */
    public String _getfunction(String _function) throws Exception {
        String _returnvalue = "";
        if (Common.Not(_modebuttonmap.ContainsKey("TEST"))) {
            _buildkeymap();
        }
        if (_values.ContainsKey(_function)) {
            _returnvalue = BA.ObjectToString(_values.Get(_function));
        } else if (_functions.ContainsKey(_function)) {
            String _temp = BA.ObjectToString(_functions.Get(_function));
            if (_temp.startsWith("FUNCTION ")) {
                // 9 is the length of "FUNCTION " including its trailing space.
                _temp = _temp.substring(9);
                _functions.Put(_function, _temp);
            }
            _returnvalue = common._language._getstring(_temp);
        }
        return _returnvalue.replace("<CRLF>", "\n");
    }

    public Map _getpages() throws Exception {
        return _pages;
    }

    /**
     * Page texts win; other keys fall back to _gettext, which may build the key map first.
     */
    public String _getpagetext(String _key) throws Exception {
        return _pages.ContainsKey(_key)
                ? BA.ObjectToString(_pages.Get(_key))
                : _gettext(_key);
    }

    public int _getposition() throws Exception {
        // Trace: -1 with no active slot becomes 1; -1 with mode 4 active becomes 4, but falls back
        // to 1 when the unit profile does not enable unit 4.
        if (_unitposition < 0) {
            _unitposition = _getmodeindex();
        }
        if (_unitposition < 0) {
            _unitposition = 1;
        }
        if (Common.Not(common._unitprofile._isenabled(_unitposition))) {
            _unitposition = 1;
        }
        // Returns -1 when unit 1 is not set, but the stored _unitposition stays unchanged.
        return Common.Not(common._unitprofile._isenabled(1)) ? -1 : _unitposition;
    }

    public Map _getstrings() throws Exception {
        return _strings;
    }

    /**
     * Reads _values, not _labelmap; _setvalue and _putvalue write this same map.
     */
    public String _getlabel(String _key) throws Exception {
        return _values.ContainsKey(_key)
                ? BA.ObjectToString(_values.Get(_key))
                : "";
    }

    public String _getvalue(String _key) throws Exception {
        // While TEST is missing, _buildkeymap runs first; since it writes nothing when the profile
        // is disabled, a disabled profile calls it again on every read.
        if (Common.Not(_modebuttonmap.ContainsKey("TEST"))) {
            _buildkeymap();
        }
        return _modebuttonmap.ContainsKey(_key)
                ? BA.ObjectToString(_modebuttonmap.Get(_key))
                : "";
    }

    /**
     * Explicit entries win even for RUNAPP keys; the RUNAPP test goes through _getvalue, which may
     * build the key map first. Any theme other than the three named ones gets the Metro value.
     */
    public String getKeyDelay(String key) throws Exception{
        if (_keydelaymap.ContainsKey(key)) { 
            return BA.ObjectToString(_keydelaymap.Get(key));
        }
        else if (_getvalue(key).contains("RUNAPP")) { 
            return "";
        }
        else {
            // Default delays depend on the selected theme
            switch (BA.switchObjectToInt(ini._theme,"Classic","Alternate","Metro")) {
            case 0: 
                return "60|60|60";
            case 1: 
                return "34|34|34";
            case 2: 
                return "30|30|30";
            default: 
                return "30|30|30";
            }
        }
    }
    /**
     * Same lookup as getSetting; a missing key gives "".
     */
    public String getSettingValue(String key) throws Exception{
        if (_settings.ContainsKey(key)) { 
            return BA.ObjectToString(_settings.Get(key));
        }
        else {
            return "";
        }
    }
    public Map getSettingsMap() throws Exception{
        return _settings;
    }
    /**
     * Sets the label only while it is empty, so the first answer sticks until _setmodetype,
     * _setmodestate or _initialize clears it: "Channel" when the CHANNEL UP setting is non-empty,
     * else "Alpha".
     */
    public String getProfileType() throws Exception{
        if ((_modelabel).equals("")) { 
            if ((getSettingValue("CHANNEL UP")).equals("") == false) { 
                _modelabel = "Channel";
            }
            else {
                _modelabel = "Alpha";
            };
        };
        return _modelabel;
    }
    /**
     * Always returns a copy or a new object, never a slot itself; to change a slot, edit the copy
     * and store it back with setDeviceSettings. The object made for an unknown slot is initialized
     * but not kept.
     */
    public devicesettings getDeviceSettings(int slot) throws Exception{
        devicesettings result;
        // Slots 1 to 15 are the fifteen slot fields in order, while 0 and 10 both share
        // _deviceslot10.
        switch (slot) {
        case 0: 
        case 10: {
            result = _copysettings(_deviceslot10);
            break; }
        case 1: {
            result = _copysettings(_deviceslot1);
            break; }
        case 2: {
            result = _copysettings(_deviceslot2);
            break; }
        case 3: {
            result = _copysettings(_deviceslot3);
            break; }
        case 4: {
            result = _copysettings(_deviceslot4);
            break; }
        case 5: {
            result = _copysettings(_deviceslot5);
            break; }
        case 6: {
            result = _copysettings(_deviceslot6);
            break; }
        case 7: {
            result = _copysettings(_deviceslot7);
            break; }
        case 8: {
            result = _copysettings(_deviceslot8);
            break; }
        case 9: {
            result = _copysettings(_deviceslot9);
            break; }
        case 11: {
            result = _copysettings(_deviceslot11);
            break; }
        case 12: {
            result = _copysettings(_deviceslot12);
            break; }
        case 13: {
            result = _copysettings(_deviceslot13);
            break; }
        case 14: {
            result = _copysettings(_deviceslot14);
            break; }
        case 15: {
            result = _copysettings(_deviceslot15);
            break; }
        default: {
            // Unknown slot: empty settings
            result = new devicesettings();
            result._initialize(ba);
            break; }
        }
        return result;
    }

    // The modes 1 to 15 that are enabled.
    public List getEnabledModes() throws Exception {
        // A new list is built on each call, in ascending order. Mode 0 never appears, even
        // though isModeEnabled reports it enabled whenever 10 is in this list.
        List keys = new List();
        keys.Initialize();
        // Each slot field stands for its mode; for example, _deviceslot10 gives 10. This order must
        // match the switch in isModeEnabled.
        if (_deviceslot1._getenabled()) {
            keys.Add(1);
        }
        if (_deviceslot2._getenabled()) {
            keys.Add(2);
        }
        if (_deviceslot3._getenabled()) {
            keys.Add(3);
        }
        if (_deviceslot4._getenabled()) {
            keys.Add(4);
        }
        if (_deviceslot5._getenabled()) {
            keys.Add(5);
        }
        if (_deviceslot6._getenabled()) {
            keys.Add(6);
        }
        if (_deviceslot7._getenabled()) {
            keys.Add(7);
        }
        if (_deviceslot8._getenabled()) {
            keys.Add(8);
        }
        if (_deviceslot9._getenabled()) {
            keys.Add(9);
        }
        if (_deviceslot10._getenabled()) {
            keys.Add(10);
        }
        if (_deviceslot11._getenabled()) {
            keys.Add(11);
        }
        if (_deviceslot12._getenabled()) {
            keys.Add(12);
        }
        if (_deviceslot13._getenabled()) {
            keys.Add(13);
        }
        if (_deviceslot14._getenabled()) {
            keys.Add(14);
        }
        if (_deviceslot15._getenabled()) {
            keys.Add(15);
        }
        return keys;
    }

    // Mode 0 shares its slot with mode 10.
    public boolean isModeEnabled(int mode) throws Exception {
        // Uses the same slot order as getEnabledModes. A negative mode or one above 15 returns
        // false rather than throwing.
        switch (mode) {
            case 0:
            case 10:
                return _deviceslot10._getenabled();
            case 1:
                return _deviceslot1._getenabled();
            case 2:
                return _deviceslot2._getenabled();
            case 3:
                return _deviceslot3._getenabled();
            case 4:
                return _deviceslot4._getenabled();
            case 5:
                return _deviceslot5._getenabled();
            case 6:
                return _deviceslot6._getenabled();
            case 7:
                return _deviceslot7._getenabled();
            case 8:
                return _deviceslot8._getenabled();
            case 9:
                return _deviceslot9._getenabled();
            case 11:
                return _deviceslot11._getenabled();
            case 12:
                return _deviceslot12._getenabled();
            case 13:
                return _deviceslot13._getenabled();
            case 14:
                return _deviceslot14._getenabled();
            case 15:
                return _deviceslot15._getenabled();
            default:
                return __c.False;
        }
    }

	// Mode 0 uses the slot of mode 10.
	public boolean _ismodeavailable(int mode) throws Exception {
		boolean result;
		// Numbers outside 0 to 15 report false.
		switch (mode) {
			case 0:
			case 10:
				result = _deviceslot10._getavailable();
				break;
			case 1:
				result = _deviceslot1._getavailable();
				break;
			case 2:
				result = _deviceslot2._getavailable();
				break;
			case 3:
				result = _deviceslot3._getavailable();
				break;
			case 4:
				result = _deviceslot4._getavailable();
				break;
			case 5:
				result = _deviceslot5._getavailable();
				break;
			case 6:
				result = _deviceslot6._getavailable();
				break;
			case 7:
				result = _deviceslot7._getavailable();
				break;
			case 8:
				result = _deviceslot8._getavailable();
				break;
			case 9:
				result = _deviceslot9._getavailable();
				break;
			case 11:
				result = _deviceslot11._getavailable();
				break;
			case 12:
				result = _deviceslot12._getavailable();
				break;
			case 13:
				result = _deviceslot13._getavailable();
				break;
			case 14:
				result = _deviceslot14._getavailable();
				break;
			case 15:
				result = _deviceslot15._getavailable();
				break;
			default:
				result = false;
				break;
		}
		return result;
	}

	public String _getname() throws Exception {
		return _modekey;
	}

	public Map _getsettings() throws Exception {
		return _settings;
	}

	public boolean _hassetting(String key) throws Exception {
		boolean result;
		// Guards with IsInitialized, so a settings map swapped in by _setsettings that was never
		// initialized answers false instead of being queried.
		if (_settings.IsInitialized()) {
			result = _settings.ContainsKey(key);
		} else {
			result = false;
		}
		return result;
	}

	public int _getmode() throws Exception {
		return _index;
	}

	public Map _getbuttons() throws Exception {
		return _supercustomizedbuttons;
	}

	// Button codes are stored under their index, formatted with three digits.
	public String _getbuttoncode(int index) throws Exception {
		// Three-digit zero padding without grouping: 7 gives "007" and 125 gives "125"; from 1000
		// on the key has four digits.
		String key = Common.NumberFormat2(index, 3, 0, 0, false);
		// In debug mode each lookup logs the key and whether it is present.
		if (ini._debugmode) {
			common._logger._writelog(key
					+ ": "
					+ BA.ObjectToString(_supercustomizedbuttons.ContainsKey(key)));
		}
		return _supercustomizedbuttons.ContainsKey(key)
				? BA.ObjectToString(_supercustomizedbuttons.Get(key))
				: "";
	}

	// Page names are stored under "P" and the two-digit page index; unnamed pages get their number.
	public String _getpagename(int index) throws Exception {
		// Index 3 looks up "P03"; with no stored name the page is named by its 1-based number,
		// here "4".
		String key = "P" + Common.NumberFormat2(index, 2, 0, 0, false);
		return _supercustomizedbuttons.ContainsKey(key)
				? BA.ObjectToString(_supercustomizedbuttons.Get(key))
				: BA.NumberToString(index + 1);
	}

	public int _getpagecount() throws Exception {
		return _pagecount;
	}

	// A page holds 24 buttons plus ini._screenorientation more; it is empty when none of them has a code.
	public boolean _ispageempty(int page) throws Exception {
		boolean empty = true;
		int last = ini._screenorientation + 23;
		for (int slot = 0; slot <= last; slot++) {
			// Buttons are numbered from 1 across all pages, so page p covers indices
			// (extra+24)*p+1 to (extra+24)*(p+1), extra being ini._screenorientation; with 0, page 1 is 25 to 48.
			if (!_getbuttoncode((ini._screenorientation
					+ 24) * page + (slot + 1)).equals("")) {
				empty = false;
			}
		}
		return empty;
	}

// 1-based position of the first active mode button across both button rows, or -1 if none is active
public int  _getmodeindex() throws Exception{
// Slots are tried from 1 to 15, so the lowest active mode wins and 0 is never returned; -1 means
// no slot is active.
if (_deviceslot1._getactive()) { 
			return 1; 
		} 
		else if (_deviceslot2._getactive()) { 
			return 2; 
		} 
		else if (_deviceslot3._getactive()) { 
			return 3; 
		} 
		else if (_deviceslot4._getactive()) { 
			return 4; 
		} 
		else if (_deviceslot5._getactive()) { 
			return 5; 
		} 
		else if (_deviceslot6._getactive()) { 
			return 6; 
		} 
		else if (_deviceslot7._getactive()) { 
			return 7; 
		} 
		else if (_deviceslot8._getactive()) { 
			return 8; 
		} 
		else if (_deviceslot9._getactive()) { 
			return 9; 
		} 
		else if (_deviceslot10._getactive()) { 
			return 10; 
		} 
		else if (_deviceslot11._getactive()) { 
			return 11; 
		} 
		else if (_deviceslot12._getactive()) { 
			return 12; 
		} 
		else if (_deviceslot13._getactive()) { 
			return 13; 
		} 
		else if (_deviceslot14._getactive()) { 
			return 14; 
		} 
		else if (_deviceslot15._getactive()) { 
			return 15; 
		} 
		else {
return -1;}
}
public String  _getmodekey() throws Exception{
return _modekey;
}
public String  _getmodename() throws Exception{
// Built once and cached: activity "T" gives "_T", and later changes to _activitytype leave the
// cached name as it is.
if (_modename1.equals("")) {
_modename1 = "_"+_activitytype;
 };
// an empty activity type leaves a lone "_", which gets a second one
if (_modename1.length()==1) { 
_modename1 = "_"+_modename1;};
if (true) return _modename1;
return "";
}
/**
 * Returns the label of the slot for _slot, with 0 reading slot 10 and other numbers giving "";
 * same result as _getmodelabel.
 */
public String  _getlabelfor(int _slot) throws Exception{
switch (_slot) {
case 0: 
case 10: {
if (true) return _deviceslot10._getvalue();
 break; }
case 1: {
if (true) return _deviceslot1._getvalue();
 break; }
case 2: {
if (true) return _deviceslot2._getvalue();
 break; }
case 3: {
if (true) return _deviceslot3._getvalue();
 break; }
case 4: {
if (true) return _deviceslot4._getvalue();
 break; }
case 5: {
if (true) return _deviceslot5._getvalue();
 break; }
case 6: {
if (true) return _deviceslot6._getvalue();
 break; }
case 7: {
if (true) return _deviceslot7._getvalue();
 break; }
case 8: {
if (true) return _deviceslot8._getvalue();
 break; }
case 9: {
if (true) return _deviceslot9._getvalue();
 break; }
case 11: {
if (true) return _deviceslot11._getvalue();
 break; }
case 12: {
if (true) return _deviceslot12._getvalue();
 break; }
case 13: {
if (true) return _deviceslot13._getvalue();
 break; }
case 14: {
if (true) return _deviceslot14._getvalue();
 break; }
case 15: {
if (true) return _deviceslot15._getvalue();
 break; }
}
;
if (true) return "";
return "";
}

public String _getmodelabel(int _i) throws Exception{
// Mode 0 gives the label of mode 10; numbers outside 0 to 15 give "".
switch (_i) {
case 0: case 10: {
return _deviceslot10._getvalue();
 }
case 1: {
return _deviceslot1._getvalue();
 }
case 2: {
return _deviceslot2._getvalue();
 }
case 3: {
return _deviceslot3._getvalue();
 }
case 4: {
return _deviceslot4._getvalue();
 }
case 5: {
return _deviceslot5._getvalue();
 }
case 6: {
return _deviceslot6._getvalue();
 }
case 7: {
return _deviceslot7._getvalue();
 }
case 8: {
return _deviceslot8._getvalue();
 }
case 9: {
return _deviceslot9._getvalue();
 }
case 11: {
return _deviceslot11._getvalue();
 }
case 12: {
return _deviceslot12._getvalue();
 }
case 13: {
return _deviceslot13._getvalue();
 }
case 14: {
return _deviceslot14._getvalue();
 }
case 15: {
return _deviceslot15._getvalue();
 }
default: {
return "";
 }
}
}
public int _getdigitoffset() throws Exception{
int _i = 0;
// Resolves only while _digitunit is negative; once set, by this method or by _routedigits, the
// stored unit is returned as it is.
if (_digitunit<0) { 
_digitunit = _getmodeindex();
_i = 0;
// The active mode's unit keeps the digits if it has a DIGIT 1 text; with no active mode the lookup
// is made for -1.
if ((_common._unitprofile._getkeytext(_digitunit,"DIGIT 1")).equals("")) { 
_digitunit = (int) (-1);
// no digit at the common unit: take the lowest unit from 1 to 15 that has one
{
final int step5 = 1;
final int limit5 = (int) (14);
_i = (int) (0) ;
// Units are scanned from 15 down to 1 and each hit overwrites the last, so with digits on units 7
// and 2, 7 is set first and 2 last. With no hit, _digitunit stays -1 and the next call tries
// again.
for (;_i <= limit5 ;_i = _i + step5 ) {
if ((_common._unitprofile._getkeytext((int) (15-_i),"DIGIT 1")).equals("") == false) { 
_digitunit = (int) (15-_i);
 };
 }
};
 };
 };
return _digitunit;
}
public String _getversiontag() throws Exception{
// Only the "T" activity gets a default tag; for other activities the result stays "".
if ((_versiontag).equals("") && (_activitytype).equals("T")) { 
_versiontag = "Alpha";
 };
return _versiontag;
}
public String _gettitle() throws Exception{
return _modetitle;
}
public Map  _getoptions() throws Exception{
return _options;
}
public int _getoptioncount() throws Exception{
return _options.getSize();
}

    /**
     * Steps forward through common._positiondata (units 1 to 15) from _unitposition, wrapping from
     * last to first, until the unit profile has the unit enabled; returns -1 when unit 1 is not
     * enabled.
     */
    public int findNextUnit() throws Exception {
        // Tim vi tri hop le tiep theo trong danh sach (vong lap quanh danh sach)
        if (_unitposition < 0) {
            _unitposition = _getmodeindex();
        }
        if (_unitposition < 0) {
            common._positiondata.Get(0);
        }
        // 0 is folded onto 10 as in the slot methods. The walk below changes only its local copy;
        // _unitposition itself keeps the starting point.
        if (_unitposition == 0) {
            _unitposition = 10;
        }
        int result;
        if (Common.Not(common._unitprofile._isenabled(1))) {
            result = -1;
        } else {
            result = _unitposition;
            boolean found = false;
            // Trace with positions [1, 2, 3], start 3 and units 1 and 3 enabled: 3 is last, so the
            // walk wraps to 1, which is enabled and returned. The walk always moves at least one
            // step, and it ends only on a position the unit profile enables.
            while (!found) {
                // Neu chi so hien tai khong co trong danh sach
                if (common._positiondata.IndexOf(result) < 0) {
                    result = (int) BA.ObjectToNumber(common._positiondata.Get(0));
                } else if (common._positiondata.IndexOf(result)
                        >= common._positiondata.getSize() - 1) {
                    // Neu da o cuoi, quay ve dau
                    result = (int) BA.ObjectToNumber(common._positiondata.Get(0));
                } else {
                    // Lay chi so tiep theo trong danh sach
                    result = (int) BA.ObjectToNumber(
                            common._positiondata.Get(
                                    common._positiondata.IndexOf(result) + 1));
                }
                found = common._unitprofile._isenabled(result);
            }
        }
        return result;
    }

    /**
     * Returns _selectedindex + 1 only when _selectedindex is not allowed and the next index is
     * within 40 - 2*ini._reservedslots (5 gives 30); otherwise 0.
     */
    public int findPrevious() throws Exception {
        // Neu _selectedindex khong hop le thi tra ve _selectedindex + 1 (trong gioi han), nguoc lai
        // tra ve 0
        int result = 0;
        // A stored code at _selectedindex makes it a candidate: with 30 allowed (5 reserved) and a
        // code at 4 the result is 5, or 0 when slot 5 is free and favourites are locked; a code at
        // 30 gives 0 since 31 is past the limit, and a free _selectedindex gives 0.
        if (!_isslotavailable(_selectedindex)) {
            int next = _selectedindex + 1;
            if (next <= 40 - ini._reservedslots * 2) {
                if (_isslotavailable(_selectedindex + 1) && ini._lockfavs) {
                    return result;
                }
                result = _selectedindex + 1;
            }
        }
        return result;
    }

    /**
     * Same walk as findNextUnit, but stepping backward and wrapping from first to last.
     */
    public int findPreviousUnit() throws Exception {
        // Tim vi tri hop le truoc do trong danh sach (vong lap quanh danh sach)
        if (_unitposition < 0) {
            _unitposition = _getmodeindex();
        }
        if (_unitposition < 0) {
            common._positiondata.Get(0);
        }
        // Same folding of 0 onto 10 as in findNextUnit.
        if (_unitposition == 0) {
            _unitposition = 10;
        }
        int position;
        if (Common.Not(common._unitprofile._isenabled(1))) {
            position = -1;
        } else {
            position = _unitposition;
            boolean found = false;
            while (!found) {
                // Neu chi so hien tai khong co trong danh sach hoac o dau, quay ve cuoi
                if (common._positiondata.IndexOf(position) <= 0) {
                    position = (int) BA.ObjectToNumber(
                            common._positiondata.Get(
                                    common._positiondata.getSize() - 1));
                } else {
                    // Lay chi so truoc do trong danh sach
                    position = (int) BA.ObjectToNumber(
                            common._positiondata.Get(
                                    common._positiondata.IndexOf(position) - 1));
                }
                found = common._unitprofile._isenabled(position);
            }
        }
        return position;
    }

    public int getStartIndex() throws Exception {
        int result = 0;
        // With no selection the start is the first free slot from 0 up to 40 - 2 *
        // ini._reservedslots, one earlier when favourites are locked but never below 0; when every
        // slot holds a code, the limit itself is returned. Otherwise the start is one before the
        // selection.
        if (_selectedindex == 0) {
            // Tim vi tri hop le dau tien tu 0
            int limit = 40 - ini._reservedslots * 2;
            for (int i = 0; i <= limit; i++) {
                if (_isslotavailable(i)) {
                    if (ini._lockfavs) {
                        // Example: slots 0 to 2 hold codes, 3 is free and favourites are locked,
                        // so 2 is returned; if slot 0 were free the decrement gives -1 and the
                        // result stays 0.
                        i--;
                    }
                    if (i != -1) {
                        result = i;
                    }
                    return result;
                }
            }
            return 40 - ini._reservedslots * 2;
        }
        result = _selectedindex - 1;
        return result;
    }

// Returns the 1-based position of the first ready step, or -1 if none is ready.
public int getVolumeModeIndex () throws Exception{
 if (_deviceslot1._getvolumekeys()) { 
return 1;
} else if (_deviceslot2._getvolumekeys()) { 
return 2;
} else if (_deviceslot3._getvolumekeys()) { 
return 3;
} else if (_deviceslot4._getvolumekeys()) { 
return 4;
} else if (_deviceslot5._getvolumekeys()) { 
return 5;
} else if (_deviceslot6._getvolumekeys()) { 
return 6;
} else if (_deviceslot7._getvolumekeys()) { 
return 7;
} else if (_deviceslot8._getvolumekeys()) { 
return 8;
} else if (_deviceslot9._getvolumekeys()) { 
return 9;
} else if (_deviceslot10._getvolumekeys()) { 
return 10;
} else if (_deviceslot11._getvolumekeys()) { 
return 11;
} else if (_deviceslot12._getvolumekeys()) { 
return 12;
} else if (_deviceslot13._getvolumekeys()) { 
return 13;
} else if (_deviceslot14._getvolumekeys()) { 
return 14;
} else if (_deviceslot15._getvolumekeys()) { 
return 15;
}else {
return -1;}
}
public custombutton  getButton (String key) throws Exception{
custombutton _cb = null;
 
// Always a new custombutton, parsed from the setting text or from "" when there is none; changing
// it leaves _settings as it was.
_cb = new custombutton();
 if (_settings.ContainsKey(key)) { 
_cb._initialize(ba,BA.ObjectToString(_settings.Get(key)));
} else {
_cb._initialize(ba,"");}
return _cb;
}
public String  getSetting (String key) throws Exception{
 if (_settings.ContainsKey(key)) { 
return BA.ObjectToString(_settings.Get(key));
} else {
return "";}
}
public Map  getSettings () throws Exception{
return _settings;
}
public boolean  isActive () throws Exception{
return _active;
}
public String  getVod () throws Exception{
return _vod;
}

/**
 * Must run before anything else: it builds the BA context, gives each slot and map its storage and
 * clears the profile fields. Because innerInitialize reruns class_globals, a second call starts
 * again from new, empty slots and maps.
 */
public String _initialize(BA ba) throws Exception{
// Runs before the slots because each of them is passed this.ba, which this call sets up.
innerInitialize(ba);
_deviceslot1._initialize(this.ba);
_deviceslot2._initialize(this.ba);
_deviceslot3._initialize(this.ba);
_deviceslot4._initialize(this.ba);
_deviceslot5._initialize(this.ba);
_deviceslot6._initialize(this.ba);
_deviceslot7._initialize(this.ba);
_deviceslot8._initialize(this.ba);
_deviceslot9._initialize(this.ba);
_deviceslot10._initialize(this.ba);
_deviceslot11._initialize(this.ba);
_deviceslot12._initialize(this.ba);
_deviceslot13._initialize(this.ba);
_deviceslot14._initialize(this.ba);
_deviceslot15._initialize(this.ba);
_vod = "";
_modevalue = "";
_modelabel = "";
_active = false;
_enabled = false;
_activitytype = "";
_modekey = "";
_modehint = "";
_modetitle = "";
// These Initialize calls give the maps created by class_globals their storage.
_modebuttonmap.Initialize();
_labelmap.Initialize();
_inimap.Initialize();
_customizedbuttons.Initialize();
_colormap.Initialize();
_databasemap.Initialize();
_favmap.Initialize();
_commonmap.Initialize();
_supercustomizedbuttons.Initialize();
_settings.Initialize();
_values.Initialize();
_strings.Initialize();
_modes.Initialize();
_functions.Initialize();
_pages.Initialize();
_options.Initialize();
_profilemap.Initialize();
_keydelaymap.Initialize();
keyMap.Initialize();
deviceMap.Initialize();
extraKeyMap.Initialize();
_commandlist.Initialize();
_macrolist.Initialize();
_selectedindex = 0;
_index = 0;
// The unit position and the digit unit start at -1, not yet resolved, while _selectedindex and
// _index start at 0, so code reading them must allow for -1.
_unitposition = -1;
_currentmode = "";
_currentkey = "";
_digitunit = -1;
return "";
}
// Sets _modetitle to the translated caption of the current activity type.
public String _updatetitle() throws Exception{
// Activities outside these seven letters leave the title empty; the strings passed are keys for
// the language table, not the displayed text.
switch (BA.switchObjectToInt(_activitytype,"T","D","R","A","G","M","C")) {
case 0: {
_modetitle = common._language._getstring("WatchTV");
break; }
case 1: {
_modetitle = common._language._getstring("MediaPlayback");
break; }
case 2: {
_modetitle = common._language._getstring("RecordTV");
break; }
case 3: {
_modetitle = common._language._getstring("PlayMusic");
break; }
case 4: {
_modetitle = common._language._getstring("Console");
break; }
case 5: {
_modetitle = common._language._getstring("MediaConsole");
break; }
case 6: {
_modetitle = common._language._getstring("CustomTS");
break; }
default: {
_modetitle = "";
break; }
}
;
return "";
}

/**
 * Builds the per-activity button layout. The code map _modebuttonmap holds what each button sends,
 * _labelmap holds the label drawn on side and centre buttons, and _colormap holds the colours of the
 * coloured and navigation keys.
 */
// Fills the button code map and the button label map for the current activity type.
public boolean  _buildkeymap() throws Exception{
boolean _mvalid = false;
String _unittype = "";
List _inputs = null;
String _l3input = "";
if ((__c.Not(_enabled))) { 
 }else {
// The marker that _gettext, _getfunction and _getvalue check; once it is present they stop calling
// this method.
_modebuttonmap.Put((Object)("TEST"),(Object)(""));
_labelmap.Put((Object)("L1"),(Object)(""));
_labelmap.Put((Object)("R1"),(Object)(""));
_labelmap.Put((Object)("L2"),(Object)(""));
_labelmap.Put((Object)("R2"),(Object)(""));
_labelmap.Put((Object)("L3"),(Object)(""));
_labelmap.Put((Object)("R3"),(Object)(""));
_labelmap.Put((Object)("L4"),(Object)(""));
_labelmap.Put((Object)("R4"),(Object)(""));
_labelmap.Put((Object)("L5"),(Object)(""));
_labelmap.Put((Object)("R5"),(Object)(""));
_labelmap.Put((Object)("L6"),(Object)(""));
_labelmap.Put((Object)("R6"),(Object)(""));
_labelmap.Put((Object)("L7"),(Object)(""));
_labelmap.Put((Object)("R7"),(Object)(""));
// Defaults are written only if absent, so a colour already in the colour map survives a rebuild.
if ((__c.Not(_colormap.ContainsKey((Object)("FORMAT"))))) { 
_colormap.Put((Object)("FORMAT"),(Object)(_resolvestyle("T")));
 };
if ((__c.Not(_colormap.ContainsKey((Object)("PREVIOUS"))))) { 
_colormap.Put((Object)("PREVIOUS"),(Object)(_resolvestyle("L")));
 };
// Fixed centre labels: CH becomes "+/-" only for activity "M", VOL stays blank and OK reads "OK".
_labelmap.Put((Object)("CH"),(Object)("CH"));
if ((_activitytype.equals("M"))) { 
_labelmap.Put((Object)("CH"),(Object)("+/-"));
 };
_labelmap.Put((Object)("VOL"),(Object)(""));
_labelmap.Put((Object)("OK"),(Object)("OK"));
// Putting the code back unchanged keeps it; the effect is the label, which becomes the key's own
// name whenever a code exists for L1 to R3.
if ((_modebuttonmap.ContainsKey((Object)("L1")))) { 
_modebuttonmap.Put((Object)("L1"),(Object)(_modebuttonmap.Get((Object)("L1"))));
_labelmap.Put((Object)("L1"),(Object)("L1"));
 };
if ((_modebuttonmap.ContainsKey((Object)("L2")))) { 
_modebuttonmap.Put((Object)("L2"),(Object)(_modebuttonmap.Get((Object)("L2"))));
_labelmap.Put((Object)("L2"),(Object)("L2"));
 };
if ((_modebuttonmap.ContainsKey((Object)("L3")))) { 
_modebuttonmap.Put((Object)("L3"),(Object)(_modebuttonmap.Get((Object)("L3"))));
_labelmap.Put((Object)("L3"),(Object)("L3"));
 };
if ((_modebuttonmap.ContainsKey((Object)("R1")))) { 
_modebuttonmap.Put((Object)("R1"),(Object)(_modebuttonmap.Get((Object)("R1"))));
_labelmap.Put((Object)("R1"),(Object)("R1"));
 };
if ((_modebuttonmap.ContainsKey((Object)("R2")))) { 
_modebuttonmap.Put((Object)("R2"),(Object)(_modebuttonmap.Get((Object)("R2"))));
_labelmap.Put((Object)("R2"),(Object)("R2"));
 };
if ((_modebuttonmap.ContainsKey((Object)("R3")))) { 
_modebuttonmap.Put((Object)("R3"),(Object)(_modebuttonmap.Get((Object)("R3"))));
_labelmap.Put((Object)("R3"),(Object)("R3"));
 };
// Coloured function keys fill the first two rows.
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION BLUE")))) { 
// This overwrites the L1 code, but the L1 label from above is kept. The colour goes into the
// colour map only if none is set.
_modebuttonmap.Put((Object)("L1"),(Object)(_modebuttonmap.Get((Object)("FUNCTION BLUE"))));
if ((__c.Not(_colormap.ContainsKey((Object)("L1"))))) { 
_colormap.Put((Object)("L1"),(Object)(_resolvestyle("B")));
 };
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION YELLOW")))) { 
_modebuttonmap.Put((Object)("L2"),(Object)(_modebuttonmap.Get((Object)("FUNCTION YELLOW"))));
if ((__c.Not(_colormap.ContainsKey((Object)("L2"))))) { 
_colormap.Put((Object)("L2"),(Object)(_resolvestyle("Y")));
 };
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION GREEN")))) { 
_modebuttonmap.Put((Object)("R1"),(Object)(_modebuttonmap.Get((Object)("FUNCTION GREEN"))));
if ((__c.Not(_colormap.ContainsKey((Object)("R1"))))) { 
_colormap.Put((Object)("R1"),(Object)(_resolvestyle("G")));
 };
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION RED")))) { 
_modebuttonmap.Put((Object)("R2"),(Object)(_modebuttonmap.Get((Object)("FUNCTION RED"))));
if ((__c.Not(_colormap.ContainsKey((Object)("R2"))))) { 
_colormap.Put((Object)("R2"),(Object)(_resolvestyle("D")));
 };
 };
// Layout per activity; "C" and unknown activities add no L4 to R7 keys.
switch (BA.switchObjectToInt(_activitytype,"T","D","R","A","G","M")) {
case 0: {
if ((_modebuttonmap.ContainsKey((Object)("GUIDE")))) { 
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("GUIDE"))));
_labelmap.Put((Object)("L4"),(Object)("Guide"));
 };
if ((_modebuttonmap.ContainsKey((Object)("LIST")))) { 
_modebuttonmap.Put((Object)("L5"),(Object)(_modebuttonmap.Get((Object)("LIST"))));
_labelmap.Put((Object)("L5"),(Object)("List"));
 };
if ((_modebuttonmap.ContainsKey((Object)("MENU")))) { 
_modebuttonmap.Put((Object)("L6"),(Object)(_modebuttonmap.Get((Object)("MENU"))));
_labelmap.Put((Object)("L6"),(Object)("Menu"));
 };
if ((_modebuttonmap.ContainsKey((Object)("LIVE")))) { 
_modebuttonmap.Put((Object)("L7"),(Object)(_modebuttonmap.Get((Object)("LIVE"))));
_labelmap.Put((Object)("L7"),(Object)("LiveTV"));
 };
// The VOD key targets the active unit: with mode 3 active the code is "{3|VODCHAN|00}", with none
// active "{-1|VODCHAN|00}". Any _vod other than "0", including "", adds it.
if (((_vod).equals("0") == false)) { 
_modebuttonmap.Put((Object)("R4"),(Object)("{"+__c.NumberFormat(_getvodchannel(),(int) (1),(int) (0))+"|VODCHAN|00}"));
_labelmap.Put((Object)("R4"),(Object)("VOD"));
 };
if ((_modebuttonmap.ContainsKey((Object)("INFO")))) { 
_modebuttonmap.Put((Object)("R5"),(Object)(_modebuttonmap.Get((Object)("INFO"))));
_labelmap.Put((Object)("R5"),(Object)("Info"));
 };
if ((_modebuttonmap.ContainsKey((Object)("SEARCH")))) { 
_modebuttonmap.Put((Object)("R6"),(Object)(_modebuttonmap.Get((Object)("SEARCH"))));
_labelmap.Put((Object)("R6"),(Object)("Search"));
 };
// EPG gets the R7 code but no label, so R7's label stays blank.
if ((_modebuttonmap.ContainsKey((Object)("EPG")))) { 
_modebuttonmap.Put((Object)("R7"),(Object)(_modebuttonmap.Get((Object)("EPG"))));
 };
 break; }
case 1: {
if ((_modebuttonmap.ContainsKey((Object)("TOP")))) { 
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("TOP"))));
_labelmap.Put((Object)("L4"),(Object)("Top"));
 };
if ((_modebuttonmap.ContainsKey((Object)("MENU")))) { 
_modebuttonmap.Put((Object)("L6"),(Object)(_modebuttonmap.Get((Object)("MENU"))));
_labelmap.Put((Object)("L6"),(Object)("Menu"));
 };
if ((_modebuttonmap.ContainsKey((Object)("DISPLAY")))) { 
_modebuttonmap.Put((Object)("R4"),(Object)(_modebuttonmap.Get((Object)("DISPLAY"))));
_labelmap.Put((Object)("R4"),(Object)("Display"));
 };
if ((_modebuttonmap.ContainsKey((Object)("TITLES")))) { 
_modebuttonmap.Put((Object)("R6"),(Object)(_modebuttonmap.Get((Object)("TITLES"))));
_labelmap.Put((Object)("R6"),(Object)("Titles"));
 };
 break; }
case 2: {
if ((_modebuttonmap.ContainsKey((Object)("PROGRAM")))) { 
_labelmap.Put((Object)("L4"),(Object)("Program"));
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("PROGRAM"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("MODE")))) { 
_labelmap.Put((Object)("L5"),(Object)("Mode"));
_modebuttonmap.Put((Object)("L5"),(Object)(_modebuttonmap.Get((Object)("MODE"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("MENU")))) { 
_labelmap.Put((Object)("L6"),(Object)("Menu"));
_modebuttonmap.Put((Object)("L6"),(Object)(_modebuttonmap.Get((Object)("MENU"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("DISPLAY")))) { 
_labelmap.Put((Object)("R4"),(Object)("Display"));
_modebuttonmap.Put((Object)("R4"),(Object)(_modebuttonmap.Get((Object)("DISPLAY"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("SETUP")))) { 
_labelmap.Put((Object)("R5"),(Object)("Setup"));
_modebuttonmap.Put((Object)("R5"),(Object)(_modebuttonmap.Get((Object)("SETUP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("TITLES")))) { 
_labelmap.Put((Object)("R6"),(Object)("Titles"));
_modebuttonmap.Put((Object)("R6"),(Object)(_modebuttonmap.Get((Object)("TITLES"))));
 };
 break; }
case 3: {
if ((_modebuttonmap.ContainsKey((Object)("XM")))) { 
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("XM"))));
_labelmap.Put((Object)("L4"),(Object)("XM"));
 };
if ((_modebuttonmap.ContainsKey((Object)("AM")))) { 
_modebuttonmap.Put((Object)("L5"),(Object)(_modebuttonmap.Get((Object)("AM"))));
_labelmap.Put((Object)("L5"),(Object)("AM"));
 };
if ((_modebuttonmap.ContainsKey((Object)("FM")))) { 
_modebuttonmap.Put((Object)("L6"),(Object)(_modebuttonmap.Get((Object)("FM"))));
_labelmap.Put((Object)("L6"),(Object)("FM"));
 };
if ((_modebuttonmap.ContainsKey((Object)("AMFM")))) { 
_modebuttonmap.Put((Object)("L7"),(Object)(_modebuttonmap.Get((Object)("AMFM"))));
_labelmap.Put((Object)("L7"),(Object)("AMFM"));
 };
if ((_modebuttonmap.ContainsKey((Object)("MODE")))) { 
_modebuttonmap.Put((Object)("R6"),(Object)(_modebuttonmap.Get((Object)("MODE"))));
_labelmap.Put((Object)("R6"),(Object)("Mode"));
 };
 break; }
case 4: {
// With an XBOX code the console layout is used: labels are set even when their source code is
// missing, and the face-button colours get defaults when absent, whether or not the FUNCTION keys
// exist.
if ((_modebuttonmap.ContainsKey((Object)("XBOX")))) { 
_labelmap.Put((Object)("L4"),(Object)("Guide"));
if ((_modebuttonmap.ContainsKey((Object)("GUIDE")))) { 
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("GUIDE"))));
 };
_labelmap.Put((Object)("L5"),(Object)("LiveTV"));
if ((_modebuttonmap.ContainsKey((Object)("LIVE")))) { 
_modebuttonmap.Put((Object)("L5"),(Object)(_modebuttonmap.Get((Object)("LIVE"))));
 };
_labelmap.Put((Object)("L6"),(Object)("Menu"));
if ((_modebuttonmap.ContainsKey((Object)("MENU")))) { 
_modebuttonmap.Put((Object)("L6"),(Object)(_modebuttonmap.Get((Object)("MENU"))));
 };
_labelmap.Put((Object)("R4"),(Object)("Display"));
if ((_modebuttonmap.ContainsKey((Object)("DISPLAY")))) { 
_modebuttonmap.Put((Object)("R4"),(Object)(_modebuttonmap.Get((Object)("DISPLAY"))));
 };
_labelmap.Put((Object)("R5"),(Object)("Info"));
if ((_modebuttonmap.ContainsKey((Object)("INFO")))) { 
_modebuttonmap.Put((Object)("R5"),(Object)(_modebuttonmap.Get((Object)("INFO"))));
 };
_labelmap.Put((Object)("R6"),(Object)("Titles"));
if ((_modebuttonmap.ContainsKey((Object)("TITLES")))) { 
_modebuttonmap.Put((Object)("R6"),(Object)(_modebuttonmap.Get((Object)("TITLES"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION X")))) { 
_modebuttonmap.Put((Object)("L1"),(Object)(_modebuttonmap.Get((Object)("FUNCTION X"))));
 };
if ((__c.Not(_colormap.ContainsKey((Object)("L1"))))) { 
_colormap.Put((Object)("L1"),(Object)(_resolvestyle("B")));
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION Y")))) { 
_modebuttonmap.Put((Object)("L2"),(Object)(_modebuttonmap.Get((Object)("FUNCTION Y"))));
 };
if ((__c.Not(_colormap.ContainsKey((Object)("L2"))))) { 
_colormap.Put((Object)("L2"),(Object)(_resolvestyle("Y")));
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION A")))) { 
_modebuttonmap.Put((Object)("R1"),(Object)(_modebuttonmap.Get((Object)("FUNCTION A"))));
 };
if ((__c.Not(_colormap.ContainsKey((Object)("R1"))))) { 
_colormap.Put((Object)("R1"),(Object)(_resolvestyle("G")));
 };
if ((_modebuttonmap.ContainsKey((Object)("FUNCTION B")))) { 
_modebuttonmap.Put((Object)("R2"),(Object)(_modebuttonmap.Get((Object)("FUNCTION B"))));
 };
if ((__c.Not(_colormap.ContainsKey((Object)("R2"))))) { 
_colormap.Put((Object)("R2"),(Object)(_resolvestyle("D")));
 };
 }else {
// Without an XBOX code four labels are set and filled from VIEW, MENU, DISPLAY and OPTIONS when
// those codes are present.
_labelmap.Put((Object)("L4"),(Object)("View"));
if ((_modebuttonmap.ContainsKey((Object)("VIEW")))) { 
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("VIEW"))));
 };
_labelmap.Put((Object)("L5"),(Object)("Menu"));
if ((_modebuttonmap.ContainsKey((Object)("MENU")))) { 
_modebuttonmap.Put((Object)("L5"),(Object)(_modebuttonmap.Get((Object)("MENU"))));
 };
_labelmap.Put((Object)("R4"),(Object)("Display"));
if ((_modebuttonmap.ContainsKey((Object)("DISPLAY")))) { 
_modebuttonmap.Put((Object)("R4"),(Object)(_modebuttonmap.Get((Object)("DISPLAY"))));
 };
_labelmap.Put((Object)("R5"),(Object)("Options"));
if ((_modebuttonmap.ContainsKey((Object)("OPTIONS")))) { 
_modebuttonmap.Put((Object)("R5"),(Object)(_modebuttonmap.Get((Object)("OPTIONS"))));
 };
 };
 break; }
case 5: {
_labelmap.Put((Object)("L4"),(Object)("Guide"));
if ((_modebuttonmap.ContainsKey((Object)("GUIDE")))) { 
_modebuttonmap.Put((Object)("L4"),(Object)(_modebuttonmap.Get((Object)("GUIDE"))));
 };
_labelmap.Put((Object)("L5"),(Object)("Options"));
if ((_modebuttonmap.ContainsKey((Object)("OPTIONS")))) { 
_modebuttonmap.Put((Object)("L5"),(Object)(_modebuttonmap.Get((Object)("OPTIONS"))));
 };
_labelmap.Put((Object)("L6"),(Object)("Menu"));
if ((_modebuttonmap.ContainsKey((Object)("MENU")))) { 
_modebuttonmap.Put((Object)("L6"),(Object)(_modebuttonmap.Get((Object)("MENU"))));
 };
_labelmap.Put((Object)("L7"),(Object)("Help"));
if ((_modebuttonmap.ContainsKey((Object)("HELP")))) { 
_modebuttonmap.Put((Object)("L7"),(Object)(_modebuttonmap.Get((Object)("HELP"))));
 };
_labelmap.Put((Object)("R4"),(Object)("Home"));
if ((_modebuttonmap.ContainsKey((Object)("HOME")))) { 
_modebuttonmap.Put((Object)("R4"),(Object)(_modebuttonmap.Get((Object)("HOME"))));
 };
_labelmap.Put((Object)("R5"),(Object)("Info"));
if ((_modebuttonmap.ContainsKey((Object)("INFO")))) { 
_modebuttonmap.Put((Object)("R5"),(Object)(_modebuttonmap.Get((Object)("INFO"))));
 };
_labelmap.Put((Object)("R6"),(Object)("Shuffle"));
if ((_modebuttonmap.ContainsKey((Object)("SHUFFLE")))) { 
_modebuttonmap.Put((Object)("R6"),(Object)(_modebuttonmap.Get((Object)("SHUFFLE"))));
 };
_labelmap.Put((Object)("R7"),(Object)("Repeat"));
if ((_modebuttonmap.ContainsKey((Object)("REPEAT")))) { 
_modebuttonmap.Put((Object)("R7"),(Object)(_modebuttonmap.Get((Object)("REPEAT"))));
 };
break; }
default: {
 break; }
}
;
// For D, R and G the chapter codes take over the channel keys.
if (((_activitytype.equals("D")) || (_activitytype.equals("R")) || (_activitytype.equals("G")))) { 
if ((_modebuttonmap.ContainsKey((Object)("NEXT CHAPTER")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("NEXT CHAPTER"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PREVIOUS CHAPTER")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("PREVIOUS CHAPTER"))));
 };
 };
// Unlike the defaults above, these colours are written unconditionally, so an XBOX or WINDOWS code
// always resets the PREVIOUS or FORMAT colour.
if ((_modebuttonmap.ContainsKey((Object)("XBOX")))) { 
_modebuttonmap.Put((Object)("PREVIOUS"),(Object)(_modebuttonmap.Get((Object)("XBOX"))));
_colormap.Put((Object)("PREVIOUS"),(Object)(_resolvestyle("X")));
 };
if ((_modebuttonmap.ContainsKey((Object)("WINDOWS")))) { 
_modebuttonmap.Put((Object)("FORMAT"),(Object)(_modebuttonmap.Get((Object)("WINDOWS"))));
_colormap.Put((Object)("FORMAT"),(Object)(_resolvestyle("M")));
 };
// Later matches take priority over earlier ones.
if ((_activitytype.equals("A"))) { 
// Example for "A": with CURSOR UP, PRESET UP and TUNE UP all present, CHANNEL UP ends with the
// TUNE UP code.
if ((_modebuttonmap.ContainsKey((Object)("CURSOR UP")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("CURSOR UP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("CURSOR DOWN")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("CURSOR DOWN"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PRESET UP")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("PRESET UP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PRESET DOWN")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("PRESET DOWN"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("TUNE UP")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("TUNE UP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("TUNE DOWN")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("TUNE DOWN"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("TUNE UP")))) { 
_modebuttonmap.Put((Object)("FORWARD"),(Object)(_modebuttonmap.Get((Object)("TUNE UP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("TUNE DOWN")))) { 
_modebuttonmap.Put((Object)("REVERSE"),(Object)(_modebuttonmap.Get((Object)("TUNE DOWN"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PRESET UP")))) { 
_modebuttonmap.Put((Object)("NEXT CHAPTER"),(Object)(_modebuttonmap.Get((Object)("PRESET UP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PRESET DOWN")))) { 
_modebuttonmap.Put((Object)("PREVIOUS CHAPTER"),(Object)(_modebuttonmap.Get((Object)("PRESET DOWN"))));
 };
 };
if ((_activitytype.equals("M"))) { 
// For "M", PLUS and MINUS come last and so have the final say on the channel keys.
if ((_modebuttonmap.ContainsKey((Object)("CURSOR UP")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("CURSOR UP"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("CURSOR DOWN")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("CURSOR DOWN"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("NEXT CHAPTER")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("NEXT CHAPTER"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PREVIOUS CHAPTER")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("PREVIOUS CHAPTER"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("PLUS")))) { 
_modebuttonmap.Put((Object)("CHANNEL UP"),(Object)(_modebuttonmap.Get((Object)("PLUS"))));
 };
if ((_modebuttonmap.ContainsKey((Object)("MINUS")))) { 
_modebuttonmap.Put((Object)("CHANNEL DOWN"),(Object)(_modebuttonmap.Get((Object)("MINUS"))));
 };
 };
// For TV and audio units without an input list, map their L3 code to an input button.
{
final double step92 = 1;
final double limit92 = (double) (15);
// Every enabled unit is checked, so when two TV units qualify both write the same key and the
// higher-numbered one's code stays.
for (int _z = (int) (1); (step92 > 0 && _z <= limit92) || (step92 < 0 && _z >= limit92); _z += step92) {
if ((isModeEnabled(_z))) { 
_unittype = _common._unitprofile.getDeviceType(_z);
if (((_unittype.equals("TV")) || (_unittype.equals("AUD")))) { 
_inputs = new anywheresoftware.b4a.objects.collections.List();
_inputs = _dbase._getinputlist(getActivityBA(),_z);
// _getinputlist must return at least one item; only a first item equal to "No Inputs Found" lets
// the unit's L3 text be used.
if ((_inputs.Get((int) (0))).equals((Object)("No Inputs Found"))) { 
_l3input = _common._unitprofile._getkeytext(_z,"L3");
if (((_l3input).equals("") == false)) { 
// In the "G" layout with an L1 code the input key goes to the bottom row, L7 for a TV and R7 for
// audio; otherwise L3 for a TV and R3 for audio.
if (((_activitytype.equals("G")) && (_modebuttonmap.ContainsKey((Object)("L1"))))) { 
if ((_unittype.equals("TV"))) { 
_labelmap.Put((Object)("L7"),(Object)("\u2192\uf00a"));
_modebuttonmap.Put((Object)("L7"),(Object)(_l3input));
 }else {
_labelmap.Put((Object)("R7"),(Object)("\u2192\uf00a"));
_modebuttonmap.Put((Object)("R7"),(Object)(_l3input));
 };
 }else {
if ((_unittype.equals("TV"))) { 
_labelmap.Put((Object)("L3"),(Object)("\u2192\uf00a"));
_modebuttonmap.Put((Object)("L3"),(Object)(_l3input));
 }else {
_labelmap.Put((Object)("R3"),(Object)("\u2192\uf00a"));
_modebuttonmap.Put((Object)("R3"),(Object)(_l3input));
 };
 };
 };
 };
 };
 };
 };
 };
return true;
 };
return _mvalid;
}
// The unit the VOD key of the key map is sent to: the active one.
public int  _getvodchannel() throws Exception{
return _getmodeindex();
}

    public boolean _isenabled() throws Exception{
		return _enabled;
	}
    // True when none of the slots 1 to 15 is set; every slot is queried before combining.
    public boolean _allslotsclear() throws Exception{
		return Common.Not((((((((((((((((isModeEnabled((int) (1))) | (isModeEnabled((int) (2)))) | (isModeEnabled((int) (3)))) | (isModeEnabled((int) (4)))) | (isModeEnabled((int) (5)))) | (isModeEnabled((int) (6)))) | (isModeEnabled((int) (7)))) | (isModeEnabled((int) (8)))) | (isModeEnabled((int) (9)))) | (isModeEnabled((int) (10)))) | (isModeEnabled((int) (11)))) | (isModeEnabled((int) (12)))) | (isModeEnabled((int) (13)))) | (isModeEnabled((int) (14)))) | (isModeEnabled((int) (15)))));
	}
    // In use when _enabled, when either slot index is found, or when any slot is set.
    public boolean _isinuse() throws Exception{
		// The || chain short-circuits. When _enabled is true, the index lookups and the fifteen
		// slot queries are skipped. The slot queries run only when both indexes are -1.
		return ((_enabled)) || ((((_getmodeindex() > -1)) || ((((getVolumeModeIndex() > -1)) || (Common.Not(_allslotsclear()))))));
	}
    public boolean _hasentry(String _name) throws Exception{
		return _modebuttonmap.ContainsKey(_name);
	}
    public String _removeentry(String _name) throws Exception{
		// A missing name is ignored.
		if (_modebuttonmap.ContainsKey(_name)) {
			_modebuttonmap.Remove(_name);
		};
		return "";
	}

/**
 * Returns true if at least one slot reports enabled, visible or ready (volume). Slot 10 is checked
 * first, as slot 0, then slots 1 to 15, and the first match ends the search, so later slots are
 * never queried once an earlier one passes. For example, if only slot 3 is ready, slot 10 and slots
 * 1 and 2 are each asked all three questions, slot 3 returns true, and slots 4 to 15 are never touched.
 */
public boolean _isvalid() throws Exception{
        // The || operator short-circuits, so the visible and ready flags are read only when the calls
        // before them in the same condition return false.
        if (_deviceslot10._getenabled() || _deviceslot10._getavailable() || _deviceslot10._getvolumekeys()) {
            return true;
        } else {
            if (_deviceslot1._getenabled() || _deviceslot1._getavailable() || _deviceslot1._getvolumekeys()) {
                return true;
            } else {
                if (_deviceslot2._getenabled() || _deviceslot2._getavailable() || _deviceslot2._getvolumekeys()) {
                    return true;
                } else {
                    if (_deviceslot3._getenabled() || _deviceslot3._getavailable() || _deviceslot3._getvolumekeys()) {
                        return true;
                    } else {
                        if (_deviceslot4._getenabled() || _deviceslot4._getavailable() || _deviceslot4._getvolumekeys()) {
                            return true;
                        } else {
                            if (_deviceslot5._getenabled() || _deviceslot5._getavailable() || _deviceslot5._getvolumekeys()) {
                                return true;
                            } else {
                                if (_deviceslot6._getenabled() || _deviceslot6._getavailable() || _deviceslot6._getvolumekeys()) {
                                    return true;
                                } else {
                                    if (_deviceslot7._getenabled() || _deviceslot7._getavailable() || _deviceslot7._getvolumekeys()) {
                                        return true;
                                    } else {
                                        if (_deviceslot8._getenabled() || _deviceslot8._getavailable() || _deviceslot8._getvolumekeys()) {
                                            return true;
                                        } else {
                                            if (_deviceslot9._getenabled() || _deviceslot9._getavailable() || _deviceslot9._getvolumekeys()) {
                                                return true;
                                            } else {
                                                if (_deviceslot10._getenabled() || _deviceslot10._getavailable() || _deviceslot10._getvolumekeys()) {
                                                    return true;
                                                } else {
                                                    if (_deviceslot11._getenabled() || _deviceslot11._getavailable() || _deviceslot11._getvolumekeys()) {
                                                        return true;
                                                    } else {
                                                        if (_deviceslot12._getenabled() || _deviceslot12._getavailable() || _deviceslot12._getvolumekeys()) {
                                                            return true;
                                                        } else {
                                                            if (_deviceslot13._getenabled() || _deviceslot13._getavailable() || _deviceslot13._getvolumekeys()) {
                                                                return true;
                                                            } else {
                                                                if (_deviceslot14._getenabled() || _deviceslot14._getavailable() || _deviceslot14._getvolumekeys()) {
                                                                    return true;
                                                                } else {
                                                                    if (_deviceslot15._getenabled() || _deviceslot15._getavailable() || _deviceslot15._getvolumekeys()) {
                                                                        return true;
                                                                    } else {
                                                                        return false;
                                                                    }
                                                                }

                                                            }
                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public String addKey(String key, String value) throws Exception {
        // Replaces any existing value; no change notice is sent.
        keyMap.Put(key, value);
        return "";
    }

    public String removeMode(String key) throws Exception {
        // The unit profile is notified only when a mode was actually removed.
        if (_modes.ContainsKey(key)) {
            _modes.Remove(key);
            common._unitprofile._setchanged(false);
        }
        return "";
    }

    /**
     * Rewrites keyMap, deviceMap, the brace-form icon sources of _supercustomizedbuttons and
     * resultA/resultB for the given level, then shifts the slots above the level down by one.
     * Entries containing "<<" go through popup and become its summary; others go through macro and
     * become its text.
     */
    public String buildItems(int level) throws Exception {
        String text;
        String entry = "";
        // a level of 0 stands for the default level
        if (level == 0) {
            level = 10;
        }
        // Each value is replaced under its own key while walking by index; replacing an existing
        // key keeps its place, so the walk stays aligned.
        for (int i = 0; i <= keyMap.getSize() - 1; i += 0 + 1) {
            entry = BA.ObjectToString(keyMap.GetValueAt(i));
            if (entry.contains("<<")) {
                popup pp = new popup();
                pp._initialize(ba, entry);
                pp._setlevel(level);
                text = pp._getsummary();
            } else {
                macro s = new macro();
                s._initialize(ba, entry);
                s._setlevel(level);
                text = s._gettext();
            }
            keyMap.Put(keyMap.GetKeyAt(i), text);
        }
        for (int i2 = 0; i2 <= deviceMap.getSize() - 1; i2 += 0 + 1) {
            entry = BA.ObjectToString(deviceMap.GetValueAt(i2));
            if (entry.contains("<<")) {
                popup pp2 = new popup();
                pp2._initialize(ba, entry);
                pp2._setlevel(level);
                text = pp2._getsummary();
            } else {
                macro s2 = new macro();
                s2._initialize(ba, entry);
                s2._setlevel(level);
                text = s2._gettext();
            }
            deviceMap.Put(deviceMap.GetKeyAt(i2), text);
        }
        for (int i3 = 0; i3 <= _supercustomizedbuttons.getSize() - 1; i3 += 0 + 1) {
            // Keys containing "P" are page names such as "P03" and are skipped; the three-digit
            // button keys are processed.
            if (Common.Not(BA.ObjectToString(_supercustomizedbuttons.GetKeyAt(i3)).contains("P"))) {
                custombutton b = new custombutton();
                b._initialize(ba, BA.ObjectToString(_supercustomizedbuttons.GetValueAt(i3)));
                String s3 = b._geticonsource();
                // Only icon sources starting with "{" are rewritten; the button is then stored
                // back as its full setting string.
                if (s3.startsWith("{")) {
                    if (s3.contains("<<")) {
                        popup pp3 = new popup();
                        pp3._initialize(ba, s3);
                        pp3._setlevel(level);
                        text = pp3._getsummary();
                    } else {
                        macro s4 = new macro();
                        s4._initialize(ba, s3);
                        s4._setlevel(level);
                        text = s4._gettext();
                    }
                    b._seticonsource(text);
                    // After the new action is set, the stored value becomes the button's setting
                    // string.
                    _supercustomizedbuttons.Put(_supercustomizedbuttons.GetKeyAt(i3), b._tosettingstring());
                }
            }
        }
        // slots above the level take the values of the next slot
        for (int i4 = 0; i4 <= 15; i4 += 0 + 1) {
            // Trace for level 10: slots 10 to 14 each take a copy of the next slot, and slot 15
            // takes getDeviceSettings(16), a fresh initialized object. Ascending order matters:
            // each slot reads its neighbour before that neighbour is overwritten.
            if (i4 + 1 > level) {
                _applymode(i4, isModeEnabled(i4 + 1));
                // The slot object _applymode just updated is replaced here by the copy, so the
                // slot ends equal to its neighbour.
                setDeviceSettings(i4, getDeviceSettings(i4 + 1));
            }
        }
        if (!resultA.equals("")) {
            macro s5 = new macro();
            s5._initialize(ba, resultA);
            s5._setlevel(level);
            resultA = s5._gettext();
        }
        if (!resultB.equals("")) {
            macro s6 = new macro();
            s6._initialize(ba, resultB);
            s6._setlevel(level);
            resultB = s6._gettext();
        }
        return "";
    }

    public String removeExtraKey(String key) throws Exception {
        if (extraKeyMap.ContainsKey(key)) {
            extraKeyMap.Remove(key);
            common._unitprofile._setchanged(false);
        }
        return "";
    }

    public String removeDeviceAndMode(String key) throws Exception {
        // Each map that held the key sends its own notice, so one call can notify twice.
        if (deviceMap.ContainsKey(key)) {
            deviceMap.Remove(key);
            common._unitprofile._setchanged(false);
        }
        if (_modes.ContainsKey(key)) {
            _modes.Remove(key);
            common._unitprofile._setchanged(false);
        }
        return "";
    }

public String  _setactivitytype(String _type) throws Exception{
// Only the field changes: no notice, and the title, label and cached mode name are not refreshed.
_activitytype = _type;
return "";
}
public String  _setcurrentkey(String _key) throws Exception{
// Same check as _updatelastkey: the notice goes out only when the key changes.
if ((_currentkey).equals(_key) == false) { 
common._unitprofile._setchanged(__c.False);};
_currentkey = _key;
return "";
}
public String  _setdefault(String _key,String _ref) throws Exception{
// "default" matches in any case and removes the key's own setting; any other ref copies the
// current code of ref into the setting. For example ("MUTE", "VOLUME UP") stores the VOLUME UP
// code under MUTE. Both _getvalue calls may build the key map.
if ((_ref.toLowerCase()).equals("default")) { 
// a "default" reference drops the key's own setting
if (_settings.ContainsKey((Object)(_key))) { 
common._unitprofile._setchanged(__c.False);
_settings.Remove((Object)(_key));
 }}else {
if ((_getvalue(_ref)).equals(getSetting(_key)) == false) { 
common._unitprofile._setchanged(__c.False);};
_settings.Put((Object)(_key),(Object)(_getvalue(_ref)));
 };
return "";
}
public String  _setenabled(boolean _enable) throws Exception{
if (_enabled != _enable) { 
common._unitprofile._setchanged(__c.False);};
_enabled = _enable;
return "";
}
public String  _setindex(int _ind) throws Exception{
_index = _ind;
return "";
}
public String  _setmode(String _key,String _mode) throws Exception{
// Stored without a change notice.
_modes.Put((Object)(_key),(Object)(_mode));
return "";
}
public String  _setmodes(Map _modeslist) throws Exception{
// Keeps the caller's Map object itself, so later changes by either side are seen by both;
// _setsettings and _setvalues below work the same way.
_modes = _modeslist;
return "";
}
public String  _setsettings(Map _mapofsettings) throws Exception{
_settings = _mapofsettings;
return "";
}
public String  _settext(String _key,String _text) throws Exception{
// The old text is read through _gettext, so for EXIT without a _strings entry the comparison first
// rebuilds the EXIT text in _modebuttonmap.
if ((_gettext(_key)).equals(_text) == false) { 
common._unitprofile._setchanged(__c.False);};
_text = _text.replace(__c.CRLF,"<CRLF>");
_strings.Put((Object)(_key),(Object)(_text));
return "";
}
public String  _setvalue(String _key,String _value) throws Exception{
// The comparison uses _getlabel, which reads the same _values map this writes.
if ((_getlabel(_key)).equals(_value) == false) { 
common._unitprofile._setchanged(__c.False);};
_values.Put((Object)(_key),(Object)(_value));
return "";
}
public String  _setvalues(Map _mapofvalues) throws Exception{
_values = _mapofvalues;
return "";
}
/**
 * For each unit type the activity needs, a type mapped by exactly one of units 1 to 15 has that
 * unit enabled; an "A" match also gets the volume keys through _selectmode and a "C" match becomes
 * the active unit. Example for "T": types T, C and A; if only unit 4 maps A it is enabled with
 * volume keys, while a T type mapped by units 2 and 5 is left alone.
 */
public String  _autoassignunits() throws Exception{
List _types = new List();
List _matches = new List();
_types.Initialize();
_matches.Initialize();
// unit types to look up for the current activity type
switch (BA.switchObjectToInt(_activitytype,"T","D","R","A","G","M")) {
case 0: {
_types.AddAll(Common.ArrayToList(new String[]{"T","C","A"}));
 break; }
case 1: {
_types.AddAll(Common.ArrayToList(new String[]{"T","D","A"}));
 break; }
case 2: {
_types.AddAll(Common.ArrayToList(new String[]{"T","R","A"}));
 break; }
case 3: {
_types.AddAll(Common.ArrayToList(new String[]{"A"}));
 break; }
case 4: {
_types.AddAll(Common.ArrayToList(new String[]{"T","G","A"}));
 break; }
case 5: {
_types.AddAll(Common.ArrayToList(new String[]{"T","M","A"}));
 break; }
default: {
// Unknown activities, including "C", return before any slot changes and before _setmodetype.
return ""; }
}
int _last = _types.getSize() - 1;
for (int _i = 0; _i <= _last; _i++) {
String _type = BA.ObjectToString(_types.Get(_i));
// The match list is cleared per type, so each type is judged on its own.
_matches.Clear();
for (int _unit = 1; _unit <= 15; _unit++) {
if (common._unitprofile.isDeviceMapped(_unit,_type)) {
_matches.Add((Object)(_unit));
}
}
// a type served by exactly one unit is selected automatically
if (_matches.getSize() == 1) {
int _match = (int)(BA.ObjectToNumber(_matches.Get(0)));
_applymode(_match,__c.True);
if (_type.equals("A")) {
_selectmode((int)(BA.ObjectToNumber(_matches.Get(0))));
}
if (_type.equals("C")) {
_setdeviceactive((int)(BA.ObjectToNumber(_matches.Get(0))));
}
}
}
// "T" gives "Channel"; D, R, A, G and M give "Alpha".
_setmodetype(_activitytype);
return "";
}

// Applies an active or inactive state to device settings by position and sets a mode label from a string.

// Slot 0 is treated as slot 10. Position n writes slot n+1, so each slot is written once.
public String  _setdeviceactive(int _slot) throws Exception{
int _n = 0;
_n = (int) (0);
// Slot 0 becomes 10, so position 9 switches on _deviceslot10.
if (_slot==0) { 
_slot = (int) (10);};
{
final int step4 = 1;
final int limit4 = (int) (14);
_n = (int) (0) ;
// Every position writes its setting, so each call leaves at most one setting active; out-of-range
// slots leave everything off.
for (;_n <= limit4 ;_n = _n + step4 ) {
// The counter n stands for slot n+1: n 0 writes _deviceslot1 and n 14 writes _deviceslot15. No
// change notice is sent and the volume-keys flags are untouched.
switch (_n) {
case 0: {
if (_slot==1) { 
_deviceslot1._setactive(__c.True);}
else {
_deviceslot1._setactive(__c.False);};
 break; }
case 1: {
if (_slot==2) { 
_deviceslot2._setactive(__c.True);}
else {
_deviceslot2._setactive(__c.False);};
 break; }
case 2: {
if (_slot==3) { 
_deviceslot3._setactive(__c.True);}
else {
_deviceslot3._setactive(__c.False);};
 break; }
case 3: {
if (_slot==4) { 
_deviceslot4._setactive(__c.True);}
else {
_deviceslot4._setactive(__c.False);};
 break; }
case 4: {
if (_slot==5) { 
_deviceslot5._setactive(__c.True);}
else {
_deviceslot5._setactive(__c.False);};
 break; }
case 5: {
if (_slot==6) { 
_deviceslot6._setactive(__c.True);}
else {
_deviceslot6._setactive(__c.False);};
 break; }
case 6: {
if (_slot==7) { 
_deviceslot7._setactive(__c.True);}
else {
_deviceslot7._setactive(__c.False);};
 break; }
case 7: {
if (_slot==8) { 
_deviceslot8._setactive(__c.True);}
else {
_deviceslot8._setactive(__c.False);};
 break; }
case 8: {
if (_slot==9) { 
_deviceslot9._setactive(__c.True);}
else {
_deviceslot9._setactive(__c.False);};
 break; }
case 9: {
if (_slot==10) { 
_deviceslot10._setactive(__c.True);}
else {
_deviceslot10._setactive(__c.False);};
 break; }
case 10: {
if (_slot==11) { 
_deviceslot11._setactive(__c.True);}
else {
_deviceslot11._setactive(__c.False);};
 break; }
case 11: {
if (_slot==12) { 
_deviceslot12._setactive(__c.True);}
else {
_deviceslot12._setactive(__c.False);};
 break; }
case 12: {
if (_slot==13) { 
_deviceslot13._setactive(__c.True);}
else {
_deviceslot13._setactive(__c.False);};
 break; }
case 13: {
if (_slot==14) { 
_deviceslot14._setactive(__c.True);}
else {
_deviceslot14._setactive(__c.False);};
 break; }
case 14: {
if (_slot==15) { 
_deviceslot15._setactive(__c.True);}
else {
_deviceslot15._setactive(__c.False);};
 break; }
}
;
 }
};
return "";
}
// Strings starting with C or T (any case) select "Channel", others "Alpha"; an empty string clears the label.
public String  _setmodetype(String _s) throws Exception{
if (((_s.toUpperCase().startsWith("C")==__c.True) || (_s.toUpperCase().startsWith("T")==__c.True))) { 
_modelabel = "Channel";
 }else {
_modelabel = "Alpha";
 };
// The empty check runs last and overrides the "Alpha" the first test gives for "".
if ((_s).equals("")) { 
_modelabel = "";};
return "";
}

    // Stores a copy of the given settings in the slot for the given mode index.
    public String  setDeviceSettings(int index,devicesettings settings) throws Exception {
 // Each slot gets its own copy, so the caller may keep changing its object afterwards; numbers
 // outside 0 to 15 store nothing, and no change notice is sent.
 switch (index) {
case 0:
case 10: _deviceslot10 = _copysettings(settings); break;
case 1: _deviceslot1 = _copysettings(settings); break;
case 2: _deviceslot2 = _copysettings(settings); break;
case 3: _deviceslot3 = _copysettings(settings); break;
case 4: _deviceslot4 = _copysettings(settings); break;
case 5: _deviceslot5 = _copysettings(settings); break;
case 6: _deviceslot6 = _copysettings(settings); break;
case 7: _deviceslot7 = _copysettings(settings); break;
case 8: _deviceslot8 = _copysettings(settings); break;
case 9: _deviceslot9 = _copysettings(settings); break;
case 11: _deviceslot11 = _copysettings(settings); break;
case 12: _deviceslot12 = _copysettings(settings); break;
case 13: _deviceslot13 = _copysettings(settings); break;
case 14: _deviceslot14 = _copysettings(settings); break;
case 15: _deviceslot15 = _copysettings(settings); break;
default: break;
}
return "";
}

    // Marks the unit profile changed, then hands _set to the slot of the given mode;
    // the slot is initialized first when _set is false.
    public String _applymode(int _mode,boolean _set) throws Exception{

        // This runs on every call, even for unmatched modes, and always before any slot is
        // touched.
        common._unitprofile._setchanged(false);

        switch (_mode) {
            case 0:
            case 10:
                // Disabling reruns the slot's _initialize before clearing the flag; enabling only
                // sets the flag and leaves the slot's other values as they were.
                if (__c.Not(_set)) {
                    _deviceslot10._initialize(ba);
                }
                _deviceslot10._setenabled(_set);
                break;
            case 1:
                if (__c.Not(_set)) {
                    _deviceslot1._initialize(ba);
                }
                _deviceslot1._setenabled(_set);
                break;
            case 2:
                if (__c.Not(_set)) {
                    _deviceslot2._initialize(ba);
                }
                _deviceslot2._setenabled(_set);
                break;
            case 3:
                if (__c.Not(_set)) {
                    _deviceslot3._initialize(ba);
                }
                _deviceslot3._setenabled(_set);
                break;
            case 4:
                if (__c.Not(_set)) {
                    _deviceslot4._initialize(ba);
                }
                _deviceslot4._setenabled(_set);
                break;
            case 5:
                if (__c.Not(_set)) {
                    _deviceslot5._initialize(ba);
                }
                _deviceslot5._setenabled(_set);
                break;
            case 6:
                if (__c.Not(_set)) {
                    _deviceslot6._initialize(ba);
                }
                _deviceslot6._setenabled(_set);
                break;
            case 7:
                if (__c.Not(_set)) {
                    _deviceslot7._initialize(ba);
                }
                _deviceslot7._setenabled(_set);
                break;
            case 8:
                if (__c.Not(_set)) {
                    _deviceslot8._initialize(ba);
                }
                _deviceslot8._setenabled(_set);
                break;
            case 9:
                if (__c.Not(_set)) {
                    _deviceslot9._initialize(ba);
                }
                _deviceslot9._setenabled(_set);
                break;
            case 11:
                if (__c.Not(_set)) {
                    _deviceslot11._initialize(ba);
                }
                _deviceslot11._setenabled(_set);
                break;
            case 12:
                if (__c.Not(_set)) {
                    _deviceslot12._initialize(ba);
                }
                _deviceslot12._setenabled(_set);
                break;
            case 13:
                if (__c.Not(_set)) {
                    _deviceslot13._initialize(ba);
                }
                _deviceslot13._setenabled(_set);
                break;
            case 14:
                if (__c.Not(_set)) {
                    _deviceslot14._initialize(ba);
                }
                _deviceslot14._setenabled(_set);
                break;
            case 15:
                if (__c.Not(_set)) {
                    _deviceslot15._initialize(ba);
                }
                _deviceslot15._setenabled(_set);
                break;
            // Any other mode number leaves every slot unchanged, but the unit profile is still
            // marked changed.
            default:
                break;
        }
        return "";
    }

public String  _setvolumemode(int _mode,boolean _set) throws Exception{
// Mode 0 shares its button with mode 10
switch (_mode) {
case 0:
case 10: {
    // Only this slot's flag changes, unlike _selectmode, so several slots can hold volume keys at
    // once; getVolumeModeIndex then reports the lowest of them.
    _deviceslot10._setvolumekeys(_set);
    break; }
case 1: {
    _deviceslot1._setvolumekeys(_set);
    break; }
case 2: {
    _deviceslot2._setvolumekeys(_set);
    break; }
case 3: {
    _deviceslot3._setvolumekeys(_set);
    break; }
case 4: {
    _deviceslot4._setvolumekeys(_set);
    break; }
case 5: {
    _deviceslot5._setvolumekeys(_set);
    break; }
case 6: {
    _deviceslot6._setvolumekeys(_set);
    break; }
case 7: {
    _deviceslot7._setvolumekeys(_set);
    break; }
case 8: {
    _deviceslot8._setvolumekeys(_set);
    break; }
case 9: {
    _deviceslot9._setvolumekeys(_set);
    break; }
case 11: {
    _deviceslot11._setvolumekeys(_set);
    break; }
case 12: {
    _deviceslot12._setvolumekeys(_set);
    break; }
case 13: {
    _deviceslot13._setvolumekeys(_set);
    break; }
case 14: {
    _deviceslot14._setvolumekeys(_set);
    break; }
case 15: {
    _deviceslot15._setvolumekeys(_set);
    break; }
default:
    break;
}
;
 return "";
}
public String  _updatelastkey(String _key) throws Exception{
// _currentkey must be non-null before the first call. The unit refreshes only when the key changes.
if ((_currentkey).equals(_key) == false) { 
common._unitprofile._setchanged(__c.False);
 };
_currentkey = _key;
return "";
}
public String  _setkeystates(anywheresoftware.b4a.objects.collections.Map _states) throws Exception{
// Keeps the caller's Map object; _togglekey and _flipkey then change that same object.
_favmap = _states;
return "";
}
public String  _setmodeindex(int _keyset) throws Exception{
_index = _keyset;
return "";
}
public String  _setslotstates(anywheresoftware.b4a.objects.collections.Map _states) throws Exception{
// Keeps the caller's Map object, which from then on holds both the button codes and the page
// names.
_supercustomizedbuttons = _states;
return "";
}
public String  _togglekey(String _key,boolean _held) throws Exception{
// Volume and channel keys use the inverted state
if ((_key).equals("VOLUME UP") || (_key).equals("VOLUME DOWN") || (_key).equals("CHANNEL UP") || (_key).equals("CHANNEL DOWN")) { 
_held = __c.Not(_held);
 };
// For example _togglekey("VOLUME UP", true) removes the entry, while ("MENU", true) adds "1". A
// notice goes out only when the key's presence changes.
if (_held) { 
if (__c.Not(_favmap.ContainsKey((Object)(_key)))) { 
common._unitprofile._setchanged(__c.False);
 };
_favmap.Put((Object)(_key),(Object)("1"));
 }else {
if (_favmap.ContainsKey((Object)(_key))) { 
_favmap.Remove((Object)(_key));
common._unitprofile._setchanged(__c.False);
 };
 };
return "";
}
public String  _updateslotnumbered(String _slotname,int _slot) throws Exception{
String _slot_id = "";
// Slot ids are the slot number padded to three digits
_slot_id = __c.NumberFormat2((double)(_slot),(int) (3),(int) (0),(int) (0),__c.False);
// An empty name removes the slot; a new slot or a changed name sends a notice, the same name does
// not. Slot 5 uses key "005".
if ((_slotname).equals("")) { 
if (_supercustomizedbuttons.ContainsKey((Object)(_slot_id))) { 
_supercustomizedbuttons.Remove((Object)(_slot_id));
common._unitprofile._setchanged(__c.False);
 };
 }else {
if (_supercustomizedbuttons.ContainsKey((Object)(_slot_id))) { 
if ((_supercustomizedbuttons.Get((Object)(_slot_id))).equals((Object)(_slotname)) == false) { 
common._unitprofile._setchanged(__c.False);
 };
 }else {
common._unitprofile._setchanged(__c.False);
 };
_supercustomizedbuttons.Put((Object)(_slot_id),(Object)(_slotname));
 };
return "";
}
public String  _updatepresetslot(String _slotname,int _slotnumber) throws Exception{
String _slot_id = "";
// Preset slot ids are "P" followed by the number padded to two digits
_slot_id = "P"+__c.NumberFormat2((double)(_slotnumber),(int) (2),(int) (0),(int) (0),__c.False);
// An empty name deletes the slot
if ((_slotname).equals("")) { 
if (_supercustomizedbuttons.ContainsKey((Object)(_slot_id))) { 
_supercustomizedbuttons.Remove((Object)(_slot_id));
common._unitprofile._setchanged(__c.False);
 };
 }else {
// Unlike _updateslotnumbered, naming a preset that did not exist sends no notice; only changing an
// existing name does. Preset 3 uses key "P03".
if (_supercustomizedbuttons.ContainsKey((Object)(_slot_id)) && (_supercustomizedbuttons.Get((Object)(_slot_id))).equals((Object)(_slotname)) == false) { 
common._unitprofile._setchanged(__c.False);
 };
_supercustomizedbuttons.Put((Object)(_slot_id),(Object)(_slotname));
 };
return "";
}

    // Picks the selected index; -1 means "first available slot", out of range falls back to 0.
    public String _setselectedindex(int i) throws Exception {
        _selectedindex = i;
        // With 5 reserved slots the limit is 30: 35 becomes 0, while values below -1 are kept as
        // they are.
        if (_selectedindex > 40 - ini._reservedslots * 2) {
            _selectedindex = 0;
        }
        if (_selectedindex == -1) {
            int last = 40 - ini._reservedslots * 2;
            // The first free slot is chosen, one lower when favourites are locked but never below
            // 0; if every slot up to the limit holds a code, the limit itself is used.
            for (int slot = 0; slot <= last; slot++) {
                if (_isslotavailable(slot)) {
                    _selectedindex = slot;
                    if (ini._lockfavs) {
                        _selectedindex--;
                    }
                    if (_selectedindex == -1) {
                        _selectedindex = 0;
                    }
                    return "";
                }
            }
            _selectedindex = 40 - ini._reservedslots * 2;
            return "";
        }
        // A free selection is reset to 0 when favourites are locked; a selection holding a code
        // stays.
        if (_isslotavailable(_selectedindex)) {
            if (ini._lockfavs) {
                _selectedindex = 0;
            }
        }
        return "";
    }

    // A slot is available while no button is stored under its number.
    public boolean _isslotavailable(int _slot) throws Exception {
        return _getbuttoncode(_slot).equals("");
    }

    public String _setprofilename(String s) throws Exception {
        // The comparison uses s before trimming, so " Den " against a stored "Den" still sends a
        // notice although the stored value ends the same.
        if (!_profilename.equals(s)) {
            common._unitprofile._setchanged(false);
        }
        _profilename = s.trim();
        return "";
    }

    public String _setprofilevalue(String s) throws Exception {
        // Stored untrimmed, unlike the profile name.
        if (!_profilevalue.equals(s)) {
            common._unitprofile._setchanged(false);
        }
        _profilevalue = s;
        return "";
    }

    public String _setslottext(int i, String s) throws Exception {
        // Index 0 and index 10 both write to _deviceslot10. Indexes outside 0 to 15 are silently
        // ignored.
        switch (i) {
            case 0:
            case 10:
                {
                    _deviceslot10._setcurrentvalue(s);
                    break;
                }
            case 1:
                {
                    _deviceslot1._setcurrentvalue(s);
                    break;
                }
            case 2:
                {
                    _deviceslot2._setcurrentvalue(s);
                    break;
                }
            case 3:
                {
                    _deviceslot3._setcurrentvalue(s);
                    break;
                }
            case 4:
                {
                    _deviceslot4._setcurrentvalue(s);
                    break;
                }
            case 5:
                {
                    _deviceslot5._setcurrentvalue(s);
                    break;
                }
            case 6:
                {
                    _deviceslot6._setcurrentvalue(s);
                    break;
                }
            case 7:
                {
                    _deviceslot7._setcurrentvalue(s);
                    break;
                }
            case 8:
                {
                    _deviceslot8._setcurrentvalue(s);
                    break;
                }
            case 9:
                {
                    _deviceslot9._setcurrentvalue(s);
                    break;
                }
            case 11:
                {
                    _deviceslot11._setcurrentvalue(s);
                    break;
                }
            case 12:
                {
                    _deviceslot12._setcurrentvalue(s);
                    break;
                }
            case 13:
                {
                    _deviceslot13._setcurrentvalue(s);
                    break;
                }
            case 14:
                {
                    _deviceslot14._setcurrentvalue(s);
                    break;
                }
            case 15:
                {
                    _deviceslot15._setcurrentvalue(s);
                    break;
                }
            default:
                break;
        }
        return "";
    }

    // Item 0 shares its module with item 10
    @SuppressWarnings("WeakerAccess")
    public String _setitem(int __itemnumber,String _value) throws Exception{
        switch (__itemnumber) {
            case 0: case 10:
                _deviceslot10._setcurrentvalue(_value);
                break;
            case 1:
                _deviceslot1._setcurrentvalue(_value);
                break;
            case 2:
                _deviceslot2._setcurrentvalue(_value);
                break;
            case 3:
                _deviceslot3._setcurrentvalue(_value);
                break;
            case 4:
                _deviceslot4._setcurrentvalue(_value);
                break;
            case 5:
                _deviceslot5._setcurrentvalue(_value);
                break;
            case 6:
                _deviceslot6._setcurrentvalue(_value);
                break;
            case 7:
                _deviceslot7._setcurrentvalue(_value);
                break;
            case 8:
                _deviceslot8._setcurrentvalue(_value);
                break;
            case 9:
                _deviceslot9._setcurrentvalue(_value);
                break;
            case 11:
                _deviceslot11._setcurrentvalue(_value);
                break;
            case 12:
                _deviceslot12._setcurrentvalue(_value);
                break;
            case 13:
                _deviceslot13._setcurrentvalue(_value);
                break;
            case 14:
                _deviceslot14._setcurrentvalue(_value);
                break;
            case 15:
                _deviceslot15._setcurrentvalue(_value);
                break;
        }
        return "";
    }

    // Moves the digit position forward (wrapping within 1..15) to a valid, set digit;
    // if none is found, falls back to any valid, set position.
    @SuppressWarnings("WeakerAccess")
    public String _routedigits(int _digitnumber) throws Exception{
        int _loops = 0;
        // With 0 the search starts at 10. Trace from 3: unit 3 has no DIGIT 1 text, so the
        // position moves to 4; if unit 4 is enabled in both places and has DIGIT 1, it stays at 4
        // for the remaining passes.
        if (_digitnumber==0)
            _digitnumber = 1+9;

        _digitunit = _digitnumber;
        // Exactly 15 passes. The position advances only when it is invalid, has an empty DIGIT 1
        // or fails isModeEnabled, so once a passing position is reached it stays there.
        for (_loops = (int) 1; _loops <= 15; _loops += 0 + 1) {
           if (common._unitprofile._isenabled(_digitunit)) {
               if (!common._unitprofile._getkeytext(_digitunit,"DIGIT 1").equals("")) {
                   if (__c.Not(isModeEnabled(_digitunit))) {
                       _digitunit++;
                   }
               }
               else {
                   _digitunit++;
               }
           }
           else {
               _digitunit++;
           }
           // Positions past 15 wrap to 1, so a search started at 12 can end at 2.
           if (_digitunit>15)
                _digitunit = 1;

        }
        // This fallback restarts from the requested position (10 when 0 was passed) and drops the
        // isModeEnabled test. From a start in 1..15, if nothing qualifies, 15 single steps bring it
        // back to the start.
        if (common._unitprofile._getkeytext(_digitunit,"DIGIT 1").equals("")) { 
            _digitunit = _digitnumber;
            for (_loops = (int) 1; _loops <= 15; _loops += 0 + 1) {
               if (__c.Not(common._unitprofile._isenabled(_digitunit))) { 
                   _digitunit++;
               }
               else {
                   if (common._unitprofile._getkeytext(_digitunit,"DIGIT 1").equals("")) { 
                       _digitunit++;
                   }
               }
               if (_digitunit>15)
                    _digitunit = 1;

            }
            return "";
        }
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setmodestate(String _state) throws Exception{
        // Behaves exactly like _setmodetype.
        if (_state.toUpperCase().startsWith("C") || _state.toUpperCase().startsWith("T")) 
            _modelabel = "Channel";
        else
            _modelabel = "Alpha";
        if (_state.equals(""))
            _modelabel = "";
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setmap(Map _mapvar) throws Exception{
        // Keeps the caller's Map object rather than a copy; _setcommonmap below does the same.
        _profilemap = _mapvar;
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setinput(String _inputname) throws Exception{
        // The unit profile is marked changed only when the input name changes. Repeating the same
        // name leaves it as it was.
        if (_lastinput.equals(_inputname) == false) 
            common._unitprofile._setchanged(__c.False);
        _lastinput = _inputname;
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setcommonmap(Map _mapvar) throws Exception{
        _commonmap = _mapvar;
        return "";
    }

    // Activates the settings slot of the chosen mode and deactivates all others
    public String  _selectmode(int _i) throws Exception{
// The flag written is the volume-keys flag that getVolumeModeIndex reads; the active flags that
// _getmodeindex reads are left as they were. No change notice is sent.
int _n = 0;
// mode 0 selects mode 10
if (_i==0) { 
_i = (int) (10);};
_n = 0;
{
final int step2 = (int) (1);
final int limit2 = (int) (14);
_n = (int) (0) ;
// Slot n matches mode n+1, so mode 10 (or 0) lands on n 9 and activates _deviceslot10; any mode
// outside 0 to 15 leaves every slot inactive.
for (;_n <= limit2 ;_n = _n + step2 ) {
switch (_n) {
case 0: {
if (_i==_n+1) { 
_deviceslot1._setvolumekeys(__c.True);
 }else {
_deviceslot1._setvolumekeys(__c.False);
 };
 break; }
case 1: {
if (_i==_n+1) { 
_deviceslot2._setvolumekeys(__c.True);
 }else {
_deviceslot2._setvolumekeys(__c.False);
 };
 break; }
case 2: {
if (_i==_n+1) { 
_deviceslot3._setvolumekeys(__c.True);
 }else {
_deviceslot3._setvolumekeys(__c.False);
 };
 break; }
case 3: {
if (_i==_n+1) { 
_deviceslot4._setvolumekeys(__c.True);
 }else {
_deviceslot4._setvolumekeys(__c.False);
 };
 break; }
case 4: {
if (_i==_n+1) { 
_deviceslot5._setvolumekeys(__c.True);
 }else {
_deviceslot5._setvolumekeys(__c.False);
 };
 break; }
case 5: {
if (_i==_n+1) { 
_deviceslot6._setvolumekeys(__c.True);
 }else {
_deviceslot6._setvolumekeys(__c.False);
 };
 break; }
case 6: {
if (_i==_n+1) { 
_deviceslot7._setvolumekeys(__c.True);
 }else {
_deviceslot7._setvolumekeys(__c.False);
 };
 break; }
case 7: {
if (_i==_n+1) { 
_deviceslot8._setvolumekeys(__c.True);
 }else {
_deviceslot8._setvolumekeys(__c.False);
 };
 break; }
case 8: {
if (_i==_n+1) { 
_deviceslot9._setvolumekeys(__c.True);
 }else {
_deviceslot9._setvolumekeys(__c.False);
 };
 break; }
case 9: {
if (_i==_n+1) { 
_deviceslot10._setvolumekeys(__c.True);
 }else {
_deviceslot10._setvolumekeys(__c.False);
 };
 break; }
case 10: {
if (_i==_n+1) { 
_deviceslot11._setvolumekeys(__c.True);
 }else {
_deviceslot11._setvolumekeys(__c.False);
 };
 break; }
case 11: {
if (_i==_n+1) { 
_deviceslot12._setvolumekeys(__c.True);
 }else {
_deviceslot12._setvolumekeys(__c.False);
 };
 break; }
case 12: {
if (_i==_n+1) { 
_deviceslot13._setvolumekeys(__c.True);
 }else {
_deviceslot13._setvolumekeys(__c.False);
 };
 break; }
case 13: {
if (_i==_n+1) { 
_deviceslot14._setvolumekeys(__c.True);
 }else {
_deviceslot14._setvolumekeys(__c.False);
 };
 break; }
case 14: {
if (_i==_n+1) { 
_deviceslot15._setvolumekeys(__c.True);
 }else {
_deviceslot15._setvolumekeys(__c.False);
 };
 break; }
}
;
 }
};
return "";
}
public String  _putvalue(String _key,String _value) throws Exception{
// Same write as _setvalue but without the comparison or notice.
_values.Put((Object)(_key),(Object)(_value));
return "";
}
// Sets the flag without the change notice _setenabled gives.
public String  _putenabled(boolean _enable) throws Exception{
_enabled = _enable;
return "";
}

/**
 * Written only by _setmodename; _getmodename builds its result into _modename1 from _activitytype
 * and does not read this field.
 */
public String _modename = "";

public String  _setmodename(String _profname) throws Exception{
// The unit profile is marked changed only when the name changes; setting the same name again
// leaves it as it was.
if (__c.Not(_modename.equals(_profname))) { 
_common._unitprofile._setchanged(__c.False);
 };
_modename = _profname;
return "";
}
public String  _swapitems(int _source,int _target) throws Exception{
String _sourcelabel = "";
String _targetlabel = "";
// Both labels are read before either is written, so neither is lost in the swap.
_sourcelabel = _getlabelfor(_source);
_targetlabel = _getlabelfor(_target);
_setslottext(_target,_sourcelabel);
_setslottext(_source,_targetlabel);
return "";
}
public String  _flipkey(String _key) throws Exception{
// Same on/off store as _togglekey, but without the volume/channel inversion or any notice.
if (_favmap.ContainsKey((Object)(_key))) { 
_favmap.Remove((Object)(_key));
 }else {
_favmap.Put((Object)(_key),(Object)("1"));
 };
return "";
}
/**
 * Clears, in every stored macro, the steps aimed at one unit whose function that unit lacks,
 * across _labelmap (as custombutton settings), _favmap, _commandlist and _macrolist. A step offset
 * of 0 counts as unit 10, as does a unitcode of 0. Example: for unit 10 a step with offset 0 and
 * function MUTE is cleared when the unit profile has no MUTE text for unit 10; a step for unit 3
 * is kept.
 */
public String  _rebuildbuttons(int _unitcode) throws Exception{
int _i = 0;
ts.universal.remote.control.custombutton _cb = null;
String _t = "";
ts.universal.remote.control.macro _m = null;
int _unit = 0;
int _c = 0;
if (__c.Not(_enabled)) { 
if (true) return "";};
// a unit code of 0 stands for unit 10
if (_unitcode==0) { 
_unitcode = 10;};
if (_labelmap.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_labelmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cb = new ts.universal.remote.control.custombutton();
// Every label is parsed and stored back with _tosettingstring, even when it holds no macro.
_cb._initialize(ba,BA.ObjectToString(_labelmap.GetValueAt(_i)));
if (_cb._geticonsource().contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_cb._geticonsource());
{
final int step12 = 1;
final int limit12 = (int) (_m._getsize()-1);
_c = (int) (0) ;
for (;_c <= limit12 ;_c = _c + step12 ) {
_unit = _m._getoffset(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
// A step is cleared only when the unit profile has an empty value for its function.
if ((_common._unitprofile._getkeytext(_unitcode,_m._getfunction(_c))).equals("")) { 
_m._clearline(_c);
 };
 };
 }
};
_cb._seticonsource(_m._gettext());
 };
_labelmap.Put(_labelmap.GetKeyAt(_i),_cb._tosettingstring());
 }
};
 };
if (_favmap.getSize()>0) { 
{
final int step35 = 1;
final int limit35 = (int) (_favmap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit35 ;_i = _i + step35 ) {
_t = BA.ObjectToString(_favmap.GetValueAt(_i));
// Values without "{" are written back unchanged.
if (_t.contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_t);
{
final int step40 = 1;
final int limit40 = (int) (_m._getsize()-1);
_c = (int) (0) ;
for (;_c <= limit40 ;_c = _c + step40 ) {
_unit = _m._getoffset(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
if ((_common._unitprofile._getkeytext(_unitcode,_m._getfunction(_c))).equals("")) { 
_m._clearline(_c);
 };
 };
 }
};
_t = _m._gettext();
 };
_favmap.Put(_favmap.GetKeyAt(_i),(Object)(_t));
 }
};
 };
if (_commandlist.getSize()>0) { 
{
final int step59 = 1;
final int limit59 = (int) (_commandlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit59 ;_i = _i + step59 ) {
_t = BA.ObjectToString(_commandlist.GetValueAt(_i));
if (_t.contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_t);
{
final int step64 = 1;
final int limit64 = (int) (_m._getsize()-1);
_c = (int) (0) ;
for (;_c <= limit64 ;_c = _c + step64 ) {
_unit = _m._getoffset(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
if ((_common._unitprofile._getkeytext(_unitcode,_m._getfunction(_c))).equals("")) { 
_m._clearline(_c);
 };
 };
 }
};
_t = _m._gettext();
 };
_commandlist.Put(_commandlist.GetKeyAt(_i),(Object)(_t));
 }
};
 };
if (_macrolist.getSize()>0) { 
{
final int step83 = 1;
final int limit83 = (int) (_macrolist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit83 ;_i = _i + step83 ) {
_t = BA.ObjectToString(_macrolist.GetValueAt(_i));
if (_t.contains("{")) { 
_m = new ts.universal.remote.control.macro();
_m._initialize(ba,_t);
{
final int step88 = 1;
final int limit88 = (int) (_m._getsize()-1);
_c = (int) (0) ;
for (;_c <= limit88 ;_c = _c + step88 ) {
_unit = _m._getoffset(_c);
if (_unit==0) { 
_unit = 10;};
if (_unit==_unitcode) { 
if ((_common._unitprofile._getkeytext(_unitcode,_m._getfunction(_c))).equals("")) { 
_m._clearline(_c);
 };
 };
 }
};
_t = _m._gettext();
 };
_macrolist.Put(_macrolist.GetKeyAt(_i),(Object)(_t));
 }
};
 };
return "";
}

    /**
     * Fills the code map _modebuttonmap with key codes looked up per profile. Each method always
     * returns an empty string and only adds or replaces entries.
     */
    // Maps the channel buttons of a profile to the first known key names that have a key code
    public String _uploadbuttons_channels(int _unit) throws Exception{
		 List up = new List();
		 List down = new List();
		 List back = new List();
            int limit27;
            int limit28;
            int limit29;
            String txt = "";
		 up.Initialize();
		 down.Initialize();
		 back.Initialize();
		 up.AddAll(Common.ArrayToList(new String[]{"CHANNEL UP","CHANNEL +","CHANNEL LEVEL UP","CHAN LEVEL UP","CHAN LEVEL PLUS","CH+"}));
		 down.AddAll(Common.ArrayToList(new String[]{"CHANNEL DOWN","CHANNEL -","CHANNEL LEVEL DOWN","CHAN LEVEL DOWN","CHAN LEVEL MINUS","CH-"}));
		 // Back-style names feed the PREVIOUS key, as BACK does in _uploadbuttons_media.
		 back.AddAll(Common.ArrayToList(new String[]{"BACK","LAST","PREVIOUS","PREVIOUS CHANNEL"}));
		 // Each list is read to its end and every non-empty code overwrites the target, so the
		 // last listed name with a code is kept; a unit with both CHANNEL UP and CH+ keeps the CH+
		 // code.
		 limit27 = up.getSize()- 1;
		for (int step271 = 0; step271 <= limit27; step271 +=1) {
           txt = BA.ObjectToString(up.Get(step271));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("CHANNEL UP", keyCode);}
		 }
		 limit28 = down.getSize()- 1;
		for (int step281 = 0; step281 <= limit28; step281 +=1) {
           txt = BA.ObjectToString(down.Get(step281));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("CHANNEL DOWN", keyCode);}
		 }
		 limit29 = back.getSize()- 1;
		for (int step29 = 0; step29 <= limit29; step29 +=1) {
           txt = BA.ObjectToString(back.Get(step29));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("PREVIOUS", keyCode);}
		 }
		return "";
	}

    // Maps the cursor buttons of a profile to the first known key names that have a key code
    public String _uploadbuttons_cursor(int _unit) throws Exception{
		 List up = new List();
		 List down = new List();
		 List left = new List();
		 List right = new List();
		 List enter = new List();
		 List exit = new List();
            int limit128;
            int limit129;
            int limit130;
            int limit131;
            int limit132;
            int limit133;
            String txt = "";
		 up.Initialize();
		 down.Initialize();
		 left.Initialize();
		 right.Initialize();
		 enter.Initialize();
		 exit.Initialize();
		 down.AddAll(Common.ArrayToList(new String[]{"SETUP MENU DOWN","MENU DOWN","LEVEL DOWN","MOUSE DOWN","ARROW DOWN","DOWN","CURSOR DOWN"}));
		 left.AddAll(Common.ArrayToList(new String[]{"SETUP MENU LEFT","MENU LEFT","LEVEL LEFT","MOUSE LEFT","ARROW LEFT","LEFT","CURSOR LEFT"}));
		 right.AddAll(Common.ArrayToList(new String[]{"SETUP MENU RIGHT","MENU RIGHT","LEVEL RIGHT","MOUSE RIGHT","ARROW RIGHT","RIGHT","CURSOR RIGHT"}));
		 up.AddAll(Common.ArrayToList(new String[]{"SETUP MENU UP","MENU UP","LEVEL UP","MOUSE UP","ARROW UP","UP","CURSOR UP"}));
		 enter.AddAll(Common.ArrayToList(new String[]{"ENTER MODE","ENTER E PAUSE","X(CURSOR ENTER)","MENU ENTER","CURSOR ENTER(HOME POSITION)","CURSOR ENTER HOME","ENTER","OK","ENTER OK","CURSOR ENTER"}));
		 // The exit names are those _gettext joins for EXIT, minus CURSOR CANCEL; here only one
		 // code is kept.
		 exit.AddAll(Common.ArrayToList(new String[]{"CIRCLE(BACK)","BACK","EXIT MENU","BACK EXIT","EXIT","CANCEL"}));
		 // As in the channel lists, the last name with a code wins: a unit with both ENTER and
		 // CURSOR ENTER gets the CURSOR ENTER code on OK.
		 limit128 = up.getSize()- 1;
		for (int step128 = 0; step128 <= limit128; step128 +=1) {
           txt = BA.ObjectToString(up.Get(step128));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("UP", keyCode);}
		 }
		 limit129 = down.getSize()- 1;
		for (int step129 = 0; step129 <= limit129; step129 +=1) {
           txt = BA.ObjectToString(down.Get(step129));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("DOWN", keyCode);}
		 }
		 limit130 = left.getSize()- 1;
		for (int step130 = 0; step130 <= limit130; step130 +=1) {
           txt = BA.ObjectToString(left.Get(step130));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("LEFT", keyCode);}
		 }
		 limit131 = right.getSize()- 1;
		for (int step131 = 0; step131 <= limit131; step131 +=1) {
           txt = BA.ObjectToString(right.Get(step131));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("RIGHT", keyCode);}
		 }
		 limit132 = enter.getSize()- 1;
		for (int step132 = 0; step132 <= limit132; step132 +=1) {
           txt = BA.ObjectToString(enter.Get(step132));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("OK", keyCode);}
		 }
		 limit133 = exit.getSize()- 1;
		for (int i133 = 0; i133 <= limit133; i133 +=1) {
           txt = BA.ObjectToString(exit.Get(i133));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put("EXIT", keyCode);}
		 }
		return "";
	}

    // Maps the digit and colour function buttons of a profile to their key codes
    public String _uploadbuttons_digits(int _unit) throws Exception{
		 List all; 
		 List num; 
		 int i1 = 0;
        all = new List();
            int limit114;
            int limit115;
            String txt = "";
		 num = new List();
		 all.Initialize();
		 num.Initialize();
		 // Digit codes are stored under their own names, for example the unit's DIGIT 5 code under
		 // "DIGIT 5".
		 all.AddAll(Common.ArrayToList(new String[]{"DIGIT 0","DIGIT 1","DIGIT 2","DIGIT 3","DIGIT 4","DIGIT 5","DIGIT 6","DIGIT 7","DIGIT 8","DIGIT 9"}));
		 limit114 = all.getSize()- 1;
		for (int step114 = 0; step114 <= limit114; step114 +=1) {
           txt = BA.ObjectToString(all.Get(step114));
           String keyCode = _common._unitprofile._getkeytext(_unit, txt);
           if ((keyCode.equals(""))==false){
            _modebuttonmap.Put(txt, keyCode);}
		 }
		 // Phone-pad names pair with the digits by position: the "2 (ABC)" code is stored as
		 // "DIGIT 2A". The loop limit comes from the digit list, so both lists must hold ten
		 // names.
		 num.AddAll(Common.ArrayToList(new String[]{"0 (@-*#)","1 (./?)","2 (ABC)","3 (DEF)","4 (GHI)","5 (JKL)","6 (MNO)","7 (PQRS)","8 (TUV)","9 (WXYZ)"}));
		 limit115 = all.getSize()- 1;
		// Alternative digit key names are stored under the digit name with an "A" suffix
		for (; i1 <= limit115; i1 +=1) {
           txt = BA.ObjectToString(all.Get(i1));
           String textNum = BA.ObjectToString(num.Get(i1));
           String keyCode = _common._unitprofile._getkeytext(_unit, textNum);
            if ((keyCode.equals(""))==false){
            _modebuttonmap.Put(txt+"A", keyCode);}
		 }
		// For each colour the FUNCTION name is read second and so wins over the plain colour name.
		String blue = _common._unitprofile._getkeytext(_unit,"BLUE");
		if ((blue.equals(""))==false){
            _modebuttonmap.Put("FUNCTION BLUE", blue);}
		String functionBlue = _common._unitprofile._getkeytext(_unit,"FUNCTION BLUE");
		if ((functionBlue.equals(""))==false){
            _modebuttonmap.Put("FUNCTION BLUE", functionBlue);}
		String yellow = _common._unitprofile._getkeytext(_unit,"YELLOW");
		if ((yellow.equals(""))==false){
            _modebuttonmap.Put("FUNCTION YELLOW", yellow);}
		String functionYellow = _common._unitprofile._getkeytext(_unit,"FUNCTION YELLOW");
		if ((functionYellow.equals(""))==false){
            _modebuttonmap.Put("FUNCTION YELLOW", functionYellow);}
		String green = _common._unitprofile._getkeytext(_unit,"GREEN");
		if ((green.equals(""))==false){
            _modebuttonmap.Put("FUNCTION GREEN", green);}
		String functionGreen = _common._unitprofile._getkeytext(_unit,"FUNCTION GREEN");
		if ((functionGreen.equals(""))==false){
            _modebuttonmap.Put("FUNCTION GREEN", functionGreen);}
		String red = _common._unitprofile._getkeytext(_unit,"RED");
		if ((red.equals(""))==false){
            _modebuttonmap.Put("FUNCTION RED", red);}
		String functionRed = _common._unitprofile._getkeytext(_unit,"FUNCTION RED");
		if ((functionRed.equals(""))==false){
            _modebuttonmap.Put("FUNCTION RED", functionRed);}
		
		return "";
	}

    public String _uploadbuttons_dvd(int _unit) throws Exception {
        List _btns1 = new List();
        List _btns2 = new List();
        List _btns3 = new List();
        _btns1.Initialize();
        _btns2.Initialize();
        _btns3.Initialize();
        // PREVIOUS and NEXT are read here as sources; the results go to PREVIOUS CHAPTER and NEXT
        // CHAPTER, which _buildkeymap moves onto the channel keys for D, R and G.
        _btns1.AddAll(Common.ArrayToList(new String[]{"PREVIOUS", "DVD PREVIOUS", "CHAPTER DOWN",
                "CHAPTER DOWN(HDD MODE)", "PREVIOUS CHAPTER", "CHAPTER PREVIOUS"}));
        _btns2.AddAll(Common.ArrayToList(new String[]{"NEXT", "DVD CHAPTER", "CHAPTER UP", "CHAPTER UP(HDD MODE)",
                "NEXT(R1)", "NEXT CHAPTER", "CHAPTER NEXT"}));
        _btns3.AddAll(Common.ArrayToList(new String[]{"DRAWER OPEN", "OPEN", "EJECT", "STOP EJECT", "OPEN CLOSE",
                "OPEN/CLOSE", "CD OPEN CLOSE", "DVD OPEN CLOSE"}));
        // For each group, the last button name found in the unit profile wins
        final int limit1 = _btns1.getSize() - 1;
        for (int _i = 0; _i <= limit1; _i++) {
            String _itm = BA.ObjectToString(_btns1.Get(_i));
            String _value = common._unitprofile._getkeytext(_unit, _itm);
            if (!_value.equals("")) {
                _modebuttonmap.Put("PREVIOUS CHAPTER", _value);
            }
        }
        final int limit2 = _btns2.getSize() - 1;
        for (int _i = 0; _i <= limit2; _i++) {
            String _itm = BA.ObjectToString(_btns2.Get(_i));
            String _value = common._unitprofile._getkeytext(_unit, _itm);
            if (!_value.equals("")) {
                _modebuttonmap.Put("NEXT CHAPTER", _value);
            }
        }
        final int limit3 = _btns3.getSize() - 1;
        for (int _i = 0; _i <= limit3; _i++) {
            String _itm = BA.ObjectToString(_btns3.Get(_i));
            String _value = common._unitprofile._getkeytext(_unit, _itm);
            if (!_value.equals("")) {
                _modebuttonmap.Put("EJECT", _value);
            }
        }
        return "";
    }

    public String _uploadbuttons_format(int _unit) throws Exception {
        // Both spellings of ASPECT are asked for, and FORMAT, read last, wins when several names
        // have codes. _buildbuttons calls this for every enabled TV unit in ascending order, so
        // the highest-numbered TV unit with a format code sets FORMAT.
        String _value = common._unitprofile._getkeytext(_unit, "FORMAT TOGGLE");
        if (!_value.equals("")) {
            _modebuttonmap.Put("FORMAT", _value);
        }
        String _value1 = common._unitprofile._getkeytext(_unit, "ASPECT");
        if (!_value1.equals("")) {
            _modebuttonmap.Put("FORMAT", _value1);
        }
        String _value2 = common._unitprofile._getkeytext(_unit, "Aspect");
        if (!_value2.equals("")) {
            _modebuttonmap.Put("FORMAT", _value2);
        }
        String _value3 = common._unitprofile._getkeytext(_unit, "VIDEO ASPECT STEP");
        if (!_value3.equals("")) {
            _modebuttonmap.Put("FORMAT", _value3);
        }
        String _value4 = common._unitprofile._getkeytext(_unit, "FORMAT SCROLL");
        if (!_value4.equals("")) {
            _modebuttonmap.Put("FORMAT", _value4);
        }
        String _value5 = common._unitprofile._getkeytext(_unit, "FORMAT");
        if (!_value5.equals("")) {
            _modebuttonmap.Put("FORMAT", _value5);
        }
        return "";
    }

    /**
     * Copies the keys the console layout of the key map reads (the XBOX key, the four face buttons
     * and the guide, live, info, view and options keys) from the given unit; a key the unit lacks
     * leaves the map as it was.
     */
    public String _uploadbuttons_game(int _unit) throws Exception {
        // Each name is stored under itself, so the order of this list sets no priority.
        for (String _key : new String[]{"XBOX", "FUNCTION X", "FUNCTION Y", "FUNCTION A", "FUNCTION B", "GUIDE",
                "LIVE", "INFO", "VIEW", "OPTIONS"}) {
            String _value = common._unitprofile._getkeytext(_unit, _key);
            if (!_value.equals("")) {
                _modebuttonmap.Put(_key, _value);
            }
        }
        return "";
    }

// Copies the non-empty codes of the media buttons at the given position into the button map,
// folding alternative button names onto one key.
public String  _uploadbuttons_media(int _unit) throws Exception{
String _code;
_code = common._unitprofile._getkeytext(_unit,"GUIDE");
// An empty code is skipped rather than stored, so the map keeps whatever it already held for
// that key. Nothing is ever removed here.
if ((_code).equals("") == false) { 
_modebuttonmap.Put("GUIDE",_code);};
_code = common._unitprofile._getkeytext(_unit,"INFO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("INFO",_code);};
_code = common._unitprofile._getkeytext(_unit,"HELP");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("HELP",_code);};
_code = common._unitprofile._getkeytext(_unit,"HOME");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("HOME",_code);};
_code = common._unitprofile._getkeytext(_unit,"OPTION");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("OPTIONS",_code);};
// This runs after OPTION, so when both names have codes, the OPTIONS one is kept.
_code = common._unitprofile._getkeytext(_unit,"OPTIONS");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("OPTIONS",_code);};
_code = common._unitprofile._getkeytext(_unit,"MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("MODE",_code);};
_code = common._unitprofile._getkeytext(_unit,"SHUFFLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("SHUFFLE",_code);};
_code = common._unitprofile._getkeytext(_unit,"SHUFFLE TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("SHUFFLE",_code);};
// Order sets precedence: RANDOM PLAY TOGGLE beats SHUFFLE TOGGLE, which beats SHUFFLE. Reordering
// these changes which code survives.
_code = common._unitprofile._getkeytext(_unit,"RANDOM PLAY TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("SHUFFLE",_code);};
_code = common._unitprofile._getkeytext(_unit,"REPEAT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("REPEAT",_code);};
_code = common._unitprofile._getkeytext(_unit,"REPEAT TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("REPEAT",_code);};
_code = common._unitprofile._getkeytext(_unit,"REPEAT PLAY TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("REPEAT",_code);};
_code = common._unitprofile._getkeytext(_unit,"DVD MENU");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("MENU",_code);};
_code = common._unitprofile._getkeytext(_unit,"MENU");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("MENU",_code);};
_code = common._unitprofile._getkeytext(_unit,"MENU MAIN");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("MENU",_code);};
_code = common._unitprofile._getkeytext(_unit,"BACK");
if ((_code).equals("") == false) { 
// The BACK code goes to the PREVIOUS key, not to a BACK entry.
_modebuttonmap.Put("PREVIOUS",_code);};
_code = common._unitprofile._getkeytext(_unit,"EXIT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("EXIT",_code);};
_code = common._unitprofile._getkeytext(_unit,"PLUS");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("PLUS",_code);};
_code = common._unitprofile._getkeytext(_unit,"MINUS");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("MINUS",_code);};
_code = common._unitprofile._getkeytext(_unit,"NEXT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("NEXT",_code);};
_code = common._unitprofile._getkeytext(_unit,"INFO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("INFO",_code);};
_code = common._unitprofile._getkeytext(_unit,"GUIDE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("GUIDE",_code);};
_code = common._unitprofile._getkeytext(_unit,"LIVE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("LIVE",_code);};
_code = common._unitprofile._getkeytext(_unit,"TITLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("TITLE",_code);};
_code = common._unitprofile._getkeytext(_unit,"DISPLAY");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("DISPLAY",_code);};
// Plain MENU is read again after DVD MENU and MENU MAIN, so a non-empty MENU code has the final
// say on the MENU key.
_code = common._unitprofile._getkeytext(_unit,"MENU");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("MENU",_code);};
_code = common._unitprofile._getkeytext(_unit,"WINDOWS");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("WINDOWS",_code);};
return "";
}

    /**
     * Stores the menu, display, record, setup, program and mode codes found for the given button code
     * under their profile keys; later matches overwrite earlier ones.
     */
    public String _uploadbuttons_menus(int _unit) throws Exception{
        String code;
        
        // Each lookup must return a non-null string; an empty one means no such key and leaves the
        // stored value untouched. Keys never matched here are neither added nor cleared.
        code = _common._unitprofile._getkeytext(_unit, "MENU ON");
        if (!(code.equals("")))
        	_modebuttonmap.Put("MENU", code);
        // Order sets precedence: if both "MENU ON" and "MENU MAIN" have codes, MENU ends up
        // holding the "MENU MAIN" one.
        code = _common._unitprofile._getkeytext(_unit, "MENU");
        if (!(code.equals("")))
        	_modebuttonmap.Put("MENU", code);
        code = _common._unitprofile._getkeytext(_unit, "MENU TOGGLE");
        if (!(code.equals("")))
        	_modebuttonmap.Put("MENU", code);
        code = _common._unitprofile._getkeytext(_unit, "MENU HOME");
        if (!(code.equals("")))
        	_modebuttonmap.Put("MENU", code);
        code = _common._unitprofile._getkeytext(_unit, "MENU MAIN");
        if (!(code.equals("")))
        	_modebuttonmap.Put("MENU", code);
        // Both TOP spellings feed TOP, and TOP MENU, read second, wins when both exist.
        code = _common._unitprofile._getkeytext(_unit, "MENU TOP");
        if (!(code.equals("")))
        	_modebuttonmap.Put("TOP", code);
        code = _common._unitprofile._getkeytext(_unit, "TOP MENU");
        if (!(code.equals("")))
        	_modebuttonmap.Put("TOP", code);
        code = _common._unitprofile._getkeytext(_unit, "DISPLAY");
        if (!(code.equals("")))
        	_modebuttonmap.Put("DISPLAY", code);
        code = _common._unitprofile._getkeytext(_unit, "DISPLAY TOGGLE");
        if (!(code.equals("")))
        	_modebuttonmap.Put("DISPLAY", code);
        code = _common._unitprofile._getkeytext(_unit, "TITLES");
        if (!(code.equals("")))
        	_modebuttonmap.Put("TITLES", code);
        // The SUBTITLE code is stored under the plural key SUBTITLES.
        code = _common._unitprofile._getkeytext(_unit, "SUBTITLE");
        if (!(code.equals("")))
        	_modebuttonmap.Put("SUBTITLES", code);
        // RECORD is looked up in two spellings; "Record", read second, wins when both exist.
        code = _common._unitprofile._getkeytext(_unit, "RECORD");
        if (!(code.equals("")))
        	_modebuttonmap.Put("RECORD", code);
		code = _common._unitprofile._getkeytext(_unit, "Record");
		if (!(code.equals("")))
		    _modebuttonmap.Put("RECORD", code);
        // For SETUP, PROGRAM and MODE the plain name is read last and wins; RECORD MODE also feeds
        // MODE.
        code = _common._unitprofile._getkeytext(_unit, "MENU SETUP");
        if (!(code.equals("")))
        	_modebuttonmap.Put("SETUP", code);
		code = _common._unitprofile._getkeytext(_unit, "SETUP MENU");
		if (!(code.equals("")))
		    _modebuttonmap.Put("SETUP", code);
        code = _common._unitprofile._getkeytext(_unit, "SETUP");
        if (!(code.equals("")))
        	_modebuttonmap.Put("SETUP", code);
        code = _common._unitprofile._getkeytext(_unit, "PROGRAM MODE");
        if (!(code.equals("")))
            _modebuttonmap.Put("PROGRAM", code);
        code = _common._unitprofile._getkeytext(_unit, "PROGRAM(FUNCTION GREEN)");
        if (!(code.equals("")))
            _modebuttonmap.Put("PROGRAM", code);
        code = _common._unitprofile._getkeytext(_unit, "PROGRAM");
        if (!(code.equals("")))
            _modebuttonmap.Put("PROGRAM", code);
        code = _common._unitprofile._getkeytext(_unit, "RECORD MODE");
        if (!(code.equals("")))
            _modebuttonmap.Put("MODE", code);
        code = _common._unitprofile._getkeytext(_unit, "MODE NEXT");
        if (!(code.equals("")))
            _modebuttonmap.Put("MODE", code);
        code = _common._unitprofile._getkeytext(_unit, "MODE");
        if (!(code.equals("")))
            _modebuttonmap.Put("MODE", code);
        
		// Always returns an empty string; results live only in _modebuttonmap.
		return "";
	}

/**
 * Fills _modebuttonmap from common._unitprofile, mapping many per-device button names onto a small set
 * of fixed keys.
 */
// Copies each playback button found in the unit profile into the button map under its standard key;
// later matches overwrite earlier ones for the same key.
public String  _uploadbuttons_playback(int _unit) throws Exception{
String _value = "";
// Within each group the last name with a code wins: REVERSE ends with the BRAVIA REVERSE code when
// the unit has one.
_value = common._unitprofile._getkeytext(_unit,"REWIND");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"REVERSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"MULTI SPEED REVERSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"BRAVIA REVERSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REVERSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"RECORD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("RECORD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"Record");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("RECORD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"ONE TOUCH PLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
// Combined play/pause names feed PLAY here and PAUSE below, so a unit with only PLAY PAUSE gets
// that code on both keys; BRAVIA PLAY and plain PAUSE come last in their groups.
_value = common._unitprofile._getkeytext(_unit,"DVD PLAY/PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"DVD PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"DVD PLAY PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY/PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY NORMAL");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY(START)");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"BRAVIA PLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"DVD PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"DVD PLAY PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY/PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY PAUSE TOGGLE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PLAY PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"DVD PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PAUSE(START)");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"FUNCTION YELLOW / PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PAUSE ON");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"PAUSE");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("PAUSE",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"FORWARD(R2)");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"FAST FORWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"FORWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"FORWARD SPEED");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"MULTI SPEED FORWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"BRAVIA FORWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
// FOREWARD is read last and wins over FORWARD.
_value = common._unitprofile._getkeytext(_unit,"FOREWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("FORWARD",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"STOP(CIRCLE)");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("STOP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"CD STOP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("STOP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"DVD STOP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("STOP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"STOP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("STOP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"BRAVIA STOP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("STOP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"SKIP 2");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"AD SKIP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"COMMERCIAL SKIP FORWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"SKIP FORWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"INSTANT SKIP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"QUICK SKIP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"SKIP 30 SECONDS");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"SKIP");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"SKIP FOREWARD");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("SKIP",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"SKIP BACK");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REPLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"QUICK REPLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REPLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"INSTANT REPLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REPLAY",_value);
 };
_value = common._unitprofile._getkeytext(_unit,"REPLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REPLAY",_value);
 };
// The name with a leading space is a separate lookup, read last for REPLAY.
_value = common._unitprofile._getkeytext(_unit," REPLAY");
if ((_value).equals("") == false) { 
_modebuttonmap.Put("REPLAY",_value);
 };
// This always returns an empty string, so the only result is what was written into _modebuttonmap.
return "";
}

// Copies each non-empty PVR/VOD setting of the given profile into the button map
public String  _uploadbuttons_pvrvod(int _unit)          throws Exception{
String _code = "";
// SEARCH is read last and wins over the two other search names.
_code = _common._unitprofile._getkeytext(_unit,"SEARCH NAME");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("SEARCH",_code);};
_code = _common._unitprofile._getkeytext(_unit,"TEXT SEACH");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("SEARCH",_code);};
_code = _common._unitprofile._getkeytext(_unit,"SEARCH");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("SEARCH",_code);};
_code = _common._unitprofile._getkeytext(_unit,"LIST");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("LIST",_code);};
// MENU DVR also feeds LIST and wins over it; likewise LIVE TV wins over LIVE.
_code = _common._unitprofile._getkeytext(_unit,"MENU DVR");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("LIST",_code);};
_code = _common._unitprofile._getkeytext(_unit,"LIVE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("LIVE",_code);};
_code = _common._unitprofile._getkeytext(_unit,"LIVE TV");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("LIVE",_code);};
_code = _common._unitprofile._getkeytext(_unit,"EPG");
if ((_code).equals("") == false) { 
_modebuttonmap.Put("EPG",_code);};
return "";
}

// Fills the FM, AM and XM entries of the button map from the unit profile;
// for each band a later matching key overrides an earlier one.
public String  _uploadbuttons_radio(int _unit) throws Exception{
String _code = "";
boolean _fm = false;
boolean _am = false;
boolean _xm = false;
// Band toggles such as BAND TOGGLE feed FM, AM and XM alike, so a unit with only that key gets the
// same code on all three; FM/AM feeds FM and AM only.
_code = _common._unitprofile._getkeytext(_unit,"MODE NEXT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("MODE"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("MODE"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"FM/AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND SCROLL");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND NEXT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"SOURCE TUNER FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"FM MONO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"INPUT FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"HD RADIO FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER FM MONO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER FM STEREO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER FM MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"FM MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"FM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("FM"),(Object)(_code));};
// The flag looks at the map, not at this call's lookups, so an FM entry left from an earlier call
// also counts.
_fm = _modebuttonmap.ContainsKey((Object)("FM"));
_code = _common._unitprofile._getkeytext(_unit,"FM/AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND SCROLL");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND NEXT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"SOURCE TUNER AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"AM MONO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"INPUT AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"HD RADIO AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER AM MONO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER AM STEREO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER AM MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"AM MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"AM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AM"),(Object)(_code));};
_am = _modebuttonmap.ContainsKey((Object)("AM"));
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND SCROLL");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND NEXT");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND TOGGLE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"SOURCE TUNER XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"XM MONO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"INPUT XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"BAND XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER BAND XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"HD RADIO XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER XM MONO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER XM STEREO");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"TUNER XM MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"XM MODE");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_code = _common._unitprofile._getkeytext(_unit,"XM");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("XM"),(Object)(_code));};
_xm = _modebuttonmap.ContainsKey((Object)("XM"));
// Fall back to a combined tuner entry when no single band was found
if (_fm==__c.False && _am==__c.False && _xm==__c.False) { 
_code = _common._unitprofile._getkeytext(_unit,"INPUT TUNER");
if ((_code).equals("") == false) { 
_modebuttonmap.Put((Object)("AMFM"),(Object)(_code));};
 };
// The result is always an empty string. The only effect of this method is on the button map.
return "";
}

// Copies the unit's menu, info and guide button texts into the button map; a later non-empty menu variant overrides an earlier one.
public String  _uploadbuttons_stbmenus(int _unit) throws Exception{
// Unlike _uploadbuttons_menus, TOP MENU and MENU TOP feed MENU here; MENU MAIN, read last, wins.
String _topmenu = common._unitprofile._getkeytext(_unit,"TOP MENU");
if (!_topmenu.equals("")) { 
_modebuttonmap.Put("MENU",_topmenu);};
String _menutop = common._unitprofile._getkeytext(_unit,"MENU TOP");
if (!_menutop.equals("")) { 
_modebuttonmap.Put("MENU",_menutop);};
String _menuon = common._unitprofile._getkeytext(_unit,"MENU ON");
if (!_menuon.equals("")) { 
_modebuttonmap.Put("MENU",_menuon);};
String _menu = common._unitprofile._getkeytext(_unit,"MENU");
if (!_menu.equals("")) { 
_modebuttonmap.Put("MENU",_menu);};
String _menutoggle = common._unitprofile._getkeytext(_unit,"MENU TOGGLE");
if (!_menutoggle.equals("")) { 
_modebuttonmap.Put("MENU",_menutoggle);};
String _menuhome = common._unitprofile._getkeytext(_unit,"MENU HOME");
if (!_menuhome.equals("")) { 
_modebuttonmap.Put("MENU",_menuhome);};
String _menumain = common._unitprofile._getkeytext(_unit,"MENU MAIN");
if (!_menumain.equals("")) { 
_modebuttonmap.Put("MENU",_menumain);};
String _info = common._unitprofile._getkeytext(_unit,"INFO");
if (!_info.equals("")) { 
_modebuttonmap.Put("INFO",_info);};
String _guide = common._unitprofile._getkeytext(_unit,"GUIDE");
if (!_guide.equals("")) { 
_modebuttonmap.Put("GUIDE",_guide);};
return "";
}

/**
 * Fills the PRESET UP, PRESET DOWN, TUNE UP and TUNE DOWN entries of _modebuttonmap from the
 * button codes stored for _unit. An empty code counts as absent, so a key no name matches keeps
 * whatever it held before.
 */
public String  _uploadbuttons_tuning(int _unit) throws Exception{
String _code = "";
 // Collect the tuning codes of the profile; later matches replace earlier ones under the same key.
_code = common._unitprofile._getkeytext(_unit,"XM PRESET UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"XM PRESET CHANNEL UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"XM PRESET CHAN UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER XM PRESET UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"SIRIUS PRESET UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
// Scan, scroll and next-preset names feed both PRESET UP and PRESET DOWN, so such a unit gets one
// code on both keys.
_code = common._unitprofile._getkeytext(_unit,"TUNER PRESET SCAN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"PRESET SCROLL");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"NEXT PRESET");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"PRESET PLUS");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
// Order sets priority. If _unit has codes for both PRESET UP and TUNER PRESET UP, the TUNER PRESET
// UP code is the one that stays.
_code = common._unitprofile._getkeytext(_unit,"PRESET UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER PRESET UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER PRESET TUNE UP");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"XM PRESET DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"XM PRESET CHANNEL DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"XM PRESET CHAN DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER XM PRESET DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"SIRIUS PRESET DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER PRESET SCAN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"PRESET SCROLL");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"NEXT PRESET");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"PRESET MINUS");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"PRESET DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER PRESET DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER PRESET TUNE DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("PRESET DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"FM TUNE UP");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"HD RADIO TUNE UP");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE UP",_code);
 };
// XM PRESET CHAN UP feeds TUNE UP as well as PRESET UP; its DOWN twin likewise feeds both TUNE
// DOWN and PRESET DOWN.
_code = common._unitprofile._getkeytext(_unit,"XM PRESET CHAN UP");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"CURSOR RIGHT TUNE PLUS");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER TUNE UP");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNE UP");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE UP",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"FM TUNE DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"HD RADIO TUNE DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"XM PRESET CHAN DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"CURSOR LEFT TUNE MINUS");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNER TUNE DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE DOWN",_code);
 };
_code = common._unitprofile._getkeytext(_unit,"TUNE DOWN");
if (!_code.equals("")) {
_modebuttonmap.Put("TUNE DOWN",_code);
 };
// The result is always empty; callers only get the side effect on _modebuttonmap.
return "";
}

    // Looks up the codes for volume up, volume down and mute under their usual aliases;
    // the last alias that has a code wins.
    public String _uploadbuttons_volume(int _unit) throws Exception {
        anywheresoftware.b4a.objects.collections.List up;
        up = new anywheresoftware.b4a.objects.collections.List();
        anywheresoftware.b4a.objects.collections.List down;
        down = new anywheresoftware.b4a.objects.collections.List();
        anywheresoftware.b4a.objects.collections.List mute;
        mute = new anywheresoftware.b4a.objects.collections.List();
        up.Initialize();
        down.Initialize();
        mute.Initialize();
        String name;
        String code;

        // The last alias with a code wins: a unit with both "VOLUME UP" and "Volume +" keeps the
        // "Volume +" code, and MUTE ends with the MUTE ON code when present.
        up.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"VOLUME UP", "VOLUME +", "VOLUME PLUS", "Volume +"}));
        down.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"VOLUME DOWN", "VOLUME -", "VOLUME MINUS", "Volume -"}));
        mute.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"MUTE LOW LEVEL", "MUTE TOGGLE", "MUTE", "MUTE ON"}));

        for (int _pos = 0; _pos <= (up.getSize() - 1); _pos += 1) {
            name = BA.ObjectToString(up.Get(_pos));
            code = common._unitprofile._getkeytext(_unit, name);
            if (!code.equals("")) {
                _modebuttonmap.Put((Object) ("VOLUME UP"), (Object) (code));
            }
        }
        for (int _pos = 0; _pos <= (down.getSize() - 1); _pos += 1) {
            name = BA.ObjectToString(down.Get(_pos));
            code = common._unitprofile._getkeytext(_unit, name);
            if (!code.equals("")) {
                _modebuttonmap.Put((Object) ("VOLUME DOWN"), (Object) (code));
            }
        }
        for (int _pos = 0; _pos <= (mute.getSize() - 1); _pos += 1) {
            name = BA.ObjectToString(mute.Get(_pos));
            code = common._unitprofile._getkeytext(_unit, name);
            if (!code.equals("")) {
                _modebuttonmap.Put((Object) ("MUTE"), (Object) (code));
            }
        }

        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored in BA.senderHolder and every sub name is answered with SubNotFound.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
