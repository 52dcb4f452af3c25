/*
 * Holds two observable fields for the Strava layout, bound through the vm variable: isBinding,
 * which starts false, and bindText, which starts null.
 */
package com.prisavan.module_interaction.ui.page.third_party_program;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class StravaViewModel extends BaseViewModel {

    /*** 数据对象 ***/
    public ObservableBoolean isBinding = new ObservableBoolean(Boolean.FALSE);
    public ObservableField<String> bindText = new ObservableField<>();

    /*** 构造函数 ***/
    public StravaViewModel(@NonNull Application application) {
        super(application);
    }
}
