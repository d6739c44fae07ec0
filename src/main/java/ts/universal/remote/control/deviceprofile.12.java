package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String _currentkey = "";
    public boolean _flag = false;
    public ts.universal.remote.control.common _common = null;
public  String  _setindex(int _i) throws Exception{
        // Like the other scalar setters, this calls _common._modified only when the value actually
        // differs.
        if (index!=_i) { 
            _common._modified.setModified(false);};
        index = _i;
        // Any negative index also clears the current key, after the change check above.
        if (_i<0) { 
            _currentkey = "";};
        return "";
    }
public  String  _setlabel(String _t) throws Exception{
        // label must not be null here, because equals is called on it.
        if ((label).equals(_t) == false) { 
            _common._modified.setModified(false);};
        label = _t;
        return "";
    }
public  String  _setoptions(Map _l) throws Exception{
        // The Map setters replace the reference and never send a change notice.
        options = _l;
        return "";
    }
public  String  _setsettings(Map _l) throws Exception{
        settings = _l;
        return "";
    }
public  String  _setenabled(boolean _b) throws Exception{
        if (enabled!=_b) { 
            _common._modified.setModified(false);};
        enabled = _b;
        return "";
    }
public  String  _setcurrentkey(String _t) throws Exception{
        if ((_currentkey).equals(_t) == false) { 
            _common._modified.setModified(false);};
        _currentkey = _t;
        return "";
    }
public  String  _settitle(String _t) throws Exception{
        if ((_title).equals(_t) == false) { 
            _common._modified.setModified(false);};
        _title = _t;
        return "";
    }
public  String  _setsummary(String _t) throws Exception{
        // non-empty text is logged before it replaces the label
        if ((_t).equals("") == false) { 
            anywheresoftware.b4a.keywords.Common.Log(_t);};
        if ((label).equals(_t) == false) { 
            _common._modified.setModified(false);};
        label = _t;
        return "";
    }
public  String  _setvalues(Map _l) throws Exception{
        values = _l;
        return "";
    }
public  String  _putvalue(String _k,String _v) throws Exception{
        // The converted value is compared, not the raw text, so input that converts to the stored
        // value sends no change notice; a missing key always sends one.
        if (values.ContainsKey((Object)(_k))) { 
            if ((values.Get((Object)(_k))).equals((Object)(_convert(_v)))==false) { 
                _common._modified.setModified(false);};
        }else {
            _common._modified.setModified(false);
        };
        values.Put((Object)(_k),(Object)(_convert(_v)));
        return "";
    }
public  String  _setflag(boolean _b) throws Exception{
        if (_flag!=_b) { 
            _common._modified.setModified(false);};
        _flag = _b;
        return "";
    }
public  String  _setheader(Map _m) throws Exception{
        _header = _m;
        return "";
    }
public  String  _setdata(Map _l) throws Exception{
        data = _l;
        return "";
    }
public  String  _setposition(int _k) throws Exception{
        if (position!=_k) { 
            _common._modified.setModified(false);};
        position = _k;
        return "";
    }
public  String  _setcount(int _k) throws Exception{
        if (count!=_k) { 
            _common._modified.setModified(false);};
        count = _k;
        return "";
    }
}
