/*
 * Lets the user frame a square area on a map and install an offline map of that area on the
 * connected watch. onCreate attaches the map fragment, asks for location permission and registers
 * one observer on proLiveData, which turns each success or failure of the flow into a dialog or
 * toast. Once the map is ready, onMyLocationUpdated centres the map, fixes the crop square in
 * cropRect and sets the zoom range, and each camera move relabels the square with its width. The
 * install button then runs permission, syncToWatch, the authorization check, didStartSyncWatch,
 * getMapData(long) and getMapData with corners in turn, ending in a bottom popup that pushes the
 * file and then offers a map mode choice.
 */
package com.prisavan.module_interaction.ui.page.offlinemap;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.huawei.hms.maps.model.LatLngBounds;
import com.prisavan.background.BackgroundUtils;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityOfflineMapBinding;
import com.prisavan.module_interaction.device.DeviceInterceptor;
import com.prisavan.module_interaction.scaffold.DialogSupport;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_interaction.ui.base.AlertDialogOfflineMap;
import com.prisavan.module_interaction.ui.widget.popup_dialog.OfflineMapBottomPopup;
import com.prisavan.module_interaction.ui.widget.popup_dialog.ResultCallback;
import com.prisavan.module_interaction.util.PermissionUtils;
import com.prisavan.module_service.app.GlobalTaskManager;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.OthersRemote;
import com.prisavan.module_service.device_bean.BindDevice;
import com.prisavan.module_service.device_bean.ConnectDevice;
import com.prisavan.module_service.device_gps.FilePushingCallback;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.device_manager.DeviceConnectManager;
import com.prisavan.module_service.device_manager.DeviceGpsUpgradeManager;
import com.prisavan.module_service.device_manager.DeviceStatus;
import com.prisavan.module_service.device_manager.SDKInvokeException;
import com.prisavan.module_service.kalman.Commons.MapUtils;
import com.prisavan.module_service.map.CameraChangeCallback;
import com.prisavan.module_service.map.GeoPoint;
import com.prisavan.module_service.map.MapController;
import com.prisavan.module_service.map.MapFragment;
import com.prisavan.module_service.map.OnMapReadyCallback;
import com.prisavan.module_service.util.CodeWrapper;
import com.prisavan.module_service.util.DeviceLogger;
import com.prisavan.module_service.util.LocationUtils;
import com.prisavan.module_service.util.NumberUtils;
import com.prisavan.module_service.util.ResourceUtils;
import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.lxj.xpopup.XPopup;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.support.logger.Logger;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Acts as the map's OnMapReadyCallback, so onMapReady receives the controller that the rest of the
 * class reads through the view model.
 */
public class OfflineMapActivity extends MyBaseActivity<BMAC<ActivityOfflineMapBinding, OfflineMapViewModel>> implements OnMapReadyCallback {

    private static final String TAG = "OfflineMapActivity";

    /**
     * Created in every onCreate but attached only when the view model has no controller yet;
     * onMyLocationUpdated sends positions to it once isMapReady is set.
     */
    private MapFragment mapFragment;

    /**
     * Screen-pixel square set by onMyLocationUpdated; getMapData(long) hands it to
     * getCropBoxBounds to learn which area to request, so it stays null until a location has been
     * applied.
     */
    private Rect cropRect;

    //    bottom popup & measure popup
    private OfflineMapBottomPopup offlineMapBottomPopup;
    /**
     * Polls location permission once a second for up to ten minutes; started only when there is no
     * cached location, and cancelled on the first granted check or in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Map mode popup shown after a successful push; replaced on each showSelectMapMode call.
     */
    private OfflineMapSuccessBottomPopup offlineMapSuccessBottomPopup;

    /**
     * Zoom limits read back from the controller after setZoomRange; both stay 0 until then, which
     * mapZoomChanged treats as having no range.
     */
    private float maxZoom;
    private float minZoom;
    /**
     * Width of the crop square at the lowest zoom; getMapData(long) also shrinks the requested box
     * to 1000 m under this.
     */
    private int maxMetres = 50000;  // 50km
    /**
     * Width of the crop square at the highest zoom, the lower end of the distance label.
     */
    private int minMetres = 5000;  // 5km
    /**
     * Initial width of the crop square, passed to setZoomRange together with the two limits.
     */
    private int defaultMetres = 25000;  // 25km
    /**
     * Overwritten with the current zoom on every camera change in mapZoomChanged.
     */
    private float fitZoom = 10.433723f;

    /**
     * Set in onMapReady; until then onMyLocationUpdated skips moving the fragment's map.
     */
    private boolean isMapReady = false;

    /**
     * process LiveData
     */
    public final MutableLiveData<ProcessUiState<?>> proLiveData = new MutableLiveData<>();

    /**
     * Builds the binding for activity_offline_map with an OfflineMapViewModel created from the
     * application, bound to the layout's vm variable.
     */
    @Override
    protected BMAC<ActivityOfflineMapBinding, OfflineMapViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_offline_map, null,
                this, () -> new OfflineMapViewModel(this.getApplication()), com.prisavan.module_interaction.BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAc().getBinding().appBar.setOnBackClickListener(v -> finish());




        // Asks for location permission on entry; a refusal is only logged, and the install button
        // asks again before each sync.
        PermissionUtils.requestOnlyLocationPermission(this, permissionRequester)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Do nothing when location permission is granted
                }, throwable -> {
                    DeviceLogger.info("OfflineMapActivity onCreate    ====     拒绝定位权限");
                });

        // ThrottledClickListener limits repeated taps, and permission is requested again so that
        // syncToWatch runs only once location access is granted.
        getAc().getBinding().btnInstallToWatch.setOnClickListener(new ThrottledClickListener(v -> {
            PermissionUtils.requestOnlyLocationPermission(OfflineMapActivity.this,
                            permissionRequester)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        syncToWatch();
                    }, throwable -> {
                        DeviceLogger.info("OfflineMapActivity btnInstallToWatch    ====     拒绝定位权限");
                    });

        }));

        mapFragment = new com.prisavan.module_service.map.MapFragment(false);


        // attach map fragment
        if (getAc().getViewModel().mapController == null) {
            // The fragment is put into map_container only while the view model has no controller;
            // onMapReady is what fills that field.
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment, null).commit();
        }

        // When a watch is connected but not authorized for maps, the check runs right away behind
        // a wait dialog. Errors go to proLiveData, whose observer below still shows them although
        // it is registered later, because LiveData keeps the last value and delivers it to an
        // observer once active.
        if (DeviceConnectManager.getConnectDevice() != null && !DeviceConnectManager.getConnectDevice().isMapAuthorized()) {
            defaultWaitDialog.setContent(getString(com.prisavan.module_interaction.R.string.device_ui_module_loading_map));
            defaultWaitDialog.show();
            // The 800 ms delay runs before checkMapAuthorized; on success only the wait dialog
            // closes.
            Observable.timer(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v1 -> {
                        getAc().getViewModel().checkMapAuthorized().observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    defaultWaitDialog.dismiss();
                                }, throwable -> {
                                    defaultWaitDialog.dismissNow();
                                    proLiveData.setValue(ProcessUiState.fail(throwable));
                                });
                    });

        }
        // Single place where flow results become dialogs. Each handled value is reset to null, and
        // null returns early, so a state is shown once and not replayed when the activity becomes
        // active again.
        proLiveData.observe(this, processUiState -> {
            if (processUiState == null) {
                return;
            }
            switch (processUiState.step) {
                case fail: {
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    // SDK errors map by code: 37 shows the no-space dialog, -38 the authorization
                    // dialog, 407 a toast, 99901 a fail tip with GlobalTaskManager's message, and
                    // any other code goes through getResourcesInt; for example, 190 from
                    // getMapData(long) reaches getResourcesInt and then GlobalTaskManager.
                    if (processUiState.error instanceof SDKInvokeException) {
                        int code = ((SDKInvokeException) processUiState.error).code;
                        if (code == 37) {
                            DialogSupport.ConfirmDialog(OfflineMapActivity.this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                                    .setContentResource(R.string.device_ui_module_photo_add_no_space)
                                    .setSingleConfirm();
                        } else {
                            if (code == -38) {
                                DialogSupport.ConfirmDialog(OfflineMapActivity.this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                                        .setContentResource(R.string.hw_please_obtain_authorization_before_use)
                                        .setSingleConfirm();
                            } else if (code == 407) {
                                ToastUtils.showShort(R.string.scaffold_forget_pwd_code_send_frequently);
                            } else if (code == 99901) {
                                defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                                        .setMessageResource(GlobalTaskManager.getErrorMessage(processUiState.error)).show();
                            } else {
                                defaultTipDialog.resetMetadata().setMessageResource(getResourcesInt(code)).show();
                            }
                        }
                        DeviceLogger.error("离线地图失败, SDKInvokeException:" + processUiState.error);
                    } else {
                        DeviceLogger.error("服务返回数据失败 or data null:" + processUiState.error);
                        defaultTipDialog.resetMetadata().setMessage(ResourceUtils.getString(R.string.base_network_unavailable_timeout)).show();
                    }
                }
                break;
                // Posted by the push popup's onSuccess and by the mode popup's onSuccess.
                case success: {
                    defaultWaitDialog.dismiss();
                    proLiveData.setValue(null);
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_SUCCESS)
                            .setMessageResource(R.string.base_wait_tip_dialog_success).show();
                }
                break;
            }
        });
        // With no cached location the map cannot be centred yet, so the permission poll starts;
        // with one, onMapReady centres the map.
        if (com.prisavan.module_service.util.LocationUtils.getLastCacheLocation() == null) {
            // start job to check location permission
            startCheckPermissions();
        }
    }

    private void startCheckPermissions() {
        // 10 * 60 * 1000 ms in total at a 1000 ms interval gives up to 600 checks; onFinish does
        // nothing, so after ten minutes the polling just stops.
        countDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                checkLocationPermissions();
            }
            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void checkLocationPermissions () {
        // Cancelling before the request means the location is fetched once, on the first tick that
        // sees the permissions; a failure to get a location is ignored.
        if (BackgroundUtils.getInstance().hasPermissions()) {
            countDownTimer.cancel(); // stop execution
            // 使用封装的工具类获取位置
            LocationUtils.requestCurrentLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(geoPoint -> {
                        // 使用当前位置更新地图
                        onMyLocationUpdated(MapUtils.autoFitLocation2(geoPoint, 1));
                    }, throwable -> {
                    });
        }
    }


    @Override
    public void onMapReady(MapController mapController) {
        // Set first so that onMyLocationUpdated below also moves the fragment's map.
        isMapReady = true;
        getAc().getViewModel().mapController = mapController;
        this.getAc().getViewModel().mapController.setAllGesturesEnabled(true); // enable all gestures of map
        this.getAc().getViewModel().mapController.setRotateEnabled(false); // disable rotate gesture of map

        // Each camera movement relabels the crop square through mapZoomChanged.
        mapController.touchListener(new CameraChangeCallback() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                Log.i(TAG, "onCameraChange");
                mapZoomChanged();
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Log.i(TAG, "onCameraChangeFinish");
                onMapCameraChanged();
            }
        });
        // The cached fix is passed through MapUtils.autoFitLocation2 before use, as the live fix
        // in checkLocationPermissions is.
        Location location = LocationUtils.getLastCacheLocation();
        if (location != null) {
            onMyLocationUpdated(MapUtils.autoFitLocation2(new GeoPoint(location.getLatitude(), location.getLongitude()), 1));
        }
    }

    private void onMapCameraChanged() {

    }

    /**
     * Centres the map on the location, rebuilds the crop square and fixes the zoom range around
     * it; a null controller stops once the square is built, leaving the zoom limits unchanged.
     */
    private void onMyLocationUpdated(GeoPoint location) {
        Log.i(TAG, "onMyLocationUpdated: " + location);

        if (isMapReady) {
            mapFragment.setLocation(location);
        }

        // crop map box
        float density = getResources().getDisplayMetrics().density;
        // A 270 dp square rounded to pixels; at density 3 that is (int)(810 + 0.5) = 810 px.
        int pixelSize = (int) (270 * density + 0.5f);
        // centerX and centerY hold the full screen width and height; they are halved below.
        int centerX = getResources().getDisplayMetrics().widthPixels;
        int centerY = getResources().getDisplayMetrics().heightPixels;
        cropRect = new Rect();
        // Centred horizontally and lifted 200 px above the vertical centre. With a 1080 x 2340
        // screen and 810 px: left 540 - 405 = 135, right 945, top 1170 - 405 - 200 = 565, bottom
        // 1375.
        cropRect.left = centerX / 2 - pixelSize / 2;
        cropRect.right = centerX / 2 + pixelSize / 2;
        cropRect.top = centerY / 2 - pixelSize / 2 - 200;
        cropRect.bottom = cropRect.top + pixelSize;

        Log.i(TAG, "onMyLocationUpdated, cropRect: " + cropRect);

        // set zoom range of map
        MapController mapController = getAc().getViewModel().mapController;
        if (mapController == null) {
            return;
        }
        // The last argument is -40 dp in pixels, rounded the same way as the square; minZoom and
        // maxZoom are read only after this call so that they match the new range.
        mapController.setZoomRange(cropRect, maxMetres, minMetres, defaultMetres, location, (int) (-40 * density + 0.5f));

        minZoom = mapController.getMinZoom();
        maxZoom = mapController.getMaxZoom();
    }

    /**
     * Maps the current zoom linearly from the minZoom to maxZoom range onto maxMetres down to
     * minMetres and shows the result on both viewfinder labels. It returns false on every path.
     */
    private boolean mapZoomChanged() {
        float zoom = getAc().getViewModel().mapController.getMapZoom();
        fitZoom = zoom;
        // Equal limits, such as both still 0 before setZoomRange, would divide by zero and give
        // NaN or infinity, so no label is set.
        if (maxZoom == minZoom) {
            return false;
        }
        // At minZoom this is 50000 and at maxZoom 5000; halfway between them it is 50000 - 0.5 *
        // 45000 = 27500.
        float curMetres = maxMetres - (zoom - minZoom) / (maxZoom - minZoom) * (maxMetres - minMetres);

        // 0.005 is added to the value from isMetricDistance before it is formatted with divisor
        // 1000 and 2 decimals.
        String text = NumberUtils.formatDivWithDecimalStrNew(NumberUtils.isMetricDistance(curMetres) + 0.005, 1000, 2);
        // A reading formatted as 24.99 is shown as 25.00.
        if (text.equalsIgnoreCase("24.99")) {
            text = "25.00";
        }

        // 获取动态单位文本
        String unit = ResourceUtils.getDistanceShortText();
        // Both labels get the same text, with the unit from ResourceUtils appended.
        getAc().getBinding().viewfinderView.setText1(text + unit);
        getAc().getBinding().viewfinderView.setText2(text + unit);
        return false;
    }


    @Override
    protected void onDestroy() {
        // Stops the permission poll and, when a controller was set, clears the map through it.
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = null;
        OfflineMapViewModel viewModel = getAc().getViewModel();
        if (viewModel.mapController != null) {
            viewModel.mapController.clear();
        }
    }


    /**
     * Dismisses the push popup on the UI thread; nothing happens if no popup was ever created.
     */
    public void initOfflinemapDialog(){
        if(offlineMapBottomPopup == null) return;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Checked again inside the Runnable because it runs later on the UI thread.
                if(offlineMapBottomPopup !=null){
                    offlineMapBottomPopup.dismiss();
                }

            }
        });
    }


    /**
     * show offline map dialog
     */
    public void showSyncToWatchDialog(Context context, PiMapInfo mapInfo) {
        DeviceLogger.info("OfflineMap--【OTA - OfflineMap检查更新】服务器接口响应进来了：" + mapInfo);
        // Replaces the push popup with a new one for mapInfo, carrying over the previous popup's
        // isSppFailed flag, which is false when there was none.
        boolean isSppFailed = false;

        if (offlineMapBottomPopup != null) {
            isSppFailed = offlineMapBottomPopup.isSppFailed();
        }

        // Push callbacks are posted to the UI thread before they touch popups or proLiveData,
        // because LiveData.setValue must run on the main thread. Progress and download callbacks
        // are ignored.
        offlineMapBottomPopup = new OfflineMapBottomPopup(getTopActivity(), mapInfo, isSppFailed, new FilePushingCallback() {
            @Override
            public void onPushingProgressUpdate(long progress, long total) {

            }

            // A finished push closes this popup, reports success through proLiveData and opens the
            // map mode choice.
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (offlineMapBottomPopup != null) {
                            offlineMapBottomPopup.dismiss();
                        }
                        proLiveData.setValue(ProcessUiState.success());
                        showSelectMapMode(context);
                    }
                });
            }

            @Override
            public void downloaded(String localFilePath) {

            }

            @Override
            public void downloading(long readBytes, long totalBytes) {

            }

            @Override
            public void error(int error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (offlineMapBottomPopup != null) {
                            offlineMapBottomPopup.dismiss();
                        }
                        // Error 665 closes the popup and shows a blank wait dialog for 2 seconds
                        // instead of a failure dialog; every other code goes to proLiveData as an
                        // SDKInvokeException.
                        if (error == 665) {
                            defaultWaitDialog.setContent("");
                            defaultWaitDialog.showSeconds(2);
                        } else {
                            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(error)));
                        }
                    }
                });
            }
        });
        // The popup is kept after dismiss and cannot be closed by touching outside, by back or by
        // dragging, so it closes through its own controls or a dismiss call such as those in
        // initOfflinemapDialog and the callbacks above.
        new XPopup.Builder(getTopActivity())
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(offlineMapBottomPopup).show();
    }

    /**
     * Shows the map mode popup after a push: its success posts success to proLiveData, its cancel
     * shows a blank wait dialog for 1 second, and its error code becomes a failure state.
     */
    public void showSelectMapMode(Context context) {

        offlineMapSuccessBottomPopup = new OfflineMapSuccessBottomPopup(getTopActivity(), new ResultCallback() {
            @Override
            public void onSuccess() {
                proLiveData.setValue(ProcessUiState.success());
            }

            @Override
            public void onCancel() {
                defaultWaitDialog.setContent("");
                defaultWaitDialog.showSeconds(1);
            }

            @Override
            public void error(int error) {
                proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(error)));
            }
        });

        // Uses the same non-dismissable popup settings as the push popup.
        new XPopup.Builder(getTopActivity())
                .isViewMode(true)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(offlineMapSuccessBottomPopup).show();
    }

    /**
     * 同步到手表
     */
    private void syncToWatch() {
        // The work is passed to DeviceInterceptor.interceptIfNotConnect. It shows the wait dialog,
        // waits 800 ms and checks map authorization; on success the wait dialog stays up for
        // didStartSyncWatch, and a failure closes it and goes to proLiveData.
        DeviceInterceptor.interceptIfNotConnect(this, () -> {
            defaultWaitDialog.setContent(getString(R.string.device_ui_module_loading_map));
            defaultWaitDialog.show();
            Observable.timer(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v1 -> {
                        getAc().getViewModel().checkMapAuthorized().observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    didStartSyncWatch();
                                }, throwable -> {
                                    defaultWaitDialog.dismissNow();
                                    proLiveData.setValue(ProcessUiState.fail(throwable));
                                });
                    });
        });
    }

    /**
     * Time of the last accepted sync start, in SystemClock.elapsedRealtime milliseconds.
     */
    private long lastRefreshTime = 0;

    private void didStartSyncWatch() {
        // Starts closer than 2500 ms apart are dropped: with a start at 10000, a call at 11000
        // returns, while one at 13000 goes on and becomes the new mark.
        long current = SystemClock.elapsedRealtime();
        if (current - lastRefreshTime > 2500) {
            lastRefreshTime = current;
        } else {
            defaultWaitDialog.dismissNow();
            return;
        }

        // No sync starts while DialogSupport reports an AGPS upgrade.
        if (DialogSupport.isAGPSUpgrading(this)) {
            defaultWaitDialog.dismissNow();
            return;
        }

        defaultWaitDialog.show();
        // The device's free map storage feeds getMapData; a failed query passes -1, which makes
        // getMapData skip the size comparison.
        BluetoothSDK.getDeviceMapAvailableStorage(new IntValueCallback() {

            @Override
            public void onSuccess(int i) {
                Log.i(TAG, "onSuccess: " + i);
                getMapData(i);
            }

            @Override
            public void onFail(int i) {
                Log.i(TAG, "onFail: " + i);
                getMapData(-1);
            }
        });
    }

    /**
     * Runs the guards in order (network, connected watch, GPS upgrade, file push in progress, map
     * authorization and map controller), each closing the wait dialog before it stops, then turns
     * cropRect into a map box and requests it.
     */
    private void getMapData(long map_storage) {

        if (!com.prisavan.module_service.util.ConnectionTestUtils.isNetworkAvailable(this)) {
            defaultWaitDialog.dismissNow();
            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                    .setMessageResource(GlobalTaskManager.getErrorMessage(null, R.string.scaffold_login_third_ping_error)).show();
            return;
        }
        ConnectDevice connectDevice = DeviceConnectManager.getConnectDevice();
        if (connectDevice == null) {
            defaultWaitDialog.dismissNow();
            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.device_ui_disconnected_dialog_message).show();
            return;
        }
        // A GPS upgrade and a file push report codes 99901 and 190 through proLiveData, so the
        // observer in onCreate picks the message.
        if (DeviceGpsUpgradeManager.getInstance().isUpgrading()) {
            defaultWaitDialog.dismissNow();
            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(99901)));
            return;
        }

        if (DeviceStatus.isLordanixPushingFiles()) {
            defaultWaitDialog.dismissNow();
            proLiveData.setValue(ProcessUiState.fail(new SDKInvokeException(190)));
            return;
        }
        if (!connectDevice.isMapAuthorized()) {
            defaultWaitDialog.dismissNow();
            DialogSupport.ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                    .setContentResource(R.string.hw_please_obtain_authorization_before_use)
                    .setSingleConfirm();
            return;
        }
        if (getAc().getViewModel().mapController == null) {
            defaultWaitDialog.dismissNow();
            DeviceLogger.info("OfflineMapActivity map no ready");
            return;
        }


        // getCropBoxBounds turns the crop square's screen pixels into geographic corners; null
        // ends the flow with an unknown-error tip.
        LatLngBounds latLngBounds = getAc().getViewModel().mapController.getCropBoxBounds(cropRect);
        if (latLngBounds == null) {
            defaultWaitDialog.dismissNow();
            defaultTipDialog.resetMetadata().setIconResource(XConstants.TIPS_RESOURCE_FAIL).setMessageResource(R.string.hw_unknown_error).show();
            return;
        }
        LatLng min = new LatLng(latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
        LatLng max = new LatLng(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude);
        // Width limit of 49000 m, 1000 m under maxMetres.
        int distance = maxMetres - 1000;
        // shrink the box until its width fits within the allowed distance
        for (; ; ) {
            // The width is measured along the north edge, from the east corner to the west corner
            // at the same latitude.
            LatLng start = new LatLng(max.latitude, max.longitude);
            LatLng end = new LatLng(max.latitude, min.longitude);
            float[] result = new float[1];
            Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, result);
            // When too wide, each corner moves 0.00125 degrees inward in both latitude and
            // longitude and the width is measured again. At the equator one step narrows the box
            // by 0.0025 degrees of longitude, about 278 m.
            if (result[0] > distance) {
                min = new LatLng(min.latitude + 0.00125, min.longitude + 0.00125);
                max = new LatLng(max.latitude - 0.00125, max.longitude - 0.00125);
                continue;
            }
            // Because both corners move by the same amount, this centre of the unshrunk bounds is
            // also the centre of the shrunk box.
            LatLng center = new LatLng((latLngBounds.northeast.latitude + latLngBounds.southwest.latitude) / 2.0, (latLngBounds.northeast.longitude + latLngBounds.southwest.longitude) / 2.0);
            DeviceLogger.info("【离线地图】" + " min: " + min + ", max: " + max + ", center: " + center);
            // The request goes out through CodeWrapper.speedLimit; its result is handled inside
            // the Completable, so the subscriber here does nothing.
            Completable offlineMapCompletable = getMapData(min, max, center, map_storage);
            CodeWrapper.speedLimit(true, offlineMapCompletable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, throwable -> {
                    });
            break;
        }
    }


    /**
     * Builds the server request for the box from min to max. On a usable reply it checks the size
     * against map_storage, sends the range to the watch and opens the push popup. The work starts
     * only when the returned Completable is subscribed, on the io scheduler.
     */
    public Completable getMapData(LatLng min, LatLng max, LatLng center, long map_storage) {
        return Completable.create(emitter -> {
            // Without a bound device the wait dialog closes and nothing is requested.
            BindDevice bindDevice = DeviceBindManager.getBindDevice();
            if (bindDevice == null) {
                defaultWaitDialog.dismissNow();
                return;
            }
            String model = bindDevice.productCode;
            Map<String, Object> params = new HashMap<>();
            // The corners are reordered with min and max so the request holds proper bounds even
            // if the two points were passed swapped.
            double maxLat = Math.max(min.latitude, max.latitude);
            double maxLng = Math.max(min.longitude, max.longitude);
            double minLat = Math.min(min.latitude, max.latitude);
            double minLng = Math.min(min.longitude, max.longitude);
            params.put("type", 1);
            params.put("minLongitude", minLng);
            params.put("minLatitude", minLat);
            params.put("maxLongitude", maxLng);
            params.put("maxLatitude", maxLat);
            params.put("deviceUuid", DeviceConnectManager.getConnectDevice().getMapUUID());
            params.put("manufacturer", "Prisavan");
            params.put("model", model);
            params.put("reservedStorage", 52048);
            params.put("locationLat", center.latitude);
            params.put("locationLon", center.longitude);
            // The response is handled on an io thread, so every UI change below is posted with
            // runOnUiThread; the request fails after 30 seconds without a reply.
            try {
                RetrofitClient.retrofit().create(OthersRemote.class)
                        .getOfflineMap(params).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .timeout(30, TimeUnit.SECONDS)
                        .subscribe(remoteResponseData -> {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    defaultWaitDialog.dismissNow();
                                }
                            });
                            // A reply is usable only when it is ok, carries data, and that data
                            // gives both a download URL and an MD5.
                            if (remoteResponseData.isOk() && remoteResponseData.getData() != null) {
                                PiMapInfo piMapInfo = new PiMapInfo(remoteResponseData.getData());
                                if (piMapInfo.getDownloadUrl() != null && piMapInfo.getMd5() != null) {
                                    DeviceLogger.info("piMapInfo" + piMapInfo);
                                    Long downSize = piMapInfo.getUncompressedSize();
                                    // Size is compared only when both the file size and the device
                                    // storage are positive. For an uncompressed size of 102400 the
                                    // need is 102400 / 1024 + 16 = 116; with 100 available, the
                                    // space dialog opens 500 ms later on the main looper and the
                                    // sync stops.
                                    if (downSize != null && downSize > 0 && map_storage > 0) {
                                        double size = dealServiceUncompressSize(downSize);
                                        if (size > map_storage) {
                                            new Handler(Looper.getMainLooper()).postDelayed(() -> showOfflineMapDialog(size, map_storage), 500);
                                            return;
                                        }
                                    }
                                    // An AGPS upgrade stops the sync here, before the watch gets
                                    // the new range.
                                    if (DialogSupport.isAGPSUpgrading(OfflineMapActivity.this)) {
                                        return;
                                    }
                                    //设置地图中心点
                                    GeoPoint geoPoint = new GeoPoint(center.latitude, center.longitude);
                                    Location location = new Location("");
                                    location.setLatitude(geoPoint.getLatitude());
                                    location.setLongitude(geoPoint.getLongitude());
                                    // The watch gets the box and its centre before the push popup
                                    // opens; either result of this call is only logged and does
                                    // not stop the popup.
                                    BluetoothSDK.setDeviceMapRange(location, maxLng, minLng, maxLat, minLat, new BoolCallback() {
                                        @Override
                                        public void onSuccess() {
                                            DeviceLogger.info("【setDeviceMapCenter】设置中心位置  onSuccess +  " + location.getLatitude() + "---" + location.getLongitude());
                                        }

                                        @Override
                                        public void onFail(int i) {
                                            DeviceLogger.info("【setDeviceMapCenter】设置中心位置  onFail    +  " + location.getLatitude() + "---" + location.getLongitude());
                                        }
                                    });
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A push popup already on screen is left as it is
                                            // instead of opening a second one.
                                            if (offlineMapBottomPopup != null && offlineMapBottomPopup.isShow()) {
                                                return;
                                            }
                                            showSyncToWatchDialog(OfflineMapActivity.this, piMapInfo);
                                        }
                                    });

                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            defaultWaitDialog.dismissNow();
                                            proLiveData.setValue(ProcessUiState.fail(new Exception()));
                                        }
                                    });
                                    // A response without a download URL or MD5 ends the
                                    // Completable with an error. The subscriber in
                                    // getMapData(long) drops that error, so the failure is
                                    // reported through proLiveData here.
                                    emitter.onError(new Exception("Download file failed"));
                                }
                            } else {
                                // A reply that is not ok or has no data is reported with a plain
                                // Exception, which the observer shows as the network timeout
                                // message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        defaultWaitDialog.dismissNow();
                                        proLiveData.setValue(ProcessUiState.fail(new Exception()));
                                    }
                                });
                            }
                        }, throwable -> {
                            // Network errors and the 30 second timeout reach proLiveData with
                            // their throwable.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    defaultWaitDialog.dismissNow();
                                    proLiveData.setValue(ProcessUiState.fail(throwable));
                                }
                            });
                            Logger.Companion.info("getMapData", throwable);
                        });
            } catch (Exception e) {
                // An exception while setting up the request closes the wait dialog and fails the
                // Completable.
                defaultWaitDialog.dismissNow();
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Shows the space the offline map needs next to the space available on the device.
     */
    private void showOfflineMapDialog(double map_storage, long available) {
        AlertDialogOfflineMap offlineMapDialog = DialogSupport.confirmDialogOffline(this);

        // Both figures are divided by 1024 and shown with two decimals and an MB label; a need of
        // 2048 shows as 2.00MB.
        String count = String.format("%.2fMB", map_storage / 1024);
        String countString = String.format(ResourceUtils.getString(R.string.hw_avaliable) + " %.2f MB", available / 1024.0);
        offlineMapDialog.setTvCountSpace(count);
        offlineMapDialog.setTvAvailableTotal(countString);
    }

    /**
     * Divides the server's uncompressed size by 1024 and adds a fixed 16; for example, 204800
     * gives 200 + 16 = 216.
     */
    private double dealServiceUncompressSize(long down_size) {
        return (down_size / 1024.) + 16;
    }


    /**
     * Picks the message for an SDK error code: 37 gives the no-space text, 100 and 14 the same
     * cancelled text, and any other code GlobalTaskManager's message for an SDKInvokeException
     * with that code.
     */
    private Integer getResourcesInt(int error) {
        if (error == 37) {
            return com.prisavan.module_interaction.R.string.device_ui_module_photo_add_no_space;
        } else if (error == 100) {
            return com.prisavan.module_interaction.R.string.device_ui_module_music_add_has_cancel;
        } else if (error == 14) {
            return com.prisavan.module_interaction.R.string.device_ui_module_music_add_has_cancel;
        } else {
            return GlobalTaskManager.getErrorMessage(new SDKInvokeException(error));
        }
    }

}
