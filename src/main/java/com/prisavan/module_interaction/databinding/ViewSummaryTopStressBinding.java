/*
 * Declares the nine views with ids in the stress summary layout and the bindable stress model, and
 * offers static factories that inflate or bind that layout. Each inflate and bind overload funnels
 * into one of two ViewDataBinding calls with the layout id. The default DataBindingComponent is
 * used unless the caller passes one. A concrete subclass supplies the views from its mapped array
 * and implements setVm.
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

/** Base binding for R.layout.view_summary_top_stress: views with ids and bindable variables. */
public abstract class ViewSummaryTopStressBinding extends ViewDataBinding {
  /**
   * Three containers, then three title and three value text views. All are final and non-null, so
   * they stay fixed for the life of the binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutLeft;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutMid;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRight;

  @NonNull
  public final android.widget.TextView tvTitle101;

  @NonNull
  public final android.widget.TextView tvTitle102;

  @NonNull
  public final android.widget.TextView tvTitle103;

  @NonNull
  public final android.widget.TextView tvValue101;

  @NonNull
  public final android.widget.TextView tvValue102;

  @NonNull
  public final android.widget.TextView tvValue103;

  /**
   * Set through the subclass's setVm. The Bindable mark lets property-change listeners be notified
   * under the vm id.
   */
  @Bindable
  protected com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel mVm;

  /**
   * _localFieldCount tells the base how many observable slots to allocate. The view arguments
   * arrive in the order the fields are listed.
   */
  protected ViewSummaryTopStressBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout layoutLeft, androidx.constraintlayout.widget.ConstraintLayout layoutMid, androidx.constraintlayout.widget.ConstraintLayout layoutRight, android.widget.TextView tvTitle101, android.widget.TextView tvTitle102, android.widget.TextView tvTitle103, android.widget.TextView tvValue101, android.widget.TextView tvValue102, android.widget.TextView tvValue103) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLeft = layoutLeft;
    this.layoutMid = layoutMid;
    this.layoutRight = layoutRight;
    this.tvTitle101 = tvTitle101;
    this.tvTitle102 = tvTitle102;
    this.tvTitle103 = tvTitle103;
    this.tvValue101 = tvValue101;
    this.tvValue102 = tvValue102;
    this.tvValue103 = tvValue103;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.widget.main_activity.StressSummaryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewSummaryTopStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryTopStressBinding>inflateInternal(inflater, R.layout.view_summary_top_stress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSummaryTopStressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSummaryTopStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSummaryTopStressBinding>inflateInternal(inflater, R.layout.view_summary_top_stress, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_summary_top_stress tree; the result is cast to
   * this type.
   */
  public static ViewSummaryTopStressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSummaryTopStressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSummaryTopStressBinding)bind(component, view, R.layout.view_summary_top_stress);
  }
}
