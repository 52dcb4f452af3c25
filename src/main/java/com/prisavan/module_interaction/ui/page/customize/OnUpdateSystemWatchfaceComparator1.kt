/*
 * Orders LocalCenterItem values so the greatest time comes first.
 */
package com.prisavan.module_interaction.ui.page.customize

// Orders items newest first by time.
class OnUpdateSystemWatchfaceComparator1<T> : java.util.Comparator<WatchfaceCenter2ViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenter2ViewModel.LocalCenterItem, o2: WatchfaceCenter2ViewModel.LocalCenterItem): Int {
        // With o1 at 7 and o2 at 2, compareValues(2, 7) is negative, so o1 comes first.
        return compareValues(o2.time, o1.time)
    }
}
