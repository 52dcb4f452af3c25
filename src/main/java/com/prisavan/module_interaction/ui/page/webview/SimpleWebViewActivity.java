/*
 * Builds launch intents that carry a title and a URL as extras. In onCreate the activity puts the
 * title on the app bar and loads the URL in the web view. The two named factories read the title
 * from string resources and the address from the current server environment at the moment they are
 * called.
 */
package com.prisavan.module_interaction.ui.page.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivitySimpleWebviewBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.app.Environment;
import com.cydetro.android.scaffold.framework.BAC;

/**
 * Shows one web page under an app bar: the privacy policy or the service statement. Both legal
 * texts are served from the privacy address of the current server.
 */
public class SimpleWebViewActivity extends MyBaseActivity<BAC<ActivitySimpleWebviewBinding>> {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_URL = "EXTRA_URL";

    /**
     * Either extra may be null: a null title is passed to the app bar as it is, and a null URL
     * leaves the web view blank.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public static Intent newPrivacyPolicyIntent(Context context) {
        return newIntent(context, context.getString(R.string.account_privacy_policy), Environment.server().privacyUrl());
    }

    public static Intent newServiceStatementIntent(Context context) {
        return newIntent(context, context.getString(R.string.account_service_statement), Environment.server().privacyUrl());
    }

    @Override
    protected BAC<ActivitySimpleWebviewBinding> newAC() {
        return new BAC<>(this, R.layout.activity_simple_webview, null, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySimpleWebviewBinding binding = getAc().getBinding();
        // Started through the manifest's aliases (Health Connect's rationale link), the page shows the privacy policy
        Intent intent = getClass().getName().equals(getIntent().getComponent().getClassName()) ? getIntent() : newPrivacyPolicyIntent(this);
        // Values come from the chosen intent, so on the alias path any extras sent with the
        // launching intent are ignored.
        binding.appBar.setTitle(intent.getStringExtra(EXTRA_TITLE));
        binding.appBar.setOnBackClickListener(v -> finish());
        // A plain WebViewClient keeps followed links inside this web view instead of handing them
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra(EXTRA_URL);
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /**
     * These three hooks return false, which turns off the base activity's authentication
     * requirement and its Bluetooth and camera state listening for this page.
     */
    @Override
    protected boolean forceAuthenticated() {
        return false;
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
