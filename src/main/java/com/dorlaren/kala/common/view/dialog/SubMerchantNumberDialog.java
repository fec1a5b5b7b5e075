/*
 * Dialog that renders sub-merchant number beans as plain text rows in the shared dialog_pos_list
 * layout; setData returns the dialog so a caller can chain show().
 */
package com.dorlaren.kala.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.body.SubmerchantNumberBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a merchant's sub-merchant numbers, one row each: number and name.
 */
public class SubMerchantNumberDialog extends Dialog {

    public SubMerchantNumberDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pos_list);
    }

    public SubMerchantNumberDialog setData(List<SubmerchantNumberBean> list) {
        List<String> rows = new ArrayList<>();
        for (SubmerchantNumberBean bean : list) {
            // Two spaces separate number and name, so a bean with number "M1" and name "Shop"
            // shows as "M1  Shop".
            rows.add(bean.merchantNo + "  " + bean.merchantName);
        }
        ListView listView = findViewById(R.id.listView);
        // Each call builds a new adapter, replacing the earlier rows instead of appending to them.
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        return this;
    }
}
