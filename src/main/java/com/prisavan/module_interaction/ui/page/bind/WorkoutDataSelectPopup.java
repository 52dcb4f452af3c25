/*
 * Shows a centered year-and-month picker with twelve month cells for one displayed year and arrows
 * that step that year within a range, and reports the month the user taps. The inner view model
 * holds two shared dates: selectedDate is the picked month and selectedYear is the year on screen.
 * Every year change goes through reFresh, which redraws the cells, arrows and year label.
 * setRangeDate must be called before the popup is created, because onCreate reads the bounds'
 * years at once. A valid tap calls the listener without a null check, so the listener must be set
 * first.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.github.gzuliyujiang.calendarpicker.core.DateUtils;
import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ResourceUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydetro.android.scaffold.app.Scaffold;

import java.util.Calendar;
import java.util.Date;

public class WorkoutDataSelectPopup extends CenterPopupView {
    private OnSingleDatePickListener onSingleDatePickListener;
    /**
     * Month cells by Calendar month index: tv_0 is passed as position 0, which Calendar treats as
     * January, up to tv_11.
     */
    private TextView tv_0,tv_1,tv_2,tv_3,tv_4,tv_5,tv_6,tv_7,tv_8,tv_9,tv_10,tv_11;
    private TextView tvSelectData;
    private ImageView ivPre, ivNext;
    /**
     * Bounds set by setRangeDate; only their years are compared, to decide which arrows show.
     */
    private Date minDate, maxDate;
    private Context context;

    private String[] monthArr = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_year_month_picker_dialog;
    }

    public WorkoutDataSelectPopup(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Built in the field initializer; as a non-static inner class it reads this popup's minDate,
     * maxDate and listener, and calls its reFresh and dismiss.
     */
    private YearMonthPickerViewModel vm = new YearMonthPickerViewModel();

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_0 = findViewById(R.id.tv_0);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);
        tv_8 = findViewById(R.id.tv_8);
        tv_9 = findViewById(R.id.tv_9);
        tv_10 = findViewById(R.id.tv_10);
        tv_11 = findViewById(R.id.tv_11);
        tvSelectData = findViewById(R.id.select_data_click);
        ivPre = findViewById(R.id.iv_pre);
        ivNext = findViewById(R.id.iv_next);

        initData();
    }

    private void initData() {
        setData(tv_0,0);
        setData(tv_1,1);
        setData(tv_2,2);
        setData(tv_3,3);
        setData(tv_4,4);
        setData(tv_5,5);
        setData(tv_6,6);
        setData(tv_7,7);
        setData(tv_8,8);
        setData(tv_9,9);
        setData(tv_10,10);
        setData(tv_11,11);

        // Arrows become INVISIBLE rather than GONE, so they keep their layout space. For example,
        // with a range of 2022 to 2024 and 2022 shown, only the next arrow appears.
        ivPre.setVisibility(vm.prevDateClickerVisibility(vm.selectedYear.get()) ? View.VISIBLE : View.INVISIBLE);
        ivNext.setVisibility(vm.nextDateClickerVisibility(vm.selectedYear.get()) ? View.VISIBLE : View.INVISIBLE);
        // Arrow clicks are bound only here, since their handlers read the year at click time;
        // reFresh leaves them in place.
        ivPre.setOnClickListener(v->vm.prevDateCommand());
        ivNext.setOnClickListener(v1-> vm.nextDateCommand());
        tvSelectData.setText(vm.formatSelectedDate(vm.selectedYear.get()));
    }

    public void reFresh() {
        setData(tv_0,0);
        setData(tv_1,1);
        setData(tv_2,2);
        setData(tv_3,3);
        setData(tv_4,4);
        setData(tv_5,5);
        setData(tv_6,6);
        setData(tv_7,7);
        setData(tv_8,8);
        setData(tv_9,9);
        setData(tv_10,10);
        setData(tv_11,11);

        ivPre.setVisibility(vm.prevDateClickerVisibility(vm.selectedYear.get()) ? View.VISIBLE : View.INVISIBLE);
        ivNext.setVisibility(vm.nextDateClickerVisibility(vm.selectedYear.get()) ? View.VISIBLE : View.INVISIBLE);
        tvSelectData.setText(vm.formatSelectedDate(vm.selectedYear.get()));
    }

    /**
     * Months whose first day is not before now are greyed; an enabled month is white when it is
     * the selected month of the shown year, otherwise dark. The background is set or cleared on
     * every call, so a highlight never lingers on a cell after the year changes. The click
     * listener is replaced each time.
     */
    private void setData(TextView view, int index) {
        if (!vm.checkMonthEnable(index)){
            view.setTextColor(ResourceUtils.getColor(R.color.color_7B7B7B));
        }else {
            view.setTextColor(ResourceUtils.getColor(
                    vm.showBg(vm.selectedYear.get(),index) ? R.color.white : R.color.color_333333));
        }
        view.setBackground(vm.showBg(vm.selectedYear.get(),index) ? ResourceUtils.getDrawable(R.drawable._shape_blue_12dp) : null);
        view.setText(vm.month(index));
        view.setOnClickListener(v-> vm.monthClick(index));
    }

    /**
     * Date.getYear counts years from 1900, but here it is only compared with other getYear values.
     */
    public class YearMonthPickerViewModel {
        public ObservableField<Date> selectedDate;
        public ObservableField<Date> selectedYear;

        public YearMonthPickerViewModel() {
            selectedDate = new ObservableField<>(new Date());
            selectedYear = new ObservableField<>(new Date());
        }

        /**
         * Text for the year label, formatted with formatDate_yyyy; a null date gives null.
         */
        public String formatSelectedDate(Date selectedDate) {
            if (selectedDate == null) return null;
            return com.prisavan.module_service.util.DateUtils.formatDate_yyyy(selectedDate);
        }

        //点击上一年
        public void prevDateCommand() {
            // Moves the shown year back by one and redraws; selectedDate is left alone, so its
            // highlight shows only in its own year.
            selectedYear.set(com.prisavan.module_service.util.DateUtils.addYear(selectedYear.get(), -1));
            reFresh();
        }

        //点击下一年
        public void nextDateCommand() {
            selectedYear.set(com.prisavan.module_service.util.DateUtils.addYear(selectedYear.get(), 1));
            reFresh();
        }

        //是否显示上一年按钮
        public boolean prevDateClickerVisibility(Date date) {
            // True while the shown year is later than minDate's year, so the arrow cannot step
            // below that year.
            return minDate.getYear() < date.getYear();
        }

        //是否显示下一年按钮
        public boolean nextDateClickerVisibility(Date date) {
            return  maxDate.getYear() > date.getYear();
        }

        /**
         * A month is enabled when its first day, at selectedYear's time of day, falls before now.
         * For example, on 15 March with that year shown, positions 0 to 2 pass and 3 to 11 fail.
         * Every month of an earlier year passes, and none of a later year does.
         */
        public boolean checkMonthEnable(int monthPosition) {
            Calendar current = Calendar.getInstance();
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(selectedYear.get());
            // The day is set to 1 before the month changes, so 31 January moved to February cannot
            // roll over into March in the lenient Calendar.
            selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectCalendar.set(Calendar.MONTH, monthPosition);
            DeviceLogger.info("====checkMonthEnable===selectedYear.get()====i=="+monthPosition+"====="+selectedYear.get() +"==="+(selectCalendar.getTime().getTime() < current.getTime().getTime()));
            return selectCalendar.getTime().getTime() < current.getTime().getTime();
        }

        //文字颜色
        public boolean textColor(Date date, int monthPosition) {
            Calendar current = Calendar.getInstance();
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(date);
            selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectCalendar.set(Calendar.MONTH, monthPosition);
            return selectCalendar.getTime().getTime() > current.getTime().getTime();
        }
        //背景
        public boolean showBg(Date date, int monthPosition) {
            // Highlights only the cell whose year and month both match selectedDate.
            if (selectedDate.get().getYear() == date.getYear() && selectedDate.get().getMonth() == monthPosition) {
                return true;
            } else {
                return false;
            }
        }

        public String month(int position) {
            // Labels are read from a string array by position, so that array needs at least twelve
            // entries.
            return Scaffold.getContext().getResources().getStringArray(com.prisavan.module_service.R.array.month_string_array)[position];
        }

        /**
         * Repeats the checkMonthEnable test, so taps on greyed months only log. For an allowed
         * month it stores the month, dismisses the popup, then passes the new selectedDate to the
         * listener.
         */
        public void monthClick(int monthPosition) {
            Calendar current = Calendar.getInstance();
            Calendar selectCalendar = Calendar.getInstance();
            selectCalendar.setTime(selectedYear.get());
            selectCalendar.set(Calendar.DAY_OF_MONTH, 1);
            selectCalendar.set(Calendar.MONTH, monthPosition);
            if (selectCalendar.getTime().getTime() < current.getTime().getTime()) {
                setMonth(monthPosition);
                dismiss();
                onSingleDatePickListener.onSingleDatePicked(selectedDate.get());
            } else {
                DeviceLogger.info("======未来日期。");
            }
        }

        /**
         * selectedDate becomes the first day of the month in the shown year, keeping
         * selectedYear's time of day.
         */
        public void setMonth(int mMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedYear.get());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, mMonth);
            selectedDate.set(calendar.getTime());
        }

    }


    /**
     * Sets both dates, so the popup opens on the given date's year with its month highlighted.
     */
    public void setSelectedDate(Date selectedDate) {
        vm.selectedDate.set(selectedDate);
        vm.selectedYear.set(selectedDate);
    }


    /**
     * Stores the earlier and later of the two dates, so the bounds can be passed in either order.
     */
    public void setRangeDate(Date startDate, Date endDate) {
        minDate = DateUtils.min(startDate, endDate);
        maxDate = DateUtils.max(startDate, endDate);
    }



    public void setOnSingleDatePickListener(OnSingleDatePickListener onSingleDatePickListener) {
        this.onSingleDatePickListener = onSingleDatePickListener;
    }

    public interface OnSingleDatePickListener {
        void onSingleDatePicked(Date date);
    }

}
