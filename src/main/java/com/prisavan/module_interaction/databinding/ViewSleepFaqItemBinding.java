/*
 * Declares the typed binding for the FAQ item layout, keeping one bindable SleepFaqItemViewModel.
 * Two overloads inflate R.layout.view_sleep_faq_item and two attach to an existing view; within
 * each pair, one takes a component from the caller and the other uses the default one. setVm is
 * abstract and is implemented by a subclass that copies the model's fields into the views.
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

/**
 * Base binding for view_sleep_faq_item: one question row; a tap runs vm.onExpandClickCommand.
 */
public abstract class ViewSleepFaqItemBinding extends ViewDataBinding {
  /**
   * Holds the model most recently given to setVm; it is null before any call.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel mVm;

  /**
   * The subclass passes how many observables it watches, which may be zero.
   */
  protected ViewSleepFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.faq.SleepFaqItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSleepFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overloads let a caller
    // supply its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSleepFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the parent only when attachToRoot is true; otherwise it just provides layout params.
    return ViewDataBinding.<ViewSleepFaqItemBinding>inflateInternal(inflater, R.layout.view_sleep_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSleepFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSleepFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ViewSleepFaqItemBinding>inflateInternal(inflater, R.layout.view_sleep_faq_item, null, false, component);
  }

  public static ViewSleepFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSleepFaqItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view from this layout; the cast assumes it.
    return (ViewSleepFaqItemBinding)bind(component, view, R.layout.view_sleep_faq_item);
  }
}
