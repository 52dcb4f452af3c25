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
import com.prisavan.module_interaction.ui.page.faq.SleepFaqViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_sleep_faq. It exposes the app bar and the vm variable, and the
 * implementation class supplies setVm.
 */
public abstract class ActivitySleepFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @Bindable
  protected SleepFaqViewModel mVm;

  /**
   * _localFieldCount is the number of observables the implementation tracks.
   */
  protected ActivitySleepFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable SleepFaqViewModel vm);

  @Nullable
  public SleepFaqViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil. It is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root. Root is then used only for
    // layout parameters.
    return ViewDataBinding.<ActivitySleepFaqBinding>inflateInternal(inflater, R.layout.activity_sleep_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySleepFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivitySleepFaqBinding>inflateInternal(inflater, R.layout.activity_sleep_faq, null, false, component);
  }

  @NonNull
  public static ActivitySleepFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySleepFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_sleep_faq layout.
    return (ActivitySleepFaqBinding)bind(component, view, R.layout.activity_sleep_faq);
  }
}
