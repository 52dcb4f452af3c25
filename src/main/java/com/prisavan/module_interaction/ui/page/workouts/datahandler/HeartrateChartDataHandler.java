/*
 * Turns a workout and its detail points into heart-rate chart data.
 */
package com.prisavan.module_interaction.ui.page.workouts.datahandler;

import com.prisavan.module_service.bean.DeviceWorkoutWithPoint;

public interface HeartrateChartDataHandler {
    HeartrateChartDataResult calculateChartData(DeviceWorkoutWithPoint data);
}
