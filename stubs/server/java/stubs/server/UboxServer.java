// Stand-in for the ubox app's own back end, which can't be had here; not part of the app. A small HTTP
// server on the JDK's com.sun.net.httpserver with in-memory state seeded from ubox-server/seed.json:
// the PartnerApiService and UploadApiService endpoints (DataResponse {code,msg,data}, sign and
// accessToken checked), OSS PutObject uploads (path style, V1 signature of the STS keys it hands out)
// and plain GET downloads of everything it stores.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UboxServer {
    private static final Gson GSON = new Gson();
    private static final SecureRandom RND = new SecureRandom();
    private static final long MIN = 60_000L;
    private static final int BAD = 400;
    private static final DateTimeFormatter SIGN_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> REG_FIELDS = List.of("email", "userName", "nickName", "sex", "companyName",
            "firstName", "lastName", "countryName", "mobile", "areaCode", "registrationId", "registerType");
    private static final List<String> AUTH_REQUIRED = List.of("lastName", "firstName", "companyName", "countryName",
            "stateName", "companyAddress", "vatNumber", "businessLicense", "otherParentDealerName", "productSaleName",
            "dealerTypeName");
    private static final List<String> UPLOADS = List.of("api/v1/upload/uploadFileApi", "api/v1/uploadimg",
            "api/v1/upload/apiUploadManyFile", "api/v1/upload/apiUploadManyFileReturnName");

    static class Acct {
        String id, email, userName, pwd, salt, ucsPwd, nickName, sex = "2", headImg, countryCode, countryName,
                companyName, firstName, lastName, mobile, areaCode, registrationId, registerType, userCode,
                isInternal = "0", lastLoginDay;
        int points, coins, unread, failures;
        long lockedUntil;
        boolean loginRecorded;
        List<String> funcIds = new ArrayList<>(), follows = new ArrayList<>(), collects = new ArrayList<>(),
                messages = new ArrayList<>();
        Set<String> salts = new HashSet<>();
        Map<String, String> auth;
    }

    static class Post {
        String postId, title, postType, masterImage;
        boolean selected;
        transient Acct author;
        transient Set<Acct> likedBy = new LinkedHashSet<>();
    }

    static class Sn {
        String sn, warrantyEnd, boundTo, renewedBy;
    }

    static class Code {
        final String code;
        final long expires;
        long verifiedUntil;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    record Sts(String secret, String token, long expires) {
    }

    record Blob(byte[] data, String type) {
    }

    record Req(JsonObject b, Acct u, String token) {
        String s(String k) {
            return str(b, k);
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) throw new Fail(BAD, k + " is required");
            return v.trim();
        }

        JsonArray arr(String k) {
            JsonElement e = b.get(k);
            if (e == null || !e.isJsonArray() || e.getAsJsonArray().isEmpty()) throw new Fail(BAD, k + " is required");
            return e.getAsJsonArray();
        }

        int num(String k) {
            try {
                int n = Integer.parseInt(need(k));
                if (n > 0) return n;
            } catch (NumberFormatException ignored) {
            }
            throw new Fail(BAD, k + " must be a positive number");
        }
    }

    interface Handler {
        Object run(Req q);
    }

    record Route(boolean auth, Handler h) {
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base, bucket;
    private final JsonObject seed;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<Acct> accounts = new ArrayList<>();
    private final Map<String, Acct> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Blob> blobs = new HashMap<>();
    private final Map<String, Sts> sts = new HashMap<>();
    private final Map<String, Sn> sns = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Map<String, String>> scans = new ArrayList<>();
    private int nextId = 10001;

    public static UboxServer start(int port) throws IOException {
        return new UboxServer(port);
    }

    private UboxServer(int port) throws IOException {
        try (InputStream in = UboxServer.class.getResourceAsStream("/ubox-server/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        bucket = str(seed, "bucket");
        loadSeed();
        routes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "ubox-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String baseUrl() {
        return base;
    }

    /** The last verification code mailed to this address (any type), or null. */
    public synchronized String verificationCode(String email) {
        return lastCodes.get(email.toLowerCase());
    }

    public synchronized List<String> snCodes() {
        return new ArrayList<>(sns.keySet());
    }

    /** sn, warrantyEnd, boundTo (user id), renewedBy (user id). */
    public synchronized Map<String, String> snState(String sn) {
        Sn s = sns.get(sn);
        return s == null ? null : snapshot(s);
    }

    public synchronized void setAppVersion(String appType, String number, String minNumber, String content) {
        JsonObject v = new JsonObject();
        v.addProperty("number", number);
        v.addProperty("minNumber", minNumber);
        v.addProperty("content", content);
        seed.getAsJsonObject("versions").add(appType, v);
    }

    /** A copy of the account's state (profile, points, funcIds, auth, ...), or null. */
    public synchronized Map<String, Object> account(String loginName) {
        Acct a = find(loginName);
        return a == null ? null : snapshot(a);
    }

    /** Bytes stored under a path (an OSS object "/bucket/key", an upload or a seed file), or null. */
    public synchronized byte[] object(String path) {
        Blob b = blobs.get(path);
        return b == null ? null : b.data.clone();
    }

    public synchronized List<String> objectPaths() {
        return new ArrayList<>(blobs.keySet());
    }

    /** Recorded QR scans: scannerId, userId (the scanned user), code, target, event, type. */
    public synchronized List<Map<String, String>> scans() {
        return new ArrayList<>(scans);
    }

    private void loadSeed() throws IOException {
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            String name = f.getValue().getAsString();
            try (InputStream in = UboxServer.class.getResourceAsStream("/ubox-server/files/" + name)) {
                blobs.put(f.getKey(), new Blob(in.readAllBytes(), name.endsWith(".png") ? "image/png" : "text/plain"));
            }
        }
        for (JsonObject u : list(seed, "users")) {
            Acct a = GSON.fromJson(u, Acct.class);
            a.pwd = md5(str(u, "password") + a.salt);
            a.unread = a.messages.size();
            add(a);
        }
        for (JsonObject p : list(seed, "posts")) {
            Post post = GSON.fromJson(p, Post.class);
            post.author = find(str(p, "author"));
            p.getAsJsonArray("likedBy").forEach(e -> post.likedBy.add(find(e.getAsString())));
            posts.add(post);
        }
        for (JsonObject s : list(seed, "snCodes")) sns.put(str(s, "sn"), GSON.fromJson(s, Sn.class));
    }

    private void add(Acct a) {
        a.id = String.valueOf(nextId++);
        if (a.userCode == null) a.userCode = "UB" + rnd(5).toUpperCase(); // seed users keep theirs
        seed.getAsJsonArray("defaultFunctions").forEach(e -> a.funcIds.add(e.getAsString()));
        accounts.add(a);
    }

    private void routes() {
        String u = "user_api/api/v1/", h = "homepage_api/api/v1/", f = "forum_api/api/v1/", t = "tool_api/api/v1/";
        // account
        route(u + "user/isDuplicateAccount", false, q -> m("duplicate", find(q.need("loginName")) != null));
        route(u + "user/getVerifyCode", false, this::sendCode);
        route(u + "user/isValidCode", false, q -> {
            Code c = codes.get(q.need("verifyCodeType") + "|" + q.need("loginName").toLowerCase());
            boolean ok = c != null && c.expires > now() && c.code.equals(q.need("code"));
            if (ok) c.verifiedUntil = now() + 10 * MIN;
            return m("valid", ok);
        });
        route(u + "user/register", false, this::register);
        route(u + "user/getSaltCode", false, q -> {
            Acct a = unlocked(q.need("loginName"));
            String random = rnd(4);
            a.salts.add(random);
            return m("saltCode", a.salt, "randomSalt", random);
        });
        route(u + "user/login", false, this::login);
        route(u + "user/forgetPassword", false, q -> {
            Acct a = existing(q.need("loginName"));
            consume("forget", a.email);
            setPassword(a, q);
            tokens.values().removeIf(x -> x == a);
            a.lockedUntil = 0;
            a.failures = 0;
            return null;
        });
        route(u + "user/updatePassword", true, q -> {
            consume("update", q.u.email);
            setPassword(q.u, q);
            tokens.entrySet().removeIf(e -> e.getValue() == q.u && !e.getKey().equals(q.token));
            return null;
        });
        route(u + "user/logout", true, q -> {
            tokens.remove(q.token);
            return null;
        });
        route(u + "recruit/isRecruitFirstLogin", true, q -> {
            boolean first = !q.u.loginRecorded;
            q.u.loginRecorded = true;
            return m("result", first);
        });
        route(u + "user/base/getLoginUserInfo", true, q -> {
            Acct a = q.u;
            boolean auth = a.auth != null;
            return m("id", a.id, "userName", a.userName, "email", a.email, "areaCode", a.areaCode, "mobile", a.mobile,
                    "userType", "1", "token", q.token, "isOfficial", "0", "isInternal", a.isInternal,
                    "isAuth", auth ? "1" : "0", "companyName", a.companyName, "countryName", a.countryName, "isPush", auth ? "1" : "0",
                    "level", auth ? "1" : "0", "isSync", "0", "classification", auth ? a.auth.get("classification") : null);
        });
        // profile
        route(u + "user/info/getUserInfo", true, q -> userInfo(q.u));
        route(u + "user/info/updateUserInfo", true, q -> {
            String v = q.need("updateField");
            switch (q.need("fieldType")) {
                case "0" -> {
                    if (v.length() > 30) throw fail("Nickname is too long");
                    q.u.nickName = v;
                }
                case "1" -> {
                    if (!v.matches("[012]")) throw fail("Unknown gender");
                    q.u.sex = v;
                }
                case "2" -> {
                    if (!blobs.containsKey("/" + bucket + "/image" + v)) throw fail("Image was not uploaded");
                    q.u.headImg = v;
                }
                default -> throw fail("Unknown field type");
            }
            return null;
        });
        route(u + "coin/getUserPointsAndCoin", true, q -> {
            int level = 0;
            for (JsonElement p : seed.getAsJsonArray("levelPoints")) if (q.u.points >= p.getAsInt()) level++;
            return m("coinValue", q.u.coins, "pointsLevel", level, "pointsValue", q.u.points);
        });
        route(u + "user/base/getUserCode", true, q -> m("code", byId(q.need("userId")).userCode));
        route(u + "scanCode/target", true, q -> {
            String code = q.need("code"), target = q.need("target");
            Acct scanned = accounts.stream().filter(a -> code.equals(a.userCode)).findFirst()
                    .orElseThrow(() -> fail("Invalid QR code"));
            Map<String, String> s = new LinkedHashMap<>();
            s.put("scannerId", q.u.id);
            s.put("userId", scanned.id);
            s.put("code", code);
            s.put("target", target);
            s.put("event", q.s("event"));
            s.put("type", q.s("type"));
            scans.add(s);
            return null;
        });
        route(h + "message/getUnreadMessageCount", true, q -> m("count", q.u.unread));
        // countries
        route(u + "country/getCountryList", false, q -> list(seed, "countries").stream()
                .map(c -> m("id", str(c, "id"), "code", str(c, "code"), "name", str(c, "name"),
                        "shortName", str(c, "shortName"), "areaCode", str(c, "areaCode"))).collect(Collectors.toList()));
        route(u + "country/getCountryCityList", false, q -> list(seed, "countries").stream()
                .map(c -> m("countryName", str(c, "shortName"), "cityList", c.get("cities"))).collect(Collectors.toList()));
        route(u + "country/hasBindCountry", true, q -> m("result", q.u.countryCode != null));
        route(u + "country/addUserCountry", true, q -> {
            String code = str(q.arr("countryList").get(0).getAsJsonObject(), "countryCode");
            JsonObject c = first("countries", "code", code).orElseThrow(() -> fail("Unknown country"));
            q.u.countryCode = code;
            q.u.countryName = str(c, "shortName");
            return null;
        });
        // home
        route(h + "banner/getBanner", false, q -> list(seed, "banners").stream().map(b -> {
            JsonObject o = b.deepCopy();
            o.addProperty("bannerUrl", abs(str(b, "bannerUrl")));
            return o;
        }).collect(Collectors.toList()));
        route(h + "moreFunction/getHomeFunctionInfo", true, q -> {
            List<Object> r = new ArrayList<>();
            for (String id : q.u.funcIds) r.add(function(function(id), q.u));
            return r;
        });
        route(h + "moreFunction/getMoreFunctionInfo", true, q -> {
            Map<String, String> left = new LinkedHashMap<>();
            Map<String, List<Object>> right = new LinkedHashMap<>();
            for (JsonObject g : list(seed, "functionGroups")) {
                left.put(str(g, "code"), str(g, "name"));
                right.put(str(g, "code"), list(g, "functions").stream().map(fn -> function(fn, q.u)).collect(Collectors.toList()));
            }
            return m("left", left, "right", right);
        });
        route(h + "moreFunction/edit", true, q -> {
            String ids = q.s("funcIds");
            List<String> list = new ArrayList<>();
            for (String id : ids == null ? new String[0] : ids.split(",")) {
                if (id.isBlank()) continue;
                function(id.trim());
                if (list.contains(id.trim())) throw fail("Function " + id + " is listed twice");
                list.add(id.trim());
            }
            q.u.funcIds = list;
            return null;
        });
        route(h + "homepage/selected/getPostList", false, q -> page(q, posts.stream().filter(p -> p.selected)
                .map(p -> card(p, q.u, true)).collect(Collectors.toList())));
        route(h + "homepage/version/checkUpdate", false, q -> {
            JsonObject v = seed.getAsJsonObject("versions").getAsJsonObject(q.need("appType"));
            if (v == null) throw fail("Unknown app type");
            String version = q.need("version");
            return m("number", str(v, "number"), "content", str(v, "content"),
                    "isUpdate", compare(version, str(v, "number")) < 0 ? "0" : "1",
                    "isForce", compare(version, str(v, "minNumber")) < 0 ? "1" : "0");
        });
        route(h + "homepage/oss/getOSSStsToken", false, q -> {
            String id = "STS." + rnd(8), secret = rnd(15), token = rnd(48);
            long exp = now() + 60 * MIN;
            sts.put(id, new Sts(secret, token, exp));
            return m("accessKeyId", id, "accessKeySecret", secret, "securityToken", token, "endpoint", base,
                    "bucket", bucket, "objectKey", str(seed, "objectKeyTemplate"), "expiration", Instant.ofEpochMilli(exp).toString());
        });
        // posts
        route(f + "forum/getUserPostList", true, q -> {
            String userId = q.s("userId");
            Acct owner = userId == null || userId.isBlank() ? q.u : byId(userId);
            List<Post> l = switch (q.need("postType")) {
                case "NOTE" -> posts.stream().filter(p -> p.author == owner).collect(Collectors.toList());
                case "COLLECT" -> posts.stream().filter(p -> owner.collects.contains(p.postId)).collect(Collectors.toList());
                case "LIKE" -> posts.stream().filter(p -> p.likedBy.contains(owner)).collect(Collectors.toList());
                default -> throw fail("Unknown post type");
            };
            return page(q, l.stream().map(p -> card(p, q.u, false)).collect(Collectors.toList()));
        });
        route(f + "forum/likePost", true, q -> {
            Post p = posts.stream().filter(x -> x.postId.equals(q.need("postId"))).findFirst()
                    .orElseThrow(() -> fail("Post does not exist"));
            switch (q.need("type")) {
                case "LIKE" -> {
                    if (!p.likedBy.add(q.u)) throw fail("Post is already liked");
                }
                case "CANCEL" -> {
                    if (!p.likedBy.remove(q.u)) throw fail("Post is not liked");
                }
                default -> throw fail("Unknown like type");
            }
            return null;
        });
        // dealer authentication
        route(u + "dealer/getUserDealerTypeList", false, q -> list(seed, "dealerTypes").stream()
                .filter(d -> q.s("type") == null || q.s("type").equals(str(d, "userType")))
                .map(d -> m("dealerTypeCode", str(d, "dealerTypeCode"), "dealerTypeName", str(d, "dealerTypeName")))
                .collect(Collectors.toList()));
        route(u + "dealer/getUserDealerProdSaleList", false, q -> seed.get("prodSales"));
        route(u + "dealer/saveUserDealer", true, q -> {
            AUTH_REQUIRED.forEach(q::need);
            JsonObject type = first("dealerTypes", "dealerTypeName", q.need("dealerTypeName"))
                    .orElseThrow(() -> fail("Unknown dealer type"));
            first("prodSales", "productSaleName", q.need("productSaleName")).orElseThrow(() -> fail("Unknown product line"));
            JsonObject c = first("countries", "shortName", q.need("countryName")).orElseThrow(() -> fail("Unknown country"));
            if (!c.getAsJsonArray("cities").contains(q.b.get("stateName"))) throw fail("Unknown state or city");
            Map<String, String> auth = new LinkedHashMap<>();
            q.b.keySet().stream().filter(k -> !k.equals("sign") && !k.equals("timestamp")).forEach(k -> auth.put(k, q.s(k)));
            auth.putIfAbsent("applyDate", String.valueOf(now() / 1000));
            auth.put("dealerType", str(type, "dealerTypeCode"));
            auth.put("classification", str(type, "userType"));
            // approved on saving: the dealer is signed for its type for one year from now
            LocalDateTime signed = LocalDateTime.now();
            auth.put("signType", str(type, "dealerTypeName"));
            auth.put("signStartTime", signed.format(SIGN_TIME));
            auth.put("signEndTime", signed.plusYears(1).format(SIGN_TIME));
            q.u.auth = auth;
            return null;
        });
        route(u + "dealer/getUserDealerByUserId", true, q -> {
            if (q.u.auth == null) throw fail("No authentication information");
            Map<String, Object> r = new LinkedHashMap<>(q.u.auth);
            r.put("contactName", q.u.auth.get("firstName") + " " + q.u.auth.get("lastName"));
            r.put("email", q.u.email);
            r.put("businessLicense", base + "/" + bucket + "/image" + q.u.auth.get("businessLicense"));
            r.put("level", "1");
            return r;
        });
        // devices
        route(t + "maintain/checkSNCode", false, q -> m("result", sns.containsKey(q.need("snCode"))));
        route(t + "maintain/submitMaintainExtend", true, q -> {
            List<String> l = new ArrayList<>();
            q.arr("snCodeList").forEach(e -> l.add(e.getAsString()));
            List<String> unknown = l.stream().filter(s -> !sns.containsKey(s)).collect(Collectors.toList());
            if (!unknown.isEmpty()) throw fail("Unknown SN code: " + String.join(", ", unknown));
            if (new HashSet<>(l).size() < l.size()) throw fail("An SN code is listed twice");
            List<String> renewed = l.stream().filter(s -> sns.get(s).renewedBy != null).collect(Collectors.toList());
            if (!renewed.isEmpty()) throw fail("Warranty already renewed: " + String.join(", ", renewed));
            for (String s : l) {
                Sn sn = sns.get(s);
                sn.warrantyEnd = LocalDate.parse(sn.warrantyEnd).plusYears(1).toString();
                sn.renewedBy = q.u.id;
            }
            return null;
        });
        route(t + "device/bind", true, q -> {
            Sn sn = sns.get(q.need("barCode"));
            if (sn == null) throw fail("Unknown SN code");
            if (sn.boundTo != null)
                throw fail(sn.boundTo.equals(q.u.id) ? "Device is already bound to you" : "Device is bound to another account");
            sn.boundTo = q.u.id;
            return null;
        });
        route("product_api/api/v1/product/getAnyProductInfosByCode", false, q -> {
            List<String> wanted = Arrays.asList(q.need("productBomCode").split(","));
            return list(seed, "products").stream().filter(p -> wanted.contains(str(p, "bomCode"))).map(p -> {
                JsonObject o = p.deepCopy();
                o.addProperty("masterImage", abs(str(p, "masterImage")));
                return o;
            }).collect(Collectors.toList());
        });
    }

    private Object sendCode(Req q) {
        String email = q.need("loginName"), type = q.need("verifyCodeType");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) throw fail("Invalid email address");
        Acct a = find(email);
        switch (type) {
            case "register" -> {
                if (a != null) throw fail("Email is already registered");
            }
            case "update" -> {
                if (q.u == null) throw new Fail(401, "Login expired, please log in again");
                if (!q.u.email.equalsIgnoreCase(email)) throw fail("Email does not belong to this account");
            }
            case "login", "logoff", "forget" -> {
                if (a == null) throw fail("Account does not exist");
            }
            default -> throw fail("Unknown verify code type");
        }
        String code = String.format("%06d", RND.nextInt(1_000_000));
        codes.put(type + "|" + email.toLowerCase(), new Code(code, now() + 10 * MIN));
        lastCodes.put(email.toLowerCase(), code);
        System.out.println("[ubox-server] " + type + " verification code for " + email + ": " + code);
        return null;
    }

    private void consume(String type, String email) {
        String key = type + "|" + email.toLowerCase();
        Code c = codes.get(key);
        if (c == null || c.verifiedUntil < now()) throw fail("Please verify the email code first");
        codes.remove(key);
    }

    private Object register(Req q) {
        String email = q.need("email");
        if (find(email) != null) throw fail("Email is already registered");
        if (find(q.need("userName")) != null) throw fail("User name already exists");
        q.need("newPassword");
        consume("register", email);
        JsonObject fields = new JsonObject();
        REG_FIELDS.stream().filter(q.b::has).forEach(k -> fields.add(k, q.b.get(k)));
        Acct a = GSON.fromJson(fields, Acct.class);
        setPassword(a, q);
        if (a.nickName == null) a.nickName = a.userName;
        first("countries", "shortName", a.countryName).ifPresent(c -> a.countryCode = str(c, "code"));
        a.headImg = q.s("avatar");
        a.messages.add("Welcome to Ubox");
        a.unread = 1;
        add(a);
        return m("token", issue(a));
    }

    private Object login(Req q) {
        Acct a = unlocked(q.need("loginName"));
        if (!a.salts.remove(q.need("saltCode"))) throw fail("Salt code expired, please try again");
        if (!md5(a.pwd + q.s("saltCode")).equalsIgnoreCase(q.need("password"))) {
            if (++a.failures >= 5) {
                a.failures = 0;
                a.lockedUntil = now() + 30 * MIN;
                throw new Fail(601, "Account locked for 30 minutes after 5 wrong passwords");
            }
            throw fail("Wrong account or password");
        }
        a.failures = 0;
        String day = LocalDate.now().toString();
        if (!day.equals(a.lastLoginDay)) {
            a.lastLoginDay = day;
            a.points += seed.get("dailyLoginPoints").getAsInt();
        }
        return m("token", issue(a));
    }

    private void setPassword(Acct a, Req q) {
        String pwd = q.need("newPassword");
        if (!pwd.matches("[0-9a-fA-F]{32}")) throw fail("Password must be sent hashed");
        a.pwd = pwd.toLowerCase();
        a.salt = q.need("newSaltCode");
        a.ucsPwd = q.s("ucsNewPassword");
    }

    private Acct unlocked(String loginName) {
        Acct a = existing(loginName);
        if (a.lockedUntil > now()) throw new Fail(601, "Account is locked, try again later");
        return a;
    }

    private String issue(Acct a) {
        String token = rnd(16);
        tokens.put(token, a);
        return token;
    }

    private Map<String, Object> userInfo(Acct a) {
        long likes = posts.stream().filter(p -> p.author == a).mapToLong(p -> p.likedBy.size()).sum();
        return m("userId", a.id, "nickName", a.nickName, "headImg", a.headImg, "sex", a.sex, "countryCode", a.countryCode,
                "position", a.auth == null ? null : a.auth.get("dealerTypeName"),
                "followNum", String.valueOf(a.follows.size()),
                "fansNum", String.valueOf(accounts.stream().filter(x -> x.follows.contains(a.email)).count()),
                "likesNum", String.valueOf(likes),
                "postNum", String.valueOf(posts.stream().filter(p -> p.author == a).count()),
                "postColNum", String.valueOf(a.collects.size()),
                "postLikeNum", String.valueOf(posts.stream().filter(p -> p.likedBy.contains(a)).count()));
    }

    private JsonObject function(String id) {
        for (JsonObject g : list(seed, "functionGroups"))
            for (JsonObject fn : list(g, "functions")) if (id.equals(str(fn, "id"))) return fn;
        throw fail("Unknown function " + id);
    }

    private Map<String, Object> function(JsonObject fn, Acct a) {
        int i = a.funcIds.indexOf(str(fn, "id"));
        return m("id", str(fn, "id"), "name", str(fn, "name"), "imageUrl", abs(str(fn, "imageUrl")), "url", str(fn, "url"),
                "code", str(fn, "code"), "homeOrderIndex", i < 0 ? null : i + 1);
    }

    private Map<String, Object> card(Post p, Acct viewer, boolean absolute) {
        return m("postId", p.postId, "postType", p.postType, "title", p.title, "nickName", p.author.nickName,
                "headImg", p.author.headImg, "masterImage", absolute ? base + "/" + bucket + "/image" + p.masterImage : p.masterImage,
                "likeNum", String.valueOf(p.likedBy.size()), "isLike", p.likedBy.contains(viewer) ? "1" : "0");
    }

    private static List<Object> page(Req q, List<?> all) {
        int size = q.num("skip"), from = (q.num("page") - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int compare(String a, String b) {
        try {
            int[] x = Arrays.stream(a.split("\\.")).mapToInt(Integer::parseInt).toArray();
            int[] y = Arrays.stream(b.split("\\.")).mapToInt(Integer::parseInt).toArray();
            return Arrays.compare(x, y);
        } catch (NumberFormatException e) {
            throw fail("Invalid version " + a);
        }
    }

    // ---- HTTP ----

    private void route(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, h));
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath(), method = x.getRequestMethod();
            byte[] body = x.getRequestBody().readAllBytes();
            String key = path.replaceFirst("^/+", "").replaceFirst("^upload/(?=api/v1/)", "");
            String type = x.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                if (method.equals("PUT")) ossPut(x, path, body);
                else if (method.equals("GET")) download(x, path);
                else if (UPLOADS.contains(key) && type != null && type.startsWith("multipart/form-data"))
                    send(x, 200, "application/json;charset=utf-8", json(upload(x, key, type, body)));
                else if (routes.containsKey(key)) send(x, 200, "application/json;charset=utf-8", json(call(routes.get(key), x, body)));
                else send(x, 404, "text/plain", "Not found".getBytes());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes());
        } finally {
            x.close();
        }
    }

    private Map<String, Object> call(Route r, HttpExchange x, byte[] body) {
        try {
            JsonObject b;
            try {
                b = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("Request body must be a JSON object");
            }
            if (!b.has("sign") || !sign(b).equalsIgnoreCase(str(b, "sign"))) throw new Fail(403, "Invalid sign");
            String token = x.getRequestHeaders().getFirst("accessToken");
            Req q = new Req(b, token == null ? null : tokens.get(token), token);
            if (r.auth && q.u == null) throw new Fail(401, "Login expired, please log in again");
            return m("code", 200, "msg", "success", "data", r.h.run(q));
        } catch (Fail f) {
            return m("code", f.code, "msg", f.getMessage());
        }
    }

    /** SignUtils' rule: MD5 of the plain top-level values but "sign", sorted by key, as key=value joined by "&". */
    static String sign(JsonObject b) {
        StringJoiner j = new StringJoiner("&");
        new TreeMap<>(b.asMap()).forEach((k, v) -> {
            if (!k.equals("sign") && v.isJsonPrimitive()) j.add(k + "=" + v.getAsString());
        });
        return md5(j.toString());
    }

    private Map<String, Object> upload(HttpExchange x, String key, String type, byte[] body) {
        try {
            if (tokens.get(String.valueOf(x.getRequestHeaders().getFirst("accessToken"))) == null)
                throw new Fail(401, "Login expired, please log in again");
            List<Map<String, Object>> files = new ArrayList<>();
            String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String[] part : parts(body, boundary)) {
                if (part[0] == null) continue;
                String path = "/files/" + rnd(4) + "/" + part[0].replaceAll("[^A-Za-z0-9._-]", "_");
                blobs.put(path, new Blob(part[2].getBytes(StandardCharsets.ISO_8859_1), part[1]));
                files.add(m("url", base + path, "fileName", part[0]));
            }
            if (files.isEmpty()) throw fail("No file uploaded");
            Object data = switch (UPLOADS.indexOf(key)) {
                case 0 -> files.get(0);
                case 1 -> files.get(0).get("url");
                case 2 -> files.stream().map(f -> (String) f.get("url")).collect(Collectors.joining(","));
                default -> files;
            };
            return m("code", 200, "msg", "success", "data", data);
        } catch (Fail f) {
            return m("code", f.code, "msg", f.getMessage());
        }
    }

    /** Each part as {filename, content type, body as ISO-8859-1 text}. */
    private static List<String[]> parts(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1), delimiter = "--" + boundary;
        List<String[]> result = new ArrayList<>();
        for (String chunk : all.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0 || !chunk.endsWith("\r\n")) continue;
            String head = chunk.substring(0, split);
            result.add(new String[]{group(head, "[; ]filename=\"([^\"]*)\""), group(head, "(?i)content-type:\\s*([^\r\n]+)"),
                    chunk.substring(split + 4, chunk.length() - 2)});
        }
        return result;
    }

    private static String group(String text, String regex) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    private void ossPut(HttpExchange x, String path, byte[] body) throws IOException {
        Headers h = x.getRequestHeaders();
        String auth = String.valueOf(h.getFirst("Authorization")), error = null;
        int colon = auth.lastIndexOf(':');
        Sts c = auth.startsWith("OSS ") && colon > 4 ? sts.get(auth.substring(4, colon)) : null;
        // Every failure here is answered with status 403, while OSS answers NoSuchBucket with 404.
        if (c == null || c.expires < now()) error = "InvalidAccessKeyId";
        else if (!c.token.equals(h.getFirst("x-oss-security-token"))) error = "InvalidSecurityToken";
        else if (!path.startsWith("/" + bucket + "/")) error = "NoSuchBucket";
        else if (!hmac(c.secret, canonical(h, path)).equals(auth.substring(colon + 1))) error = "SignatureDoesNotMatch";
        String requestId = rnd(12).toUpperCase();
        x.getResponseHeaders().add("x-oss-request-id", requestId);
        if (error != null) {
            send(x, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + error
                    + "</Code><Message>" + error + "</Message><RequestId>" + requestId + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes());
            return;
        }
        blobs.put(path, new Blob(body, h.getFirst("Content-Type")));
        x.getResponseHeaders().add("ETag", "\"" + hex(digest("MD5", body)).toUpperCase() + "\"");
        send(x, 200, null, new byte[0]);
    }

    /** OSS V1 string to sign: verb, Content-MD5, Content-Type, Date, x-oss-* headers, /bucket/key. */
    private static String canonical(Headers h, String resource) {
        StringBuilder s = new StringBuilder("PUT\n");
        // Content-MD5 and Date are only folded into the string to sign. This stub never compares
        // Content-MD5 with the body and never checks the Date's age, unlike OSS, which answers
        // InvalidDigest on a digest mismatch and RequestTimeTooSkewed when the time is more than
        // 15 minutes off.
        for (String k : List.of("Content-MD5", "Content-Type", "Date")) s.append(Objects.toString(h.getFirst(k), "").trim()).append('\n');
        TreeMap<String, String> oss = new TreeMap<>();
        h.forEach((k, v) -> {
            if (k.toLowerCase().startsWith("x-oss-")) oss.put(k.toLowerCase(), v.get(0).trim());
        });
        oss.forEach((k, v) -> s.append(k).append(':').append(v).append('\n'));
        // The resource is the bare path: query subresources, which OSS appends to the
        // canonicalized resource, are ignored in this stub.
        return s.append(resource).toString();
    }

    private void download(HttpExchange x, String path) throws IOException {
        Blob b = blobs.containsKey(path) ? blobs.get(path) : blobs.get("/" + bucket + path);
        if (b == null) {
            send(x, 404, "text/plain", "Not found".getBytes());
            return;
        }
        if (b.type != null) x.getResponseHeaders().add("Content-Type", b.type);
        x.sendResponseHeaders(200, b.data.length);
        x.getResponseBody().write(b.data);
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        if (type != null) x.getResponseHeaders().add("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }

    // ---- helpers ----

    private Acct find(String loginName) {
        for (Acct a : accounts)
            if (loginName.equalsIgnoreCase(a.email) || loginName.equals(a.userName)) return a;
        return null;
    }

    private Acct existing(String loginName) {
        Acct a = find(loginName);
        if (a == null) throw fail("Account does not exist");
        return a;
    }

    private Acct byId(String id) {
        return accounts.stream().filter(a -> a.id.equals(id)).findFirst().orElseThrow(() -> fail("User does not exist"));
    }

    private Optional<JsonObject> first(String listName, String field, String value) {
        return list(seed, listName).stream().filter(o -> Objects.equals(value, str(o, field))).findFirst();
    }

    private String abs(String url) {
        return url != null && url.startsWith("/") ? base + url : url;
    }

    private static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> l = new ArrayList<>();
        o.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static <T> T snapshot(Object o) {
        return (T) GSON.fromJson(GSON.toJson(o), Map.class);
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static Fail fail(String msg) {
        return new Fail(BAD, msg);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String rnd(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return hex(b);
    }

    static String md5(String s) {
        return hex(digest("MD5", s.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] digest(String alg, byte[] data) {
        try {
            return MessageDigest.getInstance(alg).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }
}
