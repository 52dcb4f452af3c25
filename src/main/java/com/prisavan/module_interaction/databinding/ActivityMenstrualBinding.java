/*
 * Declares the binding type for the activity_menstrual layout. It exposes six views, among them a
 * CalendarView, a month TextView and two arrow ImageViews, plus an optional MenstrualViewModel.
 * The static inflate and bind methods create or attach an instance for R.layout.activity_menstrual
 * through ViewDataBinding. The variants without a component argument pass DataBindingUtil's
 * default component, while the deprecated ones take it explicitly, and a subclass implements
 * setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.menstrual.MenstrualViewModel;
import com.prisavan.module_interaction.ui.page.menstrual.calendarview.CalendarView;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityMenstrualBinding extends ViewDataBinding {
  /**
   * This and the other view fields are final references, assigned once by the constructor from the
   * subclass's binding array.
   */
  @NonNull
  public final LinearLayout actMenstrualNouns;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView curMonth;

  @NonNull
  public final ImageView dateIcArrowLeft;

  @NonNull
  public final ImageView dateIcArrowRight;

  @Bindable
  protected MenstrualViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses; each view
   * argument goes to the matching field.
   */
  protected ActivityMenstrualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actMenstrualNouns, AppBarView appBar, CalendarView calendarView,
      TextView curMonth, ImageView dateIcArrowLeft, ImageView dateIcArrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actMenstrualNouns = actMenstrualNouns;
    this.appBar = appBar;
    this.calendarView = calendarView;
    this.curMonth = curMonth;
    this.dateIcArrowLeft = dateIcArrowLeft;
    this.dateIcArrowRight = dateIcArrowRight;
  }

  /**
   * The subclass decides whether storing a model also marks bindings dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable MenstrualViewModel vm);

  @Nullable
  public MenstrualViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_menstrual and returns the binding created for it.
    return ViewDataBinding.<ActivityMenstrualBinding>inflateInternal(inflater, R.layout.activity_menstrual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root comes back detached and the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMenstrualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout parameters from a container are
    // applied.
    return ViewDataBinding.<ActivityMenstrualBinding>inflateInternal(inflater, R.layout.activity_menstrual, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from this layout, using the default component.
   */
  public static ActivityMenstrualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenstrualBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so passing a view from another layout is not caught here.
    return (ActivityMenstrualBinding)bind(component, view, R.layout.activity_menstrual);
  }
}
