package com.prisavan.video.utils;

import android.content.Context;

/** dp to pixels on the context's display. */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
