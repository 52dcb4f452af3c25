/*
 * Downloads a URL over HttpURLConnection into memory and emits the whole body as a ByteBuffer. The
 * listener is told the running byte count after each chunk read. The work is subscribed on the io
 * scheduler, so progress callbacks run on that thread.
 */
package com.prisavan.module_service.util;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;

public class FileDownloader {

    public interface ProgressListener {

        void onProgress(long bytesRead, long contentLength, float percentage);
    }

    @NonNull
    public static Single<ByteBuffer> downloadFile(@NonNull String fileUrl, @NonNull ProgressListener progressListener) {
        // Connect and read timeouts are 60 s each. Any status other than 200 throws, every
        // exception (that one included) goes to onError, and the connection is disconnected in
        // finally on every path.
        return Single.<ByteBuffer>create(emitter -> {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL(fileUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(60000);
                urlConnection.setReadTimeout(60000);
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                if (HttpURLConnection.HTTP_OK != responseCode) {
                    throw new IllegalStateException("Response code: " + responseCode);
                }
                // contentLength is -1 when the server sends no length, and the percentage is then
                // 0. Otherwise it is a fraction from 0 to 1, not a percent: 512 of 2048 bytes
                // gives 0.25.
                long contentLength = urlConnection.getContentLengthLong();
                InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                long total = 0;
                int len1;
                while ((len1 = is.read(buffer)) != -1) {
                    baos.write(buffer, 0, len1);
                    total += len1;
                    progressListener.onProgress(total, contentLength, contentLength > 0 ? (float) total / contentLength : 0f);
                }
                emitter.onSuccess(ByteBuffer.wrap(baos.toByteArray()));
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
