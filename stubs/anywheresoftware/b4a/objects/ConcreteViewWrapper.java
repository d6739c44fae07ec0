package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's wrapper of a view of any kind. */
public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
    public ConcreteViewWrapper() { }
}
