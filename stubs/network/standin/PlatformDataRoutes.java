// Part of the stand-in for the platform server (nm.server.url, see AccountStandInService): the data
// routes of the tools, answered from the small files of real figures beside this class.
//   - GET /v1/exchange-rates/latest (NmExchangeRates): the rates of every currency of the ECB's
//     reference rates of one day (ecb-reference-rates.csv) against the base asked for, by cross rates;
//   - GET /v1/calendar/holidays (HolidayCalendarCache, with an app-data token): China's days off and
//     make-up workdays in the range asked, from the State Council's notices (cn-holidays.csv); a year
//     with no notice here has no published dates, so its list is empty;
//   - GET /v1/geo/reverse (GeoLocationClient): the nearest place of cn-places.csv by great-circle
//     distance, none farther than 500 km;
//   - GET /v1/feedback/page (FeedbackLauncher's web page): a plain page with a form; its POST keeps
//     the message (feedback()).
package network.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import static network.standin.AccountStandInService.platformError;

import network.standin.StandInHttp.Request;
import network.standin.StandInHttp.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests come in through handles() and route(), and each data file is read from the class path
 * once, on first use, then cached in a static field. A rate is the target's units per euro divided
 * by the base's, to six significant digits: with 1.08 USD and 162 JPY per euro, base USD gives JPY
 * 150. Holiday rows mark each day from the third column to the fourth as day_type 2 and each date
 * in the fifth as 3, with later rows winning on the same date, and the range is then cut into
 * pages of page_size, at most 366. Reverse lookup scans every place for the least haversine
 * distance and reports it rounded to 0.1 km. A feedback POST with a blank message re-renders the
 * form with an error and status 400. One missing app or device_ref gets the bare 400 page instead.
 */
public final class PlatformDataRoutes {
    private static final double EARTH_RADIUS_KM = 6371.0;
    private static final double MAX_PLACE_KM = 500.0;

    private static String ratesDate;
    private static Map<String, BigDecimal> perEuro;
    private static List<String[]> holidays;
    private static List<String[]> places;
    private static final List<Map<String, String>> feedback = new ArrayList<>();

    private PlatformDataRoutes() {
    }

    /** The forms sent from the feedback page so far (each its fields), oldest first. */
    public static List<Map<String, String>> feedback() {
        synchronized (feedback) {
            return new ArrayList<>(feedback);
        }
    }

    static boolean handles(Request r) {
        return r.path.equals("/v1/exchange-rates/latest") || r.path.equals("/v1/calendar/holidays")
                || r.path.equals("/v1/geo/reverse") || r.path.equals("/v1/feedback/page");
    }

    static Response route(Request r) throws JSONException {
        String m = r.method;
        String p = r.path;
        if (p.equals("/v1/exchange-rates/latest") && m.equals("GET")) return rates(r.query);
        if (p.equals("/v1/calendar/holidays") && m.equals("GET")) return holidays(r);
        if (p.equals("/v1/geo/reverse") && m.equals("GET")) return reverse(r.query);
        if (p.equals("/v1/feedback/page") && m.equals("GET")) return feedbackPage(r.query, r.header("x-device-ref"), null);
        if (p.equals("/v1/feedback/page") && m.equals("POST")) return sendFeedback(r.form());
        return platformError(405, "method_not_allowed", m + " " + p);
    }

    // ===================== exchange rates =====================

    private static Response rates(Map<String, String> query) throws JSONException {
        if (isBlank(query.get("app_slug"))) return platformError(400, "request.invalid", "app_slug is required");
        loadRates();
        String base = isBlank(query.get("base")) ? "USD" : query.get("base").trim().toUpperCase(java.util.Locale.ROOT);
        BigDecimal basePerEuro = perEuro.get(base);
        if (basePerEuro == null) return platformError(404, "exchange_rates.unknown_base", "no reference rate for " + base);
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, BigDecimal> e : perEuro.entrySet()) {
            BigDecimal rate = e.getValue().divide(basePerEuro, new MathContext(6));
            rows.put(new JSONObject().put("base_cur", base).put("target_cur", e.getKey())
                    .put("rate", rate.doubleValue()).put("date", ratesDate));
        }
        return Response.json(200, rows.toString());
    }

    private static synchronized void loadRates() {
        if (perEuro != null) return;
        Map<String, BigDecimal> map = new TreeMap<>();
        map.put("EUR", BigDecimal.ONE);
        for (String[] row : csv("ecb-reference-rates.csv")) {
            if (row[0].equals("date")) ratesDate = row[1];
            else map.put(row[0], new BigDecimal(row[1]));
        }
        perEuro = map;
    }

    // ===================== holidays =====================

    private static Response holidays(Request r) throws JSONException {
        if (r.bearer() == null) return platformError(401, "data_token.invalid", "an app-data token is required");
        Map<String, String> q = r.query;
        LocalDate from;
        LocalDate to;
        int page;
        int size;
        try {
            from = LocalDate.parse(q.get("from"));
            to = LocalDate.parse(q.get("to"));
            page = q.get("page") == null ? 1 : Integer.parseInt(q.get("page"));
            size = q.get("page_size") == null ? 366 : Integer.parseInt(q.get("page_size"));
        } catch (DateTimeParseException | NumberFormatException | NullPointerException e) {
            return platformError(400, "request.invalid", "from, to (yyyy-MM-dd), page and page_size are required");
        }
        if (page < 1 || size < 1 || size > 366 || to.isBefore(from)) return platformError(400, "request.invalid", "bad range or page");
        TreeMap<LocalDate, Object[]> days = new TreeMap<>();
        if ("CN".equalsIgnoreCase(q.get("country"))) {
            for (String[] row : loadHolidays()) {
                for (LocalDate d = LocalDate.parse(row[2]); !d.isAfter(LocalDate.parse(row[3])); d = d.plusDays(1)) {
                    days.put(d, new Object[]{2, row[1]});
                }
                if (row.length > 4) {
                    for (String w : row[4].trim().split("\\s+")) if (!w.isEmpty()) days.put(LocalDate.parse(w), new Object[]{3, row[1]});
                }
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<LocalDate, Object[]> e : days.subMap(from, true, to, true).entrySet()) {
            rows.add(new JSONObject().put("date", e.getKey().toString()).put("country_code", "CN")
                    .put("day_type", e.getValue()[0]).put("name", e.getValue()[1]));
        }
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) out.put(rows.get(i));
        return Response.json(200, out.toString());
    }

    private static synchronized List<String[]> loadHolidays() {
        if (holidays == null) holidays = csv("cn-holidays.csv");
        return holidays;
    }

    // ===================== reverse geocoding =====================

    private static Response reverse(Map<String, String> query) throws JSONException {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lng = Double.parseDouble(query.get("lng"));
        } catch (NumberFormatException | NullPointerException e) {
            return platformError(400, "request.invalid", "lat and lng are required");
        }
        if (!(lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180)) return platformError(400, "request.invalid", "lat/lng out of range");
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] place : loadPlaces()) {
            double km = greatCircleKm(lat, lng, Double.parseDouble(place[2]), Double.parseDouble(place[3]));
            if (km < best) {
                best = km;
                nearest = place;
            }
        }
        if (nearest == null || best > MAX_PLACE_KM) return platformError(404, "geo.not_found", "no known place near this point");
        JSONObject out = new JSONObject()
                .put("localized_name", nearest[0])
                .put("country", new JSONObject().put("name", "中国"))
                .put("admin_area", new JSONObject().put("name", nearest[1]))
                .put("city", new JSONObject().put("name", nearest[0]))
                .put("geo", new JSONObject().put("latitude", Double.parseDouble(nearest[2])).put("longitude", Double.parseDouble(nearest[3])))
                .put("distance_km", Math.round(best * 10) / 10.0);
        return Response.json(200, out.toString());
    }

    /** Haversine distance on a sphere of the Earth's mean radius. */
    private static double greatCircleKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static synchronized List<String[]> loadPlaces() {
        if (places == null) places = csv("cn-places.csv");
        return places;
    }

    // ===================== feedback page =====================

    private static Response feedbackPage(Map<String, String> params, String deviceRefHeader, String error) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app", params.get("app"));
        fields.put("device_ref", isBlank(params.get("device_ref")) ? deviceRefHeader : params.get("device_ref"));
        fields.put("app_version", params.get("app_version"));
        fields.put("locale", params.get("locale"));
        if (isBlank(fields.get("app")) || isBlank(fields.get("device_ref"))) {
            return Response.html(400, "<!DOCTYPE html><html><body><p class=\"error\">缺少应用或设备信息</p></body></html>");
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>意见反馈</title></head><body>\n")
                .append("<h1>意见反馈</h1>\n");
        if (error != null) html.append("<p class=\"error\">").append(StandInHttp.escapeHtml(error)).append("</p>\n");
        html.append("<form method=\"post\" action=\"/v1/feedback/page\">\n");
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (f.getValue() != null) {
                html.append("<input type=\"hidden\" name=\"").append(f.getKey()).append("\" value=\"")
                        .append(StandInHttp.escapeHtml(f.getValue())).append("\">\n");
            }
        }
        html.append("<textarea name=\"message\" placeholder=\"请描述您遇到的问题或建议\"></textarea>\n")
                .append("<input type=\"text\" name=\"contact\" placeholder=\"联系方式（选填）\">\n")
                .append("<button type=\"submit\">提交</button>\n</form>\n</body></html>");
        return Response.html(error == null ? 200 : 400, html.toString());
    }

    private static Response sendFeedback(Map<String, String> form) {
        if (isBlank(form.get("message"))) return feedbackPage(form, null, "请填写反馈内容");
        if (isBlank(form.get("app")) || isBlank(form.get("device_ref"))) return feedbackPage(form, null, null);
        Map<String, String> kept = new LinkedHashMap<>(form);
        kept.put("message", form.get("message").trim());
        kept.put("received_at", java.time.Instant.now().toString());
        synchronized (feedback) {
            feedback.add(Collections.unmodifiableMap(kept));
        }
        return Response.html(200, "<!DOCTYPE html><html lang=\"zh-CN\"><head><meta charset=\"utf-8\"><title>意见反馈</title></head>"
                + "<body><p class=\"done\">感谢您的反馈，我们会尽快处理。</p></body></html>");
    }

    // ===================== helpers =====================

    /** The rows of a data file beside this class, less comment lines. */
    private static List<String[]> csv(String name) {
        List<String[]> rows = new ArrayList<>();
        try (InputStream in = PlatformDataRoutes.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("data file missing from the class path: " + name);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split(",", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
