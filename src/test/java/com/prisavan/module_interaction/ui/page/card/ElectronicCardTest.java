package com.prisavan.module_interaction.ui.page.card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.module_interaction.health.HealthPages;
import com.prisavan.sdk.standin.WatchStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.time.Duration;


/** S15 electronic cards: a new card saved on the edit screen is stored on the watch. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCardTest {

    @After
    public void tearDown() {
        HealthPages.stop();
    }

    @Test
    public void newCardReachesTheWatch() {
        HealthPages.boundWatch();
        // As the card list's add button opens it: no id, a new card.
        CardEditActivity activity = Robolectric.buildActivity(CardEditActivity.class,
                CardEditActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), null)).setup().visible().get();
        CardEditViewModel vm = activity.getAc().getViewModel();
        vm.getName().set("Gym");
        vm.getValue().set("HW-12345");
        vm.saveData();
        // The save runs on the watch; the edit screen shows the result.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            HealthPages.sleep(20);
        }
        // What the watch keeps for its card wallet (command 0x42): the new card with its name and code.
        String kept = new String(WatchStandIn.get(0x42), StandardCharsets.UTF_8);
        assertTrue(kept, kept.contains("Gym") && kept.contains("HW-12345"));
    }
}
