/*
 * Holds typed, final references to the eight views of the AI dialog: a generate button, a cancel
 * image, two step layouts, before and after voice layouts, a VoiceLongClickView record button and
 * an EditText for voice output. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.dialog_ai, and bind wraps a view already inflated from that layout. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent(). The protected constructor is the only
 * place the fields are set, and it takes the views in alphabetical field order.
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
 * Holds direct references to the views of dialog_ai and the variables its expressions read.
 */
public abstract class DialogAiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonGenerate;

  @NonNull
  public final android.widget.ImageView ivCancelAi;

  @NonNull
  public final android.widget.LinearLayout llStep1;

  @NonNull
  public final android.widget.LinearLayout llStep2;

  @NonNull
  public final android.widget.LinearLayout llVoiceAfter;

  @NonNull
  public final android.widget.LinearLayout llVoiceBefore;

  /**
   * Typed as the module's own VoiceLongClickView, so callers reach its methods without a cast.
   */
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.VoiceLongClickView recordVoiceBtn;

  @NonNull
  public final android.widget.EditText voiceOutputText;

  protected DialogAiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonGenerate, android.widget.ImageView ivCancelAi, android.widget.LinearLayout llStep1, android.widget.LinearLayout llStep2, android.widget.LinearLayout llVoiceAfter, android.widget.LinearLayout llVoiceBefore, com.prisavan.module_interaction.ui.widget.VoiceLongClickView recordVoiceBtn, android.widget.EditText voiceOutputText) {
    // DialogAiBindingImpl passes 0 as the local field count because it observes no objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGenerate = buttonGenerate;
    this.ivCancelAi = ivCancelAi;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llVoiceAfter = llVoiceAfter;
    this.llVoiceBefore = llVoiceBefore;
    this.recordVoiceBtn = recordVoiceBtn;
    this.voiceOutputText = voiceOutputText;
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters only; with attachToRoot false the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAiBinding>inflateInternal(inflater, R.layout.dialog_ai, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without a container's layout
    // parameters.
    return ViewDataBinding.<DialogAiBinding>inflateInternal(inflater, R.layout.dialog_ai, null, false, component);
  }

  public static DialogAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, which makes the cast valid
    // for views from dialog_ai.
    return (DialogAiBinding)bind(component, view, R.layout.dialog_ai);
  }
}
