/* Stand-in for IndexableRecyclerView's IndexableEntity (not served): an item indexed by one of its text fields. */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
