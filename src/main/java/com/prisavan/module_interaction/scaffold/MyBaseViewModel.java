package com.prisavan.module_interaction.scaffold;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cydetro.android.scaffold.app.ScaffoldConfig;
import com.cydetro.android.scaffold.core.ActionProxy;

/**
 * ViewModel基类: the screens' view models reach the Application through getApplication() and
 * release their work in onCleared.
 */
public class MyBaseViewModel extends AndroidViewModel {

    // One throttling proxy per view model, as in MyBaseActivity, so rapid repeated actions collapse into one.
    protected final ActionProxy sharedThrottledActionProxy = ScaffoldConfig.Companion.getUI().getClickThrottledActionProxyCreator().invoke();

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }
}
