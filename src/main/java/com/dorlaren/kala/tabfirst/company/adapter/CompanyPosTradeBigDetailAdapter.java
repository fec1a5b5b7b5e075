/*
 * Lists BigPOSTradeDetailInfo title/value rows and styles each row from the item's flag and code.
 * getView inflates a row or reuses one, keeping a ViewHolder in the row's tag. bindInfo then sets
 * both texts and shows the arrow only when the item has a code. It also applies one of two styles:
 * flag "1" gives a 40dp row with its own background and text colors, and any other flag gives a
 * 44dp white row.
 */
package com.dorlaren.kala.tabfirst.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.BigPOSTradeDetailInfo;

import common.ui.base.adapter.BaseListAdapter;
import baselib.util.DensityUtils;

public class CompanyPosTradeBigDetailAdapter extends BaseListAdapter<BigPOSTradeDetailInfo> {
    public CompanyPosTradeBigDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both static accessors return the same adapter context. The inner ViewHolder reaches the
     * context through them, one accessor for each style branch of bindInfo.
     */
    public static Context getFlaggedContext(CompanyPosTradeBigDetailAdapter adapter) {
        return adapter.context;
    }

    public static Context getPlainContext(CompanyPosTradeBigDetailAdapter adapter) {
        return adapter.context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyPosTradeBigDetailAdapter.ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_company_pos_trade_detail_item, null);
            holder = new CompanyPosTradeBigDetailAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CompanyPosTradeBigDetailAdapter.ViewHolder) convertView.getTag();
        }

        holder.bindInfo(getItem(position));

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.ll)
        public LinearLayout ll;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvValue)
        public TextView tvValue;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindInfo(BigPOSTradeDetailInfo info) {
            tvTitle.setText(info.title);
            tvValue.setText(info.value);
            // TextUtils.isEmpty treats both null and an empty string as empty, so a missing code
            // hides the arrow.
            ivArrow.setVisibility(TextUtils.isEmpty(info.code) ? View.GONE : View.VISIBLE);

            // Comparing against the literal first means a null flag falls into the else branch
            // instead of throwing.
            if ("1".equals(info.flag)) {
                ViewGroup.LayoutParams p = ll.getLayoutParams();
                p.height = DensityUtils.dp2px(getFlaggedContext(CompanyPosTradeBigDetailAdapter.this), 40f);

                // Assigning the params back, rather than only changing the object in place, makes
                // the view request a layout pass with the new height.
                ll.setLayoutParams(p);
                ll.setBackgroundColor(Color.parseColor("#f8f8f8"));
                tvTitle.setTextColor(Color.parseColor("#848689"));
                tvValue.setTextColor(Color.parseColor("#848689"));

            } else {
                // Each branch sets the height, the background and both text colors, so a recycled
                // row that was flagged before does not keep its flagged look.
                ViewGroup.LayoutParams p = ll.getLayoutParams();
                p.height = DensityUtils.dp2px(getPlainContext(CompanyPosTradeBigDetailAdapter.this), 44f);

                ll.setLayoutParams(p);
                ll.setBackgroundColor(Color.WHITE);
                tvTitle.setTextColor(Color.parseColor("#252525"));
                tvValue.setTextColor(Color.parseColor("#252525"));
            }
        }
    }
}
