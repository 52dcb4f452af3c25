/* Stand-in for PagerBottomTabStrip's SimpleTabItemSelectedListener (not served). */
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
