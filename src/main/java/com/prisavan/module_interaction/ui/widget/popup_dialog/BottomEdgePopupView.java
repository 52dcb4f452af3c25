/*
 * A base for XPopup bottom popups that, from API level VANILLA_ICE_CREAM on, adjusts to
 * navigation-bar insets. When attached, it installs an insets listener on bottomPopupContainer.
 * The listener sizes a BottomEdgeDrawable background to the bottom navigation inset and pads the
 * container's first child by all four navigation-bar insets. It then asks for insets to be applied
 * so the listener runs right away.
 */
package com.prisavan.module_interaction.ui.widget.popup_dialog;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.prisavan.module_interaction.ui.widget.BottomEdgeDrawable;
import com.lxj.xpopup.core.BottomPopupView;

public class BottomEdgePopupView extends BottomPopupView {

    public BottomEdgePopupView(@NonNull Context context) {
        super(context);
    }

    /**
     * Created on the first insets pass and only resized on later passes, so the container keeps
     * the same drawable instance.
     */
    private BottomEdgeDrawable mBottomEdgeDrawable;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomPopupContainer,
                    new androidx.core.view.OnApplyWindowInsetsListener() {
                        @Override
                        @NonNull
                        public WindowInsetsCompat onApplyWindowInsets(@NonNull View view,
                                @NonNull WindowInsetsCompat windowInsets) {

                            Insets navBarsInsets =
                                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

                            if (mBottomEdgeDrawable == null) {
                                mBottomEdgeDrawable =
                                        new BottomEdgeDrawable(navBarsInsets.bottom);
                            } else {
                                // For example, a 48 px bottom navigation inset resizes the
                                // drawable's bottom part to 48 px.
                                mBottomEdgeDrawable.setBottomHeight(navBarsInsets.bottom);
                            }
                            bottomPopupContainer.setBackground(mBottomEdgeDrawable);
                            // The padding keeps the popup content clear of the navigation bar on
                            // every side, while the background drawable still fills the area under
                            // the bottom inset.
                            bottomPopupContainer.getChildAt(0).setPadding(navBarsInsets.left,navBarsInsets.top,navBarsInsets.right,navBarsInsets.bottom);
                            return windowInsets;
                        }
                    });
            // Requesting insets makes the newly set listener run for the current window state
            // instead of waiting for the next insets change.
            bottomPopupContainer.requestApplyInsets();
        }
    }
}
