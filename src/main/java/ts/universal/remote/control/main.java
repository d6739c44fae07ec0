package ts.universal.remote.control;

import anywheresoftware.b4a.BA;

/**
 * The launcher module. Process globals of every module live here: initializeProcessGlobals runs
 * each module's _process_globals once per process.
 */
public class main {
	public static BA processBA;
	private static boolean processGlobalsRun = false;
	public static boolean _premiumuser = false;

	public static Class<?> getObject() {
		return main.class;
	}

	public static void initializeProcessGlobals() {
		if (main.processGlobalsRun == false) {
			main.processGlobalsRun = true;
			try {
				main._process_globals();
				common._process_globals();
				ini._process_globals();
				dbase._process_globals();
				checkactivate._process_globals();
				apkupdate._process_globals();
				rf._process_globals();
				map16._process_globals();
				appactivate._process_globals();
				activatets._process_globals();
				widget._process_globals();
				widget2._process_globals();
				tscommand._process_globals();
				getcount._process_globals();
				updatetsa._process_globals();
				batterystate._process_globals();
				anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
public static String  _process_globals() throws Exception{
// Premium is decided by the app's own code only; nothing here grants it.
_premiumuser = false;
return "";
}
}
