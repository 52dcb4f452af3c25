/*
 * Declares the heart-rate card binding: public references to the date text, title text and value
 * container, plus the bound MainActivityViewModel. Its static factories inflate or attach the
 * view_main_activity_heart_rate layout and cast the result to this type. The concrete subclass
 * implements setVm to store the model and schedule a rebind, and getVm returns whatever was last
 * stored.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewMainActivityHeartRateBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemHomeDate;
    @NonNull
    public final TextView itemHomeTitle;
    @NonNull
    public final LinearLayout itemHomeValue;
    @Bindable
    protected MainActivityViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the three views
     * come from the subclass's bindings array.
     */
    protected ViewMainActivityHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemHomeDate, TextView itemHomeTitle, LinearLayout itemHomeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHomeDate = itemHomeDate;
        this.itemHomeTitle = itemHomeTitle;
        this.itemHomeValue = itemHomeValue;
    }

    public abstract void setVm(@Nullable MainActivityViewModel vm);

    @Nullable
    public MainActivityViewModel getVm() {
        return mVm;
    }

    /**
     * Uses the default binding component from DataBindingUtil; root may be null.
     */
    @NonNull
    public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewMainActivityHeartRateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_main_activity_heart_rate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root view to a hierarchy itself.
        return (ViewMainActivityHeartRateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_main_activity_heart_rate, null, false, bindingComponent);
    }

    @NonNull
    public static ViewMainActivityHeartRateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding type to create for an already inflated view.
     */
    @Deprecated
    public static ViewMainActivityHeartRateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMainActivityHeartRateBinding) bind(bindingComponent, view, R.layout.view_main_activity_heart_rate);
    }
}
