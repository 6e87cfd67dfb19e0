/*
 * Keeps two views of the selection, each item's selected flag and an ordered list, and changes
 * both together on a tap; the list position gives the number shown on each picture, and every
 * change redraws all rows and then tells the listener.
 */
package com.obvevik.shoppingguide.page.detail.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.page.detail.bean.GoodsSelectedBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods pictures a poster can use; a tap selects or unselects one, and the selection keeps
 * the order of the taps.
 */
public class GoodsSharePosterMakeTopAdapter extends RecyclerView.Adapter<GoodsSharePosterMakeTopAdapter.PicHolder> {

    public interface OnSelectChangedListener {
        void onSelectChanged();
    }

    private List<GoodsSelectedBean> data;
    /**
     * Holds the same objects as data and is searched with indexOf, which matches by identity
     * because GoodsSelectedBean does not override equals.
     */
    private final ArrayList<GoodsSelectedBean> selectedList = new ArrayList<>();
    private OnSelectChangedListener listener;

    public GoodsSharePosterMakeTopAdapter(List<GoodsSelectedBean> data) {
        // A null list becomes an empty one, so getItemCount never reads a null list.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The selection list is left as it is; call refreshSelection to rebuild it from the new items'
     * flags.
     */
    public void setNewData(List<GoodsSelectedBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<GoodsSelectedBean> getData() {
        return data;
    }

    /**
     * Takes the selection from the items' flags, in list order.
     */
    public void refreshSelection() {
        // Example: if items 3 and 1 are flagged, the list becomes [1, 3], whatever order they were
        // tapped in.
        selectedList.clear();
        for (GoodsSelectedBean bean : data) {
            if (bean.isSelected()) {
                selectedList.add(bean);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<GoodsSelectedBean> getSelectedList() {
        return selectedList;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_share_poster_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        GoodsSelectedBean bean = data.get(position);
        ImageLoader.loadRoundImage(bean.getPicUrl(), holder.pic, 3f);
        // Example: tapping B and then A gives [B, A], so B shows 1 and A shows 2; unselecting B
        // then moves A to 1.
        int order = selectedList.indexOf(bean);
        holder.order.setVisibility(order < 0 ? View.INVISIBLE : View.VISIBLE);
        // An unselected item gets the text "0", but that number is invisible.
        holder.order.setText(String.valueOf(order + 1));
        holder.itemView.setOnClickListener(v -> {
            bean.setSelected(!bean.isSelected());
            if (bean.isSelected()) {
                selectedList.add(bean);
            } else {
                selectedList.remove(bean);
            }
            // Removing one item can renumber every other item, so all rows are redrawn.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final SuperDraweeView pic;
        final TextView order;

        PicHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_pic);
            order = itemView.findViewById(R.id.tv_select_order);
        }
    }
}
