// The local server's answers for the welfare tab (part of the stand-in backend, see LocalServer):
// the seven-day sign-in and its ad, the new-comer, daily and daily ad tasks with each user's
// progress and one-time rewards, the ad-task records, and the task-review list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WelfareEndpoints extends LocalServer.Endpoints {
    /** The day each request of server.requests was seen on, filled in as this group is asked. */
    private final List<String> requestDays = new ArrayList<>();

    WelfareEndpoints(LocalServer server) {
        super(server);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        while (requestDays.size() < server.requests.size()) requestDays.add(today());
        switch (service) {
            case "App.PersonSign.QueryList":
                return signList(server.userOrGuest(req));
            case "App.PersonSign.SignIn": {
                JsonArray items = new JsonArray();
                items.add(signIn(server.user(req), 1));
                return LocalServer.list(items, 1);
            }
            case "App.PersonSign.SignInAds": {
                JsonObject offer = new JsonObject();
                boolean used = today().equals(string(server.user(req), "sign_ad_day"));
                offer.add("items", used ? JsonNull.INSTANCE : server.data.get("sign_ad"));
                return offer;
            }
            case "App.PersonTask.SignRewardAds":
                return signRewardAds(server.user(req));
            case "App.PersonTask.QueryList2":
                return taskList(server.userOrGuest(req));
            case "App.PersonTask.QueryTaskGift":
                return claim(server.user(req), req.getInt("task_id", 0));
            case "App.PersonTask.QueryTaskGiftAds": {
                // Without a task id the call belongs to the player's free unlock, not to a task.
                if (req.get("task_id").isEmpty()) return null;
                JsonObject reply = claim(server.user(req), req.getInt("task_id", 0));
                JsonArray items = new JsonArray();
                items.add(reply);
                return LocalServer.list(items, 1);
            }
            case "App.PersonTask.SaveTaskLookAds":
                return adDone(server.user(req), req.getInt("task_id", 0), true, "");
            case "App.PersonTask.TaskRewardAds":
                return adDone(server.user(req), req.getInt("task_id", 0), false, req.get("url"));
            case "App.PersonTask.QueryTaskAdsCert": {
                List<JsonObject> certs = new ArrayList<>();
                LocalServer.array(server.user(req), "task_certs").forEach(c -> certs.add(c.getAsJsonObject()));
                return LocalServer.page(certs, req);
            }
            default:
                return null;
        }
    }

    // --- sign-in -------------------------------------------------------------------------

    /** Days signed in the current run: the run goes on from yesterday, a full week starts over. */
    private static int signDays(JsonObject user) {
        String last = string(user, "sign_last");
        int days = user.has("sign_days") ? user.get("sign_days").getAsInt() : 0;
        if (last.equals(today())) return days;
        if (last.equals(LocalDate.now().minusDays(1).toString()) && days < 7) return days;
        return 0;
    }

    /** The seven days and the user's run (a guest has none). */
    private JsonObject signList(JsonObject user) {
        JsonArray days = server.data.getAsJsonArray("sign_list");
        JsonObject list = LocalServer.list(days, days.size());
        list.addProperty("sign_days", user == null ? 0 : signDays(user));
        return list;
    }

    /** Signs the user in for today with the day's coins times [multiple]; refused once signed. */
    private JsonObject signIn(JsonObject user, int multiple) {
        if (today().equals(string(user, "sign_last"))) return LocalServer.reply("signed", "0");
        int day = signDays(user) + 1;
        int coins = dayCoins(day) * multiple;
        user.addProperty("sign_days", day);
        user.addProperty("sign_last", today());
        return reward(user, coins, "Sign-in day " + day);
    }

    private int dayCoins(int day) {
        return server.data.getAsJsonArray("sign_list").get(day - 1).getAsJsonObject().get("coins").getAsInt();
    }

    /**
     * The sign-in ad, once a day: before today's sign-in it signs in with the day's coins times the
     * ad's multiple; after it, it adds what the multiple gives beyond the coins already given.
     */
    private JsonObject signRewardAds(JsonObject user) {
        if (today().equals(string(user, "sign_ad_day"))) return LocalServer.reply("used", "0");
        user.addProperty("sign_ad_day", today());
        int multiple = server.data.getAsJsonObject("sign_ad").get("multiple").getAsInt();
        if (!today().equals(string(user, "sign_last"))) return signIn(user, multiple);
        return reward(user, dayCoins(signDays(user)) * (multiple - 1), "Sign-in ad");
    }

    // --- tasks ---------------------------------------------------------------------------

    /** The tasks with the user's progress (a guest has none). */
    private JsonObject taskList(JsonObject user) {
        JsonObject reply = new JsonObject();
        for (Map.Entry<String, JsonElement> group : server.data.getAsJsonObject("tasks").entrySet()) {
            JsonArray tasks = new JsonArray();
            for (JsonElement t : group.getValue().getAsJsonArray()) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                int done = user == null ? 0 : progress(user, task);
                int goal = task.get("task_identify").getAsInt() == 9 ? task.get("unit_num").getAsInt() : task.get("times").getAsInt();
                task.addProperty("speed", Math.min(done, task.get("times").getAsInt()));
                task.addProperty("read_time", Math.min(done, task.get("unit_num").getAsInt()));
                task.addProperty("task_status", user != null && state(user, task).has("claimed") ? 2 : done >= goal ? 1 : 0);
                task.remove("done_by");
                task.remove("done_if");
                task.remove("undone");
                task.remove("done_today");
                tasks.add(task);
            }
            reply.add(group.getKey(), tasks);
        }
        return reply;
    }

    /** The task, with the group it is in as "group". */
    private JsonObject task(int id) {
        for (Map.Entry<String, JsonElement> group : server.data.getAsJsonObject("tasks").entrySet()) {
            for (JsonElement t : group.getValue().getAsJsonArray()) {
                if (t.getAsJsonObject().get("id").getAsInt() != id) continue;
                JsonObject task = t.getAsJsonObject().deepCopy();
                task.addProperty("group", group.getKey());
                return task;
            }
        }
        throw new LocalServer.Refusal(404, "no task " + id);
    }

    /** The user's state of a task; a daily task's state is today's. */
    private static JsonObject state(JsonObject user, JsonObject task) {
        if (!user.has("tasks")) user.add("tasks", new JsonObject());
        JsonObject states = user.getAsJsonObject("tasks");
        String id = task.get("id").getAsString();
        boolean once = task.get("task_type").getAsInt() == 1;
        if (!states.has(id) || !once && !today().equals(string(states.getAsJsonObject(id), "day"))) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("day", today());
            fresh.addProperty("ads", 0);
            states.add(id, fresh);
        }
        return states.getAsJsonObject(id);
    }

    /**
     * How far the user is with a task: ad tasks count their ads; others count the user's requests
     * of their "done_by" service (daily ones today's), or are done once the user's "done_if" field
     * is no longer "undone", or once the user's "done_today" field (a day) is today.
     */
    private int progress(JsonObject user, JsonObject task) {
        if (task.has("done_today")) {
            return today().equals(string(user, task.get("done_today").getAsString())) ? task.get("times").getAsInt() : 0;
        }
        if (task.has("done_if")) {
            String field = task.get("done_if").getAsString();
            boolean done = user.has(field) && !user.get(field).getAsString().equals(string(task, "undone"));
            return done ? task.get("times").getAsInt() : 0;
        }
        if (!task.has("done_by")) return state(user, task).get("ads").getAsInt();
        boolean once = task.get("task_type").getAsInt() == 1;
        String token = user.get("token").getAsString();
        int count = 0;
        for (int i = 0; i < server.requests.size(); i++) {
            Map<String, String> r = server.requests.get(i);
            if (task.get("done_by").getAsString().equals(r.get("service")) && token.equals(r.get("token"))
                    && (once || requestDays.get(i).equals(today()))) count++;
        }
        return count;
    }

    /** A finished task's coins, once; refused while it is unfinished or after it was claimed. */
    private JsonObject claim(JsonObject user, int id) {
        JsonObject task = task(id);
        JsonObject state = state(user, task);
        int goal = task.get("task_identify").getAsInt() == 9 ? task.get("unit_num").getAsInt() : task.get("times").getAsInt();
        if (state.has("claimed") || progress(user, task) < goal) return LocalServer.reply("fail", "0");
        state.addProperty("claimed", true);
        return reward(user, task.get("coins").getAsInt(), task.get("title_en").getAsString());
    }

    /**
     * One ad of a daily ad task: a rewarded one (look) for a free-watch task (identify 11), a web
     * one for the others, whose page must be the task's; kept as an ad-task record.
     */
    private JsonObject adDone(JsonObject user, int id, boolean look, String url) {
        JsonObject task = task(id);
        JsonObject state = state(user, task);
        boolean freeWatch = task.get("task_identify").getAsInt() == 11;
        if (!task.get("group").getAsString().equals("daily_ad") || look != freeWatch
                || !look && !url.equals(task.get("url").getAsString())
                || state.get("ads").getAsInt() >= task.get("times").getAsInt()) return LocalServer.reply("fail", "0");
        state.addProperty("ads", state.get("ads").getAsInt() + 1);
        JsonObject record = new JsonObject();
        record.addProperty("task_id", id);
        record.addProperty("kind", look ? "look" : "web");
        record.addProperty("url", look ? task.get("url").getAsString() : url);
        record.addProperty("day", today());
        LocalServer.array(user, "ad_tasks").add(record);
        return LocalServer.reply("success", "0");
    }

    // --- helpers -------------------------------------------------------------------------

    /** Adds the coins to the user's and to the user's reward log (the stores' task records). */
    private static JsonObject reward(JsonObject user, int coins, String title) {
        user.addProperty("coins", String.valueOf(Integer.parseInt(user.get("coins").getAsString()) + coins));
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("coins", coins);
        StoreEndpoints.log(user, "reward_log", entry);
        return LocalServer.reply("success", String.valueOf(coins));
    }

    private static String string(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
