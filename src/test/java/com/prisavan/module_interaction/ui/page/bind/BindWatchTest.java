package com.prisavan.module_interaction.ui.page.bind;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_service.bean.ProductConfigs;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.standin.server.LocalAppServer;
import com.prisavan.module_service.util.SM;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Bind a watch found by the search, bind by QR code (camera frames through the scanner stand-in), classic-Bluetooth pairing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class BindWatchTest {

    @After
    public void tearDown() {
        // Runs the WatchScreens stop after every test.
        stop();
    }

    @Test
    public void watchFoundBySearchIsBound() {
        // The returned local server records the bind requests it receives in binds, which the test
        // checks at the end.
        LocalAppServer server = signedIn();
        knownProduct();
        BindDeviceActivity page = open(BindDeviceActivity.class, null);
        // The tap sits inside the polled condition, so it is retried until a row with the MAC has
        // been laid out. Once tapRowOf returns true, polling stops and the tap happens only that
        // once.
        assertTrue(until(() -> page.findViewById(R.id.rv_layout) != null && tapRowOf(page.findViewById(R.id.rv_layout), WatchStandIn.MAC)));
        assertTrue(until(() -> DeviceBindManager.getBindDevice() != null && page.findViewById(R.id.next_button) != null));
        assertEquals(WatchStandIn.MAC, DeviceBindManager.getBindDevice().deviceMac);
        // The local bind alone is not enough: the request must also reach the server.
        assertTrue(until(() -> !server.binds.isEmpty()));
        // the watch was told the bind ended (0x37) and still reads as bound (0x94)
        assertTrue(WatchStandIn.get(0x37) != null && WatchStandIn.get(0x94)[0] == 1);
    }

    @Test
    public void qrCodeOfTheWatchBindsIt() throws Exception {
        LocalAppServer server = signedIn();
        knownProduct();
        BindScanActivity scan = open(BindScanActivity.class, null);
        ViewGroup rim = scan.getAc().getBinding().rim;
        // The scanner's camera view is the rim's last child. onFrame hands it a bitmap as if the
        // camera had seen it.
        RemoteView camera = (RemoteView) rim.getChildAt(rim.getChildCount() - 1);
        camera.onFrame(qr("https://hawofit.test/d?i=" + WatchStandIn.NAME + "|c0ffee006006"));
        assertTrue(until(() -> DeviceBindManager.getBindDevice() != null));
        assertEquals(WatchStandIn.MAC, DeviceBindManager.getBindDevice().deviceMac);
        assertTrue(until(() -> !server.binds.isEmpty()));
    }

    @Test
    public void boundWatchIsPaired() {
        // Pairing starts from an already bound watch. Only the Bluetooth bond is under test here.
        boundWatch();
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchStandIn.MAC);
        BindDevicePairActivity page = open(BindDevicePairActivity.class, null);
        tap(page.getAc().getBinding().pairButton);
        // Both are polled because the bond completes first and the page closes after it.
        assertTrue(until(() -> watch.getBondState() == BluetoothDevice.BOND_BONDED));
        assertTrue(until(page::isFinishing));
    }

    @Test
    public void turnedDownPairingIsShownAsFailed() {
        boundWatch();
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchStandIn.MAC);
        shadowOf(watch).setCreatedBond(false); // the pairing request is turned down: the watch stays unbonded
        BindDevicePairActivity page = open(BindDevicePairActivity.class, null);
        tap(page.getAc().getBinding().pairButton);
        String failed = page.getString(R.string.device_ui_module_bind_pair_failed_dialog_content);
        // Stops on either outcome, so the assertFalse that follows shows that the failure dialog
        // came up and the page stayed open.
        assertTrue(until(() -> page.isFinishing() || PageTestSupport.lastDialogText().contains(failed)));
        assertFalse(page.isFinishing());
    }

    /** The product list the app keeps after fetching it from the server, naming the stand-in watch. */
    private static void knownProduct() {
        ProductConfigs product = new ProductConfigs();
        product.setBleName(WatchStandIn.NAME);
        product.setProductName(WatchStandIn.NAME);
        product.setProductCode("HW04");
        HashMap<String, ProductConfigs> products = new HashMap<>();
        products.put("HW04", product);
        // Saved in shared preferences under the key the app reads its fetched product list from.
        SM.spSaveHashMapObject(RuntimeEnvironment.getApplication(), "hashMapProductConfigs", products);
    }

    /** Taps the words of the search row that shows this text, once the list has it. */
    private static boolean tapRowOf(RecyclerView list, String text) {
        // Only rows currently laid out are searched. Returning false lets until poll again once
        // more rows appear.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                tap(withText(row, text));
                return true;
            }
        }
        return false;
    }

    private static Bitmap qr(String text) throws Exception {
        // A 300×300 matrix. m.get takes the column first, and pixels are stored row after row at
        // y*300+x.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) {
            // Set modules become opaque black and the rest opaque white, which gives the scanner a
            // plain two-tone image.
            for (int x = 0; x < 300; x++) pixels[y * 300 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        return Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888);
    }
}
