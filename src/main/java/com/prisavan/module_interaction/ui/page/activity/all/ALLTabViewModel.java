/*
 * Holds the observable date state for the all-activity tab: the current time, the selected day,
 * the seven dates of that day's week and a parallel list of per-day data flags. The constructor
 * fills all four from its arguments, and the setters replace the selected date or the week list
 * one at a time.
 */
package com.prisavan.module_interaction.ui.page.activity.all;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.TimeRange;
import com.prisavan.module_service.bean.DevicePAI;
import com.prisavan.module_service.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ALLTabViewModel extends MyBaseViewModel {

    /**
     * Set once to the construction time; no method here changes it afterwards.
     */
    public final ObservableField<Date> nowDate;                 // 当前日期

    public final ObservableField<Date> selectedDate;            // 选中的日期

    public final ObservableField<ArrayList<Date>> nearWeek;    // 当前7天日期

    public final ObservableField<ArrayList<Boolean>> nearWeekHasData;

    public ALLTabViewModel(Application application, Date date, ArrayList<Boolean> nearWeekHasData) {
        super(application);
        this.nowDate = new ObservableField<>();
        this.selectedDate = new ObservableField<>();
        this.nearWeek = new ObservableField<>();
        this.nearWeekHasData = new ObservableField<>();

        nowDate.set(new Date());
        selectedDate.set(date);
        nearWeek.set(DateUtils.getWeekDates(date));
        // The flag list is stored as given and is not checked against the length or order of
        // nearWeek.
        this.nearWeekHasData.set(nearWeekHasData);
    }

    /**
     * Only the selected date changes; nearWeek keeps the week computed in the constructor until
     * setNearWeek is called.
     */
    public void setSelectedDate(Date date) {
        selectedDate.set(date);
    }

    public void setNearWeek(ArrayList<Date> nearWeek) {
        this.nearWeek.set(nearWeek);
    }

    /**
     * 格式化数据
     */
    private void formatData(TimeRange timeRange, Date selectDate, List<DevicePAI> paiList) {

    }
}
