package com.prisavan.module_interaction.ui.page.customize;

/**
 * Kind of part chosen in the HR04 editor. The order matters: WatchfaceEditHR04ViewModel.showSmallWidget
 * hides the small-widget list for ordinals 0-2 (none, wallpaper, weather) and 10-14 (hands, date-time).
 */
public enum HR04WatchfaceType {
    none, wallpaper, weather,
    battery, date, calories, distance, steps, activeTime, hearRate,
    clock, clockHour, clockMinute, clockSecond, dateTime
}
