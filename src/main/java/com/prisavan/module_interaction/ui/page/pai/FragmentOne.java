/*
 * Shows one of four swipeable info pages, chosen by an index that the constructor stores in the
 * arguments bundle. onCreateView reads the index back from that bundle and fills two text views
 * and an icon. It reads the bundle rather than the field because the fragment manager rebuilds
 * pages through the no-argument constructor, which leaves the field at 0 while the saved arguments
 * carry the real index.
 */
package com.prisavan.module_interaction.ui.page.pai;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

public class FragmentOne extends Fragment {

    private static final String BUNDLE_KEY_INDEX = "BUNDLE_KEY_INDEX";

    public int index;

    /**
     * For the fragment manager, which rebuilds the page with its arguments.
     */
    public FragmentOne() {
    }

    /**
     * Writes the index into the arguments as well as the field, since only the arguments survive
     * when the page is recreated.
     */
    public FragmentOne(int index) {
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_KEY_INDEX, index);
        setArguments(bundle);
    }

    public static FragmentOne newInstance() {
        return new FragmentOne(0);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The first text and the icon change with the index (0 gives text aa2 and icon 1, 3 gives
        // text aa5 and icon 4), while the second text is aa6 on every page. Any other index leaves
        // the layout's own text and icon in place.
        index = getArguments().getInt(BUNDLE_KEY_INDEX);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        TextView tvPaiItem1 = (TextView) view.findViewById(R.id.tv_pai_item_1);
        TextView tvPaiItem2 = (TextView) view.findViewById(R.id.tv_pai_item_2);
        ImageView ivPaiDetailWorkoutIcon = (ImageView) view.findViewById(R.id.iv_pai_detail_workout_icon);
        if (index == 0) {
            tvPaiItem1.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa2));
            tvPaiItem2.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa6));
            ivPaiDetailWorkoutIcon.setBackgroundResource(R.drawable.icon_workout_pai_1);
        } else if (index == 1) {
            tvPaiItem1.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa3));
            tvPaiItem2.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa6));
            ivPaiDetailWorkoutIcon.setBackgroundResource(R.drawable.icon_workout_pai_2);
        } else if (index == 2) {
            tvPaiItem1.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa4));
            tvPaiItem2.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa6));
            ivPaiDetailWorkoutIcon.setBackgroundResource(R.drawable.icon_workout_pai_3);
        } else if (index == 3) {
            tvPaiItem1.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa5));
            tvPaiItem2.setText(ResourceUtils.getString(R.string.device_ui_module_pai_text_aa6));
            ivPaiDetailWorkoutIcon.setBackgroundResource(R.drawable.icon_workout_pai_4);
        }
        return view;
    }

}
