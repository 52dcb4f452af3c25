/*
 * Hosts the PAI FAQ list screen. It binds activity_pai_faq to a PAIFaqViewModel and finishes when
 * that model's state becomes finish. While alive, it listens on the default EventBus for its own
 * ItemClickEvent, and each such event opens PAIFaqDetailsActivity with the question and answer
 * text.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPaiFaqBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PAIFaqActivity extends MyBaseActivity<BMAC<ActivityPaiFaqBinding, PAIFaqViewModel>> {

    @Override
    protected BMAC<ActivityPaiFaqBinding, PAIFaqViewModel> newAC() {
        return new BMAC<>(this
                , R.layout.activity_pai_faq
                , null
                , this
                , () -> new PAIFaqViewModel(getApplication())
                , BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAc().getViewModel().state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish:
                        finish();
                        break;
                }
            }
        });
        // Paired with the unregister in onDestroy, so a destroyed screen stops receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No question number is checked here: the event carries an index, but every tap goes to the
     * details page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClickEvent(ItemClickEvent event) {
        startActivity(PAIFaqDetailsActivity.newIntent(this, event.title, event.desc));
    }

    /**
     * This is a separate class from FaqActivity.ItemClickEvent, so EventBus delivers
     * PAIFaqItemViewModel taps here and not to the other list screen.
     */
    public static class ItemClickEvent {
        public final int index;
        public final String title;
        public final String desc;
        public ItemClickEvent(int index, String title, String desc) {
            this.index = index;
            this.title = title;
            this.desc = desc;
        }
    }

}
