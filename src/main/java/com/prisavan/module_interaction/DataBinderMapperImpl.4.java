package com.prisavan.module_interaction;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordInputBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchReminderEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchSystemBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchThingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchUpgradeNewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchWeatherBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchWidgetContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenter2BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceDiyInstallBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHr04BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceEditHractivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceInstallBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchfaceOnlineDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkOutsLockScreenBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsDoingGpsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsIllustrateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWorkoutsListGpsNewBindingImpl;
import com.prisavan.module_interaction.databinding.AllActivityDetailTabItemBindingImpl;
import com.prisavan.module_interaction.databinding.CustomDialogBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAgpsOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAgreementBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAiAnswerBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAiBindingImpl;
import com.prisavan.module_interaction.databinding.DialogAlertSingleBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBindDeviceRunningBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBrandSelectBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBulletEditBindingImpl;
import com.prisavan.module_interaction.databinding.DialogBulletPerviewBindingImpl;
import com.prisavan.module_interaction.databinding.DialogConfirmGpsOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogEnvironmentChangeBindingImpl;
import com.prisavan.module_interaction.databinding.DialogGpsOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogMeetingShareBindingImpl;
import com.prisavan.module_interaction.databinding.DialogMoreAppBindingImpl;
import com.prisavan.module_interaction.databinding.DialogNotificationAccessPermissionBindingImpl;
import com.prisavan.module_interaction.databinding.DialogNotificationPermissionBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflineAuthorizeFailBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflineOverSpaceBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflinemapOtaBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOfflinemapOtaSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOtaCheckBindingImpl;
import com.prisavan.module_interaction.databinding.DialogOtaSuccessBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSelectGenderBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSelectUserPhotoBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSetPasswordFirstBindingImpl;
import com.prisavan.module_interaction.databinding.DialogSetPasswordSecondBindingImpl;

/**
 * Module-level data binding mapper for androidx. The method below builds bindings for layout ids
 * 101 to 150 only and reports any other id by returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids 101 to 150 to their generated binding implementations, checking
   * the layout tag of each before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every id outside 101 to 150, including zero and negative values, matches no case and falls
    // through to the null return at the end.
    switch(internalId) {
      // Each case ends in either a return or a throw, so no case falls through into the next. A
      // tag mismatch therefore never reaches the null return.
      case  101: {
        // The literal is the receiver of equals, so a null tag compares as false and reaches the
        // throw instead of raising a NullPointerException. The match is exact and case-sensitive.
        // Only the tag ending in "_0" is accepted for this id.
        if ("layout/activity_watch_password_input_0".equals(tag)) {
          // A new binding object is created on every successful call. Nothing is cached here, so
          // calling twice for the same view gives two separate bindings.
          return new ActivityWatchPasswordInputBindingImpl(component, view);
        }
        // The tag check stops a view whose tag names a different layout from being wrapped in this
        // binding class. The received tag goes into the message, so a null tag shows as "Received:
        // null".
        throw new IllegalArgumentException("The tag for activity_watch_password_input is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/activity_watch_reminder_edit_0".equals(tag)) {
          return new ActivityWatchReminderEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_reminder_edit is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/activity_watch_system_0".equals(tag)) {
          return new ActivityWatchSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_system is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/activity_watch_thing_0".equals(tag)) {
          return new ActivityWatchThingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_thing is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/activity_watch_upgrade_new_0".equals(tag)) {
          return new ActivityWatchUpgradeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_upgrade_new is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/activity_watch_weather_0".equals(tag)) {
          return new ActivityWatchWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_weather is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/activity_watch_widget_container_0".equals(tag)) {
          return new ActivityWatchWidgetContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_widget_container is invalid. Received: " + tag);
      }
      // Within this method the ids follow the layout names in sorted order. For example,
      // activity_watchface_center is 109, activity_watchface_center2 is 110 and
      // activity_watchface_center_detail is 111, because '2' sorts before '_'.
      case  108: {
        // Because equals needs a full match, the tag "layout/activity_watchface_0" for id 108
        // cannot satisfy this case even though the names share a prefix. The same holds for
        // activity_workouts_list_gps and its _new form, and for dialog_offlinemap_ota and its
        // _success form.
        if ("layout/activity_watchface_0".equals(tag)) {
          return new ActivityWatchfaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/activity_watchface_center_0".equals(tag)) {
          return new ActivityWatchfaceCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/activity_watchface_center2_0".equals(tag)) {
          return new ActivityWatchfaceCenter2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center2 is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/activity_watchface_center_detail_0".equals(tag)) {
          return new ActivityWatchfaceCenterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_center_detail is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/activity_watchface_diy_install_0".equals(tag)) {
          return new ActivityWatchfaceDiyInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_diy_install is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/activity_watchface_edit_hr04_0".equals(tag)) {
          return new ActivityWatchfaceEditHr04BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_edit_hr04 is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/activity_watchface_edit_hractivity_0".equals(tag)) {
          return new ActivityWatchfaceEditHractivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_edit_hractivity is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/activity_watchface_install_0".equals(tag)) {
          return new ActivityWatchfaceInstallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_install is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/activity_watchface_online_detail_0".equals(tag)) {
          return new ActivityWatchfaceOnlineDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watchface_online_detail is invalid. Received: " + tag);
      }
      // activity_work_outs_lock_screen gets 117, ahead of every activity_workouts_* layout,
      // because '_' sorts before 'o' after "activity_work".
      case  117: {
        if ("layout/activity_work_outs_lock_screen_0".equals(tag)) {
          return new ActivityWorkOutsLockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_work_outs_lock_screen is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/activity_workouts_detail_0".equals(tag)) {
          return new ActivityWorkoutsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_detail is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/activity_workouts_doing_gps_0".equals(tag)) {
          return new ActivityWorkoutsDoingGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_doing_gps is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/activity_workouts_illustrate_0".equals(tag)) {
          return new ActivityWorkoutsIllustrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_illustrate is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/activity_workouts_list_gps_0".equals(tag)) {
          return new ActivityWorkoutsListGpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_list_gps is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/activity_workouts_list_gps_new_0".equals(tag)) {
          return new ActivityWorkoutsListGpsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_workouts_list_gps_new is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/all_activity_detail_tab_item_0".equals(tag)) {
          return new AllActivityDetailTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_activity_detail_tab_item is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new CustomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dialog_agps_ota_0".equals(tag)) {
          return new DialogAgpsOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agps_ota is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dialog_agreement_0".equals(tag)) {
          return new DialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
      }
      // dialog_ai gets 127 and dialog_ai_answer gets 128, so the ids follow the layout names here
      // too, not the order of the binding class names.
      case  127: {
        if ("layout/dialog_ai_0".equals(tag)) {
          return new DialogAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/dialog_ai_answer_0".equals(tag)) {
          return new DialogAiAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ai_answer is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/dialog_alert_single_0".equals(tag)) {
          return new DialogAlertSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_single is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/dialog_bind_device_running_0".equals(tag)) {
          return new DialogBindDeviceRunningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_device_running is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/dialog_brand_select_0".equals(tag)) {
          return new DialogBrandSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_brand_select is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/dialog_bullet_edit_0".equals(tag)) {
          return new DialogBulletEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bullet_edit is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/dialog_bullet_perview_0".equals(tag)) {
          return new DialogBulletPerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bullet_perview is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/dialog_confirm_gps_ota_0".equals(tag)) {
          return new DialogConfirmGpsOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_gps_ota is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dialog_environment_change_0".equals(tag)) {
          return new DialogEnvironmentChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_environment_change is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dialog_gps_ota_0".equals(tag)) {
          return new DialogGpsOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gps_ota is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dialog_meeting_share_0".equals(tag)) {
          return new DialogMeetingShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_meeting_share is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_more_app_0".equals(tag)) {
          return new DialogMoreAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_more_app is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dialog_notification_access_permission_0".equals(tag)) {
          return new DialogNotificationAccessPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_access_permission is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_notification_permission_0".equals(tag)) {
          return new DialogNotificationPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification_permission is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dialog_offline_authorize_fail_0".equals(tag)) {
          return new DialogOfflineAuthorizeFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_authorize_fail is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/dialog_offline_over_space_0".equals(tag)) {
          return new DialogOfflineOverSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_over_space is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/dialog_offlinemap_ota_0".equals(tag)) {
          return new DialogOfflinemapOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offlinemap_ota is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/dialog_offlinemap_ota_success_0".equals(tag)) {
          return new DialogOfflinemapOtaSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_offlinemap_ota_success is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/dialog_ota_check_0".equals(tag)) {
          return new DialogOtaCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ota_check is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/dialog_ota_success_0".equals(tag)) {
          return new DialogOtaSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ota_success is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/dialog_select_gender_0".equals(tag)) {
          return new DialogSelectGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_gender is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/dialog_select_user_photo_0".equals(tag)) {
          return new DialogSelectUserPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_user_photo is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/dialog_set_password_first_0".equals(tag)) {
          return new DialogSetPasswordFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_password_first is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/dialog_set_password_second_0".equals(tag)) {
          return new DialogSetPasswordSecondBindingImpl(component, view);
        }
        // This is the highest id handled here. A view with id 150 and any tag other than
        // "layout/dialog_set_password_second_0" throws instead of returning null.
        throw new IllegalArgumentException("The tag for dialog_set_password_second is invalid. Received: " + tag);
      }
    }
    // A null result means only that the id is not in 101 to 150. It is separate from a tag
    // mismatch, which always throws above. Callers must handle null as "not handled here" and not
    // as a failed bind.
    return null;
  }

}
