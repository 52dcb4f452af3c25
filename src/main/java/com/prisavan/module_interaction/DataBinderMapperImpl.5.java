package com.prisavan.module_interaction;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.databinding.DialogSingleSelectBindingImpl;
import com.prisavan.module_interaction.databinding.DialogUserDetailHeaderPictureBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentActivityDetailBodyBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceFailureXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDevicePairXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceQjsConfirmBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceRootBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSearchBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentBindDeviceSuccessXpBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentMyWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceCollectsBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditClockBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWallpagerBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceEditWidgetBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceInstallBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLikeBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceLocalBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWatchfaceOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingMapBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingNormalBindingImpl;
import com.prisavan.module_interaction.databinding.FragmentWorkoutsDoingReadyBindingImpl;
import com.prisavan.module_interaction.databinding.ItemMeetingBindingImpl;
import com.prisavan.module_interaction.databinding.ItemMeetingEditBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsDetailValueStartBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsDoingValueStartBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsShareMapStartBindingImpl;
import com.prisavan.module_interaction.databinding.ItemWorkoutsShareValueStartBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutPermissionExerciseSettingDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutPermissionSettingPhoneTypeDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutWatchfaceStorageFullDialogBindingImpl;
import com.prisavan.module_interaction.databinding.LayoutYearMonthPickerDialogBindingImpl;
import com.prisavan.module_interaction.databinding.RvCollectsWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvInstallWatchfaceCenteDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLikeWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalCustomizeWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalMySystemWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalSystemWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCente2BindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItem2BindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenteItemNewBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceCenterOnlineDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvLocalWatchfaceOnlineDetailItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvMenstrualStateItemsBindingImpl;

/**
 * Extends the data binding library's mapper for this module. The lookup below turns a layout id
 * and the root view's tag into the matching generated binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  // Maps internal layout ids 151 to 200 to their generated binding classes; any other id gives null.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids run in the sorted order of the layout names, from 151 through 200 with no gaps. For
    // example "rv_local_watchface_cente" is 191, "rv_local_watchface_cente2" is 192 and
    // "rv_local_watchface_cente_detail_item" is 193, because the digit '2' sorts before '_'. A
    // case that paired an id with another layout's tag would reject every view of the layout that
    // id names.
    switch(internalId) {
      // First id handled here; any id below 151 ends at the null return.
      case  151: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException and ends in the exception below with "Received: null". A tag that
        // is not a String, or a String with any other prefix or suffix, fails the same way. Only
        // this exact text is accepted.
        if ("layout/dialog_single_select_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached, so two calls with the same
          // view give two separate instances.
          return new DialogSingleSelectBindingImpl(component, view);
        }
        // A known id with a mismatched tag throws, while an unknown id returns null at the end.
        // The caller can therefore tell "not an id of this range" apart from "this layout, but the
        // view does not carry its tag". The message uses the bare layout name, without the
        // "layout/" prefix and the "_0" suffix.
        throw new IllegalArgumentException("The tag for dialog_single_select is invalid. Received: " + tag);
      }
      // Every case has one shape: compare the tag, build the binding, otherwise throw. When
      // copying a case, change the id, the tag text, the binding class and the message name
      // together. A mismatch between any two of them makes the case reject the views it is meant
      // to accept.
      case  152: {
        if ("layout/dialog_user_detail_header_picture_0".equals(tag)) {
          return new DialogUserDetailHeaderPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_detail_header_picture is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_activity_detail_body_0".equals(tag)) {
          return new FragmentActivityDetailBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_detail_body is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/fragment_bind_device_failure_0".equals(tag)) {
          return new FragmentBindDeviceFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_failure is invalid. Received: " + tag);
      }
      case  155: {
        // Each name with the "_xp" suffix has its own id and its own tag, and the match is exact.
        // So the "fragment_bind_device_failure_0" tag never builds this xp binding, and this tag
        // never builds the plain one. The same holds for the pair and success variants at 157 and
        // 162.
        if ("layout/fragment_bind_device_failure_xp_0".equals(tag)) {
          return new FragmentBindDeviceFailureXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_failure_xp is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_bind_device_pair_0".equals(tag)) {
          return new FragmentBindDevicePairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_pair is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_bind_device_pair_xp_0".equals(tag)) {
          return new FragmentBindDevicePairXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_pair_xp is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_bind_device_qjs_confirm_0".equals(tag)) {
          return new FragmentBindDeviceQjsConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_qjs_confirm is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_bind_device_root_0".equals(tag)) {
          return new FragmentBindDeviceRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_root is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_bind_device_search_0".equals(tag)) {
          return new FragmentBindDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_search is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_bind_device_success_0".equals(tag)) {
          return new FragmentBindDeviceSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_success is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/fragment_bind_device_success_xp_0".equals(tag)) {
          return new FragmentBindDeviceSuccessXpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_success_xp is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/fragment_my_watchface_0".equals(tag)) {
          return new FragmentMyWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_watchface is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/fragment_watchface_collects_0".equals(tag)) {
          return new FragmentWatchfaceCollectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_collects is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/fragment_watchface_edit_clock_0".equals(tag)) {
          return new FragmentWatchfaceEditClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_clock is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/fragment_watchface_edit_wallpager_0".equals(tag)) {
          return new FragmentWatchfaceEditWallpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_wallpager is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/fragment_watchface_edit_widget_0".equals(tag)) {
          return new FragmentWatchfaceEditWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_edit_widget is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/fragment_watchface_install_0".equals(tag)) {
          return new FragmentWatchfaceInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_install is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/fragment_watchface_like_0".equals(tag)) {
          return new FragmentWatchfaceLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_like is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/fragment_watchface_local_0".equals(tag)) {
          return new FragmentWatchfaceLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_local is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/fragment_watchface_online_0".equals(tag)) {
          return new FragmentWatchfaceOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watchface_online is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/fragment_workouts_doing_map_0".equals(tag)) {
          return new FragmentWorkoutsDoingMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_map is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/fragment_workouts_doing_normal_0".equals(tag)) {
          return new FragmentWorkoutsDoingNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_normal is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/fragment_workouts_doing_ready_0".equals(tag)) {
          return new FragmentWorkoutsDoingReadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workouts_doing_ready is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_meeting_0".equals(tag)) {
          return new ItemMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_meeting_edit_0".equals(tag)) {
          return new ItemMeetingEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meeting_edit is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_workouts_detail_value_start_0".equals(tag)) {
          return new ItemWorkoutsDetailValueStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_detail_value_start is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/item_workouts_doing_value_start_0".equals(tag)) {
          return new ItemWorkoutsDoingValueStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_doing_value_start is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_workouts_share_map_start_0".equals(tag)) {
          return new ItemWorkoutsShareMapStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_share_map_start is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/item_workouts_share_value_start_0".equals(tag)) {
          return new ItemWorkoutsShareValueStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_workouts_share_value_start is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/layout_permission_exercise_setting_dialog_0".equals(tag)) {
          return new LayoutPermissionExerciseSettingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_exercise_setting_dialog is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/layout_permission_setting_phone_type_dialog_0".equals(tag)) {
          return new LayoutPermissionSettingPhoneTypeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_permission_setting_phone_type_dialog is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/layout_watchface_storage_full_dialog_0".equals(tag)) {
          return new LayoutWatchfaceStorageFullDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watchface_storage_full_dialog is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/layout_year_month_picker_dialog_0".equals(tag)) {
          return new LayoutYearMonthPickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_year_month_picker_dialog is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/rv_collects_watchface_item_0".equals(tag)) {
          return new RvCollectsWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_collects_watchface_item is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/rv_install_watchface_cente_detail_item_0".equals(tag)) {
          return new RvInstallWatchfaceCenteDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_install_watchface_cente_detail_item is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/rv_like_watchface_item_0".equals(tag)) {
          return new RvLikeWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_like_watchface_item is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/rv_local_customize_watchface_item_0".equals(tag)) {
          return new RvLocalCustomizeWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_customize_watchface_item is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/rv_local_my_system_watchface_item_0".equals(tag)) {
          return new RvLocalMySystemWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_my_system_watchface_item is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/rv_local_system_watchface_item_0".equals(tag)) {
          return new RvLocalSystemWatchfaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_system_watchface_item is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/rv_local_watchface_cente_0".equals(tag)) {
          return new RvLocalWatchfaceCenteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/rv_local_watchface_cente2_0".equals(tag)) {
          return new RvLocalWatchfaceCente2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente2 is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/rv_local_watchface_cente_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenteDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_detail_item is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/rv_local_watchface_cente_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/rv_local_watchface_cente_item2_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item2 is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/rv_local_watchface_cente_item_new_0".equals(tag)) {
          return new RvLocalWatchfaceCenteItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_cente_item_new is invalid. Received: " + tag);
      }
      case  197: {
        // "center" ends in an r, which sorts after every "cente_" name. That puts this case after
        // 196 rather than next to 193.
        if ("layout/rv_local_watchface_center_online_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceCenterOnlineDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_center_online_detail_item is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/rv_local_watchface_online_detail_item_0".equals(tag)) {
          return new RvLocalWatchfaceOnlineDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_local_watchface_online_detail_item is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/rv_menstrual_state_item_0".equals(tag)) {
          return new RvMenstrualStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_menstrual_state_item is invalid. Received: " + tag);
      }
      // Last id of this range; 201 or higher also ends at the null return.
      case  200: {
        if ("layout/rv_menstrual_state_items_0".equals(tag)) {
          return new RvMenstrualStateItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_menstrual_state_items is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matched. No case falls through, since each one either returns a
    // binding or throws.
    return null;
  }

}
