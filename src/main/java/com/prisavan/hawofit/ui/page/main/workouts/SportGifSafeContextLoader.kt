/*
 * Starts a Glide request tied to the passed context rather than to the fragment, sends it into
 * ivSportGif with all disk caching, and returns Glide's ViewTarget for that view.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget

internal class SportGifSafeContextLoader(
    private val safeContext: Context,
    private val fragment: MainWorkoutsGpsFragment,
) {

    fun execute(): ViewTarget<ImageView, Drawable> {
        return Glide.with(safeContext)
            .load("")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(fragment.fc.binding.ivSportGif)
    }
}
