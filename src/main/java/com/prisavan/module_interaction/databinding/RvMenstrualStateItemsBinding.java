/*
 * Declares the typed API of the rv_menstrual_state_items layout. It holds a
 * MenstrualStateViewModel.Item and a MenstrualStateViewModel as bindable variables, with plain
 * getters, plus static inflate and bind factories. RvMenstrualStateItemsBindingImpl implements the
 * abstract setters, which mark dirty bits and request a rebind.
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

/** Base binding for R.layout.rv_menstrual_state_items: views with ids and bindable variables. */
public abstract class RvMenstrualStateItemsBinding extends ViewDataBinding {
  /**
   * Set it through setItem; a direct write sets no bit, so neither the image nor the isSelect
   * watch follows the new item.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item mItem;

  /**
   * getVm returns this stored reference, so it is null until setVm runs.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel mVm;

  /**
   * _localFieldCount sizes the observable table; its subclass passes 1 for the watched selection
   * flag.
   */
  protected RvMenstrualStateItemsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item item);

  @Nullable
  public com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel.Item getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.menstrual.MenstrualStateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<RvMenstrualStateItemsBinding>inflateInternal(inflater, R.layout.rv_menstrual_state_items, root, attachToRoot, component);
  }

  @NonNull
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvMenstrualStateItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root has no parent and no parent-derived layout params.
    return ViewDataBinding.<RvMenstrualStateItemsBinding>inflateInternal(inflater, R.layout.rv_menstrual_state_items, null, false, component);
  }

  public static RvMenstrualStateItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvMenstrualStateItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated rv_menstrual_state_items layout.
    return (RvMenstrualStateItemsBinding)bind(component, view, R.layout.rv_menstrual_state_items);
  }
}
