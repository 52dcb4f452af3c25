/*
 * Backs the in-progress workout screen: it builds the live metric tiles for the chosen workout
 * type, tracks lock and collapse state, runs a five-minute countdown while no device is connected,
 * and sends stop, pause and resume commands to the watch. Callers must call initVM once with the
 * workout type before the tile list is shown. The tiles hold PhoneWorkoutManager's shared
 * observables, so their values change as that manager changes them rather than through this class.
 * Each command reports its progress through processUiState as a running state followed by success
 * or fail. The connection observer is registered in the constructor and removed in onCleared, and
 * the companion object holds static formatters for duration, distance, speed, pace and the
 * countdown.
 */
package com.prisavan.module_interaction.ui.page.workouts

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.device.PhoneWorkoutManager
import com.prisavan.module_interaction.device.PhoneWorkoutState
import com.prisavan.module_interaction.scaffold.MyBaseViewModel
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.DeviceWorkoutUtil
import com.prisavan.module_service.core.MyObservableArrayList
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.DeviceSDKProxy
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.NumberUtils
import com.prisavan.module_service.util.ProcessSpeedUtil
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.UnitUtils
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutState
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType
import com.cydetro.android.scaffold.support.logger.Logger

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * Property initializers and the init block run in declaration order, so items and itemBinding,
 * declared near the bottom, do not exist yet when init runs; anything reached from init or from
 * the observer's first call must not touch them.
 */
class WorkoutsDoingGpsViewModel(application: Application) : MyBaseViewModel(application) {
    /**
     * Shared by didStopWorkoutFromApp, pauseWorkout and resumeWorkout: each sets a running state
     * first and then success or fail. Because one LiveData is reused, an observer sees only the
     * latest command's outcome.
     */
    val processUiState: MutableLiveData<ProcessUiState<Any>> = MutableLiveData()

    /**
     * Set by initVM; it stays null until that call.
     */
    val workoutType = ObservableField<WorkoutType>()

    /**
     * Starts unlocked and is changed only by lockWorkout and unlockWorkout, which assign value, so
     * those two must be called on the main thread.
     */
    val locked = MutableLiveData(false)


    /**
     * Drawable resource ID of the type's icon. It stays at 0 when DeviceWorkoutUtil returns null
     * for the type, or keeps the previous icon if initVM ran before.
     */
    val workoutTypeImg = ObservableInt()

    /**
     * 室内游泳时显示划水相关信息
     */
    val showStroke = ObservableField(false)

    /**
     * True only while PhoneWorkoutManager reports STARTED or WORKOUT; any other state, null
     * included, maps to false. As a Transformations.map result it recomputes only while it has an
     * active observer.
     */
    val doing: LiveData<Boolean> = Transformations.map(PhoneWorkoutManager.getStateLiveData()) {
        PhoneWorkoutState.STARTED == it || PhoneWorkoutState.WORKOUT == it
    }

    /**
     * Starts collapsed; nothing in this class changes it, so the view toggles it directly.
     */
    var isCollapsed = ObservableBoolean(true)

    /**
     * Keeps the countdown coroutine so that a reconnect can cancel it; it is null when no
     * countdown has started or after a reconnect.
     */
    var disconnectedCountdownJob: Job? = null
    /**
     * Seconds left in the disconnected countdown. It is both the displayed value and the running
     * flag: 0 means no countdown is running.
     */
    val disconnectedCountdownNumber = ObservableInt(0)

    /**
     * 监听连接状态的变化
     */
    private val connectionStateObserver = Observer<ConnectDevice?> { device ->
        if (device == null) {
            // A countdown starts only when none is running, so repeated null emissions while still
            // disconnected do not reset it to 300. Once it has reached 0, the next null emission
            // starts a fresh one.
            if (disconnectedCountdownNumber.get() <= 0) {
                // 300 one-second ticks make five minutes; formatDisconnectedCountdown(300) renders
                // this as 05:00.
                disconnectedCountdownNumber.set(300)
                // A finished job may still be referenced here, so it is cancelled before the
                // reference is replaced.
                disconnectedCountdownJob?.cancel()
                // Launched in viewModelScope, so the loop runs on the main dispatcher where the
                // ObservableInt is written, and it stops when the ViewModel is cleared.
                disconnectedCountdownJob = viewModelScope.launch {
                    // 断连倒计时，每秒减一
                    while (disconnectedCountdownNumber.get() > 0) {
                        delay(1000)
                        // The loop checks the same field it decrements and exits at 0: starting
                        // from 300 it makes 300 passes. The finished job is left referenced.
                        disconnectedCountdownNumber.set(disconnectedCountdownNumber.get() - 1)
                    }
                }
            }
        } else {
            // A connected device ends the countdown at once. Zeroing the value lets the next
            // disconnect start again from 300, and cancelling stops the loop from decrementing
            // further.
            disconnectedCountdownNumber.set(0)
            disconnectedCountdownJob?.cancel()
            disconnectedCountdownJob = null
        }
    }

    /**
     * observeForever is not tied to any lifecycle, so this registration lasts until onCleared
     * removes it. If the LiveData already holds a value, the observer runs during construction; a
     * current value of null starts the countdown right away.
     */
    init {
        //监听连接状态的LiveData
        DeviceConnectManager.getConnectDeviceLiveData()
            .observeForever(connectionStateObserver)
    }

    /**
     * Call this before the tile list is displayed. Calling it again with another type rebuilds the
     * list from scratch.
     */
    fun initVM(workoutType: WorkoutType) {
        this.workoutType.set(workoutType)
        setSportValueLayoutData(workoutType)
    }

    /**
     * 设置运动明细数据布局
     */
    private fun setSportValueLayoutData(type: WorkoutType) {
        val itemInfo1 = WorkoutDoingItem()
        val itemInfo2 = WorkoutDoingItem()
        /**
         * 设置图标
         */
        DeviceWorkoutUtil.getWorkoutTypeImageResourceID(type)?.let {
            workoutTypeImg.set(it)
        }

        /**
         * 数据源，根据运动类型加载到动态列表布局
         */
        val isMatchedWorkoutType = DeviceWorkoutUtil.isWorkoutTypeHasSpeed(type)
        // Both flags are read only by the generic layouts: the version-2 fallback branch and the
        // branch for any other version.
        val isWorkoutTypeWithStep = DeviceWorkoutUtil.isWorkoutTypeWithStep(type)

        // Clearing first lets initVM run again without stacking tiles. It also means the
        // heart-rate and calorie tiles added next are always positions 1 and 2.
        if (!items.isEmpty()) {
            items.clear()
        }
        /**
         * 心率
         */
        items.add(
            WorkoutDoingItem(
                items.size + 1, ResourceUtils.getString(R.string._app_main_activity_heart_rate),
                PhoneWorkoutManager.bpmStringObservable,
                ResourceUtils.getString(R.string.device_ui_module_summary_hr_unit)
            )
        )
        // Each tile's first argument is items.size + 1, its 1-based position at the moment it is
        // added. Heart rate holds 1, so calories get 2 and the first type-specific tile gets 3;
        // reordering the add calls renumbers the tiles.
        items.add(
            WorkoutDoingItem(
                (items.size + 1), ResourceUtils.getString(R.string._app_main_activity_calorie),
                PhoneWorkoutManager.kcal,//热量
                ResourceUtils.getString(R.string.device_ui_module_workouts_detail_kcal)
            )
        )

        /**
         * 根据运动类型显示数据
         */
        //如果是2.0的版本，并且是指定几种指标的展示
        val workoutVersion = DeviceConfigManager.getProductConfigs().workoutVersion
        // Only a product config with workoutVersion exactly 2 gets the per-type tile sets below. A
        // null version or any other version falls through to the generic pace, steps or speed
        // choice in the else branch.
        if (workoutVersion != null && workoutVersion == 2) {
            // Types are compared by identity, and each branch appends its own fixed set after the
            // two common tiles. For example, horse riding ends with six tiles: heart rate,
            // calories, speed, elevation, gain and loss.
            if (type === WorkoutType.Horseriding) {
                //速度
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed),
                        PhoneWorkoutManager.speed,
                        ResourceUtils.getDistanceHourString()
                    )
                )
                //海拔
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation),
                        PhoneWorkoutManager.elevationNow,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计上升
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain),
                        PhoneWorkoutManager.elevationGain,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计下降
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss),
                        PhoneWorkoutManager.elevationLoss,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )
            } else if (type === WorkoutType.RowingMachine) {
                //划行
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count),
                        PhoneWorkoutManager.strokeCount
                    )
                )
                // 频率
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate),
                        PhoneWorkoutManager.strokeRate, "/" + ResourceUtils.getString(R.string._app_main_activity_min)
                    )
                )
                //用时
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_pull_time),
                        PhoneWorkoutManager.pullTime,
                        ResourceUtils.getString(R.string.app_main_activity_sleep_mins)
                    )
                )
                //放松时间
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_release_time),
                        PhoneWorkoutManager.releaseTime,
                        ResourceUtils.getString(R.string.app_main_activity_sleep_mins)
                    )
                )
            } else if (type === WorkoutType.RopeSkipping) {
                //次数
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_total),
                        PhoneWorkoutManager.jumpTotal,
                        ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)
                    )
                )
                //连续跳
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_maximum_consecutive_jumps),
                        PhoneWorkoutManager.maxConsecutive,
                        ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)
                    )
                )
                //断绳
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_interruptions),
                        PhoneWorkoutManager.interruptions,
                        ResourceUtils.getString(R.string.device_ui_module_workouts_jumps)
                    )
                )
            } else if (type === WorkoutType.OutdoorRuning || type === WorkoutType.Treadmill || type === WorkoutType.OutdoorWalking || type === WorkoutType.Hiking || type === WorkoutType.Parkour || type === WorkoutType.IndoorWalking || type === WorkoutType.IndoorRunning) {
                //配速
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.app_workouts_doing_pace_label),
                        PhoneWorkoutManager.pace
                    )
                )
                //步数
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps),
                        PhoneWorkoutManager.step
                    )
                )
                //步频
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_cadence),
                        PhoneWorkoutManager.cadence, ResourceUtils.getString(R.string.device_ui_module_workouts_spm)
                    )
                )
                //步幅
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stride),
                        PhoneWorkoutManager.stride,ResourceUtils.getDistanceShortTextCmToFt()
                    )
                )
            } else if (type === WorkoutType.OutdoorCycling) {
                //速度
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed),
                        PhoneWorkoutManager.speed,
                        ResourceUtils.getDistanceHourString()
                    )
                )
                //海拔
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation),
                        PhoneWorkoutManager.elevationNow,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计上升
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain),
                        PhoneWorkoutManager.elevationGain,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计下降
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss),
                        PhoneWorkoutManager.elevationLoss,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )
            } else if (type === WorkoutType.CrossCountry || type === WorkoutType.Mountainerring || type === WorkoutType.ORIENTEERING) {
                //配速
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.app_workouts_doing_pace_label),
                        PhoneWorkoutManager.pace
                    )
                )
                //海拔
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation),
                        PhoneWorkoutManager.elevationNow,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计上升
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain),
                        PhoneWorkoutManager.elevationGain,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计下降
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss),
                        PhoneWorkoutManager.elevationLoss,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //步数
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps),
                        PhoneWorkoutManager.step
                    )
                )

                //气压
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_pressure),
                        PhoneWorkoutManager.pressure,"hPa"
                    )
                )
            } else if (type === WorkoutType.Climbing) {
                //海拔
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation),
                        PhoneWorkoutManager.elevationNow,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计上升
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_gain),
                        PhoneWorkoutManager.elevationGain,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //累计下降
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_elevation_loss),
                        PhoneWorkoutManager.elevationLoss,ResourceUtils.getDistanceShortTextMeToFt()
                    )
                )

                //步数
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps),
                        PhoneWorkoutManager.step
                    )
                )

                //气压
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1),
                        ResourceUtils.getString(R.string.device_ui_module_workouts_pressure),
                        PhoneWorkoutManager.pressure,"hPa"
                    )
                )
            } else if (type === WorkoutType.FREESTYLE_SWIMMING || type === WorkoutType.BREASTSTROKE_SWIMMING || type === WorkoutType.BACKSTROKE_SWIMMING || type === WorkoutType.BUTTERFLY_SWIMMING || type === WorkoutType.IndoorSwimming) {
                //划行
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count),
                        PhoneWorkoutManager.strokeCount
                    )
                )
                //趟数
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_laps),
                        PhoneWorkoutManager.laps
                    )
                )
                //swolf
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_swolf),
                        PhoneWorkoutManager.swolf
                    )
                )
                //用时
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_watch_face_time),
                        PhoneWorkoutManager.actualDuration1,
                        ResourceUtils.getString(R.string.app_main_activity_sleep_mins)
                    )
                )
                //频率
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate),
                        PhoneWorkoutManager.strokeRate, "/" + ResourceUtils.getString(R.string._app_main_activity_min)
                    )
                )
                //配速
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.app_workouts_doing_pace_label) + swimmingPaceUnit,
                        PhoneWorkoutManager.pace
                    )
                )
                // Within the swimming group only indoor swimming sets showStroke; for the other
                // swimming types this method leaves it at whatever value it already had.
                if (type === WorkoutType.IndoorSwimming) {
                    showStroke.set(true)
                }
            } else if (type === WorkoutType.EllipticalTraining) {
                // Elliptical training gets steps and cadence, with no pace or speed tile.
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps),
                        PhoneWorkoutManager.step
                    )
                )
                //步频
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_cadence),
                        PhoneWorkoutManager.cadence, ResourceUtils.getString(R.string.device_ui_module_workouts_spm)
                    )
                )
            } else if (type === WorkoutType.OutdoorSwimming) {
                //用时
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_swimming_time),
                        PhoneWorkoutManager.pullTime
                    )
                )
                //划行
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_count),
                        PhoneWorkoutManager.strokeCount
                    )
                )
                // 频率
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_stroke_rate),
                        PhoneWorkoutManager.strokeRate, "/" + ResourceUtils.getString(R.string._app_main_activity_min)
                    )
                )
            } else {
                /**
                 * 需要common layout的运动类型
                 */
                if (isWorkoutTypeWithStep) {
                    //配速
                    items.add(
                        WorkoutDoingItem(
                            (items.size + 1), ResourceUtils.getString(R.string.app_workouts_doing_pace_label),
                            PhoneWorkoutManager.pace
                        )
                    )
                    //步数
                    items.add(
                        WorkoutDoingItem(
                            (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps),
                            PhoneWorkoutManager.step
                        )
                    )
                }
                // Speed is added only for types that have speed but no steps, so a type with both
                // flags gets pace and steps and no speed tile. A type with neither flag ends with
                // just heart rate and calories.
                if (isMatchedWorkoutType && !isWorkoutTypeWithStep) {
                    //平均速度
                    items.add(
                        WorkoutDoingItem(
                            (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed),
                            PhoneWorkoutManager.speed,
                            ResourceUtils.getDistanceHourString()
                        )
                    )
                }
            }
        } else {
            // This is the same generic choice as the version-2 fallback. A type with steps gets
            // four tiles (heart rate, calories, pace, steps), and a speed-only type gets three.
            if (isWorkoutTypeWithStep) {
                //配速
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.app_workouts_doing_pace_label),
                        PhoneWorkoutManager.pace
                    )
                )
                //步数
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_steps),
                        PhoneWorkoutManager.step
                    )
                )
            }
            if (isMatchedWorkoutType && !isWorkoutTypeWithStep) {
                //平均速度
                items.add(
                    WorkoutDoingItem(
                        (items.size + 1), ResourceUtils.getString(R.string.device_ui_module_workouts_detail_average_speed),
                        PhoneWorkoutManager.speed,
                        ResourceUtils.getDistanceHourString()
                    )
                )
            }
        }
    }

    /**
     * Reads the current heart rate from PhoneWorkoutManager at call time and turns it into text;
     * the item argument does not affect the result.
     */
    fun changeData(item: WorkoutDoingItem): String {
        return PhoneWorkoutManager.bpmObservable.get().toString()
    }

    /**
     * Compares by identity, so the result is true for IndoorRunning only.
     */
    fun isIndoorRunning(workoutType: WorkoutType): Boolean {
        return workoutType === WorkoutType.IndoorRunning
    }

    fun lockWorkout() {
        locked.value = true
    }

    fun unlockWorkout() {
        locked.value = false
    }

    /**
     * Ends the workout on the watch and tears down the phone-side session. The Bluetooth calls
     * block on Dispatchers.IO; processUiState goes from running to success once stopWorkout
     * completes, or to fail if it throws.
     */
    fun didStopWorkoutFromApp(): Job = viewModelScope.launch {
        val mayFast = ProcessSpeedUtil.mayFast()
        // Running is published before any Bluetooth work, so the screen can show progress while
        // the IO block waits.
        processUiState.value = ProcessUiState.running<Any>().withMayFast(mayFast)
        try {
            // Every blocking SDK call stays inside this IO block, and the code after it resumes on
            // the main thread only once withContext returns.
            withContext(Dispatchers.IO) {
                // Stays null if reading the realtime data throws. That failure is swallowed so the
                // stop command is still sent.
                var data: WorkoutRealtimeData? = null
                try {
                    data = DeviceSDKProxy.getWorkoutRealtimeData().blockingGet()
                } catch (e: Exception) {
                    // ignore
                }
                try {
                    DeviceLogger.info("【WorkoutsDoingGpsViewModel】 通知手表停止锻炼" + data?.state)
                    // When the watch reports no active workout (no data, NONE, STOPPED or
                    // Unknown), the phone session is destroyed at once on the main thread, without
                    // waiting for the delayed check below.
                    if (data == null || WorkoutState.NONE == data.state || WorkoutState.STOPPED == data.state || WorkoutState.Unknown == data.state) {
                        withContext(Dispatchers.Main) { PhoneWorkoutManager.destroy() }
                    }
                } catch (e: Exception) {
                    // ignore
                }
                // blockingAwait rethrows a failure of the stop command. The exception escapes
                // withContext to the outer catch, which reports fail, and the delayed destroy is
                // then never posted.
                DeviceSDKProxy.stopWorkout().blockingAwait()
                // This is posted to the main looper rather than launched in viewModelScope, so the
                // check still runs 2000 ms later even if the ViewModel has been cleared by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    // If PhoneWorkoutManager reports the workout as saved by then, the session is
                    // not destroyed here; otherwise it is destroyed two seconds after the stop.
                    if (PhoneWorkoutManager.beenSaved) {
                        return@postDelayed
                    }
                    PhoneWorkoutManager.destroy()
                }, 2000)
            }
            // Every processUiState write in these methods happens on the main thread, because
            // MutableLiveData.value must be set from the main thread.
            processUiState.value = ProcessUiState.success()
            DeviceLogger.info("【WorkoutsDoingGpsViewModel】 通知手表停止锻炼")
        } catch (e: Exception) {
            DeviceLogger.error("【WorkoutsDoingGpsViewModel】 停止锻炼出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    /**
     * Asks the watch to pause. The outer try/catch covers only exceptions thrown while the call is
     * issued; an error code from the watch arrives in onFail instead, and processUiState stays
     * running until one of the callbacks fires.
     */
    fun pauseWorkout(): Job = viewModelScope.launch {
        try {
            val mayFast = ProcessSpeedUtil.mayFast()
            processUiState.value = ProcessUiState.running<Any>().withMayFast(mayFast)
            withContext(Dispatchers.IO) {
                BluetoothSDK.suspendWorkout(object : BoolCallback() {
                    override fun onFail(errorCode: Int) {
                        // Whatever thread the callback arrives on, the write is moved into
                        // viewModelScope, which runs on the main thread. If the ViewModel has been
                        // cleared by then, the launch is cancelled and no state is set.
                        viewModelScope.launch { processUiState.value = ProcessUiState.fail(Exception("suspendWorkout errorCode $errorCode")) }
                    }

                    override fun onSuccess() {
                        viewModelScope.launch { processUiState.value = ProcessUiState.success() }
                    }
                })
            }
            // The state shown is set from the device's answer in the callbacks.
            DeviceLogger.info("【WorkoutsDoingGpsViewModel】 通知手表暂停锻炼")
        } catch (e: Exception) {
            DeviceLogger.error("【WorkoutsDoingGpsViewModel】 暂停锻炼出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    /**
     * Mirrors pauseWorkout but calls resumeWorkout, with the same running state, callback-driven
     * result and catch coverage.
     */
    fun resumeWorkout(): Job = viewModelScope.launch {
        try {
            val mayFast = ProcessSpeedUtil.mayFast()
            processUiState.value = ProcessUiState.running<Any>().withMayFast(mayFast)
            withContext(Dispatchers.IO) {
                BluetoothSDK.resumeWorkout(object : BoolCallback() {
                    override fun onFail(errorCode: Int) {
                        // The error code is wrapped in an Exception whose message names the call,
                        // so a fail state shows which command failed and with what code.
                        viewModelScope.launch { processUiState.value = ProcessUiState.fail(Exception("resumeWorkout errorCode $errorCode")) }
                    }

                    override fun onSuccess() {
                        viewModelScope.launch { processUiState.value = ProcessUiState.success() }
                    }
                })
            }
            // As with pause, the state is set from the device's answer in the callbacks.
            DeviceLogger.info("【WorkoutsDoingGpsViewModel】 通知手表恢复锻炼")
        } catch (e: Exception) {
            DeviceLogger.error("【WorkoutsDoingGpsViewModel】 恢复锻炼出错", e)
            processUiState.value = ProcessUiState.fail(e)
        }
    }

    /**
     * The observer must be removed because observeForever holds it, and this ViewModel through it,
     * until removal. The countdown job needs no cancel here, since viewModelScope is cancelled as
     * part of clearing.
     */
    override fun onCleared() {
        DeviceConnectManager.getConnectDeviceLiveData().removeObserver(connectionStateObserver)
        Logger.info("【WorkoutsDoingGpsViewModel】 ViewModel cleared")
    }

    /**
     * Binds each WorkoutDoingItem to the tile layout as the variable item, and passes this
     * ViewModel as the extra vm so the tile layout can call its methods.
     */
    val itemBinding = ItemBinding.of<WorkoutDoingItem>(BR.item, R.layout.item_workouts_doing_value_start).bindExtra(BR.vm, this)
    /**
     * Initialized only when construction reaches this declaration, after the init block; initVM
     * fills it.
     */
    val items = MyObservableArrayList<WorkoutDoingItem>()

    companion object {
        // This is a getter, not a stored value, so the swimming pace label follows the current
        // unit setting each time the tiles are built. It gives /100 plus the meters string in
        // metric, and /100 plus the yard string otherwise.
        private val swimmingPaceUnit: String
            get() = "/100" + ResourceUtils.getString(
                if (UnitUtils.isMetric()) com.prisavan.module_service.R.string.base_unit_format_meters else R.string.device_ui_module_yard)

        // @JvmStatic makes these formatters callable from Java as plain static methods without
        // going through the companion.
        @JvmStatic
        fun formatDuration(duration: Long): String {
            // duration is in seconds: 3725 gives hour 1, min 2, sec 5, printed as 01:02:05. Hours
            // are not capped, so 360000 prints as 100:00:00.
            val hour = duration / 3600
            val min = duration % 3600 / 60
            val sec = duration % 60
            return String.format(
                Locale.ENGLISH, "%02d", hour
            ) + ":" + String.format(Locale.ENGLISH, "%02d", min
            ) + ":" + String.format(Locale.ENGLISH, "%02d", sec)
        }

        @JvmStatic
        fun formatDistance(distance: Long): String {
            // Both branches pass the raw distance through NumberUtils.isMetricDistance and then
            // divide by 1000. isTwoDigitDecimal only picks which NumberUtils helper does the
            // division and formatting.
            return if (DeviceDifferenceManager.isTwoDigitDecimal()) {
                NumberUtils.formatDivWithDecimalStr(NumberUtils.isMetricDistance(distance.toDouble()), 1000.0, 2)
            } else {
                NumberUtils.formatWithTwoDecimal(NumberUtils.isMetricDistance(distance.toDouble()) / 1000.0)
            }
        }

        @JvmStatic
        fun formatSpeed(speed: Double): String {
            // Scales down by 100 before the conversion, then back up, and truncates with toInt, so
            // digits past the second decimal are dropped rather than rounded. If the conversion
            // returned its input, 1234.5 would give 12.345, then 1234, printed as 12.34.
            val value = (NumberUtils.isMetricDistance(speed / 100) * 100).toInt()
            return String.format(Locale.ENGLISH, "%1.2f", value / 100.0)
        }

        @JvmStatic
        fun formatPace(pace: Long): String {
            // pace is in seconds and is split directly in metric: 330 gives 5'30''.
            return if (UnitUtils.isMetric()) {
                (pace / 60).toString() + "'" + String.format(Locale.ENGLISH, "%02d", pace % 60) + "''"
            } else {
                // Otherwise pace is multiplied by 1.60934 and both parts are truncated: 330
                // becomes 531.08, which prints as 8'51''.
                val value = pace * 1.60934
                val min = (value / 60).toInt()
                val sec = (value % 60).toInt()
                min.toString() + "'" + String.format(Locale.ENGLISH, "%02d", sec) + "''"
            }
        }

        @JvmStatic
        fun formatDisconnectedCountdown(number: Int): String {
            // number is the seconds left: 300 gives 05:00 and 59 gives 00:59. Values of 6000 or
            // more print with three minute digits.
            val min = number / 60
            val sec = number % 60
            return String.format(
                Locale.ENGLISH, "%02d", min
            ) + ":" + String.format(Locale.ENGLISH, "%02d", sec)
        }

        /**
         * 是否在室内显示距离
         */
        @JvmStatic
        fun isIndoorSportShowDistance(type: WorkoutType): Boolean {
            // This wrapper and isHasGpsNoDistance only expose DeviceWorkoutUtil's checks as
            // statics; the decision itself is made entirely there.
            return DeviceWorkoutUtil.isWorkoutTypeWithOutTrackWithDistance(type)
        }

        /**
         * 是否显示带有GPS的运动项目但是没有距离
         */
        @JvmStatic
        fun isHasGpsNoDistance(type: WorkoutType): Boolean {
            return DeviceWorkoutUtil.isHasGpsNoDistance(type)
        }
    }

}
