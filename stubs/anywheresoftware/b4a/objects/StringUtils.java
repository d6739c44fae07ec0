package anywheresoftware.b4a.objects;

/** Stand-in for the B4A StringUtils library: URL encoding. */
public class StringUtils {
    public StringUtils() { }

    /** Encodes text for a URL (form encoding, spaces as "+") in the named charset ("UTF8" works). */
    public String EncodeUrl(String text, String charset) throws java.io.UnsupportedEncodingException {
        return java.net.URLEncoder.encode(text, charset);
    }
}
