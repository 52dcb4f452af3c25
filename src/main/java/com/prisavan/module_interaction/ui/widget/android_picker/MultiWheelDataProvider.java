/*
 * Serves three fixed lists by wheel index (0, 1, and anything else for the third) and ignores the
 * current items; a wheel whose list is null is hidden.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import java.util.Collections;
import java.util.List;

/**
 * Up to three wheels of fixed lists that do not depend on each other, e.g. values and a unit.
 */
public class MultiWheelDataProvider<F, S, T> implements WheelDataProvider {
    private final List<F> first;
    private final List<S> second;
    private final List<T> third;

    public MultiWheelDataProvider(List<F> first) {
        this(first, null, null);
    }

    public MultiWheelDataProvider(List<F> first, List<S> second) {
        this(first, second, null);
    }

    public MultiWheelDataProvider(List<F> first, List<S> second, List<T> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean isVisible(int wheel) {
        // Visibility depends only on whether a list was given, so an empty list still shows its
        // wheel.
        return (wheel == 0 ? first : wheel == 1 ? second : third) != null;
    }

    @Override
    public List<?> provideData(int wheel, Object f, Object s, Object t) {
        List<?> list = wheel == 0 ? first : wheel == 1 ? second : third;
        // A null list becomes an empty one, so a caller always gets a list back.
        return list == null ? Collections.emptyList() : list;
    }
}
