// Stands in for the app's backend, which can't be had: places (POIs) and their clues: the map's list
// by position, range, type and bounty, detail, search, new clues, gaining a clue, favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.HunterServer.route;

class PoiRoutes {
    private final Store store;

    PoiRoutes(Store store) {
        this.store = store;
    }

    void register() {
        route("GET", "/hunter/pois", this::list);
        route("GET", "/hunter/pois/search", this::search);
        route("GET", "/hunter/pois/favorites", this::favourites);
        route("POST", "/hunter/pois/:id/collect", this::collect);
        route("DELETE", "/hunter/pois/:id/collect", this::uncollect);
        route("GET", "/hunter/pois/:id", this::detail);
        route("GET", "/hunter/clues/search", this::searchClues);
        route("POST", "/hunter/clues/gain", this::gainClue);
        route("POST", "/hunter/clues", this::createClue);
        route("GET", "/hunter/poi_search", this::searchPlaces);
    }

    // ---------------- views ----------------

    static String taskType(String clueType) {
        return clueType.endsWith("Clue") ? clueType.substring(0, clueType.length() - 4) + "Task" : clueType;
    }

    static double poiBounty(Store store, JsonObject poi) {
        double bounty = 0;
        for (JsonElement clue : poi.getAsJsonArray("clues")) {
            bounty += clue.getAsJsonObject().get("bounty").getAsDouble();
        }
        return bounty;
    }

    static String clueState(Store store, int clueId) {
        JsonObject task = store.taskOfClue(clueId);
        if (task == null) {
            return "sms_pending";
        }
        String state = task.get("status_name").getAsString();
        return Store.FINISHED.equals(state) || Store.AUDITING.equals(state) ? state : Store.PROCESSING;
    }

    /** A clue as ClueDataBean reads it; "task" when the viewer holds it. */
    static JsonObject clueView(Store store, JsonObject clue, JsonObject user) {
        int id = clue.get("id").getAsInt();
        String type = clue.get("type").getAsString();
        JsonObject view = new JsonObject();
        view.addProperty("id", id);
        view.addProperty("type", type);
        view.addProperty("type_name", store.clueTypes.get(type).get("name").getAsString());
        view.addProperty("bounty", clue.get("bounty").getAsDouble());
        view.addProperty("bounty_unit", store.bountyUnit());
        view.addProperty("state_name", clueState(store, id));
        view.addProperty("more_about_url", Store.url("web/clue_types/" + type));
        view.add("primary_nodes", new JsonArray());
        JsonObject task = store.taskOfClue(id);
        if (task == null) { // open: the days that gaining it allows
            view.addProperty("timeout_at", (store.seed.get("task_hours").getAsInt() + 23) / 24);
        }
        if (task != null && user != null && task.get("user_id").getAsString().equals(user.get("id").getAsString())) {
            view.addProperty("timeout_at", task.get("timeout_at").getAsInt());
            view.addProperty("timeout_at_desc", task.get("timeout_at_desc").getAsString());
            JsonObject taskView = new JsonObject();
            taskView.add("id", task.get("id"));
            taskView.addProperty("is_mine", true);
            for (String key : new String[]{"is_new_finished", "type", "created_audit_at", "timeout_at",
                    "timeout_at_desc", "audit_result", "audit_state_desc"}) {
                taskView.add(key, task.get(key));
            }
            taskView.add("state_name", task.get("status_name"));
            view.add("task", taskView);
        }
        return view;
    }

    static boolean holds(Store store, JsonObject poi, JsonObject user) {
        if (user == null) {
            return false;
        }
        for (JsonElement clue : poi.getAsJsonArray("clues")) {
            JsonObject task = store.taskOfClue(clue.getAsJsonObject().get("id").getAsInt());
            if (task != null && task.get("user_id").getAsString().equals(user.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static boolean isFavourite(Store store, JsonObject poi, JsonObject user) {
        return user != null && store.favourites.containsKey(user.get("id").getAsString())
                && store.favourites.get(user.get("id").getAsString()).contains(poi.get("id").getAsInt());
    }

    /** A place on the map (Clue). */
    static JsonObject poiSummary(Store store, JsonObject poi, JsonObject user) {
        boolean available = false;
        for (JsonElement clue : poi.getAsJsonArray("clues")) {
            available |= store.taskOfClue(clue.getAsJsonObject().get("id").getAsInt()) == null;
        }
        JsonObject view = new JsonObject();
        view.addProperty("id", poi.get("id").getAsInt());
        view.addProperty("is_available", available);
        view.addProperty("is_collection", isFavourite(store, poi, user));
        view.addProperty("is_processing", holds(store, poi, user));
        view.addProperty("latitude", poi.get("latitude").getAsString());
        view.addProperty("longitude", poi.get("longitude").getAsString());
        view.addProperty("poi_count", 0); // a single place; only a grid cell counts the places in it
        String category = store.clueTypes.get(firstClueType(poi)).get("category").getAsString();
        view.addProperty("poi_type", "food".equals(category) ? "RestaurantPoiResource" : "HousePoiResource");
        return view;
    }

    static String firstClueType(JsonObject poi) {
        return poi.getAsJsonArray("clues").get(0).getAsJsonObject().get("type").getAsString();
    }

    /** A place with its clues (PoiDetailBean), and where it is (MyTask.PoisBean). */
    static JsonObject poiDetail(Store store, JsonObject poi, JsonObject user) {
        JsonObject view = poiSummary(store, poi, user);
        JsonObject city = store.cityOf(poi);
        JsonObject country = store.countryOf(city);
        String type = firstClueType(poi);
        view.addProperty("en_name", poi.get("en_name").getAsString());
        view.addProperty("local_name", poi.get("local_name").getAsString());
        view.addProperty("cn_name", poi.get("local_name").getAsString());
        view.addProperty("en_address", poi.get("en_address").getAsString());
        view.addProperty("local_address", poi.get("local_address").getAsString());
        view.addProperty("bounty", formatBounty(poiBounty(store, poi)));
        view.addProperty("bounty_unit", store.bountyUnit());
        view.addProperty("type", type);
        view.addProperty("type_name", store.clueTypes.get(type).get("name").getAsString());
        view.addProperty("phone", poi.has("phone") ? poi.get("phone").getAsString() : "");
        view.addProperty("cellphone", poi.has("cellphone") ? poi.get("cellphone").getAsString() : "");
        view.addProperty("email", poi.has("email") ? poi.get("email").getAsString() : "");
        view.addProperty("city_id", city.get("id").getAsInt());
        view.addProperty("city_name", city.get("en_name").getAsString());
        view.addProperty("country_id", country.get("id").getAsInt());
        view.addProperty("country_name", country.get("en_name").getAsString());
        view.addProperty("country_code", country.get("code").getAsString());
        JsonArray clues = new JsonArray();
        for (JsonElement clue : poi.getAsJsonArray("clues")) {
            clues.add(clueView(store, clue.getAsJsonObject(), user));
        }
        view.add("clues", clues);
        return view;
    }

    static String formatBounty(double bounty) {
        return bounty == Math.floor(bounty) ? Long.toString((long) bounty) : Double.toString(bounty);
    }

    private static boolean matches(JsonObject poi, String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        String k = key.trim().toLowerCase();
        for (String field : new String[]{"en_name", "local_name", "en_address", "local_address"}) {
            if (poi.get(field).getAsString().toLowerCase().contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasClueType(JsonObject poi, String type) {
        if (type == null || type.isEmpty()) {
            return true;
        }
        for (JsonElement clue : poi.getAsJsonArray("clues")) {
            if (clue.getAsJsonObject().get("type").getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    // ---------------- routes ----------------

    /** The map: places around a point within range (metres), by clue type, bounty, mine, favourites. */
    private void list(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.optionalUser();
        double lat = call.doubleArg("latitude", 0), lng = call.doubleArg("longitude", 0);
        double range = call.doubleArg("range", 0);
        int cityId = call.intArg("view_city_id", 0);
        List<String> types = call.queryAll("clue_types[]");
        int bountyFrom = call.intArg("bounty_from", 0), bountyTo = call.intArg("bounty_to", 0);
        boolean onlyMine = "1".equals(call.arg("only_mine")), onlyCollection = "1".equals(call.arg("only_collection"));
        if ((onlyMine || onlyCollection) && user == null) {
            throw new Call.Refusal("401", "Please log in again");
        }
        JsonArray infos = new JsonArray();
        for (JsonObject poi : store.pois.values()) {
            boolean inView = range > 0 && (lat != 0 || lng != 0)
                    ? Store.distance(lat, lng, poi.get("latitude").getAsDouble(), poi.get("longitude").getAsDouble()) <= range
                    : cityId <= 0 || poi.get("city_id").getAsInt() == cityId;
            boolean typed = types.isEmpty();
            for (String type : types) {
                typed |= hasClueType(poi, type);
            }
            double bounty = poiBounty(store, poi);
            if (inView && typed && bounty >= bountyFrom && (bountyTo <= 0 || bounty <= bountyTo)
                    && (!onlyMine || holds(store, poi, user)) && (!onlyCollection || isFavourite(store, poi, user))) {
                infos.add(poiSummary(store, poi, user));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("query_id", call.arg("query_id"));
        data.addProperty("result_type", "detail");
        data.add("poi_infos", infos);
        data.add("girds", new JsonArray());
        call.ok(data);
    }

    private JsonObject poiOf(Call call) {
        JsonObject poi = null;
        try {
            poi = store.pois.get(Integer.parseInt(call.path("id")));
        } catch (NumberFormatException ignored) {
        }
        if (poi == null) {
            throw new Call.Refusal("404", "No such place");
        }
        return poi;
    }

    private void detail(Call call) throws IOException {
        call.checkSign();
        JsonObject view = poiDetail(store, poiOf(call), call.optionalUser());
        view.addProperty("query_id", call.arg("query_id") == null ? "" : call.arg("query_id"));
        call.ok(view);
    }

    /** Places by name or address and clue type; those whose clues are all done apart. */
    private void search(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.optionalUser();
        JsonArray open = new JsonArray(), finished = new JsonArray();
        for (JsonObject poi : store.pois.values()) {
            if (matches(poi, call.arg("key")) && hasClueType(poi, call.arg("clue_type"))) {
                boolean done = true;
                for (JsonElement clue : poi.getAsJsonArray("clues")) {
                    done &= Store.FINISHED.equals(clueState(store, clue.getAsJsonObject().get("id").getAsInt()));
                }
                (done ? finished : open).add(poiDetail(store, poi, user));
            }
        }
        JsonObject data = new JsonObject();
        data.add("poi_resources", open);
        data.add("finished_poi_resources", finished);
        call.ok(data);
    }

    /** Clues of the places found, grouped by clue type. */
    private void searchClues(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.optionalUser();
        JsonObject data = new JsonObject();
        for (JsonObject poi : store.pois.values()) {
            if (matches(poi, call.arg("key"))) {
                for (JsonElement c : poi.getAsJsonArray("clues")) {
                    String type = c.getAsJsonObject().get("type").getAsString();
                    if (call.arg("clue_type") == null || call.arg("clue_type").isEmpty() || call.arg("clue_type").equals(type)) {
                        if (!data.has(type)) {
                            data.add(type, new JsonArray());
                        }
                        data.getAsJsonArray(type).add(clueView(store, c.getAsJsonObject(), user));
                    }
                }
            }
        }
        call.ok(data);
    }

    private void gainClue(Call call) throws IOException {
        JsonObject user = call.auth();
        JsonObject clue = store.clues.get(call.intArg("clue_id", -1));
        if (clue == null) {
            throw new Call.Refusal("404", "No such clue");
        }
        if (store.taskOfClue(clue.get("id").getAsInt()) != null) {
            throw new Call.Refusal("409", "This clue has been taken");
        }
        TaskRoutes.checkProcessingLimit(store, user);
        JsonObject task = TaskRoutes.newTask(store, user, clue);
        JsonObject data = Store.copy(task);
        data.remove("task_data");
        JsonObject recommend = recommendClue(store, clue);
        if (recommend != null) {
            data.add("recommend_clue", recommend);
        }
        call.ok(data);
    }

    /** Another free clue of the same place, or null. */
    static JsonObject recommendClue(Store store, JsonObject besides) {
        Integer poiId = store.cluePoi.get(besides.get("id").getAsInt());
        for (JsonObject clue : store.clues.values()) {
            if (clue != besides && store.taskOfClue(clue.get("id").getAsInt()) == null
                    && poiId.equals(store.cluePoi.get(clue.get("id").getAsInt()))) {
                JsonObject view = new JsonObject();
                view.add("id", clue.get("id"));
                view.add("type", clue.get("type"));
                view.add("bounty", clue.get("bounty"));
                view.addProperty("bounty_unit", store.bountyUnit());
                view.add("type_name", store.clueTypes.get(clue.get("type").getAsString()).get("name"));
                return view;
            }
        }
        return null;
    }

    /** A hunter reports a new place: it gets one clue of the type, given to him when he may take more. */
    private void createClue(Call call) throws IOException {
        JsonObject user = call.auth();
        JsonObject type = store.clueTypes.get(call.required("clue_type"));
        if (type == null || !type.get("creatable").getAsBoolean()) {
            throw new Call.Refusal("422", "Clues of this type cannot be created");
        }
        JsonObject body = call.body().has("clue") ? call.body().getAsJsonObject("clue") : new JsonObject();
        int cityId = body.has("city_id") ? parseInt(body.get("city_id").getAsString()) : -1;
        if (!store.cities.containsKey(cityId)) {
            throw new Call.Refusal("422", "Choose the city");
        }
        String localName = text(body, "local_name"), enName = text(body, "en_name");
        if (localName.isEmpty() && enName.isEmpty()) {
            throw new Call.Refusal("422", "Fill in the name");
        }
        JsonObject city = store.cities.get(cityId);
        JsonObject poi = new JsonObject();
        poi.addProperty("id", store.newId());
        poi.addProperty("city_id", cityId);
        poi.addProperty("local_name", localName.isEmpty() ? enName : localName);
        poi.addProperty("en_name", enName.isEmpty() ? localName : enName);
        poi.addProperty("local_address", text(body, "local_address") + " " + text(body, "local_street_number"));
        poi.addProperty("en_address", text(body, "en_address") + " " + text(body, "en_street_number"));
        poi.addProperty("latitude", text(body, "latitude").isEmpty() ? city.get("latitude").getAsString() : text(body, "latitude"));
        poi.addProperty("longitude", text(body, "longitude").isEmpty() ? city.get("longitude").getAsString() : text(body, "longitude"));
        poi.addProperty("phone", text(body, "phone"));
        poi.addProperty("cellphone", text(body, "cellphone"));
        poi.addProperty("email", text(body, "email"));
        JsonObject clue = new JsonObject();
        clue.addProperty("id", store.newId());
        clue.addProperty("type", type.get("type").getAsString());
        JsonArray clues = new JsonArray();
        clues.add(clue);
        poi.add("clues", clues);
        store.addPoi(poi);

        int free = TaskRoutes.processingRoom(store, user);
        if (free > 0) {
            TaskRoutes.newTask(store, user, clue);
        }
        JsonObject data = new JsonObject();
        data.addProperty("clue_id", clue.get("id").getAsInt());
        data.addProperty("can_processing_num", TaskRoutes.processingRoom(store, user));
        data.addProperty("assign_result", free > 0);
        call.ok(data);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString().trim() : "";
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void collect(Call call) throws IOException {
        JsonObject user = call.auth();
        JsonObject poi = poiOf(call);
        Set<Integer> set = store.favourites.get(user.get("id").getAsString());
        if (set == null) {
            set = new HashSet<>();
            store.favourites.put(user.get("id").getAsString(), set);
        }
        set.add(poi.get("id").getAsInt());
        call.ok();
    }

    private void uncollect(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.auth();
        JsonObject poi = poiOf(call);
        Set<Integer> set = store.favourites.get(user.get("id").getAsString());
        if (set == null || !set.remove(poi.get("id").getAsInt())) {
            throw new Call.Refusal("404", "This place is not in your favourites");
        }
        call.ok();
    }

    /** The hunter's favourite places, a page at a time (MyTask). */
    private void favourites(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.auth();
        List<JsonObject> items = new ArrayList<>();
        Set<Integer> set = store.favourites.get(user.get("id").getAsString());
        for (JsonObject poi : store.pois.values()) {
            if (set != null && set.contains(poi.get("id").getAsInt())) {
                JsonObject view = poiDetail(store, poi, user);
                view.addProperty("state_name", "");
                items.add(view);
            }
        }
        call.ok(Store.page(items, call.intArg("page", 1), call.intArg("per_page", 20), "pois"));
    }

    /** A nearby search with no radius looks this far around the point (metres). */
    private static final int NEARBY_RADIUS = 50000;

    /** Place search for a new fiiish (name, address, place_id), near a point (nearest first) or in a country. */
    private void searchPlaces(Call call) throws IOException {
        call.checkSign();
        final double lat = call.doubleArg("latitude", 0), lng = call.doubleArg("longitude", 0);
        int radius = call.intArg("radius", NEARBY_RADIUS), size = call.intArg("size", 20), countryId = call.intArg("country_id", 0);
        List<JsonObject> pois = new ArrayList<>(store.pois.values());
        if (lat != 0 || lng != 0) {
            pois.sort((a, b) -> Double.compare(distance(lat, lng, a), distance(lat, lng, b)));
        }
        JsonArray data = new JsonArray();
        for (JsonObject poi : pois) {
            boolean near = (lat == 0 && lng == 0) || distance(lat, lng, poi) <= radius;
            boolean inCountry = countryId == 0 || store.cityOf(poi).get("country_id").getAsInt() == countryId;
            if (near && inCountry && matches(poi, call.arg("key")) && data.size() < size) {
                JsonObject place = new JsonObject();
                place.addProperty("name", poi.get("en_name").getAsString());
                place.addProperty("address", poi.get("en_address").getAsString());
                place.addProperty("place_id", "poi_" + poi.get("id").getAsInt());
                data.add(place);
            }
        }
        call.ok(data);
    }

    private static double distance(double lat, double lng, JsonObject poi) {
        return Store.distance(lat, lng, poi.get("latitude").getAsDouble(), poi.get("longitude").getAsDouble());
    }
}
