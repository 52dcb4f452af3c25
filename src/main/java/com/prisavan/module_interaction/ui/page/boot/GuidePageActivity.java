/*
 * Shows the guide layout and records in preferences under ONCE_GUIDE_PAGE that it has been opened.
 * It skips Bluetooth and camera state listening and forced authentication, and it ignores the back
 * key.
 */
package com.prisavan.module_interaction.ui.page.boot;

import android.os.Bundle;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityGuidePageBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;

public class GuidePageActivity extends MyBaseActivity<BAC<ActivityGuidePageBinding>> {

    public static final String SP_ONCE_GUIDE_PAGE = "ONCE_GUIDE_PAGE";

    @Override
    protected BAC<ActivityGuidePageBinding> newAC() {
        return new BAC<>(this, R.layout.activity_guide_page, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置引导页，仅会提示一次。
        super.onCreate(savedInstanceState);
        // The flag is written on every creation, after the base setup.
        SPHelper.Companion.putBoolean(SP_ONCE_GUIDE_PAGE, true);
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }

    @Override
    protected boolean forceAuthenticated() {
        return false;
    }
    /**
     * The empty body swallows the back press, so the user cannot leave this page that way.
     */
    @Override
    public void onBackPressed() {

    }
}
