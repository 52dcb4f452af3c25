package com.lordanix.watchfacesdk.modules.pushfile;

public interface ISFPushInfos {
    long getTotalBytes();
    long getCompletedBytes();
    void completeFile(SFFile file);
}
