package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Applies an active or inactive state to device settings by position and sets a mode label from a string.
public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public Common __c = null;

// Slot 0 is treated as slot 10. Positions 8 to 14 reuse device settings 0 to 6,
// so a later position can switch off what an earlier one switched on.
public String  _setdeviceactive(int _slot) throws Exception{
int _this = 0;
_this = (int) (0);
// Slot 0 becomes 10, so position 9 switches on _devicesetting1 and no later position switches it
// off again.
if (_slot==0) { 
_slot = (int) (10);};
{
final int step4 = 1;
final int limit4 = (int) (14);
_this = (int) (0) ;
// Every position writes its setting, so each call leaves at most one setting active. Slot 3
// activates _devicesetting2 at position 2, then position 10 clears it, leaving all off; slots 8 to
// 15 stay on, and out-of-range slots leave everything off.
for (;_this <= limit4 ;_this = _this + step4 ) {
switch (_this) {
case 0: {
if (_slot==1) { 
_devicesetting0.setActive(__c.True);}
else {
_devicesetting0.setActive(__c.False);};
 break; }
case 1: {
if (_slot==2) { 
_devicesetting1.setActive(__c.True);}
else {
_devicesetting1.setActive(__c.False);};
 break; }
case 2: {
if (_slot==3) { 
_devicesetting2.setActive(__c.True);}
else {
_devicesetting2.setActive(__c.False);};
 break; }
case 3: {
if (_slot==4) { 
_devicesetting3.setActive(__c.True);}
else {
_devicesetting3.setActive(__c.False);};
 break; }
case 4: {
if (_slot==5) { 
_devicesetting4.setActive(__c.True);}
else {
_devicesetting4.setActive(__c.False);};
 break; }
case 5: {
if (_slot==6) { 
_devicesetting5.setActive(__c.True);}
else {
_devicesetting5.setActive(__c.False);};
 break; }
case 6: {
if (_slot==7) { 
_devicesetting6.setActive(__c.True);}
else {
_devicesetting6.setActive(__c.False);};
 break; }
case 7: {
if (_slot==8) { 
_devicesetting7.setActive(__c.True);}
else {
_devicesetting7.setActive(__c.False);};
 break; }
// From here on, settings 0 to 6 are written a second time.
case 8: {
if (_slot==9) { 
_devicesetting0.setActive(__c.True);}
else {
_devicesetting0.setActive(__c.False);};
 break; }
case 9: {
if (_slot==10) { 
_devicesetting1.setActive(__c.True);}
else {
_devicesetting1.setActive(__c.False);};
 break; }
case 10: {
if (_slot==11) { 
_devicesetting2.setActive(__c.True);}
else {
_devicesetting2.setActive(__c.False);};
 break; }
case 11: {
if (_slot==12) { 
_devicesetting3.setActive(__c.True);}
else {
_devicesetting3.setActive(__c.False);};
 break; }
case 12: {
if (_slot==13) { 
_devicesetting4.setActive(__c.True);}
else {
_devicesetting4.setActive(__c.False);};
 break; }
case 13: {
if (_slot==14) { 
_devicesetting5.setActive(__c.True);}
else {
_devicesetting5.setActive(__c.False);};
 break; }
case 14: {
if (_slot==15) { 
_devicesetting6.setActive(__c.True);}
else {
_devicesetting6.setActive(__c.False);};
 break; }
}
;
 }
};
return "";
}
// Strings starting with C or T (any case) select "Channel", others "Alpha"; an empty string clears the label.
public String  _setmodetype(String _s) throws Exception{
// A null string throws here.
if (((_s.toUpperCase().startsWith("C")==__c.True) || (_s.toUpperCase().startsWith("T")==__c.True))) { 
_modelabel = "Channel";
 }else {
_modelabel = "Alpha";
 };
// This check must come last, because an empty string first falls through to "Alpha".
if ((_s).equals("")) { 
_modelabel = "";};
return "";
}
}
