/*
 * Typed holder for the five named views of the view_progress_and_text_stress layout: title and
 * right-hand title texts, a MyProgressBar1, and left and right texts. It declares no data
 * variables, so callers configure these views directly. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload reaches the base
 * bind with it. The non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar1;

/**
 * Binding for view_progress_and_text_stress with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewProgressAndTextStressBinding extends ViewDataBinding {
  /**
   * Typed as MyProgressBar1. The implementation casts binding slot 3 to this type, so the layout's
   * view_progress must be of that class.
   */
  @NonNull
  public final MyProgressBar1 viewProgress;

  @NonNull
  public final TextView viewProgressLeftText;

  @NonNull
  public final TextView viewProgressRightText;

  @NonNull
  public final TextView viewProgressTitle;

  @NonNull
  public final TextView viewProgressTitleRight;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order the
   * implementation uses. Passing them in slot order would mix up the four TextViews.
   */
  protected ViewProgressAndTextStressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyProgressBar1 viewProgress,
      TextView viewProgressLeftText,
      TextView viewProgressRightText,
      TextView viewProgressTitle,
      TextView viewProgressTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewProgress = viewProgress;
    this.viewProgressLeftText = viewProgressLeftText;
    this.viewProgressRightText = viewProgressRightText;
    this.viewProgressTitle = viewProgressTitle;
    this.viewProgressTitleRight = viewProgressTitleRight;
  }

  @NonNull
  public static ViewProgressAndTextStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewProgressAndTextStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProgressAndTextStressBinding>inflateInternal(inflater, R.layout.view_progress_and_text_stress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProgressAndTextStressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewProgressAndTextStressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ViewProgressAndTextStressBinding>inflateInternal(inflater, R.layout.view_progress_and_text_stress, null, false, component);
  }

  public static ViewProgressAndTextStressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewProgressAndTextStressBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if view was inflated from a different layout.
    return (ViewProgressAndTextStressBinding)bind(component, view, R.layout.view_progress_and_text_stress);
  }
}
