/*
 * Gives typed access to the two text views of the AI answer dialog, tv_content and tv_title. The
 * inflate overloads load R.layout.dialog_ai_answer through ViewDataBinding.inflateInternal, and
 * the bind overloads wrap a view already inflated from that layout. The short forms forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take the component as an
 * Object. Both fields are final and are set only in the protected constructor.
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

/**
 * Binding for dialog_ai_answer with no variables: the AI answer text.
 */
@SuppressWarnings("deprecation")
public abstract class DialogAiAnswerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected DialogAiAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent,
      TextView tvTitle) {
    // DialogAiAnswerBindingImpl passes a local field count of 0, since none of its views or values
    // are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAiAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated root, and
    // the caller must add that root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAiAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiAnswerBinding>inflateInternal(inflater, R.layout.dialog_ai_answer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAiAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<DialogAiAnswerBinding>inflateInternal(inflater, R.layout.dialog_ai_answer, null, false, component);
  }

  public static DialogAiAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAiAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id chooses the binding class, the cast holds for views inflated from
    // dialog_ai_answer.
    return (DialogAiAnswerBinding)bind(component, view, R.layout.dialog_ai_answer);
  }
}
