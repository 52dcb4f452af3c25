/*
 * Keeps one shared instance that tracks whether the app holds audio-recording and fine-location
 * permission, and passes location requests and callbacks on to LocationService. init stores the
 * activity, sets up LocationService and starts a background HandlerThread that checks both
 * permissions every five seconds. When either result differs from the cached flags, the flags are
 * updated and every registered PermissionsUpdateCallback is notified on the main thread. Location
 * requests first check fine-location permission; without it they report failure code 40040 to the
 * callback instead of calling LocationService. Call init first: until then there is no activity,
 * so every permission check reports false.
 */
package com.prisavan.background;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.prisavan.background.callback.LocationUpdateCallback;
import com.prisavan.background.callback.PermissionsUpdateCallback;
import com.prisavan.background.location.LocationService;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 后台相关功能操作
 */
public class BackgroundUtils {

    private static final String TAG = "BackgroundUtils";

    /**
     * Created lazily by getInstance, with no synchronization around the null check.
     */
    private static BackgroundUtils mInstance;

    /**
     * Context for every permission check; while it is null, hasPermissions returns false and the
     * polling loop skips its comparison.
     */
    private Activity activity;

    /**
     * UI线程Handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 后台Handler
     */
    private Handler mBackgroundHandler;
    /**
     * 后台Thread
     */
    private HandlerThread mBackgroundThread;

    /**
     * 权限变化回调
     */
    private List<PermissionsUpdateCallback> permissionsUpdateCallbackList = new ArrayList<>();
    /**
     * 录音权限
     */
    private boolean hasRecordPermissions = false;
    /**
     * 定位权限
     */
    private boolean hasLocationPermissions = false;

    /**
     * 获取实例
     */
    public static BackgroundUtils getInstance(){
        if (mInstance == null){
            mInstance = new BackgroundUtils();
        }
        return mInstance;
    }

    private BackgroundUtils(){

    }

    /**
     * 初始化 检查权限变化线程
     */
    private void initCheckPermissionsThread(){
        // Clearing pending posts ends the previous five-second polling chain, so calling init
        // again does not leave two loops running.
        if (mBackgroundHandler != null){
            mBackgroundHandler.removeCallbacksAndMessages(null);
        }
        // Once the thread exists it is reused, and polling restarts at once with the new activity.
        if (mBackgroundThread != null && mBackgroundHandler != null){
            // 线程已存在时重新开始检测
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                   checkPermissionChanges();
                }
            });
            return;
        }
        mBackgroundThread = new HandlerThread("PermissionChangedsBackground");
        mBackgroundThread.start();
        // The handler is bound to the background looper, so checkPermissionChanges and its reposts
        // run off the UI thread.
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());

        mBackgroundHandler.post(new Runnable() {
            @Override
            public void run() {
               checkPermissionChanges();
            }
        });

    }


    /**
     * 初始化（建议在第一个activity启动时调用）
     * @param activity
     */
    public void init(Activity activity){
        // Passing the same activity again is a no-op and does not restart polling; a different
        // activity replaces the stored one and restarts it.
        if (activity == this.activity){
            return;
        }
        this.activity = activity;
        LocationService.getInstance().init(activity);
        initCheckPermissionsThread();
    }

    /**
     * Works like init(Activity) but also hands the geo API key to LocationService before polling
     * starts.
     */
    public void init(Activity activity,String geoApiKey){
        if (activity == this.activity){
            return;
        }
        this.activity = activity;
        LocationService.getInstance().init(activity);
        LocationService.getInstance().setGoogleGeoApiKey(geoApiKey);
        initCheckPermissionsThread();
    }

    /**
     * App是否在前台显示
     */
    private boolean isAppInForeground(){
        // getMyMemoryState fills in this process's info; the method returns true only at
        // IMPORTANCE_FOREGROUND, not at visible or service levels.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }


    /**
     * 请求当前位置
     * @param timeout 超时时间
     * @param callback 回调
     */
    public boolean requestCurrentLocation(long timeout, LocationService.Callback callback){
        // Without permission, failed is called synchronously on the caller's thread and false is
        // returned; true only means the request reached LocationService, not that a location was
        // found.
        if (!hasPermissions()){
            BleLog.i("requestCurrentLocation: 没有权限");
            callback.failed(40040,"没有定位权限");
            return false;
        }
        LocationService.getInstance().requestCurrentLocation(timeout,callback);
        return true;
    }

    /**
     * 请求当前GPS位置
     * @param timeout 超时时间
     * @param callback 回调
     */
    public boolean requestCurrentOnlyGpsLocation(long timeout, LocationService.Callback callback){
        // Same permission gate as requestCurrentLocation, with the same 40040 failure.
        if (!hasPermissions()){
            BleLog.i("requestCurrentOnlyGpsLocation: 没有权限");
            callback.failed(40040,"没有定位权限");
            return false;
        }
        LocationService.getInstance().requestCurrentOnlyGpsLocation(timeout,callback);
        return true;
    }


    /**
     * 是否有定位权限
     */
    public boolean hasPermissions(){
        // Only ACCESS_FINE_LOCATION counts, so an app holding coarse location alone reports no
        // permission here.
        if (activity == null){
            return false;
        }
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 增加位置信息更新回调
     * @param callback
     */
    public void addLocationUpdateCallback(LocationUpdateCallback callback){
        LocationService.getInstance().addLocationUpdateCallback(callback);
    }

    /**
     * 移除位置信息更新回调
     * @param callback
     */
    public void removeLocationUpdateCallback(LocationUpdateCallback callback){
        LocationService.getInstance().removeLocationUpdateCallback(callback);
    }

    /**
     * 移除所有位置信息更新回调
     */
    public void removeAllLocationUpdateCallbacks(){
        LocationService.getInstance().clearLocationUpdateCallbacks();
    }

    /**
     * 增加权限变化回调
     * @param callback
     */
    public void addPermissionsUpdateCallback(PermissionsUpdateCallback callback){
        // Duplicates are detected with equals, so the same callback is notified once per change.
        if (permissionsUpdateCallbackList.contains(callback)){
            return;
        }
        permissionsUpdateCallbackList.add(callback);
        // A new callback at once receives the cached flags on the main thread; before the first
        // poll completes, both are the default false.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.update(hasRecordPermissions,hasLocationPermissions);
            }
        });

    }

    /**
     * 移除权限变化回调
     * @param callback
     */
    public void removePermissionsUpdateCallback(PermissionsUpdateCallback callback){
        permissionsUpdateCallbackList.remove(callback);
    }

    /**
     * 移除所有权限变化回调
     */
    public void removeAllPermissionsUpdateCallbacks(){
        permissionsUpdateCallbackList.clear();
    }

    /**
     * 触发所有权限变化回调
     */
    private void callbackPermissionsUpdateCallbacks(boolean hasRecordPermissions, boolean hasLocationPermissions){
        // The flag values travel as parameters, so each posted delivery carries the state of the
        // change that triggered it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < permissionsUpdateCallbackList.size(); i++){
                    permissionsUpdateCallbackList.get(i).update(hasRecordPermissions,hasLocationPermissions);
                }
            }
        });
    }

    /**
     * 检查权限变化
     * 注：每5秒重新检测一次权限，监测到权限变化时，会触发所有权限变化回调
     */
    private void checkPermissionChanges(){
        // With no activity the comparison is skipped, but the loop below still reschedules itself.
        if (activity != null){
            boolean hasRecordPermissions,hasLocationPermissions;
            hasRecordPermissions = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            hasLocationPermissions = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // Callbacks fire only on a change: for example, cached (false, false) and newly
            // granted location gives (false, true), which is stored and delivered; an unchanged
            // pair delivers nothing.
            if (hasRecordPermissions != this.hasRecordPermissions || hasLocationPermissions != this.hasLocationPermissions){
                this.hasRecordPermissions = hasRecordPermissions;
                this.hasLocationPermissions = hasLocationPermissions;
                callbackPermissionsUpdateCallbacks(hasRecordPermissions,hasLocationPermissions);
            }
        }
        // The check reschedules itself every 5000 ms on the background handler, and the chain runs
        // until initCheckPermissionsThread clears the handler.
        mBackgroundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissionChanges();
            }
        },5000);
    }

}
