package com.lordanix.siflicore.btbr;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps BtBRQueue runs in order on the SPP socket.
 */
public class Transaction {
    private final String name;
    private final List<BtBRAction> actions = new ArrayList<>();

    public Transaction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void add(BtBRAction action) {
        actions.add(action);
    }

    public boolean isEmpty() {
        return actions.isEmpty();
    }

    public List<BtBRAction> getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return "Transaction{" + name + ", " + actions.size() + " actions}";
    }
}
