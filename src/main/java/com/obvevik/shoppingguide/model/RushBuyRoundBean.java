package com.obvevik.shoppingguide.model;

import java.io.Serializable;

/**
 * A daily-rush round: its time, the time shown, and its status (0 started, 1 on now, 2 to come).
 */
public class RushBuyRoundBean implements Serializable {
    private String round;
    private String round_show;
    private int status;

    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getStatus() {
        return status;
    }
}
