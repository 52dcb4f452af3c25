/*
 * Base binding for fragment_my_watchface. It exposes the RecyclerView watchfaceRv and one bindable
 * variable, a MyWatchfaceViewModel. The concrete subclass reads a list and an ItemBinding from
 * that view model to fill watchfaceRv, so setting vm is what populates the grid. getVm returns
 * whatever was last set, which may be null. The static factories inflate or bind by this layout
 * id, and the short overloads supply DataBindingUtil.getDefaultComponent().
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
 * Holds direct references to the views of fragment_my_watchface and the variables its expressions read.
 */
public abstract class FragmentMyWatchfaceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView watchfaceRv;

  /**
   * Holds the last view model given to setVm; the subclass reads it on each rebind.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel mVm;

  /**
   * watchfaceRv comes already resolved from the bindings array and stays fixed for the life of the
   * binding.
   */
  protected FragmentMyWatchfaceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView watchfaceRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchfaceRv = watchfaceRv;
  }

  /**
   * Abstract because the implementation must also flag the change and request a rebind; assigning
   * mVm alone would not refresh watchfaceRv.
   */
  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.MyWatchfaceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMyWatchfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWatchfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyWatchfaceBinding>inflateInternal(inflater, R.layout.fragment_my_watchface, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyWatchfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyWatchfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentMyWatchfaceBinding>inflateInternal(inflater, R.layout.fragment_my_watchface, null, false, component);
  }

  public static FragmentMyWatchfaceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyWatchfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the concrete binding to build around the given view.
    return (FragmentMyWatchfaceBinding)bind(component, view, R.layout.fragment_my_watchface);
  }
}
