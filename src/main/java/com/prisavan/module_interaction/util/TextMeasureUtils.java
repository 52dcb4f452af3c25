/*
 * Measures text in pixels for a size given in sp, converting through the display's scaled density
 * and measuring with a Paint.
 */
package com.prisavan.module_interaction.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 文字测量工具类
 */
public class TextMeasureUtils {

    /**
     * 计算文字宽度
     *
     * @param text 要计算的文字内容
     * @param textSizeSp 文字大小（单位：SP）
     * @param context 上下文
     * @return 文字宽度（单位：像素）
     */
    public static float getTextWidth(String text, float textSizeSp, Context context) {
        if (text == null || text.isEmpty()) {
            return 0f;
        }

        // 将SP转换为像素
        float textSizePx = spToPx(context, textSizeSp);

        // 创建Paint并设置文字大小
        Paint paint = new Paint();
        // A fresh default Paint is used, so the typeface and other style settings of the real view
        // are not reflected.
        paint.setTextSize(textSizePx);

        // 测量文字宽度
        return paint.measureText(text);
    }

    /**
     * Works like the method above but on the caller's Paint, whose text size stays changed after
     * the call.
     */
    public static float getTextWidth(String text, float textSizeSp,Paint paint, Context context) {
        if (text == null || text.isEmpty()) {
            return 0f;
        }

        // 将SP转换为像素
        float textSizePx = spToPx(context, textSizeSp);

        // 设置文字大小
        paint.setTextSize(textSizePx);

        // 测量文字宽度
        return paint.measureText(text);
    }

    /**
     * 将SP转换为像素
     */
    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale; for example, 14 sp at 3.0 gives 42 px.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Text must be non-null. The bounds are relative to the baseline, so top is normally negative.
     */
    public static Rect getTextBounds(String text, float textSizeSp, Context context) {
        // 将SP转换为像素
        float textSizePx = spToPx(context, textSizeSp);
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSizePx);
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;// 返回文字边界
    }
}
