/*
 * Runs the GPS workout page inside MainActivity: it hosts a child MapFragment, follows location
 * updates, chooses the start animation for the selected sport and launches a phone-side workout
 * session. Bind and connect LiveData, EventBus messages, onStart and page switches all go through
 * autoRefresh, which recenters the map and throttles view model refreshes. The go button runs a
 * chain: bind check, checkExercisePermission and its dialog, startWorkoutActivity for connection
 * and permission checks, then doStartWorkoutAcitivity, which creates the PhoneWorkoutManager
 * session and hands the intent to startWorkoutLiveData for the actual launch. Location work is
 * limited to when MainActivity shows body index FRAGMENT_INDEX, and the EventBus registration made
 * in onViewCreated is undone in onDestroy.
 */
package com.prisavan.hawofit.ui.page.main.workouts

import com.prisavan.module_interaction.ui.base.AlertDialogSingle
import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prisavan.background.BackgroundUtils
import com.prisavan.background.callback.LocationUpdateCallback
import com.prisavan.background.location.LocationService
import com.prisavan.hawofit.BR
import com.prisavan.hawofit.R
import com.prisavan.hawofit.databinding.FragmentMainWorkoutsGpsBinding
import com.prisavan.hawofit.ui.page.main.MainActivity
import com.prisavan.module_interaction.app.AppPermissionsManager
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.core.MessageEvent
import com.prisavan.module_interaction.core.PermissionWarnManager
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseFragment
import com.prisavan.module_interaction.ui.page.gps.GpsInfoActivity
import com.prisavan.module_interaction.ui.page.permission.PermissionGotoEvent
import com.prisavan.module_interaction.ui.page.permission.PermissionSettingHelpActivity
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsActivity
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsGpsSettingsActivity
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_interaction.util.PermissionUtils
import com.prisavan.module_interaction.util.WorkoutsGpsPlaySetting
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.bean.MapFragmentEvent
import com.prisavan.module_service.core.SecurityContextHolder
import com.prisavan.module_service.core.http.RemoteResponseException
import com.prisavan.module_service.core.http.RetrofitClient
import com.prisavan.module_service.dao.remote.WorkoutRemote
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.kalman.Commons.MapUtils
import com.prisavan.module_service.map.GeoPoint
import com.prisavan.module_service.map.MapController
import com.prisavan.module_service.map.MapFragment
import com.prisavan.module_service.map.OnMapReadyCallback
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.SM
import com.prisavan.module_service.util.WorkoutsGpsPlaySettingCache
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.jakewharton.rxbinding2.view.RxView
import com.cydetro.android.scaffold.framework.BMFC
import com.cydetro.android.scaffold.support.permission.PermissionSupport
import com.cydetro.android.scaffold.ui.dialog.CustomBottomSheetDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import me.goldze.mvvmhabit.http.NetworkUtil
import me.goldze.mvvmhabit.utils.SPUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Workouts fragment which requires GPS position.
 */
class MainWorkoutsGpsFragment : MyBaseFragment<BMFC<FragmentMainWorkoutsGpsBinding, MainWorkoutsGpsViewModel>>(),
    OnMapReadyCallback,
    LocationUpdateCallback {

    /**
     * Replaced with a new instance in onStart when the previous one is neither loaded nor added,
     * so other methods read it through ?. or !! at the moment of use.
     */
    private var mapFragment: MapFragment? = null

    /**
     * Set only by onMapReady; before that every map move goes through ?. and is skipped.
     */
    private var mapController: MapController? = null

    /**
     * SystemClock.elapsedRealtime value of the last view model refresh, used by autoRefresh to
     * limit non-forced refreshes to one per 5000 ms.
     */
    private var lastRefreshTime: Long = 0

    private var lastSyncTime: Long = 0

    /**
     * Carries the workout intent and its transition options from the coroutine to the view's
     * lifecycle, so startActivity only runs while the view observer is active.
     */
    private val startWorkoutLiveData = MutableLiveData<Pair<Intent, Bundle>?>()

    /**
     * Becomes true at the end of onMapReady, after which onStart also recenters the map on the
     * cached location.
     */
    private var isMapReady = false

    override fun newFC(): BMFC<FragmentMainWorkoutsGpsBinding, MainWorkoutsGpsViewModel> {
        // The view model comes from a ViewModelProvider scoped to this fragment and is bound to
        // the layout variable BR.vm.
        return BMFC(
            this,
            R.layout.fragment_main_workouts_gps,
            null,
            this,
            { ViewModelProvider(this).get(MainWorkoutsGpsViewModel::class.java) },
            BR.vm
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before the map fragment exists, which is tolerated because requestLocation
        // reaches the map only through mapFragment?.
        startOrStopLocation(start = true)

        // 先添加mapView
        if (isAdded) {
            // commitAllowingStateLoss does not throw if the activity state was already saved, so
            // adding the map cannot crash at this point.
            mapFragment = MapFragment()
            childFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment!!)
                .commitAllowingStateLoss()
        }
        // Registered against the fragment's own lifecycle, not the view's, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)

        // The goal, settings and go buttons all require a bound device and show the same tip
        // dialog otherwise.
        fc.binding.goalBtn.setOnClickListener(ThrottledClickListener(callback = {
            if (DeviceBindManager.getBindDevice() == null) {
                defaultTipDialog
                    .resetMetadata()
                    .setMessageResource(R.string.device_ui_module_tips_please_bind)
                    .show()
                return@ThrottledClickListener
            }
            // 要做工作： 设置目标值
            WorkoutsGpsPlaySetting.setSportTarget(activity, fc.viewModel.selectedWorkoutType.value)
        }))

        fc.binding.settingsBtn.setOnClickListener(ThrottledClickListener(callback = {
            if (DeviceBindManager.getBindDevice() == null) {
                defaultTipDialog
                    .resetMetadata()
                    .setMessageResource(R.string.device_ui_module_tips_please_bind)
                    .show()
                return@ThrottledClickListener
            }
            // 要做工作： 开启数据和语音设置页面
            startActivity(WorkoutsGpsSettingsActivity.newIntent(requireContext(), fc.viewModel.selectedWorkoutType.value))
        }))

        fc.binding.goBtn.setOnClickListener(ThrottledClickListener(callback = {
            // 连接设备校验
            if (DeviceBindManager.getBindDevice() == null) {
                defaultTipDialog
                    .resetMetadata()
                    .setMessageResource(R.string.device_ui_module_tips_please_bind)
                    .show()
                return@ThrottledClickListener
            }
            checkExercisePermission()
        }))

        // Opening the GPS info page is gated by DeviceInterceptor.interceptIfNotConnect, which
        // receives the block to run.
        fc.binding.ivGps.setOnClickListener(ThrottledClickListener(callback = {
            DeviceInterceptor.interceptIfNotConnect(activity) {
                startActivity(Intent(context, GpsInfoActivity::class.java))
            }
        }))

        // Unlike the other buttons, the swimming goal button returns silently when no device is
        // bound.
        fc.binding.goalBtnSwimming.setOnClickListener(ThrottledClickListener(callback = {
            if (DeviceBindManager.getBindDevice() == null) {
                return@ThrottledClickListener
            }
            // 要做工作： 设置目标值
            //泳姿 游泳
            WorkoutsGpsPlaySetting.setSportTargetWithSwimming(activity, fc.viewModel.selectedWorkoutType.value,
                fc.viewModel.swimmingLength)
        }))

        startWorkoutLiveData.observe(viewLifecycleOwner, Observer {
            // The value is cleared before starting, so a later re-observation (for example after
            // the view is recreated) does not replay the same launch.
            if (it == null) return@Observer
            startWorkoutLiveData.value = null
            startActivity(it.first, it.second)
        })

        // The observer ignores its argument and re-reads the current connection, refreshing only
        // when a device is connected.
        val connectDeviceLiveData = DeviceConnectManager.getConnectDeviceLiveData()
        connectDeviceLiveData.observe(viewLifecycleOwner,
            Observer { connectDevice: ConnectDevice? ->
                if (DeviceConnectManager.getConnectDevice() == null) {
                    return@Observer
                }
                autoRefresh(true)
            })

        val bindDeviceLiveData = DeviceBindManager.getBindDeviceLiveData()
        // Any bind change forces a refresh; when a device is bound the swimming controls follow
        // the current selection, and afterwards the selection is reset to null.
        bindDeviceLiveData.observe(viewLifecycleOwner,
            Observer{bindDevice: BindDevice? ->
                autoRefresh(true)

                if(bindDevice != null)
                {
                    if(fc.viewModel.selectedWorkoutType != null)
                    {
                        setSwimmingUI(fc.viewModel.selectedWorkoutType.value);
                    }
                }

                // After this reset the selectedWorkoutType observer skips its work, and
                // startWorkoutActivity logs and stops until a type is chosen again.
                fc.viewModel.selectedWorkoutType.value = null });

        val mainActivity = requireActivity() as MainActivity
        // Fires when MainActivity changes the shown page: location updates start only when the
        // index equals FRAGMENT_INDEX, and any other index or null stops them.
        mainActivity.observeBodyIndex(this) {
            autoRefresh(false)
            startOrStopLocation(it != null && it == FRAGMENT_INDEX)
        }

        // Null values are ignored; a chosen type reloads the go animation, updates the map
        // background event and updates the swimming controls.
        fc.viewModel.selectedWorkoutType.observe(viewLifecycleOwner) { workoutType ->
            if (workoutType != null) {
                setSportGoGif(workoutType);
                checkNeedChangeMapBg(workoutType);
                setSwimmingUI(workoutType)
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Restarting on resume needs fine location already granted and this page visible,
                // while pausing always stops updates.
                if (ActivityCompat.checkSelfPermission(
                        context!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val activity = requireActivity() as MainActivity
                    if(activity.isBodyVisible(FRAGMENT_INDEX)) {
                        startOrStopLocation(true)
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                startOrStopLocation(false)
            }
        })

        // The placeholder image is sized to the image view's current width and height and cached
        // on disk as a decoded resource.
        Glide.with(this)
            .load(R.drawable.workout_img_nodata)
            .override(fc.binding.ivUnbindBg.width, fc.binding.ivUnbindBg.height)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(fc.binding.ivUnbindBg)
    }


    /**
     * For the five swimming types the pool length comes from WorkoutsGpsPlaySettingCache; a cached
     * value of 25 becomes swimmingLength 25, while 0 leaves the current value unchanged. The
     * swimming goal button is then made visible.
     */
    private fun setSwimmingUI(workoutType : WorkoutType?)
    {
        if(null == workoutType){
            return;
        }

        //若是游泳则设置泳道长度
        if(workoutType==WorkoutType.IndoorSwimming ||
            workoutType==WorkoutType.FREESTYLE_SWIMMING ||
            workoutType==WorkoutType.BREASTSTROKE_SWIMMING ||
            workoutType==WorkoutType.BACKSTROKE_SWIMMING ||
            workoutType==WorkoutType.BUTTERFLY_SWIMMING){

            val length = WorkoutsGpsPlaySettingCache.getSwimPoolLength(workoutType);
            if(length!=0)
                fc.viewModel.swimmingLength.set(length);

            fc.binding.goalBtnSwimming.visibility = VISIBLE;
        }
    }

    private fun checkNeedChangeMapBg(workoutType: WorkoutType) {

        // noLocationPermission is true only when neither coarse nor fine location is granted. With either
        // permission granted the map is shown. Without both, outdoor and leisure sports post their
        // own background event, and any other type posts nothing.
        val noLocationPermission = !PermissionSupport.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !PermissionSupport.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        if (!noLocationPermission) {
            EventBus.getDefault().post(MapFragmentEvent.SHOW_MAP)
            return
        }

        val type = DeviceWorkoutUtil.toDeviceWorkoutType(workoutType)
        if (type == DeviceWorkoutUtil.DeviceWorkoutType.OutdoorSports) {
            EventBus.getDefault().post(MapFragmentEvent.OUTDOORING)
            return
        } else if (type == DeviceWorkoutUtil.DeviceWorkoutType.LeisureSports) {
            EventBus.getDefault()
                .post(MapFragmentEvent.LEISURESPORTS)
            return
        }

    }

    /**
     * Paired with finishLoadingGobtn: the MainActivity overlay and the spinner are shown here, and
     * each exit of doStartWorkoutAcitivity takes them down.
     */
    private fun showGonbtnAnimate() {
        (requireActivity() as MainActivity).showBeforeLayout()
        fc.binding.ivGoLoading.visibility = VISIBLE
        // Pivots at 0.5 of the view's own width and height, so the icon spins around its centre,
        // one full turn every 2000 ms, repeating forever.
        val operatingAnim = RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        operatingAnim.interpolator = LinearInterpolator()
        operatingAnim.duration = 2000
        operatingAnim.repeatCount = Animation.INFINITE
        operatingAnim.fillAfter = true
        fc.binding.ivGoLoading.animation = operatingAnim
    }

    internal fun finishLoadingGobtn() {
        (requireActivity() as MainActivity).dismissBeforeLayout()
        fc.binding.ivGoLoading.clearAnimation()
        fc.binding.ivGoLoading.visibility = GONE
    }

    /**
     * With the warning flag true, the dialog appears only while the stored key still holds its
     * default true, and later clicks start the workout directly. With the flag false or null, the
     * dialog is shown on every click.
     */
    private fun checkExercisePermission() {


        if (PermissionWarnManager.instance().disabledLiveData.value == true) {
            if (SPUtils.getInstance()
                    .getBoolean("FIRST_TIME_TO_CLICK_GOTO_EXERISE", true)
            ) {
                showExercisePermissionDialog(requireActivity())
                return
            } else {
                startWorkoutActivity()
                return
            }
        }

        showExercisePermissionDialog(requireActivity())
    }

    private fun showExercisePermissionDialog(activity: FragmentActivity) {

        // Writing false here means that, while the warning flag stays true, this dialog appears
        // only once.
        SPUtils.getInstance()
            .put("FIRST_TIME_TO_CLICK_GOTO_EXERISE", false)

        val dialog = CustomBottomSheetDialog(activity)
        dialog.resetMetadata()
            .setCancelable_2(false)
            .setViewLayoutResId(R.layout.layout_permission_exercise_setting_dialog)
            .setViewBinder { _, view ->
                val tvNoticeContent = view.findViewById<TextView>(R.id.tv_notice_content)
                tvNoticeContent.text =
                    ResourceUtils.getString(
                        R.string.prevent_abnormal_exit_during_exercise_resson,
                        ResourceUtils.getString(R.string.app_name)
                    )

                val tvNoTodo = view.findViewById<TextView>(R.id.tv_no_todo)
                // throttleFirst keeps the first click in each 2-second window, so a quick double
                // tap cannot stack confirm dialogs.
                RxView.clicks(tvNoTodo)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe {
                        dialog.dismiss()
                        DialogSupport.ConfirmDialog(activity, DialogSupport.AlertDialogType.NORMAL)
                            .setTitleResource(R.string.device_ui_module_get_permission_dialog_title)
                            .setContent(
                                ResourceUtils.getString(
                                    R.string.prevent_abnormal_exit_during_exercise_after_rejection,
                                    ResourceUtils.getString(R.string.app_name)
                                )
                            )
                            .setNegativeButtonTextResource(R.string.device_ui_module_bind_pair_btn_pair) {
                                dialog.dismiss()
                                startWorkoutActivity()
                            }
                            .setPositiveButtonTextResource(R.string.app_main_device_settings, AlertDialogSingle.OnConfirmListener {
                                dialog.dismiss()
                                goPermissionSettingHelpActivity()
                            })
                    }

                val tvCancel = view.findViewById<TextView>(R.id.goto_set)
                // The goto_set view skips the confirm step and goes straight to the help page.
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                    goPermissionSettingHelpActivity()
                }
            }
        dialog.show()
    }

    private fun goPermissionSettingHelpActivity() {
        val intent = Intent(requireActivity(), PermissionSettingHelpActivity::class.java)
        // Tells PermissionSettingHelpActivity that it was opened from this page.
        intent.putExtra("COME_FROM_MAINWORKOUT", true)
        startActivity(intent)
    }

    /**
     * Any PermissionGotoEvent posted on the bus starts the workout flow on the main thread, with
     * the same connection and permission checks as the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendAuthRespEvent(event: PermissionGotoEvent) {
        startWorkoutActivity()
    }

    /**
     * Removes the location callback as well, since onPause may not have run if the fragment is
     * torn down directly.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        startOrStopLocation(false)
        super.onDestroy()
    }

    /**
     * Starting registers this fragment as a location callback before the permission result
     * arrives, so update may be called whatever the outcome; the one-shot requestLocation runs
     * only when permission is granted. Stopping only removes the callback.
     */
    private fun startOrStopLocation(start: Boolean) {

        if (start) {
            val mainActivity = requireActivity() as MainActivity
            // Returns without doing anything when another page is shown, so hidden pages neither
            // register nor prompt for permission.
            if (mainActivity.isBodyVisible(FRAGMENT_INDEX)) {
                BackgroundUtils.getInstance().addLocationUpdateCallback(this)
                activity?.let { activity ->
                    lifecycleScope.launch  {
                        try {
                            // 启动协程并的等待结果
                            val isGranted = requestLocationPermissionCoroutine(activity)
                            if (isGranted) {
                                Log.d("Permission", "Location permission granted")
                                // 执行需要权限的操作
                                requestLocation()

                            } else {
                                Log.d("Permission", "Location permission denied or canceled")
                            }
                        } catch (e: Exception) {
                            Log.e("Permission", "Error requesting location permission", e)
                        }
                    }
                }
            }
        } else {
            BackgroundUtils.getInstance().removeLocationUpdateCallback(this)
        }
    }

    /**
     * 将 requestLocationPermission 包装为可调用 suspend 的方法
     * @param activity 执行权限请求的 Activity（需传递到协程）
     * @return Boolean 权限是否被允许（true=允许，false=拒绝或异常）
     */
    suspend fun requestLocationPermissionCoroutine(activity: FragmentActivity): Boolean = suspendCancellableCoroutine { continuation ->
        // 检查是否已拒绝定位权限（避免重复请求）
        if (AppPermissionsManager.getInstance().isLocationPermissionDisagree) {
            continuation.resume(false) // 若已拒绝，直接返回 false
            return@suspendCancellableCoroutine
        }

        // 调用原有 RxJava Completable 方法
        val completable = AppPermissionsManager.getInstance().requestLocationPermission(activity)

        // 订阅 Completable：成功回调→允许；失败回调→拒绝/异常
        completable.subscribe({
            // 成功回调：权限被允许
            continuation.resume(true)
        }, { throwable ->
            // 失败回调：权限被拒绝或发生异常
            continuation.resume(false)
        })
    }

    /**
     * One-shot fix with 60000 passed as the first argument; a success hands the location to the
     * map fragment if present, and a failure is only logged.
     */
    private fun requestLocation(){

        BackgroundUtils.getInstance().requestCurrentLocation(
            60 * 1000,
            object : LocationService.Callback {
            override fun success(location: Location) {
                Log.i("[那定位]", "success: $location")
                mapFragment?.setLocation(location)
            }

            override fun failed(code: Int, msg: String) {
                Log.i("[那定位]", "failed, code: $code, msg: $msg")
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Each start forces a view model refresh, regardless of the 5000 ms throttle.
        autoRefresh(forcedSync = true)

        if (isMapReady) {
            DeviceLogger.error("isMapReady==【MapController】 onStart()")
            moveMapToMyLocation()
        }

        //onpause时退出mapfragment时
        if (!mapFragment!!.mapLoaded.get()) {//ismaploaded不能代表map未退出
            // A map that is not loaded but still added is left in place; only a map that is both
            // unloaded and not added is replaced, this time with a plain commit.
            if (!mapFragment!!.isAdded) {
                DeviceLogger.error("mapController==null【MapController】 onStart()== isAdd == ${mapFragment!!.isAdded}")
                mapFragment = MapFragment()
                childFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment!!)
                    .commit()
            }
        }
    }

    /**
     * The whole body sits in try because requireActivity throws when the fragment is detached;
     * such errors are logged, not rethrown.
     */
    private fun autoRefresh(forcedSync: Boolean) {
        try {
            val mainActivity = requireActivity() as MainActivity
            if (mainActivity.isBodyVisible(FRAGMENT_INDEX)) {
                if (activity != null) {

                        moveMapToMyLocation()
                }
                val now = SystemClock.elapsedRealtime()
                // With lastRefreshTime 10000, a call at 14000 skips the refresh (4000 ms passed)
                // unless forced, and a call at 15001 refreshes and stores 15001.
                if (forcedSync || now - lastRefreshTime > 5000) {
                    fc.viewModel.refresh(true)
                    lastRefreshTime = now
                }
            }
        } catch (e: Exception) {
            DeviceLogger.error(null, e)
        }
    }

    /**
     * The checks run inside DeviceInterceptor.interceptIfNotConnect; a lost selection is logged
     * and stops the start.
     */
    private fun startWorkoutActivity() {
        DeviceInterceptor.interceptIfNotConnect(requireActivity()) {
            val workoutType = fc.viewModel.selectedWorkoutType.value
            if (null == workoutType) {
                DeviceLogger.warn("【MainWorkoutsGpsFragment】 已丢失当前选中的锻炼类型")
                return@interceptIfNotConnect
            }

            // 室内跑步特殊处理
            if(workoutType == WorkoutType.IndoorRunning){
                doStartWorkoutAcitivity(workoutType);
                return@interceptIfNotConnect;
            }
            // 判断是否是开启定位权限的锻炼类型
            if (DeviceWorkoutUtil.isWorkoutTypeWithDistance(workoutType)) {
                // The permission result is observed on the main thread, because
                // doStartWorkoutAcitivity touches views; an error is only logged and nothing
                // starts.
                PermissionUtils.requestForWorkoutsWithDistance(
                    requireActivity(),
                    permissionRequester
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            doStartWorkoutAcitivity(workoutType)
                        },
                        { e ->
                            // 处理定位权限请求异常
                            DeviceLogger.error("【MainWorkoutsGpsFragment】 请求定位权限出错，无法启动锻炼", e)
                        }
                    )
            } else {
                // 不需要定位权限时直接开始
                doStartWorkoutAcitivity(workoutType);
            }
        }
    }

    /**
     * Returns the launched Job; the spinner is shown first, and every return path, including the
     * catch, calls finishLoadingGobtn.
     */
    private fun doStartWorkoutAcitivity(workoutType: WorkoutType) = lifecycleScope.launch {

        showGonbtnAnimate()

        val userId: Long? = SecurityContextHolder.getUser()?.id
        val deviceId: String? = DeviceBindManager.getBindDevice()?.deviceId

        // An Unknown type, a missing user id or a missing bound device id aborts before any
        // session is created.
        if (WorkoutType.Unknown == workoutType || null == userId || null == deviceId) {
            finishLoadingGobtn()
            DeviceLogger.error("【MainWorkoutsGpsFragment】 状态异常：workoutType = $workoutType, userId = $userId, deviceId = $deviceId")
            return@launch
        }

        // A non-null PhoneWorkoutManager state means a session already exists, so a second one is
        // not created.
        if (null != PhoneWorkoutManager.getState()) {
            finishLoadingGobtn()
            DeviceLogger.warn("【MainWorkoutsGpsFragment】 状态异常：PhoneWorkoutState = ${PhoneWorkoutManager.getState()}")
            return@launch
        }

        try {

            // 初始化并启动PhoneWorkoutManager
            PhoneWorkoutManager.create(userId, deviceId, workoutType)
            // 发送创建锻炼的指令
            withContext(Dispatchers.IO) {
                startWorkoutSetup(workoutType)
            }

            finishLoadingGobtn()

            // 开启界面
            val intent = WorkoutsDoingGpsActivity.newIntent(requireContext(), workoutType)
            // The go button is the shared element under the name transition_share_go, so the
            // workout screen can animate from it.
            val activityOptions: ActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                fc.binding.goBtn as View,
                "transition_share_go"
            )

            // Posting instead of calling startActivity directly defers the launch until the view's
            // observer is active.
            startWorkoutLiveData.value = Pair(intent, activityOptions.toBundle())

        } catch (e: Exception) {
            finishLoadingGobtn()

            DeviceLogger.error("【MainWorkoutsGpsFragment】 启动锻炼失败", e)
            // A failed setup destroys the just-created session, so the state check above does not
            // block the next attempt; the error text comes from GlobalTaskManager.getErrorMessage.
            PhoneWorkoutManager.destroy() // 清理锻炼相关资源
            defaultTipDialog.resetMetadata()
                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                .setMessageResource(GlobalTaskManager.getErrorMessage(e))
                .show()
        }
    }

    companion object {
        /**
         * Body index that MainActivity.isBodyVisible and observeBodyIndex use for this page.
         */
        private const val FRAGMENT_INDEX = 1
    }

    /**
     * Called when the map is ready to be used.
     *
     * @param mapController A non-null instance of MapController associated with the MapView that was created.
     * Use this object to manipulate the Map's Camera & add places to the map.
     */
    override fun onMapReady(mapController: MapController) {
        // Gestures are enabled and the camera moved before isMapReady is set, so onStart recentres
        // only after this first move.
        this.mapController = mapController
        this.mapController!!.setAllGesturesEnabled(true)
        moveMapToMyLocation()
        isMapReady = true
    }

    private fun moveMapToMyLocation() {
        val location = LocationUtils.getLastCacheLocation()
        if (null != location) {
            // Location.accuracy is in metres: a cached fix with accuracy 35 moves the camera, one
            // with 120 is ignored.
            val isAccurated = location.accuracy < 80
            if (isAccurated) {
                val geoPoint = GeoPoint(location.latitude, location.longitude);
                mapController?.moveToLocation(
                    MapUtils.autoFitLocation2(
                        geoPoint,
                        1
                    )
                )
            }
        }
    }

    /**
     * Invoked through the LocationUpdateCallback registered in startOrStopLocation; a NaN latitude
     * or longitude triggers the fallback to the cached location.
     */
    override fun update(location: Location) {
        if (!location.latitude.isNaN() && !location.longitude.isNaN()) {
            val mapLocation = MapUtils.autoFitLocation(
                location, 1
            )
            // The cache keeps the raw coordinates, while the marker uses the point returned by
            // MapUtils.autoFitLocation.
            LocationUtils.updateLastLocation(location.latitude, location.longitude)
            mapController?.addMyLocationMarkerAndMoveTo(
                GeoPoint(
                    mapLocation!!.latitude,
                    mapLocation.longitude
                )
            )
            // SHOW_MAP is posted after every valid update, so the map replaces any outdoor or
            // leisure background posted by checkNeedChangeMapBg.
            EventBus.getDefault().post(MapFragmentEvent.SHOW_MAP)
        } else {
            //如果无法获取当前位置，则使用缓存中的值
            val lastCacheLocation: Location? = LocationUtils.getLastCacheLocation()
            if (null != lastCacheLocation) {
                EventBus.getDefault().post(MapFragmentEvent.SHOW_MAP)
                // The fallback only moves the camera; unlike the valid branch, it neither adds a
                // marker nor updates the cache.
                mapController?.moveToLocation(
                    MapUtils.autoFitLocation2(
                        GeoPoint(lastCacheLocation.latitude, lastCacheLocation.longitude),
                        1
                    )
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Only the exact message REFRESH_WORKOUT_GPS_FRAGMENT forces a refresh; a null event fails
        // the comparison through ?.
        if ("REFRESH_WORKOUT_GPS_FRAGMENT" == event?.message) {
            autoRefresh(true)
        }
    }


    private fun setSportGoGif(workoutType: WorkoutType) {
        // The work runs on IO in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed, and every view change is moved back to Dispatchers.Main.
        viewLifecycleOwner.lifecycleScope.launch (Dispatchers.IO) {
        try {
            val safeContext = context ?: return@launch
            // Without a bound device no lookup or request is made; loadSportGif runs on the main
            // thread.
            if (DeviceBindManager.getBindDevice() == null) {
                withContext(Dispatchers.Main) { loadSportGif(safeContext) }
                return@launch
            }
            // 先查找本地是否有数据
            if (SM.spLoadStringno(context, "sport_gif" + workoutType.value).equals("")) {
                if (NetworkUtil.isNetworkAvailable(context)) {
                    DeviceLogger.info("【MainWorkoutsGpsFragment】加载gif ---  运动类型：" + workoutType.value)
                    // blockingGet suspends nothing; it blocks the IO worker thread until the
                    // Retrofit call returns or throws, and a throw reaches the catch below.
                    val response = RetrofitClient.retrofit().create(
                        WorkoutRemote::class.java
                    ).getWorkoutTypeGif(
                        DeviceConfigManager.getProductConfigs()
                            .workoutVersion.toString() + "",
                        workoutType.value.toString() + ""
                    ).blockingGet()

                    // The go text is shown as soon as the response arrives, before its status is
                    // checked.
                    withContext(Dispatchers.Main) { showGoText() }

                    DeviceLogger.info("【MainWorkoutsGpsFragment】加载gif ---服务器接口响应：" + response)
                    if (response.isOk && response.data != null) {
                        val dataMap: Map<String, Any> = response.data
                        if (dataMap != null) {
                            if (response.isOk && response.isOk) {
                                // Any?.toString() turns a missing startGif entry into the text
                                // null, which is then passed to applySportGif.
                                val startGif = dataMap["startGif"].toString() + ""
                                withContext(Dispatchers.Main) {
                                    applySportGif(safeContext, startGif, this@MainWorkoutsGpsFragment, workoutType)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    SportGifSafeContextLoader(safeContext, this@MainWorkoutsGpsFragment).execute()
                                }
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            SportGifShowGoLoader(this@MainWorkoutsGpsFragment, safeContext).execute()
                        }
                        // The exception thrown after the show-go loader lands in the catch below,
                        // so a failed response also runs SportGifShowIfAdded and logs the error.
                        throw RemoteResponseException(response)
                    }
                } else {
                    DeviceLogger.info("【MainWorkoutsGpsFragment】1111服务器接口响应：" + SM.spLoadStringno(context, "sport_gif" + workoutType.value))
                    withContext(Dispatchers.Main) { loadSportGifAgain(safeContext) }
                }
            } else {
                DeviceLogger.info("【MainWorkoutsGpsFragment】22222服务器接口响应：" + SM.spLoadStringno(context, "sport_gif" + workoutType.value))
                withContext(Dispatchers.Main) { SportGifLoadWorkoutGif(this@MainWorkoutsGpsFragment, workoutType).execute() }
            }
        } catch (e: Exception) {
            // The context is read again here; if the fragment has already been detached, the error
            // is dropped without logging.
            val safeContext = context ?: return@launch
            withContext(Dispatchers.Main) { SportGifShowIfAdded(this@MainWorkoutsGpsFragment, safeContext).execute() }
            DeviceLogger.error("【MainWorkoutsGpsFragment】 无法在启动锻炼时设置目标值", e)
        }
    }
    }
}
