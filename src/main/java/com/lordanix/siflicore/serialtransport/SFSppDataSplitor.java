package com.lordanix.siflicore.serialtransport;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Cuts data into pieces of at most mtu bytes for the SPP socket.
 */
public class SFSppDataSplitor {
    public static ArrayList<byte[]> split(byte[] data, int mtu) {
        ArrayList<byte[]> list = new ArrayList<>();
        int size = mtu > 0 ? mtu : Math.max(data.length, 1);
        for (int i = 0; i < data.length; i += size) {
            list.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + size)));
        }
        return list;
    }
}
