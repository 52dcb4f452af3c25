/*
 * Stand-in for the old support library's RecyclerView (Jetifier's job: the served com.android.support classes would not know the AndroidX views used here), which
 * SmartRefreshLayout 2.1.0 (refresh-layout-kernel, built before AndroidX, no Jetifier here) calls:
 * the AndroidX class of the same job under the old name.
 */
package android.support.v7.widget;

import android.content.Context;

/** Named by SmartUtil (instanceof, fling). */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
