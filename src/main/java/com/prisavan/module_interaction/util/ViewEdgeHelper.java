/*
 * Keeps views clear of system bars on API 35 and above, where apps are drawn edge to edge, by
 * installing window inset listeners; on lower API levels each public method does nothing. Each
 * listener reapplies the current status bar, navigation bar or keyboard insets as padding or
 * margins whenever insets are dispatched. A view holds one such listener, so calling two of these
 * methods on the same view leaves only the last one active. The insets are returned unconsumed, so
 * child views still receive them.
 */
package com.prisavan.module_interaction.util;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * View 边界处理工具类，用于处理系统栏适配
 *
 * <h3>功能说明：</h3>
 * <li>状态栏区域适配</li>
 * <li>导航栏区域适配</li>
 * <li>输入法弹出时的适配</li>
 *
 * <h3>适用版本：</h3>
 * <li>Android 15 (API 35) 及以上：强制边到边显示</li>
 *
 * @see WindowInsetsCompat
 */
public final class ViewEdgeHelper {
    /**
     * 处理View状态栏安全区域
     *
     * @param rootView   需要处理的根View
     * @param isSetMargin 是否启用系统栏边缘效果（true：使用 Margin，false：使用 Padding）
     */
    public static void handleViewStatusBarEdge(View rootView, boolean isSetMargin) {
        // 处理 Android 15+ 的系统栏内边距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 设置窗口插入监听器
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
                    // 获取状态栏安全区域插入值
                    Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars());
                    // Margin mode casts the view's layout parameters, so the parent must supply
                    // MarginLayoutParams. All four margins are overwritten, not added to.
                    if (isSetMargin) {
                        // 获取目标 View 的布局参数并设置外边距
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        mlp.setMargins(insets.left, insets.top, insets.right, insets.bottom);
                        view.setLayoutParams(mlp);
                    } else {
                        // 设置视图的内边距，防止内容被系统栏遮挡
                        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    }
                    return windowInsetsCompat;
                }
            });
        }
    }

    /**
     * 处理View导航栏安全区域
     *
     * @param rootView   需要处理的根View
     * @param isSetMargin 是否启用系统栏边缘效果（true：使用 Margin，false：使用 Padding）
     */
    public static void handleViewNavigationBarEdge(View rootView, boolean isSetMargin) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    // This listener replaces any status bar listener set earlier on the same view,
                    // so the top value here comes only from the navigation bar.
                    Insets macInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    //设置边距，防止内容被遮挡
                    if (isSetMargin) {
                        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                        mlp.setMargins(macInsets.left, macInsets.top, macInsets.right, macInsets.bottom);
                        view.setLayoutParams(mlp);
                    } else {
                        // Padding mode replaces all four paddings, discarding any padding set in
                        // the layout.
                        view.setPadding(macInsets.left, macInsets.top, macInsets.right, macInsets.bottom);
                    }
                    return windowInsets;
                }
            });
        }
    }

    /**
     * 处理视图导航栏安全区域（带输入法处理）
     *
     * @param rootView 需要处理的根视图（通常是输入框容器）
     * @param window   Activity 对应的 Window 实例，用于判断输入法模式
     */
    public static void handleViewNavigationBarEdgeWithIme(View rootView, Window window) {
        // Always uses padding. The bottom padding follows the keyboard only while it is visible
        // and the window is in adjustResize mode; otherwise it keeps the navigation bar height.
        // adjustResize is detected by masking the window's softInputMode with the adjust field
        // mask and comparing the result to the resize value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                    // 获取导航栏插入值
                    Insets macInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // 根据输入法模式动态调整底边距
                    if (windowInsets.isVisible(WindowInsetsCompat.Type.ime()) && isSoftInputModeAdjustResize(window)) {
                        // For example, with a 48 px navigation bar and a visible keyboard whose
                        // bottom inset is 900 px, bottom padding becomes 900, while left, top and
                        // right still come from the navigation bar. With adjustPan, or once the
                        // keyboard hides, the bottom padding returns to 48.
                        Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
                        // 输入法弹出时，使用输入法高度作为底边距
                        view.setPadding(macInsets.left, macInsets.top, macInsets.right, imeInsets.bottom);
                    } else {
                        // 输入法隐藏或非 adjustResize 模式时，使用导航栏高度
                        view.setPadding(macInsets.left, macInsets.top, macInsets.right, macInsets.bottom);
                    }

                    return windowInsets;
                }
            });
        }
    }

    /**
     * 获取当前软键盘模式是否为自动调整布局
     *
     * @param window Activity 对应的 Window 实例
     * @return 是否为 SOFT_INPUT_ADJUST_RESIZE 模式
     */
    private static boolean isSoftInputModeAdjustResize(Window window) {
        // 获取当前窗口的软键盘模式
        int softInputMode = window.getAttributes().softInputMode;
        // Compares the whole adjust field of softInputMode with the resize mode.
        return (softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }
}
