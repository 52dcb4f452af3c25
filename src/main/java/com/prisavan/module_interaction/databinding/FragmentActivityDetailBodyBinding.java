/*
 * Declares the view handles and the bindable view-model slot that callers use for the
 * activity-detail body layout, and sends every inflate and bind overload to the library entry
 * points with R.layout.fragment_activity_detail_body. Overloads without a component fall back to
 * DataBindingUtil's default component. The concrete subclass supplies setVm, fills the three view
 * handles from its mapped array and does the binding work.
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

/** Base binding for R.layout.fragment_activity_detail_body: views with ids and bindable variables. */
public abstract class FragmentActivityDetailBodyBinding extends ViewDataBinding {
  /**
   * Final handles set once in the constructor; the subclass passes them from its mapped view
   * array, so they are non-null for a bound layout.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 chartViewPager;

  @NonNull
  public final android.widget.ImageView nextDateClick;

  @NonNull
  public final android.widget.ImageView prevDateClick;

  /**
   * Written by the subclass's setVm; it stays null until a model is set, and the binding pass
   * skips its view updates while it is null.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel mVm;

  /**
   * The local field count tells the base class how many observables the subclass may register; the
   * Impl passes 2.
   */
  protected FragmentActivityDetailBodyBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager2.widget.ViewPager2 chartViewPager, android.widget.ImageView nextDateClick, android.widget.ImageView prevDateClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartViewPager = chartViewPager;
    this.nextDateClick = nextDateClick;
    this.prevDateClick = prevDateClick;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views right away.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel vm);

  /**
   * Returns the stored model as is, with no copy and no rebinding.
   */
  @Nullable
  public com.prisavan.module_interaction.ui.page.activity.ActivityDetailBodyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach flag through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class that matches this layout.
    return ViewDataBinding.<FragmentActivityDetailBodyBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_body, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the caller must add the returned root to a view
    // hierarchy.
    return ViewDataBinding.<FragmentActivityDetailBodyBinding>inflateInternal(inflater, R.layout.fragment_activity_detail_body, null, false, component);
  }

  public static FragmentActivityDetailBodyBinding bind(@NonNull View view) {
    // The view must already be the root of this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityDetailBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding type.
    return (FragmentActivityDetailBodyBinding)bind(component, view, R.layout.fragment_activity_detail_body);
  }
}
