package com.dorlaren.kala.main.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaren.kala.R;
import com.dorlaren.kala.common.base.MyBaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import common.ui.base.adapter.BaseRecyclerAdapter;

/**
 * Paged list screen. Its layout holds a SmartRefreshLayout "refreshLayout" around a RecyclerView
 * "recyclerView". Pull loads page 1 with loadData(true), load-more the next page with
 * loadData(false); setListData puts the rows in and ends the refresh or load-more.
 */
public abstract class MyBaseRecycleViewActivity extends MyBaseActivity {
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public BaseRecyclerAdapter mAdapter;
    public int pageIndex = 1;
    public int pageSize = 10;

    public abstract BaseRecyclerAdapter createAdapter();

    public abstract void loadData(boolean isRefresh);

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return getLayoutId();
    }

    public String getTitleText() {
        return "";
    }

    public String initHeader() {
        return getTitleText();
    }

    public void onItemClick(Object item, int position) {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initTitle(initHeader());
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((item, viewType, position) -> onItemClick(item, position));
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

    /** Rows of page pageIndex; total is the row count of all pages. */
    public void setListData(List list, int total) {
        fill(mAdapter, mRefreshLayout, list, pageIndex, total);
    }

    /** Rows of page pageIndex; a page shorter than pageSize is the last. */
    public void setListData(List list) {
        setListData(list, list == null || list.size() < pageSize ? 0 : Integer.MAX_VALUE);
    }

    /** Page 1 replaces the rows, later pages append; no more data once total rows are shown. */
    @SuppressWarnings("unchecked")
    static void fill(BaseRecyclerAdapter adapter, SmartRefreshLayout layout, List list, int page, int total) {
        if (page == 1) adapter.setDatas(list);
        else adapter.addDatas(list);
        boolean noMore = adapter.getDatas().size() >= total;
        if (page == 1) {
            if (noMore) layout.finishRefreshWithNoMoreData();
            else layout.finishRefresh();
        } else if (noMore) layout.finishLoadMoreWithNoMoreData();
        else layout.finishLoadMore();
    }
}
