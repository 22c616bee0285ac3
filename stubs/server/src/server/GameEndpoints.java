// The local server's vote game: the videos ranked by a week's votes, each video's voters,
// the game's text, the latest votes and the rewarded ad of an ad vote. The votes are data "votes"
// ({user_id, user_name, avatar, video_id, week, number, coins, time}): FeedEndpoints seeds them, its
// App.Movie.SaveVote adds to them and its week(n) names the weeks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GameEndpoints extends LocalServer.Endpoints {

    GameEndpoints(LocalServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.Movie.VoteCurrentWeekList":
                return LocalServer.page(ranking(FeedEndpoints.week(0)), req);
            case "App.Movie.VoteWeekList":
                return LocalServer.page(ranking(req.get("week")), req);
            case "App.Movie.VoteGameText":
                return server.data.get("vote_game_text");
            case "App.Movie.GetVoteNewUser":
                return latestVotes(10);
            case "App.Movie.VideoVoteInfo": {
                JsonObject info = new JsonObject();
                info.addProperty("video_id", req.getInt("video_id", 0));
                info.addProperty("number", voters(req.getInt("video_id", 0), FeedEndpoints.week(0)).stream()
                        .mapToInt(v -> v.get("number").getAsInt()).sum());
                return info;
            }
            case "App.Movie.VoteCurrentWeekUser":
                return LocalServer.page(voters(req.getInt("video_id", 0), FeedEndpoints.week(0)), req);
            case "App.Movie.VoteWeekUser":
            case "App.Movie.FindWeekUserRank":
                return LocalServer.page(voters(req.getInt("video_id", 0), req.get("week")), req);
            case "App.PersonTask.ReportAdsShow":
                return adShown(server.user(req));
            case "App.PersonTask.ReportAdsClick": {
                JsonObject user = server.user(req);
                user.addProperty("ads_clicked", LocalServer.intOf(user, "ads_clicked") + 1);
                return LocalServer.reply("success", "");
            }
            default:
                return null;
        }
    }

    /** The videos by their votes in [week], most first, each with its week and top five voters. */
    private List<JsonObject> ranking(String week) {
        List<JsonObject> videos = server.videos(v -> true, LocalServer.byId());
        for (JsonObject video : videos) {
            List<JsonObject> voters = voters(video.get("id").getAsInt(), week);
            int number = voters.stream().mapToInt(v -> v.get("number").getAsInt()).sum();
            JsonArray top = new JsonArray();
            voters.stream().limit(5).forEach(v -> {
                JsonObject item = new JsonObject();
                item.add("user_id", v.get("user_id"));
                item.add("number", v.get("number"));
                item.add("avatar", v.get("avatar"));
                top.add(item);
            });
            video.addProperty("number", number);
            video.addProperty("week", week);
            video.add("user_rank", top);
            video.addProperty("is_rewards", number > 0 ? 1 : 0);
        }
        videos.sort(Comparator.comparingInt((JsonObject v) -> v.get("number").getAsInt()).reversed());
        return videos;
    }

    /** The users who voted for the video in [week], with their votes and coins summed, most votes first. */
    private List<JsonObject> voters(int videoId, String week) {
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        for (JsonElement e : server.data.getAsJsonArray("votes")) {
            JsonObject vote = e.getAsJsonObject();
            if (vote.get("video_id").getAsInt() != videoId || !vote.get("week").getAsString().equals(week)) continue;
            JsonObject voter = byUser.computeIfAbsent(vote.get("user_id").getAsString(), id -> {
                JsonObject v = new JsonObject();
                v.add("user_id", vote.get("user_id"));
                v.add("user_name", vote.get("user_name"));
                v.add("avatar", vote.get("avatar"));
                v.addProperty("number", 0);
                v.addProperty("coins", 0);
                return v;
            });
            voter.addProperty("number", LocalServer.intOf(voter, "number") + vote.get("number").getAsInt());
            voter.addProperty("coins", LocalServer.intOf(voter, "coins") + LocalServer.intOf(vote, "coins"));
        }
        List<JsonObject> voters = new ArrayList<>(byUser.values());
        voters.sort(Comparator.comparingInt((JsonObject v) -> v.get("number").getAsInt()).reversed());
        for (int i = 0; i < voters.size(); i++) voters.get(i).addProperty("id", i + 1);
        return voters;
    }

    /** The [limit] latest votes, newest first, with the names of their voters and videos. */
    private JsonObject latestVotes(int limit) {
        List<JsonObject> votes = new ArrayList<>();
        server.data.getAsJsonArray("votes").forEach(e -> votes.add(e.getAsJsonObject()));
        votes.sort(Comparator.comparingLong((JsonObject v) -> v.get("time").getAsLong()).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject vote : votes.subList(0, Math.min(limit, votes.size()))) {
            JsonObject item = new JsonObject();
            item.add("user_id", vote.get("user_id"));
            item.add("user_name", vote.get("user_name"));
            item.add("number", vote.get("number"));
            item.add("time", vote.get("time"));
            for (JsonElement v : server.data.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("id").getAsInt() == vote.get("video_id").getAsInt()) item.add("video_name", v.getAsJsonObject().get("name"));
            }
            items.add(item);
        }
        return LocalServer.list(items, votes.size());
    }

    /** The rewarded ad of a vote: the game's ad unit while the user's ads today are under the daily count, else none (""). */
    private JsonObject adShown(JsonObject user) {
        JsonObject ads = server.data.getAsJsonObject("game_ads");
        String today = WelfareEndpoints.today();
        if (!user.has("game_ads_day") || !user.get("game_ads_day").getAsString().equals(today)) {
            user.addProperty("game_ads_day", today);
            user.addProperty("ads_shown", 0);
        }
        int shown = LocalServer.intOf(user, "ads_shown");
        JsonObject ad = new JsonObject();
        ad.addProperty("url", shown < ads.get("per_day").getAsInt() ? ads.get("unit").getAsString() : "");
        user.addProperty("ads_shown", shown + 1);
        return ad;
    }
}
