package com.prisavan.module_service.bean;

/**
 * Selects what the map screen fills in; each constant notes its mode.
 */
public enum MapFragmentEvent {
    OUTDOORING, // 室外运动 实时运动数据填充
    LEISURESPORTS, // 休闲运动 实时运动数据填充
    SHOW_MAP, // 显示地图（无运动数据填充）
}
