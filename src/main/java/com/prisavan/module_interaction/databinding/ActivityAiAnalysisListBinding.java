/*
 * Binds the activity_ai_analysis_list layout to an AIAnalysisListModel and exposes only the app
 * bar as a public view field. The inflate overloads build a new view tree, and bind wraps an
 * existing one. All of them go through ViewDataBinding with DataBindingUtil's default component
 * unless a component is given. The concrete subclass implements setVm, which fills mVm for getVm.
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
import com.prisavan.module_interaction.ui.page.ai.AIAnalysisListModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAiAnalysisListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  /**
   * Only the subclass's setVm assigns this, so it stays null until the first call.
   */
  @Bindable
  protected AIAnalysisListModel mVm;

  /**
   * The layout's other views are kept privately in the subclass, so appBar is the only view passed
   * up here.
   */
  protected ActivityAiAnalysisListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarView appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
  }

  public abstract void setVm(@Nullable AIAnalysisListModel vm);

  @Nullable
  public AIAnalysisListModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAnalysisListBinding>inflateInternal(inflater, R.layout.activity_ai_analysis_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiAnalysisListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiAnalysisListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityAiAnalysisListBinding>inflateInternal(inflater, R.layout.activity_ai_analysis_list, null, false, component);
  }

  public static ActivityAiAnalysisListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiAnalysisListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, using the given component or, through the
    // one-argument bind, the default one.
    return (ActivityAiAnalysisListBinding)bind(component, view, R.layout.activity_ai_analysis_list);
  }
}
