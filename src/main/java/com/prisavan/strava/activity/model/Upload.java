package com.prisavan.strava.activity.model;

import com.prisavan.strava.upload.model.UploadStatus;

/** The state of a file upload: its id, Strava's status text, an error if it failed, and the activity made. */
public class Upload {

    private final Long id;
    private final String externalId;
    private final String status;
    private final String error;
    private final Long activityId;

    public Upload(UploadStatus status) {
        this.id = status.id;
        this.externalId = status.externalId;
        this.status = status.status;
        this.error = status.error;
        this.activityId = status.activityId;
    }

    public Long getId() { return id; }
    public String getExternalId() { return externalId; }
    public String getStatus() { return status; }
    public String getError() { return error; }
    public Long getActivityId() { return activityId; }

    @Override
    public String toString() {
        return "Upload{id=" + id + ", status=" + status + ", error=" + error + ", activityId=" + activityId + "}";
    }
}
