/*
 * Shows a bottom sheet with a wheel picker over a caller-supplied list and reports the picked
 * position and item through OnSelectedListener. The chained setters store the list, default value
 * and title, and onCreate applies them to the views. The list and default must therefore be set
 * before the popup is created, while setTitle also updates an existing view. OK reports the pick
 * and dismisses, and the cancel icon only dismisses.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.lxj.xpopup.animator.PopupAnimator;

import java.util.ArrayList;
import java.util.List;

public class SinglePopup extends BottomEdgePopupView {

    private WheelView wheelView;
    private RelativeLayout ivOK;
    private ImageView ivDismiss;
    //默认的选中值
    private Object defaultValue;
    private OnSelectedListener listener;
    /**
     * Starts as an empty list. onCreate passes it to the wheel, and onOk reads it again by calling
     * size() on it.
     */
    private List<?> newData = new ArrayList<>();

    private TextView textView;
    private String title;

    public SinglePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_brand_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivDismiss=findViewById(R.id.dialog_modal_cancel_iv);
        ivOK=findViewById(R.id.dialog_modal_ok_iv);
        textView = findViewById(R.id.tv_title);
        wheelView = findViewById(R.id.wheel_view);

        wheelView.setData(newData);

        // Without a default, the wheel keeps its own initial selection.
        if (defaultValue != null) {
            wheelView.setDefaultValue(defaultValue);

        }
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }

        ivOK.setOnClickListener(view -> onOk());
        ivDismiss.setOnClickListener(view -> dismiss());
    }

    public SinglePopup setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    protected void onOk() {
        // With no listener, the popup still dismisses.
        if (listener != null) {
            // When the wheel position indexes into newData, the item comes from the list itself;
            // otherwise the wheel's current item is used. For example, with three items, position
            // 2 returns newData.get(2), while position 3 falls back to getCurrentItem().
            int position = wheelView.getCurrentPosition();
            if(newData.size()>position){
                Object oldItem = newData.get(position);
                listener.onOptionPicked(position, oldItem);
            }else{
                Object item = wheelView.getCurrentItem();
                listener.onOptionPicked(position, item);
            }

        }
        dismiss();
    }

    public SinglePopup setNewData(List<?> datas) {
        this.newData = datas;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    public SinglePopup setTitle(String title) {
        this.title = title;
        if (this.textView != null) {
            textView.setText(title);
        }
        return this;
    }

    public OnSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    public interface OnSelectedListener {
        void onOptionPicked(int position, Object item);
    }
}
