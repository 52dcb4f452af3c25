package com.prisavan.sdk.bluetoothsdk;

import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActiveCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.NewestHeartrateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PAIsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.Spo2Callback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SportsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StressCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelAllQuickReplies;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelQuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelSleepPoints;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelSports;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EnterOta;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActiveForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActivityNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrates;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartratesForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetNewestHeartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPAIs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetQuickReplyCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepPoints;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepPointsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpo2ForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSportNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSports;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSportsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutPointsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Active;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Spo2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Stress;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutGpsPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutSuspendedSection;
import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points to the device's data operations. Each call builds one operation object
 * around the caller's callback and passes it to addDataTask. Methods that need a record count
 * first queue a count request and only queue the fetch from inside its success callback.
 */
public class BluetoothSDK {

    public static void getQuickReplyCount(final IntValueCallback callback) {
        addDataTask(new GetQuickReplyCount(callback));
    }

    public static void delQuickReplyBy(int id, final BoolCallback callback) {
        addDataTask(new DelQuickReply(callback, id));
    }

    public static void delAllQuickReplies(final BoolCallback callback) {
        addDataTask(new DelAllQuickReplies(callback));
    }

    public static void enterOTA(byte[] data, final BoolCallback callback) {
        addDataTask(new EnterOta(callback, data));
    }

    /**
     * Reports sports, sleeps, heart rates, HRVs and PAIs through separate callbacks, each exactly
     * once. A category with a count of zero, or whose fetch fails, is reported as an empty list,
     * so a category error never reaches onFail. onFail is raised only when the initial count
     * request fails.
     */
    public static void getActivityData(final ActivityDataCallback callback) {
        final SportsCallback sportsCallback = new SportsCallback() {
            @Override
            public void onSuccess(List<Sport> sports) {
                callback.onSports(sports);
            }

            @Override
            public void onFail(int code) {
                // The error code is dropped here. The caller cannot tell a failed fetch from a
                // category that had no records.
                callback.onSports(new ArrayList<Sport>());
            }
        };

        final SleepPointsCallback sleepPointsCallback = new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                // The device returns raw sleep points. Sleep.addUp groups them into Sleep records
                // before they are handed on.
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSleeps(sleeps);
            }

            @Override
            public void onFail(int i) {
                callback.onSleeps(new ArrayList<>());
            }
        };

        final HeartratesCallback heartratesCallback = new HeartratesCallback() {
            @Override
            public void onSuccess(List<Heartrate> heartrates) {
                callback.onHeartrates(heartrates);
            }

            @Override
            public void onFail(int code) {
                callback.onHeartrates(new ArrayList<Heartrate>());
            }
        };

        final HrvsCallback hrvsCallback = new HrvsCallback() {
            @Override
            public void onSuccess(List<Hrv> hrvs) {
                callback.onHrvs(hrvs);
            }

            @Override
            public void onFail(int code) {
                callback.onHrvs(new ArrayList<Hrv>());
            }
        };

        final PAIsCallback paisCallback = new PAIsCallback() {
            @Override
            public void onSuccess(List<PAI> pais) {
                callback.onPais(pais);
            }

            @Override
            public void onFail(int code) {
                callback.onPais(new ArrayList<PAI>());
            }
        };

        final ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum num) {
                BleLog.i("ActivityNumCallback: " + num);

                // Only positive counts queue a fetch, and the count is passed on as the number of
                // records to read. Zero or negative counts report an empty list immediately.
                if (num.getSportNum() > 0) {
                    addDataTask(new GetSports(num.getSportNum(), sportsCallback));
                } else {
                    callback.onSports(new ArrayList<>());
                }

                if (num.getSleepNum() > 0) {
                    addDataTask(new GetSleepPoints(num.getSleepNum(), sleepPointsCallback));
                } else {
                    callback.onSleeps(new ArrayList<>());
                }

                if (num.getHeartrateNum() > 0) {
                    addDataTask(new GetHeartrates(num.getHeartrateNum(), heartratesCallback));
                } else {
                    callback.onHeartrates(new ArrayList<>());
                }

                if (num.getHrvNum() > 0) {
                    addDataTask(new GetHrv(num.getHrvNum(), hrvsCallback));
                } else {
                    callback.onHrvs(new ArrayList<>());
                }

                if (num.getPaiNum() > 0) {
                    addDataTask(new GetPAIs(num.getPaiNum(), paisCallback));
                } else {
                    callback.onPais(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        };

        addDataTask(new GetActivityNum(activityNumCallback));
    }

    /**
     * Works like getActivityData, but over a start and end time. The categories here are sports,
     * active, sleeps, heart rates, SpO2 and stress; HRV and PAI are not included. Every category
     * is reported once, either with its records or as an empty list. onFail is raised only when
     * the range count request fails.
     */
    public static void getActivityData(final long startTime, final long endTime, final ActivityDataForLSCallback callback) {
        BleLog.d("getActivityData:\nstartTime:" + startTime + "\nendTime:" + endTime);

        final SportsCallback sportsCallback = new SportsCallback() {
            @Override
            public void onSuccess(List<Sport> sports) {
                callback.onSports(sports);
            }

            @Override
            public void onFail(int code) {
                callback.onSports(new ArrayList<Sport>());
            }
        };

        final SleepPointsCallback sleepPointsCallback = new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSleeps(sleeps);
            }

            @Override
            public void onFail(int i) {
                callback.onSleeps(new ArrayList<>());
            }
        };

        final HeartratesCallback heartratesCallback = new HeartratesCallback() {
            @Override
            public void onSuccess(List<Heartrate> heartrates) {
                callback.onHeartrates(heartrates);
            }

            @Override
            public void onFail(int code) {
                callback.onHeartrates(new ArrayList<>());
            }
        };

        final Spo2Callback spo2Callback = new Spo2Callback() {
            @Override
            public void onSuccess(List<Spo2> spo2s) {
                callback.onSpo2(spo2s);
            }

            @Override
            public void onFail(int code) {
                callback.onSpo2(new ArrayList<>());
            }
        };

        final StressCallback stressCallback = new StressCallback() {
            @Override
            public void onSuccess(List<Stress> stress) {
                callback.onStress(stress);
            }

            @Override
            public void onFail(int code) {
                callback.onStress(new ArrayList<>());
            }
        };

        final ActiveCallback activeCallback = new ActiveCallback() {
            @Override
            public void onSuccess(List<Active> active) {
                callback.onActive(active);
            }

            @Override
            public void onFail(int code) {
                callback.onActive(new ArrayList<>());
            }
        };

        final ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNumForLS) {
                // Each fetch is given the same time range as the count request. This keeps the
                // number of records it asks for consistent with the count just returned.
                if (activityNumForLS.getSportNum() > 0) {
                    addDataTask(new GetSportsForLS(startTime, endTime, activityNumForLS.getSportNum(), sportsCallback));
                } else {
                    callback.onSports(new ArrayList<>());
                }

                if (activityNumForLS.getActiveCountNum() > 0) {
                    addDataTask(new GetActiveForLS(startTime, endTime, activityNumForLS.getActiveCountNum(), activeCallback));
                } else {
                    callback.onActive(new ArrayList<>());
                }

                if (activityNumForLS.getSleepNum() > 0) {
                    addDataTask(new GetSleepPointsForLS(startTime, endTime, activityNumForLS.getSleepNum(), sleepPointsCallback));
                } else {
                    callback.onSleeps(new ArrayList<>());
                }

                if (activityNumForLS.getHeartrateNum() > 0) {
                    addDataTask(new GetHeartratesForLS(startTime, endTime, activityNumForLS.getHeartrateNum(), heartratesCallback));
                } else {
                    callback.onHeartrates(new ArrayList<>());
                }

                if (activityNumForLS.getSpo2Num() > 0) {
                    addDataTask(new GetSpo2ForLS(startTime, endTime, activityNumForLS.getSpo2Num(), spo2Callback));
                } else {
                    callback.onSpo2(new ArrayList<>());
                }

                if (activityNumForLS.getStressNum() > 0) {
                    addDataTask(new GetStressForLS(startTime, endTime, activityNumForLS.getStressNum(), stressCallback));
                } else {
                    callback.onStress(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        };

        addDataTask(new GetActivityNumForLS(startTime, endTime, activityNumCallback));
    }

    /**
     * Only a count of exactly zero short-circuits to an empty list. Any other value, including a
     * negative one, is passed to GetSports as the record count. A failed count request is
     * forwarded as onFail.
     */
    public static void getSports(final SportsCallback callback) {
        final ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum num) {
                if (num.getSportNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSports(num.getSportNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetActivityNum(activityNumCallback));
    }

    public static void getSportsForLS(final long startTime, final long endTime, final SportsCallback callback) {
        final ActivityNumForLSCallback activityNumForLSCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNumForLS) {
                if (activityNumForLS.getSportNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSportsForLS(startTime, endTime, activityNumForLS.getSportNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetSportNumForLS(startTime, endTime, activityNumForLSCallback));
    }

    public static void delSports(final BoolCallback callback) {
        addDataTask(new DelSports(callback));
    }

    /**
     * Same two-step pattern as getSports, using the sleep count.
     */
    public static void getSleepPoints(final SleepPointsCallback callback) {
        final ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum num) {
                if (num.getSleepNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSleepPoints(num.getSleepNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetActivityNum(activityNumCallback));
    }

    public static void getSleepPointsForLS(final long startTime, final long endTime, final SleepPointsCallback callback) {
        final ActivityNumForLSCallback activityNumForLSCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNumForLS) {
                if (activityNumForLS.getSleepNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSleepPointsForLS(startTime, endTime, activityNumForLS.getSleepNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetSleepNumForLS(startTime, endTime, activityNumForLSCallback));
    }

    /**
     * Fetches the points, then groups them with Sleep.addUp. Errors from either the count request
     * or the point fetch reach callback.onFail unchanged.
     */
    public static void getSleeps(final SleepsCallback callback) {
        getSleepPoints(new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSuccess(sleeps);
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        });
    }

    public static void getSleepState(final BoolValueCallback callback) {
        addDataTask(new GetSleepState(callback));
    }

    public static void getSleepsForLS(final long startTime, final long endTime, final SleepsCallback callback) {
        getSleepPointsForLS(startTime, endTime, new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSuccess(sleeps);
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        });
    }

    /**
     * Sleeps are stored as sleep points, so deleting sleeps is the same operation as
     * delSleepPoints.
     */
    public static void delSleeps(final BoolCallback callback) {
        delSleepPoints(callback);
    }

    public static void delSleepPoints(final BoolCallback callback) {
        addDataTask(new DelSleepPoints(callback));
    }

    public static void getNewestHeartrate(final NewestHeartrateCallback callback) {
        addDataTask(new GetNewestHeartrate(callback));
    }

    public static void getWorkoutCount(final IntValueCallback callback) {
        addDataTask(new GetWorkoutCount(callback));
    }

    /**
     * Unlike getSports, any count at or below zero returns an empty list without queuing a fetch.
     */
    public static void getWorkouts(final WorkoutsCallback callback) {
        getWorkoutCount(new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                if (count <= 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                doGetWorkouts(count, callback);
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        });
    }

    public static void getWorkoutState(final BoolValueCallback callback) {
        addDataTask(new GetWorkoutState(callback));
    }

    private static void getWorkoutsNumForLS(long startTime, long endTime, WorkoutNumForLSCallback callback) {
        addDataTask(new GetWorkoutNumForLS(startTime, endTime,callback));
    }

    /**
     * The WorkoutNumForLS result is kept and passed down. Its workout count sizes the workout
     * fetch, and its details count later sizes the point fetch.
     */
    public static void getWorkoutsForLS(final long startTime, final long endTime, final WorkoutsCallback callback) {
        getWorkoutsNumForLS(startTime, endTime, new WorkoutNumForLSCallback() {
            @Override
            public void onSuccess(WorkoutNumForLS workoutNum) {
                // Only exactly zero short-circuits here.
                if (workoutNum.getWorkoutNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                doGetWorkoutsForLS(startTime, endTime, workoutNum, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    /**
     * Two queued steps. First the workout summaries are fetched, then fillWorkoutPointsForLS
     * fetches the detail points and attaches them to those same Workout objects before the caller
     * is called.
     */
    private static void doGetWorkoutsForLS(final long startTime, final long endTime, final WorkoutNumForLS workoutNum, final WorkoutsCallback callback) {
        final WorkoutsCallback workoutsCallback = new WorkoutsCallback() {
            @Override
            public void onSuccess(final List<Workout> workoutList) {
                fillWorkoutPointsForLS(startTime, endTime, workoutNum, workoutList, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        };

        addDataTask(new GetWorkoutsForLS(startTime, endTime, workoutNum.getWorkoutNum(), workoutsCallback));
    }

    /**
     * If the point fetch fails, the caller gets onFail and the workouts already fetched are
     * discarded. The loop visits every point once per workout, so the cost is workouts × points.
     */
    private static void fillWorkoutPointsForLS(final long startTime, final long endTime, WorkoutNumForLS workoutNum, final List<Workout> workoutList, final WorkoutsCallback callback) {
        addDataTask(new GetWorkoutPointsForLS(startTime, endTime, workoutNum.getDetailsNum(), new WorkoutPointsCallback() {
            @Override
            public void onSuccess(List<WorkoutPoint> workoutPoints, List<WorkoutGpsPoint> workoutGpsPoints) {
                for (Workout workout : workoutList) {
                    // These locals shadow the method's startTime and endTime. The filters below
                    // use each workout's own bounds, not the queried range.
                    long startTime = workout.getStartTime();
                    long endTime = workout.getEndTime();

                    List<WorkoutPoint> workoutPointList = new ArrayList<>();
                    for (WorkoutPoint point : workoutPoints) {
                        // A bpm of -1 or -2 marks a special point. The same marker is copied into
                        // step, duration, distance and calories so all fields of the point agree.
                        // Points are changed in place, and every point is changed, even ones
                        // outside all workout windows. Repeating this for each workout leaves the
                        // same values.
                        if (-1 == point.getBpm()) {
                            point.setStep(-1L);
                            point.setDuration(-1L);
                            point.setDistance(-1L);
                            point.setCalories(-1L);
                        }

                        if (-2 == point.getBpm()) {
                            point.setStep(-2L);
                            point.setDuration(-2L);
                            point.setDistance(-2L);
                            point.setCalories(-2L);
                        }

                        // Both bounds are inclusive. A point stamped exactly at one workout's end
                        // and the next workout's start is added to both lists as the same shared
                        // object.
                        if (point.getTime() <= endTime && point.getTime() >= startTime) {
                            workoutPointList.add(point);
                        }
                    }

                    workout.setWorkoutPointList(workoutPointList);

                    List<WorkoutGpsPoint> workoutGpsPointList = new ArrayList<>();
                    for (WorkoutGpsPoint point : workoutGpsPoints) {
                        // GPS points use the same inclusive window. No sentinel values are
                        // rewritten on them.
                        if (point.getTime() <= endTime && point.getTime() >= startTime) {
                            workoutGpsPointList.add(point);
                        }
                    }

                    workout.setWorkoutGpsPointList(workoutGpsPointList);

                    // Pair each suspend marker with the following suspend-end marker
                    List<WorkoutSuspendedSection> sections = new ArrayList<>();
                    // Starts at the workout start, so an end marker with no earlier suspend marker
                    // yields a section from the workout start. Two end markers after one suspend
                    // both reuse its time. For example, suspend at 100, end at 160, end at 200
                    // gives [100,160] and [100,200]. A suspend with no later end adds no section.
                    long suspendedStartTime = workout.getStartTime();
                    for (int j=0; j<workout.getWorkoutPointList().size(); j++) {
                        WorkoutPoint point = workout.getWorkoutPointList().get(j);
                        // A point flagged as both suspended and suspend-end counts only as a
                        // suspend, because of the else-if.
                        if (point.isSuspended()) {
                            suspendedStartTime = point.getTime();
                        } else if (point.isSuspendedEnd()) {
                            WorkoutSuspendedSection section = new WorkoutSuspendedSection();

                            section.setStartTime(suspendedStartTime);
                            section.setEndTime(point.getTime());
                            sections.add(section);
                        }
                    }

                    workout.setSuspendedSections(sections);
                }

                callback.onSuccess(workoutList);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        }));
    }
}
