/*
 * Keeps a local cache of a paired wearable's app-notification settings in step with the device and
 * a remote catalogue, and pushes app icons to the device. The refresh path reads installed app
 * types and disabled switches from the device, downloads extra apps into the local database,
 * merges four groups of entries and stores the result as a JSON array. The UI reads that cached
 * array, toggles single switches on both the device and the cache, and installs apps by sending
 * their icon bitmaps. A separate cached boolean tracks the "Other" switch and is rewritten during
 * each refresh. Every public operation is built with RxJava, runs on the IO scheduler and blocks
 * internally on nested calls.
 */
package com.prisavan.module_service.device_manager;

import com.prisavan.module_service.R;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.PushApp;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.core.http.RemoteListResponse;
import com.prisavan.module_service.core.http.RemoteResponseException;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.PushAppRemote;
import com.prisavan.module_service.device_bean.NotificationApp;
import com.prisavan.module_service.util.CollectionUtils;
import com.prisavan.module_service.util.DeviceCacheUtils;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.JsonArrayIterable;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.StreamUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialApp;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialAppSwitch;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType;
import com.cydetro.android.scaffold.app.Scaffold;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, and state lives only in the two cache entries below and the local
 * push-app table. Methods compose by blocking on one another inside IO-scheduled emitters, so
 * calling them from the main thread is acceptable: the subscriber only ever sees the outer
 * reactive type. A maintainer adding a method should follow the same pattern of try, log the
 * exception, then forward it through the emitter, so that callers always get an error signal
 * rather than a thrown exception.
 */
public class DeviceNotificationManager {
    /**
     * Cache slot for the merged app list, stored as a JSON array of serialized notification app
     * objects. It is written in full by the refresh path and edited in place, one entry at a time,
     * when a single switch is toggled. Its order is the order in which the four groups are merged:
     * systemic, inbuilt, default, then downloaded entries.
     */
    public static final DeviceCacheUtils.CacheKey CK_NOTIFICATION_APPS = new DeviceCacheUtils.DefaultCacheKey("NOTIFICATION_APPS");
    /**
     * Cache slot for a JSON object whose boolean key "other" records the device's "Other"
     * notification switch. It is written both by the public toggle and by the device-switch read
     * during a refresh, and it is read back with a default of false.
     */
    public static final DeviceCacheUtils.CacheKey CK_NOTIFICATION_OTHER = new DeviceCacheUtils.DefaultCacheKey("NOTIFICATION_OTHER");

    /**
     * Updates only the local cache; unlike the per-app toggle, no command is sent to the device
     * here. It puts the flag into the object the cache helper supplies and returns that object's
     * string form, so any other keys already held in that object stay as they were. Refresh calls
     * this with the device's reported value, so a local change can be overwritten the next time
     * the list is refreshed.
     */
    public static Completable switchNotificationOtherEnabled(boolean enabled) {
        return Completable.create(emitter -> {
            try {
                DeviceCacheUtils.setOnJSONObject(CK_NOTIFICATION_OTHER, jo -> {
                    jo.put("other", enabled);
                    return jo.toString();
                });
                // Completion is signalled only after the cache write has returned; a failure
                // inside the write lands in the catch and reaches the subscriber as an error.
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Reads the cached "Other" flag. When nothing has been cached yet, for example before the
     * first refresh, it answers false rather than failing.
     */
    public static Single<Boolean> getCachedNotificationOther() {
        return Single.<Boolean>create(emitter -> {
            try {
                // Checking for the key first keeps a missing slot from reaching the JSON reader,
                // so an empty cache yields the default value instead of an error.
                if (DeviceCacheUtils.hasCache(CK_NOTIFICATION_OTHER)) {
                    // The result is delivered from inside the read callback; the callback returns
                    // null only because the helper expects a return value, which is ignored here.
                    DeviceCacheUtils.getOnJSONObject(CK_NOTIFICATION_OTHER, jo -> {
                        emitter.onSuccess(jo.getBoolean("other"));
                        return null;
                    });
                } else {
                    emitter.onSuccess(false);
                }
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Toggles one app type on the device first, then mirrors the change into the cached list.
     * Because the device call is awaited before the cache is touched, a failed device write throws
     * out to the catch and leaves the cache unchanged, so cache and device do not drift apart on
     * failure. Example: calling with a type of 7 and false sends a switch of type 7 set off, then
     * sets "enabled" to false on the first cached entry whose "type" is 7.
     */
    public static Completable switchNotificationAppEnabled(int type, boolean enabled) {
        return Completable.create(emitter -> {
            try {
                DeviceSDKProxy.setSocialAppSwitch(new SocialAppSwitch(type, enabled)).blockingAwait();
                // The array is edited in place and rewritten whole. If no cached entry has the
                // given type, the array is written back unchanged and the method still completes
                // normally.
                DeviceCacheUtils.setOnJSONArray(CK_NOTIFICATION_APPS, ja -> {
                    // Entries that cannot be read as objects arrive as null and are passed over
                    // rather than stopping the loop.
                    for (JSONObject nao : new JsonArrayIterable(ja)) {
                        if (nao != null) {
                            // A missing or JSON-null "type" is skipped before getInt, which would
                            // otherwise throw. The loop breaks after the first match, so if two
                            // cached entries share a type only the earlier one is updated.
                            if (!nao.isNull("type") && Objects.equals(type, nao.getInt("type"))) {
                                nao.put("enabled", enabled);
                                break;
                            }
                        }
                    }
                    return ja.toString();
                });
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds one device app record per list entry and streams the device's transfer progress as
     * floats. Icons are fetched before anything is sent: a failed download or a missing asset
     * aborts the whole batch through the catch, and nothing reaches the device. A null list fails
     * at size() and is reported the same way; an empty list sends an empty batch to the device.
     */
    public static Observable<Float> installNotificationApp(List<NotificationApp> notificationAppList) {
        return Observable.<Float>create(emitter -> {
            try {
                DeviceLogger.info("【通知应用OTA】开始OTA...");
                // Sized to the input list, since exactly one record is produced for each entry and
                // none are skipped.
                List<SocialApp> saList = new ArrayList<>(notificationAppList.size());
                for (NotificationApp napp : notificationAppList) {
                    SocialApp a = new SocialApp();
                    a.setBundleId(napp.bundleId);
                    a.setType(napp.type);
                    // Downloaded catalogue entries carry a bin URL and get their icon from the
                    // network; built-in entries have none and use a file bundled in the APK assets
                    // instead.
                    if (napp.binUrl != null) {
                        // Blocks on the download and copies the returned buffer's backing array;
                        // this runs on the IO scheduler, so blocking here does not stall the
                        // caller.
                        byte[] iconBin = UploadFileUtils.downloadFile(napp.binUrl).blockingGet().array();
                        a.setIconBin(iconBin);
                    } else {
                        // fall back to the icon bundled in the assets
                        try (InputStream assetStream = Scaffold.getContext().getAssets().open(findBindFileName(napp.type))) {
                            // The try-with-resources above closes the asset stream even when the
                            // copy throws; a missing asset throws from open and ends up in the
                            // outer catch.
                            byte[] iconBin = StreamUtils.copyToByteArray(assetStream);
                            a.setIconBin(iconBin);
                        }
                    }
                    // The icon width must match the size the chosen icon files were built for: 52
                    // when the device variant uses small social icons, otherwise 62. The asset
                    // name picked in findBindFileName follows the same switch, so the two always
                    // agree for bundled icons.
                    if (DeviceDifferenceManager.Notification.isSmallSocialAppIcon()) {
                        a.setIconWidth(52);
                    } else {
                        a.setIconWidth(62);
                    }
                    saList.add(a);
                }
                DeviceLogger.info("【通知应用OTA】发送数据到设备...");
                // Storing the inner subscription on the emitter means disposing the returned
                // Observable also cancels the transfer to the device. Progress values, the error
                // and completion are forwarded one for one, so the outer stream ends exactly when
                // the device transfer ends.
                emitter.setDisposable(DeviceSDKProxy.setSocialApps(saList).subscribe(f -> {
                    emitter.onNext(f);
                }, ex -> {
                    DeviceLogger.info("【通知应用OTA】发送数据到设备 -> 失败", ex);
                    emitter.onError(ex);
                }, () -> {
                    DeviceLogger.info("【通知应用OTA】发送数据到设备 -> 成功");
                    emitter.onComplete();
                }));
            } catch (Exception ex) {
                DeviceLogger.info("【通知应用OTA】OTA失败", ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Emits twice: first whatever is cached now, so a screen can draw at once, then the list again
     * after a full refresh. If the refresh fails, subscribers have already received the first list
     * and then get the error. A cache read failure on the first step fails the stream before
     * anything is emitted.
     */
    public static Observable<List<NotificationApp>> loadNotificationApps() {
        return Observable.<List<NotificationApp>>create(emitter -> {
            try {
                // Delivered before any device or network work, so it may be stale or empty on a
                // first run.
                emitter.onNext(getCachedNotificationApps().blockingGet());

                // Blocks until the device queries, catalogue download and cache write have all
                // finished; the second read below depends on this write having completed.
                refreshCachedNotificationApps().blockingAwait();

                emitter.onNext(getCachedNotificationApps().blockingGet());

                emitter.onComplete();
            } catch (Exception ex) {
                // The error is forwarded before it is logged, so subscribers are told of the
                // failure even if logging itself has trouble.
                emitter.onError(ex);
                DeviceLogger.error(null, ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rebuilds the cached list from scratch. It needs a bound device, because the product code
     * selects both the remote catalogue and the local rows. The device is queried before the
     * network, the download is allowed to fail quietly, and the merge order fixes the order shown
     * to the user. Any failure in the device queries or the database read stops the refresh and
     * leaves the previous cache untouched.
     */
    public static Completable refreshCachedNotificationApps() {
        return Completable.create(emitter -> {
            try {
                // Types the device reports as already installed; only default and downloaded
                // entries use this list, to set their installed flag.
                List<Integer> installedAppTypeList = getInstalledAppTypes().blockingGet();
                // Reading the switches also rewrites the cached "Other" flag as a side effect, so
                // this call keeps that flag in line with the device on each refresh.
                List<Integer> disabledAppTypeList = getDisabledAppTypes().blockingGet();
                String productCode = DeviceBindManager.getBindDevice().productCode;
                // onErrorComplete turns a failed request into normal completion, so a device with
                // no network still refreshes from whatever rows earlier downloads left in the
                // database.
                downloadPushApps(productCode).onErrorComplete().blockingAwait();
                // Reads every stored row for this product code, including rows saved by earlier
                // refreshes; this only works because the download tags each row with the same code
                // before inserting it.
                List<PushApp> pushAppList = DatabaseManager.database().pushAppLocal().select(productCode).blockingGet();
                List<NotificationApp> notificationAppList = new ArrayList<>();
                // The order of these four additions is the order of entries in the cache and in
                // any list built from it: systemic, then inbuilt, then default, then downloaded.
                // Nothing removes duplicates, so a downloaded app whose type matches an earlier
                // entry appears twice.
                notificationAppList.addAll(getSystemicNotificationApps(disabledAppTypeList));
                notificationAppList.addAll(getInbuiltNotificationApps(disabledAppTypeList));
                notificationAppList.addAll(getDefaultNotificationApps(installedAppTypeList, disabledAppTypeList));
                notificationAppList.addAll(pushAppsToNotificationApps(pushAppList, installedAppTypeList, disabledAppTypeList));
                // Replaces the whole cached array with the merged list; toggles made to the cache
                // since the last refresh are recomputed from the device's switch list.
                setCachedNotificationApps(notificationAppList).blockingAwait();
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Turns the cached JSON array back into app objects, skipping unreadable entries. Any
     * exception thrown while reading or building is logged and passed on as the error of the
     * Single.
     */
    public static Single<List<NotificationApp>> getCachedNotificationApps() {
        return Single.<List<NotificationApp>>create(emitter -> {
            try {
                // The mapping runs inside the cache helper's callback, and whatever list it
                // returns becomes the Single's value.
                emitter.onSuccess(DeviceCacheUtils.getOnJSONArray(CK_NOTIFICATION_APPS, ja -> {
                    JsonArrayIterable jai = new JsonArrayIterable(ja);
                    // Capacity equals the array length, which is the maximum size; null entries
                    // make the final list shorter.
                    List<NotificationApp> list = new ArrayList<>(ja.length());
                    for (JSONObject app : jai) {
                        if (app != null) {
                            list.add(new NotificationApp.Builder(app).build());
                        }
                    }
                    return list;
                }));
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Collects the types whose switch the device reports as off. A type that the device does not
     * report is never added, so every other part of the code treats it as enabled. Example:
     * switches [(3, on), (5, off)] give [5].
     */
    private static Single<List<Integer>> getDisabledAppTypes() {
        return DeviceSDKProxy.getSocialAppSwitches().map(sasl -> {
            List<Integer> list = new ArrayList<>(sasl.size());
            for (SocialAppSwitch sas : sasl) {
                // s() is read as the on state of the switch; only switches that are off go into
                // the list.
                if (!sas.s()) {
                    list.add(sas.getType());
                }
                // the "Other" switch is mirrored into the local cache
                if (sas.getType() == SocialType.Other.getValue()) {
                    // The "Other" switch is still added to the disabled list when it is off; this
                    // call also stores its state. blockingGet on a Completable returns any error
                    // instead of throwing it, so a failed cache write does not abort reading the
                    // remaining switches.
                    switchNotificationOtherEnabled(sas.s()).blockingGet();
                }
            }
            return list;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Flattens the device's installed apps to their numeric types, keeping the device's order and
     * any duplicates. Only membership is tested later, so neither order nor duplicates change the
     * result.
     */
    private static Single<List<Integer>> getInstalledAppTypes() {
        return DeviceSDKProxy.getSocialApps().map(sal -> {
            List<Integer> list = new ArrayList<>(sal.size());
            for (SocialApp sa : sal) {
                list.add(sa.getType());
            }
            return list;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Fetches the catalogue for one product code, tagging each row with that code before storing
     * it locally. A response that is not ok is turned into an exception, logged and emitted as an
     * error; the caller chooses to ignore that error. An ok response with no rows completes
     * without touching the database.
     */
    private static Completable downloadPushApps(String deviceProductCode) {
        return Completable.create(emitter -> {
            try {
                // The request is keyed by product code, the server customer code and the app's
                // language resource string, so the rows returned can differ by locale as well as
                // by device.
                RemoteListResponse<Map<String, Object>> res = RetrofitClient.retrofit().create(PushAppRemote.class).get(deviceProductCode, Environment.server().customer_code, ResourceUtils.getString(R.string.language)).blockingGet();
                if (res.isOk()) {
                    List<PushApp> pushAppList = PushAppRemote.parseGetResponseBody(res.getRows());
                    if (pushAppList != null && !pushAppList.isEmpty()) {
                        for (PushApp pushApp : pushAppList) {
                            // The server rows are not relied upon to carry the product code;
                            // setting it here is what lets the local select by product code find
                            // them again during the same refresh.
                            pushApp.productCode = deviceProductCode;
                        }
                        // What happens to rows already stored with the same key is decided by the
                        // insert query, not by this method.
                        DatabaseManager.database().pushAppLocal().insert(pushAppList).blockingAwait();
                    }
                    emitter.onComplete();
                } else {
                    // Throwing inside the try sends the failure through the same catch as network
                    // errors, so both are logged and emitted alike.
                    throw new RemoteResponseException(res);
                }
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the asset path of a bundled icon from the type's enum constant name and the icon
     * size. Example: a type that maps to a constant named SMS on a small-icon device gives
     * "notification_app_bin/SMS_52x52_png.bin", and on other devices
     * "notification_app_bin/SMS_62x62_png.bin".
     */
    private static String findBindFileName(Integer appType) {
        String str;
        // This must use the same condition as the icon width set in installNotificationApp, or the
        // sent bitmap and its declared width would disagree.
        if (DeviceDifferenceManager.Notification.isSmallSocialAppIcon()) {
            str = "_52x52";
        } else {
            str = "_62x62";
        }
        // valueOf here maps a numeric type to its SocialType constant, so the numeric type must
        // have a matching constant and an asset file must exist under that constant's name.
        return "notification_app_bin/" + SocialType.valueOf(appType).name() + str + "_png.bin";
    }

    /**
     * Writes the whole list into the cached array slot, replacing what was there before.
     */
    private static Completable setCachedNotificationApps(List<NotificationApp> notificationAppList) {
        return Completable.create(emitter -> {
            try {
                DeviceCacheUtils.setOnJSONArray(CK_NOTIFICATION_APPS, ja -> {
                    // A null or empty list makes the callback return null instead of an empty JSON
                    // array string.
                    if (notificationAppList != null && !notificationAppList.isEmpty()) {
                        JSONArray naja = new JSONArray();
                        for (NotificationApp napp : notificationAppList) {
                            JSONObject nao = NotificationApp.toJSONObject(napp);
                            // Entries that fail to serialize come back as null and are left out,
                            // so the cache can hold fewer entries than the list passed in.
                            if (nao != null) {
                                naja.put(nao);
                            }
                        }
                        return naja.toString();
                    }
                    return null;
                });
                emitter.onComplete();
            } catch (Exception ex) {
                DeviceLogger.error(null, ex);
                emitter.onError(ex);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Builds the phone-level entries, all flagged systemic. SMS, email and calendar are always
     * present; the incoming-call and missed-call entries are added only when hasTelephoneFeature
     * reports false. So the list holds three or five entries, and none of them sets an installed
     * flag.
     */
    private static List<NotificationApp> getSystemicNotificationApps(List<Integer> disabledAppTypeList) {
        List<NotificationApp> notificationAppList = new ArrayList<>();
        // This check and the one for the missed-call entry below test the same condition, so both
        // call entries appear together or are both left out.
        if (!DeviceDifferenceManager.hasTelephoneFeature()) {
            notificationAppList.add(new NotificationApp.Builder()
                    .setType(SocialType.IncomingCall.getValue())
                    .setIconResId(R.drawable.device_notification_type_incomingcall)
                    .setNameResId(R.string.device_ui_module_notification_type_incomingcall)
                    .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.IncomingCall.getValue()))
                    .setSystemic(true)
                    .build());
        }
        // Each enabled flag is the inverse of membership in the device's disabled list. Example:
        // if the disabled list holds the SMS type value, this entry is built with enabled false,
        // while every entry whose type is absent is built with enabled true.
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.SMS.getValue())
                .setIconResId(R.drawable.device_notification_type_sms)
                .setNameResId(R.string.device_ui_module_notification_type_sms)
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.SMS.getValue()))
                .setSystemic(true)
                .build());
        if (!DeviceDifferenceManager.hasTelephoneFeature()) {
            notificationAppList.add(new NotificationApp.Builder()
                    .setType(SocialType.MissedCall.getValue())
                    .setIconResId(R.drawable.device_notification_type_missedcall)
                    .setNameResId(R.string.device_ui_module_notification_type_missedcall)
                    .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.MissedCall.getValue()))
                    .setSystemic(true)
                    .build());
        }
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Email.getValue())
                .setIconResId(R.drawable.device_notification_type_email)
                .setNameResId(R.string.device_ui_module_notification_type_email)
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Email.getValue()))
                .setSystemic(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Calendar.getValue())
                .setIconResId(R.drawable.device_notification_type_calendar)
                .setNameResId(R.string.device_ui_module_notification_type_calendar)
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Calendar.getValue()))
                .setSystemic(true)
                .build());
        // The order of additions here becomes the order at the head of the cached list.
        return notificationAppList;
    }

    /**
     * Builds the fixed set of messaging and social entries, each flagged inbuilt and carrying a
     * package bundle id and local icon and name resources. Twenty-four entries are always added
     * and one more is added when hasQJSFeature is true. No installed flag is set for these
     * entries, unlike the default group.
     */
    private static List<NotificationApp> getInbuiltNotificationApps(List<Integer> disabledAppTypeList) {
        List<NotificationApp> notificationAppList = new ArrayList<>();
        // Every entry follows the same pattern: a type, an icon and a name resource, a bundle id
        // and an enabled flag taken from the disabled list. Adding an app means adding one more
        // block like this, with a type value that the SocialType enum defines.
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Whatsapp.getValue())
                .setIconResId(R.drawable.device_notification_type_whatsapp)
                .setNameResId(R.string.device_ui_module_notification_type_whatsapp)
                .setBundleId("com.whatsapp")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Whatsapp.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Facebook.getValue())
                .setIconResId(R.drawable.device_notification_type_facebook)
                .setNameResId(R.string.device_ui_module_notification_type_facebook)
                .setBundleId("com.facebook.katana")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Facebook.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Twitter.getValue())
                .setIconResId(R.drawable.device_notification_type_twitter)
                .setNameResId(R.string.device_ui_module_notification_type_twitter)
                .setBundleId("com.twitter.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Twitter.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Youtube.getValue())
                .setIconResId(R.drawable.device_notification_type_youtube)
                .setNameResId(R.string.device_ui_module_notification_type_youtube)
                .setBundleId("com.google.android.youtube")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Youtube.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Instagram.getValue())
                .setIconResId(R.drawable.device_notification_type_instagram)
                .setNameResId(R.string.device_ui_module_notification_type_instagram)
                .setBundleId("com.instagram.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Instagram.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Skype.getValue())
                .setIconResId(R.drawable.device_notification_type_skype)
                .setNameResId(R.string.device_ui_module_notification_type_skype)
                .setBundleId("com.skype.android.verizon")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Skype.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.LinkedIn.getValue())
                .setIconResId(R.drawable.device_notification_type_linkedin)
                .setNameResId(R.string.device_ui_module_notification_type_linkedin)
                .setBundleId("com.linkedin.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.LinkedIn.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Line.getValue())
                .setIconResId(R.drawable.device_notification_type_line)
                .setNameResId(R.string.device_ui_module_notification_type_line)
                .setBundleId("jp.naver.line.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Line.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Snapchat.getValue())
                .setIconResId(R.drawable.device_notification_type_snapchat)
                .setNameResId(R.string.device_ui_module_notification_type_snapchat)
                .setBundleId("com.snapchat.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Snapchat.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Telegram.getValue())
                .setIconResId(R.drawable.device_notification_type_telegram)
                .setNameResId(R.string.device_ui_module_notification_type_telegram)
                .setBundleId("org.zs.telegram.messenger")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Telegram.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.KakaoTalk.getValue())
                .setIconResId(R.drawable.device_notification_type_kakaotalk)
                .setNameResId(R.string.device_ui_module_notification_type_kakaotalk)
                .setBundleId("com.kakao.talk")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.KakaoTalk.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Wechat.getValue())
                .setIconResId(R.drawable.device_notification_type_wechat)
                .setNameResId(R.string.device_ui_module_notification_type_wechat)
                .setBundleId("com.tencent.mm")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Wechat.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.QQ.getValue())
                .setIconResId(R.drawable.device_notification_type_qq)
                .setNameResId(R.string.device_ui_module_notification_type_qq)
                .setBundleId("com.tencent.mobileqq")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.QQ.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Tiktok.getValue())
                .setIconResId(R.drawable.device_notification_type_tiktok)
                .setNameResId(R.string.device_ui_module_notification_type_tiktok)
                .setBundleId("com.ss.android.ugc.trill")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Tiktok.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Gmail.getValue())
                .setIconResId(R.drawable.device_notification_type_gmail)
                .setNameResId(R.string.device_ui_module_notification_type_gmail)
                .setBundleId("com.google.android.gm")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Gmail.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Messenger.getValue())
                .setIconResId(R.drawable.device_notification_type_messenger)
                .setNameResId(R.string.device_ui_module_notification_type_messenger)
                .setBundleId("com.facebook.orca")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Messenger.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Pinterest.getValue())
                .setIconResId(R.drawable.device_notification_type_pinterest)
                .setNameResId(R.string.device_ui_module_notification_type_pinterest)
                .setBundleId("com.pinterest")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Pinterest.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Outlook.getValue())
                .setIconResId(R.drawable.device_notification_type_outlook)
                .setNameResId(R.string.device_ui_module_notification_type_outlook)
                .setBundleId("com.outlook.Z7")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Outlook.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.TrueCaller.getValue())
                .setIconResId(R.drawable.device_notification_type_truecaller)
                .setNameResId(R.string.device_ui_module_notification_type_truecaller)
                .setBundleId("com.truecaller")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.TrueCaller.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Tumblr.getValue())
                .setIconResId(R.drawable.device_notification_type_tumblr)
                .setNameResId(R.string.device_ui_module_notification_type_tumblr)
                .setBundleId("com.tumblr")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Tumblr.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.FlickR.getValue())
                .setIconResId(R.drawable.device_notification_type_flickr)
                .setNameResId(R.string.device_ui_module_notification_type_flickr)
                .setBundleId("com.flickr.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.FlickR.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.VK.getValue())
                .setIconResId(R.drawable.device_notification_type_vk)
                .setNameResId(R.string.device_ui_module_notification_type_vk)
                .setBundleId("com.vkontakte.android")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.VK.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Viber.getValue())
                .setIconResId(R.drawable.device_notification_type_viber)
                .setNameResId(R.string.device_ui_module_notification_type_viber)
                .setBundleId("com.viber.voip")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Viber.getValue()))
                .setInbuilt(true)
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Hangouts.getValue())
                .setIconResId(R.drawable.device_notification_type_hangouts)
                .setNameResId(R.string.device_ui_module_notification_type_hangouts)
                .setBundleId("com.google.android.talk")
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Hangouts.getValue()))
                .setInbuilt(true)
                .build());
        // The only conditional entry in this group; whether it appears depends solely on
        // hasQJSFeature.
        if (DeviceDifferenceManager.hasQJSFeature()) {
            notificationAppList.add(new NotificationApp.Builder()
                    .setType((SocialType.Zalo.getValue()))
                    .setIconResId(R.drawable.device_notification_type_zalo)
                    .setNameResId(R.string.device_ui_module_notification_type_zalo)
                    .setBundleId("com.zing.zalo")
                    .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Zalo.getValue()))
                    .setInbuilt(true)
                    .build());
        }
        // Inbuilt entries carry no bin URL, so installNotificationApp takes their icons from the
        // asset folder through findBindFileName.
        return notificationAppList;
    }

    /**
     * Builds 71 fixed optional-app entries that use the editable icon and name resources. Unlike
     * the two groups before it, each entry also records whether the device already has that type
     * installed. None of them is flagged systemic or inbuilt, and none carries a bin URL, so
     * installing one of them reads a bundled asset icon.
     */
    private static List<NotificationApp> getDefaultNotificationApps(List<Integer> installedAppTypeList, List<Integer> disabledAppTypeList) {
        List<NotificationApp> notificationAppList = new ArrayList<>();
        // Installed is true only when the device's installed list contains this type; enabled is
        // true unless the disabled list contains it. Example: a type that is installed and
        // switched off gives installed true and enabled false.
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Airbnb.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_airbnb)
                .setNameResId(R.string.device_ui_module_notification_type_editable_airbnb)
                .setBundleId("com.airbnb.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Airbnb.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Airbnb.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Airfrance.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_airfrance)
                .setNameResId(R.string.device_ui_module_notification_type_editable_airfrance)
                .setBundleId("com.airfrance.android.dinamoprd")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Airfrance.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Airfrance.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.AmericanAirlines.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_americanairlines)
                .setNameResId(R.string.device_ui_module_notification_type_editable_americanairlines)
                .setBundleId("com.aa.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.AmericanAirlines.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.AmericanAirlines.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Azar.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_azar)
                .setNameResId(R.string.device_ui_module_notification_type_editable_azar)
                .setBundleId("com.azarlive.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Azar.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Azar.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.BacnkOfAmericaMobile.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_bacnkofamericamobile)
                .setNameResId(R.string.device_ui_module_notification_type_editable_bacnkofamericamobile)
                .setBundleId("com.infonow.bofa")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.BacnkOfAmericaMobile.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.BacnkOfAmericaMobile.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Badoo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_badoo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_badoo)
                .setBundleId("com.badoo.mobile")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Badoo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Badoo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Bfmtv.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_bfmtv)
                .setNameResId(R.string.device_ui_module_notification_type_editable_bfmtv)
                .setBundleId("com.nextradiotv.bfmtvandroid")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Bfmtv.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Bfmtv.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.BigOlive.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_bigolive)
                .setNameResId(R.string.device_ui_module_notification_type_editable_bigolive)
                .setBundleId("sg.bigo.live")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.BigOlive.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.BigOlive.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Booking.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_booking)
                .setNameResId(R.string.device_ui_module_notification_type_editable_booking)
                .setBundleId("com.booking")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Booking.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Booking.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Bumble.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_bumble)
                .setNameResId(R.string.device_ui_module_notification_type_editable_bumble)
                .setBundleId("com.bumble.app")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Bumble.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Bumble.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.BusinessInsider.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_businessinsider)
                .setNameResId(R.string.device_ui_module_notification_type_editable_businessinsider)
                .setBundleId("com.freerange360.mpp.businessinsider")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.BusinessInsider.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.BusinessInsider.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Cash.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_cash)
                .setNameResId(R.string.device_ui_module_notification_type_editable_cash)
                .setBundleId("proxima.easymoney.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Cash.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Cash.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Cnn.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_cnn)
                .setNameResId(R.string.device_ui_module_notification_type_editable_cnn)
                .setBundleId("com.cnn.mobile.android.phone")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Cnn.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Cnn.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Deliveroo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_deliveroo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_deliveeroo)
                .setBundleId("com.deliveroo.orderapp")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Deliveroo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Deliveroo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Delta.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_delta)
                .setNameResId(R.string.device_ui_module_notification_type_editable_delta)
                .setBundleId("com.delta.mobile.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Delta.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Delta.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.DiagralConnect.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_diagralconnect)
                .setNameResId(R.string.device_ui_module_notification_type_editable_diagralconnect)
                .setBundleId("com.diagral.diagralconnect")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.DiagralConnect.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.DiagralConnect.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Didi.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_didi)
                .setNameResId(R.string.device_ui_module_notification_type_editable_didi)
                .setBundleId("com.didiglobal.passenger")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Didi.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Didi.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.DingDing.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_dingding)
                .setNameResId(R.string.device_ui_module_notification_type_editable_dingding)
                .setBundleId("com.alibaba.android.rimet")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.DingDing.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.DingDing.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Discord.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_discord)
                .setNameResId(R.string.device_ui_module_notification_type_editable_discord)
                .setBundleId("com.discord")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Discord.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Discord.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Dropnox.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_dropnox)
                .setNameResId(R.string.device_ui_module_notification_type_editable_dropnox)
                .setBundleId("com.dropbox.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Dropnox.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Dropnox.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.EasyJet.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_easyjet)
                .setNameResId(R.string.device_ui_module_notification_type_editable_easyjet)
                .setBundleId("com.mttnow.droid.easyjet")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.EasyJet.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.EasyJet.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Espn.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_espn)
                .setNameResId(R.string.device_ui_module_notification_type_editable_espn)
                .setBundleId("com.espn.score_center")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Espn.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Espn.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.FlipBoard.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_flipboard)
                .setNameResId(R.string.device_ui_module_notification_type_editable_flipboard)
                .setBundleId("flipboard.app")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.FlipBoard.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.FlipBoard.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.GoogleDrive.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_googledrive)
                .setNameResId(R.string.device_ui_module_notification_type_editable_googledrive)
                .setBundleId("com.google.android.apps.docs")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.GoogleDrive.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.GoogleDrive.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.GoogleMap.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_googlemap)
                .setNameResId(R.string.device_ui_module_notification_type_editable_googlemap)
                .setBundleId("com.google.android.apps.maps")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.GoogleMap.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.GoogleMap.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Hago.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_hago)
                .setNameResId(R.string.device_ui_module_notification_type_editable_hago)
                .setBundleId("com.yy.hiyo")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Hago.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Hago.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Helo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_helo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_helo)
                .setBundleId("app.buzz.share")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Helo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Helo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.IGeneration.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_igeneration)
                .setNameResId(R.string.device_ui_module_notification_type_editable_igeneration)
                .setBundleId("com.macg.android.igeneration")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.IGeneration.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.IGeneration.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.IndieGogo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_indiegogo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_indiegogo)
                .setBundleId("com.bicycletransit.indego")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.IndieGogo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.IndieGogo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.KicksStarter.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_kicksstarter)
                .setNameResId(R.string.device_ui_module_notification_type_editable_kicksstarter)
                .setBundleId("com.kickstarter.kickstarter")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.KicksStarter.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.KicksStarter.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Kik.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_kik)
                .setNameResId(R.string.device_ui_module_notification_type_editable_kik)
                .setBundleId("kik.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Kik.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Kik.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Klm.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_klm)
                .setNameResId(R.string.device_ui_module_notification_type_editable_klm)
                .setBundleId("com.afklm.mobile.android.gomobile.klm")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Klm.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Klm.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.LeFigaro.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_lefigaro)
                .setNameResId(R.string.device_ui_module_notification_type_editable_lefigaro)
                .setBundleId("fr.playsoft.lefigarov3")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.LeFigaro.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.LeFigaro.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Lemonde.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_lemonde)
                .setNameResId(R.string.device_ui_module_notification_type_editable_lemonde)
                .setBundleId("com.lemonde.androidapp")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Lemonde.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Lemonde.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Letgo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_letgo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_letgo)
                .setBundleId("com.abtnprojects.ambatana")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Letgo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Letgo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.LuftHansa.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_lufthansa)
                .setNameResId(R.string.device_ui_module_notification_type_editable_lufthansa)
                .setBundleId("com.lufthansa.android.lufthansa")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.LuftHansa.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.LuftHansa.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Lyft.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_lyft)
                .setNameResId(R.string.device_ui_module_notification_type_editable_lyft)
                .setBundleId("me.lyft.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Lyft.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Lyft.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Mention.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_mention)
                .setNameResId(R.string.device_ui_module_notification_type_editable_mention)
                .setBundleId("net.mention.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Mention.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Mention.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Momo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_momo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_momo)
                .setBundleId("com.momo.mobile.shoppingv2.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Momo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Momo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.MorandiniBlog.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_morandiniblog)
                .setNameResId(R.string.device_ui_module_notification_type_editable_morandiniblog)
                .setBundleId("com.jeanmarcmorandini")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.MorandiniBlog.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.MorandiniBlog.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.N26MobileBank.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_n26mobilebank)
                .setNameResId(R.string.device_ui_module_notification_type_editable_n26mobilebank)
                .setBundleId("de.number26.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.N26MobileBank.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.N26MobileBank.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Nest.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_nest)
                .setNameResId(R.string.device_ui_module_notification_type_editable_nest)
                .setBundleId("com.nest.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Nest.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Nest.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.NetatmoSecurity.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_netatmosecurity)
                .setNameResId(R.string.device_ui_module_notification_type_editable_netatmosecurity)
                .setBundleId("com.netatmo.camera")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.NetatmoSecurity.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.NetatmoSecurity.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Netflix.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_netflix)
                .setNameResId(R.string.device_ui_module_notification_type_editable_netflix)
                .setBundleId("com.netflix.mediaclient")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Netflix.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Netflix.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.OfferUp.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_offerup)
                .setNameResId(R.string.device_ui_module_notification_type_editable_offerup)
                .setBundleId("com.offerup")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.OfferUp.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.OfferUp.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.OpenTable.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_opentable)
                .setNameResId(R.string.device_ui_module_notification_type_editable_opentable)
                .setBundleId("com.opentable")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.OpenTable.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.OpenTable.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Paypal2.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_paypal)
                .setNameResId(R.string.device_ui_module_notification_type_editable_paypal)
                .setBundleId("com.paypal.android.p2pmobile")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Paypal2.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Paypal2.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.QQZone.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_qqzone)
                .setNameResId(R.string.device_ui_module_notification_type_editable_qqzone)
                .setBundleId("com.qzone")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.QQZone.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.QQZone.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.RedBook.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_redbook)
                .setNameResId(R.string.device_ui_module_notification_type_editable_redbook)
                .setBundleId("com.xingin.xhs")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.RedBook.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.RedBook.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.ShareChat.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_sharechat)
                .setNameResId(R.string.device_ui_module_notification_type_editable_sharechat)
                .setBundleId("in.mohalla.sharechat")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.ShareChat.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.ShareChat.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Shazam.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_shazam)
                .setNameResId(R.string.device_ui_module_notification_type_editable_shazam)
                .setBundleId("com.shazam.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Shazam.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Shazam.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Slack.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_slack)
                .setNameResId(R.string.device_ui_module_notification_type_editable_slack)
                .setBundleId("com.Slack")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Slack.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Slack.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Smarter.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_smarter)
                .setNameResId(R.string.device_ui_module_notification_type_editable_smarter)
                .setBundleId("am.smarter.smarter3")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Smarter.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Smarter.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Spark.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_spark)
                .setNameResId(R.string.device_ui_module_notification_type_editable_spark)
                .setBundleId("com.readdle.spark")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Spark.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Spark.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.StarBucks.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_starbucks)
                .setNameResId(R.string.device_ui_module_notification_type_editable_starbucks)
                .setBundleId("com.starbucks.mobilecard")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.StarBucks.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.StarBucks.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.StripeDashboard.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_stripedashboard)
                .setNameResId(R.string.device_ui_module_notification_type_editable_stripedashboard)
                .setBundleId("com.stripe.android.dashboard")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.StripeDashboard.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.StripeDashboard.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Swiss.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_swiss)
                .setNameResId(R.string.device_ui_module_notification_type_editable_swiss)
                .setBundleId("com.yoc.swiss.swiss")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Swiss.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Swiss.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.SwissQuote.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_swissquote)
                .setNameResId(R.string.device_ui_module_notification_type_editable_swissquote)
                .setBundleId("com.swissquote.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.SwissQuote.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.SwissQuote.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.TanTan.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_tantan)
                .setNameResId(R.string.device_ui_module_notification_type_editable_tantan)
                .setBundleId("com.p1.mobile.putong")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.TanTan.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.TanTan.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Tinder.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_tinder)
                .setNameResId(R.string.device_ui_module_notification_type_editable_tinder)
                .setBundleId("com.tinder")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Tinder.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Tinder.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Uber.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_uber)
                .setNameResId(R.string.device_ui_module_notification_type_editable_uber)
                .setBundleId("com.ubercab")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Uber.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Uber.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.UberEats.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_ubereats)
                .setNameResId(R.string.device_ui_module_notification_type_editable_ubereats)
                .setBundleId("com.ubercab.eats")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.UberEats.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.UberEats.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.UbsFinancial.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_ubsfinancial)
                .setNameResId(R.string.device_ui_module_notification_type_editable_ubsfinancial)
                .setBundleId("com.ubs.clientmobile")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.UbsFinancial.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.UbsFinancial.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.UC.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_uc)
                .setNameResId(R.string.device_ui_module_notification_type_editable_uc)
                .setBundleId("com.UCMobile")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.UC.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.UC.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Venmo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_venmo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_venmo)
                .setBundleId("com.venmo")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Venmo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Venmo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Waze.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_waze)
                .setNameResId(R.string.device_ui_module_notification_type_editable_waze)
                .setBundleId("com.waze")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Waze.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Waze.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Weibo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_weibo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_weibo)
                .setBundleId("com.sina.weibo")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Weibo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Weibo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.WellsFarGoMobile.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_wellsfargomobile)
                .setNameResId(R.string.device_ui_module_notification_type_editable_wellsfargomobile)
                .setBundleId("com.wf.wellsfargomobile")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.WellsFarGoMobile.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.WellsFarGoMobile.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Yelp.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_yelp)
                .setNameResId(R.string.device_ui_module_notification_type_editable_yelp)
                .setBundleId("com.yelp.android")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Yelp.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Yelp.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Yolo.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_yolo)
                .setNameResId(R.string.device_ui_module_notification_type_editable_yolo)
                .setBundleId("com.bantrab.billetera")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Yolo.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Yolo.getValue()))
                .build());
        notificationAppList.add(new NotificationApp.Builder()
                .setType(SocialType.Zepeto.getValue())
                .setIconResId(R.drawable.device_notification_type_editable_zepeto)
                .setNameResId(R.string.device_ui_module_notification_type_editable_zepeto)
                .setBundleId("me.zepeto.main")
                .setInstalled(CollectionUtils.hasElement(installedAppTypeList, SocialType.Zepeto.getValue()))
                .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, SocialType.Zepeto.getValue()))
                .build());
        // The order of additions is the order in which these entries follow the inbuilt group in
        // the cache.
        return notificationAppList;
    }

    /**
     * Converts stored catalogue rows into list entries that use remote icon and bin URLs and a
     * plain name string instead of resource ids. A null row list fails at size() and stops the
     * refresh. An empty list yields an empty result.
     */
    private static List<NotificationApp> pushAppsToNotificationApps(List<PushApp> pushAppList, List<Integer> installedAppTypeList, List<Integer> disabledAppTypeList) {
        // Sized to the input, since exactly one entry is made per stored row.
        List<NotificationApp> notificationAppList = new ArrayList<>(pushAppList.size());
        for (PushApp pushApp : pushAppList) {
            // Both URLs pass through parsePath before storing; installNotificationApp later
            // downloads the stored bin URL as the device icon. Installed and enabled follow the
            // same membership tests as the default group, keyed by the row's own type.
            notificationAppList.add(new NotificationApp.Builder()
                    .setType(pushApp.type)
                    .setIconUrl(UploadFileUtils.parsePath(pushApp.iconUrl))
                    .setNameStr(pushApp.name)
                    .setBundleId(pushApp.apkBundleId)
                    .setBinUrl(UploadFileUtils.parsePath(pushApp.binUrl))
                    .setInstalled(CollectionUtils.hasElement(installedAppTypeList, pushApp.type))
                    .setEnabled(!CollectionUtils.hasElement(disabledAppTypeList, pushApp.type))
                    .build());
        }
        // These entries come last in the cache, after all fixed entries.
        return notificationAppList;
    }
}
