/*
 * Does the same work as SportGifShowGoLoader, but returns nothing and acts only while the fragment
 * is added.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.content.Context
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

internal class SportGifShowIfAdded(
    private val fragment: MainWorkoutsGpsFragment,
    private val safeContext: Context,
) {

    fun execute() {
        // A detached fragment makes this return early, so tvGo and ivSportGif are left untouched.
        if (!fragment.isAdded) return
        fragment.fc.binding.tvGo.visibility = View.VISIBLE
        Glide.with(safeContext)
            .load("")
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(fragment.fc.binding.ivSportGif)
    }
}
