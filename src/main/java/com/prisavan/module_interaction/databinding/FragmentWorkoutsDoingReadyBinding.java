/*
 * Gives typed access to the three id-bearing views of the workout ready layout, a FrameLayout
 * container and two TextViews, and to its bindable WorkoutsDoingGpsViewModel; the concrete
 * subclass provides the setter. The inflate and bind factories all reach
 * R.layout.fragment_workouts_doing_ready through ViewDataBinding. The forms without a component
 * argument pass DataBindingUtil's default component.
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

/** Base binding for R.layout.fragment_workouts_doing_ready: views with ids and bindable variables. */
public abstract class FragmentWorkoutsDoingReadyBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass found by id.
   */
  @NonNull
  public final android.widget.FrameLayout doingReadyContainer;

  @NonNull
  public final android.widget.TextView doingReadyText;

  @NonNull
  public final android.widget.TextView doingReadyTextBegin;

  @Bindable
  protected com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel mVm;

  /**
   * The subclass passes 0 for _localFieldCount, since it watches no observable.
   */
  protected FragmentWorkoutsDoingReadyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout doingReadyContainer, android.widget.TextView doingReadyText, android.widget.TextView doingReadyTextBegin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doingReadyContainer = doingReadyContainer;
    this.doingReadyText = doingReadyText;
    this.doingReadyTextBegin = doingReadyTextBegin;
  }

  public abstract void setVm(@Nullable com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel vm);

  @Nullable
  public com.prisavan.module_interaction.ui.page.workouts.WorkoutsDoingGpsViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true the result is added to root. When it is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutsDoingReadyBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_ready, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned unattached.
   */
  @NonNull
  public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWorkoutsDoingReadyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkoutsDoingReadyBinding>inflateInternal(inflater, R.layout.fragment_workouts_doing_ready, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentWorkoutsDoingReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutsDoingReadyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkoutsDoingReadyBinding)bind(component, view, R.layout.fragment_workouts_doing_ready);
  }
}
