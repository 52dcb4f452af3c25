/*
 * Declares the binding for the view_summary_stress layout: it exposes the DefaultMenuView field
 * rlStressDescribe and holds a StressSummaryViewModel in mVm, leaving setVm to a subclass. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in the base
 * bind, both with R.layout.view_summary_stress. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;
import com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel;

public abstract class ViewSummaryStressBinding extends ViewDataBinding {

    @NonNull
    public final DefaultMenuView rlStressDescribe;

    @Bindable
    protected StressSummaryViewModel mVm;

    protected ViewSummaryStressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DefaultMenuView rlStressDescribe) {
        // _localFieldCount is the number of observables the subclass tracks, passed straight to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlStressDescribe = rlStressDescribe;
    }

    public abstract void setVm(@Nullable StressSummaryViewModel vm);

    @Nullable
    public StressSummaryViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached tree, so the layout's root
        // layout parameters have no parent to apply to.
        return (ViewSummaryStressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_summary_stress, null, false, component);
    }

    @NonNull
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSummaryStressBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id mapping to a binding of this type.
        return (ViewSummaryStressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_summary_stress, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSummaryStressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSummaryStressBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view_summary_stress tree instead of inflating a new one.
        return (ViewSummaryStressBinding) bind(component, view, R.layout.view_summary_stress);
    }
}
