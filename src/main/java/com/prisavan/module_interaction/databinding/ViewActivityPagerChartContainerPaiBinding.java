/*
 * Declares the PAI chart container layout's single ChartView and its
 * PaiViewModel.ViewPagerViewModel variable, which a subclass binds through the abstract setVm. The
 * static inflate and bind methods create or wrap an instance for the
 * view_activity_pager_chart_container_pai resource. Each overload without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component.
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
import com.prisavan.module_interaction.ui.page.pai.PaiViewModel;
import com.prisavan.module_interaction.ui.widget.main_activity.ChartView;

/**
 * This class is ViewDataBinding class for view_activity_pager_chart_container_pai layout.
 */
public abstract class ViewActivityPagerChartContainerPaiBinding extends ViewDataBinding {

@NonNull
public final ChartView chainView;

/**
 * Read by getVm and assigned only in a subclass's setVm.
 */
@Bindable
protected PaiViewModel.ViewPagerViewModel mVm;

/**
 * The chart view arrives already located in the inflated tree. _localFieldCount is how many
 * observable slots the subclass watches.
 */
protected ViewActivityPagerChartContainerPaiBinding(Object _bindingComponent, View _root, int _localFieldCount
, ChartView chainView) {
super((Object) _bindingComponent, _root, _localFieldCount);
this.chainView = chainView;
}
public abstract void setVm(@Nullable PaiViewModel.ViewPagerViewModel vm);
@Nullable
public PaiViewModel.ViewPagerViewModel getVm() {
return mVm;
}

/**
 * root, when given, provides layout parameters; the view is added to it only if attachToRoot is
 * true.
 */
@NonNull
public static ViewActivityPagerChartContainerPaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static ViewActivityPagerChartContainerPaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
return (ViewActivityPagerChartContainerPaiBinding) ViewDataBinding.<ViewActivityPagerChartContainerPaiBinding>inflateInternal(inflater, R.layout.view_activity_pager_chart_container_pai, root, attachToRoot, component);
}

/**
 * Inflates with no parent and no attaching, so the caller adds the root view itself.
 */
@NonNull
public static ViewActivityPagerChartContainerPaiBinding inflate(@NonNull LayoutInflater inflater) {
return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static ViewActivityPagerChartContainerPaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
return (ViewActivityPagerChartContainerPaiBinding) ViewDataBinding.<ViewActivityPagerChartContainerPaiBinding>inflateInternal(inflater, R.layout.view_activity_pager_chart_container_pai, null, false, component);
}

/**
 * Wraps a view already inflated from this layout instead of inflating a new one.
 */
@NonNull
public static ViewActivityPagerChartContainerPaiBinding bind(@NonNull View view) {
return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static ViewActivityPagerChartContainerPaiBinding bind(@NonNull View view, @Nullable Object component) {
// The cast assumes the binding found for view is of this layout's type.
return (ViewActivityPagerChartContainerPaiBinding)bind(component, view, R.layout.view_activity_pager_chart_container_pai);
}
}
