/*
 * Abstract binding for the activity_music_selected layout. It holds final references to seven
 * views of that layout and one bindable MusicSelectViewModel field. Every static inflate or bind
 * overload ends in ViewDataBinding with the activity_music_selected layout id, and the shorter
 * overloads fill in DataBindingUtil's default component. The concrete subclass implements setVm
 * and so decides how storing a view model schedules view updates, while getVm only reads the
 * stored field.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.music.MusicSelectViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

public abstract class ActivityMusicSelectedBinding extends ViewDataBinding {
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView memorySpaceDesc;

  @NonNull
  public final RecyclerView rvLocalMusic;

  @NonNull
  public final MaterialButton selectAll;

  @NonNull
  public final TextView tvMusicNum;

  /**
   * Written by the subclass's setVm and returned unchanged by getVm; it stays null until a view
   * model is supplied.
   */
  @Bindable
  protected MusicSelectViewModel mVm;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to the base
   * class, which uses it to size the slots for observable-field listeners.
   */
  protected ActivityMusicSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarView appBar, ImageView ivSelectStatus, LinearLayout llNoData,
      TextView memorySpaceDesc, RecyclerView rvLocalMusic, MaterialButton selectAll,
      TextView tvMusicNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivSelectStatus = ivSelectStatus;
    this.llNoData = llNoData;
    this.memorySpaceDesc = memorySpaceDesc;
    this.rvLocalMusic = rvLocalMusic;
    this.selectAll = selectAll;
    this.tvMusicNum = tvMusicNum;
  }

  public abstract void setVm(@Nullable MusicSelectViewModel vm);

  @Nullable
  public MusicSelectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true, LayoutInflater adds the new
    // hierarchy to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicSelectedBinding>inflateInternal(inflater, R.layout.activity_music_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parent-less overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMusicSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityMusicSelectedBinding>inflateInternal(inflater, R.layout.activity_music_selected, null, false, component);
  }

  public static ActivityMusicSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for the binding of this layout id on the given root view and casts it to
    // this type.
    return (ActivityMusicSelectedBinding)bind(component, view, R.layout.activity_music_selected);
  }
}
