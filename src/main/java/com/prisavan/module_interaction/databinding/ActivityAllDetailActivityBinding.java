/*
 * Declares the typed binding for the activity_all_detail_activity layout. Its final fields expose
 * the app bar, four ChartView instances, the included sport-progress binding and a ViewPager2, and
 * mVm holds the ActivityALLDetailViewModel. Every static inflate and bind method passes this
 * layout id to the library's inflateInternal or bind, and ActivityAllDetailActivityBindingImpl
 * supplies setVm and the view updates.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.activity.ActivityALLDetailViewModel;
import com.prisavan.module_interaction.ui.page.activity.all.ChartView;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityAllDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ChartView chainView1;

  @NonNull
  public final ChartView chainView2;

  @NonNull
  public final ChartView chainView3;

  @NonNull
  public final ChartView chainView4;

  /**
   * A binding for an included layout, not a View; its views are reached through that binding.
   */
  @NonNull
  public final ViewActivitySportProgressAllDetailBinding goALLActovotuButton;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected ActivityALLDetailViewModel mVm;

  /**
   * _localFieldCount is the number of observed slots the subclass registers;
   * ActivityAllDetailActivityBindingImpl passes 6.
   */
  protected ActivityAllDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ChartView chainView1, ChartView chainView2, ChartView chainView3,
      ChartView chainView4, ViewActivitySportProgressAllDetailBinding goALLActovotuButton,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chainView1 = chainView1;
    this.chainView2 = chainView2;
    this.chainView3 = chainView3;
    this.chainView4 = chainView4;
    this.goALLActovotuButton = goALLActovotuButton;
    this.viewPager2 = viewPager2;
  }

  public abstract void setVm(@Nullable ActivityALLDetailViewModel vm);

  @Nullable
  public ActivityALLDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAllDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take a component directly are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllDetailActivityBinding>inflateInternal(inflater, R.layout.activity_all_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityAllDetailActivityBinding>inflateInternal(inflater, R.layout.activity_all_detail_activity, null, false, component);
  }

  @NonNull
  public static ActivityAllDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from this layout.
    return (ActivityAllDetailActivityBinding)bind(component, view, R.layout.activity_all_detail_activity);
  }
}
