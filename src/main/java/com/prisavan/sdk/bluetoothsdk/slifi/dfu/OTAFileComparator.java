package com.prisavan.sdk.bluetoothsdk.slifi.dfu;

import java.util.Comparator;

/**
 * Images first in image id order, then resources by name.
 */
public class OTAFileComparator implements Comparator<OTAFile> {
    @Override
    public int compare(OTAFile a, OTAFile b) {
        if (a.getImageID() != b.getImageID()) {
            if (a.getImageID() == -1) return 1;
            if (b.getImageID() == -1) return -1;
            return Integer.compare(a.getImageID(), b.getImageID());
        }
        return a.getName().compareTo(b.getName());
    }
}
