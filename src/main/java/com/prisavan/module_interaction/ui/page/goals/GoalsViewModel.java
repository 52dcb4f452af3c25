/*
 * Holds the five goal values the goals page binds to, each read once from DeviceGoalPreferences
 * when the view model is built, plus the list of choices each goal's picker shows. Nothing here
 * writes a goal back. finishActivity only posts a finish state for the page to observe.
 */
package com.prisavan.module_interaction.ui.page.goals;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.device_manager.DeviceGoalPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The five daily goals shown by GoalsActivity, starting from the stored preferences, and the
 * values each goal's picker offers.
 */
public class GoalsViewModel extends MyBaseViewModel {

    public enum ViewModelState {
        finish
    }

    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();

    /**
     * Each value is read from the preferences only at construction, so a preference changed later
     * shows only in a new instance.
     */
    public final ObservableField<Integer> stepsInterval = new ObservableField<>(DeviceGoalPreferences.getStepGoal());
    public final ObservableField<Integer> distanceInterval = new ObservableField<>(DeviceGoalPreferences.getDistanceGoal());
    public final ObservableField<Integer> activeTimeInterval = new ObservableField<>(DeviceGoalPreferences.getActiveTimeGoal());
    public final ObservableField<Integer> calorieInterval = new ObservableField<>(DeviceGoalPreferences.getCalorieGoal());
    public final ObservableField<Integer> sleepInterval = new ObservableField<>(DeviceGoalPreferences.getSleepGoal());

    // 步数 1000-50000 步1000，距离 1-50 千米，活动时长 10-300 分钟步10，卡路里 50-2000 步50，睡眠 1-12 小时
    public final List<Integer> stepsIntervalData = range(1000, 50000, 1000);
    public final List<Integer> distanceIntervalData = range(1, 50, 1);
    public final List<Integer> activeTimeIntervalData = range(10, 300, 10);
    public final List<Integer> calorieIntervalData = range(50, 2000, 50);
    public final List<Integer> sleepIntervalData = range(1, 12, 1);

    public GoalsViewModel(Application application) {
        super(application);
    }

    public void finishActivity() {
        // setValue must be called on the main thread.
        state.setValue(ViewModelState.finish);
    }

    /**
     * Builds from, from + step, and so on up to and including to when a step lands on it. For
     * example, range(10, 300, 10) gives 10, 20, ..., 300, which is 30 values, and range(1000,
     * 50000, 1000) gives 50. A step that skips past to stops below it, and step must be positive
     * or the loop never ends.
     */
    private static List<Integer> range(int from, int to, int step) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i += step) {
            list.add(i);
        }
        return list;
    }
}
