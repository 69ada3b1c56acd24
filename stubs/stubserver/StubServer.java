// Stand-in for the app's server, which cannot be had here: a small working HTTP server on
// 127.0.0.1 that answers every call of APIInterface on its path under /api/v1/, reading the
// "data" form field that Methods.getAPIRequest builds and answering in the JSON shapes of the
// app's Response*/Item* classes. It keeps its state in memory (accounts, sessions, plans,
// gateways, transactions, wallpapers), seeded from seed.json beside it, and serves the
// wallpapers' placeholder pictures under /images/. Start: java stubserver.StubServer <port>
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * handleCall treats the last segment of the request path as the call name and looks it up in the
 * calls map that the constructor fills. It adds a base_url built from the Host header to the
 * parsed request and sends back the JSON the call returns. Most replies go through list(), which
 * puts an array under HD_WALLPAPER_APP. Plans, gateways and wallpaper names are read from seed on
 * each call, while a user's subscription is kept as plan_id and expiry properties on that user's
 * object.
 */
public class StubServer {

    private final HttpServer httpServer;
    private final Map<String, Function<JsonObject, JsonElement>> calls = new HashMap<>();
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> sessions = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private int nextUserId;

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(Integer.parseInt(args[0]));
        System.out.println("Stand-in server at " + server.getUrl());
    }

    /**
     * Starts listening on 127.0.0.1; port 0 takes a free port.
     */
    public StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.add(user.getAsJsonObject().deepCopy());
        }
        // Registration ids continue after the seeded users: with 3 seeded, the first registration
        // gets "4".
        nextUserId = users.size() + 1;

        calls.put("get_latest", this::latestWallpapers);
        calls.put("user_register", this::register);
        calls.put("user_login", this::login);
        calls.put("logout_user", this::logout);
        calls.put("user_active_device_list", this::deviceList);
        calls.put("subscription_plan", req -> withSuccess(list(plansForApp())));
        calls.put("payment_settings", req -> list(seed.getAsJsonArray("gateways").deepCopy()));
        calls.put("transaction_add", this::addTransaction);
        calls.put("transaction_list", this::transactionList);
        calls.put("get_braintree_token", req -> keys("client_token", "bt_" + fresh()));
        calls.put("braintree_checkout", this::braintreeCheckout);
        calls.put("stripe_token_get", this::stripeToken);
        calls.put("razorpay_order_id_get", req -> keys("order_id", "order_" + fresh()));
        calls.put("get_payu_hash", this::payUHash);
        calls.put("create_instamojo_orderid", this::instamojoOrder);

        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/api/v1/", this::handleCall);
        httpServer.createContext("/images/", this::handleImage);
        httpServer.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        httpServer.stop(0);
    }

    /**
     * Synchronized so that only one call at a time touches the users, sessions and transactions
     * lists and nextUserId.
     */
    private synchronized void handleCall(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Function<JsonObject, JsonElement> call = calls.get(path.substring(path.lastIndexOf('/') + 1));
        if (call == null) {
            send(exchange, 404, "text/plain", "unknown call".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject request = readRequest(exchange);
        request.addProperty("base_url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        send(exchange, 200, "application/json", call.apply(request).toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean known = false;
        for (JsonElement wallpaper : seed.getAsJsonArray("wallpapers")) {
            known |= wallpaper.getAsString().equals(name);
        }
        InputStream in = known ? StubServer.class.getResourceAsStream(name) : null;
        if (in == null) {
            send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream picture = in) {
            send(exchange, 200, "image/png", picture.readAllBytes());
        }
    }

    /**
     * The JSON object in the posted "data" field; empty when there is none.
     */
    private static JsonObject readRequest(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("data")) {
                return JsonParser.parseString(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- replies

    private JsonElement latestWallpapers(JsonObject req) {
        JsonArray array = new JsonArray();
        JsonArray names = seed.getAsJsonArray("wallpapers");
        for (int i = 0; i < names.size(); i++) {
            JsonObject wallpaper = new JsonObject();
            wallpaper.addProperty("id", String.valueOf(i + 1));
            wallpaper.addProperty("wallpaper_image", str(req, "base_url") + "images/" + names.get(i).getAsString());
            array.add(wallpaper);
        }
        return list(array);
    }

    private JsonElement register(JsonObject req) {
        String name = str(req, "name"), email = str(req, "email"), password = str(req, "password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
            return message("0", "Name, e-mail and password are required");
        }
        if (userByEmail(email) != null) {
            return message("0", "This e-mail is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(nextUserId++));
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("phone", str(req, "phone"));
        users.add(user);
        return message("1", "Registration successful, please log in");
    }

    private JsonElement login(JsonObject req) {
        JsonObject user = userByEmail(str(req, "email"));
        if (user == null || !str(user, "password").equals(str(req, "password"))) {
            return message("0", "Wrong e-mail or password");
        }
        String userId = str(user, "user_id");
        JsonObject session = new JsonObject();
        session.addProperty("success", "1");
        session.addProperty("user_id", userId);
        session.addProperty("device_name", str(req, "device_name"));
        session.addProperty("user_session_name", fresh());
        session.addProperty("user_device_date_time", dateFormat.format(new Date()));
        sessions.add(session);

        JsonObject plan = activePlan(user);
        JsonObject item = new JsonObject();
        item.addProperty("success", "1");
        item.addProperty("msg", "Login successful");
        item.addProperty("user_id", userId);
        item.addProperty("name", str(user, "name"));
        item.addProperty("email", str(user, "email"));
        item.addProperty("phone", str(user, "phone"));
        item.addProperty("user_session_name", str(session, "user_session_name"));
        item.addProperty("plan_id", plan == null ? "" : str(plan, "plan_id"));
        item.addProperty("plan_price", plan == null ? "0" : str(plan, "plan_price"));
        item.addProperty("is_subscribed", plan != null);
        item.addProperty("ads_on_off", plan == null ? 1 : plan.get("ads_on_off").getAsInt());
        item.addProperty("device_limit_reached", isDeviceLimitReached(user));
        return list(array(item));
    }

    /**
     * Ends one session of a user; "success" tells whether the user's device limit is still reached.
     */
    private JsonElement logout(JsonObject req) {
        sessions.removeIf(s -> str(s, "user_session_name").equals(str(req, "session_id")) && str(s, "user_id").equals(str(req, "user_id")));
        JsonObject user = userById(str(req, "user_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("success", user != null && isDeviceLimitReached(user) ? "true" : "false");
        return reply;
    }

    private JsonElement deviceList(JsonObject req) {
        JsonArray array = new JsonArray();
        for (JsonObject session : sessions) {
            if (str(session, "user_id").equals(str(req, "user_id"))) {
                array.add(session.deepCopy());
            }
        }
        if (array.isEmpty()) {
            return message("0", "No logged devices");
        }
        return list(array);
    }

    private JsonElement addTransaction(JsonObject req) {
        JsonObject user = userById(str(req, "user_id"));
        JsonObject plan = planById(str(req, "plan_id"));
        JsonObject reply = new JsonObject();
        JsonObject item;
        if (user == null || plan == null || str(req, "payment_id").isEmpty()) {
            item = new JsonObject();
            item.addProperty("success", "0");
            item.addProperty("msg", "Unknown user or plan, or no payment id");
        } else {
            // Days become milliseconds: 30 days adds 30 × 86,400,000 = 2,592,000,000 ms to now.
            long expiry = System.currentTimeMillis() + plan.get("duration_days").getAsLong() * 24 * 60 * 60 * 1000;
            user.addProperty("plan_id", str(plan, "plan_id"));
            user.addProperty("expiry", expiry);

            JsonObject transaction = new JsonObject();
            transaction.addProperty("user_id", str(user, "user_id"));
            transaction.addProperty("plan_name", str(plan, "plan_name"));
            transaction.addProperty("payment_id", str(req, "payment_id"));
            transaction.addProperty("gateway", str(req, "gateway"));
            transaction.addProperty("payment_amount", str(plan, "plan_price"));
            transaction.addProperty("currency_code", str(plan, "currency_code"));
            transaction.addProperty("date", dateFormat.format(new Date()));
            // Inserted at index 0, so transactionList returns the newest first.
            transactions.add(0, transaction);

            item = planForApp(plan);
            item.addProperty("expired_on", dateFormat.format(new Date(expiry)));
            item.addProperty("success", "1");
            item.addProperty("msg", str(plan, "plan_name") + " is active");
        }
        reply.addProperty("success", str(item, "success"));
        reply.add("HD_WALLPAPER_APP", item);
        return reply;
    }

    private JsonElement transactionList(JsonObject req) {
        JsonArray array = new JsonArray();
        for (JsonObject transaction : transactions) {
            if (str(transaction, "user_id").equals(str(req, "user_id"))) {
                array.add(transaction.deepCopy());
            }
        }
        return list(array);
    }

    private JsonElement braintreeCheckout(JsonObject req) {
        if (str(req, "nonce").isEmpty() || str(req, "amount").isEmpty()) {
            return message("0", "No payment nonce or amount");
        }
        JsonObject item = new JsonObject();
        item.addProperty("success", "1");
        item.addProperty("msg", "Payment received");
        item.addProperty("paypal_payment_id", "PAYID-" + fresh());
        return list(array(item));
    }

    private JsonElement stripeToken(JsonObject req) {
        String intent = "pi_" + fresh();
        JsonObject item = new JsonObject();
        item.addProperty("success", "1");
        item.addProperty("id", intent);
        item.addProperty("stripe_payment_token", intent + "_secret_" + fresh());
        item.addProperty("ephemeralKey", "ek_" + fresh());
        item.addProperty("customer", "cus_" + fresh());
        return list(array(item));
    }

    /**
     * SHA-512 of the hash text that the PayU checkout asked for, followed by the merchant's salt.
     */
    private JsonElement payUHash(JsonObject req) {
        // The text to hash arrives in the request's amount field; the payu_hash reply is 128
        // lowercase hex digits.
        String hashString = str(req, "amount");
        if (hashString.isEmpty()) {
            return message("0", "Nothing to hash");
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest((hashString + str(seed, "payu_salt")).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return keys("payu_hash", hex.toString());
        } catch (NoSuchAlgorithmException e) {
            return message("0", e.getMessage());
        }
    }

    private JsonElement instamojoOrder(JsonObject req) {
        if (planById(str(req, "plan_id")) == null || userById(str(req, "user_id")) == null) {
            return message("0", "Unknown user or plan");
        }
        return keys("instamojo_order_id", fresh());
    }

    // ---- state

    private boolean isDeviceLimitReached(JsonObject user) {
        JsonObject plan = activePlan(user);
        int limit = plan == null ? seed.get("default_device_limit").getAsInt() : plan.get("plan_device_limit").getAsInt();
        long count = sessions.stream().filter(s -> str(s, "user_id").equals(str(user, "user_id"))).count();
        // The current session is already in the list when login asks, so count > limit means this
        // login went past it: with a limit of 2 and two earlier sessions, the third login counts 3
        // and reports true.
        return count > limit;
    }

    /**
     * The user's plan while it has not expired, else null.
     */
    private JsonObject activePlan(JsonObject user) {
        if (!user.has("plan_id") || user.get("expiry").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        return planById(str(user, "plan_id"));
    }

    private JsonObject planById(String id) {
        for (JsonElement plan : seed.getAsJsonArray("plans")) {
            if (str(plan.getAsJsonObject(), "plan_id").equals(id)) {
                return plan.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray plansForApp() {
        JsonArray array = new JsonArray();
        for (JsonElement plan : seed.getAsJsonArray("plans")) {
            array.add(planForApp(plan.getAsJsonObject()));
        }
        return array;
    }

    private static JsonObject planForApp(JsonObject plan) {
        JsonObject copy = plan.deepCopy();
        copy.remove("duration_days");
        return copy;
    }

    private JsonObject userByEmail(String email) {
        return users.stream().filter(u -> str(u, "email").equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private JsonObject userById(String id) {
        return users.stream().filter(u -> str(u, "user_id").equals(id)).findFirst().orElse(null);
    }

    // ---- JSON helpers

    private static String str(JsonObject object, String key) {
        // Missing keys and JSON nulls both read as an empty string, which the handlers take as
        // "not given".
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static String fresh() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static JsonArray array(JsonObject item) {
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    private static JsonObject list(JsonArray array) {
        JsonObject reply = new JsonObject();
        reply.add("HD_WALLPAPER_APP", array);
        return reply;
    }

    private static JsonObject withSuccess(JsonObject reply) {
        reply.addProperty("success", "1");
        return reply;
    }

    private static JsonObject message(String success, String msg) {
        JsonObject item = new JsonObject();
        item.addProperty("success", success);
        item.addProperty("msg", msg);
        return list(array(item));
    }

    private static JsonObject keys(String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("success", "1");
        item.addProperty(key, value);
        return list(array(item));
    }
}
