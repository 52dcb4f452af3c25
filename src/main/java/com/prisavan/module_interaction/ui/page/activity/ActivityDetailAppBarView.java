/*
 * Builds the top bar of the activity detail screen for one ActivityDetailMode.
 * setActivityDetailMode discards any earlier child and adds a fresh AppBarView with a
 * mode-specific title, a back action and a calendar action, plus a help action for sleep, stress
 * and SpO2. None of the click listeners holds an activity reference; each posts an
 * ActivityDetailActivity.ConsumerEvent on the default EventBus, and the lambda inside receives an
 * activity and finishes it, opens a date picker on it or starts an explainer screen. Until
 * setActivityDetailMode is called, the view has no children and mode is null.
 */
package com.prisavan.module_interaction.ui.page.activity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.github.gzuliyujiang.dialog.DialogConfig;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.android_picker.DefaultCalendarPicker;
import com.prisavan.module_interaction.ui.widget.main_activity.SleepProblemsActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.SpO2ExplainActivity;
import com.prisavan.module_interaction.ui.widget.main_activity.StressExplainActivity;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailAppBarView extends FrameLayout {

    private ActivityDetailMode mode;

    private View.OnClickListener backClickListener = v -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        activity.finish();
    });

    /**
     * Opens a single-date picker limited to the last five years up to now, preselects the
     * activity's current init date, and hands the picked date to activity.switchInitDate.
     */
    private View.OnClickListener calendarClickListener = v -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        DialogConfig.setDialogStyle(0);

        DefaultCalendarPicker defaultCalendarPicker = new DefaultCalendarPicker(activity);

        Calendar startCalendar = Calendar.getInstance();

        // Start of range is now minus five years, taken at click time, so the window moves with
        // the clock between clicks.
        startCalendar.add(Calendar.YEAR,-5);

        Date startDate = startCalendar.getTime();

        Date endDate = new Date();

        Date initDate = activity.getInitDate();

        defaultCalendarPicker.setRangeDate(startDate,endDate);

        // With no init date on the activity, the picker opens on the range end, i.e. the current
        // moment.
        if (initDate == null)
            initDate = endDate;

        defaultCalendarPicker.setSelectedDate(initDate);

        // The colour is ARGB with full alpha.
        defaultCalendarPicker.setColorScheme(new ColorScheme().daySelectBackgroundColor(0xFF007AFF));

        defaultCalendarPicker.setOnSingleDatePickListener(newInitDate -> activity.switchInitDate(newInitDate));

        defaultCalendarPicker.show();

    });

    /**
     * mode is read when the click happens, not when the listener is built, so a later
     * setActivityDetailMode changes what opens; modes other than these three start nothing.
     */
    private View.OnClickListener infoClickListener = (v) -> EventBus.getDefault().post((ActivityDetailActivity.ConsumerEvent) activity -> {
        if (ActivityDetailMode.SLEEP == mode)
            activity.startActivity(new Intent(activity, SleepProblemsActivity.class));
        else if (ActivityDetailMode.STRESS == mode)
            activity.startActivity(new Intent(activity, StressExplainActivity.class));
        else if (ActivityDetailMode.SPO2 == mode)
            activity.startActivity(new Intent(activity, SpO2ExplainActivity.class));
    });

    public ActivityDetailAppBarView(Context context) {
        super(context);
    }

    public ActivityDetailAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before the bar is shown, because it creates the only child view and stores the mode
     * that infoClickListener reads.
     */
    public void setActivityDetailMode(ActivityDetailMode mode) {
        this.mode = mode;

        // Clears the previous bar so that calling this again replaces it instead of stacking a
        // second one.
        removeAllViews();

        AppBarView appBarView = new AppBarView(getContext());

        String title = getTitle(mode);

        appBarView.setTitle(title);

        appBarView.setOnBackClickListener(backClickListener);

        appBarView.setAction1Icon(ResourceUtils.getDrawable(R.drawable.app_main_workouts_calendar));

        appBarView.setOnAction1ClickListener(calendarClickListener);

        // Sleep, stress and SpO2 have an explainer: a second action opens it.
        if (ActivityDetailMode.SLEEP == mode || ActivityDetailMode.STRESS == mode || ActivityDetailMode.SPO2 == mode) {
            appBarView.setAction2Icon(ResourceUtils.getDrawable(R.drawable._icon_help));
            appBarView.setOnAction2ClickListener(infoClickListener);
        }

        // The bar fills the width and takes its own height; the MATCH_PARENT and WRAP_CONTENT
        // constants are inherited from ViewGroup.LayoutParams, so they work here even though the
        // parent is a FrameLayout.
        addView(appBarView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns null for a null mode or for any mode not listed, and that null is passed straight to
     * setTitle.
     */
    private String getTitle(ActivityDetailMode mode) {
        if (ActivityDetailMode.STEP == mode) {
            return getContext().getString(R.string._app_main_activity_steps);
        } else if (ActivityDetailMode.SLEEP == mode) {
            return getContext().getString(R.string._app_main_activity_sleep);
        } else if (ActivityDetailMode.CALORIE == mode) {
            return getContext().getString(R.string._app_main_activity_calorie);
        } else if (ActivityDetailMode.SPO2 == mode) {
            return getContext().getString(R.string.device_ui_module_widget_container_title_spo2);
        } else if (ActivityDetailMode.DISTANCE == mode) {
            return getContext().getString(R.string._app_main_activity_distance);
        } else if (ActivityDetailMode.HEART_RATE == mode) {
            return getContext().getString(R.string.device_ui_module_heart_rate_title);
        } else if (ActivityDetailMode.STRESS == mode) {
            return getContext().getString(R.string._app_main_activity_stress);
        } else if (ActivityDetailMode.ACTIVE_TIME == mode) {
            return getContext().getString(R.string.app_main_workouts_gps_setting_duration);
        } else if (ActivityDetailMode.BP == mode) {
            return getContext().getString(R.string.app_main_activity_bp);
        }
        return null;
    }
}
