/*
 * Backs one list screen of watch entries (world clocks, reminders or alarms), with the kind fixed
 * by the type given to the constructor, which also picks the title. loadData hands off to the
 * matching inner model. That model reads the device cache on an I/O thread and replaces its
 * observable item list on the main thread; when refreshing, it also asks the device to refresh the
 * cache and reads it again. Every load, add, delete and on/off switch reports progress through the
 * one shared processState, and each successful add or delete reloads the list from the cache. The
 * shared deletable flag is an edit mode that loads and edits turn off.
 */
package com.prisavan.module_interaction.ui.page.list_container;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.device_bean.MyAlarm;
import com.prisavan.module_service.device_bean.MyReminder;
import com.prisavan.module_service.device_bean.MyWorldClockCity;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.ProcessSpeedUtil;
import com.prisavan.module_service.util.ResourceUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WatchListContainerViewModel extends MyBaseViewModel {

    public static int MAX_COUNT_ALARM = 10;
    public static final int MAX_COUNT_WORLD_CLOCK = 10;
    public static final int MAX_COUNT_REMINDER = 10;

    /**
     * Only the model matching type is ever loaded by loadData; the other two keep empty lists.
     */
    public final WorldClockModel worldClockModel = new WorldClockModel();
    public final ReminderModel reminderModel = new ReminderModel();
    public final AlarmModel alarmModel = new AlarmModel();

    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Edit mode shared by every row: switchDeletable toggles it, and loadData, opening an item for
     * editing and flipping an on/off switch all force it off.
     */
    public final ObservableBoolean deletable = new ObservableBoolean(false);
    /**
     * Shared by all three models. Running states carry the mayFast flag and failures carry the
     * error. Success arrives as success() after an add or delete and as success(false) after a
     * load or switch.
     */
    public final MutableLiveData<ProcessUiState<Boolean>> processState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isShowEdit = new MutableLiveData<>();

    public final WatchListType type;

    /**
     * Only the title depends on type here; for a type other than the three checked kinds the title
     * stays unset and loadData does nothing but clear deletable.
     */
    public WatchListContainerViewModel(@NonNull Application application, WatchListType type) {
        super(application);
        this.type = type;
        if (WatchListType.WORLD_CLOCK == type) {
            this.title.set(application.getString(R.string.device_ui_module_list_container_title_world_clock));
        } else if (WatchListType.REMINDER == type) {
            this.title.set(application.getString(R.string.device_ui_module_list_container_title_reminder));
        } else if (WatchListType.ALARM == type) {
            this.title.set(application.getString(R.string.device_ui_module_list_container_title_alarm));
        }
    }

    /**
     * Leaves edit mode before loading so no row stays in delete state while the list is replaced.
     * Pass true to also pull fresh data from the device; false only re-reads the cache, which is
     * what the add and delete callbacks do.
     */
    public void loadData(boolean isRefresh) {
        this.deletable.set(false);

        if (WatchListType.WORLD_CLOCK == type) {
            this.worldClockModel.loadWorldClockData(isRefresh);
        } else if (WatchListType.REMINDER == type) {
            this.reminderModel.loadReminderData(isRefresh);
        } else if (WatchListType.ALARM == type) {
            this.alarmModel.loadAlarmData(isRefresh);
        }
    }

    /**
     * Ignores the toggle while the lists are empty, so edit mode cannot be entered with nothing to
     * delete; since only the list of this view model's type is ever filled, this in effect checks
     * that one list.
     */
    public void switchDeletable() {
        if (this.worldClockModel.worldClockItems.isEmpty() && this.reminderModel.reminderItems.isEmpty() && this.alarmModel.alarmItems.isEmpty()) {
            return;
        }
        this.deletable.set(!this.deletable.get());
    }

    public class WorldClockModel {
        /**
         * Each row layout receives its item as item and this outer view model as vm, so row
         * actions can reach the model methods through it.
         */
        public final ItemBinding<WorldClockItem> worldClockItemItemBinding = ItemBinding.<WorldClockItem>of(BR.item, R.layout.view_watch_list_container_item_world_clock).bindExtra(BR.vm, WatchListContainerViewModel.this);
        public final MyObservableArrayList<WorldClockItem> worldClockItems = new MyObservableArrayList<>();

        public final MutableLiveData<WorldClockItem> deleteWorldClockItemLiveData = new MutableLiveData<>();

        /**
         * Only publishes the chosen item to whoever observes the LiveData; nothing is removed
         * until doDeleteWorldClockItem runs.
         */
        public void deleteWorldClockItem(WorldClockItem item) {
            this.deleteWorldClockItemLiveData.setValue(item);
        }

        private void loadWorldClockData(boolean isRefresh) {
            // A plain cache load is allowed to be fast, while a refresh, which waits on the
            // device, is not. The same flag goes both to the running state and to
            // CodeWrapper.speedLimit.
            boolean mayFast = !isRefresh;
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            // subscribeOn puts this on an I/O thread, so the blocking calls inside stay off the
            // main thread. The cached list is emitted first so the screen fills at once. With
            // isRefresh, the cache is then refreshed from the device and emitted a second time,
            // giving two onNext calls before onComplete. Any exception from the blocking calls
            // becomes onError.
            Observable<List<WorldClockItem>> observable = CodeWrapper.speedLimit(mayFast, Observable.create(emitter -> {
                try {
                    emitter.onNext(this.convertWorldClockData(DeviceManager.getCachedWorldClockCities().blockingGet()));

                    if (isRefresh) {
                        DeviceManager.refreshWorldClockCache().blockingAwait();
                        emitter.onNext(this.convertWorldClockData(DeviceManager.getCachedWorldClockCities().blockingGet()));
                    }

                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }));

            // The true passed to observeOn delays errors, so a cached list already emitted still
            // reaches the main thread before the failure is shown. For example, if the device
            // refresh fails after the cache was read, the cached rows still appear.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(items -> {
                                // clearAndAddAll replaces the whole list, so the refreshed
                                // emission overwrites the cached one instead of appending to it.
                                this.worldClockItems.clearAndAddAll(items);
                            }, error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            },
                            () -> {
                                // Reported only after every emitted list has been applied.
                                processState.setValue(ProcessUiState.success(false));
                            });
        }

        /**
         * Wraps each city one-to-one in the same order; an empty source gives an empty list.
         */
        private List<WorldClockItem> convertWorldClockData(List<MyWorldClockCity> sourceList) {
            List<WorldClockItem> list = new ArrayList<>(sourceList.size());
            for (MyWorldClockCity data : sourceList) {
                list.add(new WorldClockItem(data));
            }
            return list;
        }

        /**
         * Deletes by the city id and, on success, reloads from the cache without a device refresh
         * so the entry drops out of the list. On failure only the fail state is set and the list
         * is left as it was.
         */
        public void doDeleteWorldClockItem(WorldClockItem item) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            Completable completable = DeviceManager.delWorldClockCityBy(item.worldClockCity.id);
            completable = CodeWrapper.speedLimit(mayFast, completable);
            completable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }

        /**
         * Adds a city by country and city code, then reloads from the cache the same way a delete
         * does.
         */
        public void addWorldClock(String countryCode, String cityCode) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            Completable completable = DeviceManager.addWorldClockCity(countryCode, cityCode);
            completable = CodeWrapper.speedLimit(mayFast, completable);
            completable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }


    }

    public static class WorldClockItem {
        public final MyWorldClockCity worldClockCity;

        public WorldClockItem(@NonNull MyWorldClockCity worldClockCity) {
            this.worldClockCity = worldClockCity;
        }
    }

    public class ReminderModel {
        public final ItemBinding<ReminderItem> reminderItemItemBinding = ItemBinding.<ReminderItem>of(BR.item, R.layout.view_watch_list_container_item_reminder).bindExtra(BR.vm, WatchListContainerViewModel.this);
        public final MyObservableArrayList<ReminderItem> reminderItems = new MyObservableArrayList<>();

        public final MutableLiveData<ReminderItem> editReminderItemLiveData = new MutableLiveData<>();
        public final MutableLiveData<ReminderItem> deleteReminderItemLiveData = new MutableLiveData<>();

        /**
         * Leaves edit mode before publishing the item to the edit observer.
         */
        public void editReminderItem(ReminderItem item) {
            WatchListContainerViewModel.this.deletable.set(false);
            this.editReminderItemLiveData.setValue(item);
        }

        public void deleteReminderItem(ReminderItem item) {
            this.deleteReminderItemLiveData.setValue(item);
        }

        /**
         * Same two-stage load as loadWorldClockData (cache first, then device refresh and cache
         * again), applied to reminders.
         */
        private void loadReminderData(boolean isRefresh) {
            boolean mayFast = !isRefresh;
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            Observable<List<ReminderItem>> observable = CodeWrapper.speedLimit(mayFast, Observable.create(emitter -> {
                try {
                    emitter.onNext(this.convertReminderData(DeviceManager.getCachedReminders().blockingGet()));

                    if (isRefresh) {
                        DeviceManager.refreshReminderCache().blockingAwait();
                        emitter.onNext(this.convertReminderData(DeviceManager.getCachedReminders().blockingGet()));
                    }

                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }));

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(items -> {
                                this.reminderItems.clearAndAddAll(items);
                            },
                            error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            }, () -> {
                                processState.setValue(ProcessUiState.success(false));
                            });
        }

        private List<ReminderItem> convertReminderData(List<MyReminder> sourceList) {
            List<ReminderItem> list = new ArrayList<>(sourceList.size());
            for (MyReminder data : sourceList) {
                ReminderItem ri = new ReminderItem(data);
                // The ReminderItem constructor has already set on before this callback is
                // registered, so building the row does not trigger an edit. From then on every
                // change of the switch goes to switchReminderItem.
                ri.on.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                        switchReminderItem(ri);
                    }
                });
                list.add(ri);
            }
            return list;
        }

        private void switchReminderItem(ReminderItem item) {
            // Skips when the switch already matches the reminder. This also keeps the rollback in
            // the error handler below from sending a second edit: it leaves the reminder and the
            // switch equal, so the callback it fires returns here.
            if (item.on.get() == item.reminder.on) {
                return;
            }

            WatchListContainerViewModel.this.deletable.set(false);
            // The reminder takes the new value before the device confirms, and is sent with it.
            item.reminder.on = item.on.get();

            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            Completable completable = DeviceManager.editReminder(item.reminder);
            completable = CodeWrapper.speedLimit(mayFast, completable);
            completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    () -> {
                        processState.setValue(ProcessUiState.success(false));
                    },
                    error -> {
                        processState.setValue(ProcessUiState.fail(error));
                        // Restores the value from before the toggle. Example: the switch goes from
                        // on to off, so reminder.on becomes false and the edit fails. reminder.on
                        // is then set to !false = true and the switch back to true, and its
                        // callback sees both true and returns.
                        item.reminder.on = !item.on.get();
                        item.on.set(item.reminder.on);
                    });
        }

        /**
         * Deletes by reminder id and reloads from the cache on success; a failure leaves the list
         * unchanged.
         */
        public void doDeleteReminderItem(ReminderItem item) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            Completable completable = DeviceManager.delReminderBy(item.reminder.id);
            completable = CodeWrapper.speedLimit(mayFast, completable);

            completable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }


    }

    /**
     * Pairs the reminder with an observable copy of its on flag that the row's switch binds to;
     * switchReminderItem keeps the two in step.
     */
    public static class ReminderItem {
        public final MyReminder reminder;

        public final ObservableBoolean on = new ObservableBoolean();

        public ReminderItem(@NonNull MyReminder reminder) {
            this.reminder = reminder;
            this.on.set(reminder.on);
        }
    }

    /**
     * Alarm counterpart of ReminderModel, with the same cache-then-refresh load, switch handling
     * with rollback and delete flow, plus text helpers for the alarm row.
     */
    public class AlarmModel {
        public final ItemBinding<AlarmItem> alarmItemItemBinding = ItemBinding.<AlarmItem>of(BR.item, R.layout.view_watch_list_container_item_alarm).bindExtra(BR.vm, WatchListContainerViewModel.this);
        public final MyObservableArrayList<AlarmItem> alarmItems = new MyObservableArrayList<>();

        public final MutableLiveData<AlarmItem> editAlarmItemLiveData = new MutableLiveData<>();
        public final MutableLiveData<AlarmItem> deleteAlarmItemLiveData = new MutableLiveData<>();

        public void editAlarmItem(AlarmItem item) {
            WatchListContainerViewModel.this.deletable.set(false);
            this.editAlarmItemLiveData.setValue(item);
        }

        public void deleteAlarmItem(AlarmItem item) {
            this.deleteAlarmItemLiveData.setValue(item);
        }

        private void loadAlarmData(boolean isRefresh) {
            boolean mayFast = !isRefresh;
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            Observable<List<AlarmItem>> observable = CodeWrapper.speedLimit(mayFast, Observable.create(emitter -> {
                try {
                    emitter.onNext(this.convertAlarmData(DeviceManager.getCachedAlarms().blockingGet()));

                    if (isRefresh) {
                        DeviceManager.refreshAlarmCache().blockingAwait();
                        emitter.onNext(this.convertAlarmData(DeviceManager.getCachedAlarms().blockingGet()));
                    }

                    emitter.onComplete();
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }));

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread(), true)
                    .subscribe(items -> {
                                DeviceLogger.info("========"+items.size());
                                this.alarmItems.clearAndAddAll(items);
                            },
                            error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            },
                            () -> {
                                processState.setValue(ProcessUiState.success(false));
                            });
        }

        private List<AlarmItem> convertAlarmData(List<MyAlarm> sourceList) {
            List<AlarmItem> list = new ArrayList<>(sourceList.size());
            for (MyAlarm data : sourceList) {
                AlarmItem ai = new AlarmItem(data);
                // As with reminders, this is attached after the constructor sets on, so only later
                // switch changes call switchAlarmItem.
                ai.on.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                        switchAlarmItem(ai);
                    }
                });
                list.add(ai);
            }
            return list;
        }

        private void switchAlarmItem(AlarmItem item) {
            // Returns when nothing changed, which is also what ends the callback fired by the
            // rollback below.
            if (item.on.get() == item.alarm.on) {
                return;
            }

            WatchListContainerViewModel.this.deletable.set(false);
            item.alarm.on = item.on.get();

            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));

            Completable completable = DeviceManager.editAlarm(item.alarm);
            completable = CodeWrapper.speedLimit(mayFast, completable);
            completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    () -> {
                        processState.setValue(ProcessUiState.success(false));
                    },
                    error -> {
                        processState.setValue(ProcessUiState.fail(error));
                        // On failure both the alarm and the switch go back to the value from
                        // before the toggle.
                        item.alarm.on = !item.on.get();
                        item.on.set(item.alarm.on);
                    });
        }

        /**
         * Deletes by alarm id; on success the list is reloaded from the cache.
         */
        public void doDeleteAlarmItem(AlarmItem item) {
            boolean mayFast = ProcessSpeedUtil.mayFast();
            processState.setValue(ProcessUiState.<Boolean>running().withMayFast(mayFast));
            Completable completable = DeviceManager.delAlarmBy(item.alarm.id);
            completable = CodeWrapper.speedLimit(mayFast, completable);

            completable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                processState.setValue(ProcessUiState.success());
                                loadData(false);
                            },
                            error -> {
                                processState.setValue(ProcessUiState.fail(error));
                            });
        }

        public String getAlarmInfo_time(MyAlarm item) {
            // Prefixing the empty string turns whatever formatDateHHmm returns into a String.
            return "" + DateUtils.formatDateHHmm(item.hour, item.minute);
        }

        public String getAlarmInfo_repeat(MyAlarm item) {
            // Appends an abbreviation, preceded by a space, for each repeat value present in week,
            // so a non-empty result starts with a space and a week holding none of 0 to 6 gives an
            // empty string. Value 6 is checked first and shown as abbreviation 1, then values 0 to
            // 5 map to abbreviations 2 to 7. The output order is fixed by these checks, not by
            // week: week {0, 6} yields a space, abbreviation 1, a space, abbreviation 2.
            StringBuilder sbuf = new StringBuilder();
            if (item.week.contains(6)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(1));
            }
            if (item.week.contains(0)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(2));
            }
            if (item.week.contains(1)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(3));
            }
            if (item.week.contains(2)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(4));
            }
            if (item.week.contains(3)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(5));
            }
            if (item.week.contains(4)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(6));
            }
            if (item.week.contains(5)) {
                sbuf.append(" ").append(ResourceUtils.getWeekAbbr(7));
            }
            return sbuf.toString();
        }
    }

    /**
     * Same pairing as ReminderItem, for an alarm.
     */
    public static class AlarmItem {
        public final MyAlarm alarm;

        public final ObservableBoolean on = new ObservableBoolean();

        public AlarmItem(@NonNull MyAlarm alarm) {
            this.alarm = alarm;
            this.on.set(alarm.on);
        }
    }

}
