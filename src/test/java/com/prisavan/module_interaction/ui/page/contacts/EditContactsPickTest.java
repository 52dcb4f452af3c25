/*
 * Registers a content provider under the contacts authority that answers every query with the same
 * two people, Ann and Bob. Before each test, setUp opens the picker and waits for both contacts to
 * load and for the wait popup to close. One test ticks Ann by tapping her row and then checks that
 * select all ticks the second contact. The other searches for "bob" in the separate search list
 * and then searches for "zed" to get the no-result words.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import static com.prisavan.module_interaction.ui.page.device_setting.WatchScreens.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.find_watch.WatchPageSupport;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Picking from the phone book: a tapped row is ticked, select all ticks the rest, and a contact is found by search (none, with the no-result words). */
@RunWith(RobolectricTestRunner.class)
public class EditContactsPickTest {

    /** The phone book holding Ann and Bob. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Returning true tells the platform the provider loaded.
         */
        @Override public boolean onCreate() { return true; }

        /**
         * The uri, selection, arguments and order are ignored, so every query, whatever its
         * filter, gets both rows.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are named by the caller's projection; MatrixCursor.addRow throws
            // IllegalArgumentException when a row's length differs from the column count, so a
            // projection of other than four columns fails here.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Ann", "111222", 0, 1});
            c.addRow(new Object[]{"Bob", "333444", 0, 2});
            return c;
        }

        /**
         * The remaining methods change nothing and report null or zero affected rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Built fresh by setUp before each test, so no ticks carry over between tests.
     */
    private EditContactsActivity page;

    @Before
    public void setUp() {
        // The provider is registered before the page opens, so the page's load reaches it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        page = open(EditContactsActivity.class, null);
        // A size of 2 shows both cursor rows came through into the view model.
        assertTrue(until(() -> page.getAc().getViewModel().contactsData.size() == 2));
        // the load's wait popup over the page closes after it (taken off 500 ms after the load ends)
        assertTrue(until(() -> WatchPageSupport.find(page.getWindow().getDecorView(), BasePopupView.class) == null));
    }

    @Test
    public void tappedContactIsTicked() {
        // The main list lives in the IndexableLayout with id indexableLayouts; search results are
        // in a different one.
        RecyclerView rows = ((IndexableLayout) page.findViewById(R.id.indexableLayouts)).getRecyclerView();
        assertTrue(until(() -> rowShowing(rows, "Ann") != null));
        tap(rowShowing(rows, "Ann"));
        // The ticks are read from the view model's data, not from the row views.
        assertTrue(until(() -> page.getAc().getViewModel().contactsData.get(0).isChecked()));
        tap(page.findViewById(R.id.ll_select_all));
        assertTrue(until(() -> page.getAc().getViewModel().contactsData.get(1).isChecked()));
    }

    @Test
    public void contactFoundBySearch() {
        ((SearchView) page.findViewById(R.id.picker_searchviews)).setQuery("bob", false);
        // The search results list, separate from the full list used in the other test.
        RecyclerView found = ((IndexableLayout) page.findViewById(R.id.index_layout)).getRecyclerView();
        assertTrue(until(() -> rowShowing(found, "Bob") != null));
        ((SearchView) page.findViewById(R.id.picker_searchviews)).setQuery("zed", false);
        // "zed" matches neither name, so the page shows the no-result string instead of rows.
        assertTrue(until(() -> shown(page.getWindow().getDecorView(), page.getString(R.string.no_result)) != null));
    }

    /** The laid-out row of the list that shows this text, or null. */
    private static View rowShowing(RecyclerView list, String text) {
        // Only children currently laid out are checked, so a row scrolled off screen gives null;
        // callers poll with until.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }
}
