/*
 * Holds typed references to the bound views and the vm of the watch system screen, plus static
 * entry points that create a binding for R.layout.activity_watch_system. A concrete subclass
 * supplies the view references through the constructor and stores the model in mVm through setVm.
 * The inflate and bind methods pass the layout id to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default component.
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
import com.prisavan.module_interaction.ui.page.system.WatchSystemViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

public abstract class ActivityWatchSystemBinding extends ViewDataBinding {

    @NonNull
    public final AppBarView appBar;

    @NonNull
    public final DefaultMenuView clearView;

    @NonNull
    public final DefaultMenuView deviceLanguage;

    @NonNull
    public final DefaultMenuView deviceUnit;

    @NonNull
    public final DefaultMenuView resetView;

    @NonNull
    public final DefaultMenuView restartView;

    @NonNull
    public final MaterialButton unbindButton;

    /**
     * Set only by a subclass's setVm; getVm returns null until then.
     */
    @Bindable
    protected WatchSystemViewModel mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * arrive already cast from the subclass's bindings array.
     */
    protected ActivityWatchSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarView appBar, DefaultMenuView clearView, DefaultMenuView deviceLanguage,
            DefaultMenuView deviceUnit, DefaultMenuView resetView, DefaultMenuView restartView,
            MaterialButton unbindButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.clearView = clearView;
        this.deviceLanguage = deviceLanguage;
        this.deviceUnit = deviceUnit;
        this.resetView = resetView;
        this.restartView = restartView;
        this.unbindButton = unbindButton;
    }

    /**
     * Subclasses decide whether storing a new model marks anything dirty or schedules a rebind.
     */
    public abstract void setVm(@Nullable WatchSystemViewModel vm);

    @Nullable
    public WatchSystemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchSystemBinding>inflateInternal(inflater, R.layout.activity_watch_system, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToRoot false, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchSystemBinding>inflateInternal(inflater, R.layout.activity_watch_system, null, false, component);
    }

    @NonNull
    public static ActivityWatchSystemBinding bind(@NonNull View view) {
        // view must be the root of an already inflated activity_watch_system layout; the result is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchSystemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWatchSystemBinding)bind(component, view, R.layout.activity_watch_system);
    }
}
