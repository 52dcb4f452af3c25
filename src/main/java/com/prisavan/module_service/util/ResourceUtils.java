/*
 * Static helpers that read strings, colors, dimensions, drawables and string arrays from the app's
 * resources, and that pick unit-dependent labels, resource ids and raw sound ids from
 * UnitUtils.isMetric(). Most lookups go through BaseApplication.getInstance(). The locale-specific
 * string, month and weekday lookups use Scaffold.getContext() instead. Weekday helpers take
 * Calendar day constants (SUNDAY = 1 … SATURDAY = 7) and map them onto arrays where index 0 holds
 * Monday's entry, and getWeekAbbrArray builds a Sunday-first array from them. No state is kept, so
 * every call reads the resources again.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.prisavan.module_service.R;
import com.cydetro.android.scaffold.app.Scaffold;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ResourceUtils {

    /**
     * 通过资源id，获取项目下app_string的文字内容
     *
     * @throws Resources.NotFoundException
     */
    public static String getString(int resId) throws Resources.NotFoundException {
        // Resolved against the application's current configuration, so the text follows the app's
        // active locale.
        return BaseApplication.getInstance().getString(resId);
    }

    public static String getAppNameString() throws Resources.NotFoundException {
        return BaseApplication.getInstance().getString(R.string.app_name);
    }

    /**
     * Formatting follows String.format rules, so the argument count and types must match the
     * placeholders in the resource.
     */
    public static String getString(int resId, Object... formatArgs) throws Resources.NotFoundException {
        return BaseApplication.getInstance().getString(resId, formatArgs);
    }
    public static int getColor(int resId) throws Resources.NotFoundException {
        // Resources.getColor(int) resolves without a theme and returns the packed ARGB int, not a
        // resource id.
        return BaseApplication.getInstance().getResources().getColor(resId);
    }

    /**
     * 通过资源id，获取项目下的drawable指定图标
     *
     * @throws Resources.NotFoundException
     */
    public static Drawable getDrawable(int id) throws Resources.NotFoundException {
        // Context.getDrawable resolves the drawable against the application context's theme.
        return BaseApplication.getInstance().getDrawable(id);
    }


    public static float getDimension(int resId) throws Resources.NotFoundException {
        // Returns pixels scaled by screen density, not the raw dp value; for example 16dp at
        // density 2.0 gives 32f.
        return BaseApplication.getInstance().getResources().getDimension(resId);
    }

    /**
     * 通过语言环境获取对应字符串
     **/
    public static String getString(Locale locale, int id, Object... formatArgs) {
        // The current configuration is copied so that changing the locale below does not alter the
        // app's own configuration.
        Configuration config = new Configuration(Scaffold.getContext().getResources().getConfiguration());
        config.setLocale(locale);
        // createConfigurationContext returns a separate context, so its resources resolve strings
        // for the given locale. Android falls back to default resources when that locale has no
        // translation.
        Context context = Scaffold.getContext().createConfigurationContext(config);
        Resources res = context.getResources();
        return res.getString(id,formatArgs);
    }
    /**
     * 通过资源id，获取Drawable图片
     */
    public static Drawable getDrawables(int id) throws Resources.NotFoundException {
        // openRawResource streams the stored file bytes, so the id must point at an encoded bitmap
        // such as a PNG or JPEG, not an XML drawable.
        InputStream inputStream = BaseApplication.getInstance().getResources().openRawResource(id);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        // Decodes at half width and half height; for example a 400×300 image becomes a 200×150
        // bitmap, a quarter of the pixels.
        options.inSampleSize = 2;
        try {
            return new BitmapDrawable(BitmapFactory.decodeStream(inputStream, null, options));
        } finally {
            // Runs in finally so the stream is closed whether decoding returns or throws.
            UploadFileUtils.closeQuietly(inputStream);
        }
    }
    /**
     * 通过资源id，获取Drawable图片的PNG字节
     */
    public static byte[] getDrawableBytes(int id) throws Resources.NotFoundException {
        Drawable drawable = getDrawable(id);
        // The drawable must be bitmap-backed; a vector or shape drawable makes this cast throw
        // ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bitmap = bd.getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap is re-encoded as PNG, so the bytes are not the file's original bytes. Android
        // ignores the quality value 100 for lossless PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static String getMonth(int month) {
        switch (month) {
            case 1:
                // Month numbers are 1-based: month maps to index month - 1, for example 3 → index
                // 2. The array is fetched again in every case.
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[0];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[1];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[2];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[3];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[4];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[5];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[6];
            case 8:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[7];
            case 9:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[8];
            case 10:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[9];
            case 11:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[10];
            case 12:
                return Scaffold.getContext().getResources().getStringArray(R.array.month_string_array)[11];
            default:
                // Any value outside 1..12 throws, including the 0-based value from
                // Calendar.get(Calendar.MONTH); callers must add 1 to it first.
                throw new IllegalArgumentException("getWeek() : " + month);
        }
    }

    public static String getWeek(int day) {
        switch (day) {
            case 1:
                // Calendar.SUNDAY (1) takes the last entry, index 6, and MONDAY (2) takes index 0,
                // so the array's index is day - 2 with Sunday wrapped to the end.
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[6];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[0];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[1];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[2];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[3];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[4];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week)[5];
            default:
                // Values outside Calendar's 1..7 range throw.
                throw new IllegalArgumentException("getWeek() : " + day);
        }
    }

    public static String getWeekAbbr(int day) {
        switch (day) {
            case 1:
                // Same day-to-index mapping as getWeek, applied to the abbreviation array.
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[6];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[0];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[1];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[2];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[3];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[4];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_abbr)[5];
            default:
                throw new IllegalArgumentException("getWeekAbbr() : " + day);
        }
    }

    public static String getWeekPref(int day) {
        switch (day) {
            case 1:
                // Same day-to-index mapping as getWeek, applied to the pref array.
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[6];
            case 2:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[0];
            case 3:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[1];
            case 4:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[2];
            case 5:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[3];
            case 6:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[4];
            case 7:
                return Scaffold.getContext().getResources().getStringArray(R.array.service_week_pref)[5];
            default:
                throw new IllegalArgumentException("getWeekPref() : " + day);
        }
    }

    public static String[] getWeekAbbrArray() {
        // The result is Sunday-first, so it holds the abbreviation array's entries at indices 6,
        // 0, 1, 2, 3, 4, 5 in that order.
        String[] weekAbbrArray = new String[]{
                ResourceUtils.getWeekAbbr(Calendar.SUNDAY),
                ResourceUtils.getWeekAbbr(Calendar.MONDAY),
                ResourceUtils.getWeekAbbr(Calendar.TUESDAY),
                ResourceUtils.getWeekAbbr(Calendar.WEDNESDAY),
                ResourceUtils.getWeekAbbr(Calendar.THURSDAY),
                ResourceUtils.getWeekAbbr(Calendar.FRIDAY),
                ResourceUtils.getWeekAbbr(Calendar.SATURDAY)
        };
        return weekAbbrArray;
    }


    public static int getPaceMusic(){
        // Returns a raw resource id for the pace sound clip; callers must load and play it
        // themselves.
        if (UnitUtils.isMetric()) {
            return R.raw.app_main_workouts_gps_play_kilometers_per_hour;
        } else {
            return R.raw.app_main_workouts_gps_play_miles_per_hour;
        }
    }

    public static int getDistanceMusic(){
        if (UnitUtils.isMetric()) {
            return R.raw.app_main_workouts_gps_play_km;
        }else{
            return R.raw.app_main_workouts_gps_setting_play_miles;
        }
    }

    public static String getDistanceLongText(){
       // Long unit label chosen by the metric setting; the same pair of ids backs
       // getDistanceString, getDistanceText and getDistancePaceText.
       return getString(( UnitUtils.isMetric()? R.string.app_main_workouts_gps_setting_play_km: R.string.app_main_workouts_gps_setting_play_miles));
    }

    public static String getDistanceLongTextStartBig(){
        String text =  getString(( UnitUtils.isMetric()? R.string.app_main_workouts_gps_setting_play_km: R.string.app_main_workouts_gps_setting_play_miles));
        Locale locale=Locale.getDefault();
        // Capitalises only the first character, and only when the default locale's language is
        // English. Other languages are returned unchanged. The isEmpty check keeps substring from
        // throwing on empty text.
        if (locale.getLanguage().equals("en") && !text.isEmpty()){
            return  text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text;
    }

    public static String getDistanceShortTextCmToFt(){
        // Small-length label: centimetres for metric, inches otherwise.
        return getString(( UnitUtils.isMetric()? R.string.base_unit_format_cm: R.string.base_unit_format_in));
    }

    public static String getDistanceShortTextMeToFt(){
        // Medium-length label: metres for metric, feet otherwise.
        return getString(( UnitUtils.isMetric()? R.string.base_unit_format_meters: R.string.base_unit_format_ft));
    }

    public static String getDistanceShortText(){
        return getString(( UnitUtils.isMetric()? R.string.base_unit_format_km: R.string.app_main_workouts_mile));
    }

    public static String getDistanceShortTextStartBig(){
        String text = getString(( UnitUtils.isMetric()? R.string.base_unit_format_km: R.string.app_main_workouts_mile));
        Locale locale=Locale.getDefault();
        if (locale.getLanguage().equals("en") && !text.isEmpty()){
            return  text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return text;
    }

    public static String getDistanceHourText(){
        return getString(( UnitUtils.isMetric()? R.string.app_main_day_distance_pace_km
                : R.string.app_main_day_distance_pace_mi));
    }

    public static String getDistanceHourString(){
        return getString(( UnitUtils.isMetric()? R.string.app_main_hour_distance
                : R.string.app_main_hour_distance_mile));
    }

    public static CharSequence getDistanceString(){
        return getString(( UnitUtils.isMetric()? R.string.app_main_workouts_gps_setting_play_km
                : R.string.app_main_workouts_gps_setting_play_miles));
    }
    /**
     * Returns the resource id rather than text, so callers can resolve or format it themselves.
     */
    public static int getDistanceText(){
        return (UnitUtils.isMetric()? R.string.app_main_workouts_gps_setting_play_km
                : R.string.app_main_workouts_gps_setting_play_miles);
    }
    public static String getDistancePaceText(){
        // The leading slash makes this a pace suffix built from the long unit label; getPaceUnit
        // builds the same kind of suffix from the short label.
        return"/"+getString((UnitUtils.isMetric()? R.string.app_main_workouts_gps_setting_play_km
                : R.string.app_main_workouts_gps_setting_play_miles));
    }
    public static CharSequence getDistanceDayString(){
        return getString(( UnitUtils.isMetric()? R.string.app_main_day_distance
                : R.string.app_main_day_distance_mile));
    }
    public static int getDistanceDayText() {
        // Returns the id of the per-day distance string, matching the text from
        // getDistanceDayString.
        return (UnitUtils.isMetric()? R.string.app_main_day_distance
                : R.string.app_main_day_distance_mile);
    }

    public static double kmConvertMile(long distanceKm, boolean isKeepOne){
        // Uses 0.621371 miles per km; for example 5 km gives 3.106855, which is 3.1 with isKeepOne
        // and 3.11 without.
        double distanceMile = distanceKm * 0.621371;
        if (isKeepOne)
        return (double) Math.round(distanceMile * 10) / 10;
        else {
            return (double) Math.round(distanceMile * 100) / 100;
        }
    }

    public static float kmConvertMile(float distanceKm, boolean isKeepOne){
        // Float variant: Math.round(float) returns an int, and dividing by 10f or 100f restores
        // one or two decimals.
        float distanceMile = distanceKm * 0.621371f;
        if (isKeepOne)
            return Math.round(distanceMile * 10) /10f;
        else {
            return  Math.round(distanceMile * 100) / 100f;
        }
    }

    public static double convertKilometersToMiles(double values, boolean isKeepOne) {
        // Uses the coarser factor 0.621; for example 10 km gives 6.21, which is 6.2 with isKeepOne
        // and 6.21 without.
        double distanceMile = values * 0.621;
        if (isKeepOne)
            return (double) Math.round(distanceMile * 10) / 10;
        else {
            return (double) Math.round(distanceMile * 100) / 100;
        }
    }

    /**
     * 获取配速单位/km /mil
     */
    public static String getPaceUnit() {
        // The result is a slash followed by the short distance label, used as a pace unit suffix.
        return "/" + getDistanceShortText();
    }

    public static float MilesToKilometers(float values){
        // 1.609 km per mile, so 10 miles gives 16.09; the result is not rounded.
        return (float) (values * 1.609);
    }

    public static double kilometersToMiles(double values) {
        // Divides by the same 1.609 factor, so 16.09 gives back 10.0.
        return values / 1.609;
    }

    public static float kilometersToMiles(float values) {
        return (float) (values / 1.609);
    }

    public static float mToYd(float values) {
        // 0.9144 m per yard, so 100 m gives about 109.36 yd.
        return (float) (values / 0.9144);
    }

}
