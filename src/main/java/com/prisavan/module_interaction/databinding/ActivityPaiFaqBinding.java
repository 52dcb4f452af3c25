/*
 * Abstract base binding for the activity_pai_faq layout. It holds the app bar view and the
 * PAIFaqViewModel. Its static inflate and bind factories all resolve to ViewDataBinding with
 * R.layout.activity_pai_faq. A subclass supplies setVm and the work of updating the views.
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
import com.prisavan.module_interaction.ui.page.faq.PAIFaqViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityPaiFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * Written by the subclass's setVm. It is null until a view model is set.
   */
  @Bindable
  protected PAIFaqViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks.
   */
  protected ActivityPaiFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable PAIFaqViewModel vm);

  @Nullable
  public PAIFaqViewModel getVm() {
    return mVm;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is null
   * unless the app has set a default.
   */
  @NonNull
  public static ActivityPaiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pai_faq and creates its binding. When attachToRoot is true, the inflated
    // view is added to root.
    return ViewDataBinding.<ActivityPaiFaqBinding>inflateInternal(inflater, R.layout.activity_pai_faq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaiFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaiFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new view is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityPaiFaqBinding>inflateInternal(inflater, R.layout.activity_pai_faq, null, false, component);
  }

  @NonNull
  public static ActivityPaiFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPaiFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_pai_faq. Otherwise the returned binding will not match this
    // type and the cast fails.
    return (ActivityPaiFaqBinding)bind(component, view, R.layout.activity_pai_faq);
  }
}
