package com.prisavan.strava.common.api;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one call on the calling thread and gives the body text; an error status throws.
 */
public final class Http {

    private Http() {
    }

    public static String execute(OkHttpClient client, Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (!response.isSuccessful()) {
                throw new StravaAPIException(response.code(), text);
            }
            return text;
        }
    }
}
