// The episode player's services: a video's detail and its episodes with this user's
// unlock state, a chapter's info with the source this server serves (media/<chapter id>.wav, a
// ten-second tone generated per chapter), buying a chapter with coins or by an ad, the watch
// time, and the ads the player shows (the free-video rewarded ad, the banner ad, the ads rank).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class PlayerEndpoints extends LocalServer.Endpoints {
    PlayerEndpoints(LocalServer server) {
        super(server);
    }

    /** data.json "player": free chapters of a paid video, a chapter's coins, ad unlocks a day, their ad (watch_ads 1 a rewarded ad, else a web ad), ad units. */
    private JsonObject settings() {
        return server.data.getAsJsonObject("player");
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.Movie.Info":
                return detail(req);
            case "App.Movie.EpisodeV2":
                return episodes(req);
            case "App.MovieEpisode.Info":
                return chapter(req.getInt("id", 0), server.userOrGuest(req));
            case "App.MovieEpisode.BuySeparately":
                return buy(req);
            case "App.MovieEpisode.LookTime":
                return lookTime(req);
            case "App.PersonTask.FreeAdsShow":
                return adUnit("free_ad_unit");
            case "App.PersonTask.BannerAdsShow":
                return adUnit("banner_ad_unit");
            case "App.PersonTask.FreeAdsClick":
            case "App.PersonTask.BannerAdsClick":
            case "App.PersonTask.BuyAdsClick":
                return adClick(server.userOrGuest(req));
            case "App.PersonTask.QueryTaskAdsRank":
                return adsRank();
            case "App.PersonTask.QueryTaskGiftAds":
                // Without a task: the ads rank's web ad was watched (an ad task's reward is welfare's).
                if (!req.get("task_id").isEmpty()) return null;
                adClick(server.user(req));
                return LocalServer.list(new JsonArray(), 0);
            default:
                return null;
        }
    }

    /** A chapter's media: ten seconds of a tone, its pitch set by the chapter, as 8 kHz mu-law mono WAV. */
    @Override
    byte[] file(String path) {
        if (!path.matches("media/\\d+\\.wav")) return null;
        int chapterId = Integer.parseInt(path.substring(6, path.length() - 4));
        int rate = 8000, samples = 10 * rate;
        ByteBuffer wav = ByteBuffer.allocate(46 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(38 + samples).put("WAVEfmt ".getBytes()).putInt(18)
                .putShort((short) 7).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1)
                .putShort((short) 8).putShort((short) 0).put("data".getBytes()).putInt(samples);
        double pitch = 220 + 10 * (chapterId % 100);
        for (int i = 0; i < samples; i++) wav.put(muLaw(8000 * Math.sin(2 * Math.PI * pitch * i / rate)));
        return wav.array();
    }

    /** G.711 mu-law: the sign, the segment of the biased magnitude and its top four bits, inverted. */
    private static byte muLaw(double sample) {
        int magnitude = Math.min((int) Math.abs(sample), 32635) + 132;
        int segment = 31 - Integer.numberOfLeadingZeros(magnitude) - 7;
        int code = (sample < 0 ? 0x80 : 0) | (segment << 4) | ((magnitude >> (segment + 3)) & 0x0F);
        return (byte) ~code;
    }

    private static boolean has(JsonObject user, String field, int value) {
        return user != null && user.has(field) && user.getAsJsonArray(field).contains(new JsonPrimitive(value));
    }

    private JsonObject detail(LocalServer.Request req) {
        JsonObject v = server.video(req.getInt("id", 0));
        JsonObject detail = new JsonObject();
        detail.addProperty("name", v.get("name").getAsString());
        detail.addProperty("thumb", "");
        detail.addProperty("pay_type", v.get("pay_type").getAsInt());
        detail.addProperty("is_videoshelf", has(server.userOrGuest(req), "shelf", v.get("id").getAsInt()) ? 1 : 0);
        return detail;
    }

    /** Chapter n (from 1) of video v has the id v * 1000 + n. */
    private JsonObject episodes(LocalServer.Request req) {
        JsonObject v = server.video(req.getInt("video_id", 0));
        JsonObject user = server.userOrGuest(req);
        List<JsonObject> all = new ArrayList<>();
        for (int n = 1; n <= v.get("chapters").getAsInt(); n++) all.add(chapter(v.get("id").getAsInt() * 1000 + n, user));
        if (req.getInt("sort_type", 1) == 2) all.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
        return LocalServer.page(all, req);
    }

    /**
     * A chapter with this user's state: a free video's chapters and the first "free_chapters" of a
     * paid one are open to all; the others to a member and to a user who unlocked them. Only an
     * open chapter's source is given.
     */
    private JsonObject chapter(int id, JsonObject user) {
        JsonObject v = server.video(id / 1000);
        int number = id % 1000;
        if (number < 1 || number > v.get("chapters").getAsInt()) throw new LocalServer.Refusal(404, "no chapter " + id);
        boolean open = v.get("pay_type").getAsInt() == 0 || number <= settings().get("free_chapters").getAsInt()
                || (user != null && user.get("vip_status").getAsInt() > 0) || has(user, "unlocked", id);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("video_id", v.get("id").getAsInt());
        c.addProperty("source_path", open ? server.url() + "media/" + id + ".wav" : "");
        c.addProperty("coins", settings().get("chapter_coins").getAsInt());
        c.addProperty("is_vip", v.get("is_vip").getAsInt());
        c.addProperty("is_buy", open ? 1 : 0);
        // A video with a "buyout" (price, symbol, google_product_id) can be bought whole through Google Play.
        c.addProperty("is_buyout", v.has("buyout") ? 1 : 0);
        if (v.has("buyout")) v.getAsJsonObject("buyout").entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        c.addProperty("is_ads", 1);
        c.addProperty("ads_current", adsToday(user));
        c.addProperty("ads_count", settings().get("ads_per_day").getAsInt());
        c.addProperty("watch_ads", settings().get("watch_ads").getAsInt());
        c.addProperty("times", server.data.getAsJsonObject("config").getAsJsonObject("other_ads").get("time").getAsInt());
        c.addProperty("url_ads", settings().get("free_ad_unit").getAsString());
        c.addProperty("user_vip_status", user == null ? 0 : user.get("vip_status").getAsInt());
        c.addProperty("user_coins", user == null ? 0 : user.get("coins").getAsInt());
        c.addProperty("user_coupon", user == null ? 0 : user.get("coupon").getAsInt());
        return c;
    }

    /** The ad unlocks this user made today. */
    private static int adsToday(JsonObject user) {
        if (user == null || !user.has("ads_day") || !user.get("ads_day").getAsString().equals(WelfareEndpoints.today())) return 0;
        return user.get("ads_today").getAsInt();
    }

    /** Type 0 spends the chapter's coins; 1 (a rewarded ad) and 2 (a web ad) use one of today's ad unlocks. */
    private JsonObject buy(LocalServer.Request req) {
        JsonObject user = server.user(req);
        int id = req.getInt("chapter_id", 0);
        JsonObject c = chapter(id, user);
        if (c.get("is_buy").getAsInt() == 0) {
            if (req.getInt("type", 0) == 0) {
                if (c.get("is_vip").getAsInt() == 3) throw new LocalServer.Refusal(403, "this chapter is for members only");
                int coins = user.get("coins").getAsInt() - c.get("coins").getAsInt();
                if (coins < 0) throw new LocalServer.Refusal(402, "not enough coins");
                user.addProperty("coins", String.valueOf(coins));
                JsonObject spent = new JsonObject(); // the coin records' spending (stores)
                spent.addProperty("video_name", server.video(id / 1000).get("name").getAsString());
                spent.addProperty("chapter_title", String.valueOf(id % 1000));
                spent.addProperty("coins", c.get("coins").getAsInt());
                spent.addProperty("fun_type", 0);
                StoreEndpoints.log(user, "expense_log", spent);
            } else {
                int today = adsToday(user);
                if (today >= c.get("ads_count").getAsInt()) throw new LocalServer.Refusal(429, "no ad unlocks left today");
                user.addProperty("ads_day", WelfareEndpoints.today());
                user.addProperty("ads_today", today + 1);
                adClick(user);
            }
            LocalServer.array(user, "unlocked").add(id);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("coins", user.get("coins").getAsString());
        return reply;
    }

    /**
     * Kept on the user's "look_time": {id, video_id, read_minute, start, end}; the chapter goes to the
     * front of the user's "history" {video_id, chapter_id, time}, one entry a video.
     */
    private JsonObject lookTime(LocalServer.Request req) {
        JsonObject user = server.user(req);
        JsonObject watched = new JsonObject();
        watched.addProperty("video_id", req.getInt("videoId", 0));
        watched.addProperty("chapter_id", req.getInt("id", 0));
        watched.addProperty("time", Long.parseLong(req.get("end")));
        JsonArray history = new JsonArray();
        history.add(watched);
        if (user.has("history")) user.getAsJsonArray("history").forEach(h -> {
            if (h.getAsJsonObject().get("video_id").getAsInt() != req.getInt("videoId", 0)) history.add(h);
        });
        user.add("history", history);
        JsonObject look = new JsonObject();
        look.addProperty("id", req.getInt("id", 0));
        look.addProperty("video_id", req.getInt("videoId", 0));
        for (String field : new String[] {"read_minute", "start", "end"}) look.addProperty(field, Long.parseLong(req.get(field)));
        LocalServer.array(user, "look_time").add(look);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        return reply;
    }

    private JsonObject adUnit(String setting) {
        JsonObject ad = new JsonObject();
        ad.addProperty("url", settings().get(setting).getAsString());
        return ad;
    }

    /** Counts the ads a user watched (for the ads rank) under "ads_watched". */
    private static JsonObject adClick(JsonObject user) {
        if (user != null) user.addProperty("ads_watched", LocalServer.intOf(user, "ads_watched") + 1);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        return reply;
    }

    /** The users by ads watched, most first. */
    private JsonObject adsRank() {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : server.users()) if (u.has("ads_watched")) users.add(u);
        users.sort(Comparator.comparingInt((JsonObject u) -> u.get("ads_watched").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            JsonObject row = new JsonObject();
            row.addProperty("rank_column", list.size() + 1);
            row.addProperty("user_id", u.get("id").getAsInt());
            row.addProperty("user_name", u.get("user_name").getAsString());
            row.addProperty("avatar", u.get("avatar").getAsString());
            row.addProperty("num", u.get("ads_watched").getAsInt());
            list.add(row);
        }
        JsonObject rank = new JsonObject();
        rank.add("rank_list", list);
        return rank;
    }
}
