/*
 * Gives typed access to the views of the activity_faq_details_special1 layout: an app bar, nine
 * LinearLayout sections, a description TextView and four more TextViews. The static inflate
 * overloads build the view tree from R.layout.activity_faq_details_special1, and the bind
 * overloads wrap a tree that was already inflated from it. Both routes go through ViewDataBinding.
 * Since this class is abstract, the object returned is a subclass such as
 * ActivityFaqDetailsSpecial1BindingImpl. No bindable variable is declared, so callers only read
 * the view fields.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;

/**
 * Base binding for activity_faq_details_special1. Special FAQ answers; the page shows the section its index names.
 */
public abstract class ActivityFaqDetailsSpecial1Binding extends ViewDataBinding {
  /**
   * The constructor sets each view field once, with the view the subclass found for the matching
   * id. For example, R.id.ll_faq_special10 is slot 25 in the subclass id table, and that slot is
   * passed in as llFaqSpecial10.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial1;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial10;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial15;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial18;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial2;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial4;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial6;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial7;

  @NonNull
  public final android.widget.LinearLayout llFaqSpecial9;

  @NonNull
  public final android.widget.TextView tvFaqDesc;

  @NonNull
  public final android.widget.TextView tvFaqSpecial61;

  @NonNull
  public final android.widget.TextView tvFaqSpecial62;

  @NonNull
  public final android.widget.TextView tvFaqSpecial63;

  @NonNull
  public final android.widget.TextView tvFaqSpecial91;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed values it keeps listeners
   * for; the subclass passes 0. Each argument is stored in the field of the same name. Most
   * arguments share the LinearLayout or TextView type, so a subclass that passes two of them in
   * the wrong order still compiles but fills the wrong field.
   */
  protected ActivityFaqDetailsSpecial1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prisavan.module_interaction.ui.widget.AppBarView appBar,
      android.widget.LinearLayout llFaqSpecial1,
      android.widget.LinearLayout llFaqSpecial10,
      android.widget.LinearLayout llFaqSpecial15,
      android.widget.LinearLayout llFaqSpecial18,
      android.widget.LinearLayout llFaqSpecial2,
      android.widget.LinearLayout llFaqSpecial4,
      android.widget.LinearLayout llFaqSpecial6,
      android.widget.LinearLayout llFaqSpecial7,
      android.widget.LinearLayout llFaqSpecial9,
      android.widget.TextView tvFaqDesc,
      android.widget.TextView tvFaqSpecial61,
      android.widget.TextView tvFaqSpecial62,
      android.widget.TextView tvFaqSpecial63,
      android.widget.TextView tvFaqSpecial91) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.llFaqSpecial1 = llFaqSpecial1;
    this.llFaqSpecial10 = llFaqSpecial10;
    this.llFaqSpecial15 = llFaqSpecial15;
    this.llFaqSpecial18 = llFaqSpecial18;
    this.llFaqSpecial2 = llFaqSpecial2;
    this.llFaqSpecial4 = llFaqSpecial4;
    this.llFaqSpecial6 = llFaqSpecial6;
    this.llFaqSpecial7 = llFaqSpecial7;
    this.llFaqSpecial9 = llFaqSpecial9;
    this.tvFaqDesc = tvFaqDesc;
    this.tvFaqSpecial61 = tvFaqSpecial61;
    this.tvFaqSpecial62 = tvFaqSpecial62;
    this.tvFaqSpecial63 = tvFaqSpecial63;
    this.tvFaqSpecial91 = tvFaqSpecial91;
  }

  /**
   * The new tree is attached to root only when attachToRoot is true, and root may be null. The
   * component comes from DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityFaqDetailsSpecial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaqDetailsSpecial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields the same view tree typed as
    // this binding.
    return ViewDataBinding.<ActivityFaqDetailsSpecial1Binding>inflateInternal(inflater, R.layout.activity_faq_details_special1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaqDetailsSpecial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: it goes through the component overload, which calls inflateInternal with
    // root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaqDetailsSpecial1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaqDetailsSpecial1Binding>inflateInternal(inflater, R.layout.activity_faq_details_special1, null, false, component);
  }

  public static ActivityFaqDetailsSpecial1Binding bind(@NonNull View view) {
    // For a view already inflated from activity_faq_details_special1; it uses the default
    // component, as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaqDetailsSpecial1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFaqDetailsSpecial1Binding)bind(component, view, R.layout.activity_faq_details_special1);
  }
}
