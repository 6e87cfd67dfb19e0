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
        JsonArray navigation = new JsonArray();
        data.array("nine_navigation").forEach(e -> navigation.add(withPic(data, e)));
        answer.add("navigation", navigation);
        answer.add("tabs", data.array("nine_tabs"));
        return answer;
    }

    private static Object goods(Map<String, String> fields, Data data) {
        String tag = Data.field(fields, "tag");
        if (tag.isEmpty()) {
            throw new BadRequest("tag is required");
        }
        List<JsonElement> matching = new ArrayList<>();
        for (JsonElement e : data.array("nine_goods")) {
            if (e.getAsJsonObject().getAsJsonArray("tags").contains(new JsonPrimitive(tag))) {
                matching.add(e);
            }
        }
        return Data.page(matching, Data.intField(fields, "page", 1), Data.intField(fields, "pageSize", 10), e -> withPic(data, e));
    }

    private static JsonObject withPic(Data data, JsonElement item) {
        JsonObject copy = item.getAsJsonObject().deepCopy();
        copy.remove("tags");
        copy.addProperty("pic", data.img(copy.get("pic").getAsString()));
        return copy;
    }
}
