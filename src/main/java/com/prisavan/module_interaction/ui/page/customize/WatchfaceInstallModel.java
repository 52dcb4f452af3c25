/*
 * Drives the watch face install page. It holds the observable fields and LiveData the page binds
 * to, and turns a confirmed tap into installing a face on the bound watch. onUserClickListener
 * applies a tap debounce and a device-busy check, then posts `use` to `state`. systemWatchfaceUse
 * and onlineWatchfaceUse then pick one of three routes: switch to a face already on the watch,
 * render an AI face from a local image, or download a zip, check its MD5 against
 * productFaceItem.packageMd5 and push the bytes through DeviceSDKProxy. Progress goes to
 * proLiveData and installHintProgress, and the overall outcome goes to editState; productFaceItem
 * must be assigned before either entry point runs.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.prisavan.ai.AiCenter;
import com.prisavan.ai.handler.model.AiDeviceInfo;
import com.prisavan.ai.utils.BitmapUtils;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.app.Constants;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.dao.remote.WatchFaceSystemOnLine;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.FileUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.SM;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.prisavan.watchface.Callback;
import com.prisavan.watchface.LordanixWatchSDK;
import com.prisavan.watchface.custom.LordanixCustomWatchface;
import com.prisavan.watchface.custom.widget.Date;
import com.prisavan.watchface.custom.widget.Time;
import com.prisavan.watchface.custom.widget.Week;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

public class WatchfaceInstallModel extends MyBaseViewModel {

    /**
     * Shared by finishActivity and onUserClickListener, but only the listener writes
     * lastClickTime. A use tap accepted at t=10000 ms therefore also blocks finishing the page
     * until t=13000 ms.
     */
    private static final long CLICK_INTERVAL = 3000; // 3秒 用户可点击执行的间隔时间，避免用户连击

    /**
     * 表盘安装或者应用
     * use 用户点击应用表盘
     * finish 退出界面
     */
    public enum ViewModelState {
        /**
         * Events posted to `state` for the page: finishActivity posts finish, and
         * onUserClickListener posts use once a tap passes the debounce and busy checks.
         */
        finish,
        use,
        editSelect,
        syncWatchface,
    }

    /**
     * Payload of a successful editState. SYNC_SUCCESS follows a full push of face data, and the AI
     * path also reports it when its preview image cannot be loaded. CUSTOM_SUCESS follows
     * switching to a face already on the watch or setting one by id.
     */
    public enum  SyncSate{
        SYNC_SUCCESS,
        SUCCESS,
        CUSTOM_SUCESS,
    }

    /**
     * Field initializers run in textual order, so these 360 defaults are already set when BgBitmap
     * below is scaled with them.
     */
    public int watchWidth = 360;//表盘宽度
    public int watchHeight = 360;//表盘高度
    public int thumbnailWidth = 360;//表盘缩略图宽度
    public int thumbnailHeight = 360;//表盘缩略图高度
    public int systemWatchface = -1;
    /**
     * Used two ways: as the id given to setCustomWatchface for a face without a name, and as the
     * local row id that AIFaceInstallSuccess looks up. That lookup is skipped for negative values.
     */
    public int watchfaceId;
    /**
     * The face being installed; every install path reads its name, URLs and MD5 from here. If it
     * is null, the entry points' try blocks catch the resulting exception and report it as an
     * editState failure.
     */
    public WatchFaceSystemOnLine.ProductFaceItem productFaceItem;
    public final ObservableBoolean showColorPicker = new ObservableBoolean(false);
    /**
     * Both selection lists are filled once in the constructor, one SelectItem per resource index,
     * so an item's position equals its index in the source array.
     */
    public final ObservableArrayList<SelectItem> itemViewModels = new ObservableArrayList();
    public final ObservableArrayList<SelectItem> itemViewFontModels = new ObservableArrayList();
    /**
     * Starts white; initData replaces it with the colour of the first weight entry of the stored
     * face.
     */
    public final ObservableField<Integer> fontColor = new ObservableField<>(Color.WHITE);
    public final ObservableField<String> installHint  = new ObservableField<>();
    /**
     * Whole-percent text derived from a 0..1 fraction by truncation, e.g. 0.427 * 100 = 42.7
     * becomes "42%".
     */
    public final ObservableField<String> installHintProgress = new ObservableField<>();
    /**
     * Set to true on the first progress tick of a push to the watch.
     */
    public final ObservableBoolean installing = new ObservableBoolean(false);
    public final ObservableField<Drawable> bgResource = new ObservableField<>(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_default_bg));
    /**
     * Default wallpaper scaled to 360x360. initData replaces it, together with bgResource, when
     * the stored background finishes loading.
     */
    public Bitmap BgBitmap = ImageUtils.zoomBitmap(ConvertUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_default_bg)),watchWidth,watchHeight);


    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * Carries running, dismiss, fail and success. Download and push phases post dismiss so that
     * proLiveData can take over the progress display.
     */
    public final MutableLiveData<ProcessUiState<SyncSate>> editState = new MutableLiveData<>();//是否完成同步
    /**
     * Receives running(fraction) during download and push, and fail(...) for no network, download
     * errors, empty files, MD5 mismatches and SDK errors.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();//进度
    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();//进度
    /**
     * Both sync branches of systemWatchfaceUse clear it before starting, and this class never sets
     * it back. A second call on the same model therefore returns silently, except on the no-name
     * path, which does not check it.
     */
    public boolean isSyncSystemTag = true;//是否同步系统表盘(避免重复操作) 为false时不再执行操作
    /**
     * Records the id most recently passed to initData.
     */
    public long saveId = 0;
    /**
     * Device id captured in the constructor. initData uses it as a query key and downloadInstall
     * uses it as a cache folder key; it stays null when no device was bound at construction.
     */
    public String type;
    public String userId = "";
    /**
     * Stays null until initData assigns it, because the constructor only uses a local variable.
     * AIFaceInstallSuccess does nothing while it is null.
     */
    public BindDevice bindDevice = null;


    /**
     * Marker pair used by installSuccess: onWatchfaceCenter in the face name is replaced by
     * onMyWatchface, and onMyWatchface also joins the packed values it stores.
     */
    private String onMyWatchface = WatchfaceRes.ON_MY_WATCH_FACE;
    private String onWatchfaceCenter = WatchfaceRes.ON_WATCH_FACE_CENTER;


    /**
     * Copied into the like flag of the collect record that installSuccess writes.
     */
    public ObservableBoolean hasCollected = new ObservableBoolean(false);

    /**
     * Set to false for 2 s after each accepted use tap and restored by resetRunnable, giving the
     * page a short window in which exit is blocked.
     */
    public MutableLiveData<Boolean> isCanExit = new MutableLiveData(true);


    /**
     * Bound to the main looper so that resetRunnable calls MutableLiveData.setValue on the main
     * thread, as setValue requires.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // 定义重置标志位的Runnable
    private Runnable resetRunnable = () -> {
        isCanExit.setValue(true);
    };

    /**
     * Time of the last accepted use tap in epoch milliseconds. Its initial 0 lets the first tap
     * and the first finish request pass.
     */
    private long lastClickTime = 0;


    public WatchfaceInstallModel(@NonNull Application application) {
        super(application);
        // Read once here and again in initData, so queries use whichever user is logged in at that
        // moment.
        userId = getUserId();

        //壁纸初始化
        for (int i = 0; i < WatchfaceRes.wallpaperArr.length; i++) {
            itemViewModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.wallpaperArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_wallpaper_unselected)));
        }

        //字体颜色初始化
        for (int i = 0; i < WatchfaceRes.fontColorDArr.length; i++) {
            itemViewFontModels.add(new SelectItem(i, ResourceUtils.getDrawable(WatchfaceRes.fontColorDArr[i]), ResourceUtils.getDrawable(R.drawable.watchface_font_color_unselected)));
        }

        // This local shadows the bindDevice field, which stays null until initData runs.
        BindDevice bindDevice = DeviceBindManager.getBindDevice();
        // With no bound device, type stays null, and later queries and cache paths use null as the
        // device key.
        if (bindDevice == null) { return; }
        type = bindDevice.deviceId;
    }


    /**
     * Returns the logged-in user's userInfoId, or "" when no user is present. getUser() is called
     * twice, so both calls must see the same user.
     */
    public String getUserId() {
        if (SecurityContextHolder.getUser() != null) {
            return SecurityContextHolder.getUser().userInfoId;
        }
        return "";
    }

    /**
     * Starts an asynchronous load of the stored face for (id, user, type). On success it fills the
     * background and font colour on the main thread; query errors are only logged.
     */
    public void initData(int id) {
        try {
            saveId = id;
            userId = getUserId();
            // The query runs on the io scheduler and the result is delivered on the main thread,
            // so the ObservableField writes below happen on the UI thread. The Disposable is not
            // kept, so the query is not cancelled when the model is cleared.
            Disposable subscribe = DatabaseManager.database().watchfaceLocal().select(id, userId, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(watchface -> {
                        if (getApplication() != null) {
                            // Glide loads the stored background source as a Bitmap into a
                            // SimpleTarget. When it is ready, both the drawable shown on screen
                            // and BgBitmap are replaced with the same bitmap.
                            Glide.with(getApplication()).asBitmap().load(watchface.getBg()).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    bgResource.set(new BitmapDrawable(resource));
                                    BgBitmap = resource;
                                }
                            });
                        }
                        // Takes the colour of the first weight entry only.
                        fontColor.set(watchface.getWeight().get(0).getColor());
                    }, throwable -> {
                        Logger.Companion.error(null, throwable);
                    });
        } catch (Exception ex) {
            editState.setValue(ProcessUiState.fail(ex));
            Logger.Companion.error(null, ex);
        }

        // Runs right after the query is subscribed, without waiting for its result.
        bindDevice = DeviceBindManager.getBindDevice();
    }
    //退出界面
    public void finishActivity(){
        // Posts finish unless a use tap was accepted within CLICK_INTERVAL. This method does not
        // update lastClickTime, so repeated finish requests are not throttled against one another.
        long currentTime = System.currentTimeMillis();
        if (currentTime-lastClickTime < CLICK_INTERVAL){
            return;
        }
        state.setValue(ViewModelState.finish);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes a pending resetRunnable so that it does not write isCanExit after the model has
        // been cleared.
        handler.removeCallbacks(resetRunnable);
    }

    /**
     * Applies productFaceItem by one of three routes chosen by its name: empty name sets the face
     * by watchfaceId; a name containing the AI marker renders a custom face locally; any other
     * name switches to the face if the watch already lists it, and otherwise downloads and pushes
     * it.
     */
    public void systemWatchfaceUse() {
        try {
            // Null or empty name: setCustomWatchface(watchfaceId) reports CUSTOM_SUCESS or a
            // failure. This route is not gated by isSyncSystemTag.
            if (productFaceItem.name == null || productFaceItem.name.equals("")) {
                Disposable subscribe1 = DeviceSDKProxy.setCustomWatchface(watchfaceId).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            editState.setValue(ProcessUiState.success(SyncSate.CUSTOM_SUCESS));
                        }, throwable -> {
                            Logger.Companion.error(null, throwable);
                            editState.setValue(ProcessUiState.fail(throwable));
                        });
                return;
            }
            if (productFaceItem.name.contains(Constants.WATCHFACE_AIFACE)) {
                // Gate against running a second sync; the flag is cleared before any work starts.
                if(!isSyncSystemTag){return;}
                isSyncSystemTag = false;

                // aodPreviewUrl is read as a local file path here. If no bitmap can be decoded,
                // SYNC_SUCCESS is reported without sending anything to the watch.
                Bitmap bitmap = ImageUtils.getBitmapByPath(productFaceItem.aodPreviewUrl);
                if(bitmap == null){
                    editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));
                    return;
                }
                AiDeviceInfo deviceInfo = AiCenter.getInstance().getDeviceInfo();
                // The canvas uses the watch's real screen size from AiCenter rather than
                // watchWidth and watchHeight.
                LordanixCustomWatchface setItem = new LordanixCustomWatchface(deviceInfo.getWidth(), deviceInfo.getHeight());
                // Removes every "JW_" occurrence, e.g. "JW_Sky" becomes "Sky".
                setItem.setName(productFaceItem.name.replace("JW_",""));
                //预览图
                setItem.setBackgroundImage(bitmap);

                //表盘缩略图设置
                Bitmap base64Fit = BitmapUtils.generateFitsizePreviewImage(AiCenter.getInstance().getContext(), bitmap, deviceInfo.getWidth(), deviceInfo.getHeight());
                Bitmap thumbnailBase64 = BitmapUtils.cropAndScaleRoundedImage(base64Fit, deviceInfo.getThumbnailWidth(), deviceInfo.getThumbnailHeight(), deviceInfo.getThumbnailCornerRadius());
                setItem.setThumbnailImage(thumbnailBase64);

                Time time = new Time(Color.WHITE);
                // Centres the time horizontally, e.g. screen 466 and time width 200 give x = (466
                // - 200) / 2 = 133.
                time.setX((deviceInfo.getWidth() - time.getWidth()) / 2);  //设置控件X坐标
                time.setY(60);  //设置控件Y坐标
                setItem.addWidget(time);


                // The date and week row sits 70 px below the bottom of the time only when the
                // time's height is measured from y=0, so the gap to the time widget itself is 70 -
                // 60 = 10 px.
                int datey = time.getHeight() + 70;
                Date date = new Date(Color.WHITE);
                date.setX(time.getX());  //设置控件X坐标
                date.setY(datey);  //设置控件Y坐标
                setItem.addWidget(date);

                Week week = new Week(Color.WHITE);
                week.setX(date.getX() + date.getWidth());
                week.setY(datey);
                setItem.addWidget(week);

                // Re-centres the date and week as one block; the positions set above are
                // overwritten. For example, screen 360, date 120 and week 80 give date x = (360 -
                // 200) / 2 = 80 and week x = 80 + 120 = 200.
                int dateAndWeekWidth = date.getWidth() + week.getWidth();
                date.setX((deviceInfo.getWidth() - dateAndWeekWidth) / 2);  //设置控件X坐标
                week.setX(date.getX() + date.getWidth());

                // Makes the first progress callback reset the bar to 0 and restate the sync hint
                // once; later ticks only update the numbers.
                AtomicBoolean syncTemp = new AtomicBoolean(true);
                installHint.set( ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));

                LordanixWatchSDK.getInstance().setCustomWatchface(DeviceBindManager.getBindDevice().deviceMac, setItem, new Callback() {
                    @Override
                    public void onError(int errorCode) {
                        DeviceLogger.error("WFIAVM systemWatchfaceUse AI setCustomWatchface error",new SDKInvokeException(errorCode));
                        editState.setValue(ProcessUiState.fail(new SDKInvokeException(errorCode)));
                        // The bar is reset to 0 before the failure is posted, so observers see a
                        // running(0) state followed by the fail.
                        proLiveData.setValue(ProcessUiState.running(0f));
                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(errorCode)));
                    }

                    @Override
                    public void onProgress(long current, long total) {
                        // Fraction of bytes sent, e.g. current 512 of total 2048 gives 0.25, which
                        // is shown as "25%".
                        float progress = (float) current / (float)total;
                        if(syncTemp.get()){
                            proLiveData.setValue(ProcessUiState.running(0f));
                            installHint.set( ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                            syncTemp.set(false);
                        }

                        proLiveData.setValue(ProcessUiState.running(progress));
                        installHintProgress.set((int)(100*progress) + "%");
                    }

                    @Override
                    public void onSuccess() {
                        DeviceLogger.info("WFIAVM systemWatchfaceUse AI setCustomWatchface success");
                        proLiveData.setValue(ProcessUiState.running(1f));
                        installHintProgress.set("100%");
                        // The local row's decal timestamp is refreshed before the success states
                        // are posted; that update completes asynchronously.
                        AIFaceInstallSuccess();

                        proLiveData.setValue(ProcessUiState.success());
                        editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));


                        SM.spSaveString(Scaffold.getContext(), productFaceItem.name, productFaceItem.previewUrl);
                    }
                });

            }else{
                if(!isSyncSystemTag){return;}
                isSyncSystemTag = false;
                // Lists the faces currently on the watch on the io scheduler; the handler runs on
                // the main thread.
                DeviceSDKProxy.getLordanixCurrentWatchface().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(size -> {
                            DeviceLogger.info("WFIAVM systemWatchfaceUse size:"+size );
                            boolean isExit = false;
                            String downUrl = productFaceItem.packageUrl;
                            for (String s : size) {
                                // Matches on the exact trimmed name. Only the first match is
                                // switched to, and that switch reports CUSTOM_SUCESS without
                                // downloading.
                                if (s.trim().equals(productFaceItem.name.trim())) {
                                    DeviceLogger.info("WFIAVM systemWatchfaceUse else name: " + productFaceItem.name );
                                    isExit = true;
                                    Disposable switchWatchface = DeviceSDKProxy.switchSilfiWatchfaceBy(productFaceItem.name)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                                editState.setValue(ProcessUiState.success(SyncSate.CUSTOM_SUCESS));
                                            }, throwable -> {
                                                editState.setValue(ProcessUiState.fail(throwable));
                                                Logger.Companion.error("WFIAVM  systemWatchfaceUse else error:",throwable);
                                            });
                                    break;
                                }
                            }
                            if (!isExit) {
                                // Without a network connection the failure is posted only to
                                // proLiveData; editState is left unchanged.
                                if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                                    proLiveData.setValue(ProcessUiState.fail(new SocketException()));
                                    return;
                                }
                                // packageUrl is treated as a path relative to the server's file
                                // base URL in this branch.
                                downUrl = Environment.server().BASE_FILE_URL() + downUrl;


                                DeviceLogger.info("WFIAVM systemWatchfaceUse url:" + downUrl);
                                long time = System.currentTimeMillis();
                                installHint.set( ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                                // The cache file is named after the face, so retrying the same
                                // face writes to the same file.
                                File zipPath = new File(Scaffold.getContext().getCacheDir(), productFaceItem.name + "temp.zip");
                                UploadFileUtils.downloadFile(downUrl, zipPath.getPath())
                                        .timeout(60L, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(progress -> {

                                            proLiveData.setValue(ProcessUiState.running(progress));
                                            int progressF = (int) (progress * 100);
                                            installHintProgress.set(progressF+"%");


                                        }, throwable -> {
                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                            DeviceLogger.error("WFIAVM systemWatchfaceUse download error", throwable);
                                        }, () -> {
                                            DeviceLogger.info("WFIAVM systemWatchfaceUse time:" + (System.currentTimeMillis() - time));

                                            // An empty or missing file has length 0, which is
                                            // treated as a failed download.
                                            if (zipPath.length() < 1) {
                                                DeviceLogger.info("WFIAVM systemWatchfaceUse error zipPath is null");
                                                proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                return;
                                            }

                                            byte[] bytes = UploadFileUtils.readFile(zipPath);
                                            DeviceLogger.info("WFIAVM systemWatchfaceUse bytes " + bytes.length);
                                            String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                                            // The MD5 hex string must equal packageMd5 exactly;
                                            // String.equals is case-sensitive, so the letter case
                                            // must also match.
                                            if (!md5.equals(productFaceItem.packageMd5)) {
                                                DeviceLogger.info("WFIAVM systemWatchfaceUse md5 error " + md5 + " md5: " + productFaceItem.packageMd5);
                                                proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                return;
                                            }

                                            // Set per push so that only the first progress tick
                                            // switches the hint to sync and sets installing.
                                            AtomicBoolean isFirst = new AtomicBoolean(true);
                                            DeviceLogger.info("WFIAVM systemWatchfaceUse  setOnlineWatchface " + productFaceItem.name + ".zip");
                                            DeviceSDKProxy.setOnlineWatchface(bytes, productFaceItem.name + ".zip")
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(progress -> {
                                                        if(isFirst.get()){
                                                            proLiveData.setValue(ProcessUiState.running(0f));
                                                            installHint.set( ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                            installing.set(true);
                                                            isFirst.set(false);
                                                        }

                                                        proLiveData.setValue(ProcessUiState.running(progress));
                                                        int progress1 = (int) (progress * 100);
                                                        installHintProgress.set(progress1 + "%");
                                                    }, throwable -> {
                                                        DeviceLogger.error("WFIAVM systemWatchfaceUse download sync", throwable);
                                                        editState.setValue(ProcessUiState.fail(throwable));
                                                        proLiveData.setValue(ProcessUiState.running(0f));
                                                        proLiveData.setValue(ProcessUiState.fail(throwable));
                                                    }, () -> {
                                                        DeviceLogger.info("WFIAVM systemWatchfaceUse download sync success");
                                                        proLiveData.setValue(ProcessUiState.running(1f));
                                                        installHintProgress.set("100%");
                                                        proLiveData.setValue(ProcessUiState.success());
                                                        editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));
                                                        try {
                                                            if (zipPath != null && zipPath.exists()) {
                                                                zipPath.delete();
                                                            }
                                                        } catch (Exception e) {
                                                            DeviceLogger.error("WFIAVM systemWatchfaceUse zipPath delete error", e);
                                                        }
                                                    });
                                        });
                            }

                        }, throwable -> {
                            // Errors from listing the watch's faces are posted to both editState
                            // and proLiveData.
                            editState.setValue(ProcessUiState.fail(throwable));
                            proLiveData.setValue(ProcessUiState.fail(throwable));
                            DeviceLogger.error("WFIAVM systemWatchfaceUse error callback:",throwable);
                        });
            }
        } catch (Exception ex) {
            editState.setValue(ProcessUiState.fail(ex));
            Logger.Companion.error(ex);
        }
    }


    /**
     * Refreshes the stored row for the AI face: finds it by watchfaceId, user and bound device,
     * rewrites the decal timestamp, saves it again, then posts the update event.
     */
    private void AIFaceInstallSuccess(){
        if(bindDevice == null || watchfaceId<0){return;}
        Disposable subscribe = DatabaseManager.database().watchfaceLocal().select(watchfaceId, userId, bindDevice.deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    // Keeps the text before the first marker and appends the marker plus the
                    // current time. For example, "abc" + marker + "111" becomes "abc" + marker +
                    // now; without a marker the whole decal is kept and the suffix is appended.
                    item.setDecal(item.getDecal().split(WatchfaceRes.ON_MY_WATCH_FACE)[0] + WatchfaceRes.ON_MY_WATCH_FACE + System.currentTimeMillis());
                    Disposable subscribe1 = DatabaseManager.database().watchfaceLocal().insert(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Posts a plain string event on the default EventBus so that
                                // subscribers can reload face data.
                                EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                                DeviceLogger.info("WFIAVM AI db insert success");
                            }, throwable -> {
                                DeviceLogger.error("WFIAVM AI insert dao error", throwable);
                            });
                }, throwable -> DeviceLogger.error("WFIAVM AI throwable",throwable));
    }

    /**
     * Installs an online face. On watches with the QJS feature it switches to the face if the
     * watch already has it, and otherwise downloads it. On other watches it either sets a face by
     * its paixu index or downloads from packageUrl.
     */
    public void onlineWatchfaceUse() {
        try {
            // Shows a running state at once, before any asynchronous step starts.
            editState.setValue(ProcessUiState.running());
            if(DeviceDifferenceManager.hasTelephoneFeature()){
                // Asks the music module to pause, but only on devices with the telephone feature.
                EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                DeviceLogger.info("WFIAVM online music PAUSE");
            }

            if (DeviceDifferenceManager.hasQJSFeature()) {
                DeviceLogger.info("WFIAVM onlineWatchfaceUse item " + productFaceItem.toString());
                // Continues only while SFSDK is not busy; otherwise it fails with code 999, or
                // 99901 while a GPS upgrade is running.
                if (!SFSDK.getInstance().isBusy()) {
                    DeviceSDKProxy.getLordanixCurrentWatchface().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(size -> {
                                DeviceLogger.info("WFIAVM onlineWatchfaceUse size:"+size );
                                boolean isReady = true;

                                String downUrl = productFaceItem.packageUrl;
                                String[] splt = downUrl.split("/");
                                // Takes the last path segment and removes ".zip", e.g.
                                // "x/y/face_a.zip" gives "face_a".
                                String zipName = splt[splt.length - 1];
                                String switchByName = zipName.replace(".zip", "");

                                String switchByName1 = "";




                                for (String s : size) {
                                    // Matches by containment: the derived name must contain the
                                    // watch entry, so "face_a_v2" matches an entry "face_a". The
                                    // first match wins, and an entry that trims to empty matches
                                    // any name.
                                    if (switchByName.contains(s.trim())) {
                                        switchByName1 = s.trim();
                                        isReady = false;
                                        break;
                                    }
                                }

                                if (isReady) {
                                    // isReady stays true only when no watch entry matched, which
                                    // sends the face through download and install.
                                    downloadInstall(downUrl);
                                } else {
                                    DeviceLogger.info("WFIAVM onlineWatchfaceUse is downloaded switch watch face: " + switchByName1);
                                    editState.setValue(ProcessUiState.dismiss());
                                    String finalSwitchByName = switchByName1;
                                    Disposable switchWatchface = DeviceSDKProxy.switchSilfiWatchfaceBy(finalSwitchByName)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                                installSuccess();
                                                editState.setValue(ProcessUiState.success(SyncSate.CUSTOM_SUCESS));
                                            }, throwable -> {
                                                DeviceLogger.error("WFIAVM  onlineWatchfaceUse error:",throwable);
                                                // If switching fails, a full download and install is
                                                // tried instead of reporting the error.
                                                downloadInstall(downUrl);
                                            });
                                }

                            },throwable -> {
                                editState.setValue(ProcessUiState.fail(throwable));
                                DeviceLogger.error("WFIAVM onlineWatchfaceUse getLordanixCurrentWatchface error ",throwable);
                            });
                }else{
                    DeviceLogger.info("WFIAVM  onlineWatchfaceUse canOtaNow===false");

                    SDKInvokeException error = new SDKInvokeException(999);
                    if (DeviceGpsUpgradeManager.getInstance().isUpgrading()){
                        error = new SDKInvokeException(99901);
                    }
                    editState.setValue(ProcessUiState.fail(error));
                }
            } else {//realtek
                DeviceLogger.info("WFIAVM onlineWatchfaceUse not qjs" + productFaceItem.toString());
                editState.setValue(ProcessUiState.dismiss());
                if (productFaceItem.packageUrl == null || productFaceItem.packageUrl.equals("")) {
                    // Without a package URL the face is selected by its paixu value. Errors here
                    // are only logged, so editState keeps its earlier dismiss.
                    Disposable disposable = DeviceSDKProxy.setCustomWatchface(productFaceItem.paixu).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                proLiveData.setValue(ProcessUiState.success());
                                editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));
                                EventBus.getDefault().post("UPDATE_WATCH_FACE_DATA");
                            }, throwable -> {
                                DeviceLogger.error("WFIAVM onlineWatchfaceUse error",throwable);
                            });
                    return;
                }else{
                    // packageUrl is passed through unchanged, so this branch expects a full URL.
                    downloadInstallRealtek(productFaceItem.packageUrl);
                }
            }
        } catch (Exception ex) {
            editState.setValue(ProcessUiState.fail(ex));
            Logger.Companion.error(ex);
        }
    }

    /**
     * Puts the bar at running(0) and "0%", and shows the downloading or sync hint depending on the
     * phase about to start.
     */
    private void resetProgressAndText(boolean isDownload) {
        proLiveData.setValue(ProcessUiState.running(0f));
        installHintProgress.set("0%");
        if (isDownload) {
            installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
        }else {
            installHint.set(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
        }
    }

    /**
     * Installs a QJS face, using a per-user, per-device cache folder under the cache dir in which
     * the zip is named by its expected MD5.
     */
    private void downloadInstall(String url) {
        DeviceLogger.info("WFIAVM downloadInstall url:" + url);
        String path = FileUtils.getClearOnlineWatchDir(userId, type);
        File file = new File(Scaffold.getContext().getCacheDir(),path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File zipPath = new File(file, productFaceItem.packageMd5 + ".zip");
        DeviceLogger.info("WFIAVM downloadInstall zipPath: " + zipPath.getAbsolutePath());
        // On a cache hit whose MD5 still matches, the network is skipped and the bytes are pushed
        // at once. On a mismatch the code falls through and downloads again into the same path,
        // overwriting the stale file.
        if (zipPath.exists()) {
            DeviceLogger.info("WFIAVM downloadInstall enter local cache");
            byte[] bytes = UploadFileUtils.readFile(zipPath);
            String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
            if (md5.equals(productFaceItem.packageMd5)) {
                DeviceLogger.info("WFIAVM downloadInstall setOnlineWatchFace local onlineWatchFace");
                AtomicBoolean isFirst = new AtomicBoolean(true);
                editState.setValue(ProcessUiState.dismiss());

                resetProgressAndText(false);
                setOnlineWatchFace(bytes,isFirst);

                return;
            }
        }
        editState.setValue(ProcessUiState.dismiss());

        long time = System.currentTimeMillis();
        // The downloading hint and 0% are shown before the network check, so a missing network is
        // visible as a fail state on top of them.
        resetProgressAndText(true);
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            proLiveData.setValue(ProcessUiState.fail(new SocketException()));
            return;
        }

        UploadFileUtils.downloadFile(url, zipPath.getPath())
                .timeout(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    proLiveData.setValue(ProcessUiState.running(progress));
                    int progressF = (int) (progress * 100);
                    installHintProgress.set(progressF+"%");
                }, throwable -> {
                    editState.setValue(ProcessUiState.dismiss());
                    proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                    DeviceLogger.error("WFIAVM downloadInstall error", throwable);
                }, () -> {
                    DeviceLogger.info("WFIAVM downloadInstall time:" + (System.currentTimeMillis() - time));

                    // A length below 1 covers both an empty file and a file that does not exist.
                    if (zipPath.length() < 1) {
                        DeviceLogger.info("WFIAVM downloadInstall zipPath is null");
                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                        return;
                    }
                    byte[] bytes = UploadFileUtils.readFile(zipPath);
                    DeviceLogger.info("WFIAVM downloadInstall bytes " + bytes.length);
                    String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                    // The file is kept after an MD5 mismatch; the next attempt re-checks it at the
                    // cache-hit step and downloads again.
                    if (!md5.equals(productFaceItem.packageMd5)) {
                        DeviceLogger.info("WFIAVM downloadInstall md5 error localMd5" + md5 + " md5:" + productFaceItem.packageMd5);
                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                        return;
                    }
                    AtomicBoolean isFirst = new AtomicBoolean(true);
                    resetProgressAndText(false);
                    setOnlineWatchFace(bytes,isFirst);
                });
    }

    /**
     * Pushes the zip bytes to the watch under productFaceItem.name + ".zip". Progress ticks are
     * shown as percentages, a failure is posted to both editState and proLiveData, and completion
     * records the install through installSuccess. isFirst must be a fresh flag for each push.
     */
    private void setOnlineWatchFace(byte[] bytes,AtomicBoolean isFirst) {
        Disposable disposability = DeviceSDKProxy.setOnlineWatchface(bytes, productFaceItem.name + ".zip")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    // Posts dismiss on every progress tick, so any dialog reopened by another
                    // editState update closes again while the push runs.
                    editState.setValue(ProcessUiState.dismiss());
                    if(isFirst.get()){
                        proLiveData.setValue(ProcessUiState.running(0f));
                        installing.set(true);
                        isFirst.set(false);
                    }
                    proLiveData.setValue(ProcessUiState.running(progress));
                    int progress1 = (int) (progress * 100);
                    installHintProgress.set(progress1+"%");
                }, throwable -> {
                    DeviceLogger.error("WFIAVM downloadInstall sync error", throwable);
                    editState.setValue(ProcessUiState.fail(throwable));
                    proLiveData.setValue(ProcessUiState.running(0f));
                    proLiveData.setValue(ProcessUiState.fail(throwable));
                }, () -> {
                    DeviceLogger.info("WFIAVM downloadInstall sync success");
                    proLiveData.setValue(ProcessUiState.success());
                    editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));

                    // installSuccess runs after the success states and posts proLiveData success a
                    // second time.
                    installSuccess();

                });
    }

    /**
     * Installs a non-QJS face from a full URL. It follows the same download, length, MD5 and push
     * sequence as the system branch, then records the install and deletes the temporary file.
     */
    private void downloadInstallRealtek(String name){
        DeviceLogger.info("WFIAVM downloadInstallRealtek url:" + name);
        long time = System.currentTimeMillis();
        installHint.set( ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
        // Without a network connection only proLiveData is failed, and the downloading hint stays
        // visible.
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            proLiveData.setValue(ProcessUiState.fail(new SocketException()));
            return;
        }

        String[] filename =  name.split("/");
        File zipPath = new File(Scaffold.getContext().getCacheDir(), filename+"temp.zip");
        UploadFileUtils.downloadFile(name, zipPath.getPath())
                .timeout(60L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    proLiveData.setValue(ProcessUiState.running(progress));
                    int progressF = (int) (progress * 100);
                    installHintProgress.set(progressF+"%");
                }, throwable -> {
                    proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                    DeviceLogger.error("WFIAVM downloadInstallRealtek error", throwable);
                }, () -> {
                    DeviceLogger.info("WFIAVM downloadInstallRealtek time:" + (System.currentTimeMillis() - time));

                    if (zipPath.length() < 1) {
                        DeviceLogger.info("WFIAVM downloadInstallRealtek zipPath is null");
                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                        return;
                    }

                    byte[] bytes = UploadFileUtils.readFile(zipPath);
                    DeviceLogger.info("WFIAVM downloadInstallRealtek bytes " + bytes.length);
                    String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                    // A zip whose MD5 does not match is left in the cache dir.
                    if (!md5.equals(productFaceItem.packageMd5)) {
                        DeviceLogger.info("WFIAVM downloadInstallRealtek md5 error localMd5" + md5 + " md5: " + productFaceItem.packageMd5);
                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                        return;
                    }

                    AtomicBoolean isFirst = new AtomicBoolean(true);
                    DeviceLogger.info("WFIAVM downloadInstallRealtek setOnlineWatchface " + productFaceItem.name + ".zip");
                    Disposable disposability = DeviceSDKProxy.setOnlineWatchface(bytes, productFaceItem.name + ".zip")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(progress -> {
                                if(isFirst.get()){
                                    proLiveData.setValue(ProcessUiState.running(0f));
                                    installHint.set( ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                    installing.set(true);
                                    isFirst.set(false);
                                }
                                proLiveData.setValue(ProcessUiState.running(progress));
                                int progress1 = (int) (progress * 100);
                                installHintProgress.set(progress1+"%");
                            }, throwable -> {
                                DeviceLogger.error("WFIAVM downloadInstallRealtek sync error", throwable);
                                editState.setValue(ProcessUiState.fail(throwable));
                                proLiveData.setValue(ProcessUiState.running(0f));
                                proLiveData.setValue(ProcessUiState.fail(throwable));
                            }, () -> {
                                DeviceLogger.info("WFIAVM downloadInstallRealtek sync success");
                                proLiveData.setValue(ProcessUiState.success());
                                editState.setValue(ProcessUiState.success(SyncSate.SYNC_SUCCESS));


                                // The install is recorded before the temporary zip is deleted; a
                                // failed delete is only logged.
                                installSuccess();

                                try {
                                    if (zipPath != null && zipPath.exists()) {
                                        zipPath.delete();
                                    }
                                } catch (Exception e) {
                                    DeviceLogger.error("WFIAVM downloadInstallRealtek zipPath delete error", e);
                                }

                            });
                });
    }


    /**
     * 记录安装成功信息
     */
    private void installSuccess() {
        // Builds a collect record in which several fields pack two values joined by onMyWatchface.
        // For example, the thumbnail is previewUrl + marker + byteSize, the bin is packageUrl +
        // marker + aodPreviewUrl, and the name is packageMd5 + marker + the current time.
        WatchfaceCollects watchface = new WatchfaceCollects();
        DeviceLogger.info("WFIAVM ins before item :" + productFaceItem);
        // Turns the centre marker in the name into the my-watch marker; a name without it is kept
        // unchanged.
        watchface.setId(productFaceItem.name.replace(onWatchfaceCenter, onMyWatchface));
        watchface.setThumbnail(productFaceItem.previewUrl + onMyWatchface + productFaceItem.byteSize);
        watchface.setBin(productFaceItem.packageUrl + onMyWatchface + productFaceItem.aodPreviewUrl);
        watchface.setName(productFaceItem.packageMd5 + onMyWatchface + System.currentTimeMillis());
        // The stored user id is prefixed with the marker rather than stored on its own.
        watchface.setUserId(onMyWatchface + userId);
        watchface.setLike(hasCollected.get());
        // Falls back to a null device type when initData has not yet set bindDevice.
        watchface.setDeviceType(bindDevice != null ? bindDevice.getDeviceId() : null);


        DeviceLogger.info("WFIAVM ins after watchface :" + watchface);
        Disposable subscribe = DatabaseManager
                .database()
                .watchfaceLocal()
                .insertCollects(watchface)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> DeviceLogger.info("WFIAVM ins collects dao success"), throwable -> DeviceLogger.error("WFIAVM ins collects dao error",throwable));

        // Devices without the QJS feature also get a second record under the fixed
        // ON_MY_WATCH_FACE_LOG id that holds the preview URL.
        if (!DeviceDifferenceManager.hasQJSFeature()) {

            WatchfaceCollects watchfaceCollects = new WatchfaceCollects();
            watchfaceCollects.setId(WatchfaceRes.ON_MY_WATCH_FACE_LOG);
            watchfaceCollects.setThumbnail(productFaceItem.previewUrl);
            // Reads the user and bound device directly rather than from userId and bindDevice, so
            // either being absent throws here.
            watchfaceCollects.setUserId(SecurityContextHolder.getUser().userInfoId);
            watchfaceCollects.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
            DatabaseManager.database().watchfaceLocal()
                    .insertCollects(watchfaceCollects)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> DeviceLogger.info("WFIAVM ins face log success"), throwable -> DeviceLogger.error("WFIAVM ins face log ", throwable));
        }
        // Posts success to proLiveData even though both database inserts may still be pending.
        proLiveData.setValue(ProcessUiState.success());
    }

    /**
     * Marks download-side failures (transfer error, empty file, MD5 mismatch) in proLiveData so
     * that they can be told apart from SDK and network errors. As an inner class, each instance
     * holds a reference to this model.
     */
    public  class DownloaderException extends Exception {

    }

    /**
     * Handles a tap on the use button: ignores taps within CLICK_INTERVAL of the last accepted
     * one, blocks exit for 2 s, then posts use or a busy error.
     */
    public View.OnClickListener onUserClickListener = view -> {
        long currentTime = System.currentTimeMillis();
        if (currentTime-lastClickTime < CLICK_INTERVAL){
            return;
        }
        // Updated before the busy check, so a tap rejected as busy still starts a new 3 s window.
        lastClickTime = currentTime;
        isCanExit.setValue(false);
        //重新启动定时器
        handler.postDelayed(resetRunnable, 2000L);
        boolean isBusy =  SFSDK.getInstance().isBusy();
        if(!isBusy){
            state.setValue(ViewModelState.use);
        }else {
            // The error code is 999, or 99901 while a GPS upgrade is running, and it is posted to
            // proLiveData only.
            SDKInvokeException error = new SDKInvokeException(999);
            if (DeviceGpsUpgradeManager.getInstance().isUpgrading()){
                error = new SDKInvokeException(99901);
            }
            proLiveData.setValue(ProcessUiState.fail(error));
        }
    };
}
