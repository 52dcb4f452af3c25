/*
 * Base binding for the view_bind_device_search_item layout, holding five named views and two
 * bindable variables: the device shown in the row and a click listener. The getters return the
 * stored fields, while the abstract setters leave storage and rebind scheduling to a subclass. The
 * static factories inflate or bind by layout id through the data binding runtime, and the
 * overloads without a component pass the default component to the deprecated Object-typed ones.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.BindDeviceSearchFragment;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

@SuppressWarnings("deprecation")
public abstract class ViewBindDeviceSearchItemBinding extends ViewDataBinding {
  /**
   * Stays null until setDevice runs, so whatever reads it must handle null.
   */
  @Nullable
  @Bindable
  protected BindDeviceSearchFragment.SearchingDevice mDevice;

  /**
   * Held only as a reference; this class never calls it.
   */
  @Nullable
  @Bindable
  protected BindDeviceSearchFragment.DeviceClickListener mListener;

  /**
   * The final view references are assigned once in the constructor and stay set for the binding's
   * lifetime.
   */
  @NonNull
  public final DefaultCardView cardsContainer;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWatchBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Two ImageViews and two TextViews share types, so a subclass that swapped their order would
   * compile yet wire the wrong views.
   */
  protected ViewBindDeviceSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefaultCardView cardsContainer, ImageView ivSelect, ImageView ivWatchBg,
      TextView tvAddress, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardsContainer = cardsContainer;
    this.ivSelect = ivSelect;
    this.ivWatchBg = ivWatchBg;
    this.tvAddress = tvAddress;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * A subclass must store the value in mDevice, or getDevice keeps returning the old one.
   */
  public abstract void setDevice(@Nullable BindDeviceSearchFragment.SearchingDevice device);

  @Nullable
  public BindDeviceSearchFragment.SearchingDevice getDevice() {
    return mDevice;
  }

  /**
   * As with setDevice, the subclass must store the value in mListener for getListener to see it.
   */
  public abstract void setListener(@Nullable BindDeviceSearchFragment.DeviceClickListener listener);

  @Nullable
  public BindDeviceSearchFragment.DeviceClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search item layout; attachToRoot true adds the root view to root, while false
    // uses root only for layout parameters.
    return ViewDataBinding.<ViewBindDeviceSearchItemBinding>inflateInternal(inflater, R.layout.view_bind_device_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewBindDeviceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row comes back detached and without parent layout parameters.
    return ViewDataBinding.<ViewBindDeviceSearchItemBinding>inflateInternal(inflater, R.layout.view_bind_device_search_item, null, false, component);
  }

  public static ViewBindDeviceSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewBindDeviceSearchItemBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The view must be the root of a search item layout for the runtime to map it to this class.
    return (ViewBindDeviceSearchItemBinding)bind(component, view, R.layout.view_bind_device_search_item);
  }
}
