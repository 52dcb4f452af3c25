package com.lordanix.siflicore.blecore.actions;

import com.lordanix.siflicore.blecore.queue.BtLEAction;

/**
 * A step that runs code in the queue's order without waiting for a GATT result.
 */
public abstract class PlainAction extends BtLEAction {
    public PlainAction() {
        super(null);
    }

    @Override
    public boolean expectsResult() {
        return false;
    }
}
