/*
 * Static helpers that turn raw numbers into display text and back: integer ranges, K suffixes,
 * pace strings, truncated decimal formatting, unit-dependent conversions, lenient parsing of
 * untyped values, small list-numbering routines and text coloring. Several formatters read
 * UnitUtils.isMetric() at call time, so the same input gives different text after the unit setting
 * changes. Most decimal helpers truncate rather than round, and several add a small epsilon first
 * so binary error does not cut a digit off. parseInteger, parseInt, parseLong, parseFloat and
 * parseDouble throw on unparseable text, while their Safe variants catch the failure and return
 * zero.
 */
package com.prisavan.module_service.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.prisavan.module_service.device_manager.DeviceDifferenceManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class NumberUtils {
    /**
     * Always prints exactly two fraction digits with a dot separator whatever the device locale,
     * e.g. 2.5 becomes "2.50". It is shared by formatDivWithDecimalStr and
     * formatDivWithDecimalStrNew.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));

    /**
     * 范围数字
     *
     * @param start     开始
     * @param endInclus 结束
     */
    public static List<Integer> range(int start, final int endInclus) {
        // The end value is excluded, so range(1, 4) gives [1, 2, 3]. If start is greater than
        // endInclus the capacity is negative and the ArrayList constructor throws
        // IllegalArgumentException.
        final List<Integer> list = new ArrayList<>(endInclus - start);
        for (int i = start; i < endInclus; i++) list.add(i);
        return list;
    }

    /**
     * 间隔范围数字
     *
     * @param start     开始
     * @param endInclus 结束
     * @param interval  间隔
     */
    public static List<Integer> rangeInterval(int start, final int endInclus, final int interval) {
        final List<Integer> list = new ArrayList<>(endInclus - start);
        // Keeps the values divisible by interval rather than stepping from start, so
        // rangeInterval(1, 10, 4) gives [4, 8]. An interval of zero throws ArithmeticException,
        // and the same capacity rule as range applies.
        for (int i = start; i < endInclus; i++) if (i % interval == 0) list.add(i);
        return list;
    }

    /**
     * 计算K
     *
     * @param value 数值
     */
    public static String appendSuffixK(final long value) {
        // Values under 1000, including every negative, come back unchanged. Exact thousands drop
        // the decimal, so 2000 gives "2K". Other values get one rounded decimal: 2500 gives "2.5K"
        // and 1999 gives "2.0K".
        if (value < 1000) return value + "";
        final long mod = value % 1000;
        if (mod == 0) return value / 1000 + "K";
        return String.format(Locale.ENGLISH, "%1.1f", value / 1000d) + "K";
    }

    /**
     * 秒转配速
     *
     * @param value 秒
     */
    public static String secondsToPaceString(final Long value) {
        if (value == null) return "";
        // Minutes are not padded and seconds are padded to two digits, so 330 gives 5'30".
        return value / 60 + "'" + String.format(Locale.ENGLISH, "%02d", (int) (value % 60)) + "\"";
    }

    /**
     * 计算配速
     *
     * @param value 秒
     */
    public static String calculateThePace(final Long value) {
        if (value == null) return "";

        // The metric output matches secondsToPaceString, while the imperial branch scales the
        // seconds by 1.609. For example, 300 gives avg 8.045, so min is 8 and second is 482.7 % 60
        // truncated to 2, giving 8'02". A zero minute part is written "00" here but "0" in the
        // metric branch.
        if (UnitUtils.isMetric()) {
            // 公制
            return value / 60 + "'" + String.format(Locale.ENGLISH, "%02d", (int) (value % 60)) + "\"";
        } else {
            // 英制
            final double avg = value / 60d * 1.609;
            int min = (int) avg;
            int second = (int) (avg * 60 % 60);
            String minStr = min + "";
            if (min == 0) minStr = "00";
            return minStr + "'" + String.format(Locale.ENGLISH, "%02d", second) + "\"";
        }
    }

    /**
     * 计算配速(游泳)
     *
     * @param value 秒
     */
    public static String calculateThePace_Swimming(final Long value) {
        if (value == null) return "";

        // Works like calculateThePace but uses an imperial factor of 0.9144. For example, 120
        // gives avg 1.8288, so min is 1 and second is 109.728 % 60 truncated to 49, giving 1'49".
        if (UnitUtils.isMetric()) {
            // 公制
            return value / 60 + "'" + String.format(Locale.ENGLISH, "%02d", (int) (value % 60)) + "\"";
        } else {
            // 英制
            final double avg = value / 60d * 0.9144;
            int min = (int) avg;
            int second = (int) (avg * 60 % 60);
            String minStr = min + "";
            if (min == 0) minStr = "00";
            return minStr + "'" + String.format(Locale.ENGLISH, "%02d", second) + "\"";
        }
    }

    /**
     * 计算配速
     *
     * @param value 秒
     */
    public static String calculateThePace(final int value) {
        // int overload with the same arithmetic as the Long version, minus the null check.
        if (UnitUtils.isMetric()) {
            // 公制
            return value / 60 + "'" + String.format(Locale.ENGLISH, "%02d", value % 60) + "\"";
        } else {
            // 英制
            final double avg = value / 60d * 1.609;
            int min = (int) avg;
            int second = (int) (avg * 60 % 60);
            String minStr = min + "";
            if (min == 0) minStr = "00";
            return minStr + "'" + String.format(Locale.ENGLISH, "%02d", second) + "\"";
        }
    }

    /**
     * 计算配速(游泳)
     *
     * @param value 秒
     */
    public static String calculateThePace_Swimming(final int value) {
        // int overload of the swimming pace, with the same 0.9144 scaling and no null check.
        if (UnitUtils.isMetric()) {
            // 公制
            return value / 60 + "'" + String.format(Locale.ENGLISH, "%02d", value % 60) + "\"";
        } else {
            // 英制
            final double avg = value / 60d * 0.9144;
            int min = (int) avg;
            int second = (int) (avg * 60 % 60);
            String minStr = min + "";
            if (min == 0) minStr = "00";
            return minStr + "'" + String.format(Locale.ENGLISH, "%02d", second) + "\"";
        }
    }

    /**
     * 计算配速分钟
     */
    public static int calculateThePaceMin(final int value) {
        int min = 0;
        // Rounds the pace up to whole minutes: in metric, 301 gives 6 while 300 gives 5. The
        // imperial branch rounds up only when the truncated seconds part is non-zero, so a
        // fraction below one second is dropped.
        if (UnitUtils.isMetric()) {
            // 公制
            min = value / 60;
            if (value % 60 > 0) min += 1;
        } else {
            // 英制
            final double avg = (value / 60d) * 1.609;
            min = (int) avg;
            if ((int) (avg * 60 % 60) > 0) min += 1;
        }
        return min;
    }

    /**
     * 计算配速小数
     */
    public static float calculateThePaceMin_float(final int value) {
        float min = 0;
        // Returns minutes as a fraction, e.g. 330 gives 5.5. The imperial branch truncates to
        // whole seconds before dividing by 60, so its result can sit slightly below avg.
        if (UnitUtils.isMetric()) {
            // 公制
            min = value / 60 + ((value % 60) / 60f);
        } else {
            // 英制
            final double avg = (value / 60d) * 1.609;
            min = (int) avg + ((int) (avg * 60 % 60) / 60f);
        }
        return min;
    }

    /**
     * Truncates to one decimal instead of rounding, so 2.99 gives "2.9" and 3.0 gives "3". The
     * added 0.00001 lifts values such as 0.29999999 to "0.3" before the cast drops the rest. The
     * cast truncates toward zero, so negative values move up.
     */
    public static String formatWithOneDecimal(final double value) {
        // 防止出现精度问题 增加0.00001
        long a = (long) ((value + 0.00001) * 10L);
        //1.10 为1.1
        if (a % 10 == 0) {
            return "" + a / 10;
        } else {
            return String.format(Locale.ENGLISH, "%1.1f", a / 10f);
        }
    }

    /**
     * 处理小数点的位置（截断）
     *
     * @param v1 被除数
     * @param v2 除数
     * @param d  保留的小数位数
     */
    public static double formatDivWithDecimal(double v1, double v2, int d) {
        // Going through Double.toString keeps the short decimal form (0.1 stays 0.1) instead of
        // the full binary expansion that new BigDecimal(double) would give. ROUND_DOWN truncates
        // toward zero: 10 / 3 with d = 2 gives 3.33, and -10 / 3 gives -3.33. A zero divisor
        // throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, d, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public static String formatDivWithDecimalStr(double v1, double v2, int d) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Performs the same truncated division, then decimalFormat forces exactly two fraction
        // digits, so 10 / 4 with d = 1 gives "2.50". When d is above 2, the format step rounds
        // away the extra digits.
        double doubleValue = b1.divide(b2, d, BigDecimal.ROUND_DOWN).doubleValue();

        return decimalFormat.format(doubleValue).replace(",", ".");
    }

    public static String formatDivWithDecimalStrNew(double v1, double v2, int d) {
        // Returns "N/A" instead of throwing when either operand is infinite or NaN, or when the
        // divisor's magnitude is below 1e-12.
        if (Double.isInfinite(v1)||Double.isInfinite(v2)
                ||Double.isNaN(v1)||Double.isNaN(v2)
                ||Math.abs(v2) < 1e-12) {
            return "N/A";
        }
        // The nudge repairs binary error before truncation. For example, 0.7 * 3 is
        // 2.0999999999999996, which with v2 = 1 and d = 2 would truncate to 2.09 but gives "2.10"
        // here. Because the nudge is added to v1, its effect is divided by v2.
        v1 += 0.00001;
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        double doubleValue = b1.divide(b2, d, BigDecimal.ROUND_DOWN).doubleValue();

        return decimalFormat.format(doubleValue).replace(",", ".");
    }

    /**
     * 保留两位
     */
    public static String saveTwoDecimal(double d) {
        // When the device flag is set, the value is truncated to two decimals and always printed
        // with two digits, so 1.5 gives "1.50" and 1.0 gives "1.00". Otherwise
        // formatWithTwoDecimal decides how many digits to show.
        if (DeviceDifferenceManager.isTwoDigitDecimal()) {
            return "" + formatDivWithDecimalStr(d * 1000, 1000, 2);
        }
        return formatWithTwoDecimal(d) + "";
    }

    public static String formatWithTwoDecimal(double d) {
        // 防止出现精度问题 增加0.00001
        d += 0.00001;
        // Values under 0.1 keep two truncated decimals so they do not collapse to 0, e.g. 0.056
        // gives "0.05". Everything else keeps one decimal, so 1.25 gives "1.2" and 2.0 gives "2".
        // For a non-negative value below 0.1, a is at most 9, so the integer branch is taken only
        // when a is 0.
        if (d < 0.1) {
            long a = (long) (d * 100);
            if (a % 100 == 0) {
                return a / 100 + "";
            } else {
                return String.format(Locale.ENGLISH, "%1.2f", a / 100f);
            }
        } else {
            long a = (long) (d * 10);
            if (a % 10 == 0) {
                return a / 10 + "";
            } else {
                return String.format(Locale.ENGLISH, "%1.1f", a / 10f);
            }
        }
    }

    /**
     * 是否是公制
     *
     * @param distance 带转换的距离
     */
    public static double isMetricDistance(final double distance) {
        // Converts only when the unit setting is imperial; metric callers get the input back
        // unchanged.
        if (!UnitUtils.isMetric()) {
            // 英制
            return ResourceUtils.kilometersToMiles(distance);
        }
        return distance;
    }

    /**
     * 是否是公制
     *
     * @param distance 带转换的距离
     */
    public static float isMetricDistance(final float distance) {
        if (!UnitUtils.isMetric()) {
            // 英制
            return ResourceUtils.kilometersToMiles(distance);
        }
        return distance;
    }

    /**
     * 是否是公制
     *
     * @param distance 带转换的距离
     */
    public static long isMetricDistance(final long distance) {
        // The converted value is cast to long, which drops the fractional part toward zero.
        if (!UnitUtils.isMetric()) {
            // 英制
            return (long) ResourceUtils.kilometersToMiles(distance);
        }
        return distance;
    }

    /**
     * 是否是公制
     *
     * @param distance 带转换的距离
     */
    public static long isMetricDistance_Swimming(final long distance) {
        // Swimming distances go through ResourceUtils.mToYd instead of kilometersToMiles and are
        // truncated to a long.
        if (!UnitUtils.isMetric()) {
            // 英制
            return (long) ResourceUtils.mToYd(distance);
        }
        return distance;
    }

    /**
     * 字符转换为整数
     *
     * @param value 字符
     */
    public static Integer parseInteger(Object value) {
        if (value == null) return null;
        // Numbers are narrowed with intValue. Anything else is parsed from its toString as a
        // double and truncated, so "3.9" gives 3. Text that is not a number throws
        // NumberFormatException.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        } else {
            return Double.valueOf(value.toString()).intValue();
        }
    }

    /**
     * 字符转换为整数
     *
     * @param value 字符
     */
    public static int parseInt(Object value) {
        // Same as parseInteger except that null gives 0; unparseable text still throws.
        if (value == null) return 0;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        } else {
            return Double.valueOf(value.toString()).intValue();
        }
    }

    /**
     * 字符转换为整数
     *
     * @param value 字符
     */
    public static int parseIntSafe(Object value) {
        if (value == null) return 0;
        if (value instanceof Number) {
            return ((Number) value).intValue();
        } else {
            // Parse failures are printed and mapped to 0, so callers cannot tell bad input from a
            // real 0.
            try {
                return Double.valueOf(value.toString()).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    /**
     * 字符转换为长整数
     *
     * @param value 字符
     */
    public static Long parseLong(Object value) {
        if (value == null) return null;
        String s = value.toString();
        // Exact long parsing comes first, which keeps every digit of large values that a double
        // could not hold. Only text such as "12.7" falls back to the double path, where it is
        // truncated to 12; a failure there throws.
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return Double.valueOf(value.toString()).longValue();
        }
    }

    /**
     * 字符转换为长整数
     *
     * @param value 字符
     */
    public static Long parseLongSafe(Object value) {
        if (value == null) return 0L;
        String s = value.toString();
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            // Null, and text that fails both parses, give 0L.
            try {
                return Double.valueOf(value.toString()).longValue();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return 0L;
        }
    }

    /**
     * 字符转换为浮点数
     *
     * @param value 字符
     */
    public static Float parseFloat(Object value) {
        if (value == null) return null;
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        } else {
            return Double.valueOf(value.toString()).floatValue();
        }
    }

    /**
     * 字符转换为浮点数
     *
     * @param value 字符
     */
    public static Float parseFloatSafe(Object value) {
        if (value == null) return 0f;
        // The try also covers the Number branch; null and failures give 0f.
        try {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            } else {
                return Double.valueOf(value.toString()).floatValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }

    /**
     * 字符转换为双精度
     *
     * @param value 字符
     */
    public static Double parseDouble(Object value) {
        if (value == null) return null;
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        } else {
            return Double.valueOf(value.toString());
        }
    }

    /**
     * 字符转换为双精度
     *
     * @param value 字符
     */
    public static Double parseDoubleSafe(Object value) {
        if (value == null) return 0d;
        // Null and unparseable text give 0d, so callers cannot distinguish them from a real zero.
        try {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            } else {
                return Double.valueOf(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }

    /**
     * 字符转换为布尔值
     *
     * @param value 字符
     */
    public static Boolean parseBoolean(Object value) {
        if (value == null) return null;
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else {
            // Boolean.valueOf is true only for the text "true" in any letter case. "1", "yes" or
            // anything else gives false and never an exception.
            return Boolean.valueOf(value.toString());
        }
    }

    /**
     * 字符转换为布尔值
     *
     * @param value 字符
     */
    public static Boolean parseBooleanSafe(Object value) {
        // Null gives false, and, as with parseBoolean, non-Boolean input yields false rather than
        // failing.
        if (value == null) return false;
        try {
            if (value instanceof Boolean) {
                return (Boolean) value;
            } else {
                return Boolean.valueOf(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 双精度最大
     *
     * @param array 数组
     */
    public static double max(double... array) {
        // An empty array gives 0, not negative infinity, so an empty input looks the same as a
        // real maximum of 0.
        if (array.length > 0) {
            double m = array[0];
            for (final double n : array) if (n > m) m = n;
            return m;
        } else return 0;
    }

    /**
     * Returns the lowest positive number missing from a run that starts at 1, or the number after
     * the largest value when nothing is missing.
     */
    public static int getNextOrMissingNumber(ArrayList<Integer> nums) {
        if (nums == null || nums.isEmpty()) return 1;

        // 将数组复制一份并进行排序
        Integer[] sortedArray = nums.toArray(new Integer[0]);
        // Sorting a copy leaves the order of the caller's list unchanged.
        Arrays.sort(sortedArray);

        int max = sortedArray[sortedArray.length - 1];

        int expected = 1;
        // A repeat of the value just matched is skipped. For [3, 1, 1, 2], the sorted array is [1,
        // 1, 2, 3], the second 1 is skipped, no gap is found, and 4 is returned. [1, 2, 4] gives
        // 3, and [2, 3] gives 1 because the first element is not 1.
        for (Integer num : sortedArray) {
            // 重复的数字直接跳过
            if (expected > 1 && num == expected - 1) continue;
            // 如果当前数字不等于期望值，说明有一个数字缺失
            if (num != expected) return expected;
            expected++;
        }

        // 如果没有找到丢失的数字，说明数组由连续的数字组成，返回下一个数字
        return max + 1;
    }

    /**
     * 【方法】：mergeAndFillGaps(List<Integer> A, List<Integer> B)
     * 描述
     * 该方法接收两个整数列表 A 和 B，并执行以下操作：
     * <p>
     * 若 A 为空且 B 全为 0：按 B 的长度依次填入 1、2、3……
     * 否则遍历列表 B：对于 B 中的每个元素，如果它存在于列表 A 中，则将其添加到结果列表中，并从查找集合中移除该元素。
     * 填补缺失的号码：如果元素不在 A 中，则从 1 开始，找到下一个没有出现在查找集合中的整数，并将其填入结果列表和 A 列表中。
     *
     * @param A A 集合
     * @param B B 集合
     */
    public static ArrayList<Integer> mergeAndFillGaps(List<Integer> A, List<Integer> B) {
        // 存储 A 中的所有元素，以便快速查找
        Set<Integer> setA = new HashSet<>(A);
        // 结果集合 C
        ArrayList<Integer> C = new ArrayList<>();
        // 下一个可用的唯一值，从 1 开始
        int nextAvailable = 1;

        // When A is empty and B holds only zeros, B is numbered straight from 1, so [0, 0, 0]
        // gives [1, 2, 3]. allMatch is true for an empty B, so that case returns an empty list.
        if (A.isEmpty() && B.stream().allMatch(i -> i == 0)) {
            for (int i = 0; i < B.size(); i++) {
                C.add(nextAvailable);
                nextAvailable++;
            }
            return C;
        }

        // 遍历 B 的所有元素
        for (int number : B) {
            // Each value of A is matched at most once because it is removed from setA after use; a
            // repeat in B, or a zero, falls to the filler branch. For A = [2, 5] and B = [5, 0, 2,
            // 0], the result is [5, 1, 2, 3] and A grows to [2, 5, 1, 3].
            if (setA.contains(number)) {
                C.add(number);
                setA.remove(number);
            } else {
                // 查找下一个不在 A 中的唯一值
                while (setA.contains(nextAvailable) || C.contains(nextAvailable)) {
                    nextAvailable++;
                }
                // 将填充的值添加到 A 和 C 中
                A.add(Integer.valueOf(nextAvailable));
                C.add(nextAvailable);
            }
        }

        return C;
    }


    public static ArrayList<Integer> mergeAndFillGapsB(List<Integer> A, List<Integer> B) {
        // 存储 A 中的所有元素，以便快速查找
        Set<Integer> setA = new HashSet<>(A);
        // 结果集合 C
        ArrayList<Integer> C = new ArrayList<>();

        // 下一个可用的值，从 1 开始
        int nextAvailable = 1;
        // 遍历 B 的所有元素
        for (int number : B) {
            // Zero and values missing from A are replaced by a plain counter from 1 that checks
            // neither A nor C, and setA is never reduced. For example, A = [3] and B = [3, 0, 7]
            // give [3, 1, 2], and A itself is left unchanged.
            if (number != 0 && setA.contains(number)) {
                C.add(number);
            } else {
                C.add(nextAvailable);
                nextAvailable++;
            }
        }

        return C;
    }

    // 生成一个集合 C
    public static List<Integer> generateCollectionC(List<Integer> A, List<Integer> B) {
        // 存储 A 和 B 的所有元素，以便快速查找
        Set<Integer> setA = new HashSet<>(A);
        // Returns, in ascending order, the numbers from 1 to 50 that appear in neither A nor B;
        // values of A or B outside that range have no effect. For example, A = [1, 3] and B = [2]
        // give 4 through 50.
        setA.addAll(B);
        // 结果集合 C
        List<Integer> C = new ArrayList<>();

        int start = 1;
        int end = 50;
        // 生成从 start 到 end 的整数序列
        List<Integer> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(i);
        }
        for (int number : list) {
            if (!setA.contains(number)) {
                C.add(number);
            }
        }

        return C;
    }

    // 格式化 duration 属性，显示如 0.00
    public static String formatDuration(Integer duration) {
        if (duration == null) return "";

        // 添加一个很小的数以处理浮点数精度问题
        double adjustedDuration = duration / 60 + duration % 60 / 60.0 + 1e-6;

        // Converts seconds to minutes truncated to two decimals: 90 gives "1.50", and 100 gives
        // 1.666... and therefore "1.66". The 1e-6 added above keeps exact results from slipping
        // just below a two-decimal boundary before RoundingMode.DOWN cuts them.
        BigDecimal bigDecimal = new BigDecimal(adjustedDuration).setScale(2, RoundingMode.DOWN);
        return String.format(Locale.ENGLISH, "%.2f", bigDecimal.doubleValue());
    }

    public static int formatHigh(Integer high) {
        if (high == null) return 0;
        int m;
        // Imperial scales by 0.328 and truncates, so 180 gives 59; null gives 0.
        if (UnitUtils.isMetric()) m = high;
        else m = (int) (high * 0.328);
        return m;
    }

    public static String formatStrike(Integer strike) {
        if (strike == null) return "";
        // Imperial scales by 0.3937 and truncates, with 1e-6 added so products just under a whole
        // number are not cut down; 100 gives "39". Null gives an empty string.
        if (UnitUtils.isMetric()) {
            return strike + "";
        } else {
            return "" + (int) (strike * 0.3937 + 1e-6);
        }
    }

    public static Integer formatElevation(Integer fromValue) {
        // Null gives 0 rather than null. Imperial scales by 3.28 and truncates, so 10 gives 32.
        if (fromValue == null) return 0;
        final Integer m;
        if (UnitUtils.isMetric()) m = fromValue;
        else m = (int) (fromValue * 3.28);
        return m;
    }

    /**
     * 设置指定目标文本的颜色
     *
     * @param sourceText 原始文本
     * @param targetText 需要修改颜色的目标文本
     * @param color      颜色值，可以是`Integer`类型或者`String`类型（十六进制表示）
     * @return 返回修改颜色后的`SpannableString`对象
     */
    public static SpannableString setTargetTextColor(String sourceText, String targetText, Object color) {
        // 创建一个`SpannableString`对象，用于设置文本样式
        SpannableString spannableString = new SpannableString(sourceText);

        // 如果颜色是整数类型，则直接使用；如果是字符串类型，则将它解析为整数
        int textColor;
        // Integer colors are used as-is, and String colors go through Color.parseColor, which
        // throws IllegalArgumentException for text it cannot parse. Any other type, including
        // null, throws.
        if (color instanceof Integer) {
            textColor = (int) color;
        } else if (color instanceof String) {
            textColor = Color.parseColor((String) color);
        } else {
            throw new IllegalArgumentException("Color must be an Integer or a String!");
        }

        // 使用`ForegroundColorSpan`来改变文本颜色
        ForegroundColorSpan colorSpan;

        int startIndex = 0;
        // An empty target is excluded because indexOf would return startIndex itself and the loop
        // would never advance. Matches do not overlap, so in "aaa" only the first "aa" is colored.
        while (!targetText.isEmpty() && startIndex < sourceText.length()) {
            // 查找目标文本的起始位置
            int targetIndex = sourceText.indexOf(targetText, startIndex);
            // 如果找不到目标文本，就退出循环
            if (targetIndex == -1) {
                break;
            }
            // 创建一个新的`ForegroundColorSpan`并应用它
            colorSpan = new ForegroundColorSpan(textColor);
            // 设置目标文本的颜色
            spannableString.setSpan(colorSpan, targetIndex, targetIndex + targetText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 更新起始位置到下一个目标文本之后
            startIndex = targetIndex + targetText.length();
        }

        return spannableString;
    }

    /**
     * 确保输入的值在指定的范围之内。
     * 如果输入值小于最小值，则返回最小值。
     * 如果输入值大于最大值，则返回最大值。
     * 否则，返回输入值本身。
     *
     * @param value 要确保在范围内的输入值
     * @param min   允许的最小值
     * @param max   允许的最大值
     * @return 确保在范围内的值
     */
    public static int thresholdValue(int value, int min, int max) {
        // If min is greater than max, a value below min returns min before max is checked.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * 将浮点值转换为百分比
     *
     * @param value 浮点数，在0~1之间
     */
    public static float toPercentFloat(float value) {
        // Clamps the value to [0, 1]; NaN fails both comparisons and is returned as NaN.
        if (value < 0f) {
            return 0f;
        } else if (value > 1f) {
            return 1f;
        } else {
            return value;
        }
    }
}
