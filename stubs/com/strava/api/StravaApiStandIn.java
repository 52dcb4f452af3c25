/*
 * Stand-in for Strava's web API (www.strava.com/oauth and /api/v3): a small HTTP server on
 * loopback that answers the calls the app's Strava SDK makes (token exchange and refresh,
 * deauthorize, create activity, file upload, upload status), keeps what it is sent in memory
 * and points the SDK's addresses at itself. Nothing leaves the machine.
 */
package com.strava.api;

import com.prisavan.strava.common.api.AuthenticationConfig;
import com.prisavan.strava.common.api.StravaConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StravaApiStandIn {

    /** One uploaded file with the form fields sent along. */
    public static class ReceivedUpload {
        public final long id;
        public final Map<String, String> fields;
        public final byte[] file;

        ReceivedUpload(long id, Map<String, String> fields, byte[] file) {
            this.id = id;
            this.fields = fields;
            this.file = file;
        }
    }

    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final List<ReceivedUpload> uploads = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> activities = Collections.synchronizedList(new ArrayList<>());

    private StravaApiStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/", this::oauth);
        server.createContext("/api/v3/", this::api);
    }

    /** Starts on a free loopback port and points the SDK at it. */
    public static StravaApiStandIn start() throws IOException {
        StravaApiStandIn standIn = new StravaApiStandIn();
        standIn.server.start();
        String base = "http://127.0.0.1:" + standIn.server.getAddress().getPort();
        AuthenticationConfig.setOauthUrl(base + "/oauth/");
        StravaConfig.setApiUrl(base + "/api/v3/");
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public List<ReceivedUpload> uploads() {
        return new ArrayList<>(uploads);
    }

    public List<Map<String, String>> activities() {
        return new ArrayList<>(activities);
    }

    private void oauth(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        if (path.endsWith("/token")) {
            String grant = form.get("grant_type");
            boolean ok = ("authorization_code".equals(grant) && notEmpty(form.get("code")))
                    || ("refresh_token".equals(grant) && notEmpty(form.get("refresh_token")));
            if (!ok || !notEmpty(form.get("client_id"))) {
                send(exchange, 400, "{\"message\":\"Bad Request\"}");
                return;
            }
            String access = "access" + ids.incrementAndGet();
            accessTokens.add(access);
            long expiresAt = System.currentTimeMillis() / 1000 + 6 * 3600;
            // Every grant here returns the athlete summary and no expires_in. Strava sends
            // expires_in and includes the athlete only when it exchanges an authorization code.
            send(exchange, 200, "{\"token_type\":\"Bearer\",\"access_token\":\"" + access + "\",\"refresh_token\":\"refresh"
                    + ids.incrementAndGet() + "\",\"expires_at\":" + expiresAt
                    + ",\"athlete\":{\"id\":7,\"username\":\"athlete\",\"firstname\":\"Ath\",\"lastname\":\"Lete\"}}");
        } else if (path.endsWith("/deauthorize")) {
            accessTokens.remove(form.get("access_token"));
            send(exchange, 200, "{\"access_token\":\"" + form.get("access_token") + "\"}");
        } else {
            send(exchange, 404, "{\"message\":\"Not Found\"}");
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Only whether this server issued the token is checked: tokens here never expire and carry
        // no scope. Strava refuses expired tokens and requests outside the granted scopes.
        if (auth == null || !auth.startsWith("Bearer ") || !accessTokens.contains(auth.substring(7).trim())) {
            send(exchange, 401, "{\"message\":\"Authorization Error\"}");
            return;
        }
        String path = exchange.getRequestURI().getPath().substring("/api/v3/".length());
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        if ("POST".equals(method) && path.equals("activities")) {
            // The body is read only as a form and no field is required. Strava rejects a create
            // that lacks required fields such as name or start_date_local.
            Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
            long id = ids.incrementAndGet();
            activities.add(form);
            send(exchange, 201, "{\"id\":" + id + ",\"name\":\"" + form.get("name") + "\",\"type\":\"" + form.get("type")
                    + "\",\"distance\":" + (form.get("distance") != null ? form.get("distance") : "0")
                    + ",\"elapsed_time\":" + form.get("elapsed_time") + "}");
        } else if ("POST".equals(method) && path.equals("uploads")) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> fields = new HashMap<>();
            // The file is stored as sent: data_type is not checked and the file is never parsed.
            // Strava requires data_type and turns the file into an activity.
            byte[] file = parseMultipart(body, contentType, fields);
            if (file == null || file.length == 0) {
                send(exchange, 400, "{\"message\":\"Bad Request\",\"errors\":[{\"field\":\"file\",\"code\":\"empty\"}]}");
                return;
            }
            long id = ids.incrementAndGet();
            uploads.add(new ReceivedUpload(id, fields, file));
            send(exchange, 201, "{\"id\":" + id + ",\"external_id\":\"" + fields.get("external_id")
                    + "\",\"error\":null,\"status\":\"Your activity is still being processed.\",\"activity_id\":null}");
        } else if ("GET".equals(method) && path.startsWith("uploads/")) {
            long id = Long.parseLong(path.substring("uploads/".length()));
            for (ReceivedUpload upload : uploads()) {
                if (upload.id == id) {
                    // A known upload reports ready on the first status query, with activity_id set
                    // to the upload id plus one, so upload 1003 gives activity 1004. Strava
                    // reports ready only when processing ends, and may report an error instead.
                    send(exchange, 200, "{\"id\":" + id + ",\"external_id\":\"" + upload.fields.get("external_id")
                            + "\",\"error\":null,\"status\":\"Your activity is ready.\",\"activity_id\":" + (id + 1) + "}");
                    return;
                }
            }
            send(exchange, 404, "{\"message\":\"Record Not Found\"}");
        } else {
            send(exchange, 404, "{\"message\":\"Not Found\"}");
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** Puts the text parts into [fields] and gives the bytes of the part named "file". */
    private static byte[] parseMultipart(byte[] body, String contentType, Map<String, String> fields) {
        if (contentType == null || !contentType.contains("boundary=")) return null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) continue;
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if ("file".equals(name)) {
                file = bytes;
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8).replace("\"", ""));
            }
        }
        return file;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
