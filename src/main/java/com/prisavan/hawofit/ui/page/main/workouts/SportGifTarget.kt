/*
 * Glide target for the fragment's sport image that also sets the visibility of the go text. The
 * text is shown when the load fails and hidden once a drawable arrives.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

internal class SportGifTarget(
    private val fragment: MainWorkoutsGpsFragment,
    view: ImageView
) : DrawableImageViewTarget(view) {

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        fragment.fc.binding.tvGo.visibility = View.VISIBLE
    }

    override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
        // The text is hidden before the superclass puts the drawable into the view.
        fragment.fc.binding.tvGo.visibility = View.GONE
        super.onResourceReady(drawable, transition)
    }
}
