/*
 * Unlike B4A's ListView, this one has no AddSingleLine or ItemClick.
 */
package anywheresoftware.b4a.objects;

/** Stand-in for the B4A runtime's list view wrapper. */
public class ListViewWrapper extends ViewWrapper<ListViewWrapper.SimpleListView> {
    public ListViewWrapper() { }

    @Override
    protected android.view.View createView(android.content.Context context) {
        return new SimpleListView(context);
    }

    public static class SimpleListView extends android.widget.ListView {
        public SimpleListView(android.content.Context context) {
            super(context);
        }
    }
}
