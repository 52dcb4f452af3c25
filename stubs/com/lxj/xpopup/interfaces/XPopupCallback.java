/* Stand-in for XPopup XPopupCallback (not served): popup lifecycle events. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** True when the callback handled back itself (the popup then stays). */
    boolean onBackPressed(BasePopupView popupView);
}
