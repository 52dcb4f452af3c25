/*
 * Pushes the current user's menstrual cycle data to the bound device as an RxJava Completable that
 * runs on the io scheduler. sync reads the stored cycle setting and local menstrual records, then
 * takes one of two paths. For devices flagged by DeviceDifferenceManager as using the old API, it
 * builds a single PhysiologicalPeriod with getMenstrual, which scans up to 182 days ahead for
 * phase boundaries. Otherwise it writes the latest record's start and end into the setting and
 * sends that setting. Every value sent to the device is in seconds, derived from millisecond times
 * by dividing by 1000.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.cydetro.android.scaffold.helper.DateHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeviceMenstrualManager {

    /**
     * Completes without sending anything when no device is bound. Both SDK calls block inside the
     * emitter, and any exception, including a failed SDK call, is passed to onError.
     */
    public static Completable sync() {
        return Completable.create(emitter -> {
            try {
                if (DeviceBindManager.getBindDevice() != null) {
                    PhysiologicalPeriodManager physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();
                    String userInfoId = SecurityContextHolder.getUser().userInfoId;

                    // 同步经期
                    PhysiologicalPeriodSetting physiologicalPeriodSetting = physiologicalPeriodManager.getLocalSetting(userInfoId);
                    List<MenstrualRecord> localMenstrualRecordList = physiologicalPeriodManager.getLocalMenstrualRecordList(userInfoId);
                        // The old-API path needs a non-null setting. With a null setting control
                        // falls to the else branch, which then sends nothing because of its own
                        // null check.
                        if(DeviceDifferenceManager.MenstrualCycle.isOldApi() && physiologicalPeriodSetting != null) {
                            List<PhysiologicalPeriod> physiologicalPeriods = new ArrayList<>();
                            physiologicalPeriods.add(getMenstrual(physiologicalPeriodSetting, physiologicalPeriodManager, userInfoId));
                            DeviceSDKProxy.setPhysiologicalPeriods(physiologicalPeriods)
                                    .observeOn(AndroidSchedulers.mainThread()).blockingAwait();
                        } else {
                            // These stay 0 when there are no local records, so the device is then
                            // sent 0 for both dates.
                            long lastMenstrualPeriodStartTime = 0;
                            long lastMenstrualPeriodEndTime = 0;
                            if (localMenstrualRecordList != null && localMenstrualRecordList.size() > 0) {
                                int maxIndex = 0;
                                // Picks the record with the latest end date. The strict comparison
                                // keeps the earlier index on ties, so end dates 100, 300, 300
                                // select index 1. If no end date is above 0, maxIndex stays 0.
                                for (int i = 0; i < localMenstrualRecordList.size(); i++) {
                                    if (localMenstrualRecordList.get(i).getEndDate() > lastMenstrualPeriodEndTime) {
                                        lastMenstrualPeriodEndTime = localMenstrualRecordList.get(i).getEndDate();
                                        maxIndex = i;
                                    }
                                }

                                lastMenstrualPeriodStartTime = localMenstrualRecordList.get(maxIndex).getStartDate();
                                lastMenstrualPeriodEndTime = localMenstrualRecordList.get(maxIndex).getEndDate();
                            }

                            if (physiologicalPeriodSetting != null) {
                                // Converts milliseconds to seconds, so 1700000000000 becomes
                                // 1700000000. The setting object from the manager is modified in
                                // place before it is sent.
                                physiologicalPeriodSetting.setLastMenstrualPeriodStartDate(lastMenstrualPeriodStartTime / 1000);
                                physiologicalPeriodSetting.setLastMenstrualPeriodEndDate(lastMenstrualPeriodEndTime / 1000);
                                DeviceSDKProxy.physiologicalPeriodSetting(physiologicalPeriodSetting).blockingAwait();
                            }

                        }
                }
                emitter.onComplete();
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Starts at today's midnight and asks the manager for each day's phase, for at most 182 days.
     * It keeps the first day that matches each of five events: menstruation start and end,
     * easy-pregnancy start and end, and ovulation. Each event is stored as seconds since the
     * epoch, and 0 means the event did not occur in the window.
     */
    public static PhysiologicalPeriod getMenstrual(PhysiologicalPeriodSetting physiologicalPeriodSetting, PhysiologicalPeriodManager physiologicalPeriodManager, String userInfoId) {

        Date d = DateHelper.INSTANCE.clearTime(new Date());
        long startTimeOfMenstruation = 0;
        long endTimeOfMenstruation = 0;
        long startTimeOfEasyPregnancyPeriod = 0;
        long endTimeOfEasyPregnancyPeriod = 0;
        long ovulationDate = 0;
        for (int day = 0; day < 182; day++) {
            Date date = DateUtils.addDay(d, day);
            com.prisavan.module_service.device_bean.PhysiologicalPeriod physiologicalPeriod = physiologicalPeriodManager.getPeriod(userInfoId, date);
            // The == 0 guards keep only the first match for each event, so a start and an end can
            // come from different cycles. If today falls mid-period, the end of the current period
            // is found before the start of the next one.
            if (startTimeOfMenstruation == 0 && physiologicalPeriod.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.Menstrual && physiologicalPeriod.isStart())
                startTimeOfMenstruation = date.getTime() / 1000;
            if (endTimeOfMenstruation == 0 && physiologicalPeriod.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.Menstrual && physiologicalPeriod.isEnd())
                endTimeOfMenstruation = date.getTime() / 1000;
            if (startTimeOfEasyPregnancyPeriod == 0 && physiologicalPeriod.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.EasyPregnancy && physiologicalPeriod.isStart())
                startTimeOfEasyPregnancyPeriod = date.getTime() / 1000;
            if (endTimeOfEasyPregnancyPeriod == 0 && physiologicalPeriod.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.EasyPregnancy && physiologicalPeriod.isEnd())
                endTimeOfEasyPregnancyPeriod = date.getTime() / 1000;
            if (ovulationDate == 0 && physiologicalPeriod.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.Ovulation)
                ovulationDate = date.getTime() / 1000;

            // Stops scanning once all five events are found, which saves the remaining per-day
            // lookups.
            if (startTimeOfMenstruation != 0 && endTimeOfMenstruation != 0 && startTimeOfEasyPregnancyPeriod != 0 && endTimeOfEasyPregnancyPeriod != 0 && ovulationDate != 0)
                break;
        }

        // When a reminder flag is off, only the matching start time is zeroed. The end times and
        // the ovulation date are sent unchanged.
        long easyPregnancyStart = physiologicalPeriodSetting.isEasyPregnancyPeriodRemind() ? startTimeOfEasyPregnancyPeriod : 0;
        long menstruationStart = physiologicalPeriodSetting.isMenstrualPeriodRemind() ? startTimeOfMenstruation : 0;

        PhysiologicalPeriod physiologicalPeriod = new PhysiologicalPeriod();
        physiologicalPeriod.setStartTimeOfMenstruation(menstruationStart);
        physiologicalPeriod.setEndTimeOfMenstruation(endTimeOfMenstruation);
        physiologicalPeriod.setStartTimeOfEasyPregnancyPeriod(easyPregnancyStart);
        physiologicalPeriod.setEndTimeOfEasyPregnancyPeriod(endTimeOfEasyPregnancyPeriod);
        physiologicalPeriod.setOvulationDate(ovulationDate);

        return physiologicalPeriod;
    }
}
