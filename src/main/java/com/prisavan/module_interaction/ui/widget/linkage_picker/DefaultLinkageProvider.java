/*
 * Fits a plain list into the three-level LinkageProvider contract: a hidden first level with one
 * empty-string item, the list as the second level for any first index, and no third level.
 */
package com.prisavan.module_interaction.ui.widget.linkage_picker;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.Collections;
import java.util.List;

/**
 * One visible wheel (the second) holding the given items.
 */
public class DefaultLinkageProvider<T> implements LinkageProvider {
    private final List<T> data;

    public DefaultLinkageProvider(List<T> data) {
        this.data = data;
    }

    @Override
    public boolean firstLevelVisible() {
        return false;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @Override
    public List<?> provideFirstData() {
        // One placeholder item gives the hidden first wheel a current item and makes the 0 from
        // findFirstIndex valid.
        return Collections.singletonList("");
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        return data;
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        return Collections.emptyList();
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return 0;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        // Returns -1 when the value is not in the list; LinkagePicker turns that into 0.
        return data.indexOf(secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return -1;
    }
}
