package com.prisavan.module_interaction.ui.page.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.module_service.device_manager.CameraManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.base.OpCodec;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Control;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The camera page puts the watch in camera control, a shutter from the watch and the page's own shutter save photos, the thumbnail opens the gallery, leaving ends it. */
@RunWith(RobolectricTestRunner.class)
public class WatchCameraTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void watchShutterTakesAPhoto() {
        WatchPageSupport.boundWatch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<WatchCameraActivity> c = Robolectric.buildActivity(WatchCameraActivity.class,
                WatchCameraActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x20) != null);
        assertArrayEquals(OpCodec.encode(Control.EnterCameraControl), WatchStandIn.get(0x20));

        // what the SDK's camera listener does when the watch's shutter is pressed
        CameraManager.onWatchTakePicture(0, 1);
        WatchCameraViewModel vm = c.get().getAc().getViewModel();
        WatchPageSupport.idleUntil(() -> vm.galleryThumbnail.get() != null);
        assertNotNull(vm.galleryThumbnail.get());
        // the phone's shutter takes the next one; the gallery's thumbnail opens the photos
        Object first = vm.galleryThumbnail.get();
        WatchScreens.tap(c.get().getAc().getBinding().tackPictureButton);
        WatchPageSupport.idleUntil(() -> vm.galleryThumbnail.get() != first);
        assertNotSame(first, vm.galleryThumbnail.get());
        WatchScreens.tap(c.get().getAc().getBinding().galleryThumbnailButton);
        assertNotNull(shadowOf(c.get()).getNextStartedActivity());

        c.pause().stop();
        WatchPageSupport.idleUntil(() -> Arrays.equals(OpCodec.encode(Control.ExitCameraControl), WatchStandIn.get(0x20)));
        assertArrayEquals(OpCodec.encode(Control.ExitCameraControl), WatchStandIn.get(0x20));
    }
}
