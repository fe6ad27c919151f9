// Stands in for the app's backend and for Qiniu's upload host, which can't be had: upload tokens,
// the form upload (multipart POST to the up host's root, stored under its key, answered like Qiniu)
// and the uploaded files served back under /files/<key>.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static server.HunterServer.route;

class FileRoutes {
    private static final int BLOCK = 4 * 1024 * 1024;

    private final Store store;
    // upload token -> bucket
    private final Map<String, String> tokens = new HashMap<>();

    FileRoutes(Store store) {
        this.store = store;
    }

    void register() {
        route("GET", "/hunter/qiniu_token", this::uploadTokens);
        route("POST", "/", this::upload);
        route("GET", "/files/:key", this::file);
    }

    /** An upload token per bucket, in Qiniu's form ak:sign:base64({"scope","deadline"}). */
    private void uploadTokens(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.auth();
        JsonArray data = new JsonArray();
        for (com.google.gson.JsonElement b : store.seed.getAsJsonArray("buckets")) {
            String bucket = b.getAsString();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", bucket);
            policy.addProperty("deadline", TaskRoutes.now() + 3600);
            String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            // The middle part is an MD5 hex digest of the bucket, the user id and a random number.
            // Qiniu instead uses a URL-safe Base64 HMAC-SHA1 of the encoded policy under a secret
            // key. Here a token is accepted only because it was recorded in tokens.
            String token = "hunter:" + Call.md5(bucket + user.get("id").getAsString() + store.random.nextLong()) + ":" + encoded;
            tokens.put(token, bucket);
            JsonObject item = new JsonObject();
            item.addProperty("name", bucket);
            item.addProperty("token", token);
            data.add(item);
        }
        call.ok(data);
    }

    /** Qiniu's form upload: fields token, key, file. */
    private void upload(Call call) throws IOException {
        String contentType = call.header("Content-Type");
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            qiniuError(call, 400, "not a multipart upload");
            return;
        }
        Map<String, byte[]> parts = parseMultipart(call.bodyBytes(), contentType.substring(at + 9).replace("\"", "").trim());
        String token = text(parts.get("token"));
        String key = text(parts.get("key"));
        byte[] file = parts.get("file");
        // Any token that this server has issued is accepted, even after the deadline in its
        // policy, whereas Qiniu refuses an upload once that deadline has passed.
        if (token == null || !tokens.containsKey(token)) {
            qiniuError(call, 401, "bad token");
            return;
        }
        // A missing key is refused here. In Qiniu's form upload the key is optional, and without
        // one the file is named by its hash.
        if (key == null || file == null) {
            qiniuError(call, 400, "key and file are required");
            return;
        }
        store.uploads.put(key, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("hash", qiniuHash(file));
        answer.addProperty("key", key);
        reply(call, 200, answer);
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private void qiniuError(Call call, int status, String error) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", error);
        reply(call, status, answer);
    }

    private void reply(Call call, int status, JsonObject answer) throws IOException {
        call.exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(store.random.nextLong()));
        call.raw(status, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Part name -> content of a multipart/form-data body. */
    static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    parts.put(name, Arrays.copyOfRange(body, headerEnd + 4, next - 2)); // CRLF before the delimiter
                }
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Qiniu's etag of the content (what com.qiniu.android.utils.Etag computes for a file). */
    static String qiniuHash(byte[] data) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int blocks = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
            if (blocks == 1) {
                out.write(0x16);
                out.write(MessageDigest.getInstance("SHA-1").digest(data));
            } else {
                MessageDigest all = MessageDigest.getInstance("SHA-1");
                for (int i = 0; i < blocks; i++) {
                    int end = Math.min(data.length, (i + 1) * BLOCK);
                    all.update(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(data, i * BLOCK, end)));
                }
                out.write(0x96);
                out.write(all.digest());
            }
            return Base64.getUrlEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void file(Call call) throws IOException {
        byte[] bytes = store.uploads.get(call.path("key"));
        if (bytes == null) {
            call.raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        call.raw(200, "application/octet-stream", bytes);
    }
}
