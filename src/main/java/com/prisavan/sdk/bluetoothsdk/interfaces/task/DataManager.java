/*
 * Runs a single shared dispatcher between the app and a connected Bluetooth LE device. Request
 * tasks are queued in priority order and go out one at a time on characteristic 8001. Each stays
 * current until one of these happens: its 8002 reply parses as done or as an error, the write
 * fails, the connection drops, or destroy cancels it. Fire-and-forget void tasks use a separate
 * queue, are written to 8003 and finish once written. Unsolicited 8004 packets are decoded by
 * command byte and by nested type-length units, then fanned out to the registered listener lists,
 * while queue state changes on the main looper through two handlers and each finished task pulls
 * the next.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.task;

import android.os.Handler;
import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.DisconnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AGpsDataShouldUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerHandlerCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSettingUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSubscriptionInfoRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiVoicePlayRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiWatchfaceEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AppStatusRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AvailableStorageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BTStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryStateChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CameraOpCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.EndRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAgentRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAnswerRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiHealthAnalysisRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiMeetingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiTranslateRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfacePreviewRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfaceRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LookingForPhoneCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RealtimeHeartrateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RequestGpsLocationCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffWithMessageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SpO2MonitorStatusChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SpO2ValueChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StartRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UnitUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WatchfaceIdChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WatchfaceNameChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WeatherUnitUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutStatusChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEvent;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEventFilter;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.MusicOperation;
import com.prisavan.sdk.bluetoothsdk.interfaces.models.ColorBit;
import com.prisavan.sdk.bluetoothsdk.interfaces.models.FileFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.models.ImageInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpO2MonitorStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SpOValue;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaControl;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;
import com.prisavan.sdk.bluetoothsdk.spp.SppFilesTransferTask;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Implements TaskHandler so that queued tasks can report back through taskDone. addTask registers
 * this instance as the handler on every task before it is queued.
 */
public class DataManager implements TaskHandler {
    /**
     * Created eagerly when the class is initialized. The constructor's connection listener is
     * therefore registered on first use of DataManager, before any task exists.
     */
    private static DataManager instance = new DataManager();
    /**
     * Listener lists are plain ArrayLists. add, remove and clear are synchronized on this
     * instance, and receiveDeviceData walks each list in registration order, so a listener
     * registered twice is called twice for every event.
     */
    private List<RealtimeHeartrateCallback> realtimeHeartrateCallbackList = new ArrayList<>();
    private List<DeviceEventCallback> deviceEventCallbackList = new ArrayList<>();
    private List<CameraOpCallback> cameraOpCallbackList = new ArrayList<>();
    private List<MusicEventCallback> musicEventCallbackList = new ArrayList<>();
    private List<LookingForPhoneCallback> lookingForPhoneCallbackList = new ArrayList<>();
    private List<RingOffCallback> ringOffCallbackList = new ArrayList<>();
    private List<RingOffWithMessageCallback> ringOffWithMessageCallbackList = new ArrayList<>();
    private List<BatteryStateChangedCallback> batteryStateChangedCallbackList = new ArrayList<>();
    private List<BatteryChangedCallback> batteryChangedCallbackList = new ArrayList<>();
    private List<WorkoutRealtimeDataUpdatedCallback> workoutRealtimeDataUpdatedCallbackList = new ArrayList<>();
    private List<WatchfaceIdChangedCallback> watchfaceIdChangedCallbackList = new ArrayList<>();
    private List<WatchfaceNameChangedCallback> watchfaceNameChangedCallbackList = new ArrayList<>();
    /**
     * Four lists share the IntValueChangedCallback type: heartrate, stress, realtime stress and
     * realtime SpO2. The list a listener joins decides which 0xe0 unit type reaches it: 1, 2, 5 or
     * 6 respectively.
     */
    private List<IntValueChangedCallback> heartrateValueChangedCallbackList = new ArrayList<>();
    /**
     * Receives both plain SpO2 readings (0xe0 unit type 3) and state-plus-time readings (unit type
     * 17). The two kinds are told apart only by which SpOValue constructor built them.
     */
    private List<SpO2ValueChangedCallback> spo2ValueChangedCallbackList = new ArrayList<>();
    private List<IntValueChangedCallback> stressValueChangedCallbackList = new ArrayList<>();
    private List<IntValueChangedCallback> realtimeStressUpdateListenerList = new ArrayList<>();
    private List<IntValueChangedCallback> realtimeSpO2UpdateListenerList = new ArrayList<>();
    private List<GoalUpdatedCallback> goalUpdatedCallbackList = new ArrayList<>();
    private final List<ActivityRealtimeDataCallback> activityRealtimeDataCallbackList = new ArrayList<>();
    private final List<SpO2MonitorStatusChangedCallback> spO2MonitorStatusChangedCallbackList = new ArrayList<>();
    private final List<WorkoutStatusChangedCallback> workoutStatusChangedCallbackList = new ArrayList<>();
    private final List<BTStateCallback> btStateCallbackList = new ArrayList<>();
    private final List<WeatherUnitUpdateCallback> weatherUnitUpdateCallbackList = new ArrayList<>();
    private final List<UnitUpdateCallback> unitUpdateCallbackList = new ArrayList<>();
    private final List<AGpsDataShouldUpdateCallback> aGpsDataShouldUpdateCallbackList = new ArrayList<>();
    private final List<RequestGpsLocationCallback> requestGpsLocationCallbackList = new ArrayList<>();
    private final List<AiWatchfaceEnterOrExitCallback> aiWatchfaceEnterOrExitCallbackList = new ArrayList<>();
    private final List<AiAnswerEnterOrExitCallback> aiAnswerEnterOrExitCallbackList = new ArrayList<>();
    private final List<AiAnswerHandlerCallback> aiAnswerHandlerCallbackList = new ArrayList<>();
    private final List<AppStatusRequestCallback> appStatusRequestCallbackList = new ArrayList<>();
    private final List<StartRecordingRequestCallback> startRecordingRequestCallbackList = new ArrayList<>();
    private final List<EndRecordingRequestCallback> endRecordingRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiWatchfacePreviewRequestCallback> generateAiWatchfacePreviewRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiWatchfaceRequestCallback> generateAiWatchfaceRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiHealthAnalysisRequestCallback> generateAiHealthAnalysisRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiMeetingRequestCallback> generateAiMeetingRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiAnswerRequestCallback> generateAiAnswerRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiAgentRequestCallback> generateAiAgentRequestCallbackList = new ArrayList<>();
    private final List<GenerateAiTranslateRequestCallback> generateAiTranslateRequestCallbackList = new ArrayList<>();
    private final List<AiEventCallback> aiEventCallbackList = new ArrayList<>();
    private final List<AiSettingUpdateCallback> aiSettingUpdateCallbackList = new ArrayList<>();
    private final List<AiVoicePlayRequestCallback> aiVoicePlayRequestCallbackList = new ArrayList<>();
    private final List<AiSubscriptionInfoRequestCallback> aiSubscriptionInfoRequestCallbackList = new ArrayList<>();
    private final List<AvailableStorageCallback> availableStorageCallbackList = new ArrayList<>();

    /**
     * True from the moment the posted runnable in excuteTask takes a task off taskList until
     * taskDone's posted runnable runs. While it is set, addTask only queues new tasks, and 8002
     * replies are parsed by currentTask.
     */
    private boolean isWorking = false;
    private Device device;
    /**
     * The task waiting for an 8002 reply. Replies that arrive while it is null are only logged and
     * then dropped.
     */
    private Task currentTask;
    /**
     * Both handlers post to the main looper. Queue work from addVoidTask, excuteTask and taskDone
     * therefore runs on the main thread, one runnable at a time, whichever thread made the call.
     */
    private Handler voidTaskHandler = new Handler(Looper.getMainLooper());
    private Handler dataTaskHandler = new Handler(Looper.getMainLooper());

    /**
     * Together with isVoidTaskWorking, keeps at most one void write in flight. voidTaskDone clears
     * the flag when the write completes or fails.
     */
    private VoidTask currentVoidTask;
    private boolean isVoidTaskWorking = false;

    /**
     * A FIFO for Normal-priority tasks. addTask splices other priorities into it, so the head is
     * the next task excuteTask will send.
     */
    private Queue<Task> taskList = new LinkedList<>();
    /**
     * A concurrent deque, so that addVoidTask can read peekLast for its duplicate check while
     * void-write completion polls the head.
     */
    private final Deque<VoidTask> voidTaskList = new ConcurrentLinkedDeque<>();

    /**
     * Optional gate for 8004 payloads. When it is null, every packet is dispatched.
     */
    private DeviceEventFilter eventFilter;
    /**
     * Text taken from a 0xdd packet. It is held until the next 0xe8 packet pairs it with a
     * message, then reset to null.
     */
    private String smsContact;

    /**
     * Returns the single eagerly built instance. Every caller shares the same queues, listener
     * lists and device.
     */
    public static DataManager getInstance() {
        return instance;
    }

    /**
     * Private, so the instance from getInstance is the only one and its connection listener is
     * registered exactly once.
     */
    private DataManager() {
        BluetoothSDK.addConnectionStateListener(new ConnectionStateCallback() {
            @Override
            public void onConnectionStateChange(boolean connect) {
                // Only a lost connection is acted on. A reconnect does nothing here; tasks still
                // in the queue wait for the next excuteTask.
                if (!connect) {
                    bluetoothDisconnect();
                }
            }
        });
    }

    /**
     * Cancels all data-task work and drops listeners. The running task is failed with CANCELED
     * directly. taskDone is then given null, so its posted runnable only resets state and looks
     * for a next task, without reporting a second time.
     */
    public void destroy() {
        setDevice(null);
        if (currentTask != null) {
            if (isWorking) {
                currentTask.failed(ErrorCode.CANCELED);
                taskDone(null, ErrorCode.CANCELED);
            }
        }
        // Fails every queued task with CANCELED, in queue order. taskDone above only posts its
        // runnable, so the queue is empty by the time that runnable's excuteTask looks, and
        // nothing new starts. Void tasks in voidTaskList are not touched here.
        while (taskList.size() > 0) {
            Task task = taskList.poll();
            if (task == null) {
                break;
            }
            task.failed(ErrorCode.CANCELED);
        }

        // Also reset synchronously, so an addTask made right after destroy sees an idle manager
        // and starts its task straight away.
        currentTask = null;
        isWorking = false;
        removeAllDeviceEventCallback();
        removeAllCameraOpCallback();
        removeAllMusicEventCallback();
        removeAllLookingForPhoneCallback();
        removeAllRingOffCallback();
        removeAllRingOffWithMessageCallback();
        removeAllWorkoutRealtimeDataUpdatedCallback();
        removeAllRealtimeHeartrateCallback();
        removeAllBatteryStateChangedCallback();
        removeAllWatchfaceIdChangedCallbacks();
        removeAllGoalUpdatedCallback();
        removeAllActivityRealtimeDataCallback();
        removeAllSpO2MonitorStatusChangedCallback();
        removeAllWorkoutStatusChangedCallback();
        removeAllBTStateCallback();
        removeAllSpo2ValueChangedCallbacks();
        removeAllWatchfaceNameChangedCallbacks();
        removeAllStressValueChangedCallbacks();
        removeAllHeartrateValueChangedCallbacks();
        removeAllBatteryChangedCallback();
        removeAllWeatherUnitUpdateListeners();
        removeAllUnitUpdateListeners();
        removeAllDeviceAgpsShouldUpdateListeners();
        removeAllDeviceRequestGpsLocationListeners();
        removeAllAiWatchfaceEnterOrExitListeners();
        removeAllAiAnswerEnterOrExitListeners();
        removeAllAppStatusRequestListeners();
        removeAllStartRecordingRequestListeners();
        removeAllEndRecordingRequestListeners();
        removeAllGenerateAiWatchfaceRequestListeners();
        removeAllGenerateAiAnswerRequestListeners();
    }

    /**
     * Ends only the running task. Queued tasks stay, and once taskDone starts them, each fails its
     * doStartTask checks one after another while the link is still down. Bluetooth-off is tested
     * first and returns, so a task caught by the adapter switching off gets BLUETOOTH_OFF rather
     * than DISCONNECTED.
     */
    private synchronized void bluetoothDisconnect() {
        if (!BluetoothSDK.isBluetoothEnabled()) {
            if (currentTask != null) {
                if (isWorking) {
                    taskDone(currentTask, ErrorCode.BLUETOOTH_OFF);
                    return;
                }
            }
        }

        // With the adapter on but no connection, the running task ends with DISCONNECTED. When
        // neither condition holds any more, for example because the link is back by the time this
        // runs, nothing changes.
        if (!BluetoothSDK.isConnected()) {
            if (currentTask != null) {
                if (isWorking) {
                    taskDone(currentTask, ErrorCode.DISCONNECTED);
                }
            }
        }
    }

    /**
     * Counts only tasks still waiting. The task awaiting a reply has already been polled and is
     * not included.
     */
    public int dataTaskCount() {
        return taskList.size();
    }

    /**
     * Registers this manager as the task's handler, queues the task by priority and starts the
     * queue if it is idle. Being synchronized keeps concurrent callers from interleaving the
     * drain-and-refill reordering below.
     */
    public synchronized void addTask(Task task) {
        task.addHandler(this);
        // With more than 200 tasks waiting (201 or more), the new task is rejected with
        // TOO_MANY_TASKS through taskDone, which reports it on the main thread. The queue is then
        // nudged in case nothing is running.
        if (taskList.size() > 200) {
            taskDone(task, ErrorCode.TOO_MANY_TASKS);
            if (!isWorking && !taskList.isEmpty()) {
                excuteTask();
            }
            return;
        }
        // Normal priority goes straight to the tail, with no scan of the queue.
        if (task.getPriority() == Task.Priority.Normal) {
            taskList.offer(task);
        } else {
            // For any other priority, the whole queue is drained into a list, the task is
            // inserted, and the list is offered back. The relative order of the existing tasks is
            // kept.
            List<Task> tmpList = new ArrayList<>();

            while (!taskList.isEmpty()) {
                tmpList.add(taskList.poll());
            }

            // realIndex ends up one past the last task whose priority value is at least the new
            // task's. The new task therefore lands behind every equal or higher task, even one
            // sitting after a lower-priority gap. Example: queued values [3, 1, 3] and new value
            // 2: j=0 sets 1, j=1 skips, j=2 sets 3, so the task goes last. With [1, 1] it goes to
            // index 0.
            int realIndex = 0;
            for (int j = 0; j < tmpList.size(); j++) {
                Task tmpTask = tmpList.get(j);
                if (tmpTask.getPriority().getValue() >= task.getPriority().getValue()) {
                    realIndex = j + 1;
                }
            }

            tmpList.add(realIndex, task);
            for (int k = 0; k < tmpList.size(); k++) {
                taskList.offer(tmpList.get(k));
            }
        }

        // Starts a task only when idle. A running task pulls its successor itself through
        // taskDone.
        if (isWorking || taskList.isEmpty()) return;

        excuteTask();
    }

    /**
     * Queues a fire-and-forget write. The duplicate check and the offer run on the main thread
     * through voidTaskHandler, so calls made from any thread are checked and started in posting
     * order.
     */
    public void addVoidTask(VoidTask task) {
        voidTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the tail is compared. A task whose bytes equal the last queued task's bytes
                // is logged and dropped, and neither done nor failed is called on it. The same
                // bytes can be queued again once a different task follows them, or once the
                // earlier task has been polled for writing.
                VoidTask lastTask = voidTaskList.peekLast();
                if (lastTask != null) {
                    if (Arrays.equals(task.sendBytes(), lastTask.sendBytes())) {
                        BleLog.i("这条和队列中的数据一致...");
                        return;
                    }
                }

                // excuteVoidTask returns at once if a write is in flight. The new task then waits
                // until voidTaskDone picks it up.
                voidTaskList.offer(task);
                excuteVoidTask();
            }
        });
    }

    /**
     * Every listener type below follows the same trio: add appends without checking for
     * duplicates, remove drops the first equal entry, and removeAll clears the list. Listeners
     * here get device events from 0xd9 packets and from single-byte 0xd8 event units.
     */
    public synchronized void addDeviceEventCallback(DeviceEventCallback c) {
        deviceEventCallbackList.add(c);
    }

    public synchronized void removeDeviceEventCallback(DeviceEventCallback c){
        deviceEventCallbackList.remove(c);
    }

    public synchronized void removeAllDeviceEventCallback() {
        deviceEventCallbackList.clear();
    }

    /**
     * Notified for 8004 command 0xd0, either by the payload type 0x70 or by the operation named in
     * the first payload byte.
     */
    public synchronized void addMusicEventCallback(MusicEventCallback c) {
        musicEventCallbackList.add(c);
    }

    public synchronized void removeMusicEventCallback(MusicEventCallback c){
        musicEventCallbackList.remove(c);
    }

    public synchronized void removeAllMusicEventCallback() {
        musicEventCallbackList.clear();
    }

    /**
     * Notified for 8004 command 0xd1: enter, enter with preview details, exit, continuous shooting
     * or a single shot.
     */
    public synchronized void addCameraOpCallback(CameraOpCallback c) {
        cameraOpCallbackList.add(c);
    }

    public synchronized void removeCameraOpCallback(CameraOpCallback c){
        cameraOpCallbackList.remove(c);
    }

    public synchronized void removeAllCameraOpCallback() {
        cameraOpCallbackList.clear();
    }

    /**
     * Fires for 0xd8 units of type 0x0D, with a start and an end value each scaled by 1000.
     */
    public synchronized void addDeviceAgpsShouldUpdateListener(AGpsDataShouldUpdateCallback callback) {
        aGpsDataShouldUpdateCallbackList.add(callback);
    }

    public synchronized void removeDeviceAgpsShouldUpdateListener(AGpsDataShouldUpdateCallback callback){
        aGpsDataShouldUpdateCallbackList.remove(callback);
    }

    public synchronized void removeAllDeviceAgpsShouldUpdateListeners() {
        aGpsDataShouldUpdateCallbackList.clear();
    }

    /**
     * Fires when a 0xd8 type-0 unit starts with event byte 0x10.
     */
    public synchronized void addDeviceRequestGpsLocationListener(RequestGpsLocationCallback callback) {
        requestGpsLocationCallbackList.add(callback);
    }

    public synchronized void removeDeviceRequestGpsLocationListener(RequestGpsLocationCallback callback){
        requestGpsLocationCallbackList.remove(callback);
    }

    public synchronized void removeAllDeviceRequestGpsLocationListeners() {
        requestGpsLocationCallbackList.clear();
    }

    /**
     * Notified on 0xd2 packets. A first payload byte of 0 means looking-for starts; any other
     * value means it stops.
     */
    public synchronized void addLookingForPhoneCallback(LookingForPhoneCallback c) {
        lookingForPhoneCallbackList.add(c);
    }

    public synchronized void removeLookingForPhoneCallback(LookingForPhoneCallback callback){
        lookingForPhoneCallbackList.remove(callback);
    }

    public void removeAllLookingForPhoneCallback() {
        lookingForPhoneCallbackList.clear();
    }

    /**
     * Receives 0xe0 unit type 4 through onSuccess. This is separate from the heartrate value list
     * fed by type 1.
     */
    public synchronized void addRealtimeHeartrateCallback(RealtimeHeartrateCallback c) {
        realtimeHeartrateCallbackList.add(c);
    }

    public synchronized void removeRealtimeHeartrateCallback(RealtimeHeartrateCallback c){
        realtimeHeartrateCallbackList.remove(c);
    }

    public synchronized void removeAllRealtimeHeartrateCallback() {
        realtimeHeartrateCallbackList.clear();
    }

    /**
     * Fires only for a 0xdc packet whose first byte is 1.
     */
    public synchronized void addRingOffCallback(RingOffCallback c) {
        ringOffCallbackList.add(c);
    }

    public synchronized void removeRingOffCallback(RingOffCallback c){
        ringOffCallbackList.remove(c);
    }

    public synchronized void removeAllRingOffCallback() {
        ringOffCallbackList.clear();
    }

    /**
     * Fires for 0xe8 packets, with the contact text remembered from the preceding 0xdd packet.
     */
    public synchronized void addRingOffWithMessageCallback(RingOffWithMessageCallback c) {
        ringOffWithMessageCallbackList.add(c);
    }

    public synchronized void removeRingOffWithMessageCallback(RingOffWithMessageCallback c){
        ringOffWithMessageCallbackList.remove(c);
    }

    public synchronized void removeAllRingOffWithMessageCallback() {
        ringOffWithMessageCallbackList.clear();
    }

    /**
     * Receives 0xe3 packets carrying level, charging flag and low flag. This differs from the
     * level-only 0xe0 type 12 list below.
     */
    public synchronized void addBatteryStateChangedCallback(BatteryStateChangedCallback c) {
        batteryStateChangedCallbackList.add(c);
    }

    public synchronized void removeBatteryStateChangedCallback(BatteryStateChangedCallback c){
        batteryStateChangedCallbackList.remove(c);
    }

    public synchronized void removeAllBatteryStateChangedCallback() {
        batteryStateChangedCallbackList.clear();
    }

    /**
     * Receives the single level value from 0xe0 unit type 12.
     */
    public synchronized void addBatteryChangedCallback(BatteryChangedCallback c) {
        batteryChangedCallbackList.add(c);
    }

    public synchronized void removeBatteryChangedCallback(BatteryChangedCallback c){
        batteryChangedCallbackList.remove(c);
    }

    public synchronized void removeAllBatteryChangedCallback() {
        batteryChangedCallbackList.clear();
    }

    /**
     * Receives a WorkoutRealtimeData built from the whole 0xe4 payload.
     */
    public synchronized void addWorkoutRealtimeDataUpdatedCallback(WorkoutRealtimeDataUpdatedCallback c) {
        workoutRealtimeDataUpdatedCallbackList.add(c);
    }

    public synchronized void removeWorkoutRealtimeDataUpdatedCallback(WorkoutRealtimeDataUpdatedCallback c){
        workoutRealtimeDataUpdatedCallbackList.remove(c);
    }

    public synchronized void removeAllWorkoutRealtimeDataUpdatedCallback() {
        workoutRealtimeDataUpdatedCallbackList.clear();
    }

    /**
     * Receives 0xe0 unit type 0, read as a long.
     */
    public synchronized void addWatchfaceIdChangedCallback(WatchfaceIdChangedCallback c) {
        watchfaceIdChangedCallbackList.add(c);
    }

    public synchronized void removeWatchfaceIdChangedCallback(WatchfaceIdChangedCallback c) {
        watchfaceIdChangedCallbackList.remove(c);
    }

    public synchronized void removeAllWatchfaceIdChangedCallbacks() {
        watchfaceIdChangedCallbackList.clear();
    }

    /**
     * Receives the cleaned-up text from 0xe0 unit type 13.
     */
    public synchronized void addWatchfaceNameChangedCallback(WatchfaceNameChangedCallback c) {
        watchfaceNameChangedCallbackList.add(c);
    }

    public synchronized void removeWatchfaceNameChangedCallback(WatchfaceNameChangedCallback c) {
        watchfaceNameChangedCallbackList.remove(c);
    }

    public synchronized void removeAllWatchfaceNameChangedCallbacks() {
        watchfaceNameChangedCallbackList.clear();
    }

    public synchronized void addHeartrateValueChangedCallback(IntValueChangedCallback c) {
        heartrateValueChangedCallbackList.add(c);
    }

    public synchronized void removeHeartrateValueChangedCallback(IntValueChangedCallback c) {
        heartrateValueChangedCallbackList.remove(c);
    }

    public synchronized void removeAllHeartrateValueChangedCallbacks() {
        heartrateValueChangedCallbackList.clear();
    }

    public synchronized void addSpo2ValueChangedCallback(SpO2ValueChangedCallback c) {
        spo2ValueChangedCallbackList.add(c);
    }

    public synchronized void removeSpo2ValueChangedCallback(SpO2ValueChangedCallback c) {
        spo2ValueChangedCallbackList.remove(c);
    }

    public synchronized void removeAllSpo2ValueChangedCallbacks() {
        spo2ValueChangedCallbackList.clear();
    }

    public synchronized void addRealtimeSpo2UpdateListener(IntValueChangedCallback c) {
        realtimeSpO2UpdateListenerList.add(c);
    }

    public synchronized void removeRealtimeSpo2UpdateListener(IntValueChangedCallback c) {
        realtimeSpO2UpdateListenerList.remove(c);
    }

    public synchronized void removeAllRealtimeSpo2UpdateListeners() {
        realtimeSpO2UpdateListenerList.clear();
    }

    public synchronized void addStressValueChangedCallback(IntValueChangedCallback c) {
        stressValueChangedCallbackList.add(c);
    }

    public synchronized void removeStressValueChangedCallback(IntValueChangedCallback c) {
        stressValueChangedCallbackList.remove(c);
    }

    public synchronized void removeAllStressValueChangedCallbacks() {
        stressValueChangedCallbackList.clear();
    }

    public synchronized void addRealtimeStressUpdateListener(IntValueChangedCallback c) {
        realtimeStressUpdateListenerList.add(c);
    }

    public synchronized void removeRealtimeStressUpdateListener(IntValueChangedCallback c) {
        realtimeStressUpdateListenerList.remove(c);
    }

    public synchronized void removeAllRealtimeStressUpdateListeners() {
        realtimeStressUpdateListenerList.clear();
    }

    /**
     * Goal listeners get 0xe0 unit types 7 to 10. Each type calls a different method on the same
     * listener.
     */
    public synchronized void addGoalUpdatedCallback(GoalUpdatedCallback c) {
        goalUpdatedCallbackList.add(c);
    }

    public synchronized void removeGoalUpdatedCallback(GoalUpdatedCallback c) {
        goalUpdatedCallbackList.remove(c);
    }

    public synchronized void removeAllGoalUpdatedCallback() {
        goalUpdatedCallbackList.clear();
    }

    /**
     * Receives 0xe0 unit type 11, but only when that unit is exactly 15 bytes long.
     */
    public synchronized void addActivityRealtimeDataCallback(ActivityRealtimeDataCallback c) {
        activityRealtimeDataCallbackList.add(c);
    }

    public synchronized void removeActivityRealtimeDataCallback(ActivityRealtimeDataCallback c) {
        activityRealtimeDataCallbackList.remove(c);
    }

    public synchronized void removeAllActivityRealtimeDataCallback() {
        activityRealtimeDataCallbackList.clear();
    }

    /**
     * Fed by 0xd8 event bytes 0x0E (status 1) and 0x0F (status 0).
     */
    public synchronized void addSpO2MonitorStatusChangedCallback(SpO2MonitorStatusChangedCallback c) {
        spO2MonitorStatusChangedCallbackList.add(c);
    }

    public synchronized void removeSpO2MonitorStatusChangedCallback(SpO2MonitorStatusChangedCallback c) {
        spO2MonitorStatusChangedCallbackList.remove(c);
    }

    public synchronized void removeAllSpO2MonitorStatusChangedCallback() {
        spO2MonitorStatusChangedCallbackList.clear();
    }

    /**
     * Fed by 0xd8 event bytes 0x0C (status 1) and 0x0D (status 0).
     */
    public synchronized void addWorkoutStatusChangedCallback(WorkoutStatusChangedCallback c) {
        workoutStatusChangedCallbackList.add(c);
    }

    public synchronized void removeWorkoutStatusChangedCallback(WorkoutStatusChangedCallback c) {
        workoutStatusChangedCallbackList.remove(c);
    }

    public synchronized void removeAllWorkoutStatusChangedCallback() {
        workoutStatusChangedCallbackList.clear();
    }

    /**
     * Receives 0xd8 units of type 0x0C: a boolean from the first byte plus an optional second
     * byte.
     */
    public synchronized void addBTStateCallback(BTStateCallback c) {
        btStateCallbackList.add(c);
    }

    public synchronized void removeBTStateCallback(BTStateCallback c) {
        btStateCallbackList.remove(c);
    }

    public synchronized void removeAllBTStateCallback() {
        btStateCallbackList.clear();
    }

    /**
     * Receives the first byte of 0xe0 unit type 14 as a WeatherUnit. Unit type 15 feeds the
     * general Unit list below in the same way.
     */
    public synchronized void addWeatherUnitUpdateListener(WeatherUnitUpdateCallback c) {
        weatherUnitUpdateCallbackList.add(c);
    }

    public synchronized void removeWeatherUnitUpdateListener(WeatherUnitUpdateCallback c) {
        weatherUnitUpdateCallbackList.remove(c);
    }

    public synchronized void removeAllWeatherUnitUpdateListeners() {
        weatherUnitUpdateCallbackList.clear();
    }

    public synchronized void addUnitUpdateListener(UnitUpdateCallback c) {
        unitUpdateCallbackList.add(c);
    }

    public synchronized void removeUnitUpdateListener(UnitUpdateCallback c) {
        unitUpdateCallbackList.remove(c);
    }

    public synchronized void removeAllUnitUpdateListeners() {
        unitUpdateCallbackList.clear();
    }

    /**
     * Notified for 0xd6 event codes 0x02 (enter) and 0x00 (exit). AiEventCallback listeners are
     * told about the same events.
     */
    public synchronized void addAiWatchfaceEnterOrExitListener(AiWatchfaceEnterOrExitCallback c) {
        aiWatchfaceEnterOrExitCallbackList.add(c);
    }

    public synchronized void removeAiWatchfaceEnterOrExitListener(AiWatchfaceEnterOrExitCallback c) {
        aiWatchfaceEnterOrExitCallbackList.remove(c);
    }

    public synchronized void removeAllAiWatchfaceEnterOrExitListeners() {
        aiWatchfaceEnterOrExitCallbackList.clear();
    }

    /**
     * Notified for 0xd6 event codes 0x03 (enter) and 0x01 (exit), alongside AiEventCallback.
     */
    public synchronized void addAiAnswerEnterOrExitListener(AiAnswerEnterOrExitCallback c) {
        aiAnswerEnterOrExitCallbackList.add(c);
    }

    public synchronized void removeAiAnswerEnterOrExitListener(AiAnswerEnterOrExitCallback c) {
        aiAnswerEnterOrExitCallbackList.remove(c);
    }

    public synchronized void removeAllAiAnswerEnterOrExitListeners() {
        aiAnswerEnterOrExitCallbackList.clear();
    }

    /**
     * Receives 0xd6 unit type 8: code 0 calls onStop and code 1 calls onPlay.
     */
    public synchronized void addAiAnswerHandlerListener(AiAnswerHandlerCallback c) {
        aiAnswerHandlerCallbackList.add(c);
    }

    public synchronized void removeAnswerHandlerListener(AiAnswerHandlerCallback c) {
        aiAnswerHandlerCallbackList.remove(c);
    }

    public synchronized void removeAllAnswerHandlerListeners() {
        aiAnswerHandlerCallbackList.clear();
    }

    /**
     * 0xd6 unit type 1. No payload is read.
     */
    public synchronized void addAppStatusRequestListener(AppStatusRequestCallback c) {
        appStatusRequestCallbackList.add(c);
    }

    public synchronized void removeAppStatusRequestListener(AppStatusRequestCallback c) {
        appStatusRequestCallbackList.remove(c);
    }

    public synchronized void removeAllAppStatusRequestListeners() {
        appStatusRequestCallbackList.clear();
    }

    /**
     * 0xd6 unit type 2 starts a recording, and type 3, for the end-recording list below, stops it.
     */
    public synchronized void addStartRecordingRequestListener(StartRecordingRequestCallback c) {
        startRecordingRequestCallbackList.add(c);
    }

    public synchronized void removeStartRecordingRequestListener(StartRecordingRequestCallback c) {
        startRecordingRequestCallbackList.remove(c);
    }

    public synchronized void removeAllStartRecordingRequestListeners() {
        startRecordingRequestCallbackList.clear();
    }

    public synchronized void addEndRecordingRequestListener(EndRecordingRequestCallback c) {
        endRecordingRequestCallbackList.add(c);
    }

    public synchronized void removeEndRecordingRequestListener(EndRecordingRequestCallback c) {
        endRecordingRequestCallbackList.remove(c);
    }

    public synchronized void removeAllEndRecordingRequestListeners() {
        endRecordingRequestCallbackList.clear();
    }

    /**
     * 0xd6 unit type 7. The preview list below takes type 6, and both receive the unit's first
     * byte.
     */
    public synchronized void addGenerateAiWatchfaceRequestListener(GenerateAiWatchfaceRequestCallback c) {
        generateAiWatchfaceRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiWatchfaceRequestListener(GenerateAiWatchfaceRequestCallback c) {
        generateAiWatchfaceRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiWatchfaceRequestListeners() {
        generateAiWatchfaceRequestCallbackList.clear();
    }

    /**
     * 0xd6 unit type 11. Each listener gets its own HealthData built from the unit bytes.
     */
    public synchronized void addGenerateAiHealthAnalysisRequestListener(GenerateAiHealthAnalysisRequestCallback c) {
        generateAiHealthAnalysisRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiHealthAnalysisRequestListener(GenerateAiHealthAnalysisRequestCallback c) {
        generateAiHealthAnalysisRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiHealthAnalysisRequestListeners() {
        generateAiHealthAnalysisRequestCallbackList.clear();
    }

    /**
     * 0xd6 unit type 10, delivered with a Date and an integer duration.
     */
    public synchronized void addGenerateAiMeetingRequestListener(GenerateAiMeetingRequestCallback c) {
        generateAiMeetingRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiMeetingRequestListener(GenerateAiMeetingRequestCallback c) {
        generateAiMeetingRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiMeetingRequestListeners() {
        generateAiMeetingRequestCallbackList.clear();
    }

    public synchronized void addGenerateAiWatchfacePreviewRequestListener(GenerateAiWatchfacePreviewRequestCallback c) {
        generateAiWatchfacePreviewRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiWatchfacePreviewRequestListener(GenerateAiWatchfacePreviewRequestCallback c) {
        generateAiWatchfacePreviewRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiWatchfacePreviewRequestListeners() {
        generateAiWatchfacePreviewRequestCallbackList.clear();
    }

    /**
     * 0xd6 unit type 5, translate is type 12 and agent is type 13. None of these three reads a
     * payload.
     */
    public synchronized void addGenerateAiAnswerRequestListener(GenerateAiAnswerRequestCallback c) {
        generateAiAnswerRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiAnswerRequestListener(GenerateAiAnswerRequestCallback c) {
        generateAiAnswerRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiAnswerRequestListeners() {
        generateAiAnswerRequestCallbackList.clear();
    }

    public synchronized void addGenerateAiTranslateRequestListener(GenerateAiTranslateRequestCallback c) {
        generateAiTranslateRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiTranslateRequestListener(GenerateAiTranslateRequestCallback c) {
        generateAiTranslateRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiTranslateRequestListeners() {
        generateAiTranslateRequestCallbackList.clear();
    }

    public synchronized void addGenerateAiAgentRequestListener(GenerateAiAgentRequestCallback c) {
        generateAiAgentRequestCallbackList.add(c);
    }

    public synchronized void removeGenerateAiAgentRequestListener(GenerateAiAgentRequestCallback c) {
        generateAiAgentRequestCallbackList.remove(c);
    }

    public synchronized void removeAllGenerateAiAgentRequestListeners() {
        generateAiAgentRequestCallbackList.clear();
    }

    /**
     * Receives every AI mode enter and exit from 0xd6 event codes 0x00 to 0x0B, tagged with an
     * AiType.
     */
    public synchronized void addAiEventListener(AiEventCallback c) {
        aiEventCallbackList.add(c);
    }

    public synchronized void removeAiEventListener(AiEventCallback c) {
        aiEventCallbackList.remove(c);
    }

    public synchronized void removeAllAiEventListeners() {
        aiEventCallbackList.clear();
    }

    /**
     * 0xd6 unit type 9. It is always reported as a Translate setting with two unsigned bytes.
     */
    public synchronized void addAiSettingUpdateListener(AiSettingUpdateCallback c) {
        aiSettingUpdateCallbackList.add(c);
    }

    public synchronized void removeAiSettingUpdateListener(AiSettingUpdateCallback c) {
        aiSettingUpdateCallbackList.remove(c);
    }

    public synchronized void removeAllAiSettingUpdateListeners() {
        aiSettingUpdateCallbackList.clear();
    }

    /**
     * 0xd6 unit type 18, whose nested units give a code page, two integers and a hex-encoded
     * language.
     */
    public synchronized void addAiVoicePlayRequestListener(AiVoicePlayRequestCallback c) {
        aiVoicePlayRequestCallbackList.add(c);
    }

    public synchronized void removeAiVoicePlayRequestListener(AiVoicePlayRequestCallback c) {
        aiVoicePlayRequestCallbackList.remove(c);
    }

    public synchronized void removeAllAiVoicePlayRequestListeners() {
        aiVoicePlayRequestCallbackList.clear();
    }

    /**
     * 0xd6 unit type 17, whose nested unit type 1 holds the subscription id.
     */
    public synchronized void addAiSubscriptionInfoRequestListener(AiSubscriptionInfoRequestCallback c) {
        aiSubscriptionInfoRequestCallbackList.add(c);
    }

    public synchronized void removeAiSubscriptionInfoRequestListener(AiSubscriptionInfoRequestCallback c) {
        aiSubscriptionInfoRequestCallbackList.remove(c);
    }

    public synchronized void removeAllAiSubscriptionInfoRequestListeners() {
        aiSubscriptionInfoRequestCallbackList.clear();
    }

    /**
     * Receives 0xe0 unit type 18, with online passed first and total second.
     */
    public synchronized void addDeviceMusicStorageChangedListener(AvailableStorageCallback c) {
        availableStorageCallbackList.add(c);
    }

    public synchronized void removeDeviceMusicStorageChangedListener(AvailableStorageCallback c) {
        availableStorageCallbackList.remove(c);
    }

    public synchronized void removeAllDeviceMusicStorageChangedListeners() {
        availableStorageCallbackList.clear();
    }

    /**
     * Posts the pick-up to the main thread, so the isWorking test and the poll run there rather
     * than under the caller's lock. Calling this while a task runs is harmless: the posted check
     * sees isWorking and does nothing.
     */
    private void excuteTask() {
        dataTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isWorking) {
                    currentTask = taskList.poll();
                    if (currentTask != null) {
                        // While an SPP file transfer is running, the task ends with
                        // SppTransferring without being sent. taskDone then moves on, so a backlog
                        // drains with the same error one task at a time until the transfer ends.
                        if (SppFilesTransferTask.isTransferring()) {
                            taskDone(currentTask, ErrorCode.SppTransferring);
                        } else {
                            // isWorking is set before doStartTask. If a check there fails, its
                            // posted taskDone clears the flag again afterwards.
                            isWorking = true;
                            doStartTask(currentTask);
                        }
                    }
                }
            }
        });
    }

    /**
     * Unlike excuteTask, this runs synchronously. It is called from the addVoidTask runnable and
     * from voidTaskDone, which can run inside a write callback.
     */
    private void excuteVoidTask() {
        if (isVoidTaskWorking) {
            return;
        }

        // An empty deque leaves the flag false, so the next addVoidTask starts its task
        // immediately.
        currentVoidTask = voidTaskList.poll();
        if (currentVoidTask != null) {
            isVoidTaskWorking = true;
            doStartVoidTask(currentVoidTask);
        } else {
            isVoidTaskWorking = false;
        }
    }

    /**
     * task.start() runs before any check, so a task that fails a precondition is started first and
     * then failed. The checks run in order: Bluetooth off, bonding, OTA in progress, no connected
     * device. The first one that matches decides the error code.
     */
    private void doStartTask(Task task) {
        task.start();
        if (!BluetoothSDK.isBluetoothEnabled()) {
            taskDone(task, ErrorCode.BLUETOOTH_OFF);
            return;
        }

        if (BluetoothSDK.isBonding()) {
            taskDone(task, ErrorCode.BONDING);
            return;
        }

        if (OtaControl.getInstance().isWorking()) {
            taskDone(task, ErrorCode.OTA_WORKING);
            return;
        }

        Device device = BluetoothSDK.getConnectedDevice();
        if (device == null) {
            taskDone(task, ErrorCode.DISCONNECTED);
            return;
        }

        sendTaskData(device, task);
    }

    /**
     * Has the same preconditions as doStartTask plus the SPP transfer check, in this order: SPP,
     * Bluetooth off, bonding, no device, OTA. A task that fails a check gets failed() with the
     * code, and then voidTaskDone, which also calls done() on it.
     */
    private void doStartVoidTask(VoidTask task) {
        if (SppFilesTransferTask.isTransferring()) {
            task.failed(ErrorCode.SppTransferring);
            voidTaskDone(task);
            return;
        }

        if (!BluetoothSDK.isBluetoothEnabled()) {
            task.failed(ErrorCode.BLUETOOTH_OFF);
            voidTaskDone(task);
            return;
        }

        if (BluetoothSDK.isBonding()) {
            task.failed(ErrorCode.BONDING);
            voidTaskDone(task);
            return;
        }

        Device device = BluetoothSDK.getConnectedDevice();
        if (device == null) {
            task.failed(ErrorCode.DISCONNECTED);
            voidTaskDone(task);
            return;
        }

        if (OtaControl.getInstance().isWorking()) {
            task.failed(ErrorCode.OTA_WORKING);
            voidTaskDone(task);
            return;
        }

        // Void tasks go to 8003 and expect no reply. The task counts as finished once its last
        // packet is written, or as soon as the write fails.
        BleManager.getInstance().write(device, "00006006-0000-1000-8000-00805f9b34fb", "00008003-0000-1000-8000-00805f9b34fb", task.sendBytes(), true, true, 100L, new WriteCallback(){
            @Override
            public void onWriteFailure(BleException exception) {
                BleLog.e("void task write failed");
                voidTaskDone(task);
            }

            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // Called once per written packet, with current equal to total on the last one.
                // Example: three packets report (1,3), (2,3) and (3,3), and only the third
                // completes the task.
                if (current == total) {
                    voidTaskDone(task);
                }
            }
        });
    }

    /**
     * Clears the flag and starts the next void task before calling done() on this one. The next
     * write has therefore already been issued when the caller's done handler runs.
     */
    private void voidTaskDone(VoidTask task) {
        isVoidTaskWorking = false;
        excuteVoidTask();

        if (task !=null) {
            task.done();
        }
    }

    /**
     * Remembers the device used, then writes the request to 8001. A successful write does not end
     * the task; completion comes only from an 8002 reply in receiveDeviceData, which is why
     * onWriteSuccess does nothing.
     */
    private void sendTaskData(Device device, Task task) {
        setDevice(device);
        if (BleLog.isCommandPrintOn) {
            BleLog.i("00008001-0000-1000-8000-00805f9b34fb send:" + HexUtil.encodeHexStr(task.sendBytes()));
        }

        BleManager.getInstance().write(getDevice(), "00006006-0000-1000-8000-00805f9b34fb", "00008001-0000-1000-8000-00805f9b34fb", task.sendBytes(),
                true, true, 100L,
                new WriteCallback(){
                    @Override
                    public void onWriteFailure(BleException exception) {
                        BleLog.e("8001 Sent failed:" + exception.toString());
                        BleLog.e("Data:" + HexUtil.encodeHexStr(task.sendBytes()));
                        // A not-connected error calls BluetoothSDK.connectFail(500), and a GATT
                        // write error asks for a disconnect. Any other error code skips both
                        // branches.
                        if (exception.getCode() == BleException.ERROR_CODE_NOT_CONNECTED) {
                            BluetoothSDK.connectFail(500);
                        } else if (exception.getCode() == BleException.ERROR_CODE_GATT) {
                            BleLog.e("Write charactistic return false, so try disconnect ble");
                            BluetoothSDK.disconnect(new DisconnectCallback() {
                                @Override
                                public void onSuccess() {
                                    BleLog.e("8001 Sent failed: do disconnection");
                                }
                            });
                        }

                        // Whatever the cause of the write failure, the task ends with
                        // DATA_SEND_ERROR.
                        if (task != null) {
                            taskDone(task, ErrorCode.DATA_SEND_ERROR);
                        }
                    }

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }
                });
    }

    /**
     * Entry point for notifications from the device, routed by characteristic. 8002 carries
     * replies for the current data task, and 8004 carries device-initiated events; data on other
     * characteristics is at most logged.
     */
    public void receiveDeviceData(String serviceUuid, String characteristic, byte[] value) {
        if (BleLog.isCommandPrintOn) {
            BleLog.d(characteristic + " recv:" + HexUtil.encodeHexStr(value));
        }

        if (characteristic.equals("00008002-0000-1000-8000-00805f9b34fb")) {
            if (currentTask == null) {
                BleLog.e("[BleError] receiveDeviceData but currentTask is null:");
                BleLog.e("Recev Data:" + HexUtil.encodeHexStr(value));
            } else {
                // parse can be called many times for one task. Any state other than DONE or ERROR
                // leaves the task current, so later 8002 packets keep feeding it.
                DataParseState state = currentTask.parse(value);
                if (state == DataParseState.DONE) {
                    // Error code 0 makes taskDone call done() instead of failed().
                    taskDone(currentTask, 0);
                } else if (state == DataParseState.ERROR) {
                    BleLog.e("[BleError]8002 parse receive data error:");
                    if (currentTask != null) {
                        BleLog.e("Sent Data:" + HexUtil.encodeHexStr(currentTask.sendBytes()));
                        BleLog.e("Recev Data:" + HexUtil.encodeHexStr(value));
                    }

                    taskDone(currentTask, ErrorCode.DATA_PARSE_ERROR);
                }
            }
        } else if (characteristic.equals("00008004-0000-1000-8000-00805f9b34fb")) {
            // A fresh DataParser for each packet pulls out the command byte, a type value and the
            // payload. A payload that is missing or empty ends processing before any listener
            // runs.
            DataParser parser = new DataParser();
            parser.parse(value);
            byte[] data = parser.getData();
            if (data == null || data.length < 1) {
                return;
            }

            // The filter sees only the payload. A false result drops the whole packet.
            if (eventFilter !=null) {
                //需要过滤的去filter中筛除
                if (!eventFilter.filter(data)) {
                    return;
                }
            }

            byte cmd = parser.getCmd();
            int type = parser.getType();

            // The hex string is built for every 8004 packet but is used only in the console print
            // further down.
            String hexStr = HexUtil.encodeHexStr(data);
            // Device events come in two forms: a payload that starts with 0xd9 under command 1,
            // with the event in the second byte, or 0xd8 type-0 units further below.
            if (data[0] == (byte)0xd9 && cmd == 1) {
                if (data.length >= 2) {
                    DeviceEvent event = DeviceEvent.valueOf(data[1]);
                    callbackAllDeviceEvent(event);
                }
            } else if (cmd == (byte)0xd8) {
                // A 0xd8 payload is a list of type-length units handled in turn, so one packet can
                // raise several events.
                List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(data);
                for (int i = 0; i < valueUnits.size(); i++) {
                    ValueUnit valueUnit = valueUnits.get(i);
                    // Type 0 carries an event byte, type 0x0C carries a state, and type 0x0D
                    // carries a time range. Other unit types are skipped.
                    if (valueUnit.getType() == 0) {
                        byte[] eventData = valueUnit.getData();
                        if (eventData == null || eventData.length == 0) {
                            continue;
                        }
                        byte b = eventData[0];
                        // Event bytes 0x0C to 0x0F map to workout and SpO2 monitor status: the
                        // lower byte of each pair gives status 1 and the higher gives 0. None of
                        // these four reaches the device-event listeners.
                        if (b == 0x0C) {
                            for (WorkoutStatusChangedCallback callback : workoutStatusChangedCallbackList) {
                                callback.onUpdate(WorkoutStatus.valueOf((byte)0x01));
                            }
                        } else if (b == 0x0D) {
                            for (WorkoutStatusChangedCallback callback : workoutStatusChangedCallbackList) {
                                callback.onUpdate(WorkoutStatus.valueOf((byte)0x00));
                            }
                        } else if (b == 0x0E) {
                            for (SpO2MonitorStatusChangedCallback callback : spO2MonitorStatusChangedCallbackList) {
                                callback.onUpdate(SpO2MonitorStatus.valueOf((byte)0x01));
                            }
                        } else if (b == 0x0F) {
                            for (SpO2MonitorStatusChangedCallback callback : spO2MonitorStatusChangedCallbackList) {
                                callback.onUpdate(SpO2MonitorStatus.valueOf((byte)0x00));
                            }
                        } else {
                            // Byte 0x10 requests a location but is not exclusive: a one-byte 0x10
                            // unit also reaches the DeviceEvent dispatch just below.
                            if (b == 0x10) {
                                for (RequestGpsLocationCallback callback : requestGpsLocationCallbackList) {
                                    callback.request();
                                }
                            }
                            // Only units whose declared length is exactly 1 become DeviceEvents. A
                            // longer type-0 unit with another leading byte raises nothing beyond
                            // the 0x10 check.
                            if (valueUnit.getLength() == 1) {
                                if (valueUnit.getData().length > 0) {
                                    DeviceEvent event = DeviceEvent.valueOf(valueUnit.getData()[0]);
                                    System.out.println("hexStr2222: " + hexStr);
                                    callbackAllDeviceEvent(event);
                                }
                            }
                        }
                    } else if (valueUnit.getType() == 0x0C) {
                        if (valueUnit.getLength() >= 1) {
                            if (valueUnit.getData().length > 0) {
                                // A first byte of 0 reports true and any other value reports
                                // false. The optional second byte is passed on as a raw signed
                                // byte and defaults to 0.
                                boolean open = valueUnit.getData()[0] == 0x00;
                                boolean result = open;
                                byte time = 0;
                                if (valueUnit.getData().length > 1) {
                                    time = valueUnit.getData()[1];
                                }

                                for (BTStateCallback callback : btStateCallbackList) {
                                    callback.onUpdate(result, time);
                                }
                            }
                        }
                    } else if (valueUnit.getType() == 0x0D) {
                        // Two 4-byte fields, start then end, are each multiplied by 1000 before
                        // delivery, so a field value of 60 arrives as 60000. Units shorter than 8
                        // bytes are skipped.
                        if (valueUnit.getData().length >= 8) {
                            long startTime = BytesUtils.bytesToLong(valueUnit.getData(), 0, 4) * 1000L;
                            long endTime = BytesUtils.bytesToLong(valueUnit.getData(), 4, 8) * 1000L;
                            for (AGpsDataShouldUpdateCallback callback : aGpsDataShouldUpdateCallbackList) {
                                callback.shouldUpdate(startTime, endTime);
                            }
                        }
                    }
                }
            } else if (cmd == (byte)0xd6) {
                // 0xd6 units carry AI mode changes and requests. An empty unit list ends
                // processing.
                List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(data);
                if (valueUnits.isEmpty()) {
                    return;
                }

                for (int i = 0; i < valueUnits.size(); i++) {
                    ValueUnit valueUnit = valueUnits.get(i);
                    if (valueUnit.getType() == 0) {
                        byte[] valueUnitData = valueUnit.getData();
                        if (valueUnitData == null || valueUnitData.length == 0) {
                            continue;
                        }

                        // The first byte is the event code. Any bytes after it are parsed as
                        // nested units that supply mode parameters.
                        byte eventCode = valueUnitData[0];
                        List<ValueUnit> inners = new ArrayList<>();
                        if (valueUnitData.length > 1) {
                            inners = ValueUnit.valueUnitsWith(Arrays.copyOfRange(valueUnitData, 1, valueUnitData.length));
                        }

                        // Codes come in exit/enter pairs. Watchface (0x00 exit, 0x02 enter) and
                        // question mode (0x01 exit, 0x03 enter) notify both their own listeners
                        // and AiEventCallback. Translate, agent, meeting and health analysis reach
                        // AiEventCallback only, and codes above 0x0B are ignored.
                        if (eventCode == 0x00) {
                            for (AiWatchfaceEnterOrExitCallback callback : aiWatchfaceEnterOrExitCallbackList) {
                                callback.onExit();
                            }
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onExit(AiType.Watchface);
                            }
                        } else if (eventCode == 0x01) {
                            for (AiAnswerEnterOrExitCallback callback : aiAnswerEnterOrExitCallbackList) {
                                callback.onExit();
                            }
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onExit(AiType.QnI);
                            }
                        } else if (eventCode == 0x02) {
                            for (AiWatchfaceEnterOrExitCallback callback : aiWatchfaceEnterOrExitCallbackList) {
                                callback.onEnter();
                            }
                            for (AiEventCallback callback : aiEventCallbackList) {
                                // Modes that carry no parameters report 1, 1, 1 as their three
                                // enter values.
                                callback.onEnter(AiType.Watchface, 1, 1, 1);
                            }
                        } else if (eventCode == 0x03) { // QnI
                            for (AiAnswerEnterOrExitCallback callback : aiAnswerEnterOrExitCallbackList) {
                                callback.onEnter();
                            }
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onEnter(AiType.QnI, 1, 1, 1);
                            }
                        } else if (eventCode == 0x04) { // 翻译
                            // Source and target come from the first two bytes of the first nested
                            // unit, and stay 0 if that unit has fewer than two bytes. Both are
                            // widened from byte without masking, so a byte of 0x80 arrives as
                            // -128, unlike the masked agent role.
                            byte orig = 0;
                            byte translate = 0;

                            if (!inners.isEmpty()) {
                                byte[] data1 = inners.get(0).getData();

                                if (data1.length > 1) {
                                    orig = data1[0];
                                    translate = data1[1];
                                }
                            }

                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onEnter(AiType.Translate, orig, translate, 0);
                            }
                        } else if (eventCode == 0x05) { // 翻译
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onExit(AiType.Translate);
                            }
                        } else if (eventCode == 0x06) {
                            // The role comes from the first byte of the first nested unit, read
                            // unsigned (agent codes 0x80-0xBB), and defaults to 1 when absent.
                            int role = 1;
                            if (!inners.isEmpty()) {
                                byte[] data1 = inners.get(0).getData();
                                if (data1.length > 0) {
                                    role = data1[0] & 0xff;
                                }
                            }

                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onEnter(AiType.Agent, role, 0, 0);
                            }
                        } else if (eventCode == 0x07) {
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onExit(AiType.Agent);
                            }
                        } else if (eventCode == 0x08) {
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onEnter(AiType.Meeting, 1, 1, 1);
                            }
                        } else if (eventCode == 0x09) {
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onExit(AiType.Meeting);
                            }
                        } else if (eventCode == 0x0A) {
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onEnter(AiType.HealthAnalysis, 1, 1, 1);
                            }
                        } else if (eventCode == 0x0B) {
                            for (AiEventCallback callback : aiEventCallbackList) {
                                callback.onExit(AiType.HealthAnalysis);
                            }
                        }
                    } else if (valueUnit.getType() == 1) {
                        // Unit types other than 0 are requests from the device. Types 1, 5, 12 and
                        // 13 read no payload and just call onRequest().
                        for (AppStatusRequestCallback callback : appStatusRequestCallbackList) {
                            callback.onRequest();
                        }
                    } else if (valueUnit.getType() == 2) {
                        // Byte 0 is required. The language and voice bytes are optional, read
                        // unsigned, and are -1 when absent. Example: payload {0x01, 0x05} gives
                        // onRequest(1, 5, -1).
                        if (valueUnit.getData().length > 0) {
                            for (StartRecordingRequestCallback callback : startRecordingRequestCallbackList) {
                                int lang = -1;
                                if (valueUnit.getData().length >= 2) {
                                    lang = (int)valueUnit.getData()[1] & 0xFF;
                                }

                                int voice = -1;
                                if (valueUnit.getData().length >= 3) {
                                    voice = (int)valueUnit.getData()[2] & 0xFF;
                                }

                                callback.onRequest((int)valueUnit.getData()[0] & 0xFF, lang, voice);
                            }
                        }
                    } else if (valueUnit.getType() == 3) {
                        if (valueUnit.getData().length > 0) {
                            for (EndRecordingRequestCallback callback : endRecordingRequestCallbackList) {
                                // The first byte is passed unsigned. An empty unit calls nothing.
                                callback.onRequest((int)valueUnit.getData()[0] & 0xFF);
                            }
                        }
                    } else if (valueUnit.getType() == 5) {
                        for (GenerateAiAnswerRequestCallback callback : generateAiAnswerRequestCallbackList) {
                            callback.onRequest();
                        }
                    } else if (valueUnit.getType() == 6) {
                        if (valueUnit.getData().length > 0) {
                            for (GenerateAiWatchfacePreviewRequestCallback callback : generateAiWatchfacePreviewRequestCallbackList) {
                                // Preview and generate requests pass the first byte as a signed
                                // byte, without masking.
                                callback.onRequest(valueUnit.getData()[0]);
                            }
                        }
                    } else if (valueUnit.getType() == 7) {
                        if (valueUnit.getData().length > 0) {
                            for (GenerateAiWatchfaceRequestCallback callback : generateAiWatchfaceRequestCallbackList) {
                                callback.onRequest(valueUnit.getData()[0]);
                            }
                        }
                    } else if (valueUnit.getType() == 8) {
                        if (valueUnit.getData().length > 0) {
                            for (AiAnswerHandlerCallback callback : aiAnswerHandlerCallbackList) {
                                byte code = valueUnit.getData()[0];
                                // A code of 0 means stop and 1 means play; any other code calls
                                // nothing.
                                if (code == 0) {
                                    callback.onStop();
                                } else if (code == 1) {
                                    callback.onPlay();
                                }
                            }
                        }
                    } else if (valueUnit.getType() == 9) {
                        byte[] datas = valueUnit.getData();
                        // A translate setting needs two bytes. A shorter unit returns from
                        // receiveDeviceData, so any units after it in the same packet are not
                        // handled.
                        if (datas.length < 2) {
                            return;
                        }

                        for (AiSettingUpdateCallback callback : aiSettingUpdateCallbackList) {
                            callback.onSettingUpdate(AiType.Translate, datas[0] & 0xFF, datas[1] & 0xFF, 0);
                        }
                    } else if (valueUnit.getType() == 10) {
                        // A type 14 unit anywhere in the same packet, with at least 7 bytes,
                        // supplies a full timestamp. It is laid out as a 2-byte year followed by
                        // month, day, hour, minute and second bytes, and the last such unit wins.
                        Date currentMeetingDate = null;
                        for (int m = 0; m < valueUnits.size(); m++) {
                            ValueUnit tmpUnit = valueUnits.get(m);
                            if (tmpUnit.getType() == 14) {
                                if (tmpUnit.getData().length < 7) {
                                    continue;
                                }

                                int year = BytesUtils.bytesToInt(tmpUnit.getData(), 0, 2);
                                int month = BytesUtils.bytesToInt(tmpUnit.getData(), 2, 3);
                                int day = BytesUtils.bytesToInt(tmpUnit.getData(), 3, 4);
                                int hour = BytesUtils.bytesToInt(tmpUnit.getData(), 4, 5);
                                int minute = BytesUtils.bytesToInt(tmpUnit.getData(), 5, 6);
                                int second = BytesUtils.bytesToInt(tmpUnit.getData(), 6, 7);

                                Calendar cal = Calendar.getInstance();
                                // Calendar months are zero-based, so a month byte of 3 is stored
                                // as index 2. Milliseconds are zeroed so that equal timestamps
                                // give equal Dates.
                                cal.set(year, month-1, day, hour, minute, second);
                                cal.set(Calendar.MILLISECOND, 0);

                                currentMeetingDate = cal.getTime();
                            }
                        }

                        for (GenerateAiMeetingRequestCallback callback : generateAiMeetingRequestCallbackList) {
                            // A unit longer than 5 bytes holds its own 2-byte year plus month,
                            // day, hour and minute, with seconds set to 0, and its bytes from
                            // index 6 onward are the duration. A type-14 timestamp, when present,
                            // replaces that date. Shorter units are sent with the current time and
                            // use the whole payload as the duration.
                            if (valueUnit.getData() != null && valueUnit.getData().length > 5) {
                                int year = BytesUtils.bytesToInt(valueUnit.getData(), 0, 2);
                                int month = BytesUtils.bytesToInt(valueUnit.getData(), 2, 3);
                                int day = BytesUtils.bytesToInt(valueUnit.getData(), 3, 4);
                                int hour = BytesUtils.bytesToInt(valueUnit.getData(), 4, 5);
                                int minute = BytesUtils.bytesToInt(valueUnit.getData(), 5, 6);
                                byte[] duration = Arrays.copyOfRange(valueUnit.getData(), 6, valueUnit.getData().length);

                                Calendar calendar = Calendar.getInstance();
                                calendar.set(year, month - 1, day, hour, minute, 0);
                                calendar.set(Calendar.MILLISECOND,0);

                                if (currentMeetingDate == null) {
                                    callback.onRequest(calendar.getTime(), BytesUtils.bytesToInt(duration));
                                } else {
                                    callback.onRequest(currentMeetingDate, BytesUtils.bytesToInt(duration));
                                }
                            } else {
                                callback.onRequest(new Date(), BytesUtils.bytesToInt(valueUnit.getData()));
                            }
                        }
                    } else if (valueUnit.getType() == 11) {
                        for (GenerateAiHealthAnalysisRequestCallback callback : generateAiHealthAnalysisRequestCallbackList) {
                            // A new HealthData is built from the raw bytes for each listener, so
                            // listeners never share an instance.
                            HealthData healthData = new HealthData(valueUnit.getData());
                            callback.onRequest(healthData);
                        }
                    } else if (valueUnit.getType() == 12) {
                        for (GenerateAiTranslateRequestCallback callback : generateAiTranslateRequestCallbackList) {
                            callback.onRequest();
                        }
                    } else if (valueUnit.getType() == 13) {
                        for (GenerateAiAgentRequestCallback callback : generateAiAgentRequestCallbackList) {
                            callback.onRequest();
                        }
                    } else if (valueUnit.getType() == 17) {
                        // Nested units: type 1 holds the subscription id as UTF-8, and the last
                        // one wins. An empty string is sent when no such unit is present.
                        List<ValueUnit> tmpUnitList = ValueUnit.valueUnitsWith(valueUnit.getData());
                        String subscriptionId = "";
                        for (int j = 0; j < tmpUnitList.size(); j++) {
                            ValueUnit tmpUnit = tmpUnitList.get(j);
                            if (tmpUnit.getType() == 1) {
                                subscriptionId = new String(tmpUnit.getData(), StandardCharsets.UTF_8);
                            }
                        }

                        for (AiSubscriptionInfoRequestCallback callback : aiSubscriptionInfoRequestCallbackList) {
                            callback.onRequest(subscriptionId);
                        }
                    } else if (valueUnit.getType() == 18) {
                        // Nested units give a code page (type 1), two integers (types 2 and 3) and
                        // a language (type 4). The language is delivered as a hex string of its
                        // bytes. The defaults are 0, 0, 0 and "0".
                        List<ValueUnit> tmpUnitList = ValueUnit.valueUnitsWith(valueUnit.getData());
                        String lang = "0";
                        int codePage = 0;
                        int t = 0;
                        int tm = 0;
                        for (int j = 0; j < tmpUnitList.size(); j++) {
                            ValueUnit tmpUnit = tmpUnitList.get(j);
                            if (tmpUnit.getType() == 1) {
                                codePage = BytesUtils.bytesToInt(tmpUnit.getData());
                            } else if (tmpUnit.getType() == 2) {
                                t = BytesUtils.bytesToInt(tmpUnit.getData());
                            } else if (tmpUnit.getType() == 3) {
                                tm = BytesUtils.bytesToInt(tmpUnit.getData());
                            } else if (tmpUnit.getType() == 4) {
                                lang = HexUtil.encodeHexStr(tmpUnit.getData());
                            }
                        }

                        for (AiVoicePlayRequestCallback callback : aiVoicePlayRequestCallbackList) {
                            callback.onRequest(codePage, t, tm, lang);
                        }
                    }
                }
            } else if (cmd == (byte)0xd0) {
                // A payload type of 0x70 means Enter; otherwise the first payload byte selects the
                // operation. SetVolumn passes the second byte when present and is skipped
                // otherwise.
                MusicOperation operation = MusicOperation.Enter;
                if (type == 0x70) {
                    operation = MusicOperation.Enter;
                } else {
                    operation = MusicOperation.valueOf(data[0]);
                }

                for (MusicEventCallback c : musicEventCallbackList) {
                    switch (operation) {
                        case Enter:
                            c.onEnter();
                            break;
                        case Play:
                            c.onPlay();
                            break;
                        case Pause:
                            c.onPause();
                            break;
                        case Prev:
                            c.onPrev();
                            break;
                        case Next:
                            c.onNext();
                            break;
                        case SetVolumn:
                            if (data.length > 1) {
                                c.onVolumnChanged(data[1]);
                            }
                            break;
                        case IncreaseVolumn:
                            c.onVolumnIncrease();
                            break;
                        case DecreaseVolumn:
                            c.onVolumnDecrease();
                            break;
                        default:
                            break;
                    }
                }
            } else if (cmd == BytesUtils.intToByte(0xd1)) {
                // Any subcommand other than 0x01, 0x02 or 0x03 falls to the final branch and is
                // reported as a single shot.
                byte subCmd = data[0];//01退出拍照，02进入拍照 03连拍
                if (subCmd == 0x02) {
                    // Enter packets longer than 12 bytes carry nested units after the subcommand
                    // byte. Types 0 and 1 mark JPEG and RGB565 by their presence alone, types 2
                    // and 3 give width and height, and type 4 gives the preview length. If those
                    // bytes parse to no units, no camera listener is called.
                    if (data.length > 12) {
                        List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(Arrays.copyOfRange(data, 1, data.length));
                        if (!valueUnits.isEmpty()) {
                            ImageInfo imageInfo = new ImageInfo();
                            int previewImgLen = 0;

                            for (ValueUnit tmpUnit : valueUnits) {
                                if (tmpUnit.getType() == 0) {
                                    imageInfo.setFileFormat(FileFormat.JPEG);
                                } else if (tmpUnit.getType() == 1) {
                                    imageInfo.setColorBit(ColorBit.RGB565);
                                } else if (tmpUnit.getType() == 2) {
                                    imageInfo.setWidth(BytesUtils.bytesToInt(tmpUnit.getData()));
                                } else if (tmpUnit.getType() == 3) {
                                    imageInfo.setHeight(BytesUtils.bytesToInt(tmpUnit.getData()));
                                } else if (tmpUnit.getType() == 4) {
                                    previewImgLen = BytesUtils.bytesToInt(tmpUnit.getData());
                                }
                            }

                            for (CameraOpCallback c : cameraOpCallbackList) {
                                c.onEnterWithPreview(imageInfo, previewImgLen);
                            }
                        }
                    } else {
                        // Enter packets of 12 bytes or fewer mean entering without preview
                        // details.
                        for (CameraOpCallback c : cameraOpCallbackList) {
                            c.onEnter();
                        }
                    }
                } else if (subCmd == 0x01) {
                    for (CameraOpCallback c : cameraOpCallbackList) {
                        c.onExit();
                    }
                } else if (subCmd == 0x03) {
                    if (data.length >= 3) {
                        // The second byte is scaled by 1000 and the third is passed as is, both
                        // read unsigned. Payload {0x03, 0x05, 0x02} gives a duration of 5000 and a
                        // period of 2, and fewer than 3 bytes calls nothing.
                        long duration = ((int)data[1] & 0xFF) * 1000;
                        int period = (int)data[2] & 0xFF;
                        for (CameraOpCallback c : cameraOpCallbackList) {
                            c.onContinuousShooting(duration, period);
                        }
                    }
                } else {
                    for (CameraOpCallback c : cameraOpCallbackList) {
                        c.onShot();
                    }
                }
            } else if (cmd == BytesUtils.intToByte(0xd2)) {
                if (data[0] == 0) {
                    for (LookingForPhoneCallback c : lookingForPhoneCallbackList) {
                        c.onLookingFor();
                    }
                } else {
                    for (LookingForPhoneCallback c : lookingForPhoneCallbackList) {
                        c.onStopLookingFor();
                    }
                }
            } else if (cmd == BytesUtils.intToByte(0xdc)) {
                // Only a first byte of 1 is reported; any other value is ignored.
                if (data[0] == 1) {
                    for (RingOffCallback c : ringOffCallbackList) {
                        c.onSuccess();
                    }
                }
            } else if (cmd == BytesUtils.intToByte(0xdd)) {
                // Packets of 13 bytes or more carry text from index 12 onward, which is kept for
                // the next 0xe8 message. A fixed 8-byte reply is written straight to 8003, outside
                // the void-task queue and its checks. Its result is ignored, and nothing is
                // written when no device is connected.
                if (data.length >= 13) {
                    String content = new String(Arrays.copyOfRange(data, 12, data.length), StandardCharsets.UTF_8);
                    smsContact = content;
                    byte[] reply = new byte[8];
                    reply[0] = 0x6f;
                    reply[1] = 0x01;
                    reply[2] = (byte)0x81;
                    reply[3] = 0x02;
                    reply[4] = 0x00;
                    reply[5] = (byte)0xdd;
                    reply[6] = 0x01;
                    reply[7] = (byte)0x8f;
                    Device dev = BluetoothSDK.getConnectedDevice();
                    if (dev != null) {
                        BleManager.getInstance().write(dev, "00006006-0000-1000-8000-00805f9b34fb", "00008003-0000-1000-8000-00805f9b34fb",
                                reply, true, true, 100L, new WriteCallback() {
                                    @Override
                                    public void onWriteFailure(BleException exception) {

                                    }

                                    @Override
                                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                                    }
                                });
                    }
                }
            } else if (cmd == BytesUtils.intToByte(0xe8)) {
                // The message text starts at index 1. It is paired with the contact from the last
                // 0xdd packet, which is null if none arrived, and the contact is then reset so it
                // is used only once.
                if (data.length >= 2) {
                    byte[] dataBytes = Arrays.copyOfRange(data, 1, data.length);
                    String msg = new String(dataBytes, StandardCharsets.UTF_8);

                    for (RingOffWithMessageCallback c : ringOffWithMessageCallbackList) {
                        c.onSuccess(smsContact, msg);
                    }
                    smsContact = null;
                }
            } else if (cmd == BytesUtils.intToByte(0xe3)) {
                // Byte 0 equal to 1 means charging, byte 1 is the level read unsigned, and an
                // optional byte 2 equal to 1 means low. A payload of fewer than 2 bytes is
                // dropped.
                if (data.length < 2) {
                    return;
                }
                boolean charging = data[0] == 1;
                int batteryValue = (int)data[1] & 0xFF;
                boolean low = false;
                if (data.length >= 3) {
                    low = data[2] == 1;
                }

                for (BatteryStateChangedCallback c : batteryStateChangedCallbackList) {
                    c.onUpdate(batteryValue, charging, low);
                }
            } else if (cmd == BytesUtils.intToByte(0xe4)) {
                // WorkoutRealtimeData is built once, and the same instance goes to every listener.
                WorkoutRealtimeData workoutRealtimeData = new WorkoutRealtimeData(data);
                for (WorkoutRealtimeDataUpdatedCallback c : workoutRealtimeDataUpdatedCallbackList) {
                    c.onUpdate(workoutRealtimeData);
                }
            } else if (cmd == BytesUtils.intToByte(0xe0)) {
                // A 0xe0 packet carries any mix of value units, each dispatched by type. Unknown
                // types are skipped.
                List<ValueUnit> valueUnits = ValueUnit.valueUnitsWith(data);
                if (valueUnits == null) {
                    return;
                }
                for (int i = 0; i < valueUnits.size(); i++) {
                    ValueUnit valueUnit = valueUnits.get(i);
                    switch (valueUnit.getType()) {
                        case 0:
                            // The watchface id is read as a long; the other numeric types are read
                            // as int.
                            long watchfaceId = BytesUtils.bytesToLong(valueUnit.getData());
                            for (WatchfaceIdChangedCallback c : watchfaceIdChangedCallbackList) {
                                c.onUpdate(watchfaceId);
                            }
                            break;
                        case 1:
                            long heartbeat = BytesUtils.bytesToInt(valueUnit.getData());
                            for (IntValueChangedCallback c : heartrateValueChangedCallbackList) {
                                c.onUpdate(heartbeat);
                            }
                            break;
                        case 2:
                            long stress = BytesUtils.bytesToInt(valueUnit.getData());
                            for (IntValueChangedCallback c : stressValueChangedCallbackList) {
                                c.onUpdate(stress);
                            }
                            break;
                        case 3:
                            int spo2Value = BytesUtils.bytesToInt(valueUnit.getData());
                            for (SpO2ValueChangedCallback c : spo2ValueChangedCallbackList) {
                                c.onUpdate(new SpOValue(spo2Value));
                            }
                            break;
                        case 4:
                            // 实时心率
                            int heartrate = BytesUtils.bytesToInt(valueUnit.getData());
                            for (RealtimeHeartrateCallback c : realtimeHeartrateCallbackList) {
                                c.onSuccess(heartrate);
                            }
                            break;
                        case 5:
                            // 实时压力
                            int realtimeStress = BytesUtils.bytesToInt(valueUnit.getData());
                            for (IntValueChangedCallback c : realtimeStressUpdateListenerList) {
                                c.onUpdate(realtimeStress);
                            }
                            break;
                        case 6:
                            // 实时血氧
                            int realtimeSpo2 = BytesUtils.bytesToInt(valueUnit.getData());
                            for (IntValueChangedCallback c : realtimeSpO2UpdateListenerList) {
                                c.onUpdate(realtimeSpo2);
                            }
                            break;
                        // Goal types 7 to 10 share the GoalUpdatedCallback list, each type calling
                        // a different method.
                        case 7:
                            int stepGoal = BytesUtils.bytesToInt(valueUnit.getData());
                            for (GoalUpdatedCallback c : goalUpdatedCallbackList) {
                                c.onStepUpdated(stepGoal);
                            }

                            break;
                        case 8:
                            int calorieGoal = BytesUtils.bytesToInt(valueUnit.getData());
                            for (GoalUpdatedCallback c : goalUpdatedCallbackList) {
                                c.onCalorieUpdated(calorieGoal);
                            }

                            break;
                        case 9:
                            int distanceGoal = BytesUtils.bytesToInt(valueUnit.getData());
                            for (GoalUpdatedCallback c : goalUpdatedCallbackList) {
                                c.onDistanceUpdated(distanceGoal);
                            }

                            break;
                        case 10:
                            int durationGoal = BytesUtils.bytesToInt(valueUnit.getData());
                            for (GoalUpdatedCallback c : goalUpdatedCallbackList) {
                                c.onDurationUpdated(durationGoal);
                            }

                            break;
                        case 11:
                            // 实时运动数据
                            byte[] realtimeData = valueUnit.getData();
                            // Requires exactly 15 bytes. Step, calorie and distance are 4-byte
                            // fields at offsets 0, 4 and 8, duration is a 2-byte field at 12, and
                            // status is the signed byte at 14. Any other length skips the unit.
                            if (realtimeData == null || realtimeData.length != 15) {
                                break;
                            }

                            long step = BytesUtils.bytesToLong(realtimeData, 0, 4);
                            long calorie = BytesUtils.bytesToLong(realtimeData, 4, 8);
                            long distance = BytesUtils.bytesToLong(realtimeData, 8, 12);
                            long duration = BytesUtils.bytesToLong(realtimeData, 12, 14);
                            long status = realtimeData[14];

                            ActivityRealtimeData activityRealtimeData = new ActivityRealtimeData(step, calorie, distance, duration, status);
                            for (ActivityRealtimeDataCallback c : activityRealtimeDataCallbackList) {
                                c.onData(activityRealtimeData);
                            }
                            break;
                        case 12:
                            // 本地电量数据
                            int batteryLevel = BytesUtils.bytesToInt(valueUnit.getData());
                            for (BatteryChangedCallback c : batteryChangedCallbackList) {
                                c.onUpdate(batteryLevel);
                            }
                            break;
                        case 13:
                            // The name is decoded as UTF-8, trimmed, and every "??" pair removed
                            // before delivery.
                            String watchfaceName = new String(valueUnit.getData(), StandardCharsets.UTF_8);
                            watchfaceName = watchfaceName.trim();
                            watchfaceName = watchfaceName.replace("??", "");

                            for (WatchfaceNameChangedCallback c : watchfaceNameChangedCallbackList) {
                                c.onUpdate(watchfaceName);
                            }
                            break;
                        case 14:
                            byte[] unitData = valueUnit.getData();
                            if (unitData == null || unitData.length <= 0) {
                                break;
                            }

                            // Only the first byte selects the unit, and empty data skips this
                            // unit.
                            WeatherUnit weatherUnit = WeatherUnit.valueOf(unitData[0]);
                            for (WeatherUnitUpdateCallback c : weatherUnitUpdateCallbackList) {
                                c.onUpdate(weatherUnit);
                            }
                            break;
                        case 15:
                            unitData = valueUnit.getData();
                            if (unitData == null || unitData.length <= 0) {
                                break;
                            }

                            Unit unit = Unit.valueOf(unitData[0]);
                            for (UnitUpdateCallback c : unitUpdateCallbackList) {
                                c.onUpdate(unit);
                            }
                            break;
                        case 17:
                            unitData = valueUnit.getData();
                            // Requires exactly 5 bytes: a state byte, then a 4-byte time. Any
                            // other length returns from receiveDeviceData, which skips the later
                            // units in the packet.
                            if (unitData == null || unitData.length != 5) {
                                return;
                            }

                            byte spo2State = unitData[0];
                            long timestamp = BytesUtils.bytesToInt(unitData, 1, 5);

                            // device time in seconds, passed on in milliseconds
                            for (SpO2ValueChangedCallback c : spo2ValueChangedCallbackList) {
                                c.onUpdate(new SpOValue(spo2State, timestamp * 1000));
                            }
                            break;
                        case 18:
                            unitData = valueUnit.getData();
                            // Requires exactly 8 bytes, with total at 0 and online at 4. Listeners
                            // receive online first and total second. Any other length returns from
                            // receiveDeviceData.
                            if (unitData == null || unitData.length != 8) {
                                return;
                            }

                            long total = BytesUtils.bytesToInt(unitData, 0, 4);
                            long online = BytesUtils.bytesToInt(unitData, 4, 8);
                            for (AvailableStorageCallback c : availableStorageCallbackList) {
                                c.onSuccess((int)online, (int)total);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }

    /**
     * Called by tasks through their TaskHandler and from inside this class, and always posted to
     * the main thread. It clears the current task and the busy flag, then asks for the next task
     * before reporting. Because excuteTask posts again, the next task actually starts only after
     * this runnable has returned, done or failed callback included. Error code 0 means success,
     * and a null task only resets state.
     */
    @Override
    public void taskDone(Task task, int errorCode) {
        dataTaskHandler.post(new Runnable() {
            @Override
            public void run() {
                currentTask = null;
                isWorking = false;

                excuteTask();

                if (task !=null) {
                    if (errorCode != 0) {
                        task.failed(errorCode);
                    } else {
                        task.done();
                    }
                }
            }
        });
    }

    /**
     * Set by sendTaskData on each send and cleared by destroy.
     */
    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Delivers the same DeviceEvent to every registered listener in order. Both device-event
     * encodings in receiveDeviceData use it.
     */
    private void callbackAllDeviceEvent(DeviceEvent event) {
        for (DeviceEventCallback c : deviceEventCallbackList) {
            c.onSuccess(event);
        }
    }

    /**
     * A new filter takes effect on the next 8004 packet, and passing null turns filtering off.
     */
    public void setEventFilter(DeviceEventFilter eventFilter) {
        this.eventFilter = eventFilter;
    }
}
