/*
 * Asks the user to accept one policy type, passed in the intent by its enum name. The view model
 * is initialized with that type. The yes button records agreement through PoliticheManager and
 * returns RESULT_OK. The no text closes without setting a result, which the caller receives as
 * RESULT_CANCELED.
 */
package com.prisavan.module_interaction.ui.page.politiche;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_interaction.BR;
import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.databinding.ActivityPoliticheBinding;
import com.prisavan.module_interaction.scaffold.MyBaseActivity;
import com.prisavan.module_service.core.PoliticheManager;
import com.cydetro.android.scaffold.framework.BMAC;
import com.cydetro.android.scaffold.ui.util.ThrottledClickListener;

/**
 * Policy consent page for one PoliticheType. Agreeing records the type and closes the page, so the
 * caller's action passes its check the next time; declining only closes the page.
 */
public class PoliticheActivity extends MyBaseActivity<BMAC<ActivityPoliticheBinding, PoliticheViewModel>> {

    private static final String EXTRA_POLITICHE_TYPE = "EXTRA_POLITICHE_TYPE";

    public static Intent newIntent(Context context, PoliticheManager.PoliticheType politicheType) {
        Intent intent = new Intent(context, PoliticheActivity.class);
        // The enum travels as its name string and is turned back with valueOf in onCreate.
        intent.putExtra(EXTRA_POLITICHE_TYPE, politicheType.name());
        return intent;
    }

    @Override
    protected BMAC<ActivityPoliticheBinding, PoliticheViewModel> newAC() {
        return new BMAC<>(this, R.layout.activity_politiche, null, this, () -> new PoliticheViewModel(getApplication()), BR.vm);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_POLITICHE_TYPE);
        // valueOf throws on a name that is not a constant. Without the extra the type is null, so
        // the view model gets null and agreeing records nothing but still returns RESULT_OK.
        PoliticheManager.PoliticheType politicheType = name == null ? null : PoliticheManager.PoliticheType.valueOf(name);
        getAc().getViewModel().initialize(politicheType);
        ActivityPoliticheBinding binding = getAc().getBinding();
        binding.btnYes.setOnClickListener(new ThrottledClickListener(v -> {
            if (politicheType != null) {
                PoliticheManager.agree(politicheType);
            }
            setResult(RESULT_OK);
            finish();
        }));
        binding.tvNo.setOnClickListener(new ThrottledClickListener(v -> finish()));
    }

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
