/*
 * Holds the favourite goods shown in a RecyclerView and tracks which of them are ticked, by id, so
 * ticks survive rebinding and paging. The presenter feeds pages in through setGoods, switches edit
 * mode, and reads counts and ticked ids back. The check method, removeChecked and item taps run
 * the supplied callback so the presenter can redraw its counters and checkboxes. Ticks are only
 * visible while editing, and every switch of edit mode starts with none.
 */
package com.obvevik.shoppingguide.page.favorite.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.obvevik.shoppingguide.model.GoodsPageBean.Goods;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The favourites; while editing, a tap ticks or unticks an item and onCheckChanged runs.
 */
public class FavoriteGoodsAdapter extends RecyclerView.Adapter<FavoriteGoodsAdapter.Holder> {
    private final List<Goods> goods = new ArrayList<>();
    /**
     * Ticked goods ids; an item shows as ticked whenever its id is in here, so items sharing an id
     * tick together.
     */
    private final Set<String> checked = new HashSet<>();
    private final Runnable onCheckChanged;
    private boolean editing;

    public FavoriteGoodsAdapter(Runnable onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }

    public void setGoods(List<Goods> list, boolean append) {
        if (!append) {
            goods.clear();
        }
        goods.addAll(list);
        Set<String> ids = new HashSet<>();
        for (Goods g : goods) {
            ids.add(g.getId());
        }
        // Drops ticks whose id is no longer listed, so counts and getCheckedIds only cover goods
        // still shown; this does not run the callback, and the presenter redraws the counts after
        // loading.
        checked.retainAll(ids);
        notifyDataSetChanged();
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        // Ticks are cleared on every switch, so entering or leaving edit mode starts with nothing
        // selected.
        checked.clear();
        notifyDataSetChanged();
    }

    /**
     * Ticks or unticks every item, or only the invalid ones.
     */
    public void check(boolean invalidOnly, boolean isChecked) {
        // With invalidOnly false every item is affected; with it true, valid items keep whatever
        // tick state they had.
        for (Goods g : goods) {
            if (!invalidOnly || g.isInvalid()) {
                if (isChecked) {
                    checked.add(g.getId());
                } else {
                    checked.remove(g.getId());
                }
            }
        }
        notifyDataSetChanged();
        onCheckChanged.run();
    }

    public int count(boolean invalidOnly, boolean checkedOnly) {
        // Counts the items passing both filters; e.g. 5 goods, 2 of them invalid, 1 of those
        // ticked: count(true, true) is 1, count(true, false) is 2, count(false, false) is 5.
        int n = 0;
        for (Goods g : goods) {
            if ((!invalidOnly || g.isInvalid()) && (!checkedOnly || checked.contains(g.getId()))) {
                n++;
            }
        }
        return n;
    }

    public List<String> getCheckedIds() {
        return new ArrayList<>(checked);
    }

    public void removeChecked() {
        for (Iterator<Goods> it = goods.iterator(); it.hasNext(); ) {
            // Set.remove returns true only for a ticked id, so one pass both removes the ticked
            // goods and empties their ticks.
            if (checked.remove(it.next().getId())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
        onCheckChanged.run();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Goods g = goods.get(position);
        holder.checkBox.setVisibility(editing ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(checked.contains(g.getId()));
        ImageLoader.loadRoundImage(g.getPic(), holder.pic, 4);
        holder.title.setText(g.getTitle());
        holder.price.setText(holder.itemView.getContext().getString(R.string.favorite_price, g.getPrice()));
        holder.invalid.setVisibility(g.isInvalid() ? View.VISIBLE : View.GONE);
        // The listener reads editing at click time, so taps outside edit mode do nothing even on
        // rows bound while editing.
        holder.itemView.setOnClickListener(v -> {
            if (editing) {
                // Toggles the tick: remove returns false when the id was not ticked, and it is
                // then added.
                if (!checked.remove(g.getId())) {
                    checked.add(g.getId());
                }
                // Uses the holder's current adapter position rather than the position captured at
                // bind time, since the item may have moved since.
                notifyItemChanged(holder.getAdapterPosition());
                onCheckChanged.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    /**
     * Looks the row's views up once per holder so binding does no searching.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final SuperDraweeView pic;
        final TextView title;
        final TextView price;
        final TextView invalid;

        Holder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox_favorite_goods);
            pic = itemView.findViewById(R.id.img_favorite_goods_pic);
            title = itemView.findViewById(R.id.tv_favorite_goods_title);
            price = itemView.findViewById(R.id.tv_favorite_goods_price);
            invalid = itemView.findViewById(R.id.tv_favorite_goods_invalid);
        }
    }
}
