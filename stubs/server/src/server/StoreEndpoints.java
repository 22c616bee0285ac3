// The stores' part of the local server: payment channels, goods, orders paid through
// Google Play, PayPal or bank transfer, the PayPal page that a PayPal order's pay_url opens, the
// week discount, and the records of top-ups, coins spent, rewards and VIP. A Google order is paid
// when its Play purchase is checked; a PayPal or transfer order only when a test marks it paid
// (markPaid). A paid order credits its goods to the user once.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class StoreEndpoints extends LocalServer.Endpoints {

    /** An order made by App.Payment.GenerateOrder. pay_type: 1 Google Play, 3 PayPal, 4 bank transfer. */
    private static class Order {
        JsonObject user;
        JsonObject goods;
        int payType;
        String paymentId;
        boolean paid;
        boolean credited;
    }

    private final Map<String, Order> orders = new HashMap<>();
    private int lastId;

    StoreEndpoints(LocalServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.Station.Home":
                return server.data.get("pay_channels");
            case "App.Merchandise.HomeV2": {
                boolean first = firstRecharge(req);
                return goods(g -> !g.has("week") && !g.has("last") && g.get("goods_type").getAsInt() == req.getInt("goods_type", 0)
                        && (first || LocalServer.intOf(g, "is_first") == 0));
            }
            case "App.Merchandise.Week":
                return week(server.user(req));
            case "App.Commence.Paytxt": {
                JsonObject text = new JsonObject();
                text.add("paytxt", server.data.get("paytxt"));
                return text;
            }
            case "App.Payment.GenerateOrder":
                return order(server.user(req), req);
            case "App.Payment.CheckOrder":
            case "App.Pay.GoogleOrderSave":
                return check(server.user(req), req.get("order_no"), 1, !req.get("google_purchase_token").isEmpty());
            case "App.Payment.CheckOrderByPaypal": {
                Order order = orders.get(req.get("order_no"));
                return check(server.user(req), req.get("order_no"), 3,
                        order != null && order.paid && order.paymentId.equals(req.get("paypal_purchase_id")));
            }
            case "App.Purchase.Upload":
                return LocalServer.reply(orders.containsKey(req.get("orderNo")) ? "success" : "fail", "");
            case "App.Payment.PayError":
            case "App.Event.TiktokAddToCart":
            case "App.Event.TiktokCompletePayment":
                server.user(req);
                return LocalServer.reply("success", "");
            case "App.Person.TopUpLog":
                return records(server.user(req), "topup_log", req);
            case "App.Person.ExpenseMovie":
                return records(server.user(req), "expense_log", req);
            case "App.PersonTask.Record":
                return records(server.user(req), "reward_log", req);
            case "App.Payment.PayLog":
                return LocalServer.page(newestFirst(server.user(req), "vip_log", e -> true), req);
            default:
                return null;
        }
    }

    /** A test's way to pay a PayPal or transfer order; a transfer is credited at once. */
    public void markPaid(String orderNo) {
        synchronized (server) {
            Order order = orders.get(orderNo);
            order.paid = true;
            if (order.payType == 4) credit(order);
        }
    }

    /** Adds an entry to one of the user's logs, with an id and the time (epoch seconds) when it has none. */
    public static void log(JsonObject user, String name, JsonObject entry) {
        JsonArray log = LocalServer.array(user, name);
        if (!entry.has("id")) entry.addProperty("id", log.size() + 1);
        if (!entry.has("created")) entry.addProperty("created", Instant.now().getEpochSecond());
        log.add(entry);
    }

    private JsonObject goods(Predicate<JsonObject> filter) {
        JsonArray items = new JsonArray();
        for (JsonElement g : server.data.getAsJsonArray("goods")) {
            if (filter.test(g.getAsJsonObject())) items.add(g);
        }
        return LocalServer.list(items, items.size());
    }

    /** First-recharge goods are for users who never recharged, and for guests. */
    private boolean firstRecharge(LocalServer.Request req) {
        JsonObject user = server.userOrGuest(req);
        return user == null || user.get("is_first_recharge").getAsInt() == 1;
    }

    /** The week's goods and the seconds left of the week; none once the user bought one this week. */
    private JsonObject week(JsonObject user) {
        LocalDate today = LocalDate.now();
        boolean bought = user.has("week_discount_week") && user.get("week_discount_week").getAsString().equals(FeedEndpoints.week(0));
        long end = today.plusDays(8 - today.getDayOfWeek().getValue()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        JsonObject week = new JsonObject();
        week.add("goods_list", bought ? new JsonArray() : goods(g -> g.has("week")).get("items"));
        week.addProperty("time", end - Instant.now().getEpochSecond());
        week.addProperty("title", "");
        return week;
    }

    private JsonObject order(JsonObject user, LocalServer.Request req) {
        Order order = new Order();
        for (JsonElement g : server.data.getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsInt() == req.getInt("goods_id", 0)) order.goods = g.getAsJsonObject();
        }
        // A video bought whole through Google Play (paydlg): goods_type 4, goods_id the video's id.
        if (req.getInt("goods_type", 0) == 4) order.goods = PayEndpoints.buyout(server, req.getInt("goods_id", 0));
        if (order.goods == null) throw new LocalServer.Refusal(400, "no such goods");
        order.user = user;
        order.payType = req.getInt("pay_type", 1);
        String orderNo = "PL" + Instant.now().getEpochSecond() + String.format("%04d", ++lastId);
        order.paymentId = "PAYID-" + orderNo;
        orders.put(orderNo, order);

        JsonObject bank = order.payType == 4 ? server.data.getAsJsonObject("bank") : new JsonObject();
        JsonObject info = new JsonObject();
        info.addProperty("id", lastId);
        info.addProperty("user_id", user.get("id").getAsString());
        info.addProperty("goods_id", order.goods.get("id").getAsString());
        info.addProperty("goods_name", order.goods.get("title").getAsString());
        info.addProperty("order_no", orderNo);
        info.addProperty("pay_url", order.payType == 3 ? server.url() + "paypal/" + orderNo : "");
        for (String field : new String[] {"bank_no", "account_name", "bank_name", "bank_address", "swift"}) {
            info.addProperty(field, bank.has(field) ? bank.get(field).getAsString() : "");
        }
        info.addProperty("remark", order.payType == 4 ? orderNo : "");
        info.add("currency", bank.has("currency") ? bank.get("currency") : new JsonArray());
        info.addProperty("remit_id", "");
        if (order.payType == 4) {
            // The transfer to make, under the user's transfer records (mine's "remits").
            JsonObject remit = new JsonObject();
            remit.addProperty("goods_name", order.goods.get("title").getAsString());
            remit.addProperty("order_no", orderNo);
            remit.addProperty("img", "");
            remit.addProperty("remark", orderNo);
            remit.addProperty("status", "0");
            log(user, "remits", remit);
            info.addProperty("remit_id", remit.get("id").getAsString());
        }
        return info;
    }

    /** The check of a user's order of the pay type: paid when it is, then credited once. */
    private JsonObject check(JsonObject user, String orderNo, int payType, boolean paid) {
        Order order = orders.get(orderNo);
        if (order == null || order.user != user || order.payType != payType || !paid) return LocalServer.reply("fail", "0");
        order.paid = true;
        credit(order);
        return LocalServer.reply("success", String.valueOf(coinsOf(order.goods)));
    }

    private static int coinsOf(JsonObject goods) {
        return LocalServer.intOf(goods, "coins") + LocalServer.intOf(goods, "give_coins");
    }

    /** Gives the user what the order's goods hold: coins, VIP days, coupons; once an order. */
    private void credit(Order order) {
        if (order.credited) return;
        order.credited = true;
        JsonObject user = order.user;
        JsonObject goods = order.goods;
        String title = goods.get("title").getAsString();
        long now = Instant.now().getEpochSecond();
        int coins = coinsOf(goods);
        if (coins > 0) {
            user.addProperty("coins", String.valueOf(Integer.parseInt(user.get("coins").getAsString()) + coins));
            JsonObject entry = new JsonObject();
            entry.addProperty("title", title);
            entry.addProperty("coins", coins);
            log(user, "topup_log", entry);
        }
        int days = LocalServer.intOf(goods, "vip_day");
        if (days > 0) {
            user.addProperty("vip_status", Math.max(1, user.get("vip_status").getAsInt()));
            long expires = Math.max(now, user.get("vip_expires_time").getAsLong()) + days * 86400L;
            user.addProperty("vip_expires_time", expires);
            JsonObject entry = new JsonObject();
            entry.addProperty("vip_title", title);
            entry.addProperty("expires_time", expires);
            log(user, "vip_log", entry);
        }
        user.addProperty("coupon", user.get("coupon").getAsInt() + LocalServer.intOf(goods, "coupon"));
        user.addProperty("is_first_recharge", 0);
        if (LocalServer.intOf(goods, "goods_type") == 4) PayEndpoints.unlock(server, user, goods.get("video_id").getAsInt());
        if (goods.has("week")) user.addProperty("week_discount_week", FeedEndpoints.week(0));
    }

    private static List<JsonObject> newestFirst(JsonObject user, String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        if (user.has(name)) {
            for (JsonElement e : user.getAsJsonArray(name)) {
                if (filter.test(e.getAsJsonObject())) out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    /** A page of the user's log entries made in the request's "year" (local time). */
    private static JsonObject records(JsonObject user, String name, LocalServer.Request req) {
        int year = req.getInt("year", 0);
        return LocalServer.page(newestFirst(user, name, e -> Instant.ofEpochSecond(e.get("created").getAsLong())
                .atZone(ZoneId.systemDefault()).getYear() == year), req);
    }

    /** GET /paypal/<order_no>: the PayPal page of the order, whose links return to the app as PayPal's do. */
    void page(HttpExchange exchange) throws IOException {
        String html;
        synchronized (server) {
            Order order = orders.get(exchange.getRequestURI().getPath().substring("/paypal/".length()));
            html = order == null ? "<p>No such order</p>" : "<html><body><h3>PayPal</h3><p>"
                    + order.goods.get("title").getAsString() + " " + order.goods.get("symbol").getAsString() + order.goods.get("price").getAsString()
                    + "</p><a id=\"pay\" href=\"http://www.paypal_success.com/?paymentId=" + order.paymentId + "&PayerID=LOCAL\">Pay with PayPal</a>"
                    + " <a id=\"cancel\" href=\"http://www.paypal_return.com/\">Cancel</a></body></html>";
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html.startsWith("<p>") ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
