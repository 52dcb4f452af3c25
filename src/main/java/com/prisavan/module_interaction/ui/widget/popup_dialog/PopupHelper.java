/*
 * Shows a custom popup in XPopup's view mode that only its own code can close, because outside
 * touches, back presses and dragging are all disabled. The popup object is kept after dismissal so
 * it can be reused.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class PopupHelper {

    public static void showCustomPopop(Activity activity, BasePopupView layout) {
        new XPopup.Builder(activity)
                .isViewMode(true)
                .isDestroyOnDismiss(false) //对于只使用一个的弹窗，推荐设置这个,弹窗关闭移除对象但不释放对象
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(layout)
                .show();
    }

    //更改背景颜色
    public static void showCustomPopup2(Activity activity, BasePopupView layout) {
        // Same settings, plus a half-transparent black navigation bar (alpha 0x7F).
        new XPopup.Builder(activity).isViewMode(true)
                .isDestroyOnDismiss(false)
                .navigationBarColor(0x7F000000)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(layout)
                .show();
    }
}
