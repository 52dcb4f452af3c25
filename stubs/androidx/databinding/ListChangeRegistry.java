/* Stand-in for databinding-runtime ListChangeRegistry (not served): sends ObservableList changes to OnListChangedCallbacks. */
package androidx.databinding;

public class ListChangeRegistry extends CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ListChangeRegistry.ListChanges> {
    private static final int ALL = 0, CHANGED = 1, INSERTED = 2, MOVED = 3, REMOVED = 4;

    private static final CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges> NOTIFIER_CALLBACK =
            new CallbackRegistry.NotifierCallback<ObservableList.OnListChangedCallback, ObservableList, ListChanges>() {
                @Override
                @SuppressWarnings("unchecked")
                public void onNotifyCallback(ObservableList.OnListChangedCallback callback, ObservableList sender, int type, ListChanges c) {
                    switch (type) {
                        case CHANGED: callback.onItemRangeChanged(sender, c.start, c.count); break;
                        case INSERTED: callback.onItemRangeInserted(sender, c.start, c.count); break;
                        case MOVED: callback.onItemRangeMoved(sender, c.start, c.to, c.count); break;
                        case REMOVED: callback.onItemRangeRemoved(sender, c.start, c.count); break;
                        default: callback.onChanged(sender); break;
                    }
                }
            };

    public ListChangeRegistry() {
        super(NOTIFIER_CALLBACK);
    }

    public void notifyChanged(ObservableList list) {
        notifyCallbacks(list, ALL, null);
    }

    public void notifyChanged(ObservableList list, int start, int count) {
        // Every range notification builds a fresh ListChanges here. The library's registry instead
        // takes these objects from a small shared pool and returns them once all callbacks have
        // run.
        notifyCallbacks(list, CHANGED, new ListChanges(start, 0, count));
    }

    public void notifyInserted(ObservableList list, int start, int count) {
        notifyCallbacks(list, INSERTED, new ListChanges(start, 0, count));
    }

    public void notifyMoved(ObservableList list, int from, int to, int count) {
        notifyCallbacks(list, MOVED, new ListChanges(from, to, count));
    }

    public void notifyRemoved(ObservableList list, int start, int count) {
        notifyCallbacks(list, REMOVED, new ListChanges(start, 0, count));
    }

    static final class ListChanges {
        final int start, to, count;

        ListChanges(int start, int to, int count) {
            this.start = start;
            this.to = to;
            this.count = count;
        }
    }
}
