package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Calling _initialize again resets every flag and string and reinitializes the collections, so a
 * profile's earlier state is discarded.
 */
public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public String _description = "";
    public boolean _busy = false;

    public String _getprofilename() throws Exception {
        return _profilename;
    }

    public boolean _ispaired() throws Exception {
        return _paired;
    }

    public boolean _isready() throws Exception {
        return _ready;
    }

    public boolean _isfavorite() throws Exception {
        return _favorite;
    }

    public boolean _islearning() throws Exception {
        return _learning;
    }

    public boolean _ishidden() throws Exception {
        return _hidden;
    }

    public boolean _islocked() throws Exception {
        return _locked;
    }

    public String _initialize(BA ba, int size) throws Exception {
        // This runs before any field is set, binding the instance to the given BA.
        innerInitialize(ba);
        // Only zero is replaced below; a negative size is stored as given.
        _capacity = size;
        // A capacity of zero falls back to the default of 10.
        if (_capacity == 0) {
            _capacity = 10;
        }
        _label = "";
        _count = 0;
        _address = "";
        _profilename = "";
        _model = "";
        _connected = false;
        _busy = false;
        _ready = false;
        _paired = false;
        _dirty = false;
        _favorite = false;
        _hidden = false;
        // _visible is the only flag that starts out true.
        _visible = true;
        _learning = false;
        _locked = false;
        _description = "";
        _manufacturer = "";
        _category = "";
        _selectedindex = 0;
        _position = 0;
        _timeoutms = 6000;
        _retrycount = 3;
        _delayms = 400;
        // _lastindex starts at -1, while _selectedindex and _position start at 0.
        _lastindex = -1;
        _currentpage = 0;
        _ipaddress = "";
        _macaddress = "";
        _protocol = "";
        _brand = "";
        _icon = "";
        _buttons.Initialize();
        _commands.Initialize();
        _codes.Initialize();
        _layouts.Initialize();
        _keys.Initialize();
        _macros.Initialize();
        _settings.Initialize();
        _extras.Initialize();
        return "";
    }
}
