// The local server's answers for the home, free and recommend tabs (part of the stand-in backend,
// see LocalServer): free ranking, categories, search, the recommend feed and its look log, the
// home position clicks, the week and first-recharge offers, the shelf, votes and the weekly vote
// history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class FeedEndpoints extends LocalServer.Endpoints {
    /** Videos of one page of the recommend feed. */
    static final int RECOMMEND_PAGE = 5;
    /** Times each video was found by a search, for the hot searches. */
    private final Map<Integer, Integer> searchHits = new HashMap<>();

    FeedEndpoints(LocalServer server) {
        super(server);
        if (!server.data.has("votes")) server.data.add("votes", new JsonArray());
        JsonArray votes = server.data.getAsJsonArray("votes");
        for (int i = 0; i < votes.size(); i++) {
            JsonObject vote = votes.get(i).getAsJsonObject();
            if (!vote.has("weeks_ago")) continue;
            int weeksAgo = vote.remove("weeks_ago").getAsInt();
            vote.addProperty("week", week(weeksAgo));
            // a minute apart, the last seed the latest
            vote.addProperty("time", System.currentTimeMillis() / 1000 - weeksAgo * 604800L - 60L * (votes.size() - i));
        }
    }

    /** The ISO week of [weeksAgo] weeks before now, as "2025-W03". */
    static String week(int weeksAgo) {
        LocalDate day = LocalDate.now().minusWeeks(weeksAgo);
        return String.format(Locale.ROOT, "%d-W%02d", day.get(IsoFields.WEEK_BASED_YEAR), day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.Movie.FreeRanking":
                return LocalServer.page(server.videos(LocalServer.channel(req).and(v -> v.get("pay_type").getAsInt() == 0), LocalServer.byDesc("total_views")), req);
            case "App.MovieTag.Home":
                JsonObject categories = new JsonObject();
                categories.add("category", server.data.getAsJsonArray("categories"));
                return categories;
            case "App.MovieTag.Screening":
                String title = "";
                for (JsonElement c : server.data.getAsJsonArray("categories")) {
                    if (c.getAsJsonObject().get("id").getAsInt() == req.getInt("category_id", 0)) title = c.getAsJsonObject().get("title").getAsString();
                }
                String category = title;
                return LocalServer.page(server.videos(LocalServer.channel(req).and(v -> v.get("category_name").getAsString().equals(category)), LocalServer.byId()), req);
            case "App.Movie.Query":
                return search(req);
            case "App.Movie.HotSearchVideoName":
                return hot(Comparator.comparingInt((JsonObject v) -> searchHits.getOrDefault(v.get("id").getAsInt(), 0)).reversed().thenComparing(LocalServer.byDesc("total_views")), req);
            case "App.Movie.HotQuery":
                return hot(LocalServer.byDesc("total_views"), req);
            case "App.Movie.RecommendList":
                return recommend(req);
            case "App.MovieEpisode.LookLog":
                for (JsonElement v : server.data.getAsJsonArray("videos")) {
                    JsonObject video = v.getAsJsonObject();
                    if (video.get("id").getAsInt() == req.getInt("id", 0) / 1000) video.addProperty("total_views", video.get("total_views").getAsLong() + 1);
                }
                return new JsonObject();
            case "App.MovieHome.Click":
                // a tap on a home position (banner or video), counted by position in data "position_clicks"
                if (!server.data.has("position_clicks")) server.data.add("position_clicks", new JsonObject());
                JsonObject clicks = server.data.getAsJsonObject("position_clicks");
                clicks.addProperty(req.get("position_id"), LocalServer.intOf(clicks, req.get("position_id")) + 1);
                return new JsonObject();
            case "App.Merchandise.isWeek":
                JsonObject week = new JsonObject();
                week.addProperty("is_activity", !week(0).equals(string(server.user(req), "week_discount_week")));
                return week;
            case "App.Merchandise.isLast":
                return firstRecharge(req);
            case "App.Movie.AddMovieMine":
                return shelf(req, true);
            case "App.Movie.DelMovieMine":
                return shelf(req, false);
            case "App.Movie.SaveVote":
                return vote(req);
            case "App.Movie.VoteWeekHistoryList":
                return voteHistory(req);
            default:
                return null;
        }
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    /** The first eight videos in the order given, for the search screen's hot lists. */
    private JsonObject hot(Comparator<JsonObject> order, LocalServer.Request req) {
        List<JsonObject> videos = server.videos(v -> true, order);
        return LocalServer.page(videos.subList(0, Math.min(8, videos.size())), req);
    }

    /** Videos whose name, tag or category holds the keyword (any case); an empty keyword finds none. */
    private JsonObject search(LocalServer.Request req) {
        String keyword = req.get("keyword").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = server.videos(v -> !keyword.isEmpty() && (string(v, "name") + "\n" + string(v, "tag") + "\n" + string(v, "category_name")).toLowerCase(Locale.ROOT).contains(keyword), LocalServer.byDesc("total_views"));
        if (req.getInt("page", 1) == 1) found.forEach(v -> searchHits.merge(v.get("id").getAsInt(), 1, Integer::sum));
        return LocalServer.page(found, req);
    }

    /**
     * The recommend feed: the videos by id after the cursor recommend_id (a video's id), a page at
     * a time; none after the last one.
     */
    private JsonObject recommend(LocalServer.Request req) {
        int cursor = req.getInt("recommend_id", 0);
        List<JsonObject> videos = server.videos(v -> v.get("id").getAsInt() > cursor, LocalServer.byId());
        JsonObject user = server.userOrGuest(req);
        JsonArray shelf = user != null && user.has("shelf") ? user.getAsJsonArray("shelf") : new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonObject video : videos.subList(0, Math.min(RECOMMEND_PAGE, videos.size()))) {
            int id = video.get("id").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", string(video, "name"));
            item.addProperty("description", string(video, "description"));
            item.addProperty("thumb", "");
            item.addProperty("chapter_id", id * 1000 + 1);
            item.addProperty("jump_url", server.url() + "media/" + (id * 1000 + 1) + ".wav");
            item.addProperty("total", Integer.parseInt(video.get("total").getAsString()));
            item.addProperty("videoshelf", shelf.contains(video.get("id")) ? 1 : 0);
            item.addProperty("recommend_id", id);
            items.add(item);
        }
        return LocalServer.list(items, videos.size());
    }

    /** The first-recharge offer: open while the user hasn't recharged, for its time from the first ask. */
    private JsonObject firstRecharge(LocalServer.Request req) {
        JsonObject user = server.userOrGuest(req);
        long now = System.currentTimeMillis() / 1000;
        long left = 0;
        if (user != null && user.get("is_first_recharge").getAsInt() == 1) {
            if (!user.has("first_recharge_end")) user.addProperty("first_recharge_end", now + server.data.get("first_recharge_seconds").getAsLong());
            left = Math.max(0, user.get("first_recharge_end").getAsLong() - now);
        }
        JsonObject status = new JsonObject();
        status.addProperty("is_activity", left > 0);
        status.addProperty("time", left);
        return status;
    }

    /** Adds the video to the user's shelf (newest first), or removes the videos listed. */
    private JsonObject shelf(LocalServer.Request req, boolean add) {
        JsonObject user = server.user(req);
        JsonArray shelf = LocalServer.array(user, "shelf");
        JsonArray kept = new JsonArray();
        if (add) kept.add(req.getInt("video_id", 0));
        List<String> removed = List.of((add ? req.get("video_id") : req.get("video_ids")).split(","));
        shelf.forEach(id -> {
            if (!removed.contains(id.getAsString())) kept.add(id);
        });
        user.add("shelf", kept);
        return LocalServer.reply("success", "");
    }

    /**
     * A vote for a video this week: type 0 spends "vote_coins" coins a vote, and none are cast
     * without enough coins; type 1 is one vote for a watched ad.
     */
    private JsonObject vote(LocalServer.Request req) {
        JsonObject user = server.user(req);
        int type = req.getInt("type", 0);
        int number = type == 0 ? req.getInt("number", 0) : 1;
        int price = type == 0 ? number * server.data.get("vote_coins").getAsInt() : 0;
        int coins = Integer.parseInt(user.get("coins").getAsString());
        if (number <= 0 || price > coins) {
            number = 0;
            price = 0;
        } else {
            user.addProperty("coins", String.valueOf(coins - price));
            JsonObject vote = new JsonObject();
            vote.addProperty("user_id", user.get("id").getAsString());
            vote.addProperty("user_name", string(user, "user_name"));
            vote.addProperty("avatar", string(user, "avatar"));
            vote.addProperty("video_id", req.getInt("video_id", 0));
            vote.addProperty("week", week(0));
            vote.addProperty("number", number);
            vote.addProperty("coins", price);
            vote.addProperty("time", System.currentTimeMillis() / 1000);
            vote.addProperty("type", type);
            server.data.getAsJsonArray("votes").add(vote);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("number", number);
        reply.addProperty("coins", price);
        reply.addProperty("type", type);
        reply.addProperty("user_coins", Integer.parseInt(user.get("coins").getAsString()));
        return reply;
    }

    /** The past weeks that had votes, latest first, each with its five most voted videos. */
    private JsonObject voteHistory(LocalServer.Request req) {
        Map<String, Map<Integer, Integer>> weeks = new LinkedHashMap<>();
        for (JsonElement e : server.data.getAsJsonArray("votes")) {
            JsonObject vote = e.getAsJsonObject();
            if (vote.get("week").getAsString().equals(week(0))) continue;
            weeks.computeIfAbsent(vote.get("week").getAsString(), w -> new HashMap<>())
                    .merge(vote.get("video_id").getAsInt(), vote.get("number").getAsInt(), Integer::sum);
        }
        List<JsonObject> items = new ArrayList<>();
        weeks.forEach((week, votes) -> {
            List<JsonObject> videos = server.videos(v -> votes.containsKey(v.get("id").getAsInt()), LocalServer.byId());
            videos.forEach(v -> v.addProperty("number", votes.get(v.get("id").getAsInt())));
            videos.sort(LocalServer.byDesc("number"));
            JsonArray top = new JsonArray();
            videos.subList(0, Math.min(5, videos.size())).forEach(top::add);
            LocalDate monday = LocalDate.parse(week + "-1", DateTimeFormatter.ISO_WEEK_DATE);
            JsonObject item = new JsonObject();
            item.addProperty("title", monday + " ~ " + monday.with(DayOfWeek.SUNDAY));
            item.addProperty("week", week);
            item.add("videos", top);
            items.add(item);
        });
        items.sort(Comparator.comparing((JsonObject w) -> w.get("week").getAsString()).reversed());
        return LocalServer.page(items, req);
    }
}
