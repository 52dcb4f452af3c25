package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base of the summary models a SummaryView binds: the time range and the date the summary covers,
 * which the subclasses pass on when they open another metric's detail.
 */
public abstract class SummaryViewModel<T> {

    public final TimeRange timeRange;

    public final Date selectedDate;

    /** Read once from the default locale when the model is built. */
    protected boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(
            Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;

    public SummaryViewModel(TimeRange timeRange, Date selectedDate) {
        this.timeRange = timeRange;
        this.selectedDate = selectedDate;
    }

    public SummaryViewModel(TimeRange timeRange, Date selectedDate, List<T> list) {
        this(timeRange, selectedDate);
    }
}
