/*
 * The signed-in user's data for the personal centre: name, picture, the two sign-in reminder
 * texts, a points count and two monthly estimates. All are shown as given, except points, which is
 * turned into text.
 */
package com.obvevik.shoppingguide.page.index.personal.bean;

public class PersonalUserBean {
    private String name;
    private String picture;
    private String sign_remind;
    private String not_sign_remind;
    private int points;
    private String estimate_this_month;
    private String estimate_last_month;

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSign_remind() {
        return sign_remind;
    }

    public String getNot_sign_remind() {
        return not_sign_remind;
    }

    public int getPoints() {
        return points;
    }

    public String getEstimate_this_month() {
        return estimate_this_month;
    }

    public String getEstimate_last_month() {
        return estimate_last_month;
    }
}
