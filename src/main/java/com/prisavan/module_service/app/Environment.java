/*
 * Static front for the app's service settings: server, wechat and GoogleGeoApiKey each ask the
 * single instance, so the app module's subclass chooses every value. instance stays null until it
 * is set, and any call before then throws NullPointerException.
 */
package com.prisavan.module_service.app;

import com.cydetro.android.scaffold.app.Scaffold;
import com.prisavan.module_service.util.SM;

/**
 * Where the app's services live. The Application supplies the concrete instance through
 * ServiceManager.initialize.
 */
public abstract class Environment {

    public static Environment instance;

    public static Server server() {
        return instance.getServer();
    }

    public static WeChat wechat() {
        return instance.getWechat();
    }

    public static String GoogleGeoApiKey() {
        return instance.getGoogleGeoApiKey();
    }

    protected abstract Server getServer();

    protected abstract WeChat getWechat();

    protected abstract String getGoogleGeoApiKey();

    /**
     * The app's HTTP server. The saved region flag "APP_Environment" (mainland China) selects
     * base_url_cn over base_url; RetrofitClient.resetRetrofit is called when it changes.
     */
    public static class Server {
        /**
         * All six values are final and set once by the constructor.
         */
        public final String base_url;
        public final String base_url_cn;
        public final String file_url;
        public final String privacy_url;
        public final String customer_code;
        public final String name_for_upgrade;

        public Server(String base_url, String base_url_cn, String file_url, String privacy_url,
                      String customer_code, String name_for_upgrade) {
            this.base_url = base_url;
            this.base_url_cn = base_url_cn;
            this.file_url = file_url;
            this.privacy_url = privacy_url;
            this.customer_code = customer_code;
            this.name_for_upgrade = name_for_upgrade;
        }

        /**
         * The region flag is read from saved preferences on every call, false when it was never
         * saved, so a change shows on the next call without rebuilding Server.
         */
        public String BASE_URL() {
            return SM.spLoadBoolean(Scaffold.getContext(), "APP_Environment", false) ? base_url_cn : base_url;
        }

        public String BASE_FILE_URL() {
            return file_url;
        }

        public String privacyUrl() {
            return privacy_url;
        }
    }

    /**
     * Holds the WeChat app id and secret that the subclass supplies; nothing in this file reads
     * them.
     */
    public static class WeChat {
        public final String app_id;
        public final String secret;

        public WeChat(String app_id, String secret) {
            this.app_id = app_id;
            this.secret = secret;
        }
    }
}
