/*
 * handle serves /upload/ paths straight from memory; for other paths it answers a wrong sign
 * header with 403 and an unknown token with 401, then stores multipart files or passes the parsed
 * JSON to dispatch under the instance lock. dispatch answers the account, lookup and plant-list
 * paths itself and hands /v2/ and config-content paths to configCall. For the other /v1/pv/ paths
 * it gathers the plant's devices, or only the one named by sn, and their readings. Status, live
 * power and energy are recomputed from those readings on every call. The put and add methods take
 * the same lock, so tests can feed state between requests.
 */
package cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the cloud REST service of the app (com.britevio.sdk: UserApi, PlantApi, ConfigApi), which
 * cannot be had. An HTTP server on 127.0.0.1 that keeps accounts, tokens, plants, devices, uploads and the
 * lookup lists in memory and answers every endpoint the app calls from that state, in the app's envelope
 * {code, msg, data} (200 success, 207 refused, 204 no such plant or device). Requests must carry the
 * "Authorization" token that sign-in or sign-up issued (HTTP 401 otherwise), except sign-in, sign-up,
 * forgotten password and the country and state lists, which the app calls before login; the "sign" header
 * is checked as HeaderSign makes it. Energy, charts, alerts and benefit figures are computed from the
 * readings given for a device ({@link #putReading}); with none they are zeros. A plant's weather forecast and
 * a device's firmware version and self-test results are the ones handed in ({@link #putWeather},
 * {@link #putVersion}, {@link #putSelfTest}); with none the forecast is empty, the version "null" (the app's
 * "unknown") and the self-test refused.
 * Start by hand (port 8080 by default, the app's BASE_URL):
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar stubs/cloud/CloudStandIn.java [port]
 * Tests: start(0), getPort(), then SdkConfig.setBaseUrl("http://127.0.0.1:" + port + "/"); stop() at the end.
 */
public class CloudStandIn {
    static final long ONLINE_MS = 15 * 60 * 1000L;
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final Gson GSON = new Gson();

    static class Account {
        String email, password, contactPerson = "", contactNumber = "", countryCode = "", stateCode = "",
                street = "", city = "", zipCode = "", headerImg = "", userid;
        int userType = 6;
    }

    static class Reading {
        String inverter, status;
        long time;
        double power, energy;
    }

    static class Device {
        String sn, sid, types = "wifi", version;
        JsonObject selfTest;
        long created = System.currentTimeMillis();
        final List<Reading> readings = new ArrayList<>();
    }

    static class Plant {
        String sid, owner;
        JsonObject info = new JsonObject();
        final List<JsonObject> forecast = new ArrayList<>();
        long created = System.currentTimeMillis();
    }

    static class Upgrade {
        int id, mcu;
        String sn, version, fileName;
    }

    // lookup lists: countries with their states, each state with its time zone
    static final String[][] PLACES = {
            {"DE", "Germany", "BE", "Berlin", "Europe/Berlin", "BY", "Bavaria", "Europe/Berlin"},
            {"IT", "Italy", "LZ", "Lazio", "Europe/Rome", "LM", "Lombardy", "Europe/Rome"},
            {"PL", "Poland", "MZ", "Masovia", "Europe/Warsaw", "MA", "Lesser Poland", "Europe/Warsaw"},
            {"US", "United States", "CA", "California", "America/Los_Angeles", "NY", "New York", "America/New_York"},
            {"CN", "China", "BJ", "Beijing", "Asia/Shanghai", "GD", "Guangdong", "Asia/Shanghai"},
            {"JP", "Japan", "13", "Tokyo", "Asia/Tokyo", "27", "Osaka", "Asia/Tokyo"}};
    static final String[] CURRENCIES = {"EUR", "USD", "PLN", "CNY", "JPY", "GBP"};
    static final Object[][] LANGUAGES = {{0, "中文", "zh"}, {1, "Deutsch", "de"}, {2, "日本語", "ja"},
            {3, "Français", "fr"}, {4, "Español", "es"}, {5, "Português", "pt"}, {6, "English", "en"}, {8, "Polski", "pl"}};
    static final Object[][] GRID_CODES = {{1, "EN 50549-1", "Europe"}, {2, "CEI 0-21", "Italy"},
            {3, "VDE-AR-N 4105", "Germany"}, {4, "IEEE 1547", "North America"}};

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Plant> plants = new LinkedHashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Map<String, Double>> settings = new HashMap<>();
    final List<Upgrade> upgrades = new ArrayList<>();
    final Set<String> black = new TreeSet<>();
    int counter = 1000;
    HttpServer server;
    ExecutorService executor;
    final AtomicInteger open = new AtomicInteger();
    volatile long lastClosed;

    public static void main(String[] args) throws IOException {
        CloudStandIn standIn = new CloudStandIn();
        standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("cloud stand-in on http://127.0.0.1:" + standIn.getPort() + "/");
    }

    /** Listens on 127.0.0.1:port; port 0 takes a free one (see getPort). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", ex -> {
            open.incrementAndGet();
            try {
                handle(ex);
            } finally {
                lastClosed = System.currentTimeMillis();
                open.decrementAndGet();
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** True when no request is open and none has ended in the last millis. */
    public boolean quiet(long millis) {
        return open.get() == 0 && System.currentTimeMillis() - lastClosed >= millis;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A reading from one inverter of device sn: power in W, energy in kWh since its last reading, status code ("0000" = no fault). */
    public synchronized void putReading(String sn, String inverter, long time, double power, double energy, String status) {
        Reading r = new Reading();
        r.inverter = inverter;
        r.time = time;
        r.power = power;
        r.energy = energy;
        r.status = status;
        device(sn).readings.add(r);
    }

    /** Firmware offered to serial sn for MCU type mcu. */
    public synchronized void putUpgrade(String sn, int mcu, String version, String fileName) {
        Upgrade u = new Upgrade();
        u.id = ++counter;
        u.sn = sn.toLowerCase();
        u.mcu = mcu;
        u.version = version;
        u.fileName = fileName;
        upgrades.add(u);
    }

    /** The firmware version that device sn reports. */
    public synchronized void putVersion(String sn, String version) {
        device(sn).version = version;
    }

    /** Self-test results of device sn: each test's value and time under the app's names (s1_59, s1_59_time, ..., fre4_81_time). */
    public synchronized void putSelfTest(String sn, Map<String, String> results) {
        device(sn).selfTest = GSON.toJsonTree(results).getAsJsonObject();
    }

    /** The next day of plant sid's forecast, from today on: its icon and lowest and highest temperature. */
    public synchronized void putWeather(String sid, String icon, int tempMin, int tempMax) {
        plants.get(sid).forecast.add(o("icon", icon, "tempMin", tempMin, "tempMax", tempMax));
    }

    /** Bars serial sn (the blacklist the app reads once a day). */
    public synchronized void addBlack(String sn) {
        black.add(sn.toLowerCase());
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/upload/")) {
                synchronized (this) {
                    out = uploads.get(path);
                }
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
                type = "application/octet-stream";
            } else {
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                contentType = contentType == null ? "" : contentType;
                String bodyText = new String(body, StandardCharsets.UTF_8);
                String sign = ex.getRequestHeaders().getFirst("sign");
                String email = null;
                synchronized (this) {
                    String token = ex.getRequestHeaders().getFirst("Authorization");
                    if (token != null && tokens.containsKey(token) && accounts.containsKey(tokens.get(token))) {
                        email = tokens.get(token);
                    }
                }
                JsonObject reply;
                if (!contentType.startsWith("multipart/") && (sign == null
                        || !sign.equalsIgnoreCase(md5(contentType.matches("[^/;]+/json\\b.*") ? bodyText.replace("e", "NEP") : bodyText)))) {
                    reply = fail(403, "sign error");
                } else if (email == null && !Arrays.asList("/v1/sign-in", "/v1/sign-up", "/v1/email-forget-password",
                        "/v1/common/country", "/v1/common/state").contains(path)) {
                    status = 401;
                    reply = fail(401, "unauthorized");
                } else if (contentType.startsWith("multipart/")) {
                    reply = upload(contentType, body, ex.getRequestHeaders().getFirst("Host"));
                } else {
                    JsonObject req = bodyText.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(bodyText).getAsJsonObject();
                    synchronized (this) {
                        base = "http://" + ex.getRequestHeaders().getFirst("Host");
                        reply = dispatch(path, req, email, ex.getRequestHeaders().getFirst("Authorization"));
                    }
                    if (reply == null) {
                        status = 404;
                        reply = fail(404, "no such endpoint: " + path);
                    }
                }
                out = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = fail(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject dispatch(String path, JsonObject req, String email, String token) {
        Account me = email == null ? null : accounts.get(email);
        switch (path) {
            // accounts
            case "/v1/sign-in": {
                Account a = accounts.get(str(req, "account").toLowerCase());
                if (a == null || !a.password.equals(str(req, "password"))) return fail(207, "account or password error");
                return ok(session(a));
            }
            case "/v1/sign-up": {
                String account = str(req, "account").toLowerCase();
                if (account.isEmpty() || str(req, "password").isEmpty()) return fail(207, "account and password are required");
                if (accounts.containsKey(account)) return fail(207, "account already exists");
                Account a = new Account();
                a.email = account;
                a.password = str(req, "password");
                a.contactPerson = str(req, "contactName");
                a.contactNumber = str(req, "contactNumber");
                a.countryCode = str(req, "countryCode");
                a.stateCode = str(req, "provinceCode");
                a.userid = "U" + (++counter);
                accounts.put(account, a);
                return ok(session(a));
            }
            case "/v1/email-forget-password":
                return accounts.containsKey(str(req, "email").toLowerCase()) ? ok(null) : fail(207, "account does not exist");
            case "/v1/account/info":
            case "/v1/user/detail":
                return ok(userInfo(me));
            case "/v1/account/update":
                me.contactPerson = str(req, "contactName", me.contactPerson);
                me.contactNumber = str(req, "contactNumber", me.contactNumber);
                me.countryCode = str(req, "countryCode", me.countryCode);
                me.stateCode = str(req, "provinceCode", me.stateCode);
                me.street = str(req, "street", me.street);
                me.city = str(req, "cityCode", me.city);
                me.zipCode = str(req, "zipCode", me.zipCode);
                me.headerImg = str(req, "headerImg", me.headerImg);
                return ok(new JsonObject());
            case "/v1/account/updatePassword":
                if (!me.password.equals(str(req, "password"))) return fail(207, "old password error");
                me.password = str(req, "newPassword");
                return ok(null);
            case "/v1/account/logOff":
                if (!me.password.equals(str(req, "password"))) return fail(207, "password error");
                accounts.remove(email);
                tokens.values().removeIf(email::equals);
                for (Plant p : new ArrayList<>(plants.values())) {
                    if (p.owner.equals(email)) deletePlant(p);
                }
                return ok(null);
            case "/v1/account/loginOut":
                tokens.remove(token);
                return ok(null);
            // lookup lists
            case "/v1/common/country": {
                JsonArray list = new JsonArray();
                for (String[] c : PLACES) list.add(o("code", c[0], "title", c[1]));
                return ok(o("list", list));
            }
            case "/v1/common/state": {
                JsonArray list = new JsonArray();
                for (String[] c : PLACES) {
                    if (!c[0].equals(str(req, "countryCode"))) continue;
                    for (int i = 2; i < c.length; i += 3) list.add(o("code", c[i], "title", c[i + 1]));
                }
                return ok(o("list", list));
            }
            case "/v1/common/timezone": {
                Set<String> zones = new TreeSet<>();
                for (String[] c : PLACES) {
                    for (int i = 4; i < c.length; i += 3) zones.add(c[i]);
                }
                zones.add("UTC");
                JsonArray list = new JsonArray();
                for (String z : zones) {
                    String offset = ZonedDateTime.now(ZoneId.of(z)).getOffset().getId();
                    list.add(o("code", z, "title", "(UTC" + ("Z".equals(offset) ? "+00:00" : offset) + ") " + z));
                }
                return ok(o("list", list));
            }
            case "/v1/common/currency": {
                JsonArray list = new JsonArray();
                for (String c : CURRENCIES) list.add(o("code", c, "title", c + " - " + Currency.getInstance(c).getDisplayName(Locale.ENGLISH)));
                return ok(o("list", list));
            }
            case "/v1/common/lan": {
                JsonArray list = new JsonArray();
                for (Object[] l : LANGUAGES) list.add(o("code", l[0], "title", l[1], "webCode", l[2]));
                return ok(o("list", list));
            }
            case "/v1/common/addressInfo": {
                String[] parts = str(req, "address").split(",", 2);
                for (String[] c : PLACES) {
                    if (!c[1].equalsIgnoreCase(parts[0].trim())) continue;
                    for (int i = 2; i < c.length; i += 3) {
                        if (parts.length > 1 && c[i + 1].equalsIgnoreCase(parts[1].trim())) return ok(o("timezone", c[i + 2]));
                    }
                    return ok(o("timezone", c[4]));
                }
                return fail(204, "unknown address");
            }
            // plants
            case "/v1/pv/list":
            case "/v1/pv/listSelect":
                return ok(o("list", plantPage(req, me, path.endsWith("listSelect"))));
            case "/v1/pv/create/step1": {
                if (str(req, "plantName").isEmpty()) return fail(207, "plant name is required");
                Plant p = new Plant();
                p.sid = "S" + (++counter);
                p.owner = email;
                plants.put(p.sid, p);
                editPlant(p, req, me);
                return ok(o("sid", p.sid));
            }
            case "/v1/pv/edit/step1": {
                Plant p = plant(req, me);
                if (p == null) return fail(204, "no such plant");
                editPlant(p, req, me);
                return ok(new JsonObject());
            }
            case "/v1/pv/create/step2":
            case "/v1/pv/sn/append":
            case "/v1/pv/edit/step2": {
                Plant p = plant(req, me);
                if (p == null) return fail(204, "no such plant");
                List<String> sns = new ArrayList<>();
                for (JsonElement e : array(req, "sn")) sns.add(e.getAsString().toLowerCase());
                for (String sn : sns) {
                    Device d = devices.get(sn);
                    if (d != null && d.sid != null && !d.sid.equals(p.sid)) return fail(207, "SN " + sn + " belongs to another plant");
                }
                if (path.endsWith("edit/step2")) {
                    for (Device d : devicesOf(p)) {
                        if (!sns.contains(d.sn)) d.sid = null;
                    }
                }
                for (String sn : sns) {
                    Device d = device(sn);
                    if (d.sid == null) d.created = System.currentTimeMillis();
                    d.sid = p.sid;
                    d.types = str(req, "snType", d.types);
                }
                return ok(new JsonObject());
            }
            case "/v1/pv/delete": {
                Plant p = plant(req, me);
                if (p == null) return fail(204, "no such plant");
                deletePlant(p);
                return ok("");
            }
            case "/v1/pv/edit/detail1": {
                Plant p = plant(req, me);
                if (p == null) return fail(204, "no such plant");
                JsonObject info = p.info;
                String logo = str(info, "picture");
                return ok(o("sid", p.sid, "siteName", str(info, "plantName"), "city", str(info, "city"),
                        "commission", info.has("commission") ? info.get("commission").getAsInt() : 0,
                        "country", str(info, "countryCode"), "countryInfo", countryTitle(str(info, "countryCode")),
                        "state", str(info, "stateCode"), "stateInfo", stateTitle(str(info, "countryCode"), str(info, "stateCode")),
                        "street", str(info, "street"), "currency", str(info, "currency"), "timezone", str(info, "timeZone"),
                        "temperatureUnit", str(info, "temperatureUnit"), "installerEmail", str(info, "installerEmail"),
                        "userEmail", str(info, "userEmail"), "logo", logo, "logoFullPath", logo.isEmpty() ? "" : base + logo,
                        "lat", 0, "lng", 0, "viewer", array(info, "shareWith")));
            }
            case "/v1/pv/edit/detail2": {
                Plant p = plant(req, me);
                return p == null ? fail(204, "no such plant") : ok(editDetail2(p));
            }
            case "/v1/pv/sn/check": {
                JsonArray list = new JsonArray();
                for (JsonElement e : array(req, "sn")) {
                    String sn = e.getAsString().toLowerCase();
                    Device d = devices.get(sn);
                    String result = !sn.replaceFirst("^(mi-|nep-?)", "").matches("[0-9a-z]{8,20}") ? "error"
                            : d != null && d.sid != null && !d.sid.equals(str(req, "sid")) ? "exist" : "ok";
                    list.add(o("sn", sn, "status", result));
                }
                return ok(o("sn", list, "snType", str(req, "snType")));
            }
            case "/v1/pv/sn/black": {
                JsonArray list = new JsonArray();
                for (String sn : black) list.add(sn);
                return ok(o("list", list));
            }
            case "/v1/pv/group/filter": {
                JsonArray codes = new JsonArray(), frequencies = new JsonArray(), templates = new JsonArray();
                for (Object[] g : GRID_CODES) {
                    codes.add(o("code", g[0], "title", g[1], "desc", g[2]));
                    for (int f : new int[]{50, 60}) {
                        templates.add(o("code", (Integer) g[0] * 100 + f, "title", g[1] + " " + f + "Hz", "desc", g[2],
                                "gridCode", g[0], "gridFrequencyCode", f, "isCustom", false));
                    }
                }
                frequencies.add(o("code", 50, "title", "50Hz", "desc", ""));
                frequencies.add(o("code", 60, "title", "60Hz", "desc", ""));
                return ok(o("gridCode", codes, "gridFrequency", frequencies, "template", templates));
            }
            case "/v1/pv/configuration/setup":
                return ok(o("list", groups(req)));
        }
        if (path.startsWith("/v2/") || path.equals("/v1/pv/config/content")) return configCall(path, req);
        // the calls about one plant or one of its devices
        if (!path.startsWith("/v1/pv/")) return null;
        Plant p = plant(req, me);
        if (p == null) return fail(204, "no such plant");
        ZoneId zone = zone(p);
        String sn = str(req, "sn").toLowerCase();
        List<Device> scope = new ArrayList<>();
        for (Device d : devicesOf(p)) {
            if (sn.isEmpty() || d.sn.equals(sn)) scope.add(d);
        }
        if (!sn.isEmpty() && scope.isEmpty()) return fail(204, "no such device");
        List<Reading> readings = new ArrayList<>();
        for (Device d : scope) readings.addAll(d.readings);
        LocalDate today = LocalDate.now(zone);
        double total = energy(readings, 0, Long.MAX_VALUE);
        double todayEnergy = energy(readings, start(today, zone), start(today.plusDays(1), zone));
        double month = energy(readings, start(today.withDayOfMonth(1), zone), start(today.withDayOfMonth(1).plusMonths(1), zone));
        double now = 0;
        for (Device d : scope) now += nowPower(d);
        switch (path) {
            case "/v1/pv/detail": {
                JsonObject info = p.info;
                return ok(o("time", System.currentTimeMillis(), "info", o("sid", p.sid, "siteName", str(info, "plantName"),
                        "city", str(info, "city"), "country", str(info, "countryCode"), "countryInfo", countryTitle(str(info, "countryCode")),
                        "state", str(info, "stateCode"), "stateInfo", stateTitle(str(info, "countryCode"), str(info, "stateCode")),
                        "street", str(info, "street"), "timezone", str(info, "timeZone"), "temperatureUnit", str(info, "temperatureUnit"),
                        "currencyUnit", str(info, "currency"), "installerEmail", str(info, "installerEmail"), "userEmail", str(info, "userEmail"),
                        "logo", str(info, "picture"), "registerDate", day(p.created, zone), "plantPower", now,
                        "GMTOffset", zone.getRules().getOffset(Instant.now()).getTotalSeconds() / 3600.0),
                        "statistics", o("totalNow", now, "totalNowUnit", "W",
                                "production", o("today", todayEnergy, "todayUnit", "kWh", "month", month, "monthUnit", "kWh",
                                        "total", total, "totalUnit", "kWh", "incomeTotal", 0, "incomeUnit", str(info, "currency")),
                                "consumption", o("today", 0, "todayUnit", "kWh", "month", 0, "monthUnit", "kWh",
                                        "total", 0, "totalUnit", "kWh", "incomeTotal", 0, "incomeUnit", str(info, "currency")))));
            }
            case "/v1/pv/energy": {
                JsonObject none = o("direction", 0, "power", 0, "powerUnit", "W", "rate", 0, "show", false);
                return ok(o("PVPanel", o("direction", now > 0 ? 1 : 0, "power", now, "powerUnit", "W", "rate", 0, "show", true),
                        "battery", none, "grid", none, "home", none));
            }
            case "/v1/pv/benefit": {
                double co2 = total * 0.785;
                return ok(o("co2", co2, "co2Unit", "kg", "tree", (int) (co2 / 18.3), "treeUnit", "",
                        "car", total * 6.0, "carUnit", "km", "oil", total * 0.26, "oilUnit", "L", "light", total * 100, "lightUnit", "h"));
            }
            case "/v1/pv/weather7Day": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < p.forecast.size(); i++) {
                    LocalDate d = today.plusDays(i);
                    JsonObject day = p.forecast.get(i).deepCopy();
                    day.addProperty("datetime", d.toString());
                    day.addProperty("week", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
                    list.add(day);
                }
                return ok(o("temperatureUnit", str(p.info, "temperatureUnit"), "days", list.size(), "list", list));
            }
            case "/v1/pv/echarts":
                return ok(chart(readings, req.has("types") ? req.get("types").getAsInt() : 1, str(req, "date"), zone));
            case "/v1/pv/alerts": {
                JsonArray list = new JsonArray();
                for (int i = readings.size() - 1; i >= 0; i--) {
                    Reading r = readings.get(i);
                    if (fault(r.status)) {
                        list.add(o("code", r.status, "date", MINUTE.format(Instant.ofEpochMilli(r.time).atZone(zone)),
                                "explanation", "fault code " + r.status, "inverter", r.inverter));
                    }
                }
                return ok(o("list", list));
            }
            case "/v1/pv/sn/list": {
                JsonArray list = new JsonArray();
                Map<String, Integer> count = new HashMap<>();
                boolean barred = false;
                for (Device d : scope) {
                    String status = status(d);
                    count.merge(status, 1, Integer::sum);
                    barred |= black.contains(d.sn);
                    list.add(o("sid", p.sid, "sn", d.sn, "status", status, "statusCode", latestStatus(d), "types", d.types,
                            "modules", GSON.toJsonTree(new ArrayList<>(latest(d).keySet())),
                            "createdAt", day(d.created, zone), "lastUpdate", lastUpdate(d, zone)));
                }
                return ok(o("hasBlack", barred, "hasBlackMsg", barred ? "a device of this plant is restricted" : "", "list", list,
                        "statistics", o("total", scope.size(), "ok", count.getOrDefault("ok", 0), "alert", count.getOrDefault("alert", 0),
                                "offLine", count.getOrDefault("off-line", 0), "uncommissioned", count.getOrDefault("Uncommissioned", 0),
                                "gatewayNotRegistered", 0)));
            }
            case "/v1/pv/sn/detail": {
                if (sn.isEmpty()) return fail(204, "no such device");
                Device d = scope.get(0);
                String code = latestStatus(d);
                return ok(o("sn", d.sn, "status", status(d), "types", d.types, "code", code, "code_desc", fault(code) ? "fault" : "normal",
                        "inverter", GSON.toJsonTree(new ArrayList<>(latest(d).keySet())), "lastUpdate", lastUpdate(d, zone),
                        "version", d.version != null ? d.version : "null", "hasBlack", black.contains(d.sn), "hasBlackMsg", black.contains(d.sn) ? "this device is restricted" : "",
                        "power", o("today", todayEnergy, "todayUnit", "kWh", "month", month, "monthUnit", "kWh",
                                "total", total, "totalUnit", "kWh", "incomeTotal", 0, "incomeUnit", str(p.info, "currency"))));
            }
            case "/v1/pv/layout/list": {
                JsonArray list = new JsonArray();
                for (Device d : scope) {
                    for (Map.Entry<String, Reading> e : latest(d).entrySet()) {
                        List<Reading> own = new ArrayList<>();
                        for (Reading r : d.readings) if (r.inverter.equals(e.getKey())) own.add(r);
                        boolean online = System.currentTimeMillis() - e.getValue().time <= ONLINE_MS;
                        list.add(o("inverter", e.getKey(), "now", online ? e.getValue().power : 0, "nowUnit", "W",
                                "today", energy(own, start(today, zone), start(today.plusDays(1), zone)), "todayUnit", "kWh",
                                "total", energy(own, 0, Long.MAX_VALUE), "totalUnit", "kWh", "phaseValue", -1, "status", e.getValue().status));
                    }
                }
                return ok(o("list", list, "phase", false));
            }
            case "/v1/pv/sn/inverter": {
                JsonArray list = new JsonArray();
                for (Device d : scope) {
                    for (String inverter : latest(d).keySet()) list.add(o("code", inverter, "choose", false));
                }
                return ok(o("list", list));
            }
            case "/v1/pv/sn/selfTest": {
                if (!sn.isEmpty() && scope.get(0).selfTest != null) {
                    JsonObject tested = scope.get(0).selfTest.deepCopy();
                    tested.addProperty("result", true);
                    return ok(tested);
                }
                JsonObject result = o("result", false, "result_msg", "no self-test data");
                for (String k : new String[]{"fre1_81", "fre2_81", "fre3_81", "fre4_81", "s1_27", "s2_27", "s1_59", "s2_59"}) {
                    result.addProperty(k, "0");
                    result.addProperty(k + "_time", "0");
                }
                return ok(result);
            }
        }
        return null;
    }

    /** ConfigApi: which set-up screens a serial has, the set-up frame for its modules, its firmware list. */
    JsonObject configCall(String path, JsonObject req) {
        switch (path) {
            case "/v1/pv/config/content":
                break;
            case "/v2/configuration/inverter/mi/setupValue": {
                // 62-byte frame in the layout of app.codec.FrameEncoder (79 37 00 40 15 ... write flag), addressed to the
                // first module (EE EE EE EE = all), byte 24 the group code, 25 the value count, 26.. each value x10 as
                // 16-bit big-endian, 58-59 the sum of the little-endian words of bytes 16..57, low byte first.
                byte[] f = new byte[62];
                byte[] head = {0x79, 0x37, 0x00, 0x40, 0x15, 0, 0, 0, -1, -1, -1, -1, -1, -1, 0x0C, 0x00, -18, -18, -18, -18, -1, -1, -1, -1};
                System.arraycopy(head, 0, f, 0, head.length);
                JsonArray modules = array(req, "moduleSN");
                String module = modules.size() > 0 ? modules.get(0).getAsString() : "";
                if (module.matches(".*[0-9a-fA-F]{8}")) {
                    for (int i = 0; i < 4; i++) f[16 + i] = (byte) Integer.parseInt(module.substring(module.length() - 8 + 2 * i, module.length() - 6 + 2 * i), 16);
                }
                f[24] = (byte) Integer.parseInt(str(req, "groupCode", "0"));
                JsonArray list = array(req, "list");
                int n = Math.min(list.size(), 16);
                f[25] = (byte) n;
                for (int i = 0; i < n; i++) {
                    JsonObject item = list.get(i).getAsJsonObject();
                    double value = Double.parseDouble(str(item, "value", "0"));
                    int v = (int) Math.round(value * 10) & 0xFFFF;
                    f[26 + 2 * i] = (byte) (v >> 8);
                    f[27 + 2 * i] = (byte) v;
                    for (JsonElement m : modules) {
                        settings.computeIfAbsent(m.getAsString().toLowerCase(), k -> new HashMap<>()).put(str(item, "code"), value);
                    }
                }
                int sum = 0;
                for (int i = 16; i < 58; i += 2) sum += (f[i] & 0xFF) | (f[i + 1] & 0xFF) << 8;
                f[58] = (byte) sum;
                f[59] = (byte) (sum >> 8);
                StringBuilder hex = new StringBuilder();
                for (byte b : f) hex.append(String.format("%02x", b));
                return ok(o("content", hex.toString()));
            }
            case "/v2/configuration/ota/list/sn": {
                JsonArray list = new JsonArray();
                int mcu = req.has("mcu") ? req.get("mcu").getAsInt() : 0;
                for (Upgrade u : upgrades) {
                    if (!u.sn.equals(str(req, "sn").toLowerCase()) || u.mcu != mcu) continue;
                    list.add(o("id", u.id, "isPublic", true, "isForce", false, "model", model(u.sn), "title", u.fileName,
                            "desc", "", "version", u.version, "fileName", u.fileName, "filePath", "/upload/" + u.fileName,
                            "fileMsg", upgradeFrame(u), "downloadPath", base + "/upload/" + u.fileName,
                            "createdAt", "", "updatedAt", ""));
                }
                return ok(o("list", list));
            }
            default:
                return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(req, "sn")) {
            String model = model(e.getAsString());
            String sn = e.getAsString();
            list.add(o("sn", sn, "timing", model.equals("BDS-1000"),
                    "change600To800", model.equals("BDM-800"), "change600To800Reply", sn.toUpperCase().contains("33D"),
                    "change800To600", model.equals("BDM-800"), "change800To600Reply", sn.toUpperCase().contains("33D"),
                    "configuration", model.equals("BDM-1000") || model.equals("BDM-2000") || model.equals("BDM-800"),
                    "energyStorageConfiguration", model.equals("BDS-1000") || model.equals("BDNZ-WIFI"),
                    "energyStorageParameterConfiguration", model.equals("BDS-1000"), "powerControlLimit", model.equals("BDNZ-WIFI")));
        }
        return ok(list);
    }

    /** The parameter groups for a grid code and frequency; values are the last ones set for the first module. */
    JsonArray groups(JsonObject req) {
        int f0 = req.has("gridFrequency") && req.get("gridFrequency").getAsInt() == 60 ? 60 : 50;
        JsonArray modules = array(req, "moduleSN");
        Map<String, Double> set = modules.size() > 0 ? settings.getOrDefault(modules.get(0).getAsString().toLowerCase(), new HashMap<>()) : new HashMap<>();
        Object[][] rows = {
                {1, "Voltage protection", "ov1", "Overvoltage", "V", 253.0, 300.0}, {1, null, "uv1", "Undervoltage", "V", 195.5, 300.0},
                {1, null, "vt", "Voltage trip time", "s", 0.2, 100.0},
                {2, "Frequency protection", "of1", "Overfrequency", "Hz", f0 + 1.5, 70.0}, {2, null, "uf1", "Underfrequency", "Hz", f0 - 2.5, 70.0},
                {2, null, "ft", "Frequency trip time", "s", 0.2, 100.0},
                {3, "Power control", "pmax", "Active power limit", "%", 100.0, 100.0}, {3, null, "remote", "Remote shutdown", null, 0.0, 0.0}};
        JsonArray groups = new JsonArray();
        JsonArray list = null;
        for (Object[] r : rows) {
            if (r[1] != null) {
                list = new JsonArray();
                groups.add(o("groupInfo", o("code", r[0], "title", r[1]), "gridCode", req.has("gridCode") ? req.get("gridCode").getAsInt() : 0,
                        "gridFrequency", f0, "groupCode", r[0], "moduleSN", modules, "list", list));
            }
            list.add(param((String) r[2], (String) r[3], (String) r[4], set.getOrDefault((String) r[2], (Double) r[5]), (Double) r[6]));
        }
        // reactive power control: entry 0 switches it, its rows are the modes, each with its points
        JsonObject mode = param("qu", "Q(U)", null, set.getOrDefault("qu", 1.0), 0.0);
        mode.getAsJsonArray("children").add(param("qu_v1", "Q(U) V1", "V", set.getOrDefault("qu_v1", 207.0), 300.0));
        mode.getAsJsonArray("children").add(param("qu_v2", "Q(U) V2", "V", set.getOrDefault("qu_v2", 253.0), 300.0));
        JsonObject power = param("cosphi", "cos φ (P)", null, set.getOrDefault("cosphi", 0.0), 0.0);
        power.getAsJsonArray("children").add(param("cosphi_min", "cos φ min", "", set.getOrDefault("cosphi_min", 0.9), 1.0));
        JsonObject enable = param("varctrl", "VAR CTRL", null, set.getOrDefault("varctrl", 0.0), 0.0);
        enable.getAsJsonArray("children").add(mode);
        enable.getAsJsonArray("children").add(power);
        JsonArray var = new JsonArray();
        var.add(enable);
        groups.add(o("groupInfo", o("code", 4, "title", "VAR CTRL"), "gridCode", req.has("gridCode") ? req.get("gridCode").getAsInt() : 0,
                "gridFrequency", f0, "groupCode", 4, "moduleSN", modules, "list", var));
        return groups;
    }

    static JsonObject param(String code, String title, String unit, double value, double max) {
        return o("code", code, "title", title, "unit", unit == null ? "" : unit, "inputType", unit == null ? "switch" : "input",
                "defaultValue", value, "maxValue", max, "desc", max > 0 ? "0 - " + max : "", "tick", false, "children", new JsonArray());
    }

    JsonObject chart(List<Reading> readings, int types, String date, ZoneId zone) {
        LocalDate day = date.isEmpty() ? LocalDate.now(zone) : LocalDate.parse(date);
        Map<String, Double> points = new TreeMap<>();
        String name = "Energy";
        if (types <= 2) {
            name = "PV Power";
            for (Reading r : readings) {
                if (r.time >= start(day, zone) && r.time < start(day.plusDays(1), zone)) {
                    points.merge(MINUTE.format(Instant.ofEpochMilli(r.time).atZone(zone)).substring(11), r.power, Double::sum);
                }
            }
        } else {
            int first = day.getYear();
            for (Reading r : readings) first = Math.min(first, Instant.ofEpochMilli(r.time).atZone(zone).getYear());
            LocalDate from = types == 3 ? day.withDayOfMonth(1) : types == 4 ? day.withDayOfYear(1) : LocalDate.of(first, 1, 1);
            LocalDate to = types == 3 ? from.plusMonths(1) : from.plusYears(types == 4 ? 1 : day.getYear() - first + 1);
            for (LocalDate d = from; d.isBefore(to); d = types == 3 ? d.plusDays(1) : types == 4 ? d.plusMonths(1) : d.plusYears(1)) {
                LocalDate next = types == 3 ? d.plusDays(1) : types == 4 ? d.plusMonths(1) : d.plusYears(1);
                String key = types == 3 ? String.format("%02d", d.getDayOfMonth()) : types == 4 ? String.format("%02d", d.getMonthValue()) : String.valueOf(d.getYear());
                points.put(key, energy(readings, start(d, zone), start(next, zone)));
            }
        }
        JsonArray legend = new JsonArray();
        legend.add(name);
        JsonArray series = new JsonArray();
        series.add(o("name", name, "data", GSON.toJsonTree(new ArrayList<>(points.values()))));
        return o("legend", legend, "xAxisData", GSON.toJsonTree(new ArrayList<>(points.keySet())), "series", series);
    }

    JsonArray plantPage(JsonObject req, Account me, boolean select) {
        String keyword = "";
        for (JsonElement e : array(req, "filters")) {
            JsonObject filter = e.getAsJsonObject();
            if ("keywords".equals(str(filter, "key"))) keyword = str(filter, "value").toLowerCase();
        }
        List<Plant> found = new ArrayList<>();
        for (Plant p : plants.values()) {
            if (!visible(p, me)) continue;
            boolean match = keyword.isEmpty() || str(p.info, "plantName").toLowerCase().contains(keyword) || p.sid.toLowerCase().contains(keyword);
            for (Device d : devicesOf(p)) match |= d.sn.contains(keyword);
            if (match) found.add(p);
        }
        JsonObject page = req.has("page") ? req.getAsJsonObject("page") : new JsonObject();
        int size = page.has("size") ? page.get("size").getAsInt() : 15;
        int num = page.has("num") ? Math.max(0, page.get("num").getAsInt()) : 0;
        JsonArray list = new JsonArray();
        for (int i = num * size; i < Math.min(found.size(), (num + 1) * size); i++) {
            Plant p = found.get(i);
            List<Device> own = devicesOf(p);
            JsonArray sns = new JsonArray();
            if (select) {
                for (Device d : own) sns.add(d.sn);
                list.add(o("sid", p.sid, "siteName", str(p.info, "plantName"), "sn", sns, "gateway_type", own.isEmpty() ? "" : own.get(0).types));
                continue;
            }
            ZoneId zone = zone(p);
            List<Reading> readings = new ArrayList<>();
            double now = 0;
            Set<String> statuses = new TreeSet<>();
            for (Device d : own) {
                readings.addAll(d.readings);
                now += nowPower(d);
                statuses.add(status(d));
                sns.add(o("sn", d.sn, "lastUpdateCal", lastUpdate(d, zone)));
            }
            LocalDate today = LocalDate.now(zone);
            String status = statuses.contains("alert") ? "alert" : statuses.contains("ok") ? "ok"
                    : statuses.contains("off-line") ? "off-line" : "Uncommissioned";
            list.add(o("sid", p.sid, "siteName", str(p.info, "plantName"), "installerEmail", str(p.info, "installerEmail"),
                    "userEmail", str(p.info, "userEmail"), "logo", str(p.info, "picture").isEmpty() ? "" : base + str(p.info, "picture"),
                    "sn", sns, "todayPower", energy(readings, start(today, zone), start(today.plusDays(1), zone)), "todayPowerUnit", "kWh",
                    "totalPower", energy(readings, 0, Long.MAX_VALUE), "totalPowerUnit", "kWh", "now", now, "nowUnit", "W",
                    "city", str(p.info, "city"), "stateName", stateTitle(str(p.info, "countryCode"), str(p.info, "stateCode")),
                    "countryName", countryTitle(str(p.info, "countryCode")), "registerDate", day(p.created, zone), "status", status));
        }
        return list;
    }

    JsonObject editDetail2(Plant p) {
        JsonArray sns = new JsonArray();
        int position = 0;
        for (Device d : devicesOf(p)) {
            sns.add(o("sid", p.sid, "sn", d.sn, "status", status(d), "types", d.types, "position", position++,
                    "createdAt", day(d.created, zone(p)), "lastUpdate", lastUpdate(d, zone(p)),
                    "lastUpdateTime", d.readings.isEmpty() ? 0 : (int) (d.readings.get(d.readings.size() - 1).time / 1000)));
        }
        return o("sid", p.sid, "currencyUnit", str(p.info, "currency"), "batteryBrand", "", "batteryModel", "",
                "powerRate", new JsonArray(), "revenues", new JsonArray(), "sn", sns);
    }

    void editPlant(Plant p, JsonObject req, Account me) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (!e.getKey().equals("sid")) p.info.add(e.getKey(), e.getValue());
        }
        if (str(p.info, "userEmail").isEmpty()) p.info.addProperty("userEmail", me.email);
    }

    void deletePlant(Plant p) {
        for (Device d : devicesOf(p)) d.sid = null;
        plants.remove(p.sid);
    }

    JsonObject upload(String contentType, byte[] body, String host) {
        byte[] boundary = ("--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, boundary, 0); at >= 0; ) {
            int next = indexOf(body, boundary, at + boundary.length);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            String head = new String(body, at, Math.max(0, headEnd - at), StandardCharsets.UTF_8);
            if (headEnd > 0 && headEnd < next && head.contains("name=\"file\"")) {
                String fileName = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^A-Za-z0-9._-]", "_");
                String path;
                synchronized (this) {
                    path = "/upload/" + (++counter) + "-" + fileName;
                    uploads.put(path, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                }
                return ok(o("path", path, "fullPath", "http://" + host + path));
            }
            at = next;
        }
        return fail(207, "no file");
    }

    // --- state helpers ---

    /** http://host:port of the request being answered, for the full addresses of uploads. */
    String base = "";

    JsonObject session(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.email);
        return o("tokenInfo", o("token", token, "expiresAt", System.currentTimeMillis() / 1000 + 30 * 24 * 3600),
                "userInfo", o("email", a.email, "userType", a.userType, "userid", a.userid, "lang", "en"));
    }

    JsonObject userInfo(Account a) {
        return o("email", a.email, "userType", a.userType, "userid", a.userid, "lang", "en", "contactPerson", a.contactPerson,
                "contactNumber", a.contactNumber, "countryCode", a.countryCode, "countryInfo", countryTitle(a.countryCode),
                "StateCode", a.stateCode, "stateInfo", stateTitle(a.countryCode, a.stateCode), "street", a.street, "city", a.city,
                "zipCode", a.zipCode, "headerImg", a.headerImg, "fullHeaderImg", a.headerImg.isEmpty() ? "" : base + a.headerImg);
    }

    Plant plant(JsonObject req, Account me) {
        Plant p = plants.get(str(req, "sid"));
        return p != null && visible(p, me) ? p : null;
    }

    static boolean visible(Plant p, Account me) {
        String email = me.email;
        for (JsonElement e : array(p.info, "shareWith")) if (e.getAsString().equalsIgnoreCase(email)) return true;
        return p.owner.equals(email) || str(p.info, "userEmail").equalsIgnoreCase(email) || str(p.info, "installerEmail").equalsIgnoreCase(email);
    }

    Device device(String sn) {
        return devices.computeIfAbsent(sn.toLowerCase(), k -> {
            Device d = new Device();
            d.sn = k;
            return d;
        });
    }

    List<Device> devicesOf(Plant p) {
        List<Device> list = new ArrayList<>();
        for (Device d : devices.values()) if (p.sid.equals(d.sid)) list.add(d);
        return list;
    }

    /** The latest reading of each inverter of a device, by inverter. */
    static Map<String, Reading> latest(Device d) {
        Map<String, Reading> m = new TreeMap<>();
        for (Reading r : d.readings) {
            Reading old = m.get(r.inverter);
            if (old == null || r.time >= old.time) m.put(r.inverter, r);
        }
        return m;
    }

    static double nowPower(Device d) {
        double power = 0;
        for (Reading r : latest(d).values()) if (System.currentTimeMillis() - r.time <= ONLINE_MS) power += r.power;
        return power;
    }

    static boolean fault(String status) {
        return status != null && !status.matches("0*");
    }

    static String latestStatus(Device d) {
        for (Reading r : latest(d).values()) if (fault(r.status)) return r.status;
        return d.readings.isEmpty() ? "" : "0000";
    }

    static String status(Device d) {
        if (d.readings.isEmpty()) return "Uncommissioned";
        long last = 0;
        for (Reading r : d.readings) last = Math.max(last, r.time);
        if (System.currentTimeMillis() - last > ONLINE_MS) return "off-line";
        return fault(latestStatus(d)) ? "alert" : "ok";
    }

    static String lastUpdate(Device d, ZoneId zone) {
        long last = 0;
        for (Reading r : d.readings) last = Math.max(last, r.time);
        return MINUTE.format(Instant.ofEpochMilli(last).atZone(last == 0 ? ZoneId.of("UTC") : zone));
    }

    static double energy(List<Reading> readings, long from, long to) {
        double sum = 0;
        for (Reading r : readings) if (r.time >= from && r.time < to) sum += r.energy;
        return Math.round(sum * 1000) / 1000.0;
    }

    static ZoneId zone(Plant p) {
        try {
            return ZoneId.of(str(p.info, "timeZone"));
        } catch (Exception e) {
            return ZoneId.systemDefault();
        }
    }

    static long start(LocalDate day, ZoneId zone) {
        return day.atStartOfDay(zone).toInstant().toEpochMilli();
    }

    static String day(long time, ZoneId zone) {
        return Instant.ofEpochMilli(time).atZone(zone).toLocalDate().toString();
    }

    static String countryTitle(String code) {
        for (String[] c : PLACES) if (c[0].equals(code)) return c[1];
        return "";
    }

    static String stateTitle(String country, String code) {
        for (String[] c : PLACES) {
            for (int i = 2; c[0].equals(country) && i < c.length; i += 3) if (c[i].equals(code)) return c[i + 1];
        }
        return "";
    }

    /**
     * The frame (hex) the app sends to the device on UDP 8900 to start the MCU update: 79 LEN 00 00 31,
     * the serial's first 4 bytes reversed, FF FF FF FF, the MCU type, the version's characters, sum, xor.
     */
    static String upgradeFrame(Upgrade u) {
        byte[] v = u.version.getBytes(StandardCharsets.US_ASCII);
        byte[] f = new byte[16 + v.length];
        f[0] = 0x79;
        f[1] = (byte) (f.length - 7);
        f[4] = 0x31;
        for (int i = 0; i < 4; i++) f[5 + i] = (byte) Integer.parseInt(u.sn.substring(6 - 2 * i, 8 - 2 * i), 16);
        Arrays.fill(f, 9, 13, (byte) 0xFF);
        f[13] = (byte) u.mcu;
        System.arraycopy(v, 0, f, 14, v.length);
        for (int i = 1; i < f.length - 2; i++) {
            f[f.length - 2] += f[i];
            f[f.length - 1] ^= f[i];
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : f) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** The model family of a serial, as app.store.device.DeviceModelResolver names it. */
    static String model(String sn) {
        String s = sn.toUpperCase().replaceFirst("^(MI-|NEP-|NEP)", "");
        if (s.matches("A0C[0-9A-F]{5}")) return "BDS-1000";
        if (s.matches("3BC[0-9A-F]{5}")) return "BDH-800";
        if (s.matches("(30C|31C|32C|32D)[0-9A-F]{5}")) return "BDM-600";
        if (s.matches("(33B|33C|33D)[0-9A-F]{5}")) return "BDM-800";
        if (s.matches("37C[0-9A-F]{5}")) return "BDM-1000";
        if (s.matches("86C[0-9A-F]{5}")) return "BDM-2000";
        if (s.matches("F0C[0-9A-F]{5}")) return "BDNZ-WIFI";
        return s.matches("[0-9A-F]{8}") ? "BDM-WIFI" : "";
    }

    // --- JSON helpers ---

    static JsonObject ok(Object data) {
        return o("code", 200, "msg", "success", "data", data);
    }

    static JsonObject fail(int code, String msg) {
        return o("code", code, "msg", msg);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        return str(o, key, "");
    }

    static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
