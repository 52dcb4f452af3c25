/*
 * Orders LocalCenterItem values newest first by comparing o2.time against o1.time; for times 5 and
 * 9, the item with time 9 sorts first.
 */
package com.prisavan.module_interaction.ui.page.customize

import kotlin.comparisons.compareValues

class LoadLogLambda25SortComparator2<T> : Comparator<WatchfaceCenterDetailViewModel.LocalCenterItem> {
    override fun compare(o1: WatchfaceCenterDetailViewModel.LocalCenterItem, o2: WatchfaceCenterDetailViewModel.LocalCenterItem) =
            compareValues(o2.time, o1.time)
}
