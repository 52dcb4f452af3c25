/*
 * Declares the typed view handles and the bindable model slot for the watch face editing layout,
 * and leaves the binding logic to a concrete subclass. Every static inflate and bind factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_edit_watchface. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. The constructor stores each
 * view handed in by the subclass exactly once, so the public view fields stay fixed for the life
 * of the binding; only mVm changes, through setVm.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.customize.WatchfaceEditViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;
import com.prisavan.module_interaction.ui.widget.CircleRelativeLayout;
import com.prisavan.module_interaction.ui.widget.SlidingTabLayout;
import com.prisavan.module_interaction.ui.widget.WatchfaceHADecalView;
import com.lihang.ShadowLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

@SuppressWarnings("unchecked")
public abstract class ActivityEditWatchfaceBinding extends ViewDataBinding {

	/**
	 * The concrete binding stores the model, marks it dirty and schedules a rebind; null is
	 * accepted and leaves the bound views at their no-model values.
	 */
	public abstract void setVm(@Nullable WatchfaceEditViewModel vm);

	/**
	 * Each view handle is the instance found in the inflated hierarchy and passed to the
	 * constructor, not one created here.
	 */
	@NonNull
	public final ImageView actIvBattery;

	@NonNull
	public final ImageView actIvClock;

	@NonNull
	public final ImageView actIvDate;

	@NonNull
	public final ImageView actIvDelete;

	@NonNull
	public final ImageView actIvExercise;

	@NonNull
	public final ImageView actIvHaDelete;

	@NonNull
	public final ImageView actIvHeartRate;

	@NonNull
	public final ImageView actIvTime;

	@NonNull
	public final ImageView actIvWallpaper;

	@NonNull
	public final ImageView actIvWeather;

	@NonNull
	public final WatchfaceHADecalView actWatchfaceEditDecalHa01;

	@NonNull
	public final WatchfaceHADecalView actWatchfaceEditDecalHa02;

	@NonNull
	public final FrameLayout actWatchfaceEditFlBg;

	@NonNull
	public final MaterialIconView actWatchfaceEditMenuDown;

	@NonNull
	public final MaterialIconView actWatchfaceEditMenuLeft;

	@NonNull
	public final MaterialIconView actWatchfaceEditMenuRight;

	@NonNull
	public final MaterialIconView actWatchfaceEditMenuUp;

	@NonNull
	public final ViewPager2 actWatchfaceEditPage;

	@NonNull
	public final SlidingTabLayout actWatchfaceEditTabLayout;

	@NonNull
	public final AppBarView appBar;

	@NonNull
	public final ShadowLayout watchEditPreviewRectangle;

	@NonNull
	public final CircleRelativeLayout watchEditPreviewRound;

	@Bindable
	protected WatchfaceEditViewModel mVm;

	/**
	 * _localFieldCount is the number of observable slots the subclass may register for change
	 * tracking. The view arguments must arrive in parameter order, or the fields end up holding
	 * the wrong views.
	 */
	protected ActivityEditWatchfaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView actIvBattery, ImageView actIvClock, ImageView actIvDate, ImageView actIvDelete,
			ImageView actIvExercise, ImageView actIvHaDelete, ImageView actIvHeartRate, ImageView actIvTime,
			ImageView actIvWallpaper, ImageView actIvWeather, WatchfaceHADecalView actWatchfaceEditDecalHa01,
			WatchfaceHADecalView actWatchfaceEditDecalHa02, FrameLayout actWatchfaceEditFlBg,
			MaterialIconView actWatchfaceEditMenuDown, MaterialIconView actWatchfaceEditMenuLeft,
			MaterialIconView actWatchfaceEditMenuRight, MaterialIconView actWatchfaceEditMenuUp,
			ViewPager2 actWatchfaceEditPage, SlidingTabLayout actWatchfaceEditTabLayout, AppBarView appBar,
			ShadowLayout watchEditPreviewRectangle, CircleRelativeLayout watchEditPreviewRound) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actIvBattery = actIvBattery;
		this.actIvClock = actIvClock;
		this.actIvDate = actIvDate;
		this.actIvDelete = actIvDelete;
		this.actIvExercise = actIvExercise;
		this.actIvHaDelete = actIvHaDelete;
		this.actIvHeartRate = actIvHeartRate;
		this.actIvTime = actIvTime;
		this.actIvWallpaper = actIvWallpaper;
		this.actIvWeather = actIvWeather;
		this.actWatchfaceEditDecalHa01 = actWatchfaceEditDecalHa01;
		this.actWatchfaceEditDecalHa02 = actWatchfaceEditDecalHa02;
		this.actWatchfaceEditFlBg = actWatchfaceEditFlBg;
		this.actWatchfaceEditMenuDown = actWatchfaceEditMenuDown;
		this.actWatchfaceEditMenuLeft = actWatchfaceEditMenuLeft;
		this.actWatchfaceEditMenuRight = actWatchfaceEditMenuRight;
		this.actWatchfaceEditMenuUp = actWatchfaceEditMenuUp;
		this.actWatchfaceEditPage = actWatchfaceEditPage;
		this.actWatchfaceEditTabLayout = actWatchfaceEditTabLayout;
		this.appBar = appBar;
		this.watchEditPreviewRectangle = watchEditPreviewRectangle;
		this.watchEditPreviewRound = watchEditPreviewRound;
	}

	@Nullable
	public WatchfaceEditViewModel getVm() {
		// Returns null until setVm has been called with a model, and again after setVm(null).
		return mVm;
	}

	@NonNull
	public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Uses the deprecated four-argument overload with the app-wide default binding component.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// With attachToParent true the root is added to parent; with false, parent only supplies
		// layout parameters.
		return ViewDataBinding.<ActivityEditWatchfaceBinding>inflateInternal(inflater, R.layout.activity_edit_watchface, parent, attachToParent, component);
	}

	@NonNull
	public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityEditWatchfaceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Inflates with no parent and without attaching, so the root gets no layout parameters
		// from a container.
		return ViewDataBinding.<ActivityEditWatchfaceBinding>inflateInternal(inflater, R.layout.activity_edit_watchface, null, false, component);
	}

	/**
	 * For a view tree already inflated from activity_edit_watchface, for example through
	 * setContentView.
	 */
	public static ActivityEditWatchfaceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityEditWatchfaceBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The cast relies on view having been inflated from R.layout.activity_edit_watchface.
		return (ActivityEditWatchfaceBinding)bind(component, view, R.layout.activity_edit_watchface);
	}
}
