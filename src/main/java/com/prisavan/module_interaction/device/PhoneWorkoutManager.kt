/*
 * Runs a phone-side workout that mirrors a connected watch workout: it feeds a
 * DeviceWorkoutWithPointIncubator with watch realtime data and location points, moves the phone
 * state (CREATED, STARTED, PAUSED, STOPPED, then null after destroy) in response to watch state
 * updates, and publishes observables for the workout screen. create() must run first; it builds
 * the coroutine scope and incubator and registers the realtime callback and the watch connection
 * observer. start() launches a one-second timer that counts duration and pushes phone-side values
 * back to the watch. A watch STOPPED update stops the phone and then either saves or destroys.
 * Watch disconnect and reconnect stop and restart the phone side through two flags. destroy()
 * unregisters everything and resets the state to null, so create() can run again.
 */
package com.prisavan.module_interaction.device

import android.content.Intent
import android.location.Location
import android.os.Build
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.prisavan.module_interaction.device.PhoneWorkoutState.STARTED
import com.prisavan.module_interaction.device.PhoneWorkoutState.STOPPED
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.ui.page.workouts.LocationService
import com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel
import com.prisavan.module_interaction.util.CactusUtils
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.bean.DeviceWorkoutWithPoint
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.device_manager.DeviceWorkoutManager
import com.prisavan.module_service.kalman.Interfaces.ILogger
import com.prisavan.module_service.kalman.Services.RouteLocationListener
import com.prisavan.module_service.location.HwLocationManager
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.LocationUtils
import com.prisavan.module_service.util.NumberUtils
import com.prisavan.module_service.util.PhoneType
import com.prisavan.module_service.util.ProcessSpeedUtil
import com.prisavan.module_service.util.VibratorUtil
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.app.Scaffold
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 手机端运动管理类
 */
object PhoneWorkoutManager : ILogger {

    /**
     * 是否已经保存
     */
    var beenSaved: Boolean = false

    /**
     * 协程
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * 当前的孵化器
     */
    internal var deviceWorkoutWithPointIncubator: DeviceWorkoutWithPointIncubator? = null
    /**
     * Timer job launched by start(); stop() cancels it and clears the reference, and destroy()
     * also clears it after cancelling the whole scope that owns it.
     */
    private var phoneWorkoutJob: Job? = null

    /**
     * 保存过程状态
     */
    val saveProcessUiState = MutableLiveData<ProcessUiState<DeviceWorkoutWithPoint>>()

    /**
     * 用于展示的运动时间
     */
    val durationObservable: ObservableLong = ObservableLong(0)

    /**
     * 用于展示的距离
     */
    val distanceObservable: ObservableLong = ObservableLong(0)

    /**
     * 用于展示的速度
     */
    val speedObservable: ObservableDouble = ObservableDouble(0.0)

    /**
     * 用于展示的配速
     */
    val paceObservable: ObservableLong = ObservableLong(0)
    /**
     * 用于展示的配速（设备端）
     */
    val paceObservableDevice: ObservableLong = ObservableLong(0)

    /**
     * 用于展示的热量
     */
    val caloriesObservable: ObservableLong = ObservableLong(0)

    /**
     * 用于展示的步数
     */
    val stepObservable: ObservableLong = ObservableLong(0)

    /**
     * 用于展示的心率 bpm
     */
    val bpmStringObservable: ObservableField<String> = ObservableField("")


    /**
     * Text fields for the workout screen: create() sets each to "--" and setSportData() fills them
     * from every valid realtime update.
     */
    var avrHr: ObservableField<String> = ObservableField()
    var kcal: ObservableField<String> = ObservableField()
    var strokeCount: ObservableField<String> = ObservableField()
    var strokeRate: ObservableField<String> = ObservableField()
    var pullTime: ObservableField<String> = ObservableField()
    var releaseTime: ObservableField<String> = ObservableField()
    var jumpTotal: ObservableField<String> = ObservableField()
    val maxConsecutive: ObservableField<String> = ObservableField()
    val interruptions: ObservableField<String> = ObservableField()
    val pace: ObservableField<String> = ObservableField()

    /**
     * Step, cadence, stride and distance text for walking and running screens; distance is
     * formatted from distanceObservable, not directly from the update.
     */
    val step: ObservableField<String> = ObservableField()
    val cadence: ObservableField<String> = ObservableField()
    val stride: ObservableField<String> = ObservableField()
    val distance: ObservableField<String> = ObservableField()

    /**
     * Elevation values go through NumberUtils.formatElevation, and speed is formatted from
     * speedObservable, which the phone timer also writes on devices without GPS.
     */
    val elevationNow: ObservableField<String> = ObservableField()
    val elevationGain: ObservableField<String> = ObservableField()
    val elevationLoss: ObservableField<String> = ObservableField()
    val speed: ObservableField<String> = ObservableField()

    /**
     * Swimming and pressure text; pressure is shown as the raw value divided by 100.
     */
    val laps: ObservableField<String> = ObservableField()
    val swolf: ObservableField<String> = ObservableField()
    val actualDuration1: ObservableField<String> = ObservableField()
    val pressure: ObservableField<String> = ObservableField()
    val mainStroke: ObservableField<String> = ObservableField()


    /**
     * 用于展示的心率 bpm
     */
    val bpmObservable: ObservableInt = ObservableInt(0)

    /**
     * 当前的运动类型
     */
    val workoutType: MutableLiveData<WorkoutType> = MutableLiveData()

    /**
     * 当前的状态
     */
    fun getState(): PhoneWorkoutState? {
        // Returns the plain field, which only ever holds CREATED, STARTED, PAUSED, STOPPED or
        // null; WORKOUT is posted to the LiveData alone, so the two can disagree.
        return state
    }

    // --↓-- 状态相关 --↓--
    private var state: PhoneWorkoutState? = null
    // --↑-- 状态相关 --↑--

    /**
     * 运动状态
     */
    private val stateMutableLiveData = MutableLiveData<PhoneWorkoutState>()

    /**
     * 获取运动状态
     */
    fun getStateLiveData(): LiveData<PhoneWorkoutState> {
        // Exposed read-only so only this object changes the state; observers may see WORKOUT,
        // which the realtime callback posts on DATAUPDATED without touching the field.
        return stateMutableLiveData
    }

    /**
     * 锚点监听器集合
     */
    private val locationListenerList: MutableList<PhoneLocationListener> = ArrayList()

    /**
     * 运动实时数据更新回调
     */
    private val workoutRealtimeDataUpdatedCallback: WorkoutRealtimeDataUpdatedCallback =
        object : WorkoutRealtimeDataUpdatedCallback {
            // Runs for every watch realtime update while registered (from create() until
            // destroy()). The update feeds the incubator first, then the display values, then any
            // state change, then the save check, and last the text fields.
            override fun onUpdate(realtimeData: WorkoutRealtimeData?) {
                // Null, NONE and Unknown updates are dropped before anything is stored, so they
                // neither change the state nor trigger a save.
                if (realtimeData == null || WorkoutState.NONE == realtimeData.state || WorkoutState.Unknown == realtimeData.state) {
                    DeviceLogger.warn("【PhoneWorkoutManager】 手表端==>app锻炼实时数据更新：数据无效：$realtimeData")

                    return
                }
                DeviceLogger.info("【PhoneWorkoutManager】 手表端==>app锻炼实时数据更新：$realtimeData")

                // 孵化数据
                deviceWorkoutWithPointIncubator?.addWorkoutRealtimeData(realtimeData)

                // 设置用于展示的数据
                caloriesObservable!!.set(realtimeData.calories.toLong())
                // The device pace is kept apart from paceObservable because the phone timer
                // overwrites paceObservable on devices without GPS; setSportData formats its pace
                // text from this device copy.
                stepObservable.set(realtimeData.step.toLong())
                bpmObservable.set(realtimeData.bpm)
                distanceObservable!!.set(realtimeData.distance.toLong())
                paceObservableDevice!!.set(realtimeData.pace.toLong())
                // On GPS-capable products the watch supplies distance, pace, speed and
                // coordinates; otherwise the phone timer computes them from its own location
                // points.
                if (DeviceConfigManager.getProductConfigs().isSupportGPS) {
                    // 设置用于展示的数据
                    distanceObservable.set(realtimeData.distance.toLong())
                    paceObservable.set(realtimeData.pace.toLong())

                    // 如果锚点有效，进行锚点的孵化
                    if (realtimeData.isLocationValid) {
                        // Read once into a local so the null check and the uses below see the same
                        // incubator.
                        val incubator = deviceWorkoutWithPointIncubator
                        if (incubator != null) {
                            val location = Location("")
                            location.latitude = realtimeData.latitude
                            location.longitude = realtimeData.longitude
                            // Kept so destroy() can cache the last position for later use.
                            lastLocation = location
                            incubator.addWorkoutLocation(location)
                            // Every listener receives the full point list and the suspended
                            // sections, not just the new point.
                            for (listener in locationListenerList) {
                                listener.onListen(
                                    incubator.workoutLocations,
                                    incubator.suspendedSections
                                )
                            }
                        }
                    }
                    speedObservable!!.set(NumberUtils.formatDivWithDecimal(realtimeData.speed.toDouble(), 1.0, 2))
                }

                // 当前运动状态处理逻辑
                if (WorkoutState.DATAUPDATED == realtimeData.state) {
                    // Only the LiveData switches to WORKOUT; the state field keeps its value, so
                    // the transitions below still compare against STARTED, PAUSED and the rest.
                    stateMutableLiveData.value = PhoneWorkoutState.WORKOUT
                }
                if (STARTED == state) {  // 如果手机端是开始状态，手表端可以暂停或者停止
                    // A watch stop runs stop() here first, so the phone is already STOPPED when
                    // the save check below calls didStopWorkout().
                    if (WorkoutState.STOPPED == realtimeData.state) {
                        stop()
                    } else if (WorkoutState.SUSPENDED == realtimeData.state) {
                        pause()
                    }
                } else if (PhoneWorkoutState.PAUSED == state) {
                    if (WorkoutState.STARTED == realtimeData.state) {
                        start()
                    } else if (WorkoutState.RESUMED == realtimeData.state || WorkoutState.DATAUPDATED == realtimeData.state) {
                        // Both RESUMED and DATAUPDATED bring a paused phone back to STARTED, so a
                        // single data update after a pause is enough to resume.
                        resume()
                    } else if (WorkoutState.STOPPED == realtimeData.state) {
                        // A run is ended from a pause (stop shows only while paused): the phone stops too, and its GPS with it.
                        stop()
                    }
                } else if (PhoneWorkoutState.CREATED == state || STARTED == state || PhoneWorkoutState.PAUSED == state) {
                    // From CREATED, any watch state other than started, resumed, data-updated or
                    // suspended stops the phone.
                    if (WorkoutState.STARTED != realtimeData.state && WorkoutState.RESUMED != realtimeData.state && WorkoutState.DATAUPDATED != realtimeData.state && WorkoutState.SUSPENDED != realtimeData.state) {
                        stop()
                    }
                } else if (PhoneWorkoutState.PAUSED == state || PhoneWorkoutState.STOPPED == state) {
                    // A phone in STOPPED, for example one stopped by a watch disconnect, starts
                    // again on the next STARTED or RESUMED update; start() accepts STOPPED.
                    if (WorkoutState.STARTED == realtimeData.state || WorkoutState.RESUMED == realtimeData.state) {
                        start()
                    }
                }

                // 判断是否需要进行保存
                if (WorkoutState.STOPPED == realtimeData.state && !beenSaved) {
                    // didStopWorkout() sets beenSaved first, so repeated STOPPED updates from the
                    // watch save at most once until start() clears the flag.
                    didStopWorkout()
                }

                // Realme 机型运动中定时振动
                if (PhoneType.getPhoneType() === PhoneType.Realme) {
                    // 3 * 60 + 50 is 230, so the vibration fires when the watch duration is 230,
                    // 460, 690 and so on, and never at 0.
                    if (realtimeData.duration > 0 && realtimeData.duration % (3 * 60 + 50) == 0) {
                        VibratorUtil.vibrateOnce()
                    }
                }

                // Runs last, so the text fields read observables that this same update has just
                // set.
                setSportData(realtimeData)
            }

            private fun setSportData(realtimeData: WorkoutRealtimeData) {
                bpmStringObservable.set("${realtimeData.bpm}")
                avrHr.set("${realtimeData.bpm}")
                strokeCount.set("${realtimeData.actionCount}")
                strokeRate.set("${realtimeData.actionRate}")
                jumpTotal.set("${realtimeData.actionCount}")
                maxConsecutive.set("${realtimeData.consecutiveActionCount}")
                interruptions.set("${realtimeData.interruptActionCount}")

                cadence.set("${realtimeData.cadence}")
                stride.set(NumberUtils.formatStrike(realtimeData.strike))

                elevationNow.set("${NumberUtils.formatElevation(realtimeData.elevation)}")
                elevationGain.set("${NumberUtils.formatElevation(realtimeData.elevationGain)}")
                elevationLoss.set("${NumberUtils.formatElevation(realtimeData.elevationLoss)}")
                laps.set("${realtimeData.laps}")
                swolf.set("${realtimeData.swolf}")
                actualDuration1.set(NumberUtils.formatDuration(realtimeData.actualDuration1))
                // Copies the numeric step observable set earlier in onUpdate, so both always show
                // the same value.
                step.set("${stepObservable.get().toString()}")
                pressure.set("${realtimeData.pressure / 100}")
                mainStroke.set(
                    DeviceWorkoutUtil.getSwimmingStroke(realtimeData.actionPosture)
                )
                kcal.set("${realtimeData.calories / 1000}")
                pullTime.set(NumberUtils.formatDuration(realtimeData.actualDuration1))
                releaseTime.set(NumberUtils.formatDuration(realtimeData.actualDuration2))
                distance.set(
                    WorkoutsDoingGpsViewModel.formatDistance(
                        distanceObservable!!.get()
                    )
                )
                // On products without GPS this callback never sets speedObservable, so the text
                // shows the speed last computed by the phone timer.
                speed.set(
                    WorkoutsDoingGpsViewModel.formatSpeed(
                        speedObservable.get()
                    )
                )
                // Six swimming types use the swimming pace format on the device pace divided by
                // 10; every other type uses the general pace format on the raw device pace.
                if (realtimeData.type == WorkoutType.OutdoorSwimming || realtimeData.type == WorkoutType.IndoorSwimming
                    || realtimeData.type == WorkoutType.FREESTYLE_SWIMMING || realtimeData.type == WorkoutType.BREASTSTROKE_SWIMMING
                    || realtimeData.type == WorkoutType.BACKSTROKE_SWIMMING || realtimeData.type == WorkoutType.BUTTERFLY_SWIMMING

                    ) {
                    pace.set(NumberUtils.calculateThePace_Swimming(paceObservableDevice.get()/10))
                } else {
                    pace.set(NumberUtils.calculateThePace(paceObservableDevice.get()))
                }
            }
        }

    /**
     * 保存上一次的锚点
     */
    private var lastLocation: Location? = null

    /**
     * 定位锚点变化监听器
     */
    private val locationListener: RouteLocationListener = object : RouteLocationListener() {
        // Phone-side route points, attached only for products without GPS (see doOnCreate); a
        // point that arrives when no incubator exists is dropped and does not update lastLocation.
        override fun onRouteLocationChanged(location: Location) {
            val incubator = deviceWorkoutWithPointIncubator
            if (incubator != null) {
                lastLocation = location
                // 保存锚点
                incubator.addWorkoutLocation(location)
                for (listener in locationListenerList) {
                    // Same notification as in the realtime callback, so listeners see one point
                    // list whichever source supplied the point.
                    listener.onListen(incubator.workoutLocations, incubator.suspendedSections)
                }
            }
        }
    }

    /**
     * 是否因为手表断开的原因进行了停止
     */
    internal var stopForDisconnected = false

    /**
     * 是否未因为手表断开的原因未开始
     */
    internal var notStartBecauseDisconnected = false

    /**
     * 手表连接状态监听器
     * (处理手表连接时的强制插入逻辑)
     */
    private val connectDeviceObserver =
        Observer<ConnectDevice?> { connectDevice ->
            DeviceLogger.debug("【PhoneWorkoutManager】 手表连接状态更新：$connectDevice")
            // A null device means the watch is disconnected; only a STARTED phone is stopped,
            // while a PAUSED or CREATED one is left as it is.
            if (connectDevice == null) {
                if (STARTED == state) {
                    DeviceLogger.info("【PhoneWorkoutManager】 手表连接状态更新：手表断开连接，停止手机端锻炼")
                    stop()
                    // Set after stop() so the reconnect branch below knows this stop came from a
                    // disconnect and can call start() again.
                    stopForDisconnected = true
                }
            } else {
                // Does nothing before create() or after destroy(), because the scope is null then.
                // observeForever delivers the current value right away, so this branch can run
                // inside create() if a watch is already connected.
                coroutineScope?.launch {
                    try {
                        if (STARTED == state || STOPPED == state || PhoneWorkoutState.PAUSED == state) {
                            // blockingGet waits for the watch reply, so it is moved to the IO
                            // dispatcher instead of blocking the main scope.
                            val realtimeData: WorkoutRealtimeData? = withContext(Dispatchers.IO) {
                                DeviceSDKProxy.getWorkoutRealtimeData().blockingGet()
                            }
                            DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 重连上之后给的数据 watchWorkoutRealtimeData -= $realtimeData")

                            // No watch workout data means there is nothing to rejoin, so the phone
                            // workout is torn down without saving.
                            if (realtimeData == null) {
                                destroy()
                                DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端无锻炼数据退出")

                                return@launch
                            }

                            if (WorkoutState.NONE == realtimeData.state || WorkoutState.STOPPED == realtimeData.state || WorkoutState.Unknown == realtimeData.state) {
                                destroy()
                                DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端已退出锻炼：" + realtimeData.state)

                                return@launch
                            }

                            // A suspended watch workout is asked to resume; the phone state is not
                            // changed here but by the RESUMED or DATAUPDATED updates that follow
                            // through the realtime callback.
                            if (WorkoutState.SUSPENDED == realtimeData.state) {
                                DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表锻炼状态为暂停")
                                withContext(Dispatchers.IO) {
                                    BluetoothSDK.resumeWorkout(object : BoolCallback() {
                                        public override fun onSuccess() {
                                            DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机端重连之后恢复锻炼成功 ")
                                        }

                                        public override fun onFail(errorCode: Int) {
                                            DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机端重连之后恢复锻炼失败：$errorCode")
                                        }
                                    })
                                }
                            } else {
                                // With the watch running, the phone restarts only if the
                                // disconnect stopped it; a phone that is still STARTED or PAUSED
                                // is left unchanged.
                                if (stopForDisconnected) {
                                    // 因断连而停止的锻炼，手机端重新开始
                                    start()
                                    DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机端恢复锻炼")
                                } else {
                                    DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机锻炼状态为暂停")
                                    return@launch
                                }
                            }
                        } else if (PhoneWorkoutState.CREATED == state && notStartBecauseDisconnected) {
                            // This branch serves a workout that was created but flagged by
                            // halfStart(); it rejoins only if the watch still has a live workout.
                            val realtimeData: WorkoutRealtimeData? = withContext(Dispatchers.IO) {
                                DeviceSDKProxy.getWorkoutRealtimeData().blockingGet()
                            }
                            if (realtimeData == null) {
                                destroy()
                                DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端无锻炼数据退出")

                                return@launch
                            }

                            if (WorkoutState.NONE == realtimeData.state
                                || WorkoutState.STOPPED == realtimeData.state
                                || WorkoutState.Unknown == realtimeData.state) {
                                destroy()
                                DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手表端已退出锻炼：" + realtimeData.state)

                                return@launch
                            }

                            // start() accepts CREATED, so the half-started workout begins here;
                            // duration counts from 0 as set in create().
                            start()
                            DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 手机端恢复锻炼(create后因断连未start)")
                        } else {
                            // Any other state, including null and a CREATED workout without the
                            // halfStart flag, leaves the phone side unchanged.
                            DeviceLogger.info("【PhoneWorkoutManager - forceJoinWorkout】 跳过强制加入：$state")
                        }
                    } catch (e: Exception) {
                        // Any failure while rejoining, including a blockingGet error, ends the
                        // phone workout without saving.
                        destroy()
                        DeviceLogger.error("【PhoneWorkoutManager - forceJoinWorkout】 代码出错", e)
                    } finally {
                        // Cleared on every path, so one reconnect uses up one disconnect stop.
                        stopForDisconnected = false
                    }
                }
            }
        }

    /**
     * 创建
     */
    fun create(userId: Long, deviceId: String, workoutType: WorkoutType) {
        // check() throws IllegalStateException unless the previous workout was destroyed, because
        // destroy() is the only place that resets the state to null.
        check(state == null)
        state = PhoneWorkoutState.CREATED
        stateMutableLiveData.value = PhoneWorkoutState.CREATED

        // 设置用于展示的数据默认值
        durationObservable.set(0)
        distanceObservable.set(0)
        speedObservable.set(0.0)
        paceObservable.set(0)

        caloriesObservable.set(0)
        stepObservable.set(0)
        bpmObservable.set(0)

        // Clears the previous save result so a screen observing it does not show an old success or
        // failure.
        saveProcessUiState.value = null
        beenSaved = false
        // The scope must exist before the connection observer is registered below, because that
        // observer launches in this scope and may fire at once.
        coroutineScope = MainScope()

        // 创建孵化器
        deviceWorkoutWithPointIncubator = DeviceWorkoutWithPointIncubator(userId, deviceId, workoutType)

        bpmStringObservable.set("--")
        avrHr.set("--")
        kcal.set("--")
        strokeCount.set("--")
        strokeRate.set("--")
        pullTime.set("--")
        releaseTime.set("--")
        jumpTotal.set("--")
        maxConsecutive.set("--")
        interruptions.set("--")
        pace.set("--")
        step.set("--")
        cadence.set("--")
        stride.set("--")
        distance.set("--")
        elevationNow.set("--")
        elevationGain.set("--")
        elevationLoss.set("--")
        speed.set("--")
        laps.set("--")
        swolf.set("--")
        actualDuration1.set("--")
        pressure.set("--")
        mainStroke.set("--")

        // Decides whether phone location points feed the incubator; it must run after the
        // incubator exists.
        doOnCreate()

        DeviceLogger.info("【PhoneWorkoutManager】 BluetoothSDK.addWorkoutRealtimeDataUpdatedListener===DeviceConnectManager.getConnectDeviceLiveData()===")
        // 监听实时数据更新的回调
        BluetoothSDK.addWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedCallback)

        // 监听手表连接状态更改
        DeviceConnectManager.getConnectDeviceLiveData().observeForever(connectDeviceObserver)

        DeviceLogger.info("【PhoneWorkoutManager】 Create锻炼成功")

        if (Build.VERSION.SDK_INT< Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            // The keep-alive restart runs only below API 34 (UPSIDE_DOWN_CAKE); destroy()
            // unregisters it under the same condition.
            CactusUtils.getInstance().cactusRestart(Scaffold.getContext())
        }
    }

    private fun doOnCreate() {
        // 判断是否是支持GPS的锻炼，如果不支持则需要自行打点
        if (DeviceConfigManager.getProductConfigs().isSupportGPS) {
            // The watch supplies the coordinates through realtime data on GPS-capable products, so
            // the phone listener is not attached; doOnDestroy() still removes it in either case.
            return
        }
        // 监听锚点变化
        DeviceLogger.warn("【PhoneWorkoutManager】ServicesHelper.addLocationServiceInterface(locationListener)")
        HwLocationManager.getInstance().addInterface(locationListener)
    }

    /**
     * 标记因手表断开而未开始
     */
    fun halfStart() {
        // Read only by the reconnect branch of the connection observer while the state is CREATED;
        // destroy() clears it, but create() leaves it set.
        notStartBecauseDisconnected = true
    }

    /**
     * 重新开启定位
     */
    fun wakeLocationClient() {
        // Does nothing while PAUSED, CREATED or STOPPED; stop() switches location updates off and
        // this turns them on again only during an active run.
        if (STARTED == state) {
            // 如果手机端处于运动中 那么重新需开启GPS
            HwLocationManager.getInstance().startUpdatingLocation()
        }
    }

    /**
     * 启动
     */
    fun start() {
        // Cleared before the state check, so a STOPPED workout restarted after a watch disconnect
        // can be saved again when the watch later stops.
        beenSaved = false
        // Only CREATED and STOPPED can start; a restart from STOPPED keeps the earlier
        // durationObservable value, so counting continues from it, e.g. 125 seconds before the
        // stop become 126 one second after the restart.
        if (PhoneWorkoutState.CREATED != state && PhoneWorkoutState.STOPPED != state) {

            DeviceLogger.warn("【PhoneWorkoutManager】 当前状态不支持Start操作：$state")
            return
        }
        state = STARTED
        // The state is set before the timer launches, so its first tick already counts.
        stateMutableLiveData.value = STARTED
        // The location service runs while the workout does: screen-off shows the lock-screen view.
        Scaffold.getContext().startService(Intent(Scaffold.getContext(), LocationService::class.java))
        // 启动锻炼时间计时
        this.phoneWorkoutJob = coroutineScope?.launch {
            if (!isActive) {
                return@launch
            }
            delay(1000)
            while (true) {
                if (STARTED == state || PhoneWorkoutState.WORKOUT == state) {
                    // 累加锻炼时间
                    durationObservable.set(durationObservable.get()+1L)

                    // 刷新展示数据
                    val incubator = deviceWorkoutWithPointIncubator
                    if (incubator != null) {
                        // Phone-computed distance, speed and pace replace the shown values only on
                        // products without GPS, and only once the incubator has a distance above
                        // 0.
                        if (!DeviceConfigManager.getProductConfigs().isSupportGPS && incubator.fetchDistance().toInt() > 0) {
                            distanceObservable.set(incubator.fetchDistance())
                            speedObservable.set(incubator.fetchCurrSpeed(System.currentTimeMillis()))
                            paceObservable.set(incubator.fetchCurrPace(System.currentTimeMillis()))
                        }
                    }
                    val data = WorkoutRealtimeData()
                    data.duration = durationObservable.get().toInt()
                    data.distance = distanceObservable.get().toInt()
                    // Speed is a Double but the watch field takes an Int, so the fraction is
                    // dropped, e.g. 3.75 is sent as 3.
                    data.speed = speedObservable.get().toInt()
                    data.pace = paceObservable.get().toInt()
                    // Each tick sends the phone's values to the watch; a failure is only logged
                    // and the next tick sends again.
                    DeviceSDKProxy.setWorkoutRealtimeData(data).subscribe(Action {
                        DeviceLogger.error("【PhoneWorkoutManager】 手机端==设备端锻炼数据同步成功:$data")
                    }, Consumer { throwable: Throwable ->
                        DeviceLogger.error("【PhoneWorkoutManager】 手机端==设备端锻炼数据同步失败", throwable)
                    })
                }
                // Checked after the work and before the delay; the delay itself also ends the loop
                // when the job is cancelled.
                if (!isActive) {
                    return@launch
                }
                delay(1000)
            }
        }

        // 启动定位
        val wt = deviceWorkoutWithPointIncubator?.workoutType
        // Location updates start only when an incubator with a workout type exists, and they start
        // whether or not the product supports GPS.
        if (wt != null) {
            HwLocationManager.getInstance().startUpdatingLocation()
        }
        VibratorUtil.vibrateOnce()
        DeviceLogger.info("【PhoneWorkoutManager】 Start锻炼成功")
    }

    /**
     * 暂停
     */
    private fun pause() {
        // Reached only from the realtime callback on a watch SUSPENDED update. Location updates
        // and the timer keep running; the timer simply stops counting.
        if (PhoneWorkoutState.CREATED != state && STARTED != state) {

            DeviceLogger.warn("【PhoneWorkoutManager】 当前状态不支持Pause操作：$state")
            return
        }
        state = PhoneWorkoutState.PAUSED
        stateMutableLiveData.value = PhoneWorkoutState.PAUSED

        VibratorUtil.vibrateOnce()

        DeviceLogger.info("【PhoneWorkoutManager】 Pause锻炼成功")
    }

    /**
     * 恢复
     */
    private fun resume() {
        // Only a PAUSED phone can resume; reached from the realtime callback and from nowhere else
        // in this object.
        if (PhoneWorkoutState.PAUSED != state) {

            DeviceLogger.warn("【PhoneWorkoutManager】 当前状态不支持Resume操作：$state")
            return
        }
        state = STARTED
        stateMutableLiveData.value = STARTED

        VibratorUtil.vibrateOnce()

        DeviceLogger.info("【PhoneWorkoutManager】 Resume锻炼成功")
    }

    /**
     * 停止
     */
    fun stop() {
        // STOPPED and null are refused, so a second stop, or a stop after destroy(), only logs a
        // warning.
        if (PhoneWorkoutState.CREATED != state && STARTED != state && PhoneWorkoutState.PAUSED != state) {

            DeviceLogger.warn("【PhoneWorkoutManager】 当前状态不支持Stop操作：$state")
            return
        }
        try {
            HwLocationManager.getInstance().stopUpdatingLocation()
             val job = phoneWorkoutJob
            if (job != null) {
                job.cancel()
                phoneWorkoutJob = null
            }
        } finally {
            // The finally block sets STOPPED even if stopping location updates throws; the
            // exception still leaves the method, so the vibration and log below are skipped.
            state = PhoneWorkoutState.STOPPED
            stateMutableLiveData.value = PhoneWorkoutState.STOPPED
        }

        VibratorUtil.vibrateOnce()

        DeviceLogger.info("【PhoneWorkoutManager】 Stop锻炼成功")
    }

    /**
     * 手表端停止锻炼的回调
     */
    fun didStopWorkout() {
        // The flag is set before branching, so a second watch STOPPED update cannot start a second
        // save or destroy.
        beenSaved = true
        if (canSave()) {
            // With no incubator, or data that fails checkData(), nothing is sent to the server and
            // the workout is simply destroyed.
            save()
        } else {
            destroy()
        }
    }

    /**
     * 是否能保存
     */
    fun canSave(): Boolean {
        val incubator = deviceWorkoutWithPointIncubator
        // Returns false when no incubator exists, for example after destroy().
        return incubator?.checkData() ?: false
    }

    /**
     * 保存
     */
    private fun save(): Job? {
        // Returns null and does nothing when the scope is null; the caller ignores the Job either
        // way.
        return coroutineScope?.launch(block = {
            try {
                val mayFast = ProcessSpeedUtil.mayFast()
                // Set on the main scope before any IO, so the screen shows progress while the
                // upload runs.
                saveProcessUiState.value = ProcessUiState.running<DeviceWorkoutWithPoint>()
                    .withMayFast(mayFast)
                // The sync result is discarded; the server's latest workout is fetched afterwards
                // and published as the success value. Both calls block, so they run on the IO
                // dispatcher.
                val result: DeviceWorkoutWithPoint? = withContext(Dispatchers.IO) {
                    // 同步锻炼到服务端
                    DeviceWorkoutManager.workoutSync(deviceWorkoutWithPointIncubator?.incubateLocation()).blockingGet()
                    // 获取最后一次的锻炼数据
                    DeviceWorkoutManager.findMyLastWorkout().blockingGet()
                }

                saveProcessUiState.value = ProcessUiState.success(result)
            } catch (e: Exception) {
                DeviceLogger.error("【PhoneWorkoutManager】 保存锻炼出错", e)
                saveProcessUiState.value = ProcessUiState.fail(e)
            } finally {
                // Teardown runs after success or failure, so a failed upload is not retried from
                // this object.
                destroy()
            }
        })
    }

    /**
     * 销毁
     */
    fun destroy() {
        try {
            // Unregistering the callback first keeps further watch updates from reaching a workout
            // that is being torn down.
            BluetoothSDK.removeWorkoutRealtimeDataUpdatedListener(workoutRealtimeDataUpdatedCallback)

            // 取消监听手表状态更新
            DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectDeviceObserver)

            doOnDestroy()
            Scaffold.getContext().stopService(Intent(Scaffold.getContext(), LocationService::class.java))

            // Cancelling the scope also ends the timer, any reconnect coroutine and any unfinished
            // save.
            if (coroutineScope != null) {
                coroutineScope!!.cancel()
            }
            deviceWorkoutWithPointIncubator = null
            coroutineScope = null
            phoneWorkoutJob = null
            locationListenerList.clear()
            stopForDisconnected = false
            notStartBecauseDisconnected = false

            // Vibration happens only for STOPPED or CREATED workouts, not when destroying from
            // STARTED or PAUSED. The delayed keep-alive unregister always happens.
            if (state == PhoneWorkoutState.STOPPED || state == PhoneWorkoutState.CREATED) {
                VibratorUtil.vibrateOnce()
            }

            // Runs on GlobalScope because this object's own scope has just been cancelled.
            GlobalScope.launch(Dispatchers.IO) {
                delay(1000)
                if (Build.VERSION.SDK_INT< Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                    CactusUtils.cactusUnregister(Scaffold.getContext())
                }
            }

            // lastLocation is not cleared here, so it stays set after this workout ends; the NaN
            // check keeps invalid coordinates out of the cache, and an existing cached location is
            // never overwritten.
            if (lastLocation != null) {
                if(!lastLocation!!.latitude.isNaN() && !lastLocation!!.longitude.isNaN()){
                    DeviceLogger.info("【PhoneWorkoutManager】 Destroy==保存最后一个点==lat==" + lastLocation!!.latitude + "==long==" + lastLocation!!.longitude)
                    if (!LocationUtils.hasCacheLocation()) {
                        DeviceLogger.info("【PhoneWorkoutManager】 没有缓存，更新")
                        LocationUtils.updateLastLocation(lastLocation!!.latitude, lastLocation!!.longitude)
                    }
                }

            }
        } finally {
            // Set even if teardown throws, so create() can run again.
            state = null
            stateMutableLiveData.value = null
        }

        DeviceLogger.info("【PhoneWorkoutManager】 Destroy锻炼成功")
    }

    private fun doOnDestroy() {
        // Removed even on GPS-capable products where doOnCreate() never added it.
        HwLocationManager.getInstance().removeInterface(locationListener)
    }

    /**
     * 获取当前的锻炼类型
     */
    fun currWorkoutType(): WorkoutType? {
        val incubator = deviceWorkoutWithPointIncubator
        // Returns null when no incubator exists, i.e. before create() or after destroy().
        return incubator?.workoutType
    }

    /**
     * 添加锚点监听器
     */
    fun addLocationListener(listener: PhoneLocationListener) {
        // The new listener receives the current points at once, so a screen opened mid-workout
        // draws the route so far; it is also added when no incubator exists.
        locationListenerList.add(listener)
        val inc = deviceWorkoutWithPointIncubator
        if (inc != null) {
            listener.onListen(inc.workoutLocations, inc.suspendedSections)
        }
    }

    /**
     * 移除锚点监听器
     */
    fun removeLocationListener(listener: PhoneLocationListener) {
        // destroy() also empties the list, so listeners must be added again for the next workout.
        locationListenerList.remove(listener)
    }

    /**
     * ILogger output from the route filter is discarded here.
     */
    override fun log2file(format: String?, vararg args: Any?) {

    }

    fun setWorkoutType(workoutType: WorkoutType?) {
        // Uses LiveData.setValue, so it must be called on the main thread; create() does not
        // change this value.
        this.workoutType.value = workoutType
    }
}
