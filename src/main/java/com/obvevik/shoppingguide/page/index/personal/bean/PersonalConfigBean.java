/*
 * The personal centre's configuration: an activity picture and three tool lists, each tool a name
 * and a picture. PersonalCenterPresenterImpl shows each list in its own grid.
 */
package com.obvevik.shoppingguide.page.index.personal.bean;

import java.util.List;

public class PersonalConfigBean {
    /**
     * When this is empty or null, the activity block is hidden.
     */
    private String act_pic;
    private List<Tool> tk_tools;
    private List<Tool> activities;
    private List<Tool> tools;

    public String getAct_pic() {
        return act_pic;
    }

    public List<Tool> getTk_tools() {
        return tk_tools;
    }

    public List<Tool> getActivities() {
        return activities;
    }

    public List<Tool> getTools() {
        return tools;
    }

    public static class Tool {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
