/*
 * Draws a blood pressure bar chart on top of BaseChart. prepareDraw lays out one bar rectangle per
 * entry in chartDataRects, spaced evenly across bodyRect. onDrawBody paints each bar either as a
 * solid bar with rounded top corners or as a gradient segment with a circle at each end.
 * onDrawFocusLine draws a vertical gradient line through the selected bar. Bar heights are
 * fractions of the body height. maxBarHeight, startY and interval are written in prepareDraw and
 * read in onDrawBody, so prepareDraw has to run first.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_service.util.DimensionUtils;
import com.cydetro.android.scaffold.support.logger.Logger;

public class BloodPressureChart extends BaseChart<BarChartData> {

    float maxBarHeight;
    float startX;
    float startY;
    float interval;
    Paint circlePaint;

    private float barWidth;
    /**
     * Path.addRoundRect reads these as x/y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners. Only the top two corners are rounded, each by half the 6dp bar width.
     */
    private float[] barRadii;

    public BloodPressureChart(Context context) {
        super(context);
    }

    public BloodPressureChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);

        barWidth = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        barRadii = new float[]{barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2, 0, 0, 0, 0};
        circlePaint = new Paint();

    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();

        if (chartDatas != null && chartDatas.length > 0) {
            // 计算最大柱子高度
            maxBarHeight = bodyRect.bottom - bodyRect.top;
            // 重置绘制信息
            startX = bodyRect.left;
            startY = bodyRect.bottom;
            // The first and last bars sit on the body's left and right edges. For example, a
            // 600px-wide body with 7 entries gives an interval of 100, so bar centres fall at
            // left+0, left+100 and so on up to left+600.
            interval = (bodyRect.width() / (chartDatas.length - 1));
            // 柱形
            for (int i = 0; i < chartDatas.length; i++) {
                // Each rect is centred on startX and rises from the body bottom by totalValue
                // times the body height. For example, 0.5 in a 300px body puts the top 150px above
                // the bottom. The focus line reads these rects.
                chartDataRects[i].set(
                        startX - barWidth / 2,
                        startY - maxBarHeight * chartDatas[i].data.totalValue,
                        startX + barWidth / 2,
                        startY
                );

                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (chartDatas != null && chartDatas.length > 0) {
            // 重置绘制信息
            startX = bodyRect.left;
            for (int i = 0; i < chartDatas.length; i++) {
                // 柱形
                for (int j = 0; j < chartDatas[i].data.values.length; j++) {
                    Logger.Companion.info("offsets:" + chartDatas[i].data.offsets[j]);
                    if (chartDatas[i].data.offsets[j] <= 0) {
                        // 没有升高数据
                        onDrawBodyNormalData(canvas, maxBarHeight, startX, startY, i, j);
                    } else {
                        // 有升高数据
                        onDrawBodyRisenData(canvas, maxBarHeight, startX, startY, i, j);
                    }
                }

                startX += interval;
            }
        }
    }

    private void onDrawBodyNormalData(Canvas canvas, float maxBarHeight, float startX, float startY, int i, int j) {
        // The shared paint may still hold a shader from a risen bar or from the focus line, and
        // that shader would override the plain colour.
        paint.setShader(null);
        paint.setColor(chartDatas[i].data.colors[j]);
        Path path = new Path();
        path.addRoundRect(
                startX - barWidth / 2,
                startY - maxBarHeight * chartDatas[i].data.totalValue,
                startX + barWidth / 2,
                startY,
                barRadii, Path.Direction.CW);

        canvas.drawPath(path, paint);
    }

    private void onDrawBodyRisenData(Canvas canvas, float maxBarHeight, float startX, float startY, int i, int j) {
        // The gradient spans exactly the drawn segment, from the totalValue height down to the
        // offsets height, so its two colours land on the segment's ends.
        LinearGradient linearGradient = new LinearGradient(
                startX - barWidth / 2,
                startY - chartDatas[i].data.totalValue * maxBarHeight,
                startX + barWidth / 2,
                startY - chartDatas[i].data.offsets[j] * maxBarHeight,
                Color.parseColor("#69FF501C"), Color.parseColor("#6EAD4EEB"), Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        //  柱体
        canvas.drawRoundRect(
                startX - barWidth / 2,
                startY - chartDatas[i].data.totalValue * maxBarHeight,
                startX + barWidth / 2,
                startY - chartDatas[i].data.offsets[j] * maxBarHeight,
                barWidth / 2, barWidth / 2, paint
        );
        // 上层阴影圆
        circlePaint.setColor(Color.parseColor("#69FF501C"));
        // Centred half a bar width below the segment top, so this circle's top meets the segment
        // top in the gradient's start colour.
        canvas.drawCircle(startX, startY - chartDatas[i].data.totalValue * maxBarHeight + barWidth / 2, barWidth / 2, circlePaint);
        // 增高圆
        circlePaint.setColor(Color.parseColor("#6EAD4EEB"));
        // Centred half a bar width above the offset level, capping the lower end of the segment in
        // the gradient's end colour.
        canvas.drawCircle(startX, startY - chartDatas[i].data.offsets[j] * maxBarHeight - barWidth / 2, barWidth / 2, circlePaint);
    }

    @Override
    protected void onDrawFocusLine(Canvas canvas) {
        if (enableFocusLine && selectedChartDataIndex >= 0) {
            RectF selectedRectF = chartDataRects[selectedChartDataIndex];

            // A bar with totalValue 0 has its top equal to its bottom, so its rect is empty and no
            // line is drawn.
            if (!selectedRectF.isEmpty()) {
                // The line is white at both ends, with the focus colour at the selected bar's
                // centre. That middle stop is centerY's offset from the body's top over the body
                // height, e.g. 150 in a body from 0 to 300 gives 0.5.
                LinearGradient gradient = new LinearGradient(bodyRect.centerX(), bodyRect.top,
                        bodyRect.centerX(), bodyRect.bottom,
                        new int[]{-1, focusLine == null ? 0x99FF501C : focusLine.color, -1},
                        new float[]{0, (selectedRectF.centerY() - bodyRect.top) / bodyRect.height(), 1},
                        Shader.TileMode.CLAMP
                );
                paint.setShader(gradient);
                paint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
                canvas.drawLine(selectedRectF.centerX(), bodyRect.top,
                        selectedRectF.centerX(), bodyRect.bottom, paint);
                paint.setColor(0xFFFF501C);
            }

        }
    }

}
