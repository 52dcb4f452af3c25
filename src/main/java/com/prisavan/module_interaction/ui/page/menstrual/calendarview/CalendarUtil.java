package com.prisavan.module_interaction.ui.page.menstrual.calendarview;

import android.content.Context;

/**
 * Size helpers of the calendar views.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** dp to whole pixels, rounded to the nearest. */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
