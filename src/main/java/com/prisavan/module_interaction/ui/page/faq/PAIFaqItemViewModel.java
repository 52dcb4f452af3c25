/*
 * Holds one PAI FAQ row for data binding. Tapping posts a PAIFaqActivity.ItemClickEvent with the
 * row's number, question and answer, read from the fields at tap time.
 */
package com.prisavan.module_interaction.ui.page.faq;

import androidx.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class PAIFaqItemViewModel {

    /**
     * This value is carried in the event, but PAIFaqActivity does not use it for routing.
     */
    public int index;
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public String question = "";
    public String answer = "";

    public BindingCommand onExpandClickCommand = new BindingCommand(() -> {
        EventBus.getDefault().post(new PAIFaqActivity.ItemClickEvent(index, question, answer));
    });

    public PAIFaqItemViewModel(int index, String question, String answer) {
        this.index = index;
        this.question = question;
        this.answer = answer;
    }

}
