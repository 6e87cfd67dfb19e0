/*
 * Feeds a grid from a list of tools. A row view is inflated only when the grid offers none to
 * reuse, then filled with the tool's name and rounded picture.
 */
package com.obvevik.shoppingguide.page.index.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.page.index.personal.bean.PersonalConfigBean;

import java.util.List;

/**
 * One cell per tool of a personal-centre grid: its picture above its name.
 */
public class PersonalToolsAdapter extends BaseAdapter {
    private final List<PersonalConfigBean.Tool> tools;

    public PersonalToolsAdapter(List<PersonalConfigBean.Tool> tools) {
        this.tools = tools;
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public Object getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids. The presenter gives each load a new adapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view has both its name and its picture set again, so it cannot keep the
        // previous tool's content.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_tool, parent, false);
        PersonalConfigBean.Tool tool = tools.get(position);
        ((TextView) view.findViewById(R.id.tv_personal_tool_name)).setText(tool.getName());
        ImageLoader.loadRoundImage(tool.getPic(), (SuperDraweeView) view.findViewById(R.id.img_personal_tool), 8);
        return view;
    }
}
