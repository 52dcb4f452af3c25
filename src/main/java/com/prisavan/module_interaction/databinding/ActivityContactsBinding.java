/*
 * Declares the typed binding for the contacts screen layout. It exposes the five views that other
 * code uses directly and holds the bound ContactsViewModel. The concrete subclass supplies setVm
 * and the rebinding logic. Callers get an instance either by inflating the layout through an
 * inflate overload or by wrapping an already inflated view with bind, and every path uses the same
 * layout resource.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.contacts.ContactsViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;

public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addContacts;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final MaterialButton completeContacts;

  @NonNull
  public final AutoCardView layoutSettingBind;

  @NonNull
  public final RecyclerView rvContacts;

  /**
   * The last view model passed to setVm, or null until one is set; getVm returns it unchanged.
   */
  @Bindable
  protected ContactsViewModel mVm;

  /**
   * The subclass passes the number of observable fields it tracks and the views it located in the
   * inflated hierarchy; these references are final and never reassigned.
   */
  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addContacts, AppBarView appBar, MaterialButton completeContacts,
      AutoCardView layoutSettingBind, RecyclerView rvContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.appBar = appBar;
    this.completeContacts = completeContacts;
    this.layoutSettingBind = layoutSettingBind;
    this.rvContacts = rvContacts;
  }

  /**
   * Implemented by the subclass, which stores the model and marks the bindings dirty.
   */
  public abstract void setVm(@Nullable ContactsViewModel vm);

  @Nullable
  public ContactsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the returned view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, component);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_contacts for the cast to hold.
    return (ActivityContactsBinding)bind(component, view, R.layout.activity_contacts);
  }
}
