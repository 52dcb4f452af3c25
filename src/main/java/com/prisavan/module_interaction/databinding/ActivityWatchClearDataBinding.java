/*
 * Gives typed access to the app bar and delete button of the watch clear-data screen, plus the
 * view-model variable for it. The static inflate methods load R.layout.activity_watch_clear_data,
 * and bind wraps a view already inflated from it. Each overload without a component forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(). The view fields are final and
 * set once in the constructor. The model reference lives in mVm, which changes only through the
 * abstract setVm.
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
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.system.WatchClearDataViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_watch_clear_data.
 */
public abstract class ActivityWatchClearDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton deleteButton;

  /**
   * Null until setVm is called; getVm returns it as it is, so callers must handle null.
   */
  @Bindable
  protected WatchClearDataViewModel mVm;

  protected ActivityWatchClearDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, MaterialButton deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.deleteButton = deleteButton;
  }

  public abstract void setVm(@Nullable WatchClearDataViewModel vm);

  @Nullable
  public WatchClearDataViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchClearDataBinding>inflateInternal(inflater, R.layout.activity_watch_clear_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchClearDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchClearDataBinding>inflateInternal(inflater, R.layout.activity_watch_clear_data, null, false, component);
  }

  @NonNull
  public static ActivityWatchClearDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchClearDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating it again.
    return (ActivityWatchClearDataBinding)bind(component, view, R.layout.activity_watch_clear_data);
  }
}
