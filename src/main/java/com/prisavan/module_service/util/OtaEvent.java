package com.prisavan.module_service.util;

import com.lordanix.siflidfu.DFUImagePath;

import java.util.ArrayList;

/**
 * EventBus event: start the firmware upgrade over the DFU path with these images.
 */
public class OtaEvent {
    private final ArrayList<DFUImagePath> dfuImagePaths;

    public OtaEvent(ArrayList<DFUImagePath> dfuImagePaths) {
        this.dfuImagePaths = dfuImagePaths;
    }

    public ArrayList<DFUImagePath> getDfuImagePaths() {
        return dfuImagePaths;
    }
}
