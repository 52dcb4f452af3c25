/*
 * Descending-time comparator for LocalCenterItem lists.
 */
package com.prisavan.module_interaction.ui.page.customize

// Orders items newest first by time.
class OnLoadSystemWatchfaceComparator1<T> : java.util.Comparator<WatchfaceCenter2ViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenter2ViewModel.LocalCenterItem, o2: WatchfaceCenter2ViewModel.LocalCenterItem): Int {
        // A positive result when o2 has the larger time places o2 before o1.
        return compareValues(o2.time, o1.time)
    }
}
