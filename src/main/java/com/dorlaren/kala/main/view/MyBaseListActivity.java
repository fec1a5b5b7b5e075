/*
 * Base for paged ListView screens: onCreate sets the subclass layout and title, finds the two
 * views, installs the subclass adapter with an observer, hooks both gestures and starts the first
 * load, so subclasses only fetch data and push it into mAdapter.
 */
package com.dorlaren.kala.main.view;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.widget.ListView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.ui.base.adapter.BaseListAdapter;

/**
 * ListView screen. Its layout holds a SmartRefreshLayout "refreshLayout" and a ListView
 * "listView". Pull loads page 1 with loadData(true), load-more the next page with loadData(false);
 * any change of mAdapter's data ends the refresh or load-more.
 */
public abstract class MyBaseListActivity extends MyBaseActivity {
    public SmartRefreshLayout mRefreshLayout;
    public ListView mListView;
    public BaseListAdapter mAdapter;
    /**
     * Page that loadData should fetch; the listeners set it before calling loadData, for example 1
     * on pull and 2 on the first load-more.
     */
    public int pageIndex = 1;
    public int pageSize = 10;

    public abstract int getLayoutId();

    public abstract BaseListAdapter createAdapter();

    public abstract void loadData(boolean isRefresh);

    public String getTitleText() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initTitle(getTitleText());
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mListView = findViewById(R.id.listView);
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        // Registered before the first load, so that load's data change also stops the indicators;
        // both finish calls run every time because the observer cannot tell which gesture started
        // the load.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
        mRefreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData(true);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            loadData(false);
        });
        loadData(true);
    }
}
