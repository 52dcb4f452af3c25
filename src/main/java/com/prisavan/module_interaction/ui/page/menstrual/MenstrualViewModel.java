/*
 * Drives a menstrual calendar page. It loads the signed-in user's cycle for the shown year and
 * month from PhysiologicalPeriodManager, turns each day into scheme strings on calendar cells, and
 * exposes the selected day's style, cycle position, status text and logged-state icons through
 * observable fields. Calendar callbacks for month change and day selection update the selected
 * year, month and day, then call getData, which rebuilds the cell map and, when asked, the state
 * icon list through getDataState. The period switch edits the locally stored MenstrualRecord list,
 * saves it, redraws and sends the newest period to the device through deviceHRSetting. A
 * three-step dialog chain (last start date, cycle interval, period length) creates the first
 * setting and record, and initDialogData must fill its option lists before that chain starts.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStateRes;
import com.prisavan.module_interaction.core.MenstrualStateRes.StateType;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;
import com.prisavan.module_interaction.ui.widget.android_picker.MenstrualWheelDataProvider;
import com.prisavan.module_interaction.ui.widget.android_picker.MultiWheelPicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkagePicker;
import com.prisavan.module_interaction.ui.widget.linkage_picker.DefaultLinkageProvider;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_bean.PhysiologicalCycle;
import com.prisavan.module_service.device_bean.PhysiologicalPeriod;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceMenstrualManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance keeps the shown month, the selected day, the cached cycle and the switch state in
 * step across the calendar callbacks, the switch handler and the setup dialogs below.
 */
public class MenstrualViewModel extends MyBaseViewModel {
    /**
     * Preference key prefix for the setup flag. The user id is appended, and the value is stored
     * as true once the period-length dialog confirms.
     */
    public static final String INIT = "MENSTRUAL_INIT";
    /**
     * Name of the SPUtils store that holds the per-user setup flags keyed by INIT plus the user
     * id.
     */
    public static final String MENSTRUAL_INIT = "com.prisavan.physiologicalPeriod.MenstrualInit";
    /**
     * Period-length picker labels. The field is static, so every instance shares it, and
     * initDialogData clears and refills it.
     */
    private static final List<String> durationMData = new ArrayList<>();
    /**
     * Interval picker labels, shared and refilled the same way as durationMData.
     */
    private static final List<String> intervalMData = new ArrayList<>();
    /**
     * Set by initYearMonthListener. Month navigation does nothing while it is null.
     */
    public CalendarView calendarView;

    /**
     * Interval label chosen in the interval dialog. The period-length dialog maps it back to a day
     * count by its index in intervalMData.
     */
    private String intervalMenstrual;
    /**
     * Period-length label last chosen. It preselects the period-length wheel when that dialog
     * reopens.
     */
    private String durationMenstrual;
    /**
     * Requests raised for the page: stateDetail when a state icon is tapped, alterDialog1 when
     * turning a period on still leaves two or more records near the day, and alterDialog2 when
     * turning a period off on its end day.
     */
    public enum ViewModelState {
        stateDetail,
        alterDialog1,
        alterDialog2
    }
    /**
     * Carries ViewModelState requests. It is written with setValue, so writes must happen on the
     * main thread.
     */
    public final MutableLiveData<ViewModelState> menstrualState = new MutableLiveData<>();
    /**
     * 设置最小年
     */
    public final int minYear = 2016;
    /**
     * 设置最大年
     */
    public final int maxYear = 2050;

    /**
     * True when the selected day's period entry is a prediction rather than a recorded day. The
     * select listener and getData both set it.
     */
    public ObservableBoolean forecast = new ObservableBoolean(false);

    /**
     * One-shot UI signals for the page.
     */
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Cell data for the shown month, keyed by Calendar.toString(). getData clears and refills it,
     * and the same instance is handed to schemeDate each time.
     */
    Map<String, Calendar> calendarMap = new HashMap<>();

    /**
     * Today's year, month and day, captured once when the view model is built. They label today
     * and yesterday and place the Today scheme.
     */
    public int toYear = DateUtils.getYear(new Date());
    public int toMonth = DateUtils.getMonth(new Date());
    public int today = DateUtils.getDay(new Date());

    /**
     * Year, month and day last chosen in the calendar or by the switch. getData re-applies style,
     * forecast and switch state only to the cell with these values.
     */
    public int switchYear = toYear;
    public int switchMonth = toMonth;
    public int switchDay = today;
    /**
     * Set after the switch adds a new record, so turning the switch off again removes that record
     * even when the selected cell is not styled as a period start. It is cleared after that
     * removal.
     */
    public Boolean isAdd = false;

    /**
     * Cycle of the month last loaded by getData. The select listener and getMenstrualStatus read
     * its period list by day index, so it must match the shown month.
     */
    private PhysiologicalCycle cycle;
    private PhysiologicalPeriodManager physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();

    public MenstrualViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the calendar and makes every change of selectYear or selectMonth rebuild
     * selectYearMonth. Each call adds another pair of callbacks, so call it once per view model.
     */
    public void initYearMonthListener(CalendarView calendarView) {
        this.calendarView = calendarView;
        selectYear.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSelectYearMonth();
            }
        });
        selectMonth.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSelectYearMonth();
            }
        });
    }

    /**
     * Formats the year with a two-digit month, e.g. year 2024 and month 3 give 2024-03.
     * selectYearMonth stays null until one of the callbacks first fires.
     */
    private void updateSelectYearMonth() {
        selectYearMonth.set(selectYear.get() + "-" + (selectMonth.get() < 10 ? "0" + selectMonth.get() : selectMonth.get()));
    }

    /**
     * Holds UI events. onUpdateUI fires after every successful getData rebuild.
     */
    public class UIChangeObservable {
        public SingleLiveEvent onUpdateUI = new SingleLiveEvent();
    }

    /**
     * 是否开启生理期
     */
    public final ObservableBoolean menstrualSwitch = new ObservableBoolean(false);
    /**
     * 生理期状态（来、没来）
     */
    public final ObservableField<String> menstrualStatus = new ObservableField<>(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_comes));
    /**
     * 显示天数
     */
    public final ObservableField<String> cycleDays = new ObservableField<>();

    /**
     * 标记点
     */
    public final ObservableField<Map<String, Calendar>> schemeDate = new ObservableField<>();
    /**
     * 跳转当天按钮
     */
    public final ObservableBoolean jumpToDay = new ObservableBoolean(false);

    /**
     * 选择日期 yyyy-MM-dd
     */
    public final ObservableField<String> selectDate = new ObservableField<>(DateUtils.formatDate_yyyy_MM_dd(new Date()));
    /**
     * 选择日期 (今天 昨天 yyyy-MM-dd)
     */
    public final ObservableField<String> selectDateName = new ObservableField<>();
    /**
     * 底部状态日期 yyyy-MM-dd
     */
    public final ObservableField<String> selectStateDate = new ObservableField<>(DateUtils.formatDate_yyyy_MM_dd(new Date()));
    /**
     * 底部状态日期 yyyy-MM
     */
    public final ObservableField<String> selectYearMonth = new ObservableField<>();
    /**
     * 选择月份
     */
    public final ObservableField<Integer> selectMonth = new ObservableField<>(DateUtils.getMonth(new Date()));
    /**
     * 选择的年份
     */
    public final ObservableField<Integer> selectYear = new ObservableField<>(DateUtils.getYear(new Date()));
    /**
     * Parsing a yyyy-MM-dd string with this pattern reads only its year-month prefix. That is how
     * selectStateDate and stateKey become the first instant of their month.
     */
    private final SimpleDateFormat dateFormatYM = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    private final SimpleDateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * The zeros are literal text. Formatting a time and parsing it back through this pattern
     * therefore yields local midnight of the same day.
     */
    private SimpleDateFormat dateFormatYMDH = new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.ENGLISH);
    /**
     * 上次生理期时间
     */
    private String lastMenstrualDate = dateFormatYMD.format(new Date());
    /**
     * 选中日期的生理期样式
     */
    public final ObservableField<MenstrualStyle> style = new ObservableField<>();

    private Gson gson = new Gson();
    /**
     * Logged states most recently read for a month. getData and getDataState replace it from the
     * JSON stored in SPUtils.
     */
    private Set<StateType> stateTypeList = new HashSet<>();
    /**
     * yyyy-MM-dd of the first day of the shown month, set by handleYMData. getData reads only its
     * year-month part to find stored states.
     */
    private String stateKey = dateFormatYMD.format(new Date());
    /**
     * 隐藏指示器
     */
    public ObservableBoolean hideIndicatorStart = new ObservableBoolean(true);
    /**
     * True from the last navigable year on. handleYMData updates both indicator flags on each
     * month change.
     */
    public ObservableBoolean hideIndicatorEnd = new ObservableBoolean(true);
    /**
     * Read once from the default locale: true for right-to-left languages.
     */
    public ObservableBoolean isRTL = new ObservableBoolean(TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL);

    /**
     * Mirrors the calendar's shown year and month into the observables, which also refreshes
     * selectYearMonth through the callbacks. It then recomputes stateKey and reloads that month.
     */
    public final CalendarView.OnMonthChangeListener onMonthChangeListener = (year, month) -> {
        selectYear.set(year);
        selectMonth.set(month);

        handleYMData(year, month);
    };

    /**
     * Runs when a day is selected. It sets the date labels, the cycle counter, the style and
     * switch from the cell's schemes, and then the status text and state icons.
     */
    public final CalendarView.OnCalendarSelectListener OnCalendarSelectListener = new CalendarView.OnCalendarSelectListener() {
        @Override
        public void onCalendarOutOfRange(com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar) {
            Logger.Companion.error("【Menstrual】 超出日期选择范围");
        }

        @Override
        public void onCalendarSelect(com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar calendar, boolean isClick) {
            // Any failure inside, such as an index past the cycle's period list, is logged. The
            // fields keep whatever was set before the failure.
            try {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                // Today and the day before it within the current year and month get word labels.
                // Every other day shows its yyyy-MM-dd date.
                if (calendar.getYear() == toYear && calendar.getMonth() == toMonth && calendar.getDay() == today) {
                    selectDateName.set(ResourceUtils.getString(R.string.app_main_workouts_date_today));
                } else if (calendar.getYear() == toYear && calendar.getMonth() == toMonth && calendar.getDay() == today - 1) {
                    selectDateName.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_yesterday));
                } else {
                    // The calendar's month is 1-based while java.util.Calendar's is 0-based, hence
                    // the minus one.
                    cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                    selectDateName.set(dateFormatYMD.format(cal.getTime()));
                }

                // Remembered so a later getData keeps this cell's style, forecast and switch in
                // sync.
                switchYear = calendar.getYear();
                switchMonth = calendar.getMonth();
                switchDay = calendar.getDay();

                Date date;
                long dateLong = 0;
                long menstruationStartLong;
                long menstruationEndLong;
                try {
                    // Round-trips the cell time through the midnight pattern so dateLong is the
                    // selected day at 00:00 local time. On a parse failure it stays 0.
                    String time = dateFormatYMDH.format(calendar.getTimeInMillis());
                    date = dateFormatYMDH.parse(time);
                    dateLong = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                menstruationStartLong = physiologicalPeriodManager.getPhysiologicalCycleStartDate(dateLong);
                menstruationEndLong = physiologicalPeriodManager.getPhysiologicalCycleEndDate(dateLong);

                // With no cycle start found, the numerator is zeroed as well, so the first part of
                // the counter reads 1.
                if (menstruationStartLong == 0) {
                    dateLong = 0;
                }
                // Shows day-in-cycle over cycle length in whole days, using truncating division.
                // For example, start Mar 1, selected Mar 3 and end Mar 28 give 3/28.
                cycleDays.set(((dateLong - menstruationStartLong) / 24 / 3600 / 1000 + 1) + "/" + ((menstruationEndLong - menstruationStartLong) / 24 / 3600 / 1000 + 1));
                // Sets cal to the selected day again, because the today and yesterday branches
                // above never set it.
                cal.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());

                selectStateDate.set(dateFormatYMD.format(cal.getTime()));
                selectDate.set(dateFormatYMD.format(cal.getTime()));
                // Each scheme overwrites style and switch in turn, so the last matching scheme in
                // the list decides. StateTag and Today entries leave both unchanged.
                if (calendar.getSchemes() != null) {
                    List<com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar.Scheme> schemeList = calendar.getSchemes();
                    for (com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar.Scheme scheme : schemeList) {
                        // Checked before MenstrualPeriod because the name PredictedMenstrualPeriod
                        // contains MenstrualPeriod as a substring. The Start and End names inside
                        // the next branch contain it too.
                        if (scheme.getScheme().contains(MenstrualStyle.PredictedMenstrualPeriod.name())) {
                            style.set(MenstrualStyle.PredictedMenstrualPeriod);
                            menstrualSwitch.set(false);
                        } else if (scheme.getScheme().contains(MenstrualStyle.MenstrualPeriod.name())) {
                            // Only the exact start or end names turn the switch on. Other period
                            // days, the middle days, show it off.
                            if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodStart.name())) {
                                menstrualSwitch.set(true);
                                style.set(MenstrualStyle.MenstrualPeriodStart);
                            } else if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodEnd.name())) {
                                menstrualSwitch.set(true);
                                style.set(MenstrualStyle.MenstrualPeriodEnd);
                            } else {
                                menstrualSwitch.set(false);
                                style.set(MenstrualStyle.MenstrualPeriod);
                            }
                        } else if (scheme.getScheme().contains(MenstrualStyle.FertilePeriod.name())) {
                            menstrualSwitch.set(false);
                            style.set(MenstrualStyle.FertilePeriod);
                        } else if (scheme.getScheme().contains(MenstrualStyle.OvulationDay.name())) {
                            menstrualSwitch.set(false);
                            style.set(MenstrualStyle.OvulationDay);
                        } else if (scheme.getScheme().contains(MenstrualStyle.SafePeriod.name())) {
                            menstrualSwitch.set(false);
                            style.set(MenstrualStyle.SafePeriod);
                        } else if (scheme.getScheme().contains(MenstrualStyle.StateTag.name())) {
                        } else if (scheme.getScheme().contains(MenstrualStyle.Today.name())) {
                        }
                    }
                } else {
                    // A day with no schemes is treated as a safe-period day.
                    style.set(MenstrualStyle.SafePeriod);
                }

                // 是否预测
                if (cycle != null) {
                    // The period list is indexed by day of month minus one, so day 5 reads index
                    // 4.
                    forecast.set(cycle.getPeriodList().get(calendar.getDay() - 1).isForecast());
                    // Refreshes the status text and the icon row for the newly selected day.
                    getMenstrualStatus(calendar.getDay());
                    getDataState();
                }

            } catch (Exception e) {
                Logger.Companion.error("【Menstrual】  OnCalendarSelectListener error:", e);
            }
        }
    };

    /**
     * Toggles the switch first and then acts on the new value: on adds or stretches a stored
     * period around the selected day, off removes one. When no record list is stored, only the
     * toggle happens.
     */
    public final View.OnClickListener menstrualSwitchListener = v -> {
        try {
            menstrualSwitch.set(!menstrualSwitch.get());
            List<MenstrualRecord> menstrualRecordList = physiologicalPeriodManager.getLocalMenstrualRecordList(SecurityContextHolder.getUser().userInfoId);
            PhysiologicalPeriodSetting setting;
            if (menstrualRecordList != null) {
                setting = physiologicalPeriodManager.getLocalSetting(SecurityContextHolder.getUser().userInfoId);
                if (menstrualSwitch.get()) {  //打开生理期
                    // Without a stored setting the period length is unknown, so the handler stops
                    // with the switch already toggled.
                    if (setting == null) {
                        return;
                    }
                    // Length of a new period past its first day, in millis. For example, 5 period
                    // days give 4 days, which is 345600000 ms.
                    long diffMillis = (setting.getPeriodDays() - 1) * 24 * 3600 * 1000;
                    Date date = null;
                    long dataLong = 0;
                    try {
                        // Parses the selected date to local midnight and makes it the switch day,
                        // so getData re-applies style to it. On a parse failure dataLong stays 0.
                        date = dateFormatYMD.parse(selectDate.get());
                        dataLong = date.getTime();
                        switchYear = DateUtils.getYear(date);
                        switchMonth = DateUtils.getMonth(date);
                        switchDay = DateUtils.getDay(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // 选中时间附近已有的生理期数量
                    int overlapCount = 0;
                    // Counts records whose widened window strictly contains the day. The window
                    // runs from (periodDays + 5) days before the record's start to 6 days after
                    // its end. With 5 period days and a record of Apr 20 to 24, that is Apr 10 to
                    // Apr 30, both exclusive.
                    for (MenstrualRecord item : menstrualRecordList) {
                        long fiveDays = DateUtils.addDay(new Date(item.getEndDate()), 6).getTime();
                        long startAddTime = DateUtils.addDay(new Date(item.getStartDate()), -(setting.getPeriodDays() + 5)).getTime();

                        // 判断选中时间是否在预设值内
                        if ((startAddTime < dataLong) && (fiveDays > dataLong)) {
                            overlapCount += 1;
                        }
                    }

                    // 附近没有生理期时需要新增
                    int isNeedAdd = overlapCount > 0 ? 0 : 1;

                    // With exactly one nearby record, the record is stretched to the day. A day
                    // after its end becomes the end, a day before its start becomes the start, and
                    // a day inside it becomes the new end. For example, Apr 27 gives Apr 20 to 27,
                    // Apr 15 gives Apr 15 to 24, and Apr 22 gives Apr 20 to 22.
                    if (overlapCount == 1) {
                        for (MenstrualRecord item : menstrualRecordList) {
                            long fiveDays = DateUtils.addDay(new Date(item.getEndDate()), 6).getTime();
                            long startAddTime = DateUtils.addDay(new Date(item.getStartDate()), -(setting.getPeriodDays() + 5)).getTime();

                            // 判断选中时间是否在预设值内
                            if ((startAddTime < dataLong) && (fiveDays > dataLong)) {
                                if (dataLong > item.getEndDate()) {
                                    item.setEndDate(dataLong);
                                } else if (dataLong < item.getStartDate()) {
                                    item.setStartDate(dataLong);
                                } else {
                                    item.setEndDate(dataLong);
                                }
                            }
                        }
                    } else if (overlapCount > 1) {
                        // 两段重叠时间
                        for (MenstrualRecord item : menstrualRecordList) {
                            // With several nearby records, a narrower window is used, from 5 days
                            // before each start to 6 days after its end. Each record inside it is
                            // moved to the day by the same three rules.
                            long startAddTime2 = DateUtils.addDay(new Date(item.getStartDate()), -5).getTime();
                            long fiveDays = DateUtils.addDay(new Date(item.getEndDate()), 6).getTime();
                            // 判断选中时间是否在预设值内
                            if ((startAddTime2 < dataLong) && (fiveDays > dataLong)) {
                                if (dataLong > item.getEndDate()) {
                                    item.setEndDate(dataLong);
                                } else if (dataLong < item.getStartDate()) {
                                    item.setStartDate(dataLong);
                                } else {
                                    item.setEndDate(dataLong);
                                }
                            }
                        }
                        // Recounts with a window starting 6 days before each start. Two or more
                        // matches here mean the records still collide, so the list is not saved
                        // and alterDialog1 is raised instead.
                        overlapCount = 0;
                        for (MenstrualRecord item : menstrualRecordList) {
                            long startAddTime2 = DateUtils.addDay(new Date(item.getStartDate()), -6).getTime();
                            long fiveDays = DateUtils.addDay(new Date(item.getEndDate()), 6).getTime();

                            // 判断选中时间是否在预设值内
                            if ((startAddTime2 < dataLong) && (fiveDays > dataLong)) {
                                overlapCount += 1;
                            }
                        }
                    }
                    // No record was near the day, so a new one of periodDays length starts on it.
                    // isAdd lets the next switch-off undo it.
                    if (isNeedAdd == 1) {
                        MenstrualRecord record = new MenstrualRecord();
                        record.setStartDate(dataLong);
                        record.setEndDate(dataLong + diffMillis);
                        record.setUserId(SecurityContextHolder.getUser().userInfoId);
                        menstrualRecordList.add(record);
                        isAdd = true;
                    }
                    // Saves the edited list and rebuilds the calendar. overlapCount here is the
                    // recount when more than one record was near, and the first count otherwise.
                    if (overlapCount < 2) {
                        physiologicalPeriodManager.setMenstrualRecordList(menstrualRecordList, SecurityContextHolder.getUser().userInfoId);
                        getData();
                    } else {
                        menstrualState.setValue(ViewModelState.alterDialog1);
                    }
                } else {//关闭生理期
                    // Turning the switch off on an end day is left to the page through
                    // alterDialog2, with no change to any record.
                    if (style.get() == MenstrualStyle.MenstrualPeriodEnd) {
                        menstrualState.setValue(ViewModelState.alterDialog2);
                    } else if (isAdd || style.get() == MenstrualStyle.MenstrualPeriodStart) {

                        // Walks with an explicit iterator so matching records can be removed
                        // during the walk. A record is removed when its start equals the selected
                        // day's midnight.
                        Iterator<MenstrualRecord> iter = menstrualRecordList.iterator();
                        while (iter.hasNext()) {
                            try {
                                MenstrualRecord item = iter.next();
                                Date date = dateFormatYMD.parse(selectDate.get());
                                if (item.getStartDate() == date.getTime()) {
                                    iter.remove();
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        physiologicalPeriodManager.setMenstrualRecordList(menstrualRecordList, SecurityContextHolder.getUser().userInfoId);
                        getData();
                        // The removal is done, so the added-record marker and the switch are
                        // reset.
                        isAdd = false;
                        menstrualSwitch.set(false);
                    }
                }
                // Runs after both branches. It refreshes the icon row, posts a refresh event
                // through EventBus, and sends the latest period to the device.
                getDataState();
                EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                deviceHRSetting(setting, menstrualRecordList);
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
    };

    /**
     * Flips jumpToDay, so every tap is a change an observer sees, whatever the previous value was.
     */
    public final BindingCommand todayClickCommand = new BindingCommand(() -> {
        jumpToDay.set(!jumpToDay.get());
    });

    /**
     * 状态列表
     */
    public final ObservableArrayList<Item> stateItemViewModels = new ObservableArrayList<>();
    /**
     * Each Item is bound to the state row layout, with this view model supplied as the vm
     * variable.
     */
    public final ItemBinding<Item> stateItemViewModelItemBinding = ItemBinding.<Item>of(BR.item, R.layout.rv_menstrual_state_item).bindExtra(BR.vm, this);
    /**
     * Any state icon tap, including the leading add icon, asks the page for the state detail view.
     */
    public final BindingCommand<Item> stateClickCommand = new BindingCommand<>(item -> menstrualState.setValue(ViewModelState.stateDetail));

    /**
     * One icon in the state row, holding a drawable resource id.
     */
    public class Item {
        public int icon;

        public Item(int icon) {
            this.icon = icon;
        }
    }

    /**
     * Called on month change. The day is set to 1 so a current date such as the 31st cannot roll
     * into the following month. Because month is 1-based, subtracting one yields
     * java.util.Calendar's month, e.g. 2024 and 3 give stateKey 2024-03-01. getData then reloads
     * the month.
     */
    void handleYMData(int year, int month) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.DATE, 1);
        cal.set(java.util.Calendar.MONTH, month);
        cal.add(java.util.Calendar.MONTH, -1);
        stateKey = dateFormatYMD.format(cal.getTime());
        getData();

        // Hides the back indicator in January of 2016 or an earlier year, and the forward
        // indicator in every month of 2050 or later.
        if (year <= 2016 && month == 1) {
            hideIndicatorStart.set(true);
        } else {
            hideIndicatorStart.set(false);
        }

        if (year < 2050) {
            hideIndicatorEnd.set(false);
        } else {
            hideIndicatorEnd.set(true);
        }
    }

    /**
     * 底部状态向前一个月
     */
    public void onMonthChangedDe() {
        // Scrolls the calendar back a month, rebuilds the scheme map, and forces the calendar and
        // its month pager to redraw with it.
        if (calendarView != null) {
            calendarView.scrollToPre();
            getData();
            calendarView.update();
            if (calendarView.getMonthViewPager().getAdapter() != null) {
                calendarView.getMonthViewPager().getAdapter().notifyDataSetChanged();
            }
        }

    }

    /**
     * 底部状态向后一个月
     */
    public void onMonthChangedIn() {
        // Scrolls the calendar forward a month, rebuilds the scheme map, and forces the calendar
        // and its pager to redraw.
        if (calendarView != null) {
            calendarView.scrollToNext();
            getData();
            calendarView.update();
            if (calendarView.getMonthViewPager().getAdapter() != null) {
                calendarView.getMonthViewPager().getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 生理期天数、周期选择数据初始化
     */
    public void initDialogData() {
        // Fills both option lists: 2 to 15 days (14 labels) for period length and 17 to 90 days
        // (74 labels) for the interval. Index 5 is the 7-day label and index 13 the 30-day label,
        // and these become the defaults. This must run before the dialog chain, which maps labels
        // by index.
        durationMData.clear();
        intervalMData.clear();
        durationMData.addAll(getInterval(2, 15, 1));
        intervalMData.addAll(getInterval(17, 90, 1));
        durationMenstrual = durationMData.get(5);
        intervalMenstrual = intervalMData.get(13);
    }

    /**
     * First step of the setup chain. It picks the last period start date, stores it in
     * lastMenstrualDate and opens the interval dialog. It can be neither cancelled nor dismissed
     * by touch.
     */
    public void showLastMenstrualDialog(Activity activity) {
        // Dialog style 3 stays set through the whole chain. It is reset to 0 only after the last
        // dialog confirms.
        DialogConfig.setDialogStyle(3);
        MultiWheelPicker picker = new MultiWheelPicker(activity);
        picker.setBackgroundColor(1, 16, Color.WHITE);
        picker.getTitleView().setBackground(ResourceUtils.getDrawable(R.drawable.menstrual_last_dialog_title_bg));
        TextView tv = picker.getTitleView();
        tv.setTextSize(16);
        tv.setTextColor(ResourceUtils.getColor(R.color.menstrual_last_dialog_title));
        tv.setSingleLine(false);
        tv.setText(activity.getString(R.string.device_ui_module_menstrual_dialog_your_last_time_menstrual));
        int marginTop = ConvertUtils.dp2px(30);
        int marginSide = ConvertUtils.dp2px(15);
        picker.getHeaderView().setPadding(0, marginTop, 0, marginTop);
        TextView button = picker.getOkView();

        button.setTextColor(ResourceUtils.getColor(R.color.white));
        button.setTextSize(18);
        button.setText(activity.getString(R.string.device_ui_module_menstrual_dialog_next));
        button.setBackground(activity.getDrawable(R.drawable.menstrual_date_select_view));
        LinearLayout.LayoutParams switchLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        switchLayoutParams.setMargins(marginSide, marginTop, marginSide, marginTop);
        // Cancel is hidden because there is no earlier step to go back to.
        picker.getCancelView().setVisibility(View.GONE);
        try {
            Date lastDate = dateFormatYMD.parse(lastMenstrualDate);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(lastDate);
            // The default takes day, 0-based month and year in that order, the same order the
            // picked listener receives them.
            picker.setDefaultValue(calendar.get(java.util.Calendar.DAY_OF_MONTH), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.YEAR));
        } catch (Exception e) {
            Logger.Companion.error("【Menstrual】  showLastMenstrualDialog error:", e);
        }
        picker.setData(new MenstrualWheelDataProvider());
        // Builds the picked date in the device time zone and keeps only its yyyy-MM-dd text. The
        // month is 0-based, matching the formatter below that adds 1 for display.
        picker.setOnLinkagePickedListener((date, month, year) -> {
           java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.set((int) year, (int) month, (int) date);
            lastMenstrualDate = dateFormatYMD.format(cal.getTime());
            Logger.Companion.info("【Menstrual】 showMenstrualIntervalDialog");
            showMenstrualIntervalDialog(activity);
        });
        picker.getWheelLayout().setFormatter(
                day -> String.format(Locale.ENGLISH, "%02d", day),
                month -> String.format(Locale.ENGLISH, "%02d", ((int) month) + 1),
                year -> String.format(Locale.ENGLISH, "%04d", year));
        picker.setCancelable(false);
        picker.setCanceledOnTouchOutside(false);
        picker.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        picker.setGravity(Gravity.BOTTOM);
        picker.show();
    }

    /**
     * 生理期天数Dialog
     */
    private void showMenstrualPeriodDialog(Activity activity) {
        DialogConfig.setDialogStyle(3);
        DefaultLinkagePicker picker = new DefaultLinkagePicker(activity);
        picker.setBackgroundColor(1, 16, Color.WHITE);
        int marginTop = ConvertUtils.dp2px(30);
        picker.getHeaderView().setPadding(0, marginTop, 0, marginTop);
        picker.getTitleView().setBackground(ResourceUtils.getDrawable(R.drawable.menstrual_last_dialog_title_bg));
        TextView tv = picker.getTitleView();
        tv.setTextColor(0xFF26D3FC);
        tv.setTextSize(16);
        tv.setSingleLine(false);
        tv.setTextColor(ResourceUtils.getColor(R.color.menstrual_last_dialog_title));
        tv.setText(R.string.device_ui_module_menstrual_dialog_period_time_for_menstrual);
        TextView button = picker.getOkView();
        button.setBackground(activity.getDrawable(R.drawable.menstrual_date_select_view));
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
        int buttonMarginSide = ConvertUtils.dp2px(12);
        buttonLayoutParams.setMargins(buttonMarginSide, marginTop, buttonMarginSide, marginTop);
        button.setText(activity.getString(R.string.scaffold_change_password_success_ok));

        TextView cancel = picker.getCancelView();
        cancel.setText(R.string.device_ui_module_menstrual_dialog_previous);
        cancel.setTextColor(0xFF595959);

        // Preselects the last chosen length, which is the 7-day label on first use.
        picker.setDefaultValue(null, durationMenstrual, null);
        picker.setData(new DefaultLinkageProvider<>(durationMData));
        picker.setOnLinkagePickedListener((first, second, third) -> {
            int periodDays = 0;
            int starCycle = 0;
            durationMenstrual = "" + second;
            // Maps the label back to days through its index, since the list starts at 2 days, e.g.
            // index 5 gives 7. A label not found leaves 0.
            for (int i = 0; i < durationMData.size(); i++) {
                if (second.equals(durationMData.get(i))) {
                    periodDays = i + 2;
                    break;
                }
            }
            // Applies the same mapping to the interval list, which starts at 17 days, e.g. index
            // 13 gives 30.
            for (int i = 0; i < intervalMData.size(); i++) {
                if (intervalMenstrual.equals(intervalMData.get(i))) {
                    starCycle = i + 17;
                    break;
                }
            }
            PhysiologicalPeriodSetting setting = new PhysiologicalPeriodSetting();
            // A new list holding only the record built below is stored for the user.
            List<MenstrualRecord> RecordList = new ArrayList<>();
            try {
                Date menstrualPeriodDate = dateFormatYMD.parse(lastMenstrualDate);
                setting.setLastMenstrualPeriodStartDate(menstrualPeriodDate.getTime());
                setting.setPeriodDays(periodDays);
                setting.setCycleDays(starCycle);
                // The end is the start plus periodDays minus one days, so 7 days starting Mar 1
                // end on Mar 7.
                setting.setLastMenstrualPeriodEndDate(DateUtils.addDay(menstrualPeriodDate, periodDays - 1).getTime());
                setting.setMenstrualPeriodRemind(false);
                setting.setEasyPregnancyPeriodRemind(false);
                MenstrualRecord record = new MenstrualRecord();
                record.setStartDate(menstrualPeriodDate.getTime());
                record.setEndDate(DateUtils.addDay(menstrualPeriodDate, periodDays - 1).getTime());
                record.setUserId(SecurityContextHolder.getUser().userInfoId);
                RecordList.add(record);
                physiologicalPeriodManager.setMenstrualRecordList(RecordList, SecurityContextHolder.getUser().userInfoId);

            } catch (ParseException e) {
                Logger.Companion.error("【Menstrual】  showMenstrualPeriodDialog error:", e);
                e.printStackTrace();
            }
            // Marks the user's setup as finished in the MENSTRUAL_INIT store.
            SPUtils.getInstance(MENSTRUAL_INIT).put(INIT + SecurityContextHolder.getUser().userInfoId, true);
            physiologicalPeriodManager.setLocalSetting(setting, SecurityContextHolder.getUser().userInfoId);
            // deviceHRSetting rewrites this same setting object's last start and end in seconds
            // after it was handed to setLocalSetting, then sends it.
            deviceHRSetting(setting, RecordList);
            // true makes getData also rebuild the state icon list.
            getData(true);

            DialogConfig.setDialogStyle(0);
            EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
        });
        // Both cancel paths lead back one step, to the interval dialog.
        picker.setOnCancelListener(dialog -> showMenstrualIntervalDialog(activity));
        picker.setOnLinkageCancelListener(() -> showMenstrualIntervalDialog(activity));
        picker.setCanceledOnTouchOutside(false);
        // 设置宽度为屏幕宽度，默认为屏幕宽度
        picker.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        picker.setGravity(Gravity.BOTTOM);
        picker.show();
    }

    /**
     * 选择生理期周期（天）
     */
    private void showMenstrualIntervalDialog(Activity activity) {
        // Middle step of the chain. It stores the picked interval label and moves on to the
        // period-length dialog; going back reopens the date dialog.
        DialogConfig.setDialogStyle(3);
        DefaultLinkagePicker picker = new DefaultLinkagePicker(activity);
        picker.setBackgroundColor(1, 16, Color.WHITE);
        picker.getTitleView().setBackground(ResourceUtils.getDrawable(R.drawable.menstrual_last_dialog_title_bg));
        int marginTop = ConvertUtils.dp2px(30);
        picker.getHeaderView().setPadding(0, marginTop, 0, marginTop);
        TextView tv = picker.getTitleView();
        tv.setTextColor(0xFF26D3FC);
        tv.setTextSize(16);
        tv.setSingleLine(false);
        tv.setTextColor(ResourceUtils.getColor(R.color.menstrual_last_dialog_title));
        tv.setText(R.string.device_ui_module_menstrual_dialog_interval_time_for_menstrual);
        TextView button = picker.getOkView();
        button.setBackground(activity.getDrawable(R.drawable.menstrual_date_select_view));
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
        int buttonMarginSide = ConvertUtils.dp2px(12);
        buttonLayoutParams.setMargins(buttonMarginSide, marginTop, buttonMarginSide, marginTop);
        button.setText(activity.getString(R.string.device_ui_module_menstrual_dialog_next));
        TextView cancel = picker.getCancelView();
        cancel.setText(R.string.device_ui_module_menstrual_dialog_previous);
        cancel.setTextColor(0xFF595959);
        picker.setData(new DefaultLinkageProvider<>(intervalMData));
        // Preselects the last chosen interval, which is the 30-day label on first use.
        picker.setDefaultValue(null, intervalMenstrual, null);
        picker.setOnLinkagePickedListener((first, second, third) -> {
            intervalMenstrual = "" + second;
            showMenstrualPeriodDialog(activity);
            Logger.Companion.info("【Menstrual】 showMenstrualIntervalDialog");
        });
        picker.setOnCancelListener(dialog -> showLastMenstrualDialog(activity));
        picker.setOnLinkageCancelListener(() -> showLastMenstrualDialog(activity));
        picker.setCanceledOnTouchOutside(false);
        picker.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        picker.setGravity(Gravity.BOTTOM);
        picker.show();
    }

    /**
     * 是否为本月
     */
    public boolean showToday(int showMonth) {
        // Compares the year-month built from selectYear and the given 1-based month with the
        // current year-month. For example, selectYear 2024 and month 3 give true during March
        // 2024. Day 1 keeps short months from rolling over.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.set(java.util.Calendar.YEAR, selectYear.get());
        cal.set(java.util.Calendar.MONTH, showMonth - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        String showDate = dateFormatYM.format(cal.getTime());

        java.util.Calendar calToday = java.util.Calendar.getInstance();
        calToday.setTime(new Date());
        String todayDate = dateFormatYM.format(calToday.getTime());
        return showDate.equals(todayDate);
    }

    /**
     * Thin lookups into MenstrualStyle for the title text of the selected day's style.
     */
    public String selectStyleTitle(MenstrualStyle style, boolean isTradition) {
        return MenstrualStyle.getString(style, isTradition);
    }

    /**
     * Thin lookup into MenstrualStyle for the color of the selected day's style.
     */
    public int selectStyleColor(MenstrualStyle style) {
        return MenstrualStyle.getColor(style);
    }

    /**
     * 是否为今天或之前的时间（非未来时间）
     */
    public boolean showFutureTime(String selectDate) {
        // Returns true for today or any earlier day. Both sides are local midnight, so today
        // compares equal. An unparsable date gives false.
        Date date;
        long selectDateTime;
        long todayDateTime;
        try {
            date = dateFormatYMD.parse(selectDate);
            selectDateTime = date.getTime();
            date = DateHelper.INSTANCE.clearTime(new Date());
            todayDateTime = date.getTime();
        } catch (ParseException e) {
            Logger.Companion.error("【Menstrual】  showFutureTime error:", e);
            e.printStackTrace();
            return false;
        }
        return selectDateTime <= todayDateTime;
    }

    /**
     * Builds labels from the smaller bound to the larger one inclusive, in steps of gap, each
     * number followed by the day unit string. For example, (2, 15, 1) gives 14 labels from 2 to
     * 15. Bounds in either order yield the same ascending list, and the initial capacity is only a
     * size hint.
     */
    private List<String> getInterval(int min, int max, int gap) {
        int size = Math.abs(max - min) / gap;
        List<Integer> list = new ArrayList<>(size);
        int start = Math.min(min, max);
        int end = Math.max(min, max);
        for (; start <= end; start += gap) {
            list.add(start);
        }

        List<String> dayLabels = new ArrayList<>(list.size());
        for (int i : list) {
            dayLabels.add(i + ResourceUtils.getString(R.string.device_ui_module_menstrual_setting_day_unit));
        }
        return dayLabels;
    }

    /**
     * Rebuilds the calendar without rebuilding the state icon list.
     */
    public void getData() {
        getData(false);
    }

    /**
     * 数据获取
     */
    public void getData(boolean isDeviceData) {
        // Any exception stops the rebuild and is logged. calendarMap then keeps whatever was added
        // so far, and schemeDate and onUpdateUI are not updated.
        try {
            calendarMap.clear();
            int year = selectYear.get();
            int month = selectMonth.get();
            Date date = dateFormatYMD.parse(selectDate.get());

            // Loads the stored cycle for the shown month. When it is null, no cell gets a period
            // scheme.
            cycle = physiologicalPeriodManager.getCycle(SecurityContextHolder.getUser().userInfoId, year, month);
            // Midnight at the start of tomorrow. Recorded menstrual days later than this are
            // re-flagged as forecasts.
            Date now_date = DateHelper.INSTANCE.clearTime(DateHelper.INSTANCE.tomorrow(new Date()));
            if (cycle != null) {
                for (PhysiologicalPeriod period : cycle.getPeriodList()) {
                    // Non-forecast menstrual days are checked in the current year, up to the month
                    // after toMonth. cal keeps the current time of day, so tomorrow at that time
                    // is already past tomorrow's midnight and becomes a forecast, while today
                    // stays recorded. The flag is written on the cycle's own period objects.
                    if (toYear == year && (toMonth + 1) >= month && period.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !period.isForecast()) {
                        java.util.Calendar cal = java.util.Calendar.getInstance();
                        cal.set(java.util.Calendar.YEAR, year);
                        cal.set(java.util.Calendar.DATE, 1);
                        cal.set(java.util.Calendar.MONTH, month);
                        cal.add(java.util.Calendar.MONTH, -1);
                        cal.set(java.util.Calendar.DAY_OF_MONTH, period.getDay());
                        if (cal.getTimeInMillis() > now_date.getTime()) {
                            period.setForecast(true);
                        }
                    }
                    // Cells are merged by toString key. A day that already has a cell gets the new
                    // scheme appended, so one day can carry several schemes.
                    Calendar getCalendar = MenstrualStyle.getCalendar(year, month, period);
                    Calendar calendarSave = calendarMap.get(getCalendar.toString());
                    if (calendarSave == null) {
                        getCalendar.addScheme(1, getCalendar.getScheme());
                        calendarMap.put(getCalendar.toString(), getCalendar);
                    } else {
                        calendarSave.addScheme(1, getCalendar.getScheme());
                        calendarMap.put(getCalendar.toString(), calendarSave);
                    }

                    // For the switch day only, style and forecast follow this period, and a
                    // recorded start or end day turns the switch on. The switch is never turned
                    // off here.
                    if (year == switchYear && month == switchMonth && period.getDay() == switchDay) {
                        style.set(MenstrualStyle.valueOf(getCalendar.getScheme()));
                        forecast.set(period.isForecast());
                        if (period.getPeriod().name().equals(PhysiologicalPeriod.Period.Menstrual.name())) {
                            if (!period.isForecast()) {
                                if (period.isStart() || period.isEnd()) {
                                    menstrualSwitch.set(true);
                                }
                            }
                        }
                    }
                }
            }

            // Recomputes the day-in-cycle counter for selectDate the same way the select listener
            // does.
            long menstruationStartLong = physiologicalPeriodManager.getPhysiologicalCycleStartDate(date.getTime());
            long menstruationEndLong = physiologicalPeriodManager.getPhysiologicalCycleEndDate(date.getTime());
            long selectLong = date.getTime();
            if (menstruationStartLong == 0) {
                selectLong = 0;
            }
            cycleDays.set(((selectLong - menstruationStartLong) / 24 / 3600 / 1000 + 1) + "/" + ((menstruationEndLong - menstruationStartLong) / 24 / 3600 / 1000 + 1));

            // In the current month, the Today scheme is added to today's cell and merged like the
            // period schemes.
            if (DateUtils.getYear(new Date()) == year && toMonth == month) {
                Calendar getCalendar = getSchemeCalendar(DateUtils.getYear(new Date()), toMonth, today, MenstrualStyle.Today);
                Calendar calendarSaveToday = calendarMap.get(getCalendar.toString());
                if (calendarSaveToday == null) {
                    getCalendar.addScheme(1, MenstrualStyle.Today.name());
                    calendarMap.put(getCalendar.toString(), getCalendar);
                } else {
                    calendarSaveToday.addScheme(1, MenstrualStyle.Today.name());
                    calendarMap.put(getCalendar.toString(), calendarSaveToday);
                }
            }

            Date dateState;
            long currentTime;
            // stateKey is yyyy-MM-dd, but the yyyy-MM pattern reads only its prefix and gives the
            // first instant of the month. That millis value forms the per-month preference key.
            dateState = dateFormatYM.parse(stateKey);
            currentTime = dateState.getTime();

            // States are stored per user as a JSON set of StateType under a per-month key. An
            // empty string means nothing was logged for the month.
            if (cycle != null && !SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).getString(MenstrualStateViewModel.MENSTRUAL_STATE_List + currentTime).isEmpty()) {
                stateTypeList = gson.fromJson(SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).getString(MenstrualStateViewModel.MENSTRUAL_STATE_List + currentTime), new TypeToken<Set<StateType>>() {
                }.getType());

                Set<String> typeList1 = new HashSet<>();
                // Matches states to period entries by day of month only. A menstrual day is tagged
                // whenever any state exists for it. Other days are tagged only when a sex life,
                // ovulation test or secretion value, or a non-empty symptom or mood list, is
                // present. The set drops duplicate dates.
                for (PhysiologicalPeriod period : cycle.getPeriodList()) {
                    for (StateType stateType : stateTypeList) {
                        int i = DateUtils.getDay(dateFormatYMD.parse(stateType.getDate()));
                        if (period.getPeriod() == PhysiologicalPeriod.Period.Menstrual) {
                            if (i == period.getDay()) {
                                typeList1.add(stateType.getDate());
                            }
                        } else {
                            if (i == period.getDay()) {
                                if (stateType.getSexLife() != null || stateType.getOvulationTest() != null || stateType.getSecretion() != null ||
                                        (stateType.getPhysiologicalSymptoms() != null && stateType.getPhysiologicalSymptoms().size() > 0) ||
                                        (stateType.getMood() != null && stateType.getMood().size() > 0)) {
                                    typeList1.add(stateType.getDate());
                                }
                            }
                        }
                    }
                }
                // Each tagged date becomes a StateTag scheme on its cell. java.util.Calendar's
                // 0-based month is turned back into 1-based.
                for (String s : typeList1) {
                    Date dateTime = dateFormatYMD.parse(s);
                    java.util.Calendar cal2 = java.util.Calendar.getInstance();
                    cal2.setTime(dateTime);
                    Calendar getCalendar1 = getSchemeCalendar(cal2.get(java.util.Calendar.YEAR), cal2.get(java.util.Calendar.MONTH) + 1, cal2.get(java.util.Calendar.DAY_OF_MONTH), MenstrualStyle.StateTag);
                    Calendar calendarSaveToday1 = calendarMap.get(getCalendar1.toString());
                    if (calendarSaveToday1 == null) {
                        getCalendar1.addScheme(1, MenstrualStyle.StateTag.name());
                        calendarMap.put(getCalendar1.toString(), getCalendar1);
                    } else {
                        calendarSaveToday1.addScheme(1, MenstrualStyle.StateTag.name());
                        calendarMap.put(getCalendar1.toString(), calendarSaveToday1);
                    }
                }
            }
            // The same map instance is set each time, and ObservableField notifies only when the
            // stored reference changes. onUpdateUI is therefore what signals every rebuild to the
            // page.
            schemeDate.set(calendarMap);
            uc.onUpdateUI.setValue("");
            if (isDeviceData) {
                getDataState();
            }
        } catch (Exception e) {
            Logger.Companion.error("【Menstrual】 getData:", e);
        }
    }

    /**
     * Rebuilds the icon row for selectStateDate. The add icon always comes first, then icons from
     * that day's stored state in a fixed order: flow and pain (menstrual styles only), symptoms,
     * mood, secretion, sex life, ovulation test. With nothing stored for the month, only the add
     * icon remains. Parse errors propagate to the caller.
     */
    private void getDataState() throws ParseException {
        stateItemViewModels.clear();
        List<Item> stateList = new ArrayList<>();
        Item addStateOne = new Item(R.drawable.device_ui_module_menstrual_state_add);
        stateList.add(addStateOne);

        StateType stateType = new StateType();
        // The yyyy-MM pattern reads only the month part of the day string, giving the same
        // per-month key that getData uses.
        long dateTime = dateFormatYM.parse(selectStateDate.get()).getTime();
        if (!SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).getString(MenstrualStateViewModel.MENSTRUAL_STATE_List + dateTime).isEmpty()) {
            stateTypeList = gson.fromJson(SPUtils.getInstance(MenstrualStateViewModel.MENSTRUAL_STATE + SecurityContextHolder.getUser().userInfoId).getString(MenstrualStateViewModel.MENSTRUAL_STATE_List + dateTime), new TypeToken<Set<StateType>>() {
            }.getType());

            // If several entries share the date, the last one read wins. With none, the empty
            // StateType adds no icons.
            for (StateType item : stateTypeList) {
                if (item.getDate().equals(selectStateDate.get())) {
                    stateType = item;
                }
            }

            // Flow and pain icons depend on style, so style must already reflect the selected day
            // before this runs.
            if (style.get() == MenstrualStyle.MenstrualPeriod || style.get() == MenstrualStyle.MenstrualPeriodStart || style.get() == MenstrualStyle.MenstrualPeriodEnd) {
                // 流量
                if (stateType.getFlow() != null) {
                    stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getFlow()), false)));
                }
                // 疼痛等级
                if (stateType.getDysmenorrhea() != null) {
                    stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getDysmenorrhea()), false)));
                }
            }

            if (stateType.getPhysiologicalSymptoms() != null) {
                // 生理症状
                for (String item1 : stateType.getPhysiologicalSymptoms()) {
                    stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(item1), false)));
                }
            }

            if (stateType.getMood() != null) {
                // 情绪
                for (String item1 : stateType.getMood()) {
                    stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(item1), false)));
                }
            }

            if (stateType.getSecretion() != null) {
                // 白带
                stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getSecretion()), false)));
            }

            if (stateType.getSexLife() != null) {
                // 性生活
                stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getSexLife()), false)));
            }

            if (stateType.getOvulationTest() != null) {
                // 排卵试纸
                stateList.add(new Item(MenstrualStateRes.getImage(MenstrualStateRes.getType(stateType.getOvulationTest()), false)));
            }
        }

        stateItemViewModels.addAll(stateList);

    }

    /**
     * Builds a single-scheme cell for a 1-based month. It merges with an existing cell only when
     * their toString keys match.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, MenstrualStyle menstrualStyle) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(menstrualStyle.name());
        return calendar;
    }

    /**
     * 更新生理期状态（来、已走）
     */
    private void getMenstrualStatus(int selectDay) {
        // Sets the status text for a 1-based day of the shown month from the cached cycle. Without
        // a cycle or period list it leaves the text unchanged.
        if (cycle == null || cycle.getPeriodList() == null) {
            return;
        }
        List<Integer> listGone = new ArrayList<>();
        // A recorded middle day of a period, meaning neither start, end nor forecast, shows the
        // gone text at once.
        if (cycle != null && cycle.getPeriodList().get(selectDay - 1).getPeriod() == PhysiologicalPeriod.Period.Menstrual &&
                !cycle.getPeriodList().get(selectDay - 1).isForecast() && !cycle.getPeriodList().get(selectDay - 1).isEnd() &&
                !cycle.getPeriodList().get(selectDay - 1).isStart()) {
            menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_gone));
        } else {
            // Otherwise it collects the days on which recorded periods end in this month.
            for (PhysiologicalPeriod item : cycle.getPeriodList()) {
                if (item.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !item.isForecast() && item.isEnd()) {
                    listGone.add(item.getDay());
                }
            }
            // With no end this month, ends in the previous month are used as offsets before day 1,
            // computed as minus (last day in that list minus end day). If the previous list ends
            // on day 30 and a period ended on day 28, the offset is -2.
            if (listGone.size() < 1) {
                PhysiologicalCycle cycleTwo = physiologicalPeriodManager.getCycle(SecurityContextHolder.getUser().userInfoId, selectYear.get(), selectMonth.get() - 1);
                for (PhysiologicalPeriod item : cycleTwo.getPeriodList()) {
                    if (item.getPeriod() == PhysiologicalPeriod.Period.Menstrual && !item.isForecast() && item.isEnd()) {
                        listGone.add(-(cycleTwo.getPeriodList().get(cycleTwo.getPeriodList().size() - 1).getDay() - item.getDay()));
                    }
                }
            }
            // A day from an end through five days after it shows gone and stops the loop; offset
            // -2 covers days 1 to 3. Otherwise each end overwrites the text: a recorded non-start
            // menstrual day gives gone and anything else gives comes, so the last end checked
            // decides.
            for (Integer item : listGone) {
                if (selectDay >= item && selectDay <= (item + 5)) {
                    menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_gone));
                    break;
                } else if (cycle.getPeriodList().get(selectDay - 1).getPeriod() == PhysiologicalPeriod.Period.Menstrual &&
                        !cycle.getPeriodList().get(selectDay - 1).isForecast() && !cycle.getPeriodList().get(selectDay - 1).isStart()) {
                    menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_gone));
                } else {
                    menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_comes));
                }
            }
            // No end found in either month means the comes text.
            if (listGone != null && listGone.size() < 1) {
                menstrualStatus.set(ResourceUtils.getString(R.string.device_ui_module_menstrual_state_comes));
            }

        }
    }

    /**
     * Picks the record with the largest end date (the first one on ties) and writes its start and
     * end into the setting in seconds, or 0 for an empty list. Old-API devices receive the period
     * list built by DeviceMenstrualManager; newer ones receive the setting itself with no success
     * action. Failures are only logged.
     */
    public void deviceHRSetting(PhysiologicalPeriodSetting setting, List<MenstrualRecord> RecordList) {
        long anchor = 0;
        long data = 0;
        if (RecordList.size() > 0) {
            long maxEndTime = 0;
            int maxSafeEndIndex = 0;
            for (int i = 0; i < RecordList.size(); i++) {
                long eachEndTime = RecordList.get(i).getEndDate();
                if (eachEndTime > maxEndTime) {
                    maxEndTime = eachEndTime;
                    maxSafeEndIndex = i;
                }
            }
            anchor = RecordList.get(maxSafeEndIndex).getStartDate();
            data = RecordList.get(maxSafeEndIndex).getEndDate();
        }
        // Converts millis to seconds, e.g. 86400000 becomes 86400.
        setting.setLastMenstrualPeriodStartDate(anchor / 1000);
        setting.setLastMenstrualPeriodEndDate(data / 1000);
        if (DeviceDifferenceManager.MenstrualCycle.isOldApi()) {
            List periods = new ArrayList<>();
            periods.add(DeviceMenstrualManager.getMenstrual(setting, physiologicalPeriodManager, SecurityContextHolder.getUser().userInfoId));
            DeviceSDKProxy.setPhysiologicalPeriods(periods)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The string event and the RefreshEvent are posted on the main thread, and
                        // only after the device accepts the periods.
                        EventBus.getDefault().post("UPDATE_MENSTRUAL_DATA");
                        EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                    }, throwable -> {
                        Logger.Companion.error("【Menstrual】  setPhysiologicalPeriods error:", throwable);
                    });
        } else {
            DeviceSDKProxy.physiologicalPeriodSetting(setting)
                    .subscribe(() -> {
                    }, throwable -> {
                        Logger.Companion.error("【Menstrual】  physiologicalPeriodSetting error:", throwable);
                    });
        }
    }

    /**
     * Returns the month text for a 1-based month in the current year, or null for -1.
     */
    public String dateFormat(int month) {
        return formatDateM(month);
    }

    private String formatDateM(int position) {
        if (position == -1) {
            return null;
        }
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Day 1 is set first so the current day cannot push a short month into the next one. The
        // year stays the current one.
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.MONTH, position - 1);
        return DateUtils.formatDateMonth(cal.getTime());
    }
}
