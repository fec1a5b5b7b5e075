/*
 * Fills the rows of a list with each SortTypeBean's text, reusing a recycled row when the list
 * passes one.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabthree.model.SortTypeBean;

import common.ui.base.adapter.BaseListAdapter;

/**
 * Rows of the bottom list dialog: each item's text.
 */
public class SortTypeAdapter extends BaseListAdapter<SortTypeBean> {

    public SortTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row layout's root must be a TextView, since the row is cast to one below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialog_bottomm_list, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).text);
        return convertView;
    }
}
