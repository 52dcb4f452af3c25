/*
 * Maps this module's layouts to their generated binding classes for the data-binding library.
 * getDataBinder turns a resource layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string to pick the binding class,
 * which lets activity_main use a separate class for its layout-ldrtl variant. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString turns BR ids into names.
 * collectDependencies returns the mappers of other modules and libraries, which cover layouts not
 * listed here; for those layouts every lookup in this class gives null or 0.
 */
package com.prisavan.hawofit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisavan.hawofit.databinding.ActivityEditCardBindingImpl;
import com.prisavan.hawofit.databinding.ActivityMainBindingImpl;
import com.prisavan.hawofit.databinding.ActivityMainBindingLdrtlImpl;
import com.prisavan.hawofit.databinding.AppMainDeviceGpsMenuViewBindingImpl;
import com.prisavan.hawofit.databinding.FragmentMainActivityBindingImpl;
import com.prisavan.hawofit.databinding.FragmentMainDeviceBindingImpl;
import com.prisavan.hawofit.databinding.FragmentMainMeBindingImpl;
import com.prisavan.hawofit.databinding.FragmentMainWorkoutsBindingImpl;
import com.prisavan.hawofit.databinding.FragmentMainWorkoutsGpsBindingImpl;
import com.prisavan.hawofit.databinding.ViewActivitySportProgressBindingImpl;
import com.prisavan.hawofit.databinding.ViewHomeBpBindingImpl;
import com.prisavan.hawofit.databinding.ViewHomeMenstrualBindingImpl;
import com.prisavan.hawofit.databinding.ViewHomePaiBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivityHeartRateBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivityLastSportBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivityLastSportTempBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivitySleepBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivitySpo2BindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivityStepBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainActivityStressBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainDeviceHeaderBindingImpl;
import com.prisavan.hawofit.databinding.ViewMainWorkoutItemBindingImpl;
import com.prisavan.hawofit.databinding.ViewSelectedWorkoutTypeItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 22 with no gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as a layout that is not in the table.
   */
  private static final int LAYOUT_ACTIVITYEDITCARD = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_APPMAINDEVICEGPSMENUVIEW = 3;

  private static final int LAYOUT_FRAGMENTMAINACTIVITY = 4;

  private static final int LAYOUT_FRAGMENTMAINDEVICE = 5;

  private static final int LAYOUT_FRAGMENTMAINME = 6;

  private static final int LAYOUT_FRAGMENTMAINWORKOUTS = 7;

  private static final int LAYOUT_FRAGMENTMAINWORKOUTSGPS = 8;

  private static final int LAYOUT_VIEWACTIVITYSPORTPROGRESS = 9;

  private static final int LAYOUT_VIEWHOMEBP = 10;

  private static final int LAYOUT_VIEWHOMEMENSTRUAL = 11;

  private static final int LAYOUT_VIEWHOMEPAI = 12;

  private static final int LAYOUT_VIEWMAINACTIVITYHEARTRATE = 13;

  private static final int LAYOUT_VIEWMAINACTIVITYLASTSPORT = 14;

  private static final int LAYOUT_VIEWMAINACTIVITYLASTSPORTTEMP = 15;

  private static final int LAYOUT_VIEWMAINACTIVITYSLEEP = 16;

  private static final int LAYOUT_VIEWMAINACTIVITYSPO2 = 17;

  private static final int LAYOUT_VIEWMAINACTIVITYSTEP = 18;

  private static final int LAYOUT_VIEWMAINACTIVITYSTRESS = 19;

  private static final int LAYOUT_VIEWMAINDEVICEHEADER = 20;

  private static final int LAYOUT_VIEWMAINWORKOUTITEM = 21;

  private static final int LAYOUT_VIEWSELECTEDWORKOUTTYPEITEM = 22;

  /**
   * Maps each R.layout resource id to the local constant switched on in getDataBinder; capacity 22
   * matches the 22 entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once during class initialization, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_card, LAYOUT_ACTIVITYEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_main_device_gps_menu_view, LAYOUT_APPMAINDEVICEGPSMENUVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_activity, LAYOUT_FRAGMENTMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_device, LAYOUT_FRAGMENTMAINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_me, LAYOUT_FRAGMENTMAINME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_workouts, LAYOUT_FRAGMENTMAINWORKOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_workouts_gps, LAYOUT_FRAGMENTMAINWORKOUTSGPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activity_sport_progress, LAYOUT_VIEWACTIVITYSPORTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_bp, LAYOUT_VIEWHOMEBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_menstrual, LAYOUT_VIEWHOMEMENSTRUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_pai, LAYOUT_VIEWHOMEPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_heart_rate, LAYOUT_VIEWMAINACTIVITYHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_last_sport, LAYOUT_VIEWMAINACTIVITYLASTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_last_sport_temp, LAYOUT_VIEWMAINACTIVITYLASTSPORTTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_sleep, LAYOUT_VIEWMAINACTIVITYSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_spo2, LAYOUT_VIEWMAINACTIVITYSPO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_step, LAYOUT_VIEWMAINACTIVITYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_activity_stress, LAYOUT_VIEWMAINACTIVITYSTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_device_header, LAYOUT_VIEWMAINDEVICEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_workout_item, LAYOUT_VIEWMAINWORKOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_selected_workout_type_item, LAYOUT_VIEWSELECTEDWORKOUTTYPEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not in the table this is 0, and the method falls through to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is expected to be a string such as layout/name_0; it, not the layout id alone,
      // picks the binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag is treated as an error, not as a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag strings of its own layout; any other string throws
      // IllegalArgumentException that includes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITCARD: {
          // Example: R.layout.activity_edit_card gives local id 1, and a root tagged
          // "layout/activity_edit_card_0" yields an ActivityEditCardBindingImpl.
          if ("layout/activity_edit_card_0".equals(tag)) {
            return new ActivityEditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_card is invalid. Received: " + tag);
        }
        // activity_main has two layout files, the default one and the layout-ldrtl one; both share
        // R.layout.activity_main, so only the tag tells them apart.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // A root tagged from the layout-ldrtl folder gets its own binding class rather than
          // ActivityMainBindingImpl.
          if ("layout-ldrtl/activity_main_0".equals(tag)) {
            return new ActivityMainBindingLdrtlImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPMAINDEVICEGPSMENUVIEW: {
          if ("layout/app_main_device_gps_menu_view_0".equals(tag)) {
            return new AppMainDeviceGpsMenuViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_main_device_gps_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINACTIVITY: {
          if ("layout/fragment_main_activity_0".equals(tag)) {
            return new FragmentMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDEVICE: {
          if ("layout/fragment_main_device_0".equals(tag)) {
            return new FragmentMainDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINME: {
          if ("layout/fragment_main_me_0".equals(tag)) {
            return new FragmentMainMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWORKOUTS: {
          if ("layout/fragment_main_workouts_0".equals(tag)) {
            return new FragmentMainWorkoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_workouts is invalid. Received: " + tag);
        }
        // fragment_main_workouts_gps is a layout separate from fragment_main_workouts, with its
        // own local id 8 and binding class.
        case  LAYOUT_FRAGMENTMAINWORKOUTSGPS: {
          if ("layout/fragment_main_workouts_gps_0".equals(tag)) {
            return new FragmentMainWorkoutsGpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_workouts_gps is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITYSPORTPROGRESS: {
          if ("layout/view_activity_sport_progress_0".equals(tag)) {
            return new ViewActivitySportProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_activity_sport_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEBP: {
          if ("layout/view_home_bp_0".equals(tag)) {
            return new ViewHomeBpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_bp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMENSTRUAL: {
          if ("layout/view_home_menstrual_0".equals(tag)) {
            return new ViewHomeMenstrualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_menstrual is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEPAI: {
          if ("layout/view_home_pai_0".equals(tag)) {
            return new ViewHomePaiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_pai is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYHEARTRATE: {
          if ("layout/view_main_activity_heart_rate_0".equals(tag)) {
            return new ViewMainActivityHeartRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYLASTSPORT: {
          if ("layout/view_main_activity_last_sport_0".equals(tag)) {
            return new ViewMainActivityLastSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_last_sport is invalid. Received: " + tag);
        }
        // view_main_activity_last_sport_temp is separate from view_main_activity_last_sport, with
        // local id 15 and its own class.
        case  LAYOUT_VIEWMAINACTIVITYLASTSPORTTEMP: {
          if ("layout/view_main_activity_last_sport_temp_0".equals(tag)) {
            return new ViewMainActivityLastSportTempBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_last_sport_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSLEEP: {
          if ("layout/view_main_activity_sleep_0".equals(tag)) {
            return new ViewMainActivitySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_sleep is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSPO2: {
          if ("layout/view_main_activity_spo2_0".equals(tag)) {
            return new ViewMainActivitySpo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_spo2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSTEP: {
          if ("layout/view_main_activity_step_0".equals(tag)) {
            return new ViewMainActivityStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_step is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINACTIVITYSTRESS: {
          if ("layout/view_main_activity_stress_0".equals(tag)) {
            return new ViewMainActivityStressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_activity_stress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINDEVICEHEADER: {
          if ("layout/view_main_device_header_0".equals(tag)) {
            return new ViewMainDeviceHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_device_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINWORKOUTITEM: {
          if ("layout/view_main_workout_item_0".equals(tag)) {
            return new ViewMainWorkoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_workout_item is invalid. Received: " + tag);
        }
        // Last case, local id 22. A new layout needs an id constant, a table entry, a case here
        // and a tag key in InnerLayoutIdLookup, or lookups for it fail.
        case  LAYOUT_VIEWSELECTEDWORKOUTTYPEITEM: {
          if ("layout/view_selected_workout_type_item_0".equals(tag)) {
            return new ViewSelectedWorkoutTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_selected_workout_type_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table; a listed id either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout only the first view's tag is checked for null; no case builds a binding
    // from several root views, so null is returned after the check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-ldrtl/activity_main_0" gives R.layout.activity_main, while a tag missing
    // from the map yields null here and 0 as the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, so ids below 0 or above 34 come back as
    // null; for example 33 gives "vm".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 equals the nine mappers added below; every call builds a new list with new mapper
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // Each entry is the generated mapper of another module or library, which owns its own layouts
    // and BR ids.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gzuliyujiang.imagepicker.DataBinderMapperImpl());
    result.add(new com.prisavan.module_interaction.DataBinderMapperImpl());
    result.add(new com.prisavan.module_service.DataBinderMapperImpl());
    result.add(new com.cydetro.android.scaffold.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class; its table is built when sKeys is first used from convertBrIdToString, not
   * when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Entries 0 through 34 mirror the BR constants one to one, and capacity 35 holds them all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "checkedWorkoutType");
      sKeys.put(2, "cleanButtonClickListener");
      sKeys.put(3, "cornerRadius");
      sKeys.put(4, "currentValue");
      sKeys.put(5, "date");
      sKeys.put(6, "days");
      sKeys.put(7, "device");
      sKeys.put(8, "deviceBinding");
      sKeys.put(9, "deviceName");
      sKeys.put(10, "devicePaired");
      sKeys.put(11, "devices");
      sKeys.put(12, "dialogTitle");
      sKeys.put(13, "hasMap");
      sKeys.put(14, "item");
      sKeys.put(15, "language");
      sKeys.put(16, "level");
      sKeys.put(17, "listener");
      sKeys.put(18, "name");
      sKeys.put(19, "onChangeValueCommand");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "onDayClickCommand");
      sKeys.put(22, "onMinusLevelClickListener");
      sKeys.put(23, "onPlusLevelClickListener");
      sKeys.put(24, "pai");
      sKeys.put(25, "presenter");
      sKeys.put(26, "selected");
      sKeys.put(27, "telephoneSwitch");
      sKeys.put(28, "telephoneSwitchChangeListener");
      sKeys.put(29, "textValue");
      sKeys.put(30, "time");
      sKeys.put(31, "upgradeContent");
      sKeys.put(32, "value");
      sKeys.put(33, "vm");
      sKeys.put(34, "workoutType");
    }
  }

  /**
   * Also a nested holder, built on the first getLayoutId call that gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 23 keys: one per layout plus the extra layout-ldrtl tag of activity_main.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_edit_card_0", R.layout.activity_edit_card);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // Two tags share one resource id here, the reverse of the tag check that splits them in
      // getDataBinder.
      sKeys.put("layout-ldrtl/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/app_main_device_gps_menu_view_0", R.layout.app_main_device_gps_menu_view);
      sKeys.put("layout/fragment_main_activity_0", R.layout.fragment_main_activity);
      sKeys.put("layout/fragment_main_device_0", R.layout.fragment_main_device);
      sKeys.put("layout/fragment_main_me_0", R.layout.fragment_main_me);
      sKeys.put("layout/fragment_main_workouts_0", R.layout.fragment_main_workouts);
      sKeys.put("layout/fragment_main_workouts_gps_0", R.layout.fragment_main_workouts_gps);
      sKeys.put("layout/view_activity_sport_progress_0", R.layout.view_activity_sport_progress);
      sKeys.put("layout/view_home_bp_0", R.layout.view_home_bp);
      sKeys.put("layout/view_home_menstrual_0", R.layout.view_home_menstrual);
      sKeys.put("layout/view_home_pai_0", R.layout.view_home_pai);
      sKeys.put("layout/view_main_activity_heart_rate_0", R.layout.view_main_activity_heart_rate);
      sKeys.put("layout/view_main_activity_last_sport_0", R.layout.view_main_activity_last_sport);
      sKeys.put("layout/view_main_activity_last_sport_temp_0", R.layout.view_main_activity_last_sport_temp);
      sKeys.put("layout/view_main_activity_sleep_0", R.layout.view_main_activity_sleep);
      sKeys.put("layout/view_main_activity_spo2_0", R.layout.view_main_activity_spo2);
      sKeys.put("layout/view_main_activity_step_0", R.layout.view_main_activity_step);
      sKeys.put("layout/view_main_activity_stress_0", R.layout.view_main_activity_stress);
      sKeys.put("layout/view_main_device_header_0", R.layout.view_main_device_header);
      sKeys.put("layout/view_main_workout_item_0", R.layout.view_main_workout_item);
      // Every tag accepted by getDataBinder has a key in this map, so tag-to-id and id-to-binding
      // lookups agree.
      sKeys.put("layout/view_selected_workout_type_item_0", R.layout.view_selected_workout_type_item);
    }
  }
}
