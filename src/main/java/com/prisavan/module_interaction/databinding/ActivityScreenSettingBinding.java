/*
 * Declares the binding for the screen settings layout: it holds the app bar, nine DefaultMenuView
 * rows and the unbind button as final fields and keeps the bound ScreenSettingViewModel in mVm. A
 * subclass constructor supplies the views along with the number of observables it tracks, and the
 * subclass implements setVm. The static inflate and bind overloads all resolve to
 * R.layout.activity_screen_setting, using DataBindingUtil's default component when none is given.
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

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.ScreenSettingViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityScreenSettingBinding extends  ViewDataBinding {

    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final DefaultMenuView clearView;
    @NonNull
    public final DefaultMenuView deviceLanguage;
    @NonNull
    public final DefaultMenuView deviceUnit;
    @NonNull
    public final DefaultMenuView onAlwaysOnDisplay;
    @NonNull
    public final DefaultMenuView onBrightness;
    @NonNull
    public final DefaultMenuView onDisplayTimeout;
    @NonNull
    public final DefaultMenuView onLiftWristAwaken;
    @NonNull
    public final DefaultMenuView resetView;
    @NonNull
    public final DefaultMenuView restartView;
    @NonNull
    public final MaterialButton unbindButton;

    @Bindable
    protected ScreenSettingViewModel mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding and must equal the number of observable
     * slots the subclass registers.
     */
    protected ActivityScreenSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarView appBar, DefaultMenuView clearView, DefaultMenuView deviceLanguage
            , DefaultMenuView deviceUnit, DefaultMenuView onAlwaysOnDisplay, DefaultMenuView onBrightness
            , DefaultMenuView onDisplayTimeout, DefaultMenuView onLiftWristAwaken, DefaultMenuView resetView
            , DefaultMenuView restartView, MaterialButton unbindButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clearView = clearView;
        this.deviceLanguage = deviceLanguage;
        this.deviceUnit = deviceUnit;
        this.onAlwaysOnDisplay = onAlwaysOnDisplay;
        this.onBrightness = onBrightness;
        this.onDisplayTimeout = onDisplayTimeout;
        this.onLiftWristAwaken = onLiftWristAwaken;
        this.resetView = resetView;
        this.restartView = restartView;
        this.unbindButton = unbindButton;
    }

    /**
     * getVm only reads mVm, so it reflects this call only if the implementation stores the value
     * there.
     */
    public abstract void setVm(@Nullable ScreenSettingViewModel Vm);

    @Nullable
    public ScreenSettingViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityScreenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot true the inflated layout is added to that parent; the
        // overloads differ only in parent, attach flag and component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScreenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityScreenSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScreenSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned view is not attached to anything.
        return (ActivityScreenSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_screen_setting, null, false, component);
    }

    /**
     * Wraps an existing view inflated from this layout instead of inflating a new one; the cast
     * expects the binding found for that view to be of this type.
     */
    public static ActivityScreenSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScreenSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityScreenSettingBinding)bind(component, view, R.layout.activity_screen_setting);
    }
}
