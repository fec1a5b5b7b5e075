/*
 * Keeps the rows in one list and holds one optional click listener. onCreateViewHolder passes the
 * parent's context to the subclass's createViewHolder. onBindViewHolder hands the item to the
 * holder's bind and sets a click handler on the row. setDatas and addDatas change the list and
 * redraw every row.
 */
package common.ui.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import baselib.adapter.OnItemClickListener;

/**
 * Recycler adapter over a list of items. A row tap reports (item, viewType, position) to the
 * listener, which each holder's bind also receives.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> datas = new ArrayList<>();
    private OnItemClickListener<? super T> listener;

    public abstract BaseViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent.getContext(), parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = datas.get(position);
        holder.bind(item, position, listener);
        // A new handler is set on every bind, capturing this bind's item and position, so a reused
        // row reports the item it currently shows.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still gets taps. With
            // none set, a tap does nothing.
            if (listener != null) listener.onItemClick(item, holder.getItemViewType(), position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<T> list) {
        datas.clear();
        // Going through addDatas means a null list leaves the adapter empty, with a single redraw.
        addDatas(list);
    }

    public void addDatas(List<T> list) {
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getDatas() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        this.listener = listener;
    }
}
