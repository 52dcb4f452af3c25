/*
 * Keeps an editable copy of a watch reminder, either new or passed in, and decides when it may be
 * saved. The copy lives in `reminder`, while `content` and `workingOn` are bound to the screen.
 * Callbacks write their changes back into the copy and call `notifyChange`, and a listener on
 * `reminder` recomputes `canSave`. `save` then sends the copy to `DeviceManager` off the main
 * thread and reports progress through `saveState`.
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

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.ReminderUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class WatchReminderEditViewModel extends MyBaseViewModel {

    public final ObservableField<MyReminder> reminder = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableArrayList<Integer> workingOn = new ObservableArrayList<>();
    public final ObservableBoolean canSave = new ObservableBoolean(false);
    public final MutableLiveData<ProcessUiState<?>> saveState = new MutableLiveData<>();

    /**
     * Null when a new reminder is being created. `save` uses this to choose between adding and
     * editing, and `canSave` uses it to detect an unchanged edit.
     */
    private final MyReminder originalReminder;

    public WatchReminderEditViewModel(Application application, MyReminder reminder) {
        super(application);
        this.originalReminder = reminder;

        // The edits go to a copy, so `originalReminder` stays intact for the equality check. The
        // following lines dereference the result even when `reminder` is null, so they rely on
        // `copyFrom` returning an object in that case.
        this.reminder.set(MyReminder.copyFrom(reminder));
        // A new reminder starts at the current hour and minute.
        if (reminder == null) {
            Calendar calendar = Calendar.getInstance();
            this.reminder.get().hour = calendar.get(Calendar.HOUR_OF_DAY);
            this.reminder.get().minute = calendar.get(Calendar.MINUTE);
        }
        this.content.set(this.reminder.get().content);

        // The callback is added only after the initial `set`, so seeding `content` does not
        // trigger a write-back.
        this.content.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                WatchReminderEditViewModel.this.reminder.get().content = WatchReminderEditViewModel.this.content.get();
                WatchReminderEditViewModel.this.reminder.notifyChange();
            }
        });

        // The day list is seeded before its listener is attached, so seeding does not echo back
        // into `week`.
        this.workingOn.addAll(this.reminder.get().week);
        this.workingOn.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<Integer>>() {
            // Every kind of list change rebuilds `week` from the whole list rather than applying
            // the range, so positions never need translating.
            private void onListChanged() {
                WatchReminderEditViewModel.this.reminder.get().week.clear();
                WatchReminderEditViewModel.this.reminder.get().week.addAll(WatchReminderEditViewModel.this.workingOn);
                WatchReminderEditViewModel.this.reminder.notifyChange();
            }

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
        });

        this.reminder.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Saving needs a type, non-empty text and at least one day. An edit must also
                // differ from the original. `canSave` starts false and is only recomputed on the
                // first `notifyChange`.
                if (WatchReminderEditViewModel.this.reminder.get().type == null
                        || TextUtils.isEmpty(WatchReminderEditViewModel.this.reminder.get().content)
                        || WatchReminderEditViewModel.this.reminder.get().week.isEmpty()) {
                    WatchReminderEditViewModel.this.canSave.set(false);
                } else {
                    if (WatchReminderEditViewModel.this.originalReminder != null
                            && WatchReminderEditViewModel.this.reminder.get().equals(WatchReminderEditViewModel.this.originalReminder)) {
                        WatchReminderEditViewModel.this.canSave.set(false);
                    } else {
                        WatchReminderEditViewModel.this.canSave.set(true);
                    }
                }
            }
        });
    }

    public void switchReminderType(ReminderType type) {
        // Setting `content` first fires its callback while `type` still holds the old value. The
        // explicit `notifyChange` after assigning `type` makes `canSave` see the new type, even
        // when the text did not change and the first callback never ran.
        this.content.set(ReminderUtils.getTypeName(type));
        this.reminder.get().type = type;
        this.reminder.get().content = ReminderUtils.getTypeName(type);
        this.reminder.notifyChange();
    }

    public void changeReminderTime(int hour, int minute) {
        this.reminder.get().hour = hour;
        this.reminder.get().minute = minute;
        this.reminder.notifyChange();
    }

    public void save() {
        // Reports running before the device call starts. Success or failure later replaces this
        // value on the main thread.
        saveState.setValue(ProcessUiState.running().withMayFast(false));
        if (this.originalReminder == null) {
            // 添加智能提醒
            CodeWrapper.speedLimit(false, DeviceManager.addReminder(reminder.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            () -> {
                                saveState.setValue(ProcessUiState.success());
                            }, error -> {
                                saveState.setValue(ProcessUiState.fail(error));
                            });
        } else {
            // 修改智能提醒
            CodeWrapper.speedLimit(false, DeviceManager.editReminder(reminder.get()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            () -> {
                                saveState.setValue(ProcessUiState.success());
                            }, error -> {
                                saveState.setValue(ProcessUiState.fail(error));
                            });
        }
    }

}
