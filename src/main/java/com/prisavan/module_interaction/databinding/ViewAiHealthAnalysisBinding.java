/*
 * Base binding for the view_ai_health_analysis layout that exposes two bindable variables, a list
 * model and an AiHealth item, and no named views. The getters return the stored fields, while the
 * setters are abstract, so the subclass decides how a new value triggers a rebind. The static
 * factories mirror each other: those without a component pass the default component to the
 * deprecated Object overloads, which inflate or bind by layout id through the data binding
 * runtime.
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
import com.prisavan.module_service.bean.AiHealth;

@SuppressWarnings("deprecation")
public abstract class ViewAiHealthAnalysisBinding extends ViewDataBinding {
  /**
   * Stays null until setVm runs; the subclass checks for null before calling into it.
   */
  @Nullable
  @Bindable
  protected AIAnalysisListModel mVm;

  /**
   * May be null, in which case the subclass passes a null time to the model's formatters.
   */
  @Nullable
  @Bindable
  protected AiHealth mItem;

  /**
   * Passes no view references, since this binding keeps no named views of the layout.
   */
  protected ViewAiHealthAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value in mVm and schedule a rebind, because getVm only
   * returns the field.
   */
  public abstract void setVm(@Nullable AIAnalysisListModel vm);

  @Nullable
  public AIAnalysisListModel getVm() {
    return mVm;
  }

  public abstract void setItem(@Nullable AiHealth item);

  @Nullable
  public AiHealth getItem() {
    return mItem;
  }

  @NonNull
  public static ViewAiHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAiHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; the returned instance is whatever class the runtime maps to
    // view_ai_health_analysis.
    return ViewDataBinding.<ViewAiHealthAnalysisBinding>inflateInternal(inflater, R.layout.view_ai_health_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAiHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAiHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAiHealthAnalysisBinding>inflateInternal(inflater, R.layout.view_ai_health_analysis, null, false, component);
  }

  public static ViewAiHealthAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAiHealthAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing root of this layout instead of inflating a new one.
    return (ViewAiHealthAnalysisBinding)bind(component, view, R.layout.view_ai_health_analysis);
  }
}
