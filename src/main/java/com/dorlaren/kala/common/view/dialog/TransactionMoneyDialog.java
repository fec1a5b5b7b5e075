/*
 * Dialog that renders transaction money beans as plain text rows in the shared dialog_pos_list
 * layout; setData returns the dialog so a caller can chain show().
 */
package com.dorlaren.kala.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.tabfirst.model.TransactionMoneyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a terminal's trade money by month, one row each: month and money.
 */
public class TransactionMoneyDialog extends Dialog {

    public TransactionMoneyDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_pos_list);
    }

    public TransactionMoneyDialog setData(List<TransactionMoneyBean> list) {
        List<String> rows = new ArrayList<>();
        for (TransactionMoneyBean bean : list) {
            // A full-width yen sign is put before the raw money with no rounding, so month M with
            // money 12.5 shows as "M  ￥12.5".
            rows.add(bean.month + "  ￥" + bean.money);
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        return this;
    }
}
