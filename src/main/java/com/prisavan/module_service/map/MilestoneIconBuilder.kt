/*
 * Draws a round badge bitmap. It paints a white disc, then a blue disc inset by the stroke width
 * so a white ring shows, then white bold text centred inside. createTextBitmap first asks
 * createAdaptiveTextPaint for a paint whose size has been shrunk until the text fits, then draws
 * with that paint; the font size returned alongside it is not read.
 */
package com.prisavan.module_service.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue

object MilestoneIconBuilder {

    fun createTextBitmap(
        context: Context,
        text: String
    ): Bitmap {
        val diameterDp = 23f
        val fontSizeDp = 10f
        val strokeWidthDp = 1f
        val minFontSize = 8f

        val density = context.resources.displayMetrics.density
        // toInt truncates, so at density 2.75 the stroke is 2 px, not 2.75.
        val strokeWidthPx = (strokeWidthDp * density).toInt()  // 转换为像素

        // At density 3, 23 dp becomes a 69 px square bitmap.
        val diameterPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            diameterDp,
            context.resources.displayMetrics
        ).toInt()

        // The text width limit is (19 - 2*2) dp, so 15 dp, or 45 px at density 3, narrower than
        // the 23 dp disc.
        val padding = 2f  // dp

        // 自适应调整字号
        val (finalFontSize, textPaint) = createAdaptiveTextPaint(
            context = context,
            text = text,
            initialSizeDp = fontSizeDp,
            minSizeDp = minFontSize,
            maxWidthPx = (19f - padding * 2) * density
        )
        val bitmap = Bitmap.createBitmap(diameterPx, diameterPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // 1. 绘制白色背景圆
        val backgroundPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        val center = diameterPx / 2f
        canvas.drawCircle(center, center, center, backgroundPaint)

        val circlePaint = Paint().apply {
            color = Color.parseColor("#0F57C1")
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        // 2. 绘制蓝色圆
        val circleRadius = (diameterPx - strokeWidthPx * 2) / 2f
        // At 69 px with a 3 px stroke the radius is (69 - 6) / 2 = 31.5, leaving a 3 px white
        // ring.
        canvas.drawCircle(center, center, circleRadius, circlePaint)

        // 3. 垂直居中文字
        val textY = center - (textPaint.descent() + textPaint.ascent()) / 2f
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline until the glyphs are vertically centred; the CENTER alignment set in the helper
        // centres them horizontally on x = center.
        canvas.drawText(text, center, textY, textPaint)

        return bitmap
    }

    private fun createAdaptiveTextPaint(
        context: Context,
        text: String,
        initialSizeDp: Float,
        minSizeDp: Float,
        maxWidthPx: Float
    ): Pair<Float, Paint> {
        val textPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }

        var currentSizeDp = initialSizeDp
        // Tries 10, 9 and then 8 dp. If even 8 dp is too wide, the size drops to 7 and the loop
        // ends, but the paint keeps its 8 dp size.
        while (currentSizeDp >= minSizeDp) {
            textPaint.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                currentSizeDp,
                context.resources.displayMetrics
            )

            if (textPaint.measureText(text) <= maxWidthPx) break
            currentSizeDp -= 1f
        }

        // In that case max brings the returned size back to 8, so it matches the paint's size.
        return Math.max(currentSizeDp, minSizeDp) to textPaint
    }
}
