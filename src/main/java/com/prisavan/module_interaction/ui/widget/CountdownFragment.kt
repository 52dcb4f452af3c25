/*
 * Shows a five-minute countdown as "MM:SS" in a bold 22sp dark-grey TextView that the fragment
 * builds in code. A coroutine tied to the view's lifecycle rewrites the text once per second.
 */
package com.prisavan.module_interaction.ui.widget

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 简洁计时器
 */

class CountdownFragment : Fragment() {
    private lateinit var timeView: TextView
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is created in code rather than inflated, so the returned TextView is the
        // fragment's whole view.
        timeView = TextView(requireContext())
        timeView.setTextColor(ColorStateList.valueOf(0xFF333333.toInt()))
        timeView.setTypeface(Typeface.DEFAULT_BOLD)
        timeView.textSize = 22F
        return timeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycleScope, so the loop is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts at 299, so the first text shown is "04:59" and the last is "00:00", which is
            // followed by one more one-second delay before the loop ends.
            for (i in 299 downTo 0) {
                // Integer division and remainder split the seconds into minutes and seconds, e.g.
                // i = 125 gives "02" and "05", shown as "02:05".
                val m = String.format("%02d", i / 60)
                val s = String.format("%02d", i % 60)
                timeView.text = m + ":" + s
                delay(1000)
            }
        }
    }
}
