package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obvevik.shoppingguide.backend.BadRequest;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 9.9 routes: the tab's navigation entries and category tabs, and the goods of a tag page by page. */
public class NineRoutes {
    public static void register(Map<String, Route> routes) {
        routes.put("nine/index", NineRoutes::index);
        routes.put("nine/goods", NineRoutes::goods);
    }

    private static Object index(Map<String, String> fields, Data data) {
        JsonObject answer = new JsonObject();
        answer.add("navigation", withImages(data, data.array("nine_navigation")));
        answer.add("tabs", data.array("nine_tabs"));
        return answer;
    }

    private static Object goods(Map<String, String> fields, Data data) {
        String tag = Data.field(fields, "tag");
        if (tag.isEmpty()) {
            throw new BadRequest("tag is required");
        }
        int page = Data.intField(fields, "page", 1);
        int pageSize = Data.intField(fields, "pageSize", 10);
        if (page < 1 || pageSize < 1) {
            throw new BadRequest("page and pageSize start at 1");
        }
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement e : data.array("nine_goods")) {
            if (e.getAsJsonObject().getAsJsonArray("tags").contains(new JsonPrimitive(tag))) {
                matching.add(e);
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.min((page - 1) * pageSize, matching.size());
        matching.subList(from, Math.min(from + pageSize, matching.size())).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("total", matching.size());
        answer.addProperty("page", page);
        answer.add("list", withImages(data, list));
        return answer;
    }

    private static JsonArray withImages(Data data, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject copy = e.getAsJsonObject().deepCopy();
            copy.remove("tags");
            copy.addProperty("pic", data.img(copy.get("pic").getAsString()));
            out.add(copy);
        }
        return out;
    }
}
