/*
 * Holds one inflated chart-page binding so ChartAdapter in PaiActivity can set a fresh view model
 * on it for each position; the root view it reports is binding.chainView.
 */
package com.prisavan.module_interaction.ui.page.pai;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.databinding.ViewActivityPagerChartContainerPaiBinding;

class ChartViewHolder extends RecyclerView.ViewHolder {

    public final ViewActivityPagerChartContainerPaiBinding binding;

    public ChartViewHolder(ViewActivityPagerChartContainerPaiBinding binding) {
        super(binding.chainView);
        this.binding = binding;
    }
}
