/*
 * Fragment form of the paged RecyclerView list: onCreateView inflates the subclass layout, then
 * onViewCreated finds refreshLayout and recyclerView, sets a vertical LinearLayoutManager and the
 * subclass adapter, routes item clicks to onItemClick, hooks pull and load-more to loadData and
 * loads the first page. Paging state lives in pageNum, which the listeners set before loadData
 * runs; setData hands a page to MyBaseRecycleViewActivity.fill, which replaces or appends rows and
 * ends the running indicator.
 */
package com.dorlaren.kala.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlaren.kala.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import common.ui.base.adapter.BaseRecyclerAdapter;

/**
 * Paged list fragment, the fragment form of MyBaseRecycleViewActivity: layout getLayoutId() with
 * "refreshLayout" and "recyclerView"; the page is pageNum; setData puts a page in.
 */
public abstract class MyBaseRecycleViewFragment extends Fragment {
    /**
     * Set in onAttach and used as the layout manager's context, so it is null before the fragment
     * is attached.
     */
    protected Activity mActivity;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseRecyclerAdapter mAdapter;
    protected int pageNum = 1;
    protected int pageSize = 10;

    public abstract int getLayoutId();

    public abstract BaseRecyclerAdapter createAdapter();

    public abstract void loadData(boolean pull);

    public void onItemClick(Object item, int position) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter's listener also passes a view type, which is dropped here.
        mAdapter.setOnItemClickListener((item, viewType, position) -> onItemClick(item, position));
        mRefreshLayout.setOnRefreshListener(layout -> {
            pageNum = 1;
            loadData(true);
        });
        mRefreshLayout.setOnLoadMoreListener(layout -> {
            pageNum++;
            loadData(false);
        });
        loadData(true);
    }

    /** Rows of page pageNum; a page shorter than pageSize is the last. */
    public void setData(List list) {
        // A full page passes Integer.MAX_VALUE as total, which the row count never reaches, so
        // more may load; a short or null page passes 0, so fill reports no more data. Example:
        // pageSize 10 and a page of 7 rows ends load-more.
        MyBaseRecycleViewActivity.fill(mAdapter, mRefreshLayout, list, pageNum, list == null || list.size() < pageSize ? 0 : Integer.MAX_VALUE);
    }
}
