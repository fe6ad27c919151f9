// Stands in for the app's backend, which can't be had: the hunter's bounty: wallet balance (bounties
// of passed tasks less withdrawals), withdrawals, the bounty statement, achievements.
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.HunterServer.route;

class WalletRoutes {
    private final Store store;

    WalletRoutes(Store store) {
        this.store = store;
    }

    void register() {
        route("GET", "/hunter/users/:id/wallet", this::wallet);
        route("POST", "/hunter/withdrawals", this::withdraw);
        route("GET", "/hunter/bounties", this::statement);
        route("GET", "/hunter/users/:id/bounty", this::achievement);
    }

    /** The hunter's Payoneer card as the app reads it: register_status wait_register, pending, rejected or active. */
    static JsonObject payoneerCard(JsonObject user) {
        String status = payoneerStatus(user);
        JsonObject card = new JsonObject();
        card.addProperty("uid", user.get("id").getAsString());
        card.addProperty("payee_status", status);
        card.addProperty("source_type", "payoneer");
        card.addProperty("state_name", status);
        card.addProperty("register_status", status);
        card.addProperty("email", user.get("email").getAsString());
        return card;
    }

    static String payoneerStatus(JsonObject user) {
        if (user.has("payoneer_status")) {
            return user.get("payoneer_status").getAsString();
        }
        return user.get("has_payoneer_card").getAsBoolean() ? "active" : "wait_register";
    }

    /** Payoneer's answer on the hunter's registration (pending, rejected, active), as its notice to the back office. */
    static void setPayoneerStatus(JsonObject user, String status) {
        user.addProperty("payoneer_status", status);
        user.addProperty("has_payoneer_card", "active".equals(status));
    }

    static void addTurnover(Store store, String userId, JsonObject item) {
        List<JsonObject> items = store.turnover.get(userId);
        if (items == null) {
            items = new ArrayList<>();
            store.turnover.put(userId, items);
        }
        items.add(0, item);
    }

    /** A passed task in the bounty statement (BountyDetail.TasksBean). */
    static JsonObject bountyItem(Store store, JsonObject task) {
        JsonObject item = new JsonObject();
        item.add("cn_name", task.get("cn_name"));
        item.add("en_name", task.get("english_name"));
        item.add("local_name", task.get("local_name"));
        item.add("bounty", task.get("bounty"));
        item.add("type_name", task.get("clue_type_name"));
        item.add("bounty_unit", task.get("bounty_unit"));
        item.addProperty("state_name", "Paid");
        item.addProperty("state_type", "bounty");
        item.add("task_type", task.get("type"));
        item.add("task_type_name", task.get("clue_type_name"));
        item.addProperty("onlined_at", TaskRoutes.date(TaskRoutes.now()));
        item.add("city_id", task.get("city_id"));
        return item;
    }

    private List<JsonObject> turnoverOf(JsonObject user) {
        List<JsonObject> items = store.turnover.get(user.get("id").getAsString());
        return items == null ? new ArrayList<JsonObject>() : items;
    }

    static BigDecimal balance(Store store, JsonObject user) {
        List<JsonObject> items = store.turnover.get(user.get("id").getAsString());
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject item : items == null ? new ArrayList<JsonObject>() : items) {
            sum = sum.add(item.get("bounty").getAsBigDecimal());
        }
        return sum;
    }

    private BigDecimal balance(JsonObject user) {
        return balance(store, user);
    }

    private BigDecimal earned(JsonObject user) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject item : turnoverOf(user)) {
            if ("bounty".equals(item.get("state_type").getAsString())) {
                sum = sum.add(item.get("bounty").getAsBigDecimal());
            }
        }
        return sum;
    }

    private JsonObject pathUser(Call call) throws IOException {
        JsonObject user = call.auth();
        if (!user.get("id").getAsString().equals(call.path("id"))) {
            throw new Call.Refusal("403", "Not your account");
        }
        return user;
    }

    private void wallet(Call call) throws IOException {
        call.checkSign();
        JsonObject user = pathUser(call);
        JsonObject data = new JsonObject();
        data.addProperty("amount_remaining", balance(user).stripTrailingZeros().toPlainString());
        data.addProperty("amount_remaining_unit", store.bountyUnit());
        data.add("payoneer_card", payoneerCard(user));
        data.addProperty("settlement_mode", user.get("transfer_type").getAsString());
        data.addProperty("min_withdraw_amount", store.seed.get("min_withdraw_amount").getAsString());
        call.ok(data);
    }

    private void withdraw(Call call) throws IOException {
        JsonObject user = call.auth();
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.required("amount"));
        } catch (NumberFormatException e) {
            throw new Call.Refusal("422", "Invalid amount");
        }
        if (amount.compareTo(store.seed.get("min_withdraw_amount").getAsBigDecimal()) < 0) {
            throw new Call.Refusal("422", "The least you can withdraw is " + store.seed.get("min_withdraw_amount").getAsString());
        }
        if (amount.compareTo(balance(user)) > 0) {
            throw new Call.Refusal("422", "Not enough bounty in your wallet");
        }
        JsonObject item = new JsonObject();
        item.addProperty("cn_name", "提现");
        item.addProperty("en_name", "Withdrawal");
        item.addProperty("local_name", "Withdrawal");
        item.addProperty("bounty", amount.negate());
        item.addProperty("type_name", "Withdrawal");
        item.addProperty("bounty_unit", store.bountyUnit());
        item.addProperty("state_name", "Processing");
        item.addProperty("state_type", "sms_pending");
        item.addProperty("task_type", "WithdrawItem");
        item.addProperty("task_type_name", "");
        item.addProperty("onlined_at", TaskRoutes.date(TaskRoutes.now()));
        addTurnover(store, user.get("id").getAsString(), item);
        call.ok();
    }

    private void statement(Call call) throws IOException {
        call.checkSign();
        JsonObject user = call.auth();
        JsonObject data = Store.page(turnoverOf(user), call.intArg("page", 1), call.intArg("per_page", 20), "turnover_items");
        data.addProperty("total_bounties", earned(user).stripTrailingZeros().toPlainString());
        String country = "";
        for (JsonObject c : store.countries.values()) {
            if (c.get("area_code").getAsString().equals(user.get("cellphone_code").getAsString())) {
                country = c.get("en_name").getAsString();
            }
        }
        data.addProperty("country_name", country);
        data.addProperty("percentage", outEarned(user) + "%");
        call.ok(data);
    }

    /** The share (in whole percents) of the hunters of the hunter's country (phone code) that earned less than the hunter. */
    private int outEarned(JsonObject user) {
        int hunters = 0, less = 0;
        for (JsonObject other : store.users.values()) {
            if (other.get("cellphone_code").getAsString().equals(user.get("cellphone_code").getAsString())) {
                hunters++;
                if (earned(other).compareTo(earned(user)) < 0) {
                    less++;
                }
            }
        }
        return less * 100 / hunters;
    }

    private void achievement(Call call) throws IOException {
        call.checkSign();
        JsonObject user = pathUser(call);
        int tasks = 0;
        Set<Integer> cities = new HashSet<>();
        long hours = 0;
        for (JsonObject task : store.tasksOf(user.get("id").getAsString())) {
            if (Store.FINISHED.equals(task.get("status_name").getAsString())) {
                tasks++;
                cities.add(task.get("city_id").getAsInt());
                hours += store.seed.get("task_hours").getAsInt() - Math.max(0, (task.get("timeout_at").getAsLong() - task.get("created_audit_at").getAsLong()) / 3600);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_bounty", earned(user).stripTrailingZeros().toPlainString());
        data.addProperty("total_task", tasks);
        data.addProperty("total_city_count", cities.size());
        data.addProperty("duration_hours", hours);
        call.ok(data);
    }
}
