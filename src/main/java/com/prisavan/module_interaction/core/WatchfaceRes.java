/*
 * Holds static lookup tables for the watch-face customize screens: drawable ids for each element's
 * style options, ARGB font colors, and the string keys that name each element. getType and getItem
 * turn one of those keys, plus an option index for getItem, into HR04WatchfaceType and
 * HR04WatchfaceItem values by matching exact strings. viewConversionDrawable renders a plus-icon
 * layout off-screen, saves it as an image file, and records the file's path in SPUtils under
 * ADD_IMG. Apart from that stored path, the class keeps no state, and its methods can be called in
 * any order.
 */
package com.prisavan.module_interaction.core;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceItem;
import com.prisavan.module_interaction.ui.page.customize.HR04WatchfaceType;
import com.cydetro.android.scaffold.app.Scaffold;

import java.io.File;
import java.io.IOException;

import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

/**
 * All members are static, so callers reach every table and key through the class name and no
 * instance state exists.
 */
public class WatchfaceRes {

    /**
     * Drawable ids for the font-color swatches, in the same order as the values in fontColorArr:
     * index 0 pairs the white swatch with 0xFFFFFFFF, and index 10 pairs the green swatch with
     * 0xFF28C96B. This list has twelve entries against eleven colors, so index 11, the customize
     * color icon, has no partner there, and code that pairs the two arrays by index must stop at
     * 10.
     */
    public final static int[] fontColorDArr = new int[]{
            R.drawable.watchface_font_color_white,
            R.drawable.watchface_font_color_black,
            R.drawable.watchface_font_color_deep_sky_blue,
            R.drawable.watchface_font_color_blue,
            R.drawable.watchface_font_color_blue_violet,
            R.drawable.watchface_font_color_dark_voilet,
            R.drawable.watchface_font_color_red,
            R.drawable.watchface_font_color_orange_red,
            R.drawable.watchface_font_color_orange,
            R.drawable.watchface_font_color_green_yellow,
            R.drawable.watchface_font_color_green,
            R.drawable.device_ui_module_customize_color_icon
    };

    /**
     * Colors are 32-bit ARGB ints with a full alpha byte of 0xFF. Java reads these literals as
     * negative ints (0xFFFFFFFF is -1), so compare them as whole values, not by sign.
     */
    public final static int[] fontColorArr = new int[]{
            0xFFFFFFFF,
            0xFF000000,
            0xFF1FAFE1,
            0xFF1B98F8,
            0xFF8B44E2,
            0xFFDE3AAF,
            0xFFF9352F,
            0xFFF85E21,
            0xFFFC9832,
            0xFFB2EE3C,
            0xFF28C96B,
    };

    /**
     * Three wallpaper option icons at indices 0 to 2. getItem maps the wallpaper key with those
     * indices to wallpaperCamera, wallpaperPhoto and wallpaperColor, while its index 3,
     * wallpaperVideo, has no icon in this list.
     */
    public final static int[] wallpaperArr = new int[]{
            R.drawable.device_ui_module_customize_take_photos,
            R.drawable.device_ui_module_customize_photos,
            R.drawable.device_ui_module_customize_bg_color,
    };

    /**
     * Four HR04 weather styles at indices 0 to 3, the same range getItem accepts for the weather
     * key (Top, Bottom, Left, Right in that order).
     */
    public final static int[] weatherHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_weather_item1,
            R.drawable.device_ui_module_customize_hr04_weather_item2,
            R.drawable.device_ui_module_customize_hr04_weather_item3,
            R.drawable.device_ui_module_customize_hr04_weather_item4,
    };

    /**
     * Same four-slot layout as weatherHR04Arr but with the qjs drawables, so an index from 0 to 3
     * is valid on either list.
     */
    public final static int[] weatherHR04ArrQJS = new int[]{
            R.drawable.device_ui_module_customize_hr04_qjs_weather_item1,
            R.drawable.device_ui_module_customize_hr04_qjs_weather_item2,
            R.drawable.device_ui_module_customize_hr04_qjs_weather_item3,
            R.drawable.device_ui_module_customize_hr04_qjs_weather_item4,
    };

    //天气
    public final static int[] weatherArr = new int[]{
            R.drawable.device_ui_module_customize_weather1,
            R.drawable.device_ui_module_customize_weather2,
            R.drawable.device_ui_module_customize_weather3,
            R.drawable.device_ui_module_customize_weather4
    };

    //时
    public final static int[] hourArr = new int[]{
            R.drawable.device_ui_module_customize_hour,
    };
    //分
    public final static int[] minuteArr = new int[]{
            R.drawable.device_ui_module_customize_minute,
    };
    //秒
    public final static int[] secondArr = new int[]{
            R.drawable.device_ui_module_customize_second,
    };

    //秒
    public final static int[] secondHr04 = new int[]{
            R.drawable.device_ui_module_customize_hr04_second,
    };

    //电量
    public final static int[] batteryHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_battery_item1,
            R.drawable.device_ui_module_customize_hr04_battery_item2,
            R.drawable.device_ui_module_customize_hr04_battery_item3,
            R.drawable.device_ui_module_customize_hr04_battery_item4,
    };

    /**
     * Non-HR04 battery icons; like batteryHR04Arr, this list holds four entries, so valid indices
     * are 0 to 3.
     */
    public final static int[] batteryArr = new int[]{
            R.drawable.device_ui_module_customize_battery1,
            R.drawable.device_ui_module_customize_battery2,
            R.drawable.device_ui_module_customize_battery3,
            R.drawable.device_ui_module_customize_battery4
    };

    //日期时间
    public final static int[] dateTimeHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_date_time_item1,
            R.drawable.device_ui_module_customize_hr04_date_time_item2,
    };

    //日期
    public final static int[] dateHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_date_item1
    };

    /**
     * Four date styles, while dateHR04Arr holds only one, so an index of 1 to 3 that is valid here
     * is out of range there.
     */
    public final static int[] dateArr = new int[]{
            R.drawable.device_ui_module_customize_date1,
            R.drawable.device_ui_module_customize_date2,
            R.drawable.device_ui_module_customize_date3,
            R.drawable.device_ui_module_customize_date4
    };

    //时间
    public final static int[] timeHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_date_item1,
            R.drawable.device_ui_module_customize_time4,
            R.drawable.device_ui_module_customize_time3,
            R.drawable.device_ui_module_customize_time2,
    };

    /**
     * Entries 1 to 3 (time4, time3, time2) are the same as in timeHR04Arr; only index 0 differs
     * between the two lists.
     */
    public final static int[] timeArr = new int[]{
            R.drawable.device_ui_module_customize_time1,
            R.drawable.device_ui_module_customize_time4,
            R.drawable.device_ui_module_customize_time3,
            R.drawable.device_ui_module_customize_time2
    };

    //步数
    public final static int[] stepHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_steps_item1,
            R.drawable.device_ui_module_customize_hr04_steps_item2,
            R.drawable.device_ui_module_customize_hr04_steps_item3,
            R.drawable.device_ui_module_customize_hr04_steps_item4,
    };

    /**
     * For steps, calories, distance, active time and heart rate, the plain list and the HR04 list
     * each hold four entries, so one index from 0 to 3 works on either list. getItem maps those
     * same four indices to the Top, Bottom, Left and Right items.
     */
    public final static int[] stepArr = new int[]{
            R.drawable.device_ui_module_customize_steps1,
            R.drawable.device_ui_module_customize_steps2,
            R.drawable.device_ui_module_customize_steps3,
            R.drawable.device_ui_module_customize_steps4
    };
    //卡路里
    public final static int[] caloriesHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_calories_item1,
            R.drawable.device_ui_module_customize_hr04_calories_item2,
            R.drawable.device_ui_module_customize_hr04_calories_item3,
            R.drawable.device_ui_module_customize_hr04_calories_item4,
    };

    public final static int[] caloriesArr = new int[]{
            R.drawable.device_ui_module_customize_calories1,
            R.drawable.device_ui_module_customize_calories2,
            R.drawable.device_ui_module_customize_calories3,
            R.drawable.device_ui_module_customize_calories4
    };
    //距离
    public final static int[] distanceHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_distance_item1,
            R.drawable.device_ui_module_customize_hr04_distance_item2,
            R.drawable.device_ui_module_customize_hr04_distance_item3,
            R.drawable.device_ui_module_customize_hr04_distance_item4,
    };

    public final static int[] distanceArr = new int[]{
            R.drawable.device_ui_module_customize_distance1,
            R.drawable.device_ui_module_customize_distance2,
            R.drawable.device_ui_module_customize_distance3,
            R.drawable.device_ui_module_customize_distance4
    };
    //运动时间
    public final static int[] activeTimeHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_active_time_item1,
            R.drawable.device_ui_module_customize_hr04_active_time_item2,
            R.drawable.device_ui_module_customize_hr04_active_time_item3,
            R.drawable.device_ui_module_customize_hr04_active_time_item4,
    };

    public final static int[] activeTimeArr = new int[]{
            R.drawable.device_ui_module_customize_active_time1,
            R.drawable.device_ui_module_customize_active_time2,
            R.drawable.device_ui_module_customize_active_time3,
            R.drawable.device_ui_module_customize_active_time4
    };
    //心率
    public final static int[] heartRateHR04Arr = new int[]{
            R.drawable.device_ui_module_customize_hr04_heart_rate_item1,
            R.drawable.device_ui_module_customize_hr04_heart_rate_item2,
            R.drawable.device_ui_module_customize_hr04_heart_rate_item3,
            R.drawable.device_ui_module_customize_hr04_heart_rate_item4,
    };

    /**
     * Order follows the numbered drawable names 1 to 4, as in the other four-entry lists.
     */
    public final static int[] heartRateArr = new int[]{
            R.drawable.device_ui_module_customize_heart_rate1,
            R.drawable.device_ui_module_customize_heart_rate2,
            R.drawable.device_ui_module_customize_heart_rate3,
            R.drawable.device_ui_module_customize_heart_rate4
    };

    /**
     * Keys naming each watch-face element. getType and getItem switch on these exact,
     * case-sensitive strings, so changing a value changes which cases match, and a string such as
     * "Weather" matches nothing and yields null.
     */
    public final static String wallpaper = "wallpaper";
    public final static String weather = "weather";
    public final static String clock = "clock";
    public final static String clockHour = "clockHour";
    public final static String clockMinute = "clockMinute";
    public final static String clockSecond = "clockSecond";
    public final static String battery = "battery";
    public final static String date = "date";
    public final static String time = "time";
    /**
     * dateTime and dateTimeBig share one HR04WatchfaceType, but getItem gives them different
     * items: dateTimeSmall and dateTimeBig.
     */
    public final static String dateTime = "dateTime";
    public final static String dateTimeBig = "dateTimeBig";
    public final static String exercise = "exercise";
    public final static String exerciseStep = "exerciseStep";
    public final static String exerciseCalories = "exerciseCalories";
    public final static String exerciseDistance = "exerciseDistance";
    public final static String exerciseTime = "exerciseTime";
    public final static String heartRate = "heartRate";
    /**
     * The constant named delete holds the string deleteBg, so lookups and comparisons must use
     * that value; neither getType nor getItem has a case for it, nor for exercise or time.
     */
    public final static String delete = "deleteBg";

    public final static String left = "left";
    public final static String right = "right";
    public final static String up = "up";
    public final static String down = "down";

    /**
     * Preference key under which viewConversionDrawable stores the saved file path. It is not
     * final, so reassigning it changes where later calls write the path.
     */
    public static String ADD_IMG = "ADD_IMG";

    /**
     * Each call inflates the layout again, draws the plus icon into it, rewrites the same file,
     * and stores and returns its absolute path. If writing throws IOException, path stays null, so
     * null is both stored under ADD_IMG and returned.
     */
    public static String viewConversionDrawable() {
        String path = null;
        // Inflated with a null parent, so no parent layout params are built from the root's
        // attributes, and the view has no size until it is measured and laid out below.
        View view = LayoutInflater.from(Scaffold.getContext()).inflate(R.layout.view_pick_add, null);
        ((ImageView) view.findViewById(R.id.image)).setImageDrawable(MaterialDrawableBuilder.with(Scaffold.getContext())
                .setIcon(MaterialDrawableBuilder.IconValue.PLUS)
                .setColor(0xFF979797)
                .setSizeDp(20)
                .setToActionbarSize().build());

        // UNSPECIFIED with size 0 puts no limit on the view, so it measures to whatever size its
        // content asks for; the same holds for the height spec below.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthMeasureSpec, heightMeasureSpec);
        // A detached view is never laid out by a parent. Without this call its width and height
        // stay 0 and the drawing cache has nothing to draw into.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The order measure, layout, build cache, then read cache is required, because each step
        // uses the size set by the step before it.
        view.buildDrawingCache();

        Bitmap bitmap = view.getDrawingCache();

        try {
            // The directory and the name add are fixed, so every call writes to the same file
            // location; the returned File supplies the path stored below.
            File f = ImageUtils.convertToFile(bitmap, Scaffold.getContext().getFilesDir().getAbsolutePath(), "add");
            path = f.getAbsolutePath();
        } catch (IOException e) {
        }
        // Runs after the try block even when the write failed, so put is still called, with null
        // as the value.
        SPUtils.getInstance().put(ADD_IMG, path);
        return path;
    }


    /**
     * These values end in an underscore, which stays part of any key built by appending to them.
     */
    public static String ON_WATCH_FACE_CENTER = "onWatchfaceCenter_";

    public static String ON_MY_WATCH_FACE_LOG = "onMyWatchfaceLog_";

    public static String ON_MY_WATCH_FACE = "onMyWatchface_";

    public static String ON_WATCH_FACE_SYSTEM = "onWatchfaceSystem_";

    public static String UPDATE_WATCH_FACE_COLLECTS = "UPDATE_WATCH_FACE_COLLECTS";

    public static String WATCH_FACE_CENTER_ONLINE_ID = "WATCH_FACE_CENTER_ONLINE_ID";

    public static String WATCH_FACE_CENTER = "WATCH_FACE_CENTER";

    public static final String SYSTEM_WATCHFACE_NAME = "systemWatchfaceName";
    public static final String SYSTEM_WATCHFACE_SIZE = "systemWatchfaceSize";
    public static final String SYSTEM_WATCHFACE_PAG_URL = "systemWatchfacePagUrl";
    public static final String SYSTEM_WATCHFACE_PAG_MD5 = "systemWatchfacePagMd5";
    public static final String SYSTEM_WATCHFACE = "systemWatchface";
    public static final String UNREGISTER_WATCH_FACE_EVENTBUS = "UNREGISTER_WATCH_FACE_EVENTBUS";
    public static final String SYSTEM_WATCHFACE_PREVIEW_GIF_URL = "systemWatchfacePreviewGifUrl";
    public static final String SYSTEM_WATCHFACE_PREVIEW_URL = "systemWatchfacePreviewUrl";
    public static final String SYSTEM_WATCHFACE_PREVIEW_URL_AOD = "systemWatchfacePreviewUrlAod";

    public static final String UPDATE_WATCH_FACE_DATA = "UPDATE_WATCH_FACE_DATA";

    public static final String FINISH_WATCH_FACE_CUSTOM = "FINISH_WATCH_FACE_CUSTOM";

    public static final String REFRESH_WATCH_FACE_EVENTBUS = "REFRESH_WATCH_FACE_EVENTBUS";

    public static final String DIY_WATCHFACE_WATCHFACE = "DIY_WATCHFACE_WATCHFACE";

    public static final String CUSTOMIZE_DATA = "customizeData";

    /**
     * dateTime and dateTimeBig both give dateTime, the four exercise keys map by their suffix to
     * calories, distance, steps and activeTime, and heartRate maps to hearRate. A null argument
     * throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static HR04WatchfaceType getType(String type) {
        switch (type) {
            case WatchfaceRes.wallpaper:
                return HR04WatchfaceType.wallpaper;
            case WatchfaceRes.weather:
                return HR04WatchfaceType.weather;
            case WatchfaceRes.clock:
                return HR04WatchfaceType.clock;
            case WatchfaceRes.clockHour:
                return HR04WatchfaceType.clockHour;
            case WatchfaceRes.clockMinute:
                return HR04WatchfaceType.clockMinute;
            case WatchfaceRes.clockSecond:
                return HR04WatchfaceType.clockSecond;
            case WatchfaceRes.battery:
                return HR04WatchfaceType.battery;
            case WatchfaceRes.date:
                return HR04WatchfaceType.date;
            case WatchfaceRes.dateTime:
            case WatchfaceRes.dateTimeBig:
                return HR04WatchfaceType.dateTime;
            case WatchfaceRes.exerciseCalories:
                return HR04WatchfaceType.calories;
            case WatchfaceRes.exerciseDistance:
                return HR04WatchfaceType.distance;
            case WatchfaceRes.exerciseStep:
                return HR04WatchfaceType.steps;
            case WatchfaceRes.exerciseTime:
                return HR04WatchfaceType.activeTime;
            case WatchfaceRes.heartRate:
                return HR04WatchfaceType.hearRate;
        }
        // Reached for any key with no case above, including exercise, time, deleteBg and the
        // direction words.
        return null;
    }

    // Cases without a matching index fall through to the following types.
    public static HR04WatchfaceItem getItem(String type, int index) {
        // A null type throws NullPointerException. No inner switch returns from its default
        // branch, so control passes down through the outer cases. For example, getItem("battery",
        // 7) finds no 7 in battery or date, reaches dateTime, and that case's default returns
        // dateTimeSmall.
        switch (type) {
            case WatchfaceRes.wallpaper:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.wallpaperCamera;
                    case 1:
                        return HR04WatchfaceItem.wallpaperPhoto;
                    case 2:
                        return HR04WatchfaceItem.wallpaperColor;
                    case 3:
                        return HR04WatchfaceItem.wallpaperVideo;
                    default:
                        break;
                }
            case WatchfaceRes.weather:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.weatherTop;
                    case 1:
                        return HR04WatchfaceItem.weatherBottom;
                    case 2:
                        return HR04WatchfaceItem.weatherLeft;
                    case 3:
                        return HR04WatchfaceItem.weatherRight;
                    default:
                        break;
                }
            case WatchfaceRes.clockHour:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.clockHour;
                    default:
                        break;
                }
            case WatchfaceRes.clockMinute:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.clockMinute;
                    default:
                        break;
                }
            case WatchfaceRes.clockSecond:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.clockSecond;
                    default:
                        break;
                }
            // Index 0 of clock gives the same item as index 0 of clockHour.
            case WatchfaceRes.clock:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.clockHour;
                    default:
                        break;
                }
            case WatchfaceRes.battery:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.batteryTop;
                    case 1:
                        return HR04WatchfaceItem.batteryBottom;
                    case 2:
                        return HR04WatchfaceItem.batteryLeft;
                    case 3:
                        return HR04WatchfaceItem.batteryRight;
                    default:
                        break;
                }
            case WatchfaceRes.date:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.date1;
                    default:
                        break;
                }
            // This case accepts any index except -1, so dateTime with 0 or 5 both give
            // dateTimeSmall. Every key from wallpaper through date that has an unmatched index
            // other than -1 also ends here: weather with index 4 returns dateTimeSmall.
            case WatchfaceRes.dateTime:
                switch (index) {
                    case -1:
                        break;
                    default:
                        return HR04WatchfaceItem.dateTimeSmall;
                }
            // Index -1 passes both dateTime cases, then falls through the exercise and heart-rate
            // switches, which only know 0 to 3, and ends at return null.
            case WatchfaceRes.dateTimeBig:
                switch (index) {
                    case -1:
                        break;
                    default:
                        return HR04WatchfaceItem.dateTimeBig;
                }
            // From this case down, an unmatched index can no longer reach a dateTime case.
            // exerciseCalories with index 4 falls through distance, steps, active time and heart
            // rate, then returns null.
            case WatchfaceRes.exerciseCalories:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.caloriesTop;
                    case 1:
                        return HR04WatchfaceItem.caloriesBottom;
                    case 2:
                        return HR04WatchfaceItem.caloriesLeft;
                    case 3:
                        return HR04WatchfaceItem.caloriesRight;
                    default:
                        break;
                }
            case WatchfaceRes.exerciseDistance:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.distanceTop;
                    case 1:
                        return HR04WatchfaceItem.distanceBottom;
                    case 2:
                        return HR04WatchfaceItem.distanceLeft;
                    case 3:
                        return HR04WatchfaceItem.distanceRight;
                    default:
                        break;
                }
            case WatchfaceRes.exerciseStep:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.stepsTop;
                    case 1:
                        return HR04WatchfaceItem.stepsBottom;
                    case 2:
                        return HR04WatchfaceItem.stepsLeft;
                    case 3:
                        return HR04WatchfaceItem.stepsRight;
                    default:
                        break;
                }
            case WatchfaceRes.exerciseTime:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.activeTimeTop;
                    case 1:
                        return HR04WatchfaceItem.activeTimeBottom;
                    case 2:
                        return HR04WatchfaceItem.activeTimeLeft;
                    case 3:
                        return HR04WatchfaceItem.activeTimeRight;
                    default:
                        break;
                }
            // Heart-rate items use the hearRate spelling of HR04WatchfaceItem, as getType does
            // with HR04WatchfaceType.
            case WatchfaceRes.heartRate:
                switch (index) {
                    case 0:
                        return HR04WatchfaceItem.hearRateTop;
                    case 1:
                        return HR04WatchfaceItem.hearRateBottom;
                    case 2:
                        return HR04WatchfaceItem.hearRateLeft;
                    case 3:
                        return HR04WatchfaceItem.hearRateRight;
                    default:
                        break;

                }
        }
        // Reached for unknown keys, for index -1 on any key, and for out-of-range indices on the
        // exercise and heart-rate keys.
        return null;
    }

}
