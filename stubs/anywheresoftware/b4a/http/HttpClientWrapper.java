package anywheresoftware.b4a.http;


public class HttpClientWrapper {
    public static class HttpUriRequestWrapper {
        public void SetContentType(String a0) {}
        public void SetHeader(String a0, String a1) {}
    }
}
