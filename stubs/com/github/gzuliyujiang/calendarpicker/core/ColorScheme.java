/* Stand-in for AndroidPicker CalendarPicker's ColorScheme (not served): the calendar's colours, set fluently. */
package com.github.gzuliyujiang.calendarpicker.core;

/**
 * Calendar colours as ARGB ints; each setter returns this for chaining, and a getter of the same
 * name reads the value back.
 */
public class ColorScheme {
    private int weekTextColor = 0xFF343434;
    private int weekBackgroundColor = 0xFFFFFFFF;
    private int monthTitleTextColor = 0xFF343434;
    private int dayNormalTextColor = 0xFF343434;
    private int dayInvalidTextColor = 0xFFCCCCCC;
    private int daySelectTextColor = 0xFFFFFFFF;
    private int daySelectBackgroundColor = 0xFFFF6600;

    public ColorScheme weekTextColor(int color) { weekTextColor = color; return this; }
    public ColorScheme weekBackgroundColor(int color) { weekBackgroundColor = color; return this; }
    public ColorScheme monthTitleTextColor(int color) { monthTitleTextColor = color; return this; }
    public ColorScheme dayNormalTextColor(int color) { dayNormalTextColor = color; return this; }
    public ColorScheme dayInvalidTextColor(int color) { dayInvalidTextColor = color; return this; }
    public ColorScheme daySelectTextColor(int color) { daySelectTextColor = color; return this; }
    public ColorScheme daySelectBackgroundColor(int color) { daySelectBackgroundColor = color; return this; }

    public int weekTextColor() { return weekTextColor; }
    public int weekBackgroundColor() { return weekBackgroundColor; }
    public int monthTitleTextColor() { return monthTitleTextColor; }
    public int dayNormalTextColor() { return dayNormalTextColor; }
    public int dayInvalidTextColor() { return dayInvalidTextColor; }
    public int daySelectTextColor() { return daySelectTextColor; }
    public int daySelectBackgroundColor() { return daySelectBackgroundColor; }
}
