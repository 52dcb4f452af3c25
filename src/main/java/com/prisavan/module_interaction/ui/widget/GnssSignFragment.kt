/*
 * Shows a satellite-signal icon that follows GPS signal strength from the shared
 * HwLocationManager. After the view exists, the fragment registers a status listener with the
 * manager, but only if fine location permission is already granted. The manager then calls
 * GPSStatusChanged, which picks one of four drawables. onDestroy unregisters the same listener
 * instance. The other two callbacks do nothing.
 */
package com.prisavan.module_interaction.ui.widget

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.prisavan.module_interaction.R
import com.prisavan.module_service.kalman.Interfaces.LocationServiceStatusInterface
import com.prisavan.module_service.location.HwLocationManager
import com.cydetro.android.scaffold.support.logger.Logger
import com.cydetro.android.scaffold.support.permission.PermissionSupport

//卫星信号图标
class GnssSignFragment : Fragment(R.layout.fragment_gnss_sign) {
    /**
     * Assigned in onViewCreated before the listener is registered, so callbacks that arrive after
     * registration find it set.
     */
    private lateinit var imgView: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgView = view.findViewById(R.id.img_view)
        // Without fine location permission, no listener is added and only a warning is logged, so
        // the icon keeps whatever the layout sets.
        if (PermissionSupport.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //已获取定位权限
            HwLocationManager.getInstance().addStatusInterface(locationServiceStatusInterface)
        } else {
            Logger.warn("【GnssSignFragment】 缺少必要的权限")
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the same listener object that was registered, so the manager can match it for
        // removal.
        HwLocationManager.getInstance().removeStatusInterface(locationServiceStatusInterface)
    }

    /**
     * 功能：更新卫星信号图标
     */
    private val locationServiceStatusInterface: LocationServiceStatusInterface =
        object : LocationServiceStatusInterface {
            override fun lastLocationAccuracyChanged(accuracy: Float) {

            }

            // The signal value falls into bands of 25. For example, 80 gives gnss_sign_3, 60 gives
            // gnss_sign_2, 30 gives gnss_sign_1, and anything below 25 gives gnss_sign_0.
            override fun GPSStatusChanged(satteliteCount: Int, signal: Int) {
                //gps状态改变
                if (signal >= 75) {
                    imgView.setImageResource(R.drawable.gnss_sign_3)
                } else if (signal >= 50) {
                    imgView.setImageResource(R.drawable.gnss_sign_2)
                } else if (signal >= 25) {
                    imgView.setImageResource(R.drawable.gnss_sign_1)
                } else {
                    imgView.setImageResource(R.drawable.gnss_sign_0)
                }
            }

            override fun GPSEnabledChanged(enabled: Boolean) {
                //gps是否可用改变
            }
        }
}
