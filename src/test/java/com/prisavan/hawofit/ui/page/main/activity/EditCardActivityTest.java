/*
 * Checks that moving the first enabled card to the last row of EditCardActivity's list takes it
 * off the health tab. moveItem is called on the adapter through reflection, and the result is read
 * back from ActivityCardManager. Afterwards the enabled list must not contain the card, and the
 * last entry of getCardTypeList must be that card with its flag false.
 */
package com.prisavan.hawofit.ui.page.main.activity;

import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.hawofit.R;
import com.prisavan.module_interaction.core.ActivityCardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A card dragged below the "more cards" header leaves the health tab's cards. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class EditCardActivityTest {

    @Test
    public void cardDraggedToTheDisabledSectionIsNoLongerShown() throws Exception {
        EditCardActivity activity = Robolectric.buildActivity(EditCardActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A snapshot taken before the move; its first pair is the first card and its flag, which
        // must be true at the start.
        List<Pair<ActivityCardManager.CardType, Boolean>> before = ActivityCardManager.getCardTypeList();
        ActivityCardManager.CardType first = before.get(0).first;
        assertTrue(before.get(0).second);

        // The drag: row 1 (the first enabled card) to the last row, under header2.
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // getMethod finds only public methods, including inherited ones, so moveItem must be
        // public somewhere in the adapter's class hierarchy.
        Method move = adapter.getClass().getMethod("moveItem", int.class, int.class);
        // setAccessible lets the call go through even when the adapter's own class is not public.
        move.setAccessible(true);
        // From row 1, the first enabled card below the top header, to the last index, the bottom
        // of the disabled section.
        move.invoke(adapter, 1, adapter.getItemCount() - 1);

        assertFalse(ActivityCardManager.getEnabledCardListLiveData().getValue().contains(first));
        // before.size() - 1 is used as the last index, which holds only if the move keeps the
        // number of card types unchanged.
        Pair<ActivityCardManager.CardType, Boolean> last = ActivityCardManager.getCardTypeList().get(before.size() - 1);
        assertEquals(first, last.first);
        assertFalse(last.second);
    }
}
