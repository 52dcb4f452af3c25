/*
 * Lists the user's collected watch faces and installs a chosen one onto the bound device from a
 * confirmation dialog. initData loads the collection on the io scheduler into
 * collectItemHAViewModels, which backs the list binding. A row tap through installWatch or
 * editClick stores the item in watchfaceCollects and posts a ViewModelState on collectState.
 * install(activity) then builds the dialog for that stored item. On confirm it downloads the bin
 * file to the cache directory, checks its MD5 against the tail of the item's name, and streams the
 * bytes to the device, reporting progress and results on proLiveData; collect toggle failures go
 * to collectWatchfaceState.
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
import com.prisavan.module_service.device_bean.BindDevice;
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

public class LikeWatchFaceViewModel extends MyBaseViewModel {

    /**
     * Marks a failed or corrupt download: it is raised both when the download stream errors and
     * when the MD5 check fails, so observers of proLiveData see one type for either case.
     */
    public class DownloaderException extends Exception {
    }

    /**
     * Failures of loading the collection list or of setting up the install dialog, kept apart from
     * the progress stream in proLiveData.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    public BindDevice bindDevice;
    public String deviceId;
    /**
     * Both this and dialog are assigned inside the dialog view binder, so they stay null until
     * install has shown its dialog.
     */
    public MyProgressBar progressBar;
    public CustomDialog dialog;
    /**
     * Download and device sync progress: running values carry a percent, so a fraction of 0.42
     * becomes 42, and a success or fail ends the install.
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    /**
     * Receives only failures of adding or removing a collect from the dialog; successes are shown
     * inside the dialog itself.
     */
    public final MutableLiveData<ProcessUiState<?>> collectWatchfaceState = new MutableLiveData<>();//表盘收藏
    /**
     * The item the next install or edit acts on. installWatch and editClick write it and install
     * reads it throughout, so install needs one of them to have set it first.
     */
    public WatchfaceCollects watchfaceCollects;

    /**
     * Events posted on collectState for the page to act on: install and editClick after a row tap,
     * networkError when no network is available.
     */
    public enum ViewModelState {
        install,
        networkError,
        editClick,
    }

    public final MyObservableArrayList<WatchfaceCollects> collectItemHAViewModels = new MyObservableArrayList<>();
    /**
     * Binds each row to rv_like_watchface_item with the row's item as item and this view model as
     * vm, which is how row layouts reach installWatch and editClick.
     */
    public final ItemBinding<WatchfaceCollects> collectItemViewModelItemBinding = ItemBinding.<WatchfaceCollects>of(BR.item, R.layout.rv_like_watchface_item)
            .bindExtra(BR.vm, this);
    public MutableLiveData<ViewModelState> collectState = new MutableLiveData<>();
    /**
     * Both screen shape flags are read once, when the view model is created, and nothing here
     * refreshes them if the bound device changes.
     */
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());//是否为方形屏幕
    public ObservableBoolean is317 = new ObservableBoolean(DeviceDifferenceManager.is48Radius());//是否为317
    /**
     * Holds the download and device sync subscriptions so onCleared can stop an install that is
     * still running.
     */
    private final CompositeDisposable installDisposables = new CompositeDisposable();

    public final BindingCommand<WatchfaceCollects> installWatch = new BindingCommand<>(data -> {//安装表盘
        // Drops a second tap that CheckDoubleClick reports as too fast, so one tap posts install
        // only once.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // The item is stored before the event is posted, so whatever reacts to install already
        // finds it in watchfaceCollects.
        watchfaceCollects = data;
        collectState.setValue(ViewModelState.install);
    });

    public LikeWatchFaceViewModel(Application application) {
        super(application);
    }


    /**
     * Reloads the collection list. action, when not null, runs once after either success or
     * failure, through ExceptionUtils.safeRun.
     */
    public void initData(Runnable action) {
        if (!NetworkUtil.isNetworkAvailable(getApplication())) {
            // Only posts networkError and does not return, so the fetch below still runs.
            collectState.setValue(ViewModelState.networkError);
        }
        // The query runs on the io scheduler and its result is handled on the main thread, because
        // collectItemHAViewModels backs a bound list.
        DeviceWatchFaceManager.getCollectsWatchFace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(collects -> {
                    try {
                        // An exception while filling the list is only logged, so action below
                        // still runs.
                        collectItemHAViewModels.clearAndAddAll(collects);
                    } catch (Exception e) {
                        DeviceLogger.error("【customize】collects getCollectsWatchFace", e);
                    }
                    if (action != null) {
                        ExceptionUtils.safeRun(action);
                    }
                }, e -> {
                    if (action != null) {
                        ExceptionUtils.safeRun(action);
                    }
                    DeviceLogger.error("【customize】collects getCollectsWatchFace", e);
                    // The failure also surfaces on state, after action has run.
                    state.setValue(ProcessUiState.fail(e));
                });
    }


    /**
     * Builds and shows the install dialog for watchfaceCollects, and nothing happens when the
     * signed-in user has no userInfoId. The try covers only this synchronous setup; the click and
     * stream callbacks below run later, outside it, and handle their own errors.
     */
    @SuppressLint("CheckResult")
    public void install(FragmentActivity activity) {
        try {
            String userId = SecurityContextHolder.getUser().userInfoId;
            if (userId != null) {
                DeviceInterceptor.interceptIfNotConnect(activity, () -> {

                    // The full bin URL is the file server base plus the item's relative bin path.
                    // It is reused for the download, the cache file name and the name sent to the
                    // device.
                    String url = Environment.server().BASE_FILE_URL() + watchfaceCollects.getBin();
                    DeviceLogger.info("【customize】collects onLine install data 129" + url);
                    DialogSupport.customDialog(activity)
                            .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                            .setViewBinder((dialog, view) -> {
                                this.dialog = dialog;
                                // Corner radius as a fraction of screen width, used to round the
                                // rectangular preview like the watch: a radius of 48 on a 240 wide
                                // screen gives 0.2.
                                float radius = (float) DeviceConfigManager.getProductConfigs().getRadius() / DeviceConfigManager.getProductConfigs().getWidth();

                                ShadowLayout shadowLayout = view.findViewById(R.id.dialog_watchface_install_rectangle);
                                ImageView img;
                                // Non-round screens show the rectangular preview with rounded
                                // shadow corners and round screens show the round preview; img
                                // points at whichever image view is visible.
                                if (!DeviceConfigManager.getProductConfigs().isRound()) {
                                    img = view.findViewById(R.id.dialog_watchface_install_rectangle_img);

                                    view.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.GONE);
                                    // Scales the fraction to the 154dip preview: if 154dip
                                    // converts to 308, then 0.2 gives 61.6, which the int cast
                                    // cuts to 61.
                                    shadowLayout.setCornerRadius((int) (radius * DimensionUtils.applyDimension(154, DimensionUtils.Unit.DIP)));
                                } else {
                                    img = view.findViewById(R.id.dialog_watchface_install_round_img);

                                    view.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.GONE);
                                    view.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.VISIBLE);
                                }

                                // The popup is used only for the short collect success message. It
                                // is not focusable, so the dialog beneath keeps input.
                                PopupWindow mWindow = new PopupWindow();
                                mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                mWindow.setFocusable(false);

                                if (activity != null) {
                                    Glide.with(activity).load(Environment.server().BASE_FILE_URL() + watchfaceCollects.getThumbnail()).centerCrop().into(img);
                                }
                                progressBar = view.findViewById(R.id.dialog_watchface_install_progress);
                                TextView syncTextView = view.findViewById(R.id.dialog_watchface_install_tv_sync);
                                LinearLayout infoLayout = view.findViewById(R.id.dialog_watchface_install_ll);
                                ImageView ivDialog = view.findViewById(R.id.device_ui_module_dialog_collect);
                                // Tells the toggle below whether the item counts as collected. It
                                // starts true; the database lookup for this item, user and device
                                // only sets the checked icon when a record exists, and lookup
                                // errors are ignored.
                                AtomicBoolean checkBox = new AtomicBoolean(true);
                                DatabaseManager.database().watchfaceLocal()
                                        .selectCollects(watchfaceCollects.getId(), userId, deviceId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(collects -> {
                                            if (collects != null) {
                                                checkBox.set(true);
                                                ivDialog.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                            }
                                        }, e -> {
                                        });

                                // The flag flips right away rather than on server success, so taps
                                // alternate between remove and add; a failed removal flips it back.
                                // Removal only goes ahead while the confirmation popup is not
                                // showing.
                                ivDialog.setOnClickListener(v -> {
                                    if (checkBox.get()) {
                                        if (!mWindow.isShowing()) {
                                            mWindow.dismiss();
                                            DeviceWatchFaceManager.deleteCollectsWatchFace(watchfaceCollects)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(() -> {
                                                        // Refreshes the page list and then shows the
                                                        // unchecked icon.
                                                        initData(null);
                                                        ivDialog.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_unchecket_collects));
                                                    }, e -> {
                                                        checkBox.set(true);
                                                        collectWatchfaceState.setValue(ProcessUiState.fail(e));
                                                        DeviceLogger.error("【customize】collects deleteCollectsWatchFace", e);
                                                    });
                                            checkBox.set(false);
                                        }
                                        return;
                                    }
                                    // The not-collected branch adds the item on the server. On
                                    // success it reloads the list, shows the checked icon and
                                    // centres a success popup over the dialog view.
                                    DeviceWatchFaceManager.putCollectsWatchFace(watchfaceCollects)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(() -> {
                                                initData(null);
                                                ivDialog.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                                LayoutInflater inflater = LayoutInflater.from(view.getContext());
                                                View viewD = inflater.inflate(R.layout.dialog_collects_success, null);
                                                mWindow.setContentView(viewD);
                                                mWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                                // Closes the success popup on the main thread 1500
                                                // ms after it appears.
                                                Single.just(true)
                                                        .delay(1500, TimeUnit.MILLISECONDS)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe((ignored) -> mWindow.dismiss());
                                            }, e -> {
                                                collectWatchfaceState.setValue(ProcessUiState.fail(e));
                                                DeviceLogger.error("【customize】 collects putCollectsWatchFace", e);
                                            });
                                    checkBox.set(true);
                                });
                                view.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v -> dialog.dismiss());
                                // Confirm runs the whole install: busy checks, then download, MD5
                                // check and device sync, each step started from the previous
                                // step's completion.
                                view.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(v -> {
                                    // Returns with nothing changed, leaving the dialog open, when
                                    // DialogSupport.checkOTWorking is true.
                                    if (DialogSupport.checkOTWorking(activity)) {
                                        return;
                                    }

                                    // When the SDK reports busy, the dialog closes and the failure
                                    // goes to proLiveData as an SDKInvokeException, so the install
                                    // is reported failed rather than waiting.
                                    if (SFSDK.getInstance().isBusy()) {
                                        DeviceLogger.info("是否处于OTA状态==CollectsWatchFaceViewModel==isBusy=false");
                                        dialog.dismiss();
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
                                        return;
                                    }

                                    if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                        // On devices with the telephone feature, media playback is
                                        // paused through EventBus before the transfer starts.
                                        EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                        DeviceLogger.info("【customize】collects install collects music PAUSE");
                                    }

                                    // Swaps the item info for the progress bar and status text.
                                    // This happens before the network check, which closes the
                                    // dialog when offline.
                                    infoLayout.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    syncTextView.setVisibility(View.VISIBLE);

                                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                                        collectState.setValue(ViewModelState.networkError);
                                        dialog.dismiss();
                                        return;
                                    }

                                    // Start time, used to log the elapsed download time on
                                    // completion.
                                    long downloadTime = System.currentTimeMillis();
                                    String[] urls = url.split("/");
                                    // The cache file name is the last URL segment plus temp.zip,
                                    // so a URL ending in faces/a1.bin gives a1.bintemp.zip in the
                                    // app cache directory.
                                    File zipPath = new File(Scaffold.getContext().getCacheDir(), urls[urls.length - 1] + "temp.zip");
                                    syncTextView.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));
                                    // Added to installDisposables so onCleared stops it. The 60
                                    // second timeout errors the stream when no progress or
                                    // completion arrives within that time, and that error takes
                                    // the same DownloaderException path as any other download
                                    // error.
                                    installDisposables.add(UploadFileUtils.downloadFile(url, zipPath.getPath())
                                            .timeout(60, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(progress -> proLiveData.setValue(ProcessUiState.running(progress * 100)), e -> {
                                                proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                DeviceLogger.error("【WatchfaceEditHRActivity】 install download error", e);
                                            }, () -> {
                                                DeviceLogger.info("【customize】collects install download time:" + (System.currentTimeMillis() - downloadTime));
                                                // Runs only after the download completes, reading
                                                // the whole file back into memory to hash it and
                                                // send it.
                                                byte[] bytes = UploadFileUtils.readFile(zipPath);
                                                if (bytes != null) {
                                                    DeviceLogger.info("【customize】collects setOnlineWatchface bytes" + bytes.length);
                                                }

                                                // The expected MD5 is the last piece of the item's
                                                // name split by
                                                // WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS. A name of
                                                // label, separator, hash yields the hash; a name
                                                // without the separator yields the whole name as the
                                                // only piece, which then fails the check.
                                                String md5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                                                String[] split = watchfaceCollects.getName().split(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                // A mismatch fails the install as a
                                                // DownloaderException and closes the dialog before
                                                // anything is sent to the device.
                                                if (!md5.equals(split[split.length - 1])) {
                                                    DeviceLogger.info("【customize】collects setOnlineWatchface md5 error localMd5" + md5);
                                                    DeviceLogger.info("【customize】collects setOnlineWatchface md5 error netMd5" + watchfaceCollects.getName());
                                                    proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                    dialog.dismiss();
                                                    return;
                                                }
                                                // Progress goes back to zero because the device sync
                                                // reports its own progress from the start.
                                                proLiveData.setValue(ProcessUiState.running(0f));
                                                syncTextView.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                String[] split1 = url.split("/");
                                                // Sends the bytes with the last URL segment, such as
                                                // a1.bin, as the file name; progress again arrives
                                                // as a fraction scaled to a percent.
                                                installDisposables.add(DeviceSDKProxy.setOnlineWatchface(bytes, split1[split1.length - 1])
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(progress -> proLiveData.setValue(ProcessUiState.running(progress * 100)), e -> {
                                                            DeviceLogger.error("【customize】collects setOnlineWatchface", e);
                                                            // Progress is reset before the failure so the bar
                                                            // does not keep the last sync value.
                                                            proLiveData.setValue(ProcessUiState.running(0f));
                                                            proLiveData.setValue(ProcessUiState.fail(e));
                                                            dialog.dismiss();
                                                        }, () -> {
                                                            DeviceLogger.info("【customize】collects setOnlineWatchface success");
                                                            proLiveData.setValue(ProcessUiState.success());
                                                            dialog.dismiss();
                                                            // The temp zip is removed only on this success path,
                                                            // and a failed delete is just logged.
                                                            if (zipPath != null) {
                                                                try {
                                                                    if (zipPath.exists()) {
                                                                        zipPath.delete();
                                                                    }
                                                                } catch (Exception zE) {
                                                                    Logger.Companion.error("zipPath.delete() error", zE);
                                                                }
                                                            }
                                                        }));
                                            }));
                                });
                                // The view binder returns Unit as the Kotlin dialog API expects.
                                return Unit.INSTANCE;
                            })
                            .setCancelable_2(false)
                            .show();
                });
            }
        } catch (Exception e) {
            state.setValue(ProcessUiState.fail(e));
            DeviceLogger.error("【customize】collects install", e);
        }
    }

    /**
     * Works like installWatch but posts editClick for the stored item; the two log lines record
     * the last list item and the tapped one.
     */
    public void editClick(WatchfaceCollects data) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        DeviceLogger.error("【customize】collects data " + collectItemHAViewModels.get(collectItemHAViewModels.size() - 1));
        DeviceLogger.error("【customize】collects editClick " + data);

        watchfaceCollects = data;
        collectState.setValue(ViewModelState.editClick);
    }

    @Override
    protected void onCleared() {
        // Disposes any running download or device sync when the view model goes away.
        installDisposables.clear();
        super.onCleared();
    }
}
