package anywheresoftware.b4a.objects;


public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
    public ListViewWrapper() { }
    public static class SimpleListView extends android.widget.ListView {
        public SimpleListView(android.content.Context context) {
            super(context);
        }
    }
}
