/*
 * Declares the binding type for the activity_watch_list_container layout. It holds the add button,
 * the app bar and the editable app bar views, plus the bound WatchListContainerViewModel, and
 * offers static factories that either inflate the layout or bind to a view already inflated from
 * it. Subclasses supply setVm, and getVm returns the stored field.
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
import com.prisavan.module_interaction.ui.page.list_container.WatchListContainerViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarEditView;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityWatchListContainerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarEditView appBarEdit;

  @Bindable
  protected WatchListContainerViewModel mVm;

  /**
   * _localFieldCount sizes the slots the concrete binding uses for registered observables.
   */
  protected ActivityWatchListContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addButton, AppBarView appBar, AppBarEditView appBarEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.appBar = appBar;
    this.appBarEdit = appBarEdit;
  }

  public abstract void setVm(@Nullable WatchListContainerViewModel vm);

  @Nullable
  public WatchListContainerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. When attachToRoot is false, root only
    // supplies layout parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchListContainerBinding>inflateInternal(inflater, R.layout.activity_watch_list_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated tree is left unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityWatchListContainerBinding>inflateInternal(inflater, R.layout.activity_watch_list_container, null, false, component);
  }

  public static ActivityWatchListContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchListContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from activity_watch_list_container; the cast expects the
    // binding for that layout id to be of this type.
    return (ActivityWatchListContainerBinding)bind(component, view, R.layout.activity_watch_list_container);
  }
}
