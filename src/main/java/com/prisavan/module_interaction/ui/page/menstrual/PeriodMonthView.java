/*
 * Paints menstrual-cycle markings into the cells of a calendar month grid by overriding hooks of
 * MonthView. onPreviewHook derives band and ring radii from the cell size, and each draw hook then
 * paints one cell whose top-left corner is (x, y). onDrawScheme walks all schemes of a day,
 * drawing bands, rounded caps, dashed outlines, an icon, a label or a dot, and recolors the text
 * paints. onDrawText then chooses among those paints for the day number. The paints are fields
 * kept across cells, so a color, style or transfer mode set in one call stays until another call
 * changes it.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.MenstrualStyle;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.Calendar;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.MonthView;

import me.goldze.mvvmhabit.utils.ConvertUtils;

public class PeriodMonthView extends MonthView {
    /**
     * mRadius is the half-height of the bands and caps, mRadiusCircle the radius of the ring
     * around today and the selected day, and mPadding is a spacing unit used to place the state
     * dot.
     */
    private int mRadius, mPadding, mRadiusCircle;

    /**
     * 绘制标记的圆形大小
     */
    private float mPointRadius;

    /**
     * 绘制标记的圆圈
     */
    private Paint mPointPaint = new Paint();

    /**
     * Each constructor calls initView, so the paints get the same setup whichever way the view is
     * created.
     */
    public PeriodMonthView(Context context) {
        super(context);
        initView();
    }

    public PeriodMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PeriodMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void initView() {
        mPadding = ConvertUtils.dp2px(4);
        // 设置抗锯齿
        mPointPaint.setAntiAlias(true);
        // 设置填充方式为实心
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xFFFF4179);
        // The stroke width is a raw pixel value, not converted from dp, and sets the thickness of
        // the dashed predicted-period outlines.
        mPointPaint.setStrokeWidth(0x00000004);
        // The radius of the small filled dot drawn for StateTag days.
        mPointRadius = ConvertUtils.dp2px(2f);
        mCurDayTextPaint.setColor(0xFF1DAE00);
    }

    @Override
    protected void onPreviewHook() {
        // Math.min of two ints divided by 5 is integer division, done before the multiply: an 80
        // px side gives 16, then 16 * 1.8 = 28.8, stored as 28.
        mRadius = (int) (Math.min(mItemWidth, mItemHeight) / 5 * 1.8);
        // Dividing by 5.5 uses floating point, so an 80 px side gives 14.55 * 1.8 = 26.2, stored
        // as 26. The ring is therefore slightly inside the band.
        mRadiusCircle = (int) (Math.min(mItemWidth, mItemHeight) / 5.5 * 1.8);
        // Stroke style makes every circle drawn with mSchemePaint an outline ring rather than a
        // disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
        // 设置绘制虚线
        DashPathEffect effect = new DashPathEffect(new float[]{12, 12, 12, 12}, 6);
        mPointPaint.setPathEffect(effect);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Nothing is drawn here; the method only recolors shared paints, and mSchemePaint keeps
        // this color for later rings.
        int cx = mItemWidth / 2;
        int cy = mItemHeight / 2;
        //画选中的文本颜色
        mOtherMonthTextPaint.setColor(0xFF1DAE00);
        mCurMonthTextPaint.setColor(0xFF1DAE00);
        mSchemePaint.setColor(0xFFFF4179);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // 绘制区域
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        mSchemeTextPaint.setColor(0xFF1DAE00);
        mCurDayTextPaint.setColor(0xFF1DAE00);
        // Schemes are handled in list order, so a later scheme paints over an earlier one and its
        // text colors replace the earlier ones.
        for (Calendar.Scheme scheme : calendar.getSchemes()) {
            String tmpScheme = scheme.getScheme();
            // In right-to-left layout each start scheme is swapped with its end scheme, so the
            // rounded cap lands on the visual start of the range. Full-cell schemes are left as
            // they are.
            if (isRTL) {
                if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodStart.name())) {
                    tmpScheme = MenstrualStyle.MenstrualPeriodEnd.name();
                } else if (scheme.getScheme().equals(MenstrualStyle.MenstrualPeriodEnd.name())) {
                    tmpScheme = MenstrualStyle.MenstrualPeriodStart.name();
                } else if (scheme.getScheme().equals(MenstrualStyle.FertilePeriodStart.name())) {
                    tmpScheme = MenstrualStyle.FertilePeriodEnd.name();
                } else if (scheme.getScheme().equals(MenstrualStyle.FertilePeriodEnd.name())) {
                    tmpScheme = MenstrualStyle.FertilePeriodStart.name();
                } else if (scheme.getScheme().equals(MenstrualStyle.PredictedMenstrualPeriodStart.name())) {
                    tmpScheme = MenstrualStyle.PredictedMenstrualPeriodEnd.name();
                } else if (scheme.getScheme().equals(MenstrualStyle.PredictedMenstrualPeriodEnd.name())) {
                    tmpScheme = MenstrualStyle.PredictedMenstrualPeriodStart.name();
                }
            }
            // Schemes are matched by comparing against enum name() strings. A name that matches no
            // branch draws nothing and leaves the paints unchanged.
            if (tmpScheme.equals(MenstrualStyle.MenstrualPeriodStart.name())) {
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                // 月经期起始：左半圆 + 右半矩形
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                // The rectangle runs from the cell center to the right edge at the band's height,
                // so it meets the next cell's band, while the circle rounds the left end.
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else if (tmpScheme.equals(MenstrualStyle.FertilePeriodStart.name())) {
                mSelectedPaint.setColor(0xFFE6BFFF);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                // 易孕期起始：左半圆 + 右半矩形
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else if (tmpScheme.equals(MenstrualStyle.FertilePeriod.name())) {
                mSelectedPaint.setColor(0xFFE6BFFF);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                // 易孕期背景
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
            } else if (tmpScheme.equals(MenstrualStyle.MenstrualPeriod.name())) {
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                // 月经期背景
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
            } else if (tmpScheme.equals(MenstrualStyle.FertilePeriodEnd.name())) {
                mSelectedPaint.setColor(0xFFE6BFFF);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                // 易孕期结束：左半矩形 + 右半圆
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            } else if (tmpScheme.equals(MenstrualStyle.MenstrualPeriodEnd.name())) {
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                // 月经期结束：左半矩形 + 右半圆
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            } else if (tmpScheme.equals(MenstrualStyle.PredictedMenstrualPeriodStart.name())) {
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                mPointPaint.setColor(0xFFFFBDCE);
                mPointPaint.setStyle(Paint.Style.STROKE);
                // The oval spans the left half of the cell. The arc starts at 90 degrees (bottom)
                // and sweeps 180 degrees clockwise through the left side to the top, drawing the
                // left cap. The two lines then continue to the right edge.
                RectF oval = new RectF(x, cy - mRadius, cx, cy + mRadius);
                canvas.drawArc(oval, 90, 180, false, mPointPaint);
                canvas.drawLine(cx - mRadius, cy - mRadius, x + mItemWidth, cy - mRadius, mPointPaint);
                canvas.drawLine(cx - mRadius, cy + mRadius, x + mItemWidth, cy + mRadius, mPointPaint);
            } else if (tmpScheme.equals(MenstrualStyle.PredictedMenstrualPeriod.name())) {
                // 预测经期：上下虚线
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                mPointPaint.setColor(0xFFFFBDCE);
                mPointPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(x, cy - mRadius, x + mItemWidth, cy - mRadius, mPointPaint);
                canvas.drawLine(x, cy + mRadius, x + mItemWidth, cy + mRadius, mPointPaint);
            } else if (tmpScheme.equals(MenstrualStyle.PredictedMenstrualPeriodEnd.name())) {
                mSelectedPaint.setColor(0xFFFFBDCE);
                mSchemeTextPaint.setColor(0xFFFF4179);
                mCurDayTextPaint.setColor(0xFFFF4179);
                mOtherMonthTextPaint.setColor(0xFFFF4179);
                // 预测经期结束
                mPointPaint.setColor(0xFFFFBDCE);
                mPointPaint.setStyle(Paint.Style.STROKE);
                RectF oval = new RectF(cx, cy - mRadius, x + mItemWidth, cy + mRadius);
                // Starting at -90 degrees (top) and sweeping 180 degrees clockwise through the
                // right side gives the right-hand cap of an oval spanning the right half of the
                // cell.
                canvas.drawArc(oval, -90, 180, false, mPointPaint);
                canvas.drawLine(x, cy - mRadius, cx + mRadius, cy - mRadius, mPointPaint);
                canvas.drawLine(x, cy + mRadius, cx + mRadius, cy + mRadius, mPointPaint);
            } else if (tmpScheme.equals(MenstrualStyle.Today.name())) {
                // The label baseline sits mItemHeight / 6.8 below the cell top, about 14.7 px in a
                // 100 px cell. The ring uses mSchemePaint, which is in stroke style.
                String tag = getContext().getString(R.string.app_main_workouts_date_today);
                // The fill style is set again because the predicted-period branches leave
                // mPointPaint in stroke style. The text size set here also stays on the paint.
                mPointPaint.setStyle(Paint.Style.FILL);
                mPointPaint.setTextSize(ConvertUtils.dp2px(9));
                mPointPaint.setColor(0xFF666666);
                canvas.drawText(tag, x + mItemWidth / 2f, y + mItemHeight / 6.8f, mPointPaint);
                mSchemePaint.setColor(0xFF666666);
                canvas.drawCircle(cx, cy, mRadiusCircle, mSchemePaint);
            } else if (tmpScheme.equals(MenstrualStyle.OvulationDay.name())) {
                // 排卵日背景
                mSelectedPaint.setColor(0xFFE6BFFF);
                mOtherMonthTextPaint.setColor(0xFFBC4AFA);
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                // The transfer mode is set on mSelectedPaint only after this cell's band is drawn.
                // It applies to every later draw with that paint, in this cell and in later cells.
                PorterDuffXfermode SRC_OVER = new PorterDuffXfermode(PorterDuff.Mode.SRC);
                Paint pointPaint = new Paint();
                // 设置抗锯齿
                pointPaint.setAntiAlias(true);
                // 设置填充方式为实心
                pointPaint.setStyle(Paint.Style.FILL);
                pointPaint.setTextAlign(Paint.Align.CENTER);
                pointPaint.setColor(0xFFFF4179);
                pointPaint.setStrokeWidth(0x00000004);
                mSelectedPaint.setXfermode(SRC_OVER);
                mSchemeTextPaint.setColor(0xFFBC4AFA);
                mCurDayTextPaint.setColor(0xFFBC4AFA);

                // The icon is decoded from resources and scaled to a 6 dp square each time an
                // ovulation day is drawn.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.device_ui_module_menstrual_nouns_ovulation_day);
                int bitmapWidth = ConvertUtils.dp2px(6);
                int bitmapHeight = ConvertUtils.dp2px(6);
                Bitmap mDstBitmaps = getNewBitmap(bitmap, bitmapWidth, bitmapHeight);
                // The left edge sits half the icon width left of the cell center. The top sits mItemHeight/3.5
                // below the cell top, about 28.6 px in a 100 px cell.
                canvas.drawBitmap(mDstBitmaps, cx - bitmapWidth / 2f, y + mItemHeight / 3.5f, pointPaint);
            } else if (tmpScheme.equals(MenstrualStyle.StateTag.name())) {
                mPointPaint.setStyle(Paint.Style.FILL);
                mPointPaint.setColor(0xFFFF4179);
                // The dot is centered horizontally, 4 * mPadding = 16 dp above the cell bottom,
                // with a radius of 2 dp.
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - (mPadding * 4), mPointRadius, mPointPaint);
            } else if (tmpScheme.equals(MenstrualStyle.SafePeriod.name())) {
                // 安全期文本颜色
                mOtherMonthTextPaint.setColor(0xFF1DAE00);
                mCurMonthTextPaint.setColor(0xFF1DAE00);
                mSchemeTextPaint.setColor(0xFF1DAE00);
                mCurDayTextPaint.setColor(0xFF1DAE00);
            }
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // mTextBaseLine is an offset from the cell top, so top is the baseline for the day number.
        float top = y + mTextBaseLine;
        boolean isInRange = isInRange(calendar);
        boolean isClick = onCalendarIntercept(calendar);
        // Only these two paints are reset on each call. mSchemeTextPaint and mCurDayTextPaint keep
        // whatever color the last scheme set.
        mOtherMonthTextPaint.setColor(0xFF1DAE00);
        mCurMonthTextPaint.setColor(0xFF1DAE00);
        if (isSelected) {
            // 选中日期：圆圈 + 日期
            mSchemePaint.setColor(0xFFFF4179);
            canvas.drawCircle(cx, cy, mRadiusCircle, mSchemePaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSchemeTextPaint);
        } else {
            if (hasScheme) {
                // The paint is chosen in this order: today uses the current-day paint. A
                // current-month day that is in range and not intercepted uses the scheme paint.
                // Anything else uses the other-month paint, which was reset just above.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && !isClick ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                // The choice follows the same order as the scheme case, but in-range current-month
                // days use mCurMonthTextPaint.
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && !isClick ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }

    /**
     * 图片缩放
     *
     * @param bitmapOrg ：原始图片
     * @param newWidth  ：缩放后的宽
     * @param newHeight ：缩放后的高
     * @return 缩放后的图片
     */
    public Bitmap getNewBitmap(Bitmap bitmapOrg, int newWidth, int newHeight) {
        int width = bitmapOrg.getWidth();
        int height = bitmapOrg.getHeight();
        // compute the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        // resize the Bitmap
        matrix.postScale(scaleWidth, scaleHeight);
        //缩放图片动作
        Bitmap bitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width, height,
                matrix, true);
        return bitmap;
    }
}
