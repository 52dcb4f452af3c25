/*
 * Adapts a list of City objects to the indexable list widget, which asks for two kinds of row:
 * index title rows inflated from item_index_city and content rows inflated from item_city. This
 * class creates and fills a holder for each kind, and each holder caches its single TextView so
 * that binding is one cast and one setText.
 */
package com.prisavan.module_interaction.ui.citylist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.ui.widget.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<City> {

    private LayoutInflater mInflater;

    /**
     * The inflater is taken once from the given context and reused for every row.
     */
    public CityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        TextView tv = ((IndexVH) holder).tv;
        tv.setText(indexTitle);
    }

    /**
     * Shows the name alone, or the name followed by the country in parentheses when a country is
     * set; for example, name "Lyon" and country "France" give "Lyon(France)".
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, City entity) {
        TextView tv = ((ContentVH) holder).tv;
        if (entity.getCountry() != null) {
            tv.setText(entity.getName() + "(" + entity.getCountry() + ")");
        } else {
            tv.setText(entity.getName());
        }
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
