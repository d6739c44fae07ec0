package anywheresoftware.b4a.objects.collections;


public class Map {
    public Map() { }
    public void Clear() {}
    public boolean ContainsKey(Object a0) { return false; }
    public Object Get(Object a0) { return null; }
    public Object GetKeyAt(int a0) { return null; }
    public int getSize() { return 0; }
    public Object GetValueAt(int a0) { return null; }
    public void Initialize() {}
    public boolean IsInitialized() { return false; }
    public Object Put(Object a0, Object a1) { return null; }
    public Object Remove(Object a0) { return null; }
}
