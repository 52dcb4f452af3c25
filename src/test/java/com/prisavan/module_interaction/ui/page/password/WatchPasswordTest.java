package com.prisavan.module_interaction.ui.page.password;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The passcode page reads the watch's passcode; a wrong old code is refused, a change reaches the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchPasswordTest {

    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void changesThePasscodeOnTheWatch() {
        WatchPageSupport.boundWatch();
        // the watch's passcode as its get (command 0x03, key 0x10) answers it
        WatchStandIn.put(0x03, new byte[]{0x10, '1', '2', '3', '4'});
        WatchPasswordActivity page = Robolectric.buildActivity(WatchPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchPasswordActivity.class)).setup().get();
        WatchPasswordViewModel pageVm = page.getAc().getViewModel();
        WatchPageSupport.idleUntil(() -> "1234".equals(pageVm.password.get()));
        assertEquals("1234", pageVm.password.get());

        // with a passcode set, the page offers change and clear, not set
        View screen = page.getWindow().getDecorView();
        assertNull(WatchScreens.shown(screen, page.getString(R.string.device_ui_module_password_title_set_passcode)));
        assertNotNull(WatchScreens.shown(screen, page.getString(R.string.device_ui_module_password_title_clear_passcode)));
        WatchScreens.tap(screen, page.getString(R.string.device_ui_module_password_title_change_passcode));
        WatchPasswordInputActivity input = Robolectric.buildActivity(WatchPasswordInputActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        WatchPasswordInputViewModel vm = input.getAc().getViewModel();
        input.getAc().getBinding().editText.setText("0000");
        // refused: the step stays at "old passcode" (an accepted one clears the field), the watch keeps its code
        assertEquals("0000", vm.value.get());
        assertArrayEquals(new byte[]{0x10, '1', '2', '3', '4'}, WatchStandIn.get(0x03, 0x10));
        vm.reset(); // what dismissing the failure tip does
        for (String code : new String[]{"1234", "5678", "5678"}) {
            input.getAc().getBinding().editText.setText(code);
            WatchPageSupport.idleFor(300);
        }
        WatchPageSupport.idleUntil(() -> WatchStandIn.get(0x03, 0x10)[1] == '5');
        assertArrayEquals(new byte[]{0x10, '5', '6', '7', '8'}, WatchStandIn.get(0x03, 0x10));
    }
}
