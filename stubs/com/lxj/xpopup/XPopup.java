/* Stand-in for XPopup's XPopup builder (library not served): collects the popup options and hands them to the popup view. */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isViewMode(boolean viewMode) { popupInfo.isViewMode = viewMode; return this; }
        public Builder isDestroyOnDismiss(boolean destroy) { popupInfo.isDestroyOnDismiss = destroy; return this; }
        public Builder dismissOnTouchOutside(Boolean dismiss) { popupInfo.isDismissOnTouchOutside = dismiss; return this; }
        public Builder dismissOnBackPressed(Boolean dismiss) { popupInfo.isDismissOnBackPressed = dismiss; return this; }
        /**
         * The stub's popups never read this setting, unlike XPopup, whose bottom popups can be
         * dragged.
         */
        public Builder enableDrag(boolean enable) { popupInfo.enableDrag = enable; return this; }
        public Builder hasNavigationBar(boolean has) { popupInfo.hasNavigationBar = has; return this; }
        public Builder navigationBarColor(int color) { popupInfo.navigationBarColor = color; return this; }
        public Builder hasStatusBar(boolean has) { popupInfo.hasStatusBar = has; return this; }
        public Builder autoFocusEditText(boolean auto) { popupInfo.autoFocusEditText = auto; return this; }
        public Builder isRequestFocus(boolean request) { popupInfo.isRequestFocus = request; return this; }
        /**
         * The stub's popups never read this setting and scale and fade in by default, unlike
         * XPopup, which plays the chosen PopupAnimation.
         */
        public Builder popupAnimation(PopupAnimation animation) { popupInfo.popupAnimation = animation; return this; }
        public Builder setPopupCallback(XPopupCallback callback) { popupInfo.xPopupCallback = callback; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popupView = new LoadingPopupView(context).setTitle(title);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }
    }
}
