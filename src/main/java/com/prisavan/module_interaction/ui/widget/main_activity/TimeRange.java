package com.prisavan.module_interaction.ui.widget.main_activity;

/** The span one chart page covers: a day, a week or a month. */
public enum TimeRange {
    DAY,
    WEEK,
    MONTH
}
