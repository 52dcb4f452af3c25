/*
 * Typed access to the activity_watchface layout: the ImageView actIvBack, the SegmentTabLayout
 * actWatchfaceStl and the ViewPager2 actWatchfaceViewPage. No variable field or setter exists
 * here, so the concrete binding only locates views. All inflate and bind overloads reach
 * ViewDataBinding with the layout id to create that binding.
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

/**
 * Holds direct references to the views of activity_watchface and the variables its expressions read.
 */
public abstract class ActivityWatchfaceBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once from the constructor arguments.
   */
  @NonNull
  public final android.widget.ImageView actIvBack;

  @NonNull
  public final com.flyco.tablayout.SegmentTabLayout actWatchfaceStl;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 actWatchfaceViewPage;

  /**
   * The concrete binding in this package passes 0 for _localFieldCount, since it observes nothing.
   */
  protected ActivityWatchfaceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actIvBack, com.flyco.tablayout.SegmentTabLayout actWatchfaceStl, androidx.viewpager2.widget.ViewPager2 actWatchfaceViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actIvBack = actIvBack;
    this.actWatchfaceStl = actWatchfaceStl;
    this.actWatchfaceViewPage = actWatchfaceViewPage;
  }

  @NonNull
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchfaceBinding>inflateInternal(inflater, R.layout.activity_watchface, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchfaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root is returned free of any container.
    return ViewDataBinding.<ActivityWatchfaceBinding>inflateInternal(inflater, R.layout.activity_watchface, null, false, component);
  }

  public static ActivityWatchfaceBinding bind(@NonNull View view) {
    // Binds a root already inflated from activity_watchface, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchfaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing a subclass of this type, such as
    // ActivityWatchfaceBindingImpl.
    return (ActivityWatchfaceBinding)bind(component, view, R.layout.activity_watchface);
  }
}
