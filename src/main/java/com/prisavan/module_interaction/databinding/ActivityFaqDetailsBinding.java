package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.faq.FaqViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_faq_details. It holds the app bar and the title and description
 * text views. Its vm is the same FaqViewModel type the list screen uses.
 */
public abstract class ActivityFaqDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView tvFaqDesc;

  @NonNull
  public final TextView tvFaqTitle;

  @Bindable
  protected FaqViewModel mVm;

  /**
   * _localFieldCount is the number of observables the implementation tracks. The view fields are
   * assigned once here and never change.
   */
  protected ActivityFaqDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, TextView tvFaqDesc, TextView tvFaqTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tvFaqDesc = tvFaqDesc;
    this.tvFaqTitle = tvFaqTitle;
  }

  /**
   * The implementation stores vm and schedules a rebind.
   */
  public abstract void setVm(@Nullable FaqViewModel vm);

  @Nullable
  public FaqViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root.
    return ViewDataBinding.<ActivityFaqDetailsBinding>inflateInternal(inflater, R.layout.activity_faq_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFaqDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityFaqDetailsBinding>inflateInternal(inflater, R.layout.activity_faq_details, null, false, component);
  }

  @NonNull
  public static ActivityFaqDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFaqDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_faq_details layout.
    return (ActivityFaqDetailsBinding)bind(component, view, R.layout.activity_faq_details);
  }
}
