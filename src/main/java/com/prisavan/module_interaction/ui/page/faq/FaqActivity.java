/*
 * Hosts the FAQ list screen. It binds activity_faq to a FaqViewModel and closes itself when that
 * model's state becomes finish. While alive, it listens on the default EventBus for the
 * ItemClickEvent that FaqItemViewModel posts when a row is tapped. Each event opens either
 * FaqSpecial1Activity, keyed by the question number, or FaqDetailsActivity with the question and
 * answer text.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityFaqBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.faq.special.FaqSpecial1Activity;
import com.cydetro.android.scaffold.framework.BMAC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaqActivity extends MyBaseActivity<BMAC<ActivityFaqBinding, FaqViewModel>> {

    @Override
    protected BMAC<ActivityFaqBinding, FaqViewModel> newAC() {
        // The lambda is the factory that gives this screen its FaqViewModel, and BR.vm is the
        // binding variable the model is set on.
        return new BMAC<>(this
                , R.layout.activity_faq
                , null
                , this
                , () -> new FaqViewModel(getApplication())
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
        // This registration is paired with the unregister in onDestroy. While registered, this
        // instance receives every posted FaqActivity.ItemClickEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs startActivity on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClickEvent(ItemClickEvent event) {
        // These question numbers go to the special page. For example, index 4 opens
        // FaqSpecial1Activity with 4, while index 3 falls through to the plain details page.
        if (event.index==1||event.index==2||event.index==4||event.index==15||event.index==18
            ||event.index==6||event.index==7||event.index==9||event.index==10) {
            startActivity(FaqSpecial1Activity.newIntent(this, event.index));
        } else {
            startActivity(FaqDetailsActivity.newIntent(this, event.title, event.desc));
        }
    }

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
