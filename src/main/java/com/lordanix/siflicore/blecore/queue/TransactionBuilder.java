package com.lordanix.siflicore.blecore.queue;

import android.bluetooth.BluetoothGattCharacteristic;

import com.lordanix.siflicore.blecore.actions.NotifyAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the actions of one named transaction and hands them to a queue.
 */
public class TransactionBuilder {
    private final String name;
    private final List<BtLEAction> actions = new ArrayList<>();

    public TransactionBuilder(String name) {
        this.name = name;
    }

    public TransactionBuilder add(BtLEAction action) {
        actions.add(action);
        return this;
    }

    public TransactionBuilder notify(BluetoothGattCharacteristic characteristic, boolean enable) {
        return add(new NotifyAction(characteristic, enable));
    }

    public void queue(BtLEQueue queue) {
        queue.add(name, new ArrayList<>(actions));
    }
}
