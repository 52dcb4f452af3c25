package com.prisavan.module_interaction.ui.page.customize;

/**
 * Click on an editor list item; receives the item's id.
 */
public interface OnItemClickListener {
    void onItemClick(int id);
}
