/*
 * Builds the lists for a date picker from today's Calendar: wheel 2 gets years from minYear to the
 * current year, wheel 1 gets months 0 to 11 (cut at the current month in the current year), and
 * any other wheel gets the days of the shown month. The year and month come from the third and
 * second arguments, and fall back to today's when they are not Integers.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day, month (0-based, as java.util.Calendar) and year wheels, from minYear up to today; the days
 * follow the month and year shown.
 */
public class BirthdayWheelDataProvider implements WheelDataProvider {
    private final int minYear;

    public BirthdayWheelDataProvider() {
        this(1900);
    }

    protected BirthdayWheelDataProvider(int minYear) {
        this.minYear = minYear;
    }

    @Override
    public boolean isVisible(int wheel) {
        return true;
    }

    @Override
    public List<?> provideData(int wheel, Object first, Object second, Object third) {
        Calendar today = Calendar.getInstance();
        int year = third instanceof Integer ? (Integer) third : today.get(Calendar.YEAR);
        int month = second instanceof Integer ? (Integer) second : today.get(Calendar.MONTH);
        List<Integer> list = new ArrayList<>();
        if (wheel == 2) {
            for (int y = minYear; y <= today.get(Calendar.YEAR); y++) list.add(y);
        } else if (wheel == 1) {
            int last = year >= today.get(Calendar.YEAR) ? today.get(Calendar.MONTH) : 11;
            for (int m = 0; m <= last; m++) list.add(m);
        } else {
            Calendar c = Calendar.getInstance();
            c.clear();
            // Clearing first and setting day 1 makes getActualMaximum count only that month, e.g.
            // month 1 of a leap year gives 29.
            c.set(year, month, 1);
            int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (year >= today.get(Calendar.YEAR) && month >= today.get(Calendar.MONTH)) {
                last = Math.min(last, today.get(Calendar.DAY_OF_MONTH));
            }
            for (int d = 1; d <= last; d++) list.add(d);
        }
        return list;
    }
}
