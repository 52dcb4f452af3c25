package com.prisavan.module_interaction;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.databinding.RvOnlineWatchfaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvSummarySleepItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvSummarySleepNapItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWatchfaceEditClockItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWatchfaceEditItemBindingImpl;
import com.prisavan.module_interaction.databinding.RvWorkoutsDetailPaceItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerPaiBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewActivitySportProgressAllDetailBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAgpsOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAiHealthAnalysisBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAppBarBindingImpl;
import com.prisavan.module_interaction.databinding.ViewAppBarEditBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindDeviceHelpItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindDeviceSearchItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBindPairDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewBloodPressureSummaryItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartAllStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartBloodPressureBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartPaiBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartSleepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartSpO2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewChartStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewContactsListItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultEditTextBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultMenuBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultMenuCardBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultShadowButtonBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDefaultSwitchBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDetailCardPercentBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletItemLeftBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletItemRightBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletPreItemLeftBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceBulletPreItemRightBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceLanguageItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDeviceLanguageItemNewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewDialogWorkoutsDoingDisconnectedBindingImpl;
import com.prisavan.module_interaction.databinding.ViewFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewFileOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutTypeOptionsSportsBindingImpl;

/**
 * Maps a layout's internal id, plus the tag on its root view, to that layout's binding class. The
 * method below covers ids 201 to 250. Each id stands for exactly one layout name and one binding
 * class, and all three must be changed together. If a case's id, tag string or class disagree, the
 * method either throws on valid views or builds a binding for the wrong layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Checks the view tag and builds the matching binding implementation
   * for the internal layout ids 201 to 250.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id picks the case, and the tag only confirms it. Any id outside 201 to 250 matches no
    // case and reaches the null return below, without the tag being read.
    switch(internalId) {
      case  201: {
        // The literal goes on the left so that a view with no tag makes equals return false rather
        // than throwing a NullPointerException. Such a view then gets the IllegalArgumentException
        // below, whose message ends in "Received: null". The match is exact and case-sensitive.
        // Only the "_0" form of each layout's tag is accepted, so any other suffix throws.
        if ("layout/rv_online_watchface_item_0".equals(tag)) {
          return new RvOnlineWatchfaceItemBindingImpl(component, view);
        }
        // A known id with the wrong tag always throws. It never falls through to another case or
        // to the null return, so a bad tag cannot be mistaken for an unknown id.
        throw new IllegalArgumentException("The tag for rv_online_watchface_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/rv_summary_sleep_item_0".equals(tag)) {
          return new RvSummarySleepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_summary_sleep_item is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/rv_summary_sleep_nap_item_0".equals(tag)) {
          return new RvSummarySleepNapItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_summary_sleep_nap_item is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/rv_watchface_edit_clock_item_0".equals(tag)) {
          return new RvWatchfaceEditClockItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_watchface_edit_clock_item is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/rv_watchface_edit_item_0".equals(tag)) {
          return new RvWatchfaceEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_watchface_edit_item is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/rv_workouts_detail_pace_item_0".equals(tag)) {
          return new RvWorkoutsDetailPaceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_workouts_detail_pace_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/view_activity_pager_chart_container_0".equals(tag)) {
          return new ViewActivityPagerChartContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_chart_container is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_activity_pager_chart_container_pai_0".equals(tag)) {
          return new ViewActivityPagerChartContainerPaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_chart_container_pai is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_activity_pager_watchface_edit_hr04_container_0".equals(tag)) {
          return new ViewActivityPagerWatchfaceEditHr04ContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_pager_watchface_edit_hr04_container is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_activity_sport_progress_all_detail_0".equals(tag)) {
          return new ViewActivitySportProgressAllDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activity_sport_progress_all_detail is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/view_agps_ota_dialog_0".equals(tag)) {
          return new ViewAgpsOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_agps_ota_dialog is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_ai_health_analysis_0".equals(tag)) {
          return new ViewAiHealthAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ai_health_analysis is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_app_bar_0".equals(tag)) {
          return new ViewAppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar is invalid. Received: " + tag);
      }
      case  214: {
        // Tags are never matched by prefix. If id 213 arrives with "layout/view_app_bar_edit_0",
        // it throws even though that tag is valid for 214. Likewise "layout/view_app_bar_0" with
        // id 214 throws. The tag has to fit the id it comes with, not just any layout in this
        // range.
        if ("layout/view_app_bar_edit_0".equals(tag)) {
          return new ViewAppBarEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_app_bar_edit is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_bind_device_help_item_0".equals(tag)) {
          return new ViewBindDeviceHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_device_help_item is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_bind_device_search_item_0".equals(tag)) {
          return new ViewBindDeviceSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_device_search_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_bind_pair_dialog_0".equals(tag)) {
          return new ViewBindPairDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_pair_dialog is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_blood_pressure_summary_item_0".equals(tag)) {
          return new ViewBloodPressureSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blood_pressure_summary_item is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_chart_active_time_0".equals(tag)) {
          return new ViewChartActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_active_time is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_chart_all_active_time_0".equals(tag)) {
          return new ViewChartAllActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_active_time is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_chart_all_calories_0".equals(tag)) {
          return new ViewChartAllCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_calories is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_chart_all_distance_0".equals(tag)) {
          return new ViewChartAllDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_distance is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_chart_all_step_0".equals(tag)) {
          return new ViewChartAllStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_all_step is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_chart_blood_pressure_0".equals(tag)) {
          return new ViewChartBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_blood_pressure is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/view_chart_calories_0".equals(tag)) {
          return new ViewChartCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_calories is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_chart_distance_0".equals(tag)) {
          return new ViewChartDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_distance is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/view_chart_heart_rate_0".equals(tag)) {
          return new ViewChartHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_heart_rate is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/view_chart_pai_0".equals(tag)) {
          return new ViewChartPaiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_pai is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/view_chart_sleep_0".equals(tag)) {
          return new ViewChartSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_sleep is invalid. Received: " + tag);
      }
      case  230: {
        // The layout is view_chart_sp_o2, but the class is ViewChartSpO2BindingImpl. Any rename
        // must keep the tag string, the message and the class name in step by hand, because
        // nothing here derives one from another.
        if ("layout/view_chart_sp_o2_0".equals(tag)) {
          return new ViewChartSpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_sp_o2 is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/view_chart_step_0".equals(tag)) {
          return new ViewChartStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_step is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/view_chart_stress_0".equals(tag)) {
          return new ViewChartStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_chart_stress is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/view_contacts_list_item_0".equals(tag)) {
          return new ViewContactsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_contacts_list_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/view_default_edit_text_0".equals(tag)) {
          return new ViewDefaultEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_edit_text is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/view_default_menu_0".equals(tag)) {
          return new ViewDefaultMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_menu is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/view_default_menu_card_0".equals(tag)) {
          return new ViewDefaultMenuCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_menu_card is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/view_default_shadow_button_0".equals(tag)) {
          return new ViewDefaultShadowButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_shadow_button is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/view_default_switch_0".equals(tag)) {
          return new ViewDefaultSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_default_switch is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/view_detail_card_percent_0".equals(tag)) {
          return new ViewDetailCardPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_detail_card_percent is invalid. Received: " + tag);
      }
      case  240: {
        // Ids 240 to 244 are five separate layouts with near-identical names. Each tag is compared
        // in full, so "layout/view_device_bullet_item_left_0" fails at 240 and is accepted only at
        // 241.
        if ("layout/view_device_bullet_item_0".equals(tag)) {
          return new ViewDeviceBulletItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_item is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/view_device_bullet_item_left_0".equals(tag)) {
          return new ViewDeviceBulletItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_item_left is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/view_device_bullet_item_right_0".equals(tag)) {
          return new ViewDeviceBulletItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_item_right is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/view_device_bullet_pre_item_left_0".equals(tag)) {
          return new ViewDeviceBulletPreItemLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_pre_item_left is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/view_device_bullet_pre_item_right_0".equals(tag)) {
          return new ViewDeviceBulletPreItemRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_bullet_pre_item_right is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/view_device_language_item_0".equals(tag)) {
          return new ViewDeviceLanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_language_item is invalid. Received: " + tag);
      }
      case  246: {
        // The "_new" layout has its own id and class. Handing it id 245 throws, because its tag is
        // longer than the "layout/view_device_language_item_0" expected there.
        if ("layout/view_device_language_item_new_0".equals(tag)) {
          return new ViewDeviceLanguageItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_language_item_new is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/view_dialog_workouts_doing_disconnected_0".equals(tag)) {
          return new ViewDialogWorkoutsDoingDisconnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_workouts_doing_disconnected is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/view_faq_item_0".equals(tag)) {
          return new ViewFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_faq_item is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/view_file_ota_dialog_0".equals(tag)) {
          return new ViewFileOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_file_ota_dialog is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/view_gps_workout_type_options_sports_0".equals(tag)) {
          return new ViewGpsWorkoutTypeOptionsSportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workout_type_options_sports is invalid. Received: " + tag);
      }
    }
    // Null here means only that the id is not in 201 to 250. A known id with a wrong tag never
    // returns null because it throws first. Callers must check for null before using the result.
    return null;
  }

}
