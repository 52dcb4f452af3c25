package com.prisavan.module_interaction;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsDetialWorkoutItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsTypeMySportsBindingImpl;
import com.prisavan.module_interaction.databinding.ViewGpsWorkoutsTypeMySportsNewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewHomeCardPercentBindingImpl;
import com.prisavan.module_interaction.databinding.ViewHomeMenstrualBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMainGuideWorkoutsDBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMenstrualPagerMonthContainerBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicListItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewMusicSelectItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPaiFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPaiPercentBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingHelpItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPermissionSettingMenuViewBindingImpl;
import com.prisavan.module_interaction.databinding.ViewPictureSelectItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextBindingImpl;
import com.prisavan.module_interaction.databinding.ViewProgressAndTextStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewServerMaintenanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepDayItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepFaqItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSleepProblemsItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryActiveTimeBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryBloodPressureBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryCaloriesBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryDistanceBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySleepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySleepItemBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummarySpO2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryStepBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopBpBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopHeartRateBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopNoBindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopSpo2BindingImpl;
import com.prisavan.module_interaction.databinding.ViewSummaryTopStressBindingImpl;
import com.prisavan.module_interaction.databinding.ViewUpgradeDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewUpgradeOtaDialogBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemAlarmBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemReminderBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchListContainerItemWorldClockBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerCcenterOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWatchfacePagerOnlineBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWeekChooseBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchBrightnessBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchClockBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWidgetWatchDisplayTimeoutBindingImpl;
import com.prisavan.module_interaction.databinding.ViewWorkoutsDoingFootBindingImpl;
import com.prisavan.module_interaction.databinding.WidgetDeviceMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module's layouts. It turns resource layout ids into internal ids 1 to 300,
 * checks each root view's tag against the expected layout name, creates the matching binding
 * class, and lists the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource layout id to this module's internal id, 1 to 300. Capacity 300 matches that
   * count. A key that is absent reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(300);

  /**
   * Builds the binding for internal ids 251 to 300, one layout per id. The caller has already
   * rejected a null tag. A tag that does not name the expected layout throws instead of falling
   * back to another binding.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
                                                            View view, int internalId, Object tag) {
    switch(internalId) {
      case  251: {
        // The tag must equal this exact string. Any other string, or a tag that is not a String,
        // makes equals false and ends in the IllegalArgumentException below, never in a null
        // return. Case numbers 251 to 300 must stay in step with the ids stored in
        // INTERNAL_LAYOUT_ID_LOOKUP for the same layouts, or a view gets checked against the wrong
        // layout name.
        if ("layout/view_gps_workout_type_options_sports_dark_0".equals(tag)) {
          return new ViewGpsWorkoutTypeOptionsSportsDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workout_type_options_sports_dark is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/view_gps_workouts_detial_workout_item_0".equals(tag)) {
          return new ViewGpsWorkoutsDetialWorkoutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_detial_workout_item is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/view_gps_workouts_type_my_sports_0".equals(tag)) {
          return new ViewGpsWorkoutsTypeMySportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_type_my_sports is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/view_gps_workouts_type_my_sports_new_0".equals(tag)) {
          return new ViewGpsWorkoutsTypeMySportsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gps_workouts_type_my_sports_new is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/view_home_card_percent_0".equals(tag)) {
          return new ViewHomeCardPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_card_percent is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/view_home_menstrual_0".equals(tag)) {
          return new ViewHomeMenstrualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_menstrual is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/view_main_guide_workouts_d_0".equals(tag)) {
          return new ViewMainGuideWorkoutsDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_guide_workouts_d is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/view_menstrual_pager_month_container_0".equals(tag)) {
          return new ViewMenstrualPagerMonthContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menstrual_pager_month_container is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/view_music_list_item_0".equals(tag)) {
          return new ViewMusicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_list_item is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/view_music_select_item_0".equals(tag)) {
          return new ViewMusicSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_music_select_item is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/view_pai_faq_item_0".equals(tag)) {
          return new ViewPaiFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pai_faq_item is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/view_pai_percent_0".equals(tag)) {
          return new ViewPaiPercentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pai_percent is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/view_permission_setting_help_item_0".equals(tag)) {
          return new ViewPermissionSettingHelpItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_setting_help_item is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_permission_setting_menu_view_0".equals(tag)) {
          return new ViewPermissionSettingMenuViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_permission_setting_menu_view is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/view_picture_select_item_0".equals(tag)) {
          return new ViewPictureSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_picture_select_item is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/view_progress_and_text_0".equals(tag)) {
          return new ViewProgressAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_and_text is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/view_progress_and_text_stress_0".equals(tag)) {
          return new ViewProgressAndTextStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress_and_text_stress is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/view_server_maintenance_0".equals(tag)) {
          return new ViewServerMaintenanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_server_maintenance is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/view_sleep_day_item_0".equals(tag)) {
          return new ViewSleepDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_day_item is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/view_sleep_faq_item_0".equals(tag)) {
          return new ViewSleepFaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_faq_item is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_sleep_problems_item_0".equals(tag)) {
          return new ViewSleepProblemsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_sleep_problems_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/view_summary_active_time_0".equals(tag)) {
          return new ViewSummaryActiveTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_active_time is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/view_summary_blood_pressure_0".equals(tag)) {
          return new ViewSummaryBloodPressureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_blood_pressure is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/view_summary_calories_0".equals(tag)) {
          return new ViewSummaryCaloriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_calories is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/view_summary_distance_0".equals(tag)) {
          return new ViewSummaryDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_distance is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/view_summary_heart_rate_0".equals(tag)) {
          return new ViewSummaryHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_heart_rate is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/view_summary_sleep_0".equals(tag)) {
          return new ViewSummarySleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sleep is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/view_summary_sleep_item_0".equals(tag)) {
          return new ViewSummarySleepItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sleep_item is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/view_summary_sp_o2_0".equals(tag)) {
          return new ViewSummarySpO2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_sp_o2 is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/view_summary_step_0".equals(tag)) {
          return new ViewSummaryStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_step is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/view_summary_stress_0".equals(tag)) {
          return new ViewSummaryStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_stress is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/view_summary_top_bp_0".equals(tag)) {
          return new ViewSummaryTopBpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_bp is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/view_summary_top_heart_rate_0".equals(tag)) {
          return new ViewSummaryTopHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_heart_rate is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/view_summary_top_no_0".equals(tag)) {
          return new ViewSummaryTopNoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_no is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/view_summary_top_spo2_0".equals(tag)) {
          return new ViewSummaryTopSpo2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_spo2 is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/view_summary_top_stress_0".equals(tag)) {
          return new ViewSummaryTopStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_summary_top_stress is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/view_upgrade_dialog_0".equals(tag)) {
          return new ViewUpgradeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upgrade_dialog is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/view_upgrade_ota_dialog_0".equals(tag)) {
          return new ViewUpgradeOtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_upgrade_ota_dialog is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/view_watch_list_container_item_alarm_0".equals(tag)) {
          return new ViewWatchListContainerItemAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_alarm is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/view_watch_list_container_item_reminder_0".equals(tag)) {
          return new ViewWatchListContainerItemReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_reminder is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/view_watch_list_container_item_world_clock_0".equals(tag)) {
          return new ViewWatchListContainerItemWorldClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watch_list_container_item_world_clock is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/view_watchface_pager_ccenter_0".equals(tag)) {
          return new ViewWatchfacePagerCcenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_ccenter is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/view_watchface_pager_ccenter_online_0".equals(tag)) {
          return new ViewWatchfacePagerCcenterOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_ccenter_online is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/view_watchface_pager_online_0".equals(tag)) {
          return new ViewWatchfacePagerOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_watchface_pager_online is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/view_week_choose_0".equals(tag)) {
          return new ViewWeekChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_choose is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/view_widget_watch_brightness_0".equals(tag)) {
          return new ViewWidgetWatchBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_brightness is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/view_widget_watch_clock_0".equals(tag)) {
          return new ViewWidgetWatchClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_clock is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/view_widget_watch_display_timeout_0".equals(tag)) {
          return new ViewWidgetWatchDisplayTimeoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_watch_display_timeout is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/view_workouts_doing_foot_0".equals(tag)) {
          return new ViewWorkoutsDoingFootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workouts_doing_foot is invalid. Received: " + tag);
      }
      case  300: {
        if ("layout/widget_device_menu_0".equals(tag)) {
          return new WidgetDeviceMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_device_menu is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 251 to 300, which the block arithmetic in getDataBinder never
    // sends here. In that case the result is null, the same as "not found".
    return null;
  }

  /**
   * Resolves a single-root view to its binding. The layout id is translated to an internal id, the
   * view's tag is required, and the internal id is routed to the method that owns its block of 50.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means "no layout of this module". That
    // is why internal ids start at 1 and why only values above 0 go on to the tag check and the
    // dispatch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged view is an error and throws, unlike an unknown layout
      // id, which quietly returns null. The tag is read once and passed down, so the block methods
      // can assume it is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method covers a block of 50 internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: id 251 gives (251 - 1) / 50 = 5, and id 300 gives 299 / 50 = 5, so both
        // reach internalGetViewDataBinding5. Id 250 gives 249 / 50 = 4 instead. The subtraction of
        // 1 keeps each block's top id (50, 100, ... 300) in the same block as the ids below it.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is the "no binding from this mapper" result for a layout id that has no entry in
    // INTERNAL_LAYOUT_ID_LOOKUP, or whose block value has no case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below. A null or empty array gives null without touching the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag on a known layout throws, and every
      // other path through this method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. Checking for null before returning avoids a
    // NullPointerException from unboxing a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is returned as is, with no default substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below. These are the mappers of the libraries and
    // modules whose layouts this module can also bind.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.imagepicker.DataBinderMapperImpl());
    result.add(new com.prisavan.module_service.DataBinderMapperImpl());
    result.add(new com.cydetro.android.scaffold.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class is initialized by the JVM on first access to sKeys. The map is therefore
   * built the first time getLayoutId runs with a non-null tag, not when DataBinderMapperImpl
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 300 matches the 300 internal layout ids, 1 to 300, handled by this mapper.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(300);
  }
}
