package com.prisavan.sdk.bluetoothsdk;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AlarmsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemindersCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SedentaryReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SedentaryReminderForLS16Callback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TypedBaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WashHandReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WeatherUnitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WeatherUnitUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteAllAlarms;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteAllReminderEvents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteAllReminders;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteAllWorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteWorldClockCities;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteWorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditAlarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditWorldClockCities;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditWorldClockCitiesAndCountries;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAlarms;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAllElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetElectronicCardValue;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminderAndAlarmNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminderEventCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminderEvents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminderOrAlarmAvailableID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminders;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSedentaryReminderForLS16;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorldClockCityIDs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAlarms;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetEmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPhysiologicalPeriodSettingV2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPhysiologicalPeriods;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetReminderEvents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSedentaryReminderForLS16;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWeather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorldClockCityAndCountry;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SortElectronicCards;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Alarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSettingV2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminderForLS16;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sorting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCityAndCountry;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.IntIntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Static entry points for watch data operations. Most calls wrap a request in a data task and hand
 * it to addDataTask, so results arrive later through the callback rather than as return values.
 * Each method's callback gets exactly one onSuccess or onFail.
 */
public class BluetoothSDK {

    /**
     * 获取提醒
     * 没有提醒的情况下返回空List
     */
    public static void getReminders(final RemindersCallback callback) {
        // The reminder count is read first and passed to GetReminders. A count of 0 returns an
        // empty list without querying the device again.
        getReminderCount(new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                //如果没有提醒，返回空List
                if (count == 0) {
                    callback.onSuccess(new ArrayList<Reminder>());
                    return;
                }
                addDataTask(new GetReminders(count, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * 通过ID删除提醒
     */
    public static void delReminderBy(int id, BoolCallback callback) {
        addDataTask(new DeleteReminder(callback, id));
    }

    /**
     * 删除所有提醒
     */
    public static void delAllReminder(BoolCallback callback) {
        addDataTask(new DeleteAllReminders(callback));
    }

    /**
     * @param eventType 日历、会议
     * @param list      要添加的日历或会议列表数据
     * @param callback  操作结果回调
     */
    public static void setReminderEvents(ReminderType eventType, List<Reminder> list, BoolCallback callback) {
        // Started directly with start(), not passed to addDataTask like most operations here.
        new SetReminderEvents(callback, eventType, list).start();
    }


    /**
     * @param eventType 提醒事件 日历、会议
     * @param callback  操作结果回调
     */
    public static void delAllReminderEvents(ReminderType eventType, BoolCallback callback) {
        addDataTask(new DeleteAllReminderEvents(eventType, callback));
    }

    /**
     * @param eventType 提醒事件 日历、会议
     * @param callback  操作结果回调
     */
    private static void getAllReminderEventCount(ReminderType eventType, IntValueCallback callback) {
        addDataTask(new GetReminderEventCount(eventType, callback));
    }

    /**
     * @param eventType 提醒事件 日历、会议
     * @param callback  操作结果回调
     */
    public static void getAllReminderEvents(final ReminderType eventType, final RemindersCallback callback) {
        // The count is read per event type, so the follow-up fetch asks only for events of that
        // same type.
        getAllReminderEventCount(eventType, new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                //如果没有提醒，返回空List
                if (count == 0) {
                    callback.onSuccess(new ArrayList<Reminder>());
                    return;
                }
                // eventType must be the same one used for the count, or the fetch would request
                // the wrong number of entries.
                addDataTask(new GetReminderEvents(count, eventType, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * 获取闹钟数量
     */
    public static void getAlarmCount(final IntValueCallback callback) {
        // A single request returns both the reminder count and the alarm count. Only the alarm
        // count is passed on here.
        final IntIntCallback intIntCallback = new IntIntCallback() {
            @Override
            public void onSuccess(int reminderCount, int alarmCount) {
                callback.onSuccess(alarmCount);
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetReminderAndAlarmNum(intIntCallback));
    }

    /**
     * 获取闹钟
     * 没有闹钟的情况下返回空List
     */
    public static void getAlarms(final AlarmsCallback callback) {
        // The count is read first, and the list is then fetched with that count. A count of 0
        // returns an empty list without sending a second task.
        getAlarmCount(new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                //如果没有闹钟，返回空List
                if (count == 0) {
                    callback.onSuccess(new ArrayList<Alarm>());
                    return;
                }
                addDataTask(new GetAlarms(count, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * 获取电子卡包
     *
     * @param callback 返回电子卡包列表
     */
    public static void getAllElectronicCard(TypedBaseInterfaceCallback<List<ElectronicCard>> callback) {
        addDataTask(new GetAllElectronicCard(callback));
    }

    /**
     * 获取电子卡包内容
     *
     * @param tuid_hash hashCode
     * @param callback  卡包内容
     */
    public static void getElectronicCardValue(int tuid_hash, TypedBaseInterfaceCallback<String> callback) {
        // The card is looked up by tuid_hash, as returned with the cards from
        // getAllElectronicCard.
        addDataTask(new GetElectronicCardValue(tuid_hash, callback));
    }

    /**
     * 添加电子卡包内容
     *
     * @param electronicCardParam param
     * @param callback            添加结果
     */
    public static void setElectronicCard(SetElectronicCard.SetElectronicCardParam electronicCardParam, BoolCallback callback) {
        addDataTask(new SetElectronicCard(callback, electronicCardParam));
    }

    /**
     * @param sortList 设置电子卡包排序
     * @param callback 设置结果
     */
    public static void setElectronicCardSorts(List<Sorting> sortList, BoolCallback callback) {
        // The whole sort list is sent in one task.
        addDataTask(new SortElectronicCards(callback, sortList));
    }

    /**
     * 增加闹钟
     * <p>
     * 先获取可用ID，再创建闹钟
     */
    public static void addAlarm(final Alarm alarm, final BoolCallback callback) {
        // The ID must be fetched before the alarm is created. If the lookup fails, nothing is
        // created and the error goes straight to the caller.
        getAlarmOrReminderAvailableID(new IntValueCallback() {
            @Override
            public void onSuccess(int id) {
                // This changes the caller's Alarm object: after the call, it carries the ID the
                // device handed out.
                alarm.setId(id);
                addDataTask(new EditAlarm(callback, CRUD.Create, alarm));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * 批量设置闹钟
     *
     * @param alarmList 闹钟数组
     */
    public static void setAlarms(List<Alarm> alarmList, BoolCallback callback) {
        // Started directly with start(), not passed to addDataTask like most operations here.
        new SetAlarms(callback, alarmList).start();
    }

    /**
     * 编辑闹钟
     */
    public static void editAlarm(Alarm alarm, BoolCallback callback) {
        addDataTask(new EditAlarm(callback, CRUD.Update, alarm));
    }

    /**
     * 通过ID删除闹钟
     */
    public static void delAlarmBy(int id, BoolCallback callback) {
        // Uses the same DeleteReminder task as delReminderBy. IDs for both alarms and reminders
        // come from one available-ID lookup.
        addDataTask(new DeleteReminder(callback, id));
    }

    /**
     * 删除所有闹钟
     */
    public static void delAllAlarms(BoolCallback callback) {
        addDataTask(new DeleteAllAlarms(callback));
    }

    /**
     * 获取可用提醒或者闹钟ID
     */
    private static void getAlarmOrReminderAvailableID(IntValueCallback callback) {
        addDataTask(new GetReminderOrAlarmAvailableID(callback));
    }

    /**
     * 获取喝水提醒
     */
    public static void getDrinkWaterReminder(DrinkWaterReminderCallback callback) {
        addDataTask(new GetDrinkWaterReminder(callback));
    }

    /**
     * 设置喝水提醒
     */
    public static void setDrinkWaterReminder(DrinkWaterReminder reminder, BoolCallback callback) {
        addDataTask(new SetDrinkWaterReminder(callback, reminder));
    }

    /**
     * 获取洗手提醒
     */
    public static void getWashHandReminder(WashHandReminderCallback callback) {
        addDataTask(new GetWashHandReminder(callback));
    }

    /**
     * 设置洗手提醒
     */
    public static void setWashHandReminder(WashHandReminder reminder, BoolCallback callback) {
        addDataTask(new SetWashHandReminder(callback, reminder));
    }

    /**
     * 设置紧急联系人 SOS功能
     *
     * @param emergencyContact 联系人信息
     * @param callback         设置结果
     */
    public static void setEmergencyContact(EmergencyContact emergencyContact, BoolCallback callback) {
        addDataTask(new SetEmergencyContact(callback, emergencyContact));
    }

    /**
     * 获取久坐提醒
     *
     * @param callback 结果回调
     */
    public static void getSedentaryReminder(SedentaryReminderCallback callback) {
        addDataTask(new GetSedentaryReminder(callback));
    }

    /**
     * 设置久坐提醒
     *
     * @param sedentaryReminder 久坐提醒信息
     * @param callback          结果回调
     */
    public static void setSedentaryReminder(SedentaryReminder sedentaryReminder, BoolCallback callback) {
        addDataTask(new SetSedentaryReminder(callback, sedentaryReminder));
    }


    /**
     * 获取久坐提醒(for LS16)
     *
     * @param callback 结果回调
     */
    public static void getSedentaryReminderForLS16(SedentaryReminderForLS16Callback callback) {
        addDataTask(new GetSedentaryReminderForLS16(callback));
    }

    /**
     * 设置久坐提醒(for LS16)
     *
     * @param sedentaryReminder 久坐提醒信息
     * @param callback          结果回调
     */
    public static void setSedentaryReminderForLS16(SedentaryReminderForLS16 sedentaryReminder, BoolCallback callback) {
        addDataTask(new SetSedentaryReminderForLS16(callback, sedentaryReminder));
    }

    /**
     * 设置天气单位
     *
     * @param weatherUnit 单位
     * @param callback    返回结果
     */
    public static void setWeatherUnit(WeatherUnit weatherUnit, BoolCallback callback) {
        addDataTask(new SetWeatherUnit(callback, weatherUnit));
    }

    /**
     * 获取天气单位
     *
     * @param callback 返回状态
     */
    public static void getWeatherUnit(WeatherUnitCallback callback) {
        addDataTask(new GetWeatherUnit(callback));
    }

    /**
     * 增加天气单位更新监听
     *
     * @param callback 单位更新
     */
    public static void addWeatherUnitUpdateListener(WeatherUnitUpdateCallback callback) {
        // Listeners are held by the DataManager singleton, not by this class. A listener stays
        // registered until it is removed by either removal method.
        DataManager.getInstance().addWeatherUnitUpdateListener(callback);
    }

    /**
     * 移除天气单位更新监听
     *
     * @param callback 单位更新
     */
    public static void removeWeatherUnitUpdateListener(WeatherUnitUpdateCallback callback) {
        DataManager.getInstance().removeWeatherUnitUpdateListener(callback);
    }

    /**
     * 移除所有天气单位更新监听
     */
    public static void removeAllWeatherUnitUpdateListeners() {
        // Clears every weather unit listener, including ones registered by other callers.
        DataManager.getInstance().removeAllWeatherUnitUpdateListeners();
    }

    /**
     * 设置天气
     *
     * @param locationName 位置名称
     * @param curWeather   当前天气
     * @param weathers     天气列表
     * @param callback     返回结果
     */
    public static void setWeather(String locationName, Weather curWeather, List<Weather> weathers, BoolCallback callback) {
        // The location name, current weather and weather list all travel in one task, so they
        // reach the device together.
        addDataTask(new SetWeather(callback, locationName, curWeather, weathers));
    }

    /**
     * Spo2监测蓝牙开关
     *
     * @param isOpen true为open，false为close
     */
    public static void setSpO2MonitorEnable(boolean isOpen, BoolCallback callback) {
        // Each feature switch is written as a FeatureSwitch of one type plus an on/off flag. The
        // matching getter reads the same type back.
        FeatureSwitch featureSwitch = new FeatureSwitch(FeatureSwitchType.Spo2Monitor, isOpen);
        addDataTask(new SetFeatureSwitch(callback, featureSwitch));
    }

    /**
     * Spo2监测蓝牙开关查询
     *
     * @param callback open or not
     */
    public static void getSpO2MonitorEnable(final BoolValueCallback callback) {
        // Adapts the FeatureSwitch result to a plain boolean, so callers only see whether the
        // switch is on.
        FeatureSwitchCallback featureSwitchCallback = new FeatureSwitchCallback() {
            @Override
            public void onSuccess(FeatureSwitch featureSwitch) {
                callback.onSuccess(featureSwitch.isOn());
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        // The queried type must match the one set in setSpO2MonitorEnable.
        addDataTask(new GetFeatureSwitch(featureSwitchCallback, FeatureSwitchType.Spo2Monitor));
    }

    /**
     * 设置Stress监测蓝牙开关
     *
     * @param isOpen true为open，false为close
     */
    public static void setStressMonitorEnable(boolean isOpen, BoolCallback callback) {
        // The Stress switch is stored as FatigueMonitor. getStressMonitorEnable must read the same
        // type, or get and set would refer to different switches.
        FeatureSwitch featureSwitch = new FeatureSwitch(FeatureSwitchType.FatigueMonitor, isOpen);
        addDataTask(new SetFeatureSwitch(callback, featureSwitch));
    }

    /**
     * Stress监测蓝牙开关查询
     *
     * @param callback open or not
     */
    public static void getStressMonitorEnable(final BoolValueCallback callback) {
        FeatureSwitchCallback featureSwitchCallback = new FeatureSwitchCallback() {
            @Override
            public void onSuccess(FeatureSwitch featureSwitch) {
                callback.onSuccess(featureSwitch.isOn());
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetFeatureSwitch(featureSwitchCallback, FeatureSwitchType.FatigueMonitor));
    }

    /**
     * 设置翻转亮屏开关
     *
     * @param isOpen true为open，false为close
     */
    public static void setFlipLightUpEnable(boolean isOpen, BoolCallback callback) {
        // Flip-to-light-up is stored as RaiseHandToActive. The getter below must use the same
        // type.
        FeatureSwitch featureSwitch = new FeatureSwitch(FeatureSwitchType.RaiseHandToActive, isOpen);
        addDataTask(new SetFeatureSwitch(callback, featureSwitch));
    }

    /**
     * 查询翻转亮屏开关
     *
     * @param callback open or not
     */
    public static void getFlipLightUpEnable(final BoolValueCallback callback) {
        FeatureSwitchCallback featureSwitchCallback = new FeatureSwitchCallback() {
            @Override
            public void onSuccess(FeatureSwitch featureSwitch) {
                callback.onSuccess(featureSwitch.isOn());
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetFeatureSwitch(featureSwitchCallback, FeatureSwitchType.RaiseHandToActive));
    }

    /**
     * 息屏显示开关
     *
     * @param isOpen true为open，false为close
     */
    public static void setOffScreenDisplayEnable(boolean isOpen, BoolCallback callback) {
        // Off-screen display uses the OffScreenDisplay switch type, and the getter must use the
        // same type.
        FeatureSwitch featureSwitch = new FeatureSwitch(FeatureSwitchType.OffScreenDisplay, isOpen);

        addDataTask(new SetFeatureSwitch(callback, featureSwitch));
    }

    /**
     * 查询息屏显示开关
     *
     * @param callback open or not
     */
    public static void getOffScreenDisplayEnable(final BoolValueCallback callback) {
        FeatureSwitchCallback featureSwitchCallback = new FeatureSwitchCallback() {
            @Override
            public void onSuccess(FeatureSwitch featureSwitch) {
                callback.onSuccess(featureSwitch.isOn());
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetFeatureSwitch(featureSwitchCallback, FeatureSwitchType.OffScreenDisplay));
    }

    /**
     * 增加一个世界时钟城市
     */
    public static void setWorldClockCity(WorldClockCity worldClockCity, BoolCallback callback) {
        addDataTask(new SetWorldClockCity(callback, worldClockCity));
    }


    /**
     * 增加一个世界时钟城市(含国家)
     */
    public static void setWorldClockCityAndCountry(WorldClockCityAndCountry worldClockCityAndCountry, BoolCallback callback) {
        addDataTask(new SetWorldClockCityAndCountry(callback, worldClockCityAndCountry));
    }


    /**
     * 获取所有世界时钟城市id
     */
    public static void getWorldClockCityIDs(IntArrayCallback callback) {
        addDataTask(new GetWorldClockCityIDs(callback));
    }


    /**
     * 通过ID删除世界时钟城市
     */
    public static void delWorldClockCityBy(int id, BoolCallback callback) {
        addDataTask(new DeleteWorldClockCity(callback, id));
    }

    /**
     * 通过ID列表删除世界时钟城市
     */
    public static void delWorldClockCities(List<Integer> list, BoolCallback callback) {
        // All listed IDs are removed with one task, not one task per ID.
        addDataTask(new DeleteWorldClockCities(callback, list));
    }

    /**
     * 通过城市id删除城市和地区和国家
     */
    public static void delWorldClockCityAndCountryBy(int id, BoolCallback callback) {
        // Goes through the same DeleteWorldClockCity task as delWorldClockCityBy, so both methods
        // send an identical request for a given ID.
        addDataTask(new DeleteWorldClockCity(callback, id));

    }

    /**
     * 分批多次发送数据
     * 每次发送5个
     */
    public static void editWorldClockCities(final List<WorldClockCity> worldClockCityList, BoolCallback callback) {
        // Batches are cut from a private copy, so the caller may change or reuse its list while
        // later batches are still pending. For example, 12 cities go out as three tasks of 5, 5
        // and 2, and the caller's callback fires once, after the last batch succeeds.
        final List<WorldClockCity> copyList = new ArrayList<>();
        copyList.addAll(worldClockCityList);
        List<WorldClockCity> subList;
        List<WorldClockCity> finalCopyList;
        // An empty or short list (five or fewer) goes out as a single task. Even an empty list
        // still sends one EditWorldClockCities task with no entries before success is reported.
        if (copyList.size() > 5) {
            subList = copyList.subList(0, 5);
            // This is a view of copyList, not a new list. The recursive call copies it again
            // before slicing, so the view is only read.
            finalCopyList = copyList.subList(5, copyList.size());
        } else {
            subList = copyList;
            finalCopyList = new ArrayList<>();
        }
        BoolCallback boolCallback = new BoolCallback() {
            @Override
            public void onSuccess() {
                // The next batch starts only after the previous one succeeds, so batches never
                // overlap on the connection.
                if (finalCopyList.size() == 0) {
                    callback.onSuccess();
                } else {
                    BluetoothSDK.editWorldClockCities(finalCopyList, callback);
                }
            }

            @Override
            public void onFail(int errorCode) {
                // A failed batch stops the chain. Batches sent before it stay applied, and the
                // caller sees only the error code.
                callback.onFail(errorCode);
            }
        };

        addDataTask(new EditWorldClockCities(boolCallback, subList));
    }

    /**
     * 分批多次发送数据
     * 每次发送5个
     */
    public static void editWorldClockCitiesAndCountries(final List<WorldClockCityAndCountry> worldClockCityAndCountryList, BoolCallback callback) {
        // Same batching as editWorldClockCities: a private copy is sent five entries per task. For
        // example, 7 entries go out as 5 and then 2.
        final List<WorldClockCityAndCountry> copyList = new ArrayList<>();
        copyList.addAll(worldClockCityAndCountryList);
        List<WorldClockCityAndCountry> subList;
        List<WorldClockCityAndCountry> finalCopyList;
        if (copyList.size() > 5) {
            subList = copyList.subList(0, 5);
            finalCopyList = copyList.subList(5, copyList.size());

        } else {
            subList = copyList;
            finalCopyList = new ArrayList<>();
        }
        BoolCallback boolCallback = new BoolCallback() {
            @Override
            public void onSuccess() {
                // Success is reported only when no entries remain. Otherwise the remainder is sent
                // by a recursive call, which reaches this point again.
                if (finalCopyList.size() == 0) {
                    callback.onSuccess();
                } else {
                    BluetoothSDK.editWorldClockCitiesAndCountries(finalCopyList, callback);
                }
            }

            @Override
            public void onFail(int errorCode) {
                // Any failed batch ends the chain without sending the rest. Earlier batches stay
                // applied.
                callback.onFail(errorCode);
            }
        };

        addDataTask(new EditWorldClockCitiesAndCountries(boolCallback, subList));

    }


    /**
     * 清空所有城市
     */
    public static void delAllWorldClockCities(BoolCallback callback) {
        addDataTask(new DeleteAllWorldClockCity(callback));
    }

    public static void delAllWorldClockCitiesAndCountries(BoolCallback callback) {
        // Sends the same DeleteAllWorldClockCity task as delAllWorldClockCities.
        addDataTask(new DeleteAllWorldClockCity(callback));
    }

    /**
     * 设置月经周期数据
     */
    public static void setPhysiologicalPeriods(List<PhysiologicalPeriod> physiologicalPeriodList, BoolCallback callback) {
        // The whole period list is sent in one task.
        addDataTask(new SetPhysiologicalPeriods(callback, physiologicalPeriodList));
    }

    /**
     * 生理期设置
     */
    public static void setPhysiologicalPeriodSetting(PhysiologicalPeriodSetting physiologicalPeriodSetting, BoolCallback callback) {
        addDataTask(new SetPhysiologicalPeriodSetting(callback, physiologicalPeriodSetting));
    }


    /**
     * 生理期设置
     */
    public static void setPhysiologicalPeriodSettingV2(PhysiologicalPeriodSettingV2 physiologicalPeriodSettingV2, BoolCallback callback) {
        addDataTask(new SetPhysiologicalPeriodSettingV2(callback, physiologicalPeriodSettingV2));
    }

}
