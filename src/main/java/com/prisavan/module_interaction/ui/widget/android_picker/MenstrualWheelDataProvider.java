package com.prisavan.module_interaction.ui.widget.android_picker;

import java.util.Calendar;

/**
 * Day, month (0-based) and year of the last period: this year and last year, up to today.
 */
public class MenstrualWheelDataProvider extends BirthdayWheelDataProvider {

    public MenstrualWheelDataProvider() {
        super(Calendar.getInstance().get(Calendar.YEAR) - 1);
    }
}
