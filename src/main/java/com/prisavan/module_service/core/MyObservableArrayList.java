package com.prisavan.module_service.core;

import androidx.databinding.ObservableArrayList;

import java.util.Collection;

/**
 * An ObservableArrayList that can swap its whole content at once.
 */
public class MyObservableArrayList<T> extends ObservableArrayList<T> {

    /** Replaces the content with items (null: just clears). */
    public void clearAndAddAll(Collection<? extends T> items) {
        clear();
        if (items != null) {
            addAll(items);
        }
    }
}
