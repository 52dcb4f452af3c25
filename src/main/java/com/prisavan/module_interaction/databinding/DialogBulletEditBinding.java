/*
 * Declares the typed binding for the bullet-edit dialog layout, with its cancel image, text input
 * and generate button as final fields. It also has static factories that inflate that layout or
 * wrap a view already inflated from it. Each factory ends in the base class's inflateInternal or
 * bind with that layout id, and overloads without a component pass the default one.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for dialog_bullet_edit. 
 */
public abstract class DialogBulletEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final EditText voiceOutputText;

  @NonNull
  public final Button buttonGenerate;

  /**
   * The subclass passes these three views in this order after mapping the layout.
   */
  protected DialogBulletEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, EditText voiceOutputText, Button buttonGenerate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.voiceOutputText = voiceOutputText;
    this.buttonGenerate = buttonGenerate;
  }

  @NonNull
  public static DialogBulletEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<DialogBulletEditBinding>inflateInternal(inflater, R.layout.dialog_bullet_edit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBulletEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBulletEditBinding>inflateInternal(inflater, R.layout.dialog_bullet_edit, null, false, component);
  }

  @NonNull
  public static DialogBulletEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_bullet_edit layout.
    return (DialogBulletEditBinding)bind(component, view, R.layout.dialog_bullet_edit);
  }
}
