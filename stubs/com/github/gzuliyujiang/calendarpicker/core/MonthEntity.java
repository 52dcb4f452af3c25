/* Stand-in for AndroidPicker CalendarPicker's MonthEntity (not served): the label shown for today. */
package com.github.gzuliyujiang.calendarpicker.core;

public class MonthEntity {
    public static String STR_TODAY = "Today";
}
