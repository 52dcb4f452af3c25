/*
 * Starts a circle-cropped load of the given file-server path into the fragment's sport image, then
 * saves the URL to preferences under a key that includes the workout type's value.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prisavan.module_service.app.Environment
import com.prisavan.module_service.util.SM
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType

internal suspend fun applySportGif(
    context: Context,
    startGif: String,
    fragment: MainWorkoutsGpsFragment,
    workoutType: WorkoutType
) {
    val builder = Glide.with(context)
        .load(Environment.server().BASE_FILE_URL() + startGif + "?v=35")
        .apply(RequestOptions.circleCropTransform())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    // SportGifTarget sets the go text's visibility from how this load turns out.
    builder.into(SportGifTarget(fragment, fragment.fc.binding.ivSportGif))
    val gifUrl = Environment.server().BASE_FILE_URL() + startGif
    // The URL is saved as soon as the load starts, without waiting for it to succeed, and it has
    // no query suffix.
    SM.spSaveString(fragment.context, "sport_gif" + workoutType.value, gifUrl)
}
