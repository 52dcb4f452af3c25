/*
 * Holds account-screen state: whether the signed-in user logs in with a password, and deleteState,
 * which deleteAccount moves from running to success or fail. Deletion unbinds the device, ignoring
 * any unbind error, then deletes the account, blocking on an io thread for both steps.
 */
package com.prisavan.module_interaction.ui.page.account;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.prisavan.module_interaction.scaffold.MyBaseViewModel;
import com.prisavan.module_interaction.scaffold.ProcessUiState;
import com.prisavan.module_service.bean.User;
import com.prisavan.module_service.core.AuthenticationManager;
import com.prisavan.module_service.core.SecurityContextHolder;
import com.prisavan.module_service.device_manager.DeviceComplexWorkflow;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;

public class AccountViewModel extends MyBaseViewModel {

    /**
     * Null while no user is signed in, true for password accounts, and false for third-party
     * logins.
     */
    public final LiveData<Boolean> isPasswordLogin = Transformations.map(SecurityContextHolder.getUserLiveData(), (Function1<User, Boolean>) user -> {
        if (user == null) return null;
        return !user.thirdLogin;
    });

    public final MutableLiveData<ProcessUiState<?>> deleteState = new MutableLiveData<>();

    public AccountViewModel(Application application) {
        super(application);
    }

    public void deleteAccount() {
        // setValue must be called on the main thread; setting running first lets the wait dialog
        // appear before the background work starts.
        deleteState.setValue(ProcessUiState.running());

        SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(true);
        Completable
                .create(emitter -> {
                    try {
                        // The unbind runs to completion before the delete request, and a failed
                        // unbind still lets deletion go ahead.
                        DeviceComplexWorkflow.unbind()
                                .onErrorComplete() //忽略所有的错误
                                .blockingAwait();

                        AuthenticationManager.deleteAccount().blockingAwait();

                        emitter.onComplete();
                    } catch (Exception e) {
                        // blockingAwait rethrows a failure of the delete request, and passing it
                        // on here routes it to the fail branch below.
                        emitter.onError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    deleteState.setValue(ProcessUiState.success());
                }, ex -> {
                    Logger.Companion.error(null, ex);

                    deleteState.setValue(ProcessUiState.fail(ex));
                    // The hint is turned back on only after a failure; after success it stays
                    // hidden.
                    SecurityContextHolder.HIDE_RE_LOGIN_HINT.set(false);
                });
    }

}
