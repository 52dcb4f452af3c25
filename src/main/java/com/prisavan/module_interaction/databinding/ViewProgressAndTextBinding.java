/*
 * Typed holder for the seven named views of the view_progress_and_text layout: a title and a
 * right-hand title, a MyProgressBar, a LinearLayout, and left, left-sub and right texts. It
 * declares no data variables, so callers set text and progress directly on these fields. Every
 * inflate and bind overload resolves the concrete binding through ViewDataBinding using this
 * layout's id. The non-deprecated overloads supply DataBindingUtil's default component, and the
 * parentless inflate leaves the root detached.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;

/**
 * Binding for view_progress_and_text with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewProgressAndTextBinding extends ViewDataBinding {
  /**
   * The implementation fills this field from binding slot 4.
   */
  @NonNull
  public final LinearLayout llText;

  /**
   * Cast from binding slot 3, so the layout's view_progress must be a MyProgressBar.
   */
  @NonNull
  public final MyProgressBar viewProgress;

  @NonNull
  public final TextView viewProgressLeftSubText;

  @NonNull
  public final TextView viewProgressLeftText;

  @NonNull
  public final TextView viewProgressRightText;

  @NonNull
  public final TextView viewProgressTitle;

  @NonNull
  public final TextView viewProgressTitleRight;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order. The
   * implementation must pass its slots in exactly this order; swapping two TextView arguments
   * would still compile but bind the wrong views.
   */
  protected ViewProgressAndTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llText,
      MyProgressBar viewProgress,
      TextView viewProgressLeftSubText,
      TextView viewProgressLeftText,
      TextView viewProgressRightText,
      TextView viewProgressTitle,
      TextView viewProgressTitleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llText = llText;
    this.viewProgress = viewProgress;
    this.viewProgressLeftSubText = viewProgressLeftSubText;
    this.viewProgressLeftText = viewProgressLeftText;
    this.viewProgressRightText = viewProgressRightText;
    this.viewProgressTitle = viewProgressTitle;
    this.viewProgressTitleRight = viewProgressTitleRight;
  }

  @NonNull
  public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProgressAndTextBinding>inflateInternal(inflater, R.layout.view_progress_and_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewProgressAndTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root gets no parent layout params.
    return ViewDataBinding.<ViewProgressAndTextBinding>inflateInternal(inflater, R.layout.view_progress_and_text, null, false, component);
  }

  public static ViewProgressAndTextBinding bind(@NonNull View view) {
    // The base bind finds the binding class by layout id. The cast throws ClassCastException if
    // view came from a different layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewProgressAndTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProgressAndTextBinding)bind(component, view, R.layout.view_progress_and_text);
  }
}
