package com.prisavan.module_service.device_manager;

import com.prisavan.ai.AiCenter;
import com.prisavan.watchface.LordanixWatchSDK;

public class DeviceStatus {
    private static boolean isLordanixOTAing = false;

    public static boolean isLordanixPushingFiles() {
        return LordanixWatchSDK.getInstance().isWorking();
    }

    public static boolean isOTAing() {
        return isLordanixOTAing;
    }

    /**
     * Callers set this flag; nothing in this class changes it.
     */
    public static void setLordanixOTAing(boolean otaing) {
        isLordanixOTAing = otaing;
    }

    /**
     * This covers file pushes and AI watchface jobs. The isLordanixOTAing flag is not consulted here.
     */
    public static boolean isOTAWorking() {
        return isLordanixPushingFiles() ||
                AiCenter.getInstance().isAiWatchfaceWorking();
    }
}
