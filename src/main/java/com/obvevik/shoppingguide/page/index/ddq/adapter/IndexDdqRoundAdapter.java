/*
 * Binds each round to one indicator row, showing the round's time and a status label. The holder
 * is a bare anonymous one, so each bind looks both text views up by id again. The list is kept as
 * passed, so its size and order are the indicator's.
 */
package com.obvevik.shoppingguide.page.index.ddq.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app747482.R;
import com.obvevik.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The rounds of the indicator: each round's time and status.
 */
public class IndexDdqRoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<RushBuyRoundBean> rounds;

    public IndexDdqRoundAdapter(List<RushBuyRoundBean> rounds) {
        this.rounds = rounds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_round, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // The status is used as an index into the status string array, so it must lie within that
        // array; a status of 1 picks the array's second entry.
        RushBuyRoundBean round = rounds.get(position);
        ((TextView) view.findViewById(R.id.tv_ddq_round_time)).setText(round.getRound_show());
        ((TextView) view.findViewById(R.id.tv_ddq_round_status))
                .setText(view.getResources().getStringArray(R.array.ddq_round_status)[round.getStatus()]);
    }

    @Override
    public int getItemCount() {
        return rounds.size();
    }
}
