package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home routes: the home data (hot words, tabs, the signed-in user's sign-in and message state, the
 * float ad), the pick goods by page, and the web columns' pages the tabs link to (GET column/<id>).
 */
public class HomeRoutes {
    private static final int PAGE_SIZE = 20;

    public static void register(Map<String, Route> routes) {
        routes.put("home/index", HomeRoutes::index);
        routes.put("home/pick-goods", HomeRoutes::pickGoods);
    }

    private static Object index(Map<String, String> fields, Data data) {
        JsonObject user = data.root.getAsJsonObject("users").getAsJsonObject(Data.field(fields, "token"));
        JsonArray tabs = new JsonArray();
        for (JsonElement e : data.array("home_tabs")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject tab = new JsonObject();
            tab.add("id", t.get("id"));
            tab.add("name", t.get("name"));
            tab.addProperty("url", t.has("html") ? data.baseUrl + "column/" + t.get("id").getAsString() : "");
            tabs.add(tab);
        }
        JsonObject out = new JsonObject();
        out.add("hotWords", data.array("home_hot_words"));
        out.add("tabs", tabs);
        out.addProperty("signed", user != null && user.has("signed_today") && user.get("signed_today").getAsBoolean());
        out.addProperty("unread", user != null && user.has("unread") ? user.get("unread").getAsInt() : 0);
        out.addProperty("floatAd", data.img(data.string("home_float_ad")));
        return out;
    }

    private static Object pickGoods(Map<String, String> fields, Data data) {
        List<JsonElement> all = new ArrayList<>();
        data.array("home_pick_goods").forEach(all::add);
        return Data.page(all, Data.intField(fields, "page", 1), PAGE_SIZE, e -> {
            JsonObject goods = e.getAsJsonObject().deepCopy();
            goods.addProperty("pic", data.img(goods.get("pic").getAsString()));
            return goods;
        });
    }

    public static void column(HttpExchange ex, Data data) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/column/".length());
        String html = null;
        synchronized (data) {
            for (JsonElement e : data.array("home_tabs")) {
                JsonObject t = e.getAsJsonObject();
                if (t.has("html") && t.get("id").getAsString().equals(id)) {
                    html = t.get("html").getAsString();
                }
            }
        }
        byte[] body = (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(html == null ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
