/*
 * Shows an AMap TextureMapView and hands the parent fragment a GaodeMapController once the view
 * exists. Create, resume, pause, save and destroy are forwarded to the map view, and the reference
 * is dropped in onDestroyView.
 */
package com.prisavan.module_service.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.TextureMapView

/**
 * 高德地图Fragment: hosts a TextureMapView and hands its map to the parent as a MapController.
 */
class GaodeMapFragment : Fragment() {
    private var mapView: TextureMapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextureMapView(requireContext()).also {
            // onCreate must reach the map view before its map is used in onViewCreated.
            it.onCreate(savedInstanceState)
            mapView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a parent implementing OnMapReadyCallback is told; any other parent gets no
        // controller.
        val mapView = mapView ?: return
        (parentFragment as? OnMapReadyCallback)?.onMapReady(GaodeMapController(mapView.map, mapView))
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // Cleared so later lifecycle calls skip the destroyed map view.
        mapView = null
        super.onDestroyView()
    }
}
