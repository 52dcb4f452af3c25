/*
 * Sorts LocalCenterItem values in descending time order, because compareValues receives o2.time
 * before o1.time; times 3 and 7 yield 7 then 3.
 */
package com.prisavan.module_interaction.ui.page.customize

import kotlin.comparisons.compareValues

class OnLoadSystemWatchfaceLambda17SortComparator<T> : Comparator<WatchfaceCenterDetailViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenterDetailViewModel.LocalCenterItem, o2: WatchfaceCenterDetailViewModel.LocalCenterItem) =
            compareValues(o2.time, o1.time)
}
