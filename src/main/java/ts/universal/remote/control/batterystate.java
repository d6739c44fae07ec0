package ts.universal.remote.control;

/**
 * Module that every other module holds a reference field to; nothing in the app calls a member of
 * it, so it keeps only what a B4A module declares.
 */
public class batterystate {
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static String  _process_globals() throws Exception{
return "";
}
}
