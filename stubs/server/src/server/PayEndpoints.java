// The chapter pay dialog's services: the goods it sells through Google Play with the
// seconds left of their offer, the first-recharge pack, the start of a user's first-recharge offer
// when the dialog is first closed, and a video bought with a coupon. The orders, the pay text and
// the first-recharge status are the stores' and feeds' services (StoreEndpoints, FeedEndpoints);
// a video's Google Play buyout is sold by the stores' orders as the goods that buyout() makes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;

class PayEndpoints extends LocalServer.Endpoints {
    PayEndpoints(LocalServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.Merchandise.Inside":
                return offer(req, g -> g.get("pay_type").getAsInt() == 0 && !g.has("week") && !g.has("last")
                        && List.of(1, 2, 5).contains(g.get("goods_type").getAsInt()));
            case "App.Merchandise.last":
                return offer(req, g -> g.has("last") && g.get("goods_type").getAsInt() == req.getInt("goods_type", 0));
            case "App.Merchandise.Savelast":
                offerLeft(req);
                return status();
            case "App.Movie.BuyVideo":
                return buyVideo(server.user(req), req.getInt("video_id", 0));
            default:
                return null;
        }
    }

    /** The seconds left of the user's first-recharge offer (feeds' isLast, which starts it on the first ask). */
    private long offerLeft(LocalServer.Request req) {
        server.user(req);
        return server.answer("App.Merchandise.isLast", req).getAsJsonObject().get("time").getAsLong();
    }

    /**
     * The goods that pass the filter, first-recharge ones only while the user's offer runs, and the
     * seconds left of that offer when one is listed.
     */
    private JsonObject offer(LocalServer.Request req, Predicate<JsonObject> filter) {
        long left = offerLeft(req);
        JsonArray goods = new JsonArray();
        boolean first = false;
        for (JsonElement e : server.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            boolean isFirst = g.has("last") || LocalServer.intOf(g, "is_first") == 1;
            if (filter.test(g) && (!isFirst || left > 0)) {
                goods.add(g);
                first |= isFirst;
            }
        }
        JsonObject offer = new JsonObject();
        offer.add("goods_list", goods);
        offer.addProperty("time", first ? left : 0);
        return offer;
    }

    /** A coupon buys all chapters of the video. */
    private JsonObject buyVideo(JsonObject user, int videoId) {
        int coupons = user.get("coupon").getAsInt();
        if (coupons < 1) throw new LocalServer.Refusal(402, "no coupon left");
        unlock(server, user, videoId);
        user.addProperty("coupon", coupons - 1);
        return status();
    }

    /** Opens all chapters of the video to the user (the player's "unlocked"). */
    static void unlock(LocalServer server, JsonObject user, int videoId) {
        int chapters = server.video(videoId).get("chapters").getAsInt();
        for (int n = 1; n <= chapters; n++) LocalServer.array(user, "unlocked").add(videoId * 1000 + n);
    }

    /**
     * The goods of a video bought whole through Google Play (goods_type 4, its id the video's), from
     * the video's "buyout"; the stores' orders sell it and credit it with unlock.
     */
    static JsonObject buyout(LocalServer server, int videoId) {
        JsonObject video = server.video(videoId);
        if (!video.has("buyout")) throw new LocalServer.Refusal(400, "video " + videoId + " is not sold whole");
        JsonObject goods = video.getAsJsonObject("buyout").deepCopy();
        goods.addProperty("id", videoId);
        goods.addProperty("goods_type", 4);
        goods.addProperty("video_id", videoId);
        goods.addProperty("title", video.get("name").getAsString());
        return goods;
    }

    private static JsonObject status() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        return reply;
    }
}
