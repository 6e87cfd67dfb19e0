/*
 * A checkable category tab inflated from its item layout, showing the title and, when an image is
 * given, a rounded picture above it. Checking paints a white background and red title; unchecking
 * gives a transparent background and a dark grey title.
 */
package com.obvevik.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * A tab with a title and, when it has one, a picture above it.
 */
public class TabView extends CheckableTabItemView {
    private final TextView title;
    private boolean checked;

    public TabView(Context context, String name, String image) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_category_tab, this);
        title = findViewById(R.id.tv_category_tab);
        title.setText(name);
        // With a null or empty image, the picture view keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(image)) {
            SuperDraweeView icon = findViewById(R.id.img_category_tab);
            icon.setVisibility(VISIBLE);
            ImageLoader.loadRoundImage(image, icon, 0);
        }
        // Starts unchecked so the colours are set before the tab layout checks one.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? Color.WHITE : Color.TRANSPARENT);
        title.setTextColor(checked ? 0xFFE53935 : 0xFF333333);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
