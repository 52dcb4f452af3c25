/* Stand-in for MVVMHabit ConvertUtils (not served): dp to px and Drawable to Bitmap. */
package me.goldze.mvvmhabit.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ConvertUtils {
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        return ImageUtils.drawableToBitmap(drawable);
    }
}
