package com.prisavan.strava.activity.api;

import com.prisavan.strava.activity.model.StravaWorkout;
import com.prisavan.strava.activity.model.Upload;
import com.prisavan.strava.activity.request.CreateActivityRequest;
import com.prisavan.strava.common.api.StravaAPIException;
import com.prisavan.strava.common.api.StravaConfig;
import com.prisavan.strava.upload.model.UploadStatus;
import com.prisavan.strava.upload.rest.UploadRest;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Strava's activity calls for one athlete: create an activity, upload a workout file, and
 * query an upload. Each call blocks the calling thread.
 */
public class ActivityAPI {

    private final StravaConfig config;

    public ActivityAPI(StravaConfig config) {
        this.config = config;
    }

    public StravaConfig getConfig() {
        return config;
    }

    /** Retrofit's upload calls on Strava's API address. */
    public UploadRest uploadRest() {
        return new Retrofit.Builder()
                .baseUrl(StravaConfig.getApiUrl())
                .client(config.getClient())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(UploadRest.class);
    }

    /** A manual activity named [name]; the request sets the rest. */
    public CreateActivityRequest createActivity(String name) {
        return new CreateActivityRequest(this, name, null);
    }

    /** An activity made from [workout]'s own data (uploaded as a TCX file). */
    public CreateActivityRequest createActivity(StravaWorkout workout) {
        return new CreateActivityRequest(this, workout.getName(), workout);
    }

    public CreateActivityRequest uploadActivity(StravaWorkout workout) {
        return new CreateActivityRequest(this, workout.getName(), workout);
    }

    public GetUploadRequest getUpload(Long uploadId) {
        return new GetUploadRequest(uploadId);
    }

    public class GetUploadRequest {
        private final Long uploadId;

        GetUploadRequest(Long uploadId) {
            this.uploadId = uploadId;
        }

        public Upload getUpload() throws IOException {
            Response<UploadStatus> response = uploadRest().checkUploadStatus(uploadId.intValue()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new StravaAPIException(response.code(), response.message());
            }
            return new Upload(response.body());
        }
    }
}
