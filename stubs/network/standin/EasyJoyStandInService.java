// Stand-in for the app's report/feedback server (easyjoy.server.url, server/net/NetManager and its
// UserHttpService). No served package does this. A plain local HTTP service on this machine's loopback
// interface that keeps what arrives in memory and answers as the callers read it:
//   - POST api/user/saveFeedback (user/UserFeedbackActivity's form): keeps the feedback with the
//     globalParams header it came with; empty text is refused;
//   - POST api/device/reportInfo (the daily device report MainActivity sends): keeps the report and
//     answers the device's id: the one the report names when this service gave it, else a new one.
// Every other path (orders, owned goods, the old rate list) is answered 404.
package network.standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import network.standin.StandInHttp.Request;
import network.standin.StandInHttp.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens its loopback server socket lazily on the first url() call and hands each request to
 * route() under the same lock that feedback() and reports() hold while copying their lists. A
 * report's id is kept only when this service issued it, so an empty or unknown id gets a fresh
 * random one.
 */
public final class EasyJoyStandInService {
    private static ServerSocket server;
    private static final SecureRandom random = new SecureRandom();
    private static final Object lock = new Object();
    private static final List<JSONObject> feedback = new ArrayList<>();
    private static final List<JSONObject> reports = new ArrayList<>();
    private static final Set<String> deviceIds = new HashSet<>();

    private EasyJoyStandInService() {
    }

    /** Starts the service once (any free port) and returns its base URL. */
    public static synchronized String url() {
        try {
            if (server == null) {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                StandInHttp.serveOn(server, "easyjoy-stand-in", lock, EasyJoyStandInService::route, e -> Response.json(400,
                        "{\"success\":false,\"code\":\"400\",\"message\":\"请求格式错误\",\"result\":null}"));
            }
            return "http://localhost:" + server.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The feedback kept so far, oldest first: the body's fields and "globalParams". */
    public static List<JSONObject> feedback() {
        synchronized (lock) {
            return new ArrayList<>(feedback);
        }
    }

    /** The device reports kept so far, oldest first: the report's fields and the "deviceIdentify" answered. */
    public static List<JSONObject> reports() {
        synchronized (lock) {
            return new ArrayList<>(reports);
        }
    }

    private static Response route(Request r) throws JSONException {
        if (r.method.equals("POST") && r.path.equals("/api/user/saveFeedback")) {
            JSONObject body = new JSONObject(r.text());
            if (body.optString("content").trim().isEmpty()) return answer(false, "400", "反馈内容不能为空");
            body.put("globalParams", r.header("globalParams") == null ? "" : r.header("globalParams"));
            feedback.add(body);
            return answer(true, "200", "提交成功");
        }
        if (r.method.equals("POST") && r.path.equals("/api/device/reportInfo")) {
            JSONObject body = new JSONObject(r.text());
            String id = body.optString("deviceIdentify");
            if (!deviceIds.contains(id)) {
                id = "ej" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
                deviceIds.add(id);
            }
            body.put("deviceIdentify", id);
            reports.add(body);
            JSONObject result = new JSONObject().put("deviceIdentify", id).put("showAdvert", false);
            return Response.json(200, new JSONObject().put("success", true).put("code", "200").put("message", "ok")
                    .put("deviceIdentify", id).put("result", result).toString());
        }
        return Response.json(404, new JSONObject().put("success", false).put("code", "404")
                .put("message", "no such resource on the stand-in: " + r.method + " " + r.path).put("result", JSONObject.NULL).toString());
    }

    private static Response answer(boolean success, String code, String message) throws JSONException {
        JSONObject o = new JSONObject().put("success", success).put("code", code).put("message", message)
                .put("result", JSONObject.NULL);
        return Response.json(success ? 200 : 400, o.toString());
    }
}
