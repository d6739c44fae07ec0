package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the B4A runtime's List collection: wraps a java.util.List (an ArrayList once initialized). */
public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public List() { }
    public void Add(Object item) { getObject().add(item); }
    public void AddAll(List list) { getObject().addAll(list.getObject()); }
    public void Clear() { getObject().clear(); }
    public Object Get(int index) { return getObject().get(index); }
    public int getSize() { return getObject().size(); }
    public int IndexOf(Object item) { return getObject().indexOf(item); }
    public void Initialize() { setObject(new java.util.ArrayList<>()); }
    public void InsertAt(int index, Object item) { getObject().add(index, item); }
    public void RemoveAt(int index) { getObject().remove(index); }
    public void Set(int index, Object item) { getObject().set(index, item); }

    /** Sorts the items by their text, ignoring case (a stable sort). */
    public void SortCaseInsensitive(boolean ascending) {
        java.util.Comparator<Object> byText = (a, b) -> String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        getObject().sort(ascending ? byText : byText.reversed());
    }
}
