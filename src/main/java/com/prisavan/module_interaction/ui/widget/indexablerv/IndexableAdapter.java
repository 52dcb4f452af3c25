/*
 * Holds the rows IndexableLayout displays, as EntityWrappers, and the view-holder hooks a subclass
 * supplies. setDatas sorts the rows, inserts a title before each letter group and runs the
 * observers the layout registered, so the list and the letter bar rebuild. compareMode is set by
 * the layout and decides whether items within one letter are also sorted by pinyin.
 */
package com.prisavan.module_interaction.ui.widget.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of the index list. setDatas reads each item's index field as pinyin, files it under its
 * first letter (A-Z, else "#", which goes last), sorts, and builds a title row per letter followed
 * by its items.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private final List<EntityWrapper<T>> items = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();
    int compareMode = IndexableLayout.MODE_FAST;
    private OnItemContentClickListener<T> onItemContentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        List<EntityWrapper<T>> contents = new ArrayList<>();
        if (datas != null) {
            for (T entity : datas) {
                // A null field counts as empty, and surrounding spaces are trimmed so they don't
                // decide the letter.
                String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
                StringBuilder pinyin = new StringBuilder();
                // Each char is converted on its own and the results are joined with no separator.
                for (int i = 0; i < field.length(); i++) pinyin.append(Pinyin.toPinyin(field.charAt(i)));
                String py = pinyin.toString().toUpperCase();
                entity.setFieldPinyinIndexBy(py.toLowerCase()); // the searches compare a lower-cased query
                // An empty result, or one whose first char is outside A-Z such as a digit, goes
                // under "#".
                String index = py.isEmpty() || py.charAt(0) < 'A' || py.charAt(0) > 'Z' ? "#" : py.substring(0, 1);
                // The last argument is the entity's position in datas before sorting, which click
                // callbacks report as originalPosition.
                contents.add(new EntityWrapper<>(index, py, entity, EntityWrapper.TYPE_CONTENT, contents.size()));
            }
        }
        Collections.sort(contents, (a, b) -> {
            int byIndex = indexOrder(a.getIndex()) - indexOrder(b.getIndex());
            // MODE_FAST orders by letter only; Collections.sort is stable, so items of one letter
            // keep their input order.
            if (byIndex != 0 || compareMode == IndexableLayout.MODE_FAST) return byIndex;
            return a.getPinyin().compareTo(b.getPinyin());
        });
        items.clear();
        String last = null;
        for (EntityWrapper<T> wrapper : contents) {
            // Since the rows are sorted by letter, each letter forms one run and gets exactly one
            // title row.
            if (!wrapper.getIndex().equals(last)) {
                last = wrapper.getIndex();
                items.add(new EntityWrapper<>(last, last, null, EntityWrapper.TYPE_TITLE, -1));
            }
            items.add(wrapper);
        }
        notifyDataSetChanged();
        // The callback gets a copy, so changing that list does not alter the shown rows.
        if (callback != null) callback.onFinished(new ArrayList<>(items));
    }

    private static int indexOrder(String index) {
        // "#" maps to the code after 'Z', which puts it after every letter: A is 65, Z is 90, "#"
        // is 91.
        return "#".equals(index) ? 'Z' + 1 : index.charAt(0);
    }

    public List<EntityWrapper<T>> getItems() {
        return items;
    }

    public void notifyDataSetChanged() {
        for (Runnable observer : observers) observer.run();
    }

    void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.onItemContentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return onItemContentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }
}
