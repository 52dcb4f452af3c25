/*
 * Uploads one multipart file part and reads back its url, and posts a string map as an app-log
 * record.
 */
package com.prisavan.module_service.dao.remote;

import com.prisavan.module_service.core.http.RemoteResponse;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * File uploads (pictures, logs) and the app-log record that points at an uploaded log.
 */
public interface UploadFileRemote {

    /**
     * Each call sends exactly one part, and the caller builds that MultipartBody.Part, including
     * its form name and file name.
     */
    @Multipart
    @POST("api/v1/files/upload")
    Observable<RemoteResponse<UploadResult>> uploadRecord(@Part MultipartBody.Part file);

    @POST("api/v1/applogs")
    Single<RemoteResponse<Void>> postAppLogs(@Body Map<String, String> body);

    class UploadResult {
        public String url;
    }
}
