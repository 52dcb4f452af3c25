/*
 * Feeds system events into BluetoothStateManager and NetworkStateManager and checks the Boolean
 * each one publishes. Bluetooth changes arrive as ACTION_STATE_CHANGED broadcasts. Network changes
 * come from calling the callback the manager registered with ConnectivityManager directly. After
 * each event the main looper is idled so delivery finishes before the value is read.
 */
package com.prisavan.module_service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.prisavan.module_service.core.BluetoothStateManager;
import com.prisavan.module_service.device_manager.NetworkStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bluetooth on/off receiver and network state monitor. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAndNetworkStateTest {

    @Test
    public void bluetoothTurningOffAndOnIsPublished() {
        Application app = RuntimeEnvironment.getApplication();
        // Must run before the broadcasts, since it sets up what turns them into published values;
        // destroy at the end of the test matches it.
        BluetoothStateManager.initialize(app);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_ON));
        // Broadcast delivery and main-thread posts wait on the paused main looper, so the value is
        // only read after idling it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, BluetoothStateManager.bluetoothServiceEnabled.getValue());
        // A state between on and off publishes nothing new.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, BluetoothStateManager.bluetoothServiceEnabled.getValue());
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, BluetoothStateManager.bluetoothServiceEnabled.getValue());
        BluetoothStateManager.destroy(app);
    }

    @Test
    public void networkLossAndReturnArePublished() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkStateManager manager = NetworkStateManager.getInstance(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Takes the first network callback registered on the shadowed ConnectivityManager, relying
        // on getInstance having registered one; the calls below pass a null Network.
        ConnectivityManager.NetworkCallback callback = shadowOf(cm).getNetworkCallbacks().iterator().next();
        callback.onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, manager.getNetworkState().getValue());
        callback.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, manager.getNetworkState().getValue());
    }
}
