/*
 * Shows the outcome of a feedback submission. It reads the boolean extra "feedbacd_commit_state"
 * to show either the success block or the failure block. On failure, it also shows a tip dialog
 * when no network is available. The back, done and again buttons all just finish this page.
 * Because FeedbackActivity stays open only after a failure, closing this page returns to the form
 * only in that case.
 */
package com.prisavan.module_interaction.ui.page.feedback;

import android.os.Bundle;
import android.view.View;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.app.XConstants;
import com.prisavan.module_interaction.databinding.ActivityFeedbackResultBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BAC;

import me.goldze.mvvmhabit.http.NetworkUtil;

/**
 * Description: 意见反馈 结果页面
 */
public class FeedbackResultActivity extends MyBaseActivity<BAC<ActivityFeedbackResultBinding>> {


    /**
     * Starts as true but is overwritten in onCreate from the extra, where a missing key yields
     * false.
     */
    public boolean commitState = true;

    @Override
    protected BAC<ActivityFeedbackResultBinding> newAC() {
        return new BAC<>(this, R.layout.activity_feedback_result, null, this);
    }

    @Override
    protected boolean useDefaultSystemBar() {
        return false;
    }

    @Override
    protected boolean isNoUseBlueActivity() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 绑定
        getAc().getBinding().appBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getAc().getBinding().btnFeedbackDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Finishing is enough to let the user try again: after a failure the form page is still
        // beneath this one with its input intact.
        getAc().getBinding().btnFeedbackAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 展示结果视图
        try {
            // When the intent has no extras, getExtras() returns null and the NullPointerException
            // is caught below. In that case commitState stays true and both blocks keep their
            // layout-defined visibility.
            this.commitState = getIntent().getExtras().getBoolean("feedbacd_commit_state", false);

            if (commitState) {
                getAc().getBinding().llFeedbackSuccess.setVisibility(View.VISIBLE);
                getAc().getBinding().llFeedbackFail.setVisibility(View.GONE);
            } else {
                getAc().getBinding().llFeedbackSuccess.setVisibility(View.GONE);
                getAc().getBinding().llFeedbackFail.setVisibility(View.VISIBLE);
                // The network check runs only on the failure path, to point at a likely cause.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    defaultTipDialog.resetMetadata()
                            .setIconResource(XConstants.TIPS_RESOURCE_FAIL)
                            .setMessageResource(R.string.base_network_unavailable)
                            .show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
