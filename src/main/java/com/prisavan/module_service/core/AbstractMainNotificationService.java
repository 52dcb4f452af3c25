/*
 * Bridges the system notification-listener lifecycle and the legacy RemoteController client
 * callbacks to a NotificationCenter and a MediaCenter, both created in onCreate.
 * onListenerConnected sets the shared static connected flag and starts both centers. Posted and
 * removed notifications are then forwarded, and onListenerDisconnected unloads media and clears
 * the flag. The static instance and flag are shared with static helpers.
 * enableThenRebindIfNecessary toggles the component off and on and requests a rebind only while no
 * listener is connected, and onDestroy does the same toggle after releasing both centers.
 */
package com.prisavan.module_service.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.RemoteController;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.device_social.MediaCenter;
import com.prisavan.module_service.device_social.NotificationCenter;
import com.prisavan.module_service.util.NotificationLogger;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.NotificationHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractMainNotificationService extends NotificationListenerService implements RemoteController.OnClientUpdateListener {

    private NotificationCenter notificationCenter;//通知中心
    private MediaCenter mediaCenter;//媒体中心
    /**
     * Static so enableThenRebindIfNecessary can read it without an instance; it is set true only
     * in onListenerConnected and cleared in onListenerDisconnected and onDestroy.
     */
    private final static AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Set in onCreate and nulled in onDestroy, so getInstance yields null before creation and
     * after destruction.
     */
    private static AbstractMainNotificationService mainNotificationService;//服务实例

    @Override
    public void onCreate() {
        try {
            super.onCreate();
            mainNotificationService = this;
            //获取组件名称
            ComponentName componentName = new ComponentName(this, this.getClass());
            //初始化各中心
            try {
                // The finally still builds the MediaCenter if the NotificationCenter constructor
                // throws; that exception then reaches the outer catch and is discarded.
                notificationCenter = new NotificationCenter();
            } finally {
                mediaCenter = new MediaCenter(componentName, this);
            }
        } catch (Exception ignore) {}
    }

    @Override
    public void onDestroy() {
        try {
            // Cleared first so that, once teardown starts, enableThenRebindIfNecessary treats the
            // listener as disconnected.
            connected.set(false);
            //释放各中心
            try {
                // The nested finally still destroys the NotificationCenter if closing media
                // throws.
                mediaCenter.close();
            } finally {
                notificationCenter.destroy();
            }
        } catch (Exception ignore) {} finally {
            //服务置空
            mainNotificationService = null;
            // Sits in the outer finally, so the instance is cleared and framework teardown runs
            // whatever the centers did.
            super.onDestroy();
        }
        //重置通知组件（先禁用再启用）
        try {
            // Takes the application context from Scaffold because this service is being destroyed.
            // Disabling and then re-enabling the component makes the system re-evaluate the
            // listener binding, and DONT_KILL_APP keeps the process alive across both changes.
            Context context = Scaffold.getContext();
            PackageManager pm = context.getPackageManager();
            pm.setComponentEnabledSetting(new ComponentName(context,
                            this.getClass()),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(context,
                            this.getClass()),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - destroy】通知组件重置异常", e);
        }
        NotificationLogger.info("【MainNotificationService - destroy】服务销毁结束");
    }

    @Override
    public void onListenerConnected() {
        try {
            NotificationLogger.info("【MainNotificationService - connect】连接...");
            super.onListenerConnected();
            // Set before the centers start, so a failure in setup or load does not undo it.
            connected.set(true);
            try {
                notificationCenter.setup();
            } finally {
                // In a finally, so media state loads even if notification setup throws; that
                // exception is then logged by the catch below.
                mediaCenter.load();
            }
            NotificationLogger.info("【MainNotificationService - connect】连接结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - connect】连接异常", e);
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            super.onNotificationPosted(sbn);
            // The notification center handles the post first; if it throws, the media refresh is
            // skipped and only the error is logged.
            notificationCenter.onNotificationPosted(sbn);
            mediaCenter.onUpdate();
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - post】通知推送异常", e);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        try {
            NotificationLogger.info("【MainNotificationService - remove】通知移除：" + sbn);
            super.onNotificationRemoved(sbn);
            notificationCenter.onNotificationRemoved(sbn);
            NotificationLogger.info("【MainNotificationService - remove】通知移除结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - remove】通知移除异常", e);
        }
    }

    @Override
    public void onListenerDisconnected() {
        try {
            NotificationLogger.info("【MainNotificationService - disconnect】断连...");
            super.onListenerDisconnected();
            // Media is unloaded before the flag is cleared, so an exception from unload is logged
            // and leaves the flag unchanged.
            mediaCenter.unload();
            connected.set(false);
            NotificationLogger.info("【MainNotificationService - disconnect】断连结束");
        } catch (Exception e) {
            NotificationLogger.error("【MainNotificationService - disconnect】断连异常", e);
        }
    }

    public static AbstractMainNotificationService getInstance() {
        return mainNotificationService;
    }

    //获取媒体中心
    public MediaCenter getMediaCenter() {
        return mediaCenter;
    }

    /**
     * Each RemoteController callback is handed straight to the MediaCenter's listener with no
     * catch, so these depend on onCreate having built the MediaCenter.
     */
    @Override
    public void onClientChange(boolean clearing) {
        mediaCenter.getRemoteControllerListener().onClientChange(clearing);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state) {
        mediaCenter.getRemoteControllerListener().onClientPlaybackStateUpdate(state);
    }

    @Override
    public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
        mediaCenter.getRemoteControllerListener().onClientPlaybackStateUpdate(state, stateChangeTimeMs, currentPosMs, speed);
    }

    @Override
    public void onClientTransportControlUpdate(int transportControlFlags) {
        mediaCenter.getRemoteControllerListener().onClientTransportControlUpdate(transportControlFlags);
    }

    @Override
    public void onClientMetadataUpdate(RemoteController.MetadataEditor metadataEditor) {
        mediaCenter.getRemoteControllerListener().onClientMetadataUpdate(metadataEditor);
    }

    //未连接时重置通知组件并请求重新绑定
    public static <T extends AbstractMainNotificationService> void enableThenRebindIfNecessary(Class<T> clazz) {
        // Does nothing while a listener is connected. The inner finally still asks
        // NotificationListenerService.requestRebind to bind the component again if either toggle
        // throws, and any remaining exception is discarded.
        try {
            if (!connected.get()) {
                try {
                    PackageManager pm = Scaffold.getContext().getPackageManager();
                    pm.setComponentEnabledSetting(new ComponentName(Scaffold.getContext(),
                                    clazz),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    pm.setComponentEnabledSetting(new ComponentName(Scaffold.getContext(),
                                    clazz),
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                } finally {
                    requestRebind(new ComponentName(Scaffold.getContext(), clazz));
                }
            }
        } catch (Exception ignore) {}
    }

    //获取通知开启状态
    public static boolean enabled() {
        try {
            // Checks access for the component supplied by GlobalTaskManager rather than a class
            // passed in; a failed check is logged and reported as false.
            return NotificationHelper.INSTANCE.isNotificationListenerAccessGranted(GlobalTaskManager.getNotificationListenerComponent());
        } catch (Exception e) {
            Logger.Companion.error("无法检查当前应用是否被授予通知访问权", e);
        }
        return false;
    }
}
