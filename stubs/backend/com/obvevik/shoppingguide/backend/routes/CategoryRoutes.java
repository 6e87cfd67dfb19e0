package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;

import java.util.Map;

/** Category routes: the two-level category list; picture names in the data set become URLs here. */
public class CategoryRoutes {
    public static void register(Map<String, Route> routes) {
        routes.put("list/cates", CategoryRoutes::cates);
    }

    private static Object cates(Map<String, String> fields, Data data) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array("categories")) {
            JsonObject level1 = category(data, e.getAsJsonObject());
            JsonArray children = new JsonArray();
            JsonElement given = e.getAsJsonObject().get("children");
            if (given != null && given.isJsonArray()) {
                for (JsonElement c : given.getAsJsonArray()) {
                    children.add(category(data, c.getAsJsonObject()));
                }
            }
            level1.add("children", children);
            list.add(level1);
        }
        return list;
    }

    private static JsonObject category(Data data, JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.addProperty("name", c.get("name").getAsString());
        out.addProperty("image", data.img(c.has("image") ? c.get("image").getAsString() : ""));
        return out;
    }
}
