/*
 * Declares the typed binding for a detail tab item layout: eight LinearLayout fields and a
 * bindable slot for a nested ViewPagerViewModel. Static inflate and bind overloads all resolve to
 * ViewDataBinding with R.layout.all_activity_detail_tab_item. The object they return is a concrete
 * subclass that implements setVm and fills the view fields through the protected constructor.
 * Callers reach views through the fields and the model through getVm.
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

/** Base binding for R.layout.all_activity_detail_tab_item: views with ids and bindable variables. */
public abstract class AllActivityDetailTabItemBinding extends ViewDataBinding {
  /**
   * The seven llActivityTab fields are numbered 01 to 07 and assigned in that order by the
   * constructor.
   */
  @NonNull
  public final android.widget.LinearLayout llActivityTab01;

  @NonNull
  public final android.widget.LinearLayout llActivityTab02;

  @NonNull
  public final android.widget.LinearLayout llActivityTab03;

  @NonNull
  public final android.widget.LinearLayout llActivityTab04;

  @NonNull
  public final android.widget.LinearLayout llActivityTab05;

  @NonNull
  public final android.widget.LinearLayout llActivityTab06;

  @NonNull
  public final android.widget.LinearLayout llActivityTab07;

  /**
   * Final like the tab fields; assigned last in the constructor.
   */
  @NonNull
  public final android.widget.LinearLayout weelView;

  /**
   * Changed through setVm; getVm returns whatever was last set, or null before any set.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel.ViewPagerViewModel mVm;

  /**
   * Parameter order must match the caller's: seven tabs, then weelView; swapping two LinearLayout
   * arguments still compiles but binds the wrong views.
   */
  protected AllActivityDetailTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llActivityTab01, android.widget.LinearLayout llActivityTab02, android.widget.LinearLayout llActivityTab03, android.widget.LinearLayout llActivityTab04, android.widget.LinearLayout llActivityTab05, android.widget.LinearLayout llActivityTab06, android.widget.LinearLayout llActivityTab07, android.widget.LinearLayout weelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActivityTab01 = llActivityTab01;
    this.llActivityTab02 = llActivityTab02;
    this.llActivityTab03 = llActivityTab03;
    this.llActivityTab04 = llActivityTab04;
    this.llActivityTab05 = llActivityTab05;
    this.llActivityTab06 = llActivityTab06;
    this.llActivityTab07 = llActivityTab07;
    this.weelView = weelView;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and applied.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel.ViewPagerViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel.ViewPagerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AllActivityDetailTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllActivityDetailTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllActivityDetailTabItemBinding>inflateInternal(inflater, R.layout.all_activity_detail_tab_item, root, attachToRoot, component);
  }

  @NonNull
  public static AllActivityDetailTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllActivityDetailTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attach false: no parent layout params are applied, and the caller attaches
    // the root.
    return ViewDataBinding.<AllActivityDetailTabItemBinding>inflateInternal(inflater, R.layout.all_activity_detail_tab_item, null, false, component);
  }

  public static AllActivityDetailTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllActivityDetailTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must have been inflated from this layout.
    return (AllActivityDetailTabItemBinding)bind(component, view, R.layout.all_activity_detail_tab_item);
  }
}
