// Stands in for the app's backend, which can't be had: fiiishes (hunters' posts with uploaded photos),
// likes, comments, activities, the choice page (banners, hot cities, happenings, superstars), hunter lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.HunterServer.route;

class FiiishRoutes {
    private static final String LIKED = "0";
    private static final String NOT_LIKED = "1";

    private final Store store;

    FiiishRoutes(Store store) {
        this.store = store;
    }

    void register() {
        route("GET", "/hunter/homepage/fiiishes", this::choice);
        route("GET", "/hunter/homepage/banners", this::banners);
        route("GET", "/hunter/fiiishes", this::list);
        route("POST", "/hunter/fiiishes", this::create);
        route("GET", "/hunter/fiiishes/:id", this::detail);
        route("PUT", "/hunter/fiiishes/:id/thumbs_up", this::thumbsUp);
        route("GET", "/hunter/comments", this::comments);
        route("POST", "/hunter/comments", this::addComment);
        route("GET", "/hunter/activities/:id", this::activity);
        route("GET", "/hunter/hunters", this::hunters);
    }

    // ---------------- views ----------------

    private String hunterName(JsonObject user) {
        for (String key : new String[]{"nickname", "real_name"}) {
            if (!user.get(key).getAsString().isEmpty()) {
                return user.get(key).getAsString();
            }
        }
        return "Hunter " + user.get("id").getAsString();
    }

    private int likeCount(JsonObject fiiish) {
        Set<String> set = store.likes.get(fiiish.get("fiiish_id").getAsInt());
        return set == null ? 0 : set.size();
    }

    private boolean liked(JsonObject fiiish, JsonObject user) {
        Set<String> set = store.likes.get(fiiish.get("fiiish_id").getAsInt());
        return user != null && set != null && set.contains(user.get("id").getAsString());
    }

    private List<JsonObject> commentsOf(int fiiishId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : store.comments) {
            if (comment.get("fiiish_id").getAsInt() == fiiishId) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /** A fiiish as the lists read it (ChoiceFiiishBean, ActivityBean, FiiishListBean). */
    private JsonObject view(JsonObject fiiish, JsonObject viewer) {
        JsonObject hunter = store.users.get(fiiish.get("hunter_id").getAsString());
        JsonObject city = store.cities.get(fiiish.get("city_id").getAsInt());
        JsonObject view = Store.copy(fiiish);
        view.addProperty("hunter_name", hunterName(hunter));
        view.addProperty("hunter_avatar", hunter.get("avatar_url").getAsString());
        view.addProperty("city_name", city.get("en_name").getAsString());
        view.addProperty("country_name", store.countryOf(city).get("en_name").getAsString());
        JsonObject first = fiiish.getAsJsonObject("content").getAsJsonArray("files").get(0).getAsJsonObject();
        view.add("fiiish_image", first.get("file_url"));
        view.add("fiiish_content_type", first.get("file_type"));
        view.addProperty("like_count", likeCount(fiiish));
        view.addProperty("like_state", Integer.parseInt(liked(fiiish, viewer) ? LIKED : NOT_LIKED));
        view.addProperty("comment_count", commentsOf(fiiish.get("fiiish_id").getAsInt()).size());
        view.add("comments", new JsonArray());
        view.addProperty("task_name", fiiish.get("poi_name").getAsString());
        return view;
    }

    /** One fiiish (FiiishDetailBean): created_at in milliseconds, as FiiishDetailActivity reads it (Long.valueOf). */
    private JsonObject detailView(JsonObject fiiish, JsonObject viewer) {
        JsonObject view = view(fiiish, viewer);
        view.addProperty("created_at", String.valueOf(fiiish.get("created_at").getAsLong() * 1000));
        return view;
    }

    private JsonObject fiiishOf(String id) {
        JsonObject fiiish = null;
        try {
            fiiish = store.fiiishes.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (fiiish == null) {
            throw new Call.Refusal("404", "No such fiiish");
        }
        return fiiish;
    }

    private List<JsonObject> newestFirst() {
        List<JsonObject> list = new ArrayList<>(store.fiiishes.values());
        Collections.reverse(list);
        return list;
    }

    private JsonObject activityOf(int id) {
        for (JsonElement a : store.seed.getAsJsonArray("activities")) {
            if (a.getAsJsonObject().get("activity_id").getAsInt() == id) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> fiiishesOfActivity(int activityId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject fiiish : newestFirst()) {
            if (fiiish.get("activity_id").getAsInt() == activityId) {
                list.add(fiiish);
            }
        }
        return list;
    }

    /** An activity's head (ChoiceFiiishBean.ActivitiesBean / ActivityBean.DataBean); it runs "days" from the day before the server's start. */
    private JsonObject activityView(JsonObject activity) {
        long total = activity.get("days").getAsLong() * 86400;
        if (!activity.has("started_at")) {
            activity.addProperty("started_at", TaskRoutes.now() - 86400);
        }
        long left = Math.max(0, activity.get("started_at").getAsLong() + total - TaskRoutes.now());
        JsonObject view = new JsonObject();
        view.add("activity_id", activity.get("activity_id"));
        view.addProperty("activity_image", Store.url(activity.get("activity_image").getAsString()));
        view.add("activity_name", activity.get("activity_name"));
        view.add("activity_desc", activity.get("activity_desc"));
        view.add("bounty", activity.get("bounty"));
        view.addProperty("fiiish_count", fiiishesOfActivity(activity.get("activity_id").getAsInt()).size());
        view.addProperty("time_left", left);
        view.addProperty("time_total", total);
        return view;
    }

    // ---------------- routes ----------------

    /** The choice page: activities, the newest fiiishes, the hunters with most fiiishes. */
    private void choice(Call call) throws IOException {
        call.checkSign();
        JsonObject viewer = call.optionalUser();
        JsonArray activities = new JsonArray();
        for (JsonElement a : store.seed.getAsJsonArray("activities")) {
            JsonObject view = activityView(a.getAsJsonObject());
            JsonArray fiiishes = new JsonArray();
            for (JsonObject fiiish : fiiishesOfActivity(view.get("activity_id").getAsInt())) {
                fiiishes.add(view(fiiish, viewer));
            }
            view.add("fiiishes", fiiishes);
            activities.add(view);
        }
        JsonArray happenings = new JsonArray();
        for (JsonObject fiiish : newestFirst()) {
            if (happenings.size() < 10) {
                happenings.add(view(fiiish, viewer));
            }
        }
        Map<String, List<JsonObject>> byHunter = new LinkedHashMap<>();
        for (JsonObject fiiish : newestFirst()) {
            String hunterId = fiiish.get("hunter_id").getAsString();
            if (!byHunter.containsKey(hunterId)) {
                byHunter.put(hunterId, new ArrayList<JsonObject>());
            }
            byHunter.get(hunterId).add(fiiish);
        }
        List<String> ranked = new ArrayList<>(byHunter.keySet());
        Collections.sort(ranked, (a, b) -> byHunter.get(b).size() - byHunter.get(a).size());
        JsonArray superstars = new JsonArray();
        for (String hunterId : ranked.subList(0, Math.min(3, ranked.size()))) {
            JsonObject hunter = store.users.get(hunterId);
            JsonObject info = new JsonObject();
            info.addProperty("hunter_id", hunterId);
            info.addProperty("hunter_avatar", hunter.get("avatar_url").getAsString());
            info.addProperty("hunter_name", hunterName(hunter));
            int tasks = 0;
            double bounty = 0;
            for (JsonObject task : store.tasksOf(hunterId)) {
                if (Store.FINISHED.equals(task.get("status_name").getAsString())) {
                    tasks++;
                    bounty += task.get("bounty").getAsDouble();
                }
            }
            info.addProperty("task_count", tasks);
            info.addProperty("bounty_sum", bounty);
            JsonArray fiiishes = new JsonArray();
            for (JsonObject fiiish : byHunter.get(hunterId)) {
                fiiishes.add(view(fiiish, viewer));
            }
            JsonObject star = new JsonObject();
            star.add("hunter_info", info);
            star.add("fiiishes", fiiishes);
            superstars.add(star);
        }
        JsonObject data = new JsonObject();
        data.add("activity", titled("Activities", "activities", activities));
        data.add("happening", titled("Happening", "happenings", happenings));
        data.add("superstar", titled("Superstars", "superstars", superstars));
        call.ok(data);
    }

    private static JsonObject titled(String title, String name, JsonArray list) {
        JsonObject object = new JsonObject();
        object.addProperty("title", title);
        object.add(name, list);
        return object;
    }

    /** Banners, and the cities with most bounty on offer (with what has been paid there). */
    private void banners(Call call) throws IOException {
        call.checkSign();
        JsonArray banners = new JsonArray();
        for (JsonElement b : store.seed.getAsJsonArray("banners")) {
            JsonObject banner = Store.copy(b.getAsJsonObject());
            banner.addProperty("banner_image", Store.url(banner.get("banner_image").getAsString()));
            banner.addProperty("banner_url", Store.url(banner.get("banner_url").getAsString()));
            banners.add(banner);
        }
        List<JsonObject> hots = new ArrayList<>();
        for (JsonObject city : store.cities.values()) {
            int cityId = city.get("id").getAsInt();
            double total = 0, paid = 0;
            for (JsonObject poi : store.pois.values()) {
                if (poi.get("city_id").getAsInt() == cityId) {
                    total += PoiRoutes.poiBounty(store, poi);
                }
            }
            for (JsonObject task : store.tasks.values()) {
                if (task.get("city_id").getAsInt() == cityId && Store.FINISHED.equals(task.get("status_name").getAsString())) {
                    paid += task.get("bounty").getAsDouble();
                }
            }
            String image = "";
            for (JsonObject fiiish : newestFirst()) {
                if (fiiish.get("city_id").getAsInt() == cityId && image.isEmpty()) {
                    image = fiiish.getAsJsonObject("content").getAsJsonArray("files").get(0).getAsJsonObject().get("file_url").getAsString();
                }
            }
            JsonObject hot = new JsonObject();
            hot.addProperty("city_id", cityId);
            hot.addProperty("city_name", city.get("en_name").getAsString());
            hot.addProperty("poi_type", 0);
            hot.addProperty("total_award", total);
            hot.addProperty("has_award", paid);
            hot.addProperty("fiiish_image", image);
            hots.add(hot);
        }
        Collections.sort(hots, (a, b) -> Double.compare(b.get("total_award").getAsDouble(), a.get("total_award").getAsDouble()));
        JsonArray hotList = new JsonArray();
        for (JsonObject hot : hots) {
            hotList.add(hot);
        }
        JsonObject banner = new JsonObject();
        banner.addProperty("use_banners", banners.size() > 0);
        banner.add("banners", banners);
        JsonObject data = new JsonObject();
        data.add("banner", banner);
        data.add("hot", titled(store.seed.get("hot_title").getAsString(), "hots", hotList));
        call.ok(data);
    }

    /** Fiiishes of a city, a page at a time, with the city's hunters and bounty. */
    private void list(Call call) throws IOException {
        call.checkSign();
        JsonObject viewer = call.optionalUser();
        int cityId = call.intArg("city_id", -1);
        JsonObject city = store.cities.get(cityId);
        if (city == null) {
            throw new Call.Refusal("404", "No such city");
        }
        List<JsonObject> views = new ArrayList<>();
        JsonArray hunters = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject fiiish : newestFirst()) {
            if (fiiish.get("city_id").getAsInt() == cityId) {
                JsonObject view = view(fiiish, viewer);
                views.add(view);
                if (seen.add(fiiish.get("hunter_id").getAsString())) {
                    JsonObject hunter = new JsonObject();
                    hunter.add("hunter_id", view.get("hunter_id"));
                    hunter.add("hunter_name", view.get("hunter_name"));
                    hunter.add("hunter_avatar", view.get("hunter_avatar"));
                    hunters.add(hunter);
                }
            }
        }
        double total = 0, paid = 0;
        for (JsonObject poi : store.pois.values()) {
            if (poi.get("city_id").getAsInt() == cityId) {
                total += PoiRoutes.poiBounty(store, poi);
            }
        }
        for (JsonObject task : store.tasks.values()) {
            if (task.get("city_id").getAsInt() == cityId && Store.FINISHED.equals(task.get("status_name").getAsString())) {
                paid += task.get("bounty").getAsDouble();
            }
        }
        JsonObject data = Store.page(views, call.intArg("page", 1), call.intArg("size", 20), "fiiishes");
        data.addProperty("poi_type", call.intArg("poi_type", 0));
        data.addProperty("clue_name", "");
        data.addProperty("clue_type", "");
        data.addProperty("poi_name", city.get("en_name").getAsString());
        data.addProperty("city_id", cityId);
        data.addProperty("city_name", city.get("en_name").getAsString());
        data.addProperty("country_id", city.get("country_id").getAsInt());
        data.addProperty("country_name", store.countryOf(city).get("en_name").getAsString());
        data.addProperty("fiiish_count", views.size());
        data.addProperty("hunter_count", hunters.size());
        data.addProperty("has_award", paid);
        data.addProperty("total_award", total);
        data.add("hunters", hunters);
        call.ok(data);
    }

    /** A new fiiish: photos already uploaded under their keys, at a place found by poi_search or named. */
    private void create(Call call) throws IOException {
        JsonObject user = call.auth();
        JsonObject body = call.body();
        JsonObject content = body.has("content") ? body.getAsJsonObject("content") : new JsonObject();
        JsonArray files = content.has("files") ? content.getAsJsonArray("files") : new JsonArray();
        if (files.size() == 0) {
            throw new Call.Refusal("422", "Add at least one photo");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement f : files) {
            JsonObject file = Store.copy(f.getAsJsonObject());
            String key = file.has("file_key") ? file.get("file_key").getAsString() : "";
            if (!store.uploads.containsKey(key)) {
                throw new Call.Refusal("422", "The photo " + key + " has not been uploaded");
            }
            file.addProperty("file_url", Store.url("files/" + key));
            file.addProperty("file_source", "qiniu");
            stored.add(file);
        }
        int activityId = body.has("activity_id") ? body.get("activity_id").getAsInt() : 0;
        if (activityId != 0 && activityOf(activityId) == null) {
            throw new Call.Refusal("404", "No such activity");
        }
        String placeId = body.has("place_id") && !body.get("place_id").isJsonNull() ? body.get("place_id").getAsString() : "";
        JsonObject poi = placeId.startsWith("poi_") ? store.pois.get(Integer.parseInt(placeId.substring(4))) : null;
        String poiName = poi != null ? poi.get("en_name").getAsString()
                : body.has("poi_name_en") && !body.get("poi_name_en").isJsonNull() ? body.get("poi_name_en").getAsString() : "";
        if (poiName.isEmpty()) {
            throw new Call.Refusal("422", "Choose the place");
        }
        int cityId = poi != null ? poi.get("city_id").getAsInt()
                : user.has("city_id") ? user.get("city_id").getAsInt() : store.cities.keySet().iterator().next();
        int bounty = 0;
        for (JsonObject task : store.tasksOf(user.get("id").getAsString())) {
            if (poi != null && task.get("poi_id").getAsInt() == poi.get("id").getAsInt()
                    && Store.FINISHED.equals(task.get("status_name").getAsString())) {
                bounty += (int) task.get("bounty").getAsDouble();
            }
        }
        JsonObject fiiish = new JsonObject();
        fiiish.addProperty("fiiish_id", store.newId());
        fiiish.addProperty("hunter_id", user.get("id").getAsString());
        fiiish.addProperty("poi_id", poi != null ? poi.get("id").getAsString() : placeId);
        fiiish.addProperty("poi_name", poiName);
        fiiish.addProperty("poi_type", poi != null ? poi.getAsJsonArray("clues").get(0).getAsJsonObject().get("type").getAsString() : "");
        fiiish.addProperty("city_id", cityId);
        fiiish.addProperty("country_id", store.cities.get(cityId).get("country_id").getAsInt());
        fiiish.addProperty("activity_id", activityId);
        fiiish.addProperty("bounty", bounty);
        JsonObject storedContent = new JsonObject();
        storedContent.addProperty("desc", content.has("desc") && !content.get("desc").isJsonNull() ? content.get("desc").getAsString() : "");
        storedContent.add("files", stored);
        fiiish.add("content", storedContent);
        fiiish.addProperty("created_at", TaskRoutes.now());
        store.fiiishes.put(fiiish.get("fiiish_id").getAsInt(), fiiish);
        call.ok(detailView(fiiish, user));
    }

    private void detail(Call call) throws IOException {
        call.checkSign();
        JsonObject fiiish = fiiishOf(call.path("id"));
        call.ok(detailView(fiiish, store.users.get(call.arg("user_id") == null ? "" : call.arg("user_id"))));
    }

    /** operate "0" likes, "1" takes the like back (the like_state the app shows next); none toggles. */
    private void thumbsUp(Call call) throws IOException {
        JsonObject user = call.auth();
        JsonObject fiiish = fiiishOf(call.path("id"));
        int id = fiiish.get("fiiish_id").getAsInt();
        Set<String> set = store.likes.get(id);
        if (set == null) {
            set = new HashSet<>();
            store.likes.put(id, set);
        }
        String operate = call.query("operate");
        String userId = user.get("id").getAsString();
        boolean like = operate == null ? !set.contains(userId) : LIKED.equals(operate);
        if (operate != null && !LIKED.equals(operate) && !NOT_LIKED.equals(operate)) {
            throw new Call.Refusal("422", "Unknown operate " + operate);
        }
        if (like) {
            set.add(userId);
        } else {
            set.remove(userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("fiiish_id", Integer.toString(id));
        call.ok(data);
    }

    private void comments(Call call) throws IOException {
        call.checkSign();
        int fiiishId = fiiishOf(call.required("fiiish_id")).get("fiiish_id").getAsInt();
        List<JsonObject> list = commentsOf(fiiishId);
        JsonObject page = Store.page(list, call.intArg("page", 1), call.intArg("size", 20), "comments");
        JsonObject data = new JsonObject();
        data.addProperty("comment_count", list.size());
        data.add("comments", page.get("comments"));
        call.ok(data);
    }

    /** target_type "1": a comment on the fiiish target_id; "2": a reply to the comment target_id. */
    private void addComment(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.auth();
        String text = call.required("comment");
        String targetType = call.required("target_type");
        int fiiishId;
        JsonObject replyTo = null;
        if ("1".equals(targetType)) {
            fiiishId = fiiishOf(call.required("target_id")).get("fiiish_id").getAsInt();
        } else if ("2".equals(targetType)) {
            for (JsonObject comment : store.comments) {
                if (comment.get("id").getAsString().equals(call.required("target_id"))) {
                    replyTo = comment;
                }
            }
            if (replyTo == null) {
                throw new Call.Refusal("404", "No such comment");
            }
            fiiishId = replyTo.get("fiiish_id").getAsInt();
        } else {
            throw new Call.Refusal("422", "Unknown target_type " + targetType);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", Integer.toString(store.newId()));
        comment.addProperty("fiiish_id", fiiishId);
        comment.addProperty("sender_id", user.get("id").getAsString());
        comment.addProperty("sender_name", hunterName(user));
        comment.addProperty("sender_avatar", user.get("avatar_url").getAsString());
        comment.addProperty("refferer_id", replyTo == null ? "" : replyTo.get("sender_id").getAsString());
        comment.addProperty("refferer_name", replyTo == null ? "" : replyTo.get("sender_name").getAsString());
        comment.addProperty("refferer_avatar", replyTo == null ? "" : replyTo.get("sender_avatar").getAsString());
        comment.addProperty("comment_content", text);
        // CommentHolder reads "yyyy-MM-dd HH:mm:ss" (Utils.isYMDhms) or milliseconds
        comment.addProperty("created_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(TaskRoutes.now() * 1000)));
        store.comments.add(comment);
        call.ok();
    }

    /** An activity with its fiiishes: tab_type "hot" (or "1") by likes, else newest first. */
    private void activity(Call call) throws IOException {
        call.checkSign();
        JsonObject viewer = call.optionalUser();
        JsonObject activity = null;
        try {
            activity = activityOf(Integer.parseInt(call.path("id")));
        } catch (NumberFormatException ignored) {
        }
        if (activity == null) {
            throw new Call.Refusal("404", "No such activity");
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject fiiish : fiiishesOfActivity(activity.get("activity_id").getAsInt())) {
            JsonObject view = view(fiiish, viewer);
            view.addProperty("choice_hunter", 0);
            view.addProperty("choice_fiiish", 0);
            views.add(view);
        }
        if ("hot".equals(call.arg("tab_type")) || "1".equals(call.arg("tab_type"))) {
            Collections.sort(views, (a, b) -> b.get("like_count").getAsInt() - a.get("like_count").getAsInt());
        }
        JsonObject data = activityView(activity);
        data.addProperty("article", activity.get("article").getAsString());
        JsonObject rule = new JsonObject();
        rule.add("bounty", activity.get("bounty"));
        rule.add("rank_range", activity.get("rank_range"));
        data.add("rule", rule);
        data.add("fiiishes", Store.page(views, call.intArg("page", 1), call.intArg("size", 20), "fiiishes").get("fiiishes"));
        call.ok(data);
    }

    /** Hunters who have posted fiiishes in the city: the ones that the city's fiiish list counts. */
    private void hunters(Call call) throws IOException {
        call.checkSign();
        JsonObject city = store.cities.get(call.intArg("city_id", -1));
        if (city == null) {
            throw new Call.Refusal("404", "No such city");
        }
        List<JsonObject> list = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JsonObject fiiish : newestFirst()) {
            if (fiiish.get("city_id").getAsInt() == city.get("id").getAsInt()
                    && seen.add(fiiish.get("hunter_id").getAsString())) {
                JsonObject hunter = store.users.get(fiiish.get("hunter_id").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("id", Integer.parseInt(hunter.get("id").getAsString()));
                item.addProperty("name", hunterName(hunter));
                item.addProperty("avatar", hunter.get("avatar_url").getAsString());
                item.addProperty("activity_city_name", city.get("en_name").getAsString());
                list.add(item);
            }
        }
        JsonObject data = Store.page(list, call.intArg("page", 1), call.intArg("size", 20), "hunters");
        data.addProperty("clue_name", "");
        data.addProperty("hunter_count", list.size());
        call.ok(data);
    }
}
