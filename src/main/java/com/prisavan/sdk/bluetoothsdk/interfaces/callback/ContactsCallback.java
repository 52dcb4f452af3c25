/*
 * Request result delivering Contact entries; the parameter is typed ArrayList, not List.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.callback;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import java.util.ArrayList;
import java.util.List;

public interface ContactsCallback extends BaseInterfaceCallback {
    void onSuccess(ArrayList<Contact> arrayList);
}
