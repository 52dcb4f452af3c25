/*
 * Opens each FAQ page as a visible activity, finds its RecyclerViews by walking the view tree, and
 * taps the first row of the first list. It then builds the details activity from the intent that
 * tap started. The test checks that the details page repeats the tapped question as its title and
 * has a non-empty answer.
 */
package com.prisavan.module_interaction.ui.page.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.ui.page.device_setting.WatchScreens;
import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The FAQ, PAI FAQ and sleep FAQ lists draw their questions, and a tapped question opens its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class FaqTest {

    @Test
    public void questionsAreShownAndATappedQuestionOpensItsAnswer() {
        Activity faq = open(FaqActivity.class);
        List<RecyclerView> faqLists = lists(faq);
        // The main FAQ page must hold exactly three lists. getChildCount counts rows that are laid
        // out, not adapter items, so each list must have drawn at least one row.
        assertEquals(3, faqLists.size());
        for (RecyclerView list : faqLists) assertTrue(list.getChildCount() > 0);
        tapFirstQuestion(faq, FaqDetailsActivity.class);
        tapFirstQuestion(open(PAIFaqActivity.class), PAIFaqDetailsActivity.class);
        // The sleep FAQ opens the same details page as the PAI FAQ.
        tapFirstQuestion(open(SleepFaqActivity.class), PAIFaqDetailsActivity.class);
    }

    private static Activity open(Class<? extends Activity> page) {
        // visible() attaches the window so the lists lay out their rows. Without it, getChildAt(0)
        // in tapFirstQuestion could find nothing.
        Activity activity = Robolectric.buildActivity(page).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tapFirstQuestion(Activity page, Class<? extends Activity> detailsPage) {
        // Expects the row to be a ViewGroup whose first child is the question's TextView. Any
        // other row layout fails here with a ClassCastException.
        View row = lists(page).get(0).getChildAt(0);
        String question = ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
        assertTrue(question.length() > 0);
        // Sends a real touch at the row's middle, so the row must be shown on screen.
        WatchScreens.tap(row);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        // Building the details page from the started intent lets it receive whatever that intent
        // carries.
        Activity details = Robolectric.buildActivity(detailsPage, next).setup().get();
        assertEquals(question, ((TextView) details.findViewById(R.id.tv_faq_title)).getText().toString());
        assertTrue(WatchScreens.shows(details.getWindow().getDecorView(), details.getString(R.string.app_me_faq)));
        assertTrue(((TextView) details.findViewById(R.id.tv_faq_desc)).getText().length() > 0);
    }

    private static List<RecyclerView> lists(Activity activity) {
        List<RecyclerView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<RecyclerView> found) {
        // The walk is depth-first and does not look inside a RecyclerView, so get(0) is the first
        // list in tree order.
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
