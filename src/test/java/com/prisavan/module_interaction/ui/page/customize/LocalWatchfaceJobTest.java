/*
 * Binds a watch through the local app server and offers its product as round. It then stores one
 * saved face in Room for the current user and bound device, whose "time" image group carries the
 * colour 0xFF00FF00. The test opens the faces page, switches to the local tab, and taps the first
 * row of the local fragment's list. It then opens the HR editor that the tap started. The test
 * passes when an icon in the editor is tinted with that colour in SRC_ATOP mode. The Room insert
 * completes before the page opens, so the page's first load can see the face.
 */
package com.prisavan.module_interaction.ui.page.customize;

import static org.junit.Assert.assertEquals;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.core.WatchfaceRes;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ConnectAndBindTest;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.bean.Watchface;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.core.db.DatabaseManager;
import com.prisavan.module_service.device_manager.DeviceBindManager;
import com.prisavan.module_service.standin.server.LocalAppServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/** The local watch faces page (its own class: the case changes the watch's product, which the editor cases take as the app's default). */
@RunWith(RobolectricTestRunner.class)
public class LocalWatchfaceJobTest {

    /**
     * Runs after the test, pass or fail, pairing with the boundWatch at its start.
     */
    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    /** On a round watch without the 04 editor, a saved face tapped among the local faces opens in its editor with its own font colour. */
    @Test
    public void savedFaceOpensWithItsColour() throws Exception {
        // The server is kept so the product it offers can be changed on the next line.
        LocalAppServer server = ConnectAndBindTest.boundWatch();
        AppTestSupport.offerNow(server, AppTestSupport.standInProduct().setShape("round"));
        Watchface face = new Watchface();
        // User id and device type come from the logged-in user and the bound device, so the face
        // belongs to this session.
        face.setUserId(SecurityContextHolder.getUser().userInfoId);
        face.setDeviceType(DeviceBindManager.getBindDevice().deviceId);
        face.setBg("");
        // Because the left operand is a String, "+ 1" appends the character 1 as text; it does not
        // add one to the constant.
        face.setDecal("decal" + WatchfaceRes.ON_MY_WATCH_FACE + 1);
        Watchface.ImageGroup time = new Watchface.ImageGroup();
        time.setName("time");
        time.setColor(0xFF00FF00);
        // The image group's name and colour are what the editor reads back as the face's font
        // colour.
        face.setWeight(Collections.singletonList(time));
        // subscribeOn(io) keeps the Room write off the main thread, which Room refuses by default,
        // and blockingGet waits for it to finish.
        DatabaseManager.database().watchfaceLocal().insert(face).subscribeOn(Schedulers.io()).blockingGet();
        WatchfaceActivity faces = WatchScreens.open(WatchfaceActivity.class, null);
        WatchScreens.tap(faces.getWindow().getDecorView(), faces.getString(R.string.device_ui_module_watch_face_local));
        // The local tab's fragment is found by its tag f1, and its RecyclerView holds the rows.
        RecyclerView saved = WatchPageSupport.find(((LocalWatchfaceFragment) faces.getSupportFragmentManager().findFragmentByTag("f1")).getView(), RecyclerView.class);
        // The result of until is not asserted here; the tap on the first row would fail if the
        // list were empty.
        WatchScreens.until(() -> saved.getChildCount() == 2);
        WatchScreens.tap(WatchfaceCenterJobsTest.shownClickable(saved.getChildAt(0)));
        // started takes the intent the tap launched, so the editor opens with the row's face data.
        WatchfaceEditHRActivity editor = WatchScreens.open(WatchfaceEditHRActivity.class, WatchScreens.started(faces, WatchfaceEditHRActivity.class));
        // an icon on the face, tinted with the face's font colour
        ImageView icon = (ImageView) ((ViewGroup) ((ViewGroup) editor.getAc().getBinding().getRoot()).getChildAt(5)).getChildAt(2);
        // PorterDuffColorFilter compares by colour and mode, so a freshly built filter equals the
        // one the editor applied; the wait covers an asynchronous tint.
        WatchScreens.until(() -> new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_ATOP).equals(icon.getColorFilter()));
        assertEquals(new PorterDuffColorFilter(0xFF00FF00, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    }
}
