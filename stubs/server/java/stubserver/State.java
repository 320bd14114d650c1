package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's in-memory state: seeded from seed.json (lists of JSON objects, one list per
 * top-level key), plus the members, tasks, trips and uploaded files added while it runs.
 */
class State {

    final File dir;
    final JsonObject seed;
    final Map<String, List<JsonObject>> lists = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long lastId;

    State(File dir) throws Exception {
        this.dir = dir;
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                list.add(x.getAsJsonObject());
                lastId = Math.max(lastId, x.getAsJsonObject().has("id") ? x.getAsJsonObject().get("id").getAsLong() : 0);
            }
            lists.put(e.getKey(), list);
        }
        for (JsonObject m : list("members")) memberDefaults(m);
    }

    List<JsonObject> list(String key) {
        List<JsonObject> l = lists.get(key);
        if (l == null) lists.put(key, l = new ArrayList<>());
        return l;
    }

    long nextId() {
        return ++lastId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject o : list(key)) if (str(o, field).equals(value)) return o;
        return null;
    }

    /** The seeded city of that name, its province and its country; null where the seed has none. */
    JsonObject[] place(String cityName) {
        JsonObject city = find("cities", "cityName", cityName);
        JsonObject province = city == null ? null : find("provinces", "id", str(city, "provinceId"));
        return new JsonObject[]{city, province, province == null ? null : find("countries", "id", str(province, "countryId"))};
    }

    /** The member whose phone or e-mail is this account name. */
    JsonObject memberByAccount(String account) {
        if (account.isEmpty()) return null;
        JsonObject m = find("members", "phone", account);
        return m != null ? m : find("members", "email", account);
    }

    JsonObject addMember() {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("createDate", now());
        memberDefaults(m);
        list("members").add(m);
        return m;
    }

    /** Fills every field of the app's User bean that a member lacks. */
    private void memberDefaults(JsonObject m) {
        for (String k : new String[]{"phone", "email", "password", "thirdIdWechat", "thirdIdQq", "thirdIdMicroblog", "gender",
                "birthday", "realName", "position", "qq", "wechat", "microblog", "cityName", "provinceName", "countryName"})
            if (!m.has(k)) m.addProperty(k, "");
        for (String k : new String[]{"cityId", "status", "followCount", "funsCount", "msgCount"})
            if (!m.has(k)) m.addProperty(k, 0);
        if (!m.has("isAuthentic")) m.addProperty("isAuthentic", "");
        if (!m.has("isFollow")) m.addProperty("isFollow", "0");
        if (!m.has("isOpen")) m.addProperty("isOpen", 1);
        if (!m.has("loginType")) m.addProperty("loginType", "0");
        if (!m.has("nicName")) m.addProperty("nicName", "用户" + str(m, "id"));
        if (!m.has("icon")) m.add("icon", seed.get("defaultIcon"));
    }

    /** A seeded file under files/, or an uploaded one (name "upload/N.ext"); null if none. */
    byte[] file(String name) throws Exception {
        if (uploads.containsKey(name)) return uploads.get(name);
        File f = new File(new File(dir, "files"), name);
        return name.contains("..") || !f.isFile() ? null : Files.readAllBytes(f.toPath());
    }

    /** The area tree of getAreaDetail.htm: countries, each with provinceList[].cityList[]. */
    JsonArray areaList() {
        JsonArray countries = new JsonArray();
        for (JsonObject c : list("countries")) {
            JsonObject state = find("continents", "id", str(c, "stateId"));
            String stateName = state == null ? "" : str(state, "stateName");
            JsonObject country = copyOf(c);
            country.addProperty("stateName", stateName);
            JsonArray provinces = new JsonArray();
            for (JsonObject p : list("provinces")) {
                if (!str(p, "countryId").equals(str(c, "id"))) continue;
                JsonObject province = copyOf(p);
                province.addProperty("countyId", c.get("id").getAsLong());
                province.addProperty("countryName", str(c, "countryName"));
                province.addProperty("stateName", stateName);
                JsonArray cities = new JsonArray();
                for (JsonObject ct : list("cities")) {
                    if (!str(ct, "provinceId").equals(str(p, "id"))) continue;
                    JsonObject city = copyOf(ct);
                    city.addProperty("englishName", str(ct, "enName"));
                    city.addProperty("countryId", c.get("id").getAsLong());
                    city.addProperty("countryName", str(c, "countryName"));
                    city.addProperty("provinceName", str(p, "provinceName"));
                    city.addProperty("stateName", stateName);
                    cities.add(city);
                }
                province.add("cityList", cities);
                provinces.add(province);
            }
            country.add("provinceList", provinces);
            countries.add(country);
        }
        return countries;
    }

    static JsonObject copyOf(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }
}
