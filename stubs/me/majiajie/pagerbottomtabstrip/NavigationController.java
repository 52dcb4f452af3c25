/* Stand-in for PagerBottomTabStrip's NavigationController (not served): selects tabs and shows message dots. */
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {
    private final PageNavigationView view;

    NavigationController(PageNavigationView view) {
        this.view = view;
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        view.listeners.add(listener);
    }

    public void setSelect(int index) {
        view.select(index, true);
    }

    public int getSelected() {
        return view.selected;
    }

    public int getItemCount() {
        return view.items.size();
    }

    public void setHasMessage(int index, boolean hasMessage) {
        view.items.get(index).dot.setVisibility(hasMessage ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public String getItemTitle(int index) {
        return view.items.get(index).title.getText().toString();
    }
}
