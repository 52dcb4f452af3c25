/*
 * Supplies the sleep FAQ screen with five question-and-answer entries, read from string resources
 * in the constructor. The entries sit in an observable list that is bound item by item to
 * view_sleep_faq_item through the vm variable. finishActivity publishes a finish state, which
 * SleepFaqActivity observes in order to close itself.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

import java.util.Collections;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SleepFaqViewModel extends MyBaseViewModel {


    public SleepFaqViewModel(Application application) {
        super(application);

        // faqItemViewModels already exists here because field initializers run before the
        // constructor body. Each answer is a single resource string, and indexes 0 to 4 match list
        // positions.
        Collections.addAll(faqItemViewModels,
                //标题+回答的集合
                new SleepFaqItemViewModel(0,
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question1),
                                getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer1)
                        ),
                new SleepFaqItemViewModel(1,
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question2),
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer2)
                ),
                new SleepFaqItemViewModel(2,
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question3),
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer3)
                ),
                new SleepFaqItemViewModel(3,
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question4),
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer4)
                ),
                new SleepFaqItemViewModel(4,
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_question5),
                        getApplication().getString(R.string.device_ui_module_summary_sleep_problems_answer5)
                )
        );
    }

    /**
     * Starts empty. SleepFaqActivity ignores null values and calls finish on
     * ViewModelState.finish.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public final ObservableArrayList<SleepFaqItemViewModel> faqItemViewModels = new ObservableArrayList<>();
    /**
     * The item layout must declare a variable named vm of type SleepFaqItemViewModel for this
     * binding to apply.
     */
    public final ItemBinding<SleepFaqItemViewModel> faqItemViewModelItemBinding = ItemBinding.of(BR.vm, R.layout.view_sleep_faq_item);

    /**
     * Must be called on the main thread, as LiveData.setValue requires.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public enum ViewModelState {
        finish,
    }
}
