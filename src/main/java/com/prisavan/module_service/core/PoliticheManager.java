package com.prisavan.module_service.core;

import android.content.Context;

import com.cydetro.android.scaffold.app.Scaffold;

/**
 * Which policy texts the user has agreed to: T1 on register, T2 on the profile data, T3 on the
 * health data sync.
 */
public class PoliticheManager {

    public enum PoliticheType {
        T1, T2, T3
    }

    private static final String PREFS = "politiche";

    public static boolean isNotAgreed(PoliticheType type) {
        return !Scaffold.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(type.name(), false);
    }

    public static void agree(PoliticheType type) {
        Scaffold.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(type.name(), true).apply();
    }
}
