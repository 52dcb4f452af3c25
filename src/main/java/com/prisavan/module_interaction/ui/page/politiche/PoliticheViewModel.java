/*
 * Holds the strings a policy page binds to. The title is fixed at construction. initialize picks
 * one of three resource sets by policy type and pushes the content, accept button, decline text
 * and decline button into observable fields. Until initialize runs, or when the type matches none
 * of T1, T2 or T3, those four fields stay null and only the title is set.
 */
package com.prisavan.module_interaction.ui.page.politiche;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.prisavan.module_interaction.R;
import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_service.core.PoliticheManager;
import com.prisavan.module_service.util.ResourceUtils;

public class PoliticheViewModel extends MyBaseViewModel {
    public final ObservableField<String> title = new ObservableField<>(ResourceUtils.getString(R.string.base_politiche_title));
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> yesButton = new ObservableField<>();
    public final ObservableField<String> noText = new ObservableField<>();
    public final ObservableField<String> noButton = new ObservableField<>();

    /**
     * Kept after initialize so subclasses can read which policy is shown; it is stored even when
     * the type matches no resource set.
     */
    protected PoliticheManager.PoliticheType politicheType;

    public PoliticheViewModel(Application application) {
        super(application);
    }

    /**
     * Must be called after construction for the page to have any body text. Calling it again with
     * another type overwrites all four fields, because each loader sets every one of them.
     */
    public void initialize(PoliticheManager.PoliticheType politicheType) {
        this.politicheType = politicheType;
        if (PoliticheManager.PoliticheType.T1 == politicheType) {
            load1Data();
        } else if (PoliticheManager.PoliticheType.T2 == politicheType) {
            load2Data();
        } else if (PoliticheManager.PoliticheType.T3 == politicheType) {
            load3Data();
        }
    }

    private void load1Data() {
        content.set(ResourceUtils.getString(R.string.base_politiche_1_content));
        yesButton.set(ResourceUtils.getString(R.string.base_politiche_1_yes_button));
        noText.set(ResourceUtils.getString(R.string.base_politiche_1_no_text));
        noButton.set(ResourceUtils.getString(R.string.base_politiche_1_no_button));
    }

    private void load2Data() {
        content.set(ResourceUtils.getString(R.string.base_politiche_2_content));
        yesButton.set(ResourceUtils.getString(R.string.base_politiche_2_yes_button));
        noText.set(ResourceUtils.getString(R.string.base_politiche_2_no_text));
        noButton.set(ResourceUtils.getString(R.string.base_politiche_2_no_button));
    }

    private void load3Data() {
        content.set(ResourceUtils.getString(R.string.base_politiche_3_content));
        yesButton.set(ResourceUtils.getString(R.string.base_politiche_3_yes_button));
        noText.set(ResourceUtils.getString(R.string.base_politiche_3_no_text));
        noButton.set(ResourceUtils.getString(R.string.base_politiche_3_no_button));
    }
}
