package com.prisavan.sdk.bluetoothsdk;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActiveCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BloodPressuresCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartrateAlarmCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PAIsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.Spo2Callback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StressCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.VO2maxsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelBPs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelHeartrates;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelHrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelPAIs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelVO2maxs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelWorkouts;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActiveForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActiveNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBPs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBPsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrateAlarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrateMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrates;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartratesForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartratesNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPAIs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPAIsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminderAndAlarmNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpO2Alert;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpO2MonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpo2ForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpo2NumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVO2maxs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVO2maxsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutPointCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutPoints;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkouts;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetHeartrateAlarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetHeartrateMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSpO2Alert;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSpO2MonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetStressMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutGpsPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutSuspendedSection;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.IntIntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LSUtils;
import java.util.ArrayList;
import java.util.List;

public class BluetoothSDK {

    /**
     * Two-stage read: first the workouts, then their points. The caller's callback gets either the
     * filled list or the first error code, never both.
     */
    private static void doGetWorkouts(int maxNum, WorkoutsCallback workoutsCallback) {
        WorkoutsCallback callback = new WorkoutsCallback() {
            @Override
            public void onSuccess(final List<Workout> workouts) {
                fillWorkoutPoints(workouts, workoutsCallback);
            }

            @Override
            public void onFail(int errorCode) {
                workoutsCallback.onFail(errorCode);
            }
        };
        // maxNum is passed unchanged as the workout limit of the request.
        addDataTask(new GetWorkouts(maxNum, callback));
    }

    /**
     * Fetches all stored workout points once and splits them among the given workouts by time. The
     * workouts are changed in place and the same list is handed to workoutsCallback. If the point
     * fetch fails, the error goes to workoutsCallback.onFail and the workouts are never delivered.
     */
    private static void fillWorkoutPoints(final List<Workout> workouts, final WorkoutsCallback workoutsCallback) {
        getWorkoutPoints(new WorkoutPointsCallback() {
            @Override
            public void onSuccess(List<WorkoutPoint> workoutPointList, List<WorkoutGpsPoint> workoutGpsPointList) {
                for (Workout workout : workouts) {
                    long startTime = workout.getStartTime();
                    long endTime = workout.getEndTime();
                    List<WorkoutPoint> workoutPoints = new ArrayList<>();
                    List<WorkoutGpsPoint> workoutGpsPoints = new ArrayList<>();
                    // Every point is scanned again for every workout, so the marker rewrite below
                    // also runs on points that fall outside all workouts. Running it a second time
                    // changes nothing, because the fields already hold the marker value.
                    for (WorkoutPoint workoutPoint : workoutPointList) {
                        // 心率为 -1 / -2 的标记点，其余数据同样置为该标记值
                        if(workoutPoint.getBpm() == -1){
                            workoutPoint.setStep(-1);
                            workoutPoint.setDuration(-1);
                            workoutPoint.setDistance(-1);
                            workoutPoint.setCalories(-1);
                        }
                        if(workoutPoint.getBpm() == -2){
                            workoutPoint.setStep(-2);
                            workoutPoint.setDuration(-2);
                            workoutPoint.setDistance(-2);
                            workoutPoint.setCalories(-2);
                        }
                        // Both bounds are inclusive. For a workout from 1000 to 2000, points at
                        // 1000 and at 2000 are both kept. A point whose time equals one workout's
                        // end and the next workout's start goes into both lists as the same
                        // object.
                        if (workoutPoint.getTime() <= endTime && workoutPoint.getTime() >= startTime) {
                            workoutPoints.add(workoutPoint);
                        }
                    }
                    for (WorkoutGpsPoint workoutGpsPoint : workoutGpsPointList) {
                        if (workoutGpsPoint.getTime() <= endTime && workoutGpsPoint.getTime() >= startTime) {
                            workoutGpsPoints.add(workoutGpsPoint);
                        }
                    }
                    workout.setWorkoutPointList(workoutPoints);
                    workout.setWorkoutGpsPointList(workoutGpsPoints);

                    List<WorkoutSuspendedSection> workoutSuspendedSections = new ArrayList<>();
                    // A section opens at the latest suspend point, or at the workout start if no
                    // suspend point has come yet. Example: start 1000, a suspend point at 1200 and
                    // an end-of-suspend point at 1500 give a section 1200–1500. An end point with
                    // no suspend point before it gives a section starting at 1000. Two end points
                    // after one suspend point give two sections with the same start.
                    long startSuspendedSectionTime = workout.getStartTime();
                    // The sentinel values let the checks after the loop tell whether any usable
                    // heart rate was seen.
                    int minBpm = Integer.MAX_VALUE, maxBpm = Integer.MIN_VALUE;
                    for (int index = 0; index < workout.getWorkoutPointList().size(); index++) {
                        WorkoutPoint workoutPoint = workout.getWorkoutPointList().get(index);
                        if(workoutPoint.isSuspended()){
                            startSuspendedSectionTime = workoutPoint.getTime();
                        }else if(workoutPoint.isSuspendedEnd()){
                            WorkoutSuspendedSection section = new WorkoutSuspendedSection();
                            section.setStartTime(startSuspendedSectionTime);
                            section.setEndTime(workoutPoint.getTime());
                            workoutSuspendedSections.add(section);
                        }else{
                            // Suspend and end-of-suspend points never count toward min or max.
                            // Example: bpm values 0, 72 and 130 give min 72 and max 130.
                            if(workoutPoint.getBpm() != 0) {//去除0的心率点
                                if (maxBpm < workoutPoint.getBpm())
                                    maxBpm = workoutPoint.getBpm();
                                if (minBpm > workoutPoint.getBpm())
                                    minBpm = workoutPoint.getBpm();
                            }
                        }
                    }
                    workout.setSuspendedSections(workoutSuspendedSections);
                    // If no nonzero heart rate was seen, min and max keep whatever values the
                    // workout already had and are not overwritten by the sentinels.
                    if(minBpm != Integer.MAX_VALUE){
                        workout.setMinBpm(minBpm);
                    }
                    if(maxBpm != Integer.MIN_VALUE){
                        workout.setMaxBpm(maxBpm);
                    }
                }

                // Called once, after every workout is filled. An empty workouts list still
                // triggers the point fetch before this runs.
                workoutsCallback.onSuccess(workouts);
            }

            @Override
            public void onFail(int errorCode) {
                workoutsCallback.onFail(errorCode);
            }
        });
    }

    public static void getWorkoutPointCount(IntValueCallback intCallback) {
        addDataTask(new GetWorkoutPointCount(intCallback));
    }

    /**
     * The point count is read first and used as the number of points to fetch. A count of zero or
     * below answers with two empty lists and sends no second request.
     */
    public static void getWorkoutPoints(final WorkoutPointsCallback workoutPointsCallback) {
        getWorkoutPointCount(new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                if (count <= 0)
                    workoutPointsCallback.onSuccess(new ArrayList<>(), new ArrayList<>());
                else
                    addDataTask(new GetWorkoutPoints(count, workoutPointsCallback));
            }

            @Override
            public void onFail(int errorCode) {
                workoutPointsCallback.onFail(errorCode);
            }
        });
    }

    public static void delWorkouts(BoolCallback boolCallback) {
        addDataTask(new DelWorkouts(boolCallback));
    }

    public static void getWorkoutRealtimeData(WorkoutRealtimeDataCallback callback) {
        addDataTask(new GetWorkoutRealtimeData(callback));
    }

    public static void setWorkoutRealtimeData(WorkoutRealtimeData data, BoolCallback callback) {
        addDataTask(new SetWorkoutRealtimeData(callback, data));
    }

    /**
     * Internal form used by the start, suspend, resume and stop helpers. The public overload below
     * takes a prepared parameter object instead.
     */
    private static void setWorkoutAction(WorkoutType type, WorkoutAction action, int maxSpeed, BoolCallback boolCallback) {
        addDataTask(new SetWorkoutAction(boolCallback, action, type, maxSpeed));
    }

    public static void setWorkoutAction(final SetWorkoutAction.SetWorkoutActionParam param, BoolCallback boolCallback) {
        addDataTask(new SetWorkoutAction(boolCallback, param));
    }

    public static void startWorkout(WorkoutType workoutType, BoolCallback boolCallback) {
        setWorkoutAction(workoutType, WorkoutAction.START, 0, boolCallback);
    }

    public static void startWorkoutForLS(int type, BoolCallback boolCallback) {
        // The integer type is converted through LSUtils before the request is built, with null as
        // the second argument.
        setWorkoutAction(LSUtils.workoutTypeFromIntValue(type,null), WorkoutAction.START, 0, boolCallback);
    }

    public static void startWorkout(WorkoutType workoutType, int maxSpeed, BoolCallback boolCallback) {
        setWorkoutAction(workoutType, WorkoutAction.START, maxSpeed, boolCallback);
    }

    public static void startWorkoutForLS(int type, int maxSpeed, BoolCallback boolCallback) {
        setWorkoutAction(LSUtils.workoutTypeFromIntValue(type,null), WorkoutAction.START, maxSpeed, boolCallback);
    }

    public static void suspendWorkout(BoolCallback boolCallback) {
        // Suspend, resume and stop send no workout type and 255 as maxSpeed. Start sends the
        // chosen type and 0, unless a speed is given.
        setWorkoutAction(null, WorkoutAction.SUSPEND, 255, boolCallback);
    }

    public static void resumeWorkout(BoolCallback boolCallback) {
        setWorkoutAction(null, WorkoutAction.RESUME, 255, boolCallback);
    }

    public static void stopWorkout(BoolCallback boolCallback) {
        setWorkoutAction(null, WorkoutAction.STOP, 255, boolCallback);
    }

    /**
     * Synchronized on the class, so add and remove calls made through these three methods never
     * run at the same time as each other.
     */
    public static synchronized void addWorkoutRealtimeDataUpdatedListener(WorkoutRealtimeDataUpdatedCallback callback) {
        DataManager.getInstance().addWorkoutRealtimeDataUpdatedCallback(callback);
    }

    public static synchronized void removeWorkoutRealtimeDataUpdatedListener(WorkoutRealtimeDataUpdatedCallback callback) {
        DataManager.getInstance().removeWorkoutRealtimeDataUpdatedCallback(callback);
    }

    public static synchronized void removeAllWorkoutRealtimeDataUpdatedListeners() {
        DataManager.getInstance().removeAllWorkoutRealtimeDataUpdatedCallback();
    }

    /**
     * Count-then-fetch: the heart rate count from GetActivityNum sets the size of the
     * GetHeartrates request. A zero count answers with an empty list and sends no second request.
     * The other getters below follow the same pattern.
     */
    public static void getHeartrates(final HeartratesCallback callback) {
        ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum activityNum) {
                if (activityNum.getHeartrateNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetHeartrates(activityNum.getHeartrateNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        // getHrvs sends its own GetActivityNum, so reading both heart rates and HRVs takes two
        // count requests.
        addDataTask(new GetActivityNum(activityNumCallback));
    }

    /**
     * The same time range goes to both the count request and the data request, so the count
     * applies to the records being fetched.
     */
    public static void getHeartratesForLS(final long startTimestamp,final long endTimestamp,final HeartratesCallback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getHeartrateNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetHeartratesForLS(startTimestamp,endTimestamp, activityNum.getHeartrateNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetHeartratesNumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }

    public static void delHeartrates(BoolCallback callback) {
        addDataTask(new DelHeartrates(callback));
    }

    public static void getSpo2ForLS(final long startTimestamp,final long endTimestamp,final Spo2Callback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getSpo2Num() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetSpo2ForLS(startTimestamp,endTimestamp, activityNum.getSpo2Num(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetSpo2NumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }

    public static void getStressForLS(final long startTimestamp,final long endTimestamp,final StressCallback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getStressNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetStressForLS(startTimestamp,endTimestamp, activityNum.getStressNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetStressNumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }

    /**
     * The count comes from a separate GetBPsNum request, not from the shared activity count.
     */
    public static void getBPs(final BloodPressuresCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int num) {
                if (num == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetBPs(num, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetBPsNum(intValueCallback));
    }

    public static void delBPs(BoolCallback callback) {
        addDataTask(new DelBPs(callback));
    }


    public static void getPAIs(final PAIsCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int num) {
                if (num == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetPAIs(num, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetPAIsNum(intValueCallback));
    }

    public static void delPAIs(BoolCallback callback) {
        addDataTask(new DelPAIs(callback));
    }

    public static void getVO2maxs(final VO2maxsCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int num) {
                if (num == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetVO2maxs(num, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetVO2maxsNum(intValueCallback));
    }

    public static void delVO2maxs(BoolCallback callback) {
        addDataTask(new DelVO2maxs(callback));
    }

    public static void getActiveForLS(final long startTimestamp,final long endTimestamp,final ActiveCallback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getActiveCountNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetActiveForLS(startTimestamp,endTimestamp, activityNum.getActiveCountNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetActiveNumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }


    public static void setHeartrateMonitorInterval(int interval, BoolCallback callback) {
        addDataTask(new SetHeartrateMonitorInterval(callback,interval));
    }

    /**
     * 获取心率检测间隔
     */
    public static void getHeartrateMonitorInterval(IntValueCallback getIntCallback) {
        addDataTask(new GetHeartrateMonitorInterval(getIntCallback));
    }

    public static void setSpO2MonitorInterval(int interval, BoolCallback callback) {
        addDataTask(new SetSpO2MonitorInterval(callback,interval));
    }

    public static void getSpO2MonitorInterval(IntValueCallback getIntCallback) {
        addDataTask(new GetSpO2MonitorInterval(getIntCallback));
    }

    public static void setSpO2Alert(int alert, BoolCallback callback) {
        addDataTask(new SetSpO2Alert(callback,alert));
    }

    public static void getSpO2Alert(IntValueCallback getIntCallback) {
        addDataTask(new GetSpO2Alert(getIntCallback));
    }

    public static void setStressMonitorInterval(int interval, BoolCallback callback) {
        addDataTask(new SetStressMonitorInterval(callback,interval));
    }

    public static void getStressMonitorInterval(IntValueCallback getIntCallback) {
        addDataTask(new GetStressMonitorInterval(getIntCallback));
    }

    public static void setHeartrateAlarm(boolean on, int highAlarm, int lowAlarm, BoolCallback boolCallback) {
        addDataTask(new SetHeartrateAlarm(boolCallback,on,highAlarm,lowAlarm));
    }

    public static void getHeartrateAlarm(HeartrateAlarmCallback callback) {
        addDataTask(new GetHeartrateAlarm(callback));
    }

    public static void getHrvs(final HrvsCallback callback) {
        ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum activityNum) {
                if (activityNum.getHrvNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetHrv(activityNum.getHrvNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetActivityNum(activityNumCallback));
    }

    public static void delHrv(BoolCallback callback) {
        addDataTask(new DelHrv(callback));
    }

    /**
     * An id is fetched first and written onto the caller's Reminder object. The reminder therefore
     * keeps the new id even if the create request later fails. If the id lookup fails, no create
     * request is sent and the error goes to callback.
     */
    public static void addReminder(final Reminder reminder, final BoolCallback callback) {
        getAlarmOrReminderAvailableID(new IntValueCallback() {
            @Override
            public void onSuccess(int id) {
                reminder.setId(id);
                addDataTask(new EditReminder(callback, CRUD.Create, reminder));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * Sends the id already set on reminder. Nothing here assigns or checks that id.
     */
    public static void editReminder(Reminder reminder, final BoolCallback callback) {
        addDataTask(new EditReminder(callback, CRUD.Update, reminder));
    }

    /**
     * Only the reminder count is passed on. The alarm count from the same reply is dropped.
     */
    private static void getReminderCount(final IntValueCallback reminderCountCallback) {
        IntIntCallback intIntCallback = new IntIntCallback() {
            @Override
            public void onSuccess(int reminderCount, int alarmCount) {
                reminderCountCallback.onSuccess(reminderCount);
            }

            @Override
            public void onFail(int errorCode) {
                reminderCountCallback.onFail(errorCode);
            }
        };
        addDataTask(new GetReminderAndAlarmNum(intIntCallback));
    }

}
