package anywheresoftware.b4a.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the B4A HTTP library's request wrapper: the method, address, body, content type and
 * headers of one request, which httpjob sends with HttpURLConnection.
 */
public class HttpClientWrapper {
    public static class HttpUriRequestWrapper {
        private final String method;
        private final String url;
        private final byte[] body;
        private String contentType;
        private final Map<String, String> headers = new LinkedHashMap<String, String>();

        /** A GET when body is null, otherwise a POST of body. */
        public HttpUriRequestWrapper(String url, byte[] body) {
            this.method = body == null ? "GET" : "POST";
            this.url = url;
            this.body = body;
            this.contentType = body == null ? null : "application/x-www-form-urlencoded";
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        /** Sends the request; the status, message and body come back in the connection. */
        public java.net.HttpURLConnection send(int timeoutMs) throws java.io.IOException {
            java.net.HttpURLConnection c =
                    (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setConnectTimeout(timeoutMs);
            c.setReadTimeout(timeoutMs);
            c.setRequestMethod(method);
            for (Map.Entry<String, String> h : headers.entrySet()) {
                c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (contentType != null) {
                c.setRequestProperty("Content-Type", contentType);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(body.length);
                try (java.io.OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            c.getResponseCode();
            return c;
        }
    }
}
