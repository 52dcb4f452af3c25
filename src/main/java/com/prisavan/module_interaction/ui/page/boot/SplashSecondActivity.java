/*
 * Shows the intro screen with two ways forward: the next button opens registration and the bottom
 * area opens login. Both set ONCE_SAPS to true, so SplashActivity routes past this screen on later
 * launches, and both finish this activity.
 */
package com.prisavan.module_interaction.ui.page.boot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySplashSecondBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_interaction.ui.page.account.LoginActivity;
import com.prisavan.module_interaction.ui.page.account.RegisterActivity;
import com.cydetro.android.scaffold.framework.BAC;
import com.cydetro.android.scaffold.helper.SPHelper;

public class SplashSecondActivity extends MyBaseActivity<BAC<ActivitySplashSecondBinding>> {

    @Override
    protected BAC<ActivitySplashSecondBinding> newAC() {
        return new BAC<>(this, R.layout.activity_splash_second, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean useDefaultSystemBar(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialButton btnNext = findViewById(R.id.btn_next);
        LinearLayout llBtm = findViewById(R.id.ll_bottom);
        // The flag is stored before navigating, so it holds even if the next screen is left
        // without finishing.
        btnNext.setOnClickListener(v->{
            SPHelper.Companion.putBoolean("ONCE_SAPS", true);
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
        // The bottom area routes to login with the same flag and finish.
        llBtm.setOnClickListener(v->{
            SPHelper.Companion.putBoolean("ONCE_SAPS", true);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @Override
    protected boolean listenBluetoothState() {
        return false;
    }

    @Override
    protected boolean listenCameraState() {
        return false;
    }
}
