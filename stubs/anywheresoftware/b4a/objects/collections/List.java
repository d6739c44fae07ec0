package anywheresoftware.b4a.objects.collections;


public class List {
    public List() { }
    public void Add(Object a0) {}
    public void AddAll(List a0) {}
    public void Clear() {}
    public Object Get(int a0) { return null; }
    public int getSize() { return 0; }
    public int IndexOf(Object a0) { return 0; }
    public void Initialize() {}
    public void InsertAt(int a0, Object a1) {}
    public boolean IsInitialized() { return false; }
    public void RemoveAt(int a0) {}
    public void Set(int a0, Object a1) {}
    public void SortCaseInsensitive(boolean a0) {}
}
