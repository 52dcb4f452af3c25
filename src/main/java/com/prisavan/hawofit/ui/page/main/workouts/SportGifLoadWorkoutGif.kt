/*
 * Hides the tvGo label and starts a circle-cropped Glide load into ivSportGif. The image source is
 * the string returned by SM.spLoadStringno for a key ending in the workout type's value, with
 * "?v=35" appended; the caller receives the SportGifTarget.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prisavan.module_service.util.SM
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType

internal class SportGifLoadWorkoutGif(
    private val fragment: MainWorkoutsGpsFragment,
    private val workoutType: WorkoutType,
) {

    fun execute(): SportGifTarget {
        fragment.fc.binding.tvGo.visibility = View.GONE
        // This Glide request skips the memory cache but keeps both source and decoded data on
        // disk.
        return Glide.with(fragment.requireContext())
            .load(SM.spLoadStringno(fragment.context, "sport_gif${workoutType.value}") + "?v=35")
            .apply(RequestOptions.circleCropTransform())
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(SportGifTarget(fragment, fragment.fc.binding.ivSportGif))
    }
}
