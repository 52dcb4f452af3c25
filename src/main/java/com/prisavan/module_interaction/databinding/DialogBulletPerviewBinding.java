/*
 * Declares the typed binding for the bullet-preview dialog layout: seven views as final fields,
 * one bindable view-model slot, and static factories that inflate the layout or wrap a view
 * already built from it. The view model enters only through the abstract setVm, whose subclass
 * version records it and flags a rebind. getVm simply reads the stored value back.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel;
import com.prisavan.module_interaction.ui.page.bullet_comments.SimpleScrollTextView;

/**
 * Base binding for dialog_bullet_perview. 
 */
public abstract class DialogBulletPerviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlBulletBigTextRound;

  @NonNull
  public final SimpleScrollTextView scrollTextViewRound;

  @NonNull
  public final RelativeLayout rlBulletBigTextFang;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final Button buttonGenerate;

  /**
   * Null until setVm is called; the subclass setter stores it here so getVm can return it.
   */
  @Bindable
  protected BulletCommentsViewModel mVm;

  /**
   * The subclass supplies the views in exactly this parameter order after mapping the layout.
   */
  protected DialogBulletPerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, RelativeLayout rlBulletBigTextRound, SimpleScrollTextView scrollTextViewRound, RelativeLayout rlBulletBigTextFang, RecyclerView recyclerView3, RecyclerView recyclerView4, Button buttonGenerate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rlBulletBigTextRound = rlBulletBigTextRound;
    this.scrollTextViewRound = scrollTextViewRound;
    this.rlBulletBigTextFang = rlBulletBigTextFang;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.buttonGenerate = buttonGenerate;
  }

  /**
   * Bound under the variable name vm; the subclass's setVariable routes to this method when given
   * that id.
   */
  public abstract void setVm(@Nullable BulletCommentsViewModel vm);

  @Nullable
  public BulletCommentsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogBulletPerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletPerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with data binding and returns the binding cast to this
    // type.
    return ViewDataBinding.<DialogBulletPerviewBinding>inflateInternal(inflater, R.layout.dialog_bullet_perview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBulletPerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletPerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root gets no layout parameters until it is added to a container.
    return ViewDataBinding.<DialogBulletPerviewBinding>inflateInternal(inflater, R.layout.dialog_bullet_perview, null, false, component);
  }

  @NonNull
  public static DialogBulletPerviewBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was registered on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletPerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated dialog_bullet_perview layout.
    return (DialogBulletPerviewBinding)bind(component, view, R.layout.dialog_bullet_perview);
  }
}
