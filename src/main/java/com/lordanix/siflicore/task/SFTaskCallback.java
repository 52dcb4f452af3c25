package com.lordanix.siflicore.task;

import com.lordanix.siflicore.error.SFError;

public interface SFTaskCallback {
    void bleTaskOnTaskCompete(SFTaskBase task, boolean success, SFError error);

    void bleTaskOnProcess(SFTaskBase task, long completedLength, long totalLength);
}
