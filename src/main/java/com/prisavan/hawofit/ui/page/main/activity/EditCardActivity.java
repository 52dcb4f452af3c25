/*
 * Lets the user reorder activity cards and move them between an enabled section and a disabled
 * section. It reads the starting list from ActivityCardManager and writes it back after each move
 * and again when the screen is destroyed. The adapter keeps one flat row list: first header,
 * enabled cards or a placeholder, second header, then disabled cards or a placeholder. Each row's
 * layout resource id doubles as its view type, and a card's section depends on whether it sits
 * above or below the second header. Cards move by dragging through ItemTouchHelper or by tapping
 * the row's add or remove icon.
 */
package com.prisavan.hawofit.ui.page.main.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.hawofit.BR;
import com.prisavan.hawofit.R;
import com.prisavan.hawofit.databinding.ActivityEditCardBinding;
import com.prisavan.module_interaction.core.ActivityCardManager;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.ArrayList;
import java.util.List;

public class EditCardActivity extends MyBaseActivity<BMAC<ActivityEditCardBinding, EditCardViewModel>> {

    private MyAdapter myAdapter;

    @Override
    protected BMAC<ActivityEditCardBinding, EditCardViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_edit_card, null, this, () -> new EditCardViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityEditCardBinding binding = getAc().getBinding();
        EditCardViewModel viewModel = getAc().getViewModel();

        binding.appBar.setOnBackClickListener(v -> this.finish());

        myAdapter = new MyAdapter();
        binding.recyclerView.setAdapter(myAdapter);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Adds drag handling; MyTouchHelperCallback decides which rows may be dragged and forwards
        // each step to moveItem.
        new ItemTouchHelper(new MyTouchHelperCallback()).attachToRecyclerView(binding.recyclerView);

        myAdapter.setCardTypeList(ActivityCardManager.getCardTypeList());
    }

    @Override
    protected void onDestroy() {
        // Saves the final order on the way out, read from the adapter's rows rather than from any
        // stored copy.
        ActivityCardManager.setCardTypeList(myAdapter.getCurrentCardTypeList());
        super.onDestroy();
    }

    /**
     * One adapter row; cardType and enabled are null for header and placeholder rows, and layoutId
     * is mutable because a card switches layout when it crosses into the other section.
     */
    private static class MyAdapterItem {
        int layoutId;
        final ActivityCardManager.CardType cardType;
        Boolean enabled;

        public MyAdapterItem(int layoutId, ActivityCardManager.CardType cardType, Boolean enabled) {
            this.layoutId = layoutId;
            this.cardType = cardType;
            this.enabled = enabled;
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        private final List<MyAdapterItem> myAdapterItemList = new ArrayList<>();

        /**
         * Derives each card's enabled value from its position, not from the item field: every card
         * row after the second header counts as disabled. Example: [header1, A, header2, B] gives
         * [(A, true), (B, false)].
         */
        public List<Pair<ActivityCardManager.CardType, Boolean>> getCurrentCardTypeList() {
            List<Pair<ActivityCardManager.CardType, Boolean>> result = new ArrayList<>();
            boolean disabled = false;
            for (MyAdapterItem item : myAdapterItemList) {
                if (disabled == false) {
                    if (item.layoutId == R.layout.view_edit_card_item_header2) {
                        disabled = true;
                    }
                }
                if (item.layoutId == R.layout.view_edit_card_item_card1
                        || item.layoutId == R.layout.view_edit_card_item_card2) {
                    result.add(new Pair<>(item.cardType, !disabled));
                }
            }
            return result;
        }

        /**
         * Rebuilds all rows from scratch, keeping the given relative order within each section,
         * then redraws the whole list.
         */
        public void setCardTypeList(List<Pair<ActivityCardManager.CardType, Boolean>> cardTypeList) {
            myAdapterItemList.clear();

            myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_header1, null, null));

            List<ActivityCardManager.CardType> enabledCardTypeList = new ArrayList<>();
            List<ActivityCardManager.CardType> disabledCardTypeList = new ArrayList<>();
            for (Pair<ActivityCardManager.CardType, Boolean> pair : cardTypeList) {
                if (pair.second) {
                    enabledCardTypeList.add(pair.first);
                } else {
                    disabledCardTypeList.add(pair.first);
                }
            }

            // A placeholder fills an empty section so the section never shows as blank under its
            // header.
            if (enabledCardTypeList.isEmpty()) {
                myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_empty1, null, null));
            } else {
                for (ActivityCardManager.CardType cardType : enabledCardTypeList) {
                    myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_card1, cardType, Boolean.TRUE));
                }
            }

            myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_header2, null, null));

            if (disabledCardTypeList.isEmpty()) {
                myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_empty2, null, null));
            } else {
                for (ActivityCardManager.CardType cardType : disabledCardTypeList) {
                    myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_card2, cardType, Boolean.FALSE));
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Index 0 is always the first header, so a drop there is ignored to keep every card below
         * it.
         */
        public void moveItem(int fromPosition, int toPosition) {
            if (toPosition <= 0) {
                return;
            }
            MyAdapterItem item = myAdapterItemList.remove(fromPosition);
            myAdapterItemList.add(toPosition, item);
            notifyItemMoved(fromPosition, toPosition);
            int headerSub2Position = getHeader2Index();
            if (headerSub2Position == -1) {
                return;
            }
            // After the move the section follows the target's place relative to the second header.
            // Example: [h1, A, h2, B], drag B from 3 to 1 gives [h1, B, A, h2]; header2 is now at
            // 3 and 1 < 3, so B becomes enabled and switches to the card1 layout.
            boolean targetIsEnable = (toPosition < headerSub2Position);
            if (item.enabled != targetIsEnable) {
                item.enabled = targetIsEnable;
                if (item.enabled) {
                    item.layoutId = R.layout.view_edit_card_item_card1;
                } else {
                    item.layoutId = R.layout.view_edit_card_item_card2;
                }
            }
            // Recounts cards per section and finds both placeholders so they can be added or
            // dropped to match the new contents.
            int countCard1 = 0;
            int countCard2 = 0;
            int indexEmpty1 = -1;
            int indexEmpty2 = -1;
            for (int i = 0; i < myAdapterItemList.size(); ++i) {
                MyAdapterItem ite = myAdapterItemList.get(i);
                if (ite.layoutId == R.layout.view_edit_card_item_card1) {
                    ++countCard1;
                } else if (ite.layoutId == R.layout.view_edit_card_item_card2) {
                    ++countCard2;
                } else if (ite.layoutId == R.layout.view_edit_card_item_empty1) {
                    indexEmpty1 = i;
                } else if (ite.layoutId == R.layout.view_edit_card_item_empty2) {
                    indexEmpty2 = i;
                }
            }
            // The enabled section starts right after the first header, so its placeholder always
            // goes in at index 1.
            if (countCard1 == 0 && indexEmpty1 == -1) {
                myAdapterItemList.add(1, new MyAdapterItem(R.layout.view_edit_card_item_empty1, null, null));
                notifyItemInserted(1);
                // the inserted placeholder shifts the second placeholder down by one
                if (indexEmpty2 != -1) {
                    ++indexEmpty2;
                }
            } else if (countCard1 > 0 && indexEmpty1 != -1) {
                myAdapterItemList.remove(indexEmpty1);
                notifyItemRemoved(indexEmpty1);
            }
            // The disabled section is last, so its placeholder is appended at the end.
            if (countCard2 == 0 && indexEmpty2 == -1) {
                myAdapterItemList.add(new MyAdapterItem(R.layout.view_edit_card_item_empty2, null, null));
                notifyItemInserted(myAdapterItemList.size() - 1);
            } else if (countCard2 > 0 && indexEmpty2 != -1) {
                myAdapterItemList.remove(indexEmpty2);
                notifyItemRemoved(indexEmpty2);
            }
            // Persists on every move, not only when the screen closes.
            ActivityCardManager.setCardTypeList(getCurrentCardTypeList());
        }

        /**
         * Returns the index of the first second-header row, or -1 if none is found.
         */
        private int getHeader2Index() {
            int headerSub2Position = -1;
            for (int i = 0; i < myAdapterItemList.size(); ++i) {
                if (myAdapterItemList.get(i).layoutId == R.layout.view_edit_card_item_header2) {
                    headerSub2Position = i;
                    break;
                }
            }
            return headerSub2Position;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is the row's layout id, so it is inflated directly.
            return new MyViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            MyAdapterItem item = myAdapterItemList.get(position);
            if (item.cardType != null) {
                switch (item.cardType) {
                    case HEART_RATE:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_heart_rate);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string.app_main_activity_heart_rate);
                        break;
                    case SPO2:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_spo2);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string.app_main_activity_spo2);
                        break;
                    case BP:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_bp);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string.app_main_activity_bp);
                        break;
                    case STRESS:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_stress);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string.app_main_activity_stress);
                        break;
                    case SLEEP:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_sleep);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string.app_main_activity_sleep);
                        break;
                    case PAI:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_pai);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string._app_main_activity_pai);
                        break;
                    case MENSTRUAL:
                        ((ImageView) holder.itemView.findViewById(R.id.icon)).setImageResource(R.drawable.edt_cart_menstrual);
                        ((TextView) holder.itemView.findViewById(R.id.name)).setText(R.string.device_ui_module_menstrual_home_fragment_name);
                        break;
                }
            }
            if (item.enabled != null) {
                ImageView funcIcon = holder.itemView.findViewById(R.id.func_icon);
                if (item.enabled) {
                    funcIcon.setImageResource(R.drawable.edt_cart_dele);
                } else {
                    funcIcon.setImageResource(R.drawable.edt_cart_add);
                }
                // Reads the position at click time, because rows shift after binding and the bound
                // position can be stale.
                funcIcon.setOnClickListener((v) -> {
                    moveItemByClick(holder.getAdapterPosition());
                });
            }
        }

        /**
         * An enabled card is sent to the second header's index. Because the card is removed from
         * above it first, the card lands just after the header. Example: [h1, A, B, h2, C], tap A
         * gives [h1, B, h2, A, C]. A disabled card goes just after the last enabled card. It goes
         * to the header's index if the enabled section holds only its placeholder. Example: [h1,
         * A, h2, C], tap C gives target 2, then [h1, A, C, h2].
         */
        public void moveItemByClick(int position) {
            MyAdapterItem item = myAdapterItemList.get(position);
            int targetPosition = getHeader2Index();
            if (targetPosition == -1) {
                return;
            }
            if (item.enabled == false) {
                for (int i = targetPosition - 1; i >= 0; --i) {
                    if (myAdapterItemList.get(i).layoutId == R.layout.view_edit_card_item_card1) {
                        targetPosition = i + 1;
                        break;
                    }
                }
            }
            this.moveItem(position, targetPosition);
        }

        @Override
        public int getItemViewType(int position) {
            return myAdapterItemList.get(position).layoutId;
        }

        @Override
        public int getItemCount() {
            return myAdapterItemList.size();
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        final int viewType;

        public MyViewHolder(@NonNull ViewGroup parent, int viewType) {
            super(getLayoutInflater().inflate(viewType, parent, false));
            this.viewType = viewType;
        }
    }

    private class MyTouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            if (holder.viewType == R.layout.view_edit_card_item_card1
                    || holder.viewType == R.layout.view_edit_card_item_card2) {
                // Only card rows can be dragged, and only vertically; the zero swipe flags turn
                // swiping off.
                return makeMovementFlags(0 | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            } else {
                // Headers and placeholders cannot be picked up, though a card may still be dropped
                // onto their positions.
                return 0;
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            // Returning true accepts every move; moveItem itself ignores drops at index 0.
            myAdapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

}
