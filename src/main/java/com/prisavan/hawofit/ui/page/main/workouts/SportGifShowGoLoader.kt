/*
 * Shows the tvGo label, then loads into ivSportGif through a Glide request tied to the passed
 * context. The image is circle-cropped and disk-cached, and the ViewTarget is returned to the
 * caller.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

internal class SportGifShowGoLoader(
    private val fragment: MainWorkoutsGpsFragment,
    private val safeContext: Context,
) {

    fun execute(): ViewTarget<ImageView, Drawable> {
        // The label becomes visible at once, before Glide finishes its asynchronous load.
        fragment.fc.binding.tvGo.visibility = View.VISIBLE
        return Glide.with(safeContext)
            .load("")
            .apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(fragment.fc.binding.ivSportGif)
    }
}
