package com.obvevik.shoppingguide.backend.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obvevik.shoppingguide.backend.BadRequest;
import com.obvevik.shoppingguide.backend.Data;
import com.obvevik.shoppingguide.backend.Route;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Daily-rush routes: today's rounds, each started, on now or to come by the clock; a round's goods. */
public class DdqRoutes {
    public static void register(Map<String, Route> routes) {
        routes.put("ddq/rounds", DdqRoutes::rounds);
        routes.put("ddq/goods", DdqRoutes::goods);
    }

    private static Object rounds(Map<String, String> fields, Data data) {
        String current = current(data);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.array("ddq_rounds")) {
            String round = round(e);
            JsonObject out = new JsonObject();
            out.addProperty("round", round);
            out.addProperty("round_show", e.getAsString());
            out.addProperty("status", round.equals(current) ? 1 : round.compareTo(current) < 0 ? 0 : 2);
            list.add(out);
        }
        return list;
    }

    private static Object goods(Map<String, String> fields, Data data) {
        String round = Data.field(fields, "round");
        String show = round.length() == 19 && round.startsWith(Data.today()) ? round.substring(11, 16) : "";
        if (!data.array("ddq_rounds").contains(new JsonPrimitive(show))) {
            throw new BadRequest("unknown round " + round);
        }
        JsonArray list = new JsonArray();
        JsonElement given = data.root.getAsJsonObject("ddq_goods").get(show);
        for (JsonElement g : given == null ? new JsonArray() : given.getAsJsonArray()) {
            JsonObject goods = g.getAsJsonObject().deepCopy();
            goods.addProperty("pic", data.img(goods.get("pic").getAsString()));
            list.add(goods);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("current_round", current(data));
        answer.addProperty("is_started", round.compareTo(now()) <= 0 ? 1 : 0);
        answer.add("list", list);
        return answer;
    }

    /** The round on now: the last one started, "" before the first. */
    private static String current(Data data) {
        String current = "";
        for (JsonElement e : data.array("ddq_rounds")) {
            if (round(e).compareTo(now()) <= 0) {
                current = round(e);
            }
        }
        return current;
    }

    private static String round(JsonElement show) {
        return Data.today() + " " + show.getAsString() + ":00";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
