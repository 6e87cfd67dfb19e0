/*
 * A changeable holder for one statistics event. It keeps the event's action, label, page and type
 * strings and a map of extra parameters, all reached through getters and setters.
 */
package com.obvevik.shoppingguide.util.stat.event.custom;

import java.util.HashMap;
import java.util.Map;

/**
 * One custom statistics event: what was done, on what, on which page, of which type.
 */
public class EventBuilder {
    private String action;
    private String label;
    private String page;
    private String type;
    /**
     * The map is created once and getParams returns the map itself, so callers add parameters by
     * editing it directly.
     */
    private final Map<String, String> params = new HashMap<>();

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
