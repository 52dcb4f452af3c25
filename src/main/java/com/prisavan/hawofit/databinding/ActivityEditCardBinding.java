/*
 * Holds the two views of the activity_edit_card layout, an app bar and a recycler view, together
 * with an EditCardViewModel variable. Its static factories either inflate that layout or attach to
 * a view already inflated from it, and every one of them ends in the base class's inflateInternal
 * or bind with R.layout.activity_edit_card. The concrete subclass supplies setVm.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.activity.EditCardViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityEditCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setVm. getVm returns it as is, so it is null until a model has
   * been set.
   */
  @Bindable
  protected EditCardViewModel mVm;

  /**
   * The views arrive already resolved by the subclass, and _localFieldCount is passed straight to
   * the base class.
   */
  protected ActivityEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable EditCardViewModel vm);

  @Nullable
  public EditCardViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityEditCardBinding>inflateInternal(inflater, R.layout.activity_edit_card, null, false, component);
  }

  public static ActivityEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the base class's binding for a view inflated from activity_edit_card and casts it to
    // this type.
    return (ActivityEditCardBinding)bind(component, view, R.layout.activity_edit_card);
  }
}
