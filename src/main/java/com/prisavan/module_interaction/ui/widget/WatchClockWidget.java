/*
 * Shows the current date and time of one world-clock city, refreshed every second while the view
 * is attached to a window. setWorldClockCity moves the city formatters to the city's time zone,
 * stores the display name and renders at once. generateData then writes the date label and the
 * HH:mm time into observable fields that the inflated binding reads. Until a city is set, both
 * formatters keep the device zone, so the widget shows local time and an empty name.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchClockBinding;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.WorldClockUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WatchClockWidget extends FrameLayout {

    private final ObservableField<String> date = new ObservableField<>();
    private final ObservableField<String> time = new ObservableField<>();
    private final ObservableField<String> name = new ObservableField<>();

    /**
     * Stays in the device's default zone and is never changed, so it gives the device-local date
     * to compare against the city date.
     */
    private final SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Both formatters are re-zoned per city, but timeFormat only supplies its zone; the HH:mm text
     * itself comes from DateUtils.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private Disposable disposable;
    private MyWorldClockCity MyWorldClockCity;
    private ViewWidgetWatchClockBinding viewWidgetWatchClockBinding;

    public WatchClockWidget(Context context) {
        super(context);
        initView(context, null);
    }

    public WatchClockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        viewWidgetWatchClockBinding = ViewWidgetWatchClockBinding.inflate(LayoutInflater.from(context), this, true);
        viewWidgetWatchClockBinding.setDate(this.date);
        viewWidgetWatchClockBinding.setTime(this.time);
        viewWidgetWatchClockBinding.setName(this.name);
    }

    /**
     * Synchronized with generateData so the timer thread never formats while the zone is being
     * switched, since SimpleDateFormat is not thread-safe. The refresh at the end fills the labels
     * without waiting for the first tick.
     */
    public synchronized void setWorldClockCity(MyWorldClockCity MyWorldClockCity) {
        this.MyWorldClockCity = MyWorldClockCity;
        //设置时区
        dateFormat.setTimeZone(MyWorldClockCity.timeZone);
        timeFormat.setTimeZone(MyWorldClockCity.timeZone);
        this.name.set(WorldClockUtils.formatName(MyWorldClockCity.name));
        generateData();
    }

    private synchronized void generateData() {
        try {
            Date now = new Date();
            this.date.set(formatDate(now, dateFormat.getTimeZone()));
            this.time.set(DateUtils.formatDateHHmm(now, this.timeFormat.getTimeZone()));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }

    }

    /**
     * 控件添加到界面时
     * 开始刷新数据
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //每秒更新一次数据
        this.disposable = Observable.interval(1, TimeUnit.SECONDS).subscribe(x -> generateData());
    }

    /**
     * 停止刷新数据
     */
    @Override
    protected void onDetachedFromWindow() {
        try {
            // Disposing stops the ticks so generateData is no longer called for a detached view;
            // the null check covers a disposable that was never assigned.
            if (this.disposable != null && !this.disposable.isDisposed()) {
                this.disposable.dispose();
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        super.onDetachedFromWindow();
    }

    private String formatDate(Date date, TimeZone timeZone) {
        StringBuilder buffer = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Compares the device-local date of now with the city-zone date of the same instant; equal
        // strings mean the city is on the same day.
        if (defaultDateFormat.format(calendar.getTime()).equals(dateFormat.format(date))) {
            //同一天
            buffer.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_today));
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            if (defaultDateFormat.format(calendar.getTime()).equals(dateFormat.format(date))) {
                //昨天
                buffer.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_yesterday));
            } else {
                // Adds two days because the calendar was already moved back one, so this tests the
                // device date plus one. For example, with the device on day D and the city on D+1,
                // the tomorrow label is used.
                calendar.add(Calendar.DAY_OF_YEAR, 2);
                if (defaultDateFormat.format(calendar.getTime()).equals(dateFormat.format(date))) {
                    //明天
                    buffer.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_tomorrow));
                }
            }
        }
        // When no label matched, falls back to the city date as yyyy-MM-dd.
        if (buffer.length() == 0) {
            buffer.append(dateFormat.format(date));
        }
        // The sign comes from the raw offset and the digits from its absolute value. For example,
        // an offset of -5.5 appends a comma, "-", the formatted 5.5 and the hour string, while a
        // zero offset appends nothing.
        float diffTime = DateUtils.timeZoneOffset(timeZone, TimeZone.getDefault());
        String diffTimeStr = NumberUtils.formatWithOneDecimal(Math.abs(diffTime));
        if (!"0".equals(diffTimeStr)) {
            buffer.append(",");
            buffer.append(diffTime >= 0 ? "+" : "-");
            buffer.append(diffTimeStr);
            buffer.append(ResourceUtils.getString(R.string.device_ui_widget_clockwidget_hour));
        }
        return buffer.toString();
    }

}
