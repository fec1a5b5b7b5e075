/*
 * Lists an order's terminals in a RecyclerView. createViewHolder gives every row the same layout.
 * Each holder finds its two text views once when it is built. bind then writes the POS type name
 * and serial number of one TerminalInfo, with the base adapter supplying the item and position.
 */
package com.dorlaren.kala.tabfour.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.OrderDetail;

import baselib.adapter.OnItemClickListener;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;

/**
 * Terminal rows of an order: POS type and serial number.
 */
public class OrderDetailAdapter extends BaseRecyclerAdapter<OrderDetail.TerminalInfo> {
    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ViewHolder(context, parent, R.layout.adapter_order_detail_item);
    }

    /**
     * An inner class rather than a static one, so each holder holds a reference to its adapter.
     */
    public class ViewHolder extends BaseViewHolder<OrderDetail.TerminalInfo> {
        private final TextView tvPosType;
        private final TextView tvSerialNumber;

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
            // Looked up once per holder, so binding a reused row only sets the text.
            tvPosType = itemView.findViewById(R.id.tvPosType);
            tvSerialNumber = itemView.findViewById(R.id.tvSerialNumber);
        }

        @Override
        public void bind(OrderDetail.TerminalInfo data, int position, OnItemClickListener<?> listener) {
            tvPosType.setText(data.posTypeName);
            tvSerialNumber.setText(data.serialNumber);
        }
    }
}
