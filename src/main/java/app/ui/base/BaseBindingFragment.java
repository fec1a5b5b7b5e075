/*
 * Base fragment whose view comes from the subclass's createBinding, kept in mBinding. After the
 * view exists, the hooks run in a fixed order: setupViews, setupListeners, then initView. This
 * lets listeners rely on views that are already set up. pageNum and pageSize are plain fields for
 * paged loading, and loadPage only records the page.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import lib.core.common.util.ToastUtils;

/**
 * Fragment whose view is createBinding(); after the view exists setupViews(), setupListeners()
 * and initView() run. Paging: pageNum (from 1, set by loadPage) and pageSize.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    protected Activity mContext;
    protected VB mBinding;
    protected int pageNum = 1;
    protected int pageSize = 10;

    protected abstract VB createBinding();

    protected void setupViews() {
    }

    protected void setupListeners() {
    }

    protected void initView() {
    }

    public VB getBinding() {
        return mBinding;
    }

    protected void loadPage(int page) {
        pageNum = page;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is the host activity, taken in onAttach so it is set before onCreateView.
        mContext = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is made each time the view is created, so a recreated view never reuses
        // the old views.
        mBinding = createBinding();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupListeners();
        initView();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
