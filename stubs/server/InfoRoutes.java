// Stands in for the app's backend, which can't be had: data the app reads at start and on the side
// (static data, cities, country codes, clue types, start page, version, articles, languages, geocoding,
// contracts, analytics events, feedback, the web pages the app opens).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static server.HunterServer.route;

class InfoRoutes {
    private final Store store;

    InfoRoutes(Store store) {
        this.store = store;
    }

    void register() {
        route("GET", "/hunter/static_info", this::staticInfo);
        route("GET", "/hunter/static_cities", this::staticCities);
        route("GET", "/hunter/country_codes", this::countryCodes);
        route("GET", "/hunter/clue_types", this::clueTypes);
        route("GET", "/hunter/tutorials", this::tutorials);
        route("GET", "/hunter/start_page", this::startPage);
        route("GET", "/app/version", this::version);
        route("GET", "/hunter/articles/newest", this::newestArticle);
        route("GET", "/hunter/contract", this::contract);
        route("GET", "/hunter/clue_price", this::cluePrice);
        route("GET", "/hunter/poi_countries", this::poiCountries);
        route("GET", "/_api/lang_list", this::languageList);
        route("GET", "/_api/local_lang_data", this::languageData);
        route("GET", "/_api/lang_file", this::languageFile);
        route("GET", "/maps/api/geocode/json", this::geocode);
        route("GET", "/api/v1/place", this::place);
        route("POST", "/hunter/events", this::event);
        route("POST", "/hunter/issues/:id/feedback", this::feedback);
        route("GET", "/web/.*", this::webPage);
    }

    private JsonArray clueTypeList(boolean onlyCreatable) {
        JsonArray list = new JsonArray();
        for (JsonObject type : store.clueTypes.values()) {
            if (!onlyCreatable || type.get("creatable").getAsBoolean()) {
                JsonObject item = new JsonObject();
                item.addProperty("type", type.get("type").getAsString());
                item.addProperty("name", type.get("name").getAsString());
                list.add(item);
            }
        }
        return list;
    }

    private JsonObject clueTypesByCategory() {
        JsonObject categories = new JsonObject();
        for (JsonObject type : store.clueTypes.values()) {
            String category = type.get("category").getAsString();
            if (!categories.has(category)) {
                categories.add(category, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("type", type.get("type").getAsString());
            item.addProperty("name", type.get("name").getAsString());
            categories.getAsJsonArray(category).add(item);
        }
        return categories;
    }

    /** Country code -> its phone area codes, for the countries that have cities. */
    private JsonObject countryAreaCodes() {
        JsonObject codes = new JsonObject();
        for (JsonObject country : store.countries.values()) {
            if (country.getAsJsonArray("cities").size() > 0) {
                JsonArray areaCodes = new JsonArray();
                for (JsonElement city : country.getAsJsonArray("cities")) {
                    areaCodes.add(city.getAsJsonObject().get("area_code").getAsString());
                }
                codes.add(country.get("code").getAsString(), areaCodes);
            }
        }
        return codes;
    }

    private void staticInfo(Call call) throws IOException {
        call.checkSign();
        JsonObject data = Store.copy(store.seed.getAsJsonObject("static_info"));
        data.add("available_clue_types", clueTypeList(false));
        data.add("creatable_clue_types", clueTypeList(true));
        data.add("visible_clues_types_in_category", clueTypesByCategory());
        data.getAsJsonObject("common_info").add("country_area_codes", countryAreaCodes());
        call.okCached(data);
    }

    private void staticCities(Call call) throws IOException {
        call.checkSign();
        JsonArray data = new JsonArray();
        for (JsonObject country : store.countries.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("country_id", country.get("id").getAsInt());
            item.addProperty("country_name", country.get("name").getAsString());
            item.addProperty("country_code", country.get("code").getAsString());
            item.addProperty("country_en_name", country.get("en_name").getAsString());
            JsonArray cities = new JsonArray();
            int countryClues = 0;
            for (JsonElement c : country.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                JsonObject entry = new JsonObject();
                int clues = 0;
                double bounty = 0;
                for (JsonObject poi : store.pois.values()) {
                    if (poi.get("city_id").getAsInt() != city.get("id").getAsInt()) {
                        continue;
                    }
                    for (JsonElement clue : poi.getAsJsonArray("clues")) {
                        if (store.taskOfClue(clue.getAsJsonObject().get("id").getAsInt()) == null) { // open: no one holds it
                            clues++;
                            bounty += clue.getAsJsonObject().get("bounty").getAsDouble();
                        }
                    }
                }
                countryClues += clues;
                entry.addProperty("clues_count", clues);
                entry.addProperty("bounty_amount", java.math.BigDecimal.valueOf(bounty).stripTrailingZeros().toPlainString());
                entry.addProperty("city_id", city.get("id").getAsInt());
                entry.addProperty("city_name", city.get("name").getAsString());
                entry.addProperty("city_en_name", city.get("en_name").getAsString());
                entry.addProperty("latitude", city.get("latitude").getAsString());
                entry.addProperty("longitude", city.get("longitude").getAsString());
                entry.addProperty("city_bounty", city.get("bounty").getAsInt());
                entry.addProperty("gmaps", city.get("gmaps").getAsInt());
                cities.add(entry);
            }
            item.add("country_cities", cities);
            item.addProperty("clues_count", countryClues);
            data.add(item);
        }
        call.okCached(data);
    }

    private void countryCodes(Call call) throws IOException {
        call.checkSign();
        JsonArray codes = new JsonArray();
        for (JsonObject country : store.countries.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", country.get("code").getAsString());
            item.addProperty("key", country.get("area_code").getAsString());
            item.addProperty("value", country.get("en_name").getAsString());
            codes.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("country_codes", codes);
        data.add("country_area_codes", countryAreaCodes());
        call.okCached(data);
    }

    private void clueTypes(Call call) throws IOException {
        call.checkSign();
        JsonObject data = new JsonObject();
        data.add("visible_clues_types_in_category", clueTypesByCategory());
        data.add("available_clue_types", clueTypeList(false));
        data.add("creatable_clue_types", clueTypeList(true));
        call.ok(data);
    }

    private void tutorials(Call call) throws IOException {
        call.checkSign();
        JsonObject data = Store.copy(store.seed.getAsJsonObject("tutorials"));
        data.addProperty("agreement_link", Store.url(data.get("agreement_link").getAsString()));
        for (JsonElement group : data.getAsJsonArray("tutorial_links")) {
            for (JsonElement link : group.getAsJsonObject().getAsJsonArray("links")) {
                link.getAsJsonObject().addProperty("url", Store.url(link.getAsJsonObject().get("url").getAsString()));
            }
        }
        call.ok(data);
    }

    /** The start page of the city (or country), else the general one; shown from now for a day. */
    private void startPage(Call call) throws IOException {
        call.checkSign();
        JsonObject chosen = null;
        for (JsonElement p : store.seed.getAsJsonArray("start_pages")) {
            JsonObject page = p.getAsJsonObject();
            String city = page.get("city_id").getAsString();
            String country = page.get("country_id").getAsString();
            boolean general = city.isEmpty() && country.isEmpty();
            if (city.equals(call.arg("city_id")) || (city.isEmpty() && country.equals(call.arg("country_id")))) {
                chosen = page;
                break;
            } else if (general && chosen == null) {
                chosen = page;
            }
        }
        if (chosen == null) {
            throw new Call.Refusal("404", "No start page");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        data.addProperty("image", Store.url(chosen.get("image").getAsString()));
        data.addProperty("link_url", Store.url(chosen.get("link_url").getAsString()));
        data.addProperty("title", chosen.get("title").getAsString());
        data.addProperty("start_time", now - 3600);
        data.addProperty("end_time", now + 86400);
        data.addProperty("show_time", chosen.get("show_time").getAsInt());
        data.addProperty("link_type", chosen.get("link_type").getAsInt());
        call.ok(data);
    }

    /** Compares dotted versions: > 0 when a is newer. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0, y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void version(Call call) throws IOException {
        String current = call.arg("current_version") == null ? "" : call.arg("current_version");
        String newest = store.seed.get("newest_version").getAsString();
        boolean newer = !newest.isEmpty() && compareVersions(newest, current) > 0;
        JsonObject data = new JsonObject();
        data.addProperty("need_update", newer);
        data.addProperty("force_update", false);
        data.addProperty("newest_version", newer ? newest : current);
        data.addProperty("lowest_version", "");
        data.addProperty("change_log", "");
        data.addProperty("app_name", "hunter");
        data.addProperty("bd_source", "");
        data.addProperty("download_url", newer ? Store.url("files/hunter-" + newest + ".apk") : "");
        data.addProperty("icon", "");
        data.addProperty("os", call.arg("os") == null ? "" : call.arg("os"));
        call.ok(data);
    }

    private void newestArticle(Call call) throws IOException {
        call.checkSign();
        JsonObject article = Store.copy(store.seed.getAsJsonObject("article"));
        article.addProperty("url", Store.url(article.get("url").getAsString()));
        JsonObject data = new JsonObject();
        data.addProperty("aritlces_url", Store.url("web/articles"));
        data.add("article", article);
        call.ok(data);
    }

    /** The contract text of a task, made from the task's place. */
    private void contract(Call call) throws IOException {
        call.checkSign();
        JsonObject task = store.tasks.get(call.intArg("task_id", -1));
        if (task == null) {
            throw new Call.Refusal("404", "No such task");
        }
        JsonObject contracts = store.seed.getAsJsonObject("contracts");
        String locale = call.arg("locale") != null && contracts.has(call.arg("locale")) ? call.arg("locale") : "en";
        boolean local = !"en".equals(locale);
        JsonObject poi = store.pois.get(task.get("poi_id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("content", contracts.get(locale).getAsString().replace("{task_type}", task.get("clue_type_name").getAsString())
                .replace("{name}", poi.get(local ? "local_name" : "en_name").getAsString())
                .replace("{address}", poi.get(local ? "local_address" : "en_address").getAsString())
                .replace("{city}", store.cityOf(poi).get(local ? "name" : "en_name").getAsString()));
        call.ok(data);
    }

    private void cluePrice(Call call) throws IOException {
        call.checkSign();
        JsonObject type = store.clueTypes.get(call.arg("clue_type"));
        if (type == null || !store.cities.containsKey(call.intArg("city_id", -1))) {
            throw new Call.Refusal("404", "No price for this clue type here");
        }
        JsonObject data = new JsonObject();
        data.addProperty("currency", store.bountyUnit());
        data.addProperty("bounty", type.get("bounty").getAsString());
        call.ok(data);
    }

    private void poiCountries(Call call) throws IOException {
        call.checkSign();
        JsonArray countries = new JsonArray();
        for (JsonObject country : store.countries.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("country_id", country.get("id").getAsInt());
            item.addProperty("country_name", country.get("en_name").getAsString());
            item.addProperty("latitude", country.get("latitude").getAsDouble());
            item.addProperty("longitude", country.get("longitude").getAsDouble());
            countries.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("countries", countries);
        call.ok(data);
    }

    private void languageList(Call call) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement l : store.seed.getAsJsonArray("languages")) {
            JsonObject item = new JsonObject();
            item.add("code", l.getAsJsonObject().get("code"));
            item.add("value", l.getAsJsonObject().get("value"));
            item.add("update_time", l.getAsJsonObject().get("update_time"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("lang_list", list);
        call.ok(data);
    }

    /** A language's pack: its update_time and, for Android (end_code 2), where its strings file is (lang_data,
     *  backup_lang_data); for the React page (end_code 3) its strings themselves (lang_data). */
    private void languageData(Call call) throws IOException {
        JsonObject language = language(call.arg("lang_code"));
        JsonObject data = new JsonObject();
        data.add("update_time", language.get("update_time"));
        if ("3".equals(call.arg("end_code"))) {
            data.add("lang_data", language.get("strings"));
        } else {
            String file = Store.url("_api/lang_file?lang_code=" + language.get("code").getAsString());
            data.addProperty("lang_data", file);
            data.addProperty("backup_lang_data", file);
        }
        call.ok(data);
    }

    /** The strings file of a language as the app's Utils.xmlParser reads it: a tag a string (its first attribute the key,
     *  its text the value), with no enclosing root. */
    private void languageFile(Call call) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n");
        for (java.util.Map.Entry<String, JsonElement> s : language(call.arg("lang_code")).getAsJsonObject("strings").entrySet()) {
            xml.append("    <string name=\"").append(s.getKey()).append("\">").append(s.getValue().getAsString()).append("</string>\n");
        }
        call.raw(200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject language(String code) {
        for (JsonElement l : store.seed.getAsJsonArray("languages")) {
            if (l.getAsJsonObject().get("code").getAsString().equals(code)) {
                return l.getAsJsonObject();
            }
        }
        throw new Call.Refusal("404", "No such language");
    }

    /** Google's geocoding, answered from the seeded cities (latlng=lat,lng or address=...). */
    private void geocode(Call call) throws IOException {
        // No API key is read here, so a request without one is answered normally, whereas Google's
        // geocoding refuses it with REQUEST_DENIED. Any coordinates resolve to the nearest seeded
        // city rather than to a street address. A request with neither latlng nor address gets
        // ZERO_RESULTS here, where Google answers INVALID_REQUEST.
        JsonObject city = null;
        if (call.arg("latlng") != null) {
            String[] parts = call.arg("latlng").split(",");
            try {
                city = store.nearestCity(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            } catch (RuntimeException e) {
                city = null;
            }
        } else if (call.arg("address") != null) {
            city = cityNamed(call.arg("address"));
        }
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (city != null) {
            JsonObject country = store.countryOf(city);
            // Each result carries only formatted_address, a locality and a country component, and
            // a geometry holding just the location. Google's results also carry place_id, types,
            // and a geometry with location_type and viewport.
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", city.get("en_name").getAsString() + ", " + country.get("en_name").getAsString());
            JsonArray components = new JsonArray();
            components.add(component(city.get("en_name").getAsString(), city.get("en_name").getAsString(), "locality"));
            components.add(component(country.get("en_name").getAsString(), country.get("code").getAsString(), "country"));
            result.add("address_components", components);
            result.add("geometry", geometry(city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble()));
            results.add(result);
        }
        answer.add("results", results);
        answer.addProperty("status", city != null ? "OK" : "ZERO_RESULTS");
        call.raw(200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", longName);
        component.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }

    private static JsonObject geometry(double lat, double lng) {
        JsonObject location = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        return geometry;
    }

    private JsonObject cityNamed(String text) {
        for (JsonObject city : store.cities.values()) {
            if (text.contains(city.get("en_name").getAsString()) || text.contains(city.get("name").getAsString())) {
                return city;
            }
        }
        return null;
    }

    /** The geo-lookup service: a seeded place of that name or address, else the city's centre. */
    private void place(Call call) throws IOException {
        String name = call.arg("name") == null ? "" : call.arg("name");
        String address = call.arg("address") == null ? "" : call.arg("address");
        JsonObject found = null;
        for (JsonObject poi : store.pois.values()) {
            if ((!name.isEmpty() && (poi.get("en_name").getAsString().equalsIgnoreCase(name) || poi.get("local_name").getAsString().equals(name)))
                    || (!address.isEmpty() && (poi.get("en_address").getAsString().equalsIgnoreCase(address) || poi.get("local_address").getAsString().equals(address)))) {
                found = poi;
                break;
            }
        }
        if (found == null) {
            found = cityNamed(call.arg("city") == null ? "" : call.arg("city"));
        }
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (found != null) {
            JsonObject result = new JsonObject();
            result.add("geometry", geometry(found.get("latitude").getAsDouble(), found.get("longitude").getAsDouble()));
            results.add(result);
        }
        answer.addProperty("status", found != null ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        call.raw(200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void event(Call call) throws IOException {
        store.events.add(call.body());
        call.ok();
    }

    private void feedback(Call call) throws IOException {
        call.auth();
        JsonObject feedback = Store.copy(call.body());
        feedback.addProperty("issue_id", call.path("id"));
        store.feedbacks.add(feedback);
        call.ok();
    }

    private void webPage(Call call) throws IOException {
        String path = call.exchange.getRequestURI().getPath();
        String html = "<html><head><title>Hunter</title></head><body><h1>Hunter</h1><p>" + path + "</p></body></html>";
        call.raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
