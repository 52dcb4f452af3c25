package com.prisavan.module_interaction.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydetro.android.scaffold.helper.SPHelper;

/**
 * Whether the user has turned off the keep-alive permission warnings. The choice is kept in the
 * preferences and published as LiveData.
 */
public class PermissionWarnManager {

    private static final String SP_KEY_DISABLED = "KEY_PERMISSION_WARN_DISABLED";
    private static PermissionWarnManager _instance;

    private final MutableLiveData<Boolean> disabledLiveData;

    public static synchronized PermissionWarnManager instance() {
        if (_instance == null) {
            _instance = new PermissionWarnManager();
        }
        return _instance;
    }

    private PermissionWarnManager() {
        disabledLiveData = new MutableLiveData<>(SPHelper.Companion.getBoolean(SP_KEY_DISABLED, false));
    }

    public LiveData<Boolean> getDisabledLiveData() {
        return disabledLiveData;
    }

    public boolean getDisabled() {
        return Boolean.TRUE.equals(disabledLiveData.getValue());
    }

    /**
     * Must run on the main thread.
     */
    public void setDisabledValue(boolean disabled) {
        SPHelper.Companion.putBoolean(SP_KEY_DISABLED, disabled);
        disabledLiveData.setValue(disabled);
    }
}
