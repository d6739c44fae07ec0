package ts.universal.remote.control;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Macro grammar (placeholder)
 */
public class macro extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ts.universal.remote.control.macro");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ts.universal.remote.control.macro.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _addline(int _function,String _code,int _delay,String _tspath) throws Exception{
return "";
}
public String  _filldefault(int _mainindex) throws Exception{
return "";
}
public String  _getcode() throws Exception{
return "";
}
public String  _getcodefor(int _index) throws Exception{
return "";
}
public int  _getdelay(int _index) throws Exception{
return 0;
}
public String  _getfunction(int _index) throws Exception{
return "";
}
public String  _getfunctiontext(int _index) throws Exception{
return "";
}
public String  _getlabel(int _index) throws Exception{
return "";
}
public String  _getname() throws Exception{
return "";
}
public int  _getoffset(int _index) throws Exception{
return 0;
}
public int  _getrepeats(int _index) throws Exception{
return 0;
}
public int  _getsize() throws Exception{
return 0;
}
public String  _gettext() throws Exception{
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
