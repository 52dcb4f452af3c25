/*
 * Draws an 8 dp high rounded track centered vertically across the full width, a progress segment
 * on it, and then three 9 dp circles that mark progress values 20, 50 and 100. Each circle takes
 * the progress color once progress reaches its value and the background color before that. The
 * segment and the circles are mirrored when the default locale is right-to-left, in both the
 * stroked and the filled mode. Colors, corner radius, max, starting progress and stroke mode come
 * from the myprogressbar styleable, and the setters update them and request a redraw.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.text.TextUtilsCompat;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarUtil;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.Locale;

/**
 * Description:
 *  带刻度圆点的水平进度条自定义View
 *
 */
public class MyProgressBar2 extends View {
    private Paint mPaint;
    private int centerX,centerY;
    private int progressBarBgColor = 0xffEDEDED;
    private int progressColor = 0xffFFA904;
    private int max = 100;
    private float progress = 0;
    private int rectRound = 100;

    /**
     * Circle radius in pixels, converted from 9 dp with the application-level context when the
     * view is created; its 18 dp diameter is wider than the 8 dp track, so the circles reach above
     * and below it.
     */
    private float radius = CalendarUtil.dipToPx(Scaffold.getContext(), 9);          //圆圈半径

    private float spaceBetweenCircles = 100f;            //圆与圆的间隔

    /**
     * A separate paint for the circles, so the SRC_IN mode that is set and cleared on mPaint never
     * applies to them.
     */
    private Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean isHorizonStroke;
    private boolean isRTL;    //是否从右往左显示进度条



    public MyProgressBar2(Context context) {
        this(context,null);
    }

    public MyProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.myprogressbar);
        this.progressBarBgColor = typedArray.getColor(R.styleable.myprogressbar_progressBarBgColor,progressBarBgColor);
        this.progressColor = typedArray.getColor(R.styleable.myprogressbar_progressColor,progressColor);
        this.rectRound = (int) typedArray.getDimension(R.styleable.myprogressbar_rect_round,rectRound);
        this.max = typedArray.getInteger(R.styleable.myprogressbar_max,max);
        this.progress = typedArray.getFloat(R.styleable.myprogressbar_progress,progress);
        this.isHorizonStroke = typedArray.getBoolean(R.styleable.myprogressbar_isHorizonStroke,false);
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        final Locale loc = Locale.getDefault();
        final int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(loc);
        isRTL = layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        drawHoriRectProgressBar(canvas,mPaint);
        // The circles are drawn after the bar so they sit on top of it.
        drawHoriRectRound(canvas,pointPaint);
    }

    /**
     * Description:水平圆角矩形进度条
     */
    private void drawHoriRectProgressBar(Canvas canvas,Paint paint){
        paint.setColor(progressBarBgColor);
        if (isHorizonStroke){
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
        }else {
            paint.setStyle(Paint.Style.FILL);
        }
        //画圆角矩形
        canvas.drawRoundRect(new RectF(centerX-getWidth()/2f,centerY-CalendarUtil.dipToPx(Scaffold.getContext(),8)/2f,centerX+getWidth()/2f,centerY+CalendarUtil.dipToPx(Scaffold.getContext(),8)/2f),rectRound,rectRound,paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        if (isHorizonStroke) {
            //画进度条
            if (isRTL) {
                // Right-to-left stroked mode: with max 100, progress 25 and a width of 400 the
                // segment spans 300 to 400. No minimum width applies in this branch.
                canvas.drawRoundRect(new RectF(getWidth() - progress * 100 / max * getWidth() / 100, centerY - CalendarUtil.dipToPx(Scaffold.getContext(),8)/ 2f, getWidth(), centerY + CalendarUtil.dipToPx(Scaffold.getContext(),8) / 2f), rectRound, rectRound, paint);
            } else {
                canvas.drawRoundRect(new RectF(centerX - getWidth() / 2f, centerY - CalendarUtil.dipToPx(Scaffold.getContext(),8)/ 2f, progress * 100 / max * getWidth() / 100, centerY + CalendarUtil.dipToPx(Scaffold.getContext(),8) / 2f), rectRound, rectRound, paint);
            }
        } else {
            try {
                int port = PorterDuff.Mode.SRC_IN.ordinal();
                float progressFloat = progress * 100 / max;
                //大于0 且小于7时 设置为7
                if (progressFloat > 0 && progressFloat <= 7) {
                    progressFloat = 7;
                }

                Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.values()[port]);
                paint.setXfermode(mode);
                if (isRTL){
                    canvas.drawRoundRect(new RectF(getWidth()-progressFloat * getWidth() / 100, centerY - CalendarUtil.dipToPx(Scaffold.getContext(),8) / 2f, getWidth(), centerY + CalendarUtil.dipToPx(Scaffold.getContext(),8) / 2f), rectRound, rectRound, paint);
                }else
                {
                    canvas.drawRoundRect(new RectF(centerX - getWidth() / 2f, centerY - CalendarUtil.dipToPx(Scaffold.getContext(),8) / 2f, progressFloat * getWidth() / 100, centerY + CalendarUtil.dipToPx(Scaffold.getContext(),8) / 2f), rectRound, rectRound, paint);
                }
                // Clears SRC_IN from the shared paint before the next frame draws its track with
                // it.
                paint.setXfermode(null);
            } catch (Exception e) {
                // Errors in the filled progress draw are logged; the track and the circles are
                // still drawn.
                Logger.Companion.error(null,e);
            }
        }
    }

    private void drawHoriRectRound(Canvas canvas,Paint paint) {
        paint.setStyle(Paint.Style.FILL);

        //圆所在位置百分比
        float[] pos = {20,50,100};
        for (int i = 0; i < pos.length; i++) {
            float temp = pos[i];
            //圆的颜色 随着 progress变化
            paint.setColor(progress>=temp?progressColor:progressBarBgColor);

            if (isRTL){
                // Mirrored: with max 100 and a width of 300 the circles land at x 240, 150 and 0.
                float xposition =  ( getWidth()*(max-temp)) /max;
                canvas.drawCircle(xposition, getHeight() / 2,radius, paint);
            }else {
                // With max 100 and a width of 300 the circles land at x 60, 150 and 300, the last
                // one centered on the right edge.
                float xposition = ( getWidth()*temp) /max;
                canvas.drawCircle(xposition, getHeight() / 2,radius, paint);}

        }
    }

    /**
     * Description:设置要显示的进度
     *
     * @param progress
     */
    public void setProgress(float progress){
        // Caps at the current max, then redraws both the segment and the circle colors.
        this.progress = progress>max?max:progress;
        postInvalidate();
    }

    /**
     * Description:设置最大进度
     *
     * @param max
     */
    public void setMax(int max){
        // Requests no redraw; both the segment and the circle positions use the new max on the
        // next draw.
        this.max = max;
    }

    public void setProgressBarBgColor(int progressBarBgColor) {
        this.progressBarBgColor = progressBarBgColor;
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        postInvalidate();
    }
}
