package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
    public httpjob() { }
    public String _errormessage;
    public String _jobname;
    public boolean _success;
    public String _download(String a0) { return ""; }
    public File.InputStreamWrapper _getinputstream() { return null; }
    public HttpClientWrapper.HttpUriRequestWrapper _getrequest() { return null; }
    public String _getstring() { return ""; }
    public String _initialize(BA a0, String a1, Object a2) { return ""; }
    public String _poststring(String a0, String a1) { return ""; }
    public String _release() { return ""; }
}
