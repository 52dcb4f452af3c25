/*
 * Gives typed access to four views of dialog_brand_select: a cancel image, a title text, a
 * RelativeLayout stored as dialogModalOkIv, and a WheelView. The inflate overloads load
 * R.layout.dialog_brand_select with ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set only by the protected
 * constructor.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_brand_select. 
 */
public abstract class DialogBrandSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogModalCancelIv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RelativeLayout, not ImageView, so code that handles clicks or styling must treat it
   * as a container.
   */
  @NonNull
  public final RelativeLayout dialogModalOkIv;

  @NonNull
  public final WheelView wheelView;

  /**
   * A subclass must pass the views in this order: cancel image, title, OK container, wheel.
   */
  protected DialogBrandSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dialogModalCancelIv, TextView tvTitle, RelativeLayout dialogModalOkIv, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogModalCancelIv = dialogModalCancelIv;
    this.tvTitle = tvTitle;
    this.dialogModalOkIv = dialogModalOkIv;
    this.wheelView = wheelView;
  }

  @NonNull
  public static DialogBrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends layout parameters only; with attachToRoot false the caller attaches the returned
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBrandSelectBinding>inflateInternal(inflater, R.layout.dialog_brand_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBrandSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrandSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root is detached and receives no container layout parameters.
    return ViewDataBinding.<DialogBrandSelectBinding>inflateInternal(inflater, R.layout.dialog_brand_select, null, false, component);
  }

  @NonNull
  public static DialogBrandSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrandSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds for a view inflated from
    // dialog_brand_select.
    return (DialogBrandSelectBinding)bind(component, view, R.layout.dialog_brand_select);
  }
}
