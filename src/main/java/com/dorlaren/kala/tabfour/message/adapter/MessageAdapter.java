/*
 * Feeds message rows to a ListView. replaceData swaps the whole list through the base setData, and
 * addData appends a further page. getView fills one row, reused when one is given, and picks the
 * title colour and the unread dot from the status text.
 */
package com.dorlaren.kala.tabfour.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfour.message.model.Message;

import java.util.List;

import common.ui.base.adapter.BaseListAdapter;

/**
 * Message rows; an unread message ("1" is read) shows the dot and a dark title.
 */
public class MessageAdapter extends BaseListAdapter<Message> {

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void replaceData(List<Message> list) {
        setData(list);
    }

    /**
     * Appends and then redraws every row. Unlike setData, there is no null check here, so a null
     * list throws from addAll.
     */
    public void addData(List<Message> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own backing list, not a copy, so changes made through it show only
     * after a notifyDataSetChanged.
     */
    public List<Message> getData() {
        return datas;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no reused row is given. Every field below is set on each call, so a
        // reused row keeps nothing from the message it last showed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        }
        Message message = getItem(position);
        // Any status other than "1", including null, counts as unread. For example, "0" and "2"
        // both show the dot.
        boolean read = "1".equals(message.status);
        TextView tvTitle = convertView.findViewById(R.id.tvTitle);
        tvTitle.setText(message.title);
        tvTitle.setTextColor(ContextCompat.getColor(context, read ? R.color.gray9 : R.color.text_color_22));
        ((TextView) convertView.findViewById(R.id.tvContent)).setText(message.content);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(message.createTime);
        // INVISIBLE rather than GONE keeps the dot's space in the layout for read rows.
        convertView.findViewById(R.id.viewUnread).setVisibility(read ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
