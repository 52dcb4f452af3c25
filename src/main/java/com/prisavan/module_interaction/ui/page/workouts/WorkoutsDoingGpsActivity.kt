/*
 * Runs the phone-GPS workout screen. On creation it reads the workout type from the intent and
 * gives it to the view model and to PhoneWorkoutManager. It then shows either the ready fragment
 * or, if the manager has already started, paused or stopped, the running fragment that
 * startWorkout chooses. Location updates reach a listener registered with PhoneWorkoutManager,
 * pass through routeLiveData, and are drawn once onMapReady has stored a MapController. Observers
 * on the view model, on the manager's save state and workout state, and on the device connection
 * drive wait dialogs, opening the detail screen, finishing, and a disconnect dialog.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window

import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDoingGpsBinding
import com.prisavan.module_interaction.databinding.ViewDialogWorkoutsDoingDisconnectedBinding
import com.prisavan.module_interaction.device.PhoneLocationListener
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.device.PhoneWorkoutState
import com.prisavan.module_interaction.device.WorkoutRoute
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.base.AlertDialogSingle
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.bean.DeviceWorkoutLocation
import com.prisavan.module_service.bean.DeviceWorkoutSuspendedSection
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.kalman.Commons.MapUtils
import com.prisavan.module_service.map.GeoPointUtil
import com.prisavan.module_service.map.MapController
import com.prisavan.module_service.map.OnMapReadyCallback
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.HWUtils
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.ui.dialog.CustomDialog
import com.cydetro.android.scaffold.ui.util.SystemBarUtil
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WorkoutsDoingGpsActivity : MyBaseActivity<BMAC<ActivityWorkoutsDoingGpsBinding, WorkoutsDoingGpsViewModel>>(), OnMapReadyCallback {

    /**
     * Main-looper handler used to post startActivity and finishAfterTransition so they run after
     * the current observer callback returns.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until onMapReady runs, so the route observer and locate do no map work before then.
     */
    private var mapController: MapController? = null

    /**
     * Time of the last route redraw, used to drop updates within 100 ms: a draw at 1000 ms skips
     * an update at 1050 ms and draws again at 1100 ms, because 1100 - 1000 is not below 100.
     */
    private var lastDrawRealrouteTime = 0L

    /**
     * Makes sure the start marker is drawn only once per activity instance, and only after a
     * MapController exists.
     */
    private var didDrawStartPoint = false
    private var numberPosition = 0

    /**
     * Created only in the stopWorkout branch where the workout cannot be saved, and dismissed when
     * the manager state becomes WORKOUT.
     */
    private var stopDialog: AlertDialogSingle? = null

    /**
     * Each value is the point list paired with the suspended sections, and the observer in
     * onCreate redraws the route from it.
     */
    private val routeLiveData = MutableLiveData<Pair<List<DeviceWorkoutLocation>, List<DeviceWorkoutSuspendedSection>>>()
    /**
     * Holds the last pair so onResume can replay it. It starts as two empty lists, which the route
     * observer ignores.
     */
    private var routeLiveDataTemp = Pair<List<DeviceWorkoutLocation>, List<DeviceWorkoutSuspendedSection>>(emptyList(), emptyList())

    private val locationListener = object : PhoneLocationListener() {
        // setValue must run on the main thread, so this relies on the manager calling onListen
        // there.
        override fun onListen(workoutLocationList: List<DeviceWorkoutLocation>, workoutSuspendedSections: List<DeviceWorkoutSuspendedSection>) {
            // 更新实时轨迹
            routeLiveData.value = Pair(workoutLocationList, workoutSuspendedSections)
            routeLiveDataTemp = Pair(workoutLocationList, workoutSuspendedSections)
        }
    }

    override fun canReCreate(): Boolean = true

    override fun listenCameraState(): Boolean = false

    override fun listenBluetoothState(): Boolean = false

    /**
     * Builds the binding from the layout and binds a WorkoutsDoingGpsViewModel, scoped to this
     * activity, to the BR.vm variable.
     */
    override fun newAC(): BMAC<ActivityWorkoutsDoingGpsBinding, WorkoutsDoingGpsViewModel> = BMAC(this, R.layout.activity_workouts_doing_gps, null, this, { ViewModelProvider(this).get(WorkoutsDoingGpsViewModel::class.java) }, BR.vm)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate because window features must be requested before any
        // content is added.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)
        // Draws edge to edge with a transparent status bar and a hidden navigation bar, which the
        // user can show briefly by swiping.
        SystemBarUtil.setDecorFitsSystemWindows(window, false)
        SystemBarUtil.setStatusBarColor(window, Color.TRANSPARENT)
        SystemBarUtil.setSystemBarsBehavior(window, window.decorView, WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        SystemBarUtil.hideNavigationBars(window, window.decorView)
        // A running step shows a wait dialog of up to 40 seconds unless isMayFast is set. Success
        // and fail close it and reset the value to null, so LiveData does not hand the finished
        // step to an observer again.
        ac.viewModel.processUiState.observe(this) { processUiState ->
            processUiState ?: return@observe
            when (processUiState.step) {
                ProcessUiState.Step.qsjconfirm -> {
                }

                ProcessUiState.Step.connecting -> {
                }

                ProcessUiState.Step.running -> {
                    if (!processUiState.isMayFast) {
                        defaultWaitDialog.showSeconds(40)
                    }
                }

                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.processUiState.value = null
                }

                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    // The failure tip takes its text from GlobalTaskManager, which maps the error
                    // in the state to a message.
                    defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error)).show()
                    ac.viewModel.processUiState.value = null
                }

                ProcessUiState.Step.dismiss -> {
                }
            }
        }
        // Redraws the live route. Null or empty point lists are skipped, and exceptions are logged
        // so that a map failure does not end the activity.
        routeLiveData.observe(this) { data ->
            if (data != null && data.first.isNotEmpty()) {
                try {
                    if (System.currentTimeMillis() - lastDrawRealrouteTime < 100) {
                        return@observe
                    }
                    lastDrawRealrouteTime = System.currentTimeMillis()
                    mapController?.let { mapController ->
                        if (!didDrawStartPoint) {
                            WorkoutRoute.drawTrackStartPoint(mapController, data.first)
                            didDrawStartPoint = true
                        }

                        numberPosition++
                        WorkoutRoute.drawRealRoute(mapController, data.first, data.second)
                        // With more than 10 points, the camera fits the bounds of all points, each
                        // adjusted by autoFitLocation2, with padding 150. With 10 or fewer, it
                        // centers on the last cached phone location, or on the map's own location
                        // when none is cached.
                        if (data.first.size > 10) {
                            DeviceLogger.info("【WorkoutsDoingGpsActivity】 位置更新=>移动到指定区间或者范围")
                            mapController.moveToBounds(GeoPointUtil.buildGeoPointBounds(data.first.map { MapUtils.autoFitLocation2(com.prisavan.module_service.map.GeoPoint(it.latitude, it.longitude), 1) }), 150)
                        } else {
                            DeviceLogger.info("【WorkoutsDoingGpsActivity】 位置更新=>移动到指定位置")
                            val location = LocationUtils.getLastCacheLocation()
                            if (location != null) {
                                val location = MapUtils.autoFitLocation(location, 1)
                                mapController.moveToLocation(com.prisavan.module_service.map.GeoPoint(location.latitude, location.longitude), true)
                            } else {
                                mapController.moveToMyLocation(true, this)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(null, e)
                }
            }
        }
        // Observes the save result on the shared manager LiveData. Success and fail clear it to
        // null so the same result is not handled twice, and success opens the detail screen only
        // when the result carries a workout id.
        PhoneWorkoutManager.saveProcessUiState.observe(this) { processUiState ->
            processUiState ?: return@observe
            when (processUiState.step) {
                ProcessUiState.Step.qsjconfirm -> {

                }

                ProcessUiState.Step.connecting -> {

                }

                ProcessUiState.Step.running -> {
                    defaultWaitDialog.showSeconds(40)
                }

                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    PhoneWorkoutManager.saveProcessUiState.value = null
                    processUiState.result?.workout?.id?.let { workoutId ->
                        handler.post { startActivity(WorkoutsDetailActivity.newIntent(this, workoutId, true)) }
                    }
                }

                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    PhoneWorkoutManager.saveProcessUiState.value = null
                }

                ProcessUiState.Step.dismiss -> {

                }
            }
        }
        // A null state ends the screen through finishAfterTransition, and of the non-null states
        // only WORKOUT acts, by closing a pending stop dialog.
        PhoneWorkoutManager.getStateLiveData().observe(this) { state ->
            when (null == state) {
                true -> {
                    handler.post { finishAfterTransition() }
                }

                else -> {
                    when (state) {
                        PhoneWorkoutState.STARTED -> {
                        }

                        PhoneWorkoutState.PAUSED -> {
                        }

                        PhoneWorkoutState.STOPPED -> {
                        }

                        PhoneWorkoutState.WORKOUT -> {
                            stopDialog?.dismiss()
                        }

                        else -> {
                        }
                    }
                }
            }
        }

        // 监听连接
        DeviceConnectManager.getConnectDeviceLiveData().observe(this) { connectDevice ->
            if (null == connectDevice) {
                // showDisconnectDialog returns early when a dialog already exists, so repeated
                // null emissions do not stack dialogs.
                showDisconnectDialog()
            } else {
                // On reconnect this dismisses the dialog. Because a device is connected again, its
                // dismiss listener does not destroy the workout.
                SystemBarUtil.hideNavigationBars(window, window.decorView)
                dismissDisconnectDialog()
            }
        }

        // A missing extra falls back to the value of WorkoutType.Unknown, and HWUtils.valueOf
        // turns the int back into a type.
        intent.getIntExtra(BUNDLE_KEY_WORKOUT_TYPE, WorkoutType.Unknown.value).let {
            val workoutType = HWUtils.valueOf(it)
            ac.viewModel.initVM(workoutType)
            PhoneWorkoutManager.setWorkoutType(workoutType)
        }

        // Runs only on a fresh start. After recreation, which canReCreate allows, the fragment
        // manager restores the existing fragment, so replacing it is skipped.
        if (null == savedInstanceState) {
            if (PhoneWorkoutState.STARTED == PhoneWorkoutManager.getState() || PhoneWorkoutState.PAUSED == PhoneWorkoutManager.getState() || PhoneWorkoutState.STOPPED == PhoneWorkoutManager.getState()) {
                startWorkout()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WorkoutsDoingReadyGpsFragment::class.java, null, null).commit()
            }
        }
        // Registered in every onCreate and removed in onDestroy, so a recreated instance does not
        // leave the old listener attached.
        PhoneWorkoutManager.addLocationListener(locationListener)
    }

    // 开始运动
    fun startWorkout() {
        // Any workoutVersion other than 2, including null, uses the older rules: indoor with
        // distance shows the normal fragment, other distance types show the map, and everything
        // else shows the normal fragment. Version 2 decides only by isNewVersionHasMap.
        val workoutVersion = DeviceConfigManager.getProductConfigs().workoutVersion
        if (workoutVersion == null || workoutVersion != 2) {
            // The !! throws if initVM in onCreate has not set a workout type.
            val workoutType = ac.viewModel.workoutType.get()!!
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistanceAndIndoor(workoutType)) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WorkoutsDoingNormalGpsFragment::class.java, null, null).commit()
            } else if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WorkoutsDoingMapGpsFragment::class.java, null, null).commit()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WorkoutsDoingNormalGpsFragment::class.java, null, null).commit()
            }
        } else {
            val workoutType = ac.viewModel.workoutType.get()!!
            if (DeviceWorkoutUtil.isNewVersionHasMap(workoutType)) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WorkoutsDoingMapGpsFragment::class.java, null, null).commit()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, WorkoutsDoingNormalGpsFragment::class.java, null, null).commit()
            }
        }
    }

    fun stopWorkout() {
        // When the workout can be saved, a 40-second wait dialog is shown while the view model
        // stops it. Otherwise a confirm dialog offers to end anyway (negative) or resume
        // (positive).
        if (PhoneWorkoutManager.canSave()) {
            defaultWaitDialog.showSeconds(40)
            ac.viewModel.didStopWorkoutFromApp()
        } else {
            // 询问需要继续还是保存退出
            stopDialog = DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SPORT).setContentResource(R.string.app_main_workouts_gps_save_limit).setNegativeButtonTextResource(R.string.app_main_workouts_gps_save_limit_end) {
                ac.viewModel.didStopWorkoutFromApp()
            }.setPositiveButtonTextResource(R.string.app_main_workouts_gps_save_limit_continue, AlertDialogSingle.OnConfirmListener {
                ac.viewModel.resumeWorkout()
            })
        }
    }

    /**
     * Back does nothing, so the screen closes only through finishAfterTransition when the workout
     * state becomes null.
     */
    override fun onBackPressed() {
        // 不允许返回
    }

    fun locate() {
        mapController?.moveToMyLocation(true, this)
    }

    /**
     * Stores the controller for the route observer and locate, enables all gestures, and centers
     * on the user.
     */
    override fun onMapReady(mapController: MapController) {
        this.mapController = mapController
        mapController.setAllGesturesEnabled(true)
        mapController.moveToMyLocation(true, this)
    }

    // 未连接对话框
    private var disconnectDialog: CustomDialog? = null

    /**
     * Early return keeps a single disconnect dialog.
     */
    private fun showDisconnectDialog() {
        if (null != disconnectDialog) {
            return
        }

        val disconnectedDialogBinding = ViewDialogWorkoutsDoingDisconnectedBinding.inflate(layoutInflater)
        disconnectedDialogBinding.vm = ac.viewModel
        // The stop button only dismisses the dialog, and the dismiss listener decides whether the
        // workout is destroyed.
        disconnectedDialogBinding.stopWorkoutBtn.setOnClickListener(ThrottledClickListener { dismissDisconnectDialog() })
        // Not cancelable, with a show duration of 300000 ms, which is five minutes.
        val dialog = DialogSupport.customDialog(this).setView(disconnectedDialogBinding.root).setCancelable(false)
            .setShowDuration(300000L)
        // Runs on every dismissal, whether from the button, the duration, or reconnecting. It
        // clears the reference and destroys the workout only if no device is connected at that
        // moment.
        dialog.setOnDismissListener {
            disconnectDialog = null
            if (null == DeviceConnectManager.getConnectDevice()) {
                DeviceLogger.info("【WorkoutsDoingGpsActivity】 Dialog消失并且未连接，停止锻炼...")
                PhoneWorkoutManager.destroy()
            } else {
                DeviceLogger.info("【WorkoutsDoingGpsActivity】 Dialog消失并且已连接，无操作...")
            }
        }
        dialog.show()
        disconnectDialog = dialog
    }

    override fun onResume() {
        super.onResume()
        SystemBarUtil.hideNavigationBars(window, window.decorView)
        // After a 600 ms timer, the cached route is posted again so the map redraws after the user
        // returns to the screen. The navigation bar is hidden again first.
        Observable.timer(600, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe() {
            routeLiveData.postValue(routeLiveDataTemp)
            DeviceLogger.info("[WorkoutsDoingGpsActivity] onResume 刷新轨迹 DeviceWorkoutLocation List:" + routeLiveDataTemp.first.size + ",DeviceWorkoutSuspendedSection List:" + routeLiveDataTemp.second.size)
        }
    }

    override fun onStart() {
        super.onStart()
        // Asks the manager to wake its location client each time the screen becomes visible.
        PhoneWorkoutManager.wakeLocationClient()
    }

    private fun dismissDisconnectDialog() {
        if (null != disconnectDialog) {
            disconnectDialog!!.dismiss()
            disconnectDialog = null
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the manager stops delivering to this instance.
        PhoneWorkoutManager.removeLocationListener(locationListener)
        super.onDestroy()
    }

    override fun useDefaultSystemBar(): Boolean = false

    companion object {
        const val BUNDLE_KEY_WORKOUT_TYPE = "WORKOUT_TYPE"

        /**
         * Puts the workout type's int value under BUNDLE_KEY_WORKOUT_TYPE, the key that onCreate
         * reads.
         */
        fun newIntent(context: Context, workoutType: WorkoutType): Intent {
            val intent = Intent(context, WorkoutsDoingGpsActivity::class.java)
            intent.putExtra(BUNDLE_KEY_WORKOUT_TYPE, workoutType.getValue())
            return intent
        }
    }

}
