/*
 * Declares the binding for the year-month picker dialog layout. It holds two image views, a
 * selectDataClick text view, twelve text views named tv0 to tv11, and one vm variable of type
 * WorkoutDataSelectPopup.YearMonthPickerViewModel. A concrete subclass implements setVm and
 * supplies the views through the constructor. inflate and bind create or attach instances for
 * layout_year_month_picker_dialog.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.bind.WorkoutDataSelectPopup;

public abstract class LayoutYearMonthPickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final TextView selectDataClick;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * The only bindable variable. getVm returns it as is, and it stays null until a subclass setter
   * assigns it.
   */
  @Bindable
  protected WorkoutDataSelectPopup.YearMonthPickerViewModel mVm;

  /**
   * The view parameters follow name order, so tv10 and tv11 come right after tv1 rather than after
   * tv9. A subclass must pass its views in exactly this order, or the fields receive the wrong
   * views.
   */
  protected LayoutYearMonthPickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNext, ImageView ivPre, TextView selectDataClick,
      TextView tv0, TextView tv1, TextView tv10, TextView tv11, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.selectDataClick = selectDataClick;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  public abstract void setVm(@Nullable WorkoutDataSelectPopup.YearMonthPickerViewModel Vm);

  @Nullable
  public WorkoutDataSelectPopup.YearMonthPickerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutYearMonthPickerDialogBinding>inflateInternal(inflater, R.layout.layout_year_month_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutYearMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller decides where the returned root view goes.
    return ViewDataBinding.<LayoutYearMonthPickerDialogBinding>inflateInternal(inflater, R.layout.layout_year_month_picker_dialog, null, false, component);
  }

  public static LayoutYearMonthPickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutYearMonthPickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views inflated from layout_year_month_picker_dialog, since bind
    // looks up the binding by that layout id.
    return (LayoutYearMonthPickerDialogBinding)bind(component, view, R.layout.layout_year_month_picker_dialog);
  }
}
