package anywheresoftware.b4a;

/**
 * Stand-in for the B4A runtime's wrapper base: holds one Android or Java object.
 */
public class AbsObjectWrapper<T> {
    private T object;

    /** Puts an object into the given wrapper and returns that wrapper. */
    @SuppressWarnings("unchecked")
    public static <W> W ConvertToWrapper(W wrapper, Object o) {
        ((AbsObjectWrapper<Object>) wrapper).setObject(o);
        return wrapper;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T o) {
        object = o;
    }

    public boolean IsInitialized() {
        return object != null;
    }
}
