/*
 * Gives typed access to the views of the watch camera screen and to its view-model variable. An
 * instance comes from one of the static inflate methods, which load
 * R.layout.activity_watch_camera, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil's default component. The constructor only stores the view references it is
 * given, so they stay fixed for the binding's life. The model reference is set through the
 * abstract setVm and read back with getVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_watch_camera.
 */
public abstract class ActivityWatchCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RoundedImageView galleryThumbnailButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView tackPictureButton;

  @Bindable
  protected WatchCameraViewModel mVm;

  /**
   * Takes views the caller has already found in the layout. _localFieldCount goes to the base
   * class, which uses it to size its slots for observed fields.
   */
  protected ActivityWatchCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, LinearLayout footer, RoundedImageView galleryThumbnailButton, PreviewView previewView, ImageView tackPictureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.footer = footer;
    this.galleryThumbnailButton = galleryThumbnailButton;
    this.previewView = previewView;
    this.tackPictureButton = tackPictureButton;
  }

  public abstract void setVm(@Nullable WatchCameraViewModel vm);

  @Nullable
  public WatchCameraViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchCameraBinding>inflateInternal(inflater, R.layout.activity_watch_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent until
    // the caller adds it.
    return ViewDataBinding.<ActivityWatchCameraBinding>inflateInternal(inflater, R.layout.activity_watch_camera, null, false, component);
  }

  @NonNull
  public static ActivityWatchCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells the base class which binding type to build for
    // it.
    return (ActivityWatchCameraBinding)bind(component, view, R.layout.activity_watch_camera);
  }
}
