/* Stand-in for AndroidPicker CalendarPicker's DateUtils (not served): the earlier / later of two dates. */
package com.github.gzuliyujiang.calendarpicker.core;

import java.util.Date;

public final class DateUtils {
    public static Date min(Date a, Date b) {
        return a.before(b) ? a : b;
    }

    public static Date max(Date a, Date b) {
        return a.after(b) ? a : b;
    }
}
