package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevik.shoppingguide.backend.BadRequest;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Favourite routes: the signed-in user's (the token's) favourites, paged; deleting them by ids. Past its end date a favourite is invalid. */
public class FavoriteRoutes {
    public static void register(Map<String, Route> routes) {
        routes.put("favorite/list", FavoriteRoutes::list);
        routes.put("favorite/delete", FavoriteRoutes::delete);
    }

    private static Object list(Map<String, String> fields, Data data) {
        String user = user(fields);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.array("favorites")) {
            if (user.equals(e.getAsJsonObject().get("user").getAsString())) {
                mine.add(e.getAsJsonObject());
            }
        }
        return Data.page(mine, Data.intField(fields, "page", 1), Data.intField(fields, "page_size", 10), f -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", f.get("id").getAsString());
            item.addProperty("title", f.get("title").getAsString());
            item.addProperty("pic", data.img(f.get("pic").getAsString()));
            item.addProperty("price", f.get("price").getAsString());
            item.addProperty("invalid", f.get("end").getAsString().compareTo(Data.today()) < 0);
            return item;
        });
    }

    private static Object delete(Map<String, String> fields, Data data) {
        String user = user(fields);
        List<String> ids = Arrays.asList(Data.field(fields, "ids").split(","));
        int deleted = 0;
        for (Iterator<JsonElement> it = data.array("favorites").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (user.equals(f.get("user").getAsString()) && ids.contains(f.get("id").getAsString())) {
                it.remove();
                deleted++;
            }
        }
        return deleted;
    }

    private static String user(Map<String, String> fields) {
        String token = Data.field(fields, "token");
        if (token.isEmpty()) {
            throw new BadRequest("not signed in");
        }
        return token;
    }
}
