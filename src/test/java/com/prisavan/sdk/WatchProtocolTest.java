/*
 * Drives BluetoothSDK against WatchStandIn through scan, connect and bind, then a series of typed
 * set and get commands. Each callback result goes into one list, so the order of the answers is
 * checked as well. connectStandIn is the shared entry point that other test classes use: it
 * enables WatchStandIn, initialises the SDK with a chosen MTU, scans, connects to the first device
 * found and asserts the link is up. idle advances Robolectric's main looper, where the callbacks
 * are delivered.
 */
package com.prisavan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.sdk.bluetoothsdk.BluetoothSDK;
import com.prisavan.sdk.bluetoothsdk.callback.ConnectCallback;
import com.prisavan.sdk.bluetoothsdk.core.callback.ScanCallback;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.BoolCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.ContactsCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.IntValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.LongValueCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.callback.TimeFormatCallback;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.TimeFormat;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Scan, connect, bind, then one set and one get command against the watch stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WatchProtocolTest {

    /**
     * Advances the main looper clock by ms and runs whatever falls due. No real time passes, so
     * the scan and connect timers fire at once.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Device connectStandIn() {
        // Uses an MTU of 128, the same value WatchRxFacadeTest.connect passes.
        return connectStandIn(128);
    }

    /** Connected with this MTU asked for (the app asks for 512). */
    static Device connectStandIn(int mtu) {
        WatchStandIn.enable();
        BluetoothSDK.init(RuntimeEnvironment.getApplication(), mtu);
        final List<Device> found = new ArrayList<>();
        BluetoothSDK.scan(1000, new ScanCallback() {
            @Override
            public void onStarted(boolean b) {
            }

            @Override
            public void onFinished(List<Device> list) {
            }

            @Override
            public void onResult(Device device) {
                found.add(device);
            }
        });
        // 1500 ms of looper time outlasts the 1000 ms scan, so results have arrived before found
        // is read. An empty list would throw at get(0).
        idle(1500);
        assertEquals(WatchStandIn.MAC, found.get(0).getMac());
        final List<Object> result = new ArrayList<>();
        BluetoothSDK.connect(found.get(0), new ConnectCallback() {
            @Override
            public void onSuccess(Device device) {
                result.add(device.getMac());
            }

            @Override
            public void onFail(int code) {
                result.add(code);
            }
        });
        // The connect gets 3000 ms. The expected list holds only the MAC, so a failure code or a
        // second callback fails the check.
        idle(3000);
        assertEquals("[" + WatchStandIn.MAC + "]", result.toString());
        assertTrue(BluetoothSDK.isConnected());
        return found.get(0);
    }

    /**
     * Adapts a list to BoolCallback: success appends true and failure appends the code. The list
     * then shows each command's outcome in callback order.
     */
    static BoolCallback record(final List<Object> out) {
        return new BoolCallback() {
            @Override
            public void onSuccess() {
                out.add(true);
            }

            @Override
            public void onFail(int code) {
                out.add(code);
            }
        };
    }

    @Test
    public void scanConnectBindSetAndGet() {
        connectStandIn();
        final List<Object> out = new ArrayList<>();
        BluetoothSDK.startBind(record(out));
        BluetoothSDK.setBrightness(7, record(out));
        BluetoothSDK.switchWatchfaceForLS(42, record(out));
        BluetoothSDK.setTimeFormat(TimeFormat.H12, record(out));
        // getBrightness is queued Urgent and would overtake the set, so the set runs first.
        idle(1000);
        // The assertion expects getBindState's answer right after the brightness, ahead of the
        // face and time-format answers that were requested before it. Answers are therefore
        // checked in the order they arrive, not the order of the calls.
        BluetoothSDK.getBrightness(new IntValueCallback() {
            @Override
            public void onSuccess(int value) {
                out.add(value);
            }

            @Override
            public void onFail(int code) {
                out.add("fail " + code);
            }
        });
        BluetoothSDK.getCurrentWatchfaceIDForLS(new LongValueCallback() {
            @Override
            public void onSuccess(long value) {
                out.add("face " + value);
            }

            @Override
            public void onFail(int code) {
                out.add("fail " + code);
            }
        });
        BluetoothSDK.getTimeFormat(new TimeFormatCallback() {
            @Override
            public void onSuccess(TimeFormat timeFormat) {
                out.add(timeFormat);
            }

            @Override
            public void onFail(int code) {
                out.add("fail " + code);
            }
        });
        BluetoothSDK.getBindState(new IntValueCallback() {
            @Override
            public void onSuccess(int value) {
                out.add("bound " + value);
            }

            @Override
            public void onFail(int code) {
                out.add("fail " + code);
            }
        });
        idle(2000);
        // The four trues are the bind and the three sets. 7, 42 and H12 read back the values set
        // above, and "bound 1" follows the bind.
        assertEquals("[true, true, true, true, 7, bound 1, face 42, H12]", out.toString());
    }

    @Test
    public void commandWithoutConnectedWatchFailsWith13() {
        // The SDK is initialised but never connected, so setBrightness has no link and its
        // callback must report code 13 within 500 ms.
        WatchStandIn.enable();
        BluetoothSDK.init(RuntimeEnvironment.getApplication(), 128);
        final List<Object> out = new ArrayList<>();
        BluetoothSDK.setBrightness(3, record(out));
        idle(500);
        assertEquals("[13]", out.toString());
    }

    @Test
    public void contactsTheWatchHoldsAreReadBack() {
        connectStandIn();
        // WatchStandIn.put stores an OpCodec-encoded answer under each command value: one holds
        // the number 2 and the other the two contacts. getContacts then reads back data encoded by
        // the same codec.
        WatchStandIn.put(0x3A, OpCodec.encode(2));
        WatchStandIn.put(0x39, OpCodec.encode(Arrays.asList(new Contact("1", "Ann", "111222"), new Contact("2", "Bob", "333444"))));
        final List<Object> out = new ArrayList<>();
        BluetoothSDK.getContacts(new ContactsCallback() {
            @Override
            public void onSuccess(ArrayList<Contact> contacts) {
                for (Contact c : contacts) out.add(c.getName() + " " + c.getNumber());
            }

            @Override
            public void onFail(int code) {
                out.add("fail " + code);
            }
        });
        idle(1000);
        assertEquals("[Ann 111222, Bob 333444]", out.toString());
    }
}
