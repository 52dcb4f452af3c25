/*
 * Immutable text and style of the label box drawn above a selected chart entry: three labels, each
 * with its own text size, two colours and padding.
 */
package com.prisavan.module_interaction.ui.chart;

/**
 * The rounded label box drawn above the selected entry: two stacked labels on the left and one on
 * the right.
 */
public class PopupWindow {

    public final String leftLabel1;
    public final String leftLabel2;
    public final String rightLabel;
    public final int backgroundColor;
    public final int foregroundColor;
    public final float leftLabel1TextSize;
    public final float leftLabel2TextSize;
    public final float rightLabelTextSize;
    public final float paddingHorizontal;
    public final float paddingVertical;

    public PopupWindow(String leftLabel1, String leftLabel2, String rightLabel, int backgroundColor, int foregroundColor,
                       float leftLabel1TextSize, float leftLabel2TextSize, float rightLabelTextSize,
                       float paddingHorizontal, float paddingVertical) {
        // Null labels become empty strings, so the drawing code can measure and draw them without
        // null checks.
        this.leftLabel1 = leftLabel1 == null ? "" : leftLabel1;
        this.leftLabel2 = leftLabel2 == null ? "" : leftLabel2;
        this.rightLabel = rightLabel == null ? "" : rightLabel;
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
        this.leftLabel1TextSize = leftLabel1TextSize;
        this.leftLabel2TextSize = leftLabel2TextSize;
        this.rightLabelTextSize = rightLabelTextSize;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
    }

    public float getCornerRadius() {
        // The corner radius follows the vertical padding, in the same unit: with paddingVertical 6
        // the radius is 12.
        return paddingVertical * 2f;
    }
}
