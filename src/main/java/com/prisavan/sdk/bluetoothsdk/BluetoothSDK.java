/*
 * Wraps a shared BLE manager in static calls that scan for, connect to, bond with and send
 * commands to a device. A connect request runs on a main-looper handler. On GATT success that
 * handler subscribes the notify characteristics in turn through messages 9001, 9004 and 9002, then
 * negotiates the MTU, and only after message 10030 reports success, a second later. Each
 * notification passes through one callback that feeds the listener lists, then the OTA controller
 * or the data manager. Most feature methods hand a task to the data manager, some after a count
 * query. init must run first, since it creates the listener lists.
 */
package com.prisavan.sdk.bluetoothsdk;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectionExceptionCallback;
import com.prisavan.sdk.bluetoothsdk.callback.DisconnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.BleManager;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.BondHandler;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.ReconnectHandler;
import com.prisavan.sdk.bluetoothsdk.core.callback.GattCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.logs.BleLog;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.core.scan.ScanRuleConfig;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CharacteristicChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ConnectionStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.event.DeviceEventFilter;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import com.prisavan.sdk.bluetoothsdk.slifi.transfer.LordanixPushFileManager;
import com.prisavan.sdk.bluetoothsdk.error.ErrorCode;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Bundle;
import android.os.Parcelable;
import com.prisavan.sdk.bluetoothsdk.core.callback.MtuChangedCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.NotifyCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.WriteCallback;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.utils.HexUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CreateBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RemoveBondCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartLordanixBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartLordanixBindWithoutConfirm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.VoidTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaControl;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.Task;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryAndStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BindCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BodyStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BytesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceSupportedLanguagesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.FeatureSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GoalUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PasscodeCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.QuickRepliesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetSocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SocialAppsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UnitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UnitUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UserInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WearHabitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.BindHandler;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ControlDevice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditQuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EndBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBTConnectionState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBattery;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBatteryAndState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBindState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBodyState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBrightness;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceFeatures;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDevicePasscodeAndSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceSupportedLanguages;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDisplayDuration;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFeatureSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFirmwareVersion;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFirmwareVersionForTA;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetGoal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetLanguage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetQuickReplies;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSN;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSocialAppSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSocialApps;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSocialAppsOtaAddress;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVersionForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVolumn;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.RebootDevice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ResetDevice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetBTSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetBrightness;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetClientState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDevicePasscode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDevicePasscodeAndSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDisplayDuration;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFeatureSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetGoal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetIncomingReplySwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetLanguage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetQuickReplies;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSocialAppSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetUserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetVolumn;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartConfirmBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.StartQRCodeBind;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.TurnOnBTSwitchWithOption;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FeatureSwitchType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.QuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Unit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.UserInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WearHabit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LanguageUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.SecurityUtils;
import java.util.Date;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActiveCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityDataForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ActivityNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartratesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HrvsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.NewestHeartrateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PAIsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SleepsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.Spo2Callback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SportsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StressCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutNumForLSCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutPointsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelAllQuickReplies;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelQuickReply;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelSleepPoints;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelSports;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EnterOta;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActiveForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActivityNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrates;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartratesForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetNewestHeartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPAIs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetQuickReplyCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepPoints;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepPointsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSleepState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpo2ForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSportNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSports;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSportsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutPointsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutsForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Active;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ActivityNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Heartrate;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Hrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PAI;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sleep;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Spo2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sport;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Stress;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Workout;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutGpsPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutPoint;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutSuspendedSection;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BloodPressuresCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.HeartrateAlarmCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.VO2maxsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutRealtimeDataUpdatedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelBPs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelHeartrates;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelHrv;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelPAIs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelVO2maxs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelWorkouts;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.EditReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetActiveNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBPs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetBPsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrateAlarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartrateMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetHeartratesNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPAIsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetReminderAndAlarmNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpO2Alert;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpO2MonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetSpo2NumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetStressNumForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVO2maxs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetVO2maxsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutPointCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutPoints;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorkouts;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetHeartrateAlarm;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetHeartrateMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSpO2Alert;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetSpO2MonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetStressMonitorInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CRUD;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Reminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutAction;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutRealtimeData;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorkoutType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.IntIntCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.LSUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AlarmsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DrinkWaterReminderCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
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
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DrinkWaterReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.EmergencyContact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriod;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSettingV2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ReminderType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SedentaryReminderForLS16;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Sorting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WashHandReminder;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Weather;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCity;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WorldClockCityAndCountry;
import android.location.Location;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AvailableStorageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ContactsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GpsStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LongValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MuslimWorshipSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PrayerBeadsSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetCustomWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TimeFormatCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.UpgradeStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.CustomWatchfaceHandler;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelAlbumFiles;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DelAllAlbumFiles;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.DeleteWatchfaceByName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAlbumFilesCount;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAlbumFilesIdList;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAlbumIdleStorage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetContacts;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetContactsNum;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceProtocolVersion;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetDeviceWatchfaceVersion;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetFaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetGpsStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetMapAvailableStorage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetMusicAvailableStorage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetMusicIdleStorage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetMuslimWorshipSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPrayerBeadsSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetTimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetUpgradeStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWatchfaceID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWatchfaceIDs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWatchfaceName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWatchfaceNameList;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.PushMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetBluetoothName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetContacts;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetCurrentGpsLocation;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetCustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceBullets;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceMapAuthCode;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceMapCenter;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceMapRange;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceMapTheme;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceMusicInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceNonPreciseLocation;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetDeviceTypeName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetGpsInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetLocation;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetMusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetMusicVolumn;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetMuslimWorshipSwitches;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetMuslimWorshipTimes;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetNewCustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPhotographState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPrayerBeadsSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPrayerBeadsSwitchEndTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPrayerBeadsSwitchInteractiveType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPrayerBeadsSwitchInterval;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPrayerBeadsSwitchStartTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPrayerBeadsSwitchState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetTimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWatchfaceID;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWatchfaceName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWorhipCompassStyle;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.CustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceBullet;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.DeviceMusicInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MapTheme;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSettingForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsInteractiveType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SimpleCustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import java.util.Calendar;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AGpsDataShouldUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAnswerHandlerCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSettingUpdateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiWatchfaceEnterOrExitCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AppStatusRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BTStateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BatteryStateChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CameraOpCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.CollectedAllahIndexsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.EndRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAnswerRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiTranslateRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfacePreviewRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiWatchfaceRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LookingForPhoneCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RealtimeHeartrateCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RequestGpsLocationCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.RingOffWithMessageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SpO2MonitorStatusChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SpO2ValueChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StartRecordingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WatchfaceIdChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WatchfaceNameChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.WorkoutStatusChangedCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetCollectedAllahIndexs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWalkieTalkieName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetWorshipCompassStyle;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiWatchfaceResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiWatchfaceResultFinal;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAppStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetCollectedAllahIndexs;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetEndRecordingStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetRecordToTextResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetStartRecordingStatus;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetWalkieTalkieName;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AppStatus;
import android.os.Handler;
import com.prisavan.sdk.bluetoothsdk.callback.LordanixDfuCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiAgentsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiSubscriptionInfoRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AiVoicePlayRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiAgentRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiHealthAnalysisRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GenerateAiMeetingRequestCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.ControlSpO2;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetAiAgents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetMeetingVoice;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetOtaAddress;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.GetPlateauCare;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.NotifyAiMeetingHandling;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAIAgents;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiAgentResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiAnswerResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiAnswerToVoiceResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiCommandResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiHealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiMeetingResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiSubscriptionInfo;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiTranslateResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetAiVoicePlayResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetPlateauCare;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiAgent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.AiMeetingContent;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.HealthAnalysisResult;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

public class BluetoothSDK {
    /**
     * Returned as is by getVersion; no method here changes it.
     */
    private static String mVersion = "2.5.3.120";

    /**
     * Nearly every scan, connect, notify, write and disconnect below goes through this instance; a
     * few calls reach the manager through BleManager.getInstance() instead of this field.
     */
    private static BleManager manager = BleManager.getInstance();
    private static final long CONNECT_TIMEOUT = 20 * 1000;

    /**
     * Callback of the connect attempt now in progress. initConnectCallback sets it, and
     * connectSuccess or connectFail clears it right after using it, so one attempt gets at most
     * one result through this field. A later connect call overwrites it.
     */
    private static ConnectCallback connectCallback;

    /**
     * The one listener that every subscription made in notifyCharacteristics forwards to; it feeds
     * all listener lists and routes data onward. It is built in init and set to null by destroy,
     * after which incoming values are dropped.
     */
    private static CharacteristicChangedCallback characteristicChangedCallback;

    /**
     * Holds the GATT callback of the latest connect call; each call to initConnectCallback
     * replaces it with a fresh instance.
     */
    private static GattCallback gattCallback;

    /**
     * The six listener lists are created only in init, so calling any add, remove or callbackAll
     * method before init throws a NullPointerException. destroy empties the lists but keeps them
     * allocated.
     */
    private static List<BindStateCallback> bindStateCallbackList;
    /**
     * The 8002, 8004 and 8006 lists each receive only the values from the characteristic with that
     * UUID. initCharacteristicChangedCallback relabels those values with fixed service and
     * characteristic strings.
     */
    private static List<CharacteristicChangedCallback> c8002ChangedCallbackList;
    private static List<CharacteristicChangedCallback> c8004ChangedCallbackList;
    private static List<CharacteristicChangedCallback> c8006ChangedCallbackList;
    /**
     * Receives every notification from every subscribed characteristic, before the
     * per-characteristic lists do.
     */
    private static List<CharacteristicChangedCallback> characteristicValueUpdatedCallbackList;
    /**
     * Told true or false by connectSuccess, connectFail and disconnectWithoutClean.
     */
    private static List<ConnectionStateCallback> connectionStateCallbackList;

    /**
     * Target of the connection-exception monitor. It is null whenever the monitor is off and is
     * checked for null before each call.
     */
    private static ConnectionExceptionCallback connectionExceptionCallback;

    /**
     * Bound to the main looper, so every posted connect, disconnect and notify step runs on the
     * main thread in the order it was posted.
     */
    private static SDKEventHandler eventHandler = new SDKEventHandler(Looper.getMainLooper());
    /**
     * Built with Handler's no-argument constructor, so it uses the looper of the thread that first
     * loads this class. connectSuccess starts it and connectFail marks it.
     */
    private static ConnectionDog connectionDog = new ConnectionDog();
    /**
     * Both helpers are initialised in init and destroyed in destroy; bonding, profile and
     * reconnect calls are passed straight to them.
     */
    private static BondHandler bondHandler = new BondHandler();
    private static ReconnectHandler reconnectHandler = new ReconnectHandler();

    /**
     * MAC that the monitor tries to find and reconnect. connectSuccess sets it through
     * setToConnectMac and disconnect clears it; messages 10050 and 10070 do nothing while it is
     * null.
     */
    private static String toConnectMac = null;
    /**
     * Counts monitor connect attempts that ended in CONNECT_TIMEOUT. At 3, message 10070 reports
     * onMultipleConnectionFailed and resets the count.
     */
    private static int connectedFailCount = 0;
    /**
     * Counts monitor scans that did not find toConnectMac. At 2, message 10050 reports
     * onDeviceNotFound and resets the count.
     */
    private static int scanNotFoundCount = 0;

    /**
     * Set together with connectionExceptionCallback. Every monitor step checks this flag and stops
     * when it is false.
     */
    private static boolean isMonitoringConnectionException = false;
    /**
     * The connecting, disconnecting and scanning flags are read and written only through
     * synchronized accessors that lock on the class.
     */
    private static boolean _connecting = false;
    private static boolean _disconnecting = false;
    private static boolean _scanning = false;
    /**
     * The bonding flag has no lock and expires on its own, because isBonding compares the current
     * time with _bondingStartTime.
     */
    private static boolean _bonding = false;
    private static long _bondingStartTime = 0;

    /**
     * Changed only through setBind, which also tells the bind listeners.
     */
    private static boolean _bind = false;

    /**
     * MTU requested after all notifications are enabled; init replaces the default 128 with its
     * mtu argument.
     */
    private static int maxMTU = 128;

    /**
     * One file pusher shared by both QJS push methods, so either stop method terminates whatever
     * push it is running.
     */
    private static final LordanixPushFileManager lordanixFileManager = new LordanixPushFileManager();

    /**
     * Must run once before any other call. It builds the notification callback and the listener
     * lists, then configures the manager and the two helpers. Calling it again replaces the lists
     * and drops every registered listener.
     */
    public static void init(Application context, int mtu) {
        // The NotifyCallback made in notifyCharacteristics reads this static field each time a
        // value arrives. Building it here means subscriptions always find it set.
        initCharacteristicChangedCallback();
        connectionStateCallbackList = new ArrayList<>();
        bindStateCallbackList = new ArrayList<>();
        c8002ChangedCallbackList = new ArrayList<>();
        c8004ChangedCallbackList = new ArrayList<>();
        c8006ChangedCallbackList = new ArrayList<>();
        characteristicValueUpdatedCallbackList = new ArrayList<>();
        // The manager gets the application context first; the helpers are initialised with the
        // same context afterwards.
        manager.init(context);
        // Turns on the manager's own logging regardless of setLogEnable, which controls only
        // BleLog.isPrint.
        manager.enableLog(true);
        // Sets a 30000 ms connect limit and a 10000 ms per-operation limit inside the manager;
        // each connect call also passes its own timeoutMs.
        manager.setConnectOverTime(30000);
        manager.setOperateTimeout(10_000);
        bondHandler.init(context);
        reconnectHandler.init(context);

        // This is only the first request. trySettingMTU halves it after each failure while the
        // half stays above 23, so 128 tries 128, then 64, then 32 before giving up.
        maxMTU = mtu;
    }

    public static String getVersion() {
        return mVersion;
    }

    public static Context getContext() {
        return manager.getContext();
    }

    public static BleManager getManager() {
        return manager;
    }

    /**
     * Releases the callbacks and helpers but leaves the connection flags, the counters and
     * toConnectMac as they are. The listener lists are emptied rather than dropped, so add calls
     * still work afterwards.
     */
    public static void destroy() {
        characteristicChangedCallback = null;
        c8002ChangedCallbackList.clear();
        c8004ChangedCallbackList.clear();
        c8006ChangedCallbackList.clear();
        characteristicValueUpdatedCallbackList.clear();
        gattCallback = null;
        connectionStateCallbackList.clear();
        bindStateCallbackList.clear();
        // Also cancels a scan in progress and turns the monitor off, so a pending 10050 or 10070
        // message finds the monitor off and does nothing.
        stopConnectionExceptionMonitor();
        // The data manager is torn down before the BLE manager.
        DataManager.getInstance().destroy();
        manager.destroy();
        bondHandler.destroy();
        reconnectHandler.destroy();
    }

    public static boolean isBluetoothEnabled() {
        return manager.isBlueEnable();
    }

    public static void enableBluetooth() {
        manager.enableBluetooth();
    }

    public static void disableBluetooth() {
        manager.disableBluetooth();
    }

    public static void setLogEnable(boolean enable) {
        // BleLog.isPrint is a static flag, so this switches logging for every user of BleLog.
        BleLog.isPrint = enable;
    }

    public static void setCommandLogEnable(boolean enable) {
        // Gates the per-notification dump of service, UUID and hex data in
        // onCharacteristicChanged.
        BleLog.isCommandPrintOn = enable;
    }

    public static boolean isLogEnable() {
        return BleLog.isPrint;
    }

    /**
     * Null when getConnectedDevice finds nothing, so callers must check the result before use.
     */
    public static BluetoothGatt getBluetoothGatt() {
        Device device = getConnectedDevice();
        if (device == null) {
            return null;
        } else {
            return manager.getBluetoothGatt(device);
        }
    }

    /**
     * Calls BluetoothGatt's refresh method by reflection. A missing method or any failure inside
     * the call is logged and ignored. Nothing happens when no device is connected.
     */
    public static void refreshBluetoothCache() {
        BluetoothGatt gatt = getBluetoothGatt();
        if (gatt != null) {
            try {
                // getMethod finds only public methods, inherited ones included. When no method is
                // named refresh it throws, and the catch below absorbs that.
                Method refresh = gatt.getClass().getMethod("refresh");
                if (refresh != null) {
                    refresh.invoke(gatt);
                }
            } catch (Exception e) {
                BleLog.i("An exception occured while refreshing device");
            }
        }
    }
    /**
     * Returns the connected GATT's service list, or null when not connected. The list can be empty
     * before service discovery has run.
     */
    public static List<BluetoothGattService> getBluetoothGattServices() {
        BluetoothGatt btgatt = getBluetoothGatt();
        if (btgatt != null) {
            return btgatt.getServices();
        } else {
            return null;
        }
    }

    /**
     * Looks only at the first device the manager lists. That device is returned if the manager
     * still reports it connected; otherwise the result is null, even when other devices follow it
     * in the list.
     */
    public static Device getConnectedDevice() {
        List<Device> connectedDevices = manager.getAllConnectedDevice();
        // A null list and an empty list both mean no connection.
        if (connectedDevices == null || connectedDevices.size() == 0) {
            return null;
        }
        Device device = connectedDevices.get(0);
        if (manager.isConnected(device)) {
            return device;
        }
        return null;
    }

    /**
     * Derived rather than stored: true exactly when getConnectedDevice finds a device.
     */
    public static boolean isConnected() {
        return getConnectedDevice() != null;
    }

    /**
     * Set true by a connect call on the handler thread. connectSuccess, connectFail and the
     * failure paths inside connect clear it.
     */
    public static synchronized boolean isConnecting() {
        return _connecting;
    }

    private static synchronized void setConnecting(boolean connecting) {
        _connecting = connecting;
    }

    /**
     * A bond attempt counts as ongoing only for 30 seconds after setBonding(true). For example, a
     * start at time t reads true at t+29000 and false at t+31000, even if no result has arrived.
     */
    public static boolean isBonding() {
        if (_bonding) {
            return (System.currentTimeMillis() - _bondingStartTime) <= 30 * 1000;
        } else {
            return false;
        }
    }

    private static void setBonding(boolean bonding) {
        // Only a start records the time. Clearing keeps the old timestamp, which has no effect
        // because _bonding is then false.
        if (bonding) {
            _bondingStartTime = System.currentTimeMillis();
        }
        _bonding = bonding;
    }

    public static synchronized boolean isScanning() {
        return _scanning;
    }

    private static synchronized void setScanning(boolean scanning) {
        _scanning = scanning;
    }

    /**
     * connect rejects a new request with ALREADY_DISCONNECTING while this reads true.
     */
    public static synchronized boolean isDisconnecting() {
        return _disconnecting;
    }

    private static synchronized void setDisconnecting(boolean disconnecting) {
        _disconnecting = disconnecting;
    }

    public static boolean isBind() {
        return _bind;
    }

    /**
     * Stores the flag and calls every bind listener on the caller's thread in registration order,
     * even when the value is unchanged.
     */
    public static void setBind(boolean bind) {
        _bind = bind;
        for (int i = 0; i < bindStateCallbackList.size(); i++) {
            bindStateCallbackList.get(i).onBindStateChange(bind);
        }
    }

    /**
     * Handed to the data manager as is; this class never reads the filter.
     */
    public static void setDeviceEventFilter(DeviceEventFilter filter) {
        DataManager.getInstance().setEventFilter(filter);
    }

    /**
     * Configures the scan rule, gathers devices the phone already has connected, and wraps
     * callback so that each MAC is reported once. The rule is held by the manager for all scans,
     * so a later scan, including the monitor's own, replaces it.
     */
    public static synchronized void scan(long scanTimeOut, String deviceName, String mac, boolean allowServiceUUID, final ScanCallback callback) {
        ScanRuleConfig.Builder builder = new ScanRuleConfig.Builder().setScanTimeOut(scanTimeOut);
        // With the filter on, only devices advertising one of these two service UUIDs pass. Every
        // shorter overload turns the filter on.
        if (allowServiceUUID) {
            builder.setServiceUuids(new UUID[]{
                    UUID.fromString("00006006-0000-1000-8000-00805f9b34fb"),
                    UUID.fromString("0000fd35-0000-1000-8000-00805f9b34fb")
            });
        }
        if (deviceName != null) {
            // The true argument is passed to the rule builder along with the name; how the name is
            // matched is decided inside ScanRuleConfig.
            builder.setDeviceName(true, deviceName);
        }
        if (mac != null) {
            builder.setDeviceMac(mac);
        }
        ScanRuleConfig scanRuleConfig = builder.build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        // Devices already connected to the phone are listed here. Those with an empty or null MAC
        // are skipped, and a MAC that appears twice is kept once.
        List<Device> phoneConnectedDevices = manager.getPhoneConnectedDevice();
        // Shared by the three callbacks below. It starts out holding the connected MACs, so
        // onResult never repeats one of them. onFinished clears it and refills it for its own
        // de-duplication.
        final Map<String, Boolean> exists = new HashMap<>();
        final List<Device> connectedDevices = new ArrayList<>();
        for (int i = 0; i < phoneConnectedDevices.size(); i++) {
            Device device = phoneConnectedDevices.get(i);
            if (!TextUtils.isEmpty(device.getMac())) {
                if (!exists.containsKey(device.getMac())) {
                    exists.put(device.getMac(), true);
                    connectedDevices.add(device);
                }
            }
        }

        ScanCallback scanCallback = new ScanCallback() {

            @Override
            public void onFinished(List<Device> result) {
                BleLog.d("Scan finish...");
                if (result == null) {
                    // The manager may finish with null; an empty list lets the connected devices
                    // still be reported.
                    result = new ArrayList<>();
                }
                result.addAll(connectedDevices);
                exists.clear();
                List<Device> devices = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    Device device = result.get(i);
                    if (device.getMac() != null) {
                        if (!exists.containsKey(device.getMac())) {
                            exists.put(device.getMac(), true);
                            devices.add(device);
                        }
                    }
                }
                // The caller receives the same list object the manager passed in, now rewritten.
                // Inserting from the last element at index 0 leaves the devices in their original
                // order.
                result.clear();
                for (int i = devices.size() - 1; i >= 0; i--) {
                    result.add(0, devices.get(i));
                }
                // The flag is cleared before the caller runs, so isScanning reads false inside
                // onFinished and a stopScan call there does nothing.
                setScanning(false);
                if (callback != null) {
                    callback.onFinished(result);
                }
            }

            @Override
            public void onStarted(boolean success) {
                callback.onStarted(success);
                for (Device device : connectedDevices) {
                    callback.onResult(device);
                }
            }

            @Override
            public void onResult(Device device) {
                if (device.getMac() != null) {
                    if (!exists.containsKey(device.getMac())) {
                        exists.put(device.getMac(), true);
                        callback.onResult(device);
                    }
                }
            }
        };

        // 开启扫描保护
        setScanning(true);
        // isScanning stays true from here until the wrapper's onFinished runs.
        BleManager.getInstance().scan(scanCallback);
    }

    /**
     * Keeps the service UUID filter on; the shorter overloads below add default values and also
     * keep it on.
     */
    public static synchronized void scan(long scanTimeOut, String deviceName, String mac, final ScanCallback callback) {
        scan(scanTimeOut, deviceName, mac, true, callback);
    }

    /**
     * Scans for 8 seconds with no name or MAC filter.
     */
    public static synchronized void scan(final ScanCallback callback) {
        scan(8 * 1000L, null, null, callback);
    }

    public static synchronized void scan(long scanTimeOut, final ScanCallback callback) {
        scan(scanTimeOut, null, null, callback);
    }

    public static synchronized void scan(String deviceName, final ScanCallback callback) {
        scan(8 * 1000L, deviceName, null, callback);
    }

    /**
     * Cancels only while the flag set by scan is still true, that is, before the wrapper's
     * onFinished has cleared it.
     */
    public static synchronized void stopScan() {
        if (isScanning()) {
            manager.cancelScan();
        }
    }

    /**
     * Passed to the manager; the scanning flag is left unchanged.
     */
    public static synchronized void cleanScanCallback() {
        manager.cleanScanCallback();
    }

    /**
     * Turns on the monitor for callback, replacing any earlier one, and stops a running scan
     * first. connectedFailCount is reset but scanNotFoundCount is not. Nothing is checked until
     * checkConnectionException is called.
     */
    public static synchronized void startConnectionExceptionMonitor(ConnectionExceptionCallback callback) {
        if (connectionExceptionCallback != null) {
            stopConnectionExceptionMonitor();
        }
        if (isScanning()) {
            stopScan();
        }
        connectionExceptionCallback = callback;
        isMonitoringConnectionException = true;
        connectedFailCount = 0;
    }

    /**
     * Cancels a scan in progress, even one the monitor did not start, then turns the monitor off.
     * Pending 10050 and 10070 messages then find the monitor off and do nothing.
     */
    public static synchronized void stopConnectionExceptionMonitor() {
        stopScan();
        isMonitoringConnectionException = false;
        connectedFailCount = 0;
        connectionExceptionCallback = null;
    }

    /**
     * Starts one round of the monitor, and reports Bluetooth being off before checking whether the
     * monitor is on. Otherwise message 10050 begins the scan phase: the device is looked for with
     * up to two 4-second scans, and when it is found the connect phase follows.
     */
    public static synchronized void checkConnectionException() {
        if (!isBluetoothEnabled()) {
            if (connectionExceptionCallback != null) {
                connectionExceptionCallback.onBluetoothDisable();
            }
            return;
        }
        if (!isMonitoringConnectionException || connectionExceptionCallback == null) {
            return;
        }
        // Sent to the handler rather than run here, so the check happens on the main thread like
        // every other monitor step.
        Message msg = eventHandler.obtainMessage();
        msg.what = 10050;
        eventHandler.sendMessage(msg);
    }

    /**
     * Duplicates are detected by identity, so the same instance is added once, while two equal but
     * distinct objects are both kept.
     */
    public static void addConnectionStateListener(ConnectionStateCallback callback) {
        for (ConnectionStateCallback callback1 : connectionStateCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        // A new listener is called after the existing ones.
        connectionStateCallbackList.add(callback);
    }

    public static void addBindStateListener(BindStateCallback callback) {
        for (BindStateCallback callback1 : bindStateCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        bindStateCallbackList.add(callback);
    }

    /**
     * Removes the listener only if the same instance is present. Breaking right after the removal
     * stops the for-each loop from iterating the list it just changed.
     */
    public static void removeConnectionStateListener(ConnectionStateCallback callback) {
        for (ConnectionStateCallback callback1 : connectionStateCallbackList) {
            if (callback1 == callback) {
                connectionStateCallbackList.remove(callback);
                break;
            }
        }
    }

    /**
     * Same effect as clearConnectionStateListeners.
     */
    public static void removeAllConnectionStateListeners() {
        connectionStateCallbackList.clear();
    }

    public static void removeBindStateListener(BindStateCallback callback) {
        for (BindStateCallback callback1 : bindStateCallbackList) {
            if (callback1 == callback) {
                bindStateCallbackList.remove(callback);
                break;
            }
        }
    }

    public static void clearConnectionStateListeners() {
        connectionStateCallbackList.clear();
    }

    public static void clearBindStateListeners() {
        bindStateCallbackList.clear();
    }

    /**
     * Calls every listener on the current thread, in registration order, with the same value.
     */
    private static void callbackAllConnectionStateListeners(boolean isConnected) {
        for (int i = 0; i < connectionStateCallbackList.size(); i++) {
            connectionStateCallbackList.get(i).onConnectionStateChange(isConnected);
        }
    }

    /**
     * Listeners added here see every notification from every characteristic, whatever its UUID.
     */
    public static void addCharacteristicValueUpdatedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : characteristicValueUpdatedCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        characteristicValueUpdatedCallbackList.add(callback);
    }

    public static void removeCharacteristicValueUpdatedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : characteristicValueUpdatedCallbackList) {
            if (callback1 == callback) {
                characteristicValueUpdatedCallbackList.remove(callback);
                break;
            }
        }
    }

    public static void clearCharacteristicValueUpdatedListeners() {
        characteristicValueUpdatedCallbackList.clear();
    }

    /**
     * The first parameter is named mac, but onCharacteristicChanged passes the service UUID in
     * that position, and listeners receive it there.
     */
    private static void callbackAllCharacteristicValueUpdatedListeners(String mac, String uuid, byte[] value) {
        for (int i = 0; i < characteristicValueUpdatedCallbackList.size(); i++) {
            characteristicValueUpdatedCallbackList.get(i).onCharacteristicChanged(mac, uuid, value);
        }
    }

    /**
     * Duplicates are rejected by identity, as for the other listener lists.
     */
    public static void add8002ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8002ChangedCallbackList) {
            if (callback1 == callback) {
                return;
            }
        }
        c8002ChangedCallbackList.add(callback);
    }

    //移除8002notify特征中的回调函数
    public static void remove8002ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8002ChangedCallbackList) {
            if (callback1 == callback) {
                c8002ChangedCallbackList.remove(callback);
                break;
            }
        }
    }

    //移除8002notify特征中的所有回调函数
    public static void clear8002ChangedListeners() {
        c8002ChangedCallbackList.clear();
    }

    /**
     * Listeners get the fixed 6006 service and 8002 characteristic strings, not the service UUID
     * the value actually arrived on.
     */
    private static void callbackAll8002ChangedListeners(String mac, String uuid, byte[] value) {
        for (int i = 0; i < c8002ChangedCallbackList.size(); i++) {
            c8002ChangedCallbackList.get(i).onCharacteristicChanged(mac, uuid, value);
        }
    }


    //向8004notify特征添加回调函数
    public static void add8004ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8004ChangedCallbackList) {
            if (callback1 == callback) {

                return;
            }
        }
        // Appended only when this exact instance is not already in the list.
        c8004ChangedCallbackList.add(callback);
    }

    //向8006notify特征添加回调函数
    public  static void add8006ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8006ChangedCallbackList) {
            if (callback1 == callback) {

                return;
            }
        }
        // Uses the same identity check as the 8002 and 8004 lists.
        c8006ChangedCallbackList.add(callback);
    }

    //移除8004notify特征中的回调函数
    public static void remove8004ChangedListener(CharacteristicChangedCallback callback) {
        for (CharacteristicChangedCallback callback1 : c8004ChangedCallbackList) {
            if (callback1 == callback) {
                // The loop has already found the instance. The break keeps the for-each loop from
                // continuing over the list after remove has changed it.
                c8004ChangedCallbackList.remove(callback);
                break;
            }
        }
    }

    //移除8006notify特征中的回调函数
    public static void remove8006ChangedListener(CharacteristicChangedCallback callback){
        for (CharacteristicChangedCallback callback1: c8006ChangedCallbackList){
            if (callback1 == callback){
                c8006ChangedCallbackList.remove(callback);
                break;
            }
        }
    }

    //移除8004notify特征中的所有回调函数
    public static void clear8004ChangedListeners() {
        c8004ChangedCallbackList.clear();
    }

    //移除8006notify特征中的所有回调函数
    public static void clear8006ChangedListeners(){
        c8006ChangedCallbackList.clear();
    }

    //执行8004notify特征中的所有回调函数
    private static void callbackAll8004ChangedListeners(String mac, String uuid, byte[] value) {
        for (int i = 0; i < c8004ChangedCallbackList.size(); i++) {
            // Runs on whatever thread calls onCharacteristicChanged, in registration order.
            c8004ChangedCallbackList.get(i).onCharacteristicChanged(mac, uuid, value);
        }
    }

    //执行8006notify特征中的所有回调函数
    private static void callbackAll8006ChangedListeners(String mac, String uuid, byte[] value){
        for(int i = 0; i < c8006ChangedCallbackList.size();i++){
            c8006ChangedCallbackList.get(i).onCharacteristicChanged(mac,uuid,value);
        }
    }

    /**
     * All the work is posted to the main handler. callback.onSuccess is posted 200 ms later on the
     * same handler, so it runs after the disconnect step whatever that step's outcome. callback
     * must not be null.
     */
    public static synchronized void disconnect(DisconnectCallback callback) {
        BleLog.i("disconnect is called");
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                // A pending connect is ended with CANCELED. connectFail posts another step, which
                // tells that connect's callback and reports false to the connection listeners.
                if (isConnecting()) {
                    setConnecting(false);
                    connectFail(ErrorCode.CANCELED);
                }

                // Clearing the remembered MAC and both counters stops the monitor from scanning
                // for or reconnecting to the device.
                toConnectMac = null;
                connectedFailCount = 0;
                scanNotFoundCount = 0;

                // Only the manager's own disconnect is tried. An exception from it is logged and
                // the remaining cleanup still runs.
                if (isConnected()) {
                    try {
                        manager.disconnectAllDevice();
                    } catch (Exception e) {
                        BleLog.e("disconnect error: " + e);
                    }
                }

                // Drops the device that connectSuccess gave to the data manager.
                DataManager.getInstance().setDevice(null);
            }
        });
        eventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        }, 200);
    }

    /**
     * Runs at once on the caller's thread instead of through the handler: it clears the flags and
     * counters, disconnects every device and reports false. Unlike disconnect, it keeps
     * toConnectMac and the data manager's device.
     */
    public static synchronized void disconnectWithoutClean() {
        setConnecting(false);
        setDisconnecting(false);
        connectedFailCount = 0;
        scanNotFoundCount = 0;

        manager.disconnectAllDevice();
        callbackAllConnectionStateListeners(false);
    }

    /**
     * From API level S both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted. On older levels
     * it returns true without checking.
     */
    private static boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean hasScan = ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED;
            boolean hasConnect = ContextCompat.checkSelfPermission(getContext(), "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED;
            return hasScan && hasConnect;
        } else {
            return true;
        }
    }
    /**
     * Uses a 30000 ms timeout.
     */
    public static synchronized void connect(String mac, ConnectCallback callback) {
        connect(mac, 30000L, callback);
    }

    /**
     * Everything runs in one step on the main thread. It checks, in order, the permission, a
     * connect already running and a disconnect running. The first check that fails answers
     * callback and stops without touching connectCallback.
     */
    public static synchronized void connect(String mac, long timeoutMs, ConnectCallback callback) {
        BleLog.i("connect by mac: " + mac);
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasPermission()) {
                    // Unlike the next two guards, this one also clears the connecting flag.
                    setConnecting(false);
                    if (callback != null) {
                        callback.onFail(ErrorCode.NO_PERMISSIONS);
                    }
                    return;
                }
                if (isConnecting()) {
                    if (callback != null) {
                        callback.onFail(ErrorCode.ALREADY_CONNECTING);
                    }
                    return;
                }
                if (isDisconnecting()) {
                    if (callback != null) {
                        callback.onFail(ErrorCode.ALREADY_DISCONNECTING);
                    }
                    return;
                }
                // Set before the manager is called, so a second request posted in the meantime
                // fails with ALREADY_CONNECTING.
                setConnecting(true);
                try {
                    // initConnectCallback stores callback in connectCallback before the manager
                    // starts, so the GATT callbacks can report to it.
                    manager.connect(mac, timeoutMs, initConnectCallback(callback));
                } catch (Exception e) {
                    // If the manager call throws, the flag is cleared and callback gets
                    // CONNECT_UNKOWN_ERROR straight away.
                    setConnecting(false);
                    if (callback != null) {
                        callback.onFail(ErrorCode.CONNECT_UNKOWN_ERROR);
                    }
                    BleLog.e("Failed to connect by mac: " + mac + ": " + e);
                }
            }
        });
    }

    /**
     * Uses a 30000 ms timeout, like connect by MAC.
     */
    public static synchronized void connect(Device device, ConnectCallback callback) {
        connect(device, 30000L, callback);
    }

    /**
     * 连接指定的设备，结果异步返回
     * @param device 待连接的设备
     * @param connectTimeout 连接超时
     * @param callback 连接结果回调
     */
    public static synchronized void connect(final Device device, final long connectTimeout, final ConnectCallback callback) {
        // device is read here on the caller's thread before anything is posted, so a null device
        // throws at once and never reaches callback.
        BleLog.i("connect by device:" + device.getName() + "," + device.getMac());
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!hasPermission()) {
                    setConnecting(false);
                    if (callback != null) {
                        callback.onFail(ErrorCode.NO_PERMISSIONS);
                    }
                    return;
                } else if (isConnecting()) {
                    if (callback != null) {
                        callback.onFail(ErrorCode.ALREADY_CONNECTING);
                    }
                    return;
                }
                else if (isDisconnecting()) {
                    if (callback != null) {
                        callback.onFail(ErrorCode.ALREADY_DISCONNECTING);
                    }
                    return;
                }

                setConnecting(true);

                try {
                    // Success follows the same GATT callback chain: service check, notification
                    // subscription, then MTU setup.
                    manager.connect(device, connectTimeout, initConnectCallback(callback));
                } catch (Exception e) {
                    setConnecting(false);
                    if (callback != null) {
                        callback.onFail(ErrorCode.CONNECT_UNKOWN_ERROR);
                    }
                    BleLog.e("Failed to connect by device:" + device.getName() + "," + device.getMac() + ": " + e);
                }
            }
        });
    }

    /**
     * 更尝试连接已经配对过的设备，超时为30秒
     * 请注意，本接口用于已经和设备绑定后，再次恢复蓝牙连接
     * macAddress 必须是设备已经配对过的
     * @param macAddress 值连接已经配对过的设备
     * @param callback   连接结果回调
     */
    public static synchronized void reconnect(String macAddress, ConnectCallback callback) {
        reconnect(macAddress, 30 * 1000, callback);
    }

    /**
     * Handled entirely by the reconnect helper; this path sets neither the connecting flag nor
     * connectCallback.
     */
    public static synchronized void reconnect(String macAddress, long connectTimeout, ConnectCallback callback) {
        reconnectHandler.reconnect(macAddress, connectTimeout, callback);
    }

    /**
     * 创建配对
     * @param callback 创建结果回调
     */
    public static void createBond(final CreateBondCallback callback) {
        // Passes true, so isBonding reads true until a result arrives or 30 seconds pass.
        createBond(callback, true);
    }

    /**
     * setFlag decides only whether isBonding starts reporting true; the wrapper clears the flag on
     * both outcomes either way. callback must not be null, because the disconnected case calls it
     * directly.
     */
    public static void createBond(final CreateBondCallback callback, boolean setFlag) {
        final Device device = getConnectedDevice();
        // A missing device and a device without a platform BluetoothDevice both count as
        // disconnected.
        if (device == null || device.getDevice() == null) {
            callback.onFail(ErrorCode.DISCONNECTED);
            return;
        }

        if (setFlag) {
            setBonding(true);
        }

        // Wraps callback so the bonding flag is cleared before the caller hears the result.
        CreateBondCallback configurationCallback = new CreateBondCallback() {
            @Override
            public void onSuccess() {
                setBonding(false);
                callback.onSuccess();
            }

            @Override
            public void onFail(int errorCode) {
                setBonding(false);
                callback.onFail(errorCode);
            }
        };

        BleLog.d("BluetoothSDK: create bond");
        bondHandler.startBond(device.getDevice(), configurationCallback);
    }

    /**
     * Passed to the bond helper without checks; the helper decides what happens when nothing is
     * connected.
     */
    public static void connectProfiles() {
        bondHandler.connectProfiles();
    }

    public static void disconnectProfiles() {
        bondHandler.disconnectProfiles();
    }

    /**
     * 取消当前连接设备的配对关系
     * @param callback 删除配对回调
     */
    public static void removeBond(final RemoveBondCallback callback) {
        // Needs a connected device. Without one, DISCONNECTED is reported at once and the helper
        // is not called.
        final Device device = getConnectedDevice();
        if (device == null || device.getDevice() == null) {
            callback.onFail(ErrorCode.DISCONNECTED);
            return;
        }

        BleLog.d("BluetoothSDK: remove bond");
        bondHandler.removeBond(device.getDevice(), callback);
    }

    /**
     * 取消配对
     * @param device   待取消配对的设备
     * @param callback 取消回调
     */
    public static void removeBond(BluetoothDevice device, RemoveBondCallback callback) {
        // Works on any platform device, connected or not.
        bondHandler.removeBond(device, callback);
    }

    /**
     * 取消与指定设备的配对
     * @param macAddress 目标设备的MAC地址
     * @param callback   取消配对的回调
     */
    public static void removeBond(String macAddress, RemoveBondCallback callback) {
        // getRemoteDevice throws IllegalArgumentException for a string that is not a valid MAC,
        // before the helper is called.
        BluetoothDevice device = manager.getBluetoothAdapter().getRemoteDevice(macAddress);
        bondHandler.removeBond(device, callback);
    }

    /**
     * 返回当前连接的设备是否处于配对状态中
     * @return 当前设备是否处于配对状态
     */
    public static boolean isBonded() {
        // Returns false when nothing is connected; otherwise the bond state of the connected
        // platform device.
        if (!isConnected()) {
            return false;
        }

        Device device = getConnectedDevice();
        return isBonded(device.getDevice());
    }

    /**
     * 返回指定的设备是否处于配对状态
     * @param macAddress 待判断设备的MAC地址
     * @return 是否已经配对
     */
    public static boolean isBonded(String macAddress) {
        // Throws IllegalArgumentException for an invalid MAC, like removeBond by MAC.
        BluetoothDevice device = manager.getBluetoothAdapter().getRemoteDevice(macAddress);
        return isBonded(device);
    }

    /**
     * 返回设备是否已经配对
     * @param device 待判断的设备
     * @return 是否已经配对
     */
    public static boolean isBonded(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        // Only BOND_BONDED counts, so a bond still being formed reads false.
        return device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    /**
     * Final step of a connect, run 1000 ms after message 10030. It starts the watchdog, clears the
     * connecting flag, checks that a device really is connected, hands it to the data manager,
     * remembers its MAC and reports the result.
     */
    private static void connectSuccess() {
        eventHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The watchdog's first check is sent with no delay, before the device check below.
                connectionDog.startWatching();

                setConnecting(false);

                final Device device = getConnectedDevice();
                // A device lost between message 10030 and this step makes the attempt fail with
                // DISCONNECTED.
                if (device == null) {
                    BleLog.e("connect success but get null device");
                    manager.disconnectAllDevice();
                    connectFail(ErrorCode.DISCONNECTED);
                    return;
                }

                DataManager.getInstance().setDevice(device);

                // Resets connectedFailCount only when this MAC differs from the one remembered.
                setToConnectMac(device.getMac());

                if (connectCallback != null) {
                    BleLog.i("connect success callback");
                    // Looks the device up again rather than reusing device.
                    connectCallback.onSuccess(getConnectedDevice());
                }

                // Reports the manager's state for device rather than a fixed true;
                // getConnectedDevice has just checked that same state.
                callbackAllConnectionStateListeners(manager.isConnected(device));
                // Cleared after use so a later connectFail for the same attempt does not call it
                // again.
                connectCallback = null;
            }
        }, 1000);
    }

    /**
     * 连接失败时调用，断开当前设备，通知连接回调并广播断开状态
     * @param errorCode 失败的错误码
     */
    public static void connectFail(final int errorCode) {
        // Posted, and public, so any caller can end the current attempt with errorCode. It marks
        // the watchdog so its pending check does not fire again, disconnects a device that is
        // still connected, and answers connectCallback once. It always reports false to the
        // connection listeners, even when no attempt is pending.
        eventHandler.post(new Runnable() {
            @Override
            public void run() {
                connectionDog.disconnectCallbackNormal();

                setConnecting(false);

                Device device = getConnectedDevice();
                if (device != null) {
                    // Only the device found by getConnectedDevice is disconnected.
                    manager.disconnect(device);
                }

                if (connectCallback != null) {
                    BleLog.i("disconnect callback:" + errorCode);
                    connectCallback.onFail(errorCode);
                }
                connectCallback = null;

                BleLog.i("callbackAllConnectionStateListeners: false");
                callbackAllConnectionStateListeners(false);
            }
        });
    }

    /**
     * Stores callback in the static connectCallback and builds a new GATT callback that turns
     * manager events into connectSuccess or connectFail. Only the latest attempt's callback is
     * kept.
     */
    private static GattCallback initConnectCallback(ConnectCallback callback) {
        BluetoothSDK.connectCallback = callback;
        gattCallback = new GattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(final Device bleDevice, BleException exception) {
                BleLog.e("连接失败：" + bleDevice.getName() + ", " + exception.toString());
                // 将底层异常码转换为SDK错误码
                int errorCode = ErrorCode.CONNECT_UNKOWN_ERROR;
                if (exception.getCode() == BleException.ERROR_CODE_TIMEOUT) {
                    errorCode = ErrorCode.CONNECT_TIMEOUT;
                } else if (exception.getCode() == BleException.ERROR_CODE_CONNECT) {
                    errorCode = ErrorCode.CONNECT_GATT_ERROR;
                } else if (exception.getCode() == BleException.ERROR_CODE_BLUETOOTH_OFF) {
                    errorCode = ErrorCode.BLUETOOTH_OFF;
                } else if (exception.getCode() == BleException.ERROR_CODE_ALREADY_CONNECTING) {
                    errorCode = ErrorCode.ALREADY_CONNECTING;
                }
                connectFail(errorCode);
            }

            @Override
            public void onConnectSuccess(final Device bleDevice, BluetoothGatt gatt, int status) {
                List<BluetoothGattService> serviceList = manager.getBluetoothGattServices(bleDevice);
                // With no service list at all this returns without any result. The attempt then
                // ends only through another path, such as onDisConnected or disconnect.
                if (serviceList == null) {
                    return;
                }

                // A discovered but empty list fails the attempt with NO_SERVICES, after
                // disconnecting.
                if (serviceList.size() == 0) {
                    manager.disconnectAllDevice();
                    connectFail(ErrorCode.NO_SERVICES);
                    return;
                }

                // 收集所有支持通知的特征值，按UUID去重
                final List<BluetoothGattCharacteristic> toNotifyChs = new ArrayList<BluetoothGattCharacteristic>();
                // When two services each have a notify characteristic with the same UUID, only the
                // one from the earlier service is kept, because the UUID test below ignores the
                // service.
                for (int i = 0; i < serviceList.size(); ++i) {
                    BluetoothGattService service = serviceList.get(i);
                    String uuid = service.getUuid().toString();
                    if (uuid.equals("00006006-0000-1000-8000-00805f9b34fb")) {
                    }

                    List<BluetoothGattCharacteristic> chList = manager.getBluetoothGattCharacteristics(service);
                    for(int j = 0; j < chList.size(); ++j) {
                        BluetoothGattCharacteristic ch = chList.get(j);
                        // Only PROPERTY_NOTIFY is tested, so a characteristic that can only
                        // indicate is not subscribed.
                        if ((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            boolean found = false;
                            for (int k = 0; k < toNotifyChs.size(); k++) {
                                // UUID strings are compared regardless of case.
                                if (toNotifyChs.get(k).getUuid().toString().equalsIgnoreCase(ch.getUuid().toString())) {
                                    found = true;
                                    break;
                                }
                            }

                            if (!found) {
                                toNotifyChs.add(ch);
                            }
                        }
                    }
                }

                // Without any notify characteristic the attempt fails with NO_NOTIFY, after
                // disconnecting.
                if (toNotifyChs.size() == 0) {
                    manager.disconnectAllDevice();
                    connectFail(ErrorCode.NO_NOTIFY);
                    return;
                }

                // Guard for the whole subscription and MTU phase. If message 10030 does not remove
                // 10031 within 20000 ms, 10031 drops the pending notify messages and fails the
                // attempt with CONNECT_TIMEOUT.
                final Message message = eventHandler.obtainMessage();
                message.what = 10031;
                eventHandler.sendMessageDelayed(message, 20000);
                // The chain starts 100 ms later. The list is also stored on the device object
                // before the first subscription.
                eventHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bleDevice.setToNotifyCharacteristics(toNotifyChs);
                        notifyCharacteristics(bleDevice, toNotifyChs);
                    }
                }, 100);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, Device device,
                                       BluetoothGatt gatt, int status) {
                BleLog.i("BluetoothSDK disconnected:" + device.getName());
                BleLog.i("isActiveDisConnected:" + isActiveDisConnected);
                BleLog.i("status:" + status);
                device.stopNotify();
                connectFail(ErrorCode.DISCONNECTED);
            }
        };

        return gattCallback;
    }

    /**
     * Subscribes the head of toNotifyChs and lets the handler continue. On success, message 9001
     * removes the head and calls back here, so [8002, 8004] subscribes 8002, then 8004. An empty
     * list sends 9002, which starts the MTU setup.
     */
    private static void notifyCharacteristics(final Device bleDevice, final List<BluetoothGattCharacteristic> toNotifyChs) {
        // An empty list means every characteristic has been handled.
        if (toNotifyChs.size() == 0) {
            Message message = eventHandler.obtainMessage();
            message.what = 9002;
            eventHandler.sendMessage(message);
            return;
        }

        final BluetoothGattCharacteristic ch = toNotifyChs.get(0);
        // The service and characteristic are read from the characteristic object, so each one is
        // subscribed on the service it was found in.
        final String serviceId = ch.getService().getUuid().toString();
        final String chId = ch.getUuid().toString();

        // fd04 is matched regardless of case. It goes through the same 9001 message and 50 ms
        // delay as a success, so the head is removed in the usual way.
        if (chId != null && chId.equalsIgnoreCase("0000fd04-0000-1000-8000-00805f9b34fb")) {
            // 这个特征值不订阅，直接继续处理下一个
            Message message = eventHandler.obtainMessage();
            message.what = 9001;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", bleDevice);
            bundle.putString("uuid", ch.getUuid().toString());
            // The cast holds because onConnectSuccess created the list as an ArrayList. The
            // message carries the list, the device, and the head's UUID for logging.
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
            message.setData(bundle);
            eventHandler.sendMessageDelayed(message, 50);
            return;
        }

        try {
            // Each subscription forwards its values to the static notification callback through
            // onCharacteristicChanged below.
            manager.notify(bleDevice, serviceId, chId, new NotifyCallback() {
                @Override
                public void onNotifySuccess() {
                    // Each success waits 50 ms before the next subscription begins.
                    BleLog.i("characteristic notify success:" + chId);
                    Message message = eventHandler.obtainMessage();
                    message.what = 9001;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", bleDevice);
                    bundle.putString("uuid", ch.getUuid().toString());
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
                    message.setData(bundle);
                    eventHandler.sendMessageDelayed(message, 50);
                }

                @Override
                public void onNotifyFailure(final BleException exception) {
                    BleLog.e("Notify fail:" + chId);
                    // A failure on 8002, 8004 or 1531 ends the attempt through message 9004 with
                    // NOTIFY_FAIL. A failure on any other characteristic is logged and the chain
                    // moves on at once, without the 50 ms delay.
                    if (chId.equalsIgnoreCase("00008002-0000-1000-8000-00805f9b34fb") ||
                            chId.equalsIgnoreCase("00008004-0000-1000-8000-00805f9b34fb") ||
                            chId.equalsIgnoreCase("00001531-0000-1000-8000-00805f9b34fb")) {
                        Message message = eventHandler.obtainMessage();
                        message.what = 9004;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("device", bleDevice);
                        bundle.putString("uuid", ch.getUuid().toString());
                        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
                        message.setData(bundle);
                        eventHandler.sendMessage(message);
                        return;
                    } else {
                        BleLog.i("Ignore notify failed");
                    }

                    Message message = eventHandler.obtainMessage();
                    message.what = 9001;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", bleDevice);
                    bundle.putString("uuid", ch.getUuid().toString());
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
                    message.setData(bundle);
                    eventHandler.sendMessage(message);
                }

                @Override
                public void onCharacteristicChanged(byte[] data) {
                    // serviceId and chId are the values captured when this subscription was made.
                    // A null static callback, as after destroy, drops the value.
                    if (characteristicChangedCallback != null) {
                        characteristicChangedCallback.onCharacteristicChanged(serviceId, chId, data);
                    }
                }
            });

        } catch (Exception e) {
            // Unlike onNotifyFailure, an exception from manager.notify fails the attempt for any
            // characteristic, not just the three checked there.
            BleLog.e("manager.notify(bleDevice, serviceId, chId, new NotifyCallback() exception..." + e.getMessage());

            Message message = eventHandler.obtainMessage();
            message.what = 9004;
            Bundle bundle = new Bundle();
            bundle.putParcelable("device", bleDevice);
            bundle.putString("uuid", ch.getUuid().toString());
            bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) toNotifyChs);
            message.setData(bundle);
            eventHandler.sendMessage(message);
        }
    }

    /**
     * Builds the single notification handler. Each value goes first to the general listeners, then
     * to the 8002, 8004 or 8006 list. Finally it goes to the OTA controller if it came from
     * service 1530, or else to the data manager.
     */
    private static void initCharacteristicChangedCallback() {
        characteristicChangedCallback = new CharacteristicChangedCallback() {
            @Override
            public void onCharacteristicChanged(final String serviceId, final String uuid, final byte[] data) {
                if (BleLog.isCommandPrintOn) {
                    BleLog.i("onCharacteristicChanged");
                    BleLog.i("serviceId: " + serviceId);
                    BleLog.i("uuid:" + uuid);
                    BleLog.i("data:" + HexUtil.formatHexString(data));
                }

                // General listeners get the real service UUID and characteristic UUID.
                callbackAllCharacteristicValueUpdatedListeners(serviceId, uuid, data);

                // equals is case-sensitive, so only lower-case UUID strings, as UUID.toString
                // produces them, reach the three lists.
                if (uuid.equals("00008002-0000-1000-8000-00805f9b34fb")) {
                    callbackAll8002ChangedListeners("00006006-0000-1000-8000-00805f9b34fb", "00008002-0000-1000-8000-00805f9b34fb", data);
                } else if (uuid.equals("00008004-0000-1000-8000-00805f9b34fb")) {
                    callbackAll8004ChangedListeners("00006006-0000-1000-8000-00805f9b34fb", "00008004-0000-1000-8000-00805f9b34fb", data);
                } else if (uuid.equals("00008006-0000-1000-8000-00805f9b34fb")) {
                    callbackAll8006ChangedListeners("00006006-0000-1000-8000-00805f9b34fb", "00008006-0000-1000-8000-00805f9b34fb", data);
                }

                // The service test ignores case, unlike the characteristic tests above.
                if (serviceId.equalsIgnoreCase("00001530-0000-1000-8000-00805f9b34fb")) {
                    try {
                        // An exception from the OTA controller is logged, and the value is not
                        // passed to the data manager.
                        OtaControl.getInstance().otaRecvData(data, uuid);
                    } catch (Exception e) {
                        BleLog.e("Failed to call OtaControl.otaRecvData(): " + e);
                    }
                } else {
                    DataManager.getInstance().receiveDeviceData(serviceId, uuid, data);
                }
            }
        };
    }

    /**
     * 向当前连接的设备发送指定的数据
     * @param data 待发送的数据
     * @return 是否有已连接的设备
     */
    public static boolean reponseToDevice(byte[] data) {
        // Writes data to characteristic 8003 of service 6006 with split write on and no delay
        // between chunks. The result callbacks are empty, so true means only that a device was
        // connected, not that the write arrived.
        Device device = getConnectedDevice();
        if (device == null) {
            return false;
        }

        BleManager.getInstance().write(device, "00006006-0000-1000-8000-00805f9b34fb",
                "00008003-0000-1000-8000-00805f9b34fb", data, true, true, 0,
                new WriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {

                    }
                });
        return true;
    }

    /**
     * Searches every service of the connected device and returns the first characteristic whose
     * UUID string equals uuid exactly, case included. Returns null when nothing is connected or no
     * characteristic matches.
     */
    private BluetoothGattCharacteristic getCharacteristicWith(String uuid) {
        Device device = getConnectedDevice();
        if (device == null) {
            return null;
        }

        List<BluetoothGattService> serviceList = manager.getBluetoothGattServices(device);
        for (int i = 0; i < serviceList.size(); ++i) {
            BluetoothGattService service = serviceList.get(i);

            List<BluetoothGattCharacteristic> chList = manager.getBluetoothGattCharacteristics(service);
            for(int j = 0; j < chList.size(); ++j) {
                BluetoothGattCharacteristic ch = chList.get(j);
                if (ch.getUuid().toString().equals(uuid)) {
                    return ch;
                }
            }
        }

        return null;
    }


    /**
     * 在指定的特征值上面写入数据
     * @param data 待发送的数据
     * @param serviceUuid  写入数据的服务id
     * @param characteristicUuid  写入数据的特征值id
     * @param callback       回调函数
     */
    public static void writeData(byte[] data, String serviceUuid, String characteristicUuid,
            final com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback callback) {
        // Splits the write with a delay of 100 between chunks.
        writeData(data, serviceUuid, characteristicUuid, true, 100, callback);
    }

    /**
     * 在指定的特征值上面写入数据
     * @param data 待发送的数据
     * @param serviceUuid  写入数据的服务id
     * @param characteristicUuid  写入数据的特征值id
     * @param splitWrite 是否进行数据拆分发送
     * @param splitDelay 数据拆分发送过程中，每次发送的延时
     * @param callback       回调函数
     */
    public static void writeData(byte[] data, String serviceUuid, String characteristicUuid, boolean splitWrite, long splitDelay,
            final com.prisavan.sdk.bluetoothsdk.interfaces.callback.WriteCallback callback) {
        // Needs a connected device, else callback gets DISCONNECTED. Any manager failure is
        // reported as DATA_SEND_ERROR, with the exception only logged.
        final Device device = getConnectedDevice();
        if (device == null) {
            if (callback != null) {
                callback.onFail(ErrorCode.DISCONNECTED);
            }
            return;
        }

        BleManager.getInstance().write(device, serviceUuid, characteristicUuid, data, splitWrite, true, splitDelay,
                new WriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // onSuccess is called once, when the last chunk is written (current equals
                // total).
                if (callback != null && current == total) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                BleLog.e("writeData error:" + exception);
                if (callback != null) {
                    callback.onFail(ErrorCode.DATA_SEND_ERROR);
                }
            }
        });
    }

    /**
     * 获得当前的分包写入长度
     * @return 当前的分包写入长度
     */
    public static int getMTU() {
        // Returns the split-write size, not the MTU itself. trySettingMTU sets that size to the
        // negotiated MTU minus 3, so after a 247-byte MTU this returns 244.
        return BleManager.getInstance().getSplitWriteNum();
    }

    /**
     * Asks for mtu and retries with half of it on failure. Success and giving up both send message
     * 10030, so the connect finishes either way. If every try failed, the manager keeps its
     * previous split size.
     */
    private static void trySettingMTU(final int mtu) {
        Device device = getConnectedDevice();
        // Without a connected device nothing is sent, so neither 10030 nor a retry follows, and
        // the pending 20-second guard 10031 ends the attempt.
        if (device == null) {
            BleLog.i("Connected device is null");
            return;
        }

        BleManager.getInstance().setMtu(device, mtu,
                new MtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException exception) {
                        BleLog.i("onSetMTUFailure:" + exception);
                        // 失败时减半重试，直到不大于23
                        int newMTU = mtu / 2;
                        if (newMTU > 23) {
                            trySettingMTU(newMTU);
                        } else {
                            BleLog.w("设置MTU失败");
                            // Giving up still completes the connection through 10030.
                            Message m = eventHandler.obtainMessage();
                            m.what = 10030;
                            eventHandler.sendMessage(m);
                        }
                    }

                    @Override
                    public void onMtuChanged(int mtu) {
                        BleLog.i("成功设置MTU：" + mtu);
                        // The MTU is capped at 512 and each chunk is 3 bytes smaller. A reported
                        // MTU of 517 gives chunks of 509, and 185 gives 182.
                        int newMTU = Math.min(512, mtu);
                        BleLog.i("重新设置MTU大小：" + newMTU);
                        BleManager.getInstance().setSplitWriteNum(newMTU - 3);

                        Message m = eventHandler.obtainMessage();
                        m.what = 10030;
                        eventHandler.sendMessage(m);
                    }
                });
    }

    /**
     * Every command task in this class passes through here. The task carries its own callback,
     * which reports the result later.
     */
    public static void addDataTask(Task task) {
        DataManager.getInstance().addTask(task);
    }

    /**
     * For tasks without a result callback, such as the music, app-status and recording notices
     * below.
     */
    public static void addVoidDataTask(VoidTask task) {
        DataManager.getInstance().addVoidTask(task);
    }

    /**
     * Number of data tasks the data manager reports holding.
     */
    public static int getTaskCount() {
        return DataManager.getInstance().dataTaskCount();
    }

    /**
     * Each bind variant wraps its callback in its own task class and hands it over the same way.
     */
    public static void startBind(BoolCallback callback) {
        StartBind task = new StartBind(callback);
        addDataTask(task);
    }

    public static void startLordanixBind(BoolCallback callback) {
        StartLordanixBind task = new StartLordanixBind(callback);
        addDataTask(task);
    }

    public static void startLordanixBindWithoutConfirm(BoolCallback callback) {
        StartLordanixBindWithoutConfirm task = new StartLordanixBindWithoutConfirm(callback);
        addDataTask(task);
    }
    /**
     * Reads the Bluetooth connection state as a boolean through GetBTConnectionState.
     */
    public static void getBTConnectionState(BoolValueCallback callback) {
        GetBTConnectionState dataTask = new GetBTConnectionState(callback);
        addDataTask(dataTask);
    }

    /**
     * Sends a ControlDevice command with Control.DisconnectBt; none of this class's own disconnect
     * steps run.
     */
    public static void disconnectOnlyBt(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.DisconnectBt));
    }

    /**
     * 此函数需要组合控制绑定和开关。
     */
    public static void setBTSwitch(boolean isOn, BoolCallback callback) {
        // Clears the bonding flag before handing the task over, so isBonding reads false at once
        // whatever the task's outcome.
        setBonding(false);
        SetBTSwitch dataTask = new SetBTSwitch(callback, isOn);
        addDataTask(dataTask);
    }

    /**
     * isIncludeLowEnergy is passed to the task after the callback.
     */
    public static void turnOnBTSwitchWithOption(boolean isIncludeLowEnergy, BoolCallback callback) {
        TurnOnBTSwitchWithOption dataTask = new TurnOnBTSwitchWithOption(callback, isIncludeLowEnergy);
        addDataTask(dataTask);
    }

    public static void startQRCodeBind(BoolCallback callback) {
        StartQRCodeBind dataTask = new StartQRCodeBind(callback);
        addDataTask(dataTask);
    }

    /**
     * 发起绑定。
     */
    public static void startLSBind(UserInfo userInfo, long timeout, BindCallback callback) {
        // Unlike the other bind calls, the BindHandler is started directly with userInfo and
        // callback instead of going through addDataTask.
        BindHandler dataTask = new BindHandler(timeout);
        dataTask.start(userInfo, callback);
    }

    public static void getUID(StringValueCallback callback) {
        GetUID getUID = new GetUID(callback);
        addDataTask(getUID);
    }

    /**
     * @param uid      原始uid
     */
    public static void startConfirmBind(String uid, BoolCallback callback) {
        // The uid is reduced with SecurityUtils.md5_16 before sending. If that returns null,
        // callback gets ENCRYPTED_MD5 and no task is created.
        String md5 = SecurityUtils.md5_16(uid);
        if (md5 == null) {
            BleLog.e("Uid cannot be encrypted to MD5");
            callback.onFail(ErrorCode.ENCRYPTED_MD5);
            return;
        }
        StartConfirmBind dataTask = new StartConfirmBind(callback, md5);
        addDataTask(dataTask);
    }

    public static void endBind(BoolCallback callback) {
        EndBind dataTask = new EndBind(callback);
        addDataTask(dataTask);
    }

    /**
     * Returns the bind state as an integer, not a boolean.
     */
    public static void getBindState(IntValueCallback callback) {
        GetBindState dataTask = new GetBindState(callback);
        addDataTask(dataTask);
    }


    /**
     * The task takes the callback first, then goalType and goalValue.
     */
    public static void setGoal(GoalType goalType, int goalValue, BoolCallback callback) {
        SetGoal dataTask = new SetGoal(callback, goalType, goalValue);
        addDataTask(dataTask);
    }

    public static void getGoals(GoalCallback callback) {
        GetGoal dataTask = new GetGoal(callback);
        addDataTask(dataTask);
    }

    /**
     * 添加目标修改回调
     */
    public static void addGoalUpdatedListener(GoalUpdatedCallback callback) {
        // Goal update listeners are kept by the data manager, not in this class's lists, so they
        // are added and removed only through these data manager calls.
        DataManager.getInstance().addGoalUpdatedCallback(callback);
    }

    /**
     * 删除目标更新回调
     */
    public static void removeGoalUpdatedListener(GoalUpdatedCallback callback) {
        DataManager.getInstance().removeGoalUpdatedCallback(callback);
    }

    /**
     * 删除所有目标更新的回调
     */
    public static void removeAllGoalUpdatedListener() {
        DataManager.getInstance().removeAllGoalUpdatedCallback();
    }

    /**
     * 添加运动数据更新回调
     */
    public static void addActivityRealtimeDataListener(ActivityRealtimeDataCallback callback) {
        // Realtime activity listeners are likewise held by the data manager.
        DataManager.getInstance().addActivityRealtimeDataCallback(callback);
    }

    /**
     * 删除渲染实时活动数据的回调
     */
    public static void removeActivityRealtimeDataListener(ActivityRealtimeDataCallback callback) {
        DataManager.getInstance().removeActivityRealtimeDataCallback(callback);
    }

    /**
     * 删除所有渲染实时活动数据的回调
     */
    public static void removeAllActivityRealtimeDataListener() {
        DataManager.getInstance().removeAllActivityRealtimeDataCallback();
    }

    // Device Information start

    /**
     * 获取设备支持的功能
     */
    public static void getDeviceFeatures(BytesCallback callback) {
        GetDeviceFeatures dataTask = new GetDeviceFeatures(callback);
        // Sets this task's timeout to 5 before handing it over. Most other tasks here keep their
        // default; delWatchfaceBy by name uses 60.
        dataTask.setTimeout(5);
        addDataTask(dataTask);
    }

    /**
     * 获取设备 ID
     */
    public static void getDeviceID(StringValueCallback callback) {
        GetDeviceID dataTask = new GetDeviceID(callback);
        addDataTask(dataTask);
    }

    public static void getDeviceSN(StringValueCallback callback) {
        GetSN dataTask = new GetSN(callback);
        addDataTask(dataTask);
    }


    /**
     * 获取固件的版本名
     */
    public static void getFirmwareVersion(StringValueCallback callback) {
        GetFirmwareVersion task = new GetFirmwareVersion(callback);
        addDataTask(task);
    }


    /**
     * 获取固件版本名（TA）
     */
    public static void getFirmwareVersionForTA(StringValueCallback callback) {
        GetFirmwareVersionForTA task = new GetFirmwareVersionForTA(callback);
        addDataTask(task);
    }


    /**
     * Returns raw bytes, which the caller must parse.
     */
    public static void getVersionForLS(BytesCallback callback) {
        GetVersionForLS task = new GetVersionForLS(callback);
        addDataTask(task);
    }


    public static void getDeviceType(StringValueCallback callback) {
        GetDeviceType dataTask = new GetDeviceType(callback);
        addDataTask(dataTask);
    }

    // Device Information end

    // Device Settings start
    public static void setDevicePasscode(String passcode, BoolCallback callback) {
        SetDevicePasscode data = new SetDevicePasscode(callback, passcode);
        addDataTask(data);
    }

    /**
     * Sends the passcode together with its switch, through a different task than the one-argument
     * form.
     */
    public static void setDevicePasscode(boolean withSwitch, String passcode, BoolCallback callback) {
        SetDevicePasscodeAndSwitch data = new SetDevicePasscodeAndSwitch(callback, withSwitch, passcode);
        addDataTask(data);
    }

    public static void getDevicePasscode(StringValueCallback callback) {
        GetDevicePasscode data = new GetDevicePasscode(callback);
        addDataTask(data);
    }


    /**
     * Overload chosen by callback type: a PasscodeCallback gets the passcode and its switch, a
     * StringValueCallback only the passcode.
     */
    public static void getDevicePasscode(PasscodeCallback callback) {
        GetDevicePasscodeAndSwitch data = new GetDevicePasscodeAndSwitch(callback);
        addDataTask(data);
    }


    public static void delDevicePasscode(BoolCallback callback) {
        DelDevicePasscode data = new DelDevicePasscode(callback);
        addDataTask(data);
    }

    /**
     * 同步时间
     */
    public static void setDeviceTime(Date date, BoolCallback callback) {
        // Uses display style 0.
        setDeviceTimeAndStyle(date, 0, callback);
    }

    /**
     * @param date     为空时使用当前时间
     * @param style    时间显示样式
     */
    public static void setDeviceTimeAndStyle(Date date, int style, BoolCallback callback) {
        // A null date becomes the current time at the moment of this call, not when the task is
        // sent.
        if (date == null) date = new Date();
        SetDeviceTime setDeviceTime = new SetDeviceTime(callback, date, style);
        addDataTask(setDeviceTime);
    }

    /**
     * 设置表盘
     */
    public static void setFaceSreen(FaceScreen faceScreen, BoolCallback callback) {
        // Sends a full FaceScreen; switchWatchfaceBy builds one with only its background style
        // set.
        SetFaceScreen data = new SetFaceScreen(callback, faceScreen);
        addDataTask(data);
    }


    // Device Settings end

    // Custom start

    public static void setBrightness(int brightness, BoolCallback callback) {
        SetBrightness dataTask = new SetBrightness(callback, brightness);
        addDataTask(dataTask);
    }

    public static void getBrightness(IntValueCallback callback) {
        GetBrightness dataTask = new GetBrightness(callback);
        addDataTask(dataTask);
    }

    public static void getBattery(IntValueCallback callback) {
        GetBattery dataTask = new GetBattery(callback);
        addDataTask(dataTask);
    }

    /**
     * 获取电池和充电状态
     */
    public static void getBatteryAndChargingState(BatteryAndStateCallback callback) {
        // Level and charging state arrive together in one callback, while getBattery reports a
        // single integer.
        GetBatteryAndState dataTask = new GetBatteryAndState(callback);
        addDataTask(dataTask);
    }

    public static void setVolumn(int volume, BoolCallback callback) {
        SetVolumn dataTask = new SetVolumn(callback, volume);
        addDataTask(dataTask);
    }

    public static void getVolumn(IntValueCallback callback) {
        GetVolumn dataTask = new GetVolumn(callback);
        addDataTask(dataTask);
    }


    /**
     * LanguageUtils turns the language string into the device's integer code before the task is
     * built.
     */
    public static void setLanguage(String language, BoolCallback callback) {
        int value = LanguageUtils.getLanguageValue(language);
        SetLanguage dataTask = new SetLanguage(callback, value);
        addDataTask(dataTask);
    }

    public static void setIncomingReplySwitch(boolean on, BoolCallback callback) {
        SetIncomingReplySwitch dataTask = new SetIncomingReplySwitch(callback, on);
        addDataTask(dataTask);
    }

    /**
     * 获取设备首选语言
     */
    public static void getLanguage(IntValueCallback callback) {
        // Returns the integer code, not the language string that setLanguage accepts.
        GetLanguage task = new GetLanguage(callback);
        addDataTask(task);
    }


    public static void getDeviceSupportedLanguages(DeviceSupportedLanguagesCallback callback) {
        GetDeviceSupportedLanguages task = new GetDeviceSupportedLanguages(callback);
        addDataTask(task);
    }

    /**
     * 设置客户端状态
     */
    public static void setClientState(boolean foreground, BoolCallback callback) {
        SetClientState dataTask = new SetClientState(callback, foreground);
        addDataTask(dataTask);
    }

    public static void setUnit(Unit unit, BoolCallback callback) {
        SetUnit dataTask = new SetUnit(callback, unit);
        addDataTask(dataTask);
    }

    public static void getUnit(UnitCallback callback) {
        GetUnit dataTask = new GetUnit(callback);
        addDataTask(dataTask);
    }


    /**
     * Unit update listeners live in the data manager, like the other update listeners here.
     */
    public static void addUnitUpdateListener(UnitUpdateCallback listener) {
        DataManager.getInstance().addUnitUpdateListener(listener);
    }

    public static void removeUnitUpdateListener(UnitUpdateCallback listener) {
        DataManager.getInstance().removeUnitUpdateListener(listener);
    }

    public static void removeAllUnitUpdateListeners() {
        DataManager.getInstance().removeAllUnitUpdateListeners();
    }

    /**
     * 设置屏幕显示时长
     */
    public static void setDisplayDuration(int duration, BoolCallback callback) {
        SetDisplayDuration dataTask = new SetDisplayDuration(callback, duration);
        addDataTask(dataTask);

    }

    /**
     * 获取屏幕显示时长
     */
    public static void getDisplayDuration(IntValueCallback callback) {
        GetDisplayDuration dataTask = new GetDisplayDuration(callback);
        addDataTask(dataTask);
    }

    /**
     * Uses the ResetDevice task, while clearDeviceData sends Control.ClearData through
     * ControlDevice.
     */
    public static void resetDevice(BoolCallback callback) {
        ResetDevice dataTask = new ResetDevice(callback);
        addDataTask(dataTask);
    }

    /**
     * Shutdown, reboot, clear data, camera control, phone found and find device all use
     * ControlDevice and differ only in the Control value.
     */
    public static void shutdownDevice(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.Shutdown));
    }

    public static void rebootDevice(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.Reboot));
    }

    /**
     * 当设备处于等待升级状态时，使用此选项重新启动
     */
    public static void rebootDeviceWhenWaitingOTA(BoolCallback callback) {
        // Uses RebootDevice with an empty string, unlike rebootDevice, which sends Control.Reboot.
        RebootDevice dataTask = new RebootDevice(callback, "");
        addDataTask(dataTask);
    }

    public static void clearDeviceData(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.ClearData));
    }

    /**
     * 进入相机控制
     */
    public static void enterCameraControl(BoolCallback callback) {
        // Entering and leaving camera control are separate Control values of the same task.
        addDataTask(new ControlDevice(callback, Control.EnterCameraControl));
    }

    /**
     * 退出相机控制
     */
    public static void exitCameraControl(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.ExitCameraControl));
    }

    public static void phoneFound(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.PhoneFound));
    }

    public static void findDevice(BoolCallback callback) {
        addDataTask(new ControlDevice(callback, Control.FindDevice));
    }
    // Custom end

    // Feature Switch start

    public static void getFeatureSwitches(FeatureSwitchesCallback callback) {
        // Reads every switch in one callback; the single-switch read below takes a
        // FeatureSwitchType.
        GetFeatureSwitches dataTask = new GetFeatureSwitches(callback);
        addDataTask(dataTask);
    }

    public static void getFeatureSwitch(FeatureSwitchType featureSwitchType, FeatureSwitchCallback callback) {
        GetFeatureSwitch dataTask = new GetFeatureSwitch(callback, featureSwitchType);
        addDataTask(dataTask);
    }

    public static void setFeatureSwitch(FeatureSwitch featureSwitch, BoolCallback callback) {
        SetFeatureSwitch task = new SetFeatureSwitch(callback, featureSwitch);
        addDataTask(task);
    }

    /**
     * The whole list goes in one task, while setFeatureSwitch sends one switch.
     */
    public static void setFeatureSwitches(List<FeatureSwitch> featureSwitches, BoolCallback callback) {
        SetFeatureSwitches task = new SetFeatureSwitches(callback, featureSwitches);
        addDataTask(task);
    }

    // Feature Switch end


    // social app switch

    public static void getSocialAppSwitches(SocialAppSwitchesCallback callback) {
        // Social app switches come back in one callback; setting them has a single-switch and a
        // list form.
        GetSocialAppSwitches task = new GetSocialAppSwitches(callback);
        addDataTask(task);
    }

    public static void setSocialAppSwitch(SocialAppSwitch socialAppSwitch, BoolCallback callback) {
        SetSocialAppSwitch task = new SetSocialAppSwitch(callback, socialAppSwitch);
        addDataTask(task);
    }

    public static void setSocialAppSwitches(List<SocialAppSwitch> socialAppSwitches, BoolCallback callback) {
        SetSocialAppSwitches task = new SetSocialAppSwitches(callback, socialAppSwitches);
        addDataTask(task);
    }
    // social app switch


    // setting social apps

    public static void getSocialApps(SocialAppsCallback callback) {
        // Reads the app list. Writing it goes through setSocialApps and an OTA upload rather than
        // a plain task.
        GetSocialApps task = new GetSocialApps(callback);
        addDataTask(task);
    }


    /**
     * Two steps. GetSocialAppsOtaAddress first fetches bytes from the device, then otaSocialApps
     * builds an OTA picture from those bytes and the app list. An empty or null answer ends with
     * error code 1000.
     */
    public static void setSocialApps(List<SocialApp> socialAppList, SetSocialAppsCallback callback) {
        BytesCallback addressCallback = new BytesCallback() {
            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }

            @Override
            public void onSuccess(byte[] bytes) {
                if (bytes == null || bytes.length == 0) {
                    BleLog.e("setSocialApps 获取 到ota值为null");
                    callback.onFail(1000);
                    return;
                }
                otaSocialApps(bytes, socialAppList, callback);
            }
        };
        GetSocialAppsOtaAddress task = new GetSocialAppsOtaAddress(addressCallback);
        addDataTask(task);
    }

    /**
     * SocialApp.listToOtaBin merges the fetched bytes with the list. The result goes out as a
     * single OtaData of type Picture, and every OTA event is forwarded to callback.
     */
    private static void otaSocialApps(byte[] bytes, List<SocialApp> socialAppList, final SetSocialAppsCallback callback) {
        byte[] newOtaBytes = SocialApp.listToOtaBin(bytes, socialAppList);
        OtaData otaData = new OtaData(OtaDataType.Picture, newOtaBytes);
        final List<OtaData> dataList = new ArrayList<>();
        dataList.add(otaData);

        ota(dataList, new OtaCallback() {
            @Override
            public void onReady() {
                callback.onReady();
            }

            @Override
            public void onUpload(float progress) {
                callback.onUpload(progress);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    // setting social apps

    // User Information start

    /**
     * 设置用户信息
     */
    public static void setUserInfo(UserInfo info, BoolCallback callback) {
        // Sends the whole UserInfo in one task.
        SetUserInfo task = new SetUserInfo(callback, info);
        addDataTask(task);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(UserInfoCallback callback) {
        GetUserInfo task = new GetUserInfo(callback);
        addDataTask(task);
    }


    /**
     * Body state is read with GetBodyState and returned through BodyStateCallback.
     */
    public static void getBodyState(BodyStateCallback callback) {
        GetBodyState dataTask = new GetBodyState(callback);
        addDataTask(dataTask);
    }


    // User Information end

    // Wear Habit
    public static void setWearHabit(WearHabit wearHabit, BoolCallback callback) {
        // Wear habit is set and read through a pair of task classes.
        SetWearHabit task = new SetWearHabit(callback, wearHabit);
        addDataTask(task);
    }

    public static void getWearHabit(WearHabitCallback callback) {
        GetWearHabit task = new GetWearHabit(callback);
        addDataTask(task);
    }
    // Wear Habit

    // QuickReply
    public static void editQuickReply(QuickReply quickReply, BoolCallback callback) {
        // Edits a single reply; setQuickReplies sends a list.
        EditQuickReply task = new EditQuickReply(callback, quickReply);
        addDataTask(task);
    }

    /**
     * SetQuickReplies is started directly with start() instead of going through addDataTask, and
     * its constructor takes the list before the callback.
     */
    public static void setQuickReplies(List<QuickReply> quickReplies, BoolCallback callback) {
        SetQuickReplies task = new SetQuickReplies(quickReplies, callback);
        task.start();
    }

    /**
     * Reads the count first and fetches only when it is positive; zero or a negative count gives
     * an empty list. The success path checks callback for null, the failure path does not.
     */
    public static void getQuickReplies(QuickRepliesCallback callback) {
        IntValueCallback getCount = new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                if (count <= 0) {
                    if (callback != null)
                        callback.onSuccess(new ArrayList<QuickReply>());
                    return;
                }
                GetQuickReplies task = new GetQuickReplies(count, callback);
                addDataTask(task);
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        getQuickReplyCount(getCount);
    }
    // QuickReply

    public static void getQuickReplyCount(final IntValueCallback callback) {
        // Also used by getQuickReplies as its first step.
        addDataTask(new GetQuickReplyCount(callback));
    }

    /**
     * Deletes one reply by its id; delAllQuickReplies uses a separate task.
     */
    public static void delQuickReplyBy(int id, final BoolCallback callback) {
        addDataTask(new DelQuickReply(callback, id));
    }

    public static void delAllQuickReplies(final BoolCallback callback) {
        addDataTask(new DelAllQuickReplies(callback));
    }

    /**
     * Passes data unchanged to EnterOta.
     */
    public static void enterOTA(byte[] data, final BoolCallback callback) {
        addDataTask(new EnterOta(callback, data));
    }

    /**
     * One count query, then up to five fetches. A category with count zero is answered at once
     * with an empty list, and a failed fetch also answers with an empty list, so onFail is called
     * only when the count query fails. Zero-count categories are answered inside onSuccess; the
     * others are answered when their fetch ends.
     */
    public static void getActivityData(final ActivityDataCallback callback) {
        final SportsCallback sportsCallback = new SportsCallback() {
            @Override
            public void onSuccess(List<Sport> sports) {
                callback.onSports(sports);
            }

            @Override
            public void onFail(int code) {
                callback.onSports(new ArrayList<Sport>());
            }
        };

        final SleepPointsCallback sleepPointsCallback = new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                // Sleep.addUp groups the raw points into sleeps before they are passed on.
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSleeps(sleeps);
            }

            @Override
            public void onFail(int i) {
                callback.onSleeps(new ArrayList<>());
            }
        };

        final HeartratesCallback heartratesCallback = new HeartratesCallback() {
            @Override
            public void onSuccess(List<Heartrate> heartrates) {
                callback.onHeartrates(heartrates);
            }

            @Override
            public void onFail(int code) {
                callback.onHeartrates(new ArrayList<Heartrate>());
            }
        };

        final HrvsCallback hrvsCallback = new HrvsCallback() {
            @Override
            public void onSuccess(List<Hrv> hrvs) {
                callback.onHrvs(hrvs);
            }

            @Override
            public void onFail(int code) {
                callback.onHrvs(new ArrayList<Hrv>());
            }
        };

        final PAIsCallback paisCallback = new PAIsCallback() {
            @Override
            public void onSuccess(List<PAI> pais) {
                callback.onPais(pais);
            }

            @Override
            public void onFail(int code) {
                callback.onPais(new ArrayList<PAI>());
            }
        };

        final ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum num) {
                // For example, counts of 3 sports and 0 sleeps hand over a GetSports task and call
                // onSleeps with an empty list at once.
                BleLog.i("ActivityNumCallback: " + num);

                if (num.getSportNum() > 0) {
                    addDataTask(new GetSports(num.getSportNum(), sportsCallback));
                } else {
                    callback.onSports(new ArrayList<>());
                }

                if (num.getSleepNum() > 0) {
                    addDataTask(new GetSleepPoints(num.getSleepNum(), sleepPointsCallback));
                } else {
                    callback.onSleeps(new ArrayList<>());
                }

                if (num.getHeartrateNum() > 0) {
                    addDataTask(new GetHeartrates(num.getHeartrateNum(), heartratesCallback));
                } else {
                    callback.onHeartrates(new ArrayList<>());
                }

                if (num.getHrvNum() > 0) {
                    addDataTask(new GetHrv(num.getHrvNum(), hrvsCallback));
                } else {
                    callback.onHrvs(new ArrayList<>());
                }

                if (num.getPaiNum() > 0) {
                    addDataTask(new GetPAIs(num.getPaiNum(), paisCallback));
                } else {
                    callback.onPais(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        };

        addDataTask(new GetActivityNum(activityNumCallback));
    }

    /**
     * Same pattern as getActivityData but for a time window, with SpO2, stress and active data in
     * place of HRV and PAI. startTime and endTime go to the count query and to every fetch.
     */
    public static void getActivityData(final long startTime, final long endTime, final ActivityDataForLSCallback callback) {
        BleLog.d("getActivityData:\nstartTime:" + startTime + "\nendTime:" + endTime);

        final SportsCallback sportsCallback = new SportsCallback() {
            @Override
            public void onSuccess(List<Sport> sports) {
                callback.onSports(sports);
            }

            @Override
            public void onFail(int code) {
                callback.onSports(new ArrayList<Sport>());
            }
        };

        final SleepPointsCallback sleepPointsCallback = new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSleeps(sleeps);
            }

            @Override
            public void onFail(int i) {
                callback.onSleeps(new ArrayList<>());
            }
        };

        final HeartratesCallback heartratesCallback = new HeartratesCallback() {
            @Override
            public void onSuccess(List<Heartrate> heartrates) {
                callback.onHeartrates(heartrates);
            }

            @Override
            public void onFail(int code) {
                callback.onHeartrates(new ArrayList<>());
            }
        };

        final Spo2Callback spo2Callback = new Spo2Callback() {
            @Override
            public void onSuccess(List<Spo2> spo2s) {
                callback.onSpo2(spo2s);
            }

            @Override
            public void onFail(int code) {
                callback.onSpo2(new ArrayList<>());
            }
        };

        final StressCallback stressCallback = new StressCallback() {
            @Override
            public void onSuccess(List<Stress> stress) {
                callback.onStress(stress);
            }

            @Override
            public void onFail(int code) {
                callback.onStress(new ArrayList<>());
            }
        };

        final ActiveCallback activeCallback = new ActiveCallback() {
            @Override
            public void onSuccess(List<Active> active) {
                callback.onActive(active);
            }

            @Override
            public void onFail(int code) {
                callback.onActive(new ArrayList<>());
            }
        };

        final ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNumForLS) {
                if (activityNumForLS.getSportNum() > 0) {
                    addDataTask(new GetSportsForLS(startTime, endTime, activityNumForLS.getSportNum(), sportsCallback));
                } else {
                    callback.onSports(new ArrayList<>());
                }

                if (activityNumForLS.getActiveCountNum() > 0) {
                    addDataTask(new GetActiveForLS(startTime, endTime, activityNumForLS.getActiveCountNum(), activeCallback));
                } else {
                    callback.onActive(new ArrayList<>());
                }

                if (activityNumForLS.getSleepNum() > 0) {
                    addDataTask(new GetSleepPointsForLS(startTime, endTime, activityNumForLS.getSleepNum(), sleepPointsCallback));
                } else {
                    callback.onSleeps(new ArrayList<>());
                }

                if (activityNumForLS.getHeartrateNum() > 0) {
                    addDataTask(new GetHeartratesForLS(startTime, endTime, activityNumForLS.getHeartrateNum(), heartratesCallback));
                } else {
                    callback.onHeartrates(new ArrayList<>());
                }

                if (activityNumForLS.getSpo2Num() > 0) {
                    addDataTask(new GetSpo2ForLS(startTime, endTime, activityNumForLS.getSpo2Num(), spo2Callback));
                } else {
                    callback.onSpo2(new ArrayList<>());
                }

                if (activityNumForLS.getStressNum() > 0) {
                    addDataTask(new GetStressForLS(startTime, endTime, activityNumForLS.getStressNum(), stressCallback));
                } else {
                    callback.onStress(new ArrayList<>());
                }
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        };

        addDataTask(new GetActivityNumForLS(startTime, endTime, activityNumCallback));
    }

    /**
     * Count query first; a sport count of exactly zero answers with an empty list and no fetch.
     */
    public static void getSports(final SportsCallback callback) {
        final ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum num) {
                if (num.getSportNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSports(num.getSportNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetActivityNum(activityNumCallback));
    }

    /**
     * The count comes from GetSportNumForLS for the same window that the fetch uses.
     */
    public static void getSportsForLS(final long startTime, final long endTime, final SportsCallback callback) {
        final ActivityNumForLSCallback activityNumForLSCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNumForLS) {
                if (activityNumForLS.getSportNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSportsForLS(startTime, endTime, activityNumForLS.getSportNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetSportNumForLS(startTime, endTime, activityNumForLSCallback));
    }

    /**
     * Deletes sports without a count query.
     */
    public static void delSports(final BoolCallback callback) {
        addDataTask(new DelSports(callback));
    }

    public static void getSleepPoints(final SleepPointsCallback callback) {
        final ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum num) {
                if (num.getSleepNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSleepPoints(num.getSleepNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetActivityNum(activityNumCallback));
    }

    public static void getSleepPointsForLS(final long startTime, final long endTime, final SleepPointsCallback callback) {
        final ActivityNumForLSCallback activityNumForLSCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNumForLS) {
                if (activityNumForLS.getSleepNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                addDataTask(new GetSleepPointsForLS(startTime, endTime, activityNumForLS.getSleepNum(), callback));
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        };

        addDataTask(new GetSleepNumForLS(startTime, endTime, activityNumForLSCallback));
    }

    /**
     * Builds on getSleepPoints and groups the result with Sleep.addUp; a failure passes through
     * unchanged.
     */
    public static void getSleeps(final SleepsCallback callback) {
        getSleepPoints(new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSuccess(sleeps);
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        });
    }

    /**
     * Reads a boolean sleep state with GetSleepState.
     */
    public static void getSleepState(final BoolValueCallback callback) {
        addDataTask(new GetSleepState(callback));
    }

    public static void getSleepsForLS(final long startTime, final long endTime, final SleepsCallback callback) {
        getSleepPointsForLS(startTime, endTime, new SleepPointsCallback() {
            @Override
            public void onSuccess(List<SleepPoint> sleepPoints) {
                List<Sleep> sleeps = Sleep.addUp(sleepPoints);
                callback.onSuccess(sleeps);
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        });
    }

    /**
     * Same as delSleepPoints.
     */
    public static void delSleeps(final BoolCallback callback) {
        delSleepPoints(callback);
    }

    public static void delSleepPoints(final BoolCallback callback) {
        addDataTask(new DelSleepPoints(callback));
    }

    /**
     * Reads a single newest heart rate with no count query.
     */
    public static void getNewestHeartrate(final NewestHeartrateCallback callback) {
        addDataTask(new GetNewestHeartrate(callback));
    }

    public static void getWorkoutCount(final IntValueCallback callback) {
        addDataTask(new GetWorkoutCount(callback));
    }

    /**
     * Four round trips: workout count, workouts, workout point count, workout points. The points
     * are then matched to the workouts by time.
     */
    public static void getWorkouts(final WorkoutsCallback callback) {
        getWorkoutCount(new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                if (count <= 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                doGetWorkouts(count, callback);
            }

            @Override
            public void onFail(int errCode) {
                callback.onFail(errCode);
            }
        });
    }

    /**
     * Reads a boolean workout state with GetWorkoutState.
     */
    public static void getWorkoutState(final BoolValueCallback callback) {
        addDataTask(new GetWorkoutState(callback));
    }

    /**
     * Private helper whose reply carries both the workout count and the detail-point count for the
     * window.
     */
    private static void getWorkoutsNumForLS(long startTime, long endTime, WorkoutNumForLSCallback callback) {
        addDataTask(new GetWorkoutNumForLS(startTime, endTime,callback));
    }

    public static void getWorkoutsForLS(final long startTime, final long endTime, final WorkoutsCallback callback) {
        getWorkoutsNumForLS(startTime, endTime, new WorkoutNumForLSCallback() {
            @Override
            public void onSuccess(WorkoutNumForLS workoutNum) {
                if (workoutNum.getWorkoutNum() == 0) {
                    callback.onSuccess(new ArrayList<>());
                    return;
                }

                doGetWorkoutsForLS(startTime, endTime, workoutNum, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    /**
     * Unlike the path without LS, the point fetch uses getDetailsNum from the first count reply
     * instead of asking for a point count again.
     */
    private static void doGetWorkoutsForLS(final long startTime, final long endTime, final WorkoutNumForLS workoutNum, final WorkoutsCallback callback) {
        final WorkoutsCallback workoutsCallback = new WorkoutsCallback() {
            @Override
            public void onSuccess(final List<Workout> workoutList) {
                fillWorkoutPointsForLS(startTime, endTime, workoutNum, workoutList, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        };

        addDataTask(new GetWorkoutsForLS(startTime, endTime, workoutNum.getWorkoutNum(), workoutsCallback));
    }

    /**
     * Gives each workout the points and GPS points whose time falls within its own start and end,
     * both inclusive, then derives its suspended sections. A point exactly at a boundary shared by
     * two workouts goes to both.
     */
    private static void fillWorkoutPointsForLS(final long startTime, final long endTime, WorkoutNumForLS workoutNum, final List<Workout> workoutList, final WorkoutsCallback callback) {
        addDataTask(new GetWorkoutPointsForLS(startTime, endTime, workoutNum.getDetailsNum(), new WorkoutPointsCallback() {
            @Override
            public void onSuccess(List<WorkoutPoint> workoutPoints, List<WorkoutGpsPoint> workoutGpsPoints) {
                for (Workout workout : workoutList) {
                    // These locals shadow the method's query range; from here on, startTime and
                    // endTime are the workout's own bounds.
                    long startTime = workout.getStartTime();
                    long endTime = workout.getEndTime();

                    List<WorkoutPoint> workoutPointList = new ArrayList<>();
                    for (WorkoutPoint point : workoutPoints) {
                        // Marker values -1 and -2 in bpm are copied into step, duration, distance
                        // and calories. The point objects are shared across workouts, so the
                        // rewrite repeats for each workout with the same result.
                        if (-1 == point.getBpm()) {
                            point.setStep(-1L);
                            point.setDuration(-1L);
                            point.setDistance(-1L);
                            point.setCalories(-1L);
                        }

                        if (-2 == point.getBpm()) {
                            point.setStep(-2L);
                            point.setDuration(-2L);
                            point.setDistance(-2L);
                            point.setCalories(-2L);
                        }

                        if (point.getTime() <= endTime && point.getTime() >= startTime) {
                            workoutPointList.add(point);
                        }
                    }

                    workout.setWorkoutPointList(workoutPointList);

                    List<WorkoutGpsPoint> workoutGpsPointList = new ArrayList<>();
                    for (WorkoutGpsPoint point : workoutGpsPoints) {
                        if (point.getTime() <= endTime && point.getTime() >= startTime) {
                            workoutGpsPointList.add(point);
                        }
                    }

                    workout.setWorkoutGpsPointList(workoutGpsPointList);

                    // Pair each suspend marker with the following suspend-end marker
                    List<WorkoutSuspendedSection> sections = new ArrayList<>();
                    // The section start defaults to the workout start, so an end marker with no
                    // earlier suspend marker opens at the workout start. With a workout start of
                    // 50 and markers end at 80, suspend at 100 and end at 160, the sections are
                    // [50, 80] and [100, 160].
                    long suspendedStartTime = workout.getStartTime();
                    for (int j=0; j<workout.getWorkoutPointList().size(); j++) {
                        WorkoutPoint point = workout.getWorkoutPointList().get(j);
                        if (point.isSuspended()) {
                            suspendedStartTime = point.getTime();
                        } else if (point.isSuspendedEnd()) {
                            WorkoutSuspendedSection section = new WorkoutSuspendedSection();

                            section.setStartTime(suspendedStartTime);
                            section.setEndTime(point.getTime());
                            sections.add(section);
                        }
                    }

                    workout.setSuspendedSections(sections);
                }

                // All workouts are filled before a single success call, which receives the same
                // list the device returned.
                callback.onSuccess(workoutList);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        }));
    }

    /**
     * Fetches maxNum workouts, then fills their points through fillWorkoutPoints.
     */
    private static void doGetWorkouts(int maxNum, WorkoutsCallback workoutsCallback) {
        WorkoutsCallback callback = new WorkoutsCallback() {
            @Override
            public void onSuccess(final List<Workout> workouts) {
                fillWorkoutPoints(workouts, workoutsCallback);
            }

            @Override
            public void onFail(int errorCode) {
                workoutsCallback.onFail(errorCode);
            }
        };
        addDataTask(new GetWorkouts(maxNum, callback));
    }

    /**
     * Same matching as the LS path, plus minimum and maximum heart rate. Heart rate is counted
     * only from points that are neither suspend nor suspend-end markers.
     */
    private static void fillWorkoutPoints(final List<Workout> workouts, final WorkoutsCallback workoutsCallback) {
        getWorkoutPoints(new WorkoutPointsCallback() {
            @Override
            public void onSuccess(List<WorkoutPoint> workoutPointList, List<WorkoutGpsPoint> workoutGpsPointList) {
                for (Workout workout : workouts) {
                    long startTime = workout.getStartTime();
                    long endTime = workout.getEndTime();
                    List<WorkoutPoint> workoutPoints = new ArrayList<>();
                    List<WorkoutGpsPoint> workoutGpsPoints = new ArrayList<>();
                    for (WorkoutPoint workoutPoint : workoutPointList) {
                        // 心率为 -1 / -2 的标记点，其余数据同样置为该标记值
                        if(workoutPoint.getBpm() == -1){
                            workoutPoint.setStep(-1);
                            workoutPoint.setDuration(-1);
                            workoutPoint.setDistance(-1);
                            workoutPoint.setCalories(-1);
                        }
                        if(workoutPoint.getBpm() == -2){
                            workoutPoint.setStep(-2);
                            workoutPoint.setDuration(-2);
                            workoutPoint.setDistance(-2);
                            workoutPoint.setCalories(-2);
                        }
                        if (workoutPoint.getTime() <= endTime && workoutPoint.getTime() >= startTime) {
                            workoutPoints.add(workoutPoint);
                        }
                    }
                    for (WorkoutGpsPoint workoutGpsPoint : workoutGpsPointList) {
                        if (workoutGpsPoint.getTime() <= endTime && workoutGpsPoint.getTime() >= startTime) {
                            workoutGpsPoints.add(workoutGpsPoint);
                        }
                    }
                    workout.setWorkoutPointList(workoutPoints);
                    workout.setWorkoutGpsPointList(workoutGpsPoints);

                    List<WorkoutSuspendedSection> workoutSuspendedSections = new ArrayList<>();
                    long startSuspendedSectionTime = workout.getStartTime();
                    // These values act as sentinels: a workout with no counted point keeps its own
                    // min and max, because the checks below skip the setters. For bpms 0, 72 and
                    // 95, min becomes 72 and max 95.
                    int minBpm = Integer.MAX_VALUE, maxBpm = Integer.MIN_VALUE;
                    for (int index = 0; index < workout.getWorkoutPointList().size(); index++) {
                        WorkoutPoint workoutPoint = workout.getWorkoutPointList().get(index);
                        if(workoutPoint.isSuspended()){
                            startSuspendedSectionTime = workoutPoint.getTime();
                        }else if(workoutPoint.isSuspendedEnd()){
                            WorkoutSuspendedSection section = new WorkoutSuspendedSection();
                            section.setStartTime(startSuspendedSectionTime);
                            section.setEndTime(workoutPoint.getTime());
                            workoutSuspendedSections.add(section);
                        }else{
                            if(workoutPoint.getBpm() != 0) {//去除0的心率点
                                if (maxBpm < workoutPoint.getBpm())
                                    maxBpm = workoutPoint.getBpm();
                                if (minBpm > workoutPoint.getBpm())
                                    minBpm = workoutPoint.getBpm();
                            }
                        }
                    }
                    workout.setSuspendedSections(workoutSuspendedSections);
                    if(minBpm != Integer.MAX_VALUE){
                        workout.setMinBpm(minBpm);
                    }
                    if(maxBpm != Integer.MIN_VALUE){
                        workout.setMaxBpm(maxBpm);
                    }
                }

                workoutsCallback.onSuccess(workouts);
            }

            @Override
            public void onFail(int errorCode) {
                workoutsCallback.onFail(errorCode);
            }
        });
    }

    public static void getWorkoutPointCount(IntValueCallback intCallback) {
        addDataTask(new GetWorkoutPointCount(intCallback));
    }

    /**
     * Count first; zero or less answers with two empty lists and no fetch.
     */
    public static void getWorkoutPoints(final WorkoutPointsCallback workoutPointsCallback) {
        getWorkoutPointCount(new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                if (count <= 0)
                    workoutPointsCallback.onSuccess(new ArrayList<>(), new ArrayList<>());
                else
                    addDataTask(new GetWorkoutPoints(count, workoutPointsCallback));
            }

            @Override
            public void onFail(int errorCode) {
                workoutPointsCallback.onFail(errorCode);
            }
        });
    }

    /**
     * Deletes workouts without a count query.
     */
    public static void delWorkouts(BoolCallback boolCallback) {
        addDataTask(new DelWorkouts(boolCallback));
    }

    public static void getWorkoutRealtimeData(WorkoutRealtimeDataCallback callback) {
        addDataTask(new GetWorkoutRealtimeData(callback));
    }

    /**
     * Realtime workout data has a paired read and write task.
     */
    public static void setWorkoutRealtimeData(WorkoutRealtimeData data, BoolCallback callback) {
        addDataTask(new SetWorkoutRealtimeData(callback, data));
    }

    /**
     * Every start, suspend, resume and stop call goes through this private helper.
     */
    private static void setWorkoutAction(WorkoutType type, WorkoutAction action, int maxSpeed, BoolCallback boolCallback) {
        addDataTask(new SetWorkoutAction(boolCallback, action, type, maxSpeed));
    }

    /**
     * Public form that takes a prepared parameter object instead of separate values.
     */
    public static void setWorkoutAction(final SetWorkoutAction.SetWorkoutActionParam param, BoolCallback boolCallback) {
        addDataTask(new SetWorkoutAction(boolCallback, param));
    }

    public static void startWorkout(WorkoutType workoutType, BoolCallback boolCallback) {
        setWorkoutAction(workoutType, WorkoutAction.START, 0, boolCallback);
    }

    /**
     * LSUtils converts the integer type to a WorkoutType, with null as its second argument.
     */
    public static void startWorkoutForLS(int type, BoolCallback boolCallback) {
        setWorkoutAction(LSUtils.workoutTypeFromIntValue(type,null), WorkoutAction.START, 0, boolCallback);
    }

    public static void startWorkout(WorkoutType workoutType, int maxSpeed, BoolCallback boolCallback) {
        setWorkoutAction(workoutType, WorkoutAction.START, maxSpeed, boolCallback);
    }

    public static void startWorkoutForLS(int type, int maxSpeed, BoolCallback boolCallback) {
        setWorkoutAction(LSUtils.workoutTypeFromIntValue(type,null), WorkoutAction.START, maxSpeed, boolCallback);
    }

    /**
     * Suspend, resume and stop all send a null type and 255 as maxSpeed.
     */
    public static void suspendWorkout(BoolCallback boolCallback) {
        setWorkoutAction(null, WorkoutAction.SUSPEND, 255, boolCallback);
    }

    public static void resumeWorkout(BoolCallback boolCallback) {
        setWorkoutAction(null, WorkoutAction.RESUME, 255, boolCallback);
    }

    public static void stopWorkout(BoolCallback boolCallback) {
        setWorkoutAction(null, WorkoutAction.STOP, 255, boolCallback);
    }

    /**
     * Synchronized on the class, unlike most other listener methods.
     */
    public static synchronized void addWorkoutRealtimeDataUpdatedListener(WorkoutRealtimeDataUpdatedCallback callback) {
        DataManager.getInstance().addWorkoutRealtimeDataUpdatedCallback(callback);
    }

    public static synchronized void removeWorkoutRealtimeDataUpdatedListener(WorkoutRealtimeDataUpdatedCallback callback) {
        DataManager.getInstance().removeWorkoutRealtimeDataUpdatedCallback(callback);
    }

    public static synchronized void removeAllWorkoutRealtimeDataUpdatedListeners() {
        DataManager.getInstance().removeAllWorkoutRealtimeDataUpdatedCallback();
    }

    /**
     * Takes the heart-rate number from the general activity count.
     */
    public static void getHeartrates(final HeartratesCallback callback) {
        ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum activityNum) {
                if (activityNum.getHeartrateNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetHeartrates(activityNum.getHeartrateNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetActivityNum(activityNumCallback));
    }

    /**
     * The count for the window comes from GetHeartratesNumForLS.
     */
    public static void getHeartratesForLS(final long startTimestamp,final long endTimestamp,final HeartratesCallback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getHeartrateNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetHeartratesForLS(startTimestamp,endTimestamp, activityNum.getHeartrateNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetHeartratesNumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }

    /**
     * Deletes heart rates with no count query, like the other delete calls here.
     */
    public static void delHeartrates(BoolCallback callback) {
        addDataTask(new DelHeartrates(callback));
    }

    public static void getSpo2ForLS(final long startTimestamp,final long endTimestamp,final Spo2Callback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getSpo2Num() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetSpo2ForLS(startTimestamp,endTimestamp, activityNum.getSpo2Num(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetSpo2NumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }

    public static void getStressForLS(final long startTimestamp,final long endTimestamp,final StressCallback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getStressNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetStressForLS(startTimestamp,endTimestamp, activityNum.getStressNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetStressNumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }

    /**
     * Blood pressure has its own count task, GetBPsNum.
     */
    public static void getBPs(final BloodPressuresCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int num) {
                if (num == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetBPs(num, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetBPsNum(intValueCallback));
    }

    public static void delBPs(BoolCallback callback) {
        addDataTask(new DelBPs(callback));
    }


    /**
     * PAI has its own count task here, while getActivityData takes the PAI count from the general
     * activity count.
     */
    public static void getPAIs(final PAIsCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int num) {
                if (num == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetPAIs(num, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetPAIsNum(intValueCallback));
    }

    public static void delPAIs(BoolCallback callback) {
        addDataTask(new DelPAIs(callback));
    }

    public static void getVO2maxs(final VO2maxsCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int num) {
                if (num == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetVO2maxs(num, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetVO2maxsNum(intValueCallback));
    }

    public static void delVO2maxs(BoolCallback callback) {
        addDataTask(new DelVO2maxs(callback));
    }

    /**
     * The count comes from GetActiveNumForLS.
     */
    public static void getActiveForLS(final long startTimestamp,final long endTimestamp,final ActiveCallback callback) {
        ActivityNumForLSCallback activityNumCallback = new ActivityNumForLSCallback() {
            @Override
            public void onSuccess(ActivityNumForLS activityNum) {
                if (activityNum.getActiveCountNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetActiveForLS(startTimestamp,endTimestamp, activityNum.getActiveCountNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetActiveNumForLS(startTimestamp,endTimestamp, activityNumCallback));
    }


    /**
     * The interval setters take the callback first, then the interval.
     */
    public static void setHeartrateMonitorInterval(int interval, BoolCallback callback) {
        addDataTask(new SetHeartrateMonitorInterval(callback,interval));
    }

    /**
     * 获取心率检测间隔
     */
    public static void getHeartrateMonitorInterval(IntValueCallback getIntCallback) {
        addDataTask(new GetHeartrateMonitorInterval(getIntCallback));
    }

    public static void setSpO2MonitorInterval(int interval, BoolCallback callback) {
        addDataTask(new SetSpO2MonitorInterval(callback,interval));
    }

    public static void getSpO2MonitorInterval(IntValueCallback getIntCallback) {
        addDataTask(new GetSpO2MonitorInterval(getIntCallback));
    }

    public static void setSpO2Alert(int alert, BoolCallback callback) {
        addDataTask(new SetSpO2Alert(callback,alert));
    }

    public static void getSpO2Alert(IntValueCallback getIntCallback) {
        addDataTask(new GetSpO2Alert(getIntCallback));
    }

    public static void setStressMonitorInterval(int interval, BoolCallback callback) {
        addDataTask(new SetStressMonitorInterval(callback,interval));
    }

    public static void getStressMonitorInterval(IntValueCallback getIntCallback) {
        addDataTask(new GetStressMonitorInterval(getIntCallback));
    }

    /**
     * After the callback, the task takes on, highAlarm and lowAlarm in that order.
     */
    public static void setHeartrateAlarm(boolean on, int highAlarm, int lowAlarm, BoolCallback boolCallback) {
        addDataTask(new SetHeartrateAlarm(boolCallback,on,highAlarm,lowAlarm));
    }

    public static void getHeartrateAlarm(HeartrateAlarmCallback callback) {
        addDataTask(new GetHeartrateAlarm(callback));
    }

    /**
     * Takes the HRV number from the general activity count.
     */
    public static void getHrvs(final HrvsCallback callback) {
        ActivityNumCallback activityNumCallback = new ActivityNumCallback() {
            @Override
            public void onSuccess(ActivityNum activityNum) {
                if (activityNum.getHrvNum() == 0)
                    callback.onSuccess(new ArrayList<>());
                else
                    addDataTask(new GetHrv(activityNum.getHrvNum(), callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        addDataTask(new GetActivityNum(activityNumCallback));
    }

    public static void delHrv(BoolCallback callback) {
        addDataTask(new DelHrv(callback));
    }

    /**
     * Asks for a free id first and writes it into the caller's reminder object before creating the
     * reminder. If the id query fails, callback hears it and nothing is created.
     */
    public static void addReminder(final Reminder reminder, final BoolCallback callback) {
        getAlarmOrReminderAvailableID(new IntValueCallback() {
            @Override
            public void onSuccess(int id) {
                reminder.setId(id);
                addDataTask(new EditReminder(callback, CRUD.Create, reminder));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * Updates by the id the reminder already carries.
     */
    public static void editReminder(Reminder reminder, final BoolCallback callback) {
        addDataTask(new EditReminder(callback, CRUD.Update, reminder));
    }

    /**
     * GetReminderAndAlarmNum returns both counts; this keeps the first one.
     */
    private static void getReminderCount(final IntValueCallback reminderCountCallback) {
        IntIntCallback intIntCallback = new IntIntCallback() {
            @Override
            public void onSuccess(int reminderCount, int alarmCount) {
                reminderCountCallback.onSuccess(reminderCount);
            }

            @Override
            public void onFail(int errorCode) {
                reminderCountCallback.onFail(errorCode);
            }
        };
        addDataTask(new GetReminderAndAlarmNum(intIntCallback));
    }

    /**
     * 获取提醒
     * 没有提醒的情况下返回空List
     */
    public static void getReminders(final RemindersCallback callback) {
        // Count first; zero answers with an empty list and no fetch.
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
        // Started directly rather than through addDataTask.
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
        // Per event type: a count query, then GetReminderEvents for that type.
        getAllReminderEventCount(eventType, new IntValueCallback() {
            @Override
            public void onSuccess(int count) {
                //如果没有提醒，返回空List
                if (count == 0) {
                    callback.onSuccess(new ArrayList<Reminder>());
                    return;
                }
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
        // Keeps the second count of GetReminderAndAlarmNum.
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
        // Returns the list through a generic typed callback.
        addDataTask(new GetAllElectronicCard(callback));
    }

    /**
     * 获取电子卡包内容
     *
     * @param tuid_hash hashCode
     * @param callback  卡包内容
     */
    public static void getElectronicCardValue(int tuid_hash, TypedBaseInterfaceCallback<String> callback) {
        // tuid_hash is passed to the task unchanged.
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
        // The sort order list goes to SortElectronicCards.
        addDataTask(new SortElectronicCards(callback, sortList));
    }

    /**
     * 增加闹钟
     * <p>
     * 先获取可用ID，再创建闹钟
     */
    public static void addAlarm(final Alarm alarm, final BoolCallback callback) {
        // Alarms and reminders take their ids from the same GetReminderOrAlarmAvailableID query.
        // The id is written into the caller's alarm before the Create task.
        getAlarmOrReminderAvailableID(new IntValueCallback() {
            @Override
            public void onSuccess(int id) {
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
        // Started directly rather than through addDataTask.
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
        // Deletes by id with DeleteReminder, the same task delReminderBy uses.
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
        // Shared by addReminder and addAlarm.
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
        // Weather unit listeners are kept by the data manager.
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
        // Location name, current weather and the list go together in one task.
        addDataTask(new SetWeather(callback, locationName, curWeather, weathers));
    }

    /**
     * Spo2监测蓝牙开关
     *
     * @param isOpen true为open，false为close
     */
    public static void setSpO2MonitorEnable(boolean isOpen, BoolCallback callback) {
        // Shorthand for setFeatureSwitch with FeatureSwitchType.Spo2Monitor.
        FeatureSwitch featureSwitch = new FeatureSwitch(FeatureSwitchType.Spo2Monitor, isOpen);
        addDataTask(new SetFeatureSwitch(callback, featureSwitch));
    }

    /**
     * Spo2监测蓝牙开关查询
     *
     * @param callback open or not
     */
    public static void getSpO2MonitorEnable(final BoolValueCallback callback) {
        // Reads the Spo2Monitor switch and returns only its isOn value.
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
        addDataTask(new GetFeatureSwitch(featureSwitchCallback, FeatureSwitchType.Spo2Monitor));
    }

    /**
     * 设置Stress监测蓝牙开关
     *
     * @param isOpen true为open，false为close
     */
    public static void setStressMonitorEnable(boolean isOpen, BoolCallback callback) {
        // Uses FeatureSwitchType.FatigueMonitor.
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
        // Uses FeatureSwitchType.RaiseHandToActive.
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
        // Uses FeatureSwitchType.OffScreenDisplay.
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
        // Adds one city; editWorldClockCities sends many in batches.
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
        // The ids come back as an int array.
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
        addDataTask(new DeleteWorldClockCities(callback, list));
    }

    /**
     * 通过城市id删除城市和地区和国家
     */
    public static void delWorldClockCityAndCountryBy(int id, BoolCallback callback) {
        // Uses the same DeleteWorldClockCity task as delWorldClockCityBy.
        addDataTask(new DeleteWorldClockCity(callback, id));

    }

    /**
     * 分批多次发送数据
     * 每次发送5个
     */
    public static void editWorldClockCities(final List<WorldClockCity> worldClockCityList, BoolCallback callback) {
        // Sends five cities per task and recurses with the rest after each success. Twelve cities
        // go as 5, 5 and 2, and callback succeeds after the third batch. A failure stops the
        // remaining batches, and an empty list still sends one empty batch. Copying first keeps
        // later changes to the caller's list from reaching batches still to be sent.
        final List<WorldClockCity> copyList = new ArrayList<>();
        copyList.addAll(worldClockCityList);
        List<WorldClockCity> subList;
        List<WorldClockCity> finalCopyList;
        if (copyList.size() > 5) {
            subList = copyList.subList(0, 5);
            // Both parts are subList views of the copy, which nothing else changes.
            finalCopyList = copyList.subList(5, copyList.size());
        } else {
            subList = copyList;
            finalCopyList = new ArrayList<>();
        }
        BoolCallback boolCallback = new BoolCallback() {
            @Override
            public void onSuccess() {
                if (finalCopyList.size() == 0) {
                    callback.onSuccess();
                } else {
                    BluetoothSDK.editWorldClockCities(finalCopyList, callback);
                }
            }

            @Override
            public void onFail(int errorCode) {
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
        // Same five-per-task batching as editWorldClockCities.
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
                if (finalCopyList.size() == 0) {
                    callback.onSuccess();
                } else {
                    BluetoothSDK.editWorldClockCitiesAndCountries(finalCopyList, callback);
                }
            }

            @Override
            public void onFail(int errorCode) {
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

    /**
     * Uses the same DeleteAllWorldClockCity task as delAllWorldClockCities.
     */
    public static void delAllWorldClockCitiesAndCountries(BoolCallback callback) {
        addDataTask(new DeleteAllWorldClockCity(callback));
    }

    /**
     * 设置月经周期数据
     */
    public static void setPhysiologicalPeriods(List<PhysiologicalPeriod> physiologicalPeriodList, BoolCallback callback) {
        // The whole period list goes in one task.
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

    /**
     * Converts the LS period setting into a {@link PhysiologicalPeriodSetting}; the end date of the
     * last period is derived from its start date (seconds) plus the period length in days.
     */
    public static void setPhysiologicalPeriodSettingForLS(PhysiologicalPeriodSettingForLS setting, BoolCallback boolOpCallBack) {
        PhysiologicalPeriodSetting physiologicalPeriodSetting = new PhysiologicalPeriodSetting();
        physiologicalPeriodSetting.setLastMenstrualPeriodStartDate(setting.getStartTimeOfMenstrualPeriod());
        physiologicalPeriodSetting.setPeriodDays(setting.getPeriodDays());
        physiologicalPeriodSetting.setCycleDays(setting.getCycleDays());
        physiologicalPeriodSetting.setEasyPregnancyPeriodRemind(setting.isEasyPregnancyPeriodRemind());
        physiologicalPeriodSetting.setEasyPregnancyPeriodEndRemind(setting.isEasyPregnancyPeriodEndRemind());
        physiologicalPeriodSetting.setMenstrualPeriodRemind(setting.isMenstrualPeriodRemind());
        physiologicalPeriodSetting.setMenstrualPeriodEndRemind(setting.isMenstrualPeriodEndRemind());

        // The start is in seconds, so it is scaled to milliseconds for Calendar.
        Date startDate = new Date(setting.getStartTimeOfMenstrualPeriod() * 1000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Adds whole calendar days in the default time zone. For a start of 86400 s and 5 period
        // days, the end is 518400 s when no daylight-saving change falls in between.
        calendar.add(Calendar.DATE, setting.getPeriodDays());
        // Dividing by 1000 turns milliseconds back into seconds, dropping any remainder.
        physiologicalPeriodSetting.setLastMenstrualPeriodEndDate(calendar.getTime().getTime() / 1000);

        setPhysiologicalPeriodSetting(physiologicalPeriodSetting, boolOpCallBack);
    }

    /**
     * Sends the widget data as one task, while setCustomWatchface goes through
     * CustomWatchfaceHandler with a SetCustomWatchfaceCallback.
     */
    public static void setCustomWatchfaceWidgets(CustomWatchface customWatchface, BoolCallback callback) {

        addDataTask(new SetCustomWatchface(callback, customWatchface));
    }

    public static void setNewCustomWatchfaceWidgets(CustomWatchface customWatchface, BoolCallback callback) {

        addDataTask(new SetNewCustomWatchface(callback, customWatchface));
    }

    public static void setCustomWatchface(CustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        CustomWatchfaceHandler.setCustomWatchface(customWatchface,callback);
    }

    public static void setNewCustomWatchface(CustomWatchface customWatchface, SetCustomWatchfaceCallback callback) {
        CustomWatchfaceHandler.setNewCustomWatchface(customWatchface,callback);
    }

    public static void setSimpleCustomWatchface(SimpleCustomWatchface simpleCustomWatchface, SetCustomWatchfaceCallback callback) {
        CustomWatchfaceHandler.setSimpleCustomWatchface(simpleCustomWatchface, callback);
    }

    /**
     * Builds a fresh FaceScreen with only the background style set to watchfaceId; its other
     * fields keep their defaults.
     */
    public static void switchWatchfaceBy(int watchfaceId, BoolCallback boolOpCallBack) {
        FaceScreen faceScreen = new FaceScreen();
        faceScreen.setBackgroundStyle(watchfaceId);

        addDataTask(new SetFaceScreen(boolOpCallBack, faceScreen));
    }

    public static void switchLordanixWatchfaceBy(String watchfaceName, BoolCallback boolOpCallBack) {
        addDataTask(new SetWatchfaceName(boolOpCallBack, watchfaceName));
    }

    /**
     * The LS variants identify watch faces by a long id. switchWatchfaceBy and getCurrentWatchface
     * use an int instead, and the Lordanix variants use a name.
     */
    public static void switchWatchfaceForLS(long watchfaceId, BoolCallback callback) {
        // GetWatchfaceID returns the long id through a LongValueCallback.
        addDataTask(new SetWatchfaceID(callback, watchfaceId));
    }

    public static void getCurrentWatchfaceIDForLS(LongValueCallback callback) {
        addDataTask(new GetWatchfaceID(callback));
    }

    public static void getCurrentWatchface(IntValueCallback callback) {
        addDataTask(new GetFaceScreen(callback));
    }

    public static void getLordanixCurrentWatchface(StringValueCallback callback) {
        addDataTask(new GetWatchfaceName(callback));
    }

    /**
     * The names of the device's watch faces come back as a string list.
     */
    public static void getLordanixWatchfaces(StringListCallback callback) {
        addDataTask(new GetWatchfaceNameList(callback));
    }

    /**
     * Deletes by position with DeleteWatchface; the overload by name uses a different task and a
     * longer timeout.
     */
    public static void delWatchfaceBy(int watchfacePos, BoolCallback boolOpCallBack) {
        addDataTask(new DeleteWatchface(boolOpCallBack, watchfacePos));
    }

    public static void delWatchfaceBy(String watchfaceName, BoolCallback boolOpCallBack) {
        DeleteWatchfaceByName deleteWatchfaceByName = new DeleteWatchfaceByName(boolOpCallBack, watchfaceName);
        // The delete-by-name task gets a timeout of 60 before it is handed over.
        deleteWatchfaceByName.setTimeout(60);
        addDataTask(deleteWatchfaceByName);
    }

    public static void getWatchfaceIDs(IntArrayCallback intArrayCallback) {
        addDataTask(new GetWatchfaceIDs(intArrayCallback));
    }

    public static void setTimeFormat(TimeFormat timeFormat, BoolCallback callback) {
        addDataTask(new SetTimeFormat(callback, timeFormat));
    }

    public static void getTimeFormat(TimeFormatCallback timeFormatCallback) {
        addDataTask(new GetTimeFormat(timeFormatCallback));
    }

    public static void setDeviceBluetoothName(String bluetoothName, BoolCallback callback) {
        addDataTask(new SetBluetoothName(callback, bluetoothName));
    }

    public static void setDeviceType(String deviceType, BoolCallback callback) {
        addDataTask(new SetDeviceTypeName(callback, deviceType));
    }

    /**
     * Music storage has two reads: an integer idle value here and an AvailableStorageCallback
     * result below.
     */
    public static void getDeviceMusicIdleStorage(IntValueCallback intValueCallback) {
        addDataTask(new GetMusicIdleStorage(intValueCallback));
    }

    public static void getDeviceMusicAvailableStorage(AvailableStorageCallback availableStorageCallback) {
        addDataTask(new GetMusicAvailableStorage(availableStorageCallback));
    }

    public static void getDeviceMapAvailableStorage(IntValueCallback intValueCallback) {
        addDataTask(new GetMapAvailableStorage(intValueCallback));
    }

    public static void getDeviceAlbumIdleStorage(IntValueCallback intValueCallback) {
        addDataTask(new GetAlbumIdleStorage(intValueCallback));
    }

    /**
     * Album files are deleted all at once here, or by an id list such as one from
     * getDeviceAlbumFileIdList.
     */
    public static void delDeviceAlbumAllFiles(BoolCallback voidCallback) {
        addDataTask(new DelAllAlbumFiles(voidCallback));
    }

    public static void delDeviceAlbumFiles(List<Integer> arrayList, BoolCallback voidCallback) {
        addDataTask(new DelAlbumFiles(voidCallback, arrayList));
    }

    public static void getDeviceAlbumFileCount(IntValueCallback callback) {
        addDataTask(new GetAlbumFilesCount(callback));
    }

    public static void getDeviceAlbumFileIdList(IntArrayCallback intArrayCallback) {
        addDataTask(new GetAlbumFilesIdList(intArrayCallback));
    }


    /**
     * Music event listeners are held by the data manager.
     */
    public static void addMusicEventListener(MusicEventCallback phoneMusicEventCallback) {
        DataManager.getInstance().addMusicEventCallback(phoneMusicEventCallback);
    }

    public static void removeMusicEventListener(MusicEventCallback phoneMusicEventCallback) {
        DataManager.getInstance().removeMusicEventCallback(phoneMusicEventCallback);
    }

    public static void removeAllMusicEventListeners() {
        DataManager.getInstance().removeAllMusicEventCallback();
    }

    /**
     * Sends the music state to the device; returns false without sending when not connected.
     */
    public static boolean setMusicState(MusicState state, String musicName) {
        if (!isConnected()) {
            return false;
        }

        // true means only that the notice was handed over, since a void task has no result
        // callback.
        addVoidDataTask(new SetMusicState(state, musicName));

        return true;
    }

    /**
     * Like setMusicState: false without a connection, otherwise a task without a result callback.
     */
    public static boolean setDeviceMusicInfo(DeviceMusicInfo deviceMusicInfo) {
        if (!isConnected()) {
            return false;
        }
        addVoidDataTask(new SetDeviceMusicInfo(deviceMusicInfo));

        return true;
    }

    public static boolean setMusicVolumn(int percent) {
        if (!isConnected()) {
            return false;
        }

        addVoidDataTask(new SetMusicVolumn(percent));

        return true;
    }

    public static boolean setPhotographState(boolean state) {
        if (!isConnected()) {
            return false;
        }
        addVoidDataTask(new SetPhotographState(state));

        return true;
    }

    /**
     * Builds an IncomingCall message with the name as title and the number as both content and
     * phone, then sends it through pushMessage.
     */
    public static void incommingCall(String callName, String callNumber, BoolCallback callback) {
        SocialMessage socialMessage = new SocialMessage();
        socialMessage.setTitle(callName);
        socialMessage.setType(SocialType.IncomingCall.getValue());
        // Time in milliseconds since the epoch at the moment of the call.
        socialMessage.setTime(new Date().getTime());
        socialMessage.setContent(callNumber);
        socialMessage.setPhone(callNumber);

        pushMessage(socialMessage, callback);
    }

    /**
     * Same as incommingCall but with the OffCall type, and the phone field is not set.
     */
    public static void hangUpCall(String callName, String callNumber, BoolCallback callback) {
        SocialMessage socialMessage = new SocialMessage();
        socialMessage.setTitle(callName);
        socialMessage.setType(SocialType.OffCall.getValue());
        socialMessage.setTime(new Date().getTime());
        socialMessage.setContent(callNumber);

        pushMessage(socialMessage, callback);
    }

    public static void pushMessage(SocialMessage socialMessage, BoolCallback callback) {
        addDataTask(new PushMessage(callback, socialMessage));
    }

    /**
     * The given limit is not used; the content is always limited to 256.
     */
    public static void pushMessage(SocialMessage socialMessage, int limitLength, BoolCallback callback) {
        addDataTask(new PushMessage(callback, socialMessage, 256));

    }

    /**
     * Limits the content to 205, while pushMessage with a limit uses 256.
     */
    @Deprecated
    public static void pushShortMessage(SocialMessage socialMessage, BoolCallback callBack) {
        addDataTask(new PushMessage(callBack, socialMessage, 205));
    }

    /**
     * Started directly rather than through addDataTask.
     */
    public static void setContacts(List<Contact> contactList, BoolCallback callback) {
        new SetContacts(contactList, callback).start();
    }

    /**
     * Reads the number of contacts first and only fetches them when there is at least one.
     */
    public static void getContacts(ContactsCallback callback) {
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int contactNum) {
                if (contactNum == 0) {
                    callback.onSuccess(new ArrayList<Contact>());
                    return;
                }

                addDataTask(new GetContacts(contactNum, callback));
            }

            @Override
            public void onFail(int errorCode) {
                callback.onFail(errorCode);
            }
        };
        // GetContactsNum supplies the count that GetContacts then uses.
        addDataTask(new GetContactsNum(intValueCallback));
    }

    public static void getDeviceUpgradeStatus(UpgradeStatusCallback upgradeStatusCallback) {
        addDataTask(new GetUpgradeStatus(upgradeStatusCallback));
    }

    public static void getDeviceGpsStatus(GpsStatusCallback gpsStatusCallback) {
        addDataTask(new GetGpsStatus(gpsStatusCallback));
    }

    /**
     * Latitude and longitude are passed as strings, unlike setDeviceGpsLocation, which takes
     * doubles and a publish time.
     */
    public static void setDeviceGpsInfo(String lat, String lon, BoolCallback callback) {
        addDataTask(new SetGpsInfo(callback, lat, lon));
    }

    /**
     * The platform Location object is passed to the task as is.
     */
    public static void setDeviceCurrentGpsLocation(Location location, BoolCallback callback) {
        addDataTask(new SetCurrentGpsLocation(callback, location));
    }

    public static void setDeviceNonPreciseGpsLocation(Location location, BoolCallback callback) {
        addDataTask(new SetDeviceNonPreciseLocation(callback, location));
    }

    public static void getDeviceWatchfaceVersion(IntValueCallback intValueCallback) {
        addDataTask(new GetDeviceWatchfaceVersion(intValueCallback));
    }

    public static void getDeviceProtocolVersion(IntValueCallback intValueCallback) {
        addDataTask(new GetDeviceProtocolVersion(intValueCallback));
    }

    public static void getDeviceInfo(DeviceInfoCallback deviceInfoCallback) {
        addDataTask(new GetDeviceInfo(deviceInfoCallback));
    }

    public static void setDeviceMapAuthCode(String mapVenderStr, String authCode, BoolCallback callback) {
        addDataTask(new SetDeviceMapAuthCode(callback, mapVenderStr, authCode));
    }

    public static void setDeviceGpsLocation(double lat, double lon, long publishTime, BoolCallback callback) {
        addDataTask(new SetLocation(callback, lat, lon, publishTime));
    }

    public static void setDeviceMapTheme(MapTheme mapTheme, BoolCallback callback) {
        addDataTask(new SetDeviceMapTheme(callback, mapTheme));
    }

    public static void setDeviceMapCenter(Location location, BoolCallback callback) {
        addDataTask(new SetDeviceMapCenter(callback, location));
    }

    /**
     * The center and the four bounds are passed to the task in north, south, east, west order.
     */
    public static void setDeviceMapRange(Location center, double north, double south, double east, double west, BoolCallback callback) {
        addDataTask(new SetDeviceMapRange(callback, center, north, south, east, west));
    }

    public static void setDeviceBullets(boolean isParagraphFormat, List<DeviceBullet> bullets, BoolCallback callback) {
        addDataTask(new SetDeviceBullets(callback, isParagraphFormat, bullets));
    }

    /**
     * The master switch and the switch list go together in one task.
     */
    public static void setMuslimWorshipSwitches(boolean enable, List<MuslimWorshipSwitch> switches, BoolCallback callback) {
        addDataTask(new SetMuslimWorshipSwitches(callback, enable, switches));
    }

    public static void getMuslimWorshipSwitches(MuslimWorshipSwitchesCallback callback) {
        addDataTask(new GetMuslimWorshipSwitches(callback));
    }

    public static void setMuslimWorshipTimes(List<MuslimWorshipTime> times, BoolCallback callback) {

        addDataTask(new SetMuslimWorshipTimes(callback, times));
    }

    /**
     * Sends all the prayer-beads settings in one task; each call below changes one field with its
     * own task.
     */
    public static void setPrayerBeadsSwitch(PrayerBeadsSwitch prayerBeadsSwitch, BoolCallback callback) {
        addDataTask(new SetPrayerBeadsSwitch(callback, prayerBeadsSwitch));
    }

    public static void setPrayerBeadsSwitchState(boolean switchState, BoolCallback callback) {
        addDataTask(new SetPrayerBeadsSwitchState(callback, switchState));
    }

    public static void setPrayerBeadsSwitchStartTime(int hour, int minute, BoolCallback callback) {
        addDataTask(new SetPrayerBeadsSwitchStartTime(callback, hour, minute));
    }

    public static void setPrayerBeadsSwitchEndTime(int hour, int minute, BoolCallback callback) {
        addDataTask(new SetPrayerBeadsSwitchEndTime(callback, hour, minute));
    }

    public static void setPrayerBeadsSwitchInterval(long interval, BoolCallback callback) {
        addDataTask(new SetPrayerBeadsSwitchInterval(callback, interval));
    }

    public static void setPrayerBeadsSwitchInteractiveType(PrayerBeadsInteractiveType type, BoolCallback callback) {
        addDataTask(new SetPrayerBeadsSwitchInteractiveType(callback, type));
    }

    public static void getPrayerBeadsSwitch(PrayerBeadsSwitchCallback prayerBeadsSwitchCallback) {
        addDataTask(new GetPrayerBeadsSwitch(prayerBeadsSwitchCallback));
    }

    public static void setWorshipCompassStyle(int style, BoolCallback callback) {
        addDataTask(new SetWorhipCompassStyle(callback, style));
    }

    /**
     * 获取指南针风格
     */
    public static void getWorshipCompassStyle(IntValueCallback callback) {
        addDataTask(new GetWorshipCompassStyle(callback));
    }

    /**
     * 保存已发现的阿拉信息
     *
     * @param callback
     */
    public static void setCollectedAllahIndexs(List<Boolean> allahStatusList, BoolCallback callback) {
        // The list of booleans is sent as given.
        addDataTask(new SetCollectedAllahIndexs(callback, allahStatusList));
    }

    /**
     * 获取已发现的阿拉下标信息
     *
     * @param callback
     */
    public static void getCollectedAllahIndexs(CollectedAllahIndexsCallback callback) {
        addDataTask(new GetCollectedAllahIndexs(callback));
    }

    /**
     * 获取对讲机名称
     */
    public static void getWalkieTalkieName(StringValueCallback callback) {
        addDataTask(new GetWalkieTalkieName(callback));
    }

    /**
     * 设置对讲机名称
     */
    public static void setWalkieTalkieName(String name, BoolCallback callback) {
        addDataTask(new SetWalkieTalkieName(callback, name));
    }

    /**
     * 添加设备aGPS数据需要更新监听
     *
     * @param listener
     */

    public static void addDeviceAgpsShouldUpdateListener(AGpsDataShouldUpdateCallback listener) {
        // aGPS update listeners are kept by the data manager.
        DataManager.getInstance().addDeviceAgpsShouldUpdateListener(listener);
    }

    /**
     * 移除设备aGPS数据需要更新监听
     *
     * @param listener
     */
    public static void removeDeviceAgpsShouldUpdateListener(AGpsDataShouldUpdateCallback listener) {
        DataManager.getInstance().removeDeviceAgpsShouldUpdateListener(listener);
    }


    /**
     * 移除所有设备aGPS数据需要更新监听
     */
    public static void removeAllDeviceAgpsShouldUpdateListeners() {
        DataManager.getInstance().removeAllDeviceAgpsShouldUpdateListeners();
    }

    /**
     * 添加设备请求GPS定位监听
     *
     * @param callback
     */
    public static void addDeviceRequestGpsLocationListener(RequestGpsLocationCallback callback) {
        DataManager.getInstance().addDeviceRequestGpsLocationListener(callback);
    }

    /**
     * 移除设备请求GPS定位监听
     *
     * @param callback
     */
    public static void removeDeviceRequestGpsLocationListener(RequestGpsLocationCallback callback) {
        DataManager.getInstance().removeDeviceRequestGpsLocationListener(callback);
    }

    /**
     * 移除所有设备请求GPS定位监听
     */
    public static void removeAllDeviceRequestGpsLocationListeners() {
        DataManager.getInstance().removeAllDeviceRequestGpsLocationListeners();
    }

    /**
     * 添加相机拍照监听
     *
     * @param callback
     */
    public static void addCameraOpListener(CameraOpCallback callback) {
        DataManager.getInstance().addCameraOpCallback(callback);
    }

    /**
     * 移除相机拍照监听
     *
     * @param callback
     */
    public static void removeCameraOpListener(CameraOpCallback callback) {
        DataManager.getInstance().removeCameraOpCallback(callback);
    }

    /**
     * 移除所有相机拍照监听
     */
    public static void removeAllCameraOpListeners() {
        DataManager.getInstance().removeAllCameraOpCallback();
    }


    /**
     * 添加设备事件监听
     *
     * @param listener
     */
    public static void addDeviceEventListener(DeviceEventCallback listener) {
        // These listeners are kept by the data manager, which receives every notification not sent
        // to the OTA controller.
        DataManager.getInstance().addDeviceEventCallback(listener);
    }

    /**
     * 移除设备事件监听
     *
     * @param listener
     */
    public static void removeDeviceEventListener(DeviceEventCallback listener) {
        DataManager.getInstance().removeDeviceEventCallback(listener);
    }

    /**
     * 移除所有设备事件监听
     */
    public static void removeAllDeviceEventListeners() {
        DataManager.getInstance().removeAllDeviceEventCallback();
    }

    /**
     * 添加寻找手机监听
     *
     * @param callback
     */
    public static void addLookingForPhoneListener(LookingForPhoneCallback callback) {
        DataManager.getInstance().addLookingForPhoneCallback(callback);
    }

    /**
     * 移除寻找手机监听
     *
     * @param callback
     */
    public static void removeLookingForPhoneListener(LookingForPhoneCallback callback) {
        DataManager.getInstance().removeLookingForPhoneCallback(callback);
    }

    /**
     * 移除所有寻找手机监听
     */
    public static void removeAllLookingForPhoneListeners() {
        DataManager.getInstance().removeAllLookingForPhoneCallback();
    }

    /**
     * 添加实时心率更新监听回调
     *
     * @param callback
     */
    public static void addRealtimeHeartrateListener(RealtimeHeartrateCallback callback) {
        DataManager.getInstance().addRealtimeHeartrateCallback(callback);
    }

    /**
     * 移除实时心率更新监听回调
     *
     * @param callback
     */
    public static void removeRealtimeHeartrateListener(RealtimeHeartrateCallback callback) {
        DataManager.getInstance().removeRealtimeHeartrateCallback(callback);
    }

    /**
     * 移除所有实时心率更新监听回调
     */
    public static void removeAllRealtimeHeartrateListeners() {
        DataManager.getInstance().removeAllRealtimeHeartrateCallback();
    }

    /**
     * 添加闹钟响铃关闭通知监听
     *
     * @param callback
     */
    public static void addRingOffListener(RingOffCallback callback) {
        DataManager.getInstance().addRingOffCallback(callback);
    }

    /**
     * 移除闹钟响铃关闭通知监听
     *
     * @param callback
     */
    public static void removeRingOffListener(RingOffCallback callback) {
        DataManager.getInstance().removeRingOffCallback(callback);
    }

    /**
     * 移除所有闹钟响铃关闭通知监听
     */
    public static void removeAllRingOffListeners() {
        DataManager.getInstance().removeAllRingOffCallback();
    }

    /**
     * 添加当设备某个闹钟闹钟关闭时的通知监听
     *
     * @param callback
     */
    public static void addRingOffWithMessageListener(RingOffWithMessageCallback callback) {
        DataManager.getInstance().addRingOffWithMessageCallback(callback);
    }

    /**
     * 移除当设备某个闹钟闹钟关闭时的通知监听
     *
     * @param callback
     */
    public static void removeRingOffWithMessageListener(RingOffWithMessageCallback callback) {
        DataManager.getInstance().removeRingOffWithMessageCallback(callback);
    }


    /**
     * 移除所有当设备某个闹钟闹钟关闭时的通知监听
     */
    public static void removeAllRingOffWithMessageListeners() {
        DataManager.getInstance().removeAllRingOffWithMessageCallback();
    }

    /**
     * 添加电池充电状态变化监听
     *
     * @param callback
     */
    public static void addBatteryStateChangedListener(BatteryStateChangedCallback callback) {
        DataManager.getInstance().addBatteryStateChangedCallback(callback);
    }

    /**
     * 移除电池充电状态变化监听
     *
     * @param callback
     */
    public static void removeBatteryStateChangedListener(BatteryStateChangedCallback callback) {
        DataManager.getInstance().removeBatteryStateChangedCallback(callback);
    }

    /**
     * 移除所有电池充电状态变化监听
     */
    public static void removeAllBatteryStateChangedListeners() {
        DataManager.getInstance().removeAllBatteryStateChangedCallback();
    }

    /**
     * 添加电池电量变化监听
     *
     * @param callback
     */
    public static void addBatteryChangedListener(BatteryChangedCallback callback) {
        DataManager.getInstance().addBatteryChangedCallback(callback);
    }

    /**
     * 移除电池电量变化监听
     *
     * @param callback
     */
    public static void removeBatteryChangedListener(BatteryChangedCallback callback) {
        DataManager.getInstance().removeBatteryChangedCallback(callback);
    }

    /**
     * 移除所有电池电量变化监听
     */
    public static void removeAllBatteryChangedListeners() {
        DataManager.getInstance().removeAllBatteryChangedCallback();
    }

    /**
     * 添加表盘id更新回调（当设备表盘id有变化时触发）
     *
     * @param callback
     */
    public static void addWatchfaceIdChangedCallback(WatchfaceIdChangedCallback callback) {
        DataManager.getInstance().addWatchfaceIdChangedCallback(callback);
    }


    /**
     * 移除表盘id更新回调（当设备表盘id有变化时触发）
     *
     * @param callback
     */
    public static void removeWatchfaceIdChangedCallback(WatchfaceIdChangedCallback callback) {
        DataManager.getInstance().removeWatchfaceIdChangedCallback(callback);
    }


    /**
     * 移除所有表盘id更新回调（当设备表盘id有变化时触发）
     */
    public static void removeAllWatchfaceIdChangedCallbacks() {
        DataManager.getInstance().removeAllWatchfaceIdChangedCallbacks();
    }

    /**
     * 添加表盘名称更新回调（当设备表盘名称有变化时触发）
     *
     * @param callback
     */
    public static void addWatchfaceNameChangedCallback(WatchfaceNameChangedCallback callback) {
        DataManager.getInstance().addWatchfaceNameChangedCallback(callback);
    }

    /**
     * 移除表盘名称更新回调（当设备表盘名称有变化时触发）
     *
     * @param callback
     */
    public static void removeWatchfaceNameChangedCallback(WatchfaceNameChangedCallback callback) {
        DataManager.getInstance().removeWatchfaceNameChangedCallback(callback);
    }

    /**
     * 移除所有表盘名称更新回调（当设备表盘名称有变化时触发）
     */
    public static void removeAllWatchfaceNameChangedCallbacks() {
        DataManager.getInstance().removeAllWatchfaceNameChangedCallbacks();
    }

    /**
     * 添加心率数值更新回调（设备当前心率值变化时）
     *
     * @param callback
     */
    public static void addHeartrateValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().addHeartrateValueChangedCallback(callback);
    }

    /**
     * 移除心率数值更新回调（设备当前心率值变化时）
     *
     * @param callback
     */
    public static void removeHeartrateValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().removeHeartrateValueChangedCallback(callback);
    }


    /**
     * 移除所有心率数值更新回调（设备当前心率值变化时）
     */
    public static void removeAllHeartrateValueChangedCallbacks() {
        DataManager.getInstance().removeAllHeartrateValueChangedCallbacks();
    }


    /**
     * 添加血氧数值更新回调（设备当前血氧值变化时）
     *
     * @param callback
     */
    public static void addSpo2ValueChangedCallback(SpO2ValueChangedCallback callback) {
        DataManager.getInstance().addSpo2ValueChangedCallback(callback);
    }

    /**
     * 移除血氧数值更新回调（设备当前血氧值变化时）
     *
     * @param callback
     */
    public static void removeSpo2ValueChangedCallback(SpO2ValueChangedCallback callback) {
        DataManager.getInstance().removeSpo2ValueChangedCallback(callback);
    }

    /**
     * 移除所有血氧数值更新回调（设备当前血氧值变化时）
     */
    public static void removeAllSpo2ValueChangedCallbacks() {
        DataManager.getInstance().removeAllSpo2ValueChangedCallbacks();
    }

    /**
     * 添加实时血氧更新监听
     *
     * @param callback
     */
    public static void addRealtimeSpo2UpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().addRealtimeSpo2UpdateListener(callback);
    }

    /**
     * 移除实时血氧更新监听
     *
     * @param callback
     */
    public static void removeRealtimeSpo2UpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().removeRealtimeSpo2UpdateListener(callback);
    }

    /**
     * 移除所有实时血氧更新监听
     */
    public static void removeAllRealtimeSpo2UpdateListeners() {
        DataManager.getInstance().removeAllRealtimeSpo2UpdateListeners();
    }

    /**
     * 添加压力数值更新回调（设备当前压力值变化时）
     *
     * @param callback
     */
    public static void addStressValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().addStressValueChangedCallback(callback);
    }

    /**
     * 移除压力数值更新回调（设备当前压力值变化时）
     *
     * @param callback
     */
    public static void removeStressValueChangedCallback(IntValueChangedCallback callback) {
        DataManager.getInstance().removeStressValueChangedCallback(callback);
    }


    /**
     * 移除所有压力数值更新回调（设备当前压力值变化时）
     */
    public static void removeAllStressValueChangedCallbacks() {
        DataManager.getInstance().removeAllStressValueChangedCallbacks();
    }


    /**
     * 添加实时压力更新回调
     *
     * @param callback
     */
    public static void addRealtimeStressUpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().addRealtimeStressUpdateListener(callback);
    }

    /**
     * 移除实时压力更新回调
     *
     * @param callback
     */
    public static void removeRealtimeStressUpdateListener(IntValueChangedCallback callback) {
        DataManager.getInstance().removeRealtimeStressUpdateListener(callback);
    }

    /**
     * 移除所有实时压力更新回调
     */
    public static void removeAllRealtimeStressUpdateListeners() {
        DataManager.getInstance().removeAllRealtimeStressUpdateListeners();
    }


    /**
     * 添加蓝牙状态变化回调Callback
     *
     * @param callback
     */
    public static void addBTStateCallback(BTStateCallback callback) {
        DataManager.getInstance().addBTStateCallback(callback);
    }


    /**
     * 移除蓝牙状态变化回调Callback
     *
     * @param callback
     */
    public static void removeBTStateCallback(BTStateCallback callback) {
        DataManager.getInstance().removeBTStateCallback(callback);
    }


    /**
     * 移除所有蓝牙状态变化回调Callback
     */
    public static void removeAllBTStateCallback() {
        DataManager.getInstance().removeAllBTStateCallback();
    }

    /**
     * 添加运动状态改变监听
     *
     * @param callback
     */
    public static void addWorkoutStatusChangedCallback(WorkoutStatusChangedCallback callback) {
        DataManager.getInstance().addWorkoutStatusChangedCallback(callback);
    }

    /**
     * 移除运动状态改变监听
     *
     * @param callback
     */
    public static void removeWorkoutStatusChangedCallback(WorkoutStatusChangedCallback callback) {
        DataManager.getInstance().removeWorkoutStatusChangedCallback(callback);
    }

    /**
     * 移除所有运动状态变化监听
     */
    public static void removeAllWorkoutStatusChangedCallback() {
        DataManager.getInstance().removeAllWorkoutStatusChangedCallback();
    }

    /**
     * 添加血氧监测状态变化监听
     */
    public static void addSpO2MonitorStatusChangedCallback(SpO2MonitorStatusChangedCallback callback) {
        DataManager.getInstance().addSpO2MonitorStatusChangedCallback(callback);
    }

    /**
     * 移除血氧监测状态变化监听
     */
    public static void removeSpO2MonitorStatusChangedCallback(SpO2MonitorStatusChangedCallback callback) {
        DataManager.getInstance().removeSpO2MonitorStatusChangedCallback(callback);
    }

    /**
     * 移除所有血氧监测状态改变回调
     */
    public static void removeAllSpO2MonitorStatusChangedCallback() {
        DataManager.getInstance().removeAllSpO2MonitorStatusChangedCallback();
    }

    /**
     * 添加AI表盘进入和退出监听
     */
    public static void addAiWatchfaceEnterOrExitListener(AiWatchfaceEnterOrExitCallback callback) {
        DataManager.getInstance().addAiWatchfaceEnterOrExitListener(callback);
    }

    /**
     * 移除AI表盘进入和退出监听
     */
    public static void removeAiWatchfaceEnterOrExitListener(AiWatchfaceEnterOrExitCallback callback) {
        DataManager.getInstance().removeAiWatchfaceEnterOrExitListener(callback);
    }

    /**
     * 移除所有AI表盘进入和退出时的监听
     */
    public static void removeAllAiWatchfaceEnterOrExitListeners() {
        DataManager.getInstance().removeAllAiWatchfaceEnterOrExitListeners();
    }

    /**
     * 添加AI回答界面进入和退出监听
     */
    public static void addAiAnswerEnterOrExitListener(AiAnswerEnterOrExitCallback callback) {
        DataManager.getInstance().addAiAnswerEnterOrExitListener(callback);
    }

    /**
     * 移除AI回答界面进入和退出监听
     */
    public static void removeAiAnswerEnterOrExitListener(AiAnswerEnterOrExitCallback callback) {
        DataManager.getInstance().removeAiAnswerEnterOrExitListener(callback);
    }

    /**
     * 移除所有AI回答界面进入和退出时的监听
     */
    public static void removeAllAiAnswerEnterOrExitListeners() {
        DataManager.getInstance().removeAllAiAnswerEnterOrExitListeners();
    }

    /**
     * 添加用户对AI回复的操作监听
     */
    public static void addAiAnswerHandlerListener(AiAnswerHandlerCallback callback) {
        DataManager.getInstance().addAiAnswerHandlerListener(callback);
    }

    /**
     * 移除用户对AI回复的操作监听
     */
    public static void removeAnswerHandlerListener(AiAnswerHandlerCallback callback) {
        DataManager.getInstance().removeAnswerHandlerListener(callback);
    }

    /**
     * 移除所有用户对AI回复的操作监听
     */
    public static void removeAllAnswerHandlerListeners() {
        DataManager.getInstance().removeAllAnswerHandlerListeners();
    }

    /**
     * 添加AI事件监听
     */
    public static void addAiEventListener(AiEventCallback callback) {
        DataManager.getInstance().addAiEventListener(callback);
    }

    /**
     * 移除AI事件监听
     */
    public static void removeAiEventListener(AiEventCallback callback) {
        DataManager.getInstance().removeAiEventListener(callback);
    }

    /**
     * 移除所有AI事件监听
     */
    public static void removeAllAiEventListeners() {
        DataManager.getInstance().removeAllAiEventListeners();
    }

    /**
     * 添加手表AI设置更新监听
     */
    public static void addAiSettingUpdateListener(AiSettingUpdateCallback callback) {
        DataManager.getInstance().addAiSettingUpdateListener(callback);
    }

    /**
     * 移除手表AI设置更新监听
     */
    public static void removeAiSettingUpdateListener(AiSettingUpdateCallback callback) {
        DataManager.getInstance().removeAiSettingUpdateListener(callback);
    }

    /**
     * 移除所有手表AI设置更新监听
     */
    public static void removeAllAiSettingUpdateListeners() {
        DataManager.getInstance().removeAllAiSettingUpdateListeners();
    }

    /**
     * 添加APP状态请求监听
     */
    public static void addAppStatusRequestListener(AppStatusRequestCallback callback) {
        DataManager.getInstance().addAppStatusRequestListener(callback);
    }

    /**
     * 移除APP状态请求监听
     */
    public static void removeAppStatusRequestListener(AppStatusRequestCallback callback) {
        DataManager.getInstance().removeAppStatusRequestListener(callback);
    }

    /**
     * 移除所有APP状态请求监听
     */
    public static void removeAllAppStatusRequestListeners() {
        DataManager.getInstance().removeAllAppStatusRequestListeners();
    }

    /**
     * 设置APP的状态
     */
    public static void setAppStatus(AppStatus appStatus) {
        // A void task, so nothing reports whether the status arrived.
        addVoidDataTask(new SetAppStatus(appStatus));
    }

    /**
     * 添加开始录音请求监听
     */
    public static void addStartRecordingRequestListener(StartRecordingRequestCallback callback) {
        DataManager.getInstance().addStartRecordingRequestListener(callback);
    }

    /**
     * 移除开始录音请求监听
     */
    public static void removeStartRecordingRequestListener(StartRecordingRequestCallback callback) {
        DataManager.getInstance().removeStartRecordingRequestListener(callback);
    }

    /**
     * 移除所有开始录音请求监听
     */
    public static void removeAllStartRecordingRequestListeners() {
        DataManager.getInstance().removeAllStartRecordingRequestListeners();
    }

    /**
     * 设置开始录音结果
     */
    public static void setStartRecordingResult(int code, String msg) {
        // The start and end recording results are both void tasks that take a code and a message.
        addVoidDataTask(new SetStartRecordingStatus(code, msg));
    }

    /**
     * 添加停止录音请求监听
     */
    public static void addEndRecordingRequestListener(EndRecordingRequestCallback callback) {
        DataManager.getInstance().addEndRecordingRequestListener(callback);
    }

    /**
     * 移除停止录音请求监听
     */
    public static void removeEndRecordingRequestListener(EndRecordingRequestCallback callback) {
        DataManager.getInstance().removeEndRecordingRequestListener(callback);
    }

    /**
     * 移除所有停止录音请求监听
     */
    public static void removeAllEndRecordingRequestListeners() {
        DataManager.getInstance().removeAllEndRecordingRequestListeners();
    }

    /**
     * 设置停止录音结果
     */
    public static void setEndRecordingResult(int code, String msg) {
        addVoidDataTask(new SetEndRecordingStatus(code, msg));
    }

    /**
     * 设置录音转文本结果
     */
    public static void setRecordToTextResult(String recordId, int code, String text) {
        // Started directly rather than through addDataTask.
        new SetRecordToTextResult(recordId, code, text).start();
    }

    /**
     * 添加AI表盘创建请求监听
     */
    public static void addGenerateAiWatchfaceRequestListener(GenerateAiWatchfaceRequestCallback callback) {
        DataManager.getInstance().addGenerateAiWatchfaceRequestListener(callback);
    }

    /**
     * 移除AI表盘创建请求监听
     */
    public static void removeGenerateAiWatchfaceRequestListener(GenerateAiWatchfaceRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiWatchfaceRequestListener(callback);
    }

    /**
     * 移除所有AI表盘创建请求监听
     */
    public static void removeAllGenerateAiWatchfaceRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiWatchfaceRequestListeners();
    }


    /**
     * 添加AI表盘创建预览请求监听
     */
    public static void addGenerateAiWatchfacePreviewRequestListener(GenerateAiWatchfacePreviewRequestCallback callback) {
        DataManager.getInstance().addGenerateAiWatchfacePreviewRequestListener(callback);
    }

    /**
     * 移除AI表盘创建预览请求监听
     */
    public static void removeGenerateAiWatchfacePreviewRequestListener(GenerateAiWatchfacePreviewRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiWatchfacePreviewRequestListener(callback);
    }

    /**
     * 移除所有AI表盘创建预览请求监听
     */
    public static void removeAllGenerateAiWatchfacePreviewRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiWatchfacePreviewRequestListeners();
    }

    /**
     * 设置AI表盘创建结果
     */
    public static void setAiWatchfaceResult(String taskId, int code, String message) {
        // Intermediate and final watchface results are separate void tasks that take the same
        // taskId, code and message.
        addVoidDataTask(new SetAiWatchfaceResult(taskId, code, message));
    }
    /**
     * 设置AI表盘创建结果 最终结果
     */
    public static void setAiWatchfaceResultFinal(String taskId, int code, String message) {
        addVoidDataTask(new SetAiWatchfaceResultFinal(taskId, code, message));
    }

    /**
     * 添加创建AI回答请求监听
     */
    public static void addGenerateAiAnswerRequestListener(GenerateAiAnswerRequestCallback callback) {
        DataManager.getInstance().addGenerateAiAnswerRequestListener(callback);
    }

    /**
     * 移除创建AI回答请求监听
     */
    public static void removeGenerateAiAnswerRequestListener(GenerateAiAnswerRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiAnswerRequestListener(callback);
    }

    /**
     * 移除所有创建AI回答请求监听
     */
    public static void removeAllGenerateAiAnswerRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiAnswerRequestListeners();
    }

    /**
     * 添加创建AI翻译请求监听
     */
    public static void addGenerateAiTranslateRequestListener(GenerateAiTranslateRequestCallback callback) {
        DataManager.getInstance().addGenerateAiTranslateRequestListener(callback);
    }

    /**
     * 移除创建AI翻译请求监听
     */
    public static void removeGenerateAiTranslateRequestListener(GenerateAiTranslateRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiTranslateRequestListener(callback);
    }

    public static void removeAllGenerateAiTranslateRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiTranslateRequestListeners();
    }

    public static void addGenerateAiAgentRequestListener(GenerateAiAgentRequestCallback callback) {
        DataManager.getInstance().addGenerateAiAgentRequestListener(callback);
    }

    public static void removeGenerateAiAgentRequestListener(GenerateAiAgentRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiAgentRequestListener(callback);
    }

    public static void removeAllGenerateAiAgentRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiAgentRequestListeners();
    }

    /**
     * The AI result senders from here on each build a task object and call start on it directly.
     */
    public static void setAiAnswerResult(String dialogId, int type, String content) {
        new SetAiAnswerResult(dialogId, type, content).start();
    }

    public static void setAiTranslateResult(String dialogId, int type, String translateText) {
        new SetAiTranslateResult(dialogId, type, translateText).start();
    }

    /**
     * settings is a list of integers, sent together with type and deviceInfo.
     */
    public static void setAiCommandResult(List<Integer> settings, int type, String deviceInfo) {
        new SetAiCommandResult(settings, type, deviceInfo).start();
    }

    public static void setAiAgentResult(String dialogId, int type, String content) {
        new SetAiAgentResult(dialogId, type, content).start();
    }

    public static void setAiAnswerToVoiceResult(int type, String content) {
        new SetAiAnswerToVoiceResult(type, content).start();
    }

    public static void addGenerateAiMeetingRequestListener(GenerateAiMeetingRequestCallback callback) {
        DataManager.getInstance().addGenerateAiMeetingRequestListener(callback);
    }

    public static void removeGenerateAiMeetingRequestListener(GenerateAiMeetingRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiMeetingRequestListener(callback);
    }

    public static void removeAllGenerateAiMeetingRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiMeetingRequestListeners();
    }

    /**
     * The meeting audio comes back as raw bytes.
     */
    public static void getMeetingVoice(BytesCallback callback) {
        addDataTask(new GetMeetingVoice(callback));
    }

    public static void setAiMeetingResult(int totalTime, AiMeetingContent aiMeetingContent, int type, String fileName) {
        new SetAiMeetingResult(totalTime, aiMeetingContent, type, fileName).start();
    }

    /**
     * Starts NotifyAiMeetingHandling with 9.
     */
    public static void notifyAiMeetingHandling() {
        new NotifyAiMeetingHandling(9).start();
    }

    public static void setAiHealthAnalysisResult(HealthAnalysisResult healthAnalysisResult, int type, String dateKey) {
        new SetAiHealthAnalysisResult(healthAnalysisResult, type, dateKey).start();
    }

    public static void addGenerateAiHealthAnalysisRequestListener(GenerateAiHealthAnalysisRequestCallback callback) {
        DataManager.getInstance().addGenerateAiHealthAnalysisRequestListener(callback);
    }

    public static void removeGenerateAiHealthAnalysisRequestListener(GenerateAiHealthAnalysisRequestCallback callback) {
        DataManager.getInstance().removeGenerateAiHealthAnalysisRequestListener(callback);
    }

    public static void removeAllGenerateAiHealthAnalysisRequestListeners() {
        DataManager.getInstance().removeAllGenerateAiHealthAnalysisRequestListeners();
    }

    /**
     * A void task carrying four values in the order given.
     */
    public static void setAiSubscriptionInfo(int validDays, long cloudStorage, long recordStorage, int isAutoRenew) {
        addVoidDataTask(new SetAiSubscriptionInfo(validDays,cloudStorage,recordStorage,isAutoRenew));
    }

    public static void setAiVoicePlayResult(int type, String dialogId) {
        new SetAiVoicePlayResult(type, dialogId).start();
    }

    public static void addAiVoicePlayRequestListener(AiVoicePlayRequestCallback callback) {
        DataManager.getInstance().addAiVoicePlayRequestListener(callback);
    }

    public static void removeAiVoicePlayRequestListener(AiVoicePlayRequestCallback callback) {
        DataManager.getInstance().removeAiVoicePlayRequestListener(callback);
    }

    public static void removeAllAiVoicePlayRequestListeners() {
        DataManager.getInstance().removeAllAiVoicePlayRequestListeners();
    }

    public static void addAiSubscriptionInfoRequestListener(AiSubscriptionInfoRequestCallback callback) {
        DataManager.getInstance().addAiSubscriptionInfoRequestListener(callback);
    }

    public static void removeAiSubscriptionInfoRequestListener(AiSubscriptionInfoRequestCallback callback) {
        DataManager.getInstance().removeAiSubscriptionInfoRequestListener(callback);
    }

    public static void removeAllAiSubscriptionInfoRequestListeners() {
        DataManager.getInstance().removeAllAiSubscriptionInfoRequestListeners();
    }

    /**
     * Both SpO2 control calls set the task's priority to Task.Priority.Urgent before handing it
     * over.
     */
    public static void startSpO2Monitoring(BoolCallback callback) {
        ControlSpO2 task = new ControlSpO2(callback, true);
        task.setPriority(Task.Priority.Urgent);
        addDataTask(task);
    }

    public static void stopSpO2Monitoring(BoolCallback callback) {
        ControlSpO2 task = new ControlSpO2(callback, false);
        task.setPriority(Task.Priority.Urgent);
        addDataTask(task);
    }

    public static void setPlateauCareSwitch(int deviceSwitch, BoolCallback callback) {
        addDataTask(new SetPlateauCare(callback, deviceSwitch));
    }

    public static void getPlateauCareSwitch(IntValueCallback callback) {
        addDataTask(new GetPlateauCare(callback));
    }

    /**
     * The agent list is sent in one task; getAiAgents reads it back through AiAgentsCallback.
     */
    public static void setAiAgents(List<AiAgent> agents, BoolCallback callback) {
        addDataTask(new SetAIAgents(callback, agents));
    }

    public static void getAiAgents(AiAgentsCallback callback) {
        addDataTask(new GetAiAgents(callback));
    }

    public static void addDeviceMusicStorageChangedListener(AvailableStorageCallback callback) {
        DataManager.getInstance().addDeviceMusicStorageChangedListener(callback);
    }

    public static void removeDeviceMusicStorageChangedListener(AvailableStorageCallback callback) {
        DataManager.getInstance().removeDeviceMusicStorageChangedListener(callback);
    }

    public static void removeAllDeviceMusicStorageChangedListeners() {
        DataManager.getInstance().removeAllDeviceMusicStorageChangedListeners();
    }

    /**
     * Starts the OTA controller with the list and false as its second argument.
     */
    public static void ota(List<OtaData> listOfDatas, OtaCallback callback) {
        OtaControl.getInstance().start(listOfDatas, false, callback);
    }

    /**
     * The result of BytesUtils.crc16 on the picture, converted to an int, is the lookup key for
     * GetOtaAddress. The returned bytes are put in front of the picture, so a 4-byte address and a
     * 1000-byte picture become 1004 bytes, address first.
     */
    public static void setOnlineWatchface(byte[] picData, final OtaCallback callback) {
        int crc = BytesUtils.bytesToInt(BytesUtils.crc16(picData));
        getOtaAddressBy(crc, new BytesCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                byte[] data = new byte[picData.length + bytes.length];
                System.arraycopy(bytes, 0, data, 0, bytes.length);
                System.arraycopy(picData, 0, data, bytes.length, picData.length);

                OtaData otaData = new OtaData(OtaDataType.Picture, data);
                List<OtaData> list = new ArrayList<>();
                list.add(otaData);
                ota(list, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }

    /**
     * Same as setOnlineWatchface, but movingOffset is the lookup key.
     */
    public static void setOnlineWatchfaceForLS(long movingOffset,byte[] picData, final OtaCallback callback) {
        getOtaAddressBy(movingOffset, new BytesCallback() {
            @Override
            public void onSuccess(byte[] bytes) {
                byte[] data = new byte[picData.length + bytes.length];
                System.arraycopy(bytes, 0, data, 0, bytes.length);
                System.arraycopy(picData, 0, data, bytes.length, picData.length);

                OtaData otaData = new OtaData(OtaDataType.Picture, data);
                List<OtaData> list = new ArrayList<>();
                list.add(otaData);
                ota(list, callback);
            }

            @Override
            public void onFail(int code) {
                callback.onFail(code);
            }
        });
    }
    /**
     * Marks the OTA controller as working for the length of the push and clears the mark when the
     * push ends. This variant calls the caller first and clears the flag afterwards, so the flag
     * still reads true inside callback.
     */
    public static void pushQjsCustomWatchface(String filePath, final LordanixDfuCallback callback) {
        OtaControl.getInstance().setWorking(true);
        lordanixFileManager.pushQjsFile(filePath, true, new LordanixDfuCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                OtaControl.getInstance().setWorking(false);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
                OtaControl.getInstance().setWorking(false);
            }

            @Override
            public void onProgress(long current, long total) {
                if (callback != null) {
                    callback.onProgress(current, total);
                }
            }
        });
    }

    /**
     * Terminates the shared file pusher, so it stops an online watchface push as well.
     */
    public static void stopPushingQjsCustomWatchface() {
        lordanixFileManager.terminate();
    }

    /**
     * Clears the working flag before calling back, the reverse order of pushQjsCustomWatchface.
     */
    public static void pushQjsOnlineWatchface(String filePath, final LordanixDfuCallback callback) {
        OtaControl.getInstance().setWorking(true);
        lordanixFileManager.pushQjsFile(filePath, false, new LordanixDfuCallback() {
            @Override
            public void onSuccess() {
                OtaControl.getInstance().setWorking(false);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                OtaControl.getInstance().setWorking(false);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onProgress(long current, long total) {
                if (callback != null) {
                    callback.onProgress(current, total);
                }
            }
        });
    }

    public static void stopPushingQjsOnlineWatchface() {
        lordanixFileManager.terminate();
    }

    /**
     * The parameter is named crc32, but the two online watchface paths pass a converted crc16
     * value or movingOffset.
     */
    public static void getOtaAddressBy(long crc32, BytesCallback callback) {
        addDataTask(new GetOtaAddress(callback, crc32));
    }

    /**
     * Null is ignored, so the previous MAC stays. A different MAC resets connectedFailCount; the
     * same MAC keeps it.
     */
    private static void setToConnectMac(String toConnectMac) {
        if (toConnectMac == null) {
            return;
        }
        if (!toConnectMac.equals(BluetoothSDK.toConnectMac)) {
            connectedFailCount = 0;
        }
        BluetoothSDK.toConnectMac = toConnectMac;
    }

    /**
     * Scan phase of the monitor. A scan that finds the device resets the count and moves to the
     * connect phase. A miss increments the count and sends 10050 again, so the count goes 0, 1, 2
     * and the third 10050 calls onDeviceNotFound.
     */
    private static void checkDeviceWhetherCanBeFound() {
        if (!isMonitoringConnectionException) {
            return;
        }
        if (scanNotFoundCount >= 2) {
            return;
        }
        // A 4-second scan with the service UUID filter on. Like any scan, it replaces the scan
        // rule.
        scan(4 * 1000L, null, null, new ScanCallback() {
            @Override
            public void onStarted(boolean isSuccess) {

            }

            @Override
            public void onFinished(List<Device> foundDevices) {
                if (!isMonitoringConnectionException) {
                    return;
                }
                // Checked when the scan ends, because disconnect may clear the MAC while the scan
                // runs.
                if (toConnectMac == null || toConnectMac.equals("")) {
                    return;
                }

                boolean isFound = false;
                for (Device device : foundDevices) {
                    if (device.getMac() == null || device.getMac().equals("")) {
                        continue;
                    }
                    // MACs are compared regardless of case.
                    if (device.getMac().equalsIgnoreCase(toConnectMac)) {
                        isFound = true;
                        break;
                    }
                }
                if (isFound) {
                    scanNotFoundCount = 0;
                    checkDeviceWhetherCanBeConnected();
                } else {
                    scanNotFoundCount++;

                    // device not found by the scan
                    Message msg = eventHandler.obtainMessage();
                    msg.what = 10050;
                    eventHandler.sendMessage(msg);
                }
            }

            @Override
            public void onResult(Device device) {

            }
        });
    }

    /**
     * Connect phase of the monitor. Only CONNECT_TIMEOUT counts as a failure and sends 10070; any
     * other error ends the phase without a report. After three timeouts, 10070 calls
     * onMultipleConnectionFailed and resets the count.
     */
    private static void checkDeviceWhetherCanBeConnected() {
        if (isMonitoringConnectionException) {
            if (isConnected()) {
                connectedFailCount = 0;
                return;
            }
        }
        if (!isMonitoringConnectionException) {
            return;
        }
        // A call that arrives once the count has reached 3 does nothing; message 10070 handles the
        // report.
        if (connectedFailCount >= 3) {
            return;
        }
        connect(toConnectMac, new ConnectCallback() {
            @Override
            public void onSuccess(Device device) {
                connectedFailCount = 0;
            }

            @Override
            public void onFail(int code) {
                if (code == ErrorCode.CONNECT_TIMEOUT) {
                    connectedFailCount++;

                    // test connection failed
                    Message msg = eventHandler.obtainMessage();
                    msg.what = 10070;
                    eventHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Watches the link after a successful connect. When its check finds neither a connection nor a
     * connect in progress, it sends 10031 at once. It also schedules message 2, which sends 10031
     * again 500 ms later only if connectFail has not set disconnectionIsCalled by then.
     */
    private static final class ConnectionDog extends Handler {
        /**
         * Set by connectFail through disconnectCallbackNormal, and reset when the dog sees a lost
         * link.
         */
        private boolean disconnectionIsCalled = false;

        public void startWatching() {
            sendEmptyMessageDelayed(1, 0);
        }

        public void disconnectCallbackNormal() {
            disconnectionIsCalled = true;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                if (isConnected() || isConnecting()) {
                    sendEmptyMessageDelayed(5, 1000);
                } else {
                    BleLog.i("Dog tells me Bluetooth is disconnected");
                    disconnectionIsCalled = false;
                    sendEmptyMessageDelayed(2, 500);

                    // Its connectFail sets disconnectionIsCalled, so message 2 usually only logs.
                    eventHandler.sendEmptyMessage(10031);
                }
            } else if (msg.what == 2) {
                if (!disconnectionIsCalled) {
                    BleLog.i("Connection watch dog send: BluetoothMsg.CONNECT_TIMEOUT");
                    disconnectionIsCalled = true;

                    eventHandler.sendEmptyMessage(10031);
                } else {
                    BleLog.i("Disconnection callback normally");
                }
            }
        }
    }

    /**
     * Runs the connection steps on the main looper: the notify chain (9001, 9002, 9004), the
     * 20-second guard 10031, MTU completion 10030, and the monitor's scan (10050) and connect
     * (10070) rounds.
     */
    private static final class SDKEventHandler extends Handler {
        SDKEventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // all characteristics notified
                case 9002: {
                    BleLog.i("Notify all success");

                    // MTU setup starts 100 ms after the last subscription, using the value given
                    // to init.
                    eventHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            trySettingMTU(maxMTU);
                        }
                    }, 100);
                } break;
                // one characteristic notified, continue with the rest
                case 9001: {
                    Bundle bundle = msg.getData();
                    String uuid = bundle.getString("uuid");
                    List<BluetoothGattCharacteristic> toNotifyChs = bundle.getParcelableArrayList("list");
                    Device bleDevice = bundle.getParcelable("device");

                    BleLog.i("Notify success:" + uuid);

                    // Removes the characteristic just handled, so the next call works on the one
                    // after it.
                    if (toNotifyChs != null && toNotifyChs.size() > 0) {
                        toNotifyChs.remove(0);
                    }
                    notifyCharacteristics(bleDevice, toNotifyChs);
                } break;
                // enabling a notification failed
                case 9004: {
                    Bundle bundle = msg.getData();
                    String uuid = bundle.getString("uuid");
                    // The list and device are read, but only the UUID is used, for the log line.
                    List<BluetoothGattCharacteristic> toNotifyChs = bundle.getParcelableArrayList("list");
                    Device bleDevice = bundle.getParcelable("device");

                    BleLog.i("Notify failed:" + uuid);

                    // NOTIFY_FAIL ends the attempt, and connectFail also disconnects the device.
                    connectFail(ErrorCode.NOTIFY_FAIL);
                } break;
                // connection lost or timed out
                case 10031:
                    // Removing 9001, 9002 and 9004 stops the subscription chain, so no further
                    // notify or MTU step starts after the timeout.
                    eventHandler.removeMessages(9002);
                    eventHandler.removeMessages(9004);
                    eventHandler.removeMessages(9001);
                    connectFail(ErrorCode.CONNECT_TIMEOUT);
                    break;
                case 10030:
                    // Cancels the 20-second guard before the one-second wait in connectSuccess
                    // begins.
                    eventHandler.removeMessages(10031);
                    connectSuccess();
                    break;
                case 10070: {
                    // Acts only while disconnected, not connecting, monitored and with a
                    // remembered MAC; otherwise the message is dropped and the round ends.
                    if (!isConnected() &&
                            !isConnecting() &&
                            isMonitoringConnectionException &&
                            toConnectMac != null) {
                        if (connectedFailCount >= 3) {
                            if (connectionExceptionCallback != null) {
                                connectionExceptionCallback.onMultipleConnectionFailed();
                            }
                            connectedFailCount = 0;
                        } else {
                            checkDeviceWhetherCanBeConnected();
                        }
                    }
                } break;
                // Same guard as message 10070.
                case 10050: {
                    if (!isConnected() &&
                            !isConnecting() &&
                            isMonitoringConnectionException &&
                            toConnectMac != null) {
                        if (scanNotFoundCount >= 2) {
                            if (connectionExceptionCallback != null) {
                                connectionExceptionCallback.onDeviceNotFound();
                            }
                            scanNotFoundCount = 0;
                        } else {
                            checkDeviceWhetherCanBeFound();
                        }
                    }
                } break;
                default:
                    // Any other code goes to the Handler default.
                    super.handleMessage(msg);
                    break;
            }
        }
    }
}
