package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.MultiSetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import java.util.List;

/**
 * Sends the list in one frame of command 0x39; the watch answers with the usual set acknowledgement.
 */
public class SetContacts extends MultiSetTask {
    public SetContacts(List<Contact> contactList, BoolCallback callback) {
        super(callback, java.util.Collections.singletonList(new ProtocolDataBuilder((byte) 0x39, (byte) 0x71).setData(OpCodec.encode(contactList)).build()));
    }
}
