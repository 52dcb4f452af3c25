/*
 * Builds one frame for a card change, with a fixed two-byte header ahead of OpCodec-encoded id,
 * name and value units, and reports through the callback held by SetTask.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.SetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;

/**
 * Changes the watch's card wallet: command 0x42, sub-command 3, the action (1 create, 2 update,
 * 3 delete), then the card's id, name and content as value units (the sorting frame of
 * SortElectronicCards is sub-command 4).
 */
public class SetElectronicCard extends SetTask {
    /**
     * The constructor is private and only the three factories below create instances, so action is
     * 1, 2 or 3.
     */
    public static class SetElectronicCardParam {
        private final int action;
        private final ElectronicCard card;

        private SetElectronicCardParam(int action, ElectronicCard card) {
            this.action = action;
            this.card = card;
        }

        public static SetElectronicCardParam create(ElectronicCard card) {
            return new SetElectronicCardParam(1, card);
        }

        public static SetElectronicCardParam update(ElectronicCard card) {
            return new SetElectronicCardParam(2, card);
        }

        /**
         * Delete needs only the id, so a new card is made and just its id is set; name and value
         * keep whatever a freshly built ElectronicCard holds and are still encoded.
         */
        public static SetElectronicCardParam delete(int id) {
            ElectronicCard card = new ElectronicCard();
            card.setId(id);
            return new SetElectronicCardParam(3, card);
        }
    }

    private final SetElectronicCardParam param;

    public SetElectronicCard(BoolCallback callback, SetElectronicCardParam param) {
        super(callback);
        this.param = param;
    }

    @Override
    public byte[] sendBytes() {
        // A null param or card fails here or at the next line with a NullPointerException, since
        // nothing checks for it.
        ElectronicCard card = param.card;
        byte[] units = OpCodec.encode(card.getId(), card.getName(), card.getValue());
        // Two extra bytes for the header: with 10 bytes of units the payload is 12 bytes, the
        // units starting at index 2.
        byte[] data = new byte[units.length + 2];
        // Fixed sub-command byte 3, which separates this change frame from other frames sent under
        // command 0x42.
        data[0] = 3;
        // The action fits in one byte without loss because it is only ever 1, 2 or 3.
        data[1] = (byte) param.action;
        System.arraycopy(units, 0, data, 2, units.length);
        return new ProtocolDataBuilder((byte) 0x42, (byte) 0x71).setData(data).build();
    }
}
