/*
 * Shows a fixed list of goods as inflated item views, binding each item's rounded picture, its
 * title and its formatted price. The list is kept as passed, so its size is the item count.
 */
package com.obvevik.shoppingguide.page.index.home.adapter;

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

import java.util.List;

/**
 * The pick goods, each with its picture, title and price.
 */
public class HomePickGoodsAdapter extends RecyclerView.Adapter<HomePickGoodsAdapter.Holder> {
    private final List<GoodsPageBean.Goods> list;

    public HomePickGoodsAdapter(List<GoodsPageBean.Goods> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pick_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        GoodsPageBean.Goods goods = list.get(position);
        ImageLoader.loadRoundImage(goods.getPic(), holder.pic, 4);
        holder.title.setText(goods.getTitle());
        holder.price.setText("¥" + NumberUtil.formatPrice(goods.getPrice()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three views once for each inflated item, so binding only sets their content.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SuperDraweeView pic;
        final TextView title;
        final TextView price;

        Holder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_home_pick_goods_pic);
            title = itemView.findViewById(R.id.tv_home_pick_goods_title);
            price = itemView.findViewById(R.id.tv_home_pick_goods_price);
        }
    }
}
