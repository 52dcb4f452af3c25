/*
 * Lets the user toggle weekdays in a list the caller supplies. The binding layout sends each
 * tapped day to a command that adds or removes that value, and the same list is handed to the
 * binding for display.
 */
package com.prisavan.module_interaction.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ObservableArrayList;

import com.prisavan.module_interaction.databinding.ViewWeekChooseBinding;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class WeekChooseView extends FrameLayout {

    private ObservableArrayList<Integer> days;
    private ViewWeekChooseBinding viewWeekChooseBinding;
    private final BindingCommand<Integer> onDayClickCommand = new BindingCommand<>(day -> {
        if (this.days != null) {
            // day is an Integer, so remove works by value, not index. With days [1, 3], tapping 3
            // leaves [1] and tapping 5 gives [1, 5]; taps made before setSelectedDays are ignored.
            if (this.days.contains(day)) {
                this.days.remove(day);
            } else {
                this.days.add(day);
            }
        }
    });

    public WeekChooseView(Context context) {
        super(context);
        initView(context, null);
    }

    public WeekChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        viewWeekChooseBinding = ViewWeekChooseBinding.inflate(LayoutInflater.from(context), this, true);
        viewWeekChooseBinding.setOnDayClickCommand(this.onDayClickCommand);
    }

    /**
     * Keeps the caller's list and edits it in place, so the caller sees every toggle without a
     * callback.
     */
    public void setSelectedDays(ObservableArrayList<Integer> days) {
        this.days = days;
        this.viewWeekChooseBinding.setDays(this.days);
    }
}
