package com.prisavan.module_interaction.ui.page.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prisavan.hawofit.HawofitApplication;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.page.account.PageTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** M3: the FAQ lists its questions and a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HawofitApplication.class)
public class FaqTest {

    @Test
    public void questionOpensDetailsWithItsAnswer() {
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        FaqViewModel vm = faq.getAc().getViewModel();
        assertTrue(vm.faqItemViewModels1.size() > 0 && vm.faqItemViewModels3.size() > 0);
        FaqItemViewModel item = vm.faqItemViewModels1.get(0);
        item.onExpandClickCommand.execute();
        Intent next = shadowOf(faq).getNextStartedActivity();
        FaqDetailsActivity details = Robolectric.buildActivity(FaqDetailsActivity.class, next).setup().get();
        assertEquals(item.question, ((TextView) details.findViewById(R.id.tv_faq_title)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_faq_desc)).getText().length() > 0);
    }
}
