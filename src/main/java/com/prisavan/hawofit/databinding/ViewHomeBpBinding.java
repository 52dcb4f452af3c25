/*
 * Declares the binding type for the view_home_bp layout. It exposes the layout's date and title
 * TextViews and its value LinearLayout as public fields, next to a MainActivityViewModel. The
 * constructor stores the three views passed in by the concrete subclass. The inflate and bind
 * overloads supply the default component when none is given and hand off to ViewDataBinding, which
 * creates that subclass.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.MainActivityViewModel;

public abstract class ViewHomeBpBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can use these views right after inflate or
   * bind returns.
   */
  @NonNull
  public final TextView itemHomeDate;

  @NonNull
  public final TextView itemHomeTitle;

  /**
   * The value area is a container, not a text view, so its content comes from the children the
   * layout puts inside it.
   */
  @NonNull
  public final LinearLayout itemHomeValue;

  /**
   * Read through getVm; only the subclass's setVm assigns it, and it is null until then.
   */
  @Bindable
  protected MainActivityViewModel mVm;

  protected ViewHomeBpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemHomeDate, TextView itemHomeTitle, LinearLayout itemHomeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHomeDate = itemHomeDate;
    this.itemHomeTitle = itemHomeTitle;
    this.itemHomeValue = itemHomeValue;
  }

  public abstract void setVm(@Nullable MainActivityViewModel vm);

  @Nullable
  public MainActivityViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewHomeBpBinding>inflateInternal(inflater, R.layout.view_home_bp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ViewHomeBpBinding>inflateInternal(inflater, R.layout.view_home_bp, null, false, component);
  }

  @NonNull
  public static ViewHomeBpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeBpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_home_bp layout.
    return (ViewHomeBpBinding)bind(component, view, R.layout.view_home_bp);
  }
}
