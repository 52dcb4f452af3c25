/*
 * Declares the abstract binding for the activity_bullet_comments layout: fourteen non-null view
 * references, the bindable vm, and the static inflate and bind entry points. The concrete subclass
 * passes each view into the constructor, which stores it in a public final field so callers reach
 * the views directly. The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.activity_bullet_comments. The bind overloads cast the binding found for a view, and
 * DataBindingUtil's default component is used when none is given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bullet_comments.BulletCommentsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.lihang.ShadowLayout;

public abstract class ActivityBulletCommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout btnBulletBottom;

  @NonNull
  public final MaterialButton btnBulletDone;

  @NonNull
  public final MaterialButton btnBulletView;

  /**
   * This field is typed as TextView, so callers get only TextView methods unless they cast.
   */
  @NonNull
  public final TextView editCustom;

  @NonNull
  public final ImageView ivScrollGif;

  @NonNull
  public final ImageView ivScrollGifFang;

  @NonNull
  public final FrameLayout layoutCircle;

  @NonNull
  public final FrameLayout layoutRectangle;

  /**
   * recyclerView and recyclerView1 are separate view instances, so code that sets up a list must
   * pick the matching field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RelativeLayout rlBulletBigTextFang;

  @NonNull
  public final RelativeLayout rlBulletBigTextRound;

  @NonNull
  public final ShadowLayout watchEditPreviewRectangle;

  /**
   * Null until setVm is called on the concrete binding, and getVm returns it unchanged.
   */
  @Bindable
  protected BulletCommentsViewModel mVm;

  protected ActivityBulletCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar, LinearLayout btnBulletBottom,
      MaterialButton btnBulletDone, MaterialButton btnBulletView, TextView editCustom,
      ImageView ivScrollGif, ImageView ivScrollGifFang, FrameLayout layoutCircle,
      FrameLayout layoutRectangle, RecyclerView recyclerView, RecyclerView recyclerView1,
      RelativeLayout rlBulletBigTextFang, RelativeLayout rlBulletBigTextRound,
      ShadowLayout watchEditPreviewRectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBulletBottom = btnBulletBottom;
    this.btnBulletDone = btnBulletDone;
    this.btnBulletView = btnBulletView;
    this.editCustom = editCustom;
    this.ivScrollGif = ivScrollGif;
    this.ivScrollGifFang = ivScrollGifFang;
    this.layoutCircle = layoutCircle;
    this.layoutRectangle = layoutRectangle;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.rlBulletBigTextFang = rlBulletBigTextFang;
    this.rlBulletBigTextRound = rlBulletBigTextRound;
    this.watchEditPreviewRectangle = watchEditPreviewRectangle;
  }

  public abstract void setVm(@Nullable BulletCommentsViewModel vm);

  @Nullable
  public BulletCommentsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBulletCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, because no custom component is supplied here; the
    // deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBulletCommentsBinding>inflateInternal(inflater, R.layout.activity_bullet_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBulletCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached from any container.
    return ViewDataBinding.<ActivityBulletCommentsBinding>inflateInternal(inflater, R.layout.activity_bullet_comments, null, false, component);
  }

  public static ActivityBulletCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBulletCommentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (ActivityBulletCommentsBinding)bind(component, view, R.layout.activity_bullet_comments);
  }
}
