package com.prisavan.module_service.device_social.filters;

/**
 * An app whose notifications the watch knows: its package, the watch's social type and whether
 * forwarding is switched on.
 */
public class SocialApp {
    private final String packageName;
    private final int type;
    private final boolean on;

    public SocialApp(String packageName, int type, boolean on) {
        this.packageName = packageName;
        this.type = type;
        this.on = on;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }

    public boolean isOn() {
        return on;
    }
}
