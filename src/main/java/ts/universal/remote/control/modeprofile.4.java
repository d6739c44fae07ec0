package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _activitytype = "";
    public common _commonmodule = null;
    public ini _inimodule = null;

    public String _buildbuttons() throws Exception {
        int _i = 0;
        String _activity = _getactivitytype();
        String _mediamirror = _getmediamirror();
        // a mirrored media mode means the digits are set up by hand
        boolean _manualdigits = !_mediamirror.equals("") && !_mediamirror.equals("0");
        for (int _mode = 1; _mode <= 15; _mode++) {
            boolean _enabled = _buttonenabled(_mode);
            if (_enabled) {
                // Format buttons are uploaded for every enabled mode whose formula is "TV", not
                // only for the active one.
                if (common._unitprofile._modeformula(_mode).equals("TV")) {
                    _uploadbuttons_format(_mode);
                }
            }
            if (_enabled && _getactivemode() == _mode) {
                _uploadbuttons_digits(_mode);
                // "T" maps to 0 and "A" to 1. Any other value, including an empty string, takes
                // the default branch.
                switch (BA.switchObjectToInt(_activity, "T", "A")) {
                    case 0: {
                        // TV
                        _uploadbuttons_channels(_mode);
                        _uploadbuttons_stbmenus(_mode);
                        _uploadbuttons_cursor(_mode);
                        _uploadbuttons_playback(_mode);
                        // Without manual digits and without PVR/VOD, the TV case ends here, so the
                        // DVD buttons and the RECORD/LIVE/PVR removal are skipped.
                        if (!_manualdigits) {
                            if (!common._unitprofile._haspvrvod(_mode)) {
                                break;
                            }
                        }
                        _uploadbuttons_pvrvod(_mode);
                        _uploadbuttons_playback(_mode);
                        _uploadbuttons_dvd(_mode);
                        if (Common.Not(common._unitprofile._hasrecord(_mode))) {
                            _deletebutton("RECORD");
                            _deletebutton("LIVE");
                            _deletebutton("PVR");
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
                        // "Game" and "Media Manager" exclude each other, because the Game branch
                        // breaks out first.
                        if (common._unitprofile._modeadditionalbuttons(_mode).equals("Game")) {
                            _uploadbuttons_game(_mode);
                            break;
                        }
                        if (common._unitprofile._modeadditionalbuttons(_mode).equals("Media Manager")) {
                            _uploadbuttons_media(_mode);
                        }
                        break;
                    }
                }
            }
            // The volume mode is chosen separately, so volume buttons can come from a mode other
            // than the active one.
            if (_enabled && _getvolumemode() == _mode) {
                _uploadbuttons_volume(_mode);
            }
        }
        _refreshbuttons();
        // put the input remap labels of the enabled modes on the free L1..L3 keys
        for (; _i <= 14; _i++) {
            if (_buttonenabled(_i + 1)
                    && _getmodestatus(_i + 1).equals("0")
                    && _getmodetarget(_i + 1).equals("")) {
                String _txt = "";
                if (!common._unitprofile._getmodelabelremap(_i + 1, "INPUT TOGGLE").equals("")) {
                    _txt = common._unitprofile._getmodelabelremap(_i + 1, "INPUT TOGGLE");
                }
                if (!common._unitprofile._getmodelabelremap(_i + 1, "INPUT DOWN").equals("")) {
                    _txt = common._unitprofile._getmodelabelremap(_i + 1, "INPUT DOWN");
                }
                if (!common._unitprofile._getmodelabelremap(_i + 1, "INPUT NEXT").equals("")) {
                    // Later remaps overwrite earlier ones, so INPUT SCROLL wins over NEXT, then
                    // DOWN, then TOGGLE.
                    _txt = common._unitprofile._getmodelabelremap(_i + 1, "INPUT NEXT");
                }
                if (!common._unitprofile._getmodelabelremap(_i + 1, "INPUT SCROLL").equals("")) {
                    _txt = common._unitprofile._getmodelabelremap(_i + 1, "INPUT SCROLL");
                }
                if (!_txt.equals("")) {
                    // Only the first free key of L1, L2 and L3 gets the label; if all three are
                    // taken, the label is dropped.
                    if (_getlabel("L1").equals("")) {
                        _devicelabels.Put("L1", _txt);
                        _devicebuttons.Put("L1", "\u2192\u25a1");
                        // The default label is stored only once, so a later rebuild never replaces
                        // the first saved default.
                        if (Common.Not(_defaultlabels.ContainsKey("L1"))) {
                            _defaultlabels.Put("L1", _getdefaultlabel("O"));
                        }
                    } else if (_getlabel("L2").equals("")) {
                        _devicelabels.Put("L2", _txt);
                        _devicebuttons.Put("L2", "\u2192\u25a1");
                        if (Common.Not(_defaultlabels.ContainsKey("L2"))) {
                            _defaultlabels.Put("L2", _getdefaultlabel("B"));
                        }
                    } else if (_getlabel("L3").equals("")) {
                        _devicelabels.Put("L3", _txt);
                        _devicebuttons.Put("L3", "\u2192\u25a1");
                        if (Common.Not(_defaultlabels.ContainsKey("L3"))) {
                            _defaultlabels.Put("L3", _getdefaultlabel("F"));
                        }
                    }
                }
            }
        }
        return "";
    }

    // true when none of the current mode's button parameters is set
    public boolean _isallempty() throws Exception {
        boolean _empty = true;
        int _last = ini._screenorientation + 23;
        for (int _i = 0; _i <= _last; _i++) {
            // Each mode owns a block of screenorientation + 24 parameters, numbered from 1. With
            // screenorientation 0 and mode 2, that is 48 + 1 to 48 + 24, so 49..72.
            if (!_getmodeparameter(_currentmode
                    * (ini._screenorientation + 24) + (_i + 1)).equals("")) {
                _empty = false;
            }
        }
        return _empty;
    }

    public String _resolvemode() throws Exception {
        // An empty string means the type is not loaded yet. If loading leaves it empty, every call
        // loads it again.
        if (_modetype.equals("")) {
            _loadmodetype();
        }
        return _modetype;
    }

    public String _getactivitytype() throws Exception {
        return _activitytype;
    }
}
