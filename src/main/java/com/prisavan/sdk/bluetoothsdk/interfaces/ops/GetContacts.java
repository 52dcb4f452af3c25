/*
 * Reads contacts from the device, asking for a given number of them. The number is the only
 * request argument. When the base parse reports DONE, parse decodes the contact list, and done
 * delivers it to the ContactsCallback.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ContactsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import java.util.ArrayList;

/**
 * Command 0x39; the reply body holds the callback values as value units (value n in units of type n+1).
 */
public class GetContacts extends GetTask {
    /**
     * Used only to build the request. The decoded list is not checked against it, so the reply
     * decides how many contacts come back.
     */
    private final int contactNum;
    private ArrayList<Contact> contacts;

    public GetContacts(int contactNum, ContactsCallback callback) {
        super(callback);
        this.contactNum = contactNum;
    }

    @Override
    public DataParseState parse(byte[] data) {
        DataParseState state = super.parse(data);
        if (state == DataParseState.DONE) {
            byte[] bytes = getBusinessBytes();
            // The decoded list is copied into a new ArrayList to fit the field's declared type.
            contacts = new ArrayList<>(OpCodec.decodeList(bytes, 0, Contact.class));
        }
        return state;
    }

    @Override
    protected void done() {
        if (getCallback() != null) {
            ((ContactsCallback) getCallback()).onSuccess(contacts);
        }
        super.done();
    }

    @Override
    public byte[] sendBytes() {
        return new ProtocolDataBuilder((byte) 0x39, (byte) 0x70).setData(OpCodec.encode(contactNum)).build();
    }
}
