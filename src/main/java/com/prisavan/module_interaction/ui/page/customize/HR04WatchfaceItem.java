/*
 * Lists every item a watch face editor can select: wallpaper sources, the three hands, text
 * widgets with a default and four placements each, a date widget and a delete-background action.
 * DIYManager switches over these constants to choose artwork.
 */
package com.prisavan.module_interaction.ui.page.customize;

public enum HR04WatchfaceItem {
    //背景
    wallpaperCamera,
    wallpaperPhoto,
    wallpaperColor,
    wallpaperVideo,
    wallpaperAi,
    wallpaperAiVideo,
    //大指针
    clockHourDefault,
    clockHour,
    clockMinuteDefault,
    clockMinute,
    clockSecondDefault,
    clockSecond,
    //文本
    dateTimeDefault,
    dateTimeSmall,
    dateTimeBig,
    batteryDefault,
    /**
     * In DIYManager.getDecalId, Top shares slot 0 with Default, while Bottom, Left and Right map
     * to slots 1, 2 and 3.
     */
    batteryTop,
    batteryBottom,
    batteryLeft,
    batteryRight,
    stepsDefault,
    stepsTop,
    stepsBottom,
    stepsLeft,
    stepsRight,
    weatherDefault,
    weatherTop,
    weatherBottom,
    weatherLeft,
    weatherRight,
    caloriesDefault,
    caloriesTop,
    caloriesBottom,
    caloriesLeft,
    caloriesRight,
    hearRateDefault,
    hearRateTop,
    hearRateBottom,
    hearRateLeft,
    hearRateRight,
    activeTimeDefault,
    activeTimeTop,
    activeTimeBottom,
    activeTimeLeft,
    activeTimeRight,
    distanceDefault,
    distanceTop,
    distanceBottom,
    distanceLeft,
    distanceRight,

    //日期
    dateDefault,
    date1,
    //删除图片
    deleteBg
}
