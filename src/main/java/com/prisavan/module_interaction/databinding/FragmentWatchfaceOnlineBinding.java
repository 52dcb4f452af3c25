/*
 * Gives typed access to the online watch face page's RecyclerView and SwipeRefreshLayout and to
 * its one bindable variable, an OnLineViewModel; setVm is left to the concrete subclass. The
 * inflate and bind factories all reach R.layout.fragment_watchface_online through ViewDataBinding.
 * The forms without a component argument pass DataBindingUtil's default component.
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
 * Holds direct references to the views of fragment_watchface_online and the variables its expressions read.
 */
public abstract class FragmentWatchfaceOnlineBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The subclass's binding pass sets its layout manager and adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView onlineRv;

  /**
   * Held for direct use by callers; no binding expression in the subclass writes to it.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.OnLineViewModel mVm;

  /**
   * _localFieldCount reserves observer slots; the subclass passes 1, for the one list it watches.
   */
  protected FragmentWatchfaceOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView onlineRv, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onlineRv = onlineRv;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.OnLineViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.OnLineViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the inflated root is added to root. When it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceOnlineBinding>inflateInternal(inflater, R.layout.fragment_watchface_online, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is returned unattached.
   */
  @NonNull
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceOnlineBinding>inflateInternal(inflater, R.layout.fragment_watchface_online, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_watchface_online. The layout id passed selects
   * this binding class.
   */
  public static FragmentWatchfaceOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchfaceOnlineBinding)bind(component, view, R.layout.fragment_watchface_online);
  }
}
