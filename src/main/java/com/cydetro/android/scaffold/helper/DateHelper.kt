/*
 * Date arithmetic on a fresh Calendar from Calendar.getInstance, so results follow the device's
 * default time zone and locale. Each function copies its input into its own Calendar, sets or adds
 * fields and returns the time, which leaves the argument unchanged.
 */
package com.cydetro.android.scaffold.helper

import java.util.Calendar
import java.util.Date

/**
 * Calendar arithmetic in the default time zone and locale.
 */
object DateHelper {

    fun dateToCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }

    /** Midnight at the start of the given day. */
    fun clearTime(date: Date): Date = dateToCalendar(date).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    fun tomorrow(date: Date): Date = dateToCalendar(date).apply { add(Calendar.DAY_OF_MONTH, 1) }.time

    fun yesterday(date: Date): Date = dateToCalendar(date).apply { add(Calendar.DAY_OF_MONTH, -1) }.time

    /**
     * Keeps the time of day, as getLastDayOfMonth does.
     */
    fun getFirstDayOfMonth(date: Date): Date = dateToCalendar(date).apply { set(Calendar.DAY_OF_MONTH, 1) }.time

    fun getLastDayOfMonth(date: Date): Date = dateToCalendar(date).apply {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    }.time

    /** The same time on the first day of the calendar's week (its locale's first weekday). */
    fun getFirstDayOfWeek(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        // Days back to the week start: Wednesday (4) with Monday (2) as first day gives (4 - 2 +
        // 7) % 7 = 2, and Sunday (1) gives 6.
        val offset = (get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        add(Calendar.DAY_OF_MONTH, -offset)
    }

    fun isSameDay(d1: Date, d2: Date): Boolean {
        val c1 = dateToCalendar(d1)
        val c2 = dateToCalendar(d2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    fun isSameMonth(d1: Date, d2: Date): Boolean {
        val c1 = dateToCalendar(d1)
        val c2 = dateToCalendar(d2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
    }

    /**
     * Week starts keep each input's time of day, so they are compared by calendar day, not by
     * instant.
     */
    fun isSameWeek(d1: Date, d2: Date): Boolean =
        isSameDay(getFirstDayOfWeek(dateToCalendar(d1)).time, getFirstDayOfWeek(dateToCalendar(d2)).time)
}
