package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.prisavan.module_interaction.ui.chart.ChartData;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base of the chart models a ChartView binds: one time range, the date it covers and its records.
 * Subclasses turn the records into axis and chart data for their time range.
 */
public abstract class ChartViewModel<T> {

    /** Read once from the default locale when the model is built. */
    protected boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(
            Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;

    public TimeRange timeRange;

    public ChartViewModel(TimeRange timeRange, Date date, List<T> list) {
        this.timeRange = timeRange;
    }

    /**
     * Returns the position of the last entry whose data has a value, or -1 for a null list, an
     * empty list or no such entry.
     */
    protected <D extends ChartData.Data> int findLastDataIndex(List<ChartData<D>> datas) {
        int index = -1;
        if (datas != null) {
            for (int i = 0, len = datas.size(); i < len; i++) {
                if (datas.get(i) != null && datas.get(i).data != null && datas.get(i).data.hasValue) {
                    index = i;
                }
            }
        }
        return index;
    }
}
