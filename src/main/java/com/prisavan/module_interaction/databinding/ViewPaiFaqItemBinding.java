/*
 * Abstract binding for the FAQ row layout. It owns the single bindable variable, a
 * PAIFaqItemViewModel, and the factories that inflate or bind view_pai_faq_item. The subclass
 * implements setVm to store the model and schedule a pass. getVm only reads the stored field, so
 * callers see the model from the last setVm or setVariable call, or null before any.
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
 * Base binding for view_pai_faq_item: one question row; a tap runs vm.onExpandClickCommand.
 */
public abstract class ViewPaiFaqItemBinding extends ViewDataBinding {
  @Bindable
  protected com.prisavan.module_interaction.ui.page.faq.PAIFaqItemViewModel mVm;

  /**
   * No view fields are exposed; the subclass keeps its bound views private.
   */
  protected ViewPaiFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which marks the vm bit and schedules a rebind.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.faq.PAIFaqItemViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.faq.PAIFaqItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewPaiFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaiFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters.
    return ViewDataBinding.<ViewPaiFaqItemBinding>inflateInternal(inflater, R.layout.view_pai_faq_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPaiFaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPaiFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row is detached until added.
    return ViewDataBinding.<ViewPaiFaqItemBinding>inflateInternal(inflater, R.layout.view_pai_faq_item, null, false, component);
  }

  public static ViewPaiFaqItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaiFaqItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, cast to this type.
    return (ViewPaiFaqItemBinding)bind(component, view, R.layout.view_pai_faq_item);
  }
}
