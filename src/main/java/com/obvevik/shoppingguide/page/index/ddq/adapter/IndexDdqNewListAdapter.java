/*
 * Lists the goods of one round from a DdqNewDataBean; an empty goods list yields a single
 * empty-state row, and no data yields no rows. The view type follows from whether the list is
 * empty, so all rows share one type.
 */
package com.obvevik.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_base.utinity.NumberUtil;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.obvevik.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.obvevik.shoppingguide.page.index.ddq.bean.DdqNewListBean;

/**
 * The goods of a round; a round without goods shows the empty holder.
 */
public class IndexDdqNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_GOODS = 1;
    private final Activity activity;
    private DdqNewDataBean data;

    public IndexDdqNewListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(DdqNewDataBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Depends on the whole list, not the position: an empty list gives the single empty row,
        // otherwise every row is goods.
        return data.getList().isEmpty() ? TYPE_EMPTY : TYPE_GOODS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_EMPTY) {
            return new ModulesEmptyVH(inflater.inflate(R.layout.item_ddq_empty, parent, false), activity);
        }
        // Goods rows need no holder class of their own, since binding looks their views up each
        // time.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ddq_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind.
        if (holder instanceof ModulesEmptyVH) {
            return;
        }
        View view = holder.itemView;
        DdqNewListBean goods = data.getList().get(position);
        // Each bind finds the views again; price and original price get a ¥ prefix, and is_started
        // 1 shows the started text while any other value shows the coming text.
        ImageLoader.loadRoundImage(goods.getPic(), (SuperDraweeView) view.findViewById(R.id.img_ddq_goods_pic), 4);
        ((TextView) view.findViewById(R.id.tv_ddq_goods_title)).setText(goods.getTitle());
        ((TextView) view.findViewById(R.id.tv_ddq_goods_price)).setText("¥" + NumberUtil.formatPrice(goods.getPrice()));
        ((TextView) view.findViewById(R.id.tv_ddq_goods_org_price)).setText("¥" + NumberUtil.formatPrice(goods.getOrg_price()));
        ((TextView) view.findViewById(R.id.tv_ddq_goods_state))
                .setText(data.getIs_started() == 1 ? R.string.ddq_goods_started : R.string.ddq_goods_coming);
    }

    @Override
    public int getItemCount() {
        // No rows before setData, then at least one so an empty round still shows its empty row;
        // e.g. 0 goods gives 1 row, 5 goods give 5.
        return data == null ? 0 : Math.max(data.getList().size(), 1);
    }
}
