/*
 * Stand-in for the old support library's CoordinatorLayout (Jetifier's job: the served com.android.support classes would not know the AndroidX views used here),
 * which SmartRefreshLayout 2.1.0 names (DesignUtil: instanceof). No layout of this app holds one,
 * so it only has to load.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
