package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public String currentKey = "";
    public boolean loaded = false;

    public String _class_globals() throws Exception{
labelText = "";
titleText = "";
captionText = "";
noteText = "";
tagText = "";
currentKey = "";
prefixText = "";
suffixText = "";
patternText = "";
formatText = "";
itemCount = 0;
itemIndex = 0;
offset = 0;
width = 0;
height = 0;
level = 0;
mode = 0;
state = 0;
revision = 0;
headerText = "";
footerText = "";
summaryText = "";
loaded = false;
enabled = false;
visible = false;
ready = false;
changed = false;
selected = false;
locked = false;
active = false;
pending = false;
valid = false;
settings = new Map();
buttons = new Map();
codes = new Map();
labels = new Map();
groups = new Map();
aliases = new Map();
extras = new Map();
defaults = new Map();
return "";
}
public boolean  _matchcodes(String _p1,String _p2) throws Exception{
// toUpperCase uses the default locale, and under a Turkish locale "i" becomes U+0130. Mapping that
// back to "I" keeps the comparison the same on every locale.
String _code1 = _p1.trim().toUpperCase().replace("\u0130","I");
String _code2 = _p2.trim().toUpperCase().replace("\u0130","I");
boolean _match;
if ((_code1).equals(_code2)) { 
_match = true;
 }else if (_code1.startsWith("0000") && _code2.startsWith("0000")) { 
 // the hex words at 5..9 must differ by less than 8
try { 
// Characters 5..8 are the second word, since each word is four hex digits plus one separator. A
// code that is too short or not hex makes this throw, and that counts as no match.
String _hex1 = _code1.substring((int) (5),(int) (9));
String _hex2 = _code2.substring((int) (5),(int) (9));
if (Common.Abs(Bit.ParseInt(_hex1,16)-Bit.ParseInt(_hex2,16))>=8) { 
return false;
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
return false;
 };
// Skip the first four words (20 characters). "^" is treated the same as "*".
_code1 = _code1.substring((int) (20)).replace("^","*");
_code2 = _code2.substring((int) (20)).replace("^","*");
// If only one code has a "*", the result is false.
if (_code1.contains("*")==_code2.contains("*")) { 
String _s2 = "";
if (_code1.contains("*")) { 
_code1 = _code1.substring((int) (0),_code1.indexOf("*")).trim();};
if (_code2.contains("*")) { 
_s2 = _code2.substring((int) (_code2.indexOf("*")+1)).trim();};
if (_code2.contains("*")) { 
_code2 = _code2.substring((int) (0),_code2.indexOf("*")).trim();};
 // compare the 4-digit hex words one by one: a word matches within 11% or a difference below 2
int _numchunks1 = (int) ((_code2.length()+1)/(double)5);
_match = true;
for (int _i = 0 ; _i <= _numchunks1 ; _i++) {
String _j1;
String _j2;
if ((double)(_i)<((_code2.length()+1)/(double)5)) { 
_j1 = _code1.substring((int) (_i*5),(int) (_i*5+4));
_j2 = _code2.substring((int) (_i*5),(int) (_i*5+4));
 }else {
_j1 = _code1.substring((int) (_i*5));
_j2 = _code2.substring((int) (_i*5));
 };
int _value1 = Bit.ParseInt(_j1,16);
int _value2 = Bit.ParseInt(_j2,16);
// For example, 100 and 110 match because 10 < 11. 0 and 1 match because the difference is below 2.
if (!(Common.Abs(_value1-_value2)<(0.11*_value1)) && !(Common.Abs(_value1-_value2)<(0.11*_value2)) && Common.Abs(_value1-_value2)>=2) { 
_match = false;
break;
 };
_match = true;
 }
if (_match) { 
return true;};
 // otherwise compare against the part of the second code after the "*"
int _numchunks2 = (int) ((_s2.length()+1)/(double)5);
for (int _i = 0 ; _i <= _numchunks2 ; _i++) {
String _j1;
String _j2;
if ((double)(_i)<((_s2.length()+1)/(double)5)) { 
_j1 = _code1.substring((int) (_i*5),(int) (_i*5+4));
_j2 = _s2.substring((int) (_i*5),(int) (_i*5+4));
 }else {
_j1 = _code1.substring((int) (_i*5));
_j2 = _s2.substring((int) (_i*5));
 };
int _value1 = Bit.ParseInt(_j1,16);
int _value2 = Bit.ParseInt(_j2,16);
if (!(Common.Abs(_value1-_value2)<(0.11*_value1)) && !(Common.Abs(_value1-_value2)<(0.11*_value2)) && Common.Abs(_value1-_value2)>=2) { 
return false;
 };
_match = true;
 }
return _match;
 };
_match = false;
 }else {
// Codes that are not equal here match only when both are shorter than two characters.
if (Common.Abs(_code1.length()-_code2.length())>1) { 
_match = false;}
else if(_code1.length()<2 && _code2.length()<2) { 
_match = true;}
else {
_match = false;};
 };
return _match;
}
}
