/* Stand-in for Cactus's CactusCallback (not served): keep-alive started (with its start count) and stopped. */
package com.gyf.cactus.callback;

public interface CactusCallback {
    void doWork(int count);

    void onStop();
}
