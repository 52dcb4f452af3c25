/*
 * Gives LocalCenterItem lists a descending-time order when passed to a sort call.
 */
package com.prisavan.module_interaction.ui.page.customize

// Orders items newest first by time.
class LoadQjsCurrentWatchfaceComparator1<T> : java.util.Comparator<WatchfaceCenter2ViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenter2ViewModel.LocalCenterItem, o2: WatchfaceCenter2ViewModel.LocalCenterItem): Int {
        // The arguments are swapped: for times 5 and 9, compareValues(9, 5) is positive, so 9
        // sorts first.
        return compareValues(o2.time, o1.time)
    }
}
