package com.prisavan.module_interaction;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.databinding.ActivityMenstrualNounsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualStateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMusicBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMusicSelectedBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityOfflineMapBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityOfflineMapSettingsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPaiBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPaiFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPaiFaqDetailsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPermissionSettingHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPhotoSelectedBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityPoliticheBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityRegionPickerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityRegisterBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityReminderSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySapsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityScreenSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySettingMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareGpsWorkoutsNewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityShareWorkoutsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySimpleWebviewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySleepFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySleepProblemsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySmsQuickReplyBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySosTelephoneEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySplashBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySplashSecondBindingImpl;
import com.prisavan.module_interaction.databinding.ActivitySpo2ExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityStravaBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityStressExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityThirdPartyProgramBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityUserDataBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityUserDataNewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityVideoSelectBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchAlarmEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchCameraWithPreviewBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchClearDataBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchFindWatchBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchHeartrateBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchImageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchListContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationAppEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchNotificationHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityWatchPasswordHelpBindingImpl;

/**
 * Maps a layout id, together with the tag found on the inflated root view, to the binding class
 * for that layout. Each id pairs with exactly one tag string and one binding class. Changing any
 * one of the three alone makes that layout fail at bind time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Checks the layout tag and builds the matching view data binding for the layout ids 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id picks the layout first, and the tag then has to confirm it. A view inflated from some
    // other layout is rejected here rather than being wrapped in a binding class whose fields do
    // not match its views.
    switch(internalId) {
      // Every case below follows the same pattern. The tag must equal the one fixed string for
      // that id, or an IllegalArgumentException is thrown. The message names the expected layout
      // and includes the received tag.
      case 51: {
        // The equals call is made on the string literal, so a null tag gives false instead of a
        // NullPointerException. The exception message then reads "Received: null". The match is
        // exact and case-sensitive, including the "layout/" prefix and the "_0" suffix.
        if ("layout/activity_menstrual_nouns_0".equals(tag)) {
          return new ActivityMenstrualNounsBindingImpl(component, view);
        }
        // A known id with a wrong tag is an error and throws. An unknown id is not an error and
        // returns null. Callers can therefore tell these two outcomes apart.
        throw new IllegalArgumentException("The tag for activity_menstrual_nouns is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/activity_menstrual_state_0".equals(tag)) {
          return new ActivityMenstrualStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menstrual_state is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/activity_music_0".equals(tag)) {
          return new ActivityMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/activity_music_selected_0".equals(tag)) {
          return new ActivityMusicSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_selected is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/activity_offline_map_0".equals(tag)) {
          return new ActivityOfflineMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_map is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/activity_offline_map_settings_0".equals(tag)) {
          return new ActivityOfflineMapSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_offline_map_settings is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/activity_pai_0".equals(tag)) {
          return new ActivityPaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pai is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/activity_pai_faq_0".equals(tag)) {
          return new ActivityPaiFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pai_faq is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/activity_pai_faq_details_0".equals(tag)) {
          return new ActivityPaiFaqDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pai_faq_details is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/activity_permission_setting_0".equals(tag)) {
          return new ActivityPermissionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/activity_permission_setting_help_0".equals(tag)) {
          return new ActivityPermissionSettingHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_permission_setting_help is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/activity_photo_selected_0".equals(tag)) {
          return new ActivityPhotoSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_selected is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/activity_politiche_0".equals(tag)) {
          return new ActivityPoliticheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_politiche is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/activity_region_picker_0".equals(tag)) {
          return new ActivityRegionPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_picker is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/activity_reminder_setting_0".equals(tag)) {
          return new ActivityReminderSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminder_setting is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/activity_saps_0".equals(tag)) {
          return new ActivitySapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_saps is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/activity_screen_setting_0".equals(tag)) {
          return new ActivityScreenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_setting is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/activity_setting_menstrual_0".equals(tag)) {
          return new ActivitySettingMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_menstrual is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/activity_share_gps_workouts_0".equals(tag)) {
          return new ActivityShareGpsWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_gps_workouts is invalid. Received: " + tag);
      }
      // Case 70 and this case differ only by "_new" in the tag. Because the comparison is exact, a
      // view tagged for one of them never matches the other. The same holds for cases 85 and 86.
      case 71: {
        // The tag for this layout starts with the full tag of case 70 up to "_new". Switching to a
        // prefix or startsWith test would let case 70's view pass here, and the reverse could
        // happen too.
        if ("layout/activity_share_gps_workouts_new_0".equals(tag)) {
          return new ActivityShareGpsWorkoutsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_gps_workouts_new is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/activity_share_workouts_0".equals(tag)) {
          return new ActivityShareWorkoutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_workouts is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/activity_simple_webview_0".equals(tag)) {
          return new ActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_webview is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/activity_sleep_faq_0".equals(tag)) {
          return new ActivitySleepFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_faq is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/activity_sleep_problems_0".equals(tag)) {
          return new ActivitySleepProblemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_problems is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/activity_sms_quick_reply_0".equals(tag)) {
          return new ActivitySmsQuickReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_quick_reply is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/activity_sos_telephone_0".equals(tag)) {
          return new ActivitySosTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_telephone is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/activity_sos_telephone_edit_0".equals(tag)) {
          return new ActivitySosTelephoneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_telephone_edit is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/activity_splash_second_0".equals(tag)) {
          return new ActivitySplashSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_second is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/activity_spo2_explain_0".equals(tag)) {
          return new ActivitySpo2ExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spo2_explain is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/activity_strava_0".equals(tag)) {
          return new ActivityStravaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_strava is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/activity_stress_explain_0".equals(tag)) {
          return new ActivityStressExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stress_explain is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/activity_third_party_program_0".equals(tag)) {
          return new ActivityThirdPartyProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_program is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/activity_user_data_0".equals(tag)) {
          return new ActivityUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
      }
      // Like case 71, this id has its own tag and binding class, separate from its plain
      // counterpart in case 85. The two layouts can diverge without affecting each other.
      case 86: {
        if ("layout/activity_user_data_new_0".equals(tag)) {
          return new ActivityUserDataNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data_new is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/activity_video_select_0".equals(tag)) {
          return new ActivityVideoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_select is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/activity_watch_alarm_edit_0".equals(tag)) {
          return new ActivityWatchAlarmEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_alarm_edit is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/activity_watch_camera_0".equals(tag)) {
          return new ActivityWatchCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_camera is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/activity_watch_camera_with_preview_0".equals(tag)) {
          return new ActivityWatchCameraWithPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_camera_with_preview is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/activity_watch_clear_data_0".equals(tag)) {
          return new ActivityWatchClearDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_clear_data is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/activity_watch_find_watch_0".equals(tag)) {
          return new ActivityWatchFindWatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_find_watch is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/activity_watch_heartrate_0".equals(tag)) {
          return new ActivityWatchHeartrateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_heartrate is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/activity_watch_image_0".equals(tag)) {
          return new ActivityWatchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_image is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/activity_watch_list_container_0".equals(tag)) {
          return new ActivityWatchListContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_list_container is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/activity_watch_notification_0".equals(tag)) {
          return new ActivityWatchNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/activity_watch_notification_app_edit_0".equals(tag)) {
          return new ActivityWatchNotificationAppEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification_app_edit is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/activity_watch_notification_help_0".equals(tag)) {
          return new ActivityWatchNotificationHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_notification_help is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/activity_watch_password_0".equals(tag)) {
          return new ActivityWatchPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/activity_watch_password_help_0".equals(tag)) {
          // The last id handled here is 100. Any id from 101 upward falls through to the null
          // return below.
          return new ActivityWatchPasswordHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_password_help is invalid. Received: " + tag);
      }
    }
    // This line is reached only for ids outside 51 to 100, since every case from 51 to 100 either
    // returns a binding or throws. Null means this method does not handle the given id. It does
    // not mean the tag was wrong.
    return null;
  }

}
