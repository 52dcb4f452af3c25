/*
 * Centered popup with two buttons: tv_to_set calls onConfirm and tv_unpair calls onUnpair on an
 * optional listener, and each button then dismisses the popup.
 */
package com.prisavan.module_interaction.ui.base;

import android.content.Context;
import android.widget.TextView;

import com.prisavan.module_interaction.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

public class CheckPasswordFirstDialog extends CenterPopupView {

    private TextView tvUnpair;
    private TextView tvToSet;

    private CheckPasswordFirstDialog.OnClickListener onClickListener;

    public CheckPasswordFirstDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_set_password_first;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvUnpair = findViewById(R.id.tv_unpair);
        tvToSet = findViewById(R.id.tv_to_set);

        // With no listener set, either button just closes the popup.
        tvToSet.setOnClickListener(new ThrottledClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onConfirm();
            }
            dismiss();
        }));

        tvUnpair.setOnClickListener(new ThrottledClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onUnpair();
            }
            dismiss();
        }));
    }

    /**
     * This overloads View.setOnClickListener rather than overriding it, because the parameter type
     * differs. A View.OnClickListener passed here would set a click handler on the popup view
     * instead.
     */
    public void setOnClickListener(CheckPasswordFirstDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onConfirm();

        void onUnpair();
    }
}
