package anywheresoftware.b4a.objects;


public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
    public ConcreteViewWrapper() { }
}
