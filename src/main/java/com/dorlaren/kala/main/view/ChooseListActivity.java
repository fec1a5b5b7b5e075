/*
 * Shared list screen for the pickers: onCreate sets up an empty string adapter and a click
 * handler, and subclasses call load after super.onCreate with a request and the field to show.
 * rows and the adapter grow in step, so a tapped position indexes the JSONObject that produced
 * that label, and onChoose receives it.
 */
package com.dorlaren.kala.main.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Base of the pickers: lists the "list" rows of each reply (the list empties while one loads) by one field and hands the tapped row to onChoose.
 */
public abstract class ChooseListActivity extends MyBaseActivity {
    private final List<JSONObject> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    protected abstract void onChoose(JSONObject row);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onChoose(rows.get(position)));
    }

    /**
     * Needs the adapter created in onCreate, so subclasses call it only after super.onCreate; a
     * second call clears the old rows before the new request.
     */
    protected void load(Observable<Object> request, String field) {
        rows.clear();
        adapter.clear();
        // mContext gives the subscriber its dialog context; it shows a loading dialog until the
        // reply or error and toasts any error message.
        request.subscribe(new ProgressSubscriber<Object>(mContext) {
            @Override
            public void onNext(Object t) {
                // RequestClient emits a JSONObject for Object endpoints, which makes this cast
                // hold; the reply is expected to carry a "list" array.
                JSONArray list = ((JSONObject) t).getJSONArray("list");
                for (int i = 0; i < list.size(); i++) {
                    rows.add(list.getJSONObject(i));
                    // Row and label are added at the same index, so the third row's field value
                    // becomes position 2 in both lists.
                    adapter.add(list.getJSONObject(i).getString(field));
                }
            }
        });
    }
}
