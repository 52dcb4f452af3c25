/* Stand-in for play-services-fitness ConfigClient (not served): disabling Fit forgets the locally kept history. */
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    public Task<Void> disableFit() {
        HistoryClient.STORE.clear();
        return Tasks.forResult(null);
    }
}
