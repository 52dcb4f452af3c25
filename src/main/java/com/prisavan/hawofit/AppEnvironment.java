package com.prisavan.hawofit;

import com.prisavan.module_service.app.Environment;

/**
 * The app's Environment. The server is the one named by the system property "hawofit.server.url"
 * (the loopback server replacement sets it when it starts), else http://127.0.0.1:18080/; it is
 * read on every call so a server started later is still found. WeChat and the Google geo key have
 * no values of this build.
 */
public class AppEnvironment extends Environment {

    static final String SERVER_PROPERTY = "hawofit.server.url";

    @Override
    protected Server getServer() {
        String url = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:18080/");
        return new Server(url, url, url + "files/", url + "privacy", BuildConfig.APPLICATION_ID, "hawofit");
    }

    @Override
    protected WeChat getWechat() {
        return new WeChat("", "");
    }

    @Override
    protected String getGoogleGeoApiKey() {
        return "";
    }
}
