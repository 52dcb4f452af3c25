/*
 * Static helpers that compare, shift, clamp and format Date values and epoch milliseconds, and
 * build day, week and month boundaries for range queries. Every Calendar-based method starts from
 * a fresh Calendar.getInstance(), so fields are read in the device's default time zone and locale,
 * and no state is carried between calls except the three shared pattern fields. Several display
 * patterns and texts come from string resources through ResourceUtils. formatDateHHmm chooses its
 * pattern from the system 24-hour setting. Week helpers anchor weeks on Sunday, and
 * getTimeRangePath and getTimeRangeString map the same range names: daily, weekly, monthly and
 * monthlys, with anything else treated as yearly.
 */
package com.prisavan.module_service.util;

import android.text.format.DateFormat;

import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import me.goldze.mvvmhabit.base.BaseApplication;

public class DateUtils {
    /**
     * Every method formats with its own copy of these instances. The English locale keeps the
     * digits ASCII, which formatDateMonth relies on when it calls parseInt.
     */
    private static SimpleDateFormat dayDateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
    private static SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM", Locale.ENGLISH);
    private static SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy", Locale.ENGLISH);

    /**
     * 格式化日期 MM/dd
     */
    public static String formatDate(Date date) {
        if (date == null) {
            return null;
        }
        // Uses the default locale, so digits follow the device language; a null date returns null
        // instead of throwing.
        SimpleDateFormat df = new SimpleDateFormat("MM/dd");
        return df.format(date);
    }

    /**
     * 判断一个日期date是否早于参照日期base
     *
     * @param date 日期
     * @param base 参照日期
     * @return 早于base返回true，否则返回false
     */
    public static boolean beforeDay(Date date, Date base) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(base);
        // Compares calendar days only and ignores time of day: the year decides first, and
        // day-of-year matters only within the same year. So 23:59 on one day is before 00:00 the
        // next day, but not before 00:00 on the same day.
        return c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)
                || c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) < c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断一个日期date是早于或等于参照日期base
     *
     * @param date 日期
     * @param base 参照日期
     * @return 早于或等于base返回true，否则返回false
     */
    public static boolean beforeDayIncludeNow(Date date, Date base) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(base);
        // Same test as beforeDay but with <= on day-of-year, so two times on the same calendar day
        // return true.
        return c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)
                || c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) <= c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断第一个日期所在周是否在第二个日期之前
     *
     * @param date 日期1
     * @param base 日期2
     * @return 如果日期1所在周在日期2所在周之前返回true，否则返回false
     */
    public static boolean beforeWeek(Date date, Date base) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        // Moving both dates to the Wednesday of their own week and then comparing by day makes any
        // two dates in one week compare as equal. Which days share a week follows the default
        // locale's first day of week.
        c1.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(base);
        c2.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        return beforeDay(c1.getTime(), c2.getTime());
    }

    /**
     * 判断第一个日期所在月是否在第二个日期之前
     *
     * @param date 日期1
     * @param base 日期2
     * @return 如果日期1所在月在日期2所在月之前返回true，否则返回false
     */
    public static boolean beforeMonth(Date date, Date base) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(base);
        // Year first, then the zero-based month index within the same year; day and time are
        // ignored, so two dates in the same month return false.
        return c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)
                || c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.MONTH) < c2.get(Calendar.MONTH);
    }

    /**
     * 推迟day天
     *
     * @param date 日期
     * @param day  天数
     */
    public static Date addDay(Date date, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries into month and year, so adding 1 to the last day of December gives
        // 1 January of the next year; negative values move back.
        c.add(Calendar.DAY_OF_YEAR, day);
        return c.getTime();
    }

    /**
     * 推迟或提前month个月
     *
     * @param date  日期
     * @param month 参数，正数为推迟，负数为提前月份
     */

    public static Date addMonth(Date date, int month) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add clamps the day when the target month is shorter: 31 January plus one month
        // gives the last day of February.
        c.add(Calendar.MONTH, month);
        return c.getTime();
    }

    /**
     * 推迟或提前year年
     *
     * @param date 日期
     * @param year 参数，正数为推迟，负数为提前年份
     */

    public static Date addYear(Date date, int year) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The day is clamped to the target month, so 29 February plus one year becomes 28
        // February.
        c.add(Calendar.YEAR, year);
        return c.getTime();
    }

    /**
     * 获取在最小和最大值范围中的一个日期，当date<min时返回min，当date>max时返回max,否则直接返回date
     *
     * @param date 参照日期
     * @param min  最小值
     * @param max  最大值
     */

    public static Date between(Date date, Date min, Date max) {
        // Both ends are inclusive: a date equal to min or max passes both tests and is returned
        // itself. min is tested before max.
        if (date.before(min)) {
            return min;
        }
        if (date.after(max)) {
            return max;
        }
        return date;
    }

    public static int getHour(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // HOUR_OF_DAY is 0–23 in the default time zone, whatever the 12/24-hour display setting.
        return c.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.MINUTE);
    }

    public static int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_MONTH);
    }


    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding seven days lands on the same weekday, so the value is the date's DAY_OF_WEEK, 1
        // for Sunday through 7 for Saturday. formatDate_week_day_month uses it as the index for
        // ResourceUtils.getWeek.
        c.add(Calendar.DAY_OF_WEEK, 7);
        return c.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * 按资源 base_date_format_Md 格式化日期
     */
    public static String formatDateMd(Date date) {
        if (date == null) {
            return null;
        }
        // The pattern comes from a string resource, so it can change with the app language. No
        // locale is given, so the default locale renders digits and names.
        SimpleDateFormat df = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_Md));
        return df.format(date);
    }

    public static String formatDateDay(Date date) {
        if (date == null) {
            return null;
        }
        // SimpleDateFormat keeps mutable state while formatting, which is why a copy is used; the
        // result is the two-digit day, 01–31.
        SimpleDateFormat df = (SimpleDateFormat) dayDateFormat.clone();
        return df.format(date);
    }

    public static String formatDateMonth(Date date) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat df = (SimpleDateFormat) monthDateFormat.clone();

        // The English "MM" output is 01–12, which parseInt turns into 1–12 before
        // ResourceUtils.getMonth maps it to display text.
        return ResourceUtils.getMonth(Integer.parseInt(df.format(date)));
    }

    /**
     * 按资源 base_date_format_yyyyMM 格式化日期
     */
    public static String formatDateyyyyMM(Date date) {
        if (date == null) {
            return null;
        }
        // Unlike formatDateMd, this pins the English locale, so digits stay ASCII whatever the
        // device language.
        SimpleDateFormat df = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_yyyyMM), Locale.ENGLISH);
        return df.format(date);
    }

    public static String formatDateYear(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat df = (SimpleDateFormat) yearDateFormat.clone();
        return df.format(date);
    }


    /**
     * 按资源 base_date_format_MdR 格式化日期
     */
    public static String formatDateMdR(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_MdR));
        return df.format(date);
    }

    /**
     * 格式化时间 时:分
     */
    public static String formatDateHHmm(int hourOfDay, int minute) {
        // A null time zone means the default zone is used both to build and to print the time.
        return formatDateHHmm(hourOfDay, minute, null);
    }

    /**
     * 格式化时间 时:分
     */
    public static String formatDateHHmm(int hourOfDay, int minute, TimeZone timeZone) {
        Calendar c = Calendar.getInstance();
        // Hour and minute are set on today's date in the default zone, keeping the current
        // seconds. A non-null timeZone only changes how that instant is printed, so 09:00 built at
        // UTC+8 prints as 01:00 in UTC.
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        Date date = c.getTime();
        return formatDateHHmm(date, timeZone);
    }

    /**
     * 格式化时间 时:分
     */
    public static String formatDateHHmm(Date date) {
        return formatDateHHmm(date, null);
    }

    /**
     * 按系统24小时制设置格式化时间，12小时制时追加上午/下午标识
     */
    public static String formatDateHHmm(Date date, TimeZone timeZone) {
        if (date == null) {
            return null;
        }
        // The branch follows the application context's system 24-hour setting, read again on every
        // call.
        boolean is24HourFormat = DateFormat.is24HourFormat(BaseApplication.getInstance());
        if (is24HourFormat) {
            SimpleDateFormat df = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_HHmm), Locale.ENGLISH);
            if (timeZone != null) {
                df.setTimeZone(timeZone);
            }
            return df.format(date);
        } else {
            StringBuilder dateStr = new StringBuilder();
            {
                // The 12-hour resource pattern produces only the clock digits; the AM/PM marker is
                // appended below from separate string resources.
                SimpleDateFormat df = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_hhmm), Locale.ENGLISH);
                if (timeZone != null) {
                    df.setTimeZone(timeZone);
                }
                dateStr.append(df.format(date));
            }

            {
                Calendar c = Calendar.getInstance();
                // The hour is read in the same zone as the formatter above, so the marker agrees
                // with the printed digits. 13:05 gives the hh text for 1:05 followed by the pm
                // string, and 00:30 gets the am string.
                if (timeZone != null) {
                    c.setTimeZone(timeZone);
                }
                c.setTime(date);
                int hourValue = c.get(Calendar.HOUR_OF_DAY);
                if (hourValue < 12) {
                    dateStr.append(ResourceUtils.getString(R.string.base_date_format_am));
                } else {
                    dateStr.append(ResourceUtils.getString(R.string.base_date_format_pm));
                }
            }

            return dateStr.toString();
        }
    }

    /**
     * 按资源 base_date_format_HHmm 格式化时间
     */
    public static String formatDateHHmmNormal(Date date) {
        if (date == null) {
            return null;
        }
        // Always uses the 24-hour resource pattern, ignoring the system setting that
        // formatDateHHmm follows.
        SimpleDateFormat df = new SimpleDateFormat(ResourceUtils.getString(R.string.base_date_format_HHmm), Locale.ENGLISH);
        return df.format(date);
    }

    /**
     * en格式化日期YYYY-MM-dd
     */
    public static String formatEnDate_yyyy_MM_dd(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return df.format(date);
    }

    /**
     * en格式化日期YYYY-MM
     */
    public static String formatEnDate_yyyy_MM(Date date) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        return df.format(date);
    }

    /**
     * 格式化日期YYYY-MM-dd
     */
    public static String formatDate_yyyy_MM_dd(Date date) {
        if (date == null) {
            return null;
        }

        // No locale is passed here, so digits follow the device locale, unlike
        // formatEnDate_yyyy_MM_dd.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    /**
     * 格式化日期yyyy-MM
     */
    public static String formatDate_yyyy_MM(Date date) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
        return df.format(date);
    }

    /**
     * 格式化日期yyyy
     */
    public static String formatDate_yyyy(Date date) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        return df.format(date);
    }

    /**
     * 计算一组时间点在一天内的平均时刻（秒），中午12点以后的时刻按前一天计
     */
    public static long getDayAvgTime(List<Long> list) {
        // Times are folded around midnight so that a cluster such as 23:00 and 01:00 averages to
        // midnight rather than noon.
        long count = 0;
        for (Long time : list) {

            Date date = new Date(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int f = cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
            // 43200 seconds is 12:00 and 86400 is a whole day. Afternoon times count as negative
            // offsets from the next midnight: 23:00 (82800) adds -3600, so with 01:00 (3600) the
            // sum is 0 and the result is 00:00.
            if (f >= 43200) {
                count -= 86400;
            }
            count += f;
        }
        // An empty list makes this long division throw ArithmeticException. A negative mean is
        // shifted back into 0–86399: 22:00 and 23:00 sum to -10800 and average -5400, which is
        // returned as 81000, i.e. 22:30.
        count = count / list.size();
        if (count < 0) {
            count += 86400;
        }
        return count;
    }

    /**
     * 获取当前月份（1-12）
     */
    public static int toMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // MONTH is zero-based, so adding 1 gives 1–12.
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    /**
     * 计算key time和当前日期相隔周期为天
     */
    public static int subtractDay(Date keyTime, Date now) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(keyTime);
        long time1 = cal.getTimeInMillis();
        cal.setTime(now);
        long time2 = cal.getTimeInMillis();
        // Counts whole days of elapsed milliseconds, truncated toward zero. 36 hours gives 1, and
        // a now earlier than keyTime gives a negative count. Days lasting 23 or 25 hours are not
        // corrected for.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        // The round trip through a string makes a value outside the int range throw
        // NumberFormatException instead of wrapping.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 获取时区偏移
     *
     * @param timeZone1 时区一
     * @param timeZone2 时区二
     * @return 时区一相对时区二的偏移小时数
     */
    public static float timeZoneOffset(TimeZone timeZone1, TimeZone timeZone2) {
        Date date = new Date();
        // Both offsets are taken at the current instant, so any daylight saving in force now is
        // included. UTC+8 against UTC gives 28800000 ms, returned as 8.0, and UTC+5:30 gives 5.5.
        int x = timeZone1.getOffset(date.getTime()) - timeZone2.getOffset(date.getTime());//相差的毫秒数
        return (x) / (1000 * 60 * 60f);
    }

    public static Date getDate() {
        return new Date();
    }


    /**
     * 计算相差小时数
     *
     * @param date         日期1
     * @param anotherDate, 日期2
     * @return 返回日期2-日期1相差的小时数
     */
    public static int getDifferHour(Date date, Date anotherDate) {
        long l = anotherDate.getTime() - date.getTime();
        long day = l / (24 * 60 * 60 * 1000);
        // day*24 + hour equals l / 3600000, so the result is whole hours truncated toward zero. 90
        // minutes gives 1, and a first date after the second gives a negative count.
        long hour = l / (60 * 60 * 1000) - day * 24;
        return Integer.parseInt(String.valueOf(day * 24 + hour));
    }

    public static String[] getWeeksDays(Date startTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        // 先读取一次字段，使日历在设置星期前完成计算
        cal.get(Calendar.DAY_OF_WEEK);
        // With Sunday as the first day, this moves to the Sunday on or before startTime. The loop
        // then emits Sunday through Saturday as yyyy-MM-dd, with add rolling over month ends.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateStrs[] = new String[7];
        for (int i = 0; i < 7; i++) {
            dateStrs[i] = fm.format(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dateStrs;
    }

    /**
     * 根据时间范围返回对应的路径名
     * <p>
     * daily、weekly -> daily
     * monthly、monthlys -> monthly
     * 其他 -> yearly
     */
    public static String getTimeRangePath(String timeRange) {
        // timeRange must be non-null because equals is called on it; any name not listed maps to
        // yearly.
        String path = "daily";
        if (timeRange.equals("daily") || timeRange.equals("weekly")) {
            path = "daily";
        } else if (timeRange.equals("monthly") || timeRange.equals("monthlys")) {
            path = "monthly";
        } else {
            path = "yearly";
        }
        return path;
    }

    /**
     * 根据时间范围返回对应的时间字符串
     * <p>
     * daily:   返回当天
     * weekly:  返回所在周周日到周六的日期
     * monthly: 返回月份
     * monthlys:返回从当前月份起连续6个月的月份字符串
     * 其他:    返回年份
     */
    public static Map<String, Object> getTimeRangeString(long time, String timeRange) {
        Date now = new Date(time);
        Map<String, Object> map = new HashMap<>();
        // Switching on a null string throws NullPointerException. The key names what the array
        // holds: dayStrs for daily and weekly, monthStrs for monthly and monthlys, and yearStrs
        // otherwise.
        switch (timeRange) {
            case "daily":
                map.put("dayStrs", new String[]{formatDate_yyyy_MM_dd(now)});
                break;
            case "weekly":
                map.put("dayStrs", getWeeksDays(now));
                break;
            case "monthlys":
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
                String[] dateStrs = new String[6];
                String currentDateStr = simpleDateFormat.format(calendar.getTime());
                dateStrs[0] = currentDateStr;
                // Starts at the month of time and steps forward five times, so a November time
                // yields November through April of the next year as yyyy-MM; add on MONTH carries
                // into the year.
                for (int i = 1; i <= (dateStrs.length - 1); i++) {
                    calendar.add(Calendar.MONTH, 1);
                    dateStrs[i] = simpleDateFormat.format(calendar.getTime());
                }
                map.put("monthStrs", dateStrs);
                break;
            case "monthly":
                map.put("monthStrs", new String[]{formatDate_yyyy_MM(now)});
                break;
            default:
                map.put("yearStrs", new String[]{formatDate_yyyy(now)});
                break;
        }
        return map;
    }

    /**
     * 返回给定时间所在天的开始和结束时间戳
     */
    public static List<Long> getStartAndEndTime(Long DeviceSportTime) {

        List<Long> list = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        /*** 给定时间 */
        calendar.setTimeInMillis(DeviceSportTime);
        // Both bounds come from the same Calendar in the default time zone, start first, with the
        // end at the day's last millisecond. A null argument throws when it is unboxed.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long currentDateFrom = calendar.getTimeInMillis();
        list.add(currentDateFrom);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long currentDateTo = calendar.getTimeInMillis();
        list.add(currentDateTo);
        return list;
    }

    /**
     * 获取当前日期的周日的日期
     *
     * @param currentDate 这里提供公用方法，定位到周日，是为了好比较 限制每周的日期
     */
    public static Date getWeekStartDate(Date currentDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        // Setting Sunday as first day makes the week run Sunday to Saturday whatever the locale;
        // the time of day of currentDate is kept.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        return cal.getTime();
    }

    /**
     * 获取当前日期的周六的日期
     */
    public static Date getWeekEndDate(Date currentDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        // Uses the same Sunday-first week as getWeekStartDate and moves to its Saturday, keeping
        // the time of day.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        return cal.getTime();
    }

    /**
     * 获取给定日期前移或后移若干个月后的日期
     *
     * @param date       给定日期，为null时返回null
     * @param lastOrNext 月数，负数为之前第n个月，正数为之后第n个月
     */
    public static Date getPreviousOrNextMonth(Date date, int lastOrNext) {

        if (date == null)
            return null;

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Behaves like addMonth(Date, int) except that a null date returns null; the day is
        // clamped to the target month's length.
        cal.add(Calendar.MONTH, lastOrNext);

        return cal.getTime();
    }

    /**
     * 获取这个月第一天开始时间戳
     */
    public static long getMonthStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day 1 at 00:00:00.000 in the default time zone; getMonthStartAndEndTime builds the
        // month's end from this.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 当前的时间戳 不在 周期内
     *
     * @param action 周期，毫秒
     * @param reTime 毫秒
     */
    public static boolean isOuterIntervalFromNow(long action, long reTime) {
        return !isInnerIntervalFromNow(action, reTime);
    }


    /**
     * 当前的时间戳 在 周期内
     *
     * @param action 周期，毫秒
     * @param reTime 毫秒
     */
    public static boolean isInnerIntervalFromNow(long action, long reTime) {
        return isInnerIntervalFromNow(action, reTime, System.currentTimeMillis());
    }

    /**
     * 给定的时间戳 now 在 reTime 之后的周期内
     */
    public static boolean isInnerIntervalFromNow(long action, long reTime, long now) {
        // The window is inclusive: the result is true only when now is not before reTime and at
        // most action ms after it. With action 60000, a reTime 30000 ms ago gives true, one 60001
        // ms ago gives false, and a future reTime gives false.
        long timeInterval = now - reTime;
        if (timeInterval < 0) {
            return false;
        }
        return timeInterval <= action;
    }

    /**
     * 格式化日期MM
     */
    public static String formatDateMonthNew(Date date) {
        if (date == null) {
            return null;
        }
        // Returns the two-digit month number 01–12, whereas formatDateMonth turns it into resource
        // text.
        return ((SimpleDateFormat) monthDateFormat.clone()).format(date);
    }

    public static String formatSeconds(Integer seconds) {
        String r = "";
        if (seconds != null && seconds >= 0) {
            // Hours are not wrapped at 24, so 3725 gives 01:02:05 and 90000 gives 25:00:00. A null
            // or negative input yields an empty string.
            long h = seconds / 3600;
            long m = (seconds % 3600) / 60;
            long s = seconds % 60;
            r = String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s);
        }

        return r;
    }


    public static String formatMillSeconds(Long millSeconds) {
        Date date = new Date(millSeconds);
        // Uses the default time zone and locale; a null argument throws when it is unboxed for the
        // Date constructor.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }


    public static String formatMillSeconds2YMD(Long millSeconds) {
        Date date = new Date(millSeconds);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    public static String formatSecondsToMinutes(Integer seconds) {
        String r = "";
        if (seconds != null && seconds >= 0) {
            // Whole minutes print without decimals, and others with two places in the default
            // locale: 120 gives 2, 90 gives 1.50, and 100 gives 1.67 after rounding.
            double minutes = seconds / 60.0;
            int minute = (int) minutes;
            if (minutes == minute) {
                r = String.format("%d", minute);
            } else {
                r = String.format("%.2f", minutes);
            }
        }
        return r;
    }

    public static List<Long> getLast7DaysMMDD() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        List<Long> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = Calendar.getInstance();
            // Each entry is the current instant moved back i days, so the list runs newest first
            // from now, each at the current time of day.
            calendar.add(Calendar.DATE, -i);
            String date = sdf.format(calendar.getTime());
            dates.add(calendar.getTimeInMillis());
        }
        return dates;
    }

    /**
     * 算到当天之前7天的日期，并格式化为 MM/dd
     */
    public static List<String> getLast7DaysMMDDtoString(Date specifiedDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        List<String> dates = new ArrayList<>();

        // 从当日开始，向前推6天，总计7天
        for (int i = 6; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(specifiedDate);
            // Counting i down from 6 puts the oldest day first and specifiedDate last.
            calendar.add(Calendar.DATE, -i);
            String date = sdf.format(calendar.getTime());
            dates.add(date);
        }
        return dates;
    }

    public static String formatDate_MM_dd(Date date) {
        if (date == null) {
            return null;
        }

        SimpleDateFormat df = new SimpleDateFormat("MM/dd", Locale.ENGLISH);
        return df.format(date);
    }

    /**
     * 格式化为 日期yyyy-MM-dd 加 时间
     */
    public static String formatDate_yyyy_MM_HH_mm(Long time) {
        Date date = new Date(time);
        StringBuffer result = new StringBuffer();
        // The date part is yyyy-MM-dd and the time part goes through formatDateHHmm, so it follows
        // the system 12/24-hour setting and may carry an AM/PM marker.
        result.append(formatDate_yyyy_MM_dd(date));
        result.append(" ");
        result.append(formatDateHHmm(date));
        return result.toString();
    }

    public static String formatDate_week_day_month(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        StringBuffer result = new StringBuffer();
        // Joins the weekday text, a comma, the day of month, two spaces and the month text;
        // getWeek supplies 1 for Sunday through 7 for Saturday.
        result.append(ResourceUtils.getWeek(getWeek(date)));
        result.append(",");
        result.append(getDay(date));
        result.append("  ");
        result.append(formatDateMonth(date));
        return result.toString();
    }

    /**
     * 获取给定日期所在周（从周日开始）的7天日期列表
     */
    public static ArrayList<Date> getWeekDates(Date currentDate) {
        DeviceLogger.info("DU getWeekDates：" + formatDate_week_day_month(currentDate));
        ArrayList<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // DAY_OF_WEEK is 1 for Sunday, so stepping back DAY_OF_WEEK - 1 days reaches Sunday
        // whatever the locale: a Wednesday (4) moves back 3 days. All seven dates keep the time of
        // day.
        calendar.add(Calendar.DAY_OF_YEAR, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 7; i++) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }

    public static long getWeeksBetween(Date newDate, Date oldDate) {
        long newTimestamp = newDate.getTime();
        long oldTimestamp = oldDate.getTime();
        // Argument order does not matter. Whole days are truncated first and then whole weeks, so
        // 13 days 23 hours gives 1.
        long diffInMilliSeconds = Math.abs(oldTimestamp - newTimestamp);
        long diffInDays = diffInMilliSeconds / (1000 * 60 * 60 * 24);
        return diffInDays / 7;
    }

    public static long getMonthPreviousTime(Date currentDate) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // 向前滚动一个月
        calendar.add(Calendar.MONTH, -1);
        // 获取新日期的时间戳
        Date newDate = calendar.getTime();
        long timestamp = newDate.getTime();
        return timestamp;
    }

    public static long[] getMonthStartAndEndTime(Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMonthStartTime(currentDate));

        // Set to the first day of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        long startOfMonth = calendar.getTimeInMillis();

        // Set to the first day of the next month
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Subtract one day to get the last day of the current month
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // The end is that last day at 23:59:59.999, for example the 29th of a leap-year February.
        // The pair therefore covers the whole month inclusively in the default time zone.
        long endOfMonth = getEndOfDayTimestamp59(calendar.getTime());
        long[] startAndEndTamp = {startOfMonth, endOfMonth};
        return startAndEndTamp;
    }


    public static String formatDateWithOrdinal(Date timestamp, boolean isNeedShowYear) {
        if (timestamp == null) {
            return "";
        }
        Locale current = Locale.getDefault();
        String language = current.getLanguage();

        // Only an English default language gets ordinal text; every other language gets numeric
        // yyyy/MM/dd or MM/dd in its own locale.
        if (language.equals(Locale.ENGLISH.getLanguage())) {
            return formatDateWithOrdinalEnglish(timestamp, isNeedShowYear);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(isNeedShowYear ? "yyyy/MM/dd" : "MM/dd", current);
            return sdf.format(timestamp);
        }
    }

    private static String formatDateWithOrdinalEnglish(Date timestamp, boolean isNeedShowYear) {
        SimpleDateFormat sdfDay = new SimpleDateFormat("d", Locale.ENGLISH);
        String day = sdfDay.format(timestamp);
        String suffix = getDaySuffix(day);
        // For example, the 21st of March gives "21st Mar", or with the year "21st Mar." followed
        // by the four-digit year.
        SimpleDateFormat sdfMonth = new SimpleDateFormat(isNeedShowYear ? "MMM. yyyy" : "MMM", Locale.ENGLISH);
        String month = sdfMonth.format(timestamp);
        return day + suffix + " " + month;
    }

    private static String getDaySuffix(String day) {
        int dayInt = Integer.parseInt(day);
        // 11, 12 and 13 take th despite their last digits. Otherwise the last digit decides: 1, 21
        // and 31 get st, 22 gets nd, and 23 gets rd.
        if (dayInt >= 11 && dayInt <= 13) {
            return "th";
        }
        switch (dayInt % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static long getMidnightTimestamp0(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 设置时间为00:00:00.000
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // 返回毫秒级时间戳
        return calendar.getTimeInMillis();
    }

    public static long getEndOfDayTimestamp59(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // 设置时间为23:59:59.999
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTimeInMillis();
    }

    public static Date getFirstDayOfWeekNew(Date currentDate) {
        Calendar calendar = getFirstDayOfWeek(currentDate);
        return calendar.getTime();
    }

    public static Calendar getFirstDayOfWeekCalNew(Date currentDate) {
        return getFirstDayOfWeek(currentDate);
    }

    public static Date getLastDayOfWeekNew(Date currentDate) {
        // Six days after the start from getFirstDayOfWeek is the last day of that same week.
        Calendar calendar = getFirstDayOfWeek(currentDate);
        // 有的地区是从星期一开始，有的地区是从星期天开始
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return calendar.getTime();
    }

    public static Calendar getLastDayOfWeekCalNew(Date currentDate) {
        Calendar calendar = getFirstDayOfWeek(currentDate);
        // 有的地区是从星期一开始，有的地区是从星期天开始
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return calendar;
    }

    private static Calendar getFirstDayOfWeek(Date currentDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // If the default calendar does not start weeks on Sunday, it is switched to Sunday and
        // moved to that week's Sunday, keeping the time of day. Otherwise the calendar is passed
        // to DateHelper.INSTANCE.getFirstDayOfWeek and its result is returned.
        if (Calendar.SUNDAY != calendar.getFirstDayOfWeek()) {
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        } else {
            calendar = DateHelper.INSTANCE.getFirstDayOfWeek(calendar);
        }
        return calendar;
    }

    public static int addMonth(int indexNum, int addNum) {
        // Only stepping forward from 12 or back from 1 wraps; every other pair returns the plain
        // sum, so 5 and 1 give 6 while 12 and 2 give 14.
        if (indexNum == 12 && addNum == 1){
            return 1;
        }

        if (indexNum == 1 && addNum == -1){
            return 12;
        }

        return indexNum + addNum;
    }
}
