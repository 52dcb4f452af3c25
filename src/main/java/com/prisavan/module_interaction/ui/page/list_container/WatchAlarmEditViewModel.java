/*
 * Holds an editable copy of one alarm plus the alarm it was opened with. The original is used only
 * to pick add or edit mode and to detect "nothing changed". The content text and the weekday list
 * workingOn are separate observables bound to the UI, and callbacks copy them into the working
 * alarm. Every edit ends with alarm.notifyChange, whose callback recomputes canSave. save then
 * sends the working copy to the device as a new or an edited alarm.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class WatchAlarmEditViewModel extends MyBaseViewModel {

    /**
     * The constructor dereferences alarm.get() right after MyAlarm.copyFrom, so it depends on
     * copyFrom returning an object even when the passed alarm is null.
     */
    public final ObservableField<MyAlarm> alarm = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    /**
     * UI-bound weekday list. Its contents are mirrored into the working alarm's week list on every
     * change.
     */
    public final ObservableArrayList<Integer> workingOn = new ObservableArrayList<>();

    public final ObservableBoolean canSave = new ObservableBoolean(false);

    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();
    /**
     * Kept unmodified for the equality check in the canSave callback and the add-or-edit choice in
     * save.
     */
    private final MyAlarm originalAlarm;


    public WatchAlarmEditViewModel(Application application, MyAlarm alarm) {
        super(application);

        this.originalAlarm = alarm;
        this.alarm.set(MyAlarm.copyFrom(alarm));
        // A new alarm defaults to the current hour and minute, 2 minutes of snooze and a localized
        // default text.
        if (alarm == null) {
            Calendar calendar = Calendar.getInstance();
            this.alarm.get().hour = calendar.get(Calendar.HOUR_OF_DAY);
            this.alarm.get().minute = calendar.get(Calendar.MINUTE);
            /* 默认稍后提醒时间 2分钟 */
            this.alarm.get().snooze = 2;
            /* 默认闹钟内容 */
            this.alarm.get().content = ResourceUtils.getString(R.string.device_ui_module_alarm_edit_default_content);
        }
        content.set(this.alarm.get().content);
        // Filled before the list callback is registered, so this initial fill does not trigger it.
        workingOn.addAll(this.alarm.get().week);

        workingOn.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Integer>>() {
            @Override
            public void onChanged(ObservableList<Integer> sender) {
                onListChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<Integer> sender, int fromPosition, int toPosition, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<Integer> sender, int positionStart, int itemCount) {
                onListChanged();
            }

            // Every kind of list change rebuilds the whole week list from workingOn and then
            // notifies, which re-runs the canSave check.
            private void onListChanged() {
                WatchAlarmEditViewModel.this.alarm.get().week.clear();
                WatchAlarmEditViewModel.this.alarm.get().week.addAll(workingOn);
                WatchAlarmEditViewModel.this.alarm.notifyChange();
            }
        });
        content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Copies the edited text into the working alarm before notifying, so the canSave
                // check sees the new content.
                WatchAlarmEditViewModel.this.alarm.get().content = content.get();
                WatchAlarmEditViewModel.this.alarm.notifyChange();
            }
        });
        this.alarm.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Rules in order: empty content cannot be saved; in edit mode an alarm equal to
                // the original cannot be saved; anything else can. Example: add mode with the
                // default text gives true.
                if (TextUtils.isEmpty(WatchAlarmEditViewModel.this.alarm.get().content)) {
                    WatchAlarmEditViewModel.this.canSave.set(false);
                } else if (WatchAlarmEditViewModel.this.originalAlarm != null && WatchAlarmEditViewModel.this.alarm.get().equals(WatchAlarmEditViewModel.this.originalAlarm)) {
                    WatchAlarmEditViewModel.this.canSave.set(false); // Nothing changes
                } else {
                    WatchAlarmEditViewModel.this.canSave.set(true);
                }
            }
        });
        // The callbacks were attached after the fields were filled, so this call computes canSave
        // once for the initial state.
        this.alarm.notifyChange();
    }

    public void changeAlarmTime(int hour, int minute) {
        alarm.get().hour = hour;
        alarm.get().minute = minute;
        // Fields are changed in place on the shared object, so notifyChange is what triggers the
        // canSave check.
        alarm.notifyChange();
    }

    public void changeAlarmSnoozeTime(int snoozeTime) {
        alarm.get().snooze = snoozeTime;
        alarm.notifyChange();
    }

    public void save() {
        // mayFast is always false here, so the activity always shows its wait dialog while saving.
        saveState.setValue(ProcessUiState.running().withMayFast(false));
        // A null original means the screen was opened without an alarm, so the copy is added
        // rather than edited.
        if (originalAlarm == null) { // Add Mode
            CodeWrapper.speedLimit(false,DeviceManager.addAlarm(alarm.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        saveState.setValue(ProcessUiState.success());
                    }, e -> {
                        saveState.setValue(ProcessUiState.fail(e));
                    });
        } else { // Edit Mode
            CodeWrapper.speedLimit(false,DeviceManager.editAlarm(alarm.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        saveState.setValue(ProcessUiState.success());
                    }, e -> {
                        saveState.setValue(ProcessUiState.fail(e));
                    });
        }
    }
}
