/*
 * Stand-in for the old support library's NestedScrollingParentHelper (Jetifier's job: the served com.android.support classes would not know the AndroidX views used here), which
 * SmartRefreshLayout 2.1.0 (refresh-layout-kernel, built before AndroidX, no Jetifier here) calls:
 * the AndroidX class of the same job under the old name.
 */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
