// Stand-in for the app's backend, part of LocalServer: the services of the first run, the login and
// the main screen's start (visitor uid, deep-link and sysId reports, the app rating), with their
// state in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class LoginEndpoints extends LocalServer.Endpoints {
    /** The visitors given a uid (a deep-link report is kept in server.requests alone). */
    final JsonArray visitors = new JsonArray();

    LoginEndpoints(LocalServer server) {
        super(server);
    }

    @Override
    JsonElement answer(String service, LocalServer.Request req) {
        switch (service) {
            case "App.SignIn.Firebase":
                // A device that the server has blocked ("blocked_devices") can't log in; else the
                // server's own sign-in answers.
                JsonArray blocked = server.data.getAsJsonArray("blocked_devices");
                if (blocked != null && blocked.contains(new JsonPrimitive(req.get("deviceId")))) {
                    throw new LocalServer.Refusal(403, "This device has been blocked");
                }
                return null;
            case "App.MovieHome.Visitor": {
                JsonObject visitor = new JsonObject();
                visitor.addProperty("uid", "visitor-" + (visitors.size() + 1));
                visitor.addProperty("sys_id", req.get("sysId"));
                visitors.add(visitor);
                return visitor;
            }
            case "App.MovieHome.Depth":
                return new JsonObject();
            case "App.Person.UpdateBySysId": {
                JsonObject user = server.user(req);
                if (req.get("field").equals("sysId")) user.addProperty("sys_id", Integer.parseInt(req.get("value")));
                // The personal info screen edits the name and the signature.
                if (req.get("field").equals("user_name") || req.get("field").equals("sign")) user.addProperty(req.get("field"), req.get("value"));
                return user;
            }
            case "App.PersonTask.QueryAppStar": {
                // The rating prompt is asked for until the user has rated the app.
                JsonObject status = new JsonObject();
                status.addProperty("status", !server.user(req).has("app_star"));
                return status;
            }
            case "App.PersonTask.SaveAppStar":
                server.user(req).addProperty("app_star", req.getInt("number", 0));
                return new JsonObject();
            default:
                return null;
        }
    }
}
