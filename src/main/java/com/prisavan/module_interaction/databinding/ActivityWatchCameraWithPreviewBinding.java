/*
 * Declares the view fields and the vm slot of the camera screen that uses a CameraView preview,
 * along with static factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with the layout id. The overloads without a component pass the default
 * component, and bind casts the binding obtained for an existing view.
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
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.camera.WatchCameraWithPreviewViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityWatchCameraWithPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RoundedImageView galleryThumbnailButton;

  @NonNull
  public final ImageView tackPictureButton;

  /**
   * Written only by the concrete setVm; getVm returns whatever was last stored, including null.
   */
  @Bindable
  protected WatchCameraWithPreviewViewModel mVm;

  /**
   * _localFieldCount is the number of observables the concrete subclass tracks, and the view
   * arguments come from that subclass's slot array.
   */
  protected ActivityWatchCameraWithPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, CameraView camera, LinearLayout footer,
      RoundedImageView galleryThumbnailButton, ImageView tackPictureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.camera = camera;
    this.footer = footer;
    this.galleryThumbnailButton = galleryThumbnailButton;
    this.tackPictureButton = tackPictureButton;
  }

  public abstract void setVm(@Nullable WatchCameraWithPreviewViewModel vm);

  @Nullable
  public WatchCameraWithPreviewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWatchCameraWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so only the deprecated overload lets the caller choose
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchCameraWithPreviewBinding>inflateInternal(inflater, R.layout.activity_watch_camera_with_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchCameraWithPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraWithPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<ActivityWatchCameraWithPreviewBinding>inflateInternal(inflater, R.layout.activity_watch_camera_with_preview, null, false, component);
  }

  @NonNull
  public static ActivityWatchCameraWithPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchCameraWithPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_watch_camera_with_preview.
    return (ActivityWatchCameraWithPreviewBinding) bind(component, view, R.layout.activity_watch_camera_with_preview);
  }
}
