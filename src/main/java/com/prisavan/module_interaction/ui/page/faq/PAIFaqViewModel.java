/*
 * Builds a fixed list of FAQ entries for one help screen from string resources, all at once in the
 * constructor. Each answer joins several paragraph strings with a blank line, then is paired with
 * its question string and a position index in a PAIFaqItemViewModel. The list is observable and
 * comes with an ItemBinding, so a bound list view can render each entry through the item layout.
 * The only other behaviour is finishActivity, which publishes a finish state through LiveData to
 * whatever screen observes it.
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

public class PAIFaqViewModel extends MyBaseViewModel {

    public PAIFaqViewModel(Application application) {
        super(application);
        //标题+回答的集合
        String answerA ="";
        answerA += getApplication().getString(R.string.faq_pai_a11) +"\n\n";
        answerA += getApplication().getString(R.string.faq_pai_a12) +"\n\n";
        answerA += getApplication().getString(R.string.faq_pai_a13) +"\n\n";
        answerA += getApplication().getString(R.string.faq_pai_a14);

        String answerB ="";
        answerB += getApplication().getString(R.string.faq_pai_b11) +"\n\n";
        answerB += getApplication().getString(R.string.faq_pai_b12) +"\n\n";
        answerB += getApplication().getString(R.string.faq_pai_b13) +"\n\n";
        answerB += getApplication().getString(R.string.faq_pai_b14) +"\n\n";
        answerB += getApplication().getString(R.string.faq_pai_b15);

        String answerC ="";
        answerC += getApplication().getString(R.string.faq_pai_c11) +"\n\n";
        answerC += getApplication().getString(R.string.faq_pai_c12) +"\n\n";
        answerC += getApplication().getString(R.string.faq_pai_c13);

        String answerD ="";
        answerD += getApplication().getString(R.string.faq_pai_d11) +"\n\n";
        answerD += getApplication().getString(R.string.faq_pai_d12) +"\n\n";
        answerD += getApplication().getString(R.string.faq_pai_d13);

        String answerE ="";
        answerE += getApplication().getString(R.string.faq_pai_e11) +"\n\n";
        answerE += getApplication().getString(R.string.faq_pai_e12);

        String answerF ="";
        answerF += getApplication().getString(R.string.faq_pai_f11) +"\n\n";
        answerF += getApplication().getString(R.string.faq_pai_f12);

        String answerH ="";
        answerH += getApplication().getString(R.string.faq_pai_h11) +"\n\n";
        answerH += getApplication().getString(R.string.faq_pai_h12) +"\n\n";
        answerH += getApplication().getString(R.string.faq_pai_h13);

        String answerI ="";
        answerI += getApplication().getString(R.string.faq_pai_i11) +"\n\n";
        answerI += getApplication().getString(R.string.faq_pai_i12);

        String answerJ ="";
        answerJ += getApplication().getString(R.string.faq_pai_j11) +"\n\n";
        answerJ += getApplication().getString(R.string.faq_pai_j12) +"\n\n";
        answerJ += getApplication().getString(R.string.faq_pai_j13);

        String answerK ="";
        answerK += getApplication().getString(R.string.faq_pai_k11) +"\n\n";
        answerK += getApplication().getString(R.string.faq_pai_k12);

        String answerL ="";
        // This answer has a single paragraph, so it takes no separator at all.
        answerL += getApplication().getString(R.string.faq_pai_l2);


        // Field initializers run before the constructor body, so faqItemViewModels already exists
        // here even though it is declared below. The indexes run from 0 to 10 in list order and
        // match each entry's position in the list.
        Collections.addAll(faqItemViewModels,
                new PAIFaqItemViewModel(0, getApplication().getString(R.string.faq_pai_a1), answerA),
                new PAIFaqItemViewModel(1, getApplication().getString(R.string.faq_pai_b1),answerB),
                new PAIFaqItemViewModel(2, getApplication().getString(R.string.faq_pai_c1), answerC),
                new PAIFaqItemViewModel(3, getApplication().getString(R.string.faq_pai_d1), answerD),
                new PAIFaqItemViewModel(4, getApplication().getString(R.string.faq_pai_e1),answerE),
                new PAIFaqItemViewModel(5, getApplication().getString(R.string.faq_pai_f1), answerF),
                new PAIFaqItemViewModel(6, getApplication().getString(R.string.faq_pai_h1), answerH),
                new PAIFaqItemViewModel(7, getApplication().getString(R.string.faq_pai_i1), answerI),
                new PAIFaqItemViewModel(8, getApplication().getString(R.string.faq_pai_j1), answerJ),
                new PAIFaqItemViewModel(9, getApplication().getString(R.string.faq_pai_k1), answerK),
                new PAIFaqItemViewModel(10, getApplication().getString(R.string.faq_pai_l1), answerL)
        );
    }

    /**
     * Starts with no value, so an observer sees nothing until finishActivity is called.
     */
    public final MutableLiveData<ViewModelState> state = new MutableLiveData<>();
    public final ObservableArrayList<PAIFaqItemViewModel> faqItemViewModels = new ObservableArrayList<>();
    /**
     * Each list element is bound to the layout's vm variable, so view_pai_faq_item must declare a
     * variable named vm of the item type.
     */
    public final ItemBinding<PAIFaqItemViewModel> faqItemViewModelItemBinding = ItemBinding.of(BR.vm, R.layout.view_pai_faq_item);

    /**
     * LiveData.setValue must run on the main thread, so call this from UI handlers such as a click
     * binding.
     */
    public void finishActivity() {
        state.setValue(ViewModelState.finish);
    }

    public enum ViewModelState {
        finish,
    }
}
