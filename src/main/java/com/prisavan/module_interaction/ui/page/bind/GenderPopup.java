/*
 * Shows a bottom sheet where the user picks one of two genders and returns the choice through a
 * confirm callback. Two fields track the choice: gender is the value the caller passes in and
 * drives the first rendering, and currentGender starts from it and then follows taps on the two
 * rows. setGender may be called before or after the views exist. Before onCreate it only stores
 * the values, and onCreate then paints them. Confirm closes the sheet and hands currentGender to
 * the listener, while close dismisses without any callback.
 */
package com.prisavan.module_interaction.ui.page.bind;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.popup_dialog.BottomEdgePopupView;
import com.prisavan.module_service.util.ResourceUtils;

public class GenderPopup extends BottomEdgePopupView{

    /**
     * Initial value from setGender, where 0 marks male and 1 female in every check here. It stays
     * 0 when setGender is never called.
     */
    private int gender;
    /**
     * Value reported on confirm. Row taps overwrite it, while gender keeps the value the popup
     * opened with.
     */
    private int currentGender;

    public GenderPopup(Context context) {
        super(context);
    }

    public void setListener(OnGenderConfirmListener listener) {
        this.listener = listener;
    }

    private OnGenderConfirmListener listener;

    private LinearLayout llClose;
    private LinearLayout llConfirm;
    private ConstraintLayout llMale, llFemale;
    private ImageView ivMale, ivFemale;
    private TextView tvMale, tvFemale;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_gender;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        llClose = findViewById(R.id.ll_close);
        llClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llConfirm = findViewById(R.id.ll_confirm);
        llMale = findViewById(R.id.ll_male);
        llFemale = findViewById(R.id.ll_female);
        ivMale = findViewById(R.id.iv_male);
        ivFemale = findViewById(R.id.iv_female);
        tvMale = findViewById(R.id.tv_male);
        tvFemale = findViewById(R.id.tv_female);
        llConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports. With no listener set, the choice is dropped.
                dismiss();
                if (listener != null) {
                    listener.onFinish(currentGender);
                }
            }
        });
        // Paints the initial state from gender in case setGender ran before the views were found.
        // The icons test 0 and 1 separately, but both text colours test only whether gender is 0,
        // so 1 and any other nonzero value give the same text colours.
        ivMale.setImageResource(gender == 0 ? R.drawable.gender_ic_male_yes : R.drawable.gender_ic_male_no);
        ivFemale.setImageResource(gender == 1 ? R.drawable.gender_ic_female_yes : R.drawable.gender_ic_female_no);
        tvMale.setTextColor(ResourceUtils.getColor(gender == 0 ? R.color.color_333333 : R.color.color_999999));
        tvFemale.setTextColor(ResourceUtils.getColor(gender == 0 ? R.color.color_999999 : R.color.color_333333));
        llMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentGender = 0;
                ivMale.setImageResource(R.drawable.gender_ic_male_yes);
                ivFemale.setImageResource(R.drawable.gender_ic_female_no);
                tvMale.setTextColor(ResourceUtils.getColor(R.color.color_333333));
                tvFemale.setTextColor(ResourceUtils.getColor(R.color.color_999999));
            }
        });
        llFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                currentGender = 1;
                ivMale.setImageResource(R.drawable.gender_ic_male_no);
                ivFemale.setImageResource(R.drawable.gender_ic_female_yes);
                tvMale.setTextColor(ResourceUtils.getColor(R.color.color_999999));
                tvFemale.setTextColor(ResourceUtils.getColor(R.color.color_333333));
            }
        });

    }

    public  void setGender(int gender){
        this.gender = gender;
        currentGender = gender;
        // The views are null until onCreate runs, so earlier calls only store the value.
        if (ivMale != null) {
            ivMale.setImageResource(gender == 0 ? R.drawable.gender_ic_male_yes : R.drawable.gender_ic_male_no);
        }
        if (ivFemale != null) {
            ivFemale.setImageResource(gender == 1 ? R.drawable.gender_ic_female_yes : R.drawable.gender_ic_female_no);
        }
        if (tvMale != null) {
            tvMale.setTextColor(ResourceUtils.getColor(gender == 0 ? R.color.color_333333 : R.color.color_999999));
        }
        if (tvFemale != null) {
            tvFemale.setTextColor(ResourceUtils.getColor(gender == 0 ? R.color.color_999999 : R.color.color_333333));
        }
    }

    public interface OnGenderConfirmListener {
        void onFinish(int gender);
    }
}
