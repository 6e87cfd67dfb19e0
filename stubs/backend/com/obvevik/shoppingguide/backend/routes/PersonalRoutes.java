package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevik.shoppingguide.backend.BadRequest;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;

import java.util.Map;

/**
 * Personal-centre routes: the signed-in user's centre data, found by the session token (a token the
 * data set doesn't know is a new user of that name); the configured activity picture and tool grids.
 */
public class PersonalRoutes {
    public static void register(Map<String, Route> routes) {
        routes.put("personal/center", PersonalRoutes::center);
        routes.put("personal/config", PersonalRoutes::config);
    }

    private static Object center(Map<String, String> fields, Data data) {
        String token = Data.field(fields, "token");
        if (token.isEmpty()) {
            throw new BadRequest("not signed in");
        }
        JsonObject users = data.root.getAsJsonObject("users");
        JsonObject user = users.has(token) ? users.getAsJsonObject(token) : new JsonObject();
        boolean signed = user.has("signed_today") && user.get("signed_today").getAsBoolean();
        int days = user.has("sign_days") ? user.get("sign_days").getAsInt() : 0;
        JsonObject out = new JsonObject();
        out.addProperty("name", user.has("name") ? user.get("name").getAsString() : token);
        out.addProperty("picture", data.img(user.has("picture") ? user.get("picture").getAsString() : ""));
        out.addProperty("sign_remind", signed ? "已连续签到" + days + "天" : "去签到");
        out.addProperty("not_sign_remind", signed ? "" : "今天还没签到");
        out.addProperty("points", user.has("points") ? user.get("points").getAsInt() : 0);
        out.addProperty("estimate_this_month", user.has("estimate_this_month") ? user.get("estimate_this_month").getAsString() : "0");
        out.addProperty("estimate_last_month", user.has("estimate_last_month") ? user.get("estimate_last_month").getAsString() : "0");
        return out;
    }

    private static Object config(Map<String, String> fields, Data data) {
        JsonObject config = data.root.getAsJsonObject("personal_config");
        JsonObject out = new JsonObject();
        out.addProperty("act_pic", data.img(config.get("act_pic").getAsString()));
        for (String grid : new String[]{"tk_tools", "activities", "tools"}) {
            JsonArray tools = new JsonArray();
            for (JsonElement e : config.getAsJsonArray(grid)) {
                JsonObject tool = new JsonObject();
                tool.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                tool.addProperty("pic", data.img(e.getAsJsonObject().get("pic").getAsString()));
                tools.add(tool);
            }
            out.add(grid, tools);
        }
        return out;
    }
}
