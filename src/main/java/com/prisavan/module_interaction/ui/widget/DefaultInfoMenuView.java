/*
 * Builds a horizontal row with a title and a subtitle TextView, inflated from a layout, with a
 * tinted state background and fixed padding. Attributes from the DefaultStateMenuView styleable
 * supply the initial text. An empty or missing subtitle is shown as "--", both at inflation and
 * through setSubtitle. setBgConnected, also reachable from data binding through the "connected"
 * attribute, gives the subtitle a connected or disconnected rounded background with white 14sp
 * text.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.prisavan.module_interaction.R;

public class DefaultInfoMenuView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;

    public DefaultInfoMenuView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public DefaultInfoMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DefaultInfoMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public DefaultInfoMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.default_info_menu_view_item_layout, this, true);

        // The setters below use these fields, so the inflated layout must contain both ids.
        titleView = findViewById(R.id.state_menu_title);
        subtitleView = findViewById(R.id.state_menu_subtitle);

        // The tint comes from a color state list, so the background follows the view's state,
        // including the state set through setSelected.
        this.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.default_state_menu_selector));
        setOrientation(LinearLayout.HORIZONTAL);

        // 以dp为单位设置padding
        int verticalPadding = dpToPx(16);
        // 16 dp top and bottom and 8 dp left and right, e.g. at density 2.0 that is 32 px and 16
        // px.
        int horizontalPadding = dpToPx(8);

        // 设置padding
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        if (attrs != null) {
            // Reads the DefaultStateMenuView styleable, not one named after this class.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DefaultStateMenuView, 0, 0);
            try {
                // A missing title gives null, which TextView shows as empty text.
                String title = typedArray.getString(R.styleable.DefaultStateMenuView_title);
                titleView.setText(title);
                String subtitle = typedArray.getString(R.styleable.DefaultStateMenuView_subtitle);
                if (TextUtils.isEmpty(subtitle)) {
                    this.subtitleView.setText("--");
                }else {
                    this.subtitleView.setText(subtitle);
                }
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Uses the same "--" rule as inflation, so null and "" look identical.
     */
    public void setSubtitle(String subtitle) {

        if (TextUtils.isEmpty(subtitle)){
            this.subtitleView.setText("--");
        }else {
            this.subtitleView.setText(subtitle);
        }
    }

    /**
     * Kept only to choose the background. Nothing else in this class reads it.
     */
    private boolean connected;
    public void setBgConnected(boolean isConnected){
        connected = isConnected;
        if (connected){
            this.subtitleView.setBackgroundResource(R.drawable.bg_rounded_connection_status_connected);
        }else {
            this.subtitleView.setBackgroundResource(R.drawable.bg_rounded_connection_status_disconnected);
        }
        // Text color and size are set on every call, in both branches. They override the layout's
        // values and are never restored.
        this.subtitleView.setTextColor(getResources().getColor(R.color.white));
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
    }

    // 将dp值转换为px值
    private int dpToPx(int dp) {
        // Truncates toward zero, e.g. 8 dp at density 1.33 gives 10.64, which becomes 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Lets layouts bind a connected attribute. Data binding calls this static method with the view
     * and the bound value.
     */
    @BindingAdapter("connected")
    public static void setConnected(DefaultInfoMenuView view,boolean isConnected){
        view.setBgConnected(isConnected);
    }

}
