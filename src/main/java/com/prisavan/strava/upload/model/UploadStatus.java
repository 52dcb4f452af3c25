/*
 * Jackson fills the fields by the names given in @JsonProperty and ignores any JSON field not
 * listed.
 */
package com.prisavan.strava.upload.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Strava's answer to an upload or an upload-status query. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadStatus {

    @JsonProperty("id")
    public Long id;
    @JsonProperty("external_id")
    public String externalId;
    @JsonProperty("status")
    public String status;
    @JsonProperty("error")
    public String error;
    /**
     * A boxed Long, so an absent or null activity_id stays null rather than becoming 0.
     */
    @JsonProperty("activity_id")
    public Long activityId;
}
