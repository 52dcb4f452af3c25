/*
 * Data binding base for the card scan layout: it holds the layout's three views that have ids as
 * final fields and offers static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the
 * activity_card_scan layout id to ViewDataBinding.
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

/** Base binding for R.layout.activity_card_scan: views with ids and bindable variables. */
public abstract class ActivityCardScanBinding extends ViewDataBinding {
  @NonNull
  public final com.prisavan.module_interaction.ui.widget.AppBarView appBar;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.FrameLayout rim;

  /**
   * The three views are handed in by the concrete subclass after it has located them in the root,
   * and the constructor only stores them.
   */
  protected ActivityCardScanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.prisavan.module_interaction.ui.widget.AppBarView appBar, android.widget.ImageView image, android.widget.FrameLayout rim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.image = image;
    this.rim = rim;
  }

  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated root is added to root follows attachToRoot, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardScanBinding>inflateInternal(inflater, R.layout.activity_card_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCardScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityCardScanBinding>inflateInternal(inflater, R.layout.activity_card_scan, null, false, component);
  }

  public static ActivityCardScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_card_scan, since that layout id is what is
    // passed to ViewDataBinding.bind.
    return (ActivityCardScanBinding)bind(component, view, R.layout.activity_card_scan);
  }
}
