package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Builds the per-activity button layout. The code map holds what each button sends, the output map
 * holds the label drawn on side and centre buttons, and the key map holds labels for the coloured
 * and navigation keys.
 */
public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    /**
     * Selects the layout branch in the key map build. Only "T", "D", "R", "A", "G" and "M" get
     * activity-specific slots; any other value leaves rows 4 to 7 blank.
     */
    public String _activitytype = "";
    /**
     * Any value other than "0" puts the VOD button on R4 for activity "T". That includes the
     * initial empty string.
     */
    public String _vod = "";
    public boolean _enabled = false;
    public ts.universal.remote.control.common _common = null;
    public ts.universal.remote.control.dbase _database = null;

// Fills the button code map and the button label map for the current activity type.
public boolean  _buildkeymap() throws Exception{
boolean _mvalid = false;
String _unittype = "";
List _inputs = null;
String _l3input = "";
// When disabled, no map is touched and the method returns false.
if ((__c.Not(_enabled))) { 
 }else {
_codemap.Put((Object)("TEST"),(Object)(""));
// Every side slot is first given a blank label, so slots that get no code later still show
// nothing.
_outputmap.Put((Object)("L1"),(Object)(""));
_outputmap.Put((Object)("R1"),(Object)(""));
_outputmap.Put((Object)("L2"),(Object)(""));
_outputmap.Put((Object)("R2"),(Object)(""));
_outputmap.Put((Object)("L3"),(Object)(""));
_outputmap.Put((Object)("R3"),(Object)(""));
_outputmap.Put((Object)("L4"),(Object)(""));
_outputmap.Put((Object)("R4"),(Object)(""));
_outputmap.Put((Object)("L5"),(Object)(""));
_outputmap.Put((Object)("R5"),(Object)(""));
_outputmap.Put((Object)("L6"),(Object)(""));
_outputmap.Put((Object)("R6"),(Object)(""));
_outputmap.Put((Object)("L7"),(Object)(""));
_outputmap.Put((Object)("R7"),(Object)(""));
// Defaults are written only if absent, so a label already in the key map survives a rebuild.
if ((__c.Not(_keymap.ContainsKey((Object)("FORMAT"))))) { 
_keymap.Put((Object)("FORMAT"),(Object)(_labelfor("T")));
 };
if ((__c.Not(_keymap.ContainsKey((Object)("PREVIOUS"))))) { 
_keymap.Put((Object)("PREVIOUS"),(Object)(_labelfor("L")));
 };
_outputmap.Put((Object)("CH"),(Object)("CH"));
// Activity "M" relabels the centre channel rocker, because its channel keys are remapped to plus
// and minus below.
if ((_activitytype.equals("M"))) { 
_outputmap.Put((Object)("CH"),(Object)("+/-"));
 };
_outputmap.Put((Object)("VOL"),(Object)(""));
_outputmap.Put((Object)("OK"),(Object)("OK"));
// Rows 1 to 3 get their own name as a label only when the unit list supplied a code for them.
if ((_codemap.ContainsKey((Object)("L1")))) { 
_codemap.Put((Object)("L1"),(Object)(_codemap.Get((Object)("L1"))));
_outputmap.Put((Object)("L1"),(Object)("L1"));
 };
if ((_codemap.ContainsKey((Object)("L2")))) { 
_codemap.Put((Object)("L2"),(Object)(_codemap.Get((Object)("L2"))));
_outputmap.Put((Object)("L2"),(Object)("L2"));
 };
if ((_codemap.ContainsKey((Object)("L3")))) { 
_codemap.Put((Object)("L3"),(Object)(_codemap.Get((Object)("L3"))));
_outputmap.Put((Object)("L3"),(Object)("L3"));
 };
if ((_codemap.ContainsKey((Object)("R1")))) { 
_codemap.Put((Object)("R1"),(Object)(_codemap.Get((Object)("R1"))));
_outputmap.Put((Object)("R1"),(Object)("R1"));
 };
if ((_codemap.ContainsKey((Object)("R2")))) { 
_codemap.Put((Object)("R2"),(Object)(_codemap.Get((Object)("R2"))));
_outputmap.Put((Object)("R2"),(Object)("R2"));
 };
if ((_codemap.ContainsKey((Object)("R3")))) { 
_codemap.Put((Object)("R3"),(Object)(_codemap.Get((Object)("R3"))));
_outputmap.Put((Object)("R3"),(Object)("R3"));
 };
// Coloured function keys fill the first two rows.
if ((_codemap.ContainsKey((Object)("FUNCTION BLUE")))) { 
// This overwrites the L1 code, but the L1 label from above is kept. The colour label goes into the
// key map only if none is set.
_codemap.Put((Object)("L1"),(Object)(_codemap.Get((Object)("FUNCTION BLUE"))));
if ((__c.Not(_keymap.ContainsKey((Object)("L1"))))) { 
_keymap.Put((Object)("L1"),(Object)(_labelfor("B")));
 };
 };
if ((_codemap.ContainsKey((Object)("FUNCTION YELLOW")))) { 
_codemap.Put((Object)("L2"),(Object)(_codemap.Get((Object)("FUNCTION YELLOW"))));
if ((__c.Not(_keymap.ContainsKey((Object)("L2"))))) { 
_keymap.Put((Object)("L2"),(Object)(_labelfor("Y")));
 };
 };
if ((_codemap.ContainsKey((Object)("FUNCTION GREEN")))) { 
_codemap.Put((Object)("R1"),(Object)(_codemap.Get((Object)("FUNCTION GREEN"))));
if ((__c.Not(_keymap.ContainsKey((Object)("R1"))))) { 
_keymap.Put((Object)("R1"),(Object)(_labelfor("G")));
 };
 };
if ((_codemap.ContainsKey((Object)("FUNCTION RED")))) { 
_codemap.Put((Object)("R2"),(Object)(_codemap.Get((Object)("FUNCTION RED"))));
if ((__c.Not(_keymap.ContainsKey((Object)("R2"))))) { 
_keymap.Put((Object)("R2"),(Object)(_labelfor("D")));
 };
 };
// Cases 0 to 5 follow the order of the string list; any other type falls to the default and adds
// nothing.
switch (BA.switchObjectToInt(_activitytype,"T","D","R","A","G","M")) {
case 0: {
if ((_codemap.ContainsKey((Object)("GUIDE")))) { 
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("GUIDE"))));
_outputmap.Put((Object)("L4"),(Object)("Guide"));
 };
if ((_codemap.ContainsKey((Object)("LIST")))) { 
_codemap.Put((Object)("L5"),(Object)(_codemap.Get((Object)("LIST"))));
_outputmap.Put((Object)("L5"),(Object)("List"));
 };
if ((_codemap.ContainsKey((Object)("MENU")))) { 
_codemap.Put((Object)("L6"),(Object)(_codemap.Get((Object)("MENU"))));
_outputmap.Put((Object)("L6"),(Object)("Menu"));
 };
if ((_codemap.ContainsKey((Object)("LIVE")))) { 
_codemap.Put((Object)("L7"),(Object)(_codemap.Get((Object)("LIVE"))));
_outputmap.Put((Object)("L7"),(Object)("LiveTV"));
 };
// Example: a VOD channel of 7 yields the code "{7|VODCHAN|00}". The format has at least one
// integer digit and no decimals.
if (((_vod).equals("0") == false)) { 
_codemap.Put((Object)("R4"),(Object)("{"+__c.NumberFormat(_getvodchannel(),(int) (1),(int) (0))+"|VODCHAN|00}"));
_outputmap.Put((Object)("R4"),(Object)("VOD"));
 };
if ((_codemap.ContainsKey((Object)("INFO")))) { 
_codemap.Put((Object)("R5"),(Object)(_codemap.Get((Object)("INFO"))));
_outputmap.Put((Object)("R5"),(Object)("Info"));
 };
if ((_codemap.ContainsKey((Object)("SEARCH")))) { 
_codemap.Put((Object)("R6"),(Object)(_codemap.Get((Object)("SEARCH"))));
_outputmap.Put((Object)("R6"),(Object)("Search"));
 };
// R7 receives a code but no label, so it keeps the blank label set earlier.
if ((_codemap.ContainsKey((Object)("EPG")))) { 
_codemap.Put((Object)("R7"),(Object)(_codemap.Get((Object)("EPG"))));
 };
 break; }
case 1: {
if ((_codemap.ContainsKey((Object)("TOP")))) { 
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("TOP"))));
_outputmap.Put((Object)("L4"),(Object)("Top"));
 };
if ((_codemap.ContainsKey((Object)("MENU")))) { 
_codemap.Put((Object)("L6"),(Object)(_codemap.Get((Object)("MENU"))));
_outputmap.Put((Object)("L6"),(Object)("Menu"));
 };
if ((_codemap.ContainsKey((Object)("DISPLAY")))) { 
_codemap.Put((Object)("R4"),(Object)(_codemap.Get((Object)("DISPLAY"))));
_outputmap.Put((Object)("R4"),(Object)("Display"));
 };
if ((_codemap.ContainsKey((Object)("TITLES")))) { 
_codemap.Put((Object)("R6"),(Object)(_codemap.Get((Object)("TITLES"))));
_outputmap.Put((Object)("R6"),(Object)("Titles"));
 };
 break; }
case 2: {
if ((_codemap.ContainsKey((Object)("PROGRAM")))) { 
_outputmap.Put((Object)("L4"),(Object)("Program"));
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("PROGRAM"))));
 };
if ((_codemap.ContainsKey((Object)("MODE")))) { 
_outputmap.Put((Object)("L5"),(Object)("Mode"));
_codemap.Put((Object)("L5"),(Object)(_codemap.Get((Object)("MODE"))));
 };
if ((_codemap.ContainsKey((Object)("MENU")))) { 
_outputmap.Put((Object)("L6"),(Object)("Menu"));
_codemap.Put((Object)("L6"),(Object)(_codemap.Get((Object)("MENU"))));
 };
if ((_codemap.ContainsKey((Object)("DISPLAY")))) { 
_outputmap.Put((Object)("R4"),(Object)("Display"));
_codemap.Put((Object)("R4"),(Object)(_codemap.Get((Object)("DISPLAY"))));
 };
if ((_codemap.ContainsKey((Object)("SETUP")))) { 
_outputmap.Put((Object)("R5"),(Object)("Setup"));
_codemap.Put((Object)("R5"),(Object)(_codemap.Get((Object)("SETUP"))));
 };
if ((_codemap.ContainsKey((Object)("TITLES")))) { 
_outputmap.Put((Object)("R6"),(Object)("Titles"));
_codemap.Put((Object)("R6"),(Object)(_codemap.Get((Object)("TITLES"))));
 };
 break; }
case 3: {
if ((_codemap.ContainsKey((Object)("XM")))) { 
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("XM"))));
_outputmap.Put((Object)("L4"),(Object)("XM"));
 };
if ((_codemap.ContainsKey((Object)("AM")))) { 
_codemap.Put((Object)("L5"),(Object)(_codemap.Get((Object)("AM"))));
_outputmap.Put((Object)("L5"),(Object)("AM"));
 };
if ((_codemap.ContainsKey((Object)("FM")))) { 
_codemap.Put((Object)("L6"),(Object)(_codemap.Get((Object)("FM"))));
_outputmap.Put((Object)("L6"),(Object)("FM"));
 };
if ((_codemap.ContainsKey((Object)("AMFM")))) { 
_codemap.Put((Object)("L7"),(Object)(_codemap.Get((Object)("AMFM"))));
_outputmap.Put((Object)("L7"),(Object)("AMFM"));
 };
if ((_codemap.ContainsKey((Object)("MODE")))) { 
_codemap.Put((Object)("R6"),(Object)(_codemap.Get((Object)("MODE"))));
_outputmap.Put((Object)("R6"),(Object)("Mode"));
 };
 break; }
case 4: {
// With an XBOX code, labels are set even when the matching source code is missing, so a slot can
// show a label that sends nothing new.
if ((_codemap.ContainsKey((Object)("XBOX")))) { 
_outputmap.Put((Object)("L4"),(Object)("Guide"));
if ((_codemap.ContainsKey((Object)("GUIDE")))) { 
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("GUIDE"))));
 };
_outputmap.Put((Object)("L5"),(Object)("LiveTV"));
if ((_codemap.ContainsKey((Object)("LIVE")))) { 
_codemap.Put((Object)("L5"),(Object)(_codemap.Get((Object)("LIVE"))));
 };
_outputmap.Put((Object)("L6"),(Object)("Menu"));
if ((_codemap.ContainsKey((Object)("MENU")))) { 
_codemap.Put((Object)("L6"),(Object)(_codemap.Get((Object)("MENU"))));
 };
_outputmap.Put((Object)("R4"),(Object)("Display"));
if ((_codemap.ContainsKey((Object)("DISPLAY")))) { 
_codemap.Put((Object)("R4"),(Object)(_codemap.Get((Object)("DISPLAY"))));
 };
_outputmap.Put((Object)("R5"),(Object)("Info"));
if ((_codemap.ContainsKey((Object)("INFO")))) { 
_codemap.Put((Object)("R5"),(Object)(_codemap.Get((Object)("INFO"))));
 };
_outputmap.Put((Object)("R6"),(Object)("Titles"));
if ((_codemap.ContainsKey((Object)("TITLES")))) { 
_codemap.Put((Object)("R6"),(Object)(_codemap.Get((Object)("TITLES"))));
 };
// These run after the coloured-key block, so the console face buttons override the blue, yellow,
// green and red codes on the same slots.
if ((_codemap.ContainsKey((Object)("FUNCTION X")))) { 
_codemap.Put((Object)("L1"),(Object)(_codemap.Get((Object)("FUNCTION X"))));
 };
if ((__c.Not(_keymap.ContainsKey((Object)("L1"))))) { 
_keymap.Put((Object)("L1"),(Object)(_labelfor("B")));
 };
if ((_codemap.ContainsKey((Object)("FUNCTION Y")))) { 
_codemap.Put((Object)("L2"),(Object)(_codemap.Get((Object)("FUNCTION Y"))));
 };
if ((__c.Not(_keymap.ContainsKey((Object)("L2"))))) { 
_keymap.Put((Object)("L2"),(Object)(_labelfor("Y")));
 };
if ((_codemap.ContainsKey((Object)("FUNCTION A")))) { 
_codemap.Put((Object)("R1"),(Object)(_codemap.Get((Object)("FUNCTION A"))));
 };
if ((__c.Not(_keymap.ContainsKey((Object)("R1"))))) { 
_keymap.Put((Object)("R1"),(Object)(_labelfor("G")));
 };
if ((_codemap.ContainsKey((Object)("FUNCTION B")))) { 
_codemap.Put((Object)("R2"),(Object)(_codemap.Get((Object)("FUNCTION B"))));
 };
if ((__c.Not(_keymap.ContainsKey((Object)("R2"))))) { 
_keymap.Put((Object)("R2"),(Object)(_labelfor("D")));
 };
 }else {
_outputmap.Put((Object)("L4"),(Object)("View"));
if ((_codemap.ContainsKey((Object)("VIEW")))) { 
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("VIEW"))));
 };
_outputmap.Put((Object)("L5"),(Object)("Menu"));
if ((_codemap.ContainsKey((Object)("MENU")))) { 
_codemap.Put((Object)("L5"),(Object)(_codemap.Get((Object)("MENU"))));
 };
_outputmap.Put((Object)("R4"),(Object)("Display"));
if ((_codemap.ContainsKey((Object)("DISPLAY")))) { 
_codemap.Put((Object)("R4"),(Object)(_codemap.Get((Object)("DISPLAY"))));
 };
_outputmap.Put((Object)("R5"),(Object)("Options"));
if ((_codemap.ContainsKey((Object)("OPTIONS")))) { 
_codemap.Put((Object)("R5"),(Object)(_codemap.Get((Object)("OPTIONS"))));
 };
 };
 break; }
case 5: {
// Labels here are unconditional; only the codes depend on the unit supplying them.
_outputmap.Put((Object)("L4"),(Object)("Guide"));
if ((_codemap.ContainsKey((Object)("GUIDE")))) { 
_codemap.Put((Object)("L4"),(Object)(_codemap.Get((Object)("GUIDE"))));
 };
_outputmap.Put((Object)("L5"),(Object)("Options"));
if ((_codemap.ContainsKey((Object)("OPTIONS")))) { 
_codemap.Put((Object)("L5"),(Object)(_codemap.Get((Object)("OPTIONS"))));
 };
_outputmap.Put((Object)("L6"),(Object)("Menu"));
if ((_codemap.ContainsKey((Object)("MENU")))) { 
_codemap.Put((Object)("L6"),(Object)(_codemap.Get((Object)("MENU"))));
 };
_outputmap.Put((Object)("L7"),(Object)("Help"));
if ((_codemap.ContainsKey((Object)("HELP")))) { 
_codemap.Put((Object)("L7"),(Object)(_codemap.Get((Object)("HELP"))));
 };
_outputmap.Put((Object)("R4"),(Object)("Home"));
if ((_codemap.ContainsKey((Object)("HOME")))) { 
_codemap.Put((Object)("R4"),(Object)(_codemap.Get((Object)("HOME"))));
 };
_outputmap.Put((Object)("R5"),(Object)("Info"));
if ((_codemap.ContainsKey((Object)("INFO")))) { 
_codemap.Put((Object)("R5"),(Object)(_codemap.Get((Object)("INFO"))));
 };
_outputmap.Put((Object)("R6"),(Object)("Shuffle"));
if ((_codemap.ContainsKey((Object)("SHUFFLE")))) { 
_codemap.Put((Object)("R6"),(Object)(_codemap.Get((Object)("SHUFFLE"))));
 };
_outputmap.Put((Object)("R7"),(Object)("Repeat"));
if ((_codemap.ContainsKey((Object)("REPEAT")))) { 
_codemap.Put((Object)("R7"),(Object)(_codemap.Get((Object)("REPEAT"))));
 };
break; }
default: {
 break; }
}
;
// For these types the chapter keys drive the channel rocker.
if (((_activitytype.equals("D")) || (_activitytype.equals("R")) || (_activitytype.equals("G")))) { 
if ((_codemap.ContainsKey((Object)("NEXT CHAPTER")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("NEXT CHAPTER"))));
 };
if ((_codemap.ContainsKey((Object)("PREVIOUS CHAPTER")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("PREVIOUS CHAPTER"))));
 };
 };
// Unlike the default at the start, this overwrites an existing PREVIOUS label.
if ((_codemap.ContainsKey((Object)("XBOX")))) { 
_codemap.Put((Object)("PREVIOUS"),(Object)(_codemap.Get((Object)("XBOX"))));
_keymap.Put((Object)("PREVIOUS"),(Object)(_labelfor("X")));
 };
// Likewise overwrites any FORMAT label set earlier.
if ((_codemap.ContainsKey((Object)("WINDOWS")))) { 
_codemap.Put((Object)("FORMAT"),(Object)(_codemap.Get((Object)("WINDOWS"))));
_keymap.Put((Object)("FORMAT"),(Object)(_labelfor("M")));
 };
// Later matches take priority over earlier ones.
if ((_activitytype.equals("A"))) { 
// Resulting priority for the channel rocker: TUNE over PRESET over CURSOR.
if ((_codemap.ContainsKey((Object)("CURSOR UP")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("CURSOR UP"))));
 };
if ((_codemap.ContainsKey((Object)("CURSOR DOWN")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("CURSOR DOWN"))));
 };
if ((_codemap.ContainsKey((Object)("PRESET UP")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("PRESET UP"))));
 };
if ((_codemap.ContainsKey((Object)("PRESET DOWN")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("PRESET DOWN"))));
 };
if ((_codemap.ContainsKey((Object)("TUNE UP")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("TUNE UP"))));
 };
if ((_codemap.ContainsKey((Object)("TUNE DOWN")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("TUNE DOWN"))));
 };
// The same tune codes also serve as forward and reverse, and the preset codes serve as chapter
// skip.
if ((_codemap.ContainsKey((Object)("TUNE UP")))) { 
_codemap.Put((Object)("FORWARD"),(Object)(_codemap.Get((Object)("TUNE UP"))));
 };
if ((_codemap.ContainsKey((Object)("TUNE DOWN")))) { 
_codemap.Put((Object)("REVERSE"),(Object)(_codemap.Get((Object)("TUNE DOWN"))));
 };
if ((_codemap.ContainsKey((Object)("PRESET UP")))) { 
_codemap.Put((Object)("NEXT CHAPTER"),(Object)(_codemap.Get((Object)("PRESET UP"))));
 };
if ((_codemap.ContainsKey((Object)("PRESET DOWN")))) { 
_codemap.Put((Object)("PREVIOUS CHAPTER"),(Object)(_codemap.Get((Object)("PRESET DOWN"))));
 };
 };
if ((_activitytype.equals("M"))) { 
// Resulting priority for the channel rocker: PLUS/MINUS over chapter keys over cursor keys.
if ((_codemap.ContainsKey((Object)("CURSOR UP")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("CURSOR UP"))));
 };
if ((_codemap.ContainsKey((Object)("CURSOR DOWN")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("CURSOR DOWN"))));
 };
if ((_codemap.ContainsKey((Object)("NEXT CHAPTER")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("NEXT CHAPTER"))));
 };
if ((_codemap.ContainsKey((Object)("PREVIOUS CHAPTER")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("PREVIOUS CHAPTER"))));
 };
if ((_codemap.ContainsKey((Object)("PLUS")))) { 
_codemap.Put((Object)("CHANNEL UP"),(Object)(_codemap.Get((Object)("PLUS"))));
 };
if ((_codemap.ContainsKey((Object)("MINUS")))) { 
_codemap.Put((Object)("CHANNEL DOWN"),(Object)(_codemap.Get((Object)("MINUS"))));
 };
 };
// For TV and audio units without an input list, map their L3 code to an input button.
{
final double step92 = 1;
final double limit92 = (double) (15);
// Units 1 to 15 inclusive. The step is fixed at +1, so only the first half of the condition ever
// applies.
for (int _z = (int) (1); (step92 > 0 && _z <= limit92) || (step92 < 0 && _z >= limit92); _z += step92) {
if ((_isunitenabled(_z))) { 
_unittype = _common.unitProfile.getUnitName(_z);
if (((_unittype.equals("TV")) || (_unittype.equals("AUD")))) { 
_inputs = new anywheresoftware.b4a.objects.collections.List();
// This replaces the list created on the line above.
_inputs = _database.getInputList(getActivityBA(),_z);
// Assumes the input list has at least one entry. Only the "No Inputs Found" marker as its first
// entry triggers the L3 mapping.
if ((_inputs.Get((int) (0))).equals((Object)("No Inputs Found"))) { 
_l3input = _common.unitProfile.getUnitValue(_z,"L3");
// A unit with an empty L3 value gets no input button.
if (((_l3input).equals("") == false)) { 
// For "G" with an L1 code present, the input button moves to row 7 instead of row 3.
if (((_activitytype.equals("G")) && (_codemap.ContainsKey((Object)("L1"))))) { 
// TV goes in the left column and AUD in the right. When several units of one type qualify, the
// highest unit number wins, since later writes overwrite earlier ones.
if ((_unittype.equals("TV"))) { 
_outputmap.Put((Object)("L7"),(Object)("\u2192\uf00a"));
_codemap.Put((Object)("L7"),(Object)(_l3input));
 }else {
_outputmap.Put((Object)("R7"),(Object)("\u2192\uf00a"));
_codemap.Put((Object)("R7"),(Object)(_l3input));
 };
 }else {
if ((_unittype.equals("TV"))) { 
_outputmap.Put((Object)("L3"),(Object)("\u2192\uf00a"));
_codemap.Put((Object)("L3"),(Object)(_l3input));
 }else {
_outputmap.Put((Object)("R3"),(Object)("\u2192\uf00a"));
_codemap.Put((Object)("R3"),(Object)(_l3input));
 };
 };
 };
 };
 };
 };
 };
 };
// Always true once enabled, whatever codes were found.
return true;
 };
return _mvalid;
}
}
