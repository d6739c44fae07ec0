package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public common _commonmodule = null;

    public String _gettext(String _key) throws Exception {
        // This check repeats on every call until "TEST" is present in _labels.
        if (Common.Not(_labels.ContainsKey("TEST"))) {
            _isfullyfilled();
        }
        String _result;
        if (_strings.ContainsKey(_key)) {
            _result = BA.ObjectToString(_strings.Get(_key));
        } else {
            // The EXIT text is rebuilt on every request not found in _strings. The result
            // overwrites the _labels entry, even when it is empty.
            if (_key.equals("EXIT")) {
                String _text = "";
                // Collect the exit labels of every unit that is set and present
                for (int _i = 1; _i <= 15; _i++) {
                    if (common._unitprofile._isset(_i) && _ispresent(_i)) {
                        if (!common._language._getlabel(_i, "CIRCLE(BACK)").equals("")) {
                            // Each non-empty label gets "[300]" appended. For example, two units
                            // with BACK "Back" give "Back[300]Back[300]".
                            _text = _text + common._language._getlabel(_i, "CIRCLE(BACK)") + "[300]";
                        }
                        if (!common._language._getlabel(_i, "BACK").equals("")) {
                            _text = _text + common._language._getlabel(_i, "BACK") + "[300]";
                        }
                        if (!common._language._getlabel(_i, "EXIT MENU").equals("")) {
                            _text = _text + common._language._getlabel(_i, "EXIT MENU") + "[300]";
                        }
                        if (!common._language._getlabel(_i, "BACK EXIT").equals("")) {
                            _text = _text + common._language._getlabel(_i, "BACK EXIT") + "[300]";
                        }
                        if (!common._language._getlabel(_i, "EXIT").equals("")) {
                            _text = _text + common._language._getlabel(_i, "EXIT") + "[300]";
                        }
                        if (!common._language._getlabel(_i, "CANCEL").equals("")) {
                            _text = _text + common._language._getlabel(_i, "CANCEL") + "[300]";
                        }
                        if (!common._language._getlabel(_i, "CURSOR CANCEL").equals("")) {
                            _text = _text + common._language._getlabel(_i, "CURSOR CANCEL") + "[300]";
                        }
                    }
                }
                _labels.Put(_key, _text);
            }
            _result = _labels.ContainsKey(_key) ? BA.ObjectToString(_labels.Get(_key)) : "";
        }
        return _result;
    }

    public String _getfunction(String _function) throws Exception {
        String _returnvalue = "";
        if (Common.Not(_labels.ContainsKey("TEST"))) {
            _isfullyfilled();
        }
        // An entry in _values wins over _functions and is returned untranslated.
        if (_values.ContainsKey(_function)) {
            _returnvalue = BA.ObjectToString(_values.Get(_function));
        } else if (_functions.ContainsKey(_function)) {
            String _temp = BA.ObjectToString(_functions.Get(_function));
            // The 9-character "FUNCTION " prefix is stripped once and written back, so later calls
            // skip this. Translation still runs on every call. For example, "FUNCTION Home"
            // becomes "Home".
            if (_temp.startsWith("FUNCTION ")) {
                _temp = _temp.substring(9);
                _functions.Put(_function, _temp);
            }
            _returnvalue = common._language._translate(_temp);
        }
        // Only "\n" replaces <CRLF>, in both branches.
        return _returnvalue.replace("<CRLF>", "\n");
    }

    public Map _getpages() throws Exception {
        return _pages;
    }

    public String _getpagetext(String _key) throws Exception {
        // An entry in _pages overrides the text lookup.
        return _pages.ContainsKey(_key)
                ? BA.ObjectToString(_pages.Get(_key))
                : _gettext(_key);
    }

    public int _getposition() throws Exception {
        if (_position < 0) {
            _position = _findposition();
        }
        // Falls back to unit 1 when no position was found or the unit is not set.
        if (_position < 0) {
            _position = 1;
        }
        if (Common.Not(common._unitprofile._isset(_position))) {
            _position = 1;
        }
        // Returns -1 when unit 1 is not set, but the stored _position stays unchanged.
        return Common.Not(common._unitprofile._isset(1)) ? -1 : _position;
    }

    public Map _getstrings() throws Exception {
        return _strings;
    }

    public String _getlabel(String _key) throws Exception {
        return _values.ContainsKey(_key)
                ? BA.ObjectToString(_values.Get(_key))
                : "";
    }

    public String _getvalue(String _key) throws Exception {
        if (Common.Not(_labels.ContainsKey("TEST"))) {
            _isfullyfilled();
        }
        return _labels.ContainsKey(_key)
                ? BA.ObjectToString(_labels.Get(_key))
                : "";
    }
}
