/*
 * Hosts a Huawei SupportMapFragment in the R.id.map container. Once the map is ready, it hides the
 * zoom controls and compass, wraps the map in HuaweiMapController, and passes it to the parent
 * fragment. That only happens when the parent implements this package's OnMapReadyCallback, not
 * the Huawei callback this class implements.
 */
package com.prisavan.module_service.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.SupportMapFragment
import com.prisavan.module_service.R

/**
 * 华为地图Fragment
 */
class HuaweiMapFragment : Fragment(R.layout.fragment_huawei_map), com.huawei.hms.maps.OnMapReadyCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        mapFragment.getMapAsync(this)
        childFragmentManager.beginTransaction()
            .add(R.id.map, mapFragment)
            .commit()
    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        huaweiMap.uiSettings.isZoomControlsEnabled = false
        huaweiMap.uiSettings.isCompassEnabled = false
        // 转接原生地图为地图接口
        (parentFragment as? OnMapReadyCallback)?.onMapReady(
            HuaweiMapController(huaweiMap)
        )
    }

}
