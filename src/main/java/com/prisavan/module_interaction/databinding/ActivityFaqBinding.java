/*
 * Exposes the FAQ layout's app bar and a bindable FaqViewModel slot. It provides static factories
 * that create the binding: inflate goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_faq, and bind wraps an existing root with the same id. Overloads without a
 * component parameter use DataBindingUtil.getDefaultComponent.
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
 * Base binding for activity_faq; ActivityFaqBindingImpl holds the views and variables.
 */
public abstract class ActivityFaqBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  /**
   * Stays null until the subclass's setVm stores a model. getVm returns it as is.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.faq.FaqViewModel mVm;

  protected ActivityFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  /**
   * The implementation stores vm and schedules a rebind so expressions reading it run again.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.FaqViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.faq.FaqViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container layout parameters and must be
    // attached by the caller.
    return ViewDataBinding.<ActivityFaqBinding>inflateInternal(inflater, R.layout.activity_faq, null, false, component);
  }

  public static ActivityFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated activity_faq layout.
    return (ActivityFaqBinding)bind(component, view, R.layout.activity_faq);
  }
}
