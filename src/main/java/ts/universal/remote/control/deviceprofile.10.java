package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Holds one device's key tables: _sourcekeys, _outputkeys, _codes (slot labels) and _buttoncodes
 * (per-slot button codes).
 */
public class deviceprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public boolean _initdone = false;

// Assigns the profile's source keys to the remote's button slots; returns false until the profile is initialised.
public boolean populateCommands() throws Exception{
// Nothing is written before initialisation, so callers can retry once _initdone is set.
if (__c.Not(_initdone)) {
return false;
}
// Samsung TVs get fixed speaker output codes.
if ((_brand.toUpperCase().equals("SAMSUNG") && _model.toUpperCase().contains("TV"))) { 
_sourcekeys.Put((Object)("USE TV SPEAKERS"),(Object)("0000 006D 0000 0027 00AB 00AA 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 00AB 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0900"));
_sourcekeys.Put((Object)("USE EXTERNAL SPEAKERS"),(Object)("0000 006D 0000 0027 00AB 00AA 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0039 0013 0039 0013 0013 0013 0013 0013 0013 0013 0013 0013 00AB 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0039 0013 0900"));
 };
// Runs after the speaker keys are added, so they are already in _sourcekeys here.
_preparecommands();
// Power slots: toggle first, then explicit on/off codes.
_codes.Put((Object)("PWR1"),(Object)(""));
_codes.Put((Object)("PWR2"),(Object)(""));
_codes.Put((Object)("PWR3"),(Object)(""));
// With a toggle, ON and OFF shift to PWR2 and PWR3. Toggle plus ON without OFF leaves PWR3 blank.
if (_sourcekeys.ContainsKey((Object)("POWER TOGGLE"))) { 
_outputkeys.Put((Object)("PWR1"),(Object)(_findcode("POWER TOGGLE")));
_codes.Put((Object)("PWR1"),(Object)("ON/OFF"));
if (_sourcekeys.ContainsKey((Object)("POWER ON"))) { 
_outputkeys.Put((Object)("PWR2"),(Object)(_findcode("POWER ON")));
_codes.Put((Object)("PWR2"),(Object)("ON"));
if (_sourcekeys.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR3"),(Object)(_findcode("POWER OFF")));
_codes.Put((Object)("PWR3"),(Object)("OFF"));
 };
 }else {
if (_sourcekeys.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR2"),(Object)(_findcode("POWER OFF")));
_codes.Put((Object)("PWR2"),(Object)("OFF"));
 };
 };
 }else if(_sourcekeys.ContainsKey((Object)("POWER ON"))) { 
_outputkeys.Put((Object)("PWR1"),(Object)(_findcode("POWER ON")));
_codes.Put((Object)("PWR1"),(Object)("ON"));
if (_sourcekeys.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR2"),(Object)(_findcode("POWER OFF")));
_codes.Put((Object)("PWR2"),(Object)("OFF"));
 };
 }else if(_sourcekeys.ContainsKey((Object)("POWER OFF"))) { 
_outputkeys.Put((Object)("PWR1"),(Object)(_findcode("POWER OFF")));
_codes.Put((Object)("PWR1"),(Object)("OFF"));
 };
_outputkeys.Put((Object)("TEST"),(Object)(""));
// Side-slot labels reset here. Colour keys below fill outputs but never labels, so those slots
// stay unlabelled unless a source key of the same name sets one.
_codes.Put((Object)("L1"),(Object)(""));
_codes.Put((Object)("R1"),(Object)(""));
_codes.Put((Object)("L2"),(Object)(""));
_codes.Put((Object)("R2"),(Object)(""));
_codes.Put((Object)("L3"),(Object)(""));
_codes.Put((Object)("R3"),(Object)(""));
_codes.Put((Object)("L4"),(Object)(""));
_codes.Put((Object)("R4"),(Object)(""));
_codes.Put((Object)("L5"),(Object)(""));
_codes.Put((Object)("R5"),(Object)(""));
_codes.Put((Object)("L6"),(Object)(""));
_codes.Put((Object)("R6"),(Object)(""));
_codes.Put((Object)("L7"),(Object)(""));
_codes.Put((Object)("R7"),(Object)(""));
_codes.Put((Object)("FORMAT"),(Object)(""));
_codes.Put((Object)("PREVIOUS"),(Object)(""));
// Button codes are only filled when missing; a code already present is never replaced by this
// method.
if (__c.Not(_buttoncodes.ContainsKey((Object)("FORMAT")))) { 
_buttoncodes.Put((Object)("FORMAT"),(Object)(_codefor("T")));};
if (__c.Not(_buttoncodes.ContainsKey((Object)("PREVIOUS")))) { 
_buttoncodes.Put((Object)("PREVIOUS"),(Object)(_codefor("L")));};
_codes.Put((Object)("CH"),(Object)("CH"));
_codes.Put((Object)("VOL"),(Object)("VOL"));
_codes.Put((Object)("OK"),(Object)("OK"));
// These read _outputkeys, not _sourcekeys, so they take whatever entries are already present
// there.
if (_outputkeys.ContainsKey((Object)("MENU"))) { 
_outputkeys.Put((Object)("L4"),_outputkeys.Get((Object)("MENU")));
_codes.Put((Object)("L4"),(Object)("Menu"));
// CUSTOM mirrors MENU; without MENU both its output and label are blanked.
_outputkeys.Put((Object)("CUSTOM"),_outputkeys.Get((Object)("MENU")));
_codes.Put((Object)("CUSTOM"),(Object)("Menu"));
 }else {
_outputkeys.Put((Object)("CUSTOM"),(Object)(""));
_codes.Put((Object)("CUSTOM"),(Object)(""));
 };
if (_outputkeys.ContainsKey((Object)("GUIDE"))) { 
_outputkeys.Put((Object)("L5"),_outputkeys.Get((Object)("GUIDE")));
_codes.Put((Object)("L5"),(Object)("Guide"));
 };
if (_outputkeys.ContainsKey((Object)("INFO"))) { 
_outputkeys.Put((Object)("R4"),_outputkeys.Get((Object)("INFO")));
_codes.Put((Object)("R4"),(Object)("Info"));
 };
if (_outputkeys.ContainsKey((Object)("PVR"))) { 
_outputkeys.Put((Object)("R5"),_outputkeys.Get((Object)("PVR")));
_codes.Put((Object)("R5"),(Object)("PVR"));
 };
// Colour function keys fill the side slots.
if (_outputkeys.ContainsKey((Object)("FUNCTION RED"))) { 
_outputkeys.Put((Object)("L1"),_outputkeys.Get((Object)("FUNCTION RED")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L1")))) { 
_buttoncodes.Put((Object)("L1"),(Object)(_codefor("D")));};
 };
if (_outputkeys.ContainsKey((Object)("FUNCTION GREEN"))) { 
_outputkeys.Put((Object)("L2"),_outputkeys.Get((Object)("FUNCTION GREEN")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L2")))) { 
_buttoncodes.Put((Object)("L2"),(Object)(_codefor("G")));};
 };
if (_outputkeys.ContainsKey((Object)("FUNCTION YELLOW"))) { 
_outputkeys.Put((Object)("R1"),_outputkeys.Get((Object)("FUNCTION YELLOW")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R1")))) { 
_buttoncodes.Put((Object)("R1"),(Object)(_codefor("Y")));};
 };
if (_outputkeys.ContainsKey((Object)("FUNCTION BLUE"))) { 
_outputkeys.Put((Object)("R2"),_outputkeys.Get((Object)("FUNCTION BLUE")));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R2")))) { 
_buttoncodes.Put((Object)("R2"),(Object)(_codefor("B")));};
 };
// Explicit L1–L3 and R1–R3 source keys run after the colour keys and override their outputs.
if (_sourcekeys.ContainsKey((Object)("L1"))) { 
_outputkeys.Put((Object)("L1"),_sourcekeys.Get((Object)("L1")));_codes.Put((Object)("L1"),(Object)("L1"));};
if (_sourcekeys.ContainsKey((Object)("L2"))) { 
_outputkeys.Put((Object)("L2"),_sourcekeys.Get((Object)("L2")));_codes.Put((Object)("L2"),(Object)("L2"));};
if (_sourcekeys.ContainsKey((Object)("L3"))) { 
_outputkeys.Put((Object)("L3"),_sourcekeys.Get((Object)("L3")));_codes.Put((Object)("L3"),(Object)("L3"));};
if (_sourcekeys.ContainsKey((Object)("R1"))) { 
_outputkeys.Put((Object)("R1"),_sourcekeys.Get((Object)("R1")));_codes.Put((Object)("R1"),(Object)("R1"));};
if (_sourcekeys.ContainsKey((Object)("R2"))) { 
_outputkeys.Put((Object)("R2"),_sourcekeys.Get((Object)("R2")));_codes.Put((Object)("R2"),(Object)("R2"));};
if (_sourcekeys.ContainsKey((Object)("R3"))) { 
_outputkeys.Put((Object)("R3"),_sourcekeys.Get((Object)("R3")));_codes.Put((Object)("R3"),(Object)("R3"));};
// Xbox profiles map the X/Y/A/B buttons onto the side slots.
if (_sourcekeys.ContainsKey((Object)("XBOX"))) { 
// Stores the key name itself, unlike the other slots, which copy values from the maps.
_outputkeys.Put((Object)("L1"),(Object)("FUNCTION X"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L1")))) { 
_buttoncodes.Put((Object)("L1"),(Object)(_codefor("B")));};
_outputkeys.Put((Object)("L2"),(Object)("FUNCTION Y"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("L2")))) { 
_buttoncodes.Put((Object)("L2"),(Object)(_codefor("Y")));};
_outputkeys.Put((Object)("R1"),(Object)("FUNCTION A"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R1")))) { 
_buttoncodes.Put((Object)("R1"),(Object)(_codefor("G")));};
_outputkeys.Put((Object)("R2"),(Object)("FUNCTION B"));
if (__c.Not(_buttoncodes.ContainsKey((Object)("R2")))) { 
_buttoncodes.Put((Object)("R2"),(Object)(_codefor("D")));};
if (__c.Not(_buttoncodes.ContainsKey((Object)("FORMAT")))) { 
_buttoncodes.Put((Object)("FORMAT"),(Object)(_codefor("M")));};
if (__c.Not(_buttoncodes.ContainsKey((Object)("PREVIOUS")))) { 
_buttoncodes.Put((Object)("PREVIOUS"),(Object)(_codefor("X")));};
 };
// Last step, so INPUT SCROLL replaces any L3 set above. Its label is a symbol rather than text.
if (_outputkeys.ContainsKey((Object)("INPUT SCROLL"))) { 
_outputkeys.Put((Object)("L3"),_outputkeys.Get((Object)("INPUT SCROLL")));_codes.Put((Object)("L3"),(Object)("\u2192\u25a1"));};
return true;
}
}
