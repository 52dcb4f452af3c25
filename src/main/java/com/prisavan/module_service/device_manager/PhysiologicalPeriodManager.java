/*
 * Stores each user's cycle setting and menstrual records in preference storage and classifies
 * single days as menstrual, safe, fertile, ovulation or unknown. needInit must run first, because
 * it loads the setting and records into the fields that getCycle, getPeriod and the cycle start
 * and end methods read; getCycle returns null until a setting is loaded. Records are kept sorted
 * by start date, newest first. The nearest earlier and later records around a day decide the
 * method: a day between two real records is computed from their dates, and a day after the latest
 * record is forecast forward using the setting's period and cycle lengths. Results go into an LRU
 * cache keyed by user and time, and every save replaces that cache.
 */
package com.prisavan.module_service.device_manager;

import android.util.LruCache;

import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalCycle;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.SharedPreference;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class PhysiologicalPeriodManager extends SharedPreference {

    /**
     * Created eagerly when the class is initialized. That calls init with
     * BluetoothSDK.getContext(), so that context must be available by then.
     */
    private static PhysiologicalPeriodManager instance = new PhysiologicalPeriodManager();

    private static final String NAME = "com.prisavan.physiologicalPeriod.sharedPreferences";
    private PhysiologicalPeriodManager() {
        init(BluetoothSDK.getContext(), NAME);

    }

    public static PhysiologicalPeriodManager getInstance(){
        return instance;
    }


    /**
     * These fields are not per user. They hold whichever data needInit or the setters loaded last,
     * so the user id passed to getPeriod only forms the cache key and does not select the data.
     */
    private PhysiologicalPeriodSetting setting;
    private List<MenstrualRecord> localMenstrualRecordList;


    /**
     * Loads both stored items into the fields. Returns true when the setting is missing or there
     * is no record; for example, a stored setting with an empty list still returns true.
     */
    public  boolean needInit(String userId){
        setting = getLocalSetting(userId);
        localMenstrualRecordList = getLocalMenstrualRecordList(userId);
        return setting == null || localMenstrualRecordList == null || localMenstrualRecordList.size() == 0;
    }

    /**
     * month is 1-based, since one is subtracted for Calendar. The result holds one entry per day
     * of that month.
     */
    public PhysiologicalCycle getCycle(String userId, int year,int month){
        if(setting == null) return null;
        PhysiologicalCycle physiologicalCycle = new PhysiologicalCycle();
        physiologicalCycle.setYear(year);
        physiologicalCycle.setMonth(month);
        physiologicalCycle.setUserId(userId);
        Calendar calendarMonth = Calendar.getInstance();
        calendarMonth.clear();
        calendarMonth.set(Calendar.YEAR, year);
        calendarMonth.set(Calendar.MONTH, month -1);
        int maxDay = calendarMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<PhysiologicalPeriod> physiologicalPeriodList = new ArrayList<>();
        // day is incremented before use, so the loop sets days 1 through maxDay; a 30-day month
        // yields 30 periods. clear() above also zeroed the milliseconds, so each timestamp is
        // exact local midnight. Record dates must sit on that same grid, because the start and end
        // checks use exact equality.
        for (int day = 0; day < maxDay;) {
            calendarMonth.set(Calendar.DAY_OF_MONTH, ++day);
            calendarMonth.set(Calendar.HOUR_OF_DAY, 0);
            calendarMonth.set(Calendar.MINUTE, 0);
            calendarMonth.set(Calendar.SECOND, 0);
            physiologicalPeriodList.add(getPeriod(userId, calendarMonth.getTime().getTime()));
        }
        physiologicalCycle.setPeriodList(physiologicalPeriodList);
        return physiologicalCycle;
    }


    /**
     * Holds up to 100 entries. An entry is put after each computation, and the whole cache is
     * replaced whenever the setting or the records are saved or cleared.
     */
    private LruCache<String, PhysiologicalPeriod> periodLruCache = new LruCache<>(100);
    public PhysiologicalPeriod getPeriod(String userId, long timeMills) {
        int day = DateUtils.getDay(new Date(timeMills));
        // The key combines the user id with the exact millisecond, so a different time on the same
        // day gets its own entry.
        String key = "physiological_" + userId + "_" + timeMills;
        PhysiologicalPeriod cacheData = periodLruCache.get(key);

        PhysiologicalPeriod physiologicalPeriod = new PhysiologicalPeriod();
        physiologicalPeriod.setDay(day);

        // Because the list is sorted newest first, these return the record with the latest start
        // on or before the time, and the record with the earliest start after it.
        MenstrualRecord pastRecord = getNearestPastRecord(timeMills);
        MenstrualRecord futureRecord = getNearestFutureRecord(timeMills);
        // With no records at all, every day is classified safe.
        if(pastRecord == null && futureRecord == null) {
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Safety);
            periodLruCache.put(key, physiologicalPeriod);
            return physiologicalPeriod;
        }

        // With no past record these stay 0. The range check below then fails for any positive
        // time, and the day is classified against the next record's start alone.
        long lastMenstrualPeriodStartDate = 0;
        long lastMenstrualPeriodEndDate = 0;
        long nextMenstrualPeriodStartDate = 0;
        if(pastRecord != null){
            lastMenstrualPeriodStartDate = pastRecord.getStartDate();
            lastMenstrualPeriodEndDate = pastRecord.getEndDate();
        }
        if(futureRecord != null){
            nextMenstrualPeriodStartDate = futureRecord.getStartDate();
        }
        //记录在记录里面
        if(timeMills <= lastMenstrualPeriodEndDate && timeMills >= lastMenstrualPeriodStartDate){
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            // For a one-day record, where start equals end, only the start flag is set.
            if(timeMills == lastMenstrualPeriodStartDate) physiologicalPeriod.setStart(true);
            else if(timeMills == lastMenstrualPeriodEndDate) physiologicalPeriod.setEnd(true);
            periodLruCache.put(key, physiologicalPeriod);
            return physiologicalPeriod;
        }else {
            //没有下一条记录，按设置预测
            if(nextMenstrualPeriodStartDate == 0){
                // After the latest record there is no later record to compare with, so the
                // setting's period and cycle lengths project future periods. forecastPeriod does
                // not set the day, which is why setDay follows it.
                physiologicalPeriod = forecastPeriod(timeMills, lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, setting.getPeriodDays(), setting.getCycleDays());
                physiologicalPeriod.setForecast(true);
                physiologicalPeriod.setDay(day);
                periodLruCache.put(key, physiologicalPeriod);
                return physiologicalPeriod;
            }
            //有下一条记录，按前后记录计算
            else {
                // Between two real records, the next record's start fixes where the fertile window
                // falls.
                physiologicalPeriod = calucatePastTimePeriod(timeMills, lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, nextMenstrualPeriodStartDate, setting.getPeriodDays(), setting.getCycleDays());
                physiologicalPeriod.setDay(day);
                periodLruCache.put(key, physiologicalPeriod);
                return physiologicalPeriod;
            }
        }
    }

    /**
     * Rebuilds local midnight from the date's year, month and day, treating DateUtils.getMonth as
     * 1-based. Any time of day therefore maps to the same cache key and to the midnight values
     * used in the comparisons.
     */
    public PhysiologicalPeriod getPeriod(String userId,  Date date) {
        int day = DateUtils.getDay(date);
        int year = DateUtils.getYear(date);
        int month = DateUtils.getMonth(date);
        Calendar calendarDay = Calendar.getInstance();
        calendarDay.clear();
        calendarDay.set(Calendar.YEAR, year);
        calendarDay.set(Calendar.MONTH, month -1);
        calendarDay.set(Calendar.DAY_OF_MONTH, day);
        calendarDay.set(Calendar.HOUR_OF_DAY, 0);
        calendarDay.set(Calendar.MINUTE, 0);
        calendarDay.set(Calendar.SECOND, 0);
        return getPeriod(userId, calendarDay.getTime().getTime());
    }

    /**
     * Returns the start of the cycle containing the day, or 0 when no cycle can be placed. Example
     * with a 28-day cycle, a 5-day period, a past record on days 1 to 5 and no later record: the
     * first projected start is day 5 + 24 = day 29. For day 40 the loop steps from 29 to 57 and
     * returns 57 - 28 = day 29, the latest projected start not after the day.
     */
    public long getPhysiologicalCycleStartDate(long dayStartDate){
        MenstrualRecord pastRecord = getNearestPastRecord(dayStartDate);
        MenstrualRecord futureRecord = getNearestFutureRecord(dayStartDate);
        if(pastRecord == null && futureRecord == null) {
            return 0;
        }
        if(pastRecord != null && futureRecord != null){
            // Gap in whole days from the past record's end to the next record's start; the setting
            // must be loaded here. A gap of at least two cycle lengths, for example 56 days with a
            // 28-day cycle, counts as no cycle.
            long diffDay = (futureRecord.getStartDate() - pastRecord.getEndDate())/ dayOffset;
            if(diffDay >= setting.getCycleDays() * 2) return 0;
            else {
                return pastRecord.getStartDate();
            }
        }else {
            if(pastRecord != null){
                if(dayStartDate <= pastRecord.getEndDate()) {
                    return pastRecord.getStartDate();
                }else{
                    // Projected next start, placed cycle length minus period length plus one day
                    // after the past end. When the record lasts exactly the set period, this
                    // equals the past start plus one cycle.
                    long nextNastCycleStartDate = pastRecord.getEndDate() + (setting.getCycleDays() - setting.getPeriodDays() + 1) * dayOffset;
                    if(nextNastCycleStartDate > dayStartDate){
                        return pastRecord.getStartDate();
                    }else {
                        // A day that falls exactly on a projected start still advances once, so
                        // subtracting one cycle returns that same start.
                        while (nextNastCycleStartDate <= dayStartDate){
                            nextNastCycleStartDate += setting.getCycleDays() * dayOffset;
                        }
                        return nextNastCycleStartDate - setting.getCycleDays() * dayOffset;
                    }
                }
            }
            if (futureRecord != null){
                // With only a later record, the cycle starts one cycle length before it. If that
                // record is more than a cycle away, the result is 0; for example, 30 days ahead
                // with a 28-day cycle.
                long diffDay = (futureRecord.getStartDate() - dayStartDate) / dayOffset;
                if(diffDay > setting.getCycleDays()) return 0;
                else {
                    return futureRecord.getStartDate() - setting.getCycleDays() * dayOffset;
                }
            }
        }
        return 0;
    }
    /**
     * Returns the last day of the cycle found by getPhysiologicalCycleStartDate, or 0 when that
     * start is 0. When a later record exists, the cycle ends the day before that record starts.
     */
    public long getPhysiologicalCycleEndDate(long dayStartDate){
        long cycleStartDate = getPhysiologicalCycleStartDate(dayStartDate);
        if(cycleStartDate == 0) return 0;
        MenstrualRecord pastRecord = getNearestPastRecord(dayStartDate);
        MenstrualRecord futureRecord = getNearestFutureRecord(dayStartDate);
        if(pastRecord != null && futureRecord != null ){
            long diffDay = (futureRecord.getStartDate() - pastRecord.getEndDate())/ dayOffset;
            if(diffDay >= setting.getCycleDays() * 2) {
                long diffFutureDay = (futureRecord.getStartDate() - dayStartDate)/ dayOffset;
                if(diffFutureDay >= setting.getCycleDays()) return cycleStartDate + (setting.getCycleDays() - 1) * dayOffset;
                else return futureRecord.getStartDate() - dayOffset;
            }
            else return futureRecord.getStartDate() - dayOffset;
        }else {
            // Reaching here without a later record means the start was non-zero, which requires an
            // earlier record, so pastRecord is not null.
            if(futureRecord == null){
                if(pastRecord.getStartDate() == cycleStartDate){
                    //已经到预计记录时间
                    long nastCycleEndDate = pastRecord.getEndDate() + (setting.getCycleDays() - setting.getPeriodDays()) * dayOffset;
                    if(nastCycleEndDate >= dayStartDate) return nastCycleEndDate;
                    else {
                        return cycleStartDate + (setting.getCycleDays() - 1) * dayOffset;
                    }
                }else {
                    return cycleStartDate + (setting.getCycleDays() - 1 ) * dayOffset;
                }
            }else {
                long diffDay = (futureRecord.getStartDate() - dayStartDate)/ dayOffset;
                if(diffDay >= setting.getCycleDays()) return cycleStartDate + (setting.getCycleDays() - 1) * dayOffset;
                else return futureRecord.getStartDate() - dayOffset;
            }
        }

    }

    /**
     * Classifies a day lying between two real records. The fertile window is fixed relative to the
     * next start: ovulation 14 days before it, and the window from 19 to 10 days before it. For
     * example, a next start on day 40 gives a window of days 21 to 30 with ovulation on day 26.
     * Days outside both the last period and the window are safe.
     */
    private PhysiologicalPeriod calucatePastTimePeriod(long timeMills, long lastMenstrualPeriodStartDate, long lastMenstrualPeriodEndDate, long nextMenstrualPeriodStartDate, long defaultMenstrualPeriodDays, long defaultMenstrualCycleDays){
        PhysiologicalPeriod physiologicalPeriod = new PhysiologicalPeriod();
        if(timeMills <= lastMenstrualPeriodEndDate && timeMills >= lastMenstrualPeriodStartDate){
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            if(timeMills == lastMenstrualPeriodEndDate) physiologicalPeriod.setEnd(true);
            if(timeMills == lastMenstrualPeriodStartDate) physiologicalPeriod.setStart(true);
            return physiologicalPeriod;
        }
        //排卵日
        long reOvulationDate = nextMenstrualPeriodStartDate - 14 * dayOffset;
        long reEasyPregnancyStartDate = nextMenstrualPeriodStartDate - 19 * dayOffset;
        long reEasyPregnancyEndDate = nextMenstrualPeriodStartDate -10 * dayOffset;
        // If the next record comes so soon that ovulation would fall on or before the last
        // period's end, the whole gap is treated as safe.
        if(reOvulationDate <= lastMenstrualPeriodEndDate) {
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Safety);
            return physiologicalPeriod;
        }
        // Menstrual days have already returned above, so a window that overlaps the end of the
        // last period begins just after it. For example, with the period ending on day 23, day 24
        // gets the start flag because day 23 is menstrual.
        if(timeMills >= reEasyPregnancyStartDate && timeMills <= reEasyPregnancyEndDate){
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
            if(timeMills == reOvulationDate) {
                physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Ovulation);
                boolean easyPregnancyStart = isEasyPregnancyStart(timeMills, lastMenstrualPeriodStartDate,  lastMenstrualPeriodEndDate,  nextMenstrualPeriodStartDate,  defaultMenstrualPeriodDays,  defaultMenstrualCycleDays);
                physiologicalPeriod.setStart(easyPregnancyStart);
                return physiologicalPeriod;
            }
            if(timeMills == reEasyPregnancyStartDate) {
                physiologicalPeriod.setStart(true);
                return physiologicalPeriod;
            }
            if(timeMills == reEasyPregnancyEndDate) {
                physiologicalPeriod.setEnd(true);
                return physiologicalPeriod;
            }

            boolean easyPregnancyStart = isEasyPregnancyStart(timeMills, lastMenstrualPeriodStartDate,  lastMenstrualPeriodEndDate,  nextMenstrualPeriodStartDate,  defaultMenstrualPeriodDays,  defaultMenstrualCycleDays);
            physiologicalPeriod.setStart(easyPregnancyStart);
            return physiologicalPeriod;
        }else {
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Safety);
            return physiologicalPeriod;
        }
    }

    //是不是易孕期开始
    private boolean isEasyPregnancyStart(long timeMills, long lastMenstrualPeriodStartDate, long lastMenstrualPeriodEndDate, long nextMenstrualPeriodStartDate, long defaultMenstrualPeriodDays, long defaultMenstrualCycleDays){
        Date timeDate = new Date(timeMills);
        timeDate = DateUtils.addDay(timeDate, -1);
        PhysiologicalPeriod fatherPeriod = calucatePastTimePeriod(timeDate.getTime(), lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, nextMenstrualPeriodStartDate, defaultMenstrualPeriodDays, defaultMenstrualCycleDays);
        if(fatherPeriod.getPeriod() == PhysiologicalPeriod.Period.Menstrual){
            return true;
        }
        return false;
    }

    /**
     * Projects periods forward from the latest record using the period and cycle lengths in days.
     * Days before that record are unknown, and days inside it or inside a projected period are
     * menstrual. The fertile window is measured from the projected period that follows the day,
     * using the same offsets as calucatePastTimePeriod. Days that match none of these come back
     * with no period set.
     */
    public PhysiologicalPeriod forecastPeriod(long timeMills, long lastMenstrualPeriodStartDate, long lastMenstrualPeriodEndDate, int defaultMenstrualPeriodDays, int defaultMenstrualCycleDays){
        PhysiologicalPeriod physiologicalPeriod = new PhysiologicalPeriod();
        if(timeMills < lastMenstrualPeriodStartDate) {
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Unknown);
            return physiologicalPeriod;
        }

        if(timeMills >=  lastMenstrualPeriodStartDate && timeMills <=  lastMenstrualPeriodEndDate) {
            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Menstrual);
            if(timeMills == lastMenstrualPeriodStartDate){
                physiologicalPeriod.setStart(true);
                return physiologicalPeriod;
            }
            if(timeMills == lastMenstrualPeriodEndDate){
                physiologicalPeriod.setEnd(true);
                return physiologicalPeriod;
            }
        }else {
            //预测下次月经开始结束
            long yuMenstrualStartDate = lastMenstrualPeriodEndDate + (defaultMenstrualCycleDays - defaultMenstrualPeriodDays + 1)*dayOffset;
            long yuMenstrualEndDate = yuMenstrualStartDate + (defaultMenstrualPeriodDays - 1 )*dayOffset;
            // The loop advances whole cycles until the projected period ends on or after the day.
            // For day 50 the period becomes days 57 to 61, and the window is then days 38 to 47.
            if(timeMills > yuMenstrualStartDate) {
                while (yuMenstrualStartDate < timeMills && timeMills > yuMenstrualEndDate) {
                    yuMenstrualStartDate += defaultMenstrualCycleDays*dayOffset;
                    yuMenstrualEndDate = yuMenstrualStartDate + (defaultMenstrualPeriodDays - 1 )*dayOffset;
                }
            }
            if(timeMills >= yuMenstrualStartDate && timeMills <= yuMenstrualEndDate) {
                physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Menstrual);
                if(timeMills == yuMenstrualStartDate){
                    physiologicalPeriod.setStart(true);
                    return physiologicalPeriod;
                }
                if(timeMills == yuMenstrualEndDate){
                    physiologicalPeriod.setEnd(true);
                    return physiologicalPeriod;
                }
            }else {
                //排卵日
                long yuOvulationDate = yuMenstrualStartDate - 14 * dayOffset;
                long yuEasyPregnancyEndDate = yuMenstrualStartDate -10 * dayOffset;
                long yuEasyPregnancyStartDate = yuMenstrualStartDate - 19 * dayOffset;
                if(timeMills >= yuEasyPregnancyStartDate && timeMills <= yuEasyPregnancyEndDate){
                    Date nowDate = new Date(timeMills);
                    Date beforeDate = DateUtils.addDay(nowDate, -1);
                    Date atferDate =  DateUtils.addDay(nowDate, 1);
                    // The start flag depends on recursively forecasting the neighbouring day. Each
                    // call moves toward the window edge, so the chain of calls is bounded by the
                    // window length.
                    if(timeMills == yuOvulationDate) {
                        physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.Ovulation);
                        PhysiologicalPeriod beforePeriod = forecastPeriod(beforeDate.getTime(), lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, defaultMenstrualPeriodDays, defaultMenstrualCycleDays);
                        if(beforePeriod.getPeriod() != PhysiologicalPeriod.Period.EasyPregnancy){
                            physiologicalPeriod.setStart(true);
                            return physiologicalPeriod;
                        }
                    }else if(timeMills > yuOvulationDate) {
                        // A day after ovulation counts as fertile only if the ovulation day itself
                        // forecasts as ovulation. If that day lies in a period or before the last
                        // record, this day keeps no period.
                        PhysiologicalPeriod overVulationTimePeriod = forecastPeriod(yuOvulationDate, lastMenstrualPeriodStartDate,  lastMenstrualPeriodEndDate, defaultMenstrualPeriodDays, defaultMenstrualCycleDays);
                        if (overVulationTimePeriod.getPeriod() == PhysiologicalPeriod.Period.Ovulation) {
                            physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
                            if(timeMills == yuEasyPregnancyStartDate) {
                                physiologicalPeriod.setStart(true);
                                return physiologicalPeriod;
                            }
                            if(timeMills == yuEasyPregnancyEndDate) {
                                physiologicalPeriod.setEnd(true);
                                return physiologicalPeriod;
                            }
                            //判断后一天是否是有孕期
                            PhysiologicalPeriod afterPossibleEasyPregancyDate = forecastPeriod(atferDate.getTime(), lastMenstrualPeriodStartDate, lastMenstrualPeriodEndDate, defaultMenstrualPeriodDays, defaultMenstrualCycleDays);
                            if (afterPossibleEasyPregancyDate.getPeriod() != PhysiologicalPeriod.Period.EasyPregnancy) {
                                physiologicalPeriod.setEnd(true);
                                return physiologicalPeriod;
                            }
                        }
                    }else if(timeMills < yuOvulationDate) {
                        physiologicalPeriod.setPeriod(PhysiologicalPeriod.Period.EasyPregnancy);
                        if(timeMills == yuEasyPregnancyStartDate) {
                            physiologicalPeriod.setStart(true);
                            return physiologicalPeriod;
                        }
                        // Before ovulation, a fertile day gets the start flag when the previous
                        // day does not forecast as fertile.
                        PhysiologicalPeriod beforeFather = forecastPeriod(beforeDate.getTime(), lastMenstrualPeriodStartDate,  lastMenstrualPeriodEndDate, defaultMenstrualPeriodDays, defaultMenstrualCycleDays);
                        if(beforeFather.getPeriod() != PhysiologicalPeriod.Period.EasyPregnancy ){
                            physiologicalPeriod.setStart(true);
                            return physiologicalPeriod;
                        }
                    }
                }
            }
        }
        return physiologicalPeriod;
    }
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms is computed in int and fits. The products below are long
     * because dayOffset is a long.
     */
    private static final long dayOffset = 24 * 3600 * 1000;
    /**
     * Returns the first record, in newest-first order, whose start is on or before the time.
     */
    private MenstrualRecord getNearestPastRecord(long timeMills){
        if(localMenstrualRecordList == null || localMenstrualRecordList.size() == 0) return null;
        for (int i=0; i<localMenstrualRecordList.size();i++){
            MenstrualRecord record = localMenstrualRecordList.get(i);
            if(record.getStartDate() <= timeMills) return record;
        }
        return null;
    }
    private MenstrualRecord getNearestFutureRecord(long timeMills){
        if(localMenstrualRecordList == null || localMenstrualRecordList.size() == 0) return null;
        // Scans from the oldest record, so the first match is the earliest record starting
        // strictly after the time.
        for (int i=localMenstrualRecordList.size() -1 ; i >= 0 ; i--){
            MenstrualRecord record = localMenstrualRecordList.get(i);
            if(record.getStartDate() > timeMills) return record;
        }
        return null;
    }

    public PhysiologicalPeriodSetting getLocalSetting(String userId){
        String key = SETTING_CACHE_KEY + userId;
        Object o = getObject(key);
        if(o == null) return null;
        return (PhysiologicalPeriodSetting) o;
    }

    /**
     * Sorts the loaded list in place, newest start first, as the nearest-record scans require.
     * Records with equal starts compare as 0 and keep their stored order, because the sort is
     * stable.
     */
    public List<MenstrualRecord> getLocalMenstrualRecordList(String userId){
        String key = MENSTRUALS_CACHE_KEY +userId;
        Object o = getObject(key);
        if(o == null) return null;
        // The stored object is cast unchecked to a list of MenstrualRecord.
        List<MenstrualRecord> recordList = (List<MenstrualRecord>) o;
        Collections.sort(recordList, new Comparator<MenstrualRecord>() {
            @Override
            public int compare(MenstrualRecord o1, MenstrualRecord o2) {
                if(o1.getStartDate() == o2.getStartDate()) return 0;
                else if(o1.getStartDate() < o2.getStartDate()) return 1;
                else return -1;
            }
        });
        return recordList;
    }

    public void setLocalSetting(PhysiologicalPeriodSetting setting, String userId){
        this.setting = setting;
        saveLocalSetting(userId);
    }


    /**
     * The caller's list becomes the field itself and is reordered in place before it is saved.
     */
    public void setMenstrualRecordList(List<MenstrualRecord> menstrualRecords, String userId){
        localMenstrualRecordList = menstrualRecords;
        Collections.sort(menstrualRecords, new Comparator<MenstrualRecord>() {
            @Override
            public int compare(MenstrualRecord o1, MenstrualRecord o2) {
                if(o1.getStartDate() == o2.getStartDate()) return 0;
                else if(o1.getStartDate() < o2.getStartDate()) return 1;
                else return -1;
            }
        });
        saveMenstrualRecordList(userId);
    }

    /**
     * Name of a separate preferences file. INIT plus a user id is the key of a per-user flag kept
     * in that file.
     */
    public final static String MENSTRUAL_INIT = "com.prisavan.physiologicalPeriod.MenstrualInit";

    public final static String INIT = "MENSTRUAL_INIT";
    private static final String SETTING_CACHE_KEY = "com.prisavan.physiologicalPeriod.setting.";
    private static final String MENSTRUALS_CACHE_KEY = "com.prisavan.physiologicalPeriod.menstruals.";
    /**
     * Saving either item replaces the cache, so no classification made with the old data is
     * returned.
     */
    private void saveLocalSetting(String userId){
        String key = SETTING_CACHE_KEY + userId;
        saveObject(setting, key);
        periodLruCache = new LruCache<>(100);
    }
    private void saveMenstrualRecordList(String userId){
        periodLruCache = new LruCache<>(100);
        String key = MENSTRUALS_CACHE_KEY + userId;
        saveObject(localMenstrualRecordList, key);
    }

    /**
     * Acts on the signed-in user from SecurityContextHolder. It stores null under both keys and
     * reloads the fields through needInit. It then forces setting to null so getCycle returns
     * null, sets the init flag to false in the MENSTRUAL_INIT preferences, and replaces the cache.
     */
    public void clearData(){
        String key = SETTING_CACHE_KEY + SecurityContextHolder.getUser().userInfoId;
        saveObject(null, key);
        String keyRecords = MENSTRUALS_CACHE_KEY + SecurityContextHolder.getUser().userInfoId;
        saveObject(null, keyRecords);
        needInit(SecurityContextHolder.getUser().userInfoId);
        setting = null;
        SPUtils.getInstance(MENSTRUAL_INIT).put(INIT + SecurityContextHolder.getUser().userInfoId, false);
        periodLruCache = new LruCache<>(100);
    }


}
