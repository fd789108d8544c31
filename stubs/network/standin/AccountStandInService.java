// Stand-in for the account/pay platform server the account layer talks to (AccountConfig's
// "nm.server.url": the OIDC sign-in server, the account-centre API and the platform API of
// catalog, orders, entitlements and devices). No served package does this. A plain local HTTP
// service on this machine's loopback interface that keeps its users, sessions, verification codes,
// orders and entitlements in memory and does the work the account code's calls ask for:
//   - hosted sign-in page (GET /oidc/auth): account + password, or phone/email + a sent code
//     (an unknown phone/email signs up); wrong password refused; redirects to the app's scheme
//     with an authorization code; POST /oidc/token exchanges it (PKCE S256 checked) and refreshes;
//     /oidc/token/revocation, /oidc/me (userinfo), /v1/auth/logout;
//   - account centre (/api/my-account..., /api/verifications...): profile read/update, password,
//     primary email/phone, verification codes and password proofs, avatar, MFA (TOTP, backup
//     codes), deletion request;
//   - platform API (/v1/...): device registration, activity reports, the service-plan catalog,
//     orders (created unpaid; this service never marks one paid), payment parameters (no payment
//     happens), entitlements (none unless a test grants one with grant()).
// Native WeChat/QQ/Alipay and carrier one-tap sign-in are refused (no such apps on this machine).
// Codes "sent" by SMS/mail are kept for lastCode(), the way a person reads them on the phone.
package network.standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import network.standin.StandInHttp.Request;
import network.standin.StandInHttp.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountStandInService {
    private static final String CLIENT_ID = "multicalculator";
    private static final long ACCESS_TTL_S = 3600;
    private static final long CODE_TTL_MS = 10 * 60_000L;
    private static final int MAX_CODE_TRIES = 5;

    private static ServerSocket server;
    private static volatile String base;
    private static final SecureRandom random = new SecureRandom();
    private static final byte[] signingKey = new byte[32];
    private static final Object lock = new Object();

    // ----- state (guarded by lock) -----
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, AuthCode> authCodes = new HashMap<>();
    private static final Map<String, Session> refreshTokens = new HashMap<>();
    private static final Map<String, Token> accessTokens = new HashMap<>();
    private static final Map<String, Verification> verifications = new HashMap<>();
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final Map<String, String> devices = new HashMap<>();
    private static final List<JSONObject> plans = new ArrayList<>();
    private static final List<Order> orders = new ArrayList<>();
    private static final Map<String, List<JSONObject>> entitlements = new HashMap<>();
    private static final Map<String, byte[]> avatars = new HashMap<>();
    private static int counter;

    static {
        random.nextBytes(signingKey);
    }

    private AccountStandInService() {
    }

    private static final class User {
        String id;
        String username;
        String passwordHash;
        String name;
        String email;
        String phone;
        String avatar;
        String gender;
        String birthdate;
        boolean mfaEnabled;
        String totpSecret;
        String pendingTotpSecret;
        final List<String[]> backupCodes = new ArrayList<>(); // {code, usedAt or null}
        JSONObject deletion;
    }

    private static final class AuthCode {
        String userId, clientId, redirectUri, challenge;
        long expiresAt;
    }

    private static final class Session {
        String userId, clientId;
    }

    private static final class Token {
        String userId, refreshToken;
        long expiresAt;
    }

    private static final class Verification {
        String id, ownerId, kind, type, value, code;
        boolean verified;
        int tries;
        long expiresAt;
    }

    private static final class Order {
        String id, orderNo, userId, planId, method, status;
        double amount;
        long createdAt;
    }

    // ===================== what tests (and the start command) call =====================

    /** Starts the service once (any free port) and returns its base URL. */
    public static synchronized String url() {
        try {
            if (server == null) {
                server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                seedCatalog();
                StandInHttp.serveOn(server, "account-stand-in", lock, AccountStandInService::route,
                        e -> platformError(400, "request.invalid_json", e.getMessage()));
            }
            base = "http://localhost:" + server.getLocalPort();
            return base;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets every user, session, code, order and entitlement (the catalog goes back to its plans). */
    public static void reset() {
        synchronized (lock) {
            users.clear();
            authCodes.clear();
            refreshTokens.clear();
            accessTokens.clear();
            verifications.clear();
            sentCodes.clear();
            devices.clear();
            orders.clear();
            entitlements.clear();
            avatars.clear();
            seedCatalog();
        }
    }

    /**
     * Registers a user (any of phone/email may be null; a null password leaves the account
     * without one) and returns its id.
     */
    public static String addUser(String name, String phone, String email, String password) {
        synchronized (lock) {
            User user = newUser();
            user.name = name;
            user.phone = phone == null ? null : normalizePhone(phone);
            user.email = email;
            user.passwordHash = password == null ? null : hash(password);
            return user.id;
        }
    }

    /** The last code sent by SMS/mail to [phoneOrEmail], or null. */
    public static String lastCode(String phoneOrEmail) {
        synchronized (lock) {
            String code = sentCodes.get(identifierKey(phoneOrEmail));
            return code != null ? code : sentCodes.get(identifierKey("86" + normalizePhone(phoneOrEmail)));
        }
    }

    /** Grants [userId] an active subscription of [serviceKey] for [days] days (a test's own call). */
    public static void grant(String userId, String serviceKey, int days) {
        synchronized (lock) {
            String name = "vipsub".equals(serviceKey) ? "会员" : serviceKey;
            Instant end = Instant.now().plusSeconds(days * 86_400L);
            JSONObject row = new JSONObject();
            put(row, "row_kind", "subscription");
            put(row, "service_key", serviceKey);
            put(row, "service_name", name);
            put(row, "status", "active");
            put(row, "expires_at", end.toString());
            put(row, "expires_at_local", LocalDate.ofInstant(end, ZoneId.systemDefault()).toString());
            entitlements.computeIfAbsent(userId, k -> new ArrayList<>()).add(row);
        }
    }

    /** "order_no status" of every order of [userId], oldest first. */
    public static List<String> orders(String userId) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (Order o : orders) if (o.userId.equals(userId)) out.add(o.orderNo + " " + o.status);
            return out;
        }
    }

    /** Ends every session of [userId] on the server (refresh and access tokens), as a sign-out elsewhere would. */
    public static void endSessions(String userId) {
        synchronized (lock) {
            refreshTokens.values().removeIf(session -> session.userId.equals(userId));
            accessTokens.values().removeIf(token -> token.userId.equals(userId));
        }
    }

    /** Whether [userId] has a password set (as the account centre would show it). */
    public static boolean hasPassword(String userId) {
        synchronized (lock) {
            User user = users.get(userId);
            return user != null && user.passwordHash != null;
        }
    }

    // ===================== serving =====================

    private static Response route(Request r) throws JSONException {
        String m = r.method;
        String p = r.path;
        // ---- OIDC ----
        if (p.equals("/oidc/auth") && m.equals("GET")) return signInPage(r.query, null, null);
        if (p.equals("/oidc/auth/send-code") && m.equals("POST")) return sendSignInCode(r.form());
        if (p.equals("/oidc/auth/sign-in") && m.equals("POST")) return signIn(r.form());
        if (p.equals("/oidc/token") && m.equals("POST")) return token(r.form());
        if (p.equals("/oidc/token/revocation") && m.equals("POST")) return revoke(r.form());
        if (p.equals("/oidc/me") && m.equals("GET")) return userInfo(r);
        if (p.startsWith("/account/") && m.equals("GET")) return accountPage(p.substring(9));
        if (p.startsWith("/avatars/") && m.equals("GET")) return avatar(p.substring(9));
        // ---- account centre ----
        if (p.startsWith("/api/")) return accountApi(r, m, p);
        // ---- platform ----
        if (p.startsWith("/v1/app-data/")) return AppDataRoutes.route(r, devices);
        if (PlatformDataRoutes.handles(r)) return PlatformDataRoutes.route(r);
        if (p.startsWith("/v1/")) return platformApi(r, m, p);
        return platformError(404, "not_found", "no such resource on the stand-in: " + m + " " + p);
    }

    // ===================== hosted sign-in =====================

    private static Response signInPage(Map<String, String> params, String error, String codeFor) {
        if (!CLIENT_ID.equals(params.get("client_id"))) return badPage("未知的应用");
        String redirect = params.get("redirect_uri");
        if (redirect == null || !redirect.startsWith("nm" + CLIENT_ID + "://")) return badPage("回调地址无效");
        // A bad response_type or a missing or non-S256 code challenge gets an error page here,
        // even when the client and redirect address check out. An OAuth 2.0 server would instead
        // redirect to that address with an error and the state.
        if (!"code".equals(params.get("response_type")) || params.get("code_challenge") == null
                || !"S256".equals(params.get("code_challenge_method"))) {
            return badPage("登录请求无效");
        }
        StringBuilder hidden = new StringBuilder();
        // A nonce in the sign-in request is not among the fields carried through, so it never
        // reaches the ID token. A server that follows OpenID Connect must copy the request's nonce
        // into the ID token.
        for (String key : new String[]{"client_id", "redirect_uri", "response_type", "scope", "state",
                "code_challenge", "code_challenge_method", "resource", "device_ref"}) {
            String v = params.get(key);
            if (v != null) {
                hidden.append("<input type=\"hidden\" name=\"").append(key).append("\" value=\"")
                        .append(StandInHttp.escapeHtml(v)).append("\">\n");
            }
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>登录</title></head><body>\n");
        if (error != null) html.append("<p class=\"error\">").append(StandInHttp.escapeHtml(error)).append("</p>\n");
        if (codeFor != null) {
            html.append("<p>验证码已发送至 ").append(StandInHttp.escapeHtml(codeFor)).append("</p>\n")
                    .append("<form method=\"post\" action=\"/oidc/auth/sign-in\">\n").append(hidden)
                    .append("<input type=\"hidden\" name=\"identifier\" value=\"").append(StandInHttp.escapeHtml(codeFor)).append("\">\n")
                    .append("<input type=\"text\" name=\"code\" placeholder=\"验证码\">\n<button type=\"submit\">登录</button>\n</form>\n");
        } else {
            html.append("<form method=\"post\" action=\"/oidc/auth/sign-in\">\n").append(hidden)
                    .append("<input type=\"text\" name=\"identifier\" placeholder=\"手机号/邮箱/用户名\">\n")
                    .append("<input type=\"password\" name=\"password\" placeholder=\"密码\">\n<button type=\"submit\">登录</button>\n</form>\n")
                    .append("<form method=\"post\" action=\"/oidc/auth/send-code\">\n").append(hidden)
                    .append("<input type=\"text\" name=\"identifier\" placeholder=\"手机号/邮箱\">\n<button type=\"submit\">获取验证码</button>\n</form>\n");
        }
        return Response.html(error == null ? 200 : 401, html.append("</body></html>").toString());
    }

    private static Response badPage(String message) {
        return Response.html(400, "<!DOCTYPE html><html><body><p class=\"error\">" + StandInHttp.escapeHtml(message) + "</p></body></html>");
    }

    private static Response sendSignInCode(Map<String, String> form) {
        String identifier = form.get("identifier") == null ? "" : form.get("identifier").trim();
        String type = identifierType(identifier);
        if (type == null) return signInPage(form, "请输入手机号或邮箱", null);
        String value = "phone".equals(type) ? withCountry(identifier) : identifier;
        Verification v = newVerification(null, "signin", type, value);
        sendCode(v);
        return signInPage(form, null, value);
    }

    private static Response signIn(Map<String, String> form) {
        String identifier = form.get("identifier") == null ? "" : form.get("identifier").trim();
        String password = form.get("password");
        String code = form.get("code");
        User user;
        if (code != null) {
            Verification v = latestSignInCode(identifier);
            if (v == null || !checkCode(v, code.trim())) return signInPage(form, "验证码错误", identifier);
            user = findByIdentifier(v.value);
            if (user == null) { // sign-up with a verified phone/email
                user = newUser();
                if ("phone".equals(v.type)) user.phone = v.value; else user.email = v.value;
            }
        } else {
            user = findByIdentifier(identifier);
            if (user == null || user.passwordHash == null || password == null || !user.passwordHash.equals(hash(password))) {
                return signInPage(form, "账号或密码错误", null);
            }
        }
        AuthCode authCode = new AuthCode();
        authCode.userId = user.id;
        authCode.clientId = form.get("client_id");
        authCode.redirectUri = form.get("redirect_uri");
        authCode.challenge = form.get("code_challenge");
        authCode.expiresAt = System.currentTimeMillis() + CODE_TTL_MS;
        String codeValue = randomId(24);
        authCodes.put(codeValue, authCode);
        String state = form.get("state") == null ? "" : form.get("state");
        return Response.redirect(authCode.redirectUri + "?code=" + codeValue + "&state=" + encode(state));
    }

    private static Response token(Map<String, String> form) throws JSONException {
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            AuthCode code = authCodes.remove(form.get("code") == null ? "" : form.get("code"));
            if (code == null || code.expiresAt < System.currentTimeMillis()) return oauthError("invalid_grant", "authorization code is invalid or used");
            if (!code.clientId.equals(form.get("client_id")) || !code.redirectUri.equals(form.get("redirect_uri"))) {
                return oauthError("invalid_grant", "client or redirect_uri mismatch");
            }
            String verifier = form.get("code_verifier");
            if (verifier == null || !code.challenge.equals(s256(verifier))) return oauthError("invalid_grant", "PKCE verification failed");
            Session session = new Session();
            session.userId = code.userId;
            session.clientId = code.clientId;
            String refresh = "rt_" + randomId(32);
            refreshTokens.put(refresh, session);
            JSONObject out = issue(session, refresh, null);
            put(out, "refresh_token", refresh);
            put(out, "id_token", idToken(users.get(session.userId)));
            return Response.json(200, out.toString());
        }
        if ("refresh_token".equals(grant)) {
            String refresh = form.get("refresh_token");
            Session session = refresh == null ? null : refreshTokens.get(refresh);
            if (session == null || users.get(session.userId) == null) return oauthError("invalid_grant", "refresh token is invalid");
            JSONObject out = issue(session, refresh, form.get("resource"));
            put(out, "refresh_token", refresh);
            return Response.json(200, out.toString());
        }
        return oauthError("unsupported_grant_type", grant);
    }

    private static JSONObject issue(Session session, String refresh, String resource) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject();
        put(claims, "iss", base + "/oidc");
        put(claims, "sub", session.userId);
        put(claims, "aud", resource == null ? base + "/api" : resource);
        put(claims, "client_id", session.clientId);
        put(claims, "iat", now);
        put(claims, "exp", now + ACCESS_TTL_S);
        put(claims, "jti", randomId(16));
        String access = jwt(claims);
        Token token = new Token();
        token.userId = session.userId;
        token.refreshToken = refresh;
        token.expiresAt = (now + ACCESS_TTL_S) * 1000;
        accessTokens.put(access, token);
        JSONObject out = new JSONObject();
        put(out, "access_token", access);
        put(out, "token_type", "Bearer");
        put(out, "expires_in", ACCESS_TTL_S);
        put(out, "scope", "openid offline_access profile email phone");
        return out;
    }

    private static String idToken(User user) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = claimsOf(user);
        put(claims, "iss", base + "/oidc");
        put(claims, "aud", CLIENT_ID);
        put(claims, "iat", now);
        put(claims, "exp", now + ACCESS_TTL_S);
        return jwt(claims);
    }

    private static Response revoke(Map<String, String> form) {
        String refresh = form.get("token");
        if (refresh != null && refreshTokens.remove(refresh) != null) dropAccessTokens(refresh);
        return Response.empty(200);
    }

    private static Response userInfo(Request r) {
        User user = bearerUser(r);
        if (user == null) return Response.json(401, "{\"error\":\"invalid_token\"}");
        return Response.json(200, claimsOf(user).toString());
    }

    private static JSONObject claimsOf(User user) {
        JSONObject claims = new JSONObject();
        put(claims, "sub", user.id);
        putOpt(claims, "name", user.name);
        putOpt(claims, "username", user.username);
        putOpt(claims, "picture", user.avatar);
        putOpt(claims, "email", user.email);
        put(claims, "email_verified", user.email != null);
        putOpt(claims, "phone_number", user.phone);
        put(claims, "phone_number_verified", user.phone != null);
        return claims;
    }

    private static Response accountPage(String page) {
        return Response.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>账号与安全</title></head><body>"
                + "<h1>账号与安全</h1><p>" + StandInHttp.escapeHtml(page) + "</p><p>请在应用的账号中心修改资料、密码与联系方式。</p></body></html>");
    }

    private static Response avatar(String key) {
        byte[] bytes = avatars.get(key);
        return bytes == null ? Response.empty(404) : new Response(200, "image/png", bytes);
    }

    // ===================== account centre =====================

    private static Response accountApi(Request r, String m, String p) throws JSONException {
        if (p.equals("/api/.well-known/sign-in-exp") && m.equals("GET")) {
            return Response.json(200, "{\"socialConnectors\":[],\"mfa\":{\"factors\":[\"Totp\",\"BackupCode\"],\"policy\":\"UserControlled\"}}");
        }
        User user = bearerUser(r);
        if (user == null) return accountError(401, "auth.unauthorized", "访问令牌无效");
        JSONObject body = r.body.length == 0 || !isJson(r) ? new JSONObject() : new JSONObject(r.text());
        String proof = r.header("logto-verification-id");

        switch (m + " " + p) {
            case "GET /api/my-account":
                return Response.json(200, accountJson(user).toString());
            case "PATCH /api/my-account": {
                if (body.has("username")) {
                    if (!verifiedFor(user, proof)) return permissionDenied();
                    String username = body.getString("username").trim();
                    if (!username.matches("^[A-Z_a-z](?:[\\w.]*\\w)?$")) return accountError(400, "entity.invalid_input", "用户名格式不正确");
                    for (User other : users.values()) {
                        if (other != user && username.equals(other.username)) return accountError(422, "user.username_already_in_use", "用户名已被使用");
                    }
                    user.username = username;
                }
                if (body.has("name")) user.name = body.optString("name", null);
                if (body.has("avatar")) user.avatar = body.isNull("avatar") ? null : body.getString("avatar");
                return Response.json(200, accountJson(user).toString());
            }
            case "PATCH /api/my-account/profile":
                if (body.has("gender")) user.gender = body.optString("gender", null);
                if (body.has("birthdate")) user.birthdate = body.optString("birthdate", null);
                return Response.json(200, profileJson(user).toString());
            case "POST /api/my-account/password": {
                if (!verifiedFor(user, proof)) return permissionDenied();
                String password = body.optString("password", "");
                if (password.length() < 8) return accountError(422, "password.rejected", "密码至少 8 位");
                user.passwordHash = hash(password);
                return Response.empty(204);
            }
            case "POST /api/my-account/primary-email":
            case "POST /api/my-account/primary-phone": {
                boolean phone = p.endsWith("phone");
                if (!verifiedFor(user, proof)) return permissionDenied();
                String value = phone ? normalizePhone(body.optString("phone", "")) : body.optString("email", "").trim();
                Verification v = verifications.get(body.optString("newIdentifierVerificationRecordId", ""));
                if (v == null || !v.verified || v.expiresAt < System.currentTimeMillis()
                        || !v.type.equals(phone ? "phone" : "email") || !v.value.equalsIgnoreCase(value)) {
                    return accountError(400, "verification_record.not_found", "新联系方式未验证");
                }
                for (User other : users.values()) {
                    if (other != user && value.equalsIgnoreCase(phone ? other.phone : other.email)) {
                        return accountError(422, phone ? "user.phone_already_in_use" : "user.email_already_in_use", "已被其他账号使用");
                    }
                }
                if (phone) user.phone = value; else user.email = value;
                verifications.remove(v.id);
                return Response.empty(204);
            }
            case "POST /api/my-account/avatar": {
                byte[] image = filePart(r);
                if (image == null || image.length == 0) return accountError(400, "entity.invalid_input", "没有图片");
                String key = user.id + "-" + (++counter) + ".png";
                avatars.put(key, image);
                user.avatar = base + "/avatars/" + key;
                JSONObject out = new JSONObject();
                put(out, "avatar", user.avatar);
                put(out, "url", user.avatar);
                return Response.json(200, out.toString());
            }
            case "DELETE /api/my-account/avatar":
                user.avatar = null;
                return Response.empty(204);
            case "POST /api/verifications/verification-code": {
                JSONObject id = body.optJSONObject("identifier");
                String type = id == null ? null : id.optString("type", null);
                String value = id == null ? null : id.optString("value", "").trim();
                if (type == null || value == null || !type.equals(identifierType(value))) {
                    return accountError(400, "entity.invalid_input", "手机号或邮箱格式不正确");
                }
                if ("phone".equals(type)) value = normalizePhone(value);
                if ("UserPermissionValidation".equals(body.optString("templateType", null))
                        && !value.equalsIgnoreCase("phone".equals(type) ? user.phone : user.email)) {
                    return accountError(400, "verification_record.permission_denied", "只能向本账号的联系方式发送验证码");
                }
                Verification v = newVerification(user.id, "code", type, value);
                sendCode(v);
                JSONObject out = new JSONObject();
                put(out, "verificationRecordId", v.id);
                put(out, "expiresAt", Instant.ofEpochMilli(v.expiresAt).toString());
                return Response.json(200, out.toString());
            }
            case "POST /api/verifications/verification-code/verify": {
                Verification v = verifications.get(body.optString("verificationId", ""));
                JSONObject id = body.optJSONObject("identifier");
                if (v == null || !user.id.equals(v.ownerId) || id == null || !v.type.equals(id.optString("type"))) {
                    return accountError(404, "verification_record.not_found", "验证记录不存在");
                }
                if (v.tries >= MAX_CODE_TRIES) return accountError(400, "verification_code.exceed_max_try", "尝试次数过多");
                if (v.expiresAt < System.currentTimeMillis()) return accountError(400, "verification_code.expired", "验证码已过期");
                if (!checkCode(v, body.optString("code", "").trim())) return accountError(400, "verification_code.code_mismatch", "验证码错误");
                JSONObject out = new JSONObject();
                put(out, "verificationRecordId", v.id);
                return Response.json(200, out.toString());
            }
            case "POST /api/verifications/password": {
                if (user.passwordHash == null || !user.passwordHash.equals(hash(body.optString("password", "")))) {
                    return accountError(422, "session.invalid_credentials", "密码错误");
                }
                Verification v = newVerification(user.id, "password", "password", user.id);
                v.verified = true;
                JSONObject out = new JSONObject();
                put(out, "verificationRecordId", v.id);
                put(out, "expiresAt", Instant.ofEpochMilli(v.expiresAt).toString());
                return Response.json(200, out.toString());
            }
            case "GET /api/my-account/mfa-settings":
                return Response.json(200, mfaSettings(user).toString());
            case "PATCH /api/my-account/mfa-settings":
                if (!verifiedFor(user, proof)) return permissionDenied();
                if (body.optBoolean("isEnabled") && !hasFactor(user)) return accountError(422, "user.missing_mfa", "请先添加验证方式");
                user.mfaEnabled = body.optBoolean("isEnabled");
                return Response.json(200, mfaSettings(user).toString());
            case "GET /api/my-account/mfa-verifications": {
                JSONArray factors = new JSONArray();
                if (user.totpSecret != null) factors.put(new JSONObject().put("id", "totp-" + user.id).put("type", "Totp"));
                if (!user.backupCodes.isEmpty()) {
                    int left = 0;
                    for (String[] c : user.backupCodes) if (c[1] == null) left++;
                    factors.put(new JSONObject().put("id", "backup-" + user.id).put("type", "BackupCode").put("remainCodes", left));
                }
                return Response.json(200, factors.toString());
            }
            case "POST /api/my-account/mfa-verifications/totp-secret/generate": {
                user.pendingTotpSecret = base32(randomBytes(20));
                String label = user.email != null ? user.email : user.phone != null ? user.phone : user.id;
                JSONObject out = new JSONObject();
                put(out, "secret", user.pendingTotpSecret);
                put(out, "secretQrCode", "otpauth://totp/" + encode(CLIENT_ID + ":" + label) + "?secret=" + user.pendingTotpSecret + "&issuer=" + CLIENT_ID);
                return Response.json(200, out.toString());
            }
            case "POST /api/my-account/mfa-verifications": {
                if (!verifiedFor(user, proof)) return permissionDenied();
                String secret = body.optString("secret", "");
                if (!"Totp".equals(body.optString("type")) || !secret.equals(user.pendingTotpSecret)) {
                    return accountError(400, "entity.invalid_input", "密钥无效");
                }
                if (user.totpSecret != null) return accountError(422, "user.totp_already_in_use", "已绑定身份验证器");
                if (!totpMatches(secret, body.optString("code", "").trim())) return accountError(400, "session.mfa.invalid_totp_code", "动态码错误");
                user.totpSecret = secret;
                user.pendingTotpSecret = null;
                return Response.empty(204);
            }
            case "POST /api/my-account/mfa-verifications/backup-codes/generate": {
                if (!verifiedFor(user, proof)) return permissionDenied();
                user.backupCodes.clear();
                JSONArray codes = new JSONArray();
                for (int i = 0; i < 10; i++) {
                    String code = randomHex(5);
                    user.backupCodes.add(new String[]{code, null});
                    codes.put(code);
                }
                return Response.json(200, new JSONObject().put("codes", codes).toString());
            }
            case "GET /api/my-account/mfa-verifications/backup-codes": {
                if (!verifiedFor(user, proof)) return permissionDenied();
                JSONArray codes = new JSONArray();
                for (String[] c : user.backupCodes) {
                    JSONObject o = new JSONObject().put("code", c[0]);
                    o.put("usedAt", c[1] == null ? JSONObject.NULL : c[1]);
                    codes.put(o);
                }
                return Response.json(200, new JSONObject().put("codes", codes).toString());
            }
            case "GET /api/my-account/deletion-request":
                return Response.json(200, new JSONObject().put("request", user.deletion == null ? JSONObject.NULL : user.deletion).toString());
            case "POST /api/my-account/deletion-request": {
                if (!verifiedFor(user, proof)) return permissionDenied();
                if (user.deletion != null) return accountError(409, "user.deletion_request_already_exists", "已提交注销申请");
                user.deletion = new JSONObject().put("status", "awaiting_confirmation").put("confirmation_token", randomId(16));
                if (body.has("reason") && !body.isNull("reason")) user.deletion.put("reason", body.getString("reason"));
                return Response.json(200, user.deletion.toString());
            }
            case "POST /api/my-account/deletion-request/confirm": {
                if (user.deletion == null || !user.deletion.optString("confirmation_token").equals(body.optString("confirmation_token"))) {
                    return accountError(400, "entity.invalid_input", "确认无效");
                }
                user.deletion.remove("confirmation_token");
                user.deletion.put("status", "scheduled");
                user.deletion.put("scheduled_at", Instant.now().plusSeconds(7 * 86_400L).toString());
                return Response.json(200, user.deletion.toString());
            }
            case "DELETE /api/my-account/deletion-request":
                user.deletion = null;
                return Response.empty(204);
            case "POST /api/verifications/social":
            case "POST /api/my-account/verifications/social":
            case "POST /api/verifications/social/verify":
            case "POST /api/my-account/verifications/social/verify":
            case "POST /api/my-account/identities":
                return accountError(400, "connector.not_found", "没有可用的第三方账号连接");
            default:
                if (p.startsWith("/api/my-account/identities/") && m.equals("DELETE")) {
                    return accountError(404, "user.identity_not_exist", "未绑定该第三方账号");
                }
                return accountError(404, "entity.not_found", m + " " + p);
        }
    }

    private static JSONObject accountJson(User user) {
        JSONObject o = new JSONObject();
        put(o, "id", user.id);
        putOpt(o, "username", user.username);
        putOpt(o, "name", user.name);
        putOpt(o, "avatar", user.avatar);
        putOpt(o, "primaryEmail", user.email);
        putOpt(o, "primaryPhone", user.phone);
        put(o, "hasPassword", user.passwordHash != null);
        put(o, "profile", profileJson(user));
        put(o, "identities", new JSONObject());
        return o;
    }

    private static JSONObject profileJson(User user) {
        JSONObject o = new JSONObject();
        putOpt(o, "gender", user.gender);
        putOpt(o, "birthdate", user.birthdate);
        return o;
    }

    private static JSONObject mfaSettings(User user) {
        JSONObject o = new JSONObject();
        put(o, "isEnabled", user.mfaEnabled);
        put(o, "hasUsableFactor", hasFactor(user));
        return o;
    }

    private static boolean hasFactor(User user) {
        if (user.totpSecret != null) return true;
        for (String[] c : user.backupCodes) if (c[1] == null) return true;
        return false;
    }

    /** A verified, unexpired proof of this user: its password, or a code sent to its own phone/email. */
    private static boolean verifiedFor(User user, String proofId) {
        Verification v = proofId == null ? null : verifications.get(proofId);
        if (v == null || !v.verified || v.expiresAt < System.currentTimeMillis() || !user.id.equals(v.ownerId)) return false;
        if ("password".equals(v.kind)) return true;
        return v.value.equalsIgnoreCase("phone".equals(v.type) ? user.phone : user.email);
    }

    private static Response permissionDenied() {
        return accountError(401, "verification_record.permission_denied", "需要先验证身份");
    }

    private static Response accountError(int status, String code, String message) {
        JSONObject o = new JSONObject();
        put(o, "code", code);
        put(o, "message", message);
        return Response.json(status, o.toString());
    }

    // ===================== platform API =====================

    private static Response platformApi(Request r, String m, String p) throws JSONException {
        JSONObject body = r.body.length == 0 || !isJson(r) ? new JSONObject() : new JSONObject(r.text());
        if (p.equals("/v1/devices/register") && m.equals("POST")) {
            String deviceId = body.optString("device_id", "");
            if (deviceId.isEmpty()) return platformError(400, "device.invalid", "device_id missing");
            String ref = devices.get(deviceId);
            if (ref == null) devices.put(deviceId, ref = "dev_" + randomId(12));
            return Response.json(200, new JSONObject().put("device_ref", ref).toString());
        }
        if (p.equals("/v1/tracking/active") && m.equals("POST")) {
            return Response.json(200, "{\"ok\":true,\"evicted\":false}");
        }
        if (p.startsWith("/v1/catalog/") && p.endsWith("/service-plans") && m.equals("GET")) {
            if (!p.equals("/v1/catalog/" + CLIENT_ID + "/service-plans")) return platformError(404, "app.not_found", "unknown app");
            return Response.json(200, catalogJson().toString());
        }
        if (p.equals("/v1/auth/carrier/switches") && m.equals("GET")) {
            return Response.json(200, "{\"switches\":{}}");
        }
        if (p.equals("/v1/auth/carrier/exchange") || p.startsWith("/v1/auth/") && p.contains("native")) {
            return platformError(503, "provider.unavailable", "这台机器上没有该登录方式");
        }
        User user = bearerUser(r);
        if (p.equals("/v1/auth/logout") && m.equals("POST")) {
            Token token = r.bearer() == null ? null : accessTokens.get(r.bearer());
            if (token != null) {
                refreshTokens.remove(token.refreshToken);
                dropAccessTokens(token.refreshToken);
            }
            return Response.json(200, "{\"ok\":true}");
        }
        if (user == null) return platformError(401, "auth.unauthorized", "访问令牌无效");
        if (p.equals("/v1/entitlements") && m.equals("GET")) {
            JSONArray rows = new JSONArray();
            List<JSONObject> granted = entitlements.get(user.id);
            if (granted != null) for (JSONObject row : granted) rows.put(row);
            return Response.json(200, rows.toString());
        }
        if (p.equals("/v1/orders/precheck") && m.equals("POST")) {
            JSONObject plan = activePlan(body.optString("plan_id"));
            JSONObject out = new JSONObject().put("allowed", plan != null);
            if (plan == null) out.put("reason", "plan_unavailable").put("message", "该套餐已下架");
            return Response.json(200, out.toString());
        }
        if (p.equals("/v1/orders") && m.equals("POST")) {
            JSONObject plan = activePlan(body.optString("plan_id"));
            if (plan == null) return platformError(404, "plan.not_found", "该套餐已下架");
            String method = body.optString("payment_method");
            if (!method.equals("wechat") && !method.equals("alipay")) return platformError(400, "payment_method.unsupported", "不支持的支付方式");
            Order order = new Order();
            order.id = "ord_" + randomId(10);
            order.orderNo = "NM" + System.currentTimeMillis() + (++counter);
            order.userId = user.id;
            order.planId = plan.optString("plan_id");
            order.method = method;
            order.status = "pending";
            order.amount = plan.optDouble("price_amount");
            order.createdAt = System.currentTimeMillis();
            orders.add(order);
            return Response.json(201, orderJson(order).toString());
        }
        if (p.startsWith("/v1/orders/")) {
            String rest = p.substring("/v1/orders/".length());
            boolean pay = rest.endsWith("/pay");
            Order order = findOrder(user, pay ? rest.substring(0, rest.length() - 4) : rest);
            if (order == null) return platformError(404, "order.not_found", "订单不存在");
            if (!pay && m.equals("GET")) return Response.json(200, orderJson(order).toString());
            if (pay && m.equals("POST")) {
                if (!"pending".equals(order.status)) return platformError(409, "order.not_payable", "订单不可支付");
                JSONObject params = new JSONObject();
                long now = System.currentTimeMillis() / 1000;
                if (order.method.equals("wechat")) {
                    params.put("app_id", "wx_standin").put("partner_id", "standin").put("prepay_id", "wx" + order.orderNo)
                            .put("package", "Sign=WXPay").put("nonce_str", randomHex(16)).put("timestamp", String.valueOf(now));
                    params.put("sign", hmacHex(params.toString()));
                } else {
                    String content = "app_id=standin&biz_content=" + encode("{\"out_trade_no\":\"" + order.orderNo
                            + "\",\"total_amount\":\"" + order.amount + "\"}") + "&method=alipay.trade.app.pay&timestamp=" + now;
                    params.put("order_string", content + "&sign=" + hmacHex(content));
                }
                JSONObject out = new JSONObject().put("order", orderJson(order)).put("payment_params", params)
                        .put("expires_at", Instant.ofEpochMilli(order.createdAt + 15 * 60_000L).toString());
                return Response.json(200, out.toString());
            }
        }
        if (p.startsWith("/v1/me/identities/")) return platformError(503, "provider.unavailable", "这台机器上没有该登录方式");
        return platformError(404, "not_found", "no such resource on the stand-in: " + m + " " + p);
    }

    private static void seedCatalog() {
        plans.clear();
        plans.add(plan("vip_month", "月度会员", "30 天去广告、全部主题", 12.0, "month", "active"));
        plans.add(plan("vip_year", "年度会员", "365 天去广告、全部主题", 98.0, "year", "active"));
        plans.add(plan("vip_life", "永久会员", "一次购买，长期有效", 198.0, "lifetime", "active"));
        plans.add(plan("vip_quarter", "季度会员", "90 天", 30.0, "quarter", "retired"));
    }

    private static JSONObject plan(String id, String name, String shortDescription, double price, String period, String status) {
        JSONObject o = new JSONObject();
        put(o, "plan_id", id);
        put(o, "plan_name", name);
        put(o, "short_description", shortDescription);
        put(o, "price_amount", price);
        put(o, "price_currency", "CNY");
        put(o, "billing_period", period);
        put(o, "status", status);
        return o;
    }

    private static JSONObject catalogJson() throws JSONException {
        JSONArray planArray = new JSONArray();
        for (JSONObject plan : plans) planArray.put(plan);
        JSONObject service = new JSONObject().put("service_id", "svc_vip").put("service_key", "vipsub").put("service_name", "会员")
                .put("description", "去广告、全部主题").put("plans", planArray);
        return new JSONObject().put("services", new JSONArray().put(service)).put("bundles", new JSONArray());
    }

    private static JSONObject activePlan(String planId) {
        for (JSONObject plan : plans) {
            if (plan.optString("plan_id").equals(planId) && "active".equals(plan.optString("status"))) return plan;
        }
        return null;
    }

    private static Order findOrder(User user, String idOrNo) {
        for (Order o : orders) {
            if (o.userId.equals(user.id) && (o.id.equals(idOrNo) || o.orderNo.equals(idOrNo))) return o;
        }
        return null;
    }

    private static JSONObject orderJson(Order order) {
        JSONObject o = new JSONObject();
        put(o, "id", order.id);
        put(o, "order_no", order.orderNo);
        put(o, "plan_id", order.planId);
        put(o, "payment_method", order.method);
        put(o, "status", order.status);
        put(o, "amount", order.amount);
        put(o, "currency", "CNY");
        put(o, "created_at", Instant.ofEpochMilli(order.createdAt).toString());
        return o;
    }

    static Response platformError(int status, String code, String message) {
        JSONObject error = new JSONObject();
        put(error, "code", code);
        put(error, "message", message);
        JSONObject o = new JSONObject();
        put(o, "error", error);
        return Response.json(status, o.toString());
    }

    private static Response oauthError(String error, String description) {
        JSONObject o = new JSONObject();
        put(o, "error", error);
        putOpt(o, "error_description", description);
        return Response.json(400, o.toString());
    }

    // ===================== users, codes, tokens =====================

    private static User newUser() {
        User user = new User();
        user.id = "u_" + randomId(10);
        users.put(user.id, user);
        return user;
    }

    private static User findByIdentifier(String identifier) {
        String id = identifier.trim();
        String phone = normalizePhone(id);
        for (User user : users.values()) {
            if (id.equals(user.username) || id.equalsIgnoreCase(user.email == null ? "" : user.email)) return user;
            if (user.phone != null && !phone.isEmpty() && (user.phone.equals(phone) || user.phone.equals("86" + phone))) return user;
        }
        return null;
    }

    private static User bearerUser(Request r) {
        String bearer = r.bearer();
        Token token = bearer == null ? null : accessTokens.get(bearer);
        if (token == null || token.expiresAt < System.currentTimeMillis()) return null;
        return users.get(token.userId);
    }

    private static void dropAccessTokens(String refresh) {
        for (Iterator<Token> it = accessTokens.values().iterator(); it.hasNext(); ) {
            if (refresh.equals(it.next().refreshToken)) it.remove();
        }
    }

    private static Verification newVerification(String ownerId, String kind, String type, String value) {
        Verification v = new Verification();
        v.id = "vr_" + randomId(16);
        v.ownerId = ownerId;
        v.kind = kind;
        v.type = type;
        v.value = value;
        v.expiresAt = System.currentTimeMillis() + CODE_TTL_MS;
        verifications.put(v.id, v);
        return v;
    }

    /** "Sends" a 6-digit code to the record's phone/email. */
    private static void sendCode(Verification v) {
        v.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        sentCodes.put(identifierKey(v.value), v.code);
    }

    private static boolean checkCode(Verification v, String code) {
        if (v.tries >= MAX_CODE_TRIES || v.expiresAt < System.currentTimeMillis()) return false;
        if (!v.code.equals(code)) {
            v.tries++;
            return false;
        }
        v.verified = true;
        return true;
    }

    private static Verification latestSignInCode(String identifier) {
        String key = identifierKey(identifier);
        Verification latest = null;
        for (Verification v : verifications.values()) {
            if ("signin".equals(v.kind) && identifierKey(v.value).equals(key) && !v.verified
                    && (latest == null || v.expiresAt > latest.expiresAt)) {
                latest = v;
            }
        }
        return latest;
    }

    private static String identifierType(String value) {
        if (value.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return "email";
        if (normalizePhone(value).matches("^\\d{6,15}$")) return "phone";
        return null;
    }

    private static String identifierKey(String value) {
        String v = value == null ? "" : value.trim();
        return v.contains("@") ? v.toLowerCase(Locale.ROOT) : normalizePhone(v);
    }

    private static String normalizePhone(String value) {
        String v = value.trim();
        if (v.startsWith("+")) v = v.substring(1);
        return v.replaceAll("[\\s-]", "");
    }

    /** Phone numbers typed on the page without a country code are Chinese mainland numbers. */
    private static String withCountry(String phone) {
        String v = normalizePhone(phone);
        return v.length() == 11 && v.startsWith("1") ? "86" + v : v;
    }

    private static byte[] filePart(Request r) {
        String type = r.header("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        byte[] body = r.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("filename=");
        if (part < 0) return null;
        int start = text.indexOf("\r\n\r\n", part);
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 0 || end < 0) return null;
        byte[] out = new byte[end - start - 4];
        System.arraycopy(body, start + 4, out, 0, out.length);
        return out;
    }

    private static boolean isJson(Request r) {
        String type = r.header("content-type");
        return type != null && type.contains("json");
    }

    // ===================== crypto helpers =====================

    private static String jwt(JSONObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(hmac("HmacSHA256", signingKey, (head + "." + body).getBytes(StandardCharsets.UTF_8)));
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("nm-stand-in:" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(String algorithm, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmacHex(String data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hmac("HmacSHA256", signingKey, data.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** RFC 6238 (30 s steps, 6 digits, HMAC-SHA1), one step of clock drift either way. */
    private static boolean totpMatches(String secret, String code) {
        byte[] key = unbase32(secret);
        long step = System.currentTimeMillis() / 30_000L;
        for (long s = step - 1; s <= step + 1; s++) {
            byte[] counterBytes = new byte[8];
            for (int i = 7; i >= 0; i--) counterBytes[i] = (byte) (s >>> (8 * (7 - i)));
            byte[] h = hmac("HmacSHA1", key, counterBytes);
            int off = h[h.length - 1] & 0xf;
            int bin = ((h[off] & 0x7f) << 24) | ((h[off + 1] & 0xff) << 16) | ((h[off + 2] & 0xff) << 8) | (h[off + 3] & 0xff);
            if (String.format(Locale.ROOT, "%06d", bin % 1_000_000).equals(code)) return true;
        }
        return false;
    }

    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private static String base32(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int buffer = 0, bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                sb.append(B32.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) sb.append(B32.charAt((buffer << (5 - bits)) & 31));
        return sb.toString();
    }

    private static byte[] unbase32(String text) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int buffer = 0, bits = 0;
        for (char c : text.toUpperCase(Locale.ROOT).toCharArray()) {
            int v = B32.indexOf(c);
            if (v < 0) continue;
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.write((buffer >> (bits - 8)) & 0xff);
                bits -= 8;
            }
        }
        return out.toByteArray();
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String randomId(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : randomBytes(bytes)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return s;
        }
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putOpt(JSONObject o, String key, Object value) {
        if (value != null) put(o, key, value);
    }
}
