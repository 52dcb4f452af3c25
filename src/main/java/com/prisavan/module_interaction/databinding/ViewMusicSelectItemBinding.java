/*
 * Exposes typed handles to eight views of view_music_select_item, a row with a check box, three
 * text views, two images and a plain bottom view. It also provides the static factories that build
 * a binding for that layout. Each inflate and bind overload delegates to ViewDataBinding with
 * R.layout.view_music_select_item. The subclass passes the views it has already found to the
 * protected constructor, which stores them in final fields.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for view_music_select_item. 
 */
public abstract class ViewMusicSelectItemBinding extends ViewDataBinding {
  /**
   * Each handle is non-null by annotation and assigned only in the constructor, so it stays the
   * same view for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout rootview;

  @NonNull
  public final CheckBox itemSelectMusic;

  @NonNull
  public final ImageView ivSelectMusic;

  @NonNull
  public final TextView itemContactsTvName;

  @NonNull
  public final TextView itemContactsTvPhone;

  /**
   * musicSiz follows the spelling of its id, music_siz, as mapped in the subclass.
   */
  @NonNull
  public final TextView musicSiz;

  @NonNull
  public final ImageView ivExistInWatch;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Argument order must match the casts in the subclass; the three TextView parameters sit side by
   * side, so a swapped pair would still compile and bind the wrong views.
   */
  protected ViewMusicSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootview, CheckBox itemSelectMusic, ImageView ivSelectMusic, TextView itemContactsTvName, TextView itemContactsTvPhone, TextView musicSiz, ImageView ivExistInWatch, View lineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.itemSelectMusic = itemSelectMusic;
    this.ivSelectMusic = ivSelectMusic;
    this.itemContactsTvName = itemContactsTvName;
    this.itemContactsTvPhone = itemContactsTvPhone;
    this.musicSiz = musicSiz;
    this.ivExistInWatch = ivExistInWatch;
    this.lineBottom = lineBottom;
  }

  @NonNull
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters, and the new row is not added to
    // it.
    return ViewDataBinding.<ViewMusicSelectItemBinding>inflateInternal(inflater, R.layout.view_music_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMusicSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is detached until the caller adds it.
    return ViewDataBinding.<ViewMusicSelectItemBinding>inflateInternal(inflater, R.layout.view_music_select_item, null, false, component);
  }

  @NonNull
  public static ViewMusicSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMusicSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, cast to this type.
    return (ViewMusicSelectItemBinding)bind(component, view, R.layout.view_music_select_item);
  }
}
