package anywheresoftware.b4a.keywords.constants;


public class DialogResponse {
    public static int NEGATIVE;
}
