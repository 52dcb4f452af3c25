/*
 * Reads a QR code from either the live camera or a picked gallery image and hands the first
 * decoded HmsScan back to the caller under the "SCAN_RESULT" extra. onCreate builds a single-shot
 * RemoteView limited to a bounding box, places it in the rim container, and connects the image
 * button to the gallery picker. Both paths end in onHmsScan, which either returns RESULT_OK and
 * finishes or shows a failure tip that finishes the activity when dismissed. Every lifecycle
 * override forwards to remoteView, so remoteView must be assigned in onCreate before any of them
 * runs.
 */
package com.prisavan.module_interaction.ui.page.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.FrameLayout

import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.prisavan.module_interaction.R
import com.prisavan.module_interaction.app.XConstants
import com.prisavan.module_interaction.databinding.ActivityCardScanBinding
import com.prisavan.module_interaction.scaffold.MyBaseActivity
import com.prisavan.module_service.util.DeviceLogger
import com.cydetro.android.scaffold.framework.BAC
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CardScanActivity : MyBaseActivity<BAC<ActivityCardScanBinding>>() {

    private lateinit var remoteView: RemoteView

    override fun newAC(): BAC<ActivityCardScanBinding> {
        return BAC(this, R.layout.activity_card_scan)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ac.binding.appBar.setOnBackClickListener { finish() }

        val density = resources.displayMetrics.density
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // Converts 240dp to pixels; at density 3.0 this gives 720 px.
        val scanFrameSize = (240 * density).toInt() // 240dp
        // Centers the box horizontally and places its top 100 px below its left edge, which keeps
        // it square. With screenWidth 1080 and size 720: left 180, right 900, top 280, bottom
        // 1000.
        val rect = Rect().apply {
            left = (screenWidth / 2) - scanFrameSize / 2
            top = left + 100
            right = (screenWidth / 2) + scanFrameSize / 2
            bottom = right + 100
        }

        remoteView = RemoteView.Builder()
            .setContext(this)
            .setContinuouslyScan(false)
            .setBoundingBox(rect)
            .setFormat(HmsScan.QRCODE_SCAN_TYPE)
            .build()

        remoteView.setOnResultCallback { result: Array<out HmsScan>? ->
            val scan = if (result == null || result.isEmpty()) null else result[0]
            this.onHmsScan(scan)
        }

        // The view receives the saved state before it is attached to the layout.
        remoteView.onCreate(savedInstanceState)
        // The -1 values mean MATCH_PARENT, so the camera view fills the rim container.
        ac.binding.rim.addView(remoteView, FrameLayout.LayoutParams(-1, -1))

        ac.binding.image.setOnClickListener(ThrottledClickListener {
            ImagePicker.getInstance().startGallery(
                this, false, object : PickCallback() {
                    override fun onPickImage(imageUri: Uri?, originalUri: Uri?) {
                        if (imageUri == null && originalUri == null) {
                            // 返回结果为空时，不执行任何操作
                            return
                        }
                        try {
                            // The decoding work runs on the IO dispatcher, but runBlocking holds
                            // the calling thread until it finishes, so onHmsScan is called
                            // afterwards on that same thread.
                            val hmsScan = runBlocking(Dispatchers.IO) {
                                // 获取图片转化为bitmap
                                val bitmap = try {
                                    // If this call throws, the bitmap is decoded from originalUri
                                    // through uriToBitmap instead.
                                    MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                                } catch (e: Exception) {
                                    DeviceLogger.error("MediaStore.Images.Media.getBitmap(${imageUri})失败")
                                    uriToBitmap(this@CardScanActivity, originalUri)
                                }

                                // 解析配置参数
                                val options =
                                    HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                                        .setPhotoMode(true).create()

                                //扫码，其中context为上下文对象，bitmap为待识别的bitmap对象，options为识别配置参数。
                                bitmap?.let {
                                    // Only the first decoded code is kept. A null bitmap or an
                                    // empty result gives null, which shows the failure dialog.
                                    val scanResults = ScanUtil.decodeWithBitmap(this@CardScanActivity, it, options)
                                    scanResults.firstOrNull()
                                }
                            }
                            this@CardScanActivity.onHmsScan(hmsScan)
                        } catch (e: Exception) {
                            DeviceLogger.error("电子卡二维码失败出错", e)
                        }
                    }
                })
        })
    }

    /**
     * Returns null when the uri is null, when openInputStream returns null, or when any exception
     * occurs. The stream is closed by use.
     */
    fun uriToBitmap(context: Context, uri: Uri?): Bitmap? {
        return if (uri == null) null else try {
            val contentResolver = context.contentResolver
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Log.e("UriToBitmap", "转换失败", e)
            null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each activity result to ImagePicker so it can deliver onPickImage. runCatching
        // silently discards any exception the picker throws.
        runCatching {
            ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
        }
    }

    fun onHmsScan(hmsScan: HmsScan?) {
        if (hmsScan != null) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("SCAN_RESULT", hmsScan)
            })
            finish()
        } else {
            // On failure, the finish call is tied to the dialog's dismissal, so the screen closes
            // only after the user sees the message.
            defaultTipDialog.resetMetadata()
                .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                .setMessageResource(R.string.device_ui_module_connect_add_device_failed)
                .setOnDismissListener { finish() }
                .show()
        }
    }

    // 重写相应生命周期的方法。
    override fun onStart() {
        // Each lifecycle callback calls super first and then forwards the same event to
        // remoteView.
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
        remoteView.onDestroy()
    }
}
