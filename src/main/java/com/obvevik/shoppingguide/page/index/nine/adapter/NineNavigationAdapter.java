/*
 * Binds a list of navigation entries, each shown as a title and a rounded picture. A tap on an
 * entry starts NineGatherGoodsListActivity with that entry's tag and title as extras.
 */
package com.obvevik.shoppingguide.page.index.nine.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.obvevik.shoppingguide.page.index.nine.bean.NineDataBean;

import java.util.List;

/**
 * The 9.9 tab's navigation entries; an entry opens the goods list of its tag.
 */
public class NineNavigationAdapter extends RecyclerView.Adapter<NineNavigationAdapter.Holder> {
    /**
     * Kept as passed in. IndexNineNewPresenter builds a new adapter on each load rather than
     * changing this list.
     */
    private final List<NineDataBean.Entry> entries;

    public NineNavigationAdapter(List<NineDataBean.Entry> entries) {
        this.entries = entries;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_navigation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Final so the click lambda can capture it. The listener is set again on each bind, so a
        // recycled row opens the entry it shows now rather than the one it showed before.
        final NineDataBean.Entry entry = entries.get(position);
        holder.title.setText(entry.getTitle());
        ImageLoader.loadRoundImage(entry.getPic(), holder.image, 20);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), NineGatherGoodsListActivity.class);
            // The list screen depends on these keys: NineGatherGoodsListPresenterImpl reads its
            // tag from "intent_tag".
            intent.putExtra("intent_tag", entry.getTag());
            intent.putExtra("intent_title", entry.getTitle());
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SuperDraweeView image;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_nine_navigation);
            title = itemView.findViewById(R.id.tv_nine_navigation);
        }
    }
}
