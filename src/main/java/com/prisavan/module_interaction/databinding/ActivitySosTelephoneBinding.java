/*
 * Declares the view handles and the vm slot of the activity_sos_telephone layout, plus the static
 * ways to create a binding for it. A subclass fills the final view fields through the protected
 * constructor and implements setVm; getVm returns whatever that setVm last stored in mVm. The
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those inflate R.layout.activity_sos_telephone through inflateInternal, and the bind
 * pair does the same for a view that is already inflated.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.telephone.SosTelephoneViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultEditText;

/**
 * Base binding for activity_sos_telephone. 
 */
public abstract class ActivitySosTelephoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView sosTelephoneWatch;

  @NonNull
  public final FrameLayout sosYuan;

  @NonNull
  public final FrameLayout sosFang;

  @NonNull
  public final FrameLayout sosFangSmall;

  @NonNull
  public final LinearLayout sosTelephoneEdit;

  @NonNull
  public final LinearLayout sosTelephoneName;

  @NonNull
  public final LinearLayout sosTelephonePhone;

  @NonNull
  public final DefaultEditText edtName;

  @NonNull
  public final DefaultEditText edtPhone;

  @NonNull
  public final MaterialButton save;

  /**
   * Marked Bindable so that notifyPropertyChanged(BR.vm) from the subclass's setVm reaches
   * observers of this binding; it stays null until setVm runs.
   */
  @Bindable
  protected SosTelephoneViewModel mVm;

  /**
   * _localFieldCount sets how many observables the subclass may register; each view argument is
   * stored as given, with no null check.
   */
  protected ActivitySosTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarView appBar, ImageView sosTelephoneWatch, FrameLayout sosYuan, FrameLayout sosFang, FrameLayout sosFangSmall, LinearLayout sosTelephoneEdit, LinearLayout sosTelephoneName, LinearLayout sosTelephonePhone, DefaultEditText edtName, DefaultEditText edtPhone, MaterialButton save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.sosTelephoneWatch = sosTelephoneWatch;
    this.sosYuan = sosYuan;
    this.sosFang = sosFang;
    this.sosFangSmall = sosFangSmall;
    this.sosTelephoneEdit = sosTelephoneEdit;
    this.sosTelephoneName = sosTelephoneName;
    this.sosTelephonePhone = sosTelephonePhone;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.save = save;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable SosTelephoneViewModel vm);

  @Nullable
  public SosTelephoneViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component overload that the three-argument inflate routes to; inflateInternal builds
   * the binding for this layout id.
   */
  @NonNull
  @Deprecated
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySosTelephoneBinding>inflateInternal(inflater, R.layout.activity_sos_telephone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySosTelephoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied to the root view.
    return ViewDataBinding.<ActivitySosTelephoneBinding>inflateInternal(inflater, R.layout.activity_sos_telephone, null, false, component);
  }

  @NonNull
  public static ActivitySosTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_sos_telephone, since that layout id decides
   * which binding is built before the cast.
   */
  @NonNull
  @Deprecated
  public static ActivitySosTelephoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySosTelephoneBinding)bind(component, view, R.layout.activity_sos_telephone);
  }
}
