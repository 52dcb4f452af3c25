/*
 * One selectable sleep period in a day's list, holding an id and start and end times in epoch
 * milliseconds. It shows the period as two HH:mm values joined by "-" and reports clicks to a
 * listener passed in at construction.
 */
package com.prisavan.module_interaction.ui.widget.main_activity;

import androidx.databinding.ObservableBoolean;

import com.prisavan.module_service.util.DateUtils;

import java.util.Date;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class DaySleepTimeItem {

    public final ObservableBoolean isSelected = new ObservableBoolean(false);
    public String id;
    public long startTime;
    public long endTime;
    public BindingCommand onClickCommand = new BindingCommand(() -> {
        // Tapping an item that is already selected does nothing, so the listener fires only when
        // the item turns selected. Clearing the selection must happen from outside through
        // isSelected, and the listener must be non-null.
        if (isSelected.get()) {
            return;
        }
        isSelected.set(!isSelected.get());
        this.listener.onClick(id,startTime,endTime);
    });

    public ItemClickEventListener listener;

    public DaySleepTimeItem(String id,long startTime,long endTime,ItemClickEventListener listener) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = listener;
    }

    public String getTimePeriod() {
        return DateUtils.formatDateHHmm(new Date(startTime)) + "-" + DateUtils.formatDateHHmm(new Date(endTime));
    }

    public interface ItemClickEventListener{
        void onClick(String id,long startTime,long endTime);
    }

}
