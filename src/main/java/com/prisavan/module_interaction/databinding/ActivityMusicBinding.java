/*
 * Wraps the activity_music layout in one object that holds its ShadowLayout, AppBarView,
 * RecyclerView and count TextView, plus a bindable MusicViewModel slot. Callers get an instance
 * either from inflate, which builds the views from the layout, or from bind, which attaches to a
 * view tree already inflated from it. Every path ends in a ViewDataBinding call with the
 * activity_music layout id, and setVm is left to a concrete subclass.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lihang.ShadowLayout;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.music.MusicViewModel;
import com.prisavan.module_interaction.ui.widget.AppBarView;

/**
 * Base binding for activity_music.
 */
public abstract class ActivityMusicBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout addContacts;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvMusicNum;

  @Bindable
  protected MusicViewModel mVm;

  /**
   * Each view is assigned once into a final field, so callers may keep these references for the
   * binding's lifetime; _localFieldCount goes to the base, which sizes its observable
   * registrations by it.
   */
  protected ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, ShadowLayout addContacts, AppBarView appBar, RecyclerView rvContacts, TextView tvMusicNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContacts = addContacts;
    this.appBar = appBar;
    this.rvContacts = rvContacts;
    this.tvMusicNum = tvMusicNum;
  }

  public abstract void setVm(@Nullable MusicViewModel vm);

  @Nullable
  public MusicViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; the view tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot() in a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMusicBinding>inflateInternal(inflater, R.layout.activity_music, null, false, component);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMusicBinding)bind(component, view, R.layout.activity_music);
  }
}
