/*
 * Makes the go text visible, then loads into the fragment's sport image with full disk caching and
 * returns Glide's view target for it.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget

internal suspend fun MainWorkoutsGpsFragment.loadSportGifAgain(context: Context): ViewTarget<ImageView, Drawable> {
    // This call never hides the text afterwards, because the plain target has no hook for it.
    fc.binding.tvGo.visibility = View.VISIBLE
    val gifUrl = ""
    return Glide.with(context).load(gifUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(fc.binding.ivSportGif)
}
