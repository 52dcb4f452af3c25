/*
 * Adjusts an AppCompat SearchView so its query text sits vertically centered in an input field of
 * a given height, by reshaping the inner text view and clearing the surrounding plate's padding.
 */
package com.prisavan.module_interaction.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * 专注实现 SearchView 搜索框文字居中效果
 */
public class SearchViewUtils {
    /**
     * 设置搜索框文字垂直居中，并指定输入框高度
     */
    public static void centerText(SearchView searchView, int heightDp) {
        if (searchView == null) {
            return;
        }
        // 设置文字重力
        TextView tv = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        if (tv != null) {
            // Both minimum heights are cleared so that a heightDp smaller than the default minimum
            // still takes effect.
            tv.setMinimumHeight(0);
            tv.setMinHeight(0);
            tv.setIncludeFontPadding(false);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // 重点：设置TextView高度
            ViewGroup.LayoutParams params = tv.getLayoutParams();
            // Assumes the text view already has layout parameters. For example, 36 dp at density
            // 2.0 becomes 72 px.
            params.height = dp2px(searchView.getContext(), heightDp);
            tv.setLayoutParams(params);
            tv.setPadding(0, 0, 0, 0);
        }
        // 设置容器的内边距为0
        LinearLayout parent = searchView.findViewById(androidx.appcompat.R.id.search_plate);
        if (parent != null) {
            parent.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * dp转pixel
     */
    private static int dp2px(Context context, float dpValue) {
        // The float result is truncated, so 11 dp at density 1.5 gives 16.5 and then 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
