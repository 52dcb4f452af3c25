/*
 * Clips a RelativeLayout's children, and optionally its background, to a circle inside the
 * padding, or to a rounded rectangle when mRoundAsCircle is false. It also ignores touches that
 * start outside that shape. RCHelper holds the shape. onSizeChanged sets the layer to the view
 * size and rebuilds the clip path and hit region, and each invalidate rebuilds them so padding or
 * radius changes take effect. dispatchDraw draws the children into an offscreen layer and lets
 * onClipDraw erase everything outside the path before the layer is composited.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class CircleRelativeLayout extends RelativeLayout {

    RCHelper mRCHelper = new RCHelper();

    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRCHelper.onSizeChanged(this, w, h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Because of the separate layer, the erasing xfermodes in onClipDraw affect only the
        // children's pixels and not what the parent already drew beneath.
        canvas.saveLayer(mRCHelper.mLayer, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        mRCHelper.onClipDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mRCHelper.mClipBackground) {
            canvas.save();
            canvas.clipPath(mRCHelper.mClipPath);
            super.draw(canvas);
            canvas.restore();
        } else
            super.draw(canvas);
    }

    // 处理区域外事件，达到圆形点击效果
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            // A down event outside the shape returns false, so the layout does not take the
            // gesture and is not sent its later events.
            if (!mRCHelper.mAreaRegion.contains((int) event.getX(), (int) event.getY()))
                return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                refreshDrawableState();
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                refreshDrawableState();
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public void setRadius(int radius) {
        // All eight x/y corner values get the same radius. They shape the path only when
        // mRoundAsCircle is false.
        for (int i = 0; i < mRCHelper.radii.length; i++) {
            mRCHelper.radii[i] = radius;
        }
        invalidate();
    }

    @Override
    public void invalidate() {
        // 父类构造期间调用时 mRCHelper 尚未初始化
        if (mRCHelper != null)
            mRCHelper.refreshRegion(this);
        super.invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    class RCHelper {

        public float[] radii = new float[8];
        public boolean mRoundAsCircle = true;

        public boolean mClipBackground;
        public int mStrokeWidth;
        public int mStrokeColor;
        public int mDefaultStrokeColor;
        public ColorStateList mStrokeColorStateList;

        public RectF mLayer = new RectF();
        public Path mClipPath = new Path();
        public Region mAreaRegion = new Region();

        public Paint mPaint;

        public RCHelper() {
            mPaint = new Paint();
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setAntiAlias(true);
        }

        public void onSizeChanged(View view, int w, int h) {
            mLayer.set(0, 0, w, h);
            refreshRegion(view);
        }

        public void refreshRegion(View view) {

            int layerWidth = (int) mLayer.width();
            int layerHeight = (int) mLayer.height();

            RectF content = new RectF();
            content.left = view.getPaddingLeft();
            content.top = view.getPaddingTop();
            content.right = layerWidth - view.getPaddingRight();
            content.bottom = layerHeight - view.getPaddingBottom();

            mClipPath.reset();
            if (mRoundAsCircle) {
                // The diameter is the smaller side of the padded content, and the circle is
                // centred on the whole view using integer halves. For example, a 200x100 view with
                // no padding gives a radius of 50 at (100, 50).
                float diameter = (content.width() >= content.height() ? content.height() : content.width());
                float radius = diameter / 2.0f;
                PointF center = new PointF(layerWidth / 2, layerHeight / 2);

                if (Build.VERSION.SDK_INT <= 27) {
                    mClipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
                    mClipPath.moveTo(0, 0);
                    mClipPath.moveTo(layerWidth, layerHeight);
                } else {
                    mClipPath.moveTo(content.left, center.y - radius);
                    mClipPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
                }
            } else {
                mClipPath.addRoundRect(content, radii, Path.Direction.CW);
            }

            Region clip = new Region((int) content.left, (int) content.top,
                    (int) content.right, (int) content.bottom);
            // The hit region is the path's area limited to the content rectangle, so touches in
            // the padding are rejected even where the path reaches them.
            mAreaRegion.setPath(mClipPath, clip);
        }

        public void onClipDraw(Canvas canvas) {
            if (mStrokeWidth > 0) {
                // With the stroke width doubled, DST_OUT erases a band centred on the path edge,
                // and the coloured stroke then covers that same band. The fill step below removes
                // the outer half, leaving mStrokeWidth pixels inside the edge, for example 3 of a
                // 6px band.
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                mPaint.setColor(0xFFFFFFFF);
                mPaint.setStrokeWidth(mStrokeWidth * 2);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(mClipPath, mPaint);
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                mPaint.setColor(mStrokeColor);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(mClipPath, mPaint);
            }

            mPaint.setColor(0xFFFFFFFF);
            mPaint.setStyle(Paint.Style.FILL);

            // Both branches keep only the pixels inside the path. DST_IN with the filled path
            // keeps the overlap, while the newer branch uses DST_OUT to erase the layer rectangle
            // minus the path.
            if (Build.VERSION.SDK_INT <= 27) {
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawPath(mClipPath, mPaint);
            } else {
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                Path inverseClipPath = new Path();
                inverseClipPath.addRect(0, 0, (int) mLayer.width(), (int) mLayer.height(), Path.Direction.CW);
                inverseClipPath.op(mClipPath, Path.Op.DIFFERENCE);
                canvas.drawPath(inverseClipPath, mPaint);
            }
        }

    }

}
