/*
 * Draws one line of text that scrolls from right to left in a loop, with an optional rounded
 * background behind it, as a custom Android view. Layout attributes are read once in init, which
 * also builds the paints and a repeating linear ValueAnimator. Each animation frame recomputes the
 * shared mCurrentX, and onDraw places the background and text from it. Setters that change size or
 * spacing re-measure the text and call resetAnimation, which moves the text back to its start
 * point and resumes only while mIsPlaying is set. The attach and detach callbacks cancel or
 * restart the animator based on that same flag.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.prisavan.module_interaction.R;

/**
 * 简单的滚动文本控件
 */
public class SimpleScrollTextView extends View {
    /**
     * Paint for the text; it is left-aligned, so the x passed to drawText is the text's left edge.
     */
    private TextPaint mTextPaint;
    private Paint mBackgroundPaint;
    private String mText = "";
    private float mTextWidth;
    /**
     * Left edge of the scrolling block, including the leading space. The animator writes it on
     * each frame and onDraw reads it.
     */
    private float mCurrentX;
    private ValueAnimator mAnimator;

    // 文字属性
    private int mTextColor;
    private float mTextSize;

    // 背景属性
    private int mBackgroundColor;
    private Drawable mBackgroundDrawable;
    private boolean mShowBackground;

    // 填充属性
    private float mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    // 动画属性
    private int mDuration;
    /**
     * Playback state that the caller asked for. It survives detach and size changes, so playback
     * can resume after them.
     */
    private boolean mIsPlaying = false;
    private float mLeadingSpace; // 起始间隔(px)
    /**
     * Extra distance beyond the right edge where each pass starts, and also added to the travel
     * distance.
     */
    private float mStartOffset; // 起始偏移量

    // 默认值常量
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int DEFAULT_TEXT_SIZE_SP = 14;
    private static final int DEFAULT_BACKGROUND_COLOR = Color.BLACK;
    private static final boolean DEFAULT_SHOW_BACKGROUND = false;
    private static final int DEFAULT_PADDING_LEFT_RIGHT_DP = 10;
    private static final int DEFAULT_PADDING_TOP_BOTTOM_DP = 5;
    private static final int DEFAULT_DURATION = 5000;
    private static final int DEFAULT_LEADING_SPACE_DP = 0;
    private static final int DEFAULT_START_OFFSET_DP = 0;

    public SimpleScrollTextView(Context context) {
        this(context, null);
    }

    public SimpleScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each attribute falls back to its default when missing. The dp and sp defaults are converted
     * with the current display metrics.
     */
    private void init(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleScrollTextView);

        // 文字属性
        mTextColor = a.getColor(R.styleable.SimpleScrollTextView_scrollTextColor, DEFAULT_TEXT_COLOR);
        mTextSize = a.getDimension(R.styleable.SimpleScrollTextView_scrollTextSize, spToPx(DEFAULT_TEXT_SIZE_SP));

        // 背景属性
        mBackgroundColor = a.getColor(R.styleable.SimpleScrollTextView_scrollBackgroundColor, DEFAULT_BACKGROUND_COLOR);
        mBackgroundDrawable = a.getDrawable(R.styleable.SimpleScrollTextView_scrollBackgroundDrawable);
        mShowBackground = a.getBoolean(R.styleable.SimpleScrollTextView_scrollShowBackground, DEFAULT_SHOW_BACKGROUND);

        // 填充属性
        mPaddingLeft = a.getDimension(R.styleable.SimpleScrollTextView_scrollPaddingLeft, dpToPx(DEFAULT_PADDING_LEFT_RIGHT_DP));
        mPaddingTop = a.getDimension(R.styleable.SimpleScrollTextView_scrollPaddingTop, dpToPx(DEFAULT_PADDING_TOP_BOTTOM_DP));
        mPaddingRight = a.getDimension(R.styleable.SimpleScrollTextView_scrollPaddingRight, dpToPx(DEFAULT_PADDING_LEFT_RIGHT_DP));
        mPaddingBottom = a.getDimension(R.styleable.SimpleScrollTextView_scrollPaddingBottom, dpToPx(DEFAULT_PADDING_TOP_BOTTOM_DP));

        // 动画属性
        mDuration = a.getInteger(R.styleable.SimpleScrollTextView_scrollDuration, DEFAULT_DURATION);
        mLeadingSpace = a.getDimension(R.styleable.SimpleScrollTextView_scrollLeadingSpace, dpToPx(DEFAULT_LEADING_SPACE_DP));
        mStartOffset = a.getDimension(R.styleable.SimpleScrollTextView_scrollStartOffset, dpToPx(DEFAULT_START_OFFSET_DP));

        // The TypedArray must be recycled once it has been read. All values have already been
        // copied into fields.
        a.recycle();

        // 初始化画笔
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        // 初始化动画
        initAnimator();
    }

    /**
     * The animator only produces a 0 to 1 fraction. Position is worked out in the listener from
     * current fields, so a new width, padding or offset takes effect on the next frame without
     * rebuilding the animator.
     */
    private void initAnimator() {
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setDuration(mDuration);
        mAnimator.setInterpolator(new LinearInterpolator());
        // With infinite repeat, each cycle starts again at fraction 0, which jumps the text back
        // to the right side.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            // 计算文字真实宽度（包括起始间隔和内边距）
            float totalWidth = mLeadingSpace + mTextWidth + mPaddingLeft + mPaddingRight;
            // 计算总移动距离：从起始偏移位置到完全移出屏幕左侧
            // 起始位置：getWidth() + mStartOffset（文字从屏幕右侧外开始）
            // 结束位置：-totalWidth（文字完全移出屏幕左侧）
            mCurrentX = getWidth() + mStartOffset - (getWidth() + totalWidth + mStartOffset) * fraction;
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width moves the start point, so the text is re-measured and sent back to start.
        calculateTextWidth();
        resetAnimation();
    }

    /**
     * Null or empty text measures as 0 width, so the travel distance is just the view width plus
     * the offset.
     */
    private void calculateTextWidth() {
        if (!TextUtils.isEmpty(mText)) {
            mTextWidth = mTextPaint.measureText(mText);
        } else {
            mTextWidth = 0;
        }
    }

    /**
     * Cancels any run, puts the text at getWidth() + mStartOffset, and restarts only if playback
     * was requested and there is text. start() repeats the cancel and reset itself.
     */
    private void resetAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }

        // 重置位置到起始位置
        mCurrentX = getWidth() + mStartOffset;

        // 只有在正在播放时才启动动画
        if (mIsPlaying && !TextUtils.isEmpty(mText)) {
            start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn for empty or null text, not even the background.
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        // 计算文字区域（包括背景区域）
        float textLeft = mCurrentX + mLeadingSpace + mPaddingLeft;
        float backgroundLeft = mCurrentX + mLeadingSpace;
        float textTop = 0;
        // The background spans the text plus both paddings, starting after the leading space. The
        // text itself starts mPaddingLeft inside it.
        float textRight = mCurrentX + mLeadingSpace + mTextWidth + mPaddingLeft + mPaddingRight;
        float textBottom = getHeight();

        float textHeight = getHeight();
        // 半圆角半径=(控件等高-上下内边距)/2
        float radius = (getHeight() - mPaddingTop - mPaddingBottom) / 2;

        if (mShowBackground) {
            // 背景使用圆角矩形
            RectF backgroundRect = new RectF(backgroundLeft, textTop, textRight, textBottom);
            if (mBackgroundDrawable != null) {
                // 使用外部背景drawable
                mBackgroundDrawable.setBounds((int) backgroundLeft, (int) textTop, (int) textRight, (int) textBottom);

                // 保存画布状态
                canvas.save();

                // 创建圆角矩形路径用于裁剪
                Path path = new Path();
                path.addRoundRect(backgroundRect, radius, radius, Path.Direction.CW);
                canvas.clipPath(path);

                // 绘制背景drawable
                mBackgroundDrawable.draw(canvas);

                // 恢复画布状态
                canvas.restore();
            } else {
                // 使用纯色背景，绘制圆角矩形
                canvas.drawRoundRect(backgroundRect, radius, radius, mBackgroundPaint);
            }
        }

        // 计算文字垂直居中的位置
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float textHeightFontMetrics = fontMetrics.descent - fontMetrics.ascent;
        // Baseline that centers the ascent to descent box. Example: height 60, ascent -30, descent
        // 8 give box 38 and baseline (60 - 38) / 2 + 30 = 41.
        float textY = (getHeight() - textHeightFontMetrics) / 2 - fontMetrics.ascent;

        // 绘制文字
        canvas.drawText(mText, textLeft, textY, mTextPaint);
    }

    // ========== 公共方法 ==========

    public void setText(String text) {
        // Null is accepted: every use goes through TextUtils.isEmpty, and the width becomes 0.
        this.mText =  text;
        calculateTextWidth();
        resetAnimation();
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        this.mTextColor = color;
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Input is in sp and is converted with scaledDensity, so the user's font scale applies. A new
     * size changes the width, hence the reset.
     */
    public void setTextSize(float textSizeSp) {
        this.mTextSize = spToPx(textSizeSp);
        mTextPaint.setTextSize(this.mTextSize);
        calculateTextWidth();
        resetAnimation();
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // The color is kept in the view's own paint for onDraw and does not call super. Clearing
        // the drawable makes onDraw use the solid rounded rect.
        this.mBackgroundColor = color;
        mBackgroundPaint.setColor(color);
        this.mBackgroundDrawable = null; // 清除drawable，使用颜色
        invalidate();
    }

    /**
     * 设置背景drawable
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // Also skips super. The drawable is only drawn, clipped, inside onDraw while
        // mShowBackground is true.
        this.mBackgroundDrawable = drawable;
        invalidate();
    }

    /**
     * 设置背景资源ID
     */
    @Override
    public void setBackgroundResource(int resId) {
        // A resId of 0 removes the drawable, so the solid color is used again.
        if (resId != 0) {
            this.mBackgroundDrawable = getContext().getResources().getDrawable(resId);
        } else {
            this.mBackgroundDrawable = null;
        }
        invalidate();
    }

    public void setShowBackground(boolean show) {
        if (this.mShowBackground != show) {
            this.mShowBackground = show;
            invalidate();
        }
    }

    /**
     * All four values are dp. Horizontal padding widens the travel distance, so the scroll
     * restarts from the right.
     */
    public void setPadding(float leftDp, float topDp, float rightDp, float bottomDp) {
        this.mPaddingLeft = dpToPx(leftDp);
        this.mPaddingTop = dpToPx(topDp);
        this.mPaddingRight = dpToPx(rightDp);
        this.mPaddingBottom = dpToPx(bottomDp);
        calculateTextWidth();
        resetAnimation();
        invalidate();
    }

    /**
     * 设置起始间隔
     * @param leadingSpaceDp 起始间隔(dp)
     */
    public void setLeadingSpace(float leadingSpaceDp) {
        this.mLeadingSpace = dpToPx(leadingSpaceDp);
        calculateTextWidth();
        resetAnimation();
        invalidate();
    }

    /**
     * 设置起始偏移量
     * @param offsetDp 偏移量(dp)，正数位置开始更靠后，负数位置开始更靠前
     */
    public void setStartOffset(float offsetDp) {
        this.mStartOffset = dpToPx(offsetDp);
        calculateTextWidth();
        resetAnimation();
        invalidate();
    }

    /**
     * 设置起始偏移量（像素值）
     * @param offsetPx 偏移量(px)
     */
    public void setStartOffsetPx(float offsetPx) {
        this.mStartOffset = offsetPx;
        calculateTextWidth();
        resetAnimation();
        invalidate();
    }

    /**
     * 设置动画总时长
     * @param duration 总时长(毫秒)，表示从开始到完全消失的总时间
     */
    public void setDuration(int duration) {
        // Applies to the existing animator right away, without restarting it. Speed is the total
        // distance divided by this duration.
        this.mDuration = duration;
        if (mAnimator != null) {
            mAnimator.setDuration(duration);
        }
    }

    // ========== 背景控制方法 ==========

    /**
     * 检查是否有外部背景drawable
     */
    public boolean hasBackgroundDrawable() {
        return mBackgroundDrawable != null;
    }

    /**
     * 清除背景drawable，使用纯色背景
     */
    public void clearBackgroundDrawable() {
        this.mBackgroundDrawable = null;
        invalidate();
    }

    // ========== 动画控制方法 ==========

    public void start() {
        // With no text the call is ignored and mIsPlaying is left unchanged.
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        if (mAnimator != null) {
            mAnimator.cancel();
        }

        // 重置位置到起始位置
        mCurrentX = getWidth() + mStartOffset;
        mIsPlaying = true;
        // The first update frame recomputes mCurrentX from fraction 0, which equals the start
        // point set just above.
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Cancel leaves mCurrentX at its last value, so the text stays drawn where it stopped.
        mIsPlaying = false;
        invalidate();
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    // ========== 工具方法 ==========

    private float spToPx(float sp) {
        return sp * getContext().getResources().getDisplayMetrics().scaledDensity;
    }

    private float dpToPx(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 当View被添加到窗口时，如果之前是播放状态则重新开始播放
        if (mIsPlaying && !TextUtils.isEmpty(mText)) {
            // Restarts from the right edge rather than from where the text was on detach.
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the animation is cancelled; mIsPlaying is kept so onAttachedToWindow can restart
        // playback when the view is attached again.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
