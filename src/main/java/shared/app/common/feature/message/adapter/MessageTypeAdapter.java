/*
 * Builds message-type tabs for a RecyclerView, all with one layout. bind reads isSelect only when
 * a row is bound. Moving the selection therefore means changing the flags on the items and then
 * refreshing the adapter.
 */
package shared.app.common.feature.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfour.message.model.MessageType;

import baselib.adapter.OnItemClickListener;
import common.ui.base.adapter.BaseRecyclerAdapter;
import common.ui.base.adapter.BaseViewHolder;

/**
 * One tab per message type; the selected one is blue and underlined.
 */
public class MessageTypeAdapter extends BaseRecyclerAdapter<MessageType> {

    @Override
    public BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseViewHolder<MessageType>(context, parent, R.layout.item_message_type) {
            @Override
            public void bind(MessageType data, int position, OnItemClickListener<?> listener) {
                TextView tvName = itemView.findViewById(R.id.tvName);
                tvName.setText(data.name);
                // getContext is the context the holder was built with, taken from the parent view.
                tvName.setTextColor(ContextCompat.getColor(getContext(), data.isSelect ? R.color.blue : R.color.text_color_22));
                // INVISIBLE rather than GONE keeps the underline's space, so unselected tabs take
                // the same room as the selected one.
                itemView.findViewById(R.id.viewLine).setVisibility(data.isSelect ? View.VISIBLE : View.INVISIBLE);
            }
        };
    }
}
