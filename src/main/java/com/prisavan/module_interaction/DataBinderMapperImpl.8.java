package com.prisavan.module_interaction;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two lookup tables for this module: layout tag strings to layout resource ids, and variable
 * ids to variable names. Each table sits in its own nested holder class. It is built only when its
 * holder is first used, and the JVM's class-initialization lock means concurrent first callers all
 * see a fully filled table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holder for the tag-to-layout table. Nothing in it runs until code first reads
   * InnerLayoutIdLookup.sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds exactly 300 entries. HashMap rounds a requested capacity of 300 up to a 512-slot table
     * with a resize threshold of 384 (512 × 0.75), so filling it never rehashes. More than 84
     * further entries would cross that threshold; the map would still work but would resize once.
     * Reads from other threads rely on the map being filled only inside the static block during
     * class initialization; writing to it afterwards would drop that guarantee.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(300);

    static {
      // Every key is "layout/" plus the layout name plus "_0", so activity_login is stored as
      // "layout/activity_login_0". HashMap.get returns null for a tag that is absent or has
      // another suffix. A new layout must therefore be added here in the same pattern, or its tag
      // will not resolve. The alphabetical order is only for reading, since HashMap ignores
      // insertion order. Putting the same key twice would silently keep the later id.
      sKeys.put("layout/activity_about_info_0", R.layout.activity_about_info);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_aflash_pay_result_0", R.layout.activity_aflash_pay_result);
      sKeys.put("layout/activity_ai_analysis_0", R.layout.activity_ai_analysis);
      sKeys.put("layout/activity_ai_analysis_detail_0", R.layout.activity_ai_analysis_detail);
      sKeys.put("layout/activity_ai_analysis_list_0", R.layout.activity_ai_analysis_list);
      sKeys.put("layout/activity_ai_meeting_detail_0", R.layout.activity_ai_meeting_detail);
      sKeys.put("layout/activity_ai_meeting_detail_share_0", R.layout.activity_ai_meeting_detail_share);
      sKeys.put("layout/activity_ai_meeting_edit_0", R.layout.activity_ai_meeting_edit);
      sKeys.put("layout/activity_ai_meeting_list_0", R.layout.activity_ai_meeting_list);
      sKeys.put("layout/activity_all_detail_activity_0", R.layout.activity_all_detail_activity);
      sKeys.put("layout/activity_auto_track_setting_0", R.layout.activity_auto_track_setting);
      sKeys.put("layout/activity_bind_device_0", R.layout.activity_bind_device);
      sKeys.put("layout/activity_bind_device_help_0", R.layout.activity_bind_device_help);
      sKeys.put("layout/activity_bind_device_pair_0", R.layout.activity_bind_device_pair);
      sKeys.put("layout/activity_bind_scan_0", R.layout.activity_bind_scan);
      sKeys.put("layout/activity_blood_pressure_explain_0", R.layout.activity_blood_pressure_explain);
      sKeys.put("layout/activity_bullet_comments_0", R.layout.activity_bullet_comments);
      sKeys.put("layout/activity_card_edit_0", R.layout.activity_card_edit);
      sKeys.put("layout/activity_card_list_0", R.layout.activity_card_list);
      sKeys.put("layout/activity_card_scan_0", R.layout.activity_card_scan);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_city_picker_0", R.layout.activity_city_picker);
      sKeys.put("layout/activity_contacts_0", R.layout.activity_contacts);
      sKeys.put("layout/activity_detail_activity_0", R.layout.activity_detail_activity);
      sKeys.put("layout/activity_device_language_0", R.layout.activity_device_language);
      sKeys.put("layout/activity_device_telephone_0", R.layout.activity_device_telephone);
      sKeys.put("layout/activity_device_telephone_help_0", R.layout.activity_device_telephone_help);
      sKeys.put("layout/activity_device_unit_0", R.layout.activity_device_unit);
      sKeys.put("layout/activity_edit_contacts_0", R.layout.activity_edit_contacts);
      sKeys.put("layout/activity_edit_watchface_0", R.layout.activity_edit_watchface);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_faq_details_0", R.layout.activity_faq_details);
      sKeys.put("layout/activity_faq_details_special1_0", R.layout.activity_faq_details_special1);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_result_0", R.layout.activity_feedback_result);
      sKeys.put("layout/activity_fitness_0", R.layout.activity_fitness);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_general_functions_setting_0", R.layout.activity_general_functions_setting);
      sKeys.put("layout/activity_goals_0", R.layout.activity_goals);
      sKeys.put("layout/activity_gps_info_0", R.layout.activity_gps_info);
      sKeys.put("layout/activity_gps_workouts_settings_0", R.layout.activity_gps_workouts_settings);
      sKeys.put("layout/activity_gps_workouts_type_0", R.layout.activity_gps_workouts_type);
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_heart_rate_desc_0", R.layout.activity_heart_rate_desc);
      sKeys.put("layout/activity_heart_rate_detail_0", R.layout.activity_heart_rate_detail);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main1_0", R.layout.activity_main1);
      sKeys.put("layout/activity_menstrual_0", R.layout.activity_menstrual);
      sKeys.put("layout/activity_menstrual_hellp_0", R.layout.activity_menstrual_hellp);
      sKeys.put("layout/activity_menstrual_nouns_0", R.layout.activity_menstrual_nouns);
      sKeys.put("layout/activity_menstrual_state_0", R.layout.activity_menstrual_state);
      sKeys.put("layout/activity_music_0", R.layout.activity_music);
      sKeys.put("layout/activity_music_selected_0", R.layout.activity_music_selected);
      sKeys.put("layout/activity_offline_map_0", R.layout.activity_offline_map);
      sKeys.put("layout/activity_offline_map_settings_0", R.layout.activity_offline_map_settings);
      sKeys.put("layout/activity_pai_0", R.layout.activity_pai);
      sKeys.put("layout/activity_pai_faq_0", R.layout.activity_pai_faq);
      sKeys.put("layout/activity_pai_faq_details_0", R.layout.activity_pai_faq_details);
      sKeys.put("layout/activity_permission_setting_0", R.layout.activity_permission_setting);
      sKeys.put("layout/activity_permission_setting_help_0", R.layout.activity_permission_setting_help);
      sKeys.put("layout/activity_photo_selected_0", R.layout.activity_photo_selected);
      sKeys.put("layout/activity_politiche_0", R.layout.activity_politiche);
      sKeys.put("layout/activity_region_picker_0", R.layout.activity_region_picker);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reminder_setting_0", R.layout.activity_reminder_setting);
      sKeys.put("layout/activity_saps_0", R.layout.activity_saps);
      sKeys.put("layout/activity_screen_setting_0", R.layout.activity_screen_setting);
      sKeys.put("layout/activity_setting_menstrual_0", R.layout.activity_setting_menstrual);
      sKeys.put("layout/activity_share_gps_workouts_0", R.layout.activity_share_gps_workouts);
      sKeys.put("layout/activity_share_gps_workouts_new_0", R.layout.activity_share_gps_workouts_new);
      sKeys.put("layout/activity_share_workouts_0", R.layout.activity_share_workouts);
      sKeys.put("layout/activity_simple_webview_0", R.layout.activity_simple_webview);
      sKeys.put("layout/activity_sleep_faq_0", R.layout.activity_sleep_faq);
      sKeys.put("layout/activity_sleep_problems_0", R.layout.activity_sleep_problems);
      sKeys.put("layout/activity_sms_quick_reply_0", R.layout.activity_sms_quick_reply);
      sKeys.put("layout/activity_sos_telephone_0", R.layout.activity_sos_telephone);
      sKeys.put("layout/activity_sos_telephone_edit_0", R.layout.activity_sos_telephone_edit);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_second_0", R.layout.activity_splash_second);
      sKeys.put("layout/activity_spo2_explain_0", R.layout.activity_spo2_explain);
      sKeys.put("layout/activity_strava_0", R.layout.activity_strava);
      sKeys.put("layout/activity_stress_explain_0", R.layout.activity_stress_explain);
      sKeys.put("layout/activity_third_party_program_0", R.layout.activity_third_party_program);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      sKeys.put("layout/activity_user_data_new_0", R.layout.activity_user_data_new);
      sKeys.put("layout/activity_video_select_0", R.layout.activity_video_select);
      sKeys.put("layout/activity_watch_alarm_edit_0", R.layout.activity_watch_alarm_edit);
      sKeys.put("layout/activity_watch_camera_0", R.layout.activity_watch_camera);
      sKeys.put("layout/activity_watch_camera_with_preview_0", R.layout.activity_watch_camera_with_preview);
      sKeys.put("layout/activity_watch_clear_data_0", R.layout.activity_watch_clear_data);
      sKeys.put("layout/activity_watch_find_watch_0", R.layout.activity_watch_find_watch);
      sKeys.put("layout/activity_watch_heartrate_0", R.layout.activity_watch_heartrate);
      sKeys.put("layout/activity_watch_image_0", R.layout.activity_watch_image);
      sKeys.put("layout/activity_watch_list_container_0", R.layout.activity_watch_list_container);
      sKeys.put("layout/activity_watch_notification_0", R.layout.activity_watch_notification);
      sKeys.put("layout/activity_watch_notification_app_edit_0", R.layout.activity_watch_notification_app_edit);
      sKeys.put("layout/activity_watch_notification_help_0", R.layout.activity_watch_notification_help);
      sKeys.put("layout/activity_watch_password_0", R.layout.activity_watch_password);
      sKeys.put("layout/activity_watch_password_help_0", R.layout.activity_watch_password_help);
      sKeys.put("layout/activity_watch_password_input_0", R.layout.activity_watch_password_input);
      sKeys.put("layout/activity_watch_reminder_edit_0", R.layout.activity_watch_reminder_edit);
      sKeys.put("layout/activity_watch_system_0", R.layout.activity_watch_system);
      sKeys.put("layout/activity_watch_thing_0", R.layout.activity_watch_thing);
      sKeys.put("layout/activity_watch_upgrade_new_0", R.layout.activity_watch_upgrade_new);
      sKeys.put("layout/activity_watch_weather_0", R.layout.activity_watch_weather);
      sKeys.put("layout/activity_watch_widget_container_0", R.layout.activity_watch_widget_container);
      sKeys.put("layout/activity_watchface_0", R.layout.activity_watchface);
      sKeys.put("layout/activity_watchface_center_0", R.layout.activity_watchface_center);
      sKeys.put("layout/activity_watchface_center2_0", R.layout.activity_watchface_center2);
      sKeys.put("layout/activity_watchface_center_detail_0", R.layout.activity_watchface_center_detail);
      sKeys.put("layout/activity_watchface_diy_install_0", R.layout.activity_watchface_diy_install);
      sKeys.put("layout/activity_watchface_edit_hr04_0", R.layout.activity_watchface_edit_hr04);
      sKeys.put("layout/activity_watchface_edit_hractivity_0", R.layout.activity_watchface_edit_hractivity);
      sKeys.put("layout/activity_watchface_install_0", R.layout.activity_watchface_install);
      sKeys.put("layout/activity_watchface_online_detail_0", R.layout.activity_watchface_online_detail);
      sKeys.put("layout/activity_work_outs_lock_screen_0", R.layout.activity_work_outs_lock_screen);
      sKeys.put("layout/activity_workouts_detail_0", R.layout.activity_workouts_detail);
      sKeys.put("layout/activity_workouts_doing_gps_0", R.layout.activity_workouts_doing_gps);
      sKeys.put("layout/activity_workouts_illustrate_0", R.layout.activity_workouts_illustrate);
      sKeys.put("layout/activity_workouts_list_gps_0", R.layout.activity_workouts_list_gps);
      sKeys.put("layout/activity_workouts_list_gps_new_0", R.layout.activity_workouts_list_gps_new);
      // Keys are not limited to activity screens. Dialogs, fragments, list items and reusable
      // views below use the same "layout/<name>_0" form.
      sKeys.put("layout/all_activity_detail_tab_item_0", R.layout.all_activity_detail_tab_item);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/dialog_agps_ota_0", R.layout.dialog_agps_ota);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_ai_0", R.layout.dialog_ai);
      sKeys.put("layout/dialog_ai_answer_0", R.layout.dialog_ai_answer);
      sKeys.put("layout/dialog_alert_single_0", R.layout.dialog_alert_single);
      sKeys.put("layout/dialog_bind_device_running_0", R.layout.dialog_bind_device_running);
      sKeys.put("layout/dialog_brand_select_0", R.layout.dialog_brand_select);
      sKeys.put("layout/dialog_bullet_edit_0", R.layout.dialog_bullet_edit);
      sKeys.put("layout/dialog_bullet_perview_0", R.layout.dialog_bullet_perview);
      sKeys.put("layout/dialog_confirm_gps_ota_0", R.layout.dialog_confirm_gps_ota);
      sKeys.put("layout/dialog_environment_change_0", R.layout.dialog_environment_change);
      sKeys.put("layout/dialog_gps_ota_0", R.layout.dialog_gps_ota);
      sKeys.put("layout/dialog_meeting_share_0", R.layout.dialog_meeting_share);
      sKeys.put("layout/dialog_more_app_0", R.layout.dialog_more_app);
      sKeys.put("layout/dialog_notification_access_permission_0", R.layout.dialog_notification_access_permission);
      sKeys.put("layout/dialog_notification_permission_0", R.layout.dialog_notification_permission);
      sKeys.put("layout/dialog_offline_authorize_fail_0", R.layout.dialog_offline_authorize_fail);
      sKeys.put("layout/dialog_offline_over_space_0", R.layout.dialog_offline_over_space);
      sKeys.put("layout/dialog_offlinemap_ota_0", R.layout.dialog_offlinemap_ota);
      sKeys.put("layout/dialog_offlinemap_ota_success_0", R.layout.dialog_offlinemap_ota_success);
      sKeys.put("layout/dialog_ota_check_0", R.layout.dialog_ota_check);
      sKeys.put("layout/dialog_ota_success_0", R.layout.dialog_ota_success);
      sKeys.put("layout/dialog_select_gender_0", R.layout.dialog_select_gender);
      sKeys.put("layout/dialog_select_user_photo_0", R.layout.dialog_select_user_photo);
      sKeys.put("layout/dialog_set_password_first_0", R.layout.dialog_set_password_first);
      sKeys.put("layout/dialog_set_password_second_0", R.layout.dialog_set_password_second);
      sKeys.put("layout/dialog_single_select_0", R.layout.dialog_single_select);
      sKeys.put("layout/dialog_user_detail_header_picture_0", R.layout.dialog_user_detail_header_picture);
      sKeys.put("layout/fragment_activity_detail_body_0", R.layout.fragment_activity_detail_body);
      sKeys.put("layout/fragment_bind_device_failure_0", R.layout.fragment_bind_device_failure);
      sKeys.put("layout/fragment_bind_device_failure_xp_0", R.layout.fragment_bind_device_failure_xp);
      sKeys.put("layout/fragment_bind_device_pair_0", R.layout.fragment_bind_device_pair);
      sKeys.put("layout/fragment_bind_device_pair_xp_0", R.layout.fragment_bind_device_pair_xp);
      sKeys.put("layout/fragment_bind_device_qjs_confirm_0", R.layout.fragment_bind_device_qjs_confirm);
      sKeys.put("layout/fragment_bind_device_root_0", R.layout.fragment_bind_device_root);
      sKeys.put("layout/fragment_bind_device_search_0", R.layout.fragment_bind_device_search);
      sKeys.put("layout/fragment_bind_device_success_0", R.layout.fragment_bind_device_success);
      sKeys.put("layout/fragment_bind_device_success_xp_0", R.layout.fragment_bind_device_success_xp);
      sKeys.put("layout/fragment_my_watchface_0", R.layout.fragment_my_watchface);
      sKeys.put("layout/fragment_watchface_collects_0", R.layout.fragment_watchface_collects);
      sKeys.put("layout/fragment_watchface_edit_clock_0", R.layout.fragment_watchface_edit_clock);
      sKeys.put("layout/fragment_watchface_edit_wallpager_0", R.layout.fragment_watchface_edit_wallpager);
      sKeys.put("layout/fragment_watchface_edit_widget_0", R.layout.fragment_watchface_edit_widget);
      sKeys.put("layout/fragment_watchface_install_0", R.layout.fragment_watchface_install);
      sKeys.put("layout/fragment_watchface_like_0", R.layout.fragment_watchface_like);
      sKeys.put("layout/fragment_watchface_local_0", R.layout.fragment_watchface_local);
      sKeys.put("layout/fragment_watchface_online_0", R.layout.fragment_watchface_online);
      sKeys.put("layout/fragment_workouts_doing_map_0", R.layout.fragment_workouts_doing_map);
      sKeys.put("layout/fragment_workouts_doing_normal_0", R.layout.fragment_workouts_doing_normal);
      sKeys.put("layout/fragment_workouts_doing_ready_0", R.layout.fragment_workouts_doing_ready);
      sKeys.put("layout/item_meeting_0", R.layout.item_meeting);
      sKeys.put("layout/item_meeting_edit_0", R.layout.item_meeting_edit);
      sKeys.put("layout/item_workouts_detail_value_start_0", R.layout.item_workouts_detail_value_start);
      sKeys.put("layout/item_workouts_doing_value_start_0", R.layout.item_workouts_doing_value_start);
      sKeys.put("layout/item_workouts_share_map_start_0", R.layout.item_workouts_share_map_start);
      sKeys.put("layout/item_workouts_share_value_start_0", R.layout.item_workouts_share_value_start);
      sKeys.put("layout/layout_permission_exercise_setting_dialog_0", R.layout.layout_permission_exercise_setting_dialog);
      sKeys.put("layout/layout_permission_setting_phone_type_dialog_0", R.layout.layout_permission_setting_phone_type_dialog);
      sKeys.put("layout/layout_watchface_storage_full_dialog_0", R.layout.layout_watchface_storage_full_dialog);
      sKeys.put("layout/layout_year_month_picker_dialog_0", R.layout.layout_year_month_picker_dialog);
      sKeys.put("layout/rv_collects_watchface_item_0", R.layout.rv_collects_watchface_item);
      sKeys.put("layout/rv_install_watchface_cente_detail_item_0", R.layout.rv_install_watchface_cente_detail_item);
      sKeys.put("layout/rv_like_watchface_item_0", R.layout.rv_like_watchface_item);
      sKeys.put("layout/rv_local_customize_watchface_item_0", R.layout.rv_local_customize_watchface_item);
      sKeys.put("layout/rv_local_my_system_watchface_item_0", R.layout.rv_local_my_system_watchface_item);
      sKeys.put("layout/rv_local_system_watchface_item_0", R.layout.rv_local_system_watchface_item);
      sKeys.put("layout/rv_local_watchface_cente_0", R.layout.rv_local_watchface_cente);
      sKeys.put("layout/rv_local_watchface_cente2_0", R.layout.rv_local_watchface_cente2);
      sKeys.put("layout/rv_local_watchface_cente_detail_item_0", R.layout.rv_local_watchface_cente_detail_item);
      sKeys.put("layout/rv_local_watchface_cente_item_0", R.layout.rv_local_watchface_cente_item);
      sKeys.put("layout/rv_local_watchface_cente_item2_0", R.layout.rv_local_watchface_cente_item2);
      sKeys.put("layout/rv_local_watchface_cente_item_new_0", R.layout.rv_local_watchface_cente_item_new);
      sKeys.put("layout/rv_local_watchface_center_online_detail_item_0", R.layout.rv_local_watchface_center_online_detail_item);
      sKeys.put("layout/rv_local_watchface_online_detail_item_0", R.layout.rv_local_watchface_online_detail_item);
      sKeys.put("layout/rv_menstrual_state_item_0", R.layout.rv_menstrual_state_item);
      sKeys.put("layout/rv_menstrual_state_items_0", R.layout.rv_menstrual_state_items);
      sKeys.put("layout/rv_online_watchface_item_0", R.layout.rv_online_watchface_item);
      sKeys.put("layout/rv_summary_sleep_item_0", R.layout.rv_summary_sleep_item);
      sKeys.put("layout/rv_summary_sleep_nap_item_0", R.layout.rv_summary_sleep_nap_item);
      sKeys.put("layout/rv_watchface_edit_clock_item_0", R.layout.rv_watchface_edit_clock_item);
      sKeys.put("layout/rv_watchface_edit_item_0", R.layout.rv_watchface_edit_item);
      sKeys.put("layout/rv_workouts_detail_pace_item_0", R.layout.rv_workouts_detail_pace_item);
      sKeys.put("layout/view_activity_pager_chart_container_0", R.layout.view_activity_pager_chart_container);
      sKeys.put("layout/view_activity_pager_chart_container_pai_0", R.layout.view_activity_pager_chart_container_pai);
      sKeys.put("layout/view_activity_pager_watchface_edit_hr04_container_0", R.layout.view_activity_pager_watchface_edit_hr04_container);
      sKeys.put("layout/view_activity_sport_progress_all_detail_0", R.layout.view_activity_sport_progress_all_detail);
      sKeys.put("layout/view_agps_ota_dialog_0", R.layout.view_agps_ota_dialog);
      sKeys.put("layout/view_ai_health_analysis_0", R.layout.view_ai_health_analysis);
      sKeys.put("layout/view_app_bar_0", R.layout.view_app_bar);
      sKeys.put("layout/view_app_bar_edit_0", R.layout.view_app_bar_edit);
      sKeys.put("layout/view_bind_device_help_item_0", R.layout.view_bind_device_help_item);
      sKeys.put("layout/view_bind_device_search_item_0", R.layout.view_bind_device_search_item);
      sKeys.put("layout/view_bind_pair_dialog_0", R.layout.view_bind_pair_dialog);
      sKeys.put("layout/view_blood_pressure_summary_item_0", R.layout.view_blood_pressure_summary_item);
      sKeys.put("layout/view_chart_active_time_0", R.layout.view_chart_active_time);
      sKeys.put("layout/view_chart_all_active_time_0", R.layout.view_chart_all_active_time);
      sKeys.put("layout/view_chart_all_calories_0", R.layout.view_chart_all_calories);
      sKeys.put("layout/view_chart_all_distance_0", R.layout.view_chart_all_distance);
      sKeys.put("layout/view_chart_all_step_0", R.layout.view_chart_all_step);
      sKeys.put("layout/view_chart_blood_pressure_0", R.layout.view_chart_blood_pressure);
      sKeys.put("layout/view_chart_calories_0", R.layout.view_chart_calories);
      sKeys.put("layout/view_chart_distance_0", R.layout.view_chart_distance);
      sKeys.put("layout/view_chart_heart_rate_0", R.layout.view_chart_heart_rate);
      sKeys.put("layout/view_chart_pai_0", R.layout.view_chart_pai);
      sKeys.put("layout/view_chart_sleep_0", R.layout.view_chart_sleep);
      sKeys.put("layout/view_chart_sp_o2_0", R.layout.view_chart_sp_o2);
      sKeys.put("layout/view_chart_step_0", R.layout.view_chart_step);
      sKeys.put("layout/view_chart_stress_0", R.layout.view_chart_stress);
      sKeys.put("layout/view_contacts_list_item_0", R.layout.view_contacts_list_item);
      sKeys.put("layout/view_default_edit_text_0", R.layout.view_default_edit_text);
      sKeys.put("layout/view_default_menu_0", R.layout.view_default_menu);
      sKeys.put("layout/view_default_menu_card_0", R.layout.view_default_menu_card);
      sKeys.put("layout/view_default_shadow_button_0", R.layout.view_default_shadow_button);
      sKeys.put("layout/view_default_switch_0", R.layout.view_default_switch);
      sKeys.put("layout/view_detail_card_percent_0", R.layout.view_detail_card_percent);
      sKeys.put("layout/view_device_bullet_item_0", R.layout.view_device_bullet_item);
      sKeys.put("layout/view_device_bullet_item_left_0", R.layout.view_device_bullet_item_left);
      sKeys.put("layout/view_device_bullet_item_right_0", R.layout.view_device_bullet_item_right);
      sKeys.put("layout/view_device_bullet_pre_item_left_0", R.layout.view_device_bullet_pre_item_left);
      sKeys.put("layout/view_device_bullet_pre_item_right_0", R.layout.view_device_bullet_pre_item_right);
      sKeys.put("layout/view_device_language_item_0", R.layout.view_device_language_item);
      sKeys.put("layout/view_device_language_item_new_0", R.layout.view_device_language_item_new);
      sKeys.put("layout/view_dialog_workouts_doing_disconnected_0", R.layout.view_dialog_workouts_doing_disconnected);
      sKeys.put("layout/view_faq_item_0", R.layout.view_faq_item);
      sKeys.put("layout/view_file_ota_dialog_0", R.layout.view_file_ota_dialog);
      sKeys.put("layout/view_gps_workout_type_options_sports_0", R.layout.view_gps_workout_type_options_sports);
      sKeys.put("layout/view_gps_workout_type_options_sports_dark_0", R.layout.view_gps_workout_type_options_sports_dark);
      sKeys.put("layout/view_gps_workouts_detial_workout_item_0", R.layout.view_gps_workouts_detial_workout_item);
      sKeys.put("layout/view_gps_workouts_type_my_sports_0", R.layout.view_gps_workouts_type_my_sports);
      sKeys.put("layout/view_gps_workouts_type_my_sports_new_0", R.layout.view_gps_workouts_type_my_sports_new);
      sKeys.put("layout/view_home_card_percent_0", R.layout.view_home_card_percent);
      sKeys.put("layout/view_home_menstrual_0", R.layout.view_home_menstrual);
      sKeys.put("layout/view_main_guide_workouts_d_0", R.layout.view_main_guide_workouts_d);
      sKeys.put("layout/view_menstrual_pager_month_container_0", R.layout.view_menstrual_pager_month_container);
      sKeys.put("layout/view_music_list_item_0", R.layout.view_music_list_item);
      sKeys.put("layout/view_music_select_item_0", R.layout.view_music_select_item);
      sKeys.put("layout/view_pai_faq_item_0", R.layout.view_pai_faq_item);
      sKeys.put("layout/view_pai_percent_0", R.layout.view_pai_percent);
      sKeys.put("layout/view_permission_setting_help_item_0", R.layout.view_permission_setting_help_item);
      sKeys.put("layout/view_permission_setting_menu_view_0", R.layout.view_permission_setting_menu_view);
      sKeys.put("layout/view_picture_select_item_0", R.layout.view_picture_select_item);
      sKeys.put("layout/view_progress_and_text_0", R.layout.view_progress_and_text);
      sKeys.put("layout/view_progress_and_text_stress_0", R.layout.view_progress_and_text_stress);
      sKeys.put("layout/view_server_maintenance_0", R.layout.view_server_maintenance);
      sKeys.put("layout/view_sleep_day_item_0", R.layout.view_sleep_day_item);
      sKeys.put("layout/view_sleep_faq_item_0", R.layout.view_sleep_faq_item);
      sKeys.put("layout/view_sleep_problems_item_0", R.layout.view_sleep_problems_item);
      sKeys.put("layout/view_summary_active_time_0", R.layout.view_summary_active_time);
      sKeys.put("layout/view_summary_blood_pressure_0", R.layout.view_summary_blood_pressure);
      sKeys.put("layout/view_summary_calories_0", R.layout.view_summary_calories);
      sKeys.put("layout/view_summary_distance_0", R.layout.view_summary_distance);
      sKeys.put("layout/view_summary_heart_rate_0", R.layout.view_summary_heart_rate);
      sKeys.put("layout/view_summary_sleep_0", R.layout.view_summary_sleep);
      sKeys.put("layout/view_summary_sleep_item_0", R.layout.view_summary_sleep_item);
      sKeys.put("layout/view_summary_sp_o2_0", R.layout.view_summary_sp_o2);
      sKeys.put("layout/view_summary_step_0", R.layout.view_summary_step);
      sKeys.put("layout/view_summary_stress_0", R.layout.view_summary_stress);
      sKeys.put("layout/view_summary_top_bp_0", R.layout.view_summary_top_bp);
      sKeys.put("layout/view_summary_top_heart_rate_0", R.layout.view_summary_top_heart_rate);
      sKeys.put("layout/view_summary_top_no_0", R.layout.view_summary_top_no);
      sKeys.put("layout/view_summary_top_spo2_0", R.layout.view_summary_top_spo2);
      sKeys.put("layout/view_summary_top_stress_0", R.layout.view_summary_top_stress);
      sKeys.put("layout/view_upgrade_dialog_0", R.layout.view_upgrade_dialog);
      sKeys.put("layout/view_upgrade_ota_dialog_0", R.layout.view_upgrade_ota_dialog);
      sKeys.put("layout/view_watch_list_container_item_alarm_0", R.layout.view_watch_list_container_item_alarm);
      sKeys.put("layout/view_watch_list_container_item_reminder_0", R.layout.view_watch_list_container_item_reminder);
      sKeys.put("layout/view_watch_list_container_item_world_clock_0", R.layout.view_watch_list_container_item_world_clock);
      sKeys.put("layout/view_watchface_pager_ccenter_0", R.layout.view_watchface_pager_ccenter);
      sKeys.put("layout/view_watchface_pager_ccenter_online_0", R.layout.view_watchface_pager_ccenter_online);
      sKeys.put("layout/view_watchface_pager_online_0", R.layout.view_watchface_pager_online);
      sKeys.put("layout/view_week_choose_0", R.layout.view_week_choose);
      sKeys.put("layout/view_widget_watch_brightness_0", R.layout.view_widget_watch_brightness);
      sKeys.put("layout/view_widget_watch_clock_0", R.layout.view_widget_watch_clock);
      sKeys.put("layout/view_widget_watch_display_timeout_0", R.layout.view_widget_watch_display_timeout);
      sKeys.put("layout/view_workouts_doing_foot_0", R.layout.view_workouts_doing_foot);
      // Last of the 300 entries. Adding or removing entries changes how this count relates to the
      // capacity given on the map declaration.
      sKeys.put("layout/widget_device_menu_0", R.layout.widget_device_menu);
    }
  }

  /**
   * Holder for the id-to-name table. Like the layout table, it is filled on first access to
   * InnerBrLookup.sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 33 ids, 0 through 32, that follow, so the backing arrays never grow while
     * filling. SparseArray keeps its keys sorted and binary-searches them. Because the ids below
     * are inserted in rising order, each new key lands at the end and nothing is shifted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 is stored under "_all", ahead of the alphabetical run. Ids 1 to 32 follow with their
      // names in alphabetical order, and every id is unique and contiguous. Each number resolves
      // to exactly one name, so inserting a name in the middle and renumbering would change what
      // every later id resolves to. SparseArray.get returns null for an id outside 0 to 32.
      sKeys.put(0, "_all");
      // From here the names are sorted alphabetically, and the ids simply count up with them. Keep
      // the numbering dense and in step with the ids the binding code passes in.
      sKeys.put(1, "cleanButtonClickListener");
      sKeys.put(2, "cornerRadius");
      sKeys.put(3, "currentValue");
      sKeys.put(4, "date");
      sKeys.put(5, "days");
      sKeys.put(6, "device");
      sKeys.put(7, "deviceBinding");
      sKeys.put(8, "deviceName");
      sKeys.put(9, "devicePaired");
      sKeys.put(10, "devices");
      sKeys.put(11, "dialogTitle");
      sKeys.put(12, "hasMap");
      sKeys.put(13, "item");
      sKeys.put(14, "language");
      sKeys.put(15, "level");
      sKeys.put(16, "listener");
      sKeys.put(17, "name");
      sKeys.put(18, "onChangeValueCommand");
      sKeys.put(19, "onClickListener");
      sKeys.put(20, "onDayClickCommand");
      sKeys.put(21, "onMinusLevelClickListener");
      sKeys.put(22, "onPlusLevelClickListener");
      sKeys.put(23, "pai");
      sKeys.put(24, "presenter");
      sKeys.put(25, "selected");
      sKeys.put(26, "telephoneSwitch");
      sKeys.put(27, "telephoneSwitchChangeListener");
      sKeys.put(28, "textValue");
      sKeys.put(29, "time");
      sKeys.put(30, "upgradeContent");
      sKeys.put(31, "value");
      sKeys.put(32, "vm");
    }
  }
}
