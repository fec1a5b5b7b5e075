/*
 * Each holder inflates its own row when it is built and keeps the given context, which bind code
 * can reach through getContext.
 */
package common.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import baselib.adapter.OnItemClickListener;
import butterknife.ButterKnife;

/**
 * Inflates its row layout into the parent and binds the subclass's @BindView fields.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    private final Context context;

    public BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        this.context = context;
        // Binding happens inside the super constructor. A subclass's own field initializers run
        // after this returns, so they would overwrite any field bound here.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T data, int position, OnItemClickListener<?> listener);

    public Context getContext() {
        return context;
    }
}
