package com.prisavan.module_interaction.ui.page.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerBinding;

/**
 * Holder for one chart page of the detail body; itemView is the binding's chainView, and the
 * binding is kept so each position can bind its own page model.
 */
class ChartViewHolder extends RecyclerView.ViewHolder {
    public final ViewActivityPagerChartContainerBinding binding;

    public ChartViewHolder(ViewActivityPagerChartContainerBinding binding) {
        super(binding.chainView);
        this.binding = binding;
    }
}
