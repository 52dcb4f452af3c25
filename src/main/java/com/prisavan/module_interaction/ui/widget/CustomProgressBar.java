/*
 * Draws a rounded bar whose length follows currentProgress out of maxProgress, capped at a
 * dp-based maximum width, with a main label and an optional additional label beside its free end.
 * In right-to-left layouts the bar is anchored at the right edge and the labels run leftward,
 * mirroring the left-to-right order. Appearance comes from XML attributes read once in init, and
 * every setter changes a paint or field and then calls invalidate so the next onDraw picks up the
 * change.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.prisavan.module_interaction.R;

public class CustomProgressBar extends View {
    private Paint progressPaint; // 进度条画笔
    private Paint mainTextPaint; // 主文本画笔
    private Paint additionalTextPaint; // 附加文本画笔
    private String mainTextContent = "";// 主文本内容
    private String additionalTextContent; // 附加文本内容
    private int maxProgress = 100; // 最大进度值
    private int currentProgress = 0; // 当前进度值
    private float cornerRadius = 10; // 圆角半径，默认值设为10像素

    /**
     * Held in dp and converted to pixels only in onDraw.
     */
    private float maxWidth = 210; // 最大宽度，默认值设为210像素

    /**
     * Without attributes, the bar and text paints keep Paint defaults.
     */
    public CustomProgressBar(Context context) {
        super(context);
        init(null, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Without attrs, colors and text sizes keep Paint defaults, the main text stays empty and the
     * additional text stays null.
     */
    private void init(AttributeSet attrs, int defStyle) {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        mainTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainTextPaint.setTextAlign(Paint.Align.LEFT);

        additionalTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        additionalTextPaint.setTextAlign(Paint.Align.LEFT);

        if (attrs != null) {
            // defStyle is passed as the default style attribute, with no default style resource.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, defStyle, 0);
            currentProgress = a.getInt(R.styleable.CustomProgressBar_cusProgress, 0);
            progressPaint.setColor(a.getColor(R.styleable.CustomProgressBar_cusprogressColor, 0xFF4CAF50));
            mainTextPaint.setColor(a.getColor(R.styleable.CustomProgressBar_mainTextColor, 0xFF000000));
            // getDimension returns a missing attribute's default unchanged, so the fallbacks 16
            // and 14 here and the corner radius of 10 are raw pixels, not dp.
            mainTextPaint.setTextSize(a.getDimension(R.styleable.CustomProgressBar_mainTextSize, 16));
            String mainText = a.getString(R.styleable.CustomProgressBar_mainTextContent);
            if (mainText != null) {
                mainTextContent = mainText;
            }
            additionalTextContent = a.getString(R.styleable.CustomProgressBar_additionalTextContent);
            additionalTextPaint.setColor(a.getColor(R.styleable.CustomProgressBar_additionalTextColor, 0xFFFFFFFF));
            additionalTextPaint.setTextSize(a.getDimension(R.styleable.CustomProgressBar_additionalTextSize, 14));
            maxProgress = a.getInt(R.styleable.CustomProgressBar_maxProgress, 100);
            cornerRadius = a.getDimension(R.styleable.CustomProgressBar_cornerRadius, 10);
            // The pixel dimension is divided back into dp because onDraw multiplies by density
            // again; at density 3 an attribute of 100dp reads as 300 px, is stored as 100 and is
            // drawn as 300 px, and the default works out to 210.
            maxWidth = a.getDimension(R.styleable.CustomProgressBar_max_width, dp(210)) / getResources().getDisplayMetrics().density;


            // The TypedArray must be recycled once all values are read.
            a.recycle();
        }
    }
    // 根据屏幕密度将dp单位的 value 转换成像素值
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 确定布局方向
        boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;

        // 计算进度条的最大宽度
        float barMaxWidth = dp(maxWidth);
        // 计算进度条宽度 (基于当前进度，并限制不超过最大宽度)
        float progressWidth = Math.min(((float) currentProgress / maxProgress) * barMaxWidth, barMaxWidth) + 3;

        // progressWidth adds 3 px, so zero progress still shows a sliver; for example, progress 50
        // of 100 with 210 dp at density 2 (420 px) gives 213 px.
        RectF progressBounds;
        if (isRtl) {
            // RTL模式
            progressBounds = new RectF(getWidth() - progressWidth, 0, getWidth(), getHeight());
        } else {
            // LTR模式
            progressBounds = new RectF(0, 0, progressWidth, getHeight());
        }

        // 绘制进度条
        canvas.drawRoundRect(progressBounds, cornerRadius, cornerRadius, progressPaint);

        // 计算文本垂直居中位置
        Paint.FontMetrics fontMetrics = mainTextPaint.getFontMetrics();
        // top is negative, so this sets a baseline that roughly centers the main font in the view,
        // shifted up 4 px: height 40, top -15 and bottom 4 give 21.5. The additional text reuses
        // this baseline even if its size differs.
        float yPosition = (getHeight() - fontMetrics.top - fontMetrics.bottom) / 2 - 4;

        // The same 5 dp gap separates the bar from the first label and one label from the other.
        float padding = dp(5); // 间距

        // 绘制文本
        if (isRtl) {
            // RTL模式
            float currentXEnd = progressBounds.left - padding; // 第二个文本结束位置

            // Going leftward, the additional text is placed first, right beside the bar, so the
            // main text ends up outermost, as it is in the left-to-right order.
            if (additionalTextContent != null && !additionalTextContent.isEmpty()) {
                // 测量第二个文本宽度并调整起始位置
                float additionalTextWidth = additionalTextPaint.measureText(additionalTextContent);
                float currentXStartAdditional = currentXEnd - additionalTextWidth;
                canvas.drawText(additionalTextContent, currentXStartAdditional, yPosition, additionalTextPaint);
                // The main text's right edge moves past the additional text and one more gap, but
                // only when that text was drawn.
                currentXEnd = currentXStartAdditional - padding; // 为第一个文本调整位置
            }

            // 测量第一个文本宽度并调整起始位置
            float firstTextWidth = mainTextPaint.measureText(mainTextContent);
            // Main text is drawn unconditionally in both directions; it is empty until it is
            // set.
            float currentXStart = currentXEnd - firstTextWidth;
            canvas.drawText(mainTextContent, currentXStart, yPosition, mainTextPaint);
        } else {
            // LTR模式
            float currentX = progressBounds.right + padding;

            // 绘制第一个文本
            canvas.drawText(mainTextContent, currentX, yPosition, mainTextPaint);

            // 如果附加文本不为空，则绘制附加文本
            if (additionalTextContent != null && !additionalTextContent.isEmpty()) {
                // 设置附加文本的位置为第一个文本右边
                float additionalTextStart = currentX + mainTextPaint.measureText(mainTextContent) + padding;
                // This starts after the measured main text plus a gap, so an empty main text
                // leaves just two gaps before it.
                canvas.drawText(additionalTextContent, additionalTextStart, yPosition, additionalTextPaint);
            }
        }
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        mainTextPaint.setColor(color);
        invalidate();
    }

    /**
     * The size is in pixels and also changes the font metrics that set the shared baseline.
     */
    public void setTextSize(float size) {
        mainTextPaint.setTextSize(size);
        invalidate();
    }

    public void setAdditionalTextColor(int color) {
        this.additionalTextPaint.setColor(color);
        invalidate();
    }

    /**
     * This changes only glyph size; the baseline still comes from the main paint.
     */
    public void setAdditionalTextSize(float size) {
        this.additionalTextPaint.setTextSize(size);
        invalidate();
    }

    public void setMainTextContent(String mainTextContent) {
        this.mainTextContent = mainTextContent;
        invalidate();
    }

    public void setAdditionalTextContent(String additionalTextContent) {
        this.additionalTextContent = additionalTextContent;
        invalidate();
    }

    /**
     * An already stored currentProgress is not clamped again, but onDraw still caps the bar at its
     * maximum width.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * The clamp uses the current maxProgress, so set the maximum first when changing both.
     */
    public void setCusProgress(int currentProgress) {
        // 确保 currentProgress 不会小于0或者超过 maxProgress
        this.currentProgress = currentProgress < 0 ? 0 : currentProgress > maxProgress ? maxProgress : currentProgress;
        invalidate();
    }

    /**
     * The radius is in pixels and is used for both the x and y corner radius.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate(); // 重新绘制视图
    }
}
