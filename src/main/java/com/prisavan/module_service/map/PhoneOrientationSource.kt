/*
 * Listens to the rotation-vector sensor while a listener is set and turns each event into azimuth,
 * pitch and roll. activate registers at most once; deactivate clears the listener and unregisters.
 */
package com.prisavan.module_service.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.cydetro.android.scaffold.app.Scaffold

/**
 * The phone's orientation (azimuth, pitch, roll in radians) from the rotation-vector sensor,
 * while activated.
 */
class PhoneOrientationSource : SensorEventListener {

    fun interface OnOrientationChangedListener {
        fun onOrientationChanged(arr: FloatArray)
    }

    private val sensorManager: SensorManager? =
        Scaffold.getContext().getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    private var listener: OnOrientationChangedListener? = null
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    fun activate(listener: OnOrientationChangedListener) {
        // Already active: only the listener is swapped, avoiding a second sensor registration.
        if (this.listener != null) {
            this.listener = listener
            return
        }
        this.listener = listener
        // On a phone without the sensor the listener is kept but never called.
        sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun deactivate() {
        listener = null
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // Both arrays are reused for every event, so each listener call gets its own copy.
        listener?.onOrientationChanged(orientation.copyOf())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
