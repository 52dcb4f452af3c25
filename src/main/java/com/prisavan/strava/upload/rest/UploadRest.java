/*
 * Retrofit endpoints that send an activity file as a multipart upload and then poll its processing
 * status by upload id. Each part name becomes the form field name, while the file part carries its
 * own name inside the MultipartBody.Part. Paths resolve against the base URL the Retrofit instance
 * was built with.
 */
package com.prisavan.strava.upload.rest;

import com.prisavan.strava.upload.model.UploadStatus;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UploadRest {

    @Multipart
    @POST("uploads")
    Call<UploadStatus> upload(@Part("activity_type") RequestBody activityType,
                       @Part("name") RequestBody name,
                       @Part("description") RequestBody description,
                       @Part("private") Integer isPrivate,
                       @Part("trainer") Integer trainer,
                       @Part("commute") Integer commute,
                       @Part("data_type") RequestBody data_type,
                       @Part("external_id") RequestBody external_id,
                       @Part MultipartBody.Part file );

    @GET("uploads/{id}")
    Call<UploadStatus> checkUploadStatus(@Path("id") int id);
}
