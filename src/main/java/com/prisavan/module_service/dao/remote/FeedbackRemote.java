/*
 * Sends one feedback report to the server as a POST whose body is a PostRequestBody filled through
 * its setters. The response carries no data (Void), so a caller learns only whether the call
 * succeeded or failed from the returned Observable.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * User feedback: text, uploaded picture URLs and the watch it is about.
 */
public interface FeedbackRemote {

    /**
     * As with Retrofit's RxJava adapter, nothing is sent until the returned Observable is
     * subscribed.
     */
    @POST("api/v1/feedbacks")
    Observable<RemoteResponse<Void>> post(@Body PostRequestBody body);

    /**
     * A plain bean with no defaults or checks. Any field that is not set stays null, and setFiles
     * keeps the given list itself, so later changes to that list show up in the body.
     */
    class PostRequestBody {
        private String content;
        private List<String> files;
        private String deviceId;
        private String deviceName;
        private String deviceType;
        private String deviceVersion;
        private String deviceBuild;
        private String deviceMac;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public List<String> getFiles() { return files; }
        public void setFiles(List<String> files) { this.files = files; }
        public String getDeviceId() { return deviceId; }
        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
        public String getDeviceName() { return deviceName; }
        public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
        public String getDeviceType() { return deviceType; }
        public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
        public String getDeviceVersion() { return deviceVersion; }
        public void setDeviceVersion(String deviceVersion) { this.deviceVersion = deviceVersion; }
        public String getDeviceBuild() { return deviceBuild; }
        public void setDeviceBuild(String deviceBuild) { this.deviceBuild = deviceBuild; }
        public String getDeviceMac() { return deviceMac; }
        public void setDeviceMac(String deviceMac) { this.deviceMac = deviceMac; }
    }
}
