// Stands in for the app's backend, which can't be had: a small HTTP server on loopback serving the
// endpoints APIClient and the jobs call (paths as http/APIContext names them), state in memory.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HunterServer {

    /** What a route does with a request. */
    interface Action {
        void handle(Call call) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Action action;

        Route(String method, String path, Action action) {
            this.method = method;
            this.action = action;
            Matcher m = Pattern.compile(":(\\w+)").matcher(path);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private static HttpServer server;
    private static Store store;
    private static String baseUrl;
    private static final List<Route> routes = new ArrayList<>();

    /**
     * Starts the server on a free loopback port and points the app at it (hunter.api.base, hosts the
     * code names literally through hunter.rewrite.hosts, Qiniu uploads through hunter.qiniu.up).
     *
     * @return the base URL, ending with "/"
     */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        reset();

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", HunterServer::dispatch);
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        baseUrl = host + "/";
        System.setProperty("hunter.api.base", baseUrl);
        System.setProperty("hunter.rewrite.hosts", "true");
        System.setProperty("hunter.qiniu.up", host);
        return baseUrl;
    }

    /** Back to the seeded state, as a server that has just started. */
    public static synchronized void reset() {
        store = new Store();
        routes.clear();
        new AccountRoutes(store).register();
        new InfoRoutes(store).register();
        new PoiRoutes(store).register();
        new TaskRoutes(store).register();
        new FiiishRoutes(store).register();
        new WalletRoutes(store).register();
        new FileRoutes(store).register();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            store = null;
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to the cellphone (null when none was sent), as the hunter's phone would show it. */
    public static String lastSmsCode(String cellphone) {
        synchronized (store) {
            return store.smsCodes.get(cellphone);
        }
    }

    /** A hunter registered earlier, as the seeded one (for a test that changes his password or phone). */
    public static void addHunter(String cellphone, String countryCode, String password) {
        synchronized (store) {
            JsonObject user = new JsonObject();
            user.addProperty("id", Integer.toString(store.newId()));
            user.addProperty("cellphone", cellphone);
            store.passwords.put(user.get("id").getAsString(), password);
            store.addUser(user, countryCode);
        }
    }

    /** The back office's audit of a submitted task: passed pays the bounty, failed gives the reason. */
    public static void audit(int taskId, boolean passed, String reason) {
        synchronized (store) {
            TaskRoutes.audit(store, taskId, passed, reason);
        }
    }

    /** Drops every task, so that all the seeded clues are free again (for a test that gains seeded clues). */
    public static void freeClues() {
        synchronized (store) {
            store.tasks.clear();
        }
    }

    /** The state of a task ("sms_processing", "sms_auditing", ...), or null when there is none. */
    public static String taskState(int taskId) {
        synchronized (store) {
            JsonObject task = store.tasks.get(taskId);
            return task == null ? null : task.get("status_name").getAsString();
        }
    }

    /** The cellphone of the hunter holding the clue of the place with this local name (a created clue), or null. */
    public static String clueHolder(String localName) {
        synchronized (store) {
            for (JsonObject poi : store.pois.values()) {
                if (poi.get("local_name").getAsString().equals(localName)) {
                    JsonObject clue = poi.getAsJsonArray("clues").get(0).getAsJsonObject();
                    JsonObject task = store.taskOfClue(clue.get("id").getAsInt());
                    return task == null ? null : store.users.get(task.get("user_id").getAsString()).get("cellphone").getAsString();
                }
            }
            return null;
        }
    }

    /** The data saved in a task (its task_data as JSON), or null when there is none. */
    public static String taskData(int taskId) {
        synchronized (store) {
            JsonObject task = store.tasks.get(taskId);
            return task == null ? null : task.get("task_data").toString();
        }
    }

    /** The hunter's wallet balance (bounties of passed tasks less withdrawals), e.g. "25". */
    public static String balance(String cellphone) {
        synchronized (store) {
            return WalletRoutes.balance(store, store.userByPhone(cellphone)).stripTrailingZeros().toPlainString();
        }
    }

    /** Payoneer's answer on the hunter's card registration: "pending", "rejected" or "active". */
    public static void payoneer(String cellphone, String status) {
        synchronized (store) {
            WalletRoutes.setPayoneerStatus(store.userByPhone(cellphone), status);
        }
    }

    /** A field of the hunter's account as the server keeps it (e.g. "newbie_task_skip"), or null. */
    public static String user(String cellphone, String key) {
        synchronized (store) {
            JsonObject user = store.userByPhone(cellphone);
            return user == null || !user.has(key) ? null : user.get(key).getAsString();
        }
    }

    /** The bytes uploaded under a key, or null. */
    public static byte[] upload(String key) {
        synchronized (store) {
            return store.uploads.get(key);
        }
    }

    /** A newer version of the app on offer (app/version's newest_version), with a small file served as its download. */
    public static void newestVersion(String version) {
        synchronized (store) {
            store.seed.addProperty("newest_version", version);
            store.uploads.put("hunter-" + version + ".apk", ("Hunter " + version).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    static void route(String method, String path, Action action) {
        routes.add(new Route(method, path, action));
    }

    private static void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    Map<String, String> params = new HashMap<>();
                    for (int i = 0; i < route.names.size(); i++) {
                        params.put(route.names.get(i), m.group(i + 1));
                    }
                    Call call = new Call(exchange, store, params);
                    synchronized (store) {
                        try {
                            route.action.handle(call);
                        } catch (Call.Refusal refusal) {
                            call.refuse(refusal.code, refusal.getMessage());
                        }
                    }
                    return;
                }
            }
            new Call(exchange, store, new HashMap<String, String>())
                    .raw(404, "text/plain", ("no such endpoint: " + exchange.getRequestMethod() + " " + path).getBytes("UTF-8"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    /** Runs the server until the process is stopped. */
    public static void main(String[] args) throws IOException {
        System.out.println("Hunter stand-in server at " + start());
    }
}
