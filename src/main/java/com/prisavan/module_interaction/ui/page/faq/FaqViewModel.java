/*
 * Builds the FAQ content used by the FAQ list and details screens. The constructor reads question
 * and answer strings from resources and groups them into three observable lists of
 * FaqItemViewModel. Each row is rendered through one shared item binding into view_faq_item, and
 * carries a question number that FaqActivity uses to pick its target screen. A state LiveData lets
 * the hosting activity close itself once finishActivity runs. All text is read once at
 * construction, in the locale active at that moment.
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

/**
 * The Application passed in is reached only through getApplication, for string lookups.
 */
public class FaqViewModel extends MyBaseViewModel {

    /**
     * Single state value; each observer shown finishes its activity when it arrives.
     */
    public enum ViewModelState {
        finish
    }

    /**
     * Starts empty, so observers see nothing until finishActivity sets a value. setValue must be
     * called on the main thread.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    /**
     * Six rows with question numbers 5, 13, 19, 20, 23 and 24, in that display order; none of them
     * opens the special page.
     */
    public final ObservableArrayList<FaqItemViewModel> faqItemViewModels1 = new ObservableArrayList<>();//App使用问题
    /**
     * Three rows, questions 2, 3 and 4; of these, 2 and 4 open the special page in FaqActivity.
     */
    public final ObservableArrayList<FaqItemViewModel> faqItemViewModels2 = new ObservableArrayList<>();//功能定位
    /**
     * Sixteen rows: questions 1, 6 to 12, 14 to 18, 21, 22 and 25. Of these, 1, 6, 7, 9, 10, 15
     * and 18 open the special page.
     */
    public final ObservableArrayList<FaqItemViewModel> faqItemViewModels3 = new ObservableArrayList<>();//消息.通知设置问题
    /**
     * One binding serves all three lists: each item is set as the vm variable of a view_faq_item
     * row.
     */
    public final ItemBinding<FaqItemViewModel> faqItemViewModelItemBinding = ItemBinding.of(BR.vm, R.layout.view_faq_item);

    /**
     * Pushes finish to state, which closes any hosting activity observing it. LiveData keeps the
     * latest value, so an observer attached later also receives finish.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public FaqViewModel(Application application) {
        // Multi-part answers are joined with newline separators, so an answer with parts _1 to _4
        // becomes four lines with three breaks and no trailing newline. The local names run two
        // ahead of the question number: answer1_3 holds question 1 and answer1_27 holds question
        // 25. Questions 5, 14, 17, 19, 20 and 21 have a single part and use their _1 string
        // directly in the arrays below.
        super(application);
        //问题1
        String answer1_3 = getApplication().getString(R.string.faq_a1_1) +
                "\n"+getApplication().getString(R.string.faq_a1_2) +
                "\n"+getApplication().getString(R.string.faq_a1_3) +
                "\n"+getApplication().getString(R.string.faq_a1_4) +
                "\n"+getApplication().getString(R.string.faq_a1_5) +
                "\n"+getApplication().getString(R.string.faq_a1_6) ;
        //问题2
        String answer1_4 = getApplication().getString(R.string.faq_a2_1) +
                "\n"+getApplication().getString(R.string.faq_a2_2) +
                "\n"+getApplication().getString(R.string.faq_a2_3) +
                "\n"+getApplication().getString(R.string.faq_a2_4);
        //问题3
        String answer1_5 = getApplication().getString(R.string.faq_a3_1) +
                "\n"+getApplication().getString(R.string.faq_a3_2) +
                "\n"+getApplication().getString(R.string.faq_a3_3) +
                "\n"+getApplication().getString(R.string.faq_a3_4) +
                "\n"+getApplication().getString(R.string.faq_a3_5);
        //问题4
        String answer1_6 = getApplication().getString(R.string.faq_a4_1) +
                "\n"+getApplication().getString(R.string.faq_a4_2);

        //问题6
        String answer1_8 = getApplication().getString(R.string.faq_a6_1) +
                "\n"+getApplication().getString(R.string.faq_a6_2) +
                "\n"+getApplication().getString(R.string.faq_a6_3) +
                "\n"+getApplication().getString(R.string.faq_a6_4) +
                "\n"+getApplication().getString(R.string.faq_a6_5) ;
        //问题7
        String answer1_9 = getApplication().getString(R.string.faq_a7_1) +
                "\n"+getApplication().getString(R.string.faq_a7_2) +
                "\n"+getApplication().getString(R.string.faq_a7_3) +
                "\n"+getApplication().getString(R.string.faq_a7_4) +
                "\n"+getApplication().getString(R.string.faq_a7_5) +
                "\n"+getApplication().getString(R.string.faq_a7_6) +
                "\n"+getApplication().getString(R.string.faq_a7_7) ;
        //问题8
        String answer1_10 = getApplication().getString(R.string.faq_a8_1) +
                "\n"+getApplication().getString(R.string.faq_a8_2) ;
        //问题9
        String answer1_11 = getApplication().getString(R.string.faq_a9_1) +
                "\n"+getApplication().getString(R.string.faq_a9_2) +
                "\n"+getApplication().getString(R.string.faq_a9_3) +
                "\n"+getApplication().getString(R.string.faq_a9_4) +
                "\n"+getApplication().getString(R.string.faq_a9_5) +
                "\n"+getApplication().getString(R.string.faq_a9_6) ;
        //问题10
        String answer1_12 = getApplication().getString(R.string.faq_a10_1) +
                "\n"+getApplication().getString(R.string.faq_a10_2) +
                "\n"+getApplication().getString(R.string.faq_a10_3) +
                "\n"+getApplication().getString(R.string.faq_a10_4) +
                "\n"+getApplication().getString(R.string.faq_a10_5) +
                "\n"+getApplication().getString(R.string.faq_a10_6) ;
        //问题11
        String answer1_13 = getApplication().getString(R.string.faq_a11_1) +
                "\n"+getApplication().getString(R.string.faq_a11_2) +
                "\n"+getApplication().getString(R.string.faq_a11_3) +
                "\n"+getApplication().getString(R.string.faq_a11_4) +
                "\n"+getApplication().getString(R.string.faq_a11_5) +
                "\n"+getApplication().getString(R.string.faq_a11_6) ;
        //问题12
        String answer1_14 = getApplication().getString(R.string.faq_a12_1) +
                "\n"+getApplication().getString(R.string.faq_a12_2) +
                "\n"+getApplication().getString(R.string.faq_a12_3);
        //问题13
        String answer1_15 = getApplication().getString(R.string.faq_a13_1) +
                "\n"+getApplication().getString(R.string.faq_a13_2) +
                "\n"+getApplication().getString(R.string.faq_a13_3);
        //问题15
        String answer1_17 = getApplication().getString(R.string.faq_a15_1) +
                "\n"+getApplication().getString(R.string.faq_a15_2) +
                "\n"+getApplication().getString(R.string.faq_a15_3) ;
        //问题16
        String answer1_18 = getApplication().getString(R.string.faq_a16_1) +
                "\n"+getApplication().getString(R.string.faq_a16_2) +
                "\n"+getApplication().getString(R.string.faq_a16_3) +
                "\n"+getApplication().getString(R.string.faq_a16_4) ;
        //问题18
        String answer1_20 = getApplication().getString(R.string.faq_a18_1) +
                "\n"+getApplication().getString(R.string.faq_a18_2);
        //问题22
        String answer1_24 = getApplication().getString(R.string.faq_a22_1) +
                "\n"+getApplication().getString(R.string.faq_a22_2) +
                "\n"+getApplication().getString(R.string.faq_a22_3) ;
        //问题23
        String answer1_25 = getApplication().getString(R.string.faq_a23_1) +
                "\n"+getApplication().getString(R.string.faq_a23_2);
        //问题24
        String answer1_26 = getApplication().getString(R.string.faq_a24_1) +
                "\n"+getApplication().getString(R.string.faq_a24_2) ;

        //问题25
        String answer1_27 = getApplication().getString(R.string.faq_a25_1) +
                "\n"+getApplication().getString(R.string.faq_a25_2) +
                "\n"+getApplication().getString(R.string.faq_a25_3) ;

        // Arguments are id, question number, question and answer. Ids restart at 0 in each group
        // and follow array order. The question number ties the row to its faq_qN string and to the
        // routing in FaqActivity.
        FaqItemViewModel[] faqItemViewModels11 = new FaqItemViewModel[] {
                new FaqItemViewModel(0, 5, getApplication().getString(R.string.faq_q5), getApplication().getString(R.string.faq_a5_1)),
                new FaqItemViewModel(1, 13, getApplication().getString(R.string.faq_q13), answer1_15),
                new FaqItemViewModel(2, 19, getApplication().getString(R.string.faq_q19), getApplication().getString(R.string.faq_a19_1)),
                new FaqItemViewModel(3, 20, getApplication().getString(R.string.faq_q20), getApplication().getString(R.string.faq_a20_1)),
                new FaqItemViewModel(4, 23, getApplication().getString(R.string.faq_q23), answer1_25),
                new FaqItemViewModel(5, 24, getApplication().getString(R.string.faq_q24), answer1_26)
        };
        // Question numbers here must stay in step with FaqActivity's routing list, since changing
        // one moves the row to the other target screen.
        FaqItemViewModel[] faqItemViewModels22 = new FaqItemViewModel[] {
                new FaqItemViewModel(0, 2, getApplication().getString(R.string.faq_q2), answer1_4),
                new FaqItemViewModel(1, 3, getApplication().getString(R.string.faq_q3), answer1_5),
                new FaqItemViewModel(2, 4, getApplication().getString(R.string.faq_q4), answer1_6)
        };
        // The blank lines inside this array only separate entries and add no rows.
        FaqItemViewModel[] faqItemViewModels33 = new FaqItemViewModel[] {
                new FaqItemViewModel(0, 1, getApplication().getString(R.string.faq_q1), answer1_3),

                new FaqItemViewModel(1, 6, getApplication().getString(R.string.faq_q6), answer1_8),
                new FaqItemViewModel(2, 7, getApplication().getString(R.string.faq_q7), answer1_9),
                new FaqItemViewModel(3, 8, getApplication().getString(R.string.faq_q8), answer1_10),

                new FaqItemViewModel(4, 9, getApplication().getString(R.string.faq_q9), answer1_11),
                new FaqItemViewModel(5, 10, getApplication().getString(R.string.faq_q10), answer1_12),
                new FaqItemViewModel(6, 11, getApplication().getString(R.string.faq_q11), answer1_13),
                new FaqItemViewModel(7, 12, getApplication().getString(R.string.faq_q12), answer1_14),
                new FaqItemViewModel(8, 14, getApplication().getString(R.string.faq_q14), getApplication().getString(R.string.faq_a14_1)),

                new FaqItemViewModel(9, 15, getApplication().getString(R.string.faq_q15), answer1_17),

                new FaqItemViewModel(10, 16, getApplication().getString(R.string.faq_q16), answer1_18),
                new FaqItemViewModel(11, 17, getApplication().getString(R.string.faq_q17), getApplication().getString(R.string.faq_a17_1)),
                new FaqItemViewModel(12, 18, getApplication().getString(R.string.faq_q18), answer1_20),
                new FaqItemViewModel(13, 21, getApplication().getString(R.string.faq_q21), getApplication().getString(R.string.faq_a21_1)),
                new FaqItemViewModel(14, 22, getApplication().getString(R.string.faq_q22), answer1_24),
                new FaqItemViewModel(15, 25, getApplication().getString(R.string.faq_q25), answer1_27)
        };
        // Adding in array order fixes the display order. The lists are filled inside the
        // constructor, before the model is handed to any binding.
        Collections.addAll(faqItemViewModels1, faqItemViewModels11);
        Collections.addAll(faqItemViewModels2, faqItemViewModels22);
        Collections.addAll(faqItemViewModels3, faqItemViewModels33);
    }

}
