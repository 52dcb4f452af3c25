package com.prisavan.module_interaction;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.module_interaction.databinding.ActivityAboutInfoBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAccountBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAflashPayResultBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiAnalysisListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingDetailShareBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAiMeetingListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAllDetailActivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityAutoTrackSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDeviceHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindDevicePairBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBindScanBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBloodPressureExplainBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityBulletCommentsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardEditBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardListBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCardScanBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityChangePasswordBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityCityPickerBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityContactsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDetailActivityBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceLanguageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceTelephoneHelpBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityDeviceUnitBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityEditContactsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityEditWatchfaceBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqDetailsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFaqDetailsSpecial1BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFeedbackBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFeedbackResultBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityFitnessBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityForgetPwdBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGeneralFunctionsSettingBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGoalsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsInfoBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsSettingsBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGpsWorkoutsTypeBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityGuidePageBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDescBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityHeartRateDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityLoginBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMain1BindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ActivityMenstrualHellpBindingImpl;

/**
 * Maps an internal layout id, together with the tag found on the given view, to the binding class
 * generated for that layout. The lookup helper is private and final, so it can be called only from
 * inside this class and cannot be replaced by a subclass.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal layout ids 1 to 50, each checked against the tag of its layout
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case ties three values together: the id, the expected tag string and the binding class.
    // They must stay in step. Changing one without the others makes a valid view throw here. There
    // is no default branch, so unmatched ids leave the switch and reach the final return.
    switch(internalId) {
        case  1: {
          // The literal is the receiver of equals, so a null tag cannot cause a
          // NullPointerException here. It fails the match and reaches the throw below, whose
          // message then ends in "Received: null". A tag that is not a String, or a String that
          // differs in any character, fails the same way. The "_0" suffix is part of the expected
          // value, so "layout/activity_about_info" without it is rejected.
          if ("layout/activity_about_info_0".equals(tag)) {
            // A new binding object is built on every call and nothing is cached. Two calls with
            // the same view and id produce two distinct instances.
            return new ActivityAboutInfoBindingImpl(component, view);
          }
          // A known id whose tag disagrees is an error rather than a fall-through to null. This
          // keeps an id and a tag from different layouts from quietly producing the wrong binding
          // class. The message names the layout without the "layout/" prefix and the "_0" suffix,
          // while the check above uses the full tag.
          throw new IllegalArgumentException("The tag for activity_about_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_aflash_pay_result_0".equals(tag)) {
            return new ActivityAflashPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aflash_pay_result is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_ai_analysis_0".equals(tag)) {
            return new ActivityAiAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_analysis is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_ai_analysis_detail_0".equals(tag)) {
            return new ActivityAiAnalysisDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_analysis_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_ai_analysis_list_0".equals(tag)) {
            return new ActivityAiAnalysisListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_analysis_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_ai_meeting_detail_0".equals(tag)) {
            return new ActivityAiMeetingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_detail is invalid. Received: " + tag);
        }
        case  8: {
          // The comparison covers the whole string, not a prefix.
          // "layout/activity_ai_meeting_detail_share_0" satisfies only this case. Id 7 rejects it
          // even though its own expected name is a prefix of this one. The same holds for ids 33
          // and 34 and for ids 13, 14 and 15.
          if ("layout/activity_ai_meeting_detail_share_0".equals(tag)) {
            return new ActivityAiMeetingDetailShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_detail_share is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_ai_meeting_edit_0".equals(tag)) {
            return new ActivityAiMeetingEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_edit is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_ai_meeting_list_0".equals(tag)) {
            return new ActivityAiMeetingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_meeting_list is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_all_detail_activity_0".equals(tag)) {
            return new ActivityAllDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_detail_activity is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_auto_track_setting_0".equals(tag)) {
            return new ActivityAutoTrackSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_auto_track_setting is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_bind_device_0".equals(tag)) {
            return new ActivityBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_bind_device_help_0".equals(tag)) {
            return new ActivityBindDeviceHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device_help is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_bind_device_pair_0".equals(tag)) {
            return new ActivityBindDevicePairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device_pair is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_bind_scan_0".equals(tag)) {
            return new ActivityBindScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_scan is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_blood_pressure_explain_0".equals(tag)) {
            return new ActivityBloodPressureExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blood_pressure_explain is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_bullet_comments_0".equals(tag)) {
            return new ActivityBulletCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bullet_comments is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_card_edit_0".equals(tag)) {
            return new ActivityCardEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_edit is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_card_scan_0".equals(tag)) {
            return new ActivityCardScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_scan is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_city_picker_0".equals(tag)) {
            return new ActivityCityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_contacts_0".equals(tag)) {
            return new ActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
        }
        case  25: {
          // Ids 11 and 25 both end in "detail_activity" but expect different tags and build
          // different classes. The "all" segment in case 11 is part of the required match, so
          // neither tag is accepted by the other id.
          if ("layout/activity_detail_activity_0".equals(tag)) {
            return new ActivityDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_activity is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_device_language_0".equals(tag)) {
            return new ActivityDeviceLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_language is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_device_telephone_0".equals(tag)) {
            return new ActivityDeviceTelephoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_telephone is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_device_telephone_help_0".equals(tag)) {
            return new ActivityDeviceTelephoneHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_telephone_help is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_device_unit_0".equals(tag)) {
            return new ActivityDeviceUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_unit is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_edit_contacts_0".equals(tag)) {
            return new ActivityEditContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_contacts is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_edit_watchface_0".equals(tag)) {
            return new ActivityEditWatchfaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_watchface is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_faq_details_0".equals(tag)) {
            return new ActivityFaqDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_details is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_faq_details_special1_0".equals(tag)) {
            return new ActivityFaqDetailsSpecial1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_details_special1 is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_feedback_result_0".equals(tag)) {
            return new ActivityFeedbackResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_result is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_fitness_0".equals(tag)) {
            return new ActivityFitnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitness is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_general_functions_setting_0".equals(tag)) {
            return new ActivityGeneralFunctionsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_functions_setting is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_goals_0".equals(tag)) {
            return new ActivityGoalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goals is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_gps_info_0".equals(tag)) {
            return new ActivityGpsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_info is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_gps_workouts_settings_0".equals(tag)) {
            return new ActivityGpsWorkoutsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_workouts_settings is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_gps_workouts_type_0".equals(tag)) {
            return new ActivityGpsWorkoutsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gps_workouts_type is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_heart_rate_desc_0".equals(tag)) {
            return new ActivityHeartRateDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_desc is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_heart_rate_detail_0".equals(tag)) {
            return new ActivityHeartRateDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_detail is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  48: {
          // Worked example: id 48 with tag "layout/activity_main1_0" returns a new
          // ActivityMain1BindingImpl. Id 48 with tag "layout/activity_login_0" throws "The tag for
          // activity_main1 is invalid. Received: layout/activity_login_0", even though that tag is
          // valid for id 47.
          if ("layout/activity_main1_0".equals(tag)) {
            return new ActivityMain1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main1 is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/activity_menstrual_0".equals(tag)) {
            return new ActivityMenstrualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menstrual is invalid. Received: " + tag);
        }
        case  50: {
          // The expected tag is compared character for character, so it must match the layout name
          // exactly as spelled here. Renaming the layout without updating this string, or the
          // reverse, makes every view passed with id 50 throw.
          if ("layout/activity_menstrual_hellp_0".equals(tag)) {
            return new ActivityMenstrualHellpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menstrual_hellp is invalid. Received: " + tag);
        }
    }
    // Ids outside 1 to 50, including 0 and negative values, match no case and reach this line, so
    // the method returns null instead of throwing. A caller must treat null as "no binding for
    // this id" and must not use the result unchecked. Only a known id with a wrong tag raises an
    // exception.
    return null;
  }

}
