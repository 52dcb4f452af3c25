/*
 * Collects activity fields through chained setters that each return this, then sends them in one
 * of two ways. execute posts a form and parses the JSON answer with Gson. upload, uploadWorkout
 * and uploadWorkouts each produce TCX bytes by their own route, and all of them end in send, a
 * multipart post through ActivityAPI's Retrofit service. Every call blocks the calling thread.
 */
package com.prisavan.strava.activity.request;

import com.google.gson.Gson;
import com.prisavan.strava.StravaSDK;
import com.prisavan.strava.activity.api.ActivityAPI;
import com.prisavan.strava.activity.model.Activity;
import com.prisavan.strava.activity.model.ActivityType;
import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.StravaWorkoutGpsPoint;
import com.prisavan.strava.activity.model.Upload;
import com.prisavan.strava.common.api.Http;
import com.prisavan.strava.common.api.StravaConfig;
import com.prisavan.strava.common.model.Distance;
import com.prisavan.strava.common.model.Time;
import com.prisavan.strava.upload.model.UploadStatus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * One new activity: either a manual entry ([execute]) or a TCX file upload ([upload],
 * [uploadWorkout], [uploadWorkouts]). The upload calls give null when Strava returns no answer.
 */
public class CreateActivityRequest {

    /**
     * Plain text for each multipart form field, and XML for the TCX file part.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain");
    private static final MediaType XML = MediaType.parse("application/xml");

    private final ActivityAPI api;
    private final String name;
    private final StravaWorkout workout;
    private ActivityType type;
    private Date startDate;
    private Time elapsedTime;
    private Distance distance;
    private boolean isPrivate;
    private boolean trainer;
    private boolean commute;
    /**
     * Starts as an empty list, so upload works with no GPS points; withGpsPointList replaces the
     * list rather than adding to it.
     */
    private List<StravaWorkoutGpsPoint> gpsPoints = new ArrayList<>();

    public CreateActivityRequest(ActivityAPI api, String name, StravaWorkout workout) {
        this.api = api;
        this.name = name;
        this.workout = workout;
    }

    public CreateActivityRequest ofType(ActivityType type) {
        this.type = type;
        return this;
    }

    public CreateActivityRequest startingOn(Date startDate) {
        this.startDate = startDate;
        return this;
    }

    public CreateActivityRequest withElapsedTime(Time elapsedTime) {
        this.elapsedTime = elapsedTime;
        return this;
    }

    public CreateActivityRequest withDistance(Distance distance) {
        this.distance = distance;
        return this;
    }

    public CreateActivityRequest isPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    public CreateActivityRequest withTrainer(boolean trainer) {
        this.trainer = trainer;
        return this;
    }

    public CreateActivityRequest withCommute(boolean commute) {
        this.commute = commute;
        return this;
    }

    public CreateActivityRequest withGpsPointList(List<StravaWorkoutGpsPoint> gpsPoints) {
        this.gpsPoints = gpsPoints;
        return this;
    }

    /** Creates a manual activity (no file). */
    public Activity execute() throws IOException {
        // Formats in the device's default time zone with no offset, as a local start time.
        // startDate and elapsedTime must be set before execute, or these lines throw
        // NullPointerException.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        FormBody.Builder form = new FormBody.Builder()
                .add("name", name)
                .add("type", String.valueOf(type))
                .add("sport_type", String.valueOf(type))
                .add("start_date_local", iso.format(startDate))
                .add("elapsed_time", String.valueOf(elapsedTime.getSeconds()))
                .add("trainer", trainer ? "1" : "0")
                .add("commute", commute ? "1" : "0");
        if (distance != null) {
            form.add("distance", String.valueOf(distance.getMeters()));
        }
        StravaConfig config = api.getConfig();
        // The URL is read at call time, so setApiUrl applies; the config's client adds the bearer
        // header.
        Request request = new Request.Builder().url(StravaConfig.getApiUrl() + "activities").post(form.build()).build();
        return new Gson().fromJson(Http.execute(config.getClient(), request), Activity.class);
    }

    /** Uploads the set fields and GPS points as a TCX track. */
    public Upload upload() throws IOException {
        // Builds a fresh StravaWorkout from the setter values; the workout field is not used here,
        // but startDate and elapsedTime must be set.
        StravaWorkout track = new StravaWorkout();
        track.setName(name);
        track.setType(type);
        track.setStartTime(startDate.getTime());
        // End time is start plus elapsed seconds in milliseconds: a start of 1,000,000 ms and 3600
        // s give 1,000,000 + 3,600,000 = 4,600,000 ms.
        track.setEndTime(startDate.getTime() + elapsedTime.getSeconds() * 1000L);
        track.setDuration((long) elapsedTime.getSeconds());
        // A missing distance becomes 0, and the cast to long drops any fraction of a metre.
        track.setDistance(distance != null ? (long) distance.getMeters() : 0L);
        track.setStep(0L);
        // Copies the list, so later changes to the caller's list do not change the uploaded track.
        track.setWorkoutGpsPoints(new ArrayList<>(gpsPoints));
        return send(track.toTCX().getBytes(StandardCharsets.UTF_8), "strava_" + track.getStartTime());
    }

    /** Uploads the workout written by its own TCX text. */
    public Upload uploadWorkout() throws IOException {
        // workout must be non-null, as it is when the request comes from createActivity(workout);
        // its id becomes the external id and the file name.
        return send(workout.toTCX().getBytes(StandardCharsets.UTF_8), String.valueOf(workout.getId()));
    }

    /** Uploads the workout as a TCX file built with the TCX builders. */
    public Upload uploadWorkouts() throws IOException {
        File file = StravaWorkout.createTCX(workout, StravaSDK.getApplication());
        // The finally block deletes the file whether send returns, returns null or throws; a
        // failed delete is ignored.
        try {
            return send(java.nio.file.Files.readAllBytes(file.toPath()), String.valueOf(workout.getId()));
        } finally {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    private Upload send(byte[] tcx, String externalId) throws IOException {
        String activityName = name != null ? name : "";
        // Flags go as 1 or 0. If a workout is present its type is sent, otherwise the one from
        // ofType. The file part is named externalId + ".tcx", e.g. "42.tcx" for workout id 42.
        Response<UploadStatus> response = api.uploadRest().upload(
                RequestBody.create(String.valueOf(workout != null ? workout.getType() : type), TEXT),
                RequestBody.create(activityName, TEXT),
                RequestBody.create("", TEXT),
                isPrivate ? 1 : 0,
                trainer ? 1 : 0,
                commute ? 1 : 0,
                RequestBody.create("tcx", TEXT),
                RequestBody.create(externalId + ".tcx", TEXT),
                MultipartBody.Part.createFormData("file", externalId + ".tcx", RequestBody.create(tcx, XML))
        ).execute();
        // Retrofit gives a null body for any non-success status, so failures are logged and
        // returned as null; network errors still throw IOException.
        UploadStatus status = response.body();
        if (status == null) {
            StravaSDK.info("Strava upload failed: " + response.code() + " " + response.message());
            return null;
        }
        return new Upload(status);
    }
}
