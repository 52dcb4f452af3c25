/*
 * Holds the views of the activity_photo_selected layout (an app bar, two LinearLayouts, an
 * ImageView, a TextView, a RecyclerView and a MaterialButton) beside a bindable
 * PictureSelectViewModel. Instances come from inflate, which builds the views from the layout, or
 * from bind, which wraps a tree already inflated from it. The overloads without a component use
 * the default one, and ActivityPhotoSelectedBindingImpl supplies setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.photo.PictureSelectViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_photo_selected. 
 */
public abstract class ActivityPhotoSelectedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout viewSelect;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvMusicNum;

  @NonNull
  public final RecyclerView rvLocalMusic;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final MaterialButton syncButtom;

  @Bindable
  protected PictureSelectViewModel mVm;

  /**
   * Each view lands in a final field once, so references taken from the binding stay valid;
   * _localFieldCount is passed up for the base to size its observable slots.
   */
  protected ActivityPhotoSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, LinearLayout viewSelect, ImageView ivSelectStatus, TextView tvMusicNum, RecyclerView rvLocalMusic, LinearLayout llNoData, MaterialButton syncButtom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.viewSelect = viewSelect;
    this.ivSelectStatus = ivSelectStatus;
    this.tvMusicNum = tvMusicNum;
    this.rvLocalMusic = rvLocalMusic;
    this.llNoData = llNoData;
    this.syncButtom = syncButtom;
  }

  public abstract void setVm(@Nullable PictureSelectViewModel vm);

  @Nullable
  public PictureSelectViewModel getVm() {
    // Returns the stored field; null until setVm has been given a model.
    return mVm;
  }

  @NonNull
  public static ActivityPhotoSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component; the tree is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoSelectedBinding>inflateInternal(inflater, R.layout.activity_photo_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoSelectedBinding>inflateInternal(inflater, R.layout.activity_photo_selected, null, false, component);
  }

  @NonNull
  public static ActivityPhotoSelectedBinding bind(@NonNull View view) {
    // Creates no views: view must root a tree inflated from activity_photo_selected.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding the library returns.
    return (ActivityPhotoSelectedBinding)bind(component, view, R.layout.activity_photo_selected);
  }
}
