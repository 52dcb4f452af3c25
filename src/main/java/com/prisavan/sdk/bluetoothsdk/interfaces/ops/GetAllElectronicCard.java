/*
 * Requests the card wallet list and hands it to a typed callback. sendBytes builds the request.
 * Once the reply is fully parsed, parse decodes every card into the cards field, and done passes
 * that field to the callback before the base class finishes the task.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TypedBaseInterfaceCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;

import java.util.List;

/**
 * Lists the cards of the card wallet: command 0x42, sub-command 1; the reply holds one value unit of
 * type 1 per card (id, name).
 */
public class GetAllElectronicCard extends GetTask {
    private List<ElectronicCard> cards;

    public GetAllElectronicCard(TypedBaseInterfaceCallback<List<ElectronicCard>> callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            // Decoding starts at value position 0 and takes as many cards as the body holds. If
            // parse never reaches DONE, cards stays null and done delivers null.
            cards = OpCodec.decodeList(getBusinessBytes(), 0, ElectronicCard.class);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void done() {
        // With no callback the result is dropped, but super.done still runs, so the task still
        // finishes.
        if (getCallback() != null) {
            ((TypedBaseInterfaceCallback<List<ElectronicCard>>) getCallback()).onSuccess(cards);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        // The body is the single raw byte 1 rather than an OpCodec encoding.
        return new ProtocolDataBuilder((byte) 0x42, (byte) 0x70).setData(new byte[]{1}).build();
    }
}
