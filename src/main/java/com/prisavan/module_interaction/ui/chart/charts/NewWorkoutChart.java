/*
 * A custom Android View that plots three series per x-axis label (calorie, distance and duration)
 * as smoothed curves over a dashed vertical grid, with white rings on the selected point and a
 * summary popup drawn at the top. setChartDataArr copies the list into an array, allocates one
 * RectF per entry, finds each series' maximum, may preselect an entry and requests layout. onDraw
 * recomputes the plot area from padding and label widths on every pass, positions each entry's
 * rect, then draws labels, axis, grid, curves, rings and popup in that order. onTouchEvent maps
 * the touch x to the nearest entry through findTouchChartData and redraws only when the selection
 * changes.
 */
package com.prisavan.module_interaction.ui.chart.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIPTION   新的运动图表
 */
public class NewWorkoutChart extends View {
    /**
     * Entries in display order; null until a non-empty list is set, and reset to null by an empty
     * or null list, in which case drawing and touch handling do nothing.
     */
    private NewWorkoutChartData[] chartDataArr;
    /**
     * One narrow rect per entry, repositioned on every onDraw; its centerX is the entry's x
     * coordinate shared by the labels, grid lines, curves, popup and hit test.
     */
    private RectF[] chartDataRectArr;
    /**
     * Filled by setChartDataArr; onDraw divides each value by its series maximum, so the largest
     * value rises exactly half the body height above that series' baseline.
     */
    private long maxDistance = 0, maxDuration = 0, maxCalorie = 0,
            minDistance = 0, minDuration = 0, minCalorie = 0;
    /**
     * Configured once in initView; xAxisLabelPaint's text size is shrunk per label in onDraw and
     * restored before the pass ends.
     */
    private final Paint xAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            xAxisMainLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            xAxisCrossLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            caloriePaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            distancePaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            durationPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            popupWindowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final int COLOR_CALORIE = Color.parseColor("#FFF68C7A"),
            COLOR_DISTANCE = Color.parseColor("#FF499CF8"),
            COLOR_DURATION = Color.parseColor("#FFC085EF");

    /**
     * Index into chartDataArr of the highlighted entry, or -1 for none; changed by touch and by
     * setChartDataArr.
     */
    private int selectedDataIndex = -1;

    /**
     * Recomputed on each draw to hold the plot area between the popup band and the x-axis labels.
     */
    private final RectF bodyRect = new RectF();
    /**
     * Reused as the destination for each popup icon so drawing allocates no new rect per icon.
     */
    private final RectF bitmapDstRect = new RectF();
    /**
     * Assigned only when the matching drawable resource is a BitmapDrawable; each destination rect
     * fixes that icon's drawn size at 9dp square.
     */
    private Bitmap distanceBitmap, durationBitmap, calorieBitmap;
    private RectF distanceDstRect, durationDstRect, calorieDstRect;

    /**
     * Pixel values converted from dp in initView; maxPopupWindowHeight reserves a fixed 30dp band
     * above the plot whatever height the popup actually gets.
     */
    private float popupWindowTextPaddingTop /* 文本与图标间隔 */,
            popupWindowPaddingHorizontal /* 水平内间隔 */,
            popupWindowPaddingVertical /* 垂直内间隔 */,
            popupWindowCornerRadius /* 圆角，用于弹窗背景 */,
            popupWindowDividerWidth /* 分割线宽度 */,
            popupWindowTextSize /* 文本大小 */,
            offsetForTextBaseline,
            maxPopupWindowHeight,
            xAxisMainLineMarginBottom,
            popupWindowMarginBottom,
            ringRadius;

    /**
     * Constructor used when the view is inflated from XML with attributes.
     */
    public NewWorkoutChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Converts every dp size to pixels and configures the paints. Curves use round caps because
     * each segment is drawn as its own path, so rounded ends let neighbouring segments meet
     * without visible notches.
     */
    private void initView(Context context, AttributeSet attrs) {
        xAxisLabelPaint.setTextSize(DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP));
        xAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        xAxisLabelPaint.setColor(Color.WHITE);

        xAxisMainLinePaint.setColor(0xDDffffff);
        xAxisMainLinePaint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));

        xAxisCrossLinePaint.setColor(0x99ffffff);
        xAxisCrossLinePaint.setStrokeWidth(DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP));
        // Dashes of 10px drawn and 5px gap for the vertical grid lines.
        xAxisCrossLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));

        caloriePaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
        caloriePaint.setColor(COLOR_CALORIE);
        caloriePaint.setStyle(Paint.Style.STROKE);
        caloriePaint.setStrokeCap(Paint.Cap.ROUND);

        distancePaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
        distancePaint.setColor(COLOR_DISTANCE);
        distancePaint.setStyle(Paint.Style.STROKE);
        distancePaint.setStrokeCap(Paint.Cap.ROUND);

        durationPaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
        durationPaint.setColor(COLOR_DURATION);
        durationPaint.setStyle(Paint.Style.STROKE);
        durationPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint.setStrokeWidth(DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);

        // Each icon is loaded the same way; a drawable that is not a BitmapDrawable leaves its
        // bitmap and destination rect null.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.chart_new_workout_distance);
        if (drawable instanceof BitmapDrawable) {
            distanceBitmap = ((BitmapDrawable) drawable).getBitmap();
            distanceDstRect = new RectF(0, 0,
                    DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP));
        }

        drawable = ContextCompat.getDrawable(context, R.drawable.chart_new_workout_duration);
        if (drawable instanceof BitmapDrawable) {
            durationBitmap = ((BitmapDrawable) drawable).getBitmap();
            durationDstRect = new RectF(0, 0,
                    DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP));
        }

        drawable = ContextCompat.getDrawable(context, R.drawable.chart_new_workout_calorie);
        if (drawable instanceof BitmapDrawable) {
            calorieBitmap = ((BitmapDrawable) drawable).getBitmap();
            calorieDstRect = new RectF(0, 0,
                    DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP), DimensionUtils.applyDimension(9, DimensionUtils.Unit.DIP));
        }

        popupWindowTextSize = DimensionUtils.applyDimension(10, DimensionUtils.Unit.DIP);
        popupWindowTextPaddingTop = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        popupWindowPaddingHorizontal = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        popupWindowPaddingVertical = DimensionUtils.applyDimension(3, DimensionUtils.Unit.DIP);
        popupWindowCornerRadius = DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        popupWindowDividerWidth = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        offsetForTextBaseline = DimensionUtils.applyDimension(1, DimensionUtils.Unit.DIP);
        maxPopupWindowHeight = DimensionUtils.applyDimension(30, DimensionUtils.Unit.DIP);
        xAxisMainLineMarginBottom = DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        popupWindowMarginBottom = DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
        ringRadius = DimensionUtils.applyDimension(2, DimensionUtils.Unit.DIP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data there are no positions to draw; the view stays blank.
        if (chartDataArr == null || null == chartDataRectArr) {
            return;
        }

        // Half the widths of the first and last labels inset the plot area so those labels,
        // centered on the end points, stay inside the horizontal padding.
        float firstDataOffset = xAxisLabelPaint.measureText(chartDataArr[0].xAxisLabel) / 2;
        float lastDataOffset = xAxisLabelPaint.measureText(chartDataArr[chartDataArr.length - 1].xAxisLabel) / 2;
        // The top leaves room for the popup band and its margin; the bottom leaves room for one
        // label line, a small gap and the main axis stroke.
        bodyRect.set(
                getPaddingLeft() + firstDataOffset,
                getPaddingTop() + maxPopupWindowHeight + popupWindowMarginBottom,
                getWidth() - getPaddingRight() - lastDataOffset,
                getHeight() - getPaddingBottom() - xAxisLabelPaint.getTextSize() - xAxisMainLineMarginBottom - xAxisMainLinePaint.getStrokeWidth());

        // Spacing between neighbouring points. Math.max(1, ...) avoids division by zero with a
        // single entry, which then sits at bodyRect.left. Example: width 600 with 7 entries gives
        // 600 / 6 = 100px.
        float dataGap = bodyRect.width() / Math.max(1, chartDataArr.length - 1);

        for (int i = 0; i < chartDataArr.length; i++) {
            RectF rect = chartDataRectArr[i];
            // Each rect is 2px wide and spans the plot's height, centered on the point's x.
            rect.set(bodyRect.left + dataGap * i - 1, bodyRect.top,
                    bodyRect.left + dataGap * i + 1, bodyRect.bottom);
        }

        // Each label starts from the original size and shrinks 1px at a time until it fits within
        // dataGap or the size is no longer above 10px. Example: a 120px-wide label with a 100px
        // gap shrinks until it measures at most 100px. The size is restored afterwards so the next
        // draw measures the end labels at full size.
        float textSize = xAxisLabelPaint.getTextSize();
        for (int i = 0; i < chartDataArr.length; i++) {
            xAxisLabelPaint.setTextSize(textSize);
            float textWidth = xAxisLabelPaint.measureText(chartDataArr[i].xAxisLabel);
            while (textWidth > dataGap && xAxisLabelPaint.getTextSize() > 10) {
                xAxisLabelPaint.setTextSize(xAxisLabelPaint.getTextSize() - 1);
                textWidth = xAxisLabelPaint.measureText(chartDataArr[i].xAxisLabel);
            }
            // Labels sit on a baseline just above the bottom padding, centered on their point.
            canvas.drawText(chartDataArr[i].xAxisLabel, chartDataRectArr[i].centerX(), getHeight() - getPaddingBottom() - offsetForTextBaseline, xAxisLabelPaint);
        }
        xAxisLabelPaint.setTextSize(textSize);

        // The solid axis line runs the full padded width just under the plot area.
        float gapY = bodyRect.bottom + xAxisMainLinePaint.getStrokeWidth();
        canvas.drawLine(getPaddingLeft(), gapY, getWidth() - getPaddingRight(), gapY, xAxisMainLinePaint);

        for (RectF rectF : chartDataRectArr) {
            canvas.drawLine(rectF.centerX(), bodyRect.top, rectF.centerX(), bodyRect.bottom, xAxisCrossLinePaint);
        }

        // Paths are reused for every segment; each one is reset before it is rebuilt.
        Path calPath = new Path(), disPath = new Path(), durPath = new Path();

        // Each series has its own baseline and may rise up to half the body height. Example with
        // top 100 and height 200: calorie sits at 200 and reaches 100, distance sits at 250 and
        // reaches 150, duration sits at 300 and reaches 200.
        float calBaseY = bodyRect.top + bodyRect.height() / 2;
        float disBaseY = bodyRect.bottom - bodyRect.height() / 4;
        float durBaseY = bodyRect.bottom;
        float halfHeight = bodyRect.height() / 2;

        // Each pass draws the segment from entry i-1 to entry i for all three series. With a
        // single entry the loop never runs, so no curves or rings appear.
        for (int i = 1, length = chartDataArr.length; i < length; i++) {
            float calOldX = chartDataRectArr[i - 1].centerX();
            float calOldY = calBaseY;
            // A value of zero or below, or a zero maximum, keeps the point on the baseline, which
            // also avoids dividing by zero. Example: calorie 500 with a maximum of 1000 and
            // halfHeight 100 lifts the point 50px.
            if (chartDataArr[i - 1].calorie > 0 && maxCalorie > 0) {
                calOldY = calBaseY - (chartDataArr[i - 1].calorie * 1.f / maxCalorie) * halfHeight;
            }

            float calNewX = chartDataRectArr[i].centerX();
            float calNewY = calBaseY;
            if (chartDataArr[i].calorie > 0 && maxCalorie > 0) {
                calNewY = calBaseY - (chartDataArr[i].calorie * 1.f / maxCalorie) * halfHeight;
            }

            // Both control points share the horizontal midpoint, one at the old y and one at the
            // new y, so each segment leaves and enters its points horizontally and consecutive
            // segments join smoothly.
            float calCtrlX = calOldX + (calNewX - calOldX) / 2;
            calPath.reset();
            calPath.moveTo(calOldX, calOldY);
            calPath.cubicTo(calCtrlX, calOldY,
                    calCtrlX, calNewY,
                    calNewX, calNewY);
            canvas.drawPath(calPath, caloriePaint);

            float disOldX = chartDataRectArr[i - 1].centerX();
            float disOldY = disBaseY;
            if (chartDataArr[i - 1].distance > 0 && maxDistance > 0) {
                disOldY = disBaseY - (chartDataArr[i - 1].distance * 1.f / maxDistance) * halfHeight;
            }

            float disNewX = chartDataRectArr[i].centerX();
            float disNewY = disBaseY;
            if (chartDataArr[i].distance > 0 && maxDistance > 0) {
                disNewY = disBaseY - (chartDataArr[i].distance * 1.f / maxDistance) * halfHeight;
            }

            float disCtrlX = disOldX + (disNewX - disOldX) / 2;
            disPath.reset();
            disPath.moveTo(disOldX, disOldY);
            disPath.cubicTo(disCtrlX, disOldY,
                    disCtrlX, disNewY,
                    disNewX, disNewY);
            canvas.drawPath(disPath, distancePaint);

            float durOldX = chartDataRectArr[i - 1].centerX();
            float durOldY = durBaseY;
            if (chartDataArr[i - 1].duration > 0 && maxDuration > 0) {
                durOldY = durBaseY - (chartDataArr[i - 1].duration * 1.f / maxDuration) * halfHeight;
            }

            float durNewX = chartDataRectArr[i].centerX();
            float durNewY = durBaseY;
            if (chartDataArr[i].duration > 0 && maxDuration > 0) {
                durNewY = durBaseY - (chartDataArr[i].duration * 1.f / maxDuration) * halfHeight;
            }

            float durCtrlX = durOldX + (durNewX - durOldX) / 2;
            durPath.reset();
            durPath.moveTo(durOldX, durOldY);
            durPath.cubicTo(durCtrlX, durOldY,
                    durCtrlX, durNewY,
                    durNewX, durNewY);
            canvas.drawPath(durPath, durationPaint);

            // A point is ringed as the start of the segment leaving it. The last point has no such
            // segment, so it is ringed as the end of the final segment instead.
            if (selectedDataIndex == i - 1) {
                canvas.drawCircle(calOldX, calOldY, ringRadius, ringPaint);
                canvas.drawCircle(disOldX, disOldY, ringRadius, ringPaint);
                canvas.drawCircle(durOldX, durOldY, ringRadius, ringPaint);
            } else if (selectedDataIndex == i && i == length - 1) {
                canvas.drawCircle(calNewX, calNewY, ringRadius, ringPaint);
                canvas.drawCircle(disNewX, disNewY, ringRadius, ringPaint);
                canvas.drawCircle(durNewX, durNewY, ringRadius, ringPaint);
            }
        }

        // The popup shows the selected entry's three texts in columns: distance, duration,
        // calorie.
        if (selectedDataIndex >= 0 && selectedDataIndex < chartDataArr.length) {
            NewWorkoutChartData data = chartDataArr[selectedDataIndex];
            // A full reset clears the color and stroke width left by the previous popup draw
            // before the text settings are applied again.
            popupWindowPaint.reset();
            popupWindowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            popupWindowPaint.setTextSize(popupWindowTextSize);
            popupWindowPaint.setTextAlign(Paint.Align.CENTER);
            float disTextWidth = popupWindowPaint.measureText(data.distanceText);
            float durTextWidth = popupWindowPaint.measureText(data.durationText);
            float calTextWidth = popupWindowPaint.measureText(data.calorieText);
            // Each column is as wide as the larger of its icon and its text, with one padding on
            // each side, plus two dividers. Example: columns of 30, 20 and 25px with 1px dividers
            // and 6px padding give 75 + 2 + 36 = 113px.
            float popupWindowWidth = Math.max(distanceDstRect.width(), disTextWidth) + Math.max(durationDstRect.width(), durTextWidth) + Math.max(calorieDstRect.width(), calTextWidth)
                    + popupWindowDividerWidth * 2 + popupWindowPaddingHorizontal * 6;
            // Height is the tallest icon, one text line, the icon-to-text gap and vertical padding
            // above and below.
            float popupWindowHeight = Math.max(distanceDstRect.height(), Math.max(durationDstRect.height(), calorieDstRect.height()))
                    + popupWindowTextSize + popupWindowTextPaddingTop + popupWindowPaddingVertical * 2;
            // The popup is centered over the selected point and then shifted to stay inside the
            // horizontal padding; only one side is clamped per draw.
            float left = chartDataRectArr[selectedDataIndex].centerX() - popupWindowWidth / 2;
            float top = getPaddingTop();
            float right = chartDataRectArr[selectedDataIndex].centerX() + popupWindowWidth / 2;
            float bottom = top + popupWindowHeight;
            if (left < getPaddingLeft()) {
                left = getPaddingLeft();
                right = left + popupWindowWidth;
            } else if (right > getWidth() - getPaddingRight()) {
                right = getWidth() - getPaddingRight();
                left = right - popupWindowWidth;
            }
            // Translucent dark background behind the popup.
            popupWindowPaint.setColor(0x2f000000);
            canvas.drawRoundRect(left, top, right, bottom, popupWindowCornerRadius, popupWindowCornerRadius, popupWindowPaint);

            popupWindowPaint.setColor(0x99ffffff);
            popupWindowPaint.setStrokeWidth(popupWindowDividerWidth);
            // The first divider sits after the distance column and its two paddings; the second
            // mirrors this from the right edge past the calorie column.
            canvas.drawLine(left + popupWindowPaddingHorizontal * 2 + Math.max(distanceDstRect.width(), disTextWidth), top + popupWindowPaddingVertical,
                    left + popupWindowPaddingHorizontal * 2 + Math.max(distanceDstRect.width(), disTextWidth), bottom - popupWindowPaddingVertical,
                    popupWindowPaint);
            canvas.drawLine(right - popupWindowPaddingHorizontal * 2 - Math.max(calorieDstRect.width(), calTextWidth), top + popupWindowPaddingVertical,
                    right - popupWindowPaddingHorizontal * 2 - Math.max(calorieDstRect.width(), calTextWidth), bottom - popupWindowPaddingVertical,
                    popupWindowPaint);

            popupWindowPaint.setColor(Color.WHITE);
            // Column center for distance: the icon is drawn centered there at the top, and the
            // text, aligned to center, sits on a baseline one vertical padding above the bottom.
            float dX = left + popupWindowPaddingHorizontal + Math.max(distanceDstRect.width(), disTextWidth) / 2;
            bitmapDstRect.set(dX - distanceDstRect.width() / 2, top + popupWindowPaddingVertical,
                    dX + distanceDstRect.width() / 2, top + popupWindowPaddingVertical + distanceDstRect.height());
            canvas.drawBitmap(distanceBitmap, null, bitmapDstRect, null);
            canvas.drawText(data.distanceText, dX, bottom - popupWindowPaddingVertical, popupWindowPaint);

            // The duration column starts after the distance column and its two paddings plus its
            // own left padding, and is centered within its own width.
            dX = left + popupWindowPaddingHorizontal * 3 + Math.max(distanceDstRect.width(), disTextWidth) + Math.max(durationDstRect.width(), durTextWidth) / 2;
            bitmapDstRect.set(dX - durationDstRect.width() / 2, top + popupWindowPaddingVertical,
                    dX + durationDstRect.width() / 2, top + popupWindowPaddingVertical + durationDstRect.height());
            canvas.drawBitmap(durationBitmap, null, bitmapDstRect, null);
            canvas.drawText(data.durationText, dX, bottom - popupWindowPaddingVertical, popupWindowPaint);

            // The calorie column is measured back from the right edge.
            dX = right - popupWindowPaddingHorizontal - Math.max(calorieDstRect.width(), calTextWidth) / 2;
            bitmapDstRect.set(dX - calorieDstRect.width() / 2, top + popupWindowPaddingVertical,
                    dX + calorieDstRect.width() / 2, top + popupWindowPaddingVertical + calorieDstRect.height());
            canvas.drawBitmap(calorieBitmap, null, bitmapDstRect, null);
            canvas.drawText(data.calorieText, dX, bottom - popupWindowPaddingVertical, popupWindowPaint);
        }
    }

    /**
     * Returns true for every event once data is set, so the view receives the whole gesture after
     * ACTION_DOWN. Only ACTION_MOVE and ACTION_UP change the selection, so dragging updates the
     * highlighted entry continuously.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (chartDataArr == null || null == chartDataRectArr) {
            return false;
        }

        if (MotionEvent.ACTION_UP == event.getAction()
                || MotionEvent.ACTION_MOVE == event.getAction()) {
            int index = findTouchChartData(event.getX(), event.getY());
            if (selectedDataIndex != index) {
                selectedDataIndex = index;
                invalidate();
            }
        }

        return true;
    }

    /**
     * Picks the entry whose x is nearest to the touch; y is ignored. The strict comparison keeps
     * the earlier index on ties. Example: centers 50, 150 and 250 with x = 190 give index 1, at a
     * distance of 40. The result is -1 only when there are no rects. Before the first draw every
     * center is 0, so index 0 is returned.
     */
    private int findTouchChartData(float x, float y) {
        int result = -1;
        if (null != chartDataRectArr) {
            float differ = Float.MAX_VALUE;
            for (int i = 0, length = chartDataRectArr.length; i < length; i++) {
                float diff = Math.abs(x - chartDataRectArr[i].centerX());
                if (diff < differ) {
                    result = i;
                    differ = diff;
                }
            }
        }
        return result;
    }

    /**
     * Replaces the data and preselects the last entry whose distance, duration and calorie are all
     * positive. If no entry qualifies, selectedDataIndex keeps its previous value. A null or empty
     * list clears the data so the view stops drawing and stops taking touches.
     */
    public void setChartDataArr(List<NewWorkoutChartData> chartDataArr) {
        if (chartDataArr != null && !chartDataArr.isEmpty()) {
            this.chartDataArr = chartDataArr.toArray(new NewWorkoutChartData[0]);
            chartDataRectArr = new RectF[chartDataArr.size()];
            for (int i = 0, count = chartDataArr.size(); i < count; i++) {
                chartDataRectArr[i] = new RectF();
            }
            // The extremes start from the opposite Long limits so the first entry replaces them;
            // the non-empty check guarantees at least one real value.
            long maxDistance = Long.MIN_VALUE, maxDuration = Long.MIN_VALUE, maxCalorie = Long.MIN_VALUE,
                    minDistance = Long.MAX_VALUE, minDuration = Long.MAX_VALUE, minCalorie = Long.MAX_VALUE;
            for (int i = 0; i < chartDataArr.size(); i++) {
                NewWorkoutChartData chartData = chartDataArr.get(i);
                if (chartData.distance > maxDistance) {
                    maxDistance = chartData.distance;
                }
                if (chartData.distance < minDistance) {
                    minDistance = chartData.distance;
                }
                if (chartData.duration > maxDuration) {
                    maxDuration = chartData.duration;
                }
                if (chartData.duration < minDuration) {
                    minDuration = chartData.duration;
                }
                if (chartData.calorie > maxCalorie) {
                    maxCalorie = chartData.calorie;
                }
                if (chartData.calorie < minCalorie) {
                    minCalorie = chartData.calorie;
                }
                if (chartData.distance > 0 && chartData.duration > 0 && chartData.calorie > 0) {
                    selectedDataIndex = i;
                }
            }
            this.maxDistance = maxDistance;
            this.maxDuration = maxDuration;
            this.maxCalorie = maxCalorie;
            this.minDistance = minDistance;
            this.minDuration = minDuration;
            this.minCalorie = minCalorie;
        } else {
            this.chartDataArr = null;
        }
        // Only a layout pass is requested here; the new data is placed on screen in onDraw.
        requestLayout();
    }

    /**
     * Seven entries labeled by getWeekAbbr(1) to getWeekAbbr(7), all zero. With every maximum at
     * 0, each curve lies flat on its baseline and no entry is preselected.
     */
    public static List<NewWorkoutChartData> buildDefaultChartData() {
        List<NewWorkoutChartData> result = new ArrayList<>();
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(1), 0L, 0L, 0L));
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(2), 0L, 0L, 0L));
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(3), 0L, 0L, 0L));
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(4), 0L, 0L, 0L));
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(5), 0L, 0L, 0L));
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(6), 0L, 0L, 0L));
        result.add(new NewWorkoutChartData(ResourceUtils.getWeekAbbr(7), 0L, 0L, 0L));
        return result;
    }

    /**
     * Immutable value for one x position; the display texts are computed once in the constructor
     * so drawing only measures and prints them.
     */
    public static class NewWorkoutChartData {
        public final String xAxisLabel;
        public final long distance, duration, calorie;
        public final String distanceText, durationText, calorieText;

        /**
         * 构造函数
         *
         * @param xAxisLabel 横坐标标签
         * @param distance   距离，单位为 m
         * @param duration   锻炼时长，单位为 s
         * @param calorie    消耗的卡路里，单位为 c
         */
        public NewWorkoutChartData(String xAxisLabel, long distance, long duration, long calorie) {
            this.xAxisLabel = xAxisLabel;
            this.distance = distance;
            this.duration = duration;
            this.calorie = calorie;
            // Example: distance 2500 becomes 2.5 and duration 90 becomes 1.5, each formatted by
            // NumberUtils. The calorie text uses integer division, so 1999 becomes "1" and the
            // remainder is dropped.
            this.distanceText = NumberUtils.formatWithTwoDecimal(distance / 1000.0);
            this.durationText = NumberUtils.formatWithOneDecimal(duration / 60.0);
            this.calorieText = "" + calorie / 1000;
        }
    }
}
