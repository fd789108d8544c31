// Part of the stand-in for the account/pay platform server (see AccountStandInService): the plain
// HTTP/1.1 plumbing over a java.net.ServerSocket on the loopback interface. One request per
// connection (answers carry "Connection: close"); bodies are read by Content-Length as bytes.
package network.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import org.json.JSONException;

/**
 * Serves one request per connection. A daemon accept thread starts a daemon worker for each
 * socket, and the worker reads the head byte by byte up to the blank line. Header names are
 * lower-cased, so header() lookups ignore case. The worker then reads the body by Content-Length,
 * routes the request under the caller's lock and writes the answer with Content-Length and
 * Connection: close. A JSONException from the router becomes the badJson answer, and an
 * IOException just drops the connection.
 */
final class StandInHttp {
    private StandInHttp() {
    }

    /** One request as the account code sent it. */
    static final class Request {
        String method;
        String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The fields of an application/x-www-form-urlencoded body. */
        Map<String, String> form() {
            return parseQuery(text());
        }

        /** The bearer token of the Authorization header, or null. */
        String bearer() {
            String auth = header("authorization");
            if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return auth.substring(7).trim();
        }
    }

    /** One answer. */
    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        String location;
        String etag;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response html(int status, String html) {
            return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Response empty(int status) {
            return new Response(status, null, new byte[0]);
        }

        static Response redirect(String location) {
            Response r = new Response(302, null, new byte[0]);
            r.location = location;
            return r;
        }
    }

    /** Routes one request; a JSON body that doesn't parse throws. */
    interface Router {
        Response route(Request request) throws JSONException;
    }

    /**
     * Takes calls on [server] until it closes, each on its own daemon thread: the request is routed
     * while holding [lock], and a body that isn't JSON is answered by [badJson].
     */
    static void serveOn(ServerSocket server, String name, Object lock, Router router, Function<JSONException, Response> badJson) {
        Thread thread = new Thread(() -> {
            while (true) {
                Socket socket;
                try {
                    socket = server.accept();
                } catch (IOException e) {
                    if (server.isClosed()) return;
                    continue;
                }
                Thread worker = new Thread(() -> answer(socket, lock, router, badJson), name + "-call");
                worker.setDaemon(true);
                worker.start();
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static void answer(Socket socket, Object lock, Router router, Function<JSONException, Response> badJson) {
        try (Socket s = socket) {
            Request request = read(s.getInputStream());
            if (request == null) return;
            Response response;
            try {
                synchronized (lock) {
                    response = router.route(request);
                }
            } catch (JSONException e) {
                response = badJson.apply(e);
            }
            write(s.getOutputStream(), response);
        } catch (IOException ignored) {
            // the caller went away
        }
    }

    /** Reads one request from [in]; null when the peer closed before sending one. */
    static Request read(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while (matched < 4 && (b = in.read()) != -1) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        if (head.size() == 0) return null;
        String[] lines = new String(head.toByteArray(), StandardCharsets.UTF_8).split("\r\n");
        String[] first = lines[0].split(" ");
        if (first.length < 2) return null;
        Request request = new Request();
        request.method = first[0].toUpperCase(Locale.ROOT);
        String target = first[1];
        int q = target.indexOf('?');
        request.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) request.query.putAll(parseQuery(target.substring(q + 1)));
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                request.headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        lines[i].substring(colon + 1).trim());
            }
        }
        // Only a Content-Length body is read. A request sent with Transfer-Encoding: chunked gets
        // an empty body in this stub, whereas an HTTP/1.1 server must decode chunked bodies.
        String length = request.header("content-length");
        if (length != null) {
            int n = Integer.parseInt(length.trim());
            byte[] body = new byte[n];
            int off = 0;
            while (off < n) {
                int r = in.read(body, off, n - off);
                if (r < 0) break;
                off += r;
            }
            request.body = body;
        }
        return request;
    }

    static void write(OutputStream out, Response response) throws IOException {
        StringBuilder head = new StringBuilder()
                .append("HTTP/1.1 ").append(response.status).append(' ').append(reason(response.status)).append("\r\n")
                .append("Date: ").append(java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                        .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC))).append("\r\n")
                .append("Content-Length: ").append(response.body.length).append("\r\n")
                .append("Connection: close\r\n");
        if (response.contentType != null) head.append("Content-Type: ").append(response.contentType).append("\r\n");
        if (response.location != null) head.append("Location: ").append(response.location).append("\r\n");
        if (response.etag != null) head.append("ETag: ").append(response.etag).append("\r\n");
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(response.body);
        out.flush();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static String escapeHtml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 201: return "Created";
            case 204: return "No Content";
            case 302: return "Found";
            case 304: return "Not Modified";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            case 422: return "Unprocessable Entity";
            default: return "Status";
        }
    }
}
