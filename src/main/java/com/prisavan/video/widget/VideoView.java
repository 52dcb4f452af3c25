/*
 * A TextureView in which the user pans and pinch-zooms video content behind a fixed, centred crop
 * rectangle, and which reports what part of the content the crop covers. The content size comes
 * from initRect, the crop from setCropSize, and the scale and content centre (mPosX, mPosY) come
 * from the two gesture detectors. Every change ends in applyTransformWithBoundaryCheck, which
 * keeps the content over the crop and writes the Matrix through setTransform. No transform is
 * applied until both initRect and setCropSize have run.
 */
package com.prisavan.video.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SizeF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

public class VideoView extends TextureView {

    private static final String TAG = "VideoView";
    private final Matrix mTransformMatrix = new Matrix();
    /**
     * Centre of the scaled content in view pixels; scaling keeps the content centred on this
     * point.
     */
    private float mPosX, mPosY;
    // 当前总缩放倍数
    private float mCurrentScale = 1.0f;
    private static final float MAX_SCALE = 4.0f;
    /**
     * Static, so the minimum computed by one instance's resetTransform is shared by every
     * VideoView.
     */
    private static float mMinScale = 0.5f;
    // 手势检测器，处理滑动
    private final GestureDetector mGestureDetector;
    // 缩放手势检测器
    private final ScaleGestureDetector mScaleDetector;
    // 视频宽高比
    private float mVideoAspectRatio = 1.0f;
    // View的宽度
    private int mViewWidth;
    // View的高度
    private int mViewHeight;
    // 裁剪区域
    private RectF mCropArea;
    // 视频内容尺寸
    private float mVideoContentHeight;
    private float mVideoContentWidth;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A non-opaque TextureView lets the views behind it show through where the content does
        // not cover it.
        setOpaque(false);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX/Y are the previous position minus the current one, so subtracting them
                // moves the content with the finger.
                mPosX -= distanceX;
                mPosY -= distanceY;
                applyTransformWithBoundaryCheck();
                return true;
            }
        });

        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // The clamped total scale is divided by the old one to get the factor that is
                // actually applied; at a limit it comes out as 1, and returning false lets the
                // detector keep accumulating.
                float newTotalScale = mCurrentScale * scaleFactor;
                newTotalScale = Math.max(mMinScale, Math.min(newTotalScale, MAX_SCALE));
                float appliedScaleFactor = newTotalScale / mCurrentScale;
                if (appliedScaleFactor == 1.0f) return false;
                mCurrentScale = newTotalScale;
                // Keeps the point under the fingers fixed: with mPosX 540, focus 740 and factor 2,
                // the centre moves to 740 - 200 * 2 = 340.
                mPosX = focusX - (focusX - mPosX) * appliedScaleFactor;
                mPosY = focusY - (focusY - mPosY) * appliedScaleFactor;
                applyTransformWithBoundaryCheck();
                return true;
            }
        });
    }

    /**
     * A size change discards any pan and zoom through resetTransform.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        Log.i(TAG, "onSizeChanged: old w: " + oldw + ", old h: " + oldh);
        Log.i(TAG, "onSizeChanged: w: " + w + ", h: " + h);
        resetTransform();
    }

    public void initRect(float videoAspectRatio, int viewWidth, int viewHeight) {
        Log.i(TAG, "initRect: ");
        Log.i(TAG, "videoAspectRatio: " + videoAspectRatio);
        Log.i(TAG, "viewWidth: " + viewWidth);
        Log.i(TAG, "viewHeight: " + viewHeight);
        mVideoAspectRatio = videoAspectRatio;
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mVideoContentWidth = viewWidth;
        // The ratio is treated as height over width: a width of 1080 with ratio 16/9 gives a
        // content height of 1920.
        mVideoContentHeight = viewWidth * videoAspectRatio;
        resetTransform();
    }

    public void setCropSize(SizeF cropSize) {
        // Centres the crop in the current view size: for a 1080x1920 view and an 800x800 crop this
        // gives (140, 560, 940, 1360).
        float left = (mViewWidth - cropSize.getWidth()) / 2;
        float top = (mViewHeight - cropSize.getHeight()) / 2;
        float right = mViewWidth - left;
        float bottom = mViewHeight - top;
        mCropArea = new RectF(left, top, right, bottom);
        resetTransform();
    }

    private void resetTransform() {
        mCurrentScale = 1.0f;
        mPosX = mViewWidth / 2f;
        mPosY = mViewHeight / 2f;
        // The minimum scale is the larger ratio, so at that scale the content still covers the
        // crop on both axes: an 800x800 crop over 1080x1920 content gives max(0.741, 0.417) =
        // 0.741.
        if (mCropArea != null && mViewWidth > 0) {
            float scaleX = mCropArea.width() / mVideoContentWidth;
            float scaleY = mCropArea.height() / mVideoContentHeight;
            mMinScale = Math.max(scaleX, scaleY);
        }
        applyTransformWithBoundaryCheck();
    }

    private void applyTransformWithBoundaryCheck() {
        if (mCropArea == null || mVideoContentWidth <= 0) {
            Log.i(TAG, "applyTransformWithBoundaryCheck: (mCropArea == null || mVideoContentWidth <= 0)");
            return;
        }
        Log.i(TAG, "applyTransformWithBoundaryCheck: 裁剪区域：" + mCropArea);
        mTransformMatrix.reset();
        float videoWidth = mVideoContentWidth * mCurrentScale;
        float videoHeight = mVideoContentHeight * mCurrentScale;
        Log.i(TAG, "applyTransformWithBoundaryCheck: 当前缩放比例：" + mCurrentScale);
        Log.i(TAG, "applyTransformWithBoundaryCheck: 缩放后内容大小，width：" + videoWidth + ", height: " + videoHeight);
        float videoLeft = mPosX - videoWidth / 2f;
        float videoTop = mPosY - videoHeight / 2f;
        float videoRight = videoLeft + videoWidth;
        float videoBottom = videoTop + videoHeight;
        Log.i(TAG, "applyTransformWithBoundaryCheck: 视频显示矩形，left: " + videoLeft + ", top: " + videoTop + ", right: " + videoRight + ", bottom: " + videoBottom);
        // Content larger than the crop is pushed back so no edge leaves a gap inside it: with crop
        // left 140 and content left at 260, mPosX drops by 120; content smaller than the crop is
        // centred on it.
        if (videoWidth > mCropArea.width()) {
            if (videoLeft > mCropArea.left) {
                mPosX -= videoLeft - mCropArea.left;
            } else if (videoRight < mCropArea.right) {
                mPosX += mCropArea.right - videoRight;
            }
        } else {
            mPosX = mCropArea.centerX();
            Log.i(TAG, "applyTransformWithBoundaryCheck:  mPosX = mCropArea.centerX() -> " + mPosX);
        }
        if (videoHeight > mCropArea.height()) {
            if (videoTop > mCropArea.top) {
                mPosY -= videoTop - mCropArea.top;
            } else if (videoBottom < mCropArea.bottom) {
                Log.i(TAG, "applyTransformWithBoundaryCheck: videoBottom < mCropArea.bottom");
                mPosY += mCropArea.bottom - videoBottom;
            }
        } else {
            mPosY = mCropArea.centerY();
        }
        // TextureView first stretches the buffer to the view size, so this scale turns that into
        // videoWidth by videoHeight pixels about the origin.
        mTransformMatrix.postScale(mVideoContentWidth / mViewWidth * mCurrentScale, mVideoContentHeight / mViewHeight * mCurrentScale);
        // Uses mPosX/mPosY after the boundary correction, not the earlier videoLeft/videoTop.
        float finalTranslateX = mPosX - videoWidth / 2f;
        float finalTranslateY = mPosY - videoHeight / 2f;
        mTransformMatrix.postTranslate(finalTranslateX, finalTranslateY);
        setTransform(mTransformMatrix);
        invalidate();
        Log.i(TAG, "applyTransformWithBoundaryCheck: video crop area: " + getVideoCropArea());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; panning is skipped while a pinch runs, so a pinch
        // does not also drag the content.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        int actionMasked = event.getActionMasked();
        // Runs the boundary check once more when the gesture ends.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            applyTransformWithBoundaryCheck();
        }
        return true;
    }

    /**
     * Gives the crop as fractions of the scaled content: 1080x1920 content at scale 1 centred at
     * (540, 960) with crop (140, 560, 940, 1360) gives about (0.130, 0.292, 0.870, 0.708); null
     * before setCropSize.
     */
    public RectF getVideoCropArea() {
        if (mCropArea == null) return null;
        float videoContentWidth = mVideoContentWidth * mCurrentScale;
        float videoContentHeight = mVideoContentHeight * mCurrentScale;
        float videoContentLeft = mPosX - videoContentWidth / 2;
        float videoContentTop = mPosY - videoContentHeight / 2;
        float relativeLeft = (mCropArea.left - videoContentLeft) / videoContentWidth;
        float relativeTop = (mCropArea.top - videoContentTop) / videoContentHeight;
        float relativeWidth = (mCropArea.right - mCropArea.left) / videoContentWidth;
        float relativeHeight = (mCropArea.bottom - mCropArea.top) / videoContentHeight;
        return new RectF(relativeLeft, relativeTop, relativeLeft + relativeWidth, relativeTop + relativeHeight);
    }
}
