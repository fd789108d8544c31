// Part of the stand-in for the account/pay platform server (see AccountStandInService): the data
// platform's app-data routes on nm.server.url, answered as remotedata/NmDataToken and
// remotedata/AppDataStore ask:
//   - POST /v1/app-data/token: {"grant_type":"device","app_slug","device_id","platform"} gives a data
//     token to a device the platform registered (POST /v1/devices/register), else the error
//     data_token.device_not_registered; {"grant_type":"refresh","token"} renews a token it issued;
//   - GET /v1/app-data/manifest (Bearer data token): every dataset held, with its schema, version,
//     languages and the SHA-256 of each language's document; ETag / If-None-Match give 304;
//   - GET /v1/app-data/datasets/{key}?lang= (Bearer data token): that document; ETag / 304.
// The datasets held are the ones the app bundles (src/main/assets/app_data of the working directory,
// read on first use) with their versions; publish() puts a newer one, as an editor of the platform
// would (a test's own call). Documents are served compact, which is the text the app hashes.
package network.standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import network.standin.StandInHttp.Request;
import network.standin.StandInHttp.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the dataset documents and the data tokens in static maps, which every entry point touches
 * only while synchronized on the class. load() reads the bundled files lazily on the first
 * manifest, dataset or publish call. publish() runs load() before put(), so a later lazy read
 * cannot overwrite the published text, and reset() clears loaded so that the bundle is read again.
 * Each token carries its device id and an expiry in milliseconds, and a refresh removes the old
 * token. The manifest takes schema and version from the alphabetically first language of each key.
 */
public final class AppDataRoutes {
    private static final String APP_SLUG = "multicalculator";
    private static final long TOKEN_TTL_S = 86_400;
    private static final File BUNDLED = new File("src/main/assets/app_data");

    /** key -> language -> compact document text. */
    private static final Map<String, Map<String, String>> datasets = new TreeMap<>();
    /** data token -> {device id, expiry in ms}. */
    private static final Map<String, String[]> tokens = new HashMap<>();
    private static boolean loaded;

    private AppDataRoutes() {
    }

    /** Holds [document] (a dataset document as the app parses it) in place of the one of its key and language. */
    public static synchronized void publish(String document) {
        load();
        put(document);
    }

    private static void put(String document) {
        try {
            String text = compact(document);
            JSONObject doc = new JSONObject(text);
            datasets.computeIfAbsent(doc.getString("dataset"), k -> new TreeMap<>()).put(doc.getString("content_lang"), text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Back to the bundled datasets; forgets every data token. */
    public static synchronized void reset() {
        datasets.clear();
        tokens.clear();
        loaded = false;
    }

    static synchronized Response route(Request r, Map<String, String> devices) throws JSONException {
        String p = r.path;
        if (p.equals("/v1/app-data/token") && r.method.equals("POST")) return token(new JSONObject(r.text()), devices);
        String[] holder = r.bearer() == null ? null : tokens.get(r.bearer());
        if (holder == null || Long.parseLong(holder[1]) < System.currentTimeMillis() || !devices.containsKey(holder[0])) {
            return error(401, "data_token.invalid", "数据令牌无效");
        }
        if (!r.method.equals("GET")) return error(405, "method_not_allowed", r.method + " " + p);
        load();
        if (p.equals("/v1/app-data/manifest")) {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Map<String, String>> set : datasets.entrySet()) {
                JSONObject first = new JSONObject(set.getValue().values().iterator().next());
                JSONObject sha = new JSONObject();
                for (Map.Entry<String, String> lang : set.getValue().entrySet()) sha.put(lang.getKey(), sha256(lang.getValue()));
                list.put(new JSONObject().put("key", set.getKey()).put("schema", first.getLong("schema"))
                        .put("version", first.getLong("version")).put("languages", new JSONArray(set.getValue().keySet()))
                        .put("sha256", sha));
            }
            return conditional(r, new JSONObject().put("datasets", list).toString());
        }
        if (p.startsWith("/v1/app-data/datasets/")) {
            Map<String, String> set = datasets.get(p.substring("/v1/app-data/datasets/".length()));
            String doc = set == null ? null : set.get(r.query.get("lang"));
            if (doc == null) return error(404, "dataset.not_found", "没有该数据集");
            return conditional(r, doc);
        }
        return error(404, "not_found", "no such resource on the stand-in: GET " + p);
    }

    private static Response token(JSONObject body, Map<String, String> devices) {
        String grant = body.optString("grant_type");
        String deviceId;
        if (grant.equals("device")) {
            if (!APP_SLUG.equals(body.optString("app_slug"))) return error(404, "app.not_found", "unknown app");
            deviceId = body.optString("device_id");
            if (!devices.containsKey(deviceId)) return error(400, "data_token.device_not_registered", "设备未登记");
        } else if (grant.equals("refresh")) {
            String[] old = tokens.remove(body.optString("token"));
            if (old == null || !devices.containsKey(old[0])) return error(401, "data_token.invalid", "数据令牌无效");
            deviceId = old[0];
        } else {
            return error(400, "grant_type.unsupported", grant);
        }
        String token = "adt_" + AccountStandInService.randomHex(24);
        tokens.put(token, new String[]{deviceId, String.valueOf(System.currentTimeMillis() + TOKEN_TTL_S * 1000)});
        JSONObject out = new JSONObject();
        try {
            out.put("access_token", token).put("token_type", "Bearer").put("expires_in", TOKEN_TTL_S);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Response.json(200, out.toString());
    }

    /** The body with its ETag, or 304 when the caller holds that ETag already. */
    private static Response conditional(Request r, String json) {
        String etag = "\"" + sha256(json).substring(0, 32) + "\"";
        // If-None-Match is compared here as one exact string, so a list of tags or "*", both of
        // which HTTP allows, never yields 304 from this stub.
        Response response = etag.equals(r.header("if-none-match")) ? Response.empty(304) : Response.json(200, json);
        response.etag = etag;
        return response;
    }

    private static void load() {
        if (loaded) return;
        loaded = true;
        File[] files = BUNDLED.listFiles((dir, name) -> name.matches("[a-z0-9_]+\\.[A-Za-z-]+\\.json"));
        if (files == null) return;
        for (File file : files) {
            try {
                put(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** [json] without the white space between its tokens. */
    private static String compact(String json) {
        StringBuilder out = new StringBuilder(json.length());
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                out.append(c);
                if (c == '\\') out.append(json.charAt(++i));
                else if (c == '"') inString = false;
            } else if (!Character.isWhitespace(c)) {
                out.append(c);
                inString = c == '"';
            }
        }
        return out.toString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Response error(int status, String code, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("code", code).put("message", message).put("message_key", code);
            return Response.json(status, new JSONObject().put("error", error).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
