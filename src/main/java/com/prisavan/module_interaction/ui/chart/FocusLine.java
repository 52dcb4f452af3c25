package com.prisavan.module_interaction.ui.chart;

/**
 * The dashed vertical line through the selected entry.
 */
public class FocusLine {

    public final int color;
    public final float width;

    public FocusLine(int color, float width) {
        this.color = color;
        this.width = width;
    }
}
