/*
 * Base binding for fragment_bind_device_search. It exposes four child views (an ImageView, a
 * LinearLayout, the RecyclerView rvLayout and a MaterialButton) and two bindable variables: an
 * ObservableList of SearchingDevice and an ItemBinding that tells the binding-collection adapter
 * how to lay out each entry. The concrete subclass joins the two variables to rvLayout when it
 * rebinds. The getters return whatever was last set, which may be null. The static factories
 * inflate or bind by the single layout id, with or without an explicit binding component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment.SearchingDevice;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Base binding for fragment_bind_device_search. It holds the searching animation, the found-watch list and the refresh button.
 */
public abstract class FragmentBindDeviceSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llNoDeviceFind;

  @NonNull
  public final RecyclerView rvLayout;

  @NonNull
  public final MaterialButton refreshButton;

  /**
   * Holds the last value given to setDevices; the subclass reads it when it rebinds the list.
   */
  @Bindable
  protected ObservableList<SearchingDevice> mDevices;

  /**
   * Holds the ItemBinding last given to setDeviceBinding; it is passed to the adapter together
   * with mDevices.
   */
  @Bindable
  protected ItemBinding<SearchingDevice> mDeviceBinding;

  /**
   * The subclass looks up the four views by id and passes them in; they stay fixed afterwards.
   */
  protected FragmentBindDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTopBg, LinearLayout llNoDeviceFind, RecyclerView rvLayout, MaterialButton refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopBg = ivTopBg;
    this.llNoDeviceFind = llNoDeviceFind;
    this.rvLayout = rvLayout;
    this.refreshButton = refreshButton;
  }

  /**
   * Abstract because the subclass must also set a dirty bit and request a rebind. Assigning
   * mDevices alone would not refresh rvLayout.
   */
  public abstract void setDevices(@Nullable ObservableList<SearchingDevice> devices);

  @Nullable
  public ObservableList<SearchingDevice> getDevices() {
    return mDevices;
  }

  /**
   * Like setDevices, an implementation must mark its own dirty bit so the next rebind passes the
   * new ItemBinding to the adapter.
   */
  public abstract void setDeviceBinding(@Nullable ItemBinding<SearchingDevice> deviceBinding);

  @Nullable
  public ItemBinding<SearchingDevice> getDeviceBinding() {
    return mDeviceBinding;
  }

  @NonNull
  public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_bind_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params, so the caller must add the root to a
    // container.
    return ViewDataBinding.<FragmentBindDeviceSearchBinding>inflateInternal(inflater, R.layout.fragment_bind_device_search, null, false, component);
  }

  @NonNull
  public static FragmentBindDeviceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build for a view that was inflated
    // elsewhere.
    return (FragmentBindDeviceSearchBinding)bind(component, view, R.layout.fragment_bind_device_search);
  }
}
