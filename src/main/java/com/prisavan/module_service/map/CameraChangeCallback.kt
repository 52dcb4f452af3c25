package com.prisavan.module_service.map

import com.amap.api.maps.model.CameraPosition

/**
 * 地图相机变化回调接口
 * 用于监听地图相机的变化事件
 */
interface CameraChangeCallback {
    /**
     * 相机变化中回调
     * @param cameraPosition 相机位置信息
     */
    fun onCameraChange(cameraPosition: CameraPosition)
    
    /**
     * 相机变化结束回调
     * @param cameraPosition 相机位置信息
     */
    fun onCameraChangeFinish(cameraPosition: CameraPosition)
}
