/*
 * Keeps the items in one ArrayList that setData empties and refills before asking the view to
 * redraw. Count, item lookup and ids all read that list directly.
 */
package common.ui.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items; subclasses set context and write getView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * Never null: it starts empty, and setData only clears and refills it.
     */
    protected List<T> datas = new ArrayList<>();

    public void setData(List<T> list) {
        datas.clear();
        // A null list leaves the adapter empty instead of throwing.
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow items when the list changes.
        return position;
    }
}
