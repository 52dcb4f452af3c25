/*
 * Renders a rounded horizontal progress bar. A background track fills the whole view, and a
 * progress-colored rounded rectangle is drawn over it, sized by progress over max. Its colors
 * default to a light gray track and a blue bar, and layout attributes or the setters can override
 * them. In filled mode the progress uses SRC_IN, never drops below 7 percent once above zero, and
 * is mirrored for right-to-left locales. In outlined mode it is drawn left to right without that
 * minimum.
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
import com.cydetro.android.scaffold.support.logger.Logger;

import java.util.Locale;

/**
 * Description:
 *  水平圆角进度条自定义View
 *
 */
public class MyProgressBar1 extends View {
    /**
     * One paint serves both the track and the progress, so color, style and xfermode are set again
     * before each use.
     */
    private Paint mPaint;
    private int centerX,centerY;
    private int progressBarBgColor = 0xffD9D9D9;    //进度条背景 默认颜色
    private int progressColor = 0xff1E87FF;     //进度条颜色 默认 颜色
    private int max = 100;
    private float progress = 0;
    /**
     * Corner radius in pixels; the attribute value is read as a dimension and truncated.
     */
    private int rectRound = 100;
    private boolean isHorizonStroke;        //背景是否以描边方式绘制
    /**
     * Set only in the constructor from Locale.getDefault(), independent of the view's own layout
     * direction.
     */
    private boolean isRTL;                  //是否从右往左顯示進度條


    public MyProgressBar1(Context context) {
        this(context,null);
    }

    public MyProgressBar1(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyProgressBar1(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Taken from the size at draw time, so a resize is reflected on the next frame without
        // extra bookkeeping.
        centerX = getWidth()/2;
        centerY = getHeight()/2;
        drawHoriRectProgressBar(canvas,mPaint);
    }

    /**
     * Description:水平圆角矩形进度条
     */
    private void drawHoriRectProgressBar(Canvas canvas,Paint paint){
        paint.setColor(progressBarBgColor);
        if (isHorizonStroke){
            paint.setStyle(Paint.Style.STROKE);
            // The 1 px stroke width only has an effect while the style is STROKE; the progress
            // draw switches back to FILL.
            paint.setStrokeWidth(1);
        }else {
            paint.setStyle(Paint.Style.FILL);
        }
        //画圆角矩形
        canvas.drawRoundRect(new RectF(centerX-getWidth()/2f,centerY-getHeight()/2f,centerX+getWidth()/2f,centerY+getHeight()/2f),rectRound,rectRound,paint);
        // The progress is filled whether or not the track is outlined.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        if (isHorizonStroke) {
            //画进度条
            canvas.drawRoundRect(new RectF(centerX - getWidth() / 2f, centerY - getHeight() / 2f, progress * 100 / max * getWidth() / 100, centerY + getHeight() / 2f), rectRound, rectRound, paint);
        }else {
            try {
                // Looking this ordinal up again in values() returns SRC_IN itself.
                int port = PorterDuff.Mode.SRC_IN.ordinal();
                float progressFloat = progress * 100 / max;
                //大于0 且小于7时 设置为7
                if (progressFloat > 0 && progressFloat <= 7) {
                    progressFloat = 7;
                }

                Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.values()[port]);
                paint.setXfermode(mode);
                if (isRTL){
                    // Mirrored placement: at 50 percent on a 300 px view the rectangle spans 150
                    // to 300.
                    canvas.drawRoundRect(new RectF(getWidth()-progressFloat * getWidth() / 100, centerY - getHeight() / 2f, getWidth(), centerY + getHeight() / 2f), rectRound, rectRound, paint);
                }else
                {
                    canvas.drawRoundRect(new RectF(centerX - getWidth() / 2f, centerY - getHeight() / 2f, progressFloat * getWidth() / 100, centerY + getHeight() / 2f), rectRound, rectRound, paint);
                }
                // Resets the shared paint so the track drawn at the start of the next frame is not
                // composited with SRC_IN.
                paint.setXfermode(null);
            } catch (Exception e) {
                // Errors in the progress draw are logged rather than thrown, leaving just the
                // track on screen.
                Logger.Companion.error(null,e);
            }
        }
    }

    /**
     * Description:设置要显示的进度
     *
     * @param progress
     */
    public void setProgress(float progress){
        // Only the upper bound is enforced, capping at max; negative input passes through
        // unchanged.
        this.progress = progress>max?max:progress;
        postInvalidate();
    }

    /**
     * Description:设置最大进度
     *
     * @param max
     */
    public void setMax(int max){
        // The new max is used from the next draw on; nothing here triggers that draw. Progress
        // already stored is not re-capped against it.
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
