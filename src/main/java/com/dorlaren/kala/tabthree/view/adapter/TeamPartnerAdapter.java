/*
 * Lists team members with one of two row layouts, chosen by a single layoutMode. getItemViewType
 * returns that mode for every row, and createViewHolder picks the layout from it. Each holder's
 * bind fills the name plus either the trade amount or the join time. Changing the mode through
 * setLayoutMode switches every row at once.
 */
package com.dorlaren.kala.tabthree.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabthree.model.TeamMember;

import baselib.adapter.OnItemClickListener;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;

/**
 * Team members; layout mode 0 shows the trade amount (verified), 1 the join time (unverified).
 */
public class TeamPartnerAdapter extends BaseRecyclerAdapter<TeamMember> {
    /**
     * Shared by all rows. There is no per-item layout choice.
     */
    private int layoutMode;

    public TeamPartnerAdapter(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        // Rebinds every row. RecyclerView asks for the view type again and builds holders with the
        // new layout where the type changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return layoutMode;
    }

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Only 0 gets the trade-amount layout. Any other mode, not just 1, gets the join-time
        // layout, so a mode of 2 behaves like 1.
        int layoutId = viewType == 0 ? R.layout.item_team_partner : R.layout.item_team_partner_unverified;
        return new BaseViewHolder<TeamMember>(context, parent, layoutId) {
            @Override
            public void bind(TeamMember data, int position, OnItemClickListener<?> listener) {
                ((TextView) itemView.findViewById(R.id.tvName)).setText(data.name);
                // viewType is captured from createViewHolder, so this branch always matches the
                // layout the holder inflated, even after layoutMode changes.
                if (viewType == 0) {
                    ((TextView) itemView.findViewById(R.id.tvTradeAmount)).setText(data.tradeAmount);
                } else {
                    ((TextView) itemView.findViewById(R.id.tvJoinTime)).setText(data.joinTime);
                }
            }
        };
    }
}
