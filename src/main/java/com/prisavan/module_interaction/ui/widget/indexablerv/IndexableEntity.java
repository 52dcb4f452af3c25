package com.prisavan.module_interaction.ui.widget.indexablerv;

/**
 * An item of the index list, indexed by one of its text fields.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
