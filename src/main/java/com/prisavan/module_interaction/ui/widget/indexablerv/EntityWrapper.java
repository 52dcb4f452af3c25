package com.prisavan.module_interaction.ui.widget.indexablerv;

/**
 * One row of the index list: a letter title or an item.
 */
public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE;

    private final String index;
    private final String indexTitle;
    private final String pinyin;
    private final T data;
    private final int itemType;
    private final int originalPosition;

    EntityWrapper(String index, String pinyin, T data, int itemType, int originalPosition) {
        this.index = index;
        this.indexTitle = index;
        this.pinyin = pinyin;
        this.data = data;
        this.itemType = itemType;
        this.originalPosition = originalPosition;
    }

    public String getIndex() { return index; }
    public String getIndexTitle() { return indexTitle; }
    public String getPinyin() { return pinyin; }
    public T getData() { return data; }
    public int getItemType() { return itemType; }
    /** The item's index in the list given to setDatas; -1 for a title. */
    public int getOriginalPosition() { return originalPosition; }
    public boolean isTitle() { return itemType == TYPE_TITLE; }
}
