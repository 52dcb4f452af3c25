/*
 * Shows a lock-screen view of the running GPS workout, built on its own WorkoutsDoingGpsViewModel
 * instance that is initialised from the workout type passed in the intent. The exit button returns
 * to WorkoutsDoingGpsActivity and closes this screen. Back presses are ignored, so that button is
 * the way out.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.databinding.ActivityWorkOutsLockScreenBinding
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.cydetro.android.scaffold.framework.BMAC
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils

class WorkoutsLockScreenActivity:MyBaseActivity<BMAC<ActivityWorkOutsLockScreenBinding, WorkoutsDoingGpsViewModel>>() {
    override fun newAC(): BMAC<ActivityWorkOutsLockScreenBinding, WorkoutsDoingGpsViewModel> = BMAC(this, R.layout.activity_work_outs_lock_screen, null, this, { ViewModelProvider(this).get(WorkoutsDoingGpsViewModel::class.java) }, BR.vm)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to WorkoutType.Unknown's value before HWUtils.valueOf
        // converts it.
        ac.viewModel.initVM(HWUtils.valueOf(intent.getIntExtra(WorkoutsDoingGpsActivity.BUNDLE_KEY_WORKOUT_TYPE, WorkoutType.Unknown.value)))
        findViewById<ImageView>(R.id.tv_exit).setOnClickListener {
            val intent=Intent(this,WorkoutsDoingGpsActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses an existing WorkoutsDoingGpsActivity and removes
            // activities above it, rather than stacking a new copy.
            intent.flags=Intent.FLAG_ACTIVITY_SINGLE_TOP or  Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }

        // Lets this activity appear over the keyguard without the user unlocking.
        setShowWhenLocked(true)
        window.apply {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }


    // Back navigation is disabled on the lock screen
    override fun onBackPressed() {
    }
}
