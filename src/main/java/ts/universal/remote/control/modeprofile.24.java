package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    // Item 0 shares its module with item 10
    @SuppressWarnings("WeakerAccess")
    public String _setitem(int __itemnumber,String _value) throws Exception{
        // Numbers outside 0..15 match no case and set nothing.
        switch (__itemnumber) {
            case 0: case 10:
                _digitmodule10.setValue(_value);
                break;
            case 1:
                _digitmodule1.setValue(_value);
                break;
            case 2:
                _digitmodule2.setValue(_value);
                break;
            case 3:
                _digitmodule3.setValue(_value);
                break;
            case 4:
                _digitmodule4.setValue(_value);
                break;
            case 5:
                _digitmodule5.setValue(_value);
                break;
            case 6:
                _digitmodule6.setValue(_value);
                break;
            case 7:
                _digitmodule7.setValue(_value);
                break;
            case 8:
                _digitmodule8.setValue(_value);
                break;
            case 9:
                _digitmodule9.setValue(_value);
                break;
            case 11:
                _digitmodule11.setValue(_value);
                break;
            case 12:
                _digitmodule12.setValue(_value);
                break;
            case 13:
                _digitmodule13.setValue(_value);
                break;
            case 14:
                _digitmodule14.setValue(_value);
                break;
            case 15:
                _digitmodule15.setValue(_value);
                break;
        }
        return "";
    }

    // Moves the digit position forward (wrapping within 1..15) to a valid, set digit;
    // if none is found, falls back to any valid, set position.
    @SuppressWarnings("WeakerAccess")
    public String _routedigits(int _digitnumber) throws Exception{
        int _loops = 0;
        // Digit 0 is routed as position 10, matching _setitem, where item 0 shares item 10's
        // module.
        if (_digitnumber==0)
            _digitnumber = 1+9;

        _digitposition = _digitnumber;
        // Exactly 15 passes. The position advances only when it is invalid, has an empty DIGIT 1
        // or fails _isdigit, so once a passing position is reached it stays there.
        for (_loops = (int) 1; _loops <= 15; _loops += 0 + 1) {
           if (common._unitprofile.IsValid(_digitposition)) {
               if (!common._unitprofile.getValue(_digitposition,"DIGIT 1").equals("")) {
                   if (__c.Not(_isdigit(_digitposition))) {
                       _digitposition++;
                   }
               }
               else {
                   _digitposition++;
               }
           }
           else {
               _digitposition++;
           }
           // Wrap 16 back to 1, keeping the position within 1..15.
           if (_digitposition>15)
                _digitposition = 1;

        }
        // This fallback restarts from the requested position (10 when 0 was passed) and drops the
        // _isdigit test. From a start in 1..15, if nothing qualifies, 15 single steps bring it
        // back to the start.
        if (common._unitprofile.getValue(_digitposition,"DIGIT 1").equals("")) { 
            _digitposition = _digitnumber;
            for (_loops = (int) 1; _loops <= 15; _loops += 0 + 1) {
               if (__c.Not(common._unitprofile.IsValid(_digitposition))) { 
                   _digitposition++;
               }
               else {
                   if (common._unitprofile.getValue(_digitposition,"DIGIT 1").equals("")) { 
                       _digitposition++;
                   }
               }
               if (_digitposition>15)
                    _digitposition = 1;

            }
            return "";
        }
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setmode(String _state) throws Exception{
        // Only the first letter counts, in any case: "cable" or "tv" give Channel, and any other
        // non-empty text gives Alpha.
        if (_state.toUpperCase().startsWith("C") || _state.toUpperCase().startsWith("T")) 
            _modename = "Channel";
        else
            _modename = "Alpha";
        // Empty text falls to Alpha above, so this check must stay after it.
        if (_state.equals(""))
            _modename = "";
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setmap(Map _mapvar) throws Exception{
        _profilemap = _mapvar;
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setinput(String _inputname) throws Exception{
        // The flag is cleared only when the input name changes. Repeating the same name leaves it
        // as it was.
        if (_lastinput.equals(_inputname) == false) 
            common._unitprofile.setFlag(__c.False);
        _lastinput = _inputname;
        return "";
    }

    @SuppressWarnings("WeakerAccess")
    public String _setcommonmap(Map _mapvar) throws Exception{
        _commonmap = _mapvar;
        return "";
    }

    public Common __c = null;
    public common commonModule = null;
}
