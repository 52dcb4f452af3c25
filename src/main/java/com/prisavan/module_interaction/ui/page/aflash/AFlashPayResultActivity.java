/*
 * Shows the result of an order lookup for a device whose mac arrives through a deep link. onCreate
 * wires the back and OK buttons and observes the view model's state so the wait dialog and error
 * tip follow the request. It then passes the launching intent to handleDeepLink, which hands the
 * mac to the view model and starts the lookup. OK finishes with RESULT_OK, while back finishes
 * without setting a result.
 */
package com.prisavan.module_interaction.ui.page.aflash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityAflashPayResultBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.util.DeviceLogger;
import com.cydetro.android.scaffold.framework.BMAC;

/**
 * @desc 艾闪调起
 */
public class AFlashPayResultActivity extends MyBaseActivity<BMAC<ActivityAflashPayResultBinding, AFlashPayResultViewModel>> {

    @Override
    protected BMAC<ActivityAflashPayResultBinding, AFlashPayResultViewModel> newAC() {
        return new BMAC<>(this,R.layout.activity_aflash_pay_result,null,this,
                () -> new AFlashPayResultViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAflashPayResultBinding binding = getAc().getBinding();
        binding.appBar.setOnBackClickListener(v -> finish());
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button reports RESULT_OK to the caller; the app bar's back path
                // finishes without setting a result.
                setResult(RESULT_OK);
                finish();
            }
        });
        getAc().getViewModel().state.observe(this, state -> {
            // A null state is ignored, so the dialogs are left as they are.
            if(state == null){
                return;
            }
            // Each step maps onto the shared dialogs: loading shows the wait dialog, and done or
            // error dismisses it at once.
            switch (state.step){
                case loading:{
                    defaultWaitDialog.show();
                }break;
                case done:{
                    defaultWaitDialog.dismissNow();
                }break;
                case error:{
                    defaultWaitDialog.dismissNow();
                    // resetMetadata runs before setMessage so the tip dialog shows only this
                    // error's text.
                    defaultTipDialog.resetMetadata()
                            .setMessage(state.error)
                            .show();
                }break;
            }
        });
        // Runs only on creation, with the intent that launched the screen.
        handleDeepLink(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Acts only on an ACTION_VIEW intent that has data with the scheme "com.prisavan.hawofit", in any
     * letter case. The device is taken from the "mac" query parameter. A missing or empty mac is
     * only logged, so no order lookup starts and the fields keep their "--" placeholders.
     */
    private void handleDeepLink(Intent intent){

        if(intent!=null && intent.getAction()!=null && intent.getAction().equalsIgnoreCase(Intent.ACTION_VIEW)
                && intent.getData() != null){

            Uri data = intent.getData();
            DeviceLogger.info("【艾闪唤起】link："+data);

            if (data.getScheme()!=null && data.getScheme().equalsIgnoreCase("com.prisavan.hawofit")){
                String mac = data.getQueryParameter("mac");

                if(!TextUtils.isEmpty(mac)){
                    // The raw query value is passed as it is; setMac strips colons and lowercases
                    // it only for the bound-device comparison.
                    getAc().getViewModel().setMac(mac);
                }else{
                    DeviceLogger.error("获取到的mac的是null的");
                }
            }
        }
    }
}
