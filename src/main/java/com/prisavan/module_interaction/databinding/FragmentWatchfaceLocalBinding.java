/*
 * Gives typed access to the two RecyclerViews of the local watch face page and to its one bindable
 * variable, a LocalWatchfaceViewModel. The concrete subclass supplies setVm and the binding pass.
 * Each inflate and bind factory reaches R.layout.fragment_watchface_local through ViewDataBinding.
 * The forms that take no component argument pass DataBindingUtil's default component.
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
 * Holds direct references to the views of fragment_watchface_local and the variables its expressions read.
 */
public abstract class FragmentWatchfaceLocalBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass mapped, so the reference
   * stays fixed for the life of this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fWatchfaceLocalRv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fWatchfaceSystemRv;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel mVm;

  /**
   * _localFieldCount reserves that many observer slots in ViewDataBinding. The subclass passes 2,
   * one for each list it watches.
   */
  protected FragmentWatchfaceLocalBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView fWatchfaceLocalRv, androidx.recyclerview.widget.RecyclerView fWatchfaceSystemRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fWatchfaceLocalRv = fWatchfaceLocalRv;
    this.fWatchfaceSystemRv = fWatchfaceSystemRv;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.LocalWatchfaceViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the inflated root is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceLocalBinding>inflateInternal(inflater, R.layout.fragment_watchface_local, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned unattached.
   */
  @NonNull
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceLocalBinding>inflateInternal(inflater, R.layout.fragment_watchface_local, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_watchface_local instead of inflating a new one.
   * The layout id passed to the lookup selects this binding class.
   */
  public static FragmentWatchfaceLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceLocalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchfaceLocalBinding)bind(component, view, R.layout.fragment_watchface_local);
  }
}
