package anywheresoftware.b4a.samples.httputils2;

/**
 * Stand-in for the B4A HttpUtils2 service module. Each httpjob sends its own request from its own
 * thread and reports back through the main looper, so the module keeps no process globals.
 */
public class httputils2service {
    public static String _process_globals() throws Exception {
        return "";
    }
}
