package com.prisavan.sdk.bluetoothsdk.core.utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Reads the advertising record: AD structures of [length][type][data].
 */
public class BleUtils {

    public static BleAdvertisedData parseAdertisedData(byte[] advertisedData) {
        List<UUID> uuids = new ArrayList<>();
        String name = null;
        if (advertisedData == null) {
            return new BleAdvertisedData(uuids, null);
        }
        int i = 0;
        while (i < advertisedData.length - 1) {
            int length = advertisedData[i] & 0xff;
            if (length == 0 || i + 1 + length > advertisedData.length) break;
            int type = advertisedData[i + 1] & 0xff;
            int start = i + 2;
            int dataLen = length - 1;
            if (type == 0x02 || type == 0x03) {
                for (int k = start; k + 1 < start + dataLen; k += 2) {
                    int v = (advertisedData[k] & 0xff) | ((advertisedData[k + 1] & 0xff) << 8);
                    uuids.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", v)));
                }
            } else if (type == 0x08 || type == 0x09) {
                name = new String(advertisedData, start, dataLen, StandardCharsets.UTF_8).trim();
            }
            i += length + 1;
        }
        return new BleAdvertisedData(uuids, name);
    }

    public static class BleAdvertisedData {
        private final List<UUID> uuids;
        private final String name;

        public BleAdvertisedData(List<UUID> uuids, String name) {
            this.uuids = uuids;
            this.name = name;
        }

        public List<UUID> getUuids() {
            return uuids;
        }

        public String getName() {
            return name;
        }
    }
}
