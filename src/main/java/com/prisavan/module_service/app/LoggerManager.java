/*
 * Collects the app's log files into one zip under the cache "log" directory, uploads that zip as a
 * multipart form part, and then posts the returned file URL with device id, account, customer code
 * and locale as a log record. startUpload hands off to the zip callback, whose success path calls
 * uploadLogFile, whose success path calls sendUrlAsLog. The static uploading flag lets one run
 * proceed at a time; it is cleared, and the zip deleted, on the zip error, upload success, upload
 * error and synchronous exception paths.
 */
package com.prisavan.module_service.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prisavan.logger.Logger;
import com.prisavan.module_service.R;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UploadFileRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoggerManager {
    private final static LoggerManager mInstance = new LoggerManager();
    public static LoggerManager getInstance(){
        return mInstance;
    }
    private static boolean uploading = false;
    public void startUpload(Context context){
        // Returns with no callback or error when a run is already in flight, so the caller gets no
        // signal that this request was dropped.
        if(uploading)return;
        uploading = true;
        File logDir = new File(context.getCacheDir(), "log");
        if (!logDir.exists()) {
            logDir.mkdir();
        }
        // The millisecond timestamp gives each run its own zip name, for example
        // log_<currentTimeMillis>.zip.
        File zipFile = new File(logDir, "log_" + System.currentTimeMillis() + ".zip");
        Logger.zipLogFiles(zipFile.getAbsolutePath(), new Logger.ZipCallback() {
            @Override
            public void onSuccess(String path) {
                LoggerManager.this.uploadLogFile(new File(path));
            }

            @Override
            public void onError(String s) {
                Log.e("UploadLogger", "onError: " + s);
                // Removes any partial zip at the planned path and clears the flag so a later
                // startUpload can try again.
                zipFile.delete();
                uploading = false;
            }

            @Override
            public void onProgress(int i) {

            }
        });
    }

    /**
     * Every failure after this point still ends with the flag cleared and the file deleted:
     * synchronous ones through the catch below, asynchronous ones through the error consumer.
     */
    private void uploadLogFile(File file) {
        try {
            UploadFileRemote uploadFileRemote = RetrofitClient.retrofit().create(UploadFileRemote.class);
            RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            uploadFileRemote.uploadRecord(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(e -> e.getData().url)
                    .subscribe(url -> {
                        // The flag is cleared and the zip deleted before the URL check, so an
                        // empty URL still ends the run and frees it for the next upload.
                        uploading = false;
                        file.delete();
                        Log.d("Upload", "上传成功: " + url);
                        if(TextUtils.isEmpty(url)){
                            Log.e("UploadLogger", "上传文件失败：" + file);
                            return;
                        }
                        sendUrlAsLog(url);
                    }, e -> {
                        uploading = false;
                        file.delete();
                        Log.e("Upload", "上传失败", e);
                    });
        } catch (Exception e) {
            e.printStackTrace();
            uploading = false;
            file.delete();
        }
    }
    /**
     * Fire-and-forget: the result is only logged, and the upload flag is already cleared, so a new
     * upload may start while this post is pending.
     */
    private void sendUrlAsLog(String url) {
        UploadFileRemote uploadFileRemote = RetrofitClient.retrofit().create(UploadFileRemote.class);
        Map<String, String> param = new HashMap<>();
        param.put("fileUrl", url);
        // The helpers below return empty strings rather than null when no device or user is known.
        param.put("deviceId", findWatchId());
        param.put("account", findAccount());
        param.put("customerCode", Environment.server().customer_code);
        param.put("locale", ResourceUtils.getString(R.string.language));
        uploadFileRemote.postAppLogs(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    Log.d("日志上传", "上传成功: "+success);
                }, throwable -> {
                    Log.e("日志上传", "上传失败", throwable);
                });
    }
    private String findAccount(){
        User user = SecurityContextHolder.getUser();
        if(user != null){
            return user.account;
        }else{
            return "";
        }
    }
    /**
     * Prefers the id of the currently connected device, falls back to the bound device when that
     * is null or empty, and returns "" when neither has one.
     */
    private String findWatchId(){
        ConnectDevice curDevice = DeviceConnectManager.getConnectDevice();
        String watchId = curDevice!=null?curDevice.deviceId:null;
        if(TextUtils.isEmpty(watchId)){
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if(bindDevice != null){
                watchId = bindDevice.deviceId;
            }
        }
        return TextUtils.isEmpty(watchId)?"":watchId;
    }
}
