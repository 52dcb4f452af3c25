/*
 * Turns numbers into ordered lists of raw-resource URIs for spoken number clips. The reading is
 * Chinese when the default locale's language contains the Chinese language code, and English
 * otherwise. The public methods only pick the language and route the value to private builders.
 * Whole numbers are read with place words, decimals as the integer part followed by a point clip
 * and each fractional digit, and strings with a leading zero digit by digit so the zeros are kept.
 * The builders index the static URI tables by digit value or by place, and a null entry is a slot
 * that playback skips.
 */
package com.prisavan.module_service.util;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 格式化数字格式
 */
public class VoiceNumberFormatUtil {

    /**
     * Place words indexed by digit position counted from the units place. Position 0 is null
     * because the units place has no word, and position 4 holds the ten-thousand clip. Positions 5
     * to 7 reuse the ten, hundred and thousand clips for places above it, so numbers of up to
     * eight digits have an entry.
     */
    static Uri[] zhUnit = {
            //个位
            null,
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_10),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_100),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_1000),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_10000),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_10),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_100),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_1000)
    };

    /**
     * Chinese digit clips indexed by digit value 0 to 9.
     */
    static Uri[] ZhNum = {
            RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_zh_0),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_1),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_2),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_3),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_4),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_5),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_6),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_7),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_8),
            RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_zh_9),
    };

    /**
     * English clips indexed by the value they speak. Every entry from 0 to 20 and each multiple of
     * ten up to 90 is set, and all other slots are null, so callers may only index with such
     * values; formatIntegerEN does this by splitting 47 into 40 and 7.
     */
    public final static Uri[] enNum = {
            RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_0),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_1),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_2),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_3),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_4),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_5),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_6),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_7),
                    RawResourceDataSource.buildRawResourceUri(R.raw.app_main_workouts_gps_play_number_8),
                    RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_9),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_10),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_11),
                    RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_12),
                    RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_13),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_14),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_15),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_16),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_17),
                    RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_18),
                    RawResourceDataSource.buildRawResourceUri(  R.raw.app_main_workouts_gps_play_number_19),
                    RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_20),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_30),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_40),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_50),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_60),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_70),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_80),
                    null ,null ,null ,null ,null ,null ,null ,null ,null ,
                RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_90),
    };


    /**
     * Index 0 is the hundred clip spoken inside a three-digit group, and index 1 is the thousand
     * clip spoken after the higher group. With two entries, English readings stop at two groups,
     * i.e. six digits.
     */
    public final static Uri[] enUnit = {
            RawResourceDataSource.buildRawResourceUri(   R.raw.app_main_workouts_gps_play_number_100) ,
                  RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_1000),
    };


    /**
     * Any language code containing the Chinese code takes the Chinese branch; every other language
     * is read in English.
     */
    public static List<Uri> formatDecimal(double decimal) {
        String language = Locale.getDefault().getLanguage();
        List<Uri> arrayList = new ArrayList<Uri>();
        if (language.contains(Locale.CHINA.getLanguage())) {//中文
            arrayList = formatDecimalZh(decimal);
        } else {//英语日语法语等
            arrayList = formatDecimalEN(decimal);
        }
        return arrayList;
    }


    /**
     * The value is read as a whole number with place words, not digit by digit.
     */
    public static List<Uri> formatFractionalPart(int decimal) {
        String language = Locale.getDefault().getLanguage();
        List<Uri> arrayList = new ArrayList<Uri>();
        if (language.contains(Locale.CHINA.getLanguage())) {//中文
            arrayList = formatIntegerZh(decimal);
        } else {//英语日语法语等
            arrayList = formatIntegerEN(decimal);
        }
        return arrayList;
    }


    /**
     * "05" starts with '0' and is read digit by digit as zero, five. "25" is parsed and read as
     * twenty-five, since 25.0 has no fractional part that would add a point. Text that fails to
     * parse is logged and yields an empty list.
     */
    public static List<Uri> formatFractionalPart(String decimal) {
        String language = Locale.getDefault().getLanguage();
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            if (language.contains(Locale.CHINA.getLanguage())) {//中文
                if (decimal.startsWith("0")) {
                    arrayList = formatFractionalPartZh(decimal);
                } else {
                    arrayList = formatDecimalZh(Integer.parseInt(decimal));
                }
            } else {//英语日语法语等
                if (decimal.startsWith("0")) {
                    arrayList = formatFractionalPartEN(decimal);
                } else {
                    arrayList = formatDecimalEN(Integer.parseInt(decimal));
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPart error", e);
        }
        return arrayList;
    }


    /**
     * Reads each decimal digit of the int with no place words, so 305 gives three, zero, five.
     * Leading zeros are already lost in an int, so use the String overload when they matter.
     */
    public static List<Uri> formatFractionalDotPart(int decimal) {
        String language = Locale.getDefault().getLanguage();
        List<Uri> arrayList = new ArrayList<>();
        try {
            if (language.contains(Locale.CHINA.getLanguage())) {//中文
                arrayList.addAll(formatFractionalPartZh(decimal));
            } else {//英语日语法语等
                arrayList.addAll(formatFractionalPartEN(decimal));
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatDecimalZh error", e);
        }
        return arrayList;
    }

    private static List<Uri> formatDecimalEN(double decimal) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            // For a whole double, String.valueOf still prints a ".0" tail, so the dot is found and
            // the text before it is the integer part, e.g. "12.35" gives twelve.
            String text = String.valueOf(decimal);
            int dotIndex = text.indexOf(".");
            arrayList.addAll(formatIntegerEN(Integer.parseInt(text.substring(0, dotIndex))));

            // decimal * 10 % 10 is zero for a whole value. For example, 12.35 gives 123.5 % 10 =
            // 3.5, so the point and the digits 3 and 5 follow, while 12.0 gives 0 and the reading
            // ends after twelve.
            double a = decimal * 10;
            double b = a % 10;
            if (b != 0) {
                arrayList.add(RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_point));
                if (dotIndex > 0) {
                    // Each character after the dot becomes its own clip, so 0.05 reads zero,
                    // point, zero, five.
                    text = text.substring(dotIndex + 1);
                    for (int i = 0; i < text.length(); i++) {
                        arrayList.addAll(formatFractionalPartEN(Integer.parseInt(text.charAt(i) + "")));
                    }
                } else {
                    arrayList.add(enNum[0]);
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatDecimalZh error", e);
        }
        return arrayList;
    }

    /**
     * 逐位给数字加英文语音
     */
    private static List<Uri> formatFractionalPartEN(int integer) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            // A '-' sign is the first character and fails to parse, so a negative value is logged
            // and yields an empty list.
            String text = String.valueOf(integer);
            char[] num = text.toCharArray();
            for (char aNum : num) {
                int decimal = Integer.valueOf(aNum + "");
                Uri sound = enNum[decimal];
                arrayList.add(sound);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return arrayList;
    }

    private static List<Uri> formatIntegerEN(int integer) {
        List<Uri> arrayList = new ArrayList<Uri>();
        String text = String.valueOf(integer);
        if (text.length() == 0) {
            return Collections.singletonList( VoiceNumberFormatUtil.enNum[0]);
        }
        // Number of three-digit groups, rounded up: 12345 has five digits, giving two groups.
        int length = text.length() % 3 == 0 ? text.length() / 3 : (text.length() / 3) + 1;
        // Seven or more digits need a third group, which has no scale word in enUnit, so the value
        // is logged and read as nothing.
        if (length > enUnit.length) {
            Logger.Companion.info("[NumberFormatUtil] formatIntegerEN  too big");
            return new ArrayList<Uri>();
        }
        // 按三位一组从低位向高位拆分
        String[] tmp = new String[length];
        // Groups are cut from the right end, so only the leftmost group can be short: 12345 gives
        // tmp = {"12", "345"}.
        int index = text.length();
        for (int i = length - 1; index > 0; index -= 3, i--) {
            tmp[i] = text.substring(Math.max(index - 3, 0), index);
        }

        for (int i = 0; i < length; i++) {
            int single = Integer.parseInt(tmp[i]);
            int group = single;
            // A hundreds digit speaks its digit and "hundred", then "and" only when tens or units
            // follow. So 305 reads three hundred and five, while 300 stops after hundred.
            if (single >= 100) {
                arrayList.add(VoiceNumberFormatUtil.enNum[single / 100]);
                arrayList.add(enUnit[0]);
                single = single % 100;
                if (single != 0) {
                    arrayList.add(RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_and));
                }
            }
            if (single != 0) {
                // enNum has no entries between the multiples of ten above 20. So 47 is spoken as
                // the 40 clip then the 7 clip, and 40 as the single 40 clip.
                if (single >= 20) {
                    int a = single % 10;
                    if (a != 0) {
                        arrayList.add(enNum[single - a]);
                        arrayList.add(enNum[a]);
                    } else {
                        arrayList.add(VoiceNumberFormatUtil.enNum[single]);
                    }
                } else {
                    arrayList.add(VoiceNumberFormatUtil.enNum[single]);
                }
            } else if (integer == 0) {
                // Only the value 0 itself is read as the zero clip, so 0 gives a single zero.
                arrayList.add(VoiceNumberFormatUtil.enNum[0]);
            }
            // The thousand word follows a non-zero upper group only. For 12345 this gives twelve
            // thousand three hundred and forty five, while the all-zero lower group of 5000 speaks
            // nothing, leaving five thousand.
            if (group != 0 && i != length - 1) {
                arrayList.add(enUnit[length - 1 - i]);
            }
        }

        return arrayList;
    }


    /**
     * 只能是整数
     */
    private static List<Uri> formatIntegerZh(int integer) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            String text = String.valueOf(integer);
            char[] num = text.toCharArray();
            int count = num.length;
            for (int i = 0; i < count; i++) {
                int decimal = Integer.valueOf(num[i] + "");
                boolean isZero = decimal == 0;
                // unit is the digit's place counted from the units and indexes zhUnit. A non-zero
                // units digit therefore adds the null zhUnit[0] entry.
                int unit = count - 1 - i;
                Uri sound = null;
                if (isZero) {//0需要特殊处理
                    // The ten-thousand word is still spoken when its own digit is zero.
                    if (unit == 4) {
                        // For example, 100000 gives one, the ten clip for place 5, then this
                        // ten-thousand clip at the zero in place 4.
                        arrayList.add(zhUnit[unit]);
                    }
                    // A zero is spoken once per run of zeros, after a non-zero digit, and never
                    // when the number ends in 0. So 305 reads three, hundred, zero, five, 1005
                    // reads one, thousand, zero, five, and 300 reads three, hundred.
                    if ('0' != num[i - 1] && (integer % 10 != 0)) {
                        sound = ZhNum[decimal];
                        arrayList.add(sound);
                    }
                } else {
                    sound = ZhNum[decimal];
                    arrayList.add(sound);
                    Uri unitSound = zhUnit[unit];
                    arrayList.add(unitSound);
                }
            }
        } catch (Exception e) {
            // For the value 0, the first digit is a zero with no previous digit, so reading num[i
            // - 1] throws and this line supplies the single zero clip. Any other failure also ends
            // the list with a zero clip.
            arrayList.add(ZhNum[0]);
            Logger.Companion.error("[NumberFormatUtil] formatIntegerZh error", e);
        }
        return arrayList;
    }

    /**
     * 给数字加中文语音
     */
    private static List<Uri> formatDecimalZh(double decimal) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            String text = String.valueOf(decimal);
            int dotIndex = text.indexOf(".");
            // The integer part is the cast value, truncated toward zero, so 3.75 reads three
            // before the point. The text is used only for the digits after the dot.
            arrayList.addAll(formatIntegerZh((int) decimal));

            double a = decimal * 10;
            double b = a % 10;
            // For 3.75 this gives 37.5 % 10 = 7.5, so the point clip and the digits seven and five
            // follow.
            if (b != 0) {
                arrayList.add(RawResourceDataSource.buildRawResourceUri( R.raw.app_main_workouts_gps_play_number_point));
                if (dotIndex > 0) {
                    text = text.substring(dotIndex + 1);
                    for (int i = 0; i < text.length(); i++) {
                        arrayList.addAll(formatFractionalPartZh(Integer.parseInt(text.charAt(i) + "")));
                    }
                } else {
                    arrayList.add(ZhNum[0]);
                }
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatDecimalZh error", e);
        }
        return arrayList;
    }

    /**
     * 给数字加中文语音
     */
    private static List<Uri> formatFractionalPartZh(int integer) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            // Chinese digit-by-digit reading with no place words, e.g. 305 gives three, zero,
            // five.
            String text = String.valueOf(integer);
            char[] num = text.toCharArray();
            for (char aNum : num) {
                int decimal = Integer.valueOf(aNum + "");
                Uri sound = ZhNum[decimal];
                arrayList.add(sound);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return arrayList;
    }


    /**
     * 给数字加中文语音
     */
    private static List<Uri> formatFractionalPartZh(String text) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            // Works on the text itself, so leading zeros survive: "05" gives zero, five. A
            // non-digit character throws and stops the list at the clips before it.
            char[] num = text.toCharArray();
            for (char c : num) {
                int decimal = Integer.valueOf(c + "");
                Uri sound = ZhNum[decimal];
                arrayList.add(sound);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return arrayList;
    }


    /**
     * 逐位给数字加英文语音
     */
    private static List<Uri> formatFractionalPartEN(String text) {
        List<Uri> arrayList = new ArrayList<Uri>();
        try {
            // Each character picks its clip from enNum entries 0 to 9, so no null slot is reached.
            char[] num = text.toCharArray();
            for (char c : num) {
                int decimal = Integer.valueOf(c + "");
                Uri sound = enNum[decimal];
                arrayList.add(sound);
            }
        } catch (Exception e) {
            Logger.Companion.error("[NumberFormatUtil] formatFractionalPartZh error", e);
        }
        return arrayList;
    }


}
