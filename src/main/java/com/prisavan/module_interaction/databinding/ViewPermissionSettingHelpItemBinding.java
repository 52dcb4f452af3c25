/*
 * Exposes seven typed view handles for view_permission_setting_help_item and provides the static
 * factories that inflate the layout or bind an existing view of it. The handles are a
 * RecyclerView, two LinearLayouts and four TextViews. Each inflate overload ends in
 * inflateInternal, and each bind overload ends in ViewDataBinding.bind, always with this layout
 * id. The subclass looks the views up by id and passes them to the protected constructor, which
 * stores them in final fields.
 */
package com.prisavan.module_interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prisavan.module_interaction.R;

/**
 * Binding for view_permission_setting_help_item with no variables.
 */
@SuppressWarnings("deprecation")
public abstract class ViewPermissionSettingHelpItemBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView handle is exposed here; its adapter and layout manager are set by
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView details;

  /**
   * Both LinearLayouts share a type, as do the four TextViews, so the compiler cannot catch
   * arguments passed in the wrong order.
   */
  @NonNull
  public final LinearLayout permissionSettingHelpItem;

  @NonNull
  public final LinearLayout permissionSettingHelpItemTitle;

  @NonNull
  public final TextView settingPermissionContent;

  @NonNull
  public final TextView settingsHint;

  @NonNull
  public final TextView settingsPermission;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in name order, details first and title last, and the subclass must cast its
   * slots to match that order rather than the order of its id table.
   */
  protected ViewPermissionSettingHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView details,
      LinearLayout permissionSettingHelpItem,
      LinearLayout permissionSettingHelpItemTitle,
      TextView settingPermissionContent,
      TextView settingsHint,
      TextView settingsPermission,
      TextView title) {
    // _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.details = details;
    this.permissionSettingHelpItem = permissionSettingHelpItem;
    this.permissionSettingHelpItemTitle = permissionSettingHelpItemTitle;
    this.settingPermissionContent = settingPermissionContent;
    this.settingsHint = settingsHint;
    this.settingsPermission = settingsPermission;
    this.title = title;
  }

  @NonNull
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters only, and the new view is not added
    // to it.
    return ViewDataBinding.<ViewPermissionSettingHelpItemBinding>inflateInternal(inflater, R.layout.view_permission_setting_help_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewPermissionSettingHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller must add the view to a parent.
    return ViewDataBinding.<ViewPermissionSettingHelpItemBinding>inflateInternal(inflater, R.layout.view_permission_setting_help_item, null, false, component);
  }

  public static ViewPermissionSettingHelpItemBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewPermissionSettingHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view of this layout and casts it to this type.
    return (ViewPermissionSettingHelpItemBinding)bind(component, view, R.layout.view_permission_setting_help_item);
  }
}
