package anywheresoftware.b4a.objects;


public class StringUtils {
    public StringUtils() { }
    public String EncodeUrl(String a0, String a1) { return ""; }
}
