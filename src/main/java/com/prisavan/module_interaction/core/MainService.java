/*
 * Foreground service that keeps the app's background work running. onCreate starts the
 * notification service and schedulers, then loads authentication and the device binding on an IO
 * thread and reports the outcome through a static LiveData. start launches the service only when
 * all three location permissions are granted. onStartCommand then promotes it to the foreground
 * with MainNotificationComponent's step notification, using the location service type on API 33+.
 * onDestroy cancels the step schedule and the reconnect scheduler and marks the load state false.
 */
package com.prisavan.module_interaction.core;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.schedule.StepNotificationScheduler;
import com.prisavan.module_interaction.work.DeviceUpgradeWorker;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.schedule.DeviceDataUploadScheduler;
import com.prisavan.module_service.schedule.DeviceReConnectScheduler;
import com.prisavan.module_service.schedule.UploadBindInfoScheduler;
import com.prisavan.sdk.bluetoothsdk.core.utils.Permissions;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 主服务
 */
public class MainService extends Service {

  /**
   * Null until the first async load finishes, then true on success and false on failure, timeout
   * or destroy; setValue is only called on the main thread.
   */
  private final static MutableLiveData<Boolean> loadedMutableLiveData = new MutableLiveData<>(null);

  private final MainBinder binder = new MainBinder();

  public static LiveData<Boolean> getLoadedLiveData() {
    return loadedMutableLiveData;
  }

  public static void start(Context context) {
    try {
      Logger.Companion.info("【MainService】start...");
      Intent intent = new Intent(context, MainService.class);
      // On every API level the service starts only when fine, coarse and background location are
      // all granted; otherwise the call does nothing and reports nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (Permissions.checkPermissions(context,
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_BACKGROUND_LOCATION)) { // 已授权
          // startForegroundService obliges the service to call startForeground shortly afterwards,
          // which onStartCommand does.
          ContextCompat.startForegroundService(context, intent); // 启动前台服务
        }
      } else {
        if (Permissions.checkPermissions(context,
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_BACKGROUND_LOCATION)) { // 已授权
          ContextCompat.startForegroundService(context, intent); // 启动前台服务
        }
      }
    } catch (Exception e) {
      Logger.Companion.error("【MainService】start failed", e);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    try {
      Logger.Companion.info("【MainService】create...");
      GlobalTaskManager.startMainNotificationService(); // 重启通知前台服务
      StepNotificationScheduler.instance().schedule(); // 调度每日步数通知更新
      DeviceReConnectScheduler.start(); // 调度设备连接
      UploadBindInfoScheduler.start(); // 调度绑定关系数据上传
      DeviceDataUploadScheduler.enqueueSync(); // 调度设备数据上传
      // 异步事项
      Completable.<Void>create(emitter -> {
        // Errors from either blocking call, or the 30-second timeout on the whole chain, reach the
        // failure handler, which sets the LiveData to false.
        try {
          Logger.Companion.info("【MainService】create-async...");
          // Blocks until the authentication state is loaded, so the authenticated() check below
          // sees it.
          AuthenticationManager.load().blockingAwait();
          // 当前登录状态
          if (SecurityContextHolder.authenticated()) {
            // Bindings are loaded only for a logged-in user; the result is discarded and only
            // completion is awaited.
            DeviceBindManager.loadBind()
              .ignoreElement()
              .blockingAwait();
          }
          emitter.onComplete();
        } catch (Exception e) {
          emitter.onError(e);
        }
      }).timeout(30, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(() -> {
          Logger.Companion.error("【MainService】create-async completed");
          loadedMutableLiveData.setValue(true);
        }, e -> {
          Logger.Companion.error("【MainService】create-async failed", e);
          loadedMutableLiveData.setValue(false);
        });
      // 取消升级任务
      DeviceUpgradeWorker.cancelAll();
    } catch (Exception e) {
      Logger.Companion.error("【MainService】create failed", e);
      // A synchronous failure in setup also reports the load as failed.
      loadedMutableLiveData.setValue(false);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger.Companion.info("【MainService】onStartCommand...");
    try {
      // Runs on every start command, refreshing the foreground notification from the stored step
      // counts.
      startForegroundService();
    } catch (Exception e) {
      Logger.Companion.error("【MainService】onStartCommand failed", e);
    }
    // On API 33 and above the system recreates the service after killing it; below that it stays
    // stopped until start is called again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      return START_STICKY;
    }
    return START_NOT_STICKY;
  }

  // 由MainService接管步数显示
  private void startForegroundService() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The location type matches the location permissions that start requires.
        startForeground(MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createNotification(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
      } else {
        startForeground(MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createNotification(this));
      }
    } catch (Exception e) {
      Logger.Companion.error("【MainService】onStartCommand failed", e);
    }
  }

  @Override
  public void onDestroy() {
    try {
      Logger.Companion.info("【MainService】destroy...");
      StepNotificationScheduler.instance().cancel(); // 取消每日步数通知更新
      DeviceReConnectScheduler.stop(); // 取消设备连接
    } catch (Exception e) {
      Logger.Companion.error("【MainService】destroy failed", e);
    } finally {
      // In finally, so observers see false even when cancelling the schedulers fails.
      loadedMutableLiveData.setValue(false);
    }
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  /**
   * Carries no methods; binding only keeps the service alive.
   */
  public class MainBinder extends Binder {
  }

}
