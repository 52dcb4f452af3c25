/*
 * Declares the binding type for layout rv_local_watchface_cente_item2, which has two bindable
 * variables: a WatchfaceCenter2ViewModel.LocalCenterItem and its WatchfaceCenter2ViewModel. The
 * static inflate and bind methods create an instance or attach one to an existing view, and
 * RvLocalWatchfaceCenteItem2BindingImpl supplies the setters.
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

public abstract class RvLocalWatchfaceCenteItem2Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static RvLocalWatchfaceCenteItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default DataBindingComponent,
        // so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteItem2Binding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<RvLocalWatchfaceCenteItem2Binding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_item2, null, false, component);
    }

    @NonNull
    public static RvLocalWatchfaceCenteItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent; when it is false, parent only
        // supplies layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvLocalWatchfaceCenteItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, Object component) {
        return ViewDataBinding.<RvLocalWatchfaceCenteItem2Binding>inflateInternal(inflater, R.layout.rv_local_watchface_cente_item2, parent, attachToParent, component);
    }

    public static RvLocalWatchfaceCenteItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RvLocalWatchfaceCenteItem2Binding bind(@NonNull View view, Object component) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return (RvLocalWatchfaceCenteItem2Binding)bind(component, view, R.layout.rv_local_watchface_cente_item2);
    }

    /**
     * localFieldCount is the number of observable fields the subclass watches;
     * RvLocalWatchfaceCenteItem2BindingImpl passes 0.
     */
    protected RvLocalWatchfaceCenteItem2Binding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem item);

    public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel vm);

    @Nullable
    public com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem getItem() {
        return mItem;
    }

    @Nullable
    public com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel getVm() {
        return mVm;
    }
    /**
     * Both fields are written by the subclass setters, which also set the matching dirty bit, and
     * the getters return them as stored, possibly null.
     */
    @Bindable
    @Nullable
    protected com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel.LocalCenterItem mItem;
    @Bindable
    @Nullable
    protected com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel mVm;
}
