/*
 * Turns stored infrared code text into Pronto-style hex sequences, and looks up device code files
 * and type names for the remote-control app. Every method is static and keeps no state of its own.
 * The only shared inputs are the files in TSR/caps/user under the external storage root and the
 * profile data read through common._unitprofile. _getdevicecodes picks the first cap file whose
 * brand, category and normalized type fit a profile and loads it as a map. It then tidies Pronto
 * values through _checkfcode and converts values starting with 5 or 6 through _toprontorc5 or
 * _toprontorc6, which build pulse text from _hextobinary or from _hexdigittopattern joined by
 * _mergevalues. The listing methods scan the same folder and use _normalizedevicetype and
 * _gettypesforcategory to map file-name parts and category names onto a fixed set of type names.
 */
package ts.universal.remote.control;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class dbase
{
    private static dbase mostCurrent = new dbase();

    /**
     * The class is used only through its static methods; asking it for an instance object always
     * throws a RuntimeException.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public Common __c = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public activatets _activatets = null;
    public getcount _getcount = null;
    public common _common = null;
    public tscommand _tscommand = null;
    public ini _ini = null;
    public appactivate _appactivate = null;
    public widget2 _widget2 = null;
    public widget _widget = null;
    public updatetsa _updatetsa = null;
    public batterystate _batterystate = null;
    public checkactivate _checkactivate = null;
    public apkupdate _apkupdate = null;
    public rf _rf = null;
    public map16 _map16 = null;

    /**
     * This module has no globals to set up, so this always returns an empty string.
     */
    public static String  _process_globals() throws Exception{
        return "";
    }

    // Converts each hex digit to its 4-bit binary text; other characters are skipped.
    public static String  _hextobinary(BA ba, String _hexcode) throws Exception{
        StringBuilderWrapper _binary = new StringBuilderWrapper();
        int _i = 0;

        _binary.Initialize();
        {
            int step4 = 1;
            // For an empty input the limit is -1, so the loop body never runs and an empty string
            // is returned.
            int limit4 = (int) (_hexcode.length()-1);
            _i = (int) (0) ;
            // The condition handles both step signs, but the step is fixed at 1, so the input is
            // walked once from left to right.
            for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4);_i = ((int)(0 + _i + step4)) ) {
                // BA.switchObjectToInt returns the position of the matching candidate. Digits get
                // 0-9, and the lower- and upper-case forms of each letter get two adjacent
                // indexes, which is why cases 10/11 through 20/21 share a body. Unmatched
                // characters, spaces included, fall to default and add nothing. Example: "1F"
                // appends "0001" and then "1111", giving "00011111".
                switch (BA.switchObjectToInt(_hexcode.charAt(_i),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("9"),BA.ObjectToChar("a"),BA.ObjectToChar("A"),BA.ObjectToChar("b"),BA.ObjectToChar("B"),BA.ObjectToChar("c"),BA.ObjectToChar("C"),BA.ObjectToChar("d"),BA.ObjectToChar("D"),BA.ObjectToChar("e"),BA.ObjectToChar("E"),BA.ObjectToChar("f"),BA.ObjectToChar("F"))) {
                case 0: {
                    _binary.Append("0000");
                    break; }
                case 1: {
                    _binary.Append("0001");
                    break; }
                case 2: {
                    _binary.Append("0010");
                    break; }
                case 3: {
                    _binary.Append("0011");
                    break; }
                case 4: {
                    _binary.Append("0100");
                    break; }
                case 5: {
                    _binary.Append("0101");
                    break; }
                case 6: {
                    _binary.Append("0110");
                    break; }
                case 7: {
                    _binary.Append("0111");
                    break; }
                case 8: {
                    _binary.Append("1000");
                    break; }
                case 9: {
                    _binary.Append("1001");
                    break; }
                case 10:
                case 11: {
                    _binary.Append("1010");
                    break; }
                case 12:
                case 13: {
                    _binary.Append("1011");
                    break; }
                case 14:
                case 15: {
                    _binary.Append("1100");
                    break; }
                case 16:
                case 17: {
                    _binary.Append("1101");
                    break; }
                case 18:
                case 19: {
                    _binary.Append("1110");
                    break; }
                case 20:
                case 21: {
                    _binary.Append("1111");
                    break; }
                default:
                    break;
            }
        }
        }
;
        return _binary.ToString();
    }

    /**
     * Joins two strings of decimal digits at their seam. A trailing 0 on the first string or a
     * leading 0 on the second is dropped. When both seam digits are nonzero they are replaced by
     * their sum. When both are 0, the next digits in (second-last of the first, second of the
     * second) are summed and replace them. With only one zero, that zero is dropped and the
     * strings are simply concatenated. Example: "011111210" and "0111221" both have seam zeros, so
     * 1+1 gives "2" and the result is "0111112" + "2" + "11221".
     */
    public static String  _mergevalues(BA ba, String _fwdvalue,String _bwdvalue) throws Exception{
        int _lastdigitfwd = 0;
        int _firstdigitbwd = 0;
        int _secondlastdigitfwd = 0;
        int _seconddigitbwd = 0;
        String _returnstring = "";

        // Both strings need at least two characters, and all four seam characters must be decimal
        // digits, or charAt or Bit.ParseInt throws. All four digits are read before the cuts below
        // change the strings.
        _secondlastdigitfwd = Bit.ParseInt(BA.ObjectToString(_fwdvalue.charAt((int) (_fwdvalue.length()-2))),10);
        _lastdigitfwd = Bit.ParseInt(BA.ObjectToString(_fwdvalue.charAt((int) (_fwdvalue.length()-1))),10);
        _firstdigitbwd = Bit.ParseInt(BA.ObjectToString(_bwdvalue.charAt((int) (0))),10);
        _seconddigitbwd = Bit.ParseInt(BA.ObjectToString(_bwdvalue.charAt((int) (1))),10);
        _returnstring = "";
        // This cut is also the first of two in the both-zero case below, so in that case the first
        // string loses its last two characters.
        if (_lastdigitfwd==0) {
            _fwdvalue = _fwdvalue.substring((int) (0),(int) (_fwdvalue.length()-1));
        };
        if (_firstdigitbwd==0) {
            _bwdvalue = _bwdvalue.substring((int) (1));
        };
        // Both nonzero, e.g. "1211111" and "1211111": 1+1 gives "2", and the result is "121111" +
        // "2" + "211111".
        if (_lastdigitfwd!=0 && _firstdigitbwd!=0) {
            _returnstring = Common.NumberFormat(_lastdigitfwd+_firstdigitbwd,(int) (0),(int) (0));
            _fwdvalue = _fwdvalue.substring((int) (0),(int) (_fwdvalue.length()-1));
            _bwdvalue = _bwdvalue.substring((int) (1));
        };
        // Both strings were already cut by one character above, so this second cut removes exactly
        // the two digits whose sum now stands between them.
        if (_lastdigitfwd==0 && _firstdigitbwd==0) {
            _returnstring = Common.NumberFormat(_secondlastdigitfwd+_seconddigitbwd,(int) (0),(int) (0));
            _fwdvalue = _fwdvalue.substring((int) (0),(int) (_fwdvalue.length()-1));
            _bwdvalue = _bwdvalue.substring((int) (1));
        };
        return _fwdvalue+_returnstring+_bwdvalue;
    }

    /**
     * Normalizes a Pronto-style text that may hold two codes joined by * or ^. Only values whose
     * trimmed form starts with 0000, whose untrimmed length is at least 20 and that contain no [
     * are changed. Any other value, even one with stray spaces, comes back exactly as given. The
     * parts are trimmed and rejoined with one separator followed by a single space.
     */
    public static String  _checkfcode(BA ba, String _fcode) throws Exception{
        String _split = "";
        String _v1 = "";
        String _v2 = "";

        if (_fcode.trim().startsWith("0000")) {
            if (_fcode.length()>=20 && _fcode.contains("[")==false) {
                _fcode = _fcode.trim();
                _split = "* ";
                // Each ^ is turned into * so that one split path serves both forms, while _split
                // remembers to write ^ back. Only the first * is split on, so any further
                // separators stay inside the second part. Example: "first  ^  second" becomes
                // "first^ second".
                if (_fcode.contains("^")) {
                    _fcode = _fcode.replace("^","*");
                    _split = "^ ";
                };
                if (_fcode.contains("*")) {
                    _v1 = _fcode.substring((int) (0),(int) (_fcode.indexOf("*"))).trim();
                    _v2 = _fcode.substring((int) (_fcode.indexOf("*")+1)).trim();
                    _fcode = dbase._trimvalue(ba, _v1)+_split+dbase._trimvalue(ba, _v2);
                }
                else {
                    // With no separator, the whole value is just trimmed.
                    _fcode = dbase._trimvalue(ba, _fcode);
                };
            };
        };
        return _fcode;
    }

    public static String  _trimvalue(BA ba, String _value) throws Exception{
        return _value.trim();
    }

    // Builds two Pronto codes (toggle bit 0 and 1) from an RC5 code, joined by "* ".
    public static String  _toprontorc5(BA ba, String _rc5code) throws Exception{
        List _fcode = null;
        int _n = 0;
        int _i = 0;
        int _t = 0;
        int _firstdone = 0;
        String _togglebit = "";
        String _fieldbit = "";
        String _tmpbits = "";
        String _bit1 = "";
        String _bit2 = "";
        String _pulse = "";
        StringBuilderWrapper _commandbits = null;
        StringBuilderWrapper _systembits = null;
        StringBuilderWrapper _fwd_bits = null;
        StringBuilderWrapper _pronto_pulse = null;
        StringBuilderWrapper _pronto_rc5_code = null;
        StringBuilderWrapper _extbits = null;

        // _fcode collects the code for toggle 0 and then toggle 1. The return joins entries 0 and
        // 1, so each of the two passes must add exactly one entry.
        _fcode = new List();
        _fcode.Initialize();
        {
            final int step11 = 1;
            final int limit11 = (int) (1);
            _n = (int) (0) ;
            for (;_n <= limit11 ;_n = _n + step11 ) {
                _commandbits = new StringBuilderWrapper();
                _systembits = new StringBuilderWrapper();
                _fwd_bits = new StringBuilderWrapper();
                _pronto_pulse = new StringBuilderWrapper();
                _pronto_rc5_code = new StringBuilderWrapper();
                // NumberFormat(n, 1, 1) turns the pass index into the one-character toggle text
                // "0" or "1". Everything else is rebuilt from the input on each pass, so the two
                // codes differ only through this bit.
                _togglebit = Common.NumberFormat(_n,(int) (1),(int) (1));
                _commandbits.Initialize();
                _systembits.Initialize();
                _fwd_bits.Initialize();
                _pronto_pulse.Initialize();
                _pronto_rc5_code.Initialize();
                // Header text; the pair count and a 0000 word are appended once the pulses are
                // known, and the pulse entries follow them.
                _pronto_rc5_code.Append("0000 0073 ");
                // Spaces are removed so the fixed offsets below index hex digits directly. The
                // result needs at least 24 characters, or 28 for the extended branch, or substring
                // throws.
                _rc5code = _rc5code.replace(" ","");
                // Two hex digits at offsets 18-19 give eight bits. Remove(0, 3) deletes the first
                // three, leaving five command bits.
                _commandbits.Append(dbase._hextobinary(ba, _rc5code.substring((int) (18),(int) (20)))).Remove((int) (0),(int) (3));
                // Offsets 22-23 give eight bits with the first one removed, leaving seven system
                // bits.
                _systembits.Append(dbase._hextobinary(ba, _rc5code.substring((int) (22),(int) (24)))).Remove((int) (0),(int) (1));
                // The field bit is the inverse of the leading remaining system bit: a leading 0
                // gives field bit 1.
                if (_systembits.ToString().startsWith("0")) {
                    _fieldbit = "1";
                }
                else {
                    _fieldbit = "0";
                };
                // After space removal, a 0 at offset 3 selects the short form. Any other character
                // selects the extended form, which also reads offsets 26-27.
                if (_rc5code.charAt((int) (3))==BA.ObjectToChar("0")) {
                    // Short form: a start 1, the field bit, the toggle bit, five command bits and
                    // the six system bits left after Remove drops the leading one, which only set
                    // the field bit. That makes 14 bits in all. Remove changes _systembits in
                    // place, but it is rebuilt on each pass.
                    _fwd_bits.Append("1").Append(_fieldbit).Append(_togglebit).Append(BA.ObjectToString(_commandbits)).Append(_systembits.Remove((int) (0),(int) (1)).ToString());
                    {
                        final int step35 = 1;
                        final int limit35 = (int) (_fwd_bits.getLength()-2);
                        _i = (int) (0) ;
                        // Each of the 13 adjacent pairs of the 14 bits adds two 0020 entries when
                        // the bits match and one 0040 entry when they differ. The pulse text
                        // therefore follows the bit changes rather than the bit values.
                        for (;_i <= limit35 ;_i = _i + step35 ) {
                            if (_fwd_bits.ToString().charAt(_i)==_fwd_bits.ToString().charAt(_i+1)) {
                                _pronto_pulse.Append(" 0020 0020");
                            }
                            else {
                                _pronto_pulse.Append(" 0040");
                            };
                        }
                    };}
                else {
                    _extbits = new StringBuilderWrapper();
                    _extbits.Initialize();
                    // Extended form: the two hex digits at offsets 26-27, with the first two bits
                    // dropped, give six extension bits.
                    _extbits.Append(dbase._hextobinary(ba, _rc5code.substring((int) (26),(int) (28)))).Remove((int) (0),(int) (2));
                    // The leading eight bits (start, field, toggle and five command bits) are
                    // coded first.
                    _tmpbits = "1"+_fieldbit+_togglebit+BA.ObjectToString(_commandbits);
                    _firstdone = 0;
                    {
                        final int step59 = 1;
                        final int limit59 = (int) (_tmpbits.length()-1);
                        _i = (int) (0) ;
                        for (;_i <= limit59 ;_i = _i + step59 ) {
                            // Each bit becomes two half-bits: 0 -> 10, 1 -> 01
                            if (_tmpbits.charAt(_i)==BA.ObjectToChar("0")) {
                                _fwd_bits.Append("10");
                            };
                            if (_tmpbits.charAt(_i)==BA.ObjectToChar("1")) {
                                _fwd_bits.Append("01");
                            };
                            // Only the very first half-bit is cut, so these 8 bits yield 15
                            // half-bits instead of 16.
                            if (_firstdone==0) {
                                _fwd_bits.Remove((int) (0),(int) (1));
                                _firstdone = (int) (1);
                            };
                        }
                    };
                    _t = (int) (0);
                    // Four 0 half-bits separate the leading part from the rest and merge with
                    // neighbouring 0 half-bits into one long run.
                    _fwd_bits.Append("0000");
                    // The six system bits left after Remove drops the leading one, plus the six
                    // extension bits, give 12 more bits, that is 24 half-bits, for 43 half-bits in
                    // all.
                    _tmpbits = _systembits.Remove((int) (0),(int) (1)).ToString()+_extbits.ToString();
                    {
                        final int step73 = 1;
                        final int limit73 = (int) (_tmpbits.length()-1);
                        _i = (int) (0) ;
                        for (;_i <= limit73 ;_i = _i + step73 ) {
                            if (_tmpbits.charAt(_i)==BA.ObjectToChar("0")) {
                                _fwd_bits.Append("10");
                            };
                            if (_tmpbits.charAt(_i)==BA.ObjectToChar("1")) {
                                _fwd_bits.Append("01");
                            };
                        }
                    };
                    {
                        final int step82 = 1;
                        final int limit82 = (int) (_fwd_bits.getLength()-2);
                        _i = (int) (0) ;
                        // Run-length pass. _t counts the half-bits in the current run. At each
                        // change the run becomes one entry whose value is _t*2 followed by 0, so
                        // runs of 1 to 4 give 0020 to 0080. Runs of 5 and 6 would give 100 and
                        // 120, so they are written as the hex words 00A0 and 00C0 to keep four hex
                        // digits. The run after the last change adds no entry here.
                        for (;_i <= limit82 ;_i = _i + step82 ) {
                            _bit1 = BA.ObjectToString(_fwd_bits.ToString().charAt(_i));
                            _bit2 = BA.ObjectToString(_fwd_bits.ToString().charAt(_i+1));
                            _t = (int) (_t+1);
                            if (!_bit1.equals(_bit2)) {
                                switch (_t) {
                                    case 5: {
                                        _pulse = " 00A0";
                                        break;
                                    }
                                    case 6: {
                                        _pulse = " 00C0";
                                        break;
                                    }
                                    default: {
                                        // Example: a run of 3 gives NumberFormat(6, 1, 0) = "6",
                                        // and so the entry " 0060".
                                        _pulse = " 00"+Common.NumberFormat(_t*2,(int) (1),(int) (0))+"0";
                                        break;
                                    }
                                }
                                ;
                                _pronto_pulse.Append(_pulse);
                                _t = (int) (0);
                            };
                        }
                    };
                };
                // The check runs on the pulse text alone, without the header. When
                // common._isvalidcode accepts it, a 0020 entry is added before the closing 09b7
                // entry; otherwise only 09b7 is added.
                if (common._isvalidcode(ba, BA.ObjectToString(_pronto_pulse))) {
                    _pronto_pulse.Append(" 0020 09b7");
                }
                else {
                    _pronto_pulse.Append(" 09b7");
                };
                // Each entry is five characters (a space plus four hex digits), so length times
                // 0.1 is the number of entry pairs. It is written as zero-padded four-digit hex by
                // whichever of the three branches fits its length, followed by a 0000 word.
                // Example: 28 entries are 140 characters, giving 14, which is hex e and is written
                // as 000e.
                if (Bit.ToHexString(BA.numberCast(int.class, _pronto_pulse.getLength()*0.1)).length()==1) {
                    _pronto_rc5_code.Append("000"+Bit.ToHexString(BA.numberCast(int.class, _pronto_pulse.getLength()*0.1))+" 0000");
                };
                if (Bit.ToHexString(BA.numberCast(int.class, _pronto_pulse.getLength()*0.1)).length()==2) {
                    _pronto_rc5_code.Append("00"+Bit.ToHexString(BA.numberCast(int.class, _pronto_pulse.getLength()*0.1))+" 0000");
                };
                if (Bit.ToHexString(BA.numberCast(int.class, _pronto_pulse.getLength()*0.1)).length()==3) {
                    _pronto_rc5_code.Append("0"+Bit.ToHexString(BA.numberCast(int.class, _pronto_pulse.getLength()*0.1))+" 0000");
                };
                _pronto_rc5_code.Append(_pronto_pulse.ToString());
                // Pass 0 fills index 0 and pass 1 fills index 1 of _fcode.
                _fcode.Add(_pronto_rc5_code.ToString());
            }
        };
        return BA.ObjectToString(_fcode.Get((int) (0)))+"* "+BA.ObjectToString(_fcode.Get((int) (1)));
    }

    // Builds two Pronto codes from an RC6 code, joined by "* ".
    public static String  _toprontorc6(BA ba, String _rc6code) throws Exception{
        int _len = 0;
        int _n = 0;
        StringBuilderWrapper _pronto_pulse = null;
        StringBuilderWrapper _pronto_rc6_code = null;
        String _code = "";
        String _commandbits = "";
        String _systembits = "";
        String _merged = "";
        int _i = 0;
        List _fcode = null;

        // As in the RC5 converter, two passes each add one code, and the return joins them with "*
        // ". The pulse text is computed the same way in both passes; only the fixed lead entries
        // and the first two pulse entries differ.
        _fcode = new List();
        _fcode.Initialize();
        {
            final int step7 = 1;
            final int limit7 = (int) (1);
            _n = (int) (0) ;
            for (;_n <= limit7 ;_n = _n + step7 ) {
                _pronto_pulse = new StringBuilderWrapper();
                _pronto_rc6_code = new StringBuilderWrapper();
                _pronto_pulse.Initialize();
                _pronto_rc6_code.Initialize();
                _pronto_rc6_code.Append("0000 0073 ");
                // After spaces are removed, the input needs at least 24 characters, and offsets
                // 18, 19, 22 and 23 must hold hex digits. An unknown digit gives an empty pattern,
                // on which _mergevalues fails at charAt.
                _code = _rc6code.replace(" ","");
                // Each hex digit becomes a digit-run pattern, and the two patterns of one byte are
                // joined at their seam by _mergevalues. Command digits come from offsets 18-19 and
                // system digits from offsets 22-23.
                _commandbits = dbase._mergevalues(ba, dbase._hexdigittopattern(ba, _code.substring((int) (18),(int) (19))),dbase._hexdigittopattern(ba, _code.substring((int) (19),(int) (20))));
                _systembits = dbase._mergevalues(ba, dbase._hexdigittopattern(ba, _code.substring((int) (22),(int) (23))),dbase._hexdigittopattern(ba, _code.substring((int) (23),(int) (24))));
                // A trailing 0 survives the merge when the low system digit is odd, because
                // odd-digit patterns end in 0. Example: digits 0 and 1 merge to
                // "01111111111111210", which this cut shortens to "011111111111112".
                if (BA.ObjectToChar(_systembits.charAt(_systembits.length()-1))==BA.ObjectToChar("0")) {
                    _systembits = _systembits.substring((int) (0),(int) (_systembits.length()-2));
                };
                // The command and system patterns are joined with the same seam rule to give the
                // full digit string.
                _merged = dbase._mergevalues(ba, _commandbits,_systembits);
                // The first digit comes from the pattern of the digit at offset 18, which starts
                // with 0 for hex 0-7 and with 1 for 8-F. Exactly one of these two entries is
                // therefore written: 0020 for 0, 0030 for 1.
                if (BA.ObjectToChar(_merged.charAt((int) (0)))==BA.ObjectToChar("0")) {
                    _pronto_pulse.Append(" 0020");
                };
                if (BA.ObjectToChar(_merged.charAt((int) (0)))==BA.ObjectToChar("1")) {
                    _pronto_pulse.Append(" 0030");
                };
                // The remaining digits 1 to 4 map to entries 0010 to 0040. A 0, or any other
                // character, adds no entry.
                _len = (int) (_merged.length()-1);
                {
                    final int step27 = 1;
                    final int limit27 = _len;
                    _i = (int) (1) ;
                    for (;_i <= limit27 ;_i = _i + step27 ) {
                        if (BA.ObjectToChar(_merged.charAt(_i))==BA.ObjectToChar("1")) {
                            _pronto_pulse.Append(" 0010");
                        };
                        if (BA.ObjectToChar(_merged.charAt(_i))==BA.ObjectToChar("2")) {
                            _pronto_pulse.Append(" 0020");
                        };
                        if (BA.ObjectToChar(_merged.charAt(_i))==BA.ObjectToChar("3")) {
                            _pronto_pulse.Append(" 0030");
                        };
                        if (BA.ObjectToChar(_merged.charAt(_i))==BA.ObjectToChar("4")) {
                            _pronto_pulse.Append(" 0040");
                        };
                    }
                };
                _pronto_pulse.Append(" 09b7");
                if (_n==0) {
                    // The count word covers the pulses plus the ten fixed entries written after it
                    // (50 characters), again at five characters per entry and two entries per
                    // pair. The first code's fixed lead ends with 0010 0020.
                    if (Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1)).length()==1) {
                        _pronto_rc6_code.Append("000"+Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1))+" 0000 0060 0020 0010 0020 0010 0010 0010 0010 0010 0020");
                    };
                    if (Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1)).length()==2) {
                        _pronto_rc6_code.Append("00"+Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1))+" 0000 0060 0020 0010 0020 0010 0010 0010 0010 0010 0020");
                    };
                    if (Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1)).length()==3) {
                        _pronto_rc6_code.Append("0"+Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1))+" 0000 0060 0020 0010 0020 0010 0010 0010 0010 0010 0020");
                    };
                }
                else {
                    // For the second code, the first two pulse entries (10 characters) are removed;
                    // the pulse text keeps its leading space, so the count below stays entries / 2.
                    _pronto_pulse.Remove((int) (0),(int) (10));
                    // The second code's fixed lead ends with 0030 0030 instead of 0010 0020.
                    if (Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1)).length()==1) {
                        _pronto_rc6_code.Append("000"+Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1))+" 0000 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030");
                    };
                    if (Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1)).length()==2) {
                        _pronto_rc6_code.Append("00"+Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1))+" 0000 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030");
                    };
                    if (Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1)).length()==3) {
                        _pronto_rc6_code.Append("0"+Bit.ToHexString(BA.numberCast(int.class, (_pronto_pulse.getLength()+50)*0.1))+" 0000 0060 0020 0010 0020 0010 0010 0010 0010 0030 0030");
                    };
                };
                _pronto_rc6_code.Append(_pronto_pulse.ToString());
                // The check covers the whole code here. A failure only shows a short toast and the
                // code is kept either way, so the result always has two parts.
                if (common._isvalidcode(ba, BA.ObjectToString(_pronto_rc6_code))) {
                    _fcode.Add(_pronto_rc6_code.ToString());
                }
                else {
                    Common.ToastMessageShow(BA.ObjectToCharSequence("RC6 Translate Error"),Common.False);
                    _fcode.Add(_pronto_rc6_code.ToString());
                };
            }
        };
        return BA.ObjectToString(_fcode.Get((int) (0)))+"* "+BA.ObjectToString(_fcode.Get((int) (1)));
    }

    /**
     * Maps one hex digit, in either case, to a fixed string of run-length digits 0-2 for the RC6
     * converter. Patterns for 0-7 start with 0 and those for 8-F start with 1. Patterns for odd
     * digits end with 0 and those for even digits end with a nonzero digit; these are the seam
     * digits that _mergevalues tests. Any other input, including text longer than one character,
     * gives an empty string.
     */
    public static String  _hexdigittopattern(BA ba, String _nibble) throws Exception{
        String _rtnstring = "";

        switch (BA.switchObjectToInt(_nibble,"0","1","2","3","4","5","6","7","8","9","a","A","b","B","c","C","d","D","e","E","f","F")) {
        case 0: {
            _rtnstring = "011111111";
            break; }
        case 1: {
            _rtnstring = "011111210";
            break; }
        case 2: {
            _rtnstring = "0111221";
            break; }
        case 3: {
            _rtnstring = "011121110";
            break; }
        case 4: {
            _rtnstring = "0122111";
            break; }
        case 5: {
            _rtnstring = "0122210";
            break; }
        case 6: {
            _rtnstring = "0121121";
            break; }
        case 7: {
            _rtnstring = "012111110";
            break; }
        case 8: {
            _rtnstring = "1211111";
            break; }
        case 9: {
            _rtnstring = "1211210";
            break; }
        case 10:
        case 11: {
            _rtnstring = "12221";
            break; }
        case 12:
        case 13: {
            _rtnstring = "1221110";
            break; }
        case 14:
        case 15: {
            _rtnstring = "1112111";
            break; }
        case 16:
        case 17: {
            _rtnstring = "1112210";
            break; }
        case 18:
        case 19: {
            _rtnstring = "1111121";
            break; }
        case 20:
        case 21: {
            _rtnstring = "111111110";
            break; }
        default: {
            _rtnstring = "";
            break; }
        }
;
        return _rtnstring;
    }

    /**
     * Maps a free-text device type onto one canonical type name. Text containing cable or
     * satellite, in any case, becomes Set Top Box, and text containing blu becomes Blu Ray.
     * Otherwise a case-insensitive match against a fixed list, also tried with / read as a space,
     * returns the list's own spelling; for example "tv dvd combo" gives "TV/DVD Combo". Exact-name
     * checks run last, and unmatched text comes back unchanged.
     */
    public static String  _normalizedevicetype(BA ba, String _devicetypecat) throws Exception{
        String _result = "";
        List _adtypes = null;
        int _i = 0;
        String _tmp = "";

        _result = _devicetypecat;
        // The substring checks run first, so text such as "Cable Box" never reaches the list
        // below.
        if (_devicetypecat.toLowerCase().contains("cable")) {
            _result = "Set Top Box";
        }
        else if (_devicetypecat.toLowerCase().contains("satellite")) {
            _result = "Set Top Box";
        }
        else if (_devicetypecat.toLowerCase().contains("blu")) {
            _result = "Blu Ray";
        }
        else {
            _adtypes = new List();
            _adtypes.Initialize();
            _adtypes.AddAll(Common.ArrayToList(new String[]{"TV","TV/DVD Combo","TV/DVD/VCR Combo","Projector"}));
            _adtypes.AddAll(Common.ArrayToList(new String[]{"Set Top Box","DTV Convertor"}));
            _adtypes.AddAll(Common.ArrayToList(new String[]{"CD","DVD","Blu Ray","VCR","DVD/VCR Combo","Laser Disc"}));
            _adtypes.AddAll(Common.ArrayToList(new String[]{"Tuner","Receiver/Preamp","Home Theater System","AV System","Subwoofer","Soundbar","Multizone System"}));
            _adtypes.AddAll(Common.ArrayToList(new String[]{"Game","Media Manager","Switcher","Video Processor","IPod"}));
            _adtypes.AddAll(Common.ArrayToList(new String[]{"Lighting","Climate Control","Aux"}));
            {
                final int step27 = 1;
                final int limit27 = (int) (_adtypes.getSize()-1);
                _i = (int) (0) ;
                // The first list entry that matches is returned at once, skipping the exact-name
                // checks below.
                for (;_i <= limit27 ;_i = _i + step27 ) {
                    _tmp = BA.ObjectToString(_adtypes.Get(_i));
                    if (_devicetypecat.toLowerCase().equals(_tmp.toLowerCase())) {
                        return _tmp;
                    };
                    if (_devicetypecat.toLowerCase().equals(_tmp.replace("/"," ").toLowerCase())) {
                        return _tmp;
                    };
                }
            };
            // These switches are case-sensitive: "STB" becomes Set Top Box but "stb" does not.
            // When neither switch matches, _result still holds the input text.
            switch (BA.switchObjectToInt(_devicetypecat,"STB","Cable/Sat")) {
            case 0: 
            case 1: {
                _result = "Set Top Box";
                break; }
            }
;
            switch (BA.switchObjectToInt(_devicetypecat,"DeviceTypeSwitch","Input Switcher")) {
            case 0: 
            case 1: {
                _result = "Switcher";
                break; }
            }
;
        };
        return _result;
    }

    /**
     * Builds one "BRAND,Type" line for each cap file in TSR/caps/user under the external storage
     * root. A file counts when common._stripbeforedot of its name, lower-cased, equals capdev and
     * the name contains a dash. Duplicate lines are not removed. Any exception is logged with the
     * tag DB|68, and the lines gathered so far are returned, so the list may be empty but is never
     * null.
     */
    public static List  _listcapdevices(BA ba) throws Exception{
        List _files = null;
        List _capfilelist = null;
        int _i = 0;
        String _tmpstring = "";
        String _capname = "";
        String _typ = "";

        _capfilelist = new List();
        _capfilelist.Initialize();
        try {
            _files = Common.File.ListFiles(Common.File.getDirRootExternal()+"/TSR/caps/user");
            if (_files.getSize()>0) {
                {
                    final int step10 = 1;
                    final int limit10 = (int) (_files.getSize()-1);
                    _i = (int) (0) ;
                    for (;_i <= limit10 ;_i = _i + step10 ) {
                        _tmpstring = BA.ObjectToString(_files.Get(_i));
                        if (common._stripbeforedot(ba, _tmpstring).toLowerCase().equals("capdev") && _tmpstring.contains("-")) {
                            _capname = common._stripdecimal(ba, _tmpstring).replace("_"," ");
                            // The type is the normalized text after the last dash, and the brand
                            // is the text before the first dash. Example: a stripped name
                            // "brandx-tv-cable box" gives "BRANDX,Set Top Box".
                            _typ = dbase._normalizedevicetype(ba, _capname.substring((int) (_capname.lastIndexOf("-")+1)));
                            _capfilelist.Add(_capname.substring((int) (0),(int) (_capname.indexOf("-"))).toUpperCase().replace("\u0130","I").trim()+","+_typ.trim());
                        };
                    }
                };
            };
        } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.Log("DB|68: "+Common.LastException(ba).getMessage());
        };
        return _capfilelist;
    }

    /**
     * Loads the code map for a remote profile and converts its values. The profile's brand, device
     * type and code text come from common._unitprofile. The first cap file whose name parts match
     * all three is read with File.ReadMap. Its values are tidied, those starting with 5 or 6 are
     * converted, and the results go into a new map with trimmed, upper-cased keys. When no file
     * matches, or reading fails, an empty map is returned.
     */
    public static Map  _getdevicecodes(BA ba, int _selecteddevremoteprofile) throws Exception{
        Map _devcodes = null;
        List _files = null;
        int _i = 0;
        String _tmpstring = "";
        String _capname = "";
        String _custline = "";
        String _brand = "";
        String _typ = "";
        String _cat = "";
        boolean _found = false;
        Map _converted = null;
        String _secondcode = "";
        String _filetype = "";
        String _key = "";
        String _newkey = "";
        String _tmpcode = "";
        String _temp = "";
        String _temp2 = "";

        _brand = common._unitprofile.getBrandName(_selecteddevremoteprofile);
        _typ = common._unitprofile.getDeviceType(_selecteddevremoteprofile);
        _custline = common._unitprofile.getCodeText(_selecteddevremoteprofile);
        _devcodes = new Map();
        _devcodes.Initialize();
        // _found is still false here, so the search always runs; inside the loop the flag stops
        // the scan at the first matching file.
        if (Common.Not(_found)) {
            try {
                _files = Common.File.ListFiles(Common.File.getDirRootExternal()+"/TSR/caps/user");
                if (_files.getSize()>0) {
                    {
                        final int step19 = 1;
                        final int limit19 = (int) (_files.getSize()-1);
                        _i = (int) (0) ;
                        for (;_i <= limit19 && _found==Common.False ;_i = _i + step19 ) {
                            _tmpstring = BA.ObjectToString(_files.Get(_i));
                            if (common._stripbeforedot(ba, _tmpstring).toLowerCase().equals("capdev") && _tmpstring.contains("-")) {
                                _capname = common._stripdecimal(ba, _tmpstring).replace("_"," ");
                                // Name parts: the brand is before the first dash, the category
                                // lies between the first and last dash, and the type is after the
                                // last dash.
                                _filetype = dbase._normalizedevicetype(ba, _capname.toUpperCase().substring((int) (_capname.lastIndexOf("-")+1)));
                                _cat = _capname.toUpperCase().substring((int) (_capname.indexOf("-")+1),(int) (_capname.lastIndexOf("-"))).trim();
                                // The brand test ignores case and surrounding spaces, and the type
                                // test compares normalized types. The category, however, is
                                // upper-cased and must equal the profile's device type exactly.
                                if (_capname.toUpperCase().substring((int) (0),(int) (_capname.indexOf("-"))).trim().equals(_brand.toUpperCase().trim()) && dbase._normalizedevicetype(ba, _custline).equals(_filetype) && _typ.equals(_cat)) {
                                    if (Common.File.Exists(Common.File.getDirRootExternal()+"/TSR/caps/user",_tmpstring)) {
                                        _devcodes = Common.File.ReadMap(Common.File.getDirRootExternal()+"/TSR/caps/user",_tmpstring);
                                        _found = Common.True;
                                    };
                                };
                            };
                        }
                    };
                };
            } 
           catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				Common.Log("DB|119: "+Common.LastException(ba).getMessage());
            };
        };
        // When nothing was loaded, the empty map is returned; otherwise the rebuilt map _converted.
        if (_devcodes.getSize()>0) {
            {
                final int step34 = 1;
                final int limit34 = (int) (_devcodes.getSize()-1);
                _i = (int) (0) ;
                for (;_i <= limit34 ;_i = _i + step34 ) {
                    _secondcode = "";
                    _key = BA.ObjectToString(_devcodes.GetKeyAt(_i));
                    // Entries whose key contains LONG, and values containing [, are left exactly
                    // as read.
                    if (Common.Not(_key.contains("LONG"))) {
                        _tmpstring = BA.ObjectToString(_devcodes.GetValueAt(_i));
                        if (Common.Not(_tmpstring.contains("["))) {
                            // A value starting with 0000 is split at its first * or its first ^
                            // into two codes. Each is passed through _checkfcode and rejoined with
                            // "* ". Putting to an existing key leaves the map size unchanged, so
                            // the index loop stays valid.
                            if (_tmpstring.startsWith("0000") && _tmpstring.contains("*")) {
                                _secondcode = _tmpstring.substring((int) (_tmpstring.indexOf("*")+1));
                                _tmpstring = _tmpstring.substring((int) (0),(int) (_tmpstring.indexOf("*")));
                            };
                            if (_tmpstring.startsWith("0000") && _tmpstring.contains("^")) {
                                _secondcode = _tmpstring.substring((int) (_tmpstring.indexOf("^")+1));
                                _tmpstring = _tmpstring.substring((int) (0),(int) (_tmpstring.indexOf("^")));
                            };
                            if (_secondcode.equals("")) {
                                _devcodes.Put(_key,dbase._checkfcode(ba, _tmpstring));
                            }
                            else {
                                _devcodes.Put(_key,dbase._checkfcode(ba, _tmpstring)+"* "+dbase._checkfcode(ba, _secondcode));
                            };
                        };
                    };
                }
            };
            // A new map is built because keys may change in this pass.
            _converted = new Map();
            _converted.Initialize();
            if (_devcodes.getSize()>0) {
                {
                    final int step47 = 1;
                    final int limit47 = (int) (_devcodes.getSize()-1);
                    _i = (int) (0) ;
                    for (;_i <= limit47 ;_i = _i + step47 ) {
                        _tmpcode = BA.ObjectToString(_devcodes.GetValueAt(_i));
                        _newkey = BA.ObjectToString(_devcodes.GetKeyAt(_i));
                        // A value of the form name=code moves the name into the key. Example: key
                        // POWER with value ON=... becomes POWER:ON, and only the text after the
                        // first = is kept as the code.
                        if (_tmpcode.contains("=")) {
                            _newkey = _newkey+":"+_tmpcode.substring((int) (0),(int) (_tmpcode.indexOf("=")));
                            _tmpcode = _tmpcode.substring((int) (_tmpcode.indexOf("=")+1));
                        };
                        // A | separates two codes. Each half is converted on its own, and the
                        // halves are rejoined with [100] between them.
                        if (_tmpcode.contains("|")) {
                            _temp = _tmpcode.substring((int) (0),(int) (_tmpcode.indexOf("|")));
                            _temp2 = _tmpcode.substring((int) (_tmpcode.indexOf("|")+1));
                            // A converted result begins with 0000, so the 6 test that follows
                            // cannot convert the same text a second time.
                            if (_temp.startsWith("5")) {
                                _temp = dbase._toprontorc5(ba, _temp);
                            };
                            if (_temp.startsWith("6")) {
                                _temp = dbase._toprontorc6(ba, _temp);
                            };
                            if (_temp2.startsWith("5")) {
                                _temp2 = dbase._toprontorc5(ba, _temp2);
                            };
                            if (_temp2.startsWith("6")) {
                                _temp2 = dbase._toprontorc6(ba, _temp2);
                            };
                            _tmpcode = _temp+"[100]"+_temp2;
                        }
                        else {
                            if (_tmpcode.startsWith("5")) {
                                _tmpcode = dbase._toprontorc5(ba, _tmpcode);
                            };
                            if (_tmpcode.startsWith("6")) {
                                _tmpcode = dbase._toprontorc6(ba, _tmpcode);
                            };
                        };
                        // A value starting with sp:, in any case, becomes SER: followed by
                        // everything from its eleventh character on; the first ten characters are
                        // dropped.
                        if (_tmpcode.toLowerCase().startsWith("sp:")) {
                            _tmpcode = "SER:"+_tmpcode.substring((int) (10));
                        };
                        // Keys are trimmed and upper-cased, with U+0130 replaced by I. Two keys
                        // that differ only in case or surrounding spaces collapse into one, and
                        // the later value wins.
                        _converted.Put((Object)(_newkey.trim().toUpperCase().replace("\u0130","I")),(Object)(_tmpcode));
                    }
                };
                return _converted;
            };
            return _converted;
        };
        return _devcodes;
    }

    /**
     * Collects the button names of a profile that look like input or source selectors. A name is
     * kept when it contains one of the listed input-like fragments, contains none of the stepping
     * words (UP, DOWN, NEXT, PREVIOUS, AUTO, SCROLL, TOGGLE) and is not exactly NUMBER INPUT. The
     * result is sorted ignoring case. When nothing matches, it holds the single entry "No Inputs
     * Found".
     */
    public static List  _getinputlist(BA ba, int _profile) throws Exception{
        List _inputlist = null;
        Map _buttonmap = null;
        int _i = 0;
        String _s = "";

        _inputlist = new List();
        _buttonmap = new Map();
        _inputlist.Initialize();
        // Profile 0 is read as profile 10.
        if (_profile==0) {
            _profile = (int) (10);
        };
        _buttonmap = common._unitprofile.getButtonMap(_profile);
        {
            final int step5 = 1;
            final int limit5 = (int) (_buttonmap.getSize()-1);
            _i = (int) (0) ;
            for (;_i <= limit5 ;_i = _i + step5 ) {
                _s = BA.ObjectToString(_buttonmap.GetKeyAt(_i));
                // These are case-sensitive substring tests on the key. "INPUT HDMI1" is kept.
                // "INPUT UP" and "MODE SETUP" are dropped because they contain UP. "NUMBER INPUT"
                // is dropped by the exact check even though it contains INPUT.
                if ((_s.contains("INPUT") || _s.contains("MODE") || _s.contains("TV/") || _s.contains("TV VID") || _s.contains("TV VCR") || _s.contains("TV AV") || _s.contains("TV RAD") || _s.contains("TV DVD") || _s.contains("TV STB") || _s.contains("TV SAT") || _s.contains("TV FM") || _s.contains("TV MUSIC") || _s.contains("RADIO/") || _s.contains("T/V") || _s.contains("VCR TV")) && (Common.Not(_s.contains("UP") || _s.contains("DOWN") || _s.contains("NEXT") || _s.contains("PREVIOUS") || _s.contains("AUTO") || _s.contains("SCROLL") || _s.contains("TOGGLE"))) && _s.equals("NUMBER INPUT")==false) {
                    _inputlist.Add(_s);
                };
            }
        };
        if (_inputlist.getSize()==0) {
            _inputlist.Add("No Inputs Found");
        };
        _inputlist = common._sortlistignorecase(ba, _inputlist);
        return _inputlist;
    }

    /**
     * Lists the cap files of one brand whose type belongs to a category, as lines
     * "-1,BRAND,CATEGORY,Type,,,". The category's type list comes from _gettypesforcategory, and
     * each file's normalized type is compared with each normalized list entry. For an unknown
     * category the list is empty, and every cap file is listed whatever its brand. Duplicate lines
     * are skipped. Any exception is logged with the tag DB|119, and the lines found so far are
     * returned.
     */
    public static List  _listcapentries(BA ba, String _devicetypebrand,String _devicetypecat) throws Exception{
        List _files = null;
        List _capfilelist = null;
        List _adtypeslist = null;
        int _i = 0;
        int _j = 0;
        String _tmpstring = "";
        String _capname = "";
        String _cat = "";
        String _typ = "";
        String _brand = "";
        String _outline = "";

        _files = new List();
        _capfilelist = new List();
        _files.Initialize();
        _capfilelist.Initialize();
        _adtypeslist = dbase._gettypesforcategory(ba, _devicetypecat);
        try {
            _files = Common.File.ListFiles(Common.File.getDirRootExternal()+"/TSR/caps/user");
            if (_files.getSize()>0) {
                {
                    final int step10 = 1;
                    final int limit10 = (int) (_files.getSize()-1);
                    _i = (int) (0) ;
                    for (;_i <= limit10 ;_i = _i + step10 ) {
                        _tmpstring = BA.ObjectToString(_files.Get(_i));
                        if (common._stripbeforedot(ba, _tmpstring).toLowerCase().equals("capdev") && _tmpstring.contains("-")) {
                            _capname = common._stripdecimal(ba, _tmpstring).replace("_"," ");
                            _typ = dbase._normalizedevicetype(ba, _capname.toUpperCase().substring((int) (_capname.lastIndexOf("-")+1)));
                            // The category text keeps its surrounding spaces here, unlike in
                            // _getdevicecodes.
                            _cat = _capname.toUpperCase().substring((int) (_capname.indexOf("-")+1),(int) (_capname.lastIndexOf("-")));
                            _brand = _capname.toUpperCase().substring((int) (0),(int) (_capname.indexOf("-"))).trim();
                            // Seven comma-separated fields: -1, the brand, the category, the type
                            // and three empty fields.
                            _outline = "-1"+","+_brand+","+_cat+","+_typ+",,,";
                            if (_adtypeslist.getSize()>0) {
                                {
                                    final int step26 = 1;
                                    final int limit26 = (int) (_adtypeslist.getSize()-1);
                                    _j = (int) (0) ;
                                    for (;_j <= limit26 ;_j = _j + step26 ) {
                                        // The IndexOf test keeps one line per file even when
                                        // several category types normalize to the same name, such
                                        // as Soundbar and SoundBar.
                                        if (_brand.equals(_devicetypebrand.toUpperCase().trim()) && dbase._normalizedevicetype(ba, BA.ObjectToString(_adtypeslist.Get(_j))).equals(_typ) && _capfilelist.IndexOf(_outline)<0) {
                                            _capfilelist.Add(_outline);
                                        };
                                    }
                                };
                            }
                            else if (_capfilelist.IndexOf(_outline)<0) {
                                _capfilelist.Add(_outline);
                            };
                        };
                    }
                };
            };
        } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.Log("DB|119: "+Common.LastException(ba).getMessage());
        };
        return _capfilelist;
    }

    /**
     * Checks that each full four-character hex word of a space-free value is below _limit. Values
     * shorter than 8 characters return true without any check. Characters after the last full word
     * are ignored, and a word that is not hex makes Bit.ParseInt throw. Example: "00100200" with
     * limit 512 reads 16 and then 512; 512 is not below 512, so the result is false.
     */
    public static boolean  _ishexbelow(BA ba, String _value,int _limit) throws Exception{
        int _i = 0;
        String _testword = "";
        int _mynumber = 0;

        if (_value.length()>=8) {
            final int step2 = 4;
            final int limit2 = (int) (_value.length()-4);
            _i = (int) (0) ;
            for (;_i <= limit2 ;_i = _i + step2 ) {
                _testword = _value.substring((int) (_i),(int) (_i+4));
                _mynumber = Bit.ParseInt(_testword,16);
                if (_mynumber>=_limit) {
                    return false;
                };
            }
        };

    return true;}

    /**
     * Returns the device type names that belong to a category name. The category is upper-cased
     * with U+0130 replaced by I, so matching ignores case. Several category names share one list;
     * for example TV and VIDEO DISPLAY give the same types. An unknown category gives an empty
     * list, which _listcapentries treats as no filter.
     */
    public static List _gettypesforcategory(BA ba, String _cat) throws Exception{
        List _devicetypes = null;

        _devicetypes = new List();
        _devicetypes.Initialize();
        switch (BA.switchObjectToInt(_cat.toUpperCase().replace("\u0130","I"),"TV","VIDEO DISPLAY","STB","CABLE/SAT","DVD","MEDIA PLAYER","AUD","AV SYSTEM","AUDIO BOX","GAME","MEDIA MANAGER","CONSOLE","CONSOLE/MEDIA MANAGER","SWITCH","INPUT SWITCHER","OTHER")) {
        case 0: 
        case 1: {
            _devicetypes = Common.ArrayToList(new String[]{"TV","TV/DVD Combo","TV/DVD/VCR Combo","TV/VCR Combo","Projector"});
            break; }
        case 2: 
        case 3: {
            _devicetypes = Common.ArrayToList(new String[]{"Set Top Box","Cable","Satellite","DTV Converter"});
            break; }
        case 4: 
        case 5: {
            _devicetypes = Common.ArrayToList(new String[]{"CD","DVD","VCR","DVD/VCR Combo","Blu Ray","Laser Disc","IPod"});
            break; }
        case 6: 
        case 7: 
        case 8: {
            // Both Soundbar/SoundBar and Subwoofer/SubWoofer are listed. _normalizedevicetype maps
            // each pair to the same name, so callers that normalize first see no extra types.
            _devicetypes = Common.ArrayToList(new String[]{"Aux","CD","AV System","Home Theater System","Receiver/Preamp","Soundbar","Subwoofer","SoundBar","SubWoofer","Tuner","Multizone System"});
            break; }
        case 9: 
        case 10: 
        case 11: 
        case 12: {
            _devicetypes = Common.ArrayToList(new String[]{"Game","Media Manager"});
            break; }
        case 13: 
        case 14: {
            _devicetypes = Common.ArrayToList(new String[]{"Aux","Input Switcher","Switcher","Video Processor"});
            break; }
        case 15: {
            _devicetypes = Common.ArrayToList(new String[]{"Climate Control","Lighting","Aux"});
            break; }
        default: {
            _devicetypes.Clear();
            break; }
        }
;
        return _devicetypes;
    }
}
