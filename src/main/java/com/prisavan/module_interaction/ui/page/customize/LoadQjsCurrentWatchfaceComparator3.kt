/*
 * Comparator that ranks LocalCenterItem values with the larger time ahead of the smaller.
 */
package com.prisavan.module_interaction.ui.page.customize

// Orders items newest first by time.
class LoadQjsCurrentWatchfaceComparator3<T> : java.util.Comparator<WatchfaceCenter2ViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenter2ViewModel.LocalCenterItem, o2: WatchfaceCenter2ViewModel.LocalCenterItem): Int {
        // A null time, if allowed, counts as lowest in compareValues, so that item sorts last.
        return compareValues(o2.time, o1.time)
    }
}
