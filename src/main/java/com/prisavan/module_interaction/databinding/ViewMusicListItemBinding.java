/*
 * Declares typed handles to four views of view_music_list_item and the static factories that
 * produce a binding for it. A binding is produced either by inflating the layout or by attaching
 * to a view that is already inflated. Every factory ends in ViewDataBinding's inflateInternal or
 * bind with this layout id. The concrete subclass fills the final view fields through the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.R;

/**
 * Base binding for view_music_list_item. One track row: title, artist and the delete mark shown in delete mode.
 */
public abstract class ViewMusicListItemBinding extends ViewDataBinding {
  /**
   * Final and set only once, in the constructor, from views the subclass found by id.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvArtist;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
   * track; the subclass passes 0.
   */
  protected ViewMusicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootview, ImageView ivDelete, TextView tvName, TextView tvArtist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootview = rootview;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvArtist = tvArtist;
  }

  @NonNull
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return ViewDataBinding.<ViewMusicListItemBinding>inflateInternal(inflater, R.layout.view_music_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the row is inflated detached, and the layout_ attributes on
    // its root have no parent to resolve against.
    return ViewDataBinding.<ViewMusicListItemBinding>inflateInternal(inflater, R.layout.view_music_list_item, null, false, component);
  }

  @NonNull
  public static ViewMusicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMusicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an existing view of this layout and casts it to this type.
    return (ViewMusicListItemBinding)bind(component, view, R.layout.view_music_list_item);
  }
}
