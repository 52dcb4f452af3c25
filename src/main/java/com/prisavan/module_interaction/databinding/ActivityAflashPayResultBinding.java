/*
 * Declares the binding for the activity_aflash_pay_result layout. It exposes five views with ids
 * as public fields and holds the bindable AFlashPayResultViewModel. Its static inflate and bind
 * factories delegate to ViewDataBinding with this layout id, and the data binding library supplies
 * the subclass that implements setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

public abstract class ActivityAflashPayResultBinding extends ViewDataBinding {

    public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;
    public final com.google.android.material.button.MaterialButton btnOk;
    public final android.widget.ImageView muslimPrayerIv;
    public final android.widget.TextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout top;
    /**
     * Subclasses write this field in setVm; getVm just returns it, so it is null until a model is
     * set.
     */
    @Bindable
    protected com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the views arrive already located in the inflated layout.
     */
    protected ActivityAflashPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, com.google.android.material.button.MaterialButton btnOk, android.widget.ImageView muslimPrayerIv, android.widget.TextView title, androidx.constraintlayout.widget.ConstraintLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnOk = btnOk;
        this.muslimPrayerIv = muslimPrayerIv;
        this.title = title;
        this.top = top;
    }

    public abstract void setVm(com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel vm);

    public com.prisavan.module_interaction.ui.page.aflash.AFlashPayResultViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityAflashPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAflashPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAflashPayResultBinding>inflateInternal(inflater, R.layout.activity_aflash_pay_result, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAflashPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAflashPayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAflashPayResultBinding>inflateInternal(inflater, R.layout.activity_aflash_pay_result, null, false, component);
    }

    public static ActivityAflashPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAflashPayResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of this layout.
        return (ActivityAflashPayResultBinding)bind(component, view, R.layout.activity_aflash_pay_result);
    }
}
