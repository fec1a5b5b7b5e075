/*
 * Shows POS records in a RecyclerView, one row per BigPos. createViewHolder builds every row from
 * one layout into a ViewHolder, whose @BindView fields match the binding class
 * CompanyPos2Adapter$ViewHolder_ViewBinding. bind writes the status label, serial number, submit
 * date, level and merchant line, then picks the status text color and background from the same
 * status code.
 */
package com.dorlaren.kala.tabfirst.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.shape.view.ShapeTextView;
import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.BigPos;

import common.core.base.tools.text.PhoneUtils;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;
import baselib.adapter.OnItemClickListener;

public class CompanyPos2Adapter extends BaseRecyclerAdapter<BigPos> {
    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every view type gets the same layout, so viewType is not used.
        return new ViewHolder(context, parent, R.layout.adapter_company_pos2_item);
    }

    public class ViewHolder extends BaseViewHolder<BigPos> {
        @BindView(R.id.stvPosStatus)
        public TextView stvPosStatus;
        @BindView(R.id.tvPosCode)
        public TextView tvPosCode;
        @BindView(R.id.tvPosTime)
        public TextView tvPosTime;
        @BindView(R.id.tvPosMessage)
        public TextView tvPosMessage;
        @BindView(R.id.tvPosLevel)
        public ShapeTextView tvPosLevel;

        public ViewHolder(Context context, ViewGroup itemView, int layoutId) {
            super(context, itemView, layoutId);
        }

        // Maps the POS status code to its display label
        private String getStatusText(String status) {
            // A null status returns empty text at once, because a switch on a null String throws
            // NullPointerException.
            if (status == null) {
                return "";
            }
            String text = "";
            // Only the codes 00, 01, 02 and 04 have labels. Any other code, for example 03, leaves
            // text empty, so the status view shows nothing.
            switch (status) {
                case "00":
                    text = "审核中";
                    break;
                case "01":
                    text = "审核失败";
                    break;
                case "02":
                    text = "已开通";
                    break;
                case "04":
                    text = "已提交";
                    break;
            }
            return text;
        }

        @Override
        public void bind(BigPos data, int position, OnItemClickListener selector) {
            stvPosStatus.setText(getStatusText(data.status));
            tvPosCode.setText("SN:" + data.machineSerialNumber);
            tvPosTime.setText(data.submitDate);
            tvPosLevel.setText(data.levelType);
            tvPosMessage.setText("商户信息：" + data.customerName + "(" + PhoneUtils.formatPhone(data.phone) + ")");

            // Null becomes an empty string before the switch, for the same reason as in
            // getStatusText. The empty string then takes the default branch.
            String status = data.status == null ? "" : data.status;
            // Every branch sets both the text color and the background, so a recycled row never
            // keeps the style of its previous record. Code 04 has a label but no case here, so it
            // gets the gray default style, as unknown codes do.
            switch (status) {
                case "00":
                    stvPosStatus.setTextColor(Color.parseColor("#FFAA00"));
                    stvPosStatus.setBackgroundResource(R.drawable.bg_pos_yellow);
                    break;
                case "01":
                    stvPosStatus.setTextColor(Color.parseColor("#FF0000"));
                    stvPosStatus.setBackgroundResource(R.drawable.bg_pos_red);
                    break;
                case "02":
                    stvPosStatus.setTextColor(Color.parseColor("#1677FF"));
                    stvPosStatus.setBackgroundResource(R.drawable.bg_pos_blue);
                    break;
                default:
                    stvPosStatus.setTextColor(Color.parseColor("#999999"));
                    stvPosStatus.setBackgroundResource(R.drawable.bg_pos_gray);
                    break;
            }
        }
    }

}
