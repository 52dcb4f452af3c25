/*
 * Holds the collected-watch-face list and runs the install flow for one selected entry. initData
 * loads collects from the device watch-face manager into the bound list and raises networkError
 * when offline. Tapping a row's install command stores the entry and emits install on
 * collectState. The fragment then calls install with its activity, which opens a dialog that
 * previews the face, toggles the collect flag, and on confirm downloads the bin file, checks its
 * MD5 and sends the bytes to the watch. Progress and outcomes go back through proLiveData, state
 * and collectWatchfaceState, and the download and sync subscriptions are held in
 * installDisposables until onCleared.
 */
package com.prisavan.module_interaction.ui.page.customize;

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
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import org.greenrobot.eventbus.EventBus;

public class CollectsWatchFaceViewModel extends MyBaseViewModel {
    /**
     * Set by the fragment from the bound device; scopes the local collect lookup in install.
     */
    public String deviceId;
    /**
     * The entry chosen by installWatch; install and every dialog callback read this field at run
     * time rather than a captured copy.
     */
    public WatchfaceCollects watchfaceCollects;
    public BindDevice bindDevice;
    /**
     * The open install dialog, stored by its view binder so the fragment's failure handling can
     * dismiss it.
     */
    public CustomDialog dialog;
    /**
     * Assigned by the install dialog's binder; the fragment writes scaled progress into it and
     * hides it on failure.
     */
    public MyProgressBar progressBar;
    /**
     * Reports load and setup failures, which the fragment shows as a fail tip.
     */
    public MutableLiveData<ProcessUiState> state = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();
    public final MutableLiveData<ProcessUiState<?>> collectWatchfaceState = new MutableLiveData<>();
    /**
     * Backs the collect list through collectItemViewModelItemBinding; each load replaces its
     * contents with clearAndAddAll.
     */
    public final MyObservableArrayList<WatchfaceCollects> collectItemHAViewModels = new MyObservableArrayList<>();
    public MutableLiveData<ViewModelState> collectState = new MutableLiveData<>();
    public ObservableBoolean isRectangularScreen = new ObservableBoolean(DeviceDifferenceManager.isRectangularScreen());
    public ObservableBoolean is317 = new ObservableBoolean(DeviceDifferenceManager.is48Radius());
    /**
     * Tracks the download and sync subscriptions so onCleared can dispose them.
     */
    private final CompositeDisposable installDisposables = new CompositeDisposable();

    public CollectsWatchFaceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches on the io thread and applies the result on the main thread. The network check runs
     * only after a successful fetch, so the offline tip appears over the fresh list. runnable runs
     * after both outcomes, wrapped by safeRun; an exception while applying the list is logged and
     * does not stop it.
     */
    public void initData(Runnable runnable) {
        DeviceWatchFaceManager.getCollectsWatchFace()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    try {
                        collectItemHAViewModels.clearAndAddAll(list);

                        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(getApplication());
                        if (!isNetworkAvailable) {
                            collectState.setValue(ViewModelState.networkError);
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("【customize】collects getCollectsWatchFace", e);

                    }
                    if (runnable != null) {
                        ExceptionUtils.safeRun(runnable);
                    }
                }, throwable -> {
                    if (runnable != null) {
                        ExceptionUtils.safeRun(runnable);
                    }
                    DeviceLogger.error("【customize】collects getCollectsWatchFace", throwable);
                    state.setValue(ProcessUiState.fail(throwable));
                });
    }

    public final BindingCommand<WatchfaceCollects> installWatch = new BindingCommand<>(new BindingConsumer<WatchfaceCollects>() {
        @Override
        public void call(WatchfaceCollects watchfaceCollectItemHAViewModel) {
            // Rapid repeat taps are dropped, so install is not emitted twice for one intent.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            watchfaceCollects = watchfaceCollectItemHAViewModel;
            // The view model has no activity, so it asks the fragment through collectState to call
            // install.
            collectState.setValue(ViewModelState.install);
        }
    });

    /**
     * Each row binds its item as item and this view model as vm, so the row layout can invoke
     * installWatch.
     */
    public final ItemBinding<WatchfaceCollects> collectItemViewModelItemBinding =
            ItemBinding.<WatchfaceCollects>of(BR.item, R.layout.rv_collects_watchface_item).bindExtra(BR.vm, this);

    public void install(FragmentActivity activity) {
        try {
            String account = SecurityContextHolder.getUser().userInfoId;
            // Without a user id there is nothing to scope the collect lookup, so the flow stops
            // with no message.
            if (account == null) {
                return;
            }
            DeviceInterceptor.interceptIfNotConnect(activity, new Runnable() {
                @Override
                public void run() {
                    // binUrl is the server's base file URL plus the entry's bin path; its last
                    // path segment names both the cache file and the upload to the watch.
                    String binUrl = Environment.server().BASE_FILE_URL() + watchfaceCollects.getBin();
                    DeviceLogger.info("【customize】collects onLine install data" + " " + 130 + " " + binUrl);
                    DialogSupport.customDialog(activity)
                            .setViewLayoutResId(R.layout.layout_watchface_install_dialog)
                            .setViewBinder((dialog, view) -> {
                                CollectsWatchFaceViewModel.this.dialog = dialog;
                                // The preview corner scales the device's corner ratio to 154dp:
                                // radius 40 over width 160 gives 0.25, so the corner is a quarter
                                // of 154dp in pixels. Round devices show the round frame and skip
                                // the radius.
                                float radius = DeviceConfigManager.getProductConfigs().getRadius();
                                float width = DeviceConfigManager.getProductConfigs().getWidth();
                                float v = radius / width;
                                ImageView watchChrysanthemum;
                                ShadowLayout shadowLayout = view.findViewById(R.id.dialog_watchface_install_rectangle);
                                if (!DeviceConfigManager.getProductConfigs().isRound()) {
                                    watchChrysanthemum = view.findViewById(R.id.dialog_watchface_install_rectangle_img);
                                    view.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.GONE);
                                    shadowLayout.setCornerRadius((int) (v * DimensionUtils.applyDimension(154, DimensionUtils.Unit.DIP)));
                                } else {
                                    watchChrysanthemum = view.findViewById(R.id.dialog_watchface_install_round_img);
                                    view.findViewById(R.id.dialog_watchface_install_rectangle).setVisibility(View.GONE);
                                    view.findViewById(R.id.dialog_watchface_install_round).setVisibility(View.VISIBLE);
                                }
                                // A non-focusable popup used only to flash the collected
                                // confirmation; its content is set when a collect succeeds.
                                PopupWindow popupWindow = new PopupWindow();
                                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                                popupWindow.setFocusable(false);
                                if (activity != null) {
                                    Glide.with(activity)
                                            .load(Environment.server().BASE_FILE_URL() + watchfaceCollects.getThumbnail())
                                            .centerCrop()
                                            .into(watchChrysanthemum);
                                }
                                progressBar = view.findViewById(R.id.dialog_watchface_install_progress);
                                TextView textProgress = view.findViewById(R.id.dialog_watchface_install_tv_sync);
                                LinearLayout linearLayout = view.findViewById(R.id.dialog_watchface_install_ll);
                                ImageView collect = view.findViewById(R.id.device_ui_module_dialog_collect);
                                // Holds whether the face counts as collected, and each click on
                                // the collect icon uses it to choose between delete and put; it
                                // starts true, and the database lookup sets it true again while
                                // switching the icon to checked.
                                AtomicBoolean atomicBoolean = new AtomicBoolean(true);
                                DatabaseManager.database().watchfaceLocal().selectCollects(watchfaceCollects.getId(), account, deviceId)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(cs -> {
                                            if (cs != null) {
                                                atomicBoolean.set(true);
                                                collect.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                            }
                                        }, throwable -> {
                                        });
                                // The flag flips as soon as a request is subscribed, not when it
                                // completes: delete sets it false right away and restores true on
                                // error, and put sets it true right away.
                                collect.setOnClickListener(view1 -> {
                                    if (atomicBoolean.get()) {
                                        if (!popupWindow.isShowing()) {
                                            popupWindow.dismiss();
                                            DeviceWatchFaceManager.deleteCollectsWatchFace(watchfaceCollects)
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(() -> {
                                                        initData(null);
                                                        collect.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_unchecket_collects));
                                                    }, throwable -> {
                                                        atomicBoolean.set(true);
                                                        collectWatchfaceState.setValue(ProcessUiState.fail(throwable));
                                                        DeviceLogger.error("【customize】collects deleteCollectsWatchFace", throwable);

                                                    });
                                            atomicBoolean.set(false);
                                        }
                                    } else {
                                        DeviceWatchFaceManager.putCollectsWatchFace(watchfaceCollects)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(() -> {
                                                    initData(null);
                                                    collect.setImageDrawable(ResourceUtils.getDrawable(R.drawable.device_ui_module_customize_checket_collects));
                                                    View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_collects_success, null);
                                                    popupWindow.setContentView(inflate);
                                                    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
                                                    // The confirmation popup closes 1500 ms later, on
                                                    // the main thread.
                                                    Single.just(true)
                                                            .delay(1500, TimeUnit.MILLISECONDS)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(aBoolean -> {
                                                                popupWindow.dismiss();
                                                            });

                                                }, throwable -> {
                                                    collectWatchfaceState.setValue(ProcessUiState.fail(throwable));
                                                    DeviceLogger.error("【customize】 collects putCollectsWatchFace", throwable);
                                                });
                                        atomicBoolean.set(true);
                                    }
                                });
                                // Cancel only closes the dialog; nothing has been started yet at
                                // this point.
                                view.findViewById(R.id.dialog_watchface_install_mv_cancel).setOnClickListener(v1 -> {
                                    dialog.dismiss();
                                });
                                view.findViewById(R.id.dialog_watchface_install_mv_confirm).setOnClickListener(vcc -> {
                                    // If DialogSupport.checkOTWorking returns true, the click does
                                    // nothing; if the SDK reports busy, the dialog closes and
                                    // SDKInvokeException(190) goes out through proLiveData.
                                    if (DialogSupport.checkOTWorking(activity)) {
                                        return;
                                    }
                                    boolean isBusy = SFSDK.getInstance().isBusy();
                                    if (isBusy) {
                                        DeviceLogger.info("是否处于OTA状态==CollectsWatchFaceViewModel==isBusy=false");
                                        dialog.dismiss();
                                        proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
                                        return;
                                    }
                                    // On devices with the telephone feature, music playback is
                                    // paused via EventBus before any transfer begins.
                                    if (DeviceDifferenceManager.hasTelephoneFeature()) {
                                        EventBus.getDefault().post(MusicCenter.MC_MEDIA_AUDIO_UPDATE.PAUSE);
                                        DeviceLogger.info("【customize】collects install collects music PAUSE");
                                    }
                                    // The buttons row is swapped for the progress views before the
                                    // network check, so the offline case closes the dialog rather
                                    // than restoring the buttons.
                                    linearLayout.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    textProgress.setVisibility(View.VISIBLE);

                                    if (!NetworkUtil.isNetworkAvailable(activity)) {
                                        collectState.setValue(ViewModelState.networkError);
                                        dialog.dismiss();
                                        return;
                                    }
                                    long sTime = System.currentTimeMillis();
                                    String split[] = binUrl.split("/");
                                    // The cache file is the URL's last segment plus "temp.zip": a
                                    // URL ending in face01.bin gives face01.bintemp.zip in the
                                    // cache directory.
                                    File zipPath = new File(Scaffold.getContext().getCacheDir(), split[split.length - 1] + "temp.zip");
                                    textProgress.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_downloading));

                                    // The download must finish within 60 seconds. Each emitted
                                    // fraction becomes a percentage (0.5 becomes 50), and any
                                    // error, including the timeout, is reported as
                                    // DownloaderException so the fragment shows the download
                                    // message.
                                    installDisposables.add(UploadFileUtils.downloadFile(binUrl, zipPath.getPath())
                                            .timeout(60, TimeUnit.SECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(value -> {
                                                proLiveData.setValue(ProcessUiState.running(value * 100));
                                            }, throwable -> {
                                                proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                DeviceLogger.error("【WatchfaceEditHRActivity】 install download error", throwable);

                                            }, () -> {
                                                DeviceLogger.info("【customize】collects install download time:" + (System.currentTimeMillis() - sTime));
                                                // The downloaded file is read whole into memory; its
                                                // length is logged only when a byte array comes
                                                // back.
                                                byte[] bytes = UploadFileUtils.readFile(zipPath);
                                                if (bytes != null) {
                                                    DeviceLogger.info("【customize】collects setOnlineWatchface bytes" + bytes.length);
                                                }
                                                // the expected MD5 is the last part of the collect's name
                                                String localMd5 = DigestHelper.INSTANCE.md5().digestAsHexString(bytes);
                                                // String.split treats
                                                // WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS as a
                                                // regular expression; a name without that separator
                                                // splits into itself, so the digest is then compared
                                                // with the whole name.
                                                String split2[] = watchfaceCollects.getName().split(WatchfaceRes.UPDATE_WATCH_FACE_COLLECTS);
                                                if (!localMd5.equals(split2[split2.length - 1])) {
                                                    DeviceLogger.info("【customize】collects setOnlineWatchface md5 error localMd5" + localMd5);
                                                    DeviceLogger.info("【customize】collects setOnlineWatchface md5 error netMd5" + watchfaceCollects.getName());
                                                    // A mismatch is reported as DownloaderException and
                                                    // the dialog closes before any bytes go to the
                                                    // watch.
                                                    proLiveData.setValue(ProcessUiState.fail(new DownloaderException()));
                                                    dialog.dismiss();
                                                    return;
                                                }
                                                // Progress is reset to 0 so the same bar restarts
                                                // for the sync stage.
                                                proLiveData.setValue(ProcessUiState.running((float) 0));
                                                textProgress.setText(ResourceUtils.getString(R.string.device_ui_module_watch_face_sync));
                                                String split1[] = binUrl.split("/");
                                                installDisposables.add(DeviceSDKProxy.setOnlineWatchface(bytes, split1[split1.length - 1])
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(progress -> {
                                                                    // Sync progress is scaled the same way as download
                                                                    // progress, from a fraction to a percentage.
                                                                    proLiveData.setValue(ProcessUiState.running(progress * 100));
                                                                },
                                                                throwable -> {
                                                                    DeviceLogger.error("【customize】collects setOnlineWatchface", throwable);
                                                                    // Both values are set synchronously on the main
                                                                    // thread, so the fragment sees the bar reset to 0
                                                                    // before the failure hides it.
                                                                    proLiveData.setValue(ProcessUiState.running((float) 0));
                                                                    proLiveData.setValue(ProcessUiState.fail(throwable));
                                                                    dialog.dismiss();
                                                                }, () -> {
                                                                    DeviceLogger.info("【customize】collects setOnlineWatchface success");
                                                                    // On success the fragment shows the success tip, and
                                                                    // the temporary zip is deleted only on this path.
                                                                    proLiveData.setValue(ProcessUiState.success());
                                                                    dialog.dismiss();
                                                                    try {
                                                                        if (zipPath != null && zipPath.exists()) {
                                                                            zipPath.delete();
                                                                        }
                                                                    } catch (Exception e) {
                                                                        Logger.Companion.error("zipPath.delete() error", e);
                                                                    }
                                                                }));

                                            }));

                                });
                                // The binder is a Kotlin function type, so it must return Unit.
                                return Unit.INSTANCE;
                            })
                            .setCancelable_2(false)
                            .show();

                }
            });

        } catch (Exception e) {
            // Only exceptions thrown before the interceptor returns reach this catch; errors
            // inside dialog listeners or subscriptions are handled where they occur.
            state.setValue(ProcessUiState.fail(e));
            DeviceLogger.error("【customize】collects install", e);

        }
    }


    @Override
    protected void onCleared() {
        // clear disposes any running download or sync, and unlike dispose it leaves the container
        // usable.
        installDisposables.clear();
        super.onCleared();
    }

    /**
     * A marker type: the fragment checks for it with instanceof to show the download message, and
     * as a non-static inner class it can only be created from an instance of this view model.
     */
    public class DownloaderException extends Exception {
    }

    /**
     * Commands posted on collectState; the fragment clears each one as soon as it handles it.
     */
    public enum ViewModelState {
        install, networkError
    }

}
