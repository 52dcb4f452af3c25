/*
 * Stand-in for the old design library's AppBarLayout (Jetifier's job: the served com.android.support:design would not know the AndroidX views used here),
 * which SmartRefreshLayout 2.1.0 names (DesignUtil: instanceof, offset listener). No layout of
 * this app holds one, so it only has to load; the members are those SmartRefreshLayout calls.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public final int getTotalScrollRange() {
        return 0;
    }
}
