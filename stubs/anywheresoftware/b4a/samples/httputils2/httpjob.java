package anywheresoftware.b4a.samples.httputils2;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the B4A HttpUtils2 job: Download (GET) or PostString (POST) builds the request, which
 * is sent on the next turn of the main looper (so GetRequest can still set the content type and
 * headers) from a background thread with HttpURLConnection, so the JVM's proxy settings apply. When
 * it is done, "JobDone(job)" is called on the target given to Initialize as a delayed call, through
 * the BA given to Initialize. A 2xx answer is a success; otherwise ErrorMessage holds the error.
 */
public class httpjob {
    private static final int TIMEOUT_MS = 30000;

    public httpjob() { }
    public String _errormessage = "";
    public String _jobname = "";
    public boolean _success;
    private BA ba;
    private Object target;
    private HttpClientWrapper.HttpUriRequestWrapper request;
    private volatile byte[] response;

    public String _download(String url) {
        submit(new HttpClientWrapper.HttpUriRequestWrapper(url, null));
        return "";
    }

    /** The answer's body; only valid after JobDone of a successful job. */
    public File.InputStreamWrapper _getinputstream() {
        File.InputStreamWrapper w = new File.InputStreamWrapper();
        w.setObject(new ByteArrayInputStream(body()));
        return w;
    }

    public HttpClientWrapper.HttpUriRequestWrapper _getrequest() {
        return request;
    }

    public String _getstring() {
        return new String(body(), StandardCharsets.UTF_8);
    }

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    public String _poststring(String url, String text) {
        submit(new HttpClientWrapper.HttpUriRequestWrapper(url, text.getBytes(StandardCharsets.UTF_8)));
        return "";
    }

    /** Drops the answer's body. */
    public String _release() {
        response = null;
        return "";
    }

    private byte[] body() {
        byte[] b = response;
        if (b == null) {
            throw new IllegalStateException("The job has no answer.");
        }
        return b;
    }

    private void submit(final HttpClientWrapper.HttpUriRequestWrapper r) {
        request = r;
        _success = false;
        _errormessage = "";
        response = null;
        main().post(new Runnable() {
            public void run() {
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        execute(r);
                    }
                }, "httpjob " + _jobname);
                t.setDaemon(true);
                t.start();
            }
        });
    }

    private void execute(HttpClientWrapper.HttpUriRequestWrapper r) {
        boolean success = false;
        String error = "";
        byte[] body = null;
        try {
            HttpURLConnection c = r.send(TIMEOUT_MS);
            try {
                int status = c.getResponseCode();
                success = status >= 200 && status < 300;
                InputStream in = success ? c.getInputStream() : c.getErrorStream();
                body = in == null ? new byte[0] : readAll(in);
                if (!success) {
                    error = body.length > 0 ? new String(body, StandardCharsets.UTF_8)
                            : status + " " + c.getResponseMessage();
                }
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            error = e.toString();
        }
        final boolean ok = success;
        final String message = error;
        final byte[] answer = body;
        main().post(new Runnable() {
            public void run() {
                _success = ok;
                _errormessage = message;
                response = answer;
                Common.CallSubDelayed2(ba, target, "JobDone", httpjob.this);
            }
        });
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = i.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
