/*
 * Adapts a LinkageProvider to the WheelDataProvider that MultiWheelLayout reads, and shows that
 * layout as the dialog body. The adapter turns the current items of the first and second wheels
 * back into indexes with findFirstIndex and findSecondIndex, then asks the provider for the linked
 * lists. setData and the default setters go to wheelLayout, which is set only in createBodyView,
 * so they need the body view built first. onOk reads the three wheels' current items.
 */
package com.prisavan.module_interaction.ui.widget.android_picker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.prisavan.module_interaction.ui.widget.android_picker.rebuild.ModalDialogNew;

import java.util.Collections;
import java.util.List;

/**
 * Picker of up to three linked wheels: the second wheel's items depend on the first, the third's
 * on both. Ok hands the three current items to the listener.
 */
public class LinkagePicker extends ModalDialogNew {
    protected MultiWheelLayout wheelLayout;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
    }

    public LinkagePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected View createBodyView() {
        wheelLayout = new MultiWheelLayout(activity);
        return wheelLayout;
    }

    public void setData(LinkageProvider provider) {
        wheelLayout.setData(new WheelDataProvider() {
            @Override
            public boolean isVisible(int wheel) {
                // The second wheel is always shown; the first and third follow the provider's
                // flags.
                return wheel == 1 || (wheel == 0 ? provider.firstLevelVisible() : provider.thirdLevelVisible());
            }

            @Override
            public List<?> provideData(int wheel, Object first, Object second, Object third) {
                if (wheel == 0) {
                    return provider.provideFirstData();
                }
                // A negative index, as when the item is not found, becomes 0, so the second wheel
                // shows the first group's list.
                int firstIndex = Math.max(0, provider.findFirstIndex(first));
                if (wheel == 1) {
                    return provider.linkageSecondData(firstIndex);
                }
                // With the third level hidden the third wheel gets an empty list; otherwise its
                // list is chosen by the first index and the second index, clamped to 0 the same
                // way.
                return provider.thirdLevelVisible()
                        ? provider.linkageThirdData(firstIndex, Math.max(0, provider.findSecondIndex(firstIndex, second)))
                        : Collections.emptyList();
            }
        });
    }

    public void setDefaultValue(Object first, Object second, Object third) {
        wheelLayout.setDefaultValue(first, second, third);
    }

    /**
     * The second-wheel item to preselect for each first-wheel item, in first-wheel order.
     */
    public void setSecondDefaultValue(Object... values) {
        wheelLayout.setSecondDefaultValues(values);
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener onLinkagePickedListener) {
        this.onLinkagePickedListener = onLinkagePickedListener;
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            // Hands over items, not positions, so the listener gets the objects the provider
            // returned.
            onLinkagePickedListener.onLinkagePicked(wheelLayout.getFirstWheelView().getCurrentItem(),
                    wheelLayout.getSecondWheelView().getCurrentItem(), wheelLayout.getThirdWheelView().getCurrentItem());
        }
    }

    public final MultiWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
