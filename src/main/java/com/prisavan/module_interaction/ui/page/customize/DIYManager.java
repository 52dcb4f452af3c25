/*
 * Turns the choices made in a watch face editor into bitmaps and widget models.
 * getPointCenterBitmap picks a resource array by item kind and an index from getDecalId, which
 * reads the placement suffix of the item. It scales date-time and date artwork through
 * getNewBitmap, and makeTintBitmap recolours any bitmap. getWidgetType and getQjsWidgetType turn a
 * server type string into an SDK WidgetType or a QJS widget object. The current CustomWatchface,
 * QjsWatchface and final decal bitmap live in static fields, so every caller in the process shares
 * whatever the last setter stored.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.qjs.QjsWatchface;
import com.prisavan.qjs.QjsWidget;
import com.prisavan.qjs.widgets.QjsBattery;
import com.prisavan.qjs.widgets.QjsCalorie;
import com.prisavan.qjs.widgets.QjsDistance;
import com.prisavan.qjs.widgets.QjsDuration;
import com.prisavan.qjs.widgets.QjsEmpty;
import com.prisavan.qjs.widgets.QjsHeartrate;
import com.prisavan.qjs.widgets.QjsHourHand;
import com.prisavan.qjs.widgets.QjsMiniteHand;
import com.prisavan.qjs.widgets.QjsSecondHand;
import com.prisavan.qjs.widgets.QjsStep;
import com.prisavan.qjs.widgets.QjsTime;
import com.prisavan.qjs.widgets.QjsWeather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WidgetType;
import com.cydetro.android.scaffold.app.Scaffold;

import me.goldze.mvvmhabit.utils.ImageUtils;

/**
 * 把选择的贴纸位置的bitmap抽象出来
 */
public class DIYManager {
    private static final String TAG = "DIYManager";
    private Activity curActivity;
    /**
     * 小组件66w30h
     */
    private static int widgetSmallWidth = CalendarUtil.dipToPx(Scaffold.getContext(), 66);
    /**
     * Like the width above, converted from dp to pixels once, during class initialization, through
     * the application context held by Scaffold, so these pixel sizes stay fixed afterwards.
     * getPointCenterBitmap scales date1 artwork to this small box.
     */
    private static int widgetSmallHeight = CalendarUtil.dipToPx(Scaffold.getContext(), 30);

    /**
     * 大组件120w69h
     */
    private static int widgetBigWidth = CalendarUtil.dipToPx(Scaffold.getContext(), 120);
    /**
     * getPointCenterBitmap scales both dateTimeSmall and dateTimeBig artwork to this big box.
     */
    private static int widgetBigHeight = CalendarUtil.dipToPx(Scaffold.getContext(), 69);

    /**
     * Process-wide design state shared by every user of the class; each is null until its setter
     * runs, and the setters store the given reference as is.
     */
    private static CustomWatchface customWatchface = null;
    private static QjsWatchface qjsWatchface = null;
    private static Bitmap finalDecalBitmap = null;


    public DIYManager(Activity context) {
        this.curActivity = context;
    }

    public static void setQjsWatchface(QjsWatchface qjsWatchface) {
        DIYManager.qjsWatchface = qjsWatchface;
    }

    public static QjsWatchface getQjsWatchface() {
        return qjsWatchface;
    }

    public static void setCustomWatchface(CustomWatchface watchfaceDesign) {
        customWatchface = watchfaceDesign;
    }

    public static CustomWatchface getCustomWatchface() {
        return customWatchface;
    }

    public static Bitmap getFinalDecalBitmap() {
        return finalDecalBitmap;
    }

    public static void setFinalDecalBitmap(Bitmap finalDecalBitmap) {
        DIYManager.finalDecalBitmap = finalDecalBitmap;
    }

    /**
     * Returns the artwork for one editor item: the case picks the array and getDecalId picks the
     * slot in it. Any item without a case returns null: the wallpapers, deleteBg, dateDefault, and
     * every *Default item except batteryDefault. A null status throws NullPointerException from
     * the enum switch.
     */
    public static Bitmap getPointCenterBitmap(HR04WatchfaceItem status) {
        Bitmap centerBitmap = null;
        switch (status) {
            case clockHour:
                //-------------------------------------指针---------------------------------------------------
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.hourArr[DIYManager.getDecalId(status)]));
                break;
            case clockMinute:
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.minuteArr[DIYManager.getDecalId(status)]));
                break;
            case clockSecond:
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.secondHr04[DIYManager.getDecalId(status)]));
                break;
            //-------------------------------------指针---------------------------------------------------
            //-------------------------------------文本组件---------------------------------------------------
            case dateTimeSmall://日期时间
            case dateTimeBig:
                // dateTimeSmall gets slot 0 and dateTimeBig slot 1, but both are stretched to the
                // same big box. For example, dateTimeBig yields dateTimeHR04Arr[1] resized to
                // widgetBigWidth by widgetBigHeight.
                centerBitmap = getNewBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateTimeHR04Arr[DIYManager.getDecalId(status)])), widgetBigWidth, widgetBigHeight);
                break;
            case date1:
                centerBitmap = getNewBitmap(ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.dateHR04Arr[DIYManager.getDecalId(status)])), widgetSmallWidth, widgetSmallHeight);
                break;
            case batteryDefault:
            case batteryLeft:
            case batteryTop:
            case batteryBottom:
            case batteryRight:
                //电池
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.batteryHR04Arr[DIYManager.getDecalId(status)]));
                break;
            case stepsTop:
            case stepsBottom:
            case stepsLeft:
            case stepsRight:
                //步数
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.stepHR04Arr[DIYManager.getDecalId(status)]));
                break;
            case weatherTop:
            case weatherBottom:
            case weatherLeft:
            case weatherRight:
                //天气
                //筛选天气
                if (DeviceDifferenceManager.hasQJSFeature())
                    centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherHR04ArrQJS[DIYManager.getDecalId(status)]));
                else
                    centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.weatherHR04Arr[DIYManager.getDecalId(status)]));

                break;
            case caloriesTop:
            case caloriesBottom:
            case caloriesLeft:
            case caloriesRight:
                //卡路里
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.caloriesHR04Arr[DIYManager.getDecalId(status)]));
                break;
            case hearRateTop:
            case hearRateBottom:
            case hearRateLeft:
            case hearRateRight:
                //心率
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.heartRateHR04Arr[DIYManager.getDecalId(status)]));
                break;
            case activeTimeTop:
            case activeTimeBottom:
            case activeTimeLeft:
            case activeTimeRight:
                //锻炼
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.activeTimeHR04Arr[DIYManager.getDecalId(status)]));
                break;
            case distanceTop:
            case distanceBottom:
            case distanceLeft:
            case distanceRight:
                //距离
                centerBitmap = ImageUtils.drawableToBitmap(ResourceUtils.getDrawable(WatchfaceRes.distanceHR04Arr[DIYManager.getDecalId(status)]));
                break;
            //-------------------------------------文本组件---------------------------------------------------
        }
        return centerBitmap;
    }

    //返回贴纸id
    public static int getDecalId(HR04WatchfaceItem status) {
        switch (status) {
            case dateTimeBig:
            case batteryBottom:
            case stepsBottom:
            case weatherBottom:
            case caloriesBottom:
            case hearRateBottom:
            case activeTimeBottom:
            case distanceBottom:
                return 1;
            case batteryLeft:
            case stepsLeft:
            case weatherLeft:
            case caloriesLeft:
            case hearRateLeft:
            case activeTimeLeft:
            case distanceLeft:
                return 2;
            case batteryRight:
            case stepsRight:
            case weatherRight:
            case caloriesRight:
            case hearRateRight:
            case activeTimeRight:
            case distanceRight:
                return 3;
        }
        return 0;
    }

    /**
     * 表盘资源类型映射（将服务端的字符串类型映射到实体类中）
     */
    public static WidgetType getWidgetType(String type) {
        switch (type) {
            case "dateTime":
            case "dateTimeBig":
            case "time":
                return WidgetType.Time;
            case "date":
                return WidgetType.Date;
            case "wallpaper":
                return WidgetType.Dial;
            case "clockHour":
                return WidgetType.HourHand;
            case "clockMinute":
                return WidgetType.MinuteHand;
            case "clockSecond":
                return WidgetType.SecondHand;
            case "battery":
                return WidgetType.Battery;
            case "exerciseTime":
                return WidgetType.Duration;
            case "exerciseDistance":
                return WidgetType.Distance;
            case "exerciseStep":
                return WidgetType.Step;
            case "exerciseCalories":
                return WidgetType.Calorie;
            case "heartRate":
                return WidgetType.Heartrate;
            case "weather":
                return WidgetType.Weather;
            default:
                return WidgetType.Unknown;
        }
    }

    /**
     * 组件映射（将服务端的字符串类型映射到QJS实体类中）
     */
    public static QjsWidget getQjsWidgetType(String type, int index, int style, int x, int y) {
        switch (type) {
            case "dateTime":
            case "dateTimeBig":
            case "time":
            case "date":
                // All four strings, "date" included, produce the same QjsTime named "time", with
                // position and style.
                QjsTime timeWidget = new QjsTime("time", index, x, y);
                timeWidget.setStyle(style);
                return timeWidget;
            case "clockHour":
                return new QjsHourHand("hh", index, x, y);
            case "clockMinute":
                return new QjsMiniteHand("mh", index, x, y);
            case "clockSecond":
                return new QjsSecondHand("sh", index, x, y);
            case "battery":
                QjsBattery batteryWidget = new QjsBattery(" bat", index);
                batteryWidget.setStyle(style);
                return batteryWidget;
            case "exerciseTime":
                QjsDuration durationWidget = new QjsDuration("dur", index);
                durationWidget.setStyle(style);
                return durationWidget;
            case "exerciseDistance":
                QjsDistance distanceWidget = new QjsDistance("dis", index);
                distanceWidget.setStyle(style);
                return distanceWidget;
            case "exerciseStep":
                QjsStep stepWidget = new QjsStep("step", index);
                stepWidget.setStyle(style);
                return stepWidget;
            case "exerciseCalories":
                QjsCalorie calWidget = new QjsCalorie(" cal", index);
                calWidget.setStyle(style);
                return calWidget;
            case "heartRate":
                QjsHeartrate hrWidget = new QjsHeartrate("hr", index);
                hrWidget.setStyle(style);
                return hrWidget;
            case "weather":
                QjsWeather weatherWidget = new QjsWeather("weather", index);
                weatherWidget.setStyle(style);
                return weatherWidget;
            default:
                return new QjsEmpty("empty", index);
        }
    }

    //-------------------------------小组件
    public static Bitmap getNewBitmap(Bitmap bitmap, int newW, int newH) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleX = newW * 1.0f / width;
        float scaleY = newH * 1.0f / height;
        // Scaling about the origin anchors the image at the top-left corner, so the scaled source
        // exactly covers the new bitmap.
        matrix.postScale(scaleX, scaleY, 0, 0);
        Bitmap newBitmap = Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setFilterBitmap(true);//对位图进行滤波处理
        // 确保抗锯齿的设置
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawBitmap(bitmap, matrix, paint);
        return newBitmap;
    }


    /**
     * Returns a new bitmap with the size and config of src, or null for a null src. Each pixel
     * keeps its own alpha but takes the tint colour, because SRC_IN multiplies the filter colour
     * by the pixel alpha. For example, an opaque red tint turns a pixel of alpha 128 into red at
     * alpha 128.
     */
    public static Bitmap makeTintBitmap(Bitmap src, int tint) {
        if (src == null) return null;
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
//        通过创建一个颜色过滤器来实现的
        paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
//        这行代码是将原始bitmap绘制到canvas上，并应用上面设置的颜色过滤器。
        canvas.drawBitmap(src, 0, 0, paint);
        return bitmap;
    }
}
