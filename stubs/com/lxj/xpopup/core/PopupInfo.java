/* Stand-in for XPopup PopupInfo (not served): the options a popup was built with. */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public boolean enableDrag = true;
    public boolean hasNavigationBar = true;
    public int navigationBarColor;
    public boolean hasStatusBar = true;
    public boolean autoFocusEditText = true;
    public boolean isRequestFocus = true;
    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
