// The local server's answers for the mine tab and the account screens: replies,
// the new-user reward, the support e-mail, watch history, the shelf list, auto-buy, feedback with
// its images, refunds and bank-transfer records. A user's lists live on the user's JsonObject and
// start from data.json "accounts"."<user id>" the first time one of these services serves the user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class MineEndpoints extends LocalServer.Endpoints {
    /** The uploaded images by their path. */
    private final Map<String, byte[]> files = new HashMap<>();

    MineEndpoints(LocalServer server) {
        super(server);
    }

    /** An uploaded image, served at the address its upload answered. */
    @Override
    byte[] file(String path) {
        return files.get(path);
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.Person.Replies": {
                JsonObject msg = new JsonObject();
                msg.addProperty("num", req.get("token").isEmpty() ? 0 : user(req).get("replies").getAsInt());
                return msg;
            }
            case "App.PersonTask.newUserLogin":
                return LocalServer.reply("success", server.data.get("new_user_coins").getAsString());
            case "App.MovieHome.Email": {
                JsonObject email = new JsonObject();
                email.add("email", server.data.get("email"));
                return email;
            }
            case "App.Movie.Past":
                return LocalServer.page(history(user(req)), req);
            case "App.Movie.DelPast": {
                Set<String> ids = new HashSet<>(Arrays.asList(req.get("ids").split(",")));
                removeIf(user(req).getAsJsonArray("history"), e -> ids.contains(e.getAsJsonObject().get("video_id").getAsString()));
                return LocalServer.reply("success", "");
            }
            case "App.Movie.MovieMineList":
                return LocalServer.page(videosOf(user(req).getAsJsonArray("shelf")), req);
            case "App.Person.AutoBuyListMovie":
                return LocalServer.page(videosOf(user(req).getAsJsonArray("auto_buy")), req);
            case "App.Person.AutoBuy":
            case "App.Person.AutoBuyMovie": {
                JsonArray autoBuy = user(req).getAsJsonArray("auto_buy");
                int videoId = req.getInt("video_id", 0);
                removeIf(autoBuy, e -> e.getAsInt() == videoId);
                if (req.getInt("type", 0) == 1) prepend(autoBuy, new com.google.gson.JsonPrimitive(videoId));
                return LocalServer.reply("success", "");
            }
            case "App.Feedback_All.Add": {
                JsonObject feedback = new JsonObject();
                for (String field : new String[]{"type", "content", "contact", "images"}) feedback.addProperty(field, req.get(field));
                feedback.addProperty("time", now());
                user(req).getAsJsonArray("feedback").add(feedback);
                return new JsonObject();
            }
            case "App.Transfer.Home": {
                // The form's one part, the file: its bytes lie between the part's headers and the closing boundary.
                String form = new String(req.body, StandardCharsets.ISO_8859_1);
                int from = form.indexOf("\r\n\r\n") + 4, to = form.lastIndexOf("\r\n--");
                if (from < 4 || to <= from) throw new LocalServer.Refusal(400, "no file content");
                String path = "files/" + (files.size() + 1) + ".jpg";
                files.put(path, Arrays.copyOfRange(req.body, from, to));
                JsonObject image = new JsonObject();
                image.addProperty("url", server.url() + path);
                return image;
            }
            case "App.Refund.RefundList":
                return LocalServer.page(objects(user(req).getAsJsonArray("refunds")), req);
            case "App.Refund.Details":
                return byId(user(req).getAsJsonArray("refunds"), req);
            case "App.Remit.GetRemitList":
                return LocalServer.page(objects(user(req).getAsJsonArray("remits")), req);
            case "App.Remit.GetRemitById":
                return byId(user(req).getAsJsonArray("remits"), req);
            case "App.Remit.EditRemitImg":
                byId(user(req).getAsJsonArray("remits"), req).addProperty("img", req.get("img"));
                return new JsonObject();
            case "App.Remit.EditRemitStatus": {
                // Its one caller is the transfer screen's "I have transferred": the record stays under review ("0").
                JsonObject remit = byId(user(req).getAsJsonArray("remits"), req);
                if (!remit.get("status").getAsString().equals("0")) throw new LocalServer.Refusal(400, "the transfer is closed");
                remit.addProperty("transferred", 1);
                return new JsonObject();
            }
            default:
                return null;
        }
    }

    /** The request's user, with the lists these services keep (from the account's seed the first time: "replies" is set last). */
    private JsonObject user(LocalServer.Request req) {
        JsonObject user = server.user(req);
        if (!user.has("replies")) {
            JsonObject accounts = server.data.getAsJsonObject("accounts");
            JsonObject seed = accounts.has(user.get("id").getAsString())
                    ? accounts.getAsJsonObject(user.get("id").getAsString()) : new JsonObject();
            for (String list : new String[]{"history", "shelf", "auto_buy", "remits", "refunds", "feedback"}) {
                if (!user.has(list)) user.add(list, seed.has(list) ? seed.get(list).deepCopy() : new JsonArray());
            }
            user.addProperty("replies", seed.has("replies") ? seed.get("replies").getAsInt() : 0);
        }
        return user;
    }

    /** The user's history as list items (VideoInfo): one a video, newest first, id = the video's id. */
    private List<JsonObject> history(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : user.getAsJsonArray("history")) {
            JsonObject entry = e.getAsJsonObject();
            for (JsonObject video : videosOf(single(entry.get("video_id")))) {
                video.add("chapter_id", entry.get("chapter_id"));
                out.add(video);
            }
        }
        return out;
    }

    /** The videos of the ids, in the ids' order, as list items with a cover address. */
    private List<JsonObject> videosOf(JsonArray ids) {
        List<JsonObject> all = server.videos(v -> true, (a, b) -> 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            for (JsonObject video : all) {
                if (video.get("id").getAsInt() != id.getAsInt()) continue;
                video.addProperty("thumb", server.url() + "cover/" + id.getAsInt() + ".jpg");
                out.add(video);
            }
        }
        return out;
    }

    private static JsonObject byId(JsonArray records, LocalServer.Request req) {
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.get("id"))) return e.getAsJsonObject();
        }
        throw new LocalServer.Refusal(404, "no record " + req.get("id"));
    }

    private static List<JsonObject> objects(JsonArray records) {
        List<JsonObject> out = new ArrayList<>();
        records.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static void removeIf(JsonArray array, Predicate<JsonElement> test) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (test.test(array.get(i))) array.remove(i);
        }
    }

    private static void prepend(JsonArray array, JsonElement e) {
        JsonArray rest = array.deepCopy();
        while (array.size() > 0) array.remove(0);
        array.add(e);
        array.addAll(rest);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
