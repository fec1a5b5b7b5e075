/*
 * Shows the home function items in a recycler list, each cell an icon and a name.
 * BaseRecyclerAdapter asks createViewHolder for a holder and then hands each item to that holder's
 * bind.
 */
package app.core.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.model.DataViewItem;

import baselib.adapter.OnItemClickListener;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;

/**
 * The home function grid: icon and name of each item.
 */
public class FunctionAdapter extends BaseRecyclerAdapter<DataViewItem> {

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type gets the same holder, inflated from item_home_function.
        return new ViewHolder(context, parent);
    }

    static class ViewHolder extends BaseViewHolder<DataViewItem> {
        private final ImageView ivIcon;
        private final TextView tvName;

        ViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_home_function);
            ivIcon = itemView.findViewById(R.id.ivFunctionIcon);
            tvName = itemView.findViewById(R.id.tvFunctionName);
        }

        /**
         * Position and listener are not used here; only iconRes, taken as a drawable resource id,
         * and name reach the views.
         */
        @Override
        public void bind(DataViewItem data, int position, OnItemClickListener<?> listener) {
            ivIcon.setImageResource(data.iconRes);
            tvName.setText(data.name);
        }
    }
}
