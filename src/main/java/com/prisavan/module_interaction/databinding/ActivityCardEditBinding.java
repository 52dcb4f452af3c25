/*
 * Declares the abstract binding for the activity_card_edit layout, exposing six views as public
 * final fields along with the bindable CardEditViewModel. The subclass supplies the views to the
 * constructor and implements setVm. The static inflate and bind overloads go through
 * ViewDataBinding with R.layout.activity_card_edit, using DataBindingUtil's default component
 * unless one is given.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.card.CardEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

public abstract class ActivityCardEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ConstraintLayout llEditName;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final DefaultCardView qrcodeContainer;

  @NonNull
  public final MaterialButton save;

  /**
   * Set only by the subclass's setVm, so getVm returns null before the first call.
   */
  @Bindable
  protected CardEditViewModel mVm;

  protected ActivityCardEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ConstraintLayout llEditName, ImageView nameIcon, TextView nameText,
      DefaultCardView qrcodeContainer, MaterialButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.llEditName = llEditName;
    this.nameIcon = nameIcon;
    this.nameText = nameText;
    this.qrcodeContainer = qrcodeContainer;
    this.save = save;
  }

  public abstract void setVm(@Nullable CardEditViewModel vm);

  @Nullable
  public CardEditViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached.
    return ViewDataBinding.<ActivityCardEditBinding>inflateInternal(inflater, R.layout.activity_card_edit, null, false, component);
  }

  public static ActivityCardEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (ActivityCardEditBinding)bind(component, view, R.layout.activity_card_edit);
  }
}
