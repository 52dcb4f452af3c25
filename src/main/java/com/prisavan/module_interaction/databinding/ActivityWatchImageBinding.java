/*
 * Exposes the app bar of the watch image screen and keeps the image view model as its bindable
 * variable. The static inflate overloads create R.layout.activity_watch_image, and bind attaches
 * to a view already inflated from it. Each plain overload forwards to its deprecated counterpart
 * with DataBindingUtil's default component. The app bar reference is final after construction, and
 * only mVm changes, through the abstract setVm.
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
import com.prisavan.module_interaction.ui.page.camera.WatchImageViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_watch_image.
 */
public abstract class ActivityWatchImageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * Assigned only through setVm, which is abstract here; getVm reads it.
   */
  @Bindable
  protected WatchImageViewModel mVm;

  protected ActivityWatchImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable WatchImageViewModel vm);

  @Nullable
  public WatchImageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands view creation and the lookup of the binding type for this layout id to the base class,
    // and returns the typed binding.
    return ViewDataBinding.<ActivityWatchImageBinding>inflateInternal(inflater, R.layout.activity_watch_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchImageBinding>inflateInternal(inflater, R.layout.activity_watch_image, null, false, component);
  }

  @NonNull
  public static ActivityWatchImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view instead of creating new views; the cast
    // narrows the base-class result to this type.
    return (ActivityWatchImageBinding)bind(component, view, R.layout.activity_watch_image);
  }
}
