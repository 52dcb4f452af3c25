package com.prisavan.module_interaction.util;

import androidx.fragment.app.FragmentActivity;

import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.scaffold.DialogSupport;

/**
 * Dialogs of the watch-face pages.
 */
public class WatchfaceDialogUtil {

    /**
     * A failure tip with the given message; nothing when the page is gone.
     */
    public static void showErrorDialog(FragmentActivity activity, int messageResId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogSupport.tipDialog(activity).resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(messageResId).show();
    }
}
