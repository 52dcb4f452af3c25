/*
 * Makes the go text on the fragment's binding visible.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.view.View

internal suspend fun MainWorkoutsGpsFragment.showGoText() {
    fc.binding.tvGo.visibility = View.VISIBLE
}
