package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevik.shoppingguide.backend.BadRequest;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Share routes: saving a poster as a share record, the records' statistics and history, the FAQ page. */
public class ShareRoutes {
    private static final List<String> STATUSES =
            Arrays.asList("ALL", "HAS_LOSE_EFFICACY", "HAS_ARRIVE", "HAS_PAID", "HAS_ACCOUNT");

    public static void register(Map<String, Route> routes) {
        routes.put("details/save-goods-share-img", ShareRoutes::save);
        routes.put("share/statistics", ShareRoutes::statistics);
        routes.put("share/history", ShareRoutes::history);
        routes.put("share/settings", ShareRoutes::settings);
    }

    private static Object save(Map<String, String> fields, Data data) {
        String goodsid = Data.field(fields, "goodsid");
        if (goodsid.isEmpty()) {
            throw new BadRequest("goodsid is required");
        }
        JsonArray records = data.array("share_records");
        int id = 0;
        for (JsonElement e : records) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", id + 1);
        record.addProperty("goodsid", goodsid);
        record.addProperty("quan_id", Data.field(fields, "id"));
        record.addProperty("imgs", Data.field(fields, "imgs"));
        record.addProperty("has_quan", Data.field(fields, "has_quan"));
        record.addProperty("type", Data.field(fields, "type"));
        record.addProperty("status", "HAS_PAID");
        record.addProperty("date", Data.today());
        records.add(record);
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url(data, record));
        return answer;
    }

    private static Object statistics(Map<String, String> fields, Data data) {
        JsonArray records = data.array("share_records");
        Set<String> goods = new HashSet<>();
        int today = 0;
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            goods.add(r.get("goodsid").getAsString());
            if (Data.today().equals(r.get("date").getAsString())) {
                today++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("share_count", records.size());
        answer.addProperty("goods_count", goods.size());
        answer.addProperty("today_count", today);
        return answer;
    }

    private static Object history(Map<String, String> fields, Data data) {
        String status = Data.field(fields, "status");
        if (!status.isEmpty() && !STATUSES.contains(status)) {
            throw new BadRequest("unknown status " + status);
        }
        String date = Data.field(fields, "date");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement e : data.array("share_records")) {
            JsonObject r = e.getAsJsonObject();
            boolean statusOk = status.isEmpty() || "ALL".equals(status) || status.equals(r.get("status").getAsString());
            if (statusOk && r.get("date").getAsString().startsWith(date)) {
                matching.add(r);
            }
        }
        Collections.sort(matching, (a, b) -> {
            int byDate = b.get("date").getAsString().compareTo(a.get("date").getAsString());
            return byDate != 0 ? byDate : b.get("id").getAsInt() - a.get("id").getAsInt();
        });
        return Data.page(matching, Data.intField(fields, "pageNo", 1), Data.intField(fields, "pageSize", 10), r -> {
            JsonObject copy = r.deepCopy();
            copy.addProperty("url", url(data, r));
            return copy;
        });
    }

    private static Object settings(Map<String, String> fields, Data data) {
        try {
            return URLEncoder.encode(data.string("share_question_html"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String url(Data data, JsonObject record) {
        return data.baseUrl + "share/" + record.get("id").getAsInt() + "?goodsid=" + record.get("goodsid").getAsString();
    }
}
