/*
 * Holds the views of the activity_politiche layout, a MaterialButton and four TextViews, beside a
 * bindable PoliticheViewModel. Instances come from inflate, which builds the views from the
 * layout, or bind, which wraps a tree already inflated from it. ActivityPoliticheBindingImpl
 * implements setVm and fills each view from one model field.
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
 * Base binding for activity_politiche. A policy consent page: title, text, agree button and a decline link.
 */
public abstract class ActivityPoliticheBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnYes;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvNo;

  @NonNull
  public final android.widget.TextView tvNoText;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel mVm;

  /**
   * Each view is set once in a final field; _localFieldCount is passed up so the base can track
   * that many observable slots, five in ActivityPoliticheBindingImpl.
   */
  protected ActivityPoliticheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnYes,
      android.widget.TextView tvContent,
      android.widget.TextView tvNo,
      android.widget.TextView tvNoText,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnYes = btnYes;
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvNoText = tvNoText;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.politiche.PoliticheViewModel getVm() {
    // Returns the stored model without rebinding; null until setVm runs.
    return mVm;
  }

  @NonNull
  public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoliticheBinding>inflateInternal(inflater, R.layout.activity_politiche, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPoliticheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPoliticheBinding>inflateInternal(inflater, R.layout.activity_politiche, null, false, component);
  }

  public static ActivityPoliticheBinding bind(@NonNull View view) {
    // Creates no views; view must be the root of a tree inflated from activity_politiche.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoliticheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type returned by the library.
    return (ActivityPoliticheBinding)bind(component, view, R.layout.activity_politiche);
  }
}
