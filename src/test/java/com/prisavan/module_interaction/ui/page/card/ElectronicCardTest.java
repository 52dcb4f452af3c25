package com.prisavan.module_interaction.ui.page.card;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.module_service.device_manager.DeviceManager;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.ElectronicCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.stream.Collectors;


/** S15 electronic cards: cards added from the card list are kept on the watch and listed again, each with its own id. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCardTest {

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void twoNewCardsAreListedWithTheirOwnIds() {
        HealthPages.boundWatch();
        ActivityController<CardListActivity> list = Robolectric.buildActivity(CardListActivity.class).setup().visible();
        ViewGroup rows = list.get().getAc().getBinding().cardsItemContainer;
        for (String name : new String[]{"Gym", "Bank"}) {
            list.get().getAc().getBinding().addBtn.performClick();
            CardEditActivity edit = open(CardEditActivity.class, shadowOf(list.get()).getNextStartedActivity());
            edit.getAc().getViewModel().getName().set(name);
            edit.getAc().getViewModel().getValue().set("HW-" + name);
            edit.getAc().getBinding().save.performClick();
            // the success tip closes the edit screen; back on the list, which reads the cards from the watch again
            assertTrue(until(edit::isFinishing));
            int listed = rows.getChildCount() + 1;
            list.pause().stop().start().resume();
            assertTrue(until(() -> rows.getChildCount() == listed));
        }
        assertTrue(shows(rows, "Gym") && shows(rows, "Bank"));
        assertEquals(Arrays.asList(1, 2), get(DeviceManager.getCachedElectronicCard()).stream().map(ElectronicCard::getId).collect(Collectors.toList()));
    }
}
