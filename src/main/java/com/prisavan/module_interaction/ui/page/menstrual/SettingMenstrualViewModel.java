/*
 * Backs a settings screen for cycle length, period length and two reminder switches. The
 * constructor fills the picker ranges and loads the user's stored setting into observable fields.
 * setting() writes those fields back, saves them locally, then pushes them to the device by one of
 * two paths chosen by DeviceDifferenceManager.MenstrualCycle.isOldApi(). The old path sends
 * predicted dates built by getMenstrual; the other sends the whole setting with the latest
 * recorded period. Both report progress through state, post refresh events on success, and on
 * failure may flip back the switch just toggled.
 */
package com.prisavan.module_interaction.ui.page.menstrual;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_bean.MenstrualRecord;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.PhysiologicalPeriodManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingMenstrualViewModel extends MyBaseViewModel {
    /**
     * Loaded once in the constructor and shared by every method. setting() mutates and saves it,
     * and deviceHRSetting briefly overwrites its last-period dates while the device call runs.
     */
    private PhysiologicalPeriodSetting localSetting;
    private PhysiologicalPeriodManager physiologicalPeriodManager;
    /**
     * Set from outside. It picks which switch onError flips back: true means the fertile switch,
     * false means the menstrual switch.
     */
    public boolean isEasyPregnancy;

    public enum ViewModelState {finish, fertilePeriodSwitch, menstrualPeriodSwitch}

    /**
     * Carries only events for the view to act on, such as a switch click or a request to finish.
     */
    public final MutableLiveData<ViewModelState> menstrualState = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> state = new MutableLiveData<>();

    /**
     * Cycle-length picker choices, 17 to 90 inclusive (74 values), filled by the constructor.
     */
    public final List<Integer> durationCycleData = new ArrayList<>();

    /**
     * The default of 30 is overwritten in the constructor by the stored cycle days.
     */
    public final ObservableField<Integer> durationCycle = new ObservableField<>(Integer.valueOf(30));

    /**
     * Period-length picker choices, 2 to 15 inclusive (14 values).
     */
    public final List<Integer> durationMData = new ArrayList<>();

    public final ObservableField<Integer> durationM = new ObservableField<>(Integer.valueOf(7));

    public final ObservableBoolean menstrualPeriodStartSwitch = new ObservableBoolean(false);

    public final ObservableBoolean fertilePeriodStartSwitch = new ObservableBoolean(false);

    /**
     * Neither listener changes a switch value. Each only signals the view through menstrualState.
     */
    public final View.OnClickListener fertilePeriodStartSwitchListener = v -> {
        menstrualState.setValue(ViewModelState.fertilePeriodSwitch);
    };
    public final View.OnClickListener menstrualPeriodStartSwitchListener = v -> {
        menstrualState.setValue(ViewModelState.menstrualPeriodSwitch);
    };

    /**
     * Captured once at construction and used for record and period lookups. The constructor and
     * setting() read the user id again for load and save.
     */
    private String userId = SecurityContextHolder.getUser().userInfoId;

    public SettingMenstrualViewModel(Application application) {
        super(application);
        durationMData.clear();
        List<Integer> intervalDurationM = getInterval(2, 15, 1);
        durationMData.addAll(intervalDurationM);

        durationCycleData.clear();
        List<Integer> intervalDurationCircle = getInterval(17, 90, 1);
        durationCycleData.addAll(intervalDurationCircle);
        physiologicalPeriodManager = PhysiologicalPeriodManager.getInstance();
        // The stored values replace the field defaults, so the pickers and switches open showing
        // the saved setting.
        localSetting = physiologicalPeriodManager.getLocalSetting(SecurityContextHolder.getUser().userInfoId);
        durationCycle.set(localSetting.getCycleDays());
        durationM.set(localSetting.getPeriodDays());
        menstrualPeriodStartSwitch.set(localSetting.isMenstrualPeriodRemind());
        fertilePeriodStartSwitch.set(localSetting.isEasyPregnancyPeriodRemind());
        DeviceBindManager.getBindDevice();
    }

    /**
     * Builds an inclusive range from the smaller to the larger bound, stepping by flag, so the
     * order of a and b does not matter. For example, (2, 15, 1) gives 2, 3, …, 15. flag must be
     * positive: zero throws ArithmeticException in the capacity division.
     */
    private List<Integer> getInterval(int a, int b, int flag) {
        int min = Math.min(a, b);
        int max = Math.max(a, b);
        List<Integer> list = new ArrayList<>((max - min) / flag);
        while (min <= max) {
            list.add(min);
            min += flag;
        }
        return list;
    }

    /**
     * Old-API path. It sends a one-element list holding the predictions from getMenstrual, which
     * already reflect the current switch states.
     */
    private void deviceHASetting(boolean onError) {

        List<PhysiologicalPeriod> menstrualList = new ArrayList<>();
        menstrualList.add(getMenstrual());
        state.setValue(ProcessUiState.running());
        // observeOn moves both callbacks to the main thread, which LiveData.setValue requires.
        DeviceSDKProxy.setPhysiologicalPeriods(menstrualList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    state.setValue(ProcessUiState.success());
                    // Two events go out, a plain string and a RefreshEvent, so subscribers of
                    // either type reload.
                    EventBus.getDefault().post("UPDATE_MENSTRUAL_DATA");
                    EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                }, throwable -> {
                    state.setValue(ProcessUiState.fail(throwable));
                    Logger.Companion.error("【Menstrual】  setPhysiologicalPeriodSetting:", throwable);
                    onError(onError);
                });
    }

    public void deviceHRSetting(boolean onError) {
        try {
            List<MenstrualRecord> menstrualRecords = physiologicalPeriodManager.getLocalMenstrualRecordList(userId);
            int lastSaveIndex = 0;
            long startDate = 0;
            long endDate = 0;
            // With no records, start and end stay 0 and the device receives 0 for both.
            if (menstrualRecords.size() > 0) {
                // Pick the record with the latest end date
                for (int i = 0; i < menstrualRecords.size(); i++) {
                    // The strict comparison keeps the first of equal end dates. For example, ends
                    // 100, 300, 300 pick index 1. If no end date is above 0, the index stays 0.
                    if (menstrualRecords.get(i).getEndDate() > endDate) {
                        endDate = menstrualRecords.get(i).getEndDate();
                        lastSaveIndex = i;
                    }
                }
                startDate = menstrualRecords.get(lastSaveIndex).getStartDate();
                endDate = menstrualRecords.get(lastSaveIndex).getEndDate();
            }
            // Sent as the stored value divided by 1000, which is seconds if the records hold
            // milliseconds, matching getMenstrual.
            // The previous values are put back once the device call ends, so the local setting
            // keeps its own units.
            final long savedStart = localSetting.getLastMenstrualPeriodStartDate();
            final long savedEnd = localSetting.getLastMenstrualPeriodEndDate();
            localSetting.setLastMenstrualPeriodStartDate(startDate / 1000);
            localSetting.setLastMenstrualPeriodEndDate(endDate / 1000);
            // Set only after the temporary dates are written, just before the device call starts.
            state.setValue(ProcessUiState.running());
            DeviceSDKProxy.physiologicalPeriodSetting(localSetting)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // Restoring in both callbacks leaves localSetting as it was before the
                        // call, whatever the outcome.
                        localSetting.setLastMenstrualPeriodStartDate(savedStart);
                        localSetting.setLastMenstrualPeriodEndDate(savedEnd);
                        state.setValue(ProcessUiState.success());
                        EventBus.getDefault().post("UPDATE_MENSTRUAL_DATA");
                        EventBus.getDefault().post(new HomeMenstrualPresenter.RefreshEvent());
                    }, throwable -> {
                        localSetting.setLastMenstrualPeriodStartDate(savedStart);
                        localSetting.setLastMenstrualPeriodEndDate(savedEnd);
                        state.setValue(ProcessUiState.fail(throwable));
                        Logger.Companion.error("【Menstrual】  setPhysiologicalPeriodSetting:", throwable);
                        onError(onError);
                    });
        } catch (Exception e) {
            // Exceptions thrown while preparing or subscribing are only logged here. No state
            // update or switch revert happens.
            Logger.Companion.error(null, e);
        }
    }

    /**
     * When onError is true, it flips back the switch chosen by isEasyPregnancy, undoing the user's
     * toggle after a failed device write. When false, nothing changes.
     */
    public void onError(boolean onError) {
        if (onError) {
            if (isEasyPregnancy) {
                this.fertilePeriodStartSwitch.set(!this.fertilePeriodStartSwitch.get());
            } else {
                this.menstrualPeriodStartSwitch.set(!this.menstrualPeriodStartSwitch.get());
            }
        }
    }

    /**
     * The order matters. Fields are copied into localSetting, the end date is derived, and the
     * result is saved locally before the device call, so the local copy is kept even if the device
     * write fails.
     */
    public void setting(boolean onError) {
        localSetting.setCycleDays(durationCycle.get().intValue());
        localSetting.setPeriodDays(durationM.get().intValue());
        localSetting.setMenstrualPeriodRemind(menstrualPeriodStartSwitch.get());
        localSetting.setEasyPregnancyPeriodRemind(fertilePeriodStartSwitch.get());

        // The end date is the stored start plus the period length in days, kept as Date.getTime()
        // milliseconds. For example, with durationM 7 it lands seven days after the start.
        localSetting.setLastMenstrualPeriodEndDate(
                DateUtils.addDay(new Date(localSetting.getLastMenstrualPeriodStartDate()), durationM.get())
                        .getTime()
        );
        physiologicalPeriodManager.setLocalSetting(localSetting, SecurityContextHolder.getUser().userInfoId);
        // Only one device path runs. Each reports through state and applies the same onError flag.
        if (DeviceDifferenceManager.MenstrualCycle.isOldApi()) {
            deviceHASetting(onError);
        } else {
            deviceHRSetting(onError);
        }
    }

    /**
     * Builds the prediction sent by the old-API path. It asks the manager for the phase of each
     * day from today onward and keeps the first matching day for each boundary.
     */
    public PhysiologicalPeriod getMenstrual() {
        Date today = DateHelper.INSTANCE.clearTime(new Date());
        long menstrualStartDate = 0;
        long menstrualEndDate = 0;
        long fertileStartDate = 0;
        long fertileEndDate = 0;
        long ovulationDate = 0;
        // Scan the coming days for the first start/end of each phase, in seconds
        for (int i = 0; i < 182; i++) {
            Date addDay = DateUtils.addDay(today, i);
            com.prisavan.module_service.device_bean.PhysiologicalPeriod period =
                    physiologicalPeriodManager.getPeriod(userId, addDay);
            if (menstrualStartDate == 0 &&
                    period.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.Menstrual
                    && period.isStart()) {
                menstrualStartDate = addDay.getTime() / 1000;
            }
            if (menstrualEndDate == 0 &&
                    period.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.Menstrual
                    && period.isEnd()) {
                menstrualEndDate = addDay.getTime() / 1000;
            }
            if (fertileStartDate == 0 &&
                    period.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.EasyPregnancy
                    && period.isStart()) {
                fertileStartDate = addDay.getTime() / 1000;
            }
            if (fertileEndDate == 0 &&
                    period.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.EasyPregnancy
                    && period.isEnd()) {
                fertileEndDate = addDay.getTime() / 1000;
            }
            if (ovulationDate == 0 &&
                    period.getPeriod() == com.prisavan.module_service.device_bean.PhysiologicalPeriod.Period.Ovulation) {
                ovulationDate = addDay.getTime() / 1000;
            }
            // Stops early once all five dates are found.
            if (menstrualStartDate != 0 && menstrualEndDate != 0 && fertileStartDate != 0 && fertileEndDate != 0 && ovulationDate != 0) {
                break;
            }
        }
        // Only the start times are cleared for a disabled reminder. End and ovulation dates are
        // sent as found.
        if (!fertilePeriodStartSwitch.get()) {
            fertileStartDate = 0;
        }
        if (!menstrualPeriodStartSwitch.get()) {
            menstrualStartDate = 0;
        }

        PhysiologicalPeriod physiologicalPeriod = new PhysiologicalPeriod();
        physiologicalPeriod.setStartTimeOfMenstruation(menstrualStartDate);
        physiologicalPeriod.setEndTimeOfMenstruation(menstrualEndDate);
        physiologicalPeriod.setStartTimeOfEasyPregnancyPeriod(fertileStartDate);
        physiologicalPeriod.setEndTimeOfEasyPregnancyPeriod(fertileEndDate);
        physiologicalPeriod.setOvulationDate(ovulationDate);
        return physiologicalPeriod;
    }

    /**
     * Asks the view to close through menstrualState rather than holding a reference to the view.
     */
    public void finishActivity() {
        menstrualState.setValue(ViewModelState.finish);
    }
}
