package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class modeprofile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
public String _vod = "";

// Returns the 1-based position of the first ready step, or -1 if none is ready.
public int getModeIndex () throws Exception{
 // Checks run in order, so when several steps are ready the lowest-numbered one wins.
 if (step0.isReady()) { 
return 1;
} else if (step1.isReady()) { 
return 2;
} else if (step2.isReady()) { 
return 3;
} else if (step3.isReady()) { 
return 4;
} else if (step4.isReady()) { 
return 5;
} else if (step5.isReady()) { 
return 6;
} else if (step6.isReady()) { 
return 7;
} else if (step7.isReady()) { 
return 8;
} else if (step8.isReady()) { 
return 9;
} else if (step9.isReady()) { 
return 10;
} else if (step10.isReady()) { 
return 11;
} else if (step11.isReady()) { 
return 12;
} else if (step12.isReady()) { 
return 13;
} else if (step13.isReady()) { 
return 14;
} else if (step14.isReady()) { 
return 15;
}else {
return -1;}
}
public custombutton  getButton (String key) throws Exception{
custombutton _cb = null;
 
// A new button is built on every call and never null; a missing key initialises it with an empty
// string.
_cb = new custombutton();
 if (_settings.ContainsKey(key)) { 
_cb._initialize(ba,BA.ObjectToString(_settings.Get(key)));
} else {
_cb._initialize(ba,"");}
return _cb;
}
public String  getSetting (String key) throws Exception{
 // An absent key and a stored empty value both yield "".
 if (_settings.ContainsKey(key)) { 
return BA.ObjectToString(_settings.Get(key));
} else {
return "";}
}
public Map  getSettings () throws Exception{
// Returns the field itself, so caller changes alter this profile.
return _settings;
}
public boolean  isActive () throws Exception{
return _active;
}
public String  getModeName () throws Exception{
return _vod;
}
}
