package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server (the scenicspotVoice web app): a small HTTP server on
 * 127.0.0.1 answering the *.htm endpoints under both base paths, /scenicspotVoice/app/ and
 * /scenicspotVoice/app/third/, in the app's envelope {status, msg, data, page} (status 1 ok, 2 empty,
 * other values errors with msg). Its state lives in memory, seeded from seed.json in the directory
 * named by the system property "stubserver.dir" (default "stubs/server"); it also serves the seeded
 * files (files/), the uploaded ones, the help pages and the attractions' introductions, and Baidu's
 * reverse geocoder (/geocoder/v2/, a request the host sends here as to a proxy). Paths in its state
 * that start with /scenicspotVoice/ are given out as URLs on the Host the request came to.
 */
public class StubServer {

    private static final String APP = "/scenicspotVoice/app/", THIRD = "/scenicspotVoice/app/third/";
    private static final String FILES = "/scenicspotVoice/files/", PAGES = "/scenicspotVoice/pages/";
    private static final String GEOCODER = "/geocoder/v2/";

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** One request's form fields (query string and body merged) and uploaded files. */
    static class Req {
        String host;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gateway gateway = new Gateway();
    private final State state;
    private final HttpServer http;

    private StubServer(int port) throws Exception {
        state = new State(new File(System.getProperty("stubserver.dir", "stubs/server")));
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public String lastCode(String account) {
        return gateway.lastCode(account);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer at http://127.0.0.1:" + server.port() + APP);
    }

    // ---- endpoints

    /** The endpoints; each area past the first ones puts its own in from a class of its own (XxxRoutes.add). */
    private void routes() {
        handlers.put("getBannar.htm", r -> {
            List<JsonObject> ads = new ArrayList<>();
            for (JsonObject a : state.list("ads")) if (num(a, "type") == r.i("type", -1)) ads.add(a);
            return list("appAdList", ads);
        });
        handlers.put("getAllTaskType.htm", r -> list("taskTypeList", state.list("taskTypes")));
        handlers.put("getAreaDetail.htm", r -> ok(data("areaList", state.areaList())));
        handlers.put("getHelp.htm", r -> {
            JsonObject help = state.find("helps", "id", r.s("id"));
            if (help == null) return error("页面不存在");
            return ok(data("url", new JsonPrimitive(PAGES + "help" + r.s("id") + ".html")));
        });
        handlers.put("findAttractions.htm", r -> {
            double lat = r.d("latitude"), lng = r.d("longitude");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : state.list("attractions")) {
                if (num(a, "attractionsId") != 0 || !inCity(a, r.s("city")) || !State.str(a, "name").contains(r.s("name")))
                    continue;
                JsonObject o = State.copyOf(a);
                o.addProperty("distance", lat == 0 && lng == 0 ? 0 : distance(lat, lng, num(a, "latitude"), num(a, "longitude")));
                found.add(o);
            }
            found.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
            return paged("attractionsList", found, r, 2);
        });
        handlers.put("getAllTrip.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject t : state.list("trips")) {
                if (!"1".equals(State.str(t, "isClose")) && State.str(t, "title").contains(r.s("title"))
                        && State.str(t, "startDate").startsWith(r.s("startDate")) && State.str(t, "endDate").startsWith(r.s("endDate"))
                        && same(t, "startCountryId", r.s("startCountryId")) && same(t, "endCountryId", r.s("endCountryId"))
                        && State.str(t, "startAddress").contains(r.s("startAddress"))
                        && State.str(t, "endAddress").contains(r.s("endAddress")))
                    found.add(TripRoutes.view(state, t));
            }
            int link = r.i("link", 0);
            sort(found, link == 1 ? "startDate" : link == 2 ? "endDate" : null);
            return paged("tripList", found, r, 1);
        });
        TripRoutes.add(handlers, state);
        handlers.put("uploadImg.htm", r -> {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                String fileName = r.fileNames.get(f.getKey());
                String ext = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : ".jpg";
                String name = "upload/" + state.nextId() + ext;
                state.uploads.put(name, f.getValue());
                data.addProperty(f.getKey(), FILES + name);
            }
            return ok(data);
        });

        handlers.put("register.htm", r -> {
            String account = r.s("userName");
            if (account.isEmpty() || r.s("password").isEmpty()) return error("请输入账号和密码");
            if (state.memberByAccount(account) != null) return error("该账号已注册");
            if (!codeSentTo(r, account)) return error("验证码错误");
            JsonObject m = state.addMember();
            m.addProperty(r.i("type", 0) == 3 ? "email" : "phone", account);
            m.addProperty("password", r.s("password"));
            m.addProperty("loginType", String.valueOf(r.i("type", 0)));
            return ok(data("memberId", m.get("id")));
        });
        handlers.put("login.htm", r -> {
            int type = r.i("type", 0);
            String account = r.s("userName");
            JsonObject m;
            if (type == 0 || type == 3) {
                m = account.isEmpty() ? null : state.find("members", type == 3 ? "email" : "phone", account);
                if (m == null || !State.str(m, "password").equals(r.s("password"))) return error("用户名或密码错误");
            } else {
                String field = type == 1 ? "thirdIdWechat" : type == 2 ? "thirdIdQq" : type == 4 ? "thirdIdMicroblog" : null;
                if (field == null || account.isEmpty()) return error("登录失败");
                m = state.find("members", field, account);
                if (m == null) {
                    m = state.addMember();
                    m.addProperty(field, account);
                    if (!r.s("nicName").isEmpty()) m.addProperty("nicName", r.s("nicName"));
                    if (!r.s("icon").isEmpty()) m.addProperty("icon", r.s("icon"));
                }
            }
            m.addProperty("loginType", String.valueOf(type));
            JsonObject member = State.copyOf(m);
            member.remove("password");
            JsonObject result = new JsonObject();
            result.addProperty("code", 200);
            result.addProperty("userId", State.str(m, "id"));
            result.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            JsonObject data = data("member", member);
            data.add("token", data("result", new JsonPrimitive(gson.toJson(result))));
            return ok(data);
        });
        handlers.put("getMemberById.htm", r -> {
            JsonObject m = state.find("members", "id", r.s("memberId"));
            if (m == null) return error("用户不存在");
            JsonObject member = State.copyOf(m);
            member.remove("password");
            int fans = 0, follows = 0;
            for (JsonObject f : state.list("follows")) {
                if (State.str(f, "receiveId").equals(r.s("memberId"))) fans++;
                if (State.str(f, "memberId").equals(r.s("memberId"))) follows++;
            }
            member.addProperty("funsCount", fans);
            member.addProperty("followCount", follows);
            member.addProperty("isFollow", MemberRoutes.relation(state, "follows", r.s("id"), r.s("memberId")) != null ? "1" : "3");
            return ok(data("memberById", member));
        });
        handlers.put("getAllMsgInfo.htm", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : state.list("notes")) if (State.str(n, "memberId").equals(r.s("memberId"))) found.add(HomeRoutes.noteFor(state, n, r.s("id")));
            sort(found, null);
            return paged("msgInfoList", found, r, 1);
        });
        handlers.put("obtainVCode.htm", r -> sendCode(r, "SMS"));
        handlers.put("obtainVcodeByMail.htm", r -> sendCode(r, "Mail"));
        handlers.put("findPassword.htm", r -> {
            JsonObject m = state.memberByAccount(r.s("userName"));
            if (m == null) return error("该账号未注册");
            if (!codeSentTo(r, r.s("userName"))) return error("验证码错误");
            if (r.s("password").isEmpty()) return error("请输入新密码");
            m.addProperty("password", r.s("password"));
            return ok(new JsonObject());
        });
        HomeRoutes.add(handlers, state, this);
        NoteRoutes.add(handlers, state);
        MemberRoutes.add(handlers, state);
        AttractionRoutes.add(handlers, state);
        SettingRoutes.add(handlers, state, this);
        TaskRoutes.add(handlers, state);
    }

    /** A fresh 6-digit code for registering ("reg") or finding a password ("fp"), sent through the gateway. */
    private JsonObject sendCode(Req r, String channel) {
        String account = r.s("userName");
        if (account.isEmpty()) return error("请输入账号");
        boolean known = state.memberByAccount(account) != null;
        if ("reg".equals(r.s("type")) && known) return error("该账号已注册");
        if ("fp".equals(r.s("type")) && !known) return error("该账号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        gateway.sendCode(channel, account, code);
        return ok(data("vCode", new JsonPrimitive(code)));
    }

    /** Whether the request carries, as vCode, the code last sent to the account. */
    boolean codeSentTo(Req r, String account) {
        return r.s("vCode").equals(gateway.lastCode(account));
    }

    // ---- helpers for answers

    static JsonObject envelope(int status, String msg, JsonObject data, JsonObject page) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", data);
        if (page != null) o.add("page", page);
        return o;
    }

    static JsonObject ok(JsonObject data) {
        return envelope(1, "成功", data, null);
    }

    static JsonObject error(String msg) {
        return envelope(0, msg, new JsonObject(), null);
    }

    static JsonObject data(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    /** A whole list; status 2 when it is empty. */
    static JsonObject list(String key, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return envelope(items.isEmpty() ? 2 : 1, items.isEmpty() ? "暂无数据" : "成功", data(key, a), null);
    }

    /** One page (pageNo from 1, pageSize) of a list, with the page info; emptyStatus when the list is empty. */
    static JsonObject paged(String key, List<JsonObject> all, Req r, int emptyStatus) {
        int no = Math.max(1, r.i("pageNo", 1)), size = r.i("pageSize", 10);
        if (size <= 0) size = 10;
        JsonArray a = new JsonArray();
        for (long i = (long) (no - 1) * size; i < all.size() && i < (long) no * size; i++) a.add(all.get((int) i));
        JsonObject page = new JsonObject();
        page.addProperty("pageCount", (int) ((all.size() + (long) size - 1) / size));
        page.addProperty("totalCount", all.size());
        page.addProperty("pageNo", no);
        page.addProperty("pageSize", size);
        return envelope(all.isEmpty() ? emptyStatus : 1, all.isEmpty() ? "暂无数据" : "成功", data(key, a), page);
    }

    static double num(JsonObject o, String key) {
        String s = State.str(o, key);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** True when the filter value is unset (empty or 0) or equals the field's number. */
    static boolean same(JsonObject o, String key, String value) {
        return value.isEmpty() || Double.parseDouble(value) == 0 || num(o, key) == Double.parseDouble(value);
    }

    /** By the given field ascending, or newest first (createDate) when field is null. */
    static void sort(List<JsonObject> list, String field) {
        if (field == null) list.sort(Comparator.comparing((JsonObject o) -> State.str(o, "createDate")).reversed());
        else list.sort(Comparator.comparing((JsonObject o) -> State.str(o, field)));
    }

    /** City names match with or without a trailing 市, or by the city's English name; a country's name matches its cities. */
    boolean inCity(JsonObject attraction, String city) {
        if (city.isEmpty()) return true;
        String q = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        String name = State.str(attraction, "city");
        JsonObject[] place = state.place(name);
        return name.equals(q) || place[0] != null && State.str(place[0], "enName").equalsIgnoreCase(q)
                || place[2] != null && State.str(place[2], "countryName").equals(city);
    }

    /** Great-circle distance in whole metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    /** A copy of e where every string starting with /scenicspotVoice/ becomes a URL on base. */
    private static JsonElement withBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), withBase(x.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(withBase(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/scenicspotVoice/"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        if (path.startsWith(APP)) {
            String name = path.substring(path.startsWith(THIRD) ? THIRD.length() : APP.length());
            Handler h = handlers.get(name);
            if (h == null) {
                System.err.println("StubServer: no endpoint " + name);
                send(ex, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = h.handle(parse(ex));
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(withBase(answer, base)).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals(GEOCODER)) {
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(HomeRoutes.geocode(state, parse(ex))).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(FILES) && state.file(path.substring(FILES.length())) != null) {
            send(ex, 200, contentType(path), state.file(path.substring(FILES.length())));
        } else if (page(path) != null) {
            String[] page = page(path);
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>"
                    + page[0] + "</h1><p>" + page[1] + "</p></body></html>";
            send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The title and text of a help page (helpN.html) or of an attraction's introduction (spotN.html), or null. */
    private String[] page(String path) {
        String id = path.replaceAll("\\D", "");
        JsonObject help = path.matches(Pattern.quote(PAGES) + "help\\d+\\.html") ? state.find("helps", "id", id) : null;
        if (help != null) return new String[]{State.str(help, "title"), State.str(help, "content")};
        JsonObject spot = path.matches(Pattern.quote(PAGES) + "spot\\d+\\.html") ? state.find("attractions", "id", id) : null;
        return spot == null ? null : new String[]{State.str(spot, "name"), State.str(spot, "intro")};
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) multipart(body, type, r);
        else form(new String(body, StandardCharsets.UTF_8), r);
        return r;
    }

    private static void form(String s, Req r) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (name != null && fileName != null) {
                r.files.put(name, content);
                r.fileNames.put(name, fileName);
            } else if (name != null) {
                r.p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
