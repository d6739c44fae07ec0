package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Reflection() { }
    public Object Target;
    public Object GetContext(BA a0) { return null; }
    public Object GetField(String a0) { return null; }
    public Object GetStaticField(String a0, String a1) { return null; }
    public Object RunMethod(String a0) { return null; }
    public Object RunMethod2(String a0, String a1, String a2) { return null; }
    public Object RunMethod4(String a0, Object[] a1, String[] a2) { return null; }
    public Object RunStaticMethod(String a0, String a1, Object[] a2, String[] a3) { return null; }
}
