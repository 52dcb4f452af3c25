/*
 * Holds the UUID strings the SDK uses for GATT lookups, all in the Bluetooth base UUID form where
 * only the first eight hex digits vary. By name they form a data service with three write/read
 * characteristic pairs, an OTA service with one pair, and one further service id.
 */
package com.prisavan.sdk.bluetoothsdk.core.model;

/**
 * 类描述: UUID
 */
public class BleUUID {
    public static final String DATA1_SERVICE_ID = "00006006-0000-1000-8000-00805f9b34fb";
    public static final String DATA2_WRITE_CH_ID = "00008003-0000-1000-8000-00805f9b34fb";
    public static final String DATA2_READ_CH_ID = "00008004-0000-1000-8000-00805f9b34fb";
    public static final String DATA3_WRITE_CH_ID = "00008005-0000-1000-8000-00805f9b34fb";
    public static final String DATA3_READ_CH_ID = "00008006-0000-1000-8000-00805f9b34fb";
    public static final String DATA1_WRITE_CH_ID = "00008001-0000-1000-8000-00805f9b34fb";
    public static final String DATA1_READ_CH_ID = "00008002-0000-1000-8000-00805f9b34fb";

    public static final String OTA_SERVICE_ID = "00001530-0000-1000-8000-00805f9b34fb";
    public static final String OTA_WRITE_ID = "00001531-0000-1000-8000-00805f9b34fb";
    public static final String OTA_READ_ID = "00001532-0000-1000-8000-00805f9b34fb";

    public static final String DATA_CY_SERVICE_ID = "0000fd35-0000-1000-8000-00805f9b34fb";


}
