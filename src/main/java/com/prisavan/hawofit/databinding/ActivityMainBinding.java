/*
 * Declares the views of the activity_main layout together with a MainViewModel variable, and
 * provides static factories to inflate or bind that layout. The views are four fragment
 * containers, a bottom navigation bar, a footer, a layout_before_sport group, a
 * permission-settings menu view and four once-guide groups: Activity, Device, Me and Workouts. The
 * subclass resolves each field from the layout, implements setVm and wires the guide buttons and
 * containers to the model. Every view field is final and annotated non-null, and the constructor
 * stores them without checks.
 */
package com.prisavan.hawofit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.ui.page.main.MainViewModel;
import com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBinding;
import com.prisavan.module_interaction.ui.widget.DefaultMenuView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Four fragment containers, numbered 0 to 3. This binding only exposes them and places nothing
   * in them.
   */
  @NonNull
  public final FragmentContainerView bodyFragmentContainer0;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer1;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer2;

  @NonNull
  public final FragmentContainerView bodyFragmentContainer3;

  /**
   * Exposed for the owning screen to set up; this binding configures no tabs on it.
   */
  @NonNull
  public final PageNavigationView bottomNavigationBar;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final ConstraintLayout layoutBeforeSport;

  /**
   * Typed as DefaultMenuView rather than a plain view, so callers reach that class's methods
   * without a cast.
   */
  @NonNull
  public final DefaultMenuView onPermissionSettings;

  /**
   * Activity guide group. Its Next button, onceGuideActivityNext, is wired by the subclass to
   * removeOnceActivity, and so is its enclosing container.
   */
  @NonNull
  public final ImageView onceGuideActivityA;

  @NonNull
  public final ImageView onceGuideActivityB;

  @NonNull
  public final TextView onceGuideActivityC;

  @NonNull
  public final Button onceGuideActivityNext;

  /**
   * Device guide group, A to G plus Next. The subclass fills onceGuideDeviceD with text and wires
   * onceGuideDeviceNext to removeOnceDevice.
   */
  @NonNull
  public final MaterialIconView onceGuideDeviceA;

  @NonNull
  public final ImageView onceGuideDeviceB;

  @NonNull
  public final TextView onceGuideDeviceC;

  @NonNull
  public final TextView onceGuideDeviceD;

  @NonNull
  public final ImageView onceGuideDeviceE;

  @NonNull
  public final TextView onceGuideDeviceF;

  @NonNull
  public final ImageView onceGuideDeviceG;

  @NonNull
  public final Button onceGuideDeviceNext;

  /**
   * Me guide group. onceGuideMeNext leads to removeOnceMe, and onceGuideMeD is a card view rather
   * than an image or text.
   */
  @NonNull
  public final MaterialIconView onceGuideMeA;

  @NonNull
  public final ImageView onceGuideMeB;

  @NonNull
  public final TextView onceGuideMeC;

  @NonNull
  public final MaterialCardView onceGuideMeD;

  @NonNull
  public final ImageView onceGuideMeE;

  @NonNull
  public final TextView onceGuideMeF;

  @NonNull
  public final Button onceGuideMeNext;

  /**
   * Workouts guide group. onceGuideWorkoutsNext leads to removeOnceWorkouts.
   */
  @NonNull
  public final ImageView onceGuideWorkoutsA;

  @NonNull
  public final ImageView onceGuideWorkoutsB;

  @NonNull
  public final TextView onceGuideWorkoutsC;

  /**
   * This is not a view but the binding of an included layout, and its own views are reached
   * through it. The subclass forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final ViewMainGuideWorkoutsDBinding onceGuideWorkoutsD;

  @NonNull
  public final ImageView onceGuideWorkoutsE;

  @NonNull
  public final TextView onceGuideWorkoutsF;

  @NonNull
  public final Button onceGuideWorkoutsNext;

  /**
   * The click handlers read this at click time. While it is null, clicks on the guide views do
   * nothing.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Each argument is assigned to its same-named field. The subclass passes views cast from its
   * binding array and a local field count of one, for the included binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bodyFragmentContainer0, FragmentContainerView bodyFragmentContainer1,
      FragmentContainerView bodyFragmentContainer2, FragmentContainerView bodyFragmentContainer3,
      PageNavigationView bottomNavigationBar, FrameLayout footer,
      ConstraintLayout layoutBeforeSport, DefaultMenuView onPermissionSettings,
      ImageView onceGuideActivityA, ImageView onceGuideActivityB, TextView onceGuideActivityC,
      Button onceGuideActivityNext, MaterialIconView onceGuideDeviceA,
      ImageView onceGuideDeviceB, TextView onceGuideDeviceC, TextView onceGuideDeviceD,
      ImageView onceGuideDeviceE, TextView onceGuideDeviceF, ImageView onceGuideDeviceG,
      Button onceGuideDeviceNext, MaterialIconView onceGuideMeA, ImageView onceGuideMeB,
      TextView onceGuideMeC, MaterialCardView onceGuideMeD, ImageView onceGuideMeE,
      TextView onceGuideMeF, Button onceGuideMeNext, ImageView onceGuideWorkoutsA,
      ImageView onceGuideWorkoutsB, TextView onceGuideWorkoutsC,
      ViewMainGuideWorkoutsDBinding onceGuideWorkoutsD, ImageView onceGuideWorkoutsE,
      TextView onceGuideWorkoutsF, Button onceGuideWorkoutsNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyFragmentContainer0 = bodyFragmentContainer0;
    this.bodyFragmentContainer1 = bodyFragmentContainer1;
    this.bodyFragmentContainer2 = bodyFragmentContainer2;
    this.bodyFragmentContainer3 = bodyFragmentContainer3;
    this.bottomNavigationBar = bottomNavigationBar;
    this.footer = footer;
    this.layoutBeforeSport = layoutBeforeSport;
    this.onPermissionSettings = onPermissionSettings;
    this.onceGuideActivityA = onceGuideActivityA;
    this.onceGuideActivityB = onceGuideActivityB;
    this.onceGuideActivityC = onceGuideActivityC;
    this.onceGuideActivityNext = onceGuideActivityNext;
    this.onceGuideDeviceA = onceGuideDeviceA;
    this.onceGuideDeviceB = onceGuideDeviceB;
    this.onceGuideDeviceC = onceGuideDeviceC;
    this.onceGuideDeviceD = onceGuideDeviceD;
    this.onceGuideDeviceE = onceGuideDeviceE;
    this.onceGuideDeviceF = onceGuideDeviceF;
    this.onceGuideDeviceG = onceGuideDeviceG;
    this.onceGuideDeviceNext = onceGuideDeviceNext;
    this.onceGuideMeA = onceGuideMeA;
    this.onceGuideMeB = onceGuideMeB;
    this.onceGuideMeC = onceGuideMeC;
    this.onceGuideMeD = onceGuideMeD;
    this.onceGuideMeE = onceGuideMeE;
    this.onceGuideMeF = onceGuideMeF;
    this.onceGuideMeNext = onceGuideMeNext;
    this.onceGuideWorkoutsA = onceGuideWorkoutsA;
    this.onceGuideWorkoutsB = onceGuideWorkoutsB;
    this.onceGuideWorkoutsC = onceGuideWorkoutsC;
    this.onceGuideWorkoutsD = onceGuideWorkoutsD;
    this.onceGuideWorkoutsE = onceGuideWorkoutsE;
    this.onceGuideWorkoutsF = onceGuideWorkoutsF;
    this.onceGuideWorkoutsNext = onceGuideWorkoutsNext;
  }

  /**
   * The subclass implements this. Besides storing the model, it sets a dirty bit, raises a change
   * notification and requests a rebind.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    // Returns the last model passed to setVm, or null if none was passed.
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking inflate paths end here with the activity_main layout id. attachToRoot
    // decides whether the inflated tree is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and with no parent, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from activity_main rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the base class returns for activity_main to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
