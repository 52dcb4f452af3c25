/*
 * Shows the sleep FAQ list and opens a details screen when an entry is tapped. Item view models
 * post ItemClickEvent on the default EventBus. This activity listens for it while alive and starts
 * PAIFaqDetailsActivity with the tapped entry's title and text. It also closes itself when its
 * view model publishes the finish state.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySleepFaqBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepFaqActivity extends MyBaseActivity<BMAC<ActivitySleepFaqBinding, SleepFaqViewModel>> {

    /**
     * Carries a tapped entry from SleepFaqItemViewModel to this activity, with index holding its
     * list position.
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

    @Override
    protected BMAC<ActivitySleepFaqBinding, SleepFaqViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_sleep_faq, null, this,
                () -> new SleepFaqViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题文字加粗显示
        getAc().getBinding().appBar.setTitleBold();
        // Passing this activity as lifecycle owner stops delivery once it is destroyed. The null
        // check covers the LiveData's initial empty value.
        getAc().getViewModel().state.observe(this, state -> {
            if (state == null) return;
            switch (state) {
                case finish:
                    finish();
                    break;
            }
        });
        // Pairs with the unregister call in onDestroy, so the default bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs this handler, and so startActivity, on the UI thread even if the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemClickEvent(ItemClickEvent event) {
        Intent intent = PAIFaqDetailsActivity.newIntent(this, event.title, event.desc);
        startActivity(intent);
    }

}
