/*
 * Exposes final, typed references to twelve views of the dialog_agps_ota layout, plus static
 * helpers that create a binding either by inflating that layout or by binding an already inflated
 * view. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Every path ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_agps_ota. Since the class is abstract, it is only instantiated through
 * a subclass, which passes the located views to the protected constructor.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

public abstract class DialogAgpsOtaBinding extends ViewDataBinding {

    public final TextView btnCancel;

    public final MaterialButton btnUpdateNow;

    public final MyProgressBar1 dialogProgress;

    public final ImageView ivSrc;

    public final LinearLayout llInstallDoing;

    public final LinearLayout llInstallPre;

    public final TextView tvCurrentDoing;

    public final TextView tvEndTime;

    public final TextView tvPrgressTextName;

    public final TextView tvPrgressValue;

    public final TextView tvStartTime;

    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and goes straight to
     * ViewDataBinding. Each view argument is stored once in its matching final field.
     */
    protected DialogAgpsOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnCancel, MaterialButton btnUpdateNow, MyProgressBar1 dialogProgress,
            ImageView ivSrc, LinearLayout llInstallDoing, LinearLayout llInstallPre,
            TextView tvCurrentDoing, TextView tvEndTime, TextView tvPrgressTextName,
            TextView tvPrgressValue, TextView tvStartTime, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnUpdateNow = btnUpdateNow;
        this.dialogProgress = dialogProgress;
        this.ivSrc = ivSrc;
        this.llInstallDoing = llInstallDoing;
        this.llInstallPre = llInstallPre;
        this.tvCurrentDoing = tvCurrentDoing;
        this.tvEndTime = tvEndTime;
        this.tvPrgressTextName = tvPrgressTextName;
        this.tvPrgressValue = tvPrgressValue;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogAgpsOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; with a null root it
        // cannot be attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAgpsOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAgpsOtaBinding>inflateInternal(inflater, R.layout.dialog_agps_ota, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAgpsOtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogAgpsOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root view
        // belongs to no parent until the caller places it.
        return ViewDataBinding.<DialogAgpsOtaBinding>inflateInternal(inflater, R.layout.dialog_agps_ota, null, false, component);
    }

    public static DialogAgpsOtaBinding bind(@NonNull View view) {
        // Expects a view inflated from dialog_agps_ota, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAgpsOtaBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind result is cast to this type, so the layout id passed here must be the
        // one this binding describes.
        return (DialogAgpsOtaBinding)bind(component, view, R.layout.dialog_agps_ota);
    }
}
