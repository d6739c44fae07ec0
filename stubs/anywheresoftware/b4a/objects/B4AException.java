package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's LastException: the exception a module recorded last.
 */
public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception's message (its class and message when it has none); "" when none was recorded. */
    public String getMessage() {
        Exception e = getObject();
        if (e == null)
            return "";
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}
