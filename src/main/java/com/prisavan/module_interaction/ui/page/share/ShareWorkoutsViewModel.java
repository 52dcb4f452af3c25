/*
 * Backs the workout share page by filling observable fields that the page's bindings display. On
 * construction it sets today's date and weekday, today's summed sport totals, a heart-rate
 * reading, and the bound device's name and share day count. Sport and heart-rate data load
 * together on an io thread, and each result is written to its fields on the main thread. The share
 * count comes from a separate server call. It also renders a view into a bitmap for sharing and
 * checks whether either of two messaging client packages is installed.
 */
package com.prisavan.module_interaction.ui.page.share;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.DeviceHeartRate;
import com.prisavan.module_service.bean.DeviceSport;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.ShareRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceHeartRateManager;
import com.prisavan.module_service.device_manager.DeviceSportManager;
import com.prisavan.module_service.util.DateUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.helper.DateHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class ShareWorkoutsViewModel extends MyBaseViewModel {
    public final ObservableField<String> toDayTime = new ObservableField<>();
    public final ObservableField<String> deviceName = new ObservableField<>("HaWoFit");
    public final ObservableField<String> clockNumber = new ObservableField<>("1");
    /**
     * Background drawable choices for the share card; bgIndex picks one, starts at the first, and
     * must stay within 0..3.
     */
    public int bgArr[] = new int[]{R.drawable.device_ui_share_bg1,
            R.drawable.device_ui_share_bg2,
            R.drawable.device_ui_share_bg3,
            R.drawable.device_ui_share_bg4};
    public int bgIndex = 0;
    public final ObservableInt steps = new ObservableInt(0);
    public final ObservableInt calorie = new ObservableInt(0);
    public final ObservableInt distance = new ObservableInt(0);
    public final ObservableInt duration = new ObservableInt(0);
    public final ObservableInt heartRate = new ObservableInt(0);

    public ShareWorkoutsViewModel(Application application) {
        super(application);

        Date toDayTimeDate = new Date();
        String toDayTimeTxt = DateUtils.formatDate_yyyy_MM_dd(toDayTimeDate);
        // The text is the formatted date, one space, then the weekday abbreviation looked up from
        // the week number.
        toDayTime.set(toDayTimeTxt + " " + ResourceUtils.getWeekAbbr(DateUtils.getWeek(toDayTimeDate)));

        // The load runs on an io thread and only its failure is logged here, since each part
        // writes its own fields as data arrives.
        loadSportAndHeartRateData().observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {

                }, (e) -> {
                    Logger.Companion.error(null, e);
                });


        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        if (bindDevice != null) {
            String name = bindDevice.deviceName;
            // Only the brackets and their contents are removed, not surrounding spaces: "Band
            // X(ABC)" becomes "Band X", while "Band (A1)" becomes "Band " with a trailing space.
            deviceName.set(name.replaceAll("\\([^)]*\\)", ""));//去除所有()及内容

            // Without a bound device the name keeps its default and clockNumber stays "1".
            geShareDayNumber(bindDevice.deviceId);
        }


    }

    private Completable loadSportAndHeartRateData() {
        return Completable.create(emitter -> {
            try {
                Date todayDate = new Date();
                // The window runs from midnight today to midnight tomorrow, so only today's
                // records are requested.
                long startTime = DateHelper.INSTANCE.clearTime(todayDate).getTime();
                long endTime = DateHelper.INSTANCE.clearTime(DateUtils.addDay(todayDate, 1)).getTime();

                Completable sportCompletable = Completable.create(emitter1 -> {
                    // Results arrive on the main thread with errors delayed behind queued items;
                    // error and completion are forwarded to this inner Completable so the merge
                    // below can wait on it.
                    DeviceSportManager.load2(startTime, endTime, "daily").observeOn(AndroidSchedulers.mainThread(), true).subscribe((sportModels) -> {
                        try {
                            // An empty list leaves the fields unchanged; returning only skips this
                            // emission, and completion still comes through onComplete.
                            if (sportModels.size() < 1) {
                                return;
                            }

                            long totalSteps = 0;
                            long totalCalorie = 0;
                            long totalDistance = 0;
                            long totalDuration = 0;

                            for (DeviceSport value : sportModels) {
                                // Null parts count as 0, and sums are kept in long and cast to int
                                // at the end: steps 3000 and 4500 give 7500.
                                totalSteps += (value.step != null) ? value.step : 0;
                                totalCalorie += (value.calorie != null) ? value.calorie : 0;
                                totalDistance += (value.distance != null) ? value.distance : 0;
                                totalDuration += (value.duration != null) ? value.duration : 0;
                            }

                            steps.set((int) totalSteps);
                            // The summed calorie value is divided by 1000 with integer division:
                            // 120000 + 80500 = 200500 becomes 200.
                            calorie.set((int) (totalCalorie / 1000));
                            distance.set((int) totalDistance);
                            duration.set((int) totalDuration);

                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }

                    }, emitter1::onError, emitter1::onComplete);
                });

                Completable heartRateCompletable = Completable.create(emitter1 -> {
                    DeviceHeartRateManager.load(startTime, endTime).observeOn(AndroidSchedulers.mainThread(), true).subscribe((heartRateList) -> {
                        try {
                            int hearRateValue = 0;
                            for (DeviceHeartRate value : heartRateList) {
                                // Keeps the first non-null, non-zero bpm in list order: for [null,
                                // 72, 80] the result is 72, and an empty or all-null list gives 0.
                                if (value.bpm != null && hearRateValue == 0) {
                                    hearRateValue = value.bpm;
                                }
                            }
                            heartRate.set(hearRateValue);

                        } catch (Exception e) {
                            Logger.Companion.error(null, e);
                        }

                    }, emitter1::onError, emitter1::onComplete);
                });

                // Blocks this io thread until both loads finish; with the delayed-error merge the
                // second load still runs if the first fails, and any error is rethrown here and
                // passed to the outer emitter.
                Completable.mergeArrayDelayError(sportCompletable, heartRateCompletable).blockingAwait();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }


    // Fetches the share day count of the given device from the server
    public void geShareDayNumber(String device_id) {
        try {
            // Sends the device id, the server's customer code and the app's language string, then
            // stores the parsed count as text in clockNumber; errors are only logged and leave the
            // previous count.
            RetrofitClient.retrofit().create(ShareRemote.class).getShareNumber(device_id, Environment.server().customer_code, ResourceUtils.getString(com.prisavan.module_service.R.string.language)).subscribeOn(Schedulers.io()).subscribe(response -> {
                Logger.Companion.info(response);
                clockNumber.set(ShareRemote.parseGetShareNumber(response.getData()) + "");
            }, (e) -> {
                Logger.Companion.info(null, e);
            });
        } catch (Exception e) {
            Logger.Companion.info(null, e);
        }

    }


    /**
     * Draws the view at its laid-out size into a new bitmap, or returns null for a null view or
     * any failure; a view with zero width or height makes createBitmap throw, which is caught and
     * gives null.
     */
    public Bitmap getBitmap(View view) {
        if (view == null) {
            return null;
        }
        try {
            // A view with a drawing-cache background color, or one that reports itself opaque,
            // needs no alpha channel, so it uses 16-bit RGB_565; otherwise ARGB_8888 keeps
            // transparency.
            boolean opaque = view.getDrawingCacheBackgroundColor() != 0 || view.isOpaque();
            Bitmap.Config config;
            if (opaque) {
                config = Bitmap.Config.RGB_565;
            } else {
                view.getDrawingCacheQuality();
                config = Bitmap.Config.ARGB_8888;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getResources().getDisplayMetrics(),
                    view.getRight() - view.getLeft(), view.getBottom() - view.getTop(), config);
            bitmap.setDensity(view.getResources().getDisplayMetrics().densityDpi);
            if (opaque) {
                bitmap.setHasAlpha(false);
            }

            boolean clear = view.getDrawingCacheBackgroundColor() != 0;
            Canvas canvas = new Canvas(bitmap);
            if (clear) {
                // Fills the bitmap with the cache background color first, so areas the view leaves
                // undrawn are not transparent.
                bitmap.eraseColor(view.getDrawingCacheBackgroundColor());
            }

            view.computeScroll();
            final int restoreCount = canvas.save();
            // Shifting by the negative scroll offset puts the visible scrolled content at the
            // bitmap's origin.
            canvas.translate(-view.getScrollX(), -view.getScrollY());
            view.draw(canvas);
            canvas.restoreToCount(restoreCount);
            canvas.setBitmap(null);

            return bitmap;
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return null;
    }


    /**
     * Returns true for the first installed package whose name matches either package name below,
     * ignoring case; a null list gives false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

}
