/*
 * Holds the app bar and the single input field of the activity_sos_telephone_edit layout and
 * offers the static inflate and bind entry points for it. It declares no bindable variable, so
 * callers reach the views only through the two public fields. The overloads without a component
 * supply DataBindingUtil's default component and route to the deprecated overloads that name
 * R.layout.activity_sos_telephone_edit.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.AppBarEditView;

/**
 * Base binding for activity_sos_telephone_edit. 
 */
public abstract class ActivitySosTelephoneEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarEditView appBar;

  @NonNull
  public final EditText edtInput;

  /**
   * The subclass passes in the views it found, and they are stored as given.
   */
  protected ActivitySosTelephoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarEditView appBar, EditText edtInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.edtInput = edtInput;
  }

  @NonNull
  public static ActivitySosTelephoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All three-argument inflate calls end here, and inflateInternal builds the binding for this
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ActivitySosTelephoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySosTelephoneEditBinding>inflateInternal(inflater, R.layout.activity_sos_telephone_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySosTelephoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosTelephoneEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivitySosTelephoneEditBinding>inflateInternal(inflater, R.layout.activity_sos_telephone_edit, null, false, component);
  }

  @NonNull
  public static ActivitySosTelephoneEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_sos_telephone_edit for the cast to this type to
   * hold.
   */
  @NonNull
  @Deprecated
  public static ActivitySosTelephoneEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySosTelephoneEditBinding)bind(component, view, R.layout.activity_sos_telephone_edit);
  }
}
