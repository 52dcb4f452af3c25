/*
 * Shows one of several fixed FAQ answer sections from a single layout, chosen by the integer index
 * passed through newIntent. Every section exists in the layout, and onCreate makes only the chosen
 * one visible. It then fills four text views with strings in which a marker token is drawn as an
 * inline icon. richText does this by attaching image spans sized to one line of text. Any
 * exception during setup is logged, and the screen stays open with whatever had been applied
 * before it.
 */
package com.prisavan.module_interaction.ui.page.faq.special;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityFaqDetailsSpecial1Binding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BAC;

import java.util.ArrayList;
import java.util.List;

public class FaqSpecial1Activity extends MyBaseActivity<BAC<ActivityFaqDetailsSpecial1Binding>> {
    private static final String FAQ_DETAILS_INDEX = "FAQ_DETAILS_INDEX";

    @Override
    protected BAC<ActivityFaqDetailsSpecial1Binding> newAC() {
        return new BAC<>(this, R.layout.activity_faq_details_special1, null, this);
    }

    /**
     * Build intents through this method so the index travels under FAQ_DETAILS_INDEX, the key
     * onCreate reads.
     */
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, FaqSpecial1Activity.class);
        intent.putExtra(FAQ_DETAILS_INDEX, index);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //点击返回按钮后结束当前activity
            getAc().getBinding().appBar.setOnBackClickListener(v -> {
                finish();
            });
            // Falls back to 1 when the extra is absent. Together with the default branch, this
            // means any index without its own case, such as 3 or 5, shows section 1.
            int index = getIntent().getIntExtra(FAQ_DETAILS_INDEX, 1);
            switch (index) {
                case 1:
                default:
                    getAc().getBinding().llFaqSpecial1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    getAc().getBinding().llFaqSpecial2.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    getAc().getBinding().llFaqSpecial4.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    getAc().getBinding().llFaqSpecial6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    getAc().getBinding().llFaqSpecial7.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    getAc().getBinding().llFaqSpecial9.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    getAc().getBinding().llFaqSpecial10.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    getAc().getBinding().llFaqSpecial15.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    getAc().getBinding().llFaqSpecial18.setVisibility(View.VISIBLE);
                    break;
            }
            // These four texts are set whichever section was made visible above.
            getAc().getBinding().tvFaqSpecial61.
                    setText(richText(getString(R.string.faq_a6_1), R.drawable.faq_icon_1, "[:faqicon1:]"));

            getAc().getBinding().tvFaqSpecial62.
                    setText(richText(getString(R.string.faq_a6_2), R.drawable.faq_icon_1, "[:faqicon1:]"));

            getAc().getBinding().tvFaqSpecial63.
                    setText(richText(getString(R.string.faq_a6_3), R.drawable.faq_icon_1, "[:faqicon1:]"));

            getAc().getBinding().tvFaqSpecial91.
                    setText(richText(getString(R.string.faq_a9_2), R.drawable.faq_icon_3, "[:faqicon3:]"));


        } catch (Exception e) {
            Log.e("hawofit", e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Returns content with each occurrence of code covered by an ImageSpan of the given drawable.
     * The marker characters stay in the text but are drawn as the icon. For example, with content
     * "Tap [:faqicon1:] then [:faqicon1:]", the 12-character code gets spans over 4..16 and
     * 22..34.
     */
    private SpannableStringBuilder richText(String content, int file, String code) {
        // The icon is a square one line of tvFaqDesc tall, so its size follows that view's line
        // height rather than the target view's.
        int height = getAc().getBinding().tvFaqDesc.getLineHeight();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        Drawable drawable = ResourceUtils.getDrawable(file);
        drawable.setBounds(0, 0, height, height);
        // Each occurrence gets its own span object, and all three share one drawable and its
        // bounds.
        ImageSpan span1 = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        ImageSpan span2 = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        ImageSpan span3 = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        List<ImageSpan> spanList = new ArrayList<>();
        spanList.add(span1);
        spanList.add(span2);
        spanList.add(span3);
        int count = 0;
        int index = content.indexOf(code);
        // Searching resumes at the end of the previous match, so matches never overlap. count
        // advances once per occurrence to select the next span in spanList.
        while (index >= 0) {
            spannableString.setSpan(spanList.get(count), index, index + code.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            index = content.indexOf(code, index + code.length());
            count++;
        }
        return spannableString;
    }


    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }
}
