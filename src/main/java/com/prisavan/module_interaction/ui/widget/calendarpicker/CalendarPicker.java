package com.prisavan.module_interaction.ui.widget.calendarpicker;

import android.app.Activity;
import android.view.View;
import android.widget.CalendarView;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.ModalDialogNew;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog: a month calendar limited to a range; ok hands the chosen day to the
 * listener.
 */
public class CalendarPicker extends ModalDialogNew {

    public interface OnSingleDatePickListener {
        void onSingleDatePicked(Date date);
    }

    protected CalendarView calendarView;
    private Date selectedDate = new Date();
    private OnSingleDatePickListener onSingleDatePickListener;
    private ColorScheme colorScheme;

    public CalendarPicker(Activity activity) {
        super(activity);
    }

    /**
     * dateMode is kept for callers of the single-date mode, the only one this picker has.
     */
    public CalendarPicker(Activity activity, int dateMode) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        calendarView = new CalendarView(activity);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, dayOfMonth);
            selectedDate = c.getTime();
        });
        return calendarView;
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        calendarView.setMinDate(minDate.getTime());
        calendarView.setMaxDate(maxDate.getTime());
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        calendarView.setDate(selectedDate.getTime());
    }

    /**
     * The platform calendar keeps its own colours; the scheme is kept for the caller.
     */
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setOnSingleDatePickListener(OnSingleDatePickListener onSingleDatePickListener) {
        this.onSingleDatePickListener = onSingleDatePickListener;
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
        if (onSingleDatePickListener != null) {
            onSingleDatePickListener.onSingleDatePicked(selectedDate);
        }
    }
}
