/*
 * Exposes the two ColorPickerView widgets of fragment_watchface_edit_wallpager together with a vm
 * variable of type WatchfaceEditWallpaperFViewModel. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by this layout id and casts the result to this type. A concrete
 * subclass receives the views through the protected constructor and supplies setVm. getVm reads
 * back the last stored model.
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
 * Holds direct references to the views of fragment_watchface_edit_wallpager and the variables its expressions read.
 */
public abstract class FragmentWatchfaceEditWallpagerBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor;

  @NonNull
  public final com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor;

  /**
   * Holds the model last passed to setVm. It is null before the first call, or after setVm(null).
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel mVm;

  /**
   * Stores the pickers once. _localFieldCount is passed to ViewDataBinding as the number of
   * observable fields a subclass can register.
   */
  protected FragmentWatchfaceEditWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvColor, com.prisavan.module_interaction.ui.widget.ColorPickerView fWatchfaceCpvGraduatedColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fWatchfaceCpvColor = fWatchfaceCpvColor;
    this.fWatchfaceCpvGraduatedColor = fWatchfaceCpvGraduatedColor;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.customize.WatchfaceEditWallpaperFViewModel getVm() {
    return mVm;
  }

  /**
   * Takes the default binding component from DataBindingUtil. attachToRoot chooses whether the new
   * view joins root or only takes root's layout params.
   */
  @NonNull
  public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceEditWallpagerBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_wallpager, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the returned root view still has to be added to a
   * container by the caller.
   */
  @NonNull
  public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchfaceEditWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchfaceEditWallpagerBinding>inflateInternal(inflater, R.layout.fragment_watchface_edit_wallpager, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_watchface_edit_wallpager; nothing new is
   * inflated.
   */
  public static FragmentWatchfaceEditWallpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWatchfaceEditWallpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWatchfaceEditWallpagerBinding)bind(component, view, R.layout.fragment_watchface_edit_wallpager);
  }
}
