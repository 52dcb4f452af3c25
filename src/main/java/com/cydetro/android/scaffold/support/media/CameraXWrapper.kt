/*
 * Use cases and the camera choice stay in fields until bind fetches the ProcessCameraProvider;
 * bindUseCases then unbinds everything and binds the current set. A use case enabled after bind is
 * bound only on the next bindUseCases, which bind or setCameraSelectorBuilder runs. The enable
 * methods therefore belong before bind if the first binding is to include them.
 */
package com.cydetro.android.scaffold.support.media

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Binds the enabled use cases (preview, image capture) to a lifecycle with the chosen camera.
 * Changing the camera rebinds at once when already bound.
 */
class CameraXWrapper(private val context: Context, private val lifecycleOwner: LifecycleOwner) {

    /**
     * The back camera is used unless setCameraSelectorBuilder replaces this builder.
     */
    private var cameraSelectorBuilder = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
    private var preview: Preview? = null
    private var previewView: PreviewView? = null
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null

    fun enablePreview(previewView: PreviewView, builder: Preview.Builder) {
        this.previewView = previewView
        preview = builder.build()
    }

    fun enableImageCapture(builder: ImageCapture.Builder) {
        imageCapture = builder.build()
    }

    fun setCameraSelectorBuilder(builder: CameraSelector.Builder) {
        cameraSelectorBuilder = builder
        cameraProvider?.let { bindUseCases(it) }
    }

    /** Gives the bound ImageCapture, or null when none is bound yet. */
    fun useImageCapture(block: (ImageCapture?) -> Unit) {
        // cameraProvider is set only in bind, so before bind the block sees null even when capture
        // is enabled.
        block(if (cameraProvider != null) imageCapture else null)
    }

    suspend fun bind() {
        val future = ProcessCameraProvider.getInstance(context)
        // The listener is added with the main executor, and the value the coroutine resumes with
        // is cast to ProcessCameraProvider.
        @Suppress("UNCHECKED_CAST")
        val provider = suspendCancellableCoroutine<Any?> { cont ->
            future.addListener(FutureAwaitRunnable(cont, future), ContextCompat.getMainExecutor(context))
        } as ProcessCameraProvider
        cameraProvider = provider
        bindUseCases(provider)
    }

    private fun bindUseCases(provider: ProcessCameraProvider) {
        // Clears earlier bindings so that a new selector does not leave the old camera's use cases
        // bound, including any use case bound by other callers of the same provider.
        provider.unbindAll()
        val useCases = ArrayList<UseCase>()
        preview?.let { p ->
            previewView?.let { p.setSurfaceProvider(it.surfaceProvider) }
            useCases.add(p)
        }
        imageCapture?.let { useCases.add(it) }
        provider.bindToLifecycle(lifecycleOwner, cameraSelectorBuilder.build(), *useCases.toTypedArray())
    }
}
