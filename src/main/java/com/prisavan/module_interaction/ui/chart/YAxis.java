/*
 * Describes the right-hand axis: the label texts, their size and colour, and whether horizontal
 * cross lines are drawn and in which colour. Spacing, padding and line width are dp values
 * converted to pixels when the object is created.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.DimensionUtils;

/**
 * The right-hand axis: labels from the bottom up, one horizontal cross line per label.
 */
public class YAxis {

    public final String[] labels;
    public final float labelTextSize;
    public final int labelTextColor;
    public final boolean crossAxisLineVisibility;
    public final int crossAxisLineColor;

    /**
     * Only the left padding can be changed after construction; the interval and the width below
     * are final.
     */
    private float labelPaddingLeft = DimensionUtils.applyDimension(8f, DimensionUtils.Unit.DIP);
    /**
     * Distance between neighbouring horizontal cross lines: 40 dp in pixels.
     */
    private final float crossAxisLineInterval = DimensionUtils.applyDimension(40f, DimensionUtils.Unit.DIP);
    private final float crossAxisLineWidth = DimensionUtils.applyDimension(1f, DimensionUtils.Unit.DIP);

    public YAxis(String[] labels, float labelTextSize, int labelTextColor, boolean crossAxisLineVisibility,
                 int crossAxisLineColor) {
        this.labels = labels;
        this.labelTextSize = labelTextSize;
        this.labelTextColor = labelTextColor;
        this.crossAxisLineVisibility = crossAxisLineVisibility;
        this.crossAxisLineColor = crossAxisLineColor;
    }

    public float getLabelPaddingLeft() {
        return labelPaddingLeft;
    }

    public void setLabelPaddingLeft(float labelPaddingLeft) {
        this.labelPaddingLeft = labelPaddingLeft;
    }

    public float getCrossAxisLineInterval() {
        return crossAxisLineInterval;
    }

    public float getCrossAxisLineWidth() {
        return crossAxisLineWidth;
    }
}
