/*
 * Sends one log file to the server in two blocking steps: the file bytes are uploaded as a
 * multipart form part and the returned URL is read, then that URL is posted along with device,
 * account, customer and locale fields. The private helpers build the deviceId text from the device
 * SSAID, the connected or bound watch id, and a crash marker taken from the file name. A failure
 * in either step reaches the caller as a RuntimeException.
 */
package com.prisavan.module_interaction.scaffold;

import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UploadFileRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StreamUtils;
import com.cydetro.android.scaffold.helper.SettingsHelper;
import com.cydetro.android.scaffold.support.logger.LogUploader;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyLogUploader implements LogUploader {

    @Override
    public void upload(String fileName, InputStream is) {
        try {
            // The whole stream is read into memory before sending. singleOrError fails unless
            // exactly one response arrives, and a response whose data is null fails inside the map
            // step.
            UploadFileRemote uploadFileRemote = RetrofitClient.retrofit().create(UploadFileRemote.class);
            // Upload errors are rethrown here, so the metadata post does not run and the
            // caller sees the failure.
            String recordUrl = uploadFileRemote.uploadRecord(MultipartBody.Part.createFormData("file", renameFileName(fileName), RequestBody.create(MultipartBody.FORM, StreamUtils.copyToByteArray(is)))).map(aVoid -> aVoid.getData().url).singleOrError().onErrorReturn(throwable -> {
                if (throwable instanceof HttpException) {
                }
                throw new RuntimeException(throwable);
            }).blockingGet();
            Map<String, String> map = new HashMap<>();
            map.put("fileUrl", recordUrl);
            // crashTag reads the original name, before renameFileName strips yg_, so the marker is
            // still found. Example: SSAID abc, watch W1 and file yg_logger_crash.txt give "abc /
            // W1 / CRASH"; with no watch the result is "abc / CRASH".
            map.put("deviceId", SettingsHelper.INSTANCE.getSSAID() + findWatchId() + crashTag(fileName));
            // account is null when no user is signed in.
            map.put("account", findAccount());
            map.put("customerCode", Environment.server().customer_code);
            map.put("locale", ResourceUtils.getString(R.string.language));
            uploadFileRemote.postAppLogs(map).blockingGet();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private String findAccount() {
        User user = SecurityContextHolder.getUser();
        return user != null ? user.account : null;
    }

    /**
     * Prefers the connected device and falls back to the bound device only when there is no
     * connected device or its id is empty. The result is either empty or " / " plus the id, so it
     * can be appended directly.
     */
    private String findWatchId() {
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        String watchId = connectDevice != null ? connectDevice.deviceId : null;
        if (TextUtils.isEmpty(watchId)) {
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice != null) {
                watchId = bindDevice.deviceId;
            }
        }
        return !TextUtils.isEmpty(watchId) ? " / " + watchId : "";
    }

    private String crashTag(String fileName) {
        if (fileName.contains("yg_logger_crash")) {
            return " / CRASH";
        } else {
            return "";
        }
    }

    /**
     * Every occurrence of yg_ is removed, not only a leading one: yg_logger_crash.txt becomes
     * logger_crash.txt.
     */
    private static String renameFileName(String fileName) {
        return fileName.replace("yg_", "");
    }

}
