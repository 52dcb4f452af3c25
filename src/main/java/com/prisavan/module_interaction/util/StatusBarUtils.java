package com.prisavan.module_interaction.util;

import android.app.Activity;
import android.view.View;

/**
 * Status bar look.
 */
public class StatusBarUtils {

    /**
     * dark = true gives dark status bar icons (for a light background), false light icons.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
