package com.prisavan.sdk.bluetoothsdk;
import android.location.Location;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.AvailableStorageCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ContactsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.DeviceInfoCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.GpsStatusCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntArrayCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LongValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MusicEventCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.MuslimWorshipSwitchesCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.PrayerBeadsSwitchCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.SetCustomWatchfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringListCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.StringValueCallback;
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
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.SetFaceScreen;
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
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.FaceScreen;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MapTheme;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MuslimWorshipTime;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSetting;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PhysiologicalPeriodSettingForLS;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsInteractiveType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.PrayerBeadsSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SimpleCustomWatchface;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This is the static entry point of the SDK. Almost every method builds one task object and hands
 * it to addDataTask, and its result arrives later through the callback, not as a return value. The
 * music, volume and photograph setters are the exception: they queue a task without a callback and
 * return whether they did.
 */
public class BluetoothSDK {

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

        // The L suffix keeps the multiplication in long arithmetic. A seconds value such as
        // 1,700,000,000 becomes 1,700,000,000,000 ms, which is far past the int range, so it must
        // not wrap.
        Date startDate = new Date(setting.getStartTimeOfMenstrualPeriod() * 1000L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // Calendar.DATE adds calendar days in the default time zone rather than a fixed 86,400
        // seconds per day. If a daylight-saving change falls inside the period, the end lands 23
        // or 25 hours per changed day away from a plain multiple. With no shift, start
        // 1,700,000,000 and 5 period days give an end of 1,700,432,000 (5 × 86,400 = 432,000).
        calendar.add(Calendar.DATE, setting.getPeriodDays());
        // Dividing by 1000 turns milliseconds back into seconds, the unit of the start date. The
        // start was whole seconds and Calendar adds whole days, so the division drops nothing.
        physiologicalPeriodSetting.setLastMenstrualPeriodEndDate(calendar.getTime().getTime() / 1000);

        setPhysiologicalPeriodSetting(physiologicalPeriodSetting, boolOpCallBack);
    }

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
     * Only the background style is set, to the given id. Every other FaceScreen field keeps its
     * default value when the task is sent.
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
        addDataTask(new SetWatchfaceID(callback, watchfaceId));
    }

    /**
     * The id arrives as a long through LongValueCallback, matching the long taken by
     * switchWatchfaceForLS.
     */
    public static void getCurrentWatchfaceIDForLS(LongValueCallback callback) {
        addDataTask(new GetWatchfaceID(callback));
    }

    public static void getCurrentWatchface(IntValueCallback callback) {
        addDataTask(new GetFaceScreen(callback));
    }

    public static void getLordanixCurrentWatchface(StringValueCallback callback) {
        addDataTask(new GetWatchfaceName(callback));
    }

    public static void getLordanixWatchfaces(StringListCallback callback) {
        addDataTask(new GetWatchfaceNameList(callback));
    }

    public static void delWatchfaceBy(int watchfacePos, BoolCallback boolOpCallBack) {
        addDataTask(new DeleteWatchface(boolOpCallBack, watchfacePos));
    }

    /**
     * A String argument selects this overload and deletes by name. An int argument selects the one
     * above and deletes by position.
     */
    public static void delWatchfaceBy(String watchfaceName, BoolCallback boolOpCallBack) {
        DeleteWatchfaceByName deleteWatchfaceByName = new DeleteWatchfaceByName(boolOpCallBack, watchfaceName);
        // Only the delete by name sets its own timeout here. Every other task built in this class
        // keeps whatever timeout the task carries by default.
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


    public static void addMusicEventListener(MusicEventCallback phoneMusicEventCallback) {
        DataManager.getInstance().addMusicEventCallback(phoneMusicEventCallback);
    }

    /**
     * Only the given listener is removed. Listeners registered by other callers stay with
     * DataManager.
     */
    public static void removeMusicEventListener(MusicEventCallback phoneMusicEventCallback) {
        DataManager.getInstance().removeMusicEventCallback(phoneMusicEventCallback);
    }

    /**
     * This clears every music event listener held by DataManager, including those added by other
     * callers.
     */
    public static void removeAllMusicEventListeners() {
        DataManager.getInstance().removeAllMusicEventCallback();
    }

    /**
     * Sends the music state to the device; returns false without sending when not connected.
     */
    public static boolean setMusicState(MusicState state, String musicName) {
        // The connection is checked before queuing because these four operations take no callback.
        // The boolean is the only result a caller gets. True is returned once the task is queued,
        // and nothing reports whether the device applied it.
        if (!isConnected()) {
            return false;
        }

        addVoidDataTask(new SetMusicState(state, musicName));

        return true;
    }

    public static boolean setDeviceMusicInfo(DeviceMusicInfo deviceMusicInfo) {
        if (!isConnected()) {
            return false;
        }
        addVoidDataTask(new SetDeviceMusicInfo(deviceMusicInfo));

        return true;
    }

    /**
     * The percent value is passed through as given. No range check happens at this level.
     */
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

    public static void incommingCall(String callName, String callNumber, BoolCallback callback) {
        SocialMessage socialMessage = new SocialMessage();
        socialMessage.setTitle(callName);
        // The same setup with SocialType.OffCall is used to end a call, so the type value alone
        // tells the two messages apart.
        socialMessage.setType(SocialType.IncomingCall.getValue());
        // This time is in milliseconds since the epoch. The period settings above use seconds
        // instead.
        socialMessage.setTime(new Date().getTime());
        socialMessage.setContent(callNumber);
        socialMessage.setPhone(callNumber);

        pushMessage(socialMessage, callback);
    }

    /**
     * Unlike incommingCall, no phone field is set here. The number travels only as the content.
     */
    public static void hangUpCall(String callName, String callNumber, BoolCallback callback) {
        SocialMessage socialMessage = new SocialMessage();
        socialMessage.setTitle(callName);
        socialMessage.setType(SocialType.OffCall.getValue());
        socialMessage.setTime(new Date().getTime());
        socialMessage.setContent(callNumber);

        pushMessage(socialMessage, callback);
    }

    /**
     * No limit argument is passed here, so whatever PushMessage uses without one applies. The 256
     * of the other overload does not apply.
     */
    public static void pushMessage(SocialMessage socialMessage, BoolCallback callback) {
        addDataTask(new PushMessage(callback, socialMessage));
    }

    /**
     * The given limit is not used; the content is always limited to 256.
     */
    public static void pushMessage(SocialMessage socialMessage, int limitLength, BoolCallback callback) {
        addDataTask(new PushMessage(callback, socialMessage, 256));

    }

    @Deprecated
    public static void pushShortMessage(SocialMessage socialMessage, BoolCallback callBack) {
        // This behaves like the overload with a limit, but passes 205 where that one passes 256.
        addDataTask(new PushMessage(callBack, socialMessage, 205));
    }

    public static void setContacts(List<Contact> contactList, BoolCallback callback) {
        // Unlike the other operations, this one is not handed to addDataTask. The SetContacts
        // object is started directly with the list and the callback.
        new SetContacts(contactList, callback).start();
    }

    /**
     * Reads the number of contacts first and only fetches them when there is at least one.
     */
    public static void getContacts(ContactsCallback callback) {
        // This adapter sits between the two steps. Either outcome of the count ends in exactly one
        // call on the caller's ContactsCallback, or in the queued GetContacts, which receives that
        // same callback.
        IntValueCallback intValueCallback = new IntValueCallback() {
            @Override
            public void onSuccess(int contactNum) {
                // A count of zero answers with a fresh empty list and sends no second request to
                // the device.
                if (contactNum == 0) {
                    callback.onSuccess(new ArrayList<Contact>());
                    return;
                }

                // The count reply sizes the fetch. This task is queued from inside the count
                // callback, so it can only begin after the count has arrived. A failed count never
                // reaches this line.
                addDataTask(new GetContacts(contactNum, callback));
            }

            @Override
            public void onFail(int errorCode) {
                // The count's error code is passed through unchanged, so the caller cannot tell
                // from it which of the two steps failed.
                callback.onFail(errorCode);
            }
        };
        // Only the count request is queued from this method. The contacts request follows from its
        // success callback.
        addDataTask(new GetContactsNum(intValueCallback));
    }

    public static void getDeviceUpgradeStatus(UpgradeStatusCallback upgradeStatusCallback) {
        addDataTask(new GetUpgradeStatus(upgradeStatusCallback));
    }

    public static void getDeviceGpsStatus(GpsStatusCallback gpsStatusCallback) {
        addDataTask(new GetGpsStatus(gpsStatusCallback));
    }

    public static void setDeviceGpsInfo(String lat, String lon, BoolCallback callback) {
        addDataTask(new SetGpsInfo(callback, lat, lon));
    }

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

    public static void setDeviceMapRange(Location center, double north, double south, double east, double west, BoolCallback callback) {
        addDataTask(new SetDeviceMapRange(callback, center, north, south, east, west));
    }

    public static void setDeviceBullets(boolean isParagraphFormat, List<DeviceBullet> bullets, BoolCallback callback) {
        addDataTask(new SetDeviceBullets(callback, isParagraphFormat, bullets));
    }

    public static void setMuslimWorshipSwitches(boolean enable, List<MuslimWorshipSwitch> switches, BoolCallback callback) {
        addDataTask(new SetMuslimWorshipSwitches(callback, enable, switches));
    }

    public static void getMuslimWorshipSwitches(MuslimWorshipSwitchesCallback callback) {
        addDataTask(new GetMuslimWorshipSwitches(callback));
    }

    public static void setMuslimWorshipTimes(List<MuslimWorshipTime> times, BoolCallback callback) {

        addDataTask(new SetMuslimWorshipTimes(callback, times));
    }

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
}
