/*
 * Builds the axes and data entries for a workout report's line chart, with fixed text sizes and
 * colors so callers only supply labels and points. Callers make the x axis from two end labels,
 * the y axis from any number of labels, and the series from LineData points through buildDatas.
 * buildDatas wraps each point in a LineChartData with a FocusLine and a PopupWindow that all take
 * that point's color, so a point's line, focus marker and popup match. The class holds no state of
 * its own, and buildTestDatas feeds buildDatas sixteen random points for trying out the chart.
 */
package com.prisavan.module_interaction.core;

import android.graphics.Color;

import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_interaction.ui.chart.FocusLine;
import com.prisavan.module_interaction.ui.chart.PopupWindow;
import com.prisavan.module_interaction.ui.chart.XAxis;
import com.prisavan.module_interaction.ui.chart.YAxis;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 训练报告折线图构建器
 */
public class WorkoutLineChartBuilder {

    /**
     * 构建x坐标轴
     *
     * @param leftText  左
     * @param rightText 右
     * @return x坐标轴
     */
    public static XAxis buildXAxis(String leftText, String rightText) {
        // The label array always has five entries: leftText first, rightText last and three empty
        // strings between, so only the two ends carry text. The text size is 14 scaled through
        // DimensionUtils with the SP unit. The three colors are hex strings read by
        // Color.parseColor, which throws IllegalArgumentException on a malformed string.
        return new XAxis(new String[]{
                leftText,
                "", "", "",
                rightText
        }, DimensionUtils.applyDimension(
                14.0F, DimensionUtils.Unit.SP
        ), Color.parseColor(
                "#FF666666"
        ), true, Color.parseColor(
                "#FFD6D6D6"
        ), true, Color.parseColor(
                "#FFD6D6D6"
        ));
    }

    /**
     * 构建y坐标轴
     *
     * @param text 文本
     * @return y坐标轴
     */
    public static YAxis buildYAxis(String... text) {
        // The varargs labels go to YAxis as given, so the caller alone decides their count and
        // order, and a call with no arguments passes an empty array. Text here is 10 SP against 14
        // SP on the x axis.
        return new YAxis(text, DimensionUtils.applyDimension(
                10.0F, DimensionUtils.Unit.SP
        ), Color.parseColor(
                "#FF999999"
        ), true, Color.parseColor(
                "#FFD6D6D6"
        ));
    }

    /**
     * 构建数据源（包括焦点线和标签提示）
     *
     * @param datas 数据
     * @return 数据源（包括焦点线和标签提示）
     */
    public static List<ChartData<LineChartData>> buildDatas(LineData... datas) {
        // The list is sized to the input count because exactly one entry is added per LineData,
        // and with no arguments the result is an empty list.
        List<ChartData<LineChartData>> chartDatas = new ArrayList<>(
                datas.length
        );
        // Entries are added in argument order, so list index i matches datas[i]. A null element
        // throws NullPointerException when its fields are read.
        for (LineData data : datas) {
            // The point's position is taken straight from horizontalValue and verticalValue, with
            // no scaling or range check in this method.
            LineChartData chartData = new LineChartData(
                    data.horizontalValue,
                    data.verticalValue,
                    data.color
            );
            // The focus line reuses the point's color, with a width of 1 DIP scaled through
            // DimensionUtils.
            FocusLine focusLine = new FocusLine(
                    data.color,
                    DimensionUtils.applyDimension(
                            1.0F, DimensionUtils.Unit.DIP
                    )
            );
            // The popup gets the point's time, unit and text, the point's color and white, then
            // five sizes: 6, 6 and 8 in SP and 5 and 2 in DIP, each scaled through DimensionUtils.
            PopupWindow popupWindow = new PopupWindow(
                    data.time, data.unit, data.text,
                    data.color, Color.WHITE,
                    DimensionUtils.applyDimension(
                            6.0F, DimensionUtils.Unit.SP
                    ),
                    DimensionUtils.applyDimension(
                            6.0F, DimensionUtils.Unit.SP
                    ),
                    DimensionUtils.applyDimension(
                            8.0F, DimensionUtils.Unit.SP
                    ),
                    DimensionUtils.applyDimension(
                            5.0F, DimensionUtils.Unit.DIP
                    ),
                    DimensionUtils.applyDimension(
                            2.0F, DimensionUtils.Unit.DIP
                    )
            );
            // The series point, its focus line and its popup are kept together as one chart entry.
            chartDatas.add(
                    new ChartData<>(
                            chartData,
                            focusLine,
                            popupWindow
                    )
            );
        }
        // The result is a new ArrayList owned by the caller, so it can be changed without
        // affecting later calls.
        return chartDatas;
    }

    /**
     * Returns sixteen points whose horizontal values rise from 0.1 to 1.0 at uneven steps,
     * clustered at 0.65 to 0.68 and at 0.9 to 0.97. Each vertical value comes from
     * Random.nextFloat, in [0, 1).
     */
    public static List<ChartData<LineChartData>> buildTestDatas() {
        // A new unseeded Random is made on each call, so two calls give different charts and
        // results cannot be reproduced.
        Random random = new Random();
        // For every point, the color comes from Color.rgb with three nextInt(255) channels, each
        // in 0 to 254. Time and text are decimal strings of nextInt(100), from 0 to 99, and the
        // unit is always the literal min.
        return buildDatas(
                new LineData(
                        0.1f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.2f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.3f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.4f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.5f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.6f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.65f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.66f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.67f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.68f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.8f, random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.9f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.91f,
                        random.nextFloat(),
                        Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.92f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        0.97f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                ),
                new LineData(
                        1.0f,
                        random.nextFloat(),
                        Color.rgb(
                                random.nextInt(255), random.nextInt(255), random.nextInt(255)
                        ),
                        "" + random.nextInt(100),
                        "min",
                        "" + random.nextInt(100)
                )
        );
    }

    /**
     * Immutable input for one chart point: all six fields are final and set only in the
     * constructor, so one instance can be passed to buildDatas repeatedly without change. The two
     * floats place the point, color is the ARGB int shared by its line, focus line and popup, and
     * the three strings go to the popup.
     */
    public static class LineData {
        public final float horizontalValue;
        public final float verticalValue;
        public final int color;
        public final String time;
        public final String unit;
        public final String text;

        /**
         * Nothing is checked here: null strings and any float value, NaN included, are stored as
         * given.
         */
        public LineData(float horizontalValue, float verticalValue, int color, String time, String unit, String text) {
            this.horizontalValue = horizontalValue;
            this.verticalValue = verticalValue;
            this.color = color;
            this.time = time;
            this.unit = unit;
            this.text = text;
        }

        /**
         * The three strings are quoted, so an empty time prints as time='' and a time of 12 prints
         * as time='12'.
         */
        @Override
        public String toString() {
            return "LineData{" +
                    "horizontalValue=" + horizontalValue +
                    ", verticalValue=" + verticalValue +
                    ", color=" + color +
                    ", time='" + time + '\'' +
                    ", unit='" + unit + '\'' +
                    ", text='" + text + '\'' +
                    '}';
        }
    }
}
