/*
 * Builds the text summary for a list of blood-pressure readings. For DAY, formatData turns each
 * reading into a list row labelled low, normal or high. For other ranges it finds the readings
 * with the highest and lowest systolic-plus-diastolic sum and computes the mean, publishing them
 * through maxBp, minBp and avgBp. itemBinding also exposes this view model to each row as vm, so
 * rows can style their state text with stateBg and stateTextColor, which match against the same
 * localized strings formatData wrote.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.ActivityDetailActivity;
import com.prisavan.module_service.bean.DeviceBloodPressure;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class BloodPressureSummaryViewModel extends SummaryViewModel<DeviceBloodPressure> {

    public final ObservableField<String> avgBp = new ObservableField<>("--");
    public final ObservableField<String> maxBp = new ObservableField<>("--");
    public final ObservableField<String> minBp = new ObservableField<>("--");
    public final MyObservableArrayList<BpItem> listDataList = new MyObservableArrayList<>();
    public final ItemBinding<BpItem> itemBinding = ItemBinding.<BpItem>of(BR.item, R.layout.view_blood_pressure_summary_item)
            .bindExtra(BR.vm, this);

    /**
     * Builds nothing from data, so the fields stay -- and the list stays empty.
     */
    public BloodPressureSummaryViewModel(TimeRange timeRange, Date date) {
        super(timeRange, date);
    }

    public BloodPressureSummaryViewModel(TimeRange timeRange, Date date, List<DeviceBloodPressure> sources, FragmentActivity activity) {
        super(timeRange, date);
        formatData(date, sources);
    }

    private void formatData(Date date, List<DeviceBloodPressure> sources) {
        List<BpItem> bpItemList = new ArrayList<>();
        // An empty list returns before any field is touched, leaving all values at their defaults.
        if (sources.size() < 1) return;

        // mSystolic tracks the largest sum, starting from 0, and mDiastolic the smallest, starting
        // from the first reading. mTime and mlTime are their display strings, preset from the
        // first reading, so maxBp and minBp are set even in DAY mode, where the loop never updates
        // them.
        int mSystolic = 0;
        int mDiastolic = sources.get(0).diastolic + sources.get(0).systolic;
        String mTime;
        String mlTime;

        if (isRTL) {
            mTime = sources.get(0).systolic + "\\" + sources.get(0).diastolic;
            mlTime = sources.get(0).systolic + "\\" + sources.get(0).diastolic;
        } else {
            mTime = sources.get(0).systolic + "/" + sources.get(0).diastolic;
            mlTime = sources.get(0).systolic + "/" + sources.get(0).diastolic;
        }

        int time = 0;

        float avgSystolic = 0;
        float avgDiastolic = 0;

        for (DeviceBloodPressure pb : sources) {
            if (timeRange == TimeRange.DAY) {

                String item = ResourceUtils.getString(R.string.app_main_activity_bp_normal);

                // The low check runs first: a systolic under 90 or a diastolic under 60 counts as
                // low even if the other value is high, so 85/95 is low. Otherwise a systolic of
                // 140 or more or a diastolic of 90 or more is high, for example 135/92; anything
                // else, such as 120/80, keeps normal.
                if (pb.systolic >= 90 && pb.diastolic >= 60) {
                    if (pb.systolic < 140 && pb.diastolic < 90) {
                        // This only reassigns the normal value already set, so it does not change
                        // the outcome.
                        if (pb.systolic < 140 && pb.systolic >= 90 || pb.diastolic < 90 && pb.diastolic >= 60) {
                            item = ResourceUtils.getString(R.string.app_main_activity_bp_normal);
                        }
                    } else {
                        item = ResourceUtils.getString(R.string.app_main_activity_bp_high);
                    }
                } else {
                    item = ResourceUtils.getString(R.string.app_main_activity_bp_low);
                }
                bpItemList.add(new BpItem(
                        time,
                        item,
                        DateUtils.formatDateHHmm(new Date(pb.time)),
                        pb.systolic + "", pb.diastolic + ""));
                // Row indexes count the readings in source order, starting at 0.
                time++;

            } else {
                // Strict comparisons keep the first reading on a tie: 120/80 and then 130/70 both
                // sum to 200, so maxBp stays 120/80.
                if (mSystolic < pb.systolic + pb.diastolic) {
                    mSystolic = pb.systolic + pb.diastolic;
                    if (isRTL) {
                        mTime = pb.systolic + "\\" + pb.diastolic;
                    } else {
                        mTime = pb.systolic + "/" + pb.diastolic;
                    }
                }
                if (mDiastolic > pb.systolic + pb.diastolic) {
                    mDiastolic = pb.systolic + pb.diastolic;
                    if (isRTL) {
                        mlTime = pb.systolic + "\\" + pb.diastolic;
                    } else {
                        mlTime = pb.systolic + "/" + pb.diastolic;
                    }
                }
                avgSystolic += pb.systolic;
                avgDiastolic += pb.diastolic;


            }

        }
        // The sums stay 0 in DAY mode, so avgBp is only set for the other ranges. Means are
        // truncated, so 365 over 3 readings shows 121.
        if (avgSystolic > 0) {
            if (isRTL) {
                avgBp.set((int) (avgSystolic / sources.size()) + "\\" + (int) (avgDiastolic / sources.size()));
            } else {
                avgBp.set((int) (avgSystolic / sources.size()) + "/" + (int) (avgDiastolic / sources.size()));
            }
        }
        maxBp.set(mTime);
        minBp.set(mlTime);
        // Replaces all rows in one call; outside DAY mode the list ends up empty.
        listDataList.clearAndAddAll(bpItemList);
    }

    /**
     * Any text that matches none of the three state strings falls back to the low background.
     */
    public Drawable stateBg(String state) {
        if (ResourceUtils.getString(R.string.app_main_activity_bp_high).equals(state)) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_high_bg);
        } else if (ResourceUtils.getString(R.string.app_main_activity_bp_low).equals(state)) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_low_bg);
        } else if (ResourceUtils.getString(R.string.app_main_activity_bp_normal).equals(state)) {
            return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_normal_bg);
        }
        return ResourceUtils.getDrawable(R.drawable.device_ui_module_summary_bp_low_bg);
    }

    /**
     * Uses the same string matching as stateBg, with the same low fallback.
     */
    public int stateTextColor(String state) {
        if (ResourceUtils.getString(R.string.app_main_activity_bp_high).equals(state)) {
            return ResourceUtils.getColor(R.color.color_C30000);
        } else if (ResourceUtils.getString(R.string.app_main_activity_bp_low).equals(state)) {
            return ResourceUtils.getColor(R.color.color_C98500);
        } else if (ResourceUtils.getString(R.string.app_main_activity_bp_normal).equals(state)) {
            return ResourceUtils.getColor(R.color.color_25A103);
        }
        return ResourceUtils.getColor(R.color.color_C98500);
    }


    /**
     * Posts a ConsumerEvent on the default EventBus. Its lambda receives an activity and starts
     * BloodPressureExplainActivity from it, so this view model holds no Activity of its own.
     */
    public final BindingCommand onBloodPressureClickCommand = new BindingCommand<>(() -> {
        EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) ac -> {
            ac.startActivity(new Intent(ac, BloodPressureExplainActivity.class));
        });
    });

    /**
     * Holds one DAY row, with its position, state text, time and both values as strings.
     */
    public static class BpItem {
        public int index;
        public String state;
        public String time;
        public String systolic;
        public String diastolic;

        public BpItem(int index, String state, String time, String systolic, String diastolic) {
            this.index = index;
            this.state = state;
            this.time = time;
            this.systolic = systolic;
            this.diastolic = diastolic;
        }
    }
}
