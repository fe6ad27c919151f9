// Stands in for the app's backend, which can't be had: one HTTP request to the stand-in server,
// with the helpers every handler uses (parameters, login check, sign check, JSON answers).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class Call {

    /** A refusal: answered as {"code":code,"msg":msg}. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final String APP_SECRET = "raldadex_hunter_app_secret";

    final HttpExchange exchange;
    final Store store;
    private final Map<String, String> pathParams;
    private final List<String[]> query = new ArrayList<>();
    private byte[] bodyBytes;
    private JsonObject bodyJson;

    Call(HttpExchange exchange, Store store, Map<String, String> pathParams) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.pathParams = pathParams;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.add(new String[]{decode(key), decode(value)});
            }
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        return URLDecoder.decode(s, "UTF-8");
    }

    String method() {
        return exchange.getRequestMethod();
    }

    String path(String name) {
        return pathParams.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** First query value, or null. */
    String query(String name) {
        for (String[] pair : query) {
            if (pair[0].equals(name)) {
                return pair[1];
            }
        }
        return null;
    }

    /** Every query value of a repeated key such as clue_types[]. */
    List<String> queryAll(String name) {
        List<String> values = new ArrayList<>();
        for (String[] pair : query) {
            if (pair[0].equals(name)) {
                values.add(pair[1]);
            }
        }
        return values;
    }

    byte[] bodyBytes() throws IOException {
        if (bodyBytes == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bodyBytes = out.toByteArray();
        }
        return bodyBytes;
    }

    /** The JSON body (empty object when there is none). */
    JsonObject body() throws IOException {
        if (bodyJson == null) {
            String text = new String(bodyBytes(), StandardCharsets.UTF_8).trim();
            JsonElement parsed = text.isEmpty() ? null : new JsonParser().parse(text);
            bodyJson = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return bodyJson;
    }

    /** A parameter from the query, else from the JSON body. */
    String arg(String name) throws IOException {
        String value = query(name);
        if (value == null) {
            JsonElement element = body().get(name);
            if (element != null && element.isJsonPrimitive()) {
                value = element.getAsString();
            }
        }
        return value;
    }

    String required(String name) throws IOException {
        String value = arg(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal("422", name + " is required");
        }
        return value.trim();
    }

    int intArg(String name, int fallback) throws IOException {
        try {
            return Integer.parseInt(arg(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    double doubleArg(String name, double fallback) throws IOException {
        try {
            return Double.parseDouble(arg(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The hunter whose user_id and login_string the request carries; refused otherwise. */
    JsonObject auth() throws IOException {
        JsonObject user = optionalUser();
        if (user == null) {
            throw new Refusal("401", "Please log in again");
        }
        return user;
    }

    /** The hunter the request is signed in as, or null for a visitor. */
    JsonObject optionalUser() throws IOException {
        JsonObject user = store.users.get(arg("user_id") == null ? "" : arg("user_id"));
        if (user == null || !user.get("login_string").getAsString().equals(arg("login_string"))) {
            return null;
        }
        return user;
    }

    /**
     * Checks "sign" like the app makes it (CommonUtil.getSign): every other parameter sorted by key
     * (then value), joined k=v with &, the secret appended, MD5 in lower-case hex. The query is
     * checked when it carries the sign, else the JSON body.
     */
    void checkSign() throws IOException {
        List<String[]> params = new ArrayList<>();
        String sign = query("sign");
        if (sign != null) {
            params.addAll(query);
        } else {
            for (Map.Entry<String, JsonElement> entry : body().entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    params.add(new String[]{entry.getKey(), entry.getValue().getAsString()});
                }
            }
            sign = body().has("sign") ? body().get("sign").getAsString() : null;
        }
        if (sign == null || !sign.equals(sign(params))) {
            throw new Refusal("403", "Invalid sign");
        }
    }

    static String sign(List<String[]> params) {
        List<String[]> entries = new ArrayList<>();
        for (String[] pair : params) {
            if (!"sign".equals(pair[0])) {
                entries.add(pair);
            }
        }
        Collections.sort(entries, (a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder sb = new StringBuilder();
        for (String[] pair : entries) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(pair[0]).append("=").append(pair[1]);
        }
        return md5(sb.append(APP_SECRET).toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"code":"0","msg":"","data":data} */
    void ok(JsonElement data) throws IOException {
        ok(data, "");
    }

    /** Success with a message that the app shows to the hunter. */
    void ok(JsonElement data, String msg) throws IOException {
        send(200, answer("0", msg, data), null);
    }

    void ok() throws IOException {
        ok(null);
    }

    /** Like ok(data), with a weak ETag of the answer; a matching If-None-Match gets 304. */
    void okCached(JsonElement data) throws IOException {
        String body = answer("0", "", data);
        String eTag = "W/\"" + md5(body) + "\"";
        if (eTag.equals(header("If-None-Match"))) {
            exchange.getResponseHeaders().set("ETag", eTag);
            exchange.sendResponseHeaders(304, -1);
            exchange.close();
            return;
        }
        send(200, body, eTag);
    }

    void refuse(String code, String msg) throws IOException {
        send(200, answer(code, msg, null), null);
    }

    private static String answer(String code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }

    private void send(int status, String json, String eTag) throws IOException {
        if (eTag != null) {
            exchange.getResponseHeaders().set("ETag", eTag);
        }
        raw(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    void raw(int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
        }
        exchange.close();
    }
}
