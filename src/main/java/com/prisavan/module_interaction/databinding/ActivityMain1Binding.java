/*
 * Declares the binding type for the activity_main1 layout. It holds three views, an AppBarView and
 * two TitleBars, plus an optional FaqViewModel. Its static inflate and bind methods all go through
 * ViewDataBinding with R.layout.activity_main1, and a subclass supplies setVm.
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

import com.hjq.bar.TitleBar;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.faq.FaqViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityMain1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TitleBar tbMainBarClick;

  @NonNull
  public final TitleBar tbMainBarLongTitle;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it as is.
   */
  @Bindable
  protected FaqViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the view references are
   * assigned once here.
   */
  protected ActivityMain1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, TitleBar tbMainBarClick, TitleBar tbMainBarLongTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tbMainBarClick = tbMainBarClick;
    this.tbMainBarLongTitle = tbMainBarLongTitle;
  }

  public abstract void setVm(@Nullable FaqViewModel vm);

  @Nullable
  public FaqViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the parent is used for layout parameters, and
    // attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityMain1Binding>inflateInternal(inflater, R.layout.activity_main1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<ActivityMain1Binding>inflateInternal(inflater, R.layout.activity_main1, null, false, component);
  }

  public static ActivityMain1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view of this layout and casts the result to this type.
    return (ActivityMain1Binding)bind(component, view, R.layout.activity_main1);
  }
}
