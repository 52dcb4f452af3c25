/*
 * Runs a timed pre-workout countdown inside the GPS workout activity and then starts the workout
 * on the phone. One coroutine plays silent audio, optionally speaks the countdown, steps the
 * on-screen text through "2", "1" and "GO" at one-second intervals, and then moves
 * PhoneWorkoutManager out of the CREATED state. It signals completion by setting readyOver. An
 * observer tied to the view lifecycle turns that signal into
 * WorkoutsDoingGpsActivity.startWorkout(). The view model comes from the activity's
 * ViewModelProvider, so this fragment reads the same workout type the activity holds.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingReadyBinding
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.device.PhoneWorkoutState
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.util.VoiceUtils
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.support.logger.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WorkoutsDoingReadyGpsFragment : MyBaseFragment<BMFC<FragmentWorkoutsDoingReadyBinding, WorkoutsDoingGpsViewModel>>() {

    override fun newFC(): BMFC<FragmentWorkoutsDoingReadyBinding, WorkoutsDoingGpsViewModel> {
        return BMFC(this, R.layout.fragment_workouts_doing_ready, null, this, {
            ViewModelProvider(requireActivity()).get(WorkoutsDoingGpsViewModel::class.java)
        }, BR.vm)
    }

    /**
     * Completion flag for the countdown; it starts false and only flips to true once the
     * phone-side start step has run.
     */
    private val readyOver = MutableLiveData(false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as WorkoutsDoingGpsActivity
        // Observing with viewLifecycleOwner means startWorkout is only invoked while this
        // fragment's view exists.
        readyOver.observe(viewLifecycleOwner) {
            if (it == true) {
                activity.startWorkout()
            }
        }
        lifecycleScope.launch {
            // Any failure in the countdown is logged and swallowed, so the phone-side start step
            // below and readyOver still run.
            try {
                // Clearing the voice queue first stops earlier prompts from overlapping the
                // countdown; the empty_music raw resource is queued before any spoken number.
                VoiceUtils.getInstance().clear()
                VoiceUtils.getInstance().speakUri(
                    listOf(
                        RawResourceDataSource.buildRawResourceUri(R.raw.empty_music)
                    )
                )
                // Spoken prompts happen only when the bound device lacks sport support; here "3"
                // is voiced while the initial begin text is still shown.
                if (!DeviceBindManager.getBindDevice().isSportSupport) {
                    WorkoutsGpsPlaySettingCache.speakIf(3, fc.viewModel.workoutType.get()!!)
                }
                delay(1000)
                fc.binding.doingReadyText.visibility = View.VISIBLE
                fc.binding.doingReadyTextBegin.visibility = View.GONE
                // Each pass of this loop takes about one second, so the screen shows "2" at 1s and
                // "1" at 2s. With the initial wait and the GO step, the countdown lasts roughly 4
                // seconds.
                var i = 2
                while (i > 0) {
                    fc.binding.doingReadyText.text = i.toString()
                    startTextNumberAnimator()
                    if (!DeviceBindManager.getBindDevice().isSportSupport) {
                        WorkoutsGpsPlaySettingCache.speakIf(i, fc.viewModel.workoutType.get()!!)
                    }
                    delay(1000)
                    i--
                }
                fc.binding.doingReadyText.text = "GO"
                startTextNumberAnimator()
                if (!DeviceBindManager.getBindDevice().isSportSupport) {
                    WorkoutsGpsPlaySettingCache.speakGoIf(fc.viewModel.workoutType.get()!!)
                }
                delay(1000)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error("【WorkoutsDoingReadyGpsFragment】 延时进入出错", e)
            }

            // A start happens only from CREATED: a full start if a device is connected, otherwise
            // halfStart. Any other state skips the step with a warning.
            if (PhoneWorkoutState.CREATED == PhoneWorkoutManager.getState()) {
                if (DeviceConnectManager.getConnectDevice() != null) {
                    PhoneWorkoutManager.start()
                } else {
                    PhoneWorkoutManager.halfStart()
                }
            } else {
                Logger.warn("【WorkoutsDoingReadyGpsFragment】 手机端当前状态为${PhoneWorkoutManager.getState()}，将跳过Start步骤")
            }
            readyOver.value = true
        }
    }

    /**
     * Creates a new one-second animation on every call, matching each delay step: the text size
     * grows from 120 to 180 and back, while the container fades its background alpha from 255 to 0
     * and scales up to 1.2.
     */
    private fun startTextNumberAnimator() {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 1000
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(fc.binding.doingReadyText, "textSize", 120f, 180f, 120f),
            ObjectAnimator.ofInt(fc.binding.doingReadyContainer.background, "alpha", 255, 0),
            ObjectAnimator.ofFloat(fc.binding.doingReadyContainer, "scaleX", 1.0f, 1.2f),
            ObjectAnimator.ofFloat(fc.binding.doingReadyContainer, "scaleY", 1.0f, 1.2f)
        )
        animatorSet.start()
    }

}
