/*
 * Feeds BigPos.ReturnResult items into a list adapter, one row each. getView inflates a row the
 * first time, creates a ViewHolder whose ButterKnife.bind call fills its fields, and stores that
 * holder as the row's tag. Recycled rows reuse the tagged holder, and bindItem copies the item's
 * title and content into its two TextViews.
 */
package com.dorlaren.kala.tabfirst.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.BigPos;

import common.ui.base.adapter.BaseListAdapter;

public class CompanyPos2DetailAdapter extends BaseListAdapter<BigPos.ReturnResult> {

    private DetailActionListener listener;

    public CompanyPos2DetailAdapter(Context context, DetailActionListener listener) {
        // context is the field inherited from BaseListAdapter, and getView uses it to inflate
        // rows.
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_company_pos1_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row was tagged with its holder when it was first inflated, so this cast
            // relies on the list being filled only by this adapter.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.bindItem(getItem(position));

        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.content)
        public TextView content;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void bindItem(BigPos.ReturnResult returnResult) {
            title.setText(returnResult.title);
            content.setText(returnResult.content);
        }
    }

    public interface DetailActionListener {
        void onFirstAction(int position);

        void onSecondAction(int position);
    }
}
