/*
 * Shows one PAI FAQ entry. newIntent stores the question and answer as extras, and onCreate copies
 * them into tvFaqTitle and tvFaqDesc. The screen closes when the PAIFaqViewModel state reaches
 * finish. richText can restyle the answer so each marker string is drawn as an icon one text line
 * high.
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
import com.prisavan.module_interaction.databinding.ActivityPaiFaqDetailsBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.framework.BMAC;

import java.util.ArrayList;
import java.util.List;

public class PAIFaqDetailsActivity extends MyBaseActivity<BMAC<ActivityPaiFaqDetailsBinding, PAIFaqViewModel>> {

    private static final String FAQ_DETAILS_TITLE = "FAQ_DETAILS_TITLE";
    private static final String FAQ_DETAILS_DESC = "FAQ_DETAILS_DESC";

    /**
     * The extra keys are private, so callers must build the intent here for onCreate to read it.
     */
    public static Intent newIntent(Context packageContext, String title, String desc) {
        Intent intent = new Intent(packageContext, PAIFaqDetailsActivity.class);
        intent.putExtra(FAQ_DETAILS_TITLE, title);
        intent.putExtra(FAQ_DETAILS_DESC, desc);
        return intent;
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected BMAC<ActivityPaiFaqDetailsBinding, PAIFaqViewModel> newAC() {
        return new BMAC<>(this
                , R.layout.activity_pai_faq_details
                , null
                , this
                , () -> new PAIFaqViewModel(getApplication())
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
        // Both extras must be present; otherwise the layout keeps whatever text it declares.
        if (title != null && desc != null) {
            getAc().getBinding().tvFaqTitle.setText(title);
            getAc().getBinding().tvFaqDesc.setText(desc);
        }
    }

    // Replaces each occurrence of picStr in desc with the given drawable, sized to the text line height
    private void richText(String desc, int drawableRes, String picStr){
        // The line height gives the icon a square size that matches the answer text.
        int defaultDrawableLineHeight = getAc().getBinding().tvFaqDesc.getLineHeight();
        SpannableStringBuilder builder = new SpannableStringBuilder(desc);
        Drawable drawable = ResourceUtils.getDrawable(drawableRes);
        // Bounds are set before wrapping, because ImageSpan sizes and draws the drawable from
        // them.
        drawable.setBounds(0, 0, defaultDrawableLineHeight, defaultDrawableLineHeight);
        ImageSpan span1 = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // Distinct span objects are needed because setSpan on an already attached span only moves
        // it; the list supplies one span per marker, up to three.
        ImageSpan span2 = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        ImageSpan span3 = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        List<ImageSpan> spans = new ArrayList<>();
        spans.add(span1);
        spans.add(span2);
        spans.add(span3);
        int picIndex = 0;
        int picStrIndex = desc.indexOf(picStr);
        // Each marker's characters are covered by the next span. For example, a 12-character
        // marker at 4 takes 4 to 16, and the search resumes at 16.
        while (picStrIndex >= 0) {
            builder.setSpan(spans.get(picIndex), picStrIndex, picStr.length() + picStrIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            picStrIndex = desc.indexOf(picStr, picStrIndex + picStr.length());
            picIndex++;
        }
        // Replaces the plain answer set in onCreate with the spanned copy.
        getAc().getBinding().tvFaqDesc.setText(builder);
    }

}
