package com.prisavan.module_interaction.ui.page.activity;

/**
 * The metric a detail screen shows; passed to ActivityDetailActivity / ActivityALLDetailActivity as a
 * Serializable extra.
 */
public enum ActivityDetailMode {
    STEP,
    CALORIE,
    DISTANCE,
    ACTIVE_TIME,
    HEART_RATE,
    SLEEP,
    SPO2,
    BP,
    STRESS
}
