/*
 * Builds ARGB color ramps by blending each channel linearly. interpolateColorArray resamples a
 * list of colors to a new length. createSimpleGradient spaces evenly between two colors.
 * createGradientWithPositions lets each color sit at a chosen fraction. All three hand each blend
 * of two neighbouring colors to interpolateColor.
 */
package com.prisavan.module_service.util

object ColorGradientHelper {

    /**
     * 将原始颜色数组扩展到指定数量
     * @param originalColors 原始颜色数组（至少2个颜色）
     * @param targetSize 目标颜色数量（至少2个）
     * @return 长度为 targetSize 的颜色列表
     */
    fun interpolateColorArray(originalColors: List<Int>, targetSize: Int): List<Int> {
        require(originalColors.size >= 2) { "原始颜色数组至少需要2个颜色" }
        require(targetSize >= 2) { "目标颜色数量至少需要2个" }

        // 快速返回相同长度的数组
        if (originalColors.size == targetSize) return originalColors

        // When the sizes are equal, the input list itself is returned above, not a copy.
        val result = IntArray(targetSize)
        val originalSize = originalColors.size
        val maxOriginalIndex = originalSize - 1
        val targetMaxIndex = targetSize - 1

        // 计算位置映射和插值
        for (i in 0 until targetSize) {
            // 计算目标位置在原始渐变中的比例位置
            val fraction = i.toFloat() / targetMaxIndex

            // 确定在原始颜色中的起始索引
            val originalIndex = (fraction * maxOriginalIndex).toInt()
                .coerceAtMost(originalSize - 2) // 确保不越界

            // 计算在两个颜色之间的插值比例
            val startFraction = originalIndex.toFloat() / maxOriginalIndex
            val endFraction = (originalIndex + 1).toFloat() / maxOriginalIndex
            // Example: resampling 3 colors to 5, i = 3 gives fraction 0.75 and index 1 (1.5
            // truncated), with start 0.5 and end 1.0, so local is 0.5, halfway between colors 1
            // and 2. At i = 4 the index would be 2, but it is capped at size - 2 = 1, so local is
            // 1.0 and the last color comes out exactly.
            val localFraction = (fraction - startFraction) / (endFraction - startFraction)

            // 获取相邻的两个颜色
            val startColor = originalColors[originalIndex]
            val endColor = originalColors[originalIndex + 1]

            // 执行颜色插值
            result[i] = interpolateColor(startColor, endColor, localFraction)
        }

        return result.toList() // IntArray.toList() 返回 List<Int>
    }

    /**
     * 创建从起始到结束的简单渐变
     */
    fun createSimpleGradient(startColor: Int, endColor: Int, stepCount: Int): IntArray {
        // With stepCount 5 the fractions are 0, 0.25, 0.5, 0.75 and 1, so both ends are included.
        // With 1, 0/0 is NaN, which toInt turns into 0, so the single entry is startColor. With 0
        // the array is empty.
        return IntArray(stepCount) { index ->
            val fraction = index.toFloat() / (stepCount - 1)
            interpolateColor(startColor, endColor, fraction)
        }
    }

    /**
     * 创建多颜色渐变（带位置控制）
     */
    fun createGradientWithPositions(
        colors: IntArray,           // [0xFF0000, 0xFFFF00, 0x00FF00]
        positions: FloatArray,      // [0f, 0.5f, 1f]
        targetSize: Int
    ): IntArray {
        require(colors.size == positions.size) { "颜色和位置数组长度必须相同" }
        require(colors.size >= 2) { "至少需要2个颜色" }
        // Only the first and last positions are checked; the code does not check that positions
        // are in ascending order.
        require(positions[0] == 0f && positions.last() == 1f) { "位置数组必须以0开始，以1结束" }

        val result = IntArray(targetSize)

        for (i in 0 until targetSize) {
            val fraction = i.toFloat() / (targetSize - 1)

            // 找到当前 fraction 在哪个颜色区间
            var segmentIndex = 0
            // A linear scan with strict >. A fraction exactly on a boundary stays in the lower
            // segment: with positions [0, 0.5, 1], fraction 0.5 picks segment 0 with local 1.0,
            // giving exactly colors[1].
            while (segmentIndex < positions.size - 1 && fraction > positions[segmentIndex + 1]) {
                segmentIndex++
            }

            val start = positions[segmentIndex]
            val end = positions[segmentIndex + 1]
            val localFraction = (fraction - start) / (end - start)

            // coerceIn keeps the blend factor within 0 to 1 even if the position layout puts
            // fraction outside the chosen segment.
            result[i] = interpolateColor(colors[segmentIndex], colors[segmentIndex + 1], localFraction.coerceIn(0f, 1f))
        }

        return result
    }

    /**
     * 两个颜色之间插值
     */
    fun interpolateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        // shr keeps the sign, but masking with 0xFF drops those bits, so an alpha of 0xFF reads as
        // 255, not -1.
        val startA = startColor shr 24 and 0xFF
        val startR = startColor shr 16 and 0xFF
        val startG = startColor shr 8 and 0xFF
        val startB = startColor and 0xFF

        val endA = endColor shr 24 and 0xFF
        val endR = endColor shr 16 and 0xFF
        val endG = endColor shr 8 and 0xFF
        val endB = endColor and 0xFF

        // toInt truncates, so blending 0 to 255 at 0.5 gives 127. For fractions from 0 to 1 each
        // channel stays within 0 to 255.
        val a = startA + ((endA - startA) * fraction).toInt()
        val r = startR + ((endR - startR) * fraction).toInt()
        val g = startG + ((endG - startG) * fraction).toInt()
        val b = startB + (fraction * (endB - startB)).toInt()

        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
}
