/*
 * Holds the views of the view_default_edit_text layout and two bindable variables: a text holder
 * and a click listener for the clean button. Every static inflate and bind overload ends in a
 * ViewDataBinding helper given R.layout.view_default_edit_text, which returns a concrete subclass
 * under this type. The getters return the protected fields as stored. The abstract setters are
 * left to that subclass, which is where a change is recorded and a rebind is requested.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import net.steamcrafted.materialiconlib.MaterialIconView;

/**
 * Binding for view_default_edit_text: a read layer (textView) and a write layer (editText with a clean button); textValue is two-way.
 */
@SuppressWarnings("deprecation")
public abstract class ViewDefaultEditTextBinding extends ViewDataBinding {
  /**
   * Final and non-null like every view field below; the constructor assigns each one once, so a
   * binding stays tied to the views of a single inflated layout.
   */
  @NonNull
  public final MaterialIconView cleanButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final FrameLayout readLayer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout writeLayer;

  /**
   * Returned unchanged by getTextValue and null until setTextValue stores a holder. Because it is
   * an ObservableField, its text can change without the setter being called again.
   */
  @Bindable
  protected ObservableField<String> mTextValue;

  /**
   * Returned unchanged by getCleanButtonClickListener; null means no listener has been supplied
   * yet.
   */
  @Bindable
  protected OnClickListener mCleanButtonClickListener;

  protected ViewDefaultEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconView cleanButton,
      EditText editText,
      FrameLayout readLayer,
      TextView textView,
      LinearLayout writeLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanButton = cleanButton;
    this.editText = editText;
    this.readLayer = readLayer;
    this.textView = textView;
    this.writeLayer = writeLayer;
  }

  /**
   * Abstract so the concrete binding decides how the new holder is stored and when views are
   * refreshed; null is allowed.
   */
  public abstract void setTextValue(@Nullable ObservableField<String> textValue);

  @Nullable
  public ObservableField<String> getTextValue() {
    return mTextValue;
  }

  public abstract void setCleanButtonClickListener(@Nullable OnClickListener cleanButtonClickListener);

  @Nullable
  public OnClickListener getCleanButtonClickListener() {
    return mCleanButtonClickListener;
  }

  @NonNull
  public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and passes the parent and attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adding it to root only when attachToRoot is true, and
    // returns the binding built for its top view.
    return ViewDataBinding.<ViewDefaultEditTextBinding>inflateInternal(inflater, R.layout.view_default_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this path never attaches the layout to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewDefaultEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<ViewDefaultEditTextBinding>inflateInternal(inflater, R.layout.view_default_edit_text, null, false, component);
  }

  public static ViewDefaultEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewDefaultEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a view_default_edit_text layout; the library's result
    // is cast to this type.
    return (ViewDefaultEditTextBinding)bind(component, view, R.layout.view_default_edit_text);
  }
}
