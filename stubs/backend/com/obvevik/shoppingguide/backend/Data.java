package com.obvevik.shoppingguide.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

/** The data set in memory. Routes run one at a time (BackendStub synchronizes on it). */
public class Data {
    public final JsonObject root;
    public final String baseUrl;

    public Data(JsonObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
    }

    /** The array under key, created empty when absent. */
    public JsonArray array(String key) {
        if (!root.has(key) || !root.get(key).isJsonArray()) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    public String string(String key) {
        JsonElement e = root.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The URL of the picture named name, or "" when name is empty. */
    public String img(String name) {
        return name == null || name.isEmpty() ? "" : baseUrl + "img/" + name + ".png";
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String field(java.util.Map<String, String> fields, String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    public static int intField(java.util.Map<String, String> fields, String key, int def) {
        String v = field(fields, key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new BadRequest(key + " is not a number");
        }
    }

    /** Page pageNo (from 1) of pageSize items, each as answer makes it: {"total", "page", "list"}. */
    public static <T> JsonObject page(List<T> items, int pageNo, int pageSize, Function<T, JsonElement> answer) {
        if (pageNo < 1 || pageSize < 1) {
            throw new BadRequest("the page and its size start at 1");
        }
        JsonArray list = new JsonArray();
        int from = Math.min((pageNo - 1) * pageSize, items.size());
        for (T item : items.subList(from, Math.min(from + pageSize, items.size()))) {
            list.add(answer.apply(item));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.addProperty("page", pageNo);
        page.add("list", list);
        return page;
    }
}
