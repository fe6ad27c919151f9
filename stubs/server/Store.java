// Stands in for the app's backend, which can't be had: the server's state, in memory, seeded from
// seed.json (classpath /server/seed.json, else stubs/server/seed.json under the working directory).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

class Store {

    /** Task states (util/TaskStatus). */
    static final String PROCESSING = "sms_processing";
    static final String AUDITING = "sms_auditing";
    static final String FINISHED = "sms_finished";
    static final String GIVEN_UP = "sms_gived_up";

    final JsonObject seed;
    final Random random = new Random();
    private int nextId = 5000;

    // hunters by id (NewUserInfoBean's fields); passwords apart
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    // SMS codes by cellphone
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    final Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    final Map<String, JsonObject> clueTypes = new LinkedHashMap<>();
    // POIs with their clues; clue id -> POI id
    final Map<Integer, JsonObject> pois = new LinkedHashMap<>();
    final Map<Integer, JsonObject> clues = new HashMap<>();
    final Map<Integer, Integer> cluePoi = new HashMap<>();
    final Map<Integer, JsonObject> tasks = new LinkedHashMap<>();
    final Map<String, Set<Integer>> favourites = new HashMap<>();
    final Map<Integer, JsonObject> fiiishes = new LinkedHashMap<>();
    final Map<Integer, Set<String>> likes = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    // wallet movements by hunter: bounties earned (positive) and withdrawals (negative)
    final Map<String, List<JsonObject>> turnover = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<Integer, JsonObject> houses = new HashMap<>();
    final List<JsonObject> events = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();

    Store() {
        seed = loadSeed();
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            countries.put(country.get("id").getAsInt(), country);
            for (JsonElement city : country.getAsJsonArray("cities")) {
                city.getAsJsonObject().addProperty("country_id", country.get("id").getAsInt());
                cities.put(city.getAsJsonObject().get("id").getAsInt(), city.getAsJsonObject());
            }
        }
        for (JsonElement t : seed.getAsJsonArray("clue_types")) {
            clueTypes.put(t.getAsJsonObject().get("type").getAsString(), t.getAsJsonObject());
        }
        for (JsonElement p : seed.getAsJsonArray("pois")) {
            addPoi(copy(p.getAsJsonObject()));
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = copy(u.getAsJsonObject());
            passwords.put(user.get("id").getAsString(), user.remove("password").getAsString());
            String countryCode = user.remove("country_code").getAsString();
            addUser(user, countryCode);
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = openSeed()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the server's seed.json", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/server/seed.json");
        return in != null ? in : new FileInputStream(new File("stubs/server/seed.json"));
    }

    static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    int newId() {
        return ++nextId;
    }

    String newLoginString() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    void addPoi(JsonObject poi) {
        pois.put(poi.get("id").getAsInt(), poi);
        for (JsonElement c : poi.getAsJsonArray("clues")) {
            JsonObject clue = c.getAsJsonObject();
            if (!clue.has("bounty")) {
                clue.addProperty("bounty", clueTypes.get(clue.get("type").getAsString()).get("bounty").getAsDouble());
            }
            clues.put(clue.get("id").getAsInt(), clue);
            cluePoi.put(clue.get("id").getAsInt(), poi.get("id").getAsInt());
        }
    }

    /** Completes a hunter's record with the fields the app reads (NewUserInfoBean). */
    void addUser(JsonObject user, String countryCode) {
        String id = user.get("id").getAsString();
        user.addProperty("user_id", id);
        user.addProperty("cellphone_code", countryCode);
        if (!user.has("login_string")) {
            user.addProperty("login_string", newLoginString());
        }
        user.addProperty("token", id + ":" + user.get("login_string").getAsString());
        if (!user.has("role")) { // a Ctrip BD is seeded with his role (GlobalData.ROLE_CTRIP_BD)
            user.addProperty("role", 0);
        }
        user.addProperty("is_bd", false);
        user.addProperty("has_payoneer_card", false);
        user.addProperty("transfer_type", "payoneer");
        user.addProperty("created_at", Long.toString(System.currentTimeMillis() / 1000));
        for (String key : new String[]{"nickname", "real_name", "email", "avatar_url", "avatar_file_key",
                "wechat_num", "line_num", "whatsapp", "zalo"}) {
            if (!user.has(key)) {
                user.addProperty(key, "");
            }
        }
        for (String key : new String[]{"newbie_task_finished", "newbie_task_skip"}) {
            if (!user.has(key)) {
                user.addProperty(key, false);
            }
        }
        users.put(id, user);
    }

    JsonObject userByPhone(String cellphone) {
        for (JsonObject user : users.values()) {
            if (user.get("cellphone").getAsString().equals(cellphone)) {
                return user;
            }
        }
        return null;
    }

    /** Issues a new 6-digit SMS code for the phone. */
    String issueSmsCode(String cellphone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(cellphone, code);
        return code;
    }

    boolean smsCodeMatches(String cellphone, String code) {
        return code != null && code.equals(smsCodes.get(cellphone));
    }

    /** The hunter as the app reads him: his record plus counts from his tasks. */
    JsonObject userView(JsonObject user) {
        JsonObject view = copy(user);
        Set<Integer> finishedCities = new HashSet<>();
        int finished = 0;
        BigDecimal earned = BigDecimal.ZERO;
        for (JsonObject task : tasksOf(user.get("id").getAsString())) {
            if (FINISHED.equals(task.get("status_name").getAsString())) {
                finished++;
                finishedCities.add(task.get("city_id").getAsInt());
                earned = earned.add(task.get("bounty").getAsBigDecimal());
            }
        }
        view.addProperty("task_finished_count", finished);
        view.addProperty("destination_count", finishedCities.size());
        view.addProperty("has_award_bounty", earned.stripTrailingZeros().toPlainString());
        return view;
    }

    List<JsonObject> tasksOf(String userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject task : tasks.values()) {
            if (task.get("user_id").getAsString().equals(userId)) {
                result.add(task);
            }
        }
        return result;
    }

    /** The task that holds the clue (anyone's, not given up), or null when the clue is free. */
    JsonObject taskOfClue(int clueId) {
        for (JsonObject task : tasks.values()) {
            if (task.get("clue_id").getAsInt() == clueId && !GIVEN_UP.equals(task.get("status_name").getAsString())) {
                return task;
            }
        }
        return null;
    }

    JsonObject cityOf(JsonObject poi) {
        return cities.get(poi.get("city_id").getAsInt());
    }

    JsonObject countryOf(JsonObject city) {
        return countries.get(city.get("country_id").getAsInt());
    }

    String bountyUnit() {
        return seed.get("bounty_unit").getAsString();
    }

    /** Distance in metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject nearestCity(double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject city : cities.values()) {
            double d = distance(lat, lng, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                nearest = city;
            }
        }
        return nearest;
    }

    /** One page of a list, as {current_page,total_pages,total_count} plus the items under listName. */
    static JsonObject page(List<? extends JsonElement> items, int page, int perPage, String listName) {
        page = Math.max(page, 1);
        perPage = perPage > 0 ? perPage : 20;
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("total_pages", (items.size() + perPage - 1) / perPage);
        data.addProperty("total_count", items.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < items.size() && i < page * perPage; i++) {
            list.add(items.get(i));
        }
        data.add(listName, list);
        return data;
    }

    /** A seed path such as "files/x.jpg" made into a URL on this server. */
    static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path
                : HunterServer.baseUrl() + path;
    }
}
