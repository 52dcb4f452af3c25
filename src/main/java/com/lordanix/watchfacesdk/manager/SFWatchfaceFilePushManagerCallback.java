package com.lordanix.watchfacesdk.manager;

import com.lordanix.siflicore.error.SFError;

public interface SFWatchfaceFilePushManagerCallback {
    void onManagerStatusChanged(int status);

    void onProgress(long progress, long total);

    void onComplete(boolean success, SFError error);
}
