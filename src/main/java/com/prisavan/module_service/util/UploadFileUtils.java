/*
 * Static helpers for moving files between the device and the server. They cover a Retrofit
 * multipart upload that yields the stored file's URL and three HttpURLConnection downloads: into
 * memory, into memory with a progress callback, and to a local file with progress events. They
 * also turn relative paths into full URLs and read whole files. Each download wraps one blocking
 * connection in an RxJava Single or Observable subscribed on the io scheduler, so every
 * subscription makes a new request, and the connection is disconnected when it ends. uploadSync
 * builds on uploadAsync, and the file download uses the two header helpers only for logging.
 */
package com.prisavan.module_service.util;

import android.text.TextUtils;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.http.RemoteResponse;
import com.prisavan.module_service.core.http.RetrofitClient;
import com.prisavan.module_service.dao.remote.UploadFileRemote;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtils {
    public static Observable<String> uploadAsync(File file){
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        // The multipart part is named "file" and carries the local file name; the response is
        // reduced first to its data and then to that data's url field.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return RetrofitClient.retrofit()
                .create(UploadFileRemote.class)
                .uploadRecord(body)
                .map(RemoteResponse::getData)
                .map(data -> data.url);
    }

    public static String uploadSync(File file){
        // singleOrError fails if the upload stream emits no item or more than one, and blockingGet
        // holds the calling thread until the result or error arrives.
        return uploadAsync(file)
                .singleOrError()
                .blockingGet();
    }

    public static String parsePath(String url){
        // Null or empty input is returned unchanged.
        if(!TextUtils.isEmpty(url)){
            String url1 = url.toLowerCase();
            if(!url1.startsWith("http")){
                return Environment.server().BASE_FILE_URL() + url;
            }
        }
        return url;
    }

    public static Single<ByteBuffer> downloadFile(String url){
        return Single.<ByteBuffer>create(emitter -> {
            // The outer catch handles failures from opening, connecting and the response-code
            // check; the inner catch handles failures while reading the body, so each error
            // reaches the emitter only once.
            try {
                DeviceLogger.info("UF downloadFile : url = " + url);
                HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
                try {
                    DeviceLogger.info("UF downloadFile : connect -> begin");
                    conn.setConnectTimeout(60 * 1000);
                    conn.setReadTimeout(60 * 1000);
                    conn.connect();
                    DeviceLogger.info("UF downloadFile : connect -> end");
                    int resCode = conn.getResponseCode();
                    // Only 200 counts as success; for example, a 204 or 404 becomes an error.
                    if(HttpURLConnection.HTTP_OK != resCode){
                        throw new IllegalStateException("responseCode = "+resCode);
                    }
                    try {
                        try(InputStream stream = conn.getInputStream()){
                            DeviceLogger.info("UF downloadFile : readStream -> begin");
                            byte[] bytes = StreamUtils.copyToByteArray(stream);
                            DeviceLogger.info("UF downloadFile : readStream -> end : " + bytes.length);
                            emitter.onSuccess(ByteBuffer.wrap(bytes));
                        }
                    } catch (Exception e) {
                        DeviceLogger.error("UF downloadFile catch error", e);
                        emitter.onError(e);
                    }
                } finally {
                    // Runs after either success or a read error, releasing the connection before
                    // the outer catch sees any failure.
                    conn.disconnect();
                }
            } catch (Exception e) {
                DeviceLogger.error("UF downloadFile catch error", e);
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Single<ByteBuffer> downloadFile(String url, ProgressListener listener){
        return Single.<ByteBuffer>create(emitter -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection)new URL(url).openConnection();
                conn.setConnectTimeout(60 * 1000);
                conn.setReadTimeout(60 * 1000);
                conn.connect();
                int resCode = conn.getResponseCode();
                if(HttpURLConnection.HTTP_OK != resCode){
                    throw new IllegalStateException("Response code: " + resCode);
                }

                // This is -1 when the server sends no length, which the percent calculation below
                // treats as 0.
                long contentLength = conn.getContentLengthLong();
                long total = 0;
                float percent;
                byte[] buff = new byte[1024];
                ByteArrayOutputStream baos = null;
                InputStream in = new BufferedInputStream(conn.getInputStream());
                baos = new ByteArrayOutputStream();
                int len;
                while ((len = in.read(buff)) != -1) {
                    baos.write(buff, 0, len);
                    total += len;
                    // Yields a fraction from 0 to 1 rounded to two decimals. For example, 512 of
                    // 2048 bytes gives 0.25 × 100 = 25, which rounds to 25, then 25 / 100F = 0.25.
                    // For 700 of 2048 bytes, 34.18 rounds to 34, giving 0.34.
                    percent = contentLength > 0 ? Math.round(((float)total/contentLength)*100)/100F : 0f;
                    listener.onProgress(total, contentLength, percent);
                }
                emitter.onSuccess(ByteBuffer.wrap(baos.toByteArray()));
            } catch (Exception e) {
                // The listener is told before the Single errors, so progress UIs can reset even if
                // the subscriber ignores the error.
                listener.onError();
                emitter.onError(e);
            } finally {
                if(conn != null){
                    conn.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * onProgress receives bytes read so far, the reported length (-1 if unknown) and the
     * two-decimal fraction; it is called on the io thread for every chunk read.
     */
    public static interface ProgressListener {
        void onProgress(long total, long length, float percent);
        void onError();
    }

    /**
     *  获取request请求的请求头信息
     * @param conn HttpURLConnection 连接对象
     * @return 字符串信息
     */
    private static String getReqeustHeader(HttpURLConnection conn) {
        // This must run before connect, because HttpURLConnection throws IllegalStateException
        // when request properties are read after connecting.
        Map<String, List<String>> requestHeader = conn.getRequestProperties();
        Iterator<String> requestHeaderIterator = requestHeader.keySet().iterator();
        StringBuilder sbRequestHeader = new StringBuilder();
        while (requestHeaderIterator.hasNext()) {
            String requestHeaderKey = requestHeaderIterator.next();
            String requestHeaderValue = conn.getRequestProperty(requestHeaderKey);
            sbRequestHeader.append(requestHeaderKey).append(":").append(requestHeaderValue).append("\n");
        }
        return sbRequestHeader.toString();
    }
    /**
     *  获取response响应的响应头信息
     * @param conn HttpURLConnection 连接对象
     * @return 字符串信息
     */
    private static String getResponseHeader(HttpURLConnection conn) {
        Map<String, List<String>> responseHeader = conn.getHeaderFields();
        int size = responseHeader.size();
        StringBuilder sbResponseHeader = new StringBuilder();
        // Walks header fields by index up to the map size; some implementations return the status
        // line at index 0 with a null key.
        for (int i = 0; i < size; i++) {
            String responseHeaderKey = conn.getHeaderFieldKey(i);
            String responseHeaderValue = conn.getHeaderField(i);
            sbResponseHeader.append(responseHeaderKey).append(":").append(responseHeaderValue).append("\n");
        }
        return sbResponseHeader.toString();
    }

    public static Observable<Float> downloadFile(String url, String fileName){
        return Observable.<Float>create(emitter -> {
            HttpURLConnection conn = null;
            try {
                DeviceLogger.info("UF downloadFile : url = " + url);

                conn = (HttpURLConnection)new URL(url).openConnection();
                DeviceLogger.info("UF downloadFile : connect -> begin");

                // Logged before connect because the request-header helper cannot read properties
                // once connected.
                DeviceLogger.info("UF 获取请求头 :\n"+getReqeustHeader(conn));
                conn.connect();
                int resCode = conn.getResponseCode();
                DeviceLogger.info("UF responseCode :"+resCode);
                // Called after getResponseCode, which has already forced the response to be read,
                // so the header fields are available.
                DeviceLogger.info("UF 获得响应头 :\n"+getResponseHeader(conn));
                if(HttpURLConnection.HTTP_OK != resCode){
                    throw new IllegalStateException("responseCode = "+resCode);
                }
                // The int length is -1 when unknown, and then every progress event below is 0.
                int fileLength = conn.getContentLength();
                DeviceLogger.info("UF fileLength :"+fileLength);
                Float percent;
                try(InputStream stream = conn.getInputStream();
                    FileOutputStream out=new FileOutputStream(fileName)){
                    int len;
                    byte[] buf=new byte[1024];
                    DeviceLogger.info("UF downloadFile : readStream -> begin");
                    int total = 0;
                    while ((len=stream.read(buf))!=-1){
                        out.write(buf,0,len);
                        total += len;
                        // Unlike the callback overload, this emits the raw unrounded fraction: 300
                        // of 1200 bytes gives 0.25.
                        percent = fileLength > 0 ? (float)total/fileLength : 0f;
                        emitter.onNext(percent);
                    }
                    out.flush();
                    out.close();
                    stream.close();
                    // Completion is signalled only after the whole body is written and flushed to
                    // fileName.
                    emitter.onComplete();
                    DeviceLogger.info("UF downloadFile : readStream -> success : ");
                }
            } catch (Exception e) {
                DeviceLogger.error("UF downloadFile catch error", e);
                emitter.onError(e);
            } finally {
                if(conn != null){
                    conn.disconnect();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static byte[] readFile(final File file){
        RandomAccessFile raf = null;
        byte[] jsonBuff = null;
        try {
            raf = new RandomAccessFile(file, "r");
            // The buffer is sized from the file length at open time, and readFully fills it
            // completely or throws.
            jsonBuff = new byte[(int)raf.length()];
            raf.readFully(jsonBuff);
        } catch (Exception e) {
            // Errors are printed, not thrown; if opening or sizing the file fails, the method
            // returns null.
            e.printStackTrace();
        }finally {
            closeQuietly(raf);
        }
        return jsonBuff;
    }

    public static void closeQuietly(Closeable closeable){
        // A null argument is ignored, and close errors are printed rather than propagated.
        if(closeable != null){
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
