/*
 * Draws single-color bars 12dp wide with all corners rounded, each with a text label above it. A
 * 15dp strip is kept at the top of the body for the labels. prepareDraw widens the spacing by 3 px
 * and moves bodyRect.right so that the last bar lands on the new right edge. It then builds the
 * hit rectangles, which onDrawBody draws directly, so prepareDraw must come first. An empty entry
 * becomes a 20dp grey stub labelled "0". The focus line ends in a dot at the selected bar.
 */
package com.prisavan.module_interaction.ui.chart.bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.ResourceUtils;

/**
 * 柱状图控件
 */
public class BarChartNew extends BaseChart<BarChartData> {
    /**
     * 柱形宽度
     */
    private float barWidth;

    /**
     * 柱形的圆角数据
     */
    private float[] barRadii;

    /**
     * 绘制坐标
     */
    float startX;
    float startY;
    float maxBarHeight;
    float interval;

    public BarChartNew(Context context) {
        super(context);
    }

    public BarChartNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        barWidth = DimensionUtils.applyDimension(12, DimensionUtils.Unit.DIP);
        barRadii = new float[]{barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2,
                barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2};
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();
        if (chartDatas != null && chartDatas.length > 0) {

            float rectTop = DimensionUtils.applyDimension(15, DimensionUtils.Unit.DIP);
            // Bars are reduced by 15dp so that a full-height bar still leaves room for its label.
            maxBarHeight = bodyRect.bottom - bodyRect.top - rectTop;
            startX = bodyRect.left;
            startY = bodyRect.bottom;

            // Example: a body 300 wide with 4 entries gives 100 + 3 = 103. bodyRect.right becomes
            // left + 309, and the recomputed interval is 309 / 3 = 103 again.
            interval = (bodyRect.width() / (chartDatas.length - 1)) + 3;

            float bodyRectRight = (chartDatas.length - 1) * interval;
            bodyRect.right = bodyRect.left + bodyRectRight;  // 更新bodyRect的宽度

            interval = bodyRect.width() / (chartDatas.length - 1);

            for (int i = 0; i < chartDatas.length; i++) {

                float clickHeight = 0;
                // 1.4E-45 is the value of Float.MIN_VALUE, the starting sum in BarChartData. The
                // check treats a total left at that start, or exactly zero, as empty, and gives it
                // a 20dp stub so that it is still visible and can be touched.
                if (Math.abs(chartDatas[i].data.totalValue - 1.4E-45) < 1.0E-46 || chartDatas[i].data.totalValue == 0) {
                    clickHeight = DimensionUtils.applyDimension(20, DimensionUtils.Unit.DIP);
                } else {
                    clickHeight = maxBarHeight * chartDatas[i].data.totalValue;
                }

                // The height is capped at maxBarHeight, so neither the stub nor a total above 1
                // can reach into the label strip.
                clickHeight = Math.min(clickHeight, maxBarHeight);
                chartDataRects[i].set(startX - barWidth / 2, startY - clickHeight, startX + barWidth / 2, startY);
                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas != null && chartDatas.length > 0) {
            startX = bodyRect.left;
            for (int i = 0; i < chartDatas.length; i++) {
                if (Math.abs(chartDatas[i].data.totalValue - 1.4E-45) < 1.0E-46 || chartDatas[i].data.totalValue == 0) {
                    paint.setColor(ResourceUtils.getColor(R.color.color_FFE3E6EB));
                } else {
                    // Only the first layer's color is used, and the shape comes from
                    // chartDataRects, so these bars show no stacking.
                    paint.setColor(chartDatas[i].data.colors[0]);
                }
                Path path = new Path();
                path.addRoundRect(chartDataRects[i], barRadii, Path.Direction.CW);
                canvas.drawPath(path, paint);
                startX += interval;
            }

            startX = bodyRect.left;
            for (int i = 0; i < chartDatas.length; i++) {
                // The label text comes from the entry's popup rightLabel and is replaced by "0"
                // for an empty entry.
                String percent = chartDatas[i].popupWindow.rightLabel;

                float chartDatasTotalValue = chartDatas[i].data.totalValue;

                if (Math.abs(chartDatasTotalValue - 1.4E-45) < 1.0E-46 || chartDatasTotalValue == 0) {
                    chartDatasTotalValue = 0;
                }
                if (chartDatasTotalValue == 0) {
                    percent = "0";
                }

                RectF rectF = chartDataRects[i];
                float textX = rectF.centerX();
                // The text baseline sits 5dp above the bar's top, including above the 20dp stub of
                // an empty entry.
                float textY = rectF.top - DimensionUtils.applyDimension(5, DimensionUtils.Unit.DIP);


                paint.setColor(chartDatasTotalValue == 0 ? ResourceUtils.getColor(R.color.color_999999) : Color.DKGRAY);
                paint.setTextSize(DimensionUtils.applyDimension(12f, DimensionUtils.Unit.DIP));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(percent, textX, textY, paint);

                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF rectF = chartDataRects[selectedChartDataIndex];
            if (!rectF.isEmpty()) {
                LinearGradient gradient = new LinearGradient(
                        bodyRect.centerX(), bodyRect.top, bodyRect.centerX(),
                        bodyRect.bottom,
                        new int[]{Color.WHITE, focusLine == null ? 0x99FF501C : focusLine.color, Color.WHITE},
                        new float[]{0.0f, (rectF.centerY() - bodyRect.top) / bodyRect.height(), 1.0f},
                        Shader.TileMode.CLAMP);

                paint.setShader(gradient);
                paint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
                canvas.drawLine(rectF.centerX(), bodyRect.top, rectF.centerX(), bodyRect.bottom,
                        paint);
                // The shader is cleared so that the dot is filled with the solid color instead of
                // the line gradient.
                paint.setShader(null);
                paint.setColor(0xFFFF501C);

                canvas.drawCircle(rectF.centerX(), rectF.centerY(), DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP), paint);
            }
        }
    }


}
