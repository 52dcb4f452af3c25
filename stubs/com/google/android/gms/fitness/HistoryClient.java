/* Stand-in for play-services-fitness HistoryClient (not served): a plain local history that keeps inserted data sets. */
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryClient {
    static final List<DataSet> STORE = Collections.synchronizedList(new ArrayList<>());

    public Task<Void> insertData(DataSet dataSet) {
        STORE.add(dataSet);
        return Tasks.forResult(null);
    }

    /** Everything inserted so far (in insertion order). */
    public List<DataSet> getInsertedData() {
        return new ArrayList<>(STORE);
    }
}
