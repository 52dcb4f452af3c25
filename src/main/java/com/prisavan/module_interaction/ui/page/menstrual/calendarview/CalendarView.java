/*
 * Shows a month calendar as ViewPager pages, one per month from the range's first month to its
 * last. Each page is a MonthView subclass created by class name. The view keeps the selected day:
 * MonthView pages read it to highlight a cell, and onDayClick replaces it. Marks are looked up per
 * day in the scheme map by its toString key. Page index and month convert through yearAt, monthAt
 * and positionOf, all counted from minYear and minMonth, so a new range must rebuild every page.
 * Selections go to OnCalendarSelectListener and page changes to OnMonthChangeListener.
 */
package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.prisavan.module_interaction.R;

import java.util.Map;

/**
 * Month calendar: a ViewPager of month pages (the MonthView subclass named by app:month_view)
 * between setRange's limits, one selected day, and marks per day from setSchemeDate (keyed by
 * Calendar.toString()). Reports day selection and month changes to its listeners.
 */
public class CalendarView extends FrameLayout {

    /** Day selection; onCalendarOutOfRange for a click outside the range. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The shown month changed (month 1-based). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final ViewPager monthPager;
    private final String monthViewClass;
    /**
     * The defaults span January 1971 to December 2055, which is 1020 month pages.
     */
    private int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    private Map<String, Calendar> schemeDate;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    /**
     * Field initializers run after the FrameLayout constructor returns but before the body below,
     * so the constructor can already turn to this day's month.
     */
    Calendar selected = today();

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        monthViewClass = a.getString(R.styleable.CalendarView_month_view);
        a.recycle();
        monthPager = new ViewPager(context);
        monthPager.setId(View.generateViewId());
        // six rows of 48dp, as MonthView measures itself
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 48 * 6, getResources().getDisplayMetrics())));
        monthPager.setAdapter(new MonthAdapter());
        // No month-change listener can be set yet when the first setCurrentItem runs, so the
        // starting month is never reported.
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (monthChangeListener != null) {
                    monthChangeListener.onMonthChange(yearAt(position), monthAt(position));
                }
            }
        });
        monthPager.setCurrentItem(positionOf(selected.getYear(), selected.getMonth()), false);
    }

    private static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar t = new Calendar();
        t.setYear(c.get(java.util.Calendar.YEAR));
        t.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        t.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        t.setCurrentMonth(true);
        t.setCurrentDay(true);
        return t;
    }

    private int yearAt(int position) {
        // Counts months on from minMonth. With minYear 1971 and minMonth 1, position 13 gives 1971
        // + 13 / 12 = 1972, and monthAt gives 13 % 12 + 1 = 2, so the page is February 1972.
        return minYear + (minMonth - 1 + position) / 12;
    }

    private int monthAt(int position) {
        return (minMonth - 1 + position) % 12 + 1;
    }

    private int positionOf(int year, int month) {
        // Inverts yearAt and monthAt, then clamps to the first or last page, so a date outside the
        // range shows the nearest end month instead of a bad index.
        int p = (year - minYear) * 12 + month - minMonth;
        return Math.max(0, Math.min(p, monthCount() - 1));
    }

    private int monthCount() {
        // Both end months are included: 1971-01 to 2055-12 gives 84 * 12 + 12 - 1 + 1 = 1020.
        return (maxYear - minYear) * 12 + maxMonth - minMonth + 1;
    }

    public ViewPager getMonthViewPager() {
        return monthPager;
    }

    /** Limits the calendar to the days between the two dates (months 1-based). */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        // Page positions now stand for other months. Because getItemPosition returns
        // POSITION_NONE, this recreates every page, and the selected month is then shown again,
        // clamped into the new range. The selected day itself is kept even when it falls outside.
        monthPager.getAdapter().notifyDataSetChanged();
        monthPager.setCurrentItem(positionOf(selected.getYear(), selected.getMonth()), false);
    }

    boolean isInRange(Calendar c) {
        // Packs a date as yyyymmdd so a single long comparison orders dates; 5 March 2024 becomes
        // 20240305. Both limits are inclusive.
        long v = c.getYear() * 10000L + c.getMonth() * 100L + c.getDay();
        return v >= minYear * 10000L + minMonth * 100L + minDay && v <= maxYear * 10000L + maxMonth * 100L + maxDay;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        this.schemeDate = schemeDate;
        update();
    }

    Calendar schemeOf(Calendar day) {
        // The map must use the same zero-padded yyyymmdd keys as Calendar.toString(). A null map
        // means no day has marks.
        return schemeDate == null ? null : schemeDate.get(day.toString());
    }

    /** Reports the selected day at once, as the selection changes later. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
        if (listener != null) {
            // This immediate report passes isClick false, as scrollToCurrent does; only onDayClick
            // passes true.
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Redraws the month pages (after the marks changed). */
    public void update() {
        // Only the pages the ViewPager currently holds as children are redrawn; any page created
        // later reads the current state when it draws.
        for (int i = 0; i < monthPager.getChildCount(); i++) {
            monthPager.getChildAt(i).invalidate();
        }
    }

    public void scrollToPre() {
        // At the first or last page ViewPager clamps the index, so this and scrollToNext do
        // nothing there.
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, false);
    }

    public void scrollToNext() {
        monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, false);
    }

    /** Selects today and shows its month. */
    public void scrollToCurrent(boolean smoothScroll) {
        // today() is rebuilt here, so a view left open past midnight picks up the new date.
        selected = today();
        monthPager.setCurrentItem(positionOf(selected.getYear(), selected.getMonth()), smoothScroll);
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
        update();
    }

    void onDayClick(Calendar day) {
        // A day outside the range is only reported and never becomes the selection.
        if (!isInRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        // The clicked day is MonthView's merged copy with its marks. Pages compare the selection
        // by date only, so the copy highlights the right cell on any page.
        selected = day;
        // A day from the neighbouring months at the grid's edges turns the pager to that month.
        if (!day.isCurrentMonth()) {
            monthPager.setCurrentItem(positionOf(day.getYear(), day.getMonth()), false);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, true);
        }
        update();
    }

    private MonthView newMonthView() {
        try {
            // The class named by app:month_view needs a public constructor taking a single
            // Context. A missing attribute, an unknown class or a class of the wrong type all
            // surface as IllegalStateException.
            return (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("app:month_view must name a MonthView: " + monthViewClass, e);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return monthCount();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every existing page stale on notifyDataSetChanged, so setRange gets fresh
            // pages for the new month numbering.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MonthView view = newMonthView();
            // The link is set before setMonth so the page can reach the range, the selection and
            // the marks when it draws or is tapped.
            view.calendarView = CalendarView.this;
            view.setMonth(yearAt(position), monthAt(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
