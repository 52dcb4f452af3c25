/*
 * Loads the online watch-face list into a bindable list and runs the install flow for one chosen
 * face. getData fetches the faces, replaces onLineItemViewModels, and posts networkError when the
 * device is offline. Each item's layout calls installWatch, which stores the face in
 * watchfaceCollects and posts install on onLineState. install(activity) reads that face and opens
 * a dialog that toggles it as a favourite, or downloads its bin file, checks the file's MD5
 * against its name, and pushes the bytes to the watch, posting progress on proLiveData. install
 * needs watchfaceCollects to be set first, and deviceId should be set by the owner because the
 * favourites records and lookups use it.
 */
package com.prisavan.module_interaction.ui.page.customize;

import android.annotation.SuppressLint;
import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.widget.MyProgressBar;
import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.bean.WatchfaceCollects;
import com.prisavan.module_service.core.MyObservableArrayList;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceConfigManager;
import com.prisavan.module_service.device_manager.DeviceDifferenceManager;
import com.prisavan.module_service.device_manager.DeviceSDKProxy;
import com.prisavan.module_service.device_manager.DeviceWatchFaceManager;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.device_social.music.MusicCenter;
import com.prisavan.module_service.util.CheckDoubleClick;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.DimensionUtils;
import com.prisavan.module_service.util.ExceptionUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.module_service.util.UploadFileUtils;
import com.prisavan.qjs.utils.SFSDK;
import com.lihang.ShadowLayout;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.DigestHelper;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.dialog.CustomDialog;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class OnLineViewModel extends MyBaseViewModel {
    /**
     * The face chosen by installWatch; install reads its bin, thumbnail, id and name, so it must
     * be non-null before install runs.
     */
    public WatchfaceCollects watchfaceCollects;
    /**
     * Assigned by the dialog's view binder each time install shows a dialog, so every dismiss() in
     * the callbacks acts on the most recently built dialog.
     */
    public CustomDialog dialog;
    /**
     * Never assigned in this class; it is stored as the device type of favourite records and
     * passed to the favourites lookup.
     */
    public String deviceId;
    /**
     * Found in the dialog layout when the binder runs and made visible once the user confirms
     * installation.
     */
    public MyProgressBar progressBar;
    /**
     * Carries the two UI requests: install (set by installWatch) and networkError (set by getData
     * or by the confirm button when offline).
     */
    public final MutableLiveData<ViewModelState> onLineState=new MutableLiveData<>();
    private final CompositeDisposable installDisposables = new CompositeDisposable();

    public enum ViewModelState {
        install, networkError;
    }
    /**
     * Receives failures from getData and from exceptions thrown while install sets up the dialog.
     */
    public MutableLiveData<ProcessUiState> state =new MutableLiveData<>();

    /**
     * Install progress for both the download phase and the watch-transfer phase; reported
     * fractions are scaled by 100, so 0.42 is posted as running(42).
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData =new MutableLiveData<>();
    /**
     * Receives failures from adding or removing a favourite in the install dialog.
     */
    public final MutableLiveData<ProcessUiState<?>> collectsState =new MutableLiveData<>();

    /**
     * 在线表盘
     */
    public final MyObservableArrayList<WatchfaceCollects> onLineItemViewModels= new MyObservableArrayList<>();
    /**
     * Both flags are read once when the view model is constructed and are not updated here
     * afterwards.
     */
    public ObservableBoolean isRectangularScreen=new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());
    public ObservableBoolean is317=new ObservableBoolean(DeviceDifferenceManager.is48Radius());

    /**
     * Binds each WatchfaceCollects to the item layout as BR.item and passes this view model as
     * BR.vm, which is how an item reaches installWatch.
     */
    public final ItemBinding<WatchfaceCollects> onLineItemViewModelItemHABinding = ItemBinding.<WatchfaceCollects>of(BR.item, R.layout.rv_online_watchface_item).bindExtra(BR.vm, this);

    public OnLineViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * Id prefix passed to getOnLineWatchFace and removed with replace before favourites lookups
     * and records; an id of onLine_12 becomes 12.
     */
    public String onLine="onLine_";

    /**
     * Fetches on the io scheduler and handles results on the main thread, because the list and the
     * LiveData are bound to views. The runnable runs on both success and failure, wrapped in
     * safeRun, so a caller can always end a loading state.
     */
    public void getData(Runnable runnable){
        DeviceWatchFaceManager.getOnLineWatchFace(onLine).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(netData -> {
                    try {
                        DeviceLogger.info("【customize】  onLine getWatchface 1 netData size:"+netData.size()+",local size:"+onLineItemViewModels.size());
                        // Replaces the whole list rather than merging, so items that are no longer
                        // returned disappear.
                        onLineItemViewModels.clearAndAddAll(netData);
                        DeviceLogger.info("【customize】 onLine getWatchface 2 update");
                        // Checked even after a successful fetch, so the UI can still flag that the
                        // device is offline.
                        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                            onLineState.setValue(ViewModelState.networkError);
                            DeviceLogger.info("【customize】 onLine getWatchface 3 show network Error");
                        }
                    }
                    catch (Exception e){
                        DeviceLogger.error("【customize】onLine getOnLineWatchFace",e);
                    }
                    if (runnable != null) {
                        ExceptionUtils.safeRun(runnable);
                    }
                }, it -> {
                    if (runnable != null) {
                        ExceptionUtils.safeRun(runnable);
                    }
                    state.setValue(ProcessUiState.fail(it));
                });
    }

    /**
     * Only records the choice and signals install; it starts no download. Fast double taps are
     * ignored, so one tap posts install once.
     */
    public final BindingCommand<WatchfaceCollects> installWatch =new BindingCommand<>(newData ->{
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        watchfaceCollects=newData;
        onLineState.setValue(ViewModelState.install);
    });


    /**
     * Posted on proLiveData as a failure both when the download errors and when the downloaded
     * file's MD5 does not match.
     */
    public class DownloaderException extends Exception {

    }


    /**
     * Shows the install dialog for watchfaceCollects. Only exceptions thrown synchronously while
     * building it reach the catch below; failures inside the asynchronous callbacks are reported
     * through proLiveData and collectsState instead.
     */
    @SuppressLint("CheckResult")
    public void install(@NonNull FragmentActivity activity) {
        try {
            // A null userInfoId returns silently with no dialog; the id is needed for the
            // favourites lookup and records.
            String userId= SecurityContextHolder.getUser().userInfoId;
            if(userId==null){
                return;
            }
            // Everything that follows is passed as the action to interceptIfNotConnect, so the
            // dialog is built inside that callback.
            DeviceInterceptor.interceptIfNotConnect(activity, () -> {
                // The full file URL is used for the download and, split on '/', for both the cache
                // file name and the name sent to the watch.
                String url = Environment.server().BASE_FILE_URL() + watchfaceCollects.getBin();
                DeviceLogger.info("【customize】onLine install data " + url);
                DeviceLogger.info("【customize】onLine install img url:"+watchfaceCollects.getThumbnail());
                DialogSupport.customDialog(activity).setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                        .setViewBinder((d, v) -> {
                            dialog = d;
                            // Small non-focusable popup that is shown centred over the dialog for
                            // 1.5 seconds after a face is added to favourites.
                            PopupWindow success = new PopupWindow();
                            success.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            success.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            success.setFocusable(false);
                            View contentView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_collects_success, null);

                            // Ratio of the product's corner radius to its width; the float cast
                            // avoids integer division, so radius 40 and width 400 give 0.1 rather
                            // than 0.
                            float wd = ((float) DeviceConfigManager.getProductConfigs().getRadius().intValue() / DeviceConfigManager.getProductConfigs().getWidth().intValue());

                            ShadowLayout shadowLayout = v.findViewById(R.id.dialog_watchface_install_rectangle);
                            ImageView imR;
                            // Non-round products show the rectangular preview frame and hide the
                            // round one; round products do the opposite. imR is the image view
                            // inside whichever frame is shown.
                            if(!DeviceConfigManager.getProductConfigs().isRound()){
                                imR = v.findViewById(R.id.dialog_watchface_install_rectangle_img);
                                v.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.GONE);
                                // The corner radius is 154dp in pixels scaled by the ratio, so
                                // with a ratio of 0.1 the frame's corner is 15.4dp in pixels,
                                // truncated to an int.
                                shadowLayout.setCornerRadius((int)(DimensionUtils.applyDimension(154.0f, DimensionUtils.Unit.DIP)*wd));
                            }
                            else{
                                imR = v.findViewById(R.id.dialog_watchface_install_round_img);
                                v.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.GONE);
                                v.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.VISIBLE);
                            }


                            if (activity != null) {
                                Glide.with(activity).load(Environment.server().BASE_FILE_URL()+watchfaceCollects.getThumbnail()).
                                        centerCrop().into(imR);
                            }
                            progressBar= v.findViewById(R.id.dialog_watchface_install_progress);
                            TextView textView=v.findViewById(R.id.dialog_watchface_install_tv_sync);

                            LinearLayout linearLayoutContent=v.findViewById(R.id.dialog_watchface_install_ll);
                            ImageView collectsImg=v.findViewById(R.id.device_ui_module_dialog_collect);
                            // Holds the favourite state for this dialog; it is an AtomicBoolean so
                            // the lambdas below can change it even though it must be effectively
                            // final.
                            AtomicBoolean isCollects = new AtomicBoolean(false);

                            // Looks up an existing favourite by the prefix-free id, the user and
                            // deviceId. Only a non-null result marks the face as favourite; lookup
                            // errors are ignored and leave it unmarked.
                            DatabaseManager.database().watchfaceLocal().selectCollects(watchfaceCollects.getId().replace(onLine,""), userId, deviceId).
                                    subscribeOn(Schedulers.io()).
                                    observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(it -> {
                                        if(it!=null){
                                            isCollects.set(true);
                                            collectsImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                        }
                                    }, it -> {});

                            // Each tap toggles the favourite. The flag is flipped straight after
                            // subscribing, not when the request finishes, so a second tap acts on
                            // the new state.
                            collectsImg.setOnClickListener(view -> {
                                if (isCollects.get()) {
                                    // Removal is skipped while the success popup is showing, so a
                                    // tap within 1.5 s of adding does nothing.
                                    if (!success.isShowing()) {
                                        // The record is built like the one for adding: same bin,
                                        // name and thumbnail, id without the prefix, and the
                                        // current device and user.
                                        WatchfaceCollects watchfaceCollec = new WatchfaceCollects();
                                        watchfaceCollec.setBin(watchfaceCollects.getBin());
                                        watchfaceCollec.setId(watchfaceCollects.getId().replace(onLine,""));
                                        watchfaceCollec.setName(watchfaceCollects.getName());
                                        watchfaceCollec.setThumbnail(watchfaceCollects.getThumbnail());
                                        watchfaceCollec.setDeviceType(deviceId);
                                        watchfaceCollec.setUserId(userId);
                                        DeviceWatchFaceManager.deleteCollectsWatchFace(watchfaceCollec).observeOn(AndroidSchedulers.mainThread()).
                                                subscribe(() -> {
                                                    // Posting this event notifies other screens that the
                                                    // favourites changed.
                                                    EventBus.getDefault().post(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                    collectsImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_unchecket_collects));
                                                }, it -> {
                                                    isCollects.set(true);
                                                    collectsState.setValue(ProcessUiState.fail(it));
                                                    DeviceLogger.error("【customize】onLine install deleteCollectsWatchFace  erro", it);
                                                });
                                        isCollects.set(false);
                                    }
                                } else {
                                    WatchfaceCollects watchfaceCollec = new WatchfaceCollects();
                                    watchfaceCollec.setBin(watchfaceCollects.getBin());
                                    watchfaceCollec.setId(watchfaceCollects.getId().replace(onLine,""));
                                    watchfaceCollec.setName(watchfaceCollects.getName());
                                    watchfaceCollec.setThumbnail(watchfaceCollects.getThumbnail());
                                    watchfaceCollec.setDeviceType(deviceId);
                                    watchfaceCollec.setUserId(userId);
                                    // Adding shows the check icon, then the success popup, and
                                    // closes the popup after 1500 ms on the main thread.
                                    DeviceWatchFaceManager.putCollectsWatchFace(watchfaceCollec).
                                            observeOn(AndroidSchedulers.mainThread()).
                                            subscribe(() -> {
                                                EventBus.getDefault().post(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                collectsImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                                success.setContentView(contentView);
                                                success.showAtLocation(v, Gravity.CENTER, 0, 0);
                                                Single.just(true).delay(1500, TimeUnit.MILLISECONDS).
                                                        subscribeOn(Schedulers.io()).
                                                        observeOn(AndroidSchedulers.mainThread()).
                                                        subscribe(it -> {
                                                            success.dismiss();
                                                        });
                                            }, it -> {
                                                collectsState.setValue(ProcessUiState.fail(it));
                                                DeviceLogger.error("【customize】onLine install putCollectsWatchFace  erro", it);
                                            });
                                    // Set before the request completes; a failed add posts
                                    // collectsState but leaves this flag as it is.
                                    isCollects.set(true);
                                }
                            });

                            v.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(watchFaceEdit -> dialog.dismiss());
                            // Confirm runs the two-phase install: download the bin file to the
                            // cache directory, then send its bytes to the watch.
                            v.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(it -> {
                                // When checkOTWorking returns true the click is ignored and the
                                // dialog stays open.
                                if (DialogSupport.checkOTWorking(activity)) {
                                    return;
                                }
                                // While the SDK reports busy, the dialog is closed and an
                                // SDKInvokeException with code 190 is posted instead of starting
                                // work.
                                if (!SFSDK.getInstance().isBusy()) {
                                    // Audio playback is paused only on devices that report the
                                    // telephone feature, before the sync starts.
                                    if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                        // 点击同步
                                        EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                        DeviceLogger.info("【customize】onLine install music PAUSE");
                                    }
                                    // Swaps the dialog's content area for the progress bar and
                                    // status text; this happens before the network check below.
                                    linearLayoutContent.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    textView.setVisibility(View.VISIBLE);
                                    //下载文件，手表同步
                                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                                        onLineState.setValue(ViewModelState.networkError);
                                        dialog.dismiss();
                                        return;
                                    }
                                    long start = System.currentTimeMillis();
                                    DeviceLogger.info("【customize】onLine install DownLoadManager  onStart");
                                    // The cache file is named after the last URL segment plus
                                    // "temp.zip"; a URL ending in /a.bin gives a.bintemp.zip.
                                    String[] str = url.split("/");
                                    final File zipPath = new File(Scaffold.getContext().getCacheDir(), str[str.length - 1] + "temp.zip");
                                    textView.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                                    // Added to installDisposables so that onCleared disposes it;
                                    // the download fails with a timeout error if it takes more
                                    // than 60 seconds.
                                    installDisposables.add(UploadFileUtils.downloadFile(url, zipPath.getPath())
                                            .timeout(60, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(progress -> {
                                                        proLiveData.setValue(ProcessUiState.running(progress * 100f));
                                                    }, error -> {
                                                        // Any download error, timeout included, is posted as
                                                        // a DownloaderException, and the original error is
                                                        // only logged.
                                                        proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                        DeviceLogger.error("【WatchfaceEditHRActivity】 install download error", error);
                                                    },
                                                    () -> {
                                                        //完成
                                                        if(activity.isDestroyed()){
                                                            DeviceLogger.warn("【OnLineViewModel】 downloadFile activity destroyed");
                                                            return;
                                                        }

                                                        DeviceLogger.info("【customize】onLine install download time:" + (System.currentTimeMillis() - start));
                                                        byte[] bytes = UploadFileUtils.readFile(zipPath);
                                                        if (bytes != null) {
                                                            DeviceLogger.info("【customize】onLine setOnlineWatchface bytes" + bytes.length);
                                                        }
                                                        // The hex MD5 of the downloaded bytes is compared
                                                        // with the first segment of the face's name split on
                                                        // the UPDATE_WATCH_FACE_COLLECTS constant, so the
                                                        // name carries the expected checksum.
                                                        String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                                                        String[] newName = watchfaceCollects.getName().split(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                        if (md5.equals(newName[0])) {
                                                            // Progress is reset to 0 because the same LiveData
                                                            // now reports the transfer to the watch.
                                                            proLiveData.setValue(ProcessUiState.running(0f));
                                                            textView.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                            String[] urlParts = url.split("/");
                                                            // The watch receives the bytes together with the
                                                            // last URL segment, without the temp.zip suffix.
                                                            // This subscription is also tracked for disposal.
                                                            installDisposables.add(DeviceSDKProxy.setOnlineWatchface(bytes, urlParts[urlParts.length - 1]).observeOn(AndroidSchedulers.mainThread()).subscribe(progress -> {
                                                                        proLiveData.setValue(ProcessUiState.running(progress * 100f));
                                                                    }, error -> {
                                                                        DeviceLogger.error("【customize】onLine setOnlineWatchface", error);
                                                                        // running(0) is posted before the failure so that
                                                                        // observers reset the bar before they react to the
                                                                        // error.
                                                                        proLiveData.setValue(ProcessUiState.running(0f));
                                                                        proLiveData.setValue(ProcessUiState.fail(error));
                                                                        dialog.dismiss();
                                                                    },
                                                                    () -> {
                                                                        // On success the dialog closes and the temporary
                                                                        // file is deleted; deletion errors are only logged.
                                                                        proLiveData.setValue(ProcessUiState.success());
                                                                        DeviceLogger.info("【customize】onLine setOnlineWatchface success");
                                                                        dialog.dismiss();
                                                                        try {
                                                                            if (zipPath != null && zipPath.exists()) {
                                                                                zipPath.delete();
                                                                            }
                                                                        } catch (Exception e) {
                                                                            Logger.Companion.error("zipPath.delete() error", e);
                                                                        }

                                                                    }));
                                                        } else {
                                                            // On a mismatch both checksums are logged, the
                                                            // dialog closes, and a DownloaderException is
                                                            // posted, so the bytes are never sent.
                                                            DeviceLogger.info("【customize】collects setOnlineWatchface md5 error localMd5" + md5);
                                                            DeviceLogger.info("【customize】collects setOnlineWatchface md5 error netMd5" + watchfaceCollects.getName());
                                                            proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                            dialog.dismiss();
                                                        }
                                                    }
                                            ));

                                } else {
                                    DeviceLogger.info("是否处于OTA状态==canOtaNow===false");
                                    dialog.dismiss();
                                    proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
                                }
                            });
                            // The binder is a Kotlin function, so the lambda has to return Unit.
                            return Unit.INSTANCE;
                        }).setCancelable_2(false).show();
            });
        } catch (Exception e) {
            // Exceptions raised before or while the dialog is built, such as a null user, end up
            // here and are posted on state.
            state.setValue(ProcessUiState.fail(e));
            DeviceLogger.error("【customize】onLine install   onError", e);
        }

    }

    @Override
    protected void onCleared() {
        // Disposes any running download and watch transfer started from install. clear() keeps the
        // composite usable, unlike dispose().
        installDisposables.clear();
        super.onCleared();
    }

}
