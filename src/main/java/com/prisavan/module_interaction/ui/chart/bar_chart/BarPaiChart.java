/*
 * Draws bars 6dp wide with rounded tops and stacked layers over seven full-height grey background
 * columns, plus a row of marker bitmaps below the body, one at each x cross-axis coordinate. The
 * marker under the selected index is 24x20 px, and the other markers are scaled down to 1x1 px.
 * barClickBitmaps caches one marker for each coordinate. It is filled on the first draw and
 * rewritten by setOnSelectBottom whenever a touch or setSelectItem changes the selection, followed
 * by a redraw. onTouchEvent turns ACTION_UP and ACTION_MOVE positions into a selected index.
 */
package com.prisavan.module_interaction.ui.chart.bar_chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.chart.BaseChart;
import com.prisavan.module_interaction.ui.chart.ChartData;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;

import java.util.ArrayList;

/**
 * 柱状图控件
 */
public class BarPaiChart extends BaseChart<BarChartData> {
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

    private Bitmap bitmap1;
    /**
     * Marker bitmaps in coordinate order. Entry k is drawn under xCrossAxisLineCoordinates[k].
     */
    private ArrayList<Bitmap> barClickBitmaps = new ArrayList();

    public BarPaiChart(Context context) {
        super(context);
    }

    public BarPaiChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        barWidth = DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
        barRadii = new float[]{barWidth / 2, barWidth / 2, barWidth / 2, barWidth / 2,
                0, 0, 0, 0};
        // The marker image is decoded once here and rescaled on every use.
        bitmap1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_pai_down);
    }

    @Override
    protected void prepareDraw() {
        super.prepareDraw();
        if (chartDatas != null && chartDatas.length > 0) {
            maxBarHeight = bodyRect.bottom - bodyRect.top;
            startX = bodyRect.left;
            startY = bodyRect.bottom;
            // The same even spacing as BarChart, with the first and last bars on the body edges.
            interval = bodyRect.width() / (chartDatas.length - 1);

            for (int i = 0; i < chartDatas.length; i++) {
                chartDataRects[i].set(startX - barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.totalValue), startX + barWidth / 2, startY);
                startX += interval;
            }
        }
    }

    @Override
    protected void onDrawBody(Canvas canvas) {
        if (this.chartDatas != null && this.chartDatas.length > 0) {
            ChartData<BarChartData>[] barChartDatas = this.chartDatas;
            if (barChartDatas != null && barChartDatas.length > 0) {
                // 绘制七根灰色背景柱
                startX = bodyRect.left;
                // The interval is reset so that seven columns cover the body. Example: a width of
                // 300 gives 50, placing columns at left + 0, 50, ..., 300. The data bars below
                // keep this spacing instead of the one from prepareDraw.
                interval = bodyRect.width() / 6;
                for (int k = 0; k < 7; ++k) {
                    Log.e("devlog", "" + "---" + startX);
                    paint.setColor(-1184275);
                    Path path = new Path();
                    // Each background column spans the full maxBarHeight with the same top-rounded
                    // shape as the bars.
                    path.addRoundRect(startX - barWidth / 2, startY - maxBarHeight, startX + barWidth / 2, startY, barRadii, Path.Direction.CW);
                    canvas.drawPath(path, paint);
                    startX += interval;
                }
            }
            startX = bodyRect.left;
            for (int i = 0; i < chartDatas.length; i++) {
                for (int j = 0; j < chartDatas[i].data.values.length; j++) {
                    // A layer with a positive offset floats above the baseline. Any other layer
                    // stands on it.
                    if (chartDatas[i].data.offsets[j] <= 0) {
                        onDrawBodyNormalData(canvas, maxBarHeight, startX, startY, i, j);
                    } else {
                        onDrawBodyRisenData(canvas, maxBarHeight, startX, startY, i, j);
                    }
                }
                startX += interval;
            }
            // Markers are drawn 60 px below the body's bottom edge.
            float bottom = bodyRect.bottom + 60.0f;
            // API 34 及以上额外下移
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                bottom = bottom + DimensionUtils.applyDimension(6, DimensionUtils.Unit.DIP);
            }

            //均匀绘制传过来的点位
            if (barClickBitmaps.size() > 0) {
                // With no selection (-1), only the marker at position 6, the seventh, is drawn
                // full size.
                if (selectedChartDataIndex == -1) {
                    int count1 = 0;
                    float[] coordinates = this.xCrossAxisLineCoordinates;
                    int coordinateCount = coordinates.length;

                    for (int index = 0; index < coordinateCount; ++index) {
                        float xCross = coordinates[index];
                        if (count1 == 6) {
                            Bitmap bitmap1Scalebitmap = Bitmap.createScaledBitmap(bitmap1, 24, 20, true);
                            // A left edge 13 px left of the axis line roughly centers the 24 px
                            // marker on it.
                            canvas.drawBitmap(bitmap1Scalebitmap, xCross - 13, bottom, (Paint) null);
                        } else {
                            Bitmap bitmap1Scalebitmap = Bitmap.createScaledBitmap(bitmap1, 1, 1, true);
                            canvas.drawBitmap(bitmap1Scalebitmap, xCross - 13, bottom, (Paint) null);
                        }
                        ++count1;
                    }
                } else {
                    int count2 = 0;
                    float[] coordinates = this.xCrossAxisLineCoordinates;
                    int coordinateCount = coordinates.length;

                    for (int index = 0; index < coordinateCount; ++index) {
                        float xCross = coordinates[index];
                        // Once something is selected, the cached bitmaps are drawn by position, so
                        // the cache must have at least as many entries as there are coordinates.
                        canvas.drawBitmap(barClickBitmaps.get(count2), xCross - 13.0f, bottom, (Paint) null);
                        ++count2;
                    }
                }
            } else {
                // On the first draw the cache is empty. This pass builds it, with the seventh
                // marker full size and the rest 1x1, and later draws use the branches above.
                int count = 0;
                float[] coordinates = this.xCrossAxisLineCoordinates;
                int coordinateCount = coordinates.length;

                for (int index = 0; index < coordinateCount; ++index) {
                    float xCross = coordinates[index];
                    Bitmap bitmap1Scalebitmap = Bitmap.createScaledBitmap(bitmap1, 1, 1, true);

                    if (count == 6) {
                        bitmap1Scalebitmap = Bitmap.createScaledBitmap(bitmap1, 24, 20, true);
                    }
                    // Adding in coordinate order keeps cache index k matched to coordinate k,
                    // which setOnSelectBottom relies on.
                    barClickBitmaps.add(bitmap1Scalebitmap);
                    canvas.drawBitmap(bitmap1Scalebitmap, xCross - 13.0f, bottom, (Paint) null);
                    ++count;
                }
            }


        }
    }

    /**
     * 正常的数据的柱状图
     */
    private void onDrawBodyNormalData(Canvas canvas, float maxBarHeight, float startX, float startY, int i, int j) {
        paint.setColor(chartDatas[i].data.colors[j]);

        Path path = new Path();
        // The top comes from totalValue, not values[j], so every baseline layer of an entry
        // reaches the same height.
        path.addRoundRect(startX - barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.totalValue)
                , startX + barWidth / 2, startY, barRadii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * 叠加的数据
     */
    private void onDrawBodyRisenData(Canvas canvas, float maxBarHeight, float startX,
                                     float startY, int i, int j) {
        paint.setColor(chartDatas[i].data.colors[j]);
        // The segment runs from the entry's totalValue down to this layer's offset, with all
        // corners rounded by barWidth / 2.
        canvas.drawRoundRect(startX - barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.totalValue)
                , startX + barWidth / 2, startY - (maxBarHeight * chartDatas[i].data.offsets[j])
                , barWidth / 2, barWidth / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When both the focus line and the popup are off, the touch is refused so that it can pass
        // to other views.
        if (!enableFocusLine && !enablePopupWindow) {
            return false;
        }
        // Actions 1 and 2 are MotionEvent.ACTION_UP and ACTION_MOVE, so the selection follows a
        // drag and settles where the finger lifts.
        if (1 == event.getAction() || 2 == event.getAction()) {
            int focusIndex = findTouchChartData(event.getX(), event.getY());
            // A touch outside every bar can still change the selection to a non-selected index and
            // trigger a redraw, but the listener and the markers update only for an index of 0 or
            // more.
            if (selectedChartDataIndex != focusIndex) {
                selectedChartDataIndex = focusIndex;
                invalidate();
                if (onDataSelectedListener != null && focusIndex >= 0) {
                    onDataSelectedListener.onSelected(focusIndex);
                    setOnSelectBottom(focusIndex);
                    DeviceLogger.info("devlog---点击了" + focusIndex);
                }
            }
        }

        // Returning true keeps ACTION_DOWN consumed, so the following move and up events keep
        // reaching this view.
        return true;
    }

    /**
     * Enlarges the marker at focusIndex2 and shrinks all the others. An index outside the cache
     * shrinks them all, and an empty cache, before the first draw, leaves nothing to change.
     */
    public void setOnSelectBottom(int focusIndex2) {
        for (int e = 0; e < barClickBitmaps.size(); e++) {
            if (e == focusIndex2) {
                barClickBitmaps.set(e, Bitmap.createScaledBitmap(bitmap1, 24, 20, true));
            } else {
                barClickBitmaps.set(e, Bitmap.createScaledBitmap(bitmap1, 1, 1, true));
            }
        }
        invalidate();
    }

    /**
     * Selects programmatically and moves the marker without calling onDataSelectedListener.
     */
    public void setSelectItem(int index) {
        selectedChartDataIndex = index;
        setOnSelectBottom(index);
    }


}
