package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for the B4A runtime's Map collection: wraps a java.util.Map (a LinkedHashMap once
 * initialized), so keys keep their insertion order and can be read by index.
 */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public Map() { }
    public void Clear() { getObject().clear(); }
    public boolean ContainsKey(Object key) { return getObject().containsKey(key); }
    public Object Get(Object key) { return getObject().get(key); }
    public Object GetKeyAt(int index) { return entryAt(index).getKey(); }
    public int getSize() { return getObject().size(); }
    public Object GetValueAt(int index) { return entryAt(index).getValue(); }
    public void Initialize() { setObject(new java.util.LinkedHashMap<>()); }

    /** Adds or replaces a value; a replaced key keeps its position. Returns the old value. */
    public Object Put(Object key, Object value) { return getObject().put(key, value); }
    public Object Remove(Object key) { return getObject().remove(key); }

    private java.util.Map.Entry<Object, Object> entryAt(int index) {
        if (index < 0 || index >= getObject().size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + getObject().size());
        }
        java.util.Iterator<java.util.Map.Entry<Object, Object>> entries = getObject().entrySet().iterator();
        for (int i = 0; i < index; i++) {
            entries.next();
        }
        return entries.next();
    }
}
