/*
 * Exposes typed references to the views of the activity_region_picker layout and a bindable view
 * model slot, and leaves how that model reaches the views to a concrete subclass through the
 * abstract setVm. Every static factory ends in ViewDataBinding: the inflate overloads call
 * inflateInternal with R.layout.activity_region_picker, and bind casts what the base bind returns.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The subclass
 * resolves the views first and hands them to the protected constructor, which only stores them.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.citylist.RegionPickerViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

/**
 * Binding for activity_region_picker: app bar, search view, the search panel (test) and the index list; vm handles the back button.
 */
@SuppressWarnings("deprecation")
public abstract class ActivityRegionPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView actCityPickAppBar;

  @NonNull
  public final SearchView actCityPickerSearchview;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final FrameLayout test;

  @Bindable
  protected RegionPickerViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register. The
   * region picker implementation passes 0 because it observes nothing.
   */
  protected ActivityRegionPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView actCityPickAppBar,
      SearchView actCityPickerSearchview,
      IndexableLayout indexableLayout,
      FrameLayout test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actCityPickAppBar = actCityPickAppBar;
    this.actCityPickerSearchview = actCityPickerSearchview;
    this.indexableLayout = indexableLayout;
    this.test = test;
  }

  /**
   * Abstract so each concrete binding decides which dirty bit a new model sets and what it
   * rebinds.
   */
  public abstract void setVm(@Nullable RegionPickerViewModel vm);

  @Nullable
  public RegionPickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRegionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionPickerBinding>inflateInternal(inflater, R.layout.activity_region_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegionPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivityRegionPickerBinding>inflateInternal(inflater, R.layout.activity_region_picker, null, false, component);
  }

  public static ActivityRegionPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegionPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, and the cast
    // narrows it to this type.
    return (ActivityRegionPickerBinding)bind(component, view, R.layout.activity_region_picker);
  }
}
