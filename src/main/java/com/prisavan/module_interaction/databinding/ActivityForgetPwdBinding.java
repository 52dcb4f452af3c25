/*
 * Declares the typed handles for R.layout.activity_forget_pwd and the view model bound to it. It
 * holds twelve views: three EditTexts, four ImageViews, two RelativeLayouts, a button, the app bar
 * and a DefaultEditText. The static inflate and bind methods create or attach to that layout and
 * cast the result to this type. A subclass implements setVm and does the binding work.
 */
package com.prisavan.module_interaction.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.ForgetPwdViewModel;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

    /**
     * Each view handle is final and assigned exactly once, in the constructor.
     */
    @NonNull
    public final android.widget.EditText actForgetEtCode;
    @NonNull
    public final android.widget.EditText actForgetEtPwd;
    @NonNull
    public final android.widget.EditText actForgetEtRepeatPwd;
    @NonNull
    public final android.widget.ImageView actForgetIvPwd;
    @NonNull
    public final android.widget.ImageView actForgetIvRepeatPwd;
    @NonNull
    public final android.widget.ImageView actForgetMivRepeatPwdVis;
    @NonNull
    public final android.widget.ImageView actForgetMivVis;
    @NonNull
    public final android.widget.RelativeLayout actForgetRlPwd;
    @NonNull
    public final android.widget.RelativeLayout actForgetRlRepeatPwd;
    @NonNull
    public final com.google.android.material.button.MaterialButton actForgetTvBtn;
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;
    @NonNull
    public final com.prisavan.module_interaction.ui.widget.DefaultEditText detEmail;
    @Bindable
    protected ForgetPwdViewModel mVm;

    /**
     * Parameters come in alphabetical order of the field names. Several share a type, so callers
     * must keep this order exactly: three EditTexts or four ImageViews swapped would still
     * compile.
     */
    protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText actForgetEtCode
        , android.widget.EditText actForgetEtPwd
        , android.widget.EditText actForgetEtRepeatPwd
        , android.widget.ImageView actForgetIvPwd
        , android.widget.ImageView actForgetIvRepeatPwd
        , android.widget.ImageView actForgetMivRepeatPwdVis
        , android.widget.ImageView actForgetMivVis
        , android.widget.RelativeLayout actForgetRlPwd
        , android.widget.RelativeLayout actForgetRlRepeatPwd
        , com.google.android.material.button.MaterialButton actForgetTvBtn
        , com.prisavan.module_interaction.ui.widget.AppBarView appBar
        , com.prisavan.module_interaction.ui.widget.DefaultEditText detEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actForgetEtCode = actForgetEtCode;
        this.actForgetEtPwd = actForgetEtPwd;
        this.actForgetEtRepeatPwd = actForgetEtRepeatPwd;
        this.actForgetIvPwd = actForgetIvPwd;
        this.actForgetIvRepeatPwd = actForgetIvRepeatPwd;
        this.actForgetMivRepeatPwdVis = actForgetMivRepeatPwdVis;
        this.actForgetMivVis = actForgetMivVis;
        this.actForgetRlPwd = actForgetRlPwd;
        this.actForgetRlRepeatPwd = actForgetRlRepeatPwd;
        this.actForgetTvBtn = actForgetTvBtn;
        this.appBar = appBar;
        this.detEmail = detEmail;
    }

    /**
     * Subclasses store the value in mVm and choose whether to schedule a rebind.
     */
    public abstract void setVm(@Nullable ForgetPwdViewModel Vm);

    /**
     * Returns the stored view model, which stays null until setVm is called.
     */
    @Nullable
    public ForgetPwdViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates with the default DataBindingComponent; attachToRoot behaves as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The inflated binding is cast, so activity_forget_pwd must produce an
     * ActivityForgetPwdBinding.
     */
    @Deprecated
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityForgetPwdBinding)inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
    }


    /**
     * Inflates without a parent: root is null and attachToRoot is false.
     */
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityForgetPwdBinding)inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
    }


    /**
     * Binds an existing view inflated from activity_forget_pwd instead of inflating a new one.
     */
    public static ActivityForgetPwdBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPwdBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
    }
}
