/* Plain stand-in for Twitter Kit's Twitter (not served): remembers that the kit was initialised. */
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static Twitter instance;
    private final Context context;

    private Twitter(Context context) {
        this.context = context;
    }

    public static void initialize(Context ctx) {
        instance = new Twitter(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static Twitter getInstance() {
        if (instance == null) throw new IllegalStateException("Must initialize Twitter before using getInstance()");
        return instance;
    }

    /**
     * Ignores component, unlike the kit, which wraps the context per component.
     */
    public Context getContext(String component) {
        return context;
    }
}
