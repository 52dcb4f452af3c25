package com.prisavan.hawofit.ui.page.main.workouts

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/** Shows the "Go" label only while no sport gif could be displayed. */
internal class SportGifTarget(
    private val fragment: MainWorkoutsGpsFragment,
    view: ImageView,
) : DrawableImageViewTarget(view) {

    /**
     * The error drawable is set first, then tvGo comes back.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        fragment.fc.binding.tvGo.visibility = View.VISIBLE
    }

    /**
     * tvGo is hidden before the gif is set, so the label and gif never show together.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        fragment.fc.binding.tvGo.visibility = View.GONE
        super.onResourceReady(resource, transition)
    }
}
