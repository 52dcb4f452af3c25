/*
 * Refreshes the main notification with today's and yesterday's step totals, then schedules the
 * next run one minute later. One lazily created scheduler runs MyRunnable. That runnable skips the
 * update while the FINDING_PHONE or OTA_ING_WATCH flag is set, when no user is signed in, or when
 * no device is bound. Otherwise it reads the stored sport records for that user and bound device,
 * sums the steps per day and posts the notification.
 */
package com.prisavan.module_interaction.schedule;

import com.prisavan.module_interaction.core.MainNotificationComponent;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.support.schedule.ThreadHandlerScheduler;

import java.util.Date;
import java.util.List;

public class StepNotificationScheduler extends ThreadHandlerScheduler {

    private static StepNotificationScheduler _instance;

    /**
     * synchronized so that concurrent first calls create only one scheduler; the runnable also
     * calls this to reschedule itself.
     */
    public static synchronized StepNotificationScheduler instance() {
        if (_instance == null) {
            _instance = new StepNotificationScheduler("StepNotificationScheduler");
        }
        return _instance;
    }

    private StepNotificationScheduler(String threadName) {
        super(threadName, new MyRunnable());
    }

    private static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                boolean findingPhone = MainNotificationComponent.FINDING_PHONE.get();
                boolean otaIngWatch = MainNotificationComponent.OTA_ING_WATCH.get();
                if (findingPhone || otaIngWatch) {
                    Logger.Companion.info("[StepNotificationScheduler] 通知栏被占用：findingPhone = " + findingPhone + ", otaIngWatch = " + otaIngWatch);
                } else {
                    User user = SecurityContextHolder.getUser();
                    if (user == null) {
                        Logger.Companion.info("[StepNotificationScheduler] 未找到登录用户");
                    } else {
                        BindDevice bindDevice = DeviceBindManager.getBindDevice();
                        if (bindDevice == null) {
                            Logger.Companion.info("[StepNotificationScheduler] 未找到绑定设备");
                        } else {
                            Date today = new Date();
                            // Bounds are midnight-based: for a run at 15:30 on day D, st is D-1
                            // 00:00, todayTime is D 00:00 and et is D+1 00:00, so the query spans
                            // yesterday and today.
                            long st = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.yesterday(today)).getTime();
                            long todayTime = DateHelper.INSTANCE.clearTime(today).getTime();
                            long et = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(today)).getTime();
                            List<DeviceSport> deviceSports = DatabaseManager.database().sportLocal().select(user.id, user.userInfoId, bindDevice.deviceId, st, et).blockingGet();
                            long todaySteps = 0L, yesterdaySteps = 0L;
                            for (DeviceSport deviceSport : deviceSports) {
                                // Records before today's midnight count as yesterday. A record
                                // with a null time falls into today, and a null step adds 0.
                                if (deviceSport.time != null && deviceSport.time < todayTime) {
                                    yesterdaySteps += deviceSport.step != null ? deviceSport.step.longValue() : 0L;
                                } else {
                                    todaySteps += deviceSport.step != null ? deviceSport.step.longValue() : 0L;
                                }
                            }
                            MainNotificationComponent.notify(Scaffold.getContext(), MainNotificationComponent.NOTIFICATION_ID, MainNotificationComponent.createStepNotification(Scaffold.getContext(), todaySteps, yesterdaySteps));
                        }
                    }
                }
            } catch (Exception e) {
                Logger.Companion.error("[StepNotificationScheduler] catch error", e);
            } finally {
                // This sits in finally, so the one-minute loop continues after skipped runs and
                // after caught errors alike.
                StepNotificationScheduler.instance().scheduleDelayed(60 * 1000L);

            }
        }
    }

}
