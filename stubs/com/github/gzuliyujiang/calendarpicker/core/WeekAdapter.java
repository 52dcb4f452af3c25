/* Stand-in for AndroidPicker CalendarPicker's WeekAdapter (not served): the week-day labels of the calendar header. */
package com.github.gzuliyujiang.calendarpicker.core;

public class WeekAdapter {
    public static String[] DATA = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
}
