/*
 * Typed access to the activity_watch_widget_container layout: only the app bar has a field, along
 * with the WatchWidgetContainerViewModel its expressions read as vm. Inflate and bind overloads
 * route through ViewDataBinding with the layout id to create the concrete subclass. setVm is left
 * to that subclass, while getVm reads the field here.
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
import com.prisavan.module_interaction.ui.page.widget_container.WatchWidgetContainerViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_watch_widget_container.
 */
public abstract class ActivityWatchWidgetContainerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @Bindable
  protected WatchWidgetContainerViewModel mVm;

  /**
   * appBar is stored once, and _localFieldCount goes to ViewDataBinding untouched.
   */
  protected ActivityWatchWidgetContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  /**
   * Abstract, so the concrete binding controls how the model is stored and how the rebind is
   * scheduled.
   */
  public abstract void setVm(@Nullable WatchWidgetContainerViewModel vm);

  @Nullable
  public WatchWidgetContainerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchWidgetContainerBinding>inflateInternal(inflater, R.layout.activity_watch_widget_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchWidgetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller adds the root.
    return ViewDataBinding.<ActivityWatchWidgetContainerBinding>inflateInternal(inflater, R.layout.activity_watch_widget_container, null, false, component);
  }

  @NonNull
  public static ActivityWatchWidgetContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchWidgetContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the layout id resolves to a subclass of this type.
    return (ActivityWatchWidgetContainerBinding)bind(component, view, R.layout.activity_watch_widget_container);
  }
}
