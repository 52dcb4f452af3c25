/*
 * Holds one sleep FAQ entry and, on tap, posts an ItemClickEvent on the default EventBus for
 * SleepFaqActivity to open its details.
 */
package com.prisavan.module_interaction.ui.page.faq;

import androidx.databinding.ObservableBoolean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

import org.greenrobot.eventbus.EventBus;

public class SleepFaqItemViewModel {

    public SleepFaqItemViewModel(int index, String question, String answer) {
        this.index = index;
        this.question = question;
        this.answer = answer;
    }

    public int index;
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    public String question = "";
    public String answer = "";

    /**
     * The lambda reads index, question and answer when the command runs, so later changes to these
     * public fields show up in the posted event.
     */
    public BindingCommand onExpandClickCommand = new BindingCommand<>(() -> {
        EventBus.getDefault().post(new SleepFaqActivity.ItemClickEvent(index, question, answer));
    });
}
