// Stands in for the app's backend, which can't be had: hunters' accounts (SMS codes, register,
// login, password, cellphone, contact card, newbie guide, push devices, position, Payoneer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

import static server.HunterServer.route;

class AccountRoutes {
    private final Store store;

    AccountRoutes(Store store) {
        this.store = store;
    }

    void register() {
        route("POST", "/hunter/sms_codes", this::sendSmsCode);
        route("POST", "/hunter/sms_codes/validate", this::validateSmsCode);
        route("GET", "/hunter/cellphone_check", this::checkCellphone);
        route("POST", "/hunter/register", this::registerHunter);
        route("POST", "/hunter/login", this::login);
        route("POST", "/hunter/reset_password", this::resetPassword);
        route("GET", "/hunter/user_info", this::userInfo);
        route("PUT", "/hunter/password", this::updatePassword);
        route("GET", "/hunter/users/:id/token", this::getToken);
        route("POST", "/hunter/users/:id/token", this::submitToken);
        route("PUT", "/hunter/users/:id/token", this::editToken);
        route("PUT", "/hunter/users/:id/cellphone", this::modifyCellphone);
        route("POST", "/hunter/users/:id/new_hand", this::newHand);
        route("POST", "/hunter/users/:id/payoneer", this::payoneer);
        route("POST", "/hunter/devices/bind", this::bindDevice);
        route("POST", "/hunter/devices/unbind", this::unbindDevice);
        route("GET", "/hunter/position", this::position);
        route("PUT", "/hunter/position", this::savePosition);
    }

    /** The hunter of the path, who must be the one signed in. */
    private JsonObject pathUser(Call call) throws IOException {
        JsonObject user = call.auth();
        if (!user.get("id").getAsString().equals(call.path("id"))) {
            throw new Call.Refusal("403", "Not your account");
        }
        return user;
    }

    private void sendSmsCode(Call call) throws IOException {
        call.checkSign();
        String cellphone = call.required("cellphone");
        String actionType = call.required("action_type");
        boolean exists = store.userByPhone(cellphone) != null;
        if ("register".equals(actionType) && exists) {
            throw new Call.Refusal("409", "This cellphone number is already registered");
        }
        if ("reset_pwd".equals(actionType) && !exists) {
            throw new Call.Refusal("404", "This cellphone number is not registered");
        }
        store.issueSmsCode(cellphone);
        call.ok();
    }

    private void validateSmsCode(Call call) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("isValid", store.smsCodeMatches(call.required("cellphone"), call.arg("sms_code")));
        call.ok(data);
    }

    private void checkCellphone(Call call) throws IOException {
        call.checkSign();
        JsonObject data = new JsonObject();
        data.addProperty("isExist", store.userByPhone(call.required("cellphone")) != null);
        call.ok(data);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new Call.Refusal("422", "The password must have at least 6 characters");
        }
    }

    /** Takes the SMS code sent to the phone: refused when it is not the one sent. */
    private void useSmsCode(String cellphone, String code) {
        if (!store.smsCodeMatches(cellphone, code)) {
            throw new Call.Refusal("422", "Wrong verification code");
        }
        store.smsCodes.remove(cellphone);
    }

    private void registerHunter(Call call) throws IOException {
        String cellphone = call.required("cellphone");
        String password = call.arg("password");
        if (store.userByPhone(cellphone) != null) {
            throw new Call.Refusal("409", "This cellphone number is already registered");
        }
        checkPassword(password);
        useSmsCode(cellphone, call.arg("sms_code"));
        JsonObject user = new JsonObject();
        user.addProperty("id", Integer.toString(store.newId()));
        user.addProperty("cellphone", cellphone);
        user.addProperty("wechat_num", call.arg("wechat_num") == null ? "" : call.arg("wechat_num"));
        user.addProperty("line_num", call.arg("line_num") == null ? "" : call.arg("line_num"));
        user.addProperty("newbie_task_finished", "true".equals(call.arg("newbie_task_finish")));
        user.addProperty("newbie_task_skip", "true".equals(call.arg("newbie_task_skip")));
        store.addUser(user, call.required("country_code"));
        store.passwords.put(user.get("id").getAsString(), password);
        call.ok(store.userView(user));
    }

    private void login(Call call) throws IOException {
        JsonObject user = store.userByPhone(call.required("cellphone"));
        if (user == null || !user.get("cellphone_code").getAsString().equals(call.arg("country_code"))) {
            throw new Call.Refusal("404", "This cellphone number is not registered");
        }
        if (!store.passwords.get(user.get("id").getAsString()).equals(call.arg("password"))) {
            throw new Call.Refusal("401", "Wrong password");
        }
        call.ok(store.userView(user));
    }

    private void resetPassword(Call call) throws IOException {
        String cellphone = call.required("cellphone");
        JsonObject user = store.userByPhone(cellphone);
        if (user == null) {
            throw new Call.Refusal("404", "This cellphone number is not registered");
        }
        checkPassword(call.arg("password"));
        useSmsCode(cellphone, call.arg("sms_code"));
        store.passwords.put(user.get("id").getAsString(), call.arg("password"));
        call.ok();
    }

    private void userInfo(Call call) throws IOException {
        call.checkSign();
        call.ok(store.userView(call.auth()));
    }

    private void updatePassword(Call call) throws IOException {
        JsonObject user = call.auth();
        String id = user.get("id").getAsString();
        if (!store.passwords.get(id).equals(call.arg("current_password"))) {
            throw new Call.Refusal("401", "The current password is wrong");
        }
        checkPassword(call.arg("password"));
        if (!call.arg("password").equals(call.arg("password_confirmation"))) {
            throw new Call.Refusal("422", "The passwords do not match");
        }
        store.passwords.put(id, call.arg("password"));
        call.ok(store.userView(user), "Password changed");
    }

    /** The hunter's contact card (MyTokenBean). */
    private void getToken(Call call) throws IOException {
        call.checkSign();
        JsonObject user = pathUser(call);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"wechat_num", "line_num", "real_name", "avatar_url", "avatar_file_key",
                "email", "newbie_task_finished", "whatsapp", "zalo"}) {
            data.add(key, user.get(key));
        }
        call.ok(data);
    }

    private void answerLoginString(Call call, JsonObject user) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("login_string", user.get("login_string").getAsString());
        call.ok(data, "Saved");
    }

    /** The newbie task: the hunter fills in his card (TokenInfoBean). */
    private void submitToken(Call call) throws IOException {
        JsonObject user = pathUser(call);
        JsonObject card = call.body();
        if (!card.has("real_name") || card.get("real_name").getAsString().trim().isEmpty()) {
            throw new Call.Refusal("422", "real_name is required");
        }
        String[][] fields = {{"real_name", "real_name"}, {"email", "email"}, {"wechat", "wechat_num"},
                {"line", "line_num"}, {"whatsapp", "whatsapp"}, {"zalo", "zalo"}, {"avatar_file_key", "avatar_file_key"}};
        for (String[] field : fields) {
            if (card.has(field[0]) && !card.get(field[0]).isJsonNull()) {
                user.add(field[1], card.get(field[0]));
            }
        }
        setAvatar(user);
        user.addProperty("newbie_task_finished", true);
        answerLoginString(call, user);
    }

    /** Edits fields of the card: the body names them as the card does. */
    private void editToken(Call call) throws IOException {
        JsonObject user = pathUser(call);
        for (Map.Entry<String, JsonElement> entry : call.body().entrySet()) {
            String key = entry.getKey();
            if (key.equals("wechat") || key.equals("line")) {
                key += "_num"; // TokenEditActivity names them as TokenInfoBean does
            }
            if (user.has(key) && !key.equals("id") && !key.equals("user_id") && !key.equals("login_string")
                    && !key.equals("cellphone") && !key.equals("token")) {
                user.add(key, entry.getValue());
            }
        }
        setAvatar(user);
        answerLoginString(call, user);
    }

    /** The avatar is the uploaded file of avatar_file_key. */
    private void setAvatar(JsonObject user) {
        String key = user.get("avatar_file_key").getAsString();
        if (!key.isEmpty()) {
            if (!store.uploads.containsKey(key)) {
                throw new Call.Refusal("422", "The avatar has not been uploaded");
            }
            user.addProperty("avatar_url", Store.url("files/" + key));
        }
    }

    private void modifyCellphone(Call call) throws IOException {
        JsonObject user = pathUser(call);
        String cellphone = call.required("cellphone");
        if (store.userByPhone(cellphone) != null) {
            throw new Call.Refusal("409", "This cellphone number is already registered");
        }
        useSmsCode(cellphone, call.arg("sms_code"));
        user.addProperty("cellphone", cellphone);
        user.addProperty("cellphone_code", call.required("country_code"));
        call.ok(store.userView(user));
    }

    private void newHand(Call call) throws IOException {
        JsonObject user = pathUser(call);
        String action = call.required("action_type");
        if ("finish".equals(action)) {
            user.addProperty("newbie_task_finished", true);
        } else if ("skip".equals(action)) {
            user.addProperty("newbie_task_skip", true);
        } else {
            throw new Call.Refusal("422", "Unknown action_type " + action);
        }
        call.ok();
    }

    private void payoneer(Call call) throws IOException {
        call.checkSign();
        JsonObject user = pathUser(call);
        JsonObject data = new JsonObject();
        data.addProperty("register_url", Store.url("web/payoneer/" + user.get("id").getAsString()));
        data.addProperty("user_id", user.get("id").getAsString());
        data.add("payoneer_card", WalletRoutes.payoneerCard(user));
        call.ok(data);
    }

    private void bindDevice(Call call) throws IOException {
        JsonObject user = call.auth();
        user.addProperty("device_token", call.required("device_token"));
        call.ok();
    }

    private void unbindDevice(Call call) throws IOException {
        JsonObject user = call.auth();
        if (!call.required("device_token").equals(user.has("device_token") ? user.get("device_token").getAsString() : null)) {
            throw new Call.Refusal("404", "This device is not bound");
        }
        user.remove("device_token");
        call.ok();
    }

    /** The city nearest to a point. */
    private void position(Call call) throws IOException {
        call.checkSign();
        JsonObject city = store.nearestCity(call.doubleArg("latitude", 0), call.doubleArg("longitude", 0));
        JsonObject data = new JsonObject();
        data.addProperty("city_id", city.get("id").getAsInt());
        data.addProperty("city_name", city.get("en_name").getAsString());
        call.ok(data);
    }

    private void savePosition(Call call) throws IOException {
        call.checkSign();
        JsonObject user = store.users.get(call.required("user_id"));
        if (user == null) {
            throw new Call.Refusal("401", "Please log in again");
        }
        if (!store.cities.containsKey(call.intArg("city_id", -1))) {
            throw new Call.Refusal("404", "No such city");
        }
        user.addProperty("city_id", call.intArg("city_id", -1));
        call.ok();
    }
}
