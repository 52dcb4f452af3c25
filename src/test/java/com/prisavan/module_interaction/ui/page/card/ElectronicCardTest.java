package com.prisavan.module_interaction.ui.page.card;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.huawei.hms.ml.scan.HmsScan;
import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.page.telephone.SingleInputActivity;

import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.stream.Collectors;


/** Electronic cards: cards added from the card list (named on the input page, their code from the scanner) are kept on the watch and listed again, each with its own id. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCardTest {

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void twoNewCardsAreListedWithTheirOwnIds() {
        HealthPages.boundWatch();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        ActivityController<CardListActivity> list = Robolectric.buildActivity(CardListActivity.class).setup().visible();
        ViewGroup rows = list.get().getAc().getBinding().cardsItemContainer;
        for (String name : new String[]{"Gym", "Bank"}) {
            tap(list.get().getAc().getBinding().addBtn);
            CardEditActivity edit = open(CardEditActivity.class, shadowOf(list.get()).getNextStartedActivity());
            // the name row opens the input page, whose answer names the card
            tap(edit.getAc().getBinding().llEditName);
            Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
            SingleInputActivity input = open(SingleInputActivity.class, asked);
            input.getAc().getBinding().edtInput.setText(name);
            tap(input.getWindow().getDecorView(), input.getString(R.string.layouts_edit_done));
            shadowOf(edit).receiveResult(asked, Activity.RESULT_OK, shadowOf(input).getResultIntent());
            // the code's card opens the scanner, whose answer is the card's code
            tap(edit.getAc().getBinding().qrcodeContainer);
            assertTrue(until(() -> shadowOf(edit).peekNextStartedActivityForResult() != null));
            Intent scan = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(CardScanActivity.class.getName(), scan.getComponent().getClassName());
            shadowOf(edit).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("HW-" + name, HmsScan.QRCODE_SCAN_TYPE)));
            tap(edit.getAc().getBinding().save);
            // the success tip closes the edit screen; back on the list, which reads the cards from the watch again
            assertTrue(until(edit::isFinishing));
            int listed = rows.getChildCount() + 1;
            list.pause().stop().start().resume();
            assertTrue(until(() -> rows.getChildCount() == listed));
        }
        assertTrue(shows(rows, "Gym") && shows(rows, "Bank"));
        assertEquals(Arrays.asList(1, 2), get(DeviceManager.getCachedElectronicCard()).stream().map(ElectronicCard::getId).collect(Collectors.toList()));
        // the second card's row opens its page, whose app bar deletes it from the watch
        assertTrue(until(() -> WatchPageSupport.find(rows.getRootView(), BasePopupView.class) == null)); // the reload's wait popup is gone
        tap(rows, "Bank");
        CardEditActivity second = open(CardEditActivity.class, started(list.get(), CardEditActivity.class));
        tap(second.getAc().getBinding().appBar.getAction1Icon());
        tap(second.getWindow().getDecorView().findViewById(R.id.tv_confirm));
        assertTrue(until(second::isFinishing));
        list.pause().stop().start().resume();
        assertTrue(until(() -> rows.getChildCount() == 1 && shows(rows, "Gym")));
        assertEquals(Arrays.asList(1), get(DeviceManager.getCachedElectronicCard()).stream().map(ElectronicCard::getId).collect(Collectors.toList()));
    }
}
