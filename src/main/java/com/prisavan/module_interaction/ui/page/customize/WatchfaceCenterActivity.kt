/*
 * Hosts the watch face catalogue screen. It wires the UI controls to the view model and turns the
 * view model's LiveData signals into wait and tip dialogs, changes to the pull-to-refresh spinner,
 * and navigation to the install, editor and detail screens. Most handled signals are set back to
 * null right after use, and each observer returns early on null, so a value is acted on once.
 * Observers for the connected and bound device act only when the device differs from the last one
 * seen. A string event from EventBus refreshes the system watch faces at once and again three
 * seconds later; the registration and timers from onCreate are released in onDestroy.
 */
package com.prisavan.module_interaction.ui.page.customize

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.core.WatchfaceRes
import com.prisavan.module_interaction.databinding.ActivityWatchfaceCenterBinding
import com.prisavan.module_interaction.device.DeviceInterceptor
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.scaffold.ProcessUiState
import com.prisavan.module_interaction.util.DeviceSportDrawableUtil
import com.prisavan.module_interaction.util.DeviceWatchfaceUtil
import com.prisavan.module_interaction.util.WatchfaceDialogUtil
import com.prisavan.module_service.app.GlobalTaskManager
import com.prisavan.module_service.device_bean.BindDevice
import com.prisavan.module_service.device_bean.ConnectDevice
import com.prisavan.module_service.device_manager.DeviceBindManager
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.device_manager.DeviceConnectManager
import com.prisavan.module_service.device_manager.DeviceDifferenceManager
import com.prisavan.module_service.device_manager.SDKInvokeException
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.ResourceUtils
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.ui.dialog.TipDialog
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The layout binding and the view model are reached through the ac container built by newAC.
 */
class WatchfaceCenterActivity : MyBaseActivity<BMAC<ActivityWatchfaceCenterBinding, WatchfaceCenterViewModel>>() {

    /**
     * The view model is requested from a ViewModelProvider scoped to this activity and bound to
     * the layout's vm variable through BR.vm.
     */
    override fun newAC(): BMAC<ActivityWatchfaceCenterBinding, WatchfaceCenterViewModel> = BMAC(
        this,
        R.layout.activity_watchface_center,
        viewModelFactory = { ViewModelProvider(this).get(WatchfaceCenterViewModel::class.java) },
        brViewModel = BR.vm,
    )

    override fun useDefaultSystemBar(): Boolean = false

    //上一次监听到的设备
    var previousConnectDevice: ConnectDevice? = null

    //上一次监听到的设备
    var previousBindDevice: BindDevice? = null

    /**
     * Holds the delayed refreshes scheduled by onUpdateWatchfaceData. Disposing them in onDestroy
     * stops a pending timer from calling the view model after the screen is gone.
     */
    private val timerDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Required for onUpdateWatchfaceData to receive events; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        ac.binding.appBar.setOnBackClickListener { finish() }

        ac.binding.swiperefresh.setColorSchemeResources(R.color.primary_color)
        // The spinner starts on. It is turned off by the EDIT_SY_CLICK and NETWORK_ERROR local
        // states, by a fail step on state, or by a blocked pull-to-refresh.
        ac.binding.swiperefresh.isRefreshing = true
        ac.binding.swiperefresh.setOnRefreshListener {
            // A refresh is fetched only when a device is connected. Otherwise the second lambda
            // turns the spinner off so it does not keep spinning.
            DeviceInterceptor.interceptIfNotConnect(this, {
                ac.binding.swiperefresh.isRefreshing = true
                ac.viewModel.onNetWatchface()
            }, {
                ac.binding.swiperefresh.isRefreshing = false
            })
        }
        //编辑自定义表盘
        ac.binding.editCustom.setOnClickListener(ThrottledClickListener {
            // Opens an empty custom editor. The HR04 editor is chosen when the device has that
            // feature, and -1 is passed under customizeData, where the EDIT_CLICK path passes the
            // selected item's numeric id under the same key.
            DeviceInterceptor.interceptIfNotConnect(this, {
                val intent: Intent
                if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) {
                    intent = Intent(this, WatchfaceEditHR04Activity::class.java)
                    intent.putExtra("customizeData", -1)
                } else {
                    intent = Intent(this, WatchfaceEditActivity::class.java)
                    intent.putExtra("customizeData", -1)
                }
                startActivity(intent)
            })
        })

        // Drives the shared wait dialog. The running, success and fail steps show or dismiss it
        // and then clear the value, and the null check stops that clearing from triggering the
        // observer again.
        ac.viewModel.state.observe(this) { state ->
            if (state == null) {
                return@observe
            }
            when (state.step) {
                ProcessUiState.Step.qsjconfirm -> {

                }
                ProcessUiState.Step.running -> {
                    defaultWaitDialog.show()
                    ac.viewModel.state.value = null
                }
                ProcessUiState.Step.success -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                }
                ProcessUiState.Step.fail -> {
                    defaultWaitDialog.dismiss()
                    ac.viewModel.state.value = null
                    // Only a fail step stops the spinner here; a success leaves it as the other
                    // observers set it.
                    ac.binding.swiperefresh.isRefreshing = false
                }
                ProcessUiState.Step.connecting -> {

                }
                ProcessUiState.Step.dismiss -> {

                }
            }
        }

        // Carries install or transfer progress. A running step with a progress value moves the
        // view model's progress bar, and one without shows the tip dialog. Running steps are not
        // cleared; only success and fail reset the value.
        ac.viewModel.proLiveData.observe(this) { state ->
            if (state == null) {
                return@observe
            }
            when (state.step) {
                ProcessUiState.Step.qsjconfirm -> {

                }
                ProcessUiState.Step.running -> {
                    if (state.progress != null) {
                        ac.viewModel.progressBar?.setProgress(state.progress)
                    } else {
                        defaultTipDialog.resetMetadata().show()
                    }
                }
                ProcessUiState.Step.success -> {
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.resetMetadata()
                        .setIconResource(TipDialog.ICON_RESOURCE_SUCCESS)
                        .setMessageResource(R.string.base_wait_tip_dialog_success)
                        .show()
                }
                ProcessUiState.Step.fail -> {
                    // Both the tip dialog and the view model's dialog are closed first so that the
                    // error message below is the only one showing.
                    ac.viewModel.proLiveData.value = null
                    defaultTipDialog.dismiss()
                    ac.viewModel.dialog?.dismiss()
                    // Errors are sorted three ways: a download failure gets a fixed download
                    // message, an SDK error with code 37 gets the dedicated dialog from
                    // WatchfaceDialogUtil, and anything else shows the message that
                    // GlobalTaskManager maps from the error.
                    if (state.error is CollectsWatchFaceViewModel.DownloaderException) {
                        defaultTipDialog.resetMetadata()
                            .setMessageResource(R.string.device_ui_customize_download_msg).show()
                    } else if (state.error is SDKInvokeException
                        && (state.error as SDKInvokeException).code == 37
                    ) {
                        WatchfaceDialogUtil.showErrorDialog(
                            this,
                            GlobalTaskManager.getErrorMessage(state.error)
                        )
                    } else {
                        defaultTipDialog.resetMetadata()
                            .setMessageResource(GlobalTaskManager.getErrorMessage(state.error))
                            .show()
                    }
                    // Hides the progress bar that the running steps were filling.
                    ac.viewModel.progressBar?.visibility = View.GONE
                }
                ProcessUiState.Step.connecting -> {

                }
                ProcessUiState.Step.dismiss -> {

                }
            }
        }

        // Carries one-shot user actions and network errors posted by the view model. Each branch
        // resets the value to null before acting.
        ac.viewModel.localState.observe(this) { state ->
            if (state == null) {
                return@observe
            }
            when (state!!) {
                WatchfaceCenterViewModel.ViewModelState.EDIT_SY_CLICK -> {
                    ac.binding.swiperefresh.isRefreshing = false
                    ac.viewModel.localState.value = null
                }
                WatchfaceCenterViewModel.ViewModelState.EDIT_CLICK -> {
                    ac.viewModel.localState.value = null
                    // An empty iconId means no item is selected, so nothing opens.
                    val iconId = ac.viewModel.selectItem.iconId
                    if (iconId.isEmpty()) {
                        return@observe
                    }
                    // The remainder of iconId after removing onMyWatchface picks the route. If
                    // that prefix leaves "12", the length is 2, so id 12 goes through the
                    // device-dependent branch. A remainder longer than five characters opens the
                    // install screen with id 0 and iconId in the name slot.
                    val replace = iconId.replace(ac.viewModel.onMyWatchface, "")
                    // This branch opens without the connection check that the shorter-id branch
                    // applies.
                    if (replace.length > 5) {
                        intent = WatchfaceInstallActivity.newSysIntent(
                            this,
                            0,
                            ac.viewModel.selectItem.byteSize.toString(),
                            ac.viewModel.selectItem.iconId,
                            ac.viewModel.selectItem.md5Name,
                            ac.viewModel.selectItem.bin,
                            ac.viewModel.selectItem.iconUri,
                            ac.viewModel.selectItem.aodUri
                        )
                        startActivity(intent)
                    } else {
                        DeviceInterceptor.interceptIfNotConnect(this, {
                            val id = replace.toInt()
                            val intent: Intent
                            // A bin other than "customizeData" marks a system face. Rectangular
                            // screens with the QJS feature, and all other screen shapes, go to the
                            // install screen with the numeric id and name. Rectangular screens
                            // without QJS open WatchfaceEditActivity with the id under
                            // systemWatchface.
                            if (ac.viewModel.selectItem.bin != "customizeData") {
                                if (DeviceDifferenceManager.isRectangularScreen()) {
                                    if (DeviceDifferenceManager.hasQJSFeature()) {
                                        intent = WatchfaceInstallActivity.newSysIntent(
                                            this,
                                            id,
                                            ac.viewModel.selectItem.byteSize.toString(),
                                            ac.viewModel.selectItem.name,
                                            ac.viewModel.selectItem.md5Name,
                                            ac.viewModel.selectItem.bin,
                                            ac.viewModel.selectItem.iconUri,
                                            ac.viewModel.selectItem.aodUri
                                        )
                                    } else {
                                        intent = Intent(this, WatchfaceEditActivity::class.java)
                                        intent.putExtra("systemWatchface", id)
                                    }
                                } else {
                                    intent = WatchfaceInstallActivity.newSysIntent(
                                        this,
                                        id,
                                        ac.viewModel.selectItem.byteSize.toString(),
                                        ac.viewModel.selectItem.name,
                                        ac.viewModel.selectItem.md5Name,
                                        ac.viewModel.selectItem.bin,
                                        ac.viewModel.selectItem.iconUri,
                                        ac.viewModel.selectItem.aodUri
                                    )
                                }

                            } else {
                                // A customizeData item reopens the matching editor with its id,
                                // mirroring the editCustom button.
                                if (DeviceDifferenceManager.hasWatchfaceEditor04Feature()) {
                                    intent =
                                        Intent(this, WatchfaceEditHR04Activity::class.java)
                                } else {
                                    intent = Intent(this, WatchfaceEditActivity::class.java)
                                }
                                intent.putExtra("customizeData", id)
                            }
                            startActivity(intent)
                        })
                    }
                }
                // Categories are told apart by display name. An item whose name equals the
                // localized "my watch faces" string opens the local detail screen, and any other
                // item opens the online detail screen, which also receives the item id.
                WatchfaceCenterViewModel.ViewModelState.CUSTOM_CLICK -> {
                    ac.viewModel.localState.value = null
                    DeviceInterceptor.interceptIfNotConnect(this, {
                        if (ac.viewModel.item.name == ResourceUtils.getString(R.string.device_ui_module_watch_face_my_watch_faces)) {
                            val intent =
                                Intent(this, WatchfaceCenterDetailActivity::class.java)
                            intent.putExtra(
                                WatchfaceRes.WATCH_FACE_CENTER,
                                ac.viewModel.item.name
                            )
                            startActivity(intent)
                        } else {
                            val intent =
                                Intent(this, WatchfaceOnlineDetailActivity::class.java)
                            intent.putExtra(
                                WatchfaceRes.WATCH_FACE_CENTER,
                                ac.viewModel.item.name
                            )
                            intent.putExtra(
                                WatchfaceRes.WATCH_FACE_CENTER_ONLINE_ID,
                                ac.viewModel.item.id
                            )
                            startActivity(intent)
                        }
                    })
                }
                // Stops the spinner and shows the failure icon with the network-unavailable
                // message.
                WatchfaceCenterViewModel.ViewModelState.NETWORK_ERROR -> {
                    ac.binding.swiperefresh.isRefreshing = false
                    ac.viewModel.localState.value = null
                    defaultTipDialog.resetMetadata()
                        .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                        .setMessageResource(R.string.base_network_unavailable).show()
                }
            }
        }

        // Must run before observe so the first delivery can be compared with the device already
        // connected.
        previousConnectDevice = DeviceConnectManager.getConnectDevice()
        DeviceConnectManager.getConnectDeviceLiveData().observe(this) { connectDevice ->
            if (connectDevice == previousConnectDevice) {
                DeviceLogger.info("【WatchfaceCenter】===     connectDevice == previousConnectDevice    ==")
                return@observe
            }
            // previousConnectDevice is updated even when the connection has gone. For example, A,
            // then null, then A stores null at the second step, so the return of A counts as a
            // change and reloads.
            previousConnectDevice = connectDevice
            // This reads the manager's current device rather than the value delivered to the
            // observer.
            if (DeviceConnectManager.getConnectDevice() == null) {
                DeviceLogger.info("【WatchfaceCenter】===   currentConnectDevice == null   ===")
                return@observe
            }
            DeviceLogger.info("【WatchfaceCenter】===========loadWatchface===")
            // Reloads the faces for the new device, then closes any dialog the view model still
            // has open.
            ac.viewModel.loadWatchface()
            ac.viewModel.dialog?.dismiss()
        }

        // Must run before observe, as with previousConnectDevice.
        previousBindDevice = DeviceBindManager.getBindDevice()
        DeviceBindManager.getBindDeviceLiveData().observe(this) { bindDevice ->
            if (bindDevice == previousBindDevice) {
                DeviceLogger.info("【WatchfaceCenter】===    bindDevice == previousBindDevice   ==")
                return@observe
            }
            previousBindDevice = bindDevice
            if (bindDevice == null) {
                DeviceLogger.info("【WatchfaceCenter】===     bindDevice == null    ==")
                return@observe
            }
            DeviceLogger.info("【WatchfaceCenter】===    onUpdateSystemWatchface  ==")
            // The device-dependent fields are refreshed first so that onUpdateSystemWatchface
            // works with the new device's system face list and screen shape.
            ac.viewModel.bindDevice = DeviceBindManager.getBindDevice()
            ac.viewModel.systemWatchfaceArr = DeviceWatchfaceUtil.getSystemWatchfaceArr()
            ac.viewModel.isRectangularScreen.set(DeviceDifferenceManager.isRectangularScreen())
            ac.viewModel.is317.set(DeviceDifferenceManager.is48Radius())
            ac.viewModel.onUpdateSystemWatchface()
        }
        // The preview's corner radius follows the view model's rectangularRadio.
        ac.binding.watchEditPreviewRectangle.setCornerRadius(ac.viewModel.rectangularRadio)
        // The large watch background is picked from the product configs at creation and is not
        // updated when the device changes.
        ac.binding.ivWatchFace.setImageDrawable(
            DeviceSportDrawableUtil.getBigWatchBgDrawable(
                DeviceConfigManager.getProductConfigs()
            )
        )
    }

    /**
     * Unregisters and disposes the timers before super.onDestroy, so neither an event nor a timer
     * reaches this activity during or after teardown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        timerDisposables.dispose()
        super.onDestroy()
    }

    /**
     * 更新表盘
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWatchfaceData(event: String) {
        // Only the exact string UPDATE_WATCH_FACE_DATA is handled, and other strings are ignored.
        // The faces are refreshed now and again after 3000 ms, with observeOn delivering the
        // second call on the main thread. Each event adds its own timer, so three events give
        // three delayed refreshes.
        if ("UPDATE_WATCH_FACE_DATA" == event) {
            ac.viewModel.onUpdateSystemWatchface()
            timerDisposables.add(Observable.timer(
                3000L,
                TimeUnit.MILLISECONDS
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                ac.viewModel.onUpdateSystemWatchface()
            })
        }
    }
}
