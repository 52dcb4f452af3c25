/*
 * Draws a dimmed overlay with a rounded-rectangle window cut out at its centre, outlined by a
 * dashed white border. The window is sized with setCropSize. With no size, or a zero side, it
 * falls back to a circle whose width is the view width minus the two side margins. onDraw first
 * fills the whole view with translucent black, then erases the window with a CLEAR paint, then
 * strokes the border. Both setCropSize and onSizeChanged drop the cached window rect so that the
 * next draw rebuilds it.
 */
package com.prisavan.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.View;

import com.prisavan.video.utils.DensityUtils;

/**
 * 裁剪界面View
 */
public class CropOverlayView extends View {

    private final Paint outsidePaint = new Paint();
    private final Paint circlePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final int marginDP = 30; //默认边距，单位：dp
    private RectF drawRect;
    private SizeF cropSize;
    private int marginLeftPX; //左边距，单位：px
    private int marginRightPX; //右边距，单位：px
    private float radius;

    public CropOverlayView(Context context) {
        super(context);
        init();
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // The side margins are fixed at 30dp on each side. Example: at density 3 each margin is
        // 90px.
        marginLeftPX = DensityUtils.dp2px(getContext(),marginDP);
        marginRightPX = DensityUtils.dp2px(getContext(),marginDP);
        // A software layer gives the view its own bitmap, so the CLEAR paint erases only the dim
        // fill drawn just before it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        outsidePaint.setColor(Color.parseColor("#B0000000"));
        outsidePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.TRANSPARENT);
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        // The dashes are 12px drawn and 8px skipped, with no phase offset.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{12f, 8f}, 0f);
        borderPaint.setPathEffect(dashPathEffect);
    }

    /**
     * 设置裁剪框大小
     */
    public void setCropSize(SizeF size, final float round){
        this.cropSize = size;
        // The round value is used as the x and y corner radius. A value of half the side turns a
        // square into a circle.
        this.radius = round;
        drawRect = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawRect = null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        SizeF size = cropSize;
        if(size == null || size.getWidth() == 0 || size.getHeight() == 0){
            // This is the fallback circle. Example: width 1080px with 90px margins gives a 900x900
            // window, and the radius field is overwritten with 450.
            size = new SizeF(width-marginLeftPX-marginRightPX,width-marginLeftPX-marginRightPX);
            radius = (width-marginLeftPX-marginRightPX)/2f;
        }

        canvas.drawRect(0,0,width,height,outsidePaint);
        // The window is centred on both axes, so its left and top are half the spare space.
        float left = (width - size.getWidth())/2;
        float top = (height - size.getHeight())/2;
        float right = left + size.getWidth();
        float bottom = top + size.getHeight();

        // The rect is built once per setCropSize or view size change and reused on later draws.
        if(drawRect == null){
            drawRect = new RectF(left,top,right,bottom);
        }

        canvas.drawRoundRect(drawRect,radius,radius,circlePaint);
        canvas.drawRoundRect(drawRect,radius,radius,borderPaint);
    }

}
