/*
 * Supplies the data for the home-screen menstrual card. It follows an Android lifecycle: on create
 * it subscribes to `EventBus` refresh events and to user changes. Each refresh hides the card
 * unless the user's `info_sex` is 1. Otherwise it builds a `MenstrualViewModel` on an IO thread
 * from `PhysiologicalPeriodManager`'s cycle and records for today, then publishes it through
 * `viewMode` on the main thread. The built model combines a per-day colour chart, today's phase,
 * how many days the current phase has lasted and how many remain until the next phase.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.ui.chart.charts.MenstrualChartData;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalCycle;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMenstrualPresenter implements DefaultLifecycleObserver {
    /**
     * An empty marker event. Posting it on `EventBus` makes a registered presenter recompute its
     * card.
     */
    public static class RefreshEvent {
    }

    public final ObservableBoolean visible = new ObservableBoolean();
    public final ObservableField<MenstrualViewModel> viewMode = new ObservableField<>();

    public final ObservableField<String> menstrualTime = new ObservableField<>("--");
    /**
     * The lambdas read `activity` only when clicked, by which time the constructor has assigned
     * it, even though these field initialisers run first.
     */
    public final View.OnClickListener menstrualClickListener = new ThrottledClickListener(view -> this.activity.startActivity(new Intent(this.activity, MenstrualActivity.class)));
    public final View.OnClickListener infoClickListener = new ThrottledClickListener(view -> this.activity.startActivity(new Intent(this.activity, MenstrualHelpActivity.class)));

    private Activity activity;

    public HomeMenstrualPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        EventBus.getDefault().register(this);
        // Every emission of the user LiveData, including the first one after observing, triggers
        // the same refresh as an event would.
        SecurityContextHolder.getUserLiveData().observe(owner, user -> {
            onRefreshEvent(new RefreshEvent());
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        try {
            // With no user, a null sex or any value other than 1, the card is hidden and nothing
            // is computed.
            if (SecurityContextHolder.getUser() == null
                    || SecurityContextHolder.getUser().info_sex == null
                    || SecurityContextHolder.getUser().info_sex != 1) {
                visible.set(false);
                return;
            }
            visible.set(true);
            Single.fromCallable(this::menstrualViewModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> viewMode.set(model), error -> {
                        Logger.Companion.error(null, error);
                        viewMode.set(null);
                    });
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    }


    /**
     * Treats ovulation as part of the easy-pregnancy phase. For example, (Ovulation,
     * EasyPregnancy) returns true, so the forward scan does not stop at the ovulation day.
     */
    public boolean periodSame(PhysiologicalPeriod.Period period1, PhysiologicalPeriod.Period period2) {
        if (period1 == PhysiologicalPeriod.Period.Ovulation) {
            period1 = PhysiologicalPeriod.Period.EasyPregnancy;
        }
        if (period2 == PhysiologicalPeriod.Period.Ovulation) {
            period2 = PhysiologicalPeriod.Period.EasyPregnancy;
        }
        return period1 == period2;
    }

    /**
     * Runs on the IO thread. Any exception inside the try returns a placeholder model filled with
     * dashes.
     */
    private MenstrualViewModel menstrualViewModel() {
        PhysiologicalPeriodManager physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();
        String userId = SecurityContextHolder.getUser().userInfoId;
        try {
            menstrualTime.set(DateUtils.formatDate_MM_dd(new Date()));
            physiologicalPeriodManager.needInit(userId);
            PhysiologicalCycle physiologicalCycle = physiologicalPeriodManager.getCycle(userId, DateUtils.getYear(new Date()), DateUtils.toMonth());
            String typeName, dateText, patEverything, patEverything2;
            int period;
            int period_s;
            int[] days = null;
            if (physiologicalCycle != null) {
                List<MenstrualRecord> records = physiologicalPeriodManager.getLocalMenstrualRecordList(userId);
                List<PhysiologicalPeriod> list = physiologicalCycle.getPeriodList();
                // One colour per entry of the month's period list. The later `get(day - 1)`
                // lookups assume one entry per day starting at the 1st.
                days = new int[list.size()];
                int i = 0;
                Date today = new Date();

                for (PhysiologicalPeriod item : list) {
                    days[i++] = MenstrualStyle.getColor(item);
                    item.getPeriod();
                }

                typeName = MenstrualStyle.getAbbrString(list.get(DateUtils.getDay(new Date()) - 1));
                dateText = new StringBuffer()
                        .append(DateUtils.formatDateMonth(new Date()))
                        .append(ResourceUtils.getString(R.string.app_main_workouts_month))
                        .append(DateUtils.formatDateDay(new Date()))
                        .append(ResourceUtils.getString(R.string.app_main_workouts_day))
                        .toString();
                PhysiologicalPeriod todayPeriod = list.get(DateUtils.getDay(today) - 1);
                if (records.size() > 0) {
                    int index = 0;
                    // Scan backwards for the phase boundary, then forwards for the next phase
                    while (true) {
                        // Walks backwards one day at a time from today. Because `&&` binds tighter
                        // than `||`, a day matches when it is a start that is not also an end, or
                        // an end that is not today. A day that is both start and end never
                        // matches. Neither loop has another exit, so each ends only at a matching
                        // day.
                        Date startDate = DateUtils.addDay(today, -index);

                        PhysiologicalPeriod startPeriod = physiologicalPeriodManager.getPeriod(userId, startDate);
                        if ((index != 0 && !startPeriod.isStart() || !startPeriod.isEnd())
                                && (startPeriod.isStart() || startPeriod.isEnd())) {
                            patEverything = MenstrualStyle.getString(startPeriod) + ": ";
                            // By default today counts as part of the phase. In the safety phase
                            // the label is today's own phase and today is not added. For example,
                            // a `subtractDay` result of 3 gives 4 normally and 3 in safety.
                            int start = 1;
                            if (todayPeriod.getPeriod() == PhysiologicalPeriod.Period.Safety) {
                                patEverything = MenstrualStyle.getString(todayPeriod) + ": ";
                                start = 0;
                            }
                            period = DateUtils.subtractDay(startDate, today) + start;
                            int endIndex = 0;
                            // Walks forwards from today to the first day whose phase differs from
                            // today's, with ovulation folded into easy pregnancy. That day names
                            // the next phase and gives the day count shown as remaining.
                            do {
                                Date endDate = DateUtils.addDay(today, endIndex);
                                PhysiologicalPeriod endPeriod = physiologicalPeriodManager.getPeriod(userId, endDate);
                                if (periodSame(todayPeriod.getPeriod(), endPeriod.getPeriod())) {
                                    ++endIndex;
                                } else {

                                    patEverything2 = MenstrualStyle.getString(endPeriod) + ": ";
                                    period_s = DateUtils.subtractDay(today, endDate);
                                    break;
                                }
                            } while (true);
                            break;
                        }
                        ++index;
                    }
                } else {
                    // Without any local records there is no boundary to scan for, so both phase
                    // labels are empty and both counts are zero, which later shows as dashes.
                    patEverything = "";
                    patEverything2 = "";
                    period_s = 0;
                    period = 0;
                }
            } else {
                dateText = "\u2014 \u2014";
                patEverything2 = "";
                patEverything = "";
                typeName = "--";
                period = 0;
                period_s = 0;
            }
            SpannableStringBuilder status_text = new SpannableStringBuilder();
            SpannableStringBuilder status_text_s = new SpannableStringBuilder();
            String days_1 = String.valueOf(period);
            String days_2 = String.valueOf(period_s);
            // A count below 1 is shown as "--" instead of the number.
            if (period < 1) {
                days_1 = "--";
            }
            if (period_s < 1) {
                days_2 = "--";
            }
            status_text.append(patEverything);
            status_text.append(ResourceUtils.getString(R.string.device_ui_module_menstrual_day1));
            status_text.append(days_1);
            status_text.append(ResourceUtils.getString(R.string.device_ui_module_menstrual_day2));
            status_text_s.append(patEverything2);
            status_text_s.append(ResourceUtils.getString(R.string.device_ui_module_menstrual_safety1));
            status_text_s.append(days_2);
            status_text_s.append(ResourceUtils.getString(R.string.device_ui_module_menstrual_safety2));
            final StyleSpan bs = new StyleSpan(Typeface.BOLD);
            final ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#FB3468"));
            final ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#549FFF"));

            // Bold and colour cover the first occurrence of the number text within the assembled
            // line.
            int number_start = status_text.toString().indexOf(days_1);
            status_text.setSpan(bs, number_start, number_start + days_1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            status_text.setSpan(fcs, number_start, number_start + days_1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            int number_start2 = status_text_s.toString().indexOf(days_2);
            status_text_s.setSpan(bs, number_start2, number_start2 + days_2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            status_text_s.setSpan(fcs2, number_start2, number_start2 + days_2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


            SpannableStringBuilder cycle_text = new SpannableStringBuilder();
            // Appending `toString()` copies only the plain text, not the spans. That is why the
            // same number spans are set again on `cycle_text`.
            cycle_text.append(status_text.toString());

            int number_start3 = cycle_text.toString().indexOf(days_1);
            cycle_text.setSpan(bs, number_start3, number_start3 + days_1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            cycle_text.setSpan(fcs, number_start3, number_start3 + days_1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            if (cycle_text.toString().equals("--")) {
                typeName = "--";
                dateText = "--";
            }
            // With no usable current-phase count, both status lines are replaced by a coloured
            // "--". The span covers both of its characters.
            if (days_1.toString().equals("--")) {
                status_text = new SpannableStringBuilder("--");
                status_text_s = new SpannableStringBuilder("--");
                status_text.setSpan(fcs, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                status_text_s.setSpan(fcs2, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The recorded flag is read from the same preferences file and per-user key that
            // `MenstrualActivity` checks before it shows its first-use dialog. The three
            // spannables map to `twoName`, `oneText` and `lineState` in that order.
            return new MenstrualViewModel(SPUtils.getInstance("com.prisavan.physiologicalPeriod.MenstrualInit").getBoolean("MENSTRUAL_INIT" + userId),
                    status_text, status_text_s,
                    cycle_text,
                    dateText,
                    typeName,
                    new MenstrualChartData(days));
        } catch (Exception e) {
            Logger.Companion.error(null, e);
            // The fallback derives the recorded flag from `needInit`'s result instead of from the
            // preference.
            return new MenstrualViewModel(!physiologicalPeriodManager.needInit(userId),
                    new SpannableStringBuilder("--"),
                    new SpannableStringBuilder("--"),
                    new SpannableStringBuilder("--"),
                    "\u2014 \u2014",
                    "--",
                    new MenstrualChartData(null));
        }
    }

    /**
     * An immutable snapshot for one render of the card. As a non-static inner class, each instance
     * also holds its presenter.
     */
    public class MenstrualViewModel {
        public final boolean isMenstrualRecorded;
        public final SpannableStringBuilder twoName;
        public final SpannableStringBuilder oneText;
        public final SpannableStringBuilder lineState;
        public final String toDate;
        public final String toState;
        public final MenstrualChartData menstrualChartData;

        public MenstrualViewModel(boolean isMenstrualRecorded, SpannableStringBuilder twoName, SpannableStringBuilder oneText, SpannableStringBuilder lineState, String toDate, String toState, MenstrualChartData menstrualChartData) {
            this.isMenstrualRecorded = isMenstrualRecorded;
            this.twoName = twoName;
            this.oneText = oneText;
            this.lineState = lineState;
            this.toDate = toDate;
            this.toState = toState;
            this.menstrualChartData = menstrualChartData;
        }
    }


}
