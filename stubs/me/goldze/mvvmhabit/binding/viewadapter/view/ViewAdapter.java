/* Stand-in for MVVMHabit view.ViewAdapter (not served): click and long-click commands on any View. */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks within this many ms of the last handled one are dropped when throttling. */
    public static final int CLICK_INTERVAL = 1000;

    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        final long[] last = {-CLICK_INTERVAL};
        view.setOnClickListener(v -> {
            if (clickCommand == null) return;
            long now = SystemClock.uptimeMillis();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) return;
            last[0] = now;
            clickCommand.execute();
        });
    }

    public static void onLongClickCommand(View view, final BindingCommand clickCommand) {
        view.setOnLongClickListener(v -> {
            if (clickCommand != null) clickCommand.execute();
            return true;
        });
    }
}
