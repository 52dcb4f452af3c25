/*
 * Lays out and paints the shared frame of a chart as a custom View: x-axis labels along the
 * bottom, y-axis labels in a column on the right (at x = 0 in right-to-left locales), dashed grid
 * lines, an optional dashed focus line and an optional popup box over the selected entry, while
 * subclasses paint the data through onDrawBodyBackground and onDrawBody. Callers supply setXAxis,
 * setYAxis and setChartDatas, and nothing is measured or drawn until both axes are set. Each
 * onDraw runs prepareDraw to compute bodyRect, then draws the structure, which records grid
 * coordinates, then the background, focus line, popup and body in that order. Touch moves and
 * releases select the entry whose rect centre is nearest in x and notify the listener.
 */
package com.prisavan.module_interaction.ui.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.bar_chart.BarChartData;
import com.prisavan.module_interaction.ui.chart.charts.SleepChartData;
import com.prisavan.module_interaction.ui.chart.line_chart.LineChartData;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * T is the per-entry data type; chartDatas and chartDataRects are parallel arrays indexed the same
 * way as selectedChartDataIndex.
 */
@SuppressWarnings("FieldCanBeLocal")
public class BaseChart<T extends ChartData.Data> extends View
{
    protected Paint paint;

    /**
     * Null until setChartDatas runs; popupWindowHeight() checks for this before reading it.
     */
    protected ChartData<T>[] chartDatas;
    /**
     * Starts empty rather than null, so findTouchChartData returns -1 before any data is set.
     */
    protected RectF[] chartDataRects = new RectF[0];
    /**
     * Sized by setXAxis to the x label count; onDrawStruct stores the x position of each label
     * here on every draw.
     */
    protected float[] xCrossAxisLineCoordinates = new float[0];
    /**
     * Sized by setYAxis to the y label count; onDrawStruct stores the y of each label row here.
     */
    protected float[] yCrossAxisLineCoordinates = new float[0];

    protected XAxis xAxis;
    protected YAxis yAxis;

    protected boolean enableFocusLine;
    protected FocusLine focusLine;
    protected PathEffect focusLinePathEffect;
    protected PathEffect crossAxisLinePathEffect;

    protected boolean enablePopupWindow;

    protected OnDataSelectedListener onDataSelectedListener;

    /**
     * -1 means no selection; set by setChartDatas and by touch handling, and read by the focus
     * line and popup stages.
     */
    protected int selectedChartDataIndex = -1;

    /**
     * Taken once from the default locale when the view is built, not from the view's own layout
     * direction, and it decides whether axes and data are mirrored when they are set.
     */
    public boolean isRTL;

    public BaseChart(Context context)
    {
        super(context);
        initView(context, null);
    }

    public BaseChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    protected void initView(Context context, AttributeSet attrs)
    {
        isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        if (attrs != null)
        {
            // Attributes are only read when the view is inflated with an attribute set; charts
            // built in code keep both flags false.
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BaseChart, 0, 0);

            try
            {
                enableFocusLine = attributes.getBoolean(R.styleable.BaseChart_enableFocusLine, false);
                enablePopupWindow = attributes.getBoolean(R.styleable.BaseChart_enablePopupWindow, false);
            }
            finally
            {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                attributes.recycle();
            }
        }

        // Both effects dash 10 px on and 5 px off starting at phase 0; they are kept as fields so
        // draws reuse them.
        focusLinePathEffect = new DashPathEffect(new float[]{10f, 5f}, 0f);
        crossAxisLinePathEffect = new DashPathEffect(new float[]{10f, 5f}, 0f);

        // Offsets are given in dp and converted to pixels once here.
        xAxisLabelOffset = DimensionUtils.applyDimension(1f, DimensionUtils.Unit.DIP);
        bodyRectLeftOffset = DimensionUtils.applyDimension(12f, DimensionUtils.Unit.DIP);
        bodyRectRightOffset = DimensionUtils.applyDimension(5f, DimensionUtils.Unit.DIP);

        paint = new Paint();

        if (selectedChartDataIndex >= 0)
        {
            focusLine = chartDatas[selectedChartDataIndex].focusLine;
        }

        resetPaint();
        // A View does not call onDraw by default when it has no background, so drawing must be
        // switched on.
        setWillNotDraw(false);
    }

    /**
     * Each draw stage starts from a reset paint so colours, sizes, strokes and path effects from
     * the previous stage do not leak; reset also clears flags, hence anti-aliasing is set again.
     */
    protected void resetPaint()
    {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Without both axes the view measures as 0 by 0.
        int width = 0;
        int height = 0;

        if (xAxis != null && yAxis != null)
        {
            // Width takes the full spec size whatever the measure mode is.
            width = MeasureSpec.getSize(widthMeasureSpec);

            // Height stacks the x label row, its top padding and one interval per y label; for
            // example a 30 px label size, 10 px padding, 40 px interval and 4 labels give 200 px
            // plus vertical padding.
            height = (int) (xAxis.labelTextSize + xAxis.getLabelPaddingTop()
                    + yAxis.getCrossAxisLineInterval() * yAxis.labels.length
                    + getPaddingTop() + getPaddingBottom());

            if (xAxis.mainAxisLineVisibility)
            {
                height += xAxis.getMainAxisLineWidth();
            }

            // Reserves the tallest popup among all entries, so changing the selection never
            // changes the view's height.
            if (enablePopupWindow)
            {
                height += popupWindowHeight();
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (xAxis != null && yAxis != null)
        {
            // Must run first, since every later stage reads bodyRect and yAxisLabelMaxWidth.
            prepareDraw();

            resetPaint();
            onDrawStruct(canvas);

            resetPaint();
            onDrawBodyBackground(canvas);

            resetPaint();

            if (selectedChartDataIndex >= 0)
            {
                focusLine = chartDatas[selectedChartDataIndex].focusLine;
            }

            onDrawFocusLine(canvas);

            resetPaint();
            onDrawPopupWindow(canvas);

            resetPaint();
            // The body is painted last so data lies over the grid, focus line and popup.
            onDrawBody(canvas);
        }
    }

    /**
     * Plot area inside the axes; recomputed by prepareDraw on every draw.
     */
    protected final RectF bodyRect = new RectF();
    protected float yAxisLabelMaxWidth;

    protected float xAxisLabelOffset;
    protected float bodyRectLeftOffset;
    protected float bodyRectRightOffset;

    /**
     * Computes bodyRect so the first and last x labels, centred on its left and right edges, still
     * fit. With width 1000, no padding, a 60 px y label column, 10 px y label padding, a 15 px
     * right offset and a 40 px last label, right is 1000 - 60 - 10 = 930 before the offsets and
     * 930 - 15 - 20 = 895 after; in RTL the y label column is not taken off the right side.
     */
    protected void prepareDraw()
    {
        if (enablePopupWindow)
        {
            popupWindowHeight = popupWindowHeight();
        }
        else
        {
            popupWindowHeight = 0f;
        }
        yAxisLabelMaxWidth = yAxisLabelMaxWidth();

        paint.setTextSize(xAxis.labelTextSize);
        // Expects at least one x label, since the first and last are measured without a check.
        float firstLabelWidth = paint.measureText(xAxis.labels[0]);
        float lastLabelWidth = paint.measureText(xAxis.labels[xAxis.labels.length - 1]);

        float left = getPaddingLeft() + bodyRectLeftOffset + firstLabelWidth / 2f;
        // The plot starts below the strip reserved for the popup.
        float top = getPaddingTop() + popupWindowHeight;
        float right = isRTL ?
                getWidth() - getPaddingRight() : getWidth() - getPaddingRight() - yAxisLabelMaxWidth - yAxis.getLabelPaddingLeft();
        // The bottom leaves room for the x label row and, when shown, the main axis line.
        float bottom = getHeight() - getPaddingBottom() - xAxis.labelTextSize - xAxis.getLabelPaddingTop()
                - (xAxis.mainAxisLineVisibility ? xAxis.getMainAxisLineWidth() : 0f);

        right = right - bodyRectRightOffset - lastLabelWidth / 2f;

        bodyRect.set(left, top, right, bottom);
    }

    /**
     * Draws the x labels, the main axis line, both sets of dashed grid lines and the y labels, and
     * records the grid coordinates as it goes.
     */
    protected void onDrawStruct(Canvas canvas)
    {
        paint.setColor(xAxis.labelTextColor);
        paint.setTextAlign(Paint.Align.CENTER);

        float left = bodyRect.left;
        float right;
        // Baseline of the x labels sits just above the bottom padding, raised by xAxisLabelOffset.
        float bottom = getHeight() - getPaddingBottom() - xAxisLabelOffset;

        // Labels are spread evenly so the first falls on bodyRect.left and the last on
        // bodyRect.right; 7 labels over 600 px sit 100 px apart.
        float xAxisLabelInterval = bodyRect.width() / (xAxis.labels.length - 1);
        // Empty labels keep their slot in the spacing but do not count when sharing out text
        // width.
        int nonEmptyLabelCount = 0;
        for (String label : xAxis.labels)
        {
            if (!label.isEmpty())
            {
                nonEmptyLabelCount += 1;
            }
        }
        // Labels are shrunk to fit the width available per non-empty label
        float maxLabelWidth = bodyRect.width() / nonEmptyLabelCount;
        for (int i = 0, length = xAxis.labels.length; i < length; i++, left += xAxisLabelInterval)
        {
            paint.setTextSize(xAxis.labelTextSize);
            float textWidth = paint.measureText(xAxis.labels[i]);
            // Text size drops 1 px at a time until the label fits or the size reaches 10 px; a
            // label still too wide at 10 px is drawn as is.
            while (textWidth > maxLabelWidth && paint.getTextSize() > 10f)
            {
                paint.setTextSize(paint.getTextSize() - 1f);
                textWidth = paint.measureText(xAxis.labels[i]);
            }

            canvas.drawText(xAxis.labels[i], left, bottom, paint);

            // The grid line for this label goes through the label's centre.
            xCrossAxisLineCoordinates[i] = left;
        }
        // Restores the configured size after the per-label shrinking.
        paint.setTextSize(xAxis.labelTextSize);

        if (xAxis.mainAxisLineVisibility)
        {
            paint.setColor(xAxis.mainAxisLineColor);
            paint.setStrokeWidth(xAxis.getMainAxisLineWidth());

            // The main axis line runs from the left padding, not from bodyRect.left, to the start
            // of the y label column, or to the right padding in RTL.
            float startX = getPaddingLeft();
            float stopX = isRTL ?
                    getWidth() - getPaddingRight() : getWidth() - getPaddingRight() - yAxisLabelMaxWidth - yAxis.getLabelPaddingLeft();
            // The line sits one stroke width below the plot area.
            float startY = bodyRect.bottom + xAxis.getMainAxisLineWidth();
            float stopY = startY;

            canvas.drawLine(startX, startY, stopX, stopY, paint);
        }

        if (xAxis.crossAxisLineVisibility)
        {
            paint.setColor(xAxis.crossAxisLineColor);
            paint.setStrokeWidth(xAxis.getCrossAxisLineWidth());
            paint.setPathEffect(crossAxisLinePathEffect);

            for (float xCrossAxisLineCoordinate : xCrossAxisLineCoordinates)
            {
                canvas.drawLine(xCrossAxisLineCoordinate, bodyRect.top, xCrossAxisLineCoordinate, bodyRect.bottom, paint);
            }
        }

        paint.setColor(yAxis.labelTextColor);
        paint.setTextSize(yAxis.labelTextSize);
        paint.setTextAlign(Paint.Align.LEFT);

        // The y label column is flush with the right padding in LTR and at x = 0 in RTL.
        left = getWidth() - getPaddingRight() - yAxisLabelMaxWidth;
        if (isRTL)
        {
            left = 0;
        }

        bottom = bodyRect.bottom;
        // Rows are placed upward from bodyRect.bottom, so the first y label is lowest; with bottom
        // 500 and interval 40, label 0 has its grid line at 460 and its baseline one text size
        // below that line.
        for (int i = 0, length = yAxis.labels.length; i < length; i++)
        {
            bottom -= yAxis.getCrossAxisLineInterval();
            canvas.drawText(yAxis.labels[i], left, bottom + yAxis.labelTextSize, paint);

            yCrossAxisLineCoordinates[i] = bottom;
        }

        if (yAxis.crossAxisLineVisibility)
        {
            paint.setColor(yAxis.crossAxisLineColor);
            paint.setStrokeWidth(yAxis.getCrossAxisLineWidth());
            paint.setPathEffect(crossAxisLinePathEffect);

            left = getPaddingLeft();
            if (isRTL)
            {
                left = left + 0;
            }
            // Horizontal grid lines stop where the y label column begins.
            right = getWidth() - getPaddingRight() - yAxisLabelMaxWidth - yAxis.getLabelPaddingLeft();

            for (float yCrossAxisLineCoordinate : yCrossAxisLineCoordinates)
            {
                canvas.drawLine(left, yCrossAxisLineCoordinate, right, yCrossAxisLineCoordinate, paint);
            }
        }
    }

    /**
     * Hook for subclasses, painted after the structure and before the focus line.
     */
    protected void onDrawBodyBackground(Canvas canvas)
    {

    }

    /**
     * Draws a dashed vertical line through the centre of the selected entry's rect across the full
     * plot height; nothing is drawn while that rect is empty or the entry has no focus line.
     */
    protected void onDrawFocusLine(Canvas canvas)
    {
        if (enableFocusLine)
        {
            if (selectedChartDataIndex >= 0)
            {
                focusLine = chartDatas[selectedChartDataIndex].focusLine;

                RectF chartDataRect = chartDataRects[selectedChartDataIndex];

                if (focusLine != null && !chartDataRect.isEmpty())
                {
                    paint.setColor(focusLine.color);
                    paint.setPathEffect(focusLinePathEffect);
                    paint.setStrokeWidth(focusLine.width);

                    canvas.drawLine(chartDataRect.centerX(), bodyRect.top, chartDataRect.centerX(), bodyRect.bottom, paint);
                }
            }
        }
    }

    /**
     * Cached by prepareDraw for the current draw; 0 when the popup is disabled.
     */
    protected float popupWindowHeight;

    /**
     * Draws the selected entry's popup at the top padding, anchored horizontally at the entry's
     * rect centre. Width is twice the widest label plus horizontal padding, so a 60 px label and
     * 10 px padding give 140 px. Height is the larger of the two stacked left label sizes and the
     * right label size, plus vertical padding on both sides: 24 + 20 = 44 against 36, plus 2 × 8,
     * gives 60.
     */
    protected void onDrawPopupWindow(Canvas canvas)
    {
        if (enablePopupWindow)
        {
            if (selectedChartDataIndex >= 0)
            {
                PopupWindow popupWindow = chartDatas[selectedChartDataIndex].popupWindow;

                RectF chartDataRect = chartDataRects[selectedChartDataIndex];

                if (popupWindow != null && !chartDataRect.isEmpty())
                {
                    float left = chartDataRect.centerX();
                    float top = getPaddingTop();

                    paint.setTextSize(popupWindow.leftLabel1TextSize);
                    float leftLabel1TextWidth = paint.measureText(popupWindow.leftLabel1);
                    paint.setTextSize(popupWindow.leftLabel2TextSize);
                    float leftLabel2TextWidth = paint.measureText(popupWindow.leftLabel2);
                    paint.setTextSize(popupWindow.rightLabelTextSize);
                    float rightLabelTextWidth = paint.measureText(popupWindow.rightLabel);

                    float width = (Math.max(Math.max(leftLabel1TextWidth, leftLabel2TextWidth), rightLabelTextWidth)
                            + popupWindow.paddingHorizontal) * 2f;
                    float height = Math.max(popupWindow.leftLabel1TextSize
                            + popupWindow.leftLabel2TextSize, popupWindow.rightLabelTextSize)
                            + popupWindow.paddingVertical * 2f;

                    paint.setColor(popupWindow.backgroundColor);
                    // In RTL the box extends rightward from the anchor; otherwise it is centred on
                    // it.
                    if(isRTL)
                    {
                        canvas.drawRoundRect(left, top, left + width, top + height,
                                popupWindow.getCornerRadius(), popupWindow.getCornerRadius(), paint);
                    }
                    else {
                        canvas.drawRoundRect(left - width / 2, top, left + width / 2, top + height,
                                popupWindow.getCornerRadius(), popupWindow.getCornerRadius(), paint);
                    }

                    // A vertical divider in the foreground colour separates the stacked labels
                    // from the single label.
                    paint.setColor(popupWindow.foregroundColor);

                    if(isRTL){
                        float x = left + width / 2;
                        canvas.drawLine(x, top + popupWindow.paddingVertical,
                                x, top + height - popupWindow.paddingVertical, paint);
                    } else {
                        // For the first entry the divider moves right by a tenth of the box width
                        // instead of sitting on the anchor.
                        if (selectedChartDataIndex == 0)
                        {
                            float x = left + width / 10;
                            canvas.drawLine(x, top + popupWindow.paddingVertical,
                                    x, top + height - popupWindow.paddingVertical, paint);
                        }
                        else
                        {
                            canvas.drawLine(left, top + popupWindow.paddingVertical,
                                    left, top + height - popupWindow.paddingVertical, paint);
                        }
                    }

                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setTextSize(popupWindow.leftLabel1TextSize);
                    // Centres the two stacked labels vertically: with height 60 and sizes 24 and
                    // 20, the first baseline is top + 8 + 24 = top + 32 and the second is 20 px
                    // lower.
                    float y = top + (height - popupWindow.leftLabel1TextSize - popupWindow.leftLabel2TextSize) / 2
                            + popupWindow.leftLabel1TextSize;
                    if(isRTL){
                        // In RTL the stacked labels are centred at 70% of the box width from the
                        // anchor and the single label at 25%.
                        canvas.drawText(popupWindow.leftLabel1, (float) (left + width * 0.7),
                                y, paint);
                        paint.setTextSize(popupWindow.leftLabel2TextSize);
                        y += popupWindow.leftLabel2TextSize;
                        canvas.drawText(popupWindow.leftLabel2, (float) (left + width * 0.7),
                                y, paint);

                        // The single label is centred vertically on its own.
                        y = top + (height - popupWindow.rightLabelTextSize) / 2 + popupWindow.rightLabelTextSize;
                        paint.setTextSize(popupWindow.rightLabelTextSize);
                        canvas.drawText(popupWindow.rightLabel, left + width / 4,
                                y, paint);
                    } else {
                        // In LTR the stacked labels are centred a quarter of the box width left of
                        // the anchor, or an eighth for the first entry, matching the shifted
                        // divider.
                        if(selectedChartDataIndex == 0)
                        {
                            canvas.drawText(popupWindow.leftLabel1, left - width / 8,
                                    y, paint);
                        } else {
                            canvas.drawText(popupWindow.leftLabel1, left - width / 4,
                                    y, paint);
                        }
                        paint.setTextSize(popupWindow.leftLabel2TextSize);
                        y += popupWindow.leftLabel2TextSize;
                        if(selectedChartDataIndex == 0)
                        {
                            canvas.drawText(popupWindow.leftLabel2, left - width / 8,
                                    y, paint);
                        } else {
                            canvas.drawText(popupWindow.leftLabel2, left - width / 4,
                                    y, paint);
                        }

                        y = top + (height - popupWindow.rightLabelTextSize) / 2 + popupWindow.rightLabelTextSize;
                        paint.setTextSize(popupWindow.rightLabelTextSize);
                        canvas.drawText(popupWindow.rightLabel, left + width / 4,
                                y, paint);
                    }
                }
            }
        }
    }

    /**
     * Returns the tallest popup over all entries that have one, using the same height formula as
     * onDrawPopupWindow; 0 when there is no data or no popup.
     */
    protected float popupWindowHeight()
    {
        float height = 0f;

        if (chartDatas != null && chartDatas.length > 0)
        {
            for (ChartData<T> chartData : chartDatas)
            {
                if (chartData.popupWindow != null)
                {
                    PopupWindow popupWindow = chartData.popupWindow;

                    float currentHeight = Math.max(popupWindow.leftLabel1TextSize
                            + popupWindow.leftLabel2TextSize, popupWindow.rightLabelTextSize)
                            + popupWindow.paddingVertical * 2f;
                    if (currentHeight > height)
                    {
                        height = currentHeight;
                    }
                }
            }
        }

        return height;
    }

    /**
     * Leaves the y label text size set on the paint, so callers set their own size afterward.
     */
    protected float yAxisLabelMaxWidth()
    {
        paint.setTextSize(yAxis.labelTextSize);
        float maxWidth = 0f;
        for (String label : yAxis.labels)
        {
            float currentWidth = paint.measureText(label);
            if (currentWidth > maxWidth)
            {
                maxWidth = currentWidth;
            }
        }

        return maxWidth;
    }

    /**
     * Hook for subclasses that paint the data itself; it is drawn last.
     */
    protected void onDrawBody(Canvas canvas)
    {

    }

    /**
     * With both focus line and popup disabled, touches are not consumed and pass on to the parent.
     * Otherwise every event is consumed, including the down event, which lets move and up events
     * arrive; only moves and releases change the selection. The listener fires only when the index
     * changes and is not -1.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!enableFocusLine && !enablePopupWindow)
        {
            return false;
        }

        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction())
        {
            int index = findTouchChartData(event.getX(), event.getY());

            if (selectedChartDataIndex != index)
            {
                selectedChartDataIndex = index;

                invalidate();

                if (onDataSelectedListener != null && index >= 0)
                {
                    onDataSelectedListener.onSelected(index);
                }
            }
        }
        return true;
    }

    /**
     * Picks the entry whose rect centre is nearest in x, ignoring y; with centres 100, 200 and
     * 300, a touch at 240 gives distances 140, 40 and 60 and so index 1. Ties keep the earlier
     * entry because the comparison is strict, and no rects gives -1.
     */
    protected int findTouchChartData(float x, float y)
    {
        int chartDataIndex = -1;

        if (chartDataRects != null)
        {
            float distance = Float.MAX_VALUE;
            float currentDistance;
            for (int i = 0, length = chartDataRects.length; i < length; i++)
            {
                currentDistance = Math.abs(x - chartDataRects[i].centerX());
                if (currentDistance < distance)
                {
                    chartDataIndex = i;
                    distance = currentDistance;
                }
            }
        }

        return chartDataIndex;
    }

    /**
     * In RTL the labels are copied, then reversed through a list view backed by the copy, so the
     * caller's array is left unchanged.
     */
    public void setXAxis(XAxis xAxis)
    {
        if (isRTL)
        {
            String[] labels = new String[xAxis.labels.length];
            System.arraycopy(xAxis.labels, 0, labels, 0, xAxis.labels.length);
            Collections.reverse(Arrays.asList(labels));
            this.xAxis = new XAxis(labels, xAxis.labelTextSize, xAxis.labelTextColor,
                    xAxis.mainAxisLineVisibility, xAxis.mainAxisLineColor, xAxis.crossAxisLineVisibility, xAxis.crossAxisLineColor);
        }
        else
        {
            this.xAxis = xAxis;
        }

        // The label count is the same either way, so the grid coordinate array is sized from the
        // argument.
        this.xCrossAxisLineCoordinates = new float[xAxis.labels.length];

        // The axis feeds onMeasure, so a new layout pass is needed.
        requestLayout();
    }

    /**
     * The y label count sets both the measured height and the number of horizontal grid lines.
     */
    public void setYAxis(YAxis yAxis)
    {
        this.yAxis = yAxis;
        this.yCrossAxisLineCoordinates = new float[yAxis.labels.length];

        requestLayout();
    }

    /**
     * Copies the list into arrays with a fresh empty rect per entry and picks the initial
     * selection, which in LTR is the last entry with a value. In RTL, line entries have their
     * horizontal value mirrored as 1 - v, sleep entries have both left and right mirrored, bar
     * entries are taken from the list in reverse order, and other entries are kept as they are.
     */
    public void setChartDatas(List<ChartData<T>> dataList)
    {
        ChartData[] datas = new ChartData[dataList.size()];
        RectF[] rects = new RectF[dataList.size()];

        int index = -1;

        if (isRTL)
        {
            int size = dataList.size();
            int subIndex = dataList.size() - 1;
            for (int i = 0; i < size; i++)
            {
                ChartData data = dataList.get(i);
                if(data.data instanceof LineChartData) {
                    LineChartData lineChartData = (LineChartData)data.data;
                    lineChartData = new LineChartData(
                            1f - lineChartData.horizontalValue, lineChartData.verticalValue, lineChartData.lineColor, lineChartData.color);
                    datas[i] = new ChartData(lineChartData, data.focusLine, data.popupWindow);
                    rects[i] = new RectF();
                    if (datas[i].data.hasValue)
                    {
                        index = i;
                    }
                } else if(data.data instanceof BarChartData){
                    // subIndex counts down from the last list position and moves only on bar
                    // entries, so a list made only of bars is reversed.
                    datas[i] = dataList.get(subIndex);
                    rects[i] = new RectF();
                    // Taking the first valued bar in reversed order selects the same bar that LTR
                    // would: with values at original positions 0 and 1 of 3, new position 1
                    // (original 1) is chosen.
                    if (index == -1 && datas[i].data.hasValue)
                    {
                        index = i;
                    }
                    subIndex -= 1;
                } else if(data.data instanceof SleepChartData){
                    SleepChartData sleepChartData = (SleepChartData)data.data;
                    sleepChartData = new SleepChartData(1f - sleepChartData.leftValue, 1f - sleepChartData.rightValue,
                            sleepChartData.topValue, sleepChartData.bottomValue, sleepChartData.color);
                    datas[i] = new ChartData(sleepChartData, data.focusLine, data.popupWindow);
                    rects[i] = new RectF();
                    if (datas[i].data.hasValue)
                    {
                        index = i;
                    }
                }
                else
                {
                    datas[i] = dataList.get(i);
                    rects[i] = new RectF();
                    if (datas[i].data.hasValue)
                    {
                        index = i;
                    }
                }
            }
        }
        else
        {
            for (int i = 0, length = dataList.size(); i < length; i++)
            {
                datas[i] = dataList.get(i);
                rects[i] = new RectF();
                if (datas[i].data.hasValue)
                {
                    index = i;
                }
            }
        }

        // Both arrays are replaced together so they always match in length.
        this.chartDatas = datas;
        this.chartDataRects = rects;
        this.selectedChartDataIndex = index;

        // The listener hears about the initial selection at once, without any touch.
        if (index >= 0 && onDataSelectedListener != null)
        {
            onDataSelectedListener.onSelected(index);
        }

        // Popup heights feed onMeasure, so new data needs a layout pass.
        requestLayout();
    }

    public OnDataSelectedListener getOnDataSelectedListener()
    {
        return onDataSelectedListener;
    }

    /**
     * A newly set listener is told the current selection immediately.
     */
    public void setOnDataSelectedListener(OnDataSelectedListener onDataSelectedListener)
    {
        this.onDataSelectedListener = onDataSelectedListener;

        if (selectedChartDataIndex >= 0 && onDataSelectedListener != null)
        {
            onDataSelectedListener.onSelected(selectedChartDataIndex);
        }
    }

    /**
     * The position indexes chartDatas, which in RTL is the reordered array, not the caller's list.
     */
    public interface OnDataSelectedListener
    {
        void onSelected(int position);
    }
}
