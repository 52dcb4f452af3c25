/*
 * Binds a list of contacts to rows and reports two events to a listener: a deleted row and a tap
 * on the add row. The list belongs to the caller and is changed in place on delete, so the caller
 * sees the removal. A bean whose name and phone are both null is shown with a plus sign and can
 * never be deleted.
 */
package com.prisavan.module_interaction.ui.page.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.module_interaction.databinding.ViewContactsListItemBinding;

import java.util.List;

/**
 * Contacts sent to the watch. The blank last bean is the "add" row (a tap asks for more
 * contacts); in delete mode (bean.isShowDelete) every other row shows a delete mark that removes it.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemDeleteClick();

        void onAddClick();
    }

    private final List<ContactsBean> data;
    private OnItemClickListener onItemClickListener;

    public ContactsAdapter(List<ContactsBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewContactsListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactsBean bean = data.get(position);
        // The blank bean the view model keeps last is the "add" row.
        boolean addRow = bean.getName() == null && bean.getPhone() == null;
        holder.binding.tvName.setText(addRow ? "+" : bean.getName());
        holder.binding.tvPhone.setText(bean.getPhone());
        holder.binding.ivDelete.setVisibility(!addRow && bean.isShowDelete() ? View.VISIBLE : View.GONE);
        holder.binding.ivDelete.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because earlier
            // removals shift positions; NO_POSITION means the row is being removed or is no longer
            // bound.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            data.remove(index);
            // notifyItemRemoved updates only this row, and the listener runs after the list has
            // changed, so it sees the new size.
            notifyItemRemoved(index);
            if (onItemClickListener != null) onItemClickListener.onItemDeleteClick();
        });
        holder.binding.rootview.setOnClickListener(v -> {
            // Taps on ordinary rows do nothing; only the add row reaches onAddClick.
            if (addRow && onItemClickListener != null) onItemClickListener.onAddClick();
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewContactsListItemBinding binding;

        ViewHolder(ViewContactsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
