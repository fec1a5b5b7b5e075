package baselib.adapter;

/**
 * Row-tap listener of the recycler adapters: the tapped item, its view type and its position.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item, int viewType, int position);
}
