// Stand-in for the app's backend, which can't be had: a small HTTP server that answers the
// endpoints of app/api2/ApiService.kt in the app's wire format (README "Wire format"). State is
// kept in memory, seeded from stubs/server/data.json; each answer is computed from the request and
// that state.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public class LocalServer {

    /** An error reply: {"ret": code, "msg": message, "data": null}. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * The endpoint groups of the jobs beyond the start (one class each, added in the constructor):
     * each answers its own services and returns null for the others.
     */
    abstract static class Endpoints {
        final LocalServer server;

        Endpoints(LocalServer server) {
            this.server = server;
        }

        abstract JsonElement answer(String service, Request req);

        /** The bytes of a file this group serves at the path, or null. */
        byte[] file(String path) {
            return null;
        }
    }

    private final Gson gson = new Gson();
    public final JsonObject data;
    private final List<Endpoints> groups = new ArrayList<>();
    /** Users by Firebase uid, and the same users by session token. */
    private final Map<String, JsonObject> usersByUid = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    /** Every request answered: its service and fields, in order (for tests). */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private HttpServer http;
    /** The stores' endpoints (tests pay orders through it). */
    public final StoreEndpoints store = new StoreEndpoints(this);

    public LocalServer(JsonObject data) {
        this.data = data;
        // groups.add(new SomeEndpoints(this)); one line a group
        groups.add(new LoginEndpoints(this));
        groups.add(new FeedEndpoints(this));
        groups.add(new WelfareEndpoints(this));
        groups.add(new MineEndpoints(this));
        groups.add(new PlayerEndpoints(this));
        groups.add(store);
        groups.add(new GameEndpoints(this));
        groups.add(new PayEndpoints(this));
    }

    /** Starts a server seeded from stubs/server/data.json on the port (0: a free one). */
    public static LocalServer start(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Path.of("stubs/server/data.json"))) {
            LocalServer server = new LocalServer(JsonParser.parseReader(in).getAsJsonObject());
            server.listen(port);
            return server;
        }
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("local server: " + server.url());
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.createContext("/paypal/", store::page);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app's "playlet.api.url" setting. */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        for (Endpoints group : groups) {
            byte[] file = group.file(exchange.getRequestURI().getPath().substring(1));
            if (file != null) {
                send(exchange, "application/octet-stream", file);
                return;
            }
        }
        JsonObject reply = new JsonObject();
        try {
            Map<String, String> fields = new LinkedHashMap<>();
            String header = exchange.getRequestHeaders().getFirst("data");
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The fields travel in the "data" header; the purchase report posts them as a JSON body.
            String json = header != null ? new String(Base64.getDecoder().decode(header), StandardCharsets.UTF_8)
                    : new String(body, StandardCharsets.UTF_8);
            if (json.startsWith("{")) {
                JsonParser.parseString(json).getAsJsonObject().entrySet()
                        .forEach(e -> fields.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            String service = fields.getOrDefault("service", path);
            synchronized (this) {
                requests.add(fields);
                reply.add("data", answer(service, new Request(fields, body)));
            }
            reply.addProperty("ret", 200);
            reply.addProperty("msg", "");
        } catch (Refusal r) {
            reply.addProperty("ret", r.code);
            reply.addProperty("msg", r.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("ret", 500);
            reply.addProperty("msg", String.valueOf(e));
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The fields of a request, and its body (an upload's multipart form). */
    static class Request {
        final Map<String, String> fields;
        final byte[] body;

        Request(Map<String, String> fields, byte[] body) {
            this.fields = fields;
            this.body = body;
        }

        String get(String key) {
            String value = fields.get(key);
            return value == null ? "" : value;
        }

        int getInt(String key, int defaultValue) {
            String value = fields.get(key);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }
    }

    JsonElement answer(String service, Request req) {
        // A group is asked first: it may refuse a service of the switch below (it answers null to pass).
        for (Endpoints group : groups) {
            JsonElement answer = group.answer(service, req);
            if (answer != null) return answer;
        }
        switch (service) {
            case "App.Commence.Configuration":
                return data.get("config");
            case "App.SignIn.Firebase":
                return signIn(req);
            case "App.Person.QueryInfo":
                return user(req);
            case "App.MovieHome.Banner":
                return banners(0);
            case "App.MovieHome.Position":
                return banners(req.getInt("position_type", 0));
            case "App.MovieHome.Recommend":
                return page(videos(channel(req), byId()), req);
            case "App.Movie.Ranking":
                return page(videos(channel(req), byDesc("total_views")), req);
            case "App.Movie.VipRanking":
                return page(videos(channel(req).and(v -> v.get("is_vip").getAsInt() > 0), byDesc("total_views")), req);
            case "App.MovieHome.MustLook":
                return page(videos(channel(req), byDesc("score")), req);
            default:
                throw new Refusal(404, "unknown service " + service);
        }
    }

    /**
     * Firebase sign-in: the token must be the one the device's Firebase account issued for this
     * uid. A new uid becomes a new user with starting coins; a known uid gets its user back.
     */
    private JsonObject signIn(Request req) {
        String uid = req.get("uid");
        if (uid.isEmpty() || !req.get("token").equals("local-id-token." + uid)) {
            throw new Refusal(401, "sign-in refused: bad token");
        }
        JsonObject user = usersByUid.get(uid);
        if (user == null) {
            int id = 10001 + usersByUid.size();
            user = new JsonObject();
            user.addProperty("id", String.valueOf(id));
            user.addProperty("token", UUID.randomUUID().toString());
            user.addProperty("user_name", "User" + id);
            user.addProperty("avatar", "");
            user.addProperty("sign", "");
            user.addProperty("sys_id", req.getInt("sysId", 0));
            user.addProperty("coins", String.valueOf(data.get("start_coins").getAsInt()));
            user.addProperty("coupon", data.get("start_coupons").getAsInt());
            user.addProperty("vip_status", 0);
            user.addProperty("vip_expires_time", 0);
            user.addProperty("svip_expires_time", 0);
            user.addProperty("is_first_recharge", 1);
            usersByUid.put(uid, user);
            usersByToken.put(user.get("token").getAsString(), user);
        }
        return user;
    }

    /** The signed-in users. */
    Iterable<JsonObject> users() {
        return usersByUid.values();
    }

    /** The user of the request's token; refused when the token is unknown. */
    JsonObject user(Request req) {
        JsonObject user = usersByToken.get(req.get("token"));
        if (user == null) throw new Refusal(401, "not signed in");
        return user;
    }

    /** The signed-in user of the request, or null for a guest. */
    JsonObject userOrGuest(Request req) {
        return usersByToken.get(req.get("token"));
    }

    /** The user's list of the field, made empty the first time. */
    static JsonArray array(JsonObject user, String field) {
        if (!user.has(field)) user.add(field, new JsonArray());
        return user.getAsJsonArray(field);
    }

    private JsonObject banners(int position) {
        JsonArray items = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("banners")) {
            if (b.getAsJsonObject().get("position_id").getAsInt() == position) items.add(b);
        }
        return list(items, items.size());
    }

    static Predicate<JsonObject> channel(Request req) {
        int channel = req.getInt("channel_type", 0);
        return v -> channel == 0 || v.get("channel_id").getAsInt() == channel;
    }

    static Comparator<JsonObject> byId() {
        return Comparator.comparingInt(v -> v.get("id").getAsInt());
    }

    static Comparator<JsonObject> byDesc(String field) {
        return Comparator.comparingDouble((JsonObject v) -> v.get(field).getAsDouble()).reversed();
    }

    /** The video of the id; refused when there is none. */
    JsonObject video(int id) {
        for (JsonElement v : data.getAsJsonArray("videos")) {
            if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject();
        }
        throw new Refusal(404, "no video " + id);
    }

    /** The videos that pass the filter, in the order, as list items (VideoInfo). */
    List<JsonObject> videos(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (!filter.test(v)) continue;
            JsonObject item = v.deepCopy();
            item.remove("chapters");
            item.addProperty("video_id", v.get("id").getAsInt());
            item.addProperty("title", v.get("name").getAsString());
            item.addProperty("total", String.valueOf(v.get("chapters").getAsInt()));
            item.addProperty("thumb", "");
            out.add(item);
        }
        out.sort(order);
        return out;
    }

    /** Page "page" (from 1) of "limit" items; without a page, the first "limit" (all without a limit). */
    static JsonObject page(List<JsonObject> all, Request req) {
        int limit = req.getInt("limit", all.size());
        int from = Math.min(all.size(), (req.getInt("page", 1) - 1) * limit);
        JsonArray items = new JsonArray();
        all.subList(from, Math.min(all.size(), from + limit)).forEach(items::add);
        return list(items, all.size());
    }

    /** The object's number in the field, 0 without one. */
    static int intOf(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsInt() : 0;
    }

    /** A status reply: {"status": status, "coins": coins}. */
    static JsonObject reply(String status, String coins) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("coins", coins);
        return reply;
    }

    static JsonObject list(JsonArray items, int total) {
        JsonObject list = new JsonObject();
        list.add("items", items);
        list.addProperty("total", total);
        list.addProperty("sign_days", 0);
        return list;
    }
}
