/*
 * Stand-in for the old support library's ViewPager (Jetifier's job: the served com.android.support classes would not know the AndroidX views used here), which
 * SmartRefreshLayout 2.1.0 (refresh-layout-kernel, built before AndroidX, no Jetifier here) calls:
 * the AndroidX class of the same job under the old name.
 */
package android.support.v4.view;

import android.content.Context;

/** Named by SmartUtil (instanceof). */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
