/*
 * OkHttp interceptor that copies device, app, locale and time-zone details into request headers,
 * then passes the request down the chain. If any header value throws while it is built, the error
 * is logged. The headers set before the failing call stay on the builder, so the request still
 * goes out.
 */
package com.prisavan.module_service.core.http;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import com.prisavan.module_service.R;
import com.prisavan.module_service.util.ResourceUtils;
import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.helper.PackageHelper;
import com.cydetro.android.scaffold.support.logger.Logger;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddRequestHeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        try {
            // The model name and country name are URL-encoded as UTF-8 to keep header values
            // ASCII, which OkHttp requires. For example, a space becomes "+". header() replaces
            // any value the request already had under the same name.
            requestBuilder.header("phoneName", URLEncoder.encode(Build.MODEL, StandardCharsets.UTF_8.name()))
                    .header("phoneOsVersion", Build.VERSION.RELEASE)
                    .header("phoneOs", "Android")
                    .header("appId", Scaffold.getContext().getPackageName())
                    .header("appVersion", PackageHelper.INSTANCE.getMyPackageInfo().versionName)
                    .header("appBuild", (PackageInfoCompat.getLongVersionCode(PackageHelper.INSTANCE.getMyPackageInfo())) + "")
                    .header("locale", ResourceUtils.getString(R.string.language))
                    .header("country", URLEncoder.encode(Locale.getDefault().getDisplayCountry(), StandardCharsets.UTF_8.name()))
                    .header("timeZone", TimeZone.getDefault().getID());
        } catch (Exception ex) {
            Logger.Companion.error(null, ex);
        }
        // This runs whether or not the try block finished.
        return chain.proceed(requestBuilder.build());
    }
}
