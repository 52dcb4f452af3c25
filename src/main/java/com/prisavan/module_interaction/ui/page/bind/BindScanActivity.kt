/*
 * Runs a full-screen HMS Scan Kit RemoteView that scans QR codes continuously and turns a decoded
 * code into a device-binding attempt. Each scan callback is throttled to one per 5000 ms and waits
 * for a permission Completable. It then checks Bluetooth, vibrates, and parses a MAC address and
 * device name from the code. When the name matches a product config, it shows a popup that cannot
 * be dismissed and asks the view model to bind by address. The activity forwards its lifecycle
 * callbacks to the RemoteView, and back navigation or a "SCAN_FINISH" EventBus string reopens
 * BindDeviceActivity before finishing after a short delay.
 */
package com.prisavan.module_interaction.ui.page.bind

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.prisavan.module_interaction.BR
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.databinding.ActivityBindScanBinding
import com.prisavan.module_interaction.scaffold.DialogSupport
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_interaction.util.NewPermissionUtils
import com.prisavan.module_interaction.util.StatusBarUtils
import com.prisavan.module_service.bluetooth.BluetoothSupport
import com.prisavan.module_service.device_manager.DeviceConfigManager
import com.prisavan.module_service.util.DateUtils
import com.prisavan.module_service.util.DeviceLogger
import com.prisavan.module_service.util.DeviceQRCodeUtils
import com.prisavan.module_service.util.ResourceUtils
import com.prisavan.module_service.util.SM
import com.lxj.xpopup.XPopup
import com.cydetro.android.scaffold.framework.BMAC
import com.cydetro.android.scaffold.support.logger.Logger

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 扫描二维码
 */
class BindScanActivity : MyBaseActivity<BMAC<ActivityBindScanBinding, BindDeviceViewModel>>() {

    /**
     * Built in onCreate; every lifecycle override below dereferences it, so it must be assigned
     * before onStart runs.
     */
    private lateinit var remoteView: RemoteView

    /**
     * Created once in onCreate and reused for every scan; its isShow flag stops a repeated scan
     * from starting a second bind while it is open.
     */
    private var connectingLoadingDialog: CustomPopup? = null
    /**
     * Time in milliseconds of the last scan result that passed the 5000 ms throttle; set only
     * inside the result callback.
     */
    private var lastCheckUpgradeInfoTime = 0L
    /**
     * The view model comes from a ViewModelProvider scoped to this activity and is bound into the
     * layout as BR.vm.
     */
    override fun newAC() = BMAC<ActivityBindScanBinding, BindDeviceViewModel>(this, R.layout.activity_bind_scan, null, this, { ViewModelProvider(this).get(BindDeviceViewModel::class.java) }, BR.vm)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false)
        // Add the following code to process the return event:
        ac.binding.back.setOnClickListener {
            // A stored value of 0 only finishes; any other value first opens BindDeviceActivity
            // and finishes 200 ms later.
            val comeFrom = SM.spLoadInt(this, "SCAN_COME_FROM")
            if (comeFrom == 0) {
                finish()
            } else {
                startActivity(Intent(this, BindDeviceActivity::class.java))
                // The timer waits on the io scheduler and calls finish on the main thread, after
                // BindDeviceActivity has already been started.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        finish()
                    }
            }
        }
        ac.binding.action2.setOnClickListener {
            startActivity(Intent(this, BindDeviceHelpActivity::class.java))
        }
        val density: Float = resources.displayMetrics.density
        val dm = resources.displayMetrics
        val width = dm.widthPixels
        val height = dm.heightPixels

        // The box is 240 dp wide and centred horizontally; with width 1080 and density 3, the
        // half-width is 720 / 2 = 360, so left = 180 and right = 900.
        val scanAreaLeft = width / 2 - (240 * density).toInt() / 2
        val scanAreaRight = width / 2 + (240 * density).toInt() / 2
        val scanArea = Rect()
        //初始化矩形区域
        val spaceTop = 100
        scanArea.left = scanAreaLeft
        scanArea.right = scanAreaRight
        // The top and bottom reuse left and right plus 100 raw pixels, which keeps the box square:
        // in the example above, top = 280 and bottom = 1000.
        scanArea.top = scanArea.left + spaceTop
        scanArea.bottom = scanArea.right + spaceTop
        // Create a RemoteView.
        remoteView = RemoteView.Builder().setContext(this@BindScanActivity)
            // Set whether the scanning result is returned continuously.
            // If this parameter is not set, one result is returned by default.
            .setContinuouslyScan(true)
            // Set the area of view finding. If this parameter is not set, the default area is used.
            .setBoundingBox(scanArea)
            // Set the code format in which scanning needs to take place.
            .setFormat(HmsScan.QRCODE_SCAN_TYPE)
            .build()
        // Set the callback method for the scanning result.
        remoteView.setOnResultCallback { continuousScanResults ->
            // 限制快速刷新
            if (!DateUtils.isOuterIntervalFromNow(
                    5000,
                    lastCheckUpgradeInfoTime
                )
            ) {
                // Results that arrive within 5000 ms of the last accepted one are dropped, because
                // continuous scanning reports the same code many times.
                DeviceLogger.error("【BindScanActivity - remoteView】 限制快速刷新==")
                return@setOnResultCallback
            }
            // The time is stamped before the permission request, so a denied request still blocks
            // scans for the next 5000 ms.
            lastCheckUpgradeInfoTime = System.currentTimeMillis()
            // The error branch only logs, so a refused permission leaves the scanner open and
            // waiting for the next code.
            var routineStepSingle: Completable =
                NewPermissionUtils.requestForBindSearch(this)
            routineStepSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the first code is used; a null or empty result list passes null, which
                    // onHmsScan reports as a failure.
                    onHmsScan(continuousScanResults?.firstOrNull())
                }, { e: Throwable ->
                    DeviceLogger.error("【BindDevicePairActivity】授权异常", e)
                })
        }
        // Set the lifecycle.
        remoteView.onCreate(savedInstanceState)
        // Add the view to the layout.
        ac.binding.rim.addView(remoteView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Pairs with the unregister call in onDestroy and feeds onBindScanResult.
        EventBus.getDefault().register(this)
        connectingLoadingDialog = CustomPopup(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        runCatching { }
    }

    /**
     * The Bluetooth check comes first and returns early, so a disabled adapter gives neither
     * vibration nor parsing.
     */
    private fun onHmsScan(hmsScan: HmsScan?) {
        if (!BluetoothSupport.isBluetoothEnabled()) {
            defaultTipDialog
                .resetMetadata()
                .setMessageResource(R.string.device_ui_disabled_bluetooth_dialog_message)
                .show()
            return
        }
        // The !! throws if the Vibrator service is unavailable.
        val mVibrator = ContextCompat.getSystemService(this, Vibrator::class.java)!!
        runOnUiThread {
            mVibrator.vibrate(500)
            DeviceLogger.info("【OTA - BindDeviceScanFragment】 Vibrator 震一下")
        }
        // A null scan shows a failure tip whose dismissal finishes the activity.
        if (hmsScan != null) {
            showConnectDialog(hmsScan)
        } else {
            defaultTipDialog
                .resetMetadata()
                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                .setMessageResource(R.string.device_ui_module_connect_add_device_failed)
                .setOnDismissListener { finish() }.show()
        }
    }

    override fun useDefaultSystemBar(): Boolean {
        return false
    }

    // 在活动的生命周期方法中调用RemoteView对应的生命周期
    override fun onStart() {
        // Each lifecycle override calls super first, then the matching RemoteView method, so the
        // camera preview follows the activity state.
        super.onStart()
        remoteView.onStart()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
        remoteView.onDestroy()
    }

    /**
     * Repeats the on-screen back button logic, so the system back key and the button act the same.
     */
    override fun onBackPressed() {
        val comeFrom = SM.spLoadInt(this, "SCAN_COME_FROM")
        if (comeFrom == 0) {
            finish()
        } else {
            startActivity(Intent(this, BindDeviceActivity::class.java))
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    finish()
                }
        }
    }

    /**
     * The hmsScan value must not be null here, because !! throws; onHmsScan only calls this method
     * after a null check.
     */
    fun showConnectDialog(hmsScan: HmsScan?) {
        // 输出二维码原始内容
        val address = hmsScan!!.originalValue
        val macAddress = DeviceQRCodeUtils.extractMacAddress(address)
        val deviceName = DeviceQRCodeUtils.extractDeviceName(address)
        // If either value fails to parse, control falls through to the invalid-QR dialog at the
        // end. A name missing from the product configs gets the same dialog, and an exception is
        // only logged.
        if (macAddress != null && deviceName != null) {
            try {
                // 检查是否能找到名称
                if (DeviceConfigManager.isBleNameInProductConfigs(deviceName)) {
                    // 在iteam中就可以查找到并返回对应的数据
                    val productConfigBeans =
                        DeviceConfigManager.getProductConfigByBleName(deviceName)
                    // Continuous scanning can deliver a code again while the popup is open; this
                    // return prevents a second bind call.
                    if (connectingLoadingDialog?.isShow == true) {
                        DeviceLogger.info("address=== is showing")
                        return
                    }
                    DeviceLogger.info("address===$address;macAddress=$macAddress;deviceName=$deviceName"
                            + "==connectingLoadingDialog==" + (connectingLoadingDialog == null))
                    // Any literal "null" inside the parsed name is shown as "..." in the popup
                    // title.
                    connectingLoadingDialog!!.title =
                        ResourceUtils.getString(
                            R.string.device_ui_module_bind_pair_dialog_content_device,
                            deviceName.replace("null", "...")
                        )
                    connectingLoadingDialog!!.bean = productConfigBeans
                    // Touching outside, pressing back and dragging cannot close the popup, and it
                    // is not destroyed on dismiss, so the same instance can be shown again.
                    XPopup.Builder(this)
                        .isViewMode(true)
                        .isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .enableDrag(false)
                        .asCustom(connectingLoadingDialog)
                        .show()
                    // The bind starts only after the popup is shown, using the MAC address and
                    // name parsed from the same code.
                    ac.viewModel.bindByAddress(macAddress, deviceName)
                    return
                }

                DialogSupport
                    .ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
                    .setContentResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_title)
                    .setSingleConfirm()
                return
            } catch (e: Exception) {
                Logger.error(null, e)
                return
            }
        }

        DialogSupport
            .ConfirmDialog(this, DialogSupport.AlertDialogType.WARN_SINGLE_BLUE)
            .setContentResource(R.string.device_ui_module_connect_add_device_invalid_qr_code_title)
            .setSingleConfirm()
    }

    /**
     * Delivered on the main thread, and every String event reaches this method; only "SCAN_FINISH"
     * acts, reopening BindDeviceActivity with startScan = true and finishing 500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindScanResult(event: String) {
        if ("SCAN_FINISH" == event) {
            startActivity(
                Intent(this, BindDeviceActivity::class.java)
                    .putExtra("startScan", true)
            )
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    finish()
                }
        }
    }

}
