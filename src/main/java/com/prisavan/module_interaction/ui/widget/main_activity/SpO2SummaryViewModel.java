/*
 * Builds the blood-oxygen summary for a day, week or month: the newest reading with its time, and
 * the lowest and highest values across time buckets. The constructor passes the raw DeviceHRV list
 * to formatData. formatData filters, sorts, buckets and averages the list, then writes the
 * observable fields that a data-bound layout reads. Until formatData finds a positive reading,
 * every field keeps its '--' or empty default. Tapping the value posts a ConsumerEvent on the
 * default EventBus, and the activity handed to that consumer is used to start SpO2ExplainActivity.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Intent;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_service.R;
import com.prisavan.module_service.bean.DeviceHRV;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class SpO2SummaryViewModel extends SummaryViewModel<DeviceHRV> {

    /**
     * lastTime holds the newest reading's time with the AM/PM text removed; the part after the
     * first five characters goes to lastTimeUnit.
     */
    public final ObservableField<String> lastTime = new ObservableField<>("--");
    public final ObservableField<String> lastTimeUnit = new ObservableField<>("");
    public final ObservableField<String> lastSpo2 = new ObservableField<>("--");
    public ObservableField<String> minSpo2 = new ObservableField<>("--");

    public ObservableField<String> maxSpo2 = new ObservableField<>("--");


    public SpO2SummaryViewModel(TimeRange timeRange, Date date, List<DeviceHRV> list) {
        super(timeRange, date);
        formatData(date, list);
    }

    /**
     * The command does not start the activity itself; whoever runs the posted ConsumerEvent
     * supplies the activity used as the Intent context.
     */
    public final BindingCommand onSpo2ClickCommand = new BindingCommand<>(() -> {
        EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
            activity.startActivity(new Intent(activity, SpO2ExplainActivity.class));
        });
    });

    /**
     * Buckets keyed 0 to size-1, meaning hour of day, day of week minus one, or day of month minus
     * one, depending on timeRange.
     */
    private Map<Integer, ItemDate> spo2Map = new HashMap<>();

    /**
     * Per-bucket accumulator. spo2 holds the running sum while readings are added, and the
     * averaging loop in formatData replaces it with the average.
     */
    class ItemDate {

        public float spo2;//sum
        public int number;//number

        public int max;

        public int min;

        public ItemDate(float spo2, int number, int max, int min) {
            this.spo2 = spo2;
            this.number = number;
            this.max = max;
            this.min = min;
        }
    }

    private void formatData(Date date, List<DeviceHRV> list) {
        // Readings with spo2 of 0 or below are dropped; if none remain the method returns before
        // touching any field.
        List<DeviceHRV> validList = new ArrayList<>();
        for (DeviceHRV deviceHRV : list) {
            if (deviceHRV.spo2 > 0) {
                validList.add(deviceHRV);
            }
        }
        if (validList.size() < 1) {
            return;
        }
        // Sorted ascending by time with null treated as 0, so the last element is the newest
        // reading used for the 'last' fields.
        Collections.sort(validList, (o1, o2) -> {
            return Long.compare(o1.time != null ? o1.time : 0, o2.time != null ? o2.time : 0);
        });
        lastTime.set(DateUtils.formatDateHHmm(new Date(validList.get(validList.size() - 1).time)).replace(ResourceUtils.getString(R.string.base_date_format_am), "").replace(ResourceUtils.getString(R.string.base_date_format_pm), ""));
        // Keeps the characters after the first five of the formatted time, i.e. whatever follows
        // an hh:mm prefix, such as an AM/PM marker.
        lastTimeUnit.set(DateUtils.formatDateHHmm(new Date(validList.get(validList.size() - 1).time)).substring(5));
        lastSpo2.set(validList.get(validList.size() - 1).spo2 + "");
        int size = 0;
        // Bucket count is 24 hours, 7 days, or the day-of-month of the month's last day, e.g. 30
        // for a date in April.
        if (timeRange == TimeRange.DAY) {
            size = 24;
        } else if (timeRange == TimeRange.WEEK) {
            size = 7;
        } else if (timeRange == TimeRange.MONTH) {
            Calendar calendar = Calendar.getInstance();
            Date lastDate = DateHelper.INSTANCE.getLastDayOfMonth(date);
            calendar.setTime(DateHelper.INSTANCE.clearTime(lastDate));
            size = calendar.get(Calendar.DAY_OF_MONTH);
        }
        for (int i = 0; i < size; i++) {
            spo2Map.put(i, new ItemDate(0, 0, 0, 0));
        }
        for (int i = 0; i < validList.size(); i++) {
            if (validList.get(i).time == null) {
                continue;
            }
            int index = 0;
            if (timeRange == TimeRange.DAY) {
                index = DateUtils.getHour(new Date(validList.get(i).time));
            } else if (timeRange == TimeRange.WEEK) {
                index = DateUtils.getWeek(new Date(validList.get(i).time)) - 1;
            } else if (timeRange == TimeRange.MONTH) {
                index = DateUtils.getDay(new Date(validList.get(i).time)) - 1;
            }
            // A bucket with a positive sum already holds a reading, so it is extended; otherwise
            // it is started with count 1 and min and max equal to the reading. E.g. 97 then 95 in
            // hour 8 give sum 192, number 2, max 97, min 95.
            ItemDate bucket = spo2Map.get(index);
            if (bucket.spo2 > 0) {
                bucket.number++;
                bucket.spo2 = bucket.spo2 + validList.get(i).spo2;
                if (validList.get(i).spo2 > bucket.max) {
                    bucket.max = validList.get(i).spo2;
                }
                if (validList.get(i).spo2 < bucket.min) {
                    bucket.min = validList.get(i).spo2;
                }
                spo2Map.put(index, bucket);
            } else {
                spo2Map.put(index, new ItemDate(validList.get(i).spo2, 1, validList.get(i).spo2, validList.get(i).spo2));
            }
        }
        // spo2Min starts from a filled bucket's min so the next loop only needs to look for
        // smaller values. Empty buckets keep min 0 and are skipped by its min > 0 check.
        int spo2Max = 0;
        int spo2Min = 0;

        for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
            ItemDate item = entry.getValue();
            if (item.spo2 > 1) {
                // The sum is divided by the count and formatted to one decimal. It then passes
                // through arabicToDecimal so Float.parseFloat gets ASCII digits even when the
                // locale formats with Arabic-Indic digits; 192/2 becomes 96.0.
                item.spo2 = Float.parseFloat(arabicToDecimal(NumberUtils.formatWithOneDecimal(item.spo2 / item.number)));
                entry.setValue(item);
                spo2Min = item.min;
            }
        }

        // The minimum ignores empty buckets (min 0). The maximum needs no such check, because
        // empty buckets hold max 0 and spo2Max starts at 0.
        for (Map.Entry<Integer, ItemDate> entry : spo2Map.entrySet()) {
            if (entry.getValue().min > 0 && entry.getValue().min < spo2Min) {
                spo2Min = entry.getValue().min;
            }
            if (entry.getValue().max > spo2Max) {
                spo2Max = entry.getValue().max;
            }
        }
        minSpo2.set(spo2Min + "");
        maxSpo2.set(spo2Max + "");
    }

    /**
     * Converts Arabic-Indic digits and the Arabic decimal separator to ASCII.
     */
    private String arabicToDecimal(String arabic) {
        // Each digit in either Arabic-Indic block is shifted by the distance between that block's
        // zero and '0', so its value is kept. Other characters pass through unchanged, and the
        // string length stays the same.
        char[] chars = new char[arabic.length()];
        for (int i = 0; i < arabic.length(); ) {
            char ch = arabic.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
            i++;
        }
        return new String(chars).replace("\u066b", ".");
    }
}
