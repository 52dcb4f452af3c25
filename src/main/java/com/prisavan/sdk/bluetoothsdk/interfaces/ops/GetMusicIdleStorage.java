/*
 * Asks for item 3 of the music storage query and returns its integer value. parse keeps the first
 * reply ValueUnit of type 3. done passes the value to the callback without any failure path, so -1
 * reaches onSuccess when no such unit arrived.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops;

import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.GetTask;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.inners.ValueUnit;
import com.prisavan.sdk.bluetoothsdk.interfaces.task.DataParseState;
import com.prisavan.sdk.bluetoothsdk.interfaces.utils.BytesUtils;

import java.util.List;

public class GetMusicIdleStorage extends GetTask {

    /**
     * Starts at -1 and changes only when a type 3 unit is found.
     */
    private int KB = -1;

    public GetMusicIdleStorage(IntValueCallback callback) {
        super(callback);
    }

    @Override
    public DataParseState parse(byte[] buffer) {
        DataParseState state = super.parse(buffer);
        if(state == DataParseState.DONE){
            List<ValueUnit> units = ValueUnit.valueUnitsWith(getBusinessBytes());
            if (units != null){
                for (int i = 0; i < units.size(); i++) {
                    ValueUnit valueUnit = units.get(i);
                    if(valueUnit.getType() == 3){
                        KB = BytesUtils.bytesToInt(valueUnit.getData());
                        // The break makes the first type 3 unit win, and later ones are ignored.
                        break;
                    }
                }
            }

        }

        return state;
    }

    @Override
    protected void done() {
        if (getCallback() == null) {
            super.done();
            return;
        }

        ((IntValueCallback) getCallback()).onSuccess(KB);
        super.done();
    }



    @Override
    public byte[] sendBytes() {
        // Requests only item 3, with length 1 covering that single byte.
        return  new byte[]{'o', (byte) 65,
                'p',
                (byte) 1,
                (byte) 0,
                (byte) 3,
                (byte)143};
    }
}
