/*
 * Holds the goods rows of one RecyclerView. setGoods replaces or extends the list and has every
 * row bound again. Each bound row shows the item's title, its formatted price after a ¥ sign, and
 * its rounded picture.
 */
package com.obvevik.shoppingguide.page.index.nine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.model.GoodsPageBean;

import java.util.ArrayList;
import java.util.List;

public class NineGoodsListAdapter extends RecyclerView.Adapter<NineGoodsListAdapter.Holder> {
    /**
     * Private and changed only in setGoods, so getItemCount and onBindViewHolder always read the
     * same list.
     */
    private final List<GoodsPageBean.Goods> goods = new ArrayList<>();

    /**
     * Shows the goods after those shown (append) or in their place.
     */
    public void setGoods(List<GoodsPageBean.Goods> list, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        // Every row is rebound even when a page was only appended, so positions never go stale and
        // the inserted range need not be worked out.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GoodsPageBean.Goods item = goods.get(position);
        holder.title.setText(item.getTitle());
        holder.price.setText("¥" + NumberUtil.formatPrice(item.getPrice()));
        ImageLoader.loadRoundImage(item.getPic(), holder.image, 4);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final SuperDraweeView image;
        final TextView title;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            // These ids must exist in item_nine_goods, the layout onCreateViewHolder inflates.
            // Looking them up once per holder keeps binding from searching the view tree.
            image = itemView.findViewById(R.id.img_nine_goods);
            title = itemView.findViewById(R.id.tv_nine_goods_title);
            price = itemView.findViewById(R.id.tv_nine_goods_price);
        }
    }
}
