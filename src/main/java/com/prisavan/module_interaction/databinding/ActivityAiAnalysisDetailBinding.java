/*
 * Binds the activity_ai_analysis_detail layout to an AIAnalysisDetailModel and exposes seven of
 * its views as public final fields. An instance comes either from an inflate overload, which
 * builds a new view tree, or from bind, which wraps one that already exists. Both paths end in
 * ViewDataBinding and use DataBindingUtil's default component unless a component is passed in. A
 * concrete subclass implements setVm, which fills mVm so that getVm can return it.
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

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.ai.AIAnalysisDetailModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAiAnalysisDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView ivSummary;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llSpo;

  @NonNull
  public final LinearLayout llStress;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the subclass's setVm assigns this, so getVm returns null until setVm is first called.
   */
  @Bindable
  protected AIAnalysisDetailModel mVm;

  /**
   * Keeps the views that the subclass has already located; the component, the root and the count
   * of observed fields go straight to ViewDataBinding.
   */
  protected ActivityAiAnalysisDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ImageView ivSummary, LinearLayout llSleep, LinearLayout llSpo,
      LinearLayout llStress, TextView tvAnalysis, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivSummary = ivSummary;
    this.llSleep = llSleep;
    this.llSpo = llSpo;
    this.llStress = llStress;
    this.tvAnalysis = tvAnalysis;
    this.tvTime = tvTime;
  }

  public abstract void setVm(@Nullable AIAnalysisDetailModel vm);

  @Nullable
  public AIAnalysisDetailModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAnalysisDetailBinding>inflateInternal(inflater, R.layout.activity_ai_analysis_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<ActivityAiAnalysisDetailBinding>inflateInternal(inflater, R.layout.activity_ai_analysis_detail, null, false, component);
  }

  public static ActivityAiAnalysisDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiAnalysisDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from activity_ai_analysis_detail instead of inflating a
    // new one.
    return (ActivityAiAnalysisDetailBinding)bind(component, view, R.layout.activity_ai_analysis_detail);
  }
}
