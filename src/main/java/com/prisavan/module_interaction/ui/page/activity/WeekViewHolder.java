/*
 * Holds the data binding of one tab item for a RecyclerView, with the binding's weelView as the
 * holder's item view.
 */
package com.prisavan.module_interaction.ui.page.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.databinding.AllActivityDetailTabItemBinding;

class WeekViewHolder extends RecyclerView.ViewHolder {

    public final AllActivityDetailTabItemBinding binding;

    public WeekViewHolder(@NonNull AllActivityDetailTabItemBinding binding) {
        super(binding.weelView);
        this.binding = binding;
    }
}
