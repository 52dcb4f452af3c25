package com.lordanix.siflicore.btbr.actions;

import com.lordanix.siflicore.btbr.BtBRAction;

/**
 * A step that runs code in the transaction's order.
 */
public abstract class PlainAction extends BtBRAction {
}
