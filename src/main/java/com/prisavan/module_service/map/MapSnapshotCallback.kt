package com.prisavan.module_service.map

import android.graphics.Bitmap

/**
 * Receives the picture taken by MapController.snapshot.
 */
fun interface MapSnapshotCallback {
    fun onSnapshot(bitmap: Bitmap)
}
