/*
 * Sorts LocalCenterItem values by time in descending order, putting the most recent item first.
 */
package com.prisavan.module_interaction.ui.page.customize

import kotlin.comparisons.compareValues

class WatchfaceCenterViewModelOnUpdateSystemWatchfaceLambda10Comparator : Comparator<WatchfaceCenterViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenterViewModel.LocalCenterItem, o2: WatchfaceCenterViewModel.LocalCenterItem): Int {
        // The swapped operands reverse ascending order: for times 1 and 10, the result is
        // positive, so 10 leads.
        return compareValues(o2.time, o1.time)
    }
}
