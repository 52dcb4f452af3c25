/*
 * Describes a chart's bottom axis: the label texts, their size and colour, and whether the main
 * line under the body and the vertical cross lines are drawn, and in which colour. The label
 * padding and the line widths are density-scaled pixel values computed when the object is created.
 */
package com.prisavan.module_interaction.ui.chart;

import com.prisavan.module_service.util.DimensionUtils;

/**
 * The bottom axis: its labels, the main line under the body and the vertical cross lines.
 */
public class XAxis {

    public final String[] labels;
    public final float labelTextSize;
    public final int labelTextColor;
    public final boolean mainAxisLineVisibility;
    public final int mainAxisLineColor;
    public final boolean crossAxisLineVisibility;
    public final int crossAxisLineColor;

    /**
     * Starts at 8 dp converted to pixels through DimensionUtils; unlike the line widths, it can be
     * changed after construction with setLabelPaddingTop.
     */
    private float labelPaddingTop = DimensionUtils.applyDimension(8f, DimensionUtils.Unit.DIP);
    private final float mainAxisLineWidth = DimensionUtils.applyDimension(1f, DimensionUtils.Unit.DIP);
    /**
     * Both line widths are fixed at 1 dp in pixels and have getters only.
     */
    private final float crossAxisLineWidth = DimensionUtils.applyDimension(1f, DimensionUtils.Unit.DIP);

    public XAxis(String[] labels, float labelTextSize, int labelTextColor, boolean mainAxisLineVisibility,
                 int mainAxisLineColor, boolean crossAxisLineVisibility, int crossAxisLineColor) {
        this.labels = labels;
        this.labelTextSize = labelTextSize;
        this.labelTextColor = labelTextColor;
        this.mainAxisLineVisibility = mainAxisLineVisibility;
        this.mainAxisLineColor = mainAxisLineColor;
        this.crossAxisLineVisibility = crossAxisLineVisibility;
        this.crossAxisLineColor = crossAxisLineColor;
    }

    public float getLabelPaddingTop() {
        return labelPaddingTop;
    }

    public void setLabelPaddingTop(float labelPaddingTop) {
        this.labelPaddingTop = labelPaddingTop;
    }

    public float getMainAxisLineWidth() {
        return mainAxisLineWidth;
    }

    public float getCrossAxisLineWidth() {
        return crossAxisLineWidth;
    }
}
