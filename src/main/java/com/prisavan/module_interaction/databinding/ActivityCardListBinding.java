/*
 * Declares the typed binding for the card list screen layout. It exposes the add button, the app
 * bar and the card container as final view fields, and it holds the view model that a concrete
 * subclass assigns through setVm. Callers get an instance in one of two ways: the static inflate
 * overloads build the activity_card_list layout, and bind attaches to a view already built from
 * it. The overloads without a component argument forward with DataBindingUtil's default component.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.card.CardListViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.AutoCardView;

public abstract class ActivityCardListBinding extends ViewDataBinding {
  @NonNull
  public final AutoCardView addBtn;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout cardsItemContainer;

  /**
   * Holds the screen's view model, which getVm returns. It stays null until setVm stores one.
   */
  @Bindable
  protected CardListViewModel mVm;

  protected ActivityCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCardView addBtn, AppBarView appBar, LinearLayout cardsItemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.appBar = appBar;
    this.cardsItemContainer = cardsItemContainer;
  }

  public abstract void setVm(@Nullable CardListViewModel vm);

  @Nullable
  public CardListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated layout is added to
    // root and the binding for it is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardListBinding>inflateInternal(inflater, R.layout.activity_card_list, null, false, component);
  }

  public static ActivityCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_card_list layout id so the binding is built for that layout, and casts
    // the result to this type. The view is expected to be the root of that layout.
    return (ActivityCardListBinding)bind(component, view, R.layout.activity_card_list);
  }
}
