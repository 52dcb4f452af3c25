/*
 * Runs the in-progress GPS workout screen, where a map shares space with a draggable bottom sheet
 * of workout data. The view model comes from the host activity's provider, so it is the same
 * instance the activity and the non-map workout fragment use. Buttons either call lock, unlock,
 * pause and resume on that view model, or cast the host to WorkoutsDoingGpsActivity to locate or
 * stop. The observed lock state turns bottom-sheet dragging on and off. A sheet callback swaps the
 * map layer and the map and data panels as the sheet collapses or expands.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingMapBinding
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

class WorkoutsDoingMapGpsFragment :
    MyBaseFragment<BMFC<FragmentWorkoutsDoingMapBinding, WorkoutsDoingGpsViewModel>>() {

    override fun newFC(): BMFC<FragmentWorkoutsDoingMapBinding, WorkoutsDoingGpsViewModel> {
        return BMFC(
            this,
            R.layout.fragment_workouts_doing_map,
            null,
            this,
            {
                // Scoping the lookup to the activity rather than the fragment means locked, doing
                // and workoutType are read from one shared state.
                ViewModelProvider(requireActivity()).get(WorkoutsDoingGpsViewModel::class.java)
            },
            BR.vm
        )
    }

    /**
     * It is assigned only near the end of onViewCreated, but the listeners that read it run only
     * after user input, by which time it is set.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fc.binding.layerMapSettingBtn.setOnClickListener(ThrottledClickListener {
            startActivity(
                WorkoutsGpsSettingsActivity.newIntent(
                    this@WorkoutsDoingMapGpsFragment.activity,
                    fc.viewModel.workoutType.get()
                )
            )
        })

        fc.binding.layerDataSettingBtn.setOnClickListener(ThrottledClickListener {
            // A null lock value counts as unlocked, so the settings screen opens.
            val locked = fc.viewModel.locked.value ?: false
            if (locked) {
                return@ThrottledClickListener
            }
            startActivity(
                WorkoutsGpsSettingsActivity.newIntent(
                    this@WorkoutsDoingMapGpsFragment.activity,
                    fc.viewModel.workoutType.get()
                )
            )
        })

        fc.binding.layerMapLocateBtn.setOnClickListener(ThrottledClickListener {
            // The cast throws if the fragment is hosted by any other activity.
            val activity = requireActivity() as WorkoutsDoingGpsActivity
            activity.locate()
        })

        fc.binding.layerDataFoot.mapSwitchBtn.setOnClickListener(ThrottledClickListener {
            // Collapsing the sheet triggers MyBottomSheetCallback, which shows the map layer and
            // the map panel.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        })

        fc.binding.layerDataFoot.lockBtn.setOnClickListener(ThrottledClickListener {
            fc.viewModel.lockWorkout()
        })
        fc.binding.layerDataFoot.unlockBtn.setOnCtmLongClickListener {
            fc.viewModel.unlockWorkout()
        }

        fc.binding.layerDataFoot.stopBtn.setOnCtmLongClickListener(ThrottledClickListener {
            // The isAdded check skips the requireActivity call once the fragment is detached,
            // where it would throw.
            if (this@WorkoutsDoingMapGpsFragment.isAdded) {
                val activity = requireActivity() as WorkoutsDoingGpsActivity
                activity.stopWorkout()
            }
        })
        // Keep the bottom sheet from being dragged while the stop button is held down
        fc.binding.layerDataFoot.stopBtn.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.isDraggable = false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // On release, dragging is restored only as far as the lock allows, so a locked
                    // workout keeps the sheet fixed.
                    bottomSheetBehavior.isDraggable = !(fc.viewModel.locked.value ?: false)
                }
            }
            // Returning false leaves the event unconsumed, so the button's own click and
            // long-press handling still receive it.
            return@setOnTouchListener false
        }
        fc.binding.layerDataFoot.pauseOrResumeBtn.setOnClickListener(ThrottledClickListener {
            // A null doing value counts as not doing, so the click resumes the workout.
            val doing = fc.viewModel.doing.value == true
            if (doing) {
                fc.viewModel.pauseWorkout()
                return@ThrottledClickListener
            }
            fc.viewModel.resumeWorkout()
        })

        bottomSheetBehavior = BottomSheetBehavior.from(fc.binding.bottomSheet)
        bottomSheetBehavior.addBottomSheetCallback(MyBottomSheetCallback())
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; for example, a
        // locked value of true sets isDraggable to false, and null re-enables dragging.
        fc.viewModel.locked.observe(viewLifecycleOwner) {
            bottomSheetBehavior.isDraggable = !(it ?: false)
        }
    }

    private inner class MyBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Every state other than collapsed, including dragging and settling, hides the map
            // layer immediately and clears isCollapsed.
            if (BottomSheetBehavior.STATE_COLLAPSED != newState) {
                fc.viewModel.isCollapsed.set(false)
                fc.binding.layerMap.visibility = View.GONE
            } else {
                fc.binding.layerMap.visibility = View.VISIBLE
                fc.viewModel.isCollapsed.set(true)
            }
            // This call records the current layout before the visibility changes below, so those
            // changes fade in instead of switching at once; it has to come first.
            TransitionManager.beginDelayedTransition(
                fc.binding.bottomSheet as ViewGroup,
                Fade()
            )
            // Only the collapsed and expanded states swap panels, while intermediate states leave
            // whichever panel was already showing.
            if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                fc.binding.bottomSheetData.visibility = View.GONE
                fc.binding.bottomSheetMap.visibility = View.VISIBLE
            } else if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                fc.binding.bottomSheetData.visibility = View.VISIBLE
                fc.binding.bottomSheetMap.visibility = View.GONE
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }
}
