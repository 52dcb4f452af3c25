/*
 * Opens the bullet comments page against a bound watch and waits for its single text row. Tapping
 * the row opens an editor in a popup, which is found through the decor view rather than the
 * binding root. The test types new text, confirms with the Button next to the field, and waits for
 * the list to show it. It then opens the preview, checks its only row is laid out with the same
 * text, and closes it. byId searches the whole window tree by id because the popups are not
 * children of the page's layout.
 */
package com.prisavan.module_interaction.ui.page.bullet_comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_service.ServiceTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page lists its small scrolling texts; a tapped row is edited in place and the preview lists it. */
@RunWith(RobolectricTestRunner.class)
public class BulletTextRowsTest {

    /**
     * JUnit runs this after every test, including a failed one, so the stop always pairs with the
     * boundWatch at the test's start.
     */
    @After
    public void tearDown() {
        ServiceTestSupport.stop();
    }

    @Test
    public void tappedRowIsEditedAndPreviewed() {
        // Called before the page is built, so the page starts with a watch already bound.
        WatchPageSupport.boundWatch();
        BulletCommentsActivity activity = Robolectric.buildActivity(BulletCommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BulletCommentsActivity.class)).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView rows = activity.getAc().getBinding().recyclerView;
        // Waiting for exactly one row, rather than any row, also catches a list that loads an
        // extra entry.
        WatchPageSupport.idleUntil(() -> rows.getChildCount() == 1);
        WatchScreens.tap(rows.getChildAt(0));
        // the row's editor pops up over the page
        WatchPageSupport.idleUntil(() -> WatchPageSupport.find(screen, EditText.class) != null);
        // Looked up again because the polling lambda does not keep what it found.
        EditText text = WatchPageSupport.find(screen, EditText.class);
        text.setText("Go team");
        // The confirm button is searched for only under the field's parent container, so buttons
        // elsewhere in the window are not picked.
        WatchScreens.tap(WatchPageSupport.find((View) text.getParent(), Button.class));
        WatchPageSupport.idleUntil(() -> WatchScreens.shows(rows, "Go team"));
        assertTrue(WatchScreens.shows(rows, "Go team"));

        WatchScreens.tap(activity.getAc().getBinding().btnBulletView);
        // The preview list does not exist until the tap is handled, so byId returns null at first;
        // the && stops the cast from ever running on null.
        WatchPageSupport.idleUntil(() -> byId(screen, R.id.recyclerView3) != null && ((RecyclerView) byId(screen, R.id.recyclerView3)).getChildCount() == 1);
        View previewRow = ((RecyclerView) byId(screen, R.id.recyclerView3)).getChildAt(0);
        // A positive height shows the row was measured and laid out, not merely attached.
        assertTrue(previewRow.getHeight() > 0);
        assertEquals("Go team", WatchPageSupport.find(previewRow, SimpleScrollTextView.class).getText());
        WatchScreens.tap(byId(screen, R.id.iv_cancel)); // the preview's close
        // Waiting for the id to disappear confirms that the preview's views have left the window.
        WatchPageSupport.idleUntil(() -> byId(screen, R.id.recyclerView3) == null);
        assertNull(byId(screen, R.id.recyclerView3));
    }

    /** The view with this id under root, popups included. */
    private static View byId(View root, int id) {
        // The search is depth-first in child order, so the first match wins, and root itself is
        // returned when it carries the id.
        if (root.getId() == id) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = byId(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        // Reached when neither root nor any descendant has the id, including for a leaf view.
        return null;
    }
}
