/*
 * Comparator that puts LocalCenterItem values in descending order of time.
 */
package com.prisavan.module_interaction.ui.page.customize

// Orders items newest first by time.
class LoadQjsCurrentWatchfaceComparator2<T> : java.util.Comparator<WatchfaceCenter2ViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenter2ViewModel.LocalCenterItem, o2: WatchfaceCenter2ViewModel.LocalCenterItem): Int {
        // Equal times return zero, so a stable sort keeps those items in their input order.
        return compareValues(o2.time, o1.time)
    }
}
