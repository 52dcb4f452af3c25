/*
 * View model with no state beyond what its base class gives.
 */
package com.prisavan.module_interaction.ui.page.ai;

import android.app.Application;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;

public class AIAnalysisModel  extends MyBaseViewModel {
    public AIAnalysisModel(Application application) {
        super(application);
    }

}
