/*
 * Declares the base binding for the activity_watchface_center layout. It exposes the five views
 * the layout names by id as public fields, keeps the bound WatchfaceCenterViewModel in mVm for
 * subclasses, and offers static inflate and bind methods. Each overload without a component
 * forwards to a deprecated overload with DataBindingUtil's default component, which calls
 * ViewDataBinding.inflateInternal or bind with the same layout resource.
 * ActivityWatchfaceCenterBindingImpl implements setVm to store the view model and schedule a
 * rebind.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenterViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityWatchfaceCenterBinding extends ViewDataBinding {
    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final TextView editCustom;
    @NonNull
    public final ImageView ivWatchFace;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final ShadowLayout watchEditPreviewRectangle;
    @Bindable
    protected WatchfaceCenterViewModel mVm;
    /**
     * _localFieldCount is how many observable fields the subclass tracks; the view arguments
     * arrive already located by the subclass.
     */
    protected ActivityWatchfaceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarView appBar
        , TextView editCustom
        , ImageView ivWatchFace
        , SwipeRefreshLayout swiperefresh
        , ShadowLayout watchEditPreviewRectangle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.editCustom = editCustom;
        this.ivWatchFace = ivWatchFace;
        this.swiperefresh = swiperefresh;
        this.watchEditPreviewRectangle = watchEditPreviewRectangle;
    }
    /**
     * Implementations store the view model in mVm and request a rebind.
     */
    public abstract void setVm(@Nullable WatchfaceCenterViewModel Vm);
    @Nullable
    public WatchfaceCenterViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the inflated view is
     * not added to it.
     */
    @NonNull
    public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchfaceCenterBinding>inflateInternal(inflater, R.layout.activity_watchface_center, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attaching, so the returned root gets no layout parameters
     * from a parent.
     */
    @NonNull
    @Deprecated
    public static ActivityWatchfaceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityWatchfaceCenterBinding>inflateInternal(inflater, R.layout.activity_watchface_center, null, false, component);
    }
    @NonNull
    public static ActivityWatchfaceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for a view inflated from activity_watchface_center and casts
     * the result to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityWatchfaceCenterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWatchfaceCenterBinding)bind(component, view, R.layout.activity_watchface_center);
    }
}
