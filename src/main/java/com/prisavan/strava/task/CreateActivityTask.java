/*
 * Sends activities and workouts to Strava for the stored login and reports each outcome through a
 * success/failure Callback. Each public method first checks the login held by StravaSDK. With no
 * login or no refresh token it fails at once with 844. With an unexpired access token it posts the
 * matching private worker to mBackgroundHandler. Otherwise it asks StravaSDK to refresh the token,
 * stores the new LoginIn and then posts the worker, or clears the login and fails. Each worker
 * re-reads the login, builds a StravaConfig from its token, calls ActivityAPI and turns the result
 * or any exception into a callback; callbackSuccess and callbackError deliver it by posting to
 * mainHandler.
 */
package com.prisavan.strava.task;

import android.util.Log;

import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.activity.api.ActivityAPI;
import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.StravaWorkoutGpsPoint;
import com.prisavan.strava.activity.model.Upload;
import com.prisavan.strava.activity.request.CreateActivityRequest;
import com.prisavan.strava.athlete.model.Athlete;
import com.prisavan.strava.client.Client;
import com.prisavan.strava.client.LoginIn;
import com.prisavan.strava.common.api.StravaConfig;
import com.prisavan.strava.common.model.Distance;
import com.prisavan.strava.common.model.Time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class CreateActivityTask extends Task {

    public CreateActivityTask(Client client) {
        super(client);
    }

    /**
     * Results arrive here after being posted to mainHandler. onSuccess carries no data, so callers
     * learn only whether the request went through; onFailed gets a numeric code and a message.
     */
    public interface Callback {
        void onSuccess();
        void onFailed(int code, String msg);
    }

    /**
     * Creates a manual activity from a name, a start time, a duration in seconds and a distance in
     * meters. The expiry is compared with System.currentTimeMillis(), so getExpiresAt() is in
     * milliseconds, and an expiry equal to the current time counts as expired and is refreshed
     * first.
     */
    public void createActivity(final String name, final Date startTime, final int duration, final int meters,
                               final ActivityType activityType, final Callback callback){

        final LoginIn logIn = StravaSDK.getLoginIn();
        // Only a missing refresh token stops the call here; a missing or expired access token can
        // still be recovered through the refresh branch below.
        if (logIn == null || logIn.getRefreshToken() == null) {
            StravaSDK.info("StravaSDK createActivity, loginIn: " + logIn);
            callbackError(callback, 844, "Unauthorized");
            return;
        }
        long time = System.currentTimeMillis();
        // The athlete is captured before refreshing because the refresh result supplies only the
        // token, refresh token and expiry, and the rebuilt LoginIn has to keep the same athlete.
        final Athlete athlete = logIn.getAthlete();
        if (logIn.getExpiresAt() > time && logIn.getToken() != null) {
            // The request is posted to mBackgroundHandler instead of running in the caller, and
            // the worker reads the login again when it runs.
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    didCreateActivity(name, startTime, duration, meters, activityType, callback);
                }
            });
        } else {
            /** refresh token */
            StravaSDK.refreshToken(new RefreshTokenTask.Callback() {
                @Override
                public void onSuccess(String token, String refreshToken, long expiresAt) {
                    StravaSDK.info("StravaSDK refreshToken1 onSuccess: ");
                    // The new login is stored before the worker is posted, so didCreateActivity
                    // reads the refreshed token from StravaSDK rather than the expired one.
                    StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            didCreateActivity(name, startTime, duration, meters, activityType, callback);
                        }
                    });
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    StravaSDK.info("StravaSDK createActivity onFailed: " + code + ", msg: " + msg);
                    // A failed refresh clears the stored login, so every later call fails the
                    // first check with 844 until a new login is stored.
                    StravaSDK.setLoginIn(null);
                    callbackError(callback, code, msg);
                }
            });
        }
    }

    /**
     * Uses the same token handling as the manual variant, with a GPS track added. The list goes to
     * the worker unchanged and is copied, sorted and padded there.
     */
    public void createActivity(final String name, final Date startTime, final int duration, final int meters,
                               final ActivityType activityType, final List<StravaWorkoutGpsPoint> workoutGpsPointList, final Callback callback){

        final LoginIn logIn = StravaSDK.getLoginIn();
        if (logIn == null || logIn.getRefreshToken() == null) {
            StravaSDK.info("StravaSDK createActivity is null logInfo: " + logIn);
            callbackError(callback, 844, "Unauthorized");
            return;
        }
        long time = System.currentTimeMillis();
        final Athlete athlete = logIn.getAthlete();
        if (logIn.getExpiresAt() > time && logIn.getToken() != null) {
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    didCreateActivity(name, startTime, duration, meters, activityType, workoutGpsPointList, callback);
                }
            });
        } else {
            /** refresh token */
            StravaSDK.refreshToken(new RefreshTokenTask.Callback() {
                @Override
                public void onSuccess(String token, String refreshToken, long expiresAt) {
                    StravaSDK.info("StravaSDK refreshToken2 onSuccess: ");
                    StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            didCreateActivity(name, startTime, duration, meters, activityType, workoutGpsPointList, callback);
                        }
                    });
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    StravaSDK.info("StravaSDK refreshToken onFailed : " + code + ", msg: " + msg);
                    StravaSDK.setLoginIn(null);
                    callbackError(callback, code, msg);
                }
            });
        }
    }

    /**
     * Creates an activity from a whole StravaWorkout. The token check, refresh and failure
     * handling match the other overloads; only the posted worker differs.
     */
    public void createActivity(final StravaWorkout workout, final Callback callback){

        final LoginIn logIn = StravaSDK.getLoginIn();
        if (logIn == null || logIn.getRefreshToken() == null) {
            StravaSDK.info("StravaSDK createActivity is null logInfo: " + logIn);
            callbackError(callback, 844, "Unauthorized");
            return;
        }
        long time = System.currentTimeMillis();
        final Athlete athlete = logIn.getAthlete();
        if (logIn.getExpiresAt() > time && logIn.getToken() != null) {
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    didCreateActivity(workout, callback);
                }
            });
        } else {
            /** refresh token */
            StravaSDK.refreshToken(new RefreshTokenTask.Callback() {
                @Override
                public void onSuccess(String token, String refreshToken, long expiresAt) {
                    StravaSDK.info("StravaSDK refreshToken2 onSuccess: ");
                    StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            didCreateActivity(workout, callback);
                        }
                    });
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    StravaSDK.info("StravaSDK refreshToken onFailed : " + code + ", msg: " + msg);
                    StravaSDK.setLoginIn(null);
                    callbackError(callback, code, msg);
                }
            });
        }
    }

    /**
     * Uploads a StravaWorkout through the upload path. Unlike createActivity(StravaWorkout), its
     * worker checks the returned Upload for an error and passes the upload id to
     * StravaSDK.uploadDone on success.
     */
    public void uploadActivity(final StravaWorkout workout, final Callback callback){

        final LoginIn logIn = StravaSDK.getLoginIn();
        if (logIn == null || logIn.getRefreshToken() == null) {
            StravaSDK.info("StravaSDK createActivity is null logInfo: " + logIn);
            callbackError(callback, 844, "Unauthorized");
            return;
        }
        long time = System.currentTimeMillis();
        final Athlete athlete = logIn.getAthlete();
        if (logIn.getExpiresAt() > time && logIn.getToken() != null) {
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    didUploadActivity(workout, callback);
                }
            });
        } else {
            /** refresh token */
            StravaSDK.refreshToken(new RefreshTokenTask.Callback() {
                @Override
                public void onSuccess(String token, String refreshToken, long expiresAt) {
                    StravaSDK.info("StravaSDK refreshToken2 onSuccess: ");
                    StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            didUploadActivity(workout, callback);
                        }
                    });
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    StravaSDK.info("StravaSDK refreshToken onFailed : " + code + ", msg: " + msg);
                    StravaSDK.setLoginIn(null);
                    callbackError(callback, code, msg);
                }
            });
        }
    }

    /**
     * Looks up an earlier upload by id after the same token check. The worker only logs the
     * upload, so onSuccess reports nothing about its state.
     */
    public void getUpload(final Long uploadId, final Callback callback){

        final LoginIn logIn = StravaSDK.getLoginIn();
        if (logIn == null || logIn.getRefreshToken() == null) {
            StravaSDK.info("StravaSDK createActivity is null logInfo: " + logIn);
            callbackError(callback, 844, "Unauthorized");
            return;
        }
        long time = System.currentTimeMillis();
        final Athlete athlete = logIn.getAthlete();
        if (logIn.getExpiresAt() > time && logIn.getToken() != null) {
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    didGetUpload(uploadId, callback);
                }
            });
        } else {
            /** refresh token */
            StravaSDK.refreshToken(new RefreshTokenTask.Callback() {
                @Override
                public void onSuccess(String token, String refreshToken, long expiresAt) {
                    StravaSDK.info("StravaSDK refreshToken2 onSuccess: ");
                    StravaSDK.setLoginIn(new LoginIn(token, refreshToken, expiresAt, athlete));
                    mBackgroundHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            didGetUpload(uploadId, callback);
                        }
                    });
                }

                @Override
                public void onFailed(final int code, final String msg) {
                    StravaSDK.info("StravaSDK refreshToken onFailed : " + code + ", msg: " + msg);
                    StravaSDK.setLoginIn(null);
                    callbackError(callback, code, msg);
                }
            });
        }
    }

    /**
     * Worker for the manual activity. It checks the login again and now also requires an access
     * token, because the login may have been cleared or replaced between posting and running.
     */
    private void didCreateActivity(String name, Date startTime, int duration, int meters, ActivityType activityType, Callback callback){
        try {
            final LoginIn logIn = StravaSDK.getLoginIn();
            if (logIn == null || logIn.getRefreshToken() == null  || logIn.getToken() == null) {
                StravaSDK.info("StravaSDK didCreateActivity loginIn" + logIn);
                callbackError(callback, 844, "Unauthorized");
                return;
            }

            // A new config is built on every call from the token read just above, so a token
            // stored by a recent refresh is the one that gets used.
            StravaConfig config = StravaConfig.withToken(logIn.getToken())
                    .debug()
                    .build();

            // The created activity is only written to the log. The fixed flags make every manual
            // activity not private, marked as trainer and not a commute.
            Log.i("Activity", new ActivityAPI(config)
                    .createActivity(name)
                    .ofType(activityType)
                    .startingOn(startTime)
                    .withElapsedTime(Time.seconds(duration))
                    .withDistance(Distance.meters(meters))
                    .isPrivate(false)
                    .withTrainer(true)
                    .withCommute(false)
                    .execute()
                    .toString());
            callbackSuccess(callback);
        } catch (Exception e) {
            callbackError(callback, 504, "can not create activity: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Worker for the GPS variant. It chooses between the upload path and a plain create by
     * counting the points left after padding, as traced below.
     */
    private void didCreateActivity(String name, Date startTime, int duration, int meters,
                                   ActivityType activityType, List<StravaWorkoutGpsPoint> workoutGpsPoints, Callback callback){
        try {
            final LoginIn logIn = StravaSDK.getLoginIn();
            if (logIn == null || logIn.getRefreshToken() == null  || logIn.getToken() == null) {
                StravaSDK.info("StravaSDK didCreateActivity 2 loginIn" + logIn);
                callbackError(callback, 844, "Unauthorized");
                return;
            }

            // Sorted copy of the track, padded so that it spans the whole activity time
            List<StravaWorkoutGpsPoint> gpsPoints = new ArrayList<>();
            // Padding needs at least one point and a positive duration. Otherwise gpsPoints stays
            // empty and is still passed to withGpsPointList, and the plain create is used because
            // 0 is below 5.
            if (workoutGpsPoints != null && !workoutGpsPoints.isEmpty() && duration > 0) {
                gpsPoints.addAll(workoutGpsPoints);
                // Sorting a copy leaves the caller's list in its original order. The padding below
                // relies on index 0 being the earliest point and the last index the latest.
                Collections.sort(gpsPoints, new Comparator<StravaWorkoutGpsPoint>() {
                    @Override
                    public int compare(StravaWorkoutGpsPoint gpsPoint, StravaWorkoutGpsPoint gpsPoint2) {
                        // Sorts ascending by getTime(). Collections.sort is stable, so points with
                        // equal times keep their input order.
                        return Long.compare(gpsPoint.getTime(), gpsPoint2.getTime());
                    }
                });
                long startTimeMillis = startTime.getTime();
                // The 1000L makes the product a long; duration * 1000 in int arithmetic would
                // overflow for durations above 2147483 seconds, about 24.8 days. Example: start S
                // in millis with duration 600 gives an end of S + 600000.
                long endTimeMillis = startTimeMillis + duration * 1000L;
                StravaWorkoutGpsPoint firstPoint = gpsPoints.get(0);
                StravaWorkoutGpsPoint endPoint;
                // A track that starts late gets a point at exactly the start time, inserted at
                // index 0 with the first point's position. Example: a first point at S + 5000 gets
                // a new point at S before it, while a first point at or before S adds nothing.
                if (firstPoint.getTime() > startTimeMillis) {
                    endPoint = new StravaWorkoutGpsPoint();
                    endPoint.setTime(startTimeMillis);
                    endPoint.setLongitude(firstPoint.getLongitude());
                    endPoint.setLatitude(firstPoint.getLatitude());
                    gpsPoints.add(0, endPoint);
                }
                StravaWorkoutGpsPoint lastPoint = gpsPoints.get(gpsPoints.size() - 1);
                // In the same way, a track that ends early gets a last point at endTimeMillis with
                // the last point's position. Example: a last point at S + 590000 with an end of S
                // + 600000 gets a point appended at S + 600000. Points already outside the range
                // stay as they are.
                if (lastPoint.getTime() < endTimeMillis) {
                    endPoint = new StravaWorkoutGpsPoint();
                    endPoint.setTime(endTimeMillis);
                    endPoint.setLongitude(lastPoint.getLongitude());
                    endPoint.setLatitude(lastPoint.getLatitude());
                    gpsPoints.add(endPoint);
                }
            }
            StravaConfig config = StravaConfig.withToken(logIn.getToken())
                    .debug()
                    .build();

            CreateActivityRequest activityRequest = new ActivityAPI(config)
                    .createActivity(name)
                    .ofType(activityType)
                    .startingOn(startTime)
                    .withElapsedTime(Time.seconds(duration))
                    .withDistance(Distance.meters(meters))
                    .isPrivate(false)
                    .withTrainer(true)
                    .withCommute(false)
                    .withGpsPointList(gpsPoints);

            // Five or more points, padding included, go through the upload path, which reports
            // its own result. Fewer fall back to a plain create.
            if (gpsPoints.size() >= 5) {
                // Only a null result from upload() counts as failure here and is reported as 404.
                // The content of a non-null result is not inspected.
                if (activityRequest.upload() != null) {
                    callbackSuccess(callback);
                } else {
                    callbackError(callback, 404, "can not upload activity");
                }
                return;
            } else {
                // As in the manual variant, the created activity is only written to the log.
                Log.i("Activity", activityRequest.execute().toString());
            }

            callbackSuccess(callback);
        } catch (Exception e) {
            callbackError(callback, 504, "can not create activity: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Worker for createActivity(StravaWorkout). It builds the request straight from the workout,
     * reports 404 when uploadWorkout() returns null and 504 when it throws.
     */
    private void didCreateActivity(StravaWorkout workout, Callback callback){
        try {
            final LoginIn logIn = StravaSDK.getLoginIn();
            if (logIn == null || logIn.getRefreshToken() == null  || logIn.getToken() == null) {
                StravaSDK.info("StravaSDK didCreateActivity 2 loginIn" + logIn);
                callbackError(callback, 844, "Unauthorized");
                return;
            }

            StravaConfig config = StravaConfig.withToken(logIn.getToken())
                    .debug()
                    .build();

            CreateActivityRequest activityRequest = new ActivityAPI(config).createActivity(workout);

            if(activityRequest.uploadWorkout() == null) {
                callbackError(callback, 404, "can not upload activity");
                return;
            }
            callbackSuccess(callback);
        } catch (Exception e) {
            callbackError(callback, 504, "can not upload activity: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Worker for uploadActivity, with three outcomes. A null Upload gives 404; an Upload with a
     * non-null error string gives code -2 with that string as the message; otherwise the upload id
     * goes to StravaSDK.uploadDone before success is posted.
     */
    private void didUploadActivity(StravaWorkout workout, Callback callback) {
        try {
            final LoginIn logIn = StravaSDK.getLoginIn();
            if (logIn == null || logIn.getRefreshToken() == null || logIn.getToken() == null) {
                StravaSDK.info("StravaSDK didCreateActivity 2 loginIn" + logIn);
                callbackError(callback, 844, "Unauthorized");
                return;
            }

            StravaConfig config = StravaConfig.withToken(logIn.getToken())
                    .debug()
                    .build();

            Upload upload = new ActivityAPI(config).uploadActivity(workout).uploadWorkouts();

            if (upload == null) {
                callbackError(callback, 404, "can not upload activity");
                return;
            } else if (upload.getError() != null) {
                callbackError(callback, -2, upload.getError());
                return;
            }
            // uploadDone is called in the worker before callbackSuccess posts to mainHandler, so
            // it has already returned when onSuccess runs.
            StravaSDK.uploadDone(upload.getId());
            callbackSuccess(callback);
        } catch (Exception e) {
            callbackError(callback, 504, "can not upload activity: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Worker for getUpload. The fetched upload is only logged, so success here means the upload
     * was fetched and logged without an exception.
     */
    private void didGetUpload(Long uploadId, Callback callback){
        try {
            final LoginIn logIn = StravaSDK.getLoginIn();
            if (logIn == null || logIn.getRefreshToken() == null  || logIn.getToken() == null) {
                StravaSDK.info("StravaSDK didCreateActivity loginIn" + logIn);
                callbackError(callback, 844, "Unauthorized");
                return;
            }

            StravaConfig config = StravaConfig.withToken(logIn.getToken())
                    .debug()
                    .build();

            Log.i("Upload: \n", new ActivityAPI(config).getUpload(uploadId).getUpload().toString());
            callbackSuccess(callback);
        } catch (Exception e) {
            callbackError(callback, 504, "can not get upload: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reports to the callback of the request that is being answered, on the main handler.
     */
    private void callbackError(final Callback callback, final int code, final String msg) {
        // Posting moves the report onto mainHandler, whichever handler reported the failure. A
        // null callback is only logged.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onFailed(code, msg);
                }else{
                    StravaSDK.info("strava callback is null????");
                }
            }
        });
    }

    private void callbackSuccess(final Callback callback) {
        // Mirrors callbackError on mainHandler, except that a null callback is skipped without
        // logging.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(callback != null){
                    callback.onSuccess();
                }
            }
        });
    }
}
