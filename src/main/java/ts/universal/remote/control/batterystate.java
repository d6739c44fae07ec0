/*
 * Stateless module: getObject always throws, and _process_globals just returns "".
 */
package ts.universal.remote.control;

public class batterystate {
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static String  _process_globals() throws Exception{
return "";
}
}
