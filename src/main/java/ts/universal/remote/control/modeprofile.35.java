package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public common _common = null;
/**
 * Fills the PRESET UP, PRESET DOWN, TUNE UP and TUNE DOWN entries of _uploadbuttons from the
 * button codes stored for _id. An empty code counts as absent, so a key no name matches keeps
 * whatever it held before.
 */
public String  _uploadbuttons_tuning(int _id) throws Exception{
String _code = "";
 // Collect the tuning codes of the profile; later matches replace earlier ones under the same key.
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET CHANNEL UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET CHAN UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER XM PRESET UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"SIRIUS PRESET UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
// These three names feed both PRESET UP and PRESET DOWN. Unless a more specific name later in its
// group matches, the same code ends up under both keys.
_code = common._buttoncodes._getbuttoncode(_id,"TUNER PRESET SCAN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"PRESET SCROLL");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"NEXT PRESET");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"PRESET PLUS");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
// Order sets priority. If _id has codes for both PRESET UP and TUNER PRESET UP, the TUNER PRESET
// UP code is the one that stays.
_code = common._buttoncodes._getbuttoncode(_id,"PRESET UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER PRESET UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER PRESET TUNE UP");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET UP",_code);
 };
// The DOWN group must keep the same name order as the UP group, so both directions resolve to
// matching variants.
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET CHANNEL DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET CHAN DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER XM PRESET DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"SIRIUS PRESET DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER PRESET SCAN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"PRESET SCROLL");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"NEXT PRESET");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"PRESET MINUS");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"PRESET DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER PRESET DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER PRESET TUNE DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("PRESET DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"FM TUNE UP");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"HD RADIO TUNE UP");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE UP",_code);
 };
// This name is also read for PRESET UP above. Its code can sit under both PRESET UP and TUNE UP,
// as long as no later name in either group overrides it.
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET CHAN UP");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"CURSOR RIGHT TUNE PLUS");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER TUNE UP");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNE UP");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE UP",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"FM TUNE DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"HD RADIO TUNE DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"XM PRESET CHAN DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"CURSOR LEFT TUNE MINUS");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNER TUNE DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE DOWN",_code);
 };
_code = common._buttoncodes._getbuttoncode(_id,"TUNE DOWN");
if (!_code.equals("")) {
_uploadbuttons.Put("TUNE DOWN",_code);
 };
// The result is always empty; callers only get the side effect on _uploadbuttons.
return "";
}
}
