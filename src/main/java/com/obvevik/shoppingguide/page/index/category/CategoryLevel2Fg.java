/*
 * Shows one first-level category's children as a three-column grid, each cell an inflated item
 * with the child's name and rounded picture. The category travels in the fragment's arguments as a
 * Serializable, so onCreateView reads it from there rather than from a field.
 */
package com.obvevik.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.obvevik.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.obvevik.shoppingguide.page.index.category.bean.CategoryLevel2;

/**
 * A first-level category's page: its second level as a grid of pictures and names.
 */
public class CategoryLevel2Fg extends Fragment {

    /**
     * Use this factory rather than the constructor, since onCreateView expects the "level1"
     * argument to be present.
     */
    public static CategoryLevel2Fg newInstance(CategoryLevel1 level1) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("level1", level1);
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CategoryLevel1 level1 = (CategoryLevel1) getArguments().getSerializable("level1");
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // Resource id 0 is never inflated because getView builds its own cells; the grid's items
        // are the category's child list.
        grid.setAdapter(new ArrayAdapter<CategoryLevel2>(getContext(), 0, level1.getChildren()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A cell is inflated fresh for every position, without reusing convertView.
                View view = inflater.inflate(R.layout.item_category_level2, parent, false);
                ((TextView) view.findViewById(R.id.tv_category_level2)).setText(getItem(position).getName());
                ImageLoader.loadRoundImage(getItem(position).getImage(), view.findViewById(R.id.img_category_level2), 4);
                return view;
            }
        });
        return grid;
    }
}
