package com.prisavan.module_interaction.ui.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_service.core.SecurityContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The workout card cycles its preset backgrounds and is drawn into the image that is shared.
 * (The share buttons first probe the sharing sites over the internet, so they are not pressed here.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class ShareWorkoutCardTest {

    @Test
    public void backgroundsCycleAndTheCardBecomesTheShareImage() {
        PageTestSupport.signIn(null, 71L);
        ShareWorkoutsActivity page = Robolectric.buildActivity(ShareWorkoutsActivity.class).setup().visible().get();
        ShareWorkoutsViewModel vm = page.getAc().getViewModel();
        for (int i = 1; i <= vm.bgArr.length; i++) {
            WatchScreens.tap(page.findViewById(R.id.share_page_next));
            assertEquals(i % vm.bgArr.length, vm.bgIndex);
        }
        View card = page.findViewById(R.id.share_thumbnail);
        card.layout(0, 0, 343, 502);
        Bitmap image = vm.getBitmap(card);
        assertNotNull(image);
        assertEquals(343, image.getWidth());
        assertEquals(502, image.getHeight());
    }

    /** With no user held yet (signed out, or the profile not loaded), the card still opens, without a name or photo. */
    @Test
    public void cardOpensWhileNoUserIsHeld() {
        SecurityContextHolder.logout();
        shadowOf(Looper.getMainLooper()).idle(); // the user LiveData is posted
        ShareWorkoutsActivity page = Robolectric.buildActivity(ShareWorkoutsActivity.class).setup().visible().get();
        assertTrue(page.findViewById(R.id.share_thumbnail).isShown());
    }
}
