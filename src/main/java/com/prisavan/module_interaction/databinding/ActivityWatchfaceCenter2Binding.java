/*
 * Declares the view fields and the inflate and bind entry points for the
 * activity_watchface_center2 layout, with a WatchfaceCenter2ViewModel variable. The constructor
 * receives views already located by the subclass and stores them in final fields. setVm is left
 * abstract, so the subclass decides how the model reaches the views. Every inflate and bind
 * overload resolves to the same layout id and differs only in the parent and component passed.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceCenter2ViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.DefaultCardView;

public abstract class ActivityWatchfaceCenter2Binding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 actWatchfaceViewPage;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView editCustom;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final RelativeLayout rlWatchDiyImg;

  @NonNull
  public final DefaultCardView rlWatchFaceOnline;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TabLayout tabWatchfaceCenterOnline;

  @NonNull
  public final TextView tvWatchFaceOnlineMore;

  /**
   * getVm returns whatever is stored here; nothing in this class assigns it.
   */
  @Bindable
  protected WatchfaceCenter2ViewModel mVm;

  protected ActivityWatchfaceCenter2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 actWatchfaceViewPage, AppBarView appBar,
      TextView editCustom, LinearLayout llCustom, RelativeLayout rlWatchDiyImg,
      DefaultCardView rlWatchFaceOnline, SwipeRefreshLayout swiperefresh,
      TabLayout tabWatchfaceCenterOnline, TextView tvWatchFaceOnlineMore) {
    // _localFieldCount tells the base class how many observables the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actWatchfaceViewPage = actWatchfaceViewPage;
    this.appBar = appBar;
    this.editCustom = editCustom;
    this.llCustom = llCustom;
    this.rlWatchDiyImg = rlWatchDiyImg;
    this.rlWatchFaceOnline = rlWatchFaceOnline;
    this.swiperefresh = swiperefresh;
    this.tabWatchfaceCenterOnline = tabWatchfaceCenterOnline;
    this.tvWatchFaceOnlineMore = tvWatchFaceOnlineMore;
  }

  public abstract void setVm(@Nullable WatchfaceCenter2ViewModel vm);

  @Nullable
  public WatchfaceCenter2ViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component set through DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityWatchfaceCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root when attachToRoot is true, and
    // returns the binding for the inflated view.
    return ViewDataBinding.<ActivityWatchfaceCenter2Binding>inflateInternal(inflater, R.layout.activity_watchface_center2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceCenter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceCenter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so layout params on the layout's root element
    // are not applied.
    return ViewDataBinding.<ActivityWatchfaceCenter2Binding>inflateInternal(inflater, R.layout.activity_watchface_center2, null, false, component);
  }

  public static ActivityWatchfaceCenter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceCenter2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the base bind returning a binding
    // for this layout id.
    return (ActivityWatchfaceCenter2Binding)bind(component, view, R.layout.activity_watchface_center2);
  }
}
