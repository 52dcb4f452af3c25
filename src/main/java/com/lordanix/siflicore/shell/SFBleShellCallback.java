package com.lordanix.siflicore.shell;

import com.lordanix.siflicore.error.SFError;

public interface SFBleShellCallback {
    void bleShellComplete(boolean success, SFError error);

    void bleShellOnProgress(long current, long total);

    void bleShellOnStatusChanged(int status);
}
