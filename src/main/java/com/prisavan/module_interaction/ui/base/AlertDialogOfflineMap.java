/*
 * Centered popup that shows two text values and a confirm button that closes it. The setters only
 * store the strings; onCreate copies them into the views once, so the setters must be called
 * before the popup is created.
 */
package com.prisavan.module_interaction.ui.base;

import android.content.Context;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class AlertDialogOfflineMap extends CenterPopupView {

    private String tvCountSpaceValue;
    private String tvAvailableTotalValue;
    private OnConfirmListener onConfirmListener;

    public AlertDialogOfflineMap(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_offline_over_space;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCountSpace = findViewById(R.id.tv_count_space);
        TextView tvAvailableTotal = findViewById(R.id.tv_available_total);
        TextView tvConfirm = findViewById(R.id.tv_confirm);

        // A null value leaves the view showing no text.
        tvCountSpace.setText(tvCountSpaceValue);
        tvAvailableTotal.setText(tvAvailableTotalValue);

        // The confirm tap closes the popup.
        tvConfirm.setOnClickListener(new ThrottledClickListener(view -> {
            dismiss();
        }));
    }

    public void setTvCountSpace(String tvCountSpace) {
        tvCountSpaceValue = tvCountSpace;
    }

    public void setTvAvailableTotal(String tvAvailableTotal) {
        tvAvailableTotalValue = tvAvailableTotal;
    }

    /**
     * 设置回调
     */
    public AlertDialogOfflineMap setConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public interface OnConfirmListener {

        void onConfirm();

    }

}
