/*
 * Holds one FAQ row for data binding. On tap, it posts a FaqActivity.ItemClickEvent carrying the
 * row's question number, question and answer.
 */
package com.prisavan.module_interaction.ui.page.faq;

import androidx.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class FaqItemViewModel {

    /**
     * This is the row's position within its list; the three-argument constructor leaves it at 0.
     */
    public int id;
    public int index;
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public String question = "";
    public String answer = "";

    /**
     * The lambda reads the fields when the command runs, so it sends their values at tap time, not
     * at construction.
     */
    public BindingCommand onExpandClickCommand = new BindingCommand(() -> {
        EventBus.getDefault().post(new FaqActivity.ItemClickEvent(index, question, answer));
    });

    public FaqItemViewModel(int id, int index, String question, String answer) {
        this.id = id;
        this.index = index;
        this.question = question;
        this.answer = answer;
    }
    public FaqItemViewModel(int index, String question, String answer) {
        this.index = index;
        this.question = question;
        this.answer = answer;
    }

}
