package com.prisavan.module_interaction.ui.page.telephone;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.prisavan.hawofit.AppTestSupport;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.contacts.EditContactsActivity;
import com.prisavan.module_interaction.ui.page.device_setting.GeneralFunctionsSettingActivity;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** SOS contact: the contacts row opens the phone book; an empty input and a name without a number are refused; name and number reach the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class SosContactTest {

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void contactTypedAndSentToWatch() {
        AppTestSupport.boundWatch(AppTestSupport.standInProduct().setHasSOS(true).setSosSupportedVersion("1.0.0").setSosSupportedBuild(1)); // a watch with SOS: the hub shows its row
        GeneralFunctionsSettingActivity hub = open(GeneralFunctionsSettingActivity.class, null);
        tap(hub.getAc().getBinding().onSos);
        SosTelephoneActivity sos = open(SosTelephoneActivity.class, shadowOf(hub).getNextStartedActivity());

        // the contacts row opens the phone book's picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(sos.getAc().getBinding().sosTelephoneEdit);
        assertTrue(until(() -> shadowOf(sos).peekNextStartedActivityForResult() != null));
        assertEquals(EditContactsActivity.class.getName(), shadowOf(sos).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(sos.getAc().getBinding().sosTelephoneName);
        type(sos, "", false);
        type(sos, "Mom Margaret Elizabeth Johnson-Lees", true, "Margaret", "Rosemary"); // 35 of the 40 bytes, a word typed over
        tap(sos.getAc().getBinding().save);
        idle(1000);
        assertNull(WatchStandIn.get(0x7F)); // a name without a number
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the save button's double-tap guard

        tap(sos.getAc().getBinding().sosTelephonePhone);
        type(sos, "5551234", true);
        tap(sos.getAc().getBinding().save);
        assertTrue(until(() -> WatchStandIn.get(0x7F) != null));
        String sent = new String(WatchStandIn.get(0x7F), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("Mom Rosemary Elizabeth") && sent.contains("5551234"));
    }

    /** Types into the input page the SOS page opened and hands its result back, as the system does. */
    private static void type(SosTelephoneActivity sos, String text, boolean accepted, String... wordAndNew) {
        Intent asked = shadowOf(sos).peekNextStartedActivityForResult().intent;
        SingleInputActivity input = open(SingleInputActivity.class, asked);
        EditText edit = input.getAc().getBinding().edtInput;
        edit.setText(text);
        if (wordAndNew.length == 2) { // the word selected and the new one typed over it, as the keyboard does
            edit.setSelection(text.indexOf(wordAndNew[0]), text.indexOf(wordAndNew[0]) + wordAndNew[0].length());
            edit.onCreateInputConnection(new EditorInfo()).commitText(wordAndNew[1], 1);
        }
        tap(input.getWindow().getDecorView(), input.getString(R.string.layouts_edit_done));
        assertEquals(accepted, input.isFinishing());
        if (accepted) {
            shadowOf(sos).getNextStartedActivityForResult();
            shadowOf(sos).receiveResult(asked, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        }
    }
}
