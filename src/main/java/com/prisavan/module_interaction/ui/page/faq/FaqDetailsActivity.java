/*
 * Shows one FAQ entry. newIntent packs the question and answer into extras, and onCreate writes
 * them into tvFaqTitle and tvFaqDesc. For three specific questions, richText then rewrites the
 * answer so each inline marker string is drawn as an icon. The screen closes when its FaqViewModel
 * state turns to finish. The title check compares against string resources, so it matches only
 * when the caller passed the same localized text that FaqViewModel loaded.
 */
package com.prisavan.module_interaction.ui.page.faq;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityFaqDetailsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.ArrayList;
import java.util.List;

public class FaqDetailsActivity extends MyBaseActivity<BMAC<ActivityFaqDetailsBinding, FaqViewModel>> {

    private static final String FAQ_DETAILS_TITLE = "FAQ_DETAILS_TITLE";
    private static final String FAQ_DETAILS_DESC = "FAQ_DETAILS_DESC";

    /**
     * The extra keys are private, so callers must build the intent here for onCreate to find the
     * title and answer.
     */
    public static Intent newIntent(Context packageContext, String title, String desc) {
        Intent intent = new Intent(packageContext, FaqDetailsActivity.class);
        intent.putExtra(FAQ_DETAILS_TITLE, title);
        intent.putExtra(FAQ_DETAILS_DESC, desc);
        return intent;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivityFaqDetailsBinding, FaqViewModel> newAC() {
        return new BMAC<>(this
                , R.layout.activity_faq_details
                , null
                , this
                , () -> new FaqViewModel(getApplication())
                , BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAc().getViewModel().state.observe(this, state -> {
            if (state != null) {
                switch (state) {
                    case finish:
                        finish();
                        break;
                }
            }
        });
        String title = getIntent().getStringExtra(FAQ_DETAILS_TITLE);
        String desc = getIntent().getStringExtra(FAQ_DETAILS_DESC);
        // Text is set only when both extras are present; a launch without them leaves the layout's
        // own text.
        if (title != null && desc != null) {
            getAc().getBinding().tvFaqTitle.setText(title);
            getAc().getBinding().tvFaqDesc.setText(desc);
        }
        // equals is called on the resource string, so a null title matches nothing. A match
        // replaces the plain answer set above with a spanned copy. For example, a title equal to
        // faq_q12 swaps each "[:faqicon2:]" for faq_icon_2.
        if (getApplication().getString(R.string.faq_q6).equals(title)) {
            richText(desc, R.drawable.faq_icon_1, "[:faqicon1:]");
        } else if (getApplication().getString(R.string.faq_q9).equals(title)) {
            richText(desc, R.drawable.faq_icon_3, "[:faqicon3:]");
        } else if (getApplication().getString(R.string.faq_q12).equals(title)) {
            richText(desc, R.drawable.faq_icon_2, "[:faqicon2:]");
        }
    }


    // Replaces each occurrence of picStr in desc with the given drawable, sized to the text line height
    private void richText(String desc, int drawableRes, String picStr){
        // The icon becomes a square one text line high, so it fits in line with the answer text.
        int defaultDrawableLineHeight = getAc().getBinding().tvFaqDesc.getLineHeight();
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        Drawable drawable = ResourceUtils.getDrawable(drawableRes);
        // Bounds must be set before wrapping, because an ImageSpan sizes and draws its drawable
        // from those bounds.
        drawable.setBounds(0, 0, defaultDrawableLineHeight, defaultDrawableLineHeight);
        ImageSpan span1 = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // Separate span objects are needed because setSpan on an already attached span moves it
        // instead of adding another, so the list supplies one span per marker, up to three.
        ImageSpan span2 = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan span3 = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        List<ImageSpan> spans = new ArrayList<>();
        spans.add(span1);
        spans.add(span2);
        spans.add(span3);
        int picIndex = 0;
        int picStrIndex = desc.indexOf(picStr);
        // Each hit is covered by the next span. For example, a 12-character marker found at 4
        // spans 4 to 16, and the next search starts at 16, so matches never overlap.
        while (picStrIndex >= 0) {
            builder.setSpan(spans.get(picIndex), picStrIndex, picStr.length() + picStrIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            picStrIndex = desc.indexOf(picStr, picStrIndex + picStr.length());
            picIndex++;
        }
        // Setting the builder shows the icons in place of the marker characters; the rest of desc
        // stays unchanged.
        getAc().getBinding().tvFaqDesc.setText(builder);
    }

}
