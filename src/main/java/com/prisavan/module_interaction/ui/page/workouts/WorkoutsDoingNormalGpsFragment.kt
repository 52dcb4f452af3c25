/*
 * Runs the in-progress GPS workout screen without a map, wiring settings, lock, unlock, pause,
 * resume and stop controls to a view model. The view model is obtained from the host activity's
 * provider, so this fragment shares lock, progress and collapsed state with the activity and the
 * map fragment. Actions either update that shared view model or, for stopping, go through the host
 * WorkoutsDoingGpsActivity.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingNormalBinding
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

class WorkoutsDoingNormalGpsFragment :
    MyBaseFragment<BMFC<FragmentWorkoutsDoingNormalBinding, WorkoutsDoingGpsViewModel>>() {

    override fun newFC(): BMFC<FragmentWorkoutsDoingNormalBinding, WorkoutsDoingGpsViewModel> {
        return BMFC(
            this,
            R.layout.fragment_workouts_doing_normal,
            null,
            this,
            {
                ViewModelProvider(requireActivity()).get(WorkoutsDoingGpsViewModel::class.java)
            },
            BR.vm
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This layout has no collapsible map sheet, so the shared flag is reset; otherwise a true
        // value left behind by the map fragment would persist.
        fc.viewModel.isCollapsed.set(false)

        fc.binding.settingBtn.setOnClickListener(ThrottledClickListener {
            // While the workout is locked, the settings screen does not open, and a null lock
            // value counts as unlocked.
            val locked = fc.viewModel.locked.value ?: false
            if (locked) {
                return@ThrottledClickListener
            }
            startActivity(
                WorkoutsGpsSettingsActivity.newIntent(
                    this@WorkoutsDoingNormalGpsFragment.activity,
                    fc.viewModel.workoutType.get()
                )
            )
        })

        fc.binding.foot.lockBtn.setOnClickListener(ThrottledClickListener {
            fc.viewModel.lockWorkout()
        })
        fc.binding.foot.unlockBtn.setOnCtmLongClickListener {
            fc.viewModel.unlockWorkout()
        }

        fc.binding.foot.stopBtn.setOnCtmLongClickListener {
            // The instance check guards the cast below, so with no host activity or a different
            // one the long press does nothing.
            if (this@WorkoutsDoingNormalGpsFragment.activity != null && this@WorkoutsDoingNormalGpsFragment.activity is WorkoutsDoingGpsActivity) {
                val activity = requireActivity() as WorkoutsDoingGpsActivity
                activity.stopWorkout()
            }
        }
        fc.binding.foot.pauseOrResumeBtn.setOnClickListener(ThrottledClickListener {
            // A null doing value is treated as not doing, so the button resumes.
            val doing = fc.viewModel.doing.value == true
            if (doing) {
                fc.viewModel.pauseWorkout()
                return@ThrottledClickListener
            }
            fc.viewModel.resumeWorkout()
        })
    }
}
