/*
 * Declares the last-sport card binding: eight public view references for the title, value
 * container, icon background, duration, time, type, unit and value, plus the bound
 * MainActivityViewModel. Its static factories inflate or attach the view_main_activity_last_sport
 * layout and cast the result to this type. Subclasses implement setVm, and getVm returns the last
 * stored model.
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

public abstract class ViewMainActivityLastSportBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemHomeTitle;
    @NonNull
    public final LinearLayout itemHomeValue;
    @NonNull
    public final LinearLayout layoutIconBg;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvLastSportTime;
    @NonNull
    public final TextView tvLastSportType;
    @NonNull
    public final TextView tvSportUnit;
    @NonNull
    public final TextView tvSportValue;
    @Bindable
    protected MainActivityViewModel mVm;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; each view is
     * stored once and never reassigned.
     */
    protected ViewMainActivityLastSportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView itemHomeTitle, LinearLayout itemHomeValue, LinearLayout layoutIconBg, TextView tvDuration, TextView tvLastSportTime, TextView tvLastSportType, TextView tvSportUnit, TextView tvSportValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemHomeTitle = itemHomeTitle;
        this.itemHomeValue = itemHomeValue;
        this.layoutIconBg = layoutIconBg;
        this.tvDuration = tvDuration;
        this.tvLastSportTime = tvLastSportTime;
        this.tvLastSportType = tvLastSportType;
        this.tvSportUnit = tvSportUnit;
        this.tvSportValue = tvSportValue;
    }

    /**
     * Implementations store the model in mVm so getVm can return it.
     */
    public abstract void setVm(@Nullable MainActivityViewModel vm);

    @Nullable
    public MainActivityViewModel getVm() {
        return mVm;
    }

    /**
     * Uses DataBindingUtil's default binding component; root may be null.
     */
    @NonNull
    public static ViewMainActivityLastSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivityLastSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewMainActivityLastSportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_main_activity_last_sport, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMainActivityLastSportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMainActivityLastSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (ViewMainActivityLastSportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_main_activity_last_sport, null, false, bindingComponent);
    }

    @NonNull
    public static ViewMainActivityLastSportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells the library which binding type to create for an already inflated view,
     * and the result is cast to this type.
     */
    @Deprecated
    public static ViewMainActivityLastSportBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewMainActivityLastSportBinding) bind(bindingComponent, view, R.layout.view_main_activity_last_sport);
    }
}
