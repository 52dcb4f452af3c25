/*
 * Sends JSON POST and query-string GET requests to one fixed base URL through a single shared
 * OkHttp client, authenticating with either an accessToken header or an hwKey and hwSecret header
 * pair. Every request is enqueued asynchronously; a 2xx body is parsed by parseEnvelope, copied
 * into a RespObj<String> with data re-serialized as JSON text, and the outcome is posted through
 * the main-looper handler. The four request methods differ only in verb and headers and share
 * identical reply handling, so a change to one path usually belongs in all four.
 */
package com.prisavan.ai.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP请求操作类
 */
public class Http {
    /**
     * Paths are joined by plain concatenation, so url should not begin with a slash: "v1/chat"
     * appends cleanly, while "/v1/chat" leaves a double slash after the host.
     */
    private String baseUrl = "https://api.service-host.example/";

    /**
     * Created on the first getInstance call and reused afterwards, so all requests share one
     * OkHttpClient with its connection pool and dispatcher.
     */
    private static Http mInstance = null;
    private OkHttpClient okHttpClient;
    /**
     * Bound to the main looper; every callback posted through it runs on the UI thread, whatever
     * OkHttp worker thread received the reply.
     */
    private Handler handler;

    private Http() {
        handler = new Handler(Looper.getMainLooper());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each get 60 seconds; retryOnConnectionFailure lets OkHttp retry
        // a failed connection attempt on its own before onFailure is reached.
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);

        okHttpClient = builder.build();
    }

    /**
     * Returns the body as a map only when it is a JSON object whose "code" holds a number; a
     * non-object body, an empty body, a missing code or a code like "abc" throws inside the try
     * and yields null, which the callers treat as failure.
     */
    private static Map parseEnvelope(String body) {
        try {
            // Gson maps JSON numbers in an untyped map to Double, so a reply code of 200 is stored
            // as 200.0, which is why the code is read through its string form and
            // Float.parseFloat.
            Map httpResp = new Gson().fromJson(body, HashMap.class);
            // The parsed value is discarded; this call only proves the code is numeric, so the
            // later parse in onResponse cannot throw.
            Float.parseFloat(httpResp.get("code").toString());
            return httpResp;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Http getInstance() {
        if (mInstance == null) {
            mInstance = new Http();
        }
        return mInstance;
    }

    /**
     * onSuccess only means an HTTP 2xx with a parsed envelope; the server's own code in RespObj
     * still decides success. onFailed codes are local markers, not server statuses: 401 network
     * failure, 400 non-2xx status or unreadable reply, 404 exception while enqueueing.
     */
    public interface Callback<T> {
        void onSuccess(RespObj<T> data);

        void onFailed(int code, String msg);
    }

    /**
     * Serializes params as one flat JSON object of string values, e.g. {"q":"hi"}, and sends it as
     * the POST body; a null params map is written as the JSON literal null.
     */
    public void post(String url, Map<String, String> params, String accessToken, Callback<String> callback) {
        String fullUrl = baseUrl + url;
        String json = new Gson().toJson(params);

        Headers.Builder headersBuilder = new Headers.Builder();
        // A null token simply omits the header, so the request goes out without it rather than
        // failing here.
        if (accessToken != null) {
            headersBuilder.add("accessToken", accessToken);
        }
        headersBuilder.add("Accept", "application/json");

        // This create overload encodes the string with the charset named in the media type, UTF-8
        // here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(fullUrl)
                .headers(headersBuilder.build())
                .post(body).build();
        try {
            // enqueue returns immediately; onFailure and onResponse then run on an OkHttp
            // dispatcher thread, which is why each outcome is handed to handler before calling
            // back.
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Connection errors, timeouts after retries and cancelled calls all arrive
                    // here as IOException and collapse to a single 401 on the main thread.
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(401, "无法链接服务器");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read only for 2xx replies; a non-2xx status skips reading and
                    // goes straight to the failure branch.
                    Map httpResp = response.isSuccessful() ? parseEnvelope(response.body().string()) : null;
                    if (httpResp != null) {
                        Gson gson = new Gson();

                        final RespObj<String> obj = new RespObj<>();
                        // Safe to parse again because parseEnvelope already did; the float is
                        // truncated to int, so 200.0 becomes 200.
                        obj.setCode((int) Float.parseFloat(httpResp.get("code").toString()));

                        // data is re-serialized rather than passed as a map, so callers decode it
                        // into their own type; numbers come back in Gson's double form, e.g.
                        // {"id":5} arrives as "{\"id\":5.0}", and a string "ok" arrives quoted as
                        // "\"ok\"".
                        Object httpData = httpResp.get("data");
                        if (httpData != null) {
                            obj.setData(gson.toJson(httpData));
                        }

                        // A missing msg leaves setMsg uncalled; a numeric msg is stringified in
                        // double form, e.g. 0 becomes "0.0".
                        Object httpMsg = httpResp.get("msg");
                        if (httpMsg != null) {
                            obj.setMsg(httpMsg.toString());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(obj);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The real status code and body are dropped; every non-2xx status,
                                // and a 2xx reply without a readable envelope, is reported as 400.
                                callback.onFailed(400, "无法链接服务器");
                            }
                        });
                    }
                    // Closes the response after the body has been consumed or skipped, releasing
                    // its connection back to the pool.
                    response.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(404, "无法链接服务器");
        }
    }

    /**
     * Builds the query from params with HttpUrl.Builder, which percent-encodes each value, e.g.
     * {"q":"a b"} becomes ?q=a%20b; params must be non-null because it is iterated directly.
     */
    public void get(String url, Map<String, String> params, String accessToken, Callback<String> callback) {
        // This parse runs outside the try: a base-plus-path string that is not a valid HTTP URL
        // makes HttpUrl.parse return null, and newBuilder then throws to the caller instead of
        // reaching onFailed.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(baseUrl + url).newBuilder();
        for (String key : params.keySet()) {
            urlBuilder.addQueryParameter(key, params.get(key));
        }

        Headers.Builder headersBuilder = new Headers.Builder();
        if (accessToken != null) {
            headersBuilder.add("accessToken", accessToken);
        }
        headersBuilder.add("Accept", "application/json");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(headersBuilder.build())
                .get().build();
        try {
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(401, "无法链接服务器");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reply handling here matches post step for step; keep the four copies in step
                    // when changing how envelopes are read.
                    Map httpResp = response.isSuccessful() ? parseEnvelope(response.body().string()) : null;
                    if (httpResp != null) {
                        Gson gson = new Gson();

                        final RespObj<String> obj = new RespObj<>();
                        obj.setCode((int) Float.parseFloat(httpResp.get("code").toString()));

                        Object httpData = httpResp.get("data");
                        if (httpData != null) {
                            obj.setData(gson.toJson(httpData));
                        }

                        Object httpMsg = httpResp.get("msg");
                        if (httpMsg != null) {
                            obj.setMsg(httpMsg.toString());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(obj);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(400, "无法链接服务器");
                            }
                        });
                    }
                    response.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(404, "无法链接服务器");
        }
    }

    /**
     * Same GET as above but sends the hwKey and hwSecret header pair instead of accessToken; the
     * overloads are told apart by arity, four arguments before the callback here versus three.
     */
    public void get(String url, Map<String, String> params, String hwKey, String hwSecret, Callback<String> callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(baseUrl + url).newBuilder();
        for (String key : params.keySet()) {
            urlBuilder.addQueryParameter(key, params.get(key));
        }

        Headers.Builder headersBuilder = new Headers.Builder();
        // Each of the two headers is added independently, so passing only one sends just that one,
        // and passing both null sends only Accept.
        if (hwKey != null) {
            headersBuilder.add("hwKey", hwKey);
        }
        if (hwSecret != null) {
            headersBuilder.add("hwSecret", hwSecret);
        }
        headersBuilder.add("Accept", "application/json");

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(headersBuilder.build())
                .get().build();
        try {
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(401, "无法链接服务器");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Map httpResp = response.isSuccessful() ? parseEnvelope(response.body().string()) : null;
                    if (httpResp != null) {
                        Gson gson = new Gson();

                        final RespObj<String> obj = new RespObj<>();
                        obj.setCode((int) Float.parseFloat(httpResp.get("code").toString()));

                        Object httpData = httpResp.get("data");
                        if (httpData != null) {
                            obj.setData(gson.toJson(httpData));
                        }

                        Object httpMsg = httpResp.get("msg");
                        if (httpMsg != null) {
                            obj.setMsg(httpMsg.toString());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(obj);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(400, "无法链接服务器");
                            }
                        });
                    }
                    response.close();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailed(404, "无法链接服务器");
        }
    }

    /**
     * POST counterpart of the hwKey and hwSecret GET: params go into a JSON body exactly as in the
     * accessToken post, and only the auth headers differ.
     */
    public void post(String url, Map<String, String> params, String hwKey, String hwSecret, Callback<String> callback) {
        String fullUrl = baseUrl + url;
        String json = new Gson().toJson(params);

        Headers.Builder headersBuilder = new Headers.Builder();
        if (hwKey != null) {
            headersBuilder.add("hwKey", hwKey);
        }

        if (hwSecret != null) {
            headersBuilder.add("hwSecret", hwSecret);
        }
        headersBuilder.add("Accept", "application/json");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url(fullUrl)
                .headers(headersBuilder.build())
                .post(body).build();
        try {
            okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(401, "无法链接服务器");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Map httpResp = response.isSuccessful() ? parseEnvelope(response.body().string()) : null;
                    if (httpResp != null) {
                        Gson gson = new Gson();

                        final RespObj<String> obj = new RespObj<>();
                        // Same truncating parse as in the other methods; a fractional code such as
                        // 1.5 becomes 1.
                        obj.setCode((int) Float.parseFloat(httpResp.get("code").toString()));

                        Object httpData = httpResp.get("data");
                        if (httpData != null) {
                            obj.setData(gson.toJson(httpData));
                        }

                        Object httpMsg = httpResp.get("msg");
                        if (httpMsg != null) {
                            obj.setMsg(httpMsg.toString());
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(obj);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(400, "无法链接服务器");
                            }
                        });
                    }
                    response.close();
                }
            });
        } catch (Exception e) {
            // As in the other methods, this failure is reported on the calling thread, so a caller
            // on a background thread receives onFailed there.
            e.printStackTrace();
            callback.onFailed(404, "无法链接服务器");
        }
    }
}
