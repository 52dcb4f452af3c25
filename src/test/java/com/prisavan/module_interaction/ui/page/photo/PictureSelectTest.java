/*
 * Binds a watch and serves a blue 64x64 PNG at a gallery URI through the shadow content resolver.
 * It then drives PictureSelectActivity: the sync button starts a picker whose result carries that
 * URI, the select-all row toggles the app bar's action icon, and the icon starts the transfer.
 * Last, it checks that LordanixWatchSDK is working, that the archive is in the cache dir, and that
 * WatchStandIn received the file.
 */
package com.prisavan.module_interaction.ui.page.photo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.standin.WatchStandIn;
import com.prisavan.watchface.LordanixWatchSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/** A picture picked from the gallery is converted to the watch's album format and pushed to the watch. */
@RunWith(RobolectricTestRunner.class)
public class PictureSelectTest {

    /**
     * Both the SDK singleton and the service support are stopped so neither carries into the next
     * test.
     */
    @After
    public void tearDown() {
        LordanixWatchSDK.getInstance().stop();
        ServiceTestSupport.stop();
    }

    @Test
    public void pickedPictureIsPushedToTheWatch() {
        WatchPageSupport.boundWatch();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect; the result is real image bytes for
        // the page to decode.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // the gallery's picture
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // A new stream is supplied on each open, so the page can read the picture more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));

        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity.class)).setup().get();
        WatchScreens.tap(activity.getAc().getBinding().syncButtom);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The picker intent goes back with RESULT_OK and the picked URI as its data, as a gallery
        // would answer.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // the picked picture is a cell of the grid, and the sync action shows
        WatchPageSupport.idleUntil(() -> activity.getAc().getBinding().rvLocalMusic.getChildCount() == 1);
        assertTrue(activity.getAc().getBinding().appBar.getAction1Icon().isShown());
        assertNotNull(activity.getAc().getBinding().appBar.getAction1Icon().getDrawable());
        // the select-all row clears the choice, then chooses all again
        WatchScreens.tap(activity.getAc().getBinding().viewSelect);
        assertFalse(activity.getAc().getBinding().appBar.getAction1Icon().isShown());
        WatchScreens.tap(activity.getAc().getBinding().viewSelect);
        assertTrue(activity.getAc().getBinding().appBar.getAction1Icon().isShown());

        WatchScreens.tap(activity.getAc().getBinding().appBar.getAction1Icon());
        // converted to the watch's album format and handed to the watch's file link
        WatchPageSupport.idleUntil(() -> LordanixWatchSDK.getInstance().isWorking());
        assertTrue(LordanixWatchSDK.getInstance().isWorking());
        // A positive length shows the converted album archive was written to photo/target.zip in
        // the cache dir.
        File zip = new File(activity.getCacheDir(), "photo/target.zip");
        assertTrue(zip.getPath(), zip.length() > 0);
        // the watch received the file
        WatchPageSupport.idleUntil(() -> !WatchStandIn.pushedFiles().isEmpty(), () -> activity.previousProgress);
        // The file must be at /music/photo/PNG_1.bin; the failure message is the set of pushed
        // paths.
        assertTrue(WatchStandIn.pushedFiles().keySet().toString(), WatchStandIn.pushedFiles().get("/music/photo/PNG_1.bin").length > 0);
    }
}
