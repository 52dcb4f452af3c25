package com.prisavan.module_service.util;

/**
 * A LiveData that delivers each value once: to one observer, and not again on re-subscription.
 * The service layer's name for MVVMHabit's SingleLiveEvent, whose logic it shares.
 */
public class SingleLiveEvent<T> extends me.goldze.mvvmhabit.bus.event.SingleLiveEvent<T> {
}
