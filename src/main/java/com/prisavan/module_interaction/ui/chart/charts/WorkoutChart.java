/*
 * Draws a row of vertical bars with a label under each and a rounded info bubble over the selected
 * bar. setChartDataList turns the list into an array, reversed when the default locale is
 * right-to-left, allocates one RectF per bar and selects the first bar with a positive value.
 * onSizeChanged must run before drawing because it sets the padded body rect and the gradient.
 * onDraw spaces the bars evenly and stores each bar's bounds, which touch handling then uses to
 * move the selection to the bar horizontally nearest the finger.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.prisavan.module_service.util.DimensionUtils;

import java.util.List;
import java.util.Locale;

public class WorkoutChart extends View {

    /**
     * Parallel to chartDataRectArr; setChartDataList replaces both together, and they have the
     * same length.
     */
    private ChartData[] chartDataArr;

    /**
     * Bounds of each bar's full-height track, rewritten on every draw and read by
     * findTouchChartData.
     */
    private RectF[] chartDataRectArr;

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Shader valueBarShader;
    private final Paint valueBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoContainerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index into chartDataArr of the bar whose bubble is shown; -1 means none.
     */
    private int selectedChartDataIndex = -1;

    private final RectF bodyRect = new RectF();

    /**
     * Taken from the default locale in the constructor, not from the view's layout direction; in
     * this class it only decides the order of lists passed in later.
     */
    public boolean isRTL;

    private final float labelTextSize;
    private final float labelTopMarginSize;
    private final float valueBarMaxHeight;
    private final float valueBarWidth;
    private final int valueBarBackgroundColor;
    private final float infoTextSize;
    private final float infoTextPaddingHorizontal;
    private final float infoTextPaddingVertical;
    private final float infoTextBottomOffset;
    private final float infoTextBottomMarginSize;

    public WorkoutChart(Context context, AttributeSet attrs) {
        super(context, attrs);

        isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;

        labelTextSize = DimensionUtils.applyDimension(14, DimensionUtils.Unit.SP);
        labelTopMarginSize = DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
        valueBarMaxHeight = DimensionUtils.applyDimension(140, DimensionUtils.Unit.DIP);
        valueBarWidth = DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
        valueBarBackgroundColor = Color.parseColor("#EEEEEE");
        infoTextSize = DimensionUtils.applyDimension(10, DimensionUtils.Unit.SP);
        infoTextPaddingHorizontal = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        infoTextPaddingVertical = DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
        infoTextBottomOffset = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        infoTextBottomMarginSize = DimensionUtils.applyDimension(4, DimensionUtils.Unit.DIP);

        labelPaint.setColor(Color.parseColor("#333333"));
        labelPaint.setFakeBoldText(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(labelTextSize);

        infoContainerPaint.setColor(Color.parseColor("#FF846D"));

        infoTextPaint.setColor(Color.parseColor("#FFFFFF"));
        infoTextPaint.setFakeBoldText(true);
        infoTextPaint.setTextAlign(Paint.Align.CENTER);
        infoTextPaint.setTextSize(infoTextSize);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // From the bottom up, the height fits the label, its margin, the tallest bar, the bubble
        // margin, and the bubble with its vertical padding; the offered width is used as is. At
        // density and font scale 1 this is 14+10+140+4+10+6 = 184 px plus padding.
        int heightSize = (int) (labelTextSize + labelTopMarginSize + valueBarMaxHeight + infoTextBottomMarginSize + infoTextSize + 2 * infoTextPaddingVertical + getPaddingBottom() + getPaddingTop());

        setMeasuredDimension(widthSize, heightSize);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        bodyRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        // The gradient runs from y 0 to the body bottom and is shared by all bars, so a short bar
        // shows only the colors near the bottom.
        valueBarShader = new LinearGradient(bodyRect.centerX(), 0, bodyRect.centerX(), bodyRect.bottom, new int[]{0xFFFF846D, 0xFFC39FFC}, new float[]{0, 1}, Shader.TileMode.CLAMP);
    }

    protected void onDraw(Canvas canvas) {
        if (chartDataArr != null) {
            // The width is split into one more slot than there are bars, so the bars sit clear of
            // both edges. For example, a 600 px body with five bars gives dw 100 and centers at
            // left+100 through left+500.
            float dw = bodyRect.width() / (chartDataArr.length + 1);
            for (int i = 0; i < chartDataArr.length; i++) {
                float dx = bodyRect.left + dw + i * dw;

                // Each rect spans the full maximum bar height and ends just above the label area;
                // a bar's filled height is measured up from this rect's bottom.
                chartDataRectArr[i].set(
                        dx - valueBarWidth / 2,
                        bodyRect.bottom - labelTextSize - labelTopMarginSize - valueBarMaxHeight,
                        dx + valueBarWidth / 2,
                        bodyRect.bottom - labelTextSize - labelTopMarginSize
                );

                float oldLabelTextSize = labelPaint.getTextSize();
                // Shrinks the label one pixel at a time while it is wider than its slot and its
                // size is above 10.
                for (float labelTextWidth = labelPaint.measureText(chartDataArr[i].label); labelTextWidth > dw && labelPaint.getTextSize() > 10; labelTextWidth = labelPaint.measureText(chartDataArr[i].label)) {
                    labelPaint.setTextSize(labelPaint.getTextSize() - 1);
                }
                canvas.drawText(
                        chartDataArr[i].label,
                        chartDataRectArr[i].centerX(),
                        bodyRect.bottom,
                        labelPaint
                );
                // labelPaint is shared by all labels, so its size is restored for the next one to
                // start from full size.
                labelPaint.setTextSize(oldLabelTextSize);

                // reset drops the shader set for an earlier positive bar, so a non-positive bar
                // gets the flat track color rather than the gradient.
                valueBarPaint.reset();
                valueBarPaint.setAntiAlias(true);
                if (chartDataArr[i].value > 0) {
                    valueBarPaint.setShader(valueBarShader);
                    // value is a fraction of the maximum height: 0.5 draws a bar 70 dp tall up
                    // from the track bottom.
                    canvas.drawRoundRect(
                            chartDataRectArr[i].left,
                            chartDataRectArr[i].bottom - valueBarMaxHeight * chartDataArr[i].value,
                            chartDataRectArr[i].right,
                            chartDataRectArr[i].bottom,
                            valueBarWidth / 2,
                            valueBarWidth / 2,
                            valueBarPaint
                    );
                    // A bubble appears only over the selected bar, and only when its value is
                    // positive and its info is non-null; a selected zero bar shows nothing.
                    if (selectedChartDataIndex == i && chartDataArr[i].info != null) {
                        float infoTextWidth = infoTextPaint.measureText(chartDataArr[i].info);
                        // The bubble's bottom sits infoTextBottomMarginSize above the bar top. Its
                        // height is the info text size plus twice the vertical padding, and its
                        // width is the measured text plus horizontal padding on each side.
                        canvas.drawRoundRect(
                                chartDataRectArr[i].centerX() - infoTextWidth / 2 - infoTextPaddingHorizontal,
                                chartDataRectArr[i].bottom - valueBarMaxHeight * chartDataArr[i].value - infoTextBottomMarginSize - 2 * infoTextPaddingVertical - infoTextSize,
                                chartDataRectArr[i].centerX() + infoTextWidth / 2 + infoTextPaddingHorizontal,
                                chartDataRectArr[i].bottom - valueBarMaxHeight * chartDataArr[i].value - infoTextBottomMarginSize,
                                (infoTextPaddingHorizontal * 2 + infoTextSize) / 2,
                                (infoTextPaddingVertical * 2 + infoTextSize) / 2,
                                infoContainerPaint
                        );
                        // The baseline sits the vertical padding plus one more dp above the
                        // bubble's bottom.
                        canvas.drawText(
                                chartDataArr[i].info,
                                chartDataRectArr[i].centerX(),
                                chartDataRectArr[i].bottom - valueBarMaxHeight * chartDataArr[i].value - infoTextBottomMarginSize - infoTextPaddingVertical - infoTextBottomOffset,
                                infoTextPaint
                        );
                    }
                } else {
                    // Zero or negative values draw the whole track rect in the background color.
                    valueBarPaint.setColor(valueBarBackgroundColor);
                    canvas.drawRoundRect(
                            chartDataRectArr[i],
                            valueBarWidth / 2,
                            valueBarWidth / 2,
                            valueBarPaint
                    );
                }
            }
        }
    }

    /**
     * The selected index is the first positive bar in display order. With values 0, 0.3 and 0.8,
     * left-to-right order selects index 1, while reversed order selects index 0, which holds the
     * 0.8 item.
     */
    public void setChartDataList(List<ChartData> chartDataList) {
        ChartData[] chartDataTempArr = new ChartData[chartDataList.size()];
        RectF[] rectFTempArr = new RectF[chartDataList.size()];
        int selectedChartDataIndex = -1;
        if (isRTL) {
            int j = 0;
            for (int i = chartDataList.size() - 1; i >= 0; i--, j++) {
                ChartData chartDataTemp = chartDataList.get(i);
                if (chartDataTemp != null) {
                    // The reversed path stores copies of the items, while the forward path below
                    // stores the caller's objects.
                    chartDataTempArr[j] = new ChartData(chartDataTemp.label, chartDataTemp.value, chartDataTemp.info);
                    rectFTempArr[j] = new RectF();
                    if (selectedChartDataIndex < 0 && chartDataTempArr[j].value > 0) {
                        selectedChartDataIndex = j;
                    }
                }
            }
        } else {
            int i = 0;
            for (ChartData chartData : chartDataList) {
                chartDataTempArr[i] = chartData;
                rectFTempArr[i] = new RectF();
                if (selectedChartDataIndex < 0 && chartDataTempArr[i].value > 0) {
                    selectedChartDataIndex = i;
                }
                i++;
            }
        }

        this.chartDataArr = chartDataTempArr;
        this.chartDataRectArr = rectFTempArr;
        // Every new list starts with its first positive bar selected, or nothing if none.
        this.selectedChartDataIndex = selectedChartDataIndex;
        invalidate();
    }

    /**
     * Only ACTION_UP and ACTION_MOVE change the selection, and a redraw happens only when the
     * nearest bar changes. Returning true for every event, ACTION_DOWN included, keeps the rest of
     * the gesture coming to this view.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
            int i = findTouchChartData(event.getX(), event.getY());
            if (selectedChartDataIndex != i) {
                selectedChartDataIndex = i;
                invalidate();
            }
        }
        return true;
    }

    /**
     * Picks the bar whose center x is closest to x and ignores y; the strict less-than gives ties
     * to the lower index. Returns -1 only when there are no rects.
     */
    protected int findTouchChartData(float x, float y) {
        int index = -1;
        if (chartDataRectArr != null) {
            int len = chartDataRectArr.length;
            float minDis = Float.MAX_VALUE;
            for (int i = 0; i < len; i++) {
                float dis = Math.abs(x - chartDataRectArr[i].centerX());
                if (dis < minDis) {
                    index = i;
                    minDis = dis;
                }
            }
        }
        return index;
    }

    /**
     * One bar: label is drawn below it, value is the fraction of the maximum bar height, and info
     * is the bubble text, with null showing no bubble.
     */
    public static class ChartData {
        private final String label;
        private final float value;
        private final String info;

        public ChartData(String label,
                         float value,
                         String info) {
            this.label = label;
            this.value = value;
            this.info = info;
        }
    }
}
