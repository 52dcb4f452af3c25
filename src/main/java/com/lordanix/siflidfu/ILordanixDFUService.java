package com.lordanix.siflidfu;

import android.content.Context;

import java.util.ArrayList;

/**
 * The DFU engine that LordanixDFUService hands out through its binder.
 */
public interface ILordanixDFUService {

    /** Sends the images to the watch with the given address; progress and state go out as local broadcasts. */
    void startActionDFUNand(Context context, String mac, ArrayList<DFUImagePath> images, int mode, int type);
}
